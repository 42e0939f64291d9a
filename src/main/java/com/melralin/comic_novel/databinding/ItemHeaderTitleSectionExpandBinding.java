/*
 * Declares the typed binding for the item_header_title_section_expand layout. It keeps the expand
 * model in a bindable field and offers static factories that inflate the layout or attach to an
 * existing view. Each overload without a component forwards DataBindingUtil's default component to
 * a deprecated variant, which passes the layout id to ViewDataBinding's inflateInternal or bind.
 * Whatever a subclass stores in mSectionExpand through setSectionExpand is what getSectionExpand
 * returns.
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
import com.melralin.comic_novel.comic.viewbinder.HeaderTitleSectionExpandViewBinder;

public abstract class ItemHeaderTitleSectionExpandBinding extends ViewDataBinding {
  /**
   * Null until the subclass setter assigns it; the getter returns the stored reference as is.
   */
  @Bindable
  protected HeaderTitleSectionExpandViewBinder.SectionExpandModel mSectionExpand;

  protected ItemHeaderTitleSectionExpandBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSectionExpand(@Nullable HeaderTitleSectionExpandViewBinder.SectionExpandModel sectionExpand);

  @Nullable
  public HeaderTitleSectionExpandViewBinder.SectionExpandModel getSectionExpand() {
    return mSectionExpand;
  }

  @NonNull
  public static ItemHeaderTitleSectionExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so the behaviour is that of the deprecated overload called
    // with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderTitleSectionExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderTitleSectionExpandBinding>inflateInternal(inflater, R.layout.item_header_title_section_expand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderTitleSectionExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderTitleSectionExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attachToRoot false leaves the root detached, so the caller must
    // place it in a view group.
    return ViewDataBinding.<ItemHeaderTitleSectionExpandBinding>inflateInternal(inflater, R.layout.item_header_title_section_expand, null, false, component);
  }

  public static ItemHeaderTitleSectionExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderTitleSectionExpandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires a view inflated from item_header_title_section_expand, since the base bind
    // selects the binding class by that layout id.
    return (ItemHeaderTitleSectionExpandBinding)bind(component, view, R.layout.item_header_title_section_expand);
  }
}
