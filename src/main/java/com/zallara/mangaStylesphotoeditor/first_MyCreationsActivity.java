/*
 * Lists every file in the creations folder as a path and hands the list to the grid adapter.
 */
package com.zallara.mangaStylesphotoeditor;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.GridView;

import com.zallara.mangaStylesphotoeditor.adapter.first_Grid_Creations_Adapter;

import java.io.File;
import java.util.ArrayList;

/**
 * The creations first_ActivityTry saved, in a grid.
 */
public class first_MyCreationsActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity_my_creations);
        ArrayList<String> paths = new ArrayList<String>();
        File[] files = first_ActivityTry.getCreationsDir(this).listFiles();
        // listFiles returns null when the folder does not exist yet, as before the first save; the
        // grid is then empty.
        if (files != null) {
            for (File file : files) {
                // Every file is listed, image or not, in the order listFiles gives, which is not
                // sorted.
                paths.add(file.getPath());
            }
        }
        ((GridView) findViewById(R.id.first_creations_grid)).setAdapter(new first_Grid_Creations_Adapter(this, paths));
    }
}
