/*
 * Builds one picture from a template description and a list of photo paths, shows it, and saves it
 * as a PNG on request. onCreate takes the template from first_DataHolder and its image files from
 * a folder on external storage. compose layers the background, the masked photos and the
 * foregrounds onto one bitmap. That bitmap is kept in result, so save writes exactly what is
 * shown, and photos are matched to masks by index.
 */
package com.zallara.mangaStylesphotoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.zallara.mangaStylesphotoeditor.dataclass.sdcardjson.SdcardJson;
import com.zallara.mangaStylesphotoeditor.dataclass.sdcardjson.innerFrame;
import com.zallara.mangaStylesphotoeditor.dataclass.sdcardjson.masks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Fills the template unzipped by first_Library_Fragment with the photos the picker chose.
 */
public class first_ActivityTry extends ActionBarActivity {
    private Bitmap result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity_try);
        String[] allPath = getIntent().getStringArrayExtra("all_path");
        File templateDir = new File(Environment.getExternalStorageDirectory(), getString(R.string.first_app_name));
        result = compose(first_DataHolder.getLibjson(), templateDir, allPath);
        ((ImageView) findViewById(R.id.first_try_result)).setImageBitmap(result);
        findViewById(R.id.first_try_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    /**
     * Background colour and image, then each mask in order with the next photo cut to its shape
     * and its foreground over it, then the template's foreground over all.
     */
    static Bitmap compose(SdcardJson template, File templateDir, String[] photos) {
        // The output has the template's size, and every frame and image target is given in these
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(template.getWidth(), template.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect whole = new Rect(0, 0, template.getWidth(), template.getHeight());
        if (template.getBackgroundColor() != null) {
            canvas.drawColor(template.getBackgroundColor().toColor());
        }
        drawImage(canvas, templateDir, template.getBackgroundImageUrl(), whole, null);
        // Stops at whichever runs out first. Masks beyond the photos are skipped entirely,
        // foreground included, and extra photos are ignored.
        for (int i = 0; i < template.getMasks().size() && i < photos.length; i++) {
            masks mask = template.getMasks().get(i);
            innerFrame frame = mask.getInnerFrame();
            Bitmap cell = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas cellCanvas = new Canvas(cell);
            Rect cellRect = new Rect(0, 0, frame.getWidth(), frame.getHeight());
            Bitmap photo = BitmapFactory.decodeFile(photos[i]);
            // An unreadable photo leaves the cell transparent, but its mask and foreground are
            // still drawn.
            if (photo != null) {
                cellCanvas.drawBitmap(photo, coverCrop(photo, frame), cellRect, null);
            }
            Paint maskPaint = new Paint();
            // DST_IN keeps the cell's pixels only where the mask image is opaque, scaled by its
            // alpha, so the photo takes the mask's shape.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            drawImage(cellCanvas, templateDir, mask.getMaskImageUrl(), cellRect, maskPaint);
            Rect target = new Rect(frame.getX(), frame.getY(), frame.getX() + frame.getWidth(), frame.getY() + frame.getHeight());
            canvas.drawBitmap(cell, cellRect, target, null);
            // The mask's foreground sits over its own photo but under later cells and under the
            // template's foreground.
            drawImage(canvas, templateDir, mask.getForegroundImageUrl(), target, null);
        }
        drawImage(canvas, templateDir, template.getForegroundImageUrl(), whole, null);
        return bitmap;
    }

    /**
     * The middle part of the photo with the frame's proportions, so that the photo covers it.
     */
    private static Rect coverCrop(Bitmap photo, innerFrame frame) {
        int w = photo.getWidth(), h = photo.getHeight();
        // Compares aspect ratios by cross-multiplying in long, which avoids both division and int
        // overflow. For a 128×128 photo and a 270×360 frame, 46080 > 34560, so the photo is
        // relatively wider: cropW is 96 and the crop is (16, 0, 112, 128).
        if ((long) w * frame.getHeight() > (long) h * frame.getWidth()) {
            int cropW = (int) ((long) h * frame.getWidth() / frame.getHeight());
            return new Rect((w - cropW) / 2, 0, (w + cropW) / 2, h);
        }
        // Otherwise the full width is kept and the height is trimmed evenly at top and bottom.
        int cropH = (int) ((long) w * frame.getHeight() / frame.getWidth());
        return new Rect(0, (h - cropH) / 2, w, (h + cropH) / 2);
    }

    private static void drawImage(Canvas canvas, File dir, String name, Rect target, Paint paint) {
        // A template may leave out any image; a null or empty name draws nothing.
        if (name == null || name.length() == 0) {
            return;
        }
        Bitmap image = BitmapFactory.decodeFile(new File(dir, name).getPath());
        // A missing or undecodable file is skipped without error.
        if (image != null) {
            // A null source rectangle scales the whole image into target.
            canvas.drawBitmap(image, null, target, paint);
        }
    }

    /**
     * Outside the template folder, which each download empties.
     */
    public static File getCreationsDir(Context context) {
        return new File(Environment.getExternalStorageDirectory(), context.getString(R.string.first_app_name) + " Creations");
    }

    private void save() {
        File dir = getCreationsDir(this);
        dir.mkdirs();
        // A millisecond timestamp keeps file names apart across saves.
        File file = new File(dir, "creation_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value of 100 has no effect.
                result.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
