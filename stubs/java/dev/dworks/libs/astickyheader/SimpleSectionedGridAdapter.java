// Stand-in for the astickyheader library's SimpleSectionedGridAdapter, which no registry here
// serves: it wraps a grid's adapter and puts a header row, made from a layout with the section's
// title, before each section's first item. Items keep their own adapter's ids.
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
    // One entry per grid cell: a Section for a header, null for a blank cell that fills a header's
    // row, or the Integer position of an item in the wrapped adapter.
    private final ArrayList<Object> mCells = new ArrayList<Object>();

    public static class Section {
        final int firstPosition;
        final CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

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
            mCells.add(null);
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
        return mBaseAdapter.getViewTypeCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        Object cell = mCells.get(position);
        if (cell instanceof Integer) {
            return mBaseAdapter.getItemViewType((Integer) cell);
        }
        return mBaseAdapter.getViewTypeCount() + (cell == null ? 1 : 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object cell = mCells.get(position);
        if (cell instanceof Integer) {
            return mBaseAdapter.getView((Integer) cell, convertView, parent);
        }
        if (cell == null) {
            return convertView != null ? convertView : new View(parent.getContext());
        }
        if (convertView == null) {
            convertView = mInflater.inflate(mSectionResourceId, parent, false);
        }
        ((TextView) convertView.findViewById(mHeaderTextViewResId)).setText(((Section) cell).title);
        return convertView;
    }
}
