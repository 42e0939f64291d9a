/*
 * Holds typed references to the eight ID-bearing views of the history list-item layout: the
 * read-date and title texts, the thumbnail, and the favorite area, button and backgrounds. It also
 * holds the ViewBinderModel bound into them. The constructor only stores the references a subclass
 * passes in, and setViewBinderModel is left for that subclass to implement. The inflate and bind
 * factories use ViewDataBinding with home_list_item_history, defaulting to DataBindingUtil's
 * default component.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.home.R;
import com.melralin.home.viewbinder.history.HomeHistoryListItemViewBinder;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomeListItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView dateReadTv;

  @NonNull
  public final View favoriteArea;

  @NonNull
  public final CircleImageView favoriteBackground;

  @NonNull
  public final CircleImageView favoriteBackground1;

  @NonNull
  public final View favoriteBackgroundAdd;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final SilapakonTextViewBold titleNameTv;

  @NonNull
  public final CircleImageView titleThumbnail;

  @Bindable
  protected HomeHistoryListItemViewBinder.ViewBinderModel mViewBinderModel;

  protected HomeListItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonTextView dateReadTv, View favoriteArea, CircleImageView favoriteBackground,
      CircleImageView favoriteBackground1, View favoriteBackgroundAdd, ImageView favoriteButton,
      SilapakonTextViewBold titleNameTv, CircleImageView titleThumbnail) {
    // _localFieldCount is passed through to ViewDataBinding, which sizes its tracking of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateReadTv = dateReadTv;
    this.favoriteArea = favoriteArea;
    this.favoriteBackground = favoriteBackground;
    this.favoriteBackground1 = favoriteBackground1;
    this.favoriteBackgroundAdd = favoriteBackgroundAdd;
    this.favoriteButton = favoriteButton;
    this.titleNameTv = titleNameTv;
    this.titleThumbnail = titleThumbnail;
  }

  public abstract void setViewBinderModel(@Nullable HomeHistoryListItemViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public HomeHistoryListItemViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Using the default component means any component set through DataBindingUtil applies here
    // too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater, so a non-null root with attachToRoot
    // false still supplies layout params without attaching.
    return ViewDataBinding.<HomeListItemHistoryBinding>inflateInternal(inflater, R.layout.home_list_item_history, root, attachToRoot, component);
  }

  @NonNull
  public static HomeListItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a view tree.
    return ViewDataBinding.<HomeListItemHistoryBinding>inflateInternal(inflater, R.layout.home_list_item_history, null, false, component);
  }

  public static HomeListItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeListItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from home_list_item_history, since bind picks the
    // binding class by that layout id.
    return (HomeListItemHistoryBinding)bind(component, view, R.layout.home_list_item_history);
  }
}
