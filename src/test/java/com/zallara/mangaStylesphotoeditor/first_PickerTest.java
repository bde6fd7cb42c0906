/*
 * Robolectric tests of the gallery picker first_PickGalleryImgsActivity, started the way the
 * library starts it: asking for two pictures for mangaData. Setup copies one PNG to four places on
 * external storage, where MediaStoreProvider finds them for the app, and waits until the sectioned
 * grid has cells. The helpers pick by grid position and wait for the thumbnail to land in the
 * selected strip, then confirm and read all_path from the started intent. The tests check folder
 * headers and ids, the two-picture limit with removal, overlapping pick animations, and a camera
 * result delivered to a picker rebuilt from saved state.
 */
package com.zallara.mangaStylesphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class first_PickerTest {
    /**
     * The app's own icon resource gives the content of every picture the tests place.
     */
    private static final File PICTURE = new File("src/main/res/drawable/icon_128.png");
    private File root;
    private ActivityController<first_PickGalleryImgsActivity> controller;
    private first_PickGalleryImgsActivity picker;
    private GridView grid;
    private ViewGroup strip;

    @Before
    public void setUp() throws Exception {
        first_TestHost.start();
        root = Environment.getExternalStorageDirectory();
        // Four pictures in three folders: DCIM, Pictures and the storage root itself.
        for (String path : new String[]{"DCIM/a.png", "Pictures/b.png", "Pictures/c.png", "root.png"}) {
            FileUtils.copyFile(PICTURE, new File(root, path));
        }
        controller = Robolectric.buildActivity(first_PickGalleryImgsActivity.class,
                new Intent().putExtra("image", 2).putExtra("dataName", "mangaData")).setup();
        picker = controller.get();
        grid = (GridView) picker.findViewById(R.id.first_first_grid);
        strip = (ViewGroup) picker.findViewById(R.id.first_first_llSelctedImgContainerForActGrid);
        // The media query and the grid fill finish on later looper turns, so setup waits for both
        // an adapter and a laid-out cell.
        first_TestHost.idleUntil(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
    }

    /** Grid positions of the pictures, in grid order. */
    private ArrayList<Integer> pictures() {
        ArrayList<Integer> positions = new ArrayList<Integer>();
        // Section headers and row-ending blanks are disabled in the sectioned adapter, so the
        // enabled positions are exactly the pictures.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().isEnabled(i)) {
                positions.add(i);
            }
        }
        return positions;
    }

    private void pick(int position) throws Exception {
        // A thumbnail joins the strip only after its flying image lands, so one more child than
        // before marks the pick as done.
        final int thumbnails = strip.getChildCount();
        grid.performItemClick(grid.getChildAt(position), position, grid.getAdapter().getItemId(position));
        first_TestHost.idleUntil(() -> strip.getChildCount() > thumbnails);
    }

    private String[] confirm() {
        // Confirm starts the next screen only when enough pictures are kept; otherwise nothing is
        // started and this gives null.
        picker.findViewById(R.id.first_first_ivConfirm).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        return next == null ? null : next.getStringArrayExtra("all_path");
    }

    @Test
    public void picturesAreListedOnceUnderTheirFolders() {
        ListAdapter adapter = grid.getAdapter();
        ArrayList<String> headers = new ArrayList<String>();
        ArrayList<Long> ids = new ArrayList<Long>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Cells come straight from the adapter; blanks copied from a header row are INVISIBLE,
            // so the visibility check counts each header once.
            View cell = adapter.getView(i, null, grid);
            if (cell.getVisibility() == View.VISIBLE && cell.findViewById(R.id.first_first_header) != null) {
                headers.add(((TextView) cell.findViewById(R.id.first_first_header)).getText().toString());
            }
            if (adapter.isEnabled(i)) {
                ids.add(adapter.getItemId(i));
            }
        }
        assertEquals("Please Select 2 Image(s)", ((TextView) picker.findViewById(R.id.first_txt_count)).getText().toString());
        assertEquals(3, headers.size());
        assertTrue(headers.containsAll(Arrays.asList("DCIM", "Pictures")));
        // Pictures at the storage root come under that folder's own name, sdcard, listed last;
        // DCIM and Pictures may come in either order.
        assertEquals("sdcard", headers.get(2));
        // Four pictures give the ids 0 to 3, each once, so no file is listed twice.
        assertEquals(Arrays.asList(0L, 1L, 2L, 3L), ids);
    }

    @Test
    public void confirmSendsExactlyTheKeptPicks() throws Exception {
        ArrayList<Integer> pictures = pictures();
        pick(pictures.get(0));
        // With one of two pictures picked, confirm is refused with a toast.
        assertEquals(null, confirm());
        assertEquals("Please Select 2 images..", ShadowToast.getTextOfLatestToast());

        pick(pictures.get(1));
        // A thumbnail's tag is the picked file's path, as the camera test shows.
        String kept = strip.getChildAt(1).getTag().toString();
        // Removing hides the thumbnail with GONE but leaves it in the strip, so the next pick
        // lands at index 2.
        strip.getChildAt(0).findViewById(R.id.first_first_ivRemoveSelectedImgForSelImgInflater).performClick();
        first_TestHost.idleUntil(() -> strip.getChildAt(0).getVisibility() == View.GONE);
        pick(pictures.get(2));
        String last = strip.getChildAt(2).getTag().toString();

        // A fourth pick while two are kept is refused at once with a toast, without idling.
        grid.performItemClick(grid.getChildAt(pictures.get(3)), pictures.get(3), 3);
        assertEquals("You can select only 2 images", ShadowToast.getTextOfLatestToast());

        // The removed first pick is left out, and the kept picks stay in the order they were
        // picked.
        assertEquals(Arrays.asList(kept, last), Arrays.asList(confirm()));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aPickTappedWhileAnotherFliesKeepsFlying() throws Exception {
        // Each pick's flying image is added under first_rl_main.
        ViewGroup flying = (ViewGroup) picker.findViewById(R.id.first_first_rl_main);
        // Both clicks happen before the looper runs, so the two animations overlap.
        for (int position : pictures().subList(0, 2)) {
            grid.performItemClick(grid.getChildAt(position), position, grid.getAdapter().getItemId(position));
        }
        // The first pick lands while the second is still on its way.
        Animation first = flying.getChildAt(0).findViewById(R.id.first_first_ivAnimatedImgForAnimatedImgInflater).getAnimation();
        // Run at time 0 and then at its full duration, the first animation ends and its end
        // listener fires while the second has not moved.
        first.getTransformation(0, new Transformation());
        first.getTransformation(first.getDuration(), new Transformation());
        // Only the second flying image is left, so ending one flight removed its own view and not
        // the other one.
        assertEquals(1, flying.getChildCount());
        // Three children: both picks plus the strip's one child that is not a pick.
        first_TestHost.idleUntil(() -> strip.getChildCount() == 3);
    }

    @Test
    public void cameraAnswerAddsThePhotoAfterTheProcessWasKilled() throws Exception {
        picker.findViewById(R.id.first_first_ivTakePicFromCamera).performClick();
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The picker keeps the capture path in a static field, which the test reads to write the
        // photo where the camera would.
        File photo = new File(first_PickGalleryImgsActivity.selectedMediaBitmapPath);
        FileUtils.copyFile(PICTURE, photo);
        Bundle saved = new Bundle();
        // Saving state and then clearing the static field acts like the process being killed while
        // the camera runs, so the rebuilt picker must take the path from the bundle.
        controller.saveInstanceState(saved);
        first_PickGalleryImgsActivity.selectedMediaBitmapPath = null;

        picker = Robolectric.buildActivity(first_PickGalleryImgsActivity.class, picker.getIntent()).setup(saved).get();
        strip = (ViewGroup) picker.findViewById(R.id.first_first_llSelctedImgContainerForActGrid);
        // The camera's request is answered with RESULT_OK and no data, as happens when the photo
        // goes into a file given in advance.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        first_TestHost.idleUntil(() -> strip.getChildCount() == 2);

        assertEquals(photo.getAbsolutePath(), strip.getChildAt(0).getTag().toString());
    }
}
