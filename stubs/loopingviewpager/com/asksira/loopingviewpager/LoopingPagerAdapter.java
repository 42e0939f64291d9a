package com.asksira.loopingviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.List;

/**
 * Stand-in for LoopingViewPager's adapter (com.asksira.loopingviewpager, not served here): only the
 * members the app calls, written from its callers. A subclass inflates and binds one page per list
 * item. When infinite and holding more than one item, it adds a copy of the last item before the first
 * and of the first after the last, so that {@link LoopingViewPager} can loop. Pages that leave the
 * pager are kept and handed back to bindView for reuse.
 */
public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

    protected Context context;
    protected List<T> itemList;
    private final boolean isInfinite;
    private final ArrayDeque<View> recycledViews = new ArrayDeque<>();

    public LoopingPagerAdapter(Context context, List<T> itemList, boolean isInfinite) {
        this.context = context;
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    /** Creates a page's view; bindView then fills it. */
    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    /** Fills a page's view, new or reused, with the item at listPosition. */
    protected abstract void bindView(View convertView, int listPosition, int viewType);

    /** The number of items, without the two copies that looping adds. */
    public int getListCount() {
        return itemList == null ? 0 : itemList.size();
    }

    boolean isLooping() {
        return isInfinite && getListCount() > 1;
    }

    /** The list item that a pager position shows: with looping, position 0 shows the last item. */
    int getListPosition(int pagerPosition) {
        int count = getListCount();
        if (!isLooping()) return pagerPosition;
        return ((pagerPosition - 1) % count + count) % count;
    }

    @Override
    public int getCount() {
        return isLooping() ? getListCount() + 2 : getListCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int listPosition = getListPosition(position);
        View view = recycledViews.poll();
        if (view == null) view = inflateView(0, container, listPosition);
        bindView(view, listPosition, 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        recycledViews.add((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
