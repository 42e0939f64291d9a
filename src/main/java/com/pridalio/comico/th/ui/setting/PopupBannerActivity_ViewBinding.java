/*
 * ButterKnife binding for PopupBannerActivity that builds on the base binding. The super
 * constructor fills the base fields first; this constructor then binds the promotion views and
 * sends clicks from four views to target.onClick through DebouncingOnClickListener. The clickable
 * views are kept in fields so unbind can detach their listeners. unbind clears this class's fields
 * and listeners before super.unbind clears the base fields.
 */
package com.pridalio.comico.th.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class PopupBannerActivity_ViewBinding extends BaseBannerActivity_ViewBinding {
  /**
   * Separate from the base binding's private target, so each class checks and clears its own
   * reference.
   */
  private PopupBannerActivity target;

  private View notShowLayoutClick;
  private View linkBtnClick;
  private View closeButtonClick;
  private View imageBannerClick;

  public PopupBannerActivity_ViewBinding(PopupBannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PopupBannerActivity_ViewBinding(final PopupBannerActivity target, View source) {
    // Must run first so the base view fields are set before the subclass bindings.
    super(target, source);

    this.target = target;

    View view;
    // The not-show layout is bound both as the mLayoutCheck field and as a click source.
    view = Utils.findRequiredView(source, R.id.not_show_layout, "field 'mLayoutCheck' and method 'onClick'");
    target.mLayoutCheck = view;
    notShowLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutPromotion = Utils.findRequiredView(source, R.id.layout_banner_promotion, "field 'mLayoutPromotion'");
    target.mDetailPromotion = Utils.findRequiredViewAsType(source, R.id.detail_promotion, "field 'mDetailPromotion'", TextView.class);
    target.mDescriptionPromotion = Utils.findRequiredViewAsType(source, R.id.description_promotion, "field 'mDescriptionPromotion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link_btn, "field 'link_btn' and method 'onClick'");
    // castView checks that the view found for link_btn really is a TextView.
    target.link_btn = Utils.castView(view, R.id.link_btn, "field 'link_btn'", TextView.class);
    linkBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClick'");
    closeButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_banner, "method 'onClick'");
    imageBannerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopupBannerActivity target = this.target;
    // A second unbind throws here, before any listener is touched or super runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutCheck = null;
    target.mLayoutPromotion = null;
    target.mDetailPromotion = null;
    target.mDescriptionPromotion = null;
    target.link_btn = null;

    notShowLayoutClick.setOnClickListener(null);
    notShowLayoutClick = null;
    linkBtnClick.setOnClickListener(null);
    linkBtnClick = null;
    closeButtonClick.setOnClickListener(null);
    closeButtonClick = null;
    imageBannerClick.setOnClickListener(null);
    imageBannerClick = null;

    // Runs last; the base binding then clears close_button, image_banner and the progress layout
    // fields.
    super.unbind();
  }
}
