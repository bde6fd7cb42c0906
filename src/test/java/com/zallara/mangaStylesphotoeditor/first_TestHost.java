/*
 * Shared setup and waiting for the Robolectric tests: start() readies each new application with
 * the content server and media provider, idleUntil and nextStarted turn the main looper until
 * background work has answered, and texts() gathers what a view tree shows.
 */
package com.zallara.mangaStylesphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import stubs.ContentServer;
import stubs.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the start and the tests: the content server and media store stand-ins, and
 * running the main looper while the app's background work answers.
 */
public class first_TestHost {

    public static void start() throws Exception {
        // Glide is one per process, but each test has a new app whose main looper drops the
        // answers of loads left running by the test before.
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        // Clearing the static field makes the next Glide.get build a new instance for this test's
        // application.
        glide.set(null, null);
        ContentServer.start();
        // Registered under the authority media, which MediaStore URIs use, so the app's image
        // queries reach MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    public static void idleUntil(Callable<Boolean> done) throws Exception {
        // Gives up after 20 s; each turn idles the main looper, then sleeps 20 ms so worker
        // threads can post their answers.
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the intent is kept in the array
        // rather than read again.
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <T extends Activity> T launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static ArrayList<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<String>();
        // isShown needs the view and all its ancestors visible, so text under a hidden group is
        // skipped, although the group is still walked.
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
