/*
 * Declares the view-holding base of the web-comic section binding: the four views found in
 * item_all_search_web_comic, the two bindable variables and the static methods that inflate or
 * wrap that layout. The setters are abstract, so the concrete subclass stores each value and
 * schedules the rebind. inflate creates new views from the layout, while bind attaches to a view
 * that was already inflated from it.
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
import com.melralin.search.views.searchresult.all.AllSearchWebComicViewBinder;

public abstract class ItemAllSearchWebComicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearAllView;

  @NonNull
  public final RelativeLayout rltAllSearchTitle;

  @NonNull
  public final RecyclerView rvChildAllSearch;

  @NonNull
  public final SilapakonTextViewBold title;

  /**
   * Receives views already found by the subclass; _localFieldCount is the number of observable
   * fields that the subclass tracks.
   */
  protected ItemAllSearchWebComicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearAllView, RelativeLayout rltAllSearchTitle, RecyclerView rvChildAllSearch,
      SilapakonTextViewBold title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearAllView = linearAllView;
    this.rltAllSearchTitle = rltAllSearchTitle;
    this.rvChildAllSearch = rvChildAllSearch;
    this.title = title;
  }

  /**
   * Implementations store the value in mViewModel, and the getter only returns that field, so it
   * stays null until a setter runs.
   */
  public abstract void setViewModel(@Nullable SearchSharedViewModel viewModel);

  @Nullable
  public SearchSharedViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setModelBinder(@Nullable AllSearchWebComicViewBinder.Model modelBinder);

  @Nullable
  public AllSearchWebComicViewBinder.Model getModelBinder() {
    return mModelBinder;
  }

  @Bindable
  @Nullable
  protected AllSearchWebComicViewBinder.Model mModelBinder;

  @Bindable
  @Nullable
  protected SearchSharedViewModel mViewModel;

  @NonNull
  public static ItemAllSearchWebComicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchWebComicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemAllSearchWebComicBinding>inflateInternal(inflater, R.layout.item_all_search_web_comic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllSearchWebComicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchWebComicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemAllSearchWebComicBinding>inflateInternal(inflater, R.layout.item_all_search_web_comic, null, false, component);
  }

  @NonNull
  public static ItemAllSearchWebComicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchWebComicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from item_all_search_web_comic.
    return (ItemAllSearchWebComicBinding)bind(component, view, R.layout.item_all_search_web_comic);
  }
}
