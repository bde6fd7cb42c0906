/*
 * The launch intent comes from the package manager, as when the user taps the app icon. Each next
 * screen comes from the intent the current screen started, and the walk ends only when a
 * first_JdActivity is shown.
 */
package com.zallara.mangaStylesphotoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zallara.cardview.first_JdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here: launches the launcher activity as Android
 * would and follows the screens it opens until the card deck, printing each with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class first_AppStart {

    @Test
    public void start() throws Exception {
        first_TestHost.start();
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        while (!(screen instanceof first_JdActivity)) {
            screen = show(first_TestHost.nextStarted(screen));
        }
    }

    private static Activity show(Intent intent) throws Exception {
        Activity screen = first_TestHost.launch(intent);
        // Idling the main looper runs the screen's posted work, so the printed texts are those
        // after the screen settles.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " " + first_TestHost.texts(screen.getWindow().getDecorView()));
        return screen;
    }
}
