/*
 * Gives typed access to the tab strip and view pager of the bookshelf history layout, and offers
 * static factories that inflate that layout or attach to a view already inflated from it. There is
 * no bindable variable. Each overload without a component argument forwards to the one that takes
 * one, supplying DataBindingUtil's default component.
 */
package com.melralin.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melralin.bookshelf.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentBookshelfHistoryBinding extends ViewDataBinding {

    @NonNull public final TabLayout tabPagerHistoryBookshelf;

    @NonNull public final ViewPager viewPagerHistoryBookshelf;

    /**
     * The subclass locates both views in the layout and passes them here, along with the count of
     * observable fields it tracks.
     */
    protected FragmentBookshelfHistoryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TabLayout tabPagerHistoryBookshelf,
        ViewPager viewPagerHistoryBookshelf) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabPagerHistoryBookshelf = tabPagerHistoryBookshelf;
        this.viewPagerHistoryBookshelf = viewPagerHistoryBookshelf;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root or only takes its layout
     * parameters.
     */
    @NonNull
    public static FragmentBookshelfHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBookshelfHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // Every inflate path ends here with the history layout resource.
        return ViewDataBinding.<FragmentBookshelfHistoryBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_history, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBookshelfHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookshelfHistoryBinding inflate(LayoutInflater inflater,
        Object component) {
        // With no parent, the view is not attached and gets no parent layout parameters.
        return ViewDataBinding.<FragmentBookshelfHistoryBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_history, null, false, component);
    }

    /**
     * The view must be the root of the history layout.
     */
    public static FragmentBookshelfHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookshelfHistoryBinding bind(View view, Object component) {
        return (FragmentBookshelfHistoryBinding)bind(component, view, R.layout.fragment_bookshelf_history);
    }
}
