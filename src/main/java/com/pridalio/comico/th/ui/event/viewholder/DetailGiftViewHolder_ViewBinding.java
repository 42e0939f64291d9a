/*
 * Assigns DetailGiftViewHolder's two required fields from the source view and clears them in
 * unbind, which may run only once.
 */
package com.pridalio.comico.th.ui.event.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

public class DetailGiftViewHolder_ViewBinding implements Unbinder {
  private DetailGiftViewHolder target;

  public DetailGiftViewHolder_ViewBinding(DetailGiftViewHolder target, View source) {
    this.target = target;

    target.giftText = Utils.findRequiredViewAsType(source, R.id.giftText, "field 'giftText'", SilapakonTextView.class);
    target.giftNumber = Utils.findRequiredViewAsType(source, R.id.giftNumber, "field 'giftNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailGiftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftText = null;
    target.giftNumber = null;
  }
}
