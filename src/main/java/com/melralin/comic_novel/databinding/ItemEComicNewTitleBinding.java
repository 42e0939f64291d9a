/*
 * Declares the typed handle for one new-title list item: it exposes the thumbnail view and holds a
 * nullable NewTitleModel, whose setter subclasses must supply. A caller gets an instance by
 * inflating the item_e_comic_new_title layout or by wrapping a view already inflated from it. It
 * then passes a model to setNewTitleModel so the views are filled on the next rebind.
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
import com.melralin.comic_novel.comic.viewbinder.EComicNewTitleViewBinder;

public abstract class ItemEComicNewTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgThumbnail;

  /**
   * Null until a model is set; subclasses read this field on every rebind and the getter below
   * returns it as stored.
   */
  @Bindable
  protected EComicNewTitleViewBinder.NewTitleModel mNewTitleModel;

  protected ItemEComicNewTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumbnail = imgThumbnail;
  }

  public abstract void setNewTitleModel(@Nullable EComicNewTitleViewBinder.NewTitleModel newTitleModel);

  @Nullable
  public EComicNewTitleViewBinder.NewTitleModel getNewTitleModel() {
    return mNewTitleModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false the new view is not added to root,
   * which only supplies layout params.
   */
  @NonNull
  public static ItemEComicNewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEComicNewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEComicNewTitleBinding>inflateInternal(inflater, R.layout.item_e_comic_new_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the item starts detached and without parent layout params.
   */
  @NonNull
  public static ItemEComicNewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEComicNewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEComicNewTitleBinding>inflateInternal(inflater, R.layout.item_e_comic_new_title, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating one, again with the default
   * component.
   */
  @NonNull
  public static ItemEComicNewTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEComicNewTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEComicNewTitleBinding)bind(component, view, R.layout.item_e_comic_new_title);
  }
}
