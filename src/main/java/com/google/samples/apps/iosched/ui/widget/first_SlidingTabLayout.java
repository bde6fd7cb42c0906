/*
 * Shows one tab per ViewPager page in a horizontal scroll view and draws a bar under the selected
 * tab. setViewPager builds the tabs into the inner TabStrip and registers a page listener. That
 * listener passes the page position and scroll fraction to TabStrip, which keeps them and redraws
 * the bar from them. setCustomTabView, and setDistributeEvenly if wanted, must be called before
 * setViewPager, because the tabs are built there and nowhere else.
 */
package com.google.samples.apps.iosched.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tab strip for a ViewPager: one tab per page, made from a custom layout, and a bar under the
 * selected tab that follows the paging.
 */
public class first_SlidingTabLayout extends HorizontalScrollView {
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private boolean mDistributeEvenly;
    private final TabStrip mTabStrip;

    public first_SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the view's width when the tabs together are narrower, so weighted
        // tabs have that width to share.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    /**
     * At least one colour is needed. onDraw picks the colour as position modulo the array's
     * length, so colours repeat, and an empty array would divide by zero.
     */
    public void setSelectedIndicatorColors(int... colors) {
        mTabStrip.mColors = colors;
        mTabStrip.invalidate();
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    public void setViewPager(final ViewPager viewPager) {
        // Old tabs are removed first, so a second call rebuilds the tabs from the new adapter.
        mTabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Inflating against mTabStrip without attaching gives the tab LinearLayout params,
            // which the cast below relies on.
            View tab = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
            ((TextView) tab.findViewById(mTabViewTextViewId)).setText(adapter.getPageTitle(i));
            if (mDistributeEvenly) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
                // Width 0 with weight 1 splits the strip's width equally: four tabs on a 400 px
                // strip get 100 px each.
                lp.width = 0;
                lp.weight = 1;
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            mTabStrip.addView(tab);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset runs from 0 to 1 as the next page slides in, so the bar glides
                // between the two tabs.
                mTabStrip.onViewPagerPageChanged(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mTabStrip.onViewPagerPageChanged(position, 0f);
            }
        });
        // Places the bar on the current page before any scroll event arrives.
        mTabStrip.onViewPagerPageChanged(viewPager.getCurrentItem(), 0f);
    }

    private static class TabStrip extends LinearLayout {
        private int[] mColors = {0xFFFFFFFF};
        private int mSelectedPosition;
        private float mSelectionOffset;
        private final Paint mPaint = new Paint();
        private final int mThickness;

        TabStrip(Context context) {
            super(context);
            // Without this, a LinearLayout skips onDraw and the bar never shows.
            setWillNotDraw(false);
            mThickness = (int) (3 * context.getResources().getDisplayMetrics().density);
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Nothing is drawn until a tab exists for the position, as before setViewPager has
            // run.
            if (mSelectedPosition >= getChildCount()) {
                return;
            }
            View selected = getChildAt(mSelectedPosition);
            float left = selected.getLeft();
            float right = selected.getRight();
            // Both edges move toward the next tab. With the selected tab at 0–100, the next at
            // 100–250 and offset 0.4, the bar spans 40 to 160. The last tab has no next tab, so
            // its bar stays put.
            if (mSelectionOffset > 0f && mSelectedPosition < getChildCount() - 1) {
                View next = getChildAt(mSelectedPosition + 1);
                left += mSelectionOffset * (next.getLeft() - left);
                right += mSelectionOffset * (next.getRight() - right);
            }
            // The colour follows the selected position only and does not blend toward the next
            // tab's colour.
            mPaint.setColor(mColors[mSelectedPosition % mColors.length]);
            canvas.drawRect(left, getHeight() - mThickness, right, getHeight(), mPaint);
        }
    }
}
