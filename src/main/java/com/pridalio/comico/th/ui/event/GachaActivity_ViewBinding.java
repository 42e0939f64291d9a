/*
 * Binds the gacha screen's views into fields of a GachaActivity and sends clicks on the spin,
 * reward video and close buttons to its onClick. The constructor looks each view up by id under a
 * root view. Every lookup is required, so a missing id fails binding. unbind clears those fields
 * and detaches the listeners. It may run only once per binding.
 */
package com.pridalio.comico.th.ui.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.pridalio.comico.th.R;

public class GachaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target means the bindings are already cleared and a second
   * unbind throws.
   */
  private GachaActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View spinBtnView;
  private View rewardVideoBtnView;
  private View closeBtnView;

  public GachaActivity_ViewBinding(GachaActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GachaActivity_ViewBinding(final GachaActivity target, View source) {
    this.target = target;

    View view;
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    target.mGachaImg = Utils.findRequiredViewAsType(source, R.id.gacha_img, "field 'mGachaImg'", ImageView.class);
    target.mSpinCountTv = Utils.findRequiredViewAsType(source, R.id.spin_count_tv, "field 'mSpinCountTv'", TextView.class);
    // Clickable views are first found as plain Views, so the same reference can be cast into the
    // field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.spin_btn, "field 'mSpinBtn' and method 'onClick'");
    target.mSpinBtn = Utils.castView(view, R.id.spin_btn, "field 'mSpinBtn'", TextView.class);
    spinBtnView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not spin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share target.onClick, which must tell them apart by the view it
        // receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward_video_btn, "field 'reward_video_btn' and method 'onClick'");
    target.reward_video_btn = Utils.castView(view, R.id.reward_video_btn, "field 'reward_video_btn'", TextView.class);
    rewardVideoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTimeOutSpinTv = Utils.findRequiredViewAsType(source, R.id.time_out_spin_tv, "field 'mTimeOutSpinTv'", TextView.class);
    target.mActionSpinImg = Utils.findRequiredViewAsType(source, R.id.action_spin_img, "field 'mActionSpinImg'", ImageView.class);
    target.mCowndownTimeTv = Utils.findRequiredViewAsType(source, R.id.cowndown_time_tv, "field 'mCowndownTimeTv'", CountdownView.class);
    target.mCowndownLayout = Utils.findRequiredViewAsType(source, R.id.cowndown_layout, "field 'mCowndownLayout'", LinearLayout.class);
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'mButtonLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onClick'");
    target.mCloseBtn = Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", ImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GachaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_layout = null;
    target.mGachaImg = null;
    target.mSpinCountTv = null;
    target.mSpinBtn = null;
    target.reward_video_btn = null;
    target.mTimeOutSpinTv = null;
    target.mActionSpinImg = null;
    target.mCowndownTimeTv = null;
    target.mCowndownLayout = null;
    target.mButtonLayout = null;
    target.mCloseBtn = null;

    // Clearing the listeners drops their references to the activity, so the views no longer keep
    // it reachable after unbinding.
    spinBtnView.setOnClickListener(null);
    spinBtnView = null;
    rewardVideoBtnView.setOnClickListener(null);
    rewardVideoBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
