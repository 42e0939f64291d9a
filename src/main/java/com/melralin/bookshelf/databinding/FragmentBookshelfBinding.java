/*
 * Exposes the tab strip and view pager of the fragment_bookshelf layout as typed fields, and
 * provides the static entry points that create this binding. The inflate overloads inflate
 * R.layout.fragment_bookshelf through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * view that was already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated counterparts, and
 * FragmentBookshelfBindingImpl supplies the views through the protected constructor.
 */
package com.melralin.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melralin.bookshelf.R;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentBookshelfBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabPagerBookshelf;

  @NonNull
  public final ViewPager viewPagerBookshelf;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the subclass tracks, which FragmentBookshelfBindingImpl passes as 0.
   */
  protected FragmentBookshelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabPagerBookshelf, ViewPager viewPagerBookshelf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabPagerBookshelf = tabPagerBookshelf;
    this.viewPagerBookshelf = viewPagerBookshelf;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate semantics: a non-null root supplies
    // layout params, and the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentBookshelfBinding>inflateInternal(inflater, R.layout.fragment_bookshelf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentBookshelfBinding>inflateInternal(inflater, R.layout.fragment_bookshelf, null, false, component);
  }

  public static FragmentBookshelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookshelfBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved from the layout id, so the cast holds only if the view is the root
    // of a fragment_bookshelf layout.
    return (FragmentBookshelfBinding)bind(component, view, R.layout.fragment_bookshelf);
  }
}
