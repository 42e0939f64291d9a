/*
 * Declares the view handles and model slot for the square event card. Its subclass binds a
 * SquareEventItemViewBinderModel into the author, description, title and thumbnail views and the
 * btOK text view. Every inflate and bind overload goes through ViewDataBinding with the
 * square_event_item layout ID. They use the default component unless the deprecated variants
 * receive one explicitly.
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
import com.melralin.home.views.event.square.SquareEventTitleItemViewBinder;

public abstract class SquareEventItemBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView author;

  /**
   * Although typed as a SilapakonTextView, this view takes the card's button click, which the
   * implementation routes to the model's onButtonClick.
   */
  @NonNull
  public final SilapakonTextView btOK;

  @NonNull
  public final SilapakonTextView description;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  @NonNull
  public final SilapakonTextViewBold title;

  /**
   * Null until setViewBinderModel is first called; the getter returns this stored reference
   * unchanged.
   */
  @Bindable
  protected SquareEventTitleItemViewBinder.SquareEventItemViewBinderModel mViewBinderModel;

  protected SquareEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonTextView author, SilapakonTextView btOK, SilapakonTextView description,
      AppCompatImageView imgThumbnail, SilapakonTextViewBold title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.btOK = btOK;
    this.description = description;
    this.imgThumbnail = imgThumbnail;
    this.title = title;
  }

  /**
   * The subclass stores the value, flags the model bit and requests a rebind; null is accepted.
   */
  public abstract void setViewBinderModel(@Nullable SquareEventTitleItemViewBinder.SquareEventItemViewBinderModel viewBinderModel);

  @Nullable
  public SquareEventTitleItemViewBinder.SquareEventItemViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static SquareEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SquareEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the root-less one below end in the same inflateInternal call, differing
    // only in the parent and attach flag they pass.
    return ViewDataBinding.<SquareEventItemBinding>inflateInternal(inflater, R.layout.square_event_item, root, attachToRoot, component);
  }

  @NonNull
  public static SquareEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SquareEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SquareEventItemBinding>inflateInternal(inflater, R.layout.square_event_item, null, false, component);
  }

  @NonNull
  public static SquareEventItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SquareEventItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from square_event_item.
    return (SquareEventItemBinding)bind(component, view, R.layout.square_event_item);
  }
}
