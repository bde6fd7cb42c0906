/*
 * Screen titled "More" that lists the loaded app entries in a vertical RecyclerView and closes
 * when the action bar's home button is pressed.
 */
package com.zallara.cardview;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.ImageView;

import com.zallara.mangaStylesphotoeditor.R;
import com.zallara.mangaStylesphotoeditor.first_DataHolder;

public class first_AddActivity extends ActionBarActivity {
    ImageView add1;
    ImageView add2;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onCreate arrives here as android.R.id.home, and finishing
        // returns to whichever screen opened this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_first_activity_add);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("More");

        RecyclerView recList = (RecyclerView) findViewById(R.id.first_first_card_list);
        recList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(llm);
        try {
            // throws when the list has not been loaded, so no adapter is set
            first_DataHolder.getAdds().size();
            // The RecyclerView is passed in as well, because the adapter's click handler uses it
            // to find which row was tapped.
            first_Adapter_Add adap = new first_Adapter_Add(this, recList, first_DataHolder.getAdds());
            recList.setAdapter(adap);
        } catch (Exception e) {

        }

    }

}
