/*
 * Abstract base for card stack adapters; it adds nothing to BaseAdapter.
 */
package com.zallara.cardview;

import android.widget.BaseAdapter;

public abstract class first_BaseCardStackAdapter extends BaseAdapter {
}
