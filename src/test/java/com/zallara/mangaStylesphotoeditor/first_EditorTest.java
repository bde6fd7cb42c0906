/*
 * Runs the whole editing path under Robolectric. It unzips a template, parses its conf.json into
 * first_DataHolder, supplies two photos, and checks the composed picture, the saved file and the
 * creations grid. The expected sizes and positions come from the zipped template.
 */
package com.zallara.mangaStylesphotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.zallara.mangaStylesphotoeditor.dataclass.sdcardjson.SdcardJson;
import com.zallara.mangaStylesphotoeditor.ziputil.first_DecompressZip;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class first_EditorTest {

    @Test
    public void fillsEachMaskWithItsPhotoAndSavesIntoMyCreations() throws Exception {
        first_TestHost.start();
        File root = Environment.getExternalStorageDirectory();
        File template = new File(root, "Photo Templates");
        new first_DecompressZip("stubs/content/templates/manga_duo.zip", template.getPath() + File.separator).unzip();
        // first_ActivityTry reads the template only from first_DataHolder, so it must be set
        // before the activity starts.
        first_DataHolder.setLibjson(new Gson().fromJson(FileUtils.readFileToString(new File(template, "conf.json"), "UTF-8"), SdcardJson.class));
        String[] photos = {new File(root, "DCIM/one.png").getPath(), new File(root, "DCIM/two.png").getPath()};
        for (String photo : photos) {
            // Any decodable image works as a photo, so both are copies of the same icon.
            FileUtils.copyFile(new File("src/main/res/drawable/icon_128.png"), new File(photo));
        }

        first_ActivityTry editor = Robolectric.buildActivity(first_ActivityTry.class, new Intent().putExtra("all_path", photos)).setup().get();
        Bitmap result = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.first_try_result)).getDrawable()).getBitmap();
        assertEquals(600, result.getWidth());
        assertEquals(400, result.getHeight());
        // Robolectric records each drawing: the cut photo, then where the cut lands.
        String drawn = shadowOf(result).getDescription();
        int one = drawn.indexOf("DCIM/one.png"), two = drawn.indexOf("DCIM/two.png");
        // Each photo must appear before the drawing that places its cell, which for the first
        // photo is a 270 by 360 cell at (20,20).
        assertTrue(one > 0 && one < drawn.indexOf("at (20,20) with height=360 and width=270", one));
        // The second photo comes after the first, matching mask order.
        assertTrue(two > one && two < drawn.indexOf("at (310,20) with height=360 and width=270", two));
        // A border image is drawn after both photos, over them.
        assertTrue(drawn.indexOf("border.png") > two);

        editor.findViewById(R.id.first_try_save).performClick();
        File[] saved = first_ActivityTry.getCreationsDir(editor).listFiles();
        // One click must leave exactly one file in the creations folder.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        first_MyCreationsActivity creations = Robolectric.buildActivity(first_MyCreationsActivity.class).setup().get();
        GridView grid = (GridView) creations.findViewById(R.id.first_creations_grid);
        // The grid's items are the file paths themselves.
        assertEquals(saved[0].getPath(), grid.getAdapter().getItem(0));
        assertEquals(1, grid.getAdapter().getCount());
    }
}
