/*
 * Declares the view holder for item_web_comic_completed. It exposes two image views, a regular
 * text view and a bold text view by id, and carries a bindable CompletedModel. A subclass
 * implements setWebComicCompletedModel and fills these views. The static inflate and bind methods
 * without a component use DataBindingUtil.getDefaultComponent and end in inflateInternal or bind
 * with this layout id, casting the result to this type.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.comic.viewbinder.WebComicCompletedViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

public abstract class ItemWebComicCompletedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgLabelM;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  @NonNull
  public final SilapakonTextView txtItemWebComicCompletedDescription;

  @NonNull
  public final SilapakonTextViewBold txtItemWebComicCompletedSubject;

  /**
   * Holds the model last passed to the setter, or null until one is set. getWebComicCompletedModel
   * returns this field directly.
   */
  @Bindable
  protected WebComicCompletedViewBinder.CompletedModel mWebComicCompletedModel;

  /**
   * A subclass passes the four views already resolved from the inflated layout, along with the
   * count of observable fields it tracks.
   */
  protected ItemWebComicCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgLabelM, AppCompatImageView imgThumbnail,
      SilapakonTextView txtItemWebComicCompletedDescription,
      SilapakonTextViewBold txtItemWebComicCompletedSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLabelM = imgLabelM;
    this.imgThumbnail = imgThumbnail;
    this.txtItemWebComicCompletedDescription = txtItemWebComicCompletedDescription;
    this.txtItemWebComicCompletedSubject = txtItemWebComicCompletedSubject;
  }

  /**
   * Implementations are expected to store the model in mWebComicCompletedModel, because the getter
   * reads only that field.
   */
  public abstract void setWebComicCompletedModel(
      @Nullable WebComicCompletedViewBinder.CompletedModel webComicCompletedModel);

  @Nullable
  public WebComicCompletedViewBinder.CompletedModel getWebComicCompletedModel() {
    return mWebComicCompletedModel;
  }

  @NonNull
  public static ItemWebComicCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebComicCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, which must then be non-null.
    return ViewDataBinding.<ItemWebComicCompletedBinding>inflateInternal(inflater, R.layout.item_web_comic_completed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWebComicCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebComicCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates without a parent and without attaching, so the caller must add
    // the root view to a container itself.
    return ViewDataBinding.<ItemWebComicCompletedBinding>inflateInternal(inflater, R.layout.item_web_comic_completed, null, false, component);
  }

  @NonNull
  public static ItemWebComicCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebComicCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_web_comic_completed layout.
    return (ItemWebComicCompletedBinding)bind(component, view, R.layout.item_web_comic_completed);
  }
}
