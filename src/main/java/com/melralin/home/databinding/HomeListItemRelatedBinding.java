/*
 * Holds typed references to the author text, the title text and the circular thumbnail of the
 * home_list_item_related layout, plus the HomeRelatedListItemViewBinder.ViewBinderModel they
 * present. A caller gets an instance from inflate or bind and then calls setViewBinderModel, which
 * a concrete subclass must implement. The overloads without a component delegate to the ones that
 * take DataBindingUtil's default component.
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
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.home.R;
import com.melralin.home.viewbinder.related.HomeRelatedListItemViewBinder;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomeListItemRelatedBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView authorTv;

  @NonNull
  public final SilapakonTextViewBold titleNameTv;

  @NonNull
  public final CircleImageView titleThumbnail;

  @Bindable
  protected HomeRelatedListItemViewBinder.ViewBinderModel mViewBinderModel;

  /**
   * The subclass calls this with views it has already located. _localFieldCount tells the base how
   * many observable fields the subclass will track.
   */
  protected HomeListItemRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonTextView authorTv, SilapakonTextViewBold titleNameTv, CircleImageView titleThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTv = authorTv;
    this.titleNameTv = titleNameTv;
    this.titleThumbnail = titleThumbnail;
  }

  public abstract void setViewBinderModel(HomeRelatedListItemViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public HomeRelatedListItemViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view is not added to
   * it.
   */
  @NonNull
  public static HomeListItemRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeListItemRelatedBinding>inflateInternal(inflater, R.layout.home_list_item_related, root, attachToRoot, component);
  }

  @NonNull
  public static HomeListItemRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<HomeListItemRelatedBinding>inflateInternal(inflater, R.layout.home_list_item_related, null, false, component);
  }

  /**
   * Binds a view already inflated from home_list_item_related, using the default component.
   */
  public static HomeListItemRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeListItemRelatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast ties the result to this binding type, so the view must come from
    // home_list_item_related.
    return (HomeListItemRelatedBinding)bind(component, view, R.layout.home_list_item_related);
  }
}
