/*
 * Holds typed references to the tab strip, the view pager, and a notification-off panel with two
 * buttons from the fragment_bookshelf_favorite layout. It also provides static factories for it.
 * The inflate overloads inflate R.layout.fragment_bookshelf_favorite through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that was already inflated
 * from it. Overloads without a component use DataBindingUtil.getDefaultComponent(). No variable is
 * declared here, so these fields are all a caller works with.
 */
package com.melralin.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melralin.bookshelf.R;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentBookshelfFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView btnNotificationOffCancel;

  @NonNull
  public final SilapakonTextView btnNotificationOffOk;

  /**
   * No binding expression controls this panel, so callers manage its visibility and the handling
   * of both buttons.
   */
  @NonNull
  public final LinearLayout layoutNotificationOff;

  @NonNull
  public final TabLayout tabPagerFavoriteBookshelf;

  @NonNull
  public final ViewPager viewPagerFavoriteBookshelf;

  /**
   * The subclass passes each view from its mapped slot in this parameter order, with
   * _localFieldCount 0.
   */
  protected FragmentBookshelfFavoriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SilapakonTextView btnNotificationOffCancel,
      SilapakonTextView btnNotificationOffOk, LinearLayout layoutNotificationOff,
      TabLayout tabPagerFavoriteBookshelf, ViewPager viewPagerFavoriteBookshelf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotificationOffCancel = btnNotificationOffCancel;
    this.btnNotificationOffOk = btnNotificationOffOk;
    this.layoutNotificationOff = layoutNotificationOff;
    this.tabPagerFavoriteBookshelf = tabPagerFavoriteBookshelf;
    this.viewPagerFavoriteBookshelf = viewPagerFavoriteBookshelf;
  }

  @NonNull
  public static FragmentBookshelfFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookshelfFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate semantics; the view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentBookshelfFavoriteBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookshelfFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookshelfFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentBookshelfFavoriteBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_favorite, null, false, component);
  }

  public static FragmentBookshelfFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookshelfFavoriteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of a fragment_bookshelf_favorite layout.
    return (FragmentBookshelfFavoriteBinding)bind(component, view, R.layout.fragment_bookshelf_favorite);
  }
}
