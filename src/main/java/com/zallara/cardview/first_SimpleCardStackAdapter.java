/*
 * Builds the view for one card of the deck. It inflates the card layout when no view is recycled,
 * sets the title, loads the picture with Glide and opens the matching app's link on tap. The
 * picture source is the model's description, which first_JdActivity fills from the entry's "image"
 * value. The link is found by mapping the card's position back into the list held by
 * first_DataHolder.
 */
package com.zallara.cardview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zallara.mangaStylesphotoeditor.R;
import com.zallara.mangaStylesphotoeditor.first_DataHolder;

public final class first_SimpleCardStackAdapter extends first_CardStackAdapter {
    public first_SimpleCardStackAdapter(Context mContext) {
        super(mContext);
    }
    @Override
    public View getCardView(final int position, first_CardModel model, View convertView, ViewGroup parent) {
        // A recycled view already holds the inflated layout, so only a null convertView needs a
        // new one.
        if(convertView==null){
            convertView=LayoutInflater.from(getContext()).inflate(R.layout.first_first_std_card_inner, parent, false);
            assert convertView!=null;
        }
        ((TextView) convertView.findViewById(R.id.first_first_title)).setText(model.getTitle());
        // This final copy lets the Glide callback reach this card's own views, so it can show the
        // image and hide the progress bar once loading ends.
        final View card = convertView;


            Glide.with(getContext())
                    .load(model.getDescription())
                    .into(new GlideDrawableImageViewTarget((ImageView) convertView.findViewById(R.id.first_first_image)) {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation anim) {
                            super.onResourceReady(drawable, anim);
                            card.findViewById(R.id.first_first_image).setVisibility(View.VISIBLE);
                            card.findViewById(R.id.first_first_progressbar).setVisibility(View.GONE);
                        }

                    });



       convertView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // With 3 entries, tapping position 0 opens the link at list index 3 - 1 - 0 = 2,
               // and tapping position 2 opens the link at index 0.
               Intent intent = new Intent(Intent.ACTION_VIEW);
                // The deck holds the list in reverse: position 0 is the list's last app.
                intent.setData(Uri.parse(first_DataHolder.getAdds().get(first_DataHolder.getAdds().size() - 1 - position).get("link")));
               getContext().startActivity(intent);
           }
       });
        return convertView;
    }
}
