/*
 * Binds GiftViewHolder's six fields to views in the item, attaches debouncing click listeners to
 * four of them, and reverses all of it on unbind. Each clickable view is looked up once, cast to
 * LinearLayout for its field, and kept in a private field so unbind can detach its listener. A
 * lookup fails with the quoted field and method names when an id is missing or the view is of
 * another type. unbind clears target first, so a second call throws.
 */
package com.pridalio.comico.th.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class GiftViewHolder_ViewBinding implements Unbinder {
  private GiftViewHolder target;

  /**
   * Each of the four stored views keeps a reference to the view whose listener unbind must remove.
   */
  private View viewGachaEvent;

  private View viewMonthlyGift;

  private View viewWeeklyGift;

  private View viewGiftBox;

  public GiftViewHolder_ViewBinding(final GiftViewHolder target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, as the description string names
    // both.
    view = Utils.findRequiredView(source, R.id.lnGachaEvent, "field 'lnGachaEvent' and method 'onGachaEventClick'");
    target.lnGachaEvent = Utils.castView(view, R.id.lnGachaEvent, "field 'lnGachaEvent'", LinearLayout.class);
    viewGachaEvent = view;
    // Debouncing drops rapid repeat taps, so a quick double tap opens the gacha screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGachaEventClick();
      }
    });
    // imgGacha and title_gacha have no click handler, so no view is stored for them.
    target.imgGacha = Utils.findRequiredViewAsType(source, R.id.img_gacha, "field 'imgGacha'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lnMonthlyGift, "field 'lnMonthlyGift' and method 'onMonthlyClick'");
    target.lnMonthlyGift = Utils.castView(view, R.id.lnMonthlyGift, "field 'lnMonthlyGift'", LinearLayout.class);
    viewMonthlyGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthlyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnWeeklyGift, "field 'lnWeeklyGift' and method 'onWeeklyClick'");
    target.lnWeeklyGift = Utils.castView(view, R.id.lnWeeklyGift, "field 'lnWeeklyGift'", LinearLayout.class);
    viewWeeklyGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeeklyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_event_container, "field 'mGiftBoxContainer' and method 'onGiftBoxClick'");
    target.mGiftBoxContainer = Utils.castView(view, R.id.gift_event_container, "field 'mGiftBoxContainer'", LinearLayout.class);
    viewGiftBox = view;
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
    GiftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing fields makes a repeat call fail with the exception
    // above.
    this.target = null;

    target.lnGachaEvent = null;
    target.imgGacha = null;
    target.lnMonthlyGift = null;
    target.lnWeeklyGift = null;
    target.mGiftBoxContainer = null;
    target.title_gacha = null;

    // Listeners are removed through the stored views, because the holder's fields were already
    // nulled above.
    viewGachaEvent.setOnClickListener(null);
    viewGachaEvent = null;
    viewMonthlyGift.setOnClickListener(null);
    viewMonthlyGift = null;
    viewWeeklyGift.setOnClickListener(null);
    viewWeeklyGift = null;
    viewGiftBox.setOnClickListener(null);
    viewGiftBox = null;
  }
}
