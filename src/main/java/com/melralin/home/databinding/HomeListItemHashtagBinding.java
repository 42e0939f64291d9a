/*
 * Gives typed access to the single text view of the home_list_item_hashtag layout and holds the
 * ViewBinderModel that a subclass binds into it. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with that layout. The variants without a component
 * pass DataBindingUtil's default component. Callers hand over the model through
 * setViewBinderModel, which the subclass implements to schedule a rebind.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.home.R;
import com.melralin.home.viewbinder.hashtag.HomeHashTagListItemViewBinder;

public abstract class HomeListItemHashtagBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView homeHashtag;

  @Bindable
  protected HomeHashTagListItemViewBinder.ViewBinderModel mViewBinderModel;

  protected HomeListItemHashtagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonTextView homeHashtag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeHashtag = homeHashtag;
  }

  public abstract void setViewBinderModel(@Nullable HomeHashTagListItemViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public HomeHashTagListItemViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeListItemHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Using the default component means any component set through DataBindingUtil also applies to
    // this path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeListItemHashtagBinding>inflateInternal(inflater, R.layout.home_list_item_hashtag, root, attachToRoot, component);
  }

  @NonNull
  public static HomeListItemHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no parent layout params and
    // the caller must add it to a view tree itself.
    return ViewDataBinding.<HomeListItemHashtagBinding>inflateInternal(inflater, R.layout.home_list_item_hashtag, null, false, component);
  }

  public static HomeListItemHashtagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeListItemHashtagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from home_list_item_hashtag, since bind resolves the
    // binding class from that layout id.
    return (HomeListItemHashtagBinding)bind(component, view, R.layout.home_list_item_hashtag);
  }
}
