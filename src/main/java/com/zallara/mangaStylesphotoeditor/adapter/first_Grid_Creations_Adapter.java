/*
 * Feeds a GridView with one image cell per file path string. The caller's list is kept by
 * reference, not copied, and getCount and getItem read it directly. getView reuses row views
 * through a ViewHolder stored in the view's tag, and Glide loads each path into that holder's
 * image view.
 */
package com.zallara.mangaStylesphotoeditor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zallara.mangaStylesphotoeditor.R;

import java.util.ArrayList;

/**
 * Adapter whose items are the path strings themselves; the item id is simply the position.
 */
public class first_Grid_Creations_Adapter extends BaseAdapter {

	ArrayList<String> file_paths;
	Context context;
	private LayoutInflater l_Inflater;

	public first_Grid_Creations_Adapter(Context context, ArrayList<String> filepaths)
	{
		this.context=context;
		l_Inflater = LayoutInflater.from(context);
		file_paths=filepaths;
	}

	@Override
	public int getCount() {
		return file_paths.size();
	}

	@Override
	public Object getItem(int position) {
		return file_paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
			{

		// A fresh holder is built on every call, but for a recycled row it is replaced by the
		// holder already tagged on that view, so only newly inflated rows fill it in.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {

			// With a null parent, layout params from the row layout's root are not applied.
			convertView = l_Inflater.inflate(R.layout.first_library_row, null);
			holder.lib = (ImageView) convertView.findViewById(R.id.first_img_lib);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Log.e("File paths == ", "~~~~~"+file_paths.get(position));

		// The image view belongs to a reused row, so this Glide load replaces any request still
		// pending on it from the row's previous position.
		Glide.with(context).load(file_paths.get(position)).into(holder.lib);
		
		return convertView;
	}


	static class ViewHolder {
		ImageView lib;
	}
}
