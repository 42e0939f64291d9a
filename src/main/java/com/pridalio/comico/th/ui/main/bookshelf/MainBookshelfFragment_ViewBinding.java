/*
 * Connects MainBookshelfFragment's bound fields to views in the inflated layout and sends taps on
 * the four filter views to onFilterClick through ButterKnife's debouncing listener. The
 * constructor does every lookup at once. unbind reverses this by nulling the fragment's fields and
 * detaching the click listeners, and it can succeed only once.
 */
package com.pridalio.comico.th.ui.main.bookshelf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.main.MainActionSubTabView;

public class MainBookshelfFragment_ViewBinding implements Unbinder {
  private MainBookshelfFragment target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * fragment's own fields are cleared.
   */
  private View view7f0a0a32;

  private View view7f0a0a33;

  private View view7f0a0a35;

  private View view7f0a0a34;

  public MainBookshelfFragment_ViewBinding(final MainBookshelfFragment target, View source) {
    this.target = target;

    // The required lookups throw, naming the field, when the layout lacks the view or, in the
    // typed form, when the view has a different class.
    target.subTabLayout = Utils.findRequiredViewAsType(source, R.id.subTabLayout, "field 'subTabLayout'", MainActionSubTabView.class);
    target.viewPagerBookshelf = Utils.findRequiredViewAsType(source, R.id.viewPagerBookshelf, "field 'viewPagerBookshelf'", ViewPager.class);
    target.bookTypeFilterLayout = Utils.findRequiredView(source, R.id.filter_layout_book_shelf, "field 'bookTypeFilterLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.vgFilterWebComic, "field 'vgFilterWebComic' and method 'onFilterClick'");
    target.vgFilterWebComic = view;
    view7f0a0a34 = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap reaches onFilterClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vgFilterEComic, "field 'vgFilterEComic' and method 'onFilterClick'");
    target.vgFilterEComic = view;
    view7f0a0a32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vgFilterWebNovel, "field 'vgFilterWebNovel' and method 'onFilterClick'");
    target.vgFilterWebNovel = view;
    view7f0a0a35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vgFilterENovel, "field 'vgFilterENovel' and method 'onFilterClick'");
    target.vgFilterENovel = view;
    view7f0a0a33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainBookshelfFragment target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTabLayout = null;
    target.viewPagerBookshelf = null;
    target.bookTypeFilterLayout = null;
    target.vgFilterWebComic = null;
    target.vgFilterEComic = null;
    target.vgFilterWebNovel = null;
    target.vgFilterENovel = null;

    // Removing the listeners stops the views from holding the fragment through their click
    // callbacks.
    view7f0a0a34.setOnClickListener(null);
    view7f0a0a34 = null;
    view7f0a0a32.setOnClickListener(null);
    view7f0a0a32 = null;
    view7f0a0a35.setOnClickListener(null);
    view7f0a0a35 = null;
    view7f0a0a33.setOnClickListener(null);
    view7f0a0a33 = null;
  }
}
