// Stand-in for the astickyheader library's SimpleSectionedGridAdapter, which no registry here
// serves: it wraps a grid's adapter and puts a header row, made from a layout with the section's
// title, before each section's first item. Items keep their own adapter's ids. A GridView takes a
// row's height from its last cell, so the blank cells that end a row copy the row's first cell.
package dev.dworks.libs.astickyheader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

public class SimpleSectionedGridAdapter extends BaseAdapter {
    private final BaseAdapter mBaseAdapter;
    private final LayoutInflater mInflater;
    private final int mSectionResourceId;
    private final int mHeaderTextViewResId;
    private GridView mGridView;
    // One entry per grid cell: a Section for a header, the Integer position of an item in the
    // wrapped adapter, or a Blank that ends a row.
    private final ArrayList<Object> mCells = new ArrayList<Object>();

    private static class Blank {
        final Object copied;

        Blank(Object copied) {
            this.copied = copied;
        }
    }

    public static class Section {
        final int firstPosition;
        final CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    /**
     * In this stub headerLayoutResId is ignored; the real adapter uses that view inside each
     * section.
     */
    public SimpleSectionedGridAdapter(Context context, BaseAdapter baseAdapter, int sectionResourceId,
                                      int headerLayoutResId, int headerTextViewResId) {
        mBaseAdapter = baseAdapter;
        mInflater = LayoutInflater.from(context);
        mSectionResourceId = sectionResourceId;
        mHeaderTextViewResId = headerTextViewResId;
    }

    public void setGridView(GridView gridView) {
        mGridView = gridView;
    }

    public void setSections(Section... sections) {
        int columns = Math.max(1, mGridView.getNumColumns());
        mCells.clear();
        int next = 0;
        for (int position = 0; position <= mBaseAdapter.getCount(); position++) {
            while (next < sections.length && sections[next].firstPosition == position) {
                fillRow(columns);
                mCells.add(sections[next++]);
                fillRow(columns);
            }
            if (position < mBaseAdapter.getCount()) {
                mCells.add(position);
            }
        }
        notifyDataSetChanged();
    }

    private void fillRow(int columns) {
        while (mCells.size() % columns != 0) {
            mCells.add(new Blank(mCells.get(mCells.size() - mCells.size() % columns)));
        }
    }

    @Override
    public int getCount() {
        return mCells.size();
    }

    @Override
    public Object getItem(int position) {
        Object cell = mCells.get(position);
        return cell instanceof Integer ? mBaseAdapter.getItem((Integer) cell) : cell;
    }

    @Override
    public long getItemId(int position) {
        Object cell = mCells.get(position);
        return cell instanceof Integer ? mBaseAdapter.getItemId((Integer) cell) : -1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return mCells.get(position) instanceof Integer;
    }

    @Override
    public int getViewTypeCount() {
        return mBaseAdapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        Object cell = mCells.get(position);
        if (cell instanceof Integer) {
            return mBaseAdapter.getItemViewType((Integer) cell);
        }
        return cell instanceof Section ? mBaseAdapter.getViewTypeCount() : IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCellView(mCells.get(position), convertView, parent);
    }

    private View getCellView(Object cell, View convertView, ViewGroup parent) {
        if (cell instanceof Integer) {
            return mBaseAdapter.getView((Integer) cell, convertView, parent);
        }
        if (cell instanceof Blank) {
            View blank = getCellView(((Blank) cell).copied, null, parent);
            blank.setVisibility(View.INVISIBLE);
            return blank;
        }
        if (convertView == null) {
            convertView = mInflater.inflate(mSectionResourceId, parent, false);
        }
        ((TextView) convertView.findViewById(mHeaderTextViewResId)).setText(((Section) cell).title);
        return convertView;
    }
}
