/*
 * Runs the card deck activity and the app list screen under Robolectric, with three apps fed
 * through first_DataHolder. The tests check which card is on top, how drags dismiss cards and
 * refill the deck, and which screen or link each tap opens. setUp runs before each test so the
 * activities read the apps when they are created.
 */
package com.zallara.cardview;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zallara.mangaStylesphotoeditor.R;
import com.zallara.mangaStylesphotoeditor.first_DataHolder;
import com.zallara.mangaStylesphotoeditor.first_MainActivity;
import com.zallara.mangaStylesphotoeditor.first_MyCreationsActivity;
import com.zallara.mangaStylesphotoeditor.first_TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class first_CardDeckTest {
    private static final String[] NAMES = {"Sketch Booth", "Collage Corner", "Frame Studio"};
    private static final String[] IMAGES = {"app_sketch", "app_collage", "app_frames"};

    @Before
    public void setUp() throws Exception {
        first_TestHost.start();
        // Each app gets a name, an image URL and a link that ends in its index, so a started
        // intent shows which app was opened.
        ArrayList<HashMap<String, String>> adds = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < NAMES.length; i++) {
            HashMap<String, String> app = new HashMap<String, String>();
            app.put("appname", NAMES[i]);
            app.put("image", "http://apps.example/images/" + IMAGES[i] + ".png");
            app.put("link", "http://apps.example/apps/" + i);
            adds.add(app);
        }
        first_DataHolder.setAdds(adds);
    }

    /** The titles of the deck's cards, top card first. */
    private static ArrayList<String> titles(first_CardContainer deck) {
        ArrayList<String> titles = new ArrayList<String>();
        // Reads the children from last to first because the last child is the top card.
        for (int i = deck.getChildCount() - 1; i >= 0; i--) {
            titles.add(((TextView) deck.getChildAt(i).findViewById(R.id.first_first_title)).getText().toString());
        }
        return titles;
    }

    private static void drag(View view, float dx, long millis) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // All three events share one down time, so they form a single gesture. millis sets its
        // speed, which decides whether GestureDetector sees a fling.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + millis / 2, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void deckShowsAppsFromLastAndStartsOverAfterLastCard() throws Exception {
        first_JdActivity activity = Robolectric.buildActivity(first_JdActivity.class).setup().get();
        first_CardContainer deck = (first_CardContainer) activity.findViewById(R.id.first_first_layoutview);
        // The last app is on top, so the deck shows the list reversed.
        assertEquals(Arrays.asList("Frame Studio", "Collage Corner", "Sketch Booth"), titles(deck));

        // Each card loses its own progress bar when its own image arrives.
        first_TestHost.idleUntil(() -> {
            for (int i = 0; i < deck.getChildCount(); i++) {
                if (deck.getChildAt(i).findViewById(R.id.first_first_progressbar).getVisibility() != View.GONE) {
                    return false;
                }
            }
            return true;
        });

        // A drag of six tenths of the width passes the one-third limit at any speed, dismissing
        // the top card to the right.
        drag(deck, deck.getWidth() * 0.6f, 1000);
        assertEquals(Arrays.asList("Collage Corner", "Sketch Booth"), titles(deck));
        // A 40 ms flick to the left dismisses the next card.
        drag(deck, -deck.getWidth() * 0.6f, 40);
        // A slow drag of one tenth stays under the limit, so the card returns and the deck is
        // unchanged.
        drag(deck, deck.getWidth() * 0.1f, 1000);
        assertEquals(Arrays.asList("Sketch Booth"), titles(deck));
        // Dismissing the last card leaves the deck empty, and the test expects all three apps back
        // in their first order.
        drag(deck, -deck.getWidth() * 0.6f, 1000);
        assertEquals(Arrays.asList("Frame Studio", "Collage Corner", "Sketch Booth"), titles(deck));
    }

    @Test
    public void tapsAndButtonsOpenTheirScreens() {
        first_JdActivity activity = Robolectric.buildActivity(first_JdActivity.class).setup().get();
        first_CardContainer deck = (first_CardContainer) activity.findViewById(R.id.first_first_layoutview);

        // A zero-distance drag over 10 ms is a tap, which reaches the top card's click listener.
        drag(deck, 0, 10);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The top card is the app with index 2, so its link ends in 2.
        assertEquals("http://apps.example/apps/2", link.getDataString());

        // Buttons and screens are paired by index.
        int[] buttons = {R.id.first_first_img_camera, R.id.first_first_img_gallery, R.id.first_first_img_more};
        Class<?>[] screens = {first_MainActivity.class, first_MyCreationsActivity.class, first_AddActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void moreListsNumberedAppsAndOpensTheTappedOne() throws Exception {
        first_AddActivity activity = Robolectric.buildActivity(first_AddActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.first_first_card_list);
        // Waits until the list has laid out all three rows.
        first_TestHost.idleUntil(() -> list.getChildCount() == 3);

        // Rows are numbered from 1 in list order.
        assertEquals(Arrays.asList("1. Sketch Booth", "2. Collage Corner", "3. Frame Studio"), first_TestHost.texts(list));
        list.getChildAt(1).performClick();
        // The second row opens the app with index 1.
        assertEquals("http://apps.example/apps/1", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
