/*
 * Declares the binding type for the e-comic block of the all-search results. It exposes the
 * layout's four views as public fields and holds two bindable variables, a SearchSharedViewModel
 * and an AllSearchEComicViewBinder.Model, whose setters a subclass must implement. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * item_all_search_e_comic layout. The shorter overloads fill in DataBindingUtil's default
 * component.
 */
package com.melralin.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.search.views.searchresult.SearchSharedViewModel;
import com.melralin.search.views.searchresult.all.AllSearchEComicViewBinder;

public abstract class ItemAllSearchEComicBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearAllView;
    @NonNull
    public final RelativeLayout rltAllSearchTitle;
    @NonNull
    public final RecyclerView rvChildAllSearch;
    @NonNull
    public final SilapakonTextViewBold title;
    @Bindable
    protected SearchSharedViewModel mViewModel;
    @Bindable
    protected AllSearchEComicViewBinder.Model mModelBinder;
    /**
     * The view arguments are stored as given; the subclass passes them from its mapped view array.
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected ItemAllSearchEComicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearAllView, RelativeLayout rltAllSearchTitle, RecyclerView rvChildAllSearch,
        SilapakonTextViewBold title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearAllView = linearAllView;
        this.rltAllSearchTitle = rltAllSearchTitle;
        this.rvChildAllSearch = rvChildAllSearch;
        this.title = title;
    }
    public abstract void setViewModel(@Nullable SearchSharedViewModel viewModel);
    @Nullable
    public SearchSharedViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setModelBinder(@Nullable AllSearchEComicViewBinder.Model modelBinder);
    /**
     * Returns the last value passed to setModelBinder, or null until one is set.
     */
    @Nullable
    public AllSearchEComicViewBinder.Model getModelBinder() {
        return mModelBinder;
    }
    @NonNull
    public static ItemAllSearchEComicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAllSearchEComicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAllSearchEComicBinding>inflateInternal(inflater, com.melralin.search.R.layout.item_all_search_e_comic, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAllSearchEComicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the layout params of a parent are not
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAllSearchEComicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemAllSearchEComicBinding>inflateInternal(inflater, com.melralin.search.R.layout.item_all_search_e_comic, null, false, component);
    }
    public static ItemAllSearchEComicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAllSearchEComicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_all_search_e_comic.
        return (ItemAllSearchEComicBinding)bind(component, view, com.melralin.search.R.layout.item_all_search_e_comic);
    }
}
