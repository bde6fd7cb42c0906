// Stand-in for the astickyheader library's PinnedSectionGridView, which no registry here serves:
// a plain GridView that holds a SimpleSectionedGridAdapter (its headers scroll, not pinned).
package dev.dworks.libs.astickyheader.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PinnedSectionGridView extends GridView {
    public PinnedSectionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
