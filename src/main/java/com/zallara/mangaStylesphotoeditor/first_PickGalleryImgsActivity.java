/*
 * Lets the user pick a set number of gallery or camera images and passes their paths on to
 * first_ActivityTry. onCreate reads the wanted count. init then scans MediaStore on a worker
 * thread through selectImage and mAddImgs, which fill alAllImgs and record each section's start in
 * alHeaderPosition. The handler then dismisses the progress dialog and initControls binds the
 * sectioned grid. Each grid tap or camera result builds a thumbnail for the bottom strip and flies
 * a copy of the image there, adding the thumbnail once the flight ends. Confirm collects the
 * visible strip thumbnails and goes on only when their count equals the wanted count.
 */
package com.zallara.mangaStylesphotoeditor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zallara.mangaStylesphotoeditor.util.first_FileUtils;
import com.zallara.mangaStylesphotoeditor.util.first_Utility;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import dev.dworks.libs.astickyheader.SimpleSectionedGridAdapter;
import dev.dworks.libs.astickyheader.SimpleSectionedGridAdapter.Section;
import dev.dworks.libs.astickyheader.ui.PinnedSectionGridView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint("DefaultLocale")
public class first_PickGalleryImgsActivity extends Activity implements OnClickListener {
	/**
	 * Universal Image Loader instance, used here only to pause loading while the grid scrolls;
	 * grid cells themselves load through Glide.
	 */
	private ImageLoader imageLoader;
	private ImageAdapter mAdapter;
	/**
	 * Path segments of the primary and secondary storage roots, split on "/"; a leading "/" yields
	 * an empty first segment.
	 */
	private String defaultFolder[], externalDefaultFolder[];
	private ProgressDialog progressDialog;
	private RelativeLayout rl_main;
	private TextView txt_count;
	/**
	 * Reset on each pick: finalWidth is a quarter of displayWidth, and finalHeight becomes twice
	 * that minus 30, the flight target's distance above the display bottom.
	 */
	int finalHeight, finalWidth;
	

	/**
	 * counter starts at 1 and grows with each grid pick, so with imagecount 3 taps go through at
	 * counter 1, 2 and 3 and are refused at 4. index counts picks ever made and only grows. pos is
	 * only passed on to the next activity.
	 */
	private int coordinate_x, coordinate_y, imagecount, counter = 1, pos;
	/**
	 * animIndex is the strip slot the next flight aims at; each pick raises it and each removal
	 * lowers it.
	 */
	private int animIndex = 0,displayHeight,displayWidth;
	int footerHeight = 0;
	/**
	 * Read once when the class loads; null turns off the secondary-storage pass in selectImage.
	 */
	static String rawSecondaryStoragesStr = System.getenv("SECONDARY_STORAGE");
	private HorizontalScrollView hvContainer;
	private LinearLayout llContainer;
	 /**
	  * Static list of thumbnails in the order their flights finished; remove buttons index into it
	  * with their tag.
	  */
	 private static ArrayList<View> alListOfView;
	 private String[] defaultSdcardArray;
	 private ImageView selectedImageView;
	
	/**
	 * alAllImgs holds every grid path in display order. alExtraImgs holds pictures lying directly
	 * in a storage root, appended last. alHeaderName and alHeaderPosition are parallel: each
	 * section's title and its first index in alAllImgs.
	 */
	private ArrayList<String> alAllImgs,alExtraImgs,alHeaderName;
	private ArrayList<Integer> alHeaderPosition;
	private Context mcontext;
	private String dataName;
	private static final int REQUEST_CAMERA = 2;
	/**
	 * Built on the main thread, so handleMessage runs there. The scan thread sends one empty
	 * message after the lists are filled, and only then may initControls read them.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			initControls();
		}
	};
	private int index = 0;
	private SimpleSectionedGridAdapter simpleSectionedGridAdapter;
	boolean isExternalAvailable = true;
	private ArrayList<Section> sections = new ArrayList<Section>();
	private PinnedSectionGridView grid;
	private ArrayList<String> arrayListOfItems;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_activity_grid);
		Intent intent = getIntent();
		// Defaults to 0 when the extra is absent; counter (1) then already exceeds it, so every
		// grid tap is refused.
		imagecount = intent.getIntExtra("image", 0);
		dataName = intent.getStringExtra("dataName");
		pos = intent.getIntExtra("pos", 0);
		mcontext=this;
		// Restores the camera target path in case the process was restarted while the camera app
		// was open.
		if (savedInstanceState != null)
			selectedMediaBitmapPath = savedInstanceState.getString("selectedMediaBitmapPath");
		txt_count = (TextView) findViewById(R.id.first_txt_count);
		txt_count.setText("Please Select " + imagecount + " Image(s)");
		// loadImageLoader must run before initControls uses imageLoader. BindView can follow init
		// because the handler's message is handled on the main thread only after onCreate returns,
		// so grid and llContainer are set by then.
		loadImageLoader();
		this.init();
		BindView();
		Listener();
	}
	


	private void BindView()
	{
		rl_main = (RelativeLayout) findViewById(R.id.first_first_rl_main);
		hvContainer = (HorizontalScrollView) findViewById(R.id.first_first_hvSelectedImgContainerForActGrid);
		llContainer = (LinearLayout) findViewById(R.id.first_first_llSelctedImgContainerForActGrid);
		grid = (PinnedSectionGridView) findViewById(R.id.first_first_grid);
		
		
	}
	private void Listener()
	{
		rl_main.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Before API 11 this is the only source of the animation's start point. Returning
				// false lets the grid still receive the touch. On later APIs
				// addViewWithAnimation reads the clicked view's own x and y instead.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					first_PickGalleryImgsActivity.this.coordinate_x = (int) event.getX();
					first_PickGalleryImgsActivity.this.coordinate_y = (int) event.getY();
					Log.i("tag", "User touch at X:" + coordinate_x + " Y:" + coordinate_y);
				}
				return false;
			}
		});
		findViewById(R.id.first_first_ivConfirm).setOnClickListener(this);
		findViewById(R.id.first_first_ivTakePicFromCamera).setOnClickListener(this);
		// Opens the first_morelink string in whatever app handles ACTION_VIEW for it.
		findViewById(R.id.first_first_btnGetMore).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( getResources().getString(R.string.first_morelink)) );
				startActivity( browse );
			}
		});
		
	}



	/**
	 * Builds two views for a grid pick. selectedView is the strip thumbnail, tagged with the
	 * image's absolute File. animatedView is a copy laid over the grid at the tapped cell and
	 * translated toward the strip. position indexes alAllImgs. animIndex and index advance at
	 * once, while the thumbnail joins llContainer and alListOfView only when the 500 ms flight
	 * ends.
	 */
	@SuppressLint("InflateParams")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void addViewWithAnimation(final View convertedView, int position) {
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
			coordinate_x = (int) convertedView.getX();
			coordinate_y = (int) convertedView.getY();
		}
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View selectedView = inflater.inflate(R.layout.first_selected_img_inflater, null);

		File selected_file = new File(alAllImgs.get(position));
		selected_file = selected_file.getAbsoluteFile();
		selectedView.setTag(selected_file);
		selectedImageView = (ImageView) selectedView.findViewById(R.id.first_first_ivSelectedImgForSelectedImgInflater);
		try {
			Glide.with(mcontext).load(alAllImgs.get(position)).into(selectedImageView);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Exception loading image with Glide..", "@ ---"+e.getStackTrace().toString());
		}
		RelativeLayout selectedContainer = (RelativeLayout) selectedView.findViewById(R.id.first_first_rlSelectedContainerForSelImgInflater);
		ImageView ivRemove = (ImageView) selectedView.findViewById(R.id.first_first_ivRemoveSelectedImgForSelImgInflater);
		// The tag is index before this pick raises it, so the first pick gets "0"; the remove
		// handler parses it as a position in alListOfView.
		ivRemove.setTag(String.valueOf(index));
		OnClickListener click = new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Dropping the listener keeps a second tap from removing the same pick twice.
				v.setOnClickListener(null);
				// Frees one grid pick so a further tap is accepted.
				counter = counter - 1;
				Log.d("tag", "Tag is  : " + v.getTag().toString());
				Animation gone_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.first_gone_anim);
				gone_anim.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation arg0) {
					}

					@Override
					public void onAnimationRepeat(Animation arg0) {
					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						// The thumbnail stays in llContainer, only hidden; createSelectedImgArray
						// ignores GONE children, and a later removal takes it out of the layout.
						alListOfView.get(Integer.parseInt(v.getTag().toString())).setVisibility(View.GONE);
					}
				});
				// Removes children that earlier removals already hid; the one being removed now is
				// still visible at this point.
				for (int pos = 0; pos < llContainer.getChildCount(); pos++)
				{
					if (llContainer.getChildAt(pos).getVisibility() == View.GONE)
						llContainer.removeViewAt(pos);
				}
				alListOfView.get(Integer.parseInt(v.getTag().toString())).startAnimation(gone_anim);
				// Moves the next flight's target one slot to the left.
				animIndex = animIndex - 1;
			}
		};
		ivRemove.setOnClickListener(click);
		// Thumbnails are square, a quarter of the display width: a 1080 px display gives 270.
		int width = (displayWidth / 4);
		selectedContainer.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
		finalHeight = width;
		finalWidth = width;
		final View animatedView = inflater.inflate(R.layout.first_animated_img_inflater, null);
		ImageView animatedImageView = (ImageView) animatedView.findViewById(R.id.first_first_ivAnimatedImgForAnimatedImgInflater);
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(finalWidth, finalWidth);
		// Margins place the overlay on the tapped cell; the translation below is measured from
		// there.
		imageParams.setMargins(coordinate_x, coordinate_y, 0, 0);
		animatedImageView.setLayoutParams(imageParams);
		try {
			// Without dontAnimate, Glide's fade-in would replace the flight animation whose end adds the pick.
			Glide.with(mcontext).load(alAllImgs.get(position)).dontAnimate().into(animatedImageView);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Exception loading image with Glide..", "@ ---"+e.getStackTrace().toString());
		}
		animatedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		rl_main.addView(animatedView);
		// With width 270 this gives 270 * 2 - 30 = 510.
		finalHeight = finalHeight * 2 - 30;

		// Zero only when width is 15, meaning displayWidth 60 to 63; 100 dp is used instead.
		if (finalHeight == 0) {
			finalHeight = dpToPx(getApplicationContext(), 100);
			Log.d("tag", "Convert dp to Px : " + finalHeight);
		}
		TranslateAnimation animation = null;
		// Target x is slot animIndex, each finalWidth wide, capped at slot 3. For example, width
		// 270 and animIndex 2 give dx = 540 - coordinate_x. Target y puts the image finalHeight
		// above the bottom of the display; footerHeight is 0 throughout.
		if (animIndex >= 4)
			animation = new TranslateAnimation(0, (-(coordinate_x) + (finalWidth * 3)), 0, (displayHeight - coordinate_y - finalHeight - (footerHeight)));
		else
			animation = new TranslateAnimation(0, (-(coordinate_x) + (finalWidth * animIndex)), 0, (displayHeight - coordinate_y - finalHeight - (footerHeight)));
		animIndex++;
		index++;
		// The strip is one slot wider than the picks made: index 1 and width 270 give 540 px.
		// index never drops, so removals do not shrink it.
		final int containerWidth = ((index * finalWidth) + finalWidth);
		LayoutParams lp = llContainer.getLayoutParams();
		lp.width = containerWidth;
		llContainer.setLayoutParams(lp);
		llContainer.invalidate();
		// Scrolls now to show the widened strip, and again when the flight ends.
		hvContainer.smoothScrollTo(containerWidth,0);
		Log.i("SCROLL", "Scroll Width " + lp.width);
		animation.setDuration(500);
		// Fill-after keeps the overlay at the target until onAnimationEnd removes it, so it does
		// not jump back to the cell first.
		animation.setFillAfter(true);
		animation.setFillEnabled(true);
		animatedImageView.startAnimation(animation);
		AnimationListener listener = new AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// Only this pick's overlay goes; a pick tapped meanwhile keeps flying.
				rl_main.removeView(animatedView);
				// Inserting at childCount - 1 keeps the container's last child at the end.
				// createSelectedImgArray skips that last child for the same reason.
				llContainer.addView(selectedView, llContainer.getChildCount() - 1);
				alListOfView.add(selectedView);
				hvContainer.smoothScrollTo(containerWidth,0);
			}
		};
		// The listener can be set after startAnimation because the animation only starts running
		// on a later frame.
		animation.setAnimationListener(listener);
	}

	/**
	 * Returns the paths of visible strip thumbnails in strip order, read from each child's File
	 * tag, and leaves out the last child. An empty strip gives an empty array.
	 */
	private String[] createSelectedImgArray() {
		ArrayList<String> paths = new ArrayList<String>();
		for (int i = 0; i < (llContainer.getChildCount() - 1); i++) {
			if (llContainer.getChildAt(i).getVisibility() != View.GONE) {
				Log.d("raj3", llContainer.getChildAt(i).getTag().toString());
				paths.add(llContainer.getChildAt(i).getTag().toString());
			}
		}
		return paths.toArray(new String[paths.size()]);
	}

	/**
	 * Truncates toward zero: density 2.75 and 100 dp give 275.
	 */
	public static int dpToPx(Context context, int dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (density * dp);
	}

	

	/**
	 * Measures the display, splits the storage roots, shows a non-cancelable progress dialog and
	 * starts the scan on a new thread.
	 */
	@SuppressLint("NewApi")
	private void init() {
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The newer branch reads the full real size of the display; the older one uses the plain
        // getWidth and getHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getRealSize(size);
            displayWidth = size.x;
            displayHeight = size.y;
        } else {
            displayWidth = display.getWidth();
            displayHeight = display.getHeight();
        }
		alListOfView = new ArrayList<View>();
		// For example "/storage/emulated/0" splits into "", "storage", "emulated", "0"; the last
		// segment is the folder name the scan queries for.
		defaultFolder = Environment.getExternalStorageDirectory().getAbsolutePath().split("/");
		if (rawSecondaryStoragesStr != null)
			externalDefaultFolder = rawSecondaryStoragesStr.split("/");
		else
			isExternalAvailable = false;
	    progressDialog = new ProgressDialog(this, R.style.dialog);
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog.show();
		progressDialog.setContentView(R.layout.first_progress_dialog1);
		TextView tv_pdTitle=(TextView) progressDialog.findViewById(R.id.first_rocknroll_tvPdTitle);
		TextView tv_pdMessage=(TextView) progressDialog.findViewById(R.id.first_rocknroll_tvPdMessage);
		ImageView iv_pdIcon=(ImageView) progressDialog.findViewById(R.id.first_rocknroll_ivDialogIcon);
		iv_pdIcon.setImageResource(R.drawable.first_flower);
		tv_pdTitle.setText(getString(R.string.first_first_fetch_images));
		tv_pdMessage.setText(getString(R.string.first_first_please_wait));
		first_Utility.setHeaderFont(this, tv_pdTitle);
		first_Utility.setFont(this, tv_pdMessage);
		progressDialog.setCancelable(false);
		progressDialog.setProgress(0);

		new Thread(new Runnable() {
			@Override
			public void run() {
				// Passes the primary root; selectImage switches to the secondary root itself on
				// its second pass.
				selectImage(defaultFolder[defaultFolder.length - 1], defaultFolder);
				handler.sendEmptyMessage(0);
			}
		}).start();

	}

	/**
	 * Runs on the main thread after the scan. It builds one section per header and wraps mAdapter
	 * in the sectioned adapter that draws the header cells.
	 */
	private void initControls() {
		PauseOnScrollListener listener = new PauseOnScrollListener(imageLoader, true, true);
        grid.setOnScrollListener(listener);
		mAdapter = new ImageAdapter(this);
		// Header positions are indices into alAllImgs; the sectioned adapter inserts a header cell
		// before each.
		for(int i=0; i < alHeaderPosition.size(); i++){
			sections.add(new SimpleSectionedGridAdapter.Section(alHeaderPosition.get(i), alHeaderName.get(i)));
		}
		simpleSectionedGridAdapter = new SimpleSectionedGridAdapter(this, mAdapter, R.layout.first_grid_item_header, R.id.first_first_header_layout, R.id.first_first_header);
		simpleSectionedGridAdapter.setGridView(grid);
		simpleSectionedGridAdapter.setSections(sections.toArray(new SimpleSectionedGridAdapter.Section[0]));
		grid.setAdapter(simpleSectionedGridAdapter);

		grid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// counter is one more than the accepted grid picks, so this refuses the tap once
				// imagecount picks are held.
				if ((counter > imagecount)) {
					Toast.makeText(mcontext, "You can select only "+ imagecount+ " images", Toast.LENGTH_SHORT).show();
				} else {
					counter++;
					// id, not position, is used as the index into alAllImgs; ImageAdapter
					// returns its own position as the id.
					addViewWithAnimation(view, (int)id);
				}
				
			}
		});

	}



	/**
	 * Sets up the shared ImageLoader with a disk cache in ".temp_tmp" under external storage, a
	 * weak memory cache and RGB_565 bitmaps, then clears both caches on a background thread. Any
	 * exception is caught and ignored.
	 */
	private void loadImageLoader() {
		try {
			final String CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp_tmp";
			new File(CACHE_DIR).mkdirs();
			File cacheDir = StorageUtils.getOwnCacheDirectory(getBaseContext(),CACHE_DIR);
			DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
			.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).build();
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
					getBaseContext())
			.defaultDisplayImageOptions(defaultOptions)
			.diskCache(new UnlimitedDiscCache(cacheDir))
			.memoryCache(new WeakMemoryCache()).build();
			imageLoader = ImageLoader.getInstance();
			imageLoader.init(config);
			new Thread(new Runnable() {
				@Override
				public void run() {
					imageLoader.clearDiskCache();
					imageLoader.clearMemoryCache();
				}
			}).start();
		} catch (Exception e) {
		}
	}

	// Collects album folders (internal and, if available, secondary storage) as grid sections;
	// images lying directly in the storage root are grouped under "sdcard" at the end.
	private File[] selectImage(String albumfoldername, String[] sdcardRootSegments) {
		// Each call replaces the lists; arrayListOfItems receives every row not under
		// AutoChangeLW.
		arrayListOfItems = new ArrayList<String>();
		alHeaderName = new ArrayList<String>();
		alHeaderPosition = new ArrayList<Integer>();
		alAllImgs=new ArrayList<String>();
		alExtraImgs = new ArrayList<String>();

		ArrayList<String> alFolders = new ArrayList<String>();
		ArrayList<File> alFiles = new ArrayList<File>();

		// Pass 0 scans the primary root and pass 1 the secondary one.
		for (int j = 0; j < 2; j++) {
			// The second pass reads secondary storage, and only where there is one.
			if ((j == 1) && !isExternalAvailable)
				break;
			if ((j == 1) && isExternalAvailable) {
				albumfoldername = externalDefaultFolder[externalDefaultFolder.length - 1];
				sdcardRootSegments = externalDefaultFolder;
			}
			final String[] columns = { MediaStore.Images.Media.DATA,MediaStore.Images.Media._ID };
			final String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
			ContentResolver contentResolver = getContentResolver();
			// Matches any path with the root's last segment as a directory, newest first by
			// DATE_TAKEN: the root "/storage/emulated/0" gives "%/0/%".
			Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,MediaStore.Images.Media.DATA + " like ? ", new String[] {"%/" + albumfoldername + "/%" },orderBy);
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				
				int dataColumn=cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				// Leaves out the camera folder that getOutputMediaFile writes to, so camera shots
				// stay off the grid.
				if((!cursor.getString(dataColumn).contains("AutoChangeLW"))){
				arrayListOfItems.add(cursor.getString(dataColumn));
				String[] all_file_name = cursor.getString(dataColumn).split("/");

				defaultSdcardArray = sdcardRootSegments;
				String file_path = null;
				// Rebuilds the root path by joining its segments with "/".
				for (int count = 0; count < defaultSdcardArray.length; count++) {
					if (count == 0) {
						file_path = "/" + defaultSdcardArray[0];
					} else {
						file_path = file_path + "/" + defaultSdcardArray[count];
					}
				}
				// The segment at the root's segment count is the entry directly under the root.
				// For "/storage/emulated/0/DCIM/Camera/a.jpg" against "", "storage", "emulated",
				// "0" that is "DCIM".
				if (defaultSdcardArray.length < all_file_name.length) {
					File file = new File(file_path + "/"+ all_file_name[defaultSdcardArray.length]);
					if (file.exists()) {
						// Each top-level folder becomes a section once; later rows under it are
						// skipped because mAddImgs already took its images.
						if (!alFolders.contains(all_file_name[defaultSdcardArray.length])) {
							
							// A picture lying directly in the root is held back for the "sdcard"
							// section.
							if(first_FileUtils.isPicture(all_file_name[defaultSdcardArray.length])){
								alExtraImgs.add(cursor.getString(dataColumn));
							}else{
							alFolders.add(all_file_name[defaultSdcardArray.length]);
							alFiles.add(file);
							alHeaderName.add(all_file_name[defaultSdcardArray.length]);
							// The section starts at the current end of alAllImgs, before mAddImgs
							// appends to it.
							alHeaderPosition.add(alAllImgs.size());
							mAddImgs(all_file_name[defaultSdcardArray.length]);
						}
					}
				}
				
				}
				}
			}
			cursor.close();
		}
		// The "sdcard" header is added only when root-level pictures exist, at the index where
		// they begin.
		for(int r = 0;r<alExtraImgs.size();r++){
			if(r == 0)
			{
				alHeaderName.add("sdcard");
				alHeaderPosition.add(alAllImgs.size());
			}
			alAllImgs.add(alExtraImgs.get(r));
		}
		return alFiles.toArray(new File[alFiles
				.size()]);
	}

	
	/**
	 * getOutputMediaFile stores the target path in selectedMediaBitmapPath before the camera
	 * starts; onActivityResult then calls addCameraPick.
	 */
	private void takePicture() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getOutputMediaFile(this, "image")));
		startActivityForResult(intent, REQUEST_CAMERA);
	}
	
	/**
	 * Same build-and-fly steps as addViewWithAnimation, but for the camera file in
	 * selectedMediaBitmapPath. With no tapped cell, the flight starts from the last recorded
	 * coordinate_x and coordinate_y. Neither this method nor its remove handler changes counter.
	 */
	@SuppressLint("InflateParams")
	public void addCameraPick() {
		Log.d("tag", "Gridview Call");
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View selectedView = inflater.inflate(R.layout.first_selected_img_inflater, null);

		File selected_file = new File(selectedMediaBitmapPath);
		selected_file = selected_file.getAbsoluteFile();
		selectedView.setTag(selected_file);
		selectedImageView = (ImageView) selectedView.findViewById(R.id.first_first_ivSelectedImgForSelectedImgInflater);
		try {
			Glide.with(mcontext).load(selectedMediaBitmapPath).into(selectedImageView);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Exception loading image with Glide..", "@ ---"+e.getStackTrace().toString());
		}
		RelativeLayout selectedContainer = (RelativeLayout) selectedView.findViewById(R.id.first_first_rlSelectedContainerForSelImgInflater);
		ImageView ivRemove = (ImageView) selectedView.findViewById(R.id.first_first_ivRemoveSelectedImgForSelImgInflater);
		ivRemove.setTag(String.valueOf(index));
		OnClickListener click = new OnClickListener() {
			@Override
			public void onClick(final View v) {

				v.setOnClickListener(null);
				Log.d("tag", "Tag is  : " + v.getTag().toString());
				Animation gone_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.first_gone_anim);
				gone_anim.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation arg0) {
					}

					@Override
					public void onAnimationRepeat(Animation arg0) {
					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						alListOfView.get(Integer.parseInt(v.getTag().toString())).setVisibility(View.GONE);
					}
				});
				for (int pos = 0; pos < llContainer.getChildCount(); pos++)
				{
					if (llContainer.getChildAt(pos).getVisibility() == View.GONE)
						llContainer.removeViewAt(pos);
				}
				alListOfView.get(Integer.parseInt(v.getTag().toString())).startAnimation(gone_anim);
				animIndex = animIndex - 1;
			}
		};
		ivRemove.setOnClickListener(click);
		int width = (displayWidth / 4);
		selectedContainer.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
		finalHeight = width;
		finalWidth = width;
		final View animatedView = inflater.inflate(R.layout.first_animated_img_inflater, null);
		ImageView animatedImageView = (ImageView) animatedView.findViewById(R.id.first_first_ivAnimatedImgForAnimatedImgInflater);
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(finalWidth, finalWidth);
		imageParams.setMargins(coordinate_x, coordinate_y, 0, 0);
		animatedImageView.setLayoutParams(imageParams);
		try {
			Glide.with(mcontext).load(selectedMediaBitmapPath).dontAnimate().into(animatedImageView);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Exception loading image with Glide..", "@ ---"+e.getStackTrace().toString());
		}
		animatedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		rl_main.addView(animatedView);
		finalHeight = finalHeight * 2 - 30;

		if (finalHeight == 0) {
			finalHeight = dpToPx(getApplicationContext(), 100);
			Log.d("tag", "Convert dp to Px : " + finalHeight);
		}
		TranslateAnimation animation = null;
		if (animIndex >= 4)
			animation = new TranslateAnimation(0, (-(coordinate_x) + (finalWidth * 3)), 0, (displayHeight - coordinate_y - finalHeight - (footerHeight)));
		else
			animation = new TranslateAnimation(0, (-(coordinate_x) + (finalWidth * animIndex)), 0, (displayHeight - coordinate_y - finalHeight - (footerHeight)));
		animIndex++;
		index++;
		final int containerWidth = ((index * finalWidth) + finalWidth);
		LayoutParams lp = llContainer.getLayoutParams();
		lp.width = containerWidth;
		llContainer.setLayoutParams(lp);
		llContainer.invalidate();
		hvContainer.smoothScrollTo(containerWidth,0);
		Log.i("SCROLL", "Scroll Width " + lp.width);
		animation.setDuration(500);
		animation.setFillAfter(true);
		animation.setFillEnabled(true);
		animatedImageView.startAnimation(animation);
		AnimationListener listener = new AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				rl_main.removeView(animatedView);
				llContainer.addView(selectedView, llContainer.getChildCount() - 1);
				alListOfView.add(selectedView);
				hvContainer.smoothScrollTo(containerWidth,0);
			}
		};
		animation.setAnimationListener(listener);
	}

	/**
	 * This is static and set by getOutputMediaFile before the camera starts; addCameraPick reads
	 * it when the result comes back. The saved state keeps it for a process that the system
	 * restarts meanwhile.
	 */
	public static String selectedMediaBitmapPath = null;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("selectedMediaBitmapPath", selectedMediaBitmapPath);
	}

	/**
	 * Uses "AutoChangeLW" on external storage when it is mounted, else the app cache. Names the
	 * file by a timestamp to the second, ".jpg" for "image" in any case and ".mp4" otherwise, and
	 * records the path in the static field. Two calls in the same second give the same path.
	 */
	@SuppressLint("SimpleDateFormat")
	public File getOutputMediaFile(Context ctx, String imageorvid) {
		File mediaFile;
		File mediaStorageDir;

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			mediaStorageDir = new File( Environment.getExternalStorageDirectory(),"AutoChangeLW");
		} else {
			mediaStorageDir = ctx.getCacheDir();
		}

		if (!mediaStorageDir.exists()) {
			mediaStorageDir.mkdirs();
		}

		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

		if (imageorvid.equalsIgnoreCase("image")) {
			mediaFile = new File(mediaStorageDir, timeStamp + ".jpg");
		} else {
			mediaFile = new File(mediaStorageDir, timeStamp + ".mp4");
		}
		selectedMediaBitmapPath = mediaFile.getPath();

		
		return mediaFile;
	}

	/**
	 * Plain grid cells over alAllImgs: getItem returns null and each id equals its position.
	 */
	private class ImageAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		public ImageAdapter(Context context) {
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return alAllImgs.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled cell when given one, inflating only on first use.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.first_grid_item,parent, false);
			}
			 ImageView imageView = ViewHolder.get(convertView, R.id.first_first_image);
			try
			 {
			
			Glide.with(mcontext).load(alAllImgs.get(position)).into(imageView);
			 }
			catch (Exception e)
			 {
			e.printStackTrace();
			Log.e("Exception loading image with Glide..", "@ ---"+e.getStackTrace().toString());
			 }

			return convertView;
		}
	}
	/**
	 * Caches findViewById results in a SparseArray kept as the view's tag and keyed by id, so each
	 * id is looked up once per view. It replaces any other tag, and a tag of another type makes
	 * the cast fail.
	 */
	public static class ViewHolder 
	 {
	 
	 @SuppressWarnings("unchecked")
	public static <T extends View> T get(View view, int id) 
	 {
	 SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
	 if (viewHolder == null) 
	 {
	 viewHolder = new SparseArray<View>();
	 view.setTag(viewHolder);
	 }
	 View childView = viewHolder.get(id);
	 if (childView == null) 
	 {
	 childView = view.findViewById(id);
	 viewHolder.put(id, childView);
	 }
	 return (T) childView;
	 }
	 }
	/**
	 * Appends every MediaStore image whose path contains "/albumFolderName/" at any depth, newest
	 * first by DATE_TAKEN.
	 */
	public void mAddImgs(String albumFolderName){
		
		    final String[] columns = {MediaStore.Images.Media.DATA,MediaStore.Images.Media._ID};
	        final String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
	        ContentResolver contentResolver = getContentResolver();
	        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, MediaStore.Images.Media.DATA + " like ? ", new String[] {"%/" + albumFolderName + "/%"}, orderBy);
	        for (int i = 0; i < cursor.getCount(); i++) 
			{
	        	cursor.moveToPosition(i);
	        	int dataColumn=cursor.getColumnIndex(MediaStore.Images.Media.DATA);
	        	alAllImgs.add(cursor.getString(dataColumn)) ;
			}
	        cursor.close();
	}

	
	
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result is handled; a canceled camera leaves the strip as it was.
		if(resultCode==Activity.RESULT_OK){
			
			switch (requestCode) {
			case REQUEST_CAMERA:
				addCameraPick();
				break;
			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
		
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.first_first_ivConfirm:
			String[] all_path = createSelectedImgArray();
			// The count must match exactly: imagecount 3 with 2 visible thumbnails shows the toast
			// instead.
			if(all_path.length==imagecount){
				Intent intent = new Intent(this,first_ActivityTry.class);
				intent.putExtra("all_path", all_path);
				intent.putExtra("dataName", dataName);
				intent.putExtra("pos", pos);
				intent.putExtra("imagecount", imagecount);
				startActivity(intent);
				// Finishing means Back from the next screen does not return to this picker.
				super.finish();
			}
		 else
			 {
			 	Toast.makeText(getApplicationContext(), "Please Select "+imagecount+" images..", Toast.LENGTH_SHORT).show();
			 }
			break;
		case R.id.first_first_ivTakePicFromCamera:
			takePicture();
			break;
		default:
			break;
		}
	}
}
