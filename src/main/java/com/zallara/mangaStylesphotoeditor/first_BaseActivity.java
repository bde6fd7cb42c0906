/*
 * Resolves the theme's action bar size attribute, following references, and converts the dimension
 * to whole pixels for the current screen density.
 */
package com.zallara.mangaStylesphotoeditor;

import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;

public abstract class first_BaseActivity extends ActionBarActivity {

    /**
     * The theme's action bar height in pixels.
     */
    protected int getActionBarSize() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true);
        return TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
    }
}
