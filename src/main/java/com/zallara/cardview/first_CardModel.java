/*
 * Holds one card's title and description, plus an optional listener that the deck calls when the
 * card is dismissed; if no listener is set, the dismissal tells nobody.
 */
package com.zallara.cardview;

public class first_CardModel {
    private String title;
    private String description;
    private OnCardDismissedListener mOnCardDismissedListener;

    /**
     * onLike is called for a rightward dismissal and onDislike for a leftward one.
     */
    public interface OnCardDismissedListener {
        void onLike();

        void onDislike();
    }

    public first_CardModel(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setOnCardDismissedListener(OnCardDismissedListener listener) {
        this.mOnCardDismissedListener = listener;
    }

    public OnCardDismissedListener getOnCardDismissedListener() {
        return mOnCardDismissedListener;
    }
}
