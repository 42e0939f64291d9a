/*
 * Abstract binding for the item_all_search_child_rectangle layout; it holds one RectangleTitle. It
 * exposes the thumbnail image view and the author and name text views as public final fields. The
 * inflate and bind factories all route to ViewDataBinding with that layout, and the non-deprecated
 * ones supply DataBindingUtil.getDefaultComponent(). Setting the title is left to the subclass,
 * which pushes the title's name, author and thumbnail URL into the three views.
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

public abstract class ItemAllSearchChildRectangleBinding extends ViewDataBinding {
  /**
   * All three views are received from the subclass's mapped bindings array, and the constructor
   * assigns them once.
   */
  @NonNull
  public final AppCompatImageView imgAllSearchChildRectThumbnail;

  @NonNull
  public final SilapakonTextView txtAllSearchChildRectAuthor;

  @NonNull
  public final SilapakonTextView txtAllSearchChildRectName;

  /**
   * Read by the subclass's binding pass. Change it only through setChildRectangle, so that a
   * rebind is scheduled.
   */
  @Bindable
  protected RectangleTitle mChildRectangle;

  /**
   * The order of the view parameters is fixed: image, author, name. The subclass passes its
   * bindings entries in that order.
   */
  protected ItemAllSearchChildRectangleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgAllSearchChildRectThumbnail,
      SilapakonTextView txtAllSearchChildRectAuthor, SilapakonTextView txtAllSearchChildRectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAllSearchChildRectThumbnail = imgAllSearchChildRectThumbnail;
    this.txtAllSearchChildRectAuthor = txtAllSearchChildRectAuthor;
    this.txtAllSearchChildRectName = txtAllSearchChildRectName;
  }

  /**
   * Implementations store the title, mark it dirty and request a rebind.
   */
  public abstract void setChildRectangle(@Nullable RectangleTitle ChildRectangle);

  @Nullable
  public RectangleTitle getChildRectangle() {
    return mChildRectangle;
  }

  @NonNull
  public static ItemAllSearchChildRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchChildRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged. With false, the caller adds the returned root to
    // root itself.
    return ViewDataBinding.<ItemAllSearchChildRectangleBinding>inflateInternal(inflater, R.layout.item_all_search_child_rectangle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllSearchChildRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchChildRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached.
    return ViewDataBinding.<ItemAllSearchChildRectangleBinding>inflateInternal(inflater, R.layout.item_all_search_child_rectangle, null, false, component);
  }

  public static ItemAllSearchChildRectangleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllSearchChildRectangleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of an item_all_search_child_rectangle layout.
    return (ItemAllSearchChildRectangleBinding)bind(component, view, R.layout.item_all_search_child_rectangle);
  }
}
