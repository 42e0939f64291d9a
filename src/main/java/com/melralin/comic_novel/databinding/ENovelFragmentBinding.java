/*
 * Declares the bound views and the view model slot for the e_novel_fragment layout, plus static
 * factories that inflate or bind it. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated overloads, which give the layout id to ViewDataBinding,
 * so each path builds a binding for that one layout. The view model setter is abstract and must
 * come from a subclass.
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
import androidx.viewpager.widget.ViewPager;

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.novel.viewmodel.ENovelViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ENovelFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlMainENovel;

  @NonNull
  public final ViewPager vpMainENovel;

  @Bindable
  protected ENovelViewModel mENovelViewModel;

  protected ENovelFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlMainENovel, ViewPager vpMainENovel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlMainENovel = tlMainENovel;
    this.vpMainENovel = vpMainENovel;
  }

  public abstract void setENovelViewModel(@Nullable ENovelViewModel eNovelViewModel);

  @Nullable
  public ENovelViewModel getENovelViewModel() {
    return mENovelViewModel;
  }

  @NonNull
  public static ENovelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ENovelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ENovelFragmentBinding>inflateInternal(inflater, R.layout.e_novel_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ENovelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ENovelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false returns the view unattached, and layout params of the
    // root tag are not applied.
    return ViewDataBinding.<ENovelFragmentBinding>inflateInternal(inflater, R.layout.e_novel_fragment, null, false, component);
  }

  public static ENovelFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ENovelFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from e_novel_fragment.
    return (ENovelFragmentBinding)bind(component, view, R.layout.e_novel_fragment);
  }
}
