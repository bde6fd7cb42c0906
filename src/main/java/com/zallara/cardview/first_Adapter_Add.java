/*
 * Shows the loaded app entries as a numbered vertical list and opens an entry's link when its row
 * is tapped. Each entry is a map read by the keys "appname", "image" and "link".
 * onCreateViewHolder inflates a row and attaches its click handler once. onBindViewHolder fills in
 * the text and starts the image load. The click handler looks up the row's current position in the
 * RecyclerView to choose which link to open.
 */
package com.zallara.cardview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zallara.mangaStylesphotoeditor.R;

import java.util.ArrayList;
import java.util.HashMap;

public class first_Adapter_Add extends RecyclerView.Adapter<first_Adapter_Add.ContactViewHolder> {
    private ArrayList<HashMap<String, String>> list;
    private Activity act;
    private RecyclerView recList;
    /**
     * Written by each click just before it is used, so it holds the position of the last tapped
     * row and is shared by all rows.
     */
    private int itemPosition;

    public first_Adapter_Add(Activity act, RecyclerView recList,
                       ArrayList<HashMap<String, String>> team) {
        this.act = act;
        this.recList = recList;
        this.list = team;
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        protected TextView appname;
        protected ImageView img;
        protected ProgressBar progress;

        public ContactViewHolder(View v) {
            super(v);
            img = (ImageView) v.findViewById(R.id.first_first_img_add);
            appname = (TextView) v.findViewById(R.id.first_first_tv_appname);
            progress = (ProgressBar) v.findViewById(R.id.first_first_progressbar);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, int i) {
        // Positions are zero-based, so position 0 shows as "1. " followed by the app name.
        contactViewHolder.appname.setText((i + 1) + ". " + list.get(i).get("appname"));
        // The "image" value is passed to Glide as the image source, and the row's progress bar
        // stays visible until that image is ready.
        Glide.with(act)
                .load(list.get(i).get("image"))
                .into(new GlideDrawableImageViewTarget(contactViewHolder.img) {
                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation anim) {
                        super.onResourceReady(drawable, anim);
                        contactViewHolder.img.setVisibility(View.VISIBLE);
                        contactViewHolder.progress.setVisibility(View.GONE);
                    }

                });
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.first_first_add_row, viewGroup, false);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up at click time rather than captured when the row is
                // created, because this one listener stays with the view while RecyclerView
                // rebinds it to other entries.
                itemPosition = recList.getChildPosition(view);

                Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(list.get(itemPosition).get("link")));
                act.startActivity(goToMarket);
            }
        });
        return new ContactViewHolder(itemView);
    }
}
