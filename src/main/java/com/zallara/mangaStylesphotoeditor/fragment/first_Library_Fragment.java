/*
 * Shows one library page as a grid of icons, choosing the group whose name matches
 * first_MainActivity.Key for this page. A tap starts DownloadTask, which clears the app folder on
 * external storage, downloads the entry's zip there and extracts it. Back on the main thread, the
 * task registers a one-shot local broadcast receiver and asks first_GetRemoteData to read the JSON
 * from that folder. The receiver parses it into SdcardJson, stores it in first_DataHolder and
 * opens first_PickGalleryImgsActivity with the image count, dataName and pos. The receiver must be
 * registered before the fetch so its broadcast is caught.
 */
package com.zallara.mangaStylesphotoeditor.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zallara.mangaStylesphotoeditor.R;
import com.zallara.mangaStylesphotoeditor.adapter.first_Library_Adapter;
import com.zallara.mangaStylesphotoeditor.dataclass.magazineData;
import com.zallara.mangaStylesphotoeditor.dataclass.magsArray;
import com.zallara.mangaStylesphotoeditor.dataclass.mangaData;
import com.zallara.mangaStylesphotoeditor.dataclass.sdcardjson.SdcardJson;
import com.zallara.mangaStylesphotoeditor.first_Constant;
import com.zallara.mangaStylesphotoeditor.first_DataHolder;
import com.zallara.mangaStylesphotoeditor.first_GetRemoteData;
import com.zallara.mangaStylesphotoeditor.first_MainActivity;
import com.zallara.mangaStylesphotoeditor.first_PickGalleryImgsActivity;
import com.zallara.mangaStylesphotoeditor.ziputil.first_DecompressZip;
import com.zallara.mangaStylesphotoeditor.ziputil.first_DownloadFile;

import java.io.File;
import java.util.List;

public class first_Library_Fragment extends Fragment {
	/**
	 * Application context, set in onCreateView; the receiver uses it to unregister and to start
	 * the next activity.
	 */
	private Context mcontext;

	private GridView grid;
	private List<magazineData> magazineData;
	private List<mangaData> mangaData;
	/**
	 * Set by the matching loop in onCreateView; the click listener indexes it by grid position.
	 */
	List<magsArray> list_mags;

	/**
	 * One-shot: each tap's onPostExecute registers it again before fetching.
	 */
	private BroadcastReceiver mRemoteDataReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Unregisters first, so a later broadcast on the same action is not handled twice.
			LocalBroadcastManager.getInstance(mcontext).unregisterReceiver(this);
			String response = intent.getStringExtra(first_Constant.SERVICE_RESPONSE);
			// A missing status extra counts as ERROR.
			int status = intent.getIntExtra(first_Constant.STATUS, first_Constant.ERROR);
			Gson gson = new Gson();
			// Closes the download dialog before either branch runs, so it goes away on failure
			// too.
			dismissProgress();
			try {
				if (status == first_Constant.SUCCESS) {
					SdcardJson result = gson.fromJson(response, SdcardJson.class);
					first_DataHolder.setLibjson(result);
					// dataName was set by the click listener before this runs, because
					// onPostExecute only fires after the click handler has returned.
					startActivity(new Intent(mcontext,first_PickGalleryImgsActivity.class).putExtra("image", result.getImageCount()).putExtra("dataName", dataName).putExtra("pos", pos));	
					
				} else {
					// On failure the response string itself is shown as the message.
					Toast.makeText(mcontext, response, Toast.LENGTH_LONG).show();

				}

			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Set on each click: "magazineData" or "mangaData".
	 */
	private String dataName;
	/**
	 * Index into first_MainActivity.Key for this page; also forwarded as the "pos" extra.
	 */
	private int pos;

	// The system recreates a fragment through this one, with the arguments it was given.
	public first_Library_Fragment() {
		this(0);
	}

	/**
	 * Reads both lists from first_DataHolder, so the library must already be loaded when a page is
	 * built. On recreation this(0) runs first, and onCreateView then restores the real pos from
	 * the arguments.
	 */
	public first_Library_Fragment(int pos) {
		this.pos = pos;
		magazineData = first_DataHolder.getLibrary().getData().getMagazineData();
		mangaData = first_DataHolder.getLibrary().getData().getMangaData();
		Bundle args = new Bundle();
		args.putInt("pos", pos);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v=inflater.inflate(R.layout.first_fragment_library, container, false);

		AdView mAdView = (AdView) v.findViewById(R.id.first_adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		mcontext = getActivity().getApplicationContext();
		// Overrides the constructor's value, so a recreated fragment returns to its own page.
		pos = getArguments().getInt("pos");

		grid=(GridView) v.findViewById(R.id.first_scroll);

		// Pick the list whose name matches this page's key, falling back to the first manga list
		for(int all=0;all<(magazineData.size()+mangaData.size());all++) {
			// Example: with 3 magazine groups and 2 manga groups, all 0 to 2 checks
			// magazineData[all] and all 3 to 4 checks mangaData[all-3]; a later match overwrites
			// an earlier one.
			if(all < magazineData.size()) {
				if(first_MainActivity.Key[pos].equalsIgnoreCase(magazineData.get(all).getListNameEN())) {
					list_mags = magazineData.get(all).getMagsArray();
				}
			}
			else {
				if(first_MainActivity.Key[pos].equalsIgnoreCase(mangaData.get(all-magazineData.size()).getListNameEN())) {
					list_mags = mangaData.get(all-magazineData.size()).getMagsArray();
				}
			}

			// Runs inside the loop. If the key matches magazine group 2, iteration 0 sets the
			// manga fallback and iteration 2 then overwrites it.
			if(list_mags == null) {
				list_mags = mangaData.get(0).getMagsArray();
			}
		}

		first_Library_Adapter g_lib=new first_Library_Adapter(getActivity(), list_mags);

		grid.setAdapter(g_lib);

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {

				// The listener's pos parameter shadows the field, so the field is reached as
				// first_Library_Fragment.this.pos.
				new DownloadTask().execute(list_mags.get(pos).getZipUrl());
				// Decided by page index, not by which list matched. With 3 magazine groups, page 2
				// gives "magazineData" and page 3 gives "mangaData".
				if(first_Library_Fragment.this.pos < magazineData.size()) {
					dataName = "magazineData";
				}
				else {
					dataName = "mangaData";
				}
			}
		});

		return v;


	}

	/**
	 * Shared by showProgress and dismissProgress; null whenever no dialog is open.
	 */
	protected ProgressDialog mProgressDialog;

	protected void showProgress() {
		mProgressDialog = new ProgressDialog(getActivity());
		mProgressDialog.setTitle("downloadinggggg");
		mProgressDialog.setMessage("Pleasee Waittt..");
		mProgressDialog.setIndeterminate(true);
		// Not cancelable, so it stays up until the receiver calls dismissProgress.
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
	}

	protected void dismissProgress() {
		// The checks cover a dialog that was never shown, was already closed, or whose window is
		// gone; dismiss can throw IllegalArgumentException once the window is detached.
		if (null != mProgressDialog && mProgressDialog.isShowing()) {
			if (null != mProgressDialog.getWindow()) {
				try {
					mProgressDialog.dismiss();
				} catch (IllegalArgumentException ignore) {
					ignore.printStackTrace();
				}
			}
		}
		// Cleared so that repeated calls do nothing.
		mProgressDialog = null;
	}

	private void downloadAllAssets(String urlFile) {

		// Same folder that onPostExecute later passes to first_GetRemoteData.
		String path = Environment.getExternalStorageDirectory()
				+ File.separator + getResources().getString(R.string.first_app_name);

		File basePath = new File(path);
		if(!basePath.exists()){
			basePath.mkdirs();
		}

		String[] children = basePath.list();

		// Clear out the previously extracted assets
		for (int i = 0; i < children.length; i++) {
			// File.delete removes only files and empty directories, so non-empty subfolders
			// remain.
			new File(path, children[i]).delete();
		}

		// The zip sits inside the target folder and is deleted in the finally block, even when
		// download or unzip throws.
		File assetsFile = new File(path, "temp.zip");

		try {
			first_DownloadFile.download(urlFile, assetsFile, basePath);
			unzipFile(assetsFile, basePath);

		} finally {
			assetsFile.delete();
		}
	}


	protected void unzipFile(File assetsFile, File basePath) {
		// The destination is given with a trailing separator.
		first_DecompressZip decomp = new first_DecompressZip(assetsFile.getPath(), basePath.getPath()+File.separator);
		decomp.unzip();
	}

	private class DownloadTask extends AsyncTask<String, Void, Void>{
		@Override
		protected void onPreExecute(){
			// Runs on the main thread before doInBackground, so the dialog is up before the
			// download starts.
			showProgress();
		}
		@Override
		protected Void doInBackground(String... params) {
			String urlFile = params[0];
			try{
				// Exceptions stop here, so onPostExecute still runs and the JSON read works on
				// whatever the folder then holds.
				downloadAllAssets(urlFile);
			}catch(Exception ex){			
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The screen was left meanwhile.
			if (!isAdded())
				return;

			String path = Environment.getExternalStorageDirectory()
					+ File.separator + getResources().getString(R.string.first_app_name);

			// Registered with the activity here, while the receiver unregisters through mcontext.
			LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRemoteDataReceiver,
					new IntentFilter(first_Constant.REMOTE_DATA_INTENT));
			first_GetRemoteData fetchData = new first_GetRemoteData(getActivity(), path);
			fetchData.fetchjsonfromsdcard();
		}
	}
}
