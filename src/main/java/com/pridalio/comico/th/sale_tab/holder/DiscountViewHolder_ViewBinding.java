/*
 * Wires the five view fields of DiscountViewHolder to their layout views and can clear them again.
 * The constructor does the lookups when ButterKnife.bind is called, and unbind reverses them
 * exactly once.
 */
package com.pridalio.comico.th.sale_tab.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.views.LabelImageView;
import com.melralin.common.ui.common.view.AutofitTextView;

public class DiscountViewHolder_ViewBinding implements Unbinder {
  private DiscountViewHolder target;

  public DiscountViewHolder_ViewBinding(DiscountViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row layout or
    // the view has a different type. A mismatched layout therefore fails as soon as the holder is
    // built.
    target.mTitleThumImg = Utils.findRequiredViewAsType(source, R.id.title_thumnail_img, "field 'mTitleThumImg'", LabelImageView.class);
    target.mExpiryDateTv = Utils.findRequiredViewAsType(source, R.id.tx_discount_expire, "field 'mExpiryDateTv'", AutofitTextView.class);
    target.mTitleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'mTitleNameTv'", SilapakonTextViewBold.class);
    target.mTitleDesTv = Utils.findRequiredViewAsType(source, R.id.title_description_tv, "field 'mTitleDesTv'", SilapakonTextView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'mAuthorTv'", SilapakonTextView.class);
  }

  @Override
  public void unbind() {
    DiscountViewHolder target = this.target;
    // Nulling target before the fields makes a second unbind call throw instead of quietly
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleThumImg = null;
    target.mExpiryDateTv = null;
    target.mTitleNameTv = null;
    target.mTitleDesTv = null;
    target.mAuthorTv = null;
  }
}
