/*
 * Home screen that shows a two-tab pager over the library data and loads a full-screen
 * interstitial ad, which is shown as soon as it finishes loading. onCreate sets up the toolbar,
 * pads the pager so its content clears the toolbar and the tab strip, binds the sliding tab strip
 * to the pager, and starts the ad request. The pager adapter creates one first_Library_Fragment
 * per tab, passing the tab index. The adapter also reads first_DataHolder's library when it is
 * constructed, so the library must be stored there before this activity is created.
 */
package com.zallara.mangaStylesphotoeditor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.samples.apps.iosched.ui.widget.first_SlidingTabLayout;
import com.zallara.mangaStylesphotoeditor.dataclass.magazineData;
import com.zallara.mangaStylesphotoeditor.dataclass.mangaData;
import com.zallara.mangaStylesphotoeditor.fragment.first_Library_Fragment;

import java.util.List;

public class first_MainActivity extends first_BaseActivity {
    /**
     * Tab titles indexed by pager position; NavigationAdapter.getCount() is its length.
     */
    public static String[] Key = new String[]{"Manga", "Feature"};
    public static ViewPager mPager;
    private NavigationAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity_main);

        // Set a Toolbar to replace the ActionBar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.first_toolbar);

        setSupportActionBar(toolbar);

        // Up navigation is enabled here and handled in onOptionsItemSelected, where it finishes
        // the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Elevation is set through ViewCompat, so the call is harmless on platform versions that
        // lack view elevation.
        ViewCompat.setElevation(findViewById(R.id.first_header),
                getResources().getDimension(R.dimen.first_toolbar_elevation));

        mPagerAdapter = new NavigationAdapter(getSupportFragmentManager());

        mPager = (ViewPager) findViewById(R.id.first_pager);
        mPager.setAdapter(mPagerAdapter);

        int h = getResources().getDimensionPixelSize(R.dimen.first_tab_height);

        // The top padding is getActionBarSize() plus the tab height, so the pages start below both
        // bars. For example, a 56 px bar and 48 px tabs give a top padding of 104 px.
        findViewById(R.id.first_pager_wrapper)
                .setPadding(0, getActionBarSize() + h, 0, 0);

        first_SlidingTabLayout slidingTabLayout =
                (first_SlidingTabLayout) findViewById(R.id.first_sliding_tabs);

        slidingTabLayout.setCustomTabView(R.layout.first_tab_indicator, android.R.id.text1);
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.first_indicator));
        slidingTabLayout.setDistributeEvenly(true);
        // The tab strip takes its titles from the adapter's getPageTitle, that is, from the Key
        // entries.
        slidingTabLayout.setViewPager(mPager);

        // AdMob fullscreen (interstitial) ad, shown as soon as it is loaded


        final InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.first_Admob_Intrestial));

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitial.loadAd(adRequest);

        // The listener is attached after loadAd, but the load completes asynchronously and its
        // callbacks come later on the main thread, so onAdLoaded cannot be missed.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Called when an ad request failed.
            }

            @Override
            public void onAdLoaded() {
                // isLoaded is checked again before showing the ad; if it is false, the else branch
                // only logs.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Log.d("errorrrrrrrrr", "Interstitial ad was not ready to be shown.");

                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.first_menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        // The toolbar's home button closes this screen. Every other item goes to the superclass,
        // and its return value is passed back.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    private static class NavigationAdapter extends FragmentStatePagerAdapter {
        /**
         * These field initializers run when the adapter is constructed in onCreate, so a null
         * library in first_DataHolder fails here with a NullPointerException.
         */
        List<magazineData> magazineData = first_DataHolder.getLibrary().getData().getMagazineData();
        List<mangaData> mangaData = first_DataHolder.getLibrary().getData().getMangaData();

        public NavigationAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built for each requested position. FragmentStatePagerAdapter may
            // destroy pages and request them again later, so no fragment instance should be
            // assumed to persist.
            return new first_Library_Fragment(position);
        }

        @Override
        public int getCount() {
            // Both the tab count and the titles come from Key, so adding a title adds a tab, and
            // every position passed to getPageTitle is within Key's bounds.
            return Key.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return Key[position];
        }
    }

}
