package com.pridalio.comico.th.ui.download.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * List of rows grouped under section headers: ComicoListItem rows (type, section) fed through a
 * ComicoListAdapter, which remembers the header row of each section.
 */
public class ComicoListView extends ListView {

    public ComicoListView(Context context) {
        super(context);
    }

    public ComicoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComicoListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** One row: its type, the section it belongs to and its positions among sections and rows. */
    public static class ComicoListItem {
        public final int type;
        public final String section;
        public int sectionPosition;
        public int listPosition;

        public ComicoListItem(int type, String section) {
            this.type = type;
            this.section = section;
        }

        @Override
        public String toString() {
            return section;
        }
    }

    public static class ComicoListAdapter extends ArrayAdapter<ComicoListItem> {
        private ComicoListItem[] sections = new ComicoListItem[0];

        public ComicoListAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1, android.R.id.text1);
        }

        /** Makes room for sectionsNumber section headers. */
        protected void prepareSections(int sectionsNumber) {
            sections = new ComicoListItem[sectionsNumber];
        }

        /** Records the header row of section sectionPosition. */
        protected void onSectionAdded(ComicoListItem section, int sectionPosition) {
            if (sectionPosition >= sections.length) {
                ComicoListItem[] grown = new ComicoListItem[sectionPosition + 1];
                System.arraycopy(sections, 0, grown, 0, sections.length);
                sections = grown;
            }
            sections[sectionPosition] = section;
        }
    }
}
