/*
 * Assigns DailyGiftViewHolder's bound fields by looking up each id in the source view, and clears
 * them again in unbind. giftIcon is looked up optionally and may stay null when the layout lacks
 * it. The other five views are required, and the lookup fails if one is absent.
 */
package com.pridalio.comico.th.ui.event.viewholder;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class DailyGiftViewHolder_ViewBinding implements Unbinder {
  private DailyGiftViewHolder target;

  public DailyGiftViewHolder_ViewBinding(DailyGiftViewHolder target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", CheckedTextView.class);
    target.frameContain = Utils.findRequiredView(source, R.id.frameContain, "field 'frameContain'");
    target.ic_gift_box = Utils.findRequiredViewAsType(source, R.id.ic_gift_box, "field 'ic_gift_box'", ImageView.class);
    target.giftNumber = Utils.findRequiredViewAsType(source, R.id.giftNumber, "field 'giftNumber'", TextView.class);
    target.giftIcon = Utils.findOptionalViewAsType(source, R.id.giftIcon, "field 'giftIcon'", ImageView.class);
    target.viewDayPassed = Utils.findRequiredView(source, R.id.viewDayPassed, "field 'viewDayPassed'");
  }

  @Override
  public void unbind() {
    DailyGiftViewHolder target = this.target;
    // unbind can run only once: after the first call target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.frameContain = null;
    target.ic_gift_box = null;
    target.giftNumber = null;
    target.giftIcon = null;
    target.viewDayPassed = null;
  }
}
