/*
 * Feeds the library grid with one icon cell per magsArray entry, taken from the list the caller
 * passes in. That list is kept by reference, not copied. getView reuses row views through a
 * ViewHolder kept in the view's tag, and Glide loads each entry's icon with a placeholder shown
 * until it arrives.
 */
package com.zallara.mangaStylesphotoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zallara.mangaStylesphotoeditor.R;
import com.zallara.mangaStylesphotoeditor.dataclass.magsArray;

import java.util.List;

/**
 * first_Library_Fragment builds this adapter over the list it matched for its page, then indexes
 * that same list on a click.
 */
public class first_Library_Adapter extends BaseAdapter {

	List<magsArray> list_magazine;
	Context context;
	private LayoutInflater l_Inflater;

	public first_Library_Adapter(Context context,List<magsArray> grid_magazine)
	{
		this.context=context;
		l_Inflater = LayoutInflater.from(context);
		list_magazine=grid_magazine;
	}

	@Override
	public int getCount() {
		return list_magazine.size();
	}

	@Override
	public Object getItem(int position) {
		return list_magazine.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
			{

		// Replaced by the tagged holder whenever convertView is recycled, so only freshly inflated
		// rows populate it.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {

			convertView = l_Inflater.inflate(R.layout.first_library_row, null);
			holder.lib = (ImageView) convertView.findViewById(R.id.first_img_lib);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The placeholder stays visible while the icon loads, and Glide cancels the earlier
		// request on this recycled view.
		Glide.with(context)
				.load(list_magazine.get(position).getIcon())
				.placeholder(R.drawable.icon_128)
				.into(holder.lib);

		return convertView;
	}


	static class ViewHolder {
		ImageView lib;
	}
}
