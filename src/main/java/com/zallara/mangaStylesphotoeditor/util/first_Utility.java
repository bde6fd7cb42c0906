/*
 * Applies the app's two bundled fonts, one for headers and one for body text, loading the asset
 * file again on each call.
 */
package com.zallara.mangaStylesphotoeditor.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class first_Utility {

	public static void setHeaderFont(Context context, TextView textView) {
		textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "KingsButcher-Regular.otf"));
	}

	public static void setFont(Context context, TextView textView) {
		textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "DejaVuSerif.ttf"));
	}
}
