/*
 * Gives typed access to the item_recommend_rectangle layout, with its one image and two text
 * views, and to the RectangleTitle it shows. Every inflate overload and bind resolves
 * R.layout.item_recommend_rectangle. The caller then passes a RectangleTitle to
 * setRecommendSearch, and the concrete subclass fills the image and both texts from it.
 */
package com.melralin.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.search.R;
import com.melralin.search.models.RectangleTitle;

public abstract class ItemRecommendRectangleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgRecommendTitle;

  @NonNull
  public final SilapakonTextView txtRecommendInfo;

  @NonNull
  public final SilapakonTextView txtRecommendTitle;

  /**
   * Last RectangleTitle given to setRecommendSearch. It is null until set and is read by the
   * subclass when it rebinds.
   */
  @Bindable
  protected RectangleTitle mRecommendSearch;

  protected ItemRecommendRectangleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgRecommendTitle, SilapakonTextView txtRecommendInfo,
      SilapakonTextView txtRecommendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRecommendTitle = imgRecommendTitle;
    this.txtRecommendInfo = txtRecommendInfo;
    this.txtRecommendTitle = txtRecommendTitle;
  }

  /**
   * Implementations store the value and schedule a rebind; the image and texts change later, not
   * during this call.
   */
  public abstract void setRecommendSearch(@Nullable RectangleTitle recommendSearch);

  @Nullable
  public RectangleTitle getRecommendSearch() {
    return mRecommendSearch;
  }

  /**
   * Inflates under the given parent with the default component; attachToRoot decides whether the
   * root is added to that parent.
   */
  @NonNull
  public static ItemRecommendRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendRectangleBinding>inflateInternal(inflater, R.layout.item_recommend_rectangle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving it to the caller to add the root to a
   * container.
   */
  @NonNull
  public static ItemRecommendRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendRectangleBinding>inflateInternal(inflater, R.layout.item_recommend_rectangle, null, false, component);
  }

  /**
   * Binds an existing view, which must be the root of item_recommend_rectangle, using the default
   * component.
   */
  public static ItemRecommendRectangleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendRectangleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendRectangleBinding)bind(component, view, R.layout.item_recommend_rectangle);
  }
}
