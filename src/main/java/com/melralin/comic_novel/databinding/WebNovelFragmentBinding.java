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
 * Binding for web_novel_fragment: the web novel tabs over their pager. It has no variables.
 */
public abstract class WebNovelFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlMainWebNovel;

  @NonNull
  public final ViewPager vpMainWebNovel;

  protected WebNovelFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlMainWebNovel, ViewPager vpMainWebNovel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlMainWebNovel = tlMainWebNovel;
    this.vpMainWebNovel = vpMainWebNovel;
  }

  @NonNull
  public static WebNovelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebNovelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebNovelFragmentBinding>inflateInternal(inflater, R.layout.web_novel_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WebNovelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebNovelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebNovelFragmentBinding>inflateInternal(inflater, R.layout.web_novel_fragment, null, false, component);
  }

  public static WebNovelFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebNovelFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebNovelFragmentBinding)bind(component, view, R.layout.web_novel_fragment);
  }
}
