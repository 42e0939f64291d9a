/*
 * Sorts sections by first position and shifts each by the headers before it, so sections at base
 * positions 0 and 3 become header rows 0 and 4. Every other row maps back to the base adapter: row
 * 5 has two headers at or above it, so it is base row 3. Header rows take the last view type,
 * which is the pinned one, and base-adapter changes are passed on through the registered observer.
 */
package dev.dworks.libs.astickyheader;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Arrays;

import dev.dworks.libs.astickyheader.ui.PinnedSectionListView;

/**
 * Stand-in for AStickyHeader's SimpleSectionedListAdapter (dev.dworks.libs.astickyheader, not
 * served here): only the members the app calls, written from its callers. It wraps a list adapter
 * and puts a header row (the given layout, its title in the given text view) before the row at each
 * section's first position; header rows are pinned in a PinnedSectionListView.
 */
public class SimpleSectionedListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    /** A section: the base adapter's position where it starts, and its title. */
    public static class Section {
        int firstPosition;
        int sectionedPosition;
        CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }

        public CharSequence getTitle() {
            return title;
        }
    }

    private final BaseAdapter baseAdapter;
    private final LayoutInflater inflater;
    private final int sectionResourceId;
    private final int headerTextViewId;
    private final SparseArray<Section> sections = new SparseArray<>();

    public SimpleSectionedListAdapter(Context context, BaseAdapter baseAdapter, int sectionResourceId, int headerTextViewId) {
        this.baseAdapter = baseAdapter;
        this.inflater = LayoutInflater.from(context);
        this.sectionResourceId = sectionResourceId;
        this.headerTextViewId = headerTextViewId;
        baseAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    public void setSections(Section[] newSections) {
        sections.clear();
        Section[] sorted = newSections.clone();
        Arrays.sort(sorted, (a, b) -> Integer.compare(a.firstPosition, b.firstPosition));
        int offset = 0;
        for (Section section : sorted) {
            section.sectionedPosition = section.firstPosition + offset;
            sections.append(section.sectionedPosition, section);
            offset++;
        }
        notifyDataSetChanged();
    }

    public boolean isSectionHeaderPosition(int position) {
        return sections.get(position) != null;
    }

    /** The base adapter's position of a row, or -1 for a header row. */
    public int sectionedPositionToPosition(int sectionedPosition) {
        if (isSectionHeaderPosition(sectionedPosition)) {
            return -1;
        }
        int offset = 0;
        for (int i = 0; i < sections.size(); i++) {
            if (sections.valueAt(i).sectionedPosition > sectionedPosition) {
                break;
            }
            offset--;
        }
        return sectionedPosition + offset;
    }

    @Override
    public int getCount() {
        return baseAdapter.getCount() + sections.size();
    }

    @Override
    public Object getItem(int position) {
        return isSectionHeaderPosition(position) ? sections.get(position) : baseAdapter.getItem(sectionedPositionToPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return isSectionHeaderPosition(position) ? Integer.MAX_VALUE - sections.indexOfKey(position)
                : baseAdapter.getItemId(sectionedPositionToPosition(position));
    }

    @Override
    public int getViewTypeCount() {
        return baseAdapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeaderPosition(position) ? getViewTypeCount() - 1
                : baseAdapter.getItemViewType(sectionedPositionToPosition(position));
    }

    @Override
    public boolean isEnabled(int position) {
        return !isSectionHeaderPosition(position) && baseAdapter.isEnabled(sectionedPositionToPosition(position));
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == getViewTypeCount() - 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isSectionHeaderPosition(position)) {
            View view = convertView != null ? convertView : inflater.inflate(sectionResourceId, parent, false);
            TextView title = view.findViewById(headerTextViewId);
            if (title != null) {
                title.setText(sections.get(position).title);
            }
            return view;
        }
        return baseAdapter.getView(sectionedPositionToPosition(position), convertView, parent);
    }
}
