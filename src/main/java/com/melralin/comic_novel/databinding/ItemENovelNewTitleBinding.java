/*
 * Ties the item_e_novel_new_title layout to a NewTitleModel. Every static inflate and bind method
 * ends in a ViewDataBinding call keyed by R.layout.item_e_novel_new_title. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). The returned object exposes the
 * thumbnail view and holds the model, which a subclass stores and turns into view updates through
 * setENovelNewTitleModel.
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
import com.melralin.comic_novel.novel.viewbinder.ENovelNewTitleViewBinder;

public abstract class ItemENovelNewTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgThumbnail;

  @Bindable
  protected ENovelNewTitleViewBinder.NewTitleModel mENovelNewTitleModel;

  protected ItemENovelNewTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumbnail = imgThumbnail;
  }

  /**
   * The subclass must store the model in mENovelNewTitleModel and schedule a rebind so the views
   * pick up its values.
   */
  public abstract void setENovelNewTitleModel(
      @Nullable ENovelNewTitleViewBinder.NewTitleModel eNovelNewTitleModel);

  @Nullable
  public ENovelNewTitleViewBinder.NewTitleModel getENovelNewTitleModel() {
    return mENovelNewTitleModel;
  }

  @NonNull
  public static ItemENovelNewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemENovelNewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemENovelNewTitleBinding>inflateInternal(inflater, R.layout.item_e_novel_new_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemENovelNewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemENovelNewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated view comes back detached and the
    // caller must add it to a parent itself.
    return ViewDataBinding.<ItemENovelNewTitleBinding>inflateInternal(inflater, R.layout.item_e_novel_new_title, null, false, component);
  }

  public static ItemENovelNewTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemENovelNewTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists instead of inflating a new one; the cast assumes the view
    // was inflated from item_e_novel_new_title.
    return (ItemENovelNewTitleBinding)bind(component, view, R.layout.item_e_novel_new_title);
  }
}
