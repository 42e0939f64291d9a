/*
 * Declares the typed binding for the item_header_title_section layout. It keeps the section model
 * in a bindable field and offers static factories to inflate the layout or wrap a view that is
 * already inflated. Overloads without a component argument delegate with DataBindingUtil's default
 * component to deprecated variants, and those pass the layout id to ViewDataBinding. The subclass
 * setter must fill mHeaderTitleSection, because getHeaderTitleSection returns only that field.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.comic.viewbinder.HeaderTitleSectionViewBinder;

public abstract class ItemHeaderTitleSectionBinding extends ViewDataBinding {
  /**
   * Stays null until the subclass setter assigns a model, and the getter returns it without
   * change.
   */
  @Bindable
  protected HeaderTitleSectionViewBinder.HeaderTitleSectionModel mHeaderTitleSection;

  protected ItemHeaderTitleSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeaderTitleSection(@Nullable HeaderTitleSectionViewBinder.HeaderTitleSectionModel headerTitleSection);

  @Nullable
  public HeaderTitleSectionViewBinder.HeaderTitleSectionModel getHeaderTitleSection() {
    return mHeaderTitleSection;
  }

  @NonNull
  public static ItemHeaderTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the deprecated overload given
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderTitleSectionBinding>inflateInternal(inflater, R.layout.item_header_title_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderTitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not attached to any view group.
    return ViewDataBinding.<ItemHeaderTitleSectionBinding>inflateInternal(inflater, R.layout.item_header_title_section, null, false, component);
  }

  public static ItemHeaderTitleSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderTitleSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from item_header_title_section, the layout id the base
    // bind uses to choose the binding class.
    return (ItemHeaderTitleSectionBinding)bind(component, view, R.layout.item_header_title_section);
  }
}
