/*
 * Declares the view-holding base of the web-novel section binding: the four views found in
 * item_all_search_web_novel, the two bindable variables and static methods to inflate or wrap that
 * layout. The setters are abstract, so the concrete subclass records each value and schedules a
 * rebind. inflate builds new views, and bind attaches to a view already inflated from this layout.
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
import com.melralin.search.R;
import com.melralin.search.views.searchresult.SearchSharedViewModel;
import com.melralin.search.views.searchresult.all.AllSearchWebNovelViewBinder;

public abstract class ItemAllSearchWebNovelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearAllView;

  @NonNull
  public final RelativeLayout rltAllSearchTitle;

  @NonNull
  public final RecyclerView rvChildAllSearch;

  @NonNull
  public final SilapakonTextViewBold title;

  /**
   * Takes views the subclass has already located; _localFieldCount tells the base class how many
   * observable fields the subclass watches.
   */
  protected ItemAllSearchWebNovelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearAllView, RelativeLayout rltAllSearchTitle, RecyclerView rvChildAllSearch,
      SilapakonTextViewBold title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearAllView = linearAllView;
    this.rltAllSearchTitle = rltAllSearchTitle;
    this.rvChildAllSearch = rvChildAllSearch;
    this.title = title;
  }

  /**
   * An implementation stores the value in mViewModel; the getter returns that field, so it is null
   * before any setter call.
   */
  public abstract void setViewModel(@Nullable SearchSharedViewModel viewModel);

  @Nullable
  public SearchSharedViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setModelBinder(@Nullable AllSearchWebNovelViewBinder.Model modelBinder);

  @Nullable
  public AllSearchWebNovelViewBinder.Model getModelBinder() {
    return mModelBinder;
  }

  @Bindable
  @Nullable
  protected AllSearchWebNovelViewBinder.Model mModelBinder;

  @Bindable
  @Nullable
  protected SearchSharedViewModel mViewModel;

  @NonNull
  public static ItemAllSearchWebNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchWebNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ItemAllSearchWebNovelBinding>inflateInternal(inflater, R.layout.item_all_search_web_novel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllSearchWebNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchWebNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller must add it.
    return ViewDataBinding.<ItemAllSearchWebNovelBinding>inflateInternal(inflater, R.layout.item_all_search_web_novel, null, false, component);
  }

  @NonNull
  public static ItemAllSearchWebNovelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchWebNovelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_all_search_web_novel.
    return (ItemAllSearchWebNovelBinding)bind(component, view, R.layout.item_all_search_web_novel);
  }
}
