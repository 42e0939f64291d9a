/*
 * Declares the typed view handles and the model slot for the event title row, leaving the
 * model-to-view work to a subclass that implements setViewBinderModel. Every inflate and bind
 * overload resolves to ViewDataBinding with the rectangle_event_title_item layout ID. They use the
 * default binding component unless one is passed to the deprecated variants. The view must come
 * from that layout, since bind casts the returned binding to this type.
 */
package com.melralin.home.databinding;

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
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.home.R;
import com.melralin.home.views.event.rectangle.RectangleEventTitleItemViewBinder;

public abstract class RectangleEventTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView author;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  @NonNull
  public final SilapakonTextViewBold title;

  /**
   * Holds the model last passed to setViewBinderModel; it is null until then, and
   * getViewBinderModel returns this stored reference.
   */
  @Bindable
  protected RectangleEventTitleItemViewBinder.RectangleEventItemModel mViewBinderModel;

  protected RectangleEventTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonTextView author, AppCompatImageView imgThumbnail, SilapakonTextViewBold title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.imgThumbnail = imgThumbnail;
    this.title = title;
  }

  /**
   * The implementing class stores the value, marks the model bit dirty and requests a rebind. Null
   * is accepted and leaves the bound text and thumbnail values null.
   */
  public abstract void setViewBinderModel(@Nullable RectangleEventTitleItemViewBinder.RectangleEventItemModel viewBinderModel);

  @Nullable
  public RectangleEventTitleItemViewBinder.RectangleEventItemModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static RectangleEventTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached view, the same as the one-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RectangleEventTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RectangleEventTitleItemBinding>inflateInternal(inflater, R.layout.rectangle_event_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static RectangleEventTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RectangleEventTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RectangleEventTitleItemBinding>inflateInternal(inflater, R.layout.rectangle_event_title_item, null, false, component);
  }

  @NonNull
  public static RectangleEventTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RectangleEventTitleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from rectangle_event_title_item.
    return (RectangleEventTitleItemBinding)bind(component, view, R.layout.rectangle_event_title_item);
  }
}
