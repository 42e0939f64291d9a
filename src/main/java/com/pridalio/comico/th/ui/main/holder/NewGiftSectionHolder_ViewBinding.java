/*
 * Connects NewGiftSectionHolder to its layout. The constructor finds each required view by id and
 * casts it into the holder's matching field. For the four clickable views it also installs a
 * debouncing listener that calls the holder's click method. It keeps those four views in its own
 * fields, so unbind can later null the holder's view fields and remove each listener; unbind can
 * run only once.
 */
package com.pridalio.comico.th.ui.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class NewGiftSectionHolder_ViewBinding implements Unbinder {
  private NewGiftSectionHolder target;

  /**
   * One of four clickable views kept only so unbind can clear its listener; this one is the gacha
   * entry.
   */
  private View view7f0a0575;

  private View view7f0a0578;

  private View view7f0a057b;

  private View view7f0a03ca;

  public NewGiftSectionHolder_ViewBinding(final NewGiftSectionHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method description if the id is missing
    // from the layout, and castView checks the view's type, so a mismatched layout fails here at
    // bind time.
    view = Utils.findRequiredView(source, R.id.lnGachaEvent, "field 'lnGachaEvent' and method 'onGachaEventClick'");
    target.lnGachaEvent = Utils.castView(view, R.id.lnGachaEvent, "field 'lnGachaEvent'", LinearLayout.class);
    view7f0a0575 = view;
    // DebouncingOnClickListener reaches the holder only through doClick and filters out rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGachaEventClick();
      }
    });
    // Not clickable, so no reference is kept for unbind.
    target.imgGacha = Utils.findRequiredViewAsType(source, R.id.img_gacha, "field 'imgGacha'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lnMonthlyGift, "field 'lnMonthlyGift' and method 'onMonthlyClick'");
    target.lnMonthlyGift = Utils.castView(view, R.id.lnMonthlyGift, "field 'lnMonthlyGift'", LinearLayout.class);
    view7f0a0578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthlyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnWeeklyGift, "field 'lnWeeklyGift' and method 'onWeeklyClick'");
    target.lnWeeklyGift = Utils.castView(view, R.id.lnWeeklyGift, "field 'lnWeeklyGift'", LinearLayout.class);
    view7f0a057b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeeklyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_event_container, "field 'mGiftBoxContainer' and method 'onGiftBoxClick'");
    target.mGiftBoxContainer = Utils.castView(view, R.id.gift_event_container, "field 'mGiftBoxContainer'", LinearLayout.class);
    view7f0a03ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiftBoxClick();
      }
    });
    target.title_gacha = Utils.findRequiredViewAsType(source, R.id.title_gacha, "field 'title_gacha'", TextView.class);
  }

  @Override
  public void unbind() {
    NewGiftSectionHolder target = this.target;
    // A second call finds target null and throws, so unbind is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnGachaEvent = null;
    target.imgGacha = null;
    target.lnMonthlyGift = null;
    target.lnWeeklyGift = null;
    target.mGiftBoxContainer = null;
    target.title_gacha = null;

    // Listeners are removed through the kept references, because the holder's fields were nulled
    // just above.
    view7f0a0575.setOnClickListener(null);
    view7f0a0575 = null;
    view7f0a0578.setOnClickListener(null);
    view7f0a0578 = null;
    view7f0a057b.setOnClickListener(null);
    view7f0a057b = null;
    view7f0a03ca.setOnClickListener(null);
    view7f0a03ca = null;
  }
}
