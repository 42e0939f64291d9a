/*
 * Declares the typed handle for one e-novel hit-title item: it exposes the thumbnail view and
 * holds a nullable HitTitleModel that subclasses must accept through setENovelHitTitleModel. A
 * caller gets an instance by inflating the item_e_novel_hit_title layout or by wrapping a view
 * already inflated from it. It then sets a model so the views fill on the next rebind.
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
import com.melralin.comic_novel.novel.viewbinder.ENovelHitTitleViewBinder;

public abstract class ItemENovelHitTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgThumbnail;

  /**
   * Null until a model is set; subclasses read it on every rebind.
   */
  @Bindable
  protected ENovelHitTitleViewBinder.HitTitleModel mENovelHitTitleModel;

  protected ItemENovelHitTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumbnail = imgThumbnail;
  }

  public abstract void setENovelHitTitleModel(@Nullable ENovelHitTitleViewBinder.HitTitleModel eNovelHitTitleModel);

  @Nullable
  public ENovelHitTitleViewBinder.HitTitleModel getENovelHitTitleModel() {
    return mENovelHitTitleModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends layout params and the
   * view stays unattached.
   */
  @NonNull
  public static ItemENovelHitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemENovelHitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemENovelHitTitleBinding>inflateInternal(inflater, R.layout.item_e_novel_hit_title, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is created detached and without parent layout params.
   */
  @NonNull
  public static ItemENovelHitTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemENovelHitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemENovelHitTitleBinding>inflateInternal(inflater, R.layout.item_e_novel_hit_title, null, false, component);
  }

  /**
   * Wraps an already inflated view rather than creating one, using the default component.
   */
  @NonNull
  public static ItemENovelHitTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemENovelHitTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemENovelHitTitleBinding)bind(component, view, R.layout.item_e_novel_hit_title);
  }
}
