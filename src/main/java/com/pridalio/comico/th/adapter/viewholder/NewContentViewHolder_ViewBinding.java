/*
 * Connects NewContentViewHolder's annotated fields and its click handler to views in its item
 * layout. The constructor looks up each required view by ID and casts it to the field's type. For
 * the four tab buttons and the all view, it also installs a listener that forwards to the holder's
 * onClick and keeps its own reference to each of those views. unbind reverses this by clearing the
 * holder's fields and detaching the listeners, and it can succeed only once.
 */
package com.pridalio.comico.th.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.widget.ViewPagerCustomDuration;

public class NewContentViewHolder_ViewBinding implements Unbinder {
  private NewContentViewHolder target;

  /**
   * These references are kept so unbind can remove the click listeners from these views.
   */
  private View webtoonBtnView;
  private View novelBtnView;
  private View eNovelBtnView;
  private View ecomicBtnView;
  private View linearAllView;

  /**
   * The findRequiredView and cast helpers fail with the quoted description when a view is missing
   * or has the wrong type, so the layout and the field types must agree.
   */
  public NewContentViewHolder_ViewBinding(final NewContentViewHolder target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewPager'", ViewPagerCustomDuration.class);
    View view = Utils.findRequiredView(source, R.id.webtoon_btn, "field 'mWebtoonBtn' and method 'onClick'");
    target.mWebtoonBtn = Utils.castView(view, R.id.webtoon_btn, "field 'mWebtoonBtn'", SilapakonTextView.class);
    webtoonBtnView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.novel_btn, "field 'mNovelBtn' and method 'onClick'");
    target.mNovelBtn = Utils.castView(view, R.id.novel_btn, "field 'mNovelBtn'", SilapakonTextView.class);
    novelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.e_novel_btn, "field 'mENovelBtn' and method 'onClick'");
    target.mENovelBtn = Utils.castView(view, R.id.e_novel_btn, "field 'mENovelBtn'", SilapakonTextView.class);
    eNovelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ecomic_btn, "field 'mEcomicButton' and method 'onClick'");
    target.mEcomicButton = Utils.castView(view, R.id.ecomic_btn, "field 'mEcomicButton'", SilapakonTextView.class);
    ecomicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.new_content_adapter_content, "field 'mContent'", LinearLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.new_content_adapter_loading_container, "field 'mLoadingLayout'", LinearLayout.class);
    // The all view has no field on the holder, so only this binding holds it, in order to clear
    // its listener on unbind.
    view = Utils.findRequiredView(source, R.id.linearAllView, "method 'onClick'");
    linearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewContentViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mWebtoonBtn = null;
    target.mNovelBtn = null;
    target.mENovelBtn = null;
    target.mEcomicButton = null;
    target.mHeaderLayout = null;
    target.mContent = null;
    target.mLoadingLayout = null;

    // The listeners are detached so these views no longer reference the holder after unbinding.
    webtoonBtnView.setOnClickListener(null);
    webtoonBtnView = null;
    novelBtnView.setOnClickListener(null);
    novelBtnView = null;
    eNovelBtnView.setOnClickListener(null);
    eNovelBtnView = null;
    ecomicBtnView.setOnClickListener(null);
    ecomicBtnView = null;
    linearAllView.setOnClickListener(null);
    linearAllView = null;
  }
}
