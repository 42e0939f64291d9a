/*
 * Declares the typed handle for the dialog_filter_section layout. The close icon, action row,
 * RecyclerView and clear and save labels are exposed as final fields, alongside the bound
 * FilterSectionViewModel. Every static factory goes through ViewDataBinding with the
 * dialog_filter_section layout id and casts the result to this type, so callers get the views
 * without looking them up by id. Storing a new view model is left to the subclass, which also
 * schedules the rebind.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.comic.viewmodel.FilterSectionViewModel;
import com.melralin.common.ui.common.view.SilapakonTextView;

public abstract class DialogFilterSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgFilterEComicSectionClose;

  @NonNull
  public final LinearLayout linearAction;

  @NonNull
  public final RecyclerView rvFilterEComicSection;

  @NonNull
  public final SilapakonTextView txtFilterEComicSectionClear;

  @NonNull
  public final SilapakonTextView txtFilterEComicSectionSave;

  /**
   * Null until setFilterSectionViewModel stores a model; the getter below returns it unchanged.
   */
  @Bindable
  protected FilterSectionViewModel mFilterSectionViewModel;

  /**
   * The views arrive already resolved from the layout and are only stored. _localFieldCount goes
   * to ViewDataBinding as the number of observable fields the subclass watches.
   */
  protected DialogFilterSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgFilterEComicSectionClose, LinearLayout linearAction,
      RecyclerView rvFilterEComicSection, SilapakonTextView txtFilterEComicSectionClear,
      SilapakonTextView txtFilterEComicSectionSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFilterEComicSectionClose = imgFilterEComicSectionClose;
    this.linearAction = linearAction;
    this.rvFilterEComicSection = rvFilterEComicSection;
    this.txtFilterEComicSectionClear = txtFilterEComicSectionClear;
    this.txtFilterEComicSectionSave = txtFilterEComicSectionSave;
  }

  /**
   * The implementation shown stores the model, sets dirty bit 0x2, notifies callbacks under its BR
   * id and requests a rebind.
   */
  public abstract void setFilterSectionViewModel(@Nullable
      FilterSectionViewModel filterSectionViewModel);

  @Nullable
  public FilterSectionViewModel getFilterSectionViewModel() {
    return mFilterSectionViewModel;
  }

  @NonNull
  public static DialogFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFilterSectionBinding>inflateInternal(inflater, R.layout.dialog_filter_section, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFilterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the root comes back detached and the caller adds it
    // to a view hierarchy.
    return ViewDataBinding.<DialogFilterSectionBinding>inflateInternal(inflater, R.layout.dialog_filter_section, null, false, component);
  }

  public static DialogFilterSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static DialogFilterSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was inflated from dialog_filter_section; the cast assumes the
    // returned binding is of this type.
    return (DialogFilterSectionBinding)bind(component, view, R.layout.dialog_filter_section);
  }
}
