/*
 * Entry screen that builds a deck of cards from the loaded app entries, one card per entry showing
 * its name and image. It also wires three buttons that start first_MainActivity,
 * first_MyCreationsActivity and first_AddActivity. Cards are added in reverse list order, so the
 * list's first entry is added last, and only that card carries a dismiss listener. If the entry
 * list is null or empty, the exception is swallowed and the screen shows its buttons without a
 * deck.
 */
package com.zallara.cardview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;

import com.zallara.mangaStylesphotoeditor.R;
import com.zallara.mangaStylesphotoeditor.first_DataHolder;
import com.zallara.mangaStylesphotoeditor.first_MainActivity;
import com.zallara.mangaStylesphotoeditor.first_MyCreationsActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class first_JdActivity extends ActionBarActivity {
    private first_CardContainer mCardContainer;
    private ImageView camera;
    private ImageView gallery;
    private ImageView more;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_first_activity_jd);
        mCardContainer = (first_CardContainer) findViewById(R.id.first_first_layoutview);

        try {
            final first_SimpleCardStackAdapter adapter = new first_SimpleCardStackAdapter(this);
            ArrayList<HashMap<String, String>> adds = first_DataHolder.getAdds();
            // Walks from the last index down to 1, so with 3 entries it adds index 2 and then
            // index 1, leaving index 0 for the card built below. The model's second argument is
            // the "image" value, which the card adapter later loads as the picture.
            for (int i = adds.size() - 1; i > 0; i--) {
                first_CardModel card = new first_CardModel(adds.get(i).get("appname"), adds.get(i).get("image"));
                adapter.add(card);
            }
            first_CardModel firstCard = new first_CardModel(adds.get(0).get("appname"), adds.get(0).get("image"));
            // Whether this card is liked or disliked, dismissing it hands the same adapter back to
            // the container.
            firstCard.setOnCardDismissedListener(new first_CardModel.OnCardDismissedListener() {
                @Override
                public void onLike() {
                    mCardContainer.setAdapter(adapter);
                }

                @Override
                public void onDislike() {
                    mCardContainer.setAdapter(adapter);
                }
            });
            adapter.add(firstCard);
            mCardContainer.setAdapter(adapter);
        } catch (Exception e) {

        }
        camera = (ImageView) findViewById(R.id.first_first_img_camera);
        gallery = (ImageView) findViewById(R.id.first_first_img_gallery);
        more = (ImageView) findViewById(R.id.first_first_img_more);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(first_JdActivity.this, first_MainActivity.class));
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(first_JdActivity.this, first_MyCreationsActivity.class));
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(first_JdActivity.this, first_AddActivity.class));
            }
        });
    }


}
