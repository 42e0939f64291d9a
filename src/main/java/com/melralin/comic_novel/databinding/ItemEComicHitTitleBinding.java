/*
 * Wraps the item_e_comic_hit_title layout. It keeps the thumbnail view and the bindable
 * HitTitleModel, and a subclass supplies setHitTitleModel and writes the model into the views.
 * Each inflate or bind overload that takes no component fetches
 * DataBindingUtil.getDefaultComponent(). It then forwards to its deprecated twin, which hands the
 * layout id to ViewDataBinding.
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
import com.melralin.comic_novel.comic.viewbinder.EComicHitTitleViewBinder;

/**
 * Binding for item_e_comic_hit_title. Only the thumbnail is exposed; the other views stay private
 * to the implementation.
 */
public abstract class ItemEComicHitTitleBinding extends ViewDataBinding {
  /**
   * Assigned once from the subclass constructor and never reassigned, so callers can reach the
   * thumbnail view directly through the binding.
   */
  @NonNull
  public final AppCompatImageView imgThumbnail;

  /**
   * Holds the last model given to setHitTitleModel. It stays null until one is set, and
   * getHitTitleModel returns it unchanged.
   */
  @Bindable
  protected EComicHitTitleViewBinder.HitTitleModel mHitTitleModel;

  protected ItemEComicHitTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumbnail = imgThumbnail;
  }

  public abstract void setHitTitleModel(@Nullable EComicHitTitleViewBinder.HitTitleModel hitTitleModel);

  @Nullable
  public EComicHitTitleViewBinder.HitTitleModel getHitTitleModel() {
    return mHitTitleModel;
  }

  @NonNull
  public static ItemEComicHitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEComicHitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEComicHitTitleBinding>inflateInternal(inflater, R.layout.item_e_comic_hit_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEComicHitTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view comes back unattached and the layout params on its root are
    // not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEComicHitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEComicHitTitleBinding>inflateInternal(inflater, R.layout.item_e_comic_hit_title, null, false, component);
  }

  @NonNull
  public static ItemEComicHitTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEComicHitTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was already inflated. The cast assumes the view is the root of an
    // item_e_comic_hit_title layout.
    return (ItemEComicHitTitleBinding)bind(component, view, R.layout.item_e_comic_hit_title);
  }
}
