/*
 * Shows the adapter's cards as stacked children and moves only the top one with the finger. Every
 * touch is taken from the children and goes first to a GestureDetector, which handles taps and
 * flings, then to a manual drag that translates the top card. A dismissal removes the top child,
 * promotes the next one and reports like or dislike to the dismissed card's model. The child count
 * tells which adapter position is on top.
 */
package com.zallara.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The card deck: the adapter's position 0 lies on top. The top card follows a drag; released past
 * a third of the deck's width, or flung, it is dismissed, to the right as a like and to the left as
 * a dislike. A tap goes to the top card's own click listener.
 */
public class first_CardContainer extends FrameLayout {
    private first_CardStackAdapter mAdapter;
    private View mTopCard;
    private float mDownX, mDownY;
    private final GestureDetector mGestureDetector;

    public first_CardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children never receive touches, so a tap reaches the card only through this
                // call.
                return mTopCard.performClick();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A mostly vertical fling is not a dismissal; the release threshold below decides
                // instead.
                if (Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                dismissTopCard(velocityX > 0);
                return true;
            }
        });
    }

    public void setAdapter(first_CardStackAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        // The last child is drawn on top, so the cards are added from the last position to 0.
        for (int i = adapter.getCount() - 1; i >= 0; i--) {
            addView(adapter.getView(i, null, this));
        }
        mTopCard = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a card remains, every touch goes to onTouchEvent; with an empty deck the children
        // get them.
        return mTopCard != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTopCard == null) {
            return false;
        }
        // A consumed tap or fling ends handling here, so the switch never sees that event's
        // ACTION_UP.
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mTopCard.setTranslationX(event.getX() - mDownX);
                mTopCard.setTranslationY(event.getY() - mDownY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = event.getX() - mDownX;
                // On a 900 px deck, a release 301 px or more from the start dismisses the card,
                // while 300 px snaps it back. A cancel counts the same as a release.
                if (Math.abs(dx) > getWidth() / 3) {
                    dismissTopCard(dx > 0);
                } else {
                    mTopCard.setTranslationX(0);
                    mTopCard.setTranslationY(0);
                }
                break;
        }
        return true;
    }

    private void dismissTopCard(boolean like) {
        // With 5 cards and 5 children, the top is position 0. After two dismissals, 3 children
        // remain and the top is position 2.
        first_CardModel model = mAdapter.getItem(mAdapter.getCount() - getChildCount());
        removeView(mTopCard);
        // The next card is promoted before the listener runs, so the listener already sees the new
        // top.
        mTopCard = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        first_CardModel.OnCardDismissedListener listener = model.getOnCardDismissedListener();
        if (listener != null) {
            if (like) {
                listener.onLike();
            } else {
                listener.onDislike();
            }
        }
    }
}
