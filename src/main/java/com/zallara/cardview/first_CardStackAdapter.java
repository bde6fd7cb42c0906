/*
 * Keeps the card models in insertion order, which is their position. Drawing each card is left to
 * a subclass's getCardView, which receives the model already looked up.
 */
package com.zallara.cardview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class first_CardStackAdapter extends first_BaseCardStackAdapter {
    private final Context mContext;
    private final ArrayList<first_CardModel> mData = new ArrayList<first_CardModel>();

    public first_CardStackAdapter(Context context) {
        mContext = context;
    }

    public void add(first_CardModel item) {
        mData.add(item);
        // first_CardContainer builds its cards only in setAdapter, so a card added later appears
        // only after setAdapter is called again.
        notifyDataSetChanged();
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public first_CardModel getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the list order, not the card.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCardView(position, getItem(position), convertView, parent);
    }

    protected abstract View getCardView(int position, first_CardModel model, View convertView, ViewGroup parent);
}
