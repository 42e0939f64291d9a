/*
 * Abstract binding for web_comic_fragment. It exposes a TabLayout and a ViewPager as public final
 * fields, which the constructor sets once from the views the subclass has mapped. The inflate
 * overloads without a component pass DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal with this layout id. bind returns the binding for a view already
 * inflated from web_comic_fragment.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melralin.comic_novel.R;

/**
 * Binding for web_comic_fragment: the web comic tabs over their pager. It has no variables.
 */
public abstract class WebComicFragmentBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so it always refers to the same tab layout as the
   * binding's root.
   */
  @NonNull
  public final TabLayout tlMainWebComic;

  /**
   * Found by id at mapping time, like tlMainWebComic, and fixed for the life of the binding.
   */
  @NonNull
  public final ViewPager vpMainWebComic;

  protected WebComicFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlMainWebComic, ViewPager vpMainWebComic) {
    // Passes 0 local fields on to ViewDataBinding before the two view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tlMainWebComic = tlMainWebComic;
    this.vpMainWebComic = vpMainWebComic;
  }

  @NonNull
  public static WebComicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebComicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root is not added to root, which only lends its layout
    // parameters.
    return ViewDataBinding.<WebComicFragmentBinding>inflateInternal(inflater, R.layout.web_comic_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WebComicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebComicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, never attached: the caller places getRoot() itself.
    return ViewDataBinding.<WebComicFragmentBinding>inflateInternal(inflater, R.layout.web_comic_fragment, null, false, component);
  }

  public static WebComicFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebComicFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of web_comic_fragment, because the lookup goes by
    // that layout id.
    return (WebComicFragmentBinding)bind(component, view, R.layout.web_comic_fragment);
  }
}
