/*
 * Robolectric tests of the splash screen first_SplashActivity. With a network, it greets, loads
 * the apps list and the library from ContentServer into first_DataHolder, and after a timer of
 * more than five seconds opens first_JdActivity and finishes. Without a network, it shows a dialog
 * whose OK button opens the system settings and closes the splash.
 */
package com.zallara.mangaStylesphotoeditor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import com.zallara.cardview.first_JdActivity;
import com.zallara.cardview.first_SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class first_SplashTest {

    @Test
    public void loadsAppsAndLibraryThenOpensDeckAfterTimer() throws Exception {
        first_TestHost.start();
        first_SplashActivity splash = Robolectric.buildActivity(first_SplashActivity.class).setup().get();
        assertEquals("Welcome to Photo Templates", ((TextView) splash.findViewById(R.id.first_first_tv)).getText().toString());
        // Taken right after setup, so the check below measures the wait that follows creation.
        long started = System.currentTimeMillis();

        // Polls the main looper, for up to 20 s, until the splash starts its next screen; both
        // downloads are checked as stored by then.
        Intent next = first_TestHost.nextStarted(splash);

        // The next screen comes only after more than 5 s of real time.
        assertTrue(System.currentTimeMillis() - started > 5000);
        assertEquals(first_JdActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The apps list served from stubs/content has three entries, each a map with appname,
        // image and link.
        assertEquals(3, first_DataHolder.getAdds().size());
        assertEquals("Frame Studio", first_DataHolder.getAdds().get(2).get("appname"));
        assertEquals("http://apps.example/images/app_frames.png", first_DataHolder.getAdds().get(2).get("image"));
        assertEquals("http://apps.example/apps/frame-studio", first_DataHolder.getAdds().get(2).get("link"));
        assertEquals("Manga", first_DataHolder.getLibrary().getData().getMangaData().get(0).getListNameEN());
        assertEquals("http://apps.example/templates/feature_cover.zip",
                first_DataHolder.getLibrary().getData().getMagazineData().get(0).getMagsArray().get(0).getZipUrl());
    }

    @Test
    public void withoutConnectionOkOpensSettingsAndCloses() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the splash sees the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        first_SplashActivity splash = Robolectric.buildActivity(first_SplashActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("This App Requires Internet Connection"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the settings intent gets started.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(Settings.ACTION_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());
    }
}
