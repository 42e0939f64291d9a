/*
 * Serves a ViewPager from a fixed list of prebuilt ListViews, one page per list. The stored view
 * is attached when its page is created and detached when the page is destroyed. Page titles append
 * the list's current item count, while custom tab views show the title alone.
 */
package com.pridalio.comico.th.ui.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

import java.util.List;

public class ListViewPagerAdapter extends PagerAdapter {

    //---------------------
    // Member Variables
    //---------------------
    private Context context;
    private List<ListView> list;
    private List<String> titles;


    //---------------------
    // Constructor
    //---------------------
    public ListViewPagerAdapter(Context context, List<ListView> list, List<String> titles) {
        this.titles = titles;
        this.list = list;
        this.context = context;
    }
    //---------------------
    // Override Methods
    //---------------------

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its ListView, so an identity comparison matches a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ListView listView = list.get(position);
        container.addView(listView);
        return listView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        // Example: the title "New" on a page whose list holds 5 items gives "New (5)"; an index
        // past both lists gives " (0)".
        if (position >= 0 && position < titles.size()) {
            title = titles.get(position);
        } else {
            title = "";
        }
        int numOfItem;
        if (position >= 0 && position < list.size()) {
            // The count is read from the ListView at call time, so the shown number changes only
            // when the pager asks for titles again.
            numOfItem = list.get(position).getCount();
        } else {
            numOfItem = 0;
        }
        title = title + " (" + numOfItem + ")";
        return (title);
    }
    //------------------------------
    // Getter and Setter Methods
    //------------------------------

    public View getTabView(int position) {
        // Unlike getPageTitle, this has no range check and no count.
        View retView = LayoutInflater.from(context).inflate(R.layout.custom_tab_webtoon, null);
        SilapakonTextView customText = (SilapakonTextView) retView.findViewById(R.id.custom_text);
        customText.setText(titles.get(position));
        return retView;
    }

}
