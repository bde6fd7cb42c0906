package com.zallara.mangaStylesphotoeditor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.Gson;
import com.zallara.mangaStylesphotoeditor.dataclass.InstaMag_Library;
import com.zallara.mangaStylesphotoeditor.dataclass.magsArray;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class first_LibraryTest {
    /**
     * ContentServer answers this URL with stubs/content/library.json, through the JVM's HTTP proxy
     * setting.
     */
    private static final String LIBRARY = "http://apps.example/library.json";

    @Before
    public void setUp() throws Exception {
        // Runs before every test: each Robolectric test gets a new application, so Glide is reset
        // and the media provider registered again, while the content server starts only once per
        // JVM.
        first_TestHost.start();
    }

    /**
     * Reads the file ContentServer serves for the same path, so assertions compare with the bytes
     * the app downloaded.
     */
    private static String served(String path) throws Exception {
        return FileUtils.readFileToString(new File("stubs/content", path), "UTF-8");
    }

    private static ActivityController<first_MainActivity> openLibrary(String json) throws Exception {
        // The library is stored before the activity is built, so it is already in place when the
        // activity is created; idling then runs whatever the activity posted during setup.
        first_DataHolder.setLibrary(new Gson().fromJson(json, InstaMag_Library.class));
        ActivityController<first_MainActivity> library = Robolectric.buildActivity(first_MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return library;
    }

    private static GridView grid(first_MainActivity activity) {
        // mPager is static, so this reaches the pager of the activity created last; it takes the
        // pager's child at the current item's index to be that item's page.
        return (GridView) first_MainActivity.mPager.getChildAt(first_MainActivity.mPager.getCurrentItem()).findViewById(R.id.first_scroll);
    }

    @Test
    public void tabsShowTheirListsAndATemplateOpensThePicker() throws Exception {
        first_MainActivity activity = openLibrary(served("library.json")).get();
        // texts() keeps only shown TextViews, so a tab title counts only while it is visible.
        assertTrue(first_TestHost.texts(activity.findViewById(R.id.first_header)).containsAll(Arrays.asList("Manga", "Feature")));
        assertEquals("http://apps.example/images/manga_duo.png", ((magsArray) grid(activity).getItemAtPosition(0)).getIcon());

        // The sliding tabs view's first child holds one view per tab; clicking the second moves
        // the pager to page 1 over several looper turns, hence idleUntil.
        ViewGroup tabStrip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.first_sliding_tabs)).getChildAt(0);
        tabStrip.getChildAt(1).performClick();
        first_TestHost.idleUntil(() -> first_MainActivity.mPager.getCurrentItem() == 1);
        assertEquals(1, grid(activity).getCount());
        assertEquals("http://apps.example/images/feature_cover.png", ((magsArray) grid(activity).getItemAtPosition(0)).getIcon());

        first_MainActivity.mPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the first Manga template downloads its zip and unpacks it before starting the
        // picker, so nextStarted polls until an intent appears.
        grid(activity).performItemClick(null, 0, 0);
        Intent picker = first_TestHost.nextStarted(activity);

        assertEquals(first_PickGalleryImgsActivity.class.getName(), picker.getComponent().getClassName());
        // 2 is the number of pictures the picker asks for; first_PickerTest shows this extra shown
        // as "Please Select 2 Image(s)".
        assertEquals(2, picker.getIntExtra("image", 0));
        File dir = new File(Environment.getExternalStorageDirectory(), "Photo Templates");
        String[] unpacked = dir.list();
        // File.list gives no fixed order, so the names are sorted first; temp.zip is absent
        // because the download is removed once unpacked.
        Arrays.sort(unpacked);
        assertEquals(Arrays.asList("bg.png", "border.png", "conf.json", "label.png", "round.png"), Arrays.asList(unpacked));
        // 600 is the width read from the unpacked conf.json.
        assertEquals(600, first_DataHolder.getLibjson().getWidth());
    }

    @Test
    public void templateWithoutConfShowsTheError() throws Exception {
        // A zip with a single one-byte bg.png and no conf.json.
        File zip = File.createTempFile("broken", ".zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("bg.png"));
        out.write(1);
        out.close();
        String icon = "http://apps.example/images/manga_duo.png";
        // Gson parses leniently, so unquoted names and single quotes are accepted; zipUrl is a
        // file: URI, so the app reads the temp file without ContentServer.
        first_MainActivity activity = openLibrary("{data:{magazineData:[],mangaData:[{listNameEN:'Manga',magsArray:[{icon:'"
                + icon + "',zipUrl:'" + zip.toURI() + "'}]}]}}").get();

        grid(activity).performItemClick(null, 0, 0);
        // The failure shows only as an "Error" toast, and no picker may be started.
        first_TestHost.idleUntil(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void recreatedLibraryKeepsEachTabsList() throws Exception {
        ActivityController<first_MainActivity> library = openLibrary(served("library.json"));
        // recreate() builds a new activity, which sets mPager again, so page 1 of the new activity
        // must still show the Feature list.
        library.recreate();
        first_MainActivity.mPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://apps.example/images/feature_cover.png", ((magsArray) grid(library.get()).getItemAtPosition(0)).getIcon());
    }

    @Test
    public void leavingWhileATemplateDownloadsOpensNothing() throws Exception {
        ActivityController<first_MainActivity> library = openLibrary(served("library.json"));
        grid(library.get()).performItemClick(null, 0, 0);
        // The activity is finished while the download is still running in the background.
        library.pause().stop().destroy();
        File conf = new File(Environment.getExternalStorageDirectory(), "Photo Templates/conf.json");
        // Waits until unpacking has ended, with conf.json written and temp.zip removed; the sleep
        // and idle then let any late callback post and run before checking that nothing was
        // started.
        first_TestHost.idleUntil(() -> conf.exists() && !new File(conf.getParent(), "temp.zip").exists());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(library.get()).getNextStartedActivity());
    }

    /** Starts one of first_GetRemoteData's loaders and gives the broadcast it sends. */
    private static Intent broadcastOf(String url, boolean volley) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        final Intent[] got = new Intent[1];
        // Registered before the loader starts so the broadcast can't go out before anyone listens;
        // the one-slot array lets the anonymous receiver hand the intent back.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got[0] = intent;
            }
        }, new IntentFilter(first_Constant.REMOTE_DATA_INTENT));
        first_GetRemoteData loader = new first_GetRemoteData(app, url);
        // Both loaders end in the same REMOTE_DATA_INTENT broadcast, so one receiver serves either
        // path.
        if (volley) {
            loader.fetchRemoteDataVolley();
        } else {
            loader.fetchRemoteData();
        }
        first_TestHost.idleUntil(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void loadersBroadcastWhatTheServerServed() throws Exception {
        Intent volley = broadcastOf(LIBRARY, true);
        assertEquals(first_Constant.SUCCESS, volley.getIntExtra(first_Constant.STATUS, -1));
        // The Volley loader passes the body through unchanged.
        assertEquals(served("library.json"), volley.getStringExtra(first_Constant.SERVICE_RESPONSE));

        Intent plain = broadcastOf(LIBRARY, false);
        assertEquals(first_Constant.SUCCESS, plain.getIntExtra(first_Constant.STATUS, -1));
        // The plain loader returns the body with every newline removed.
        assertEquals(served("library.json").replace("\n", ""), plain.getStringExtra(first_Constant.SERVICE_RESPONSE));

        // ContentServer answers 404 for a path it holds no file for, and both loaders report that
        // as ERROR.
        Intent missing = broadcastOf("http://apps.example/missing.json", true);
        assertEquals(first_Constant.ERROR, missing.getIntExtra(first_Constant.STATUS, -1));
        Intent plainMissing = broadcastOf("http://apps.example/missing.json", false);
        assertEquals(first_Constant.ERROR, plainMissing.getIntExtra(first_Constant.STATUS, -1));
    }
}
