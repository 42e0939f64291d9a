/*
 * Binds a user-settings fragment's views to its fields and click handlers, using ButterKnife's
 * Unbinder contract. The constructor looks each view up under the given root, stores it into a
 * field of the fragment and, for clickable views, attaches a debouncing listener that forwards to
 * the fragment's single onClick method. Clickable views are also kept in this object's own fields
 * so that unbind can later detach their listeners. The expected order is one construction when the
 * view hierarchy exists, then exactly one unbind when it is torn down.
 */
package com.pridalio.comico.th.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class UserSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private UserSettingFragment target;

  /**
   * Each of these view fields holds a view that got a click listener, whether or not the fragment
   * also keeps it, so unbind can remove that listener later.
   */
  private View view7f0a0a1a;

  private View view7f0a0782;

  private View view7f0a0786;

  private View view7f0a077f;

  private View view7f0a0a1b;

  private View view7f0a0a16;

  private View view7f0a0789;

  private View view7f0a0785;

  private View view7f0a0781;

  private View view7f0a0787;

  private View view7f0a073f;

  private View view7f0a0a17;

  private View view7f0a0897;

  private View view7f0a06b7;

  /**
   * Every lookup is required: if an id is missing from the source hierarchy, ButterKnife's Utils
   * throws, and the quoted description names the field or method in that error. The construction
   * then stops part-way, so fields bound before the missing id stay set.
   */
  public UserSettingFragment_ViewBinding(final UserSettingFragment target, View source) {
    this.target = target;

    View view;
    target.userLargeEmoticon = Utils.findRequiredViewAsType(source, R.id.user_large_emoticon, "field 'userLargeEmoticon'", ImageView.class);
    // This view serves both a field and the click method, so it is looked up once as a plain View
    // and cast separately. The cast's description names only the field.
    view = Utils.findRequiredView(source, R.id.user_nickname_text, "field 'userNickNameText' and method 'onClick'");
    target.userNickNameText = Utils.castView(view, R.id.user_nickname_text, "field 'userNickNameText'", TextView.class);
    view7f0a0a1a = view;
    // The debouncing base class drops clicks that arrive before it re-enables itself after a
    // handled click. This limits double taps to one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same target.onClick, so that method must tell the views
        // apart from the view it receives.
        target.onClick(p0);
      }
    });
    target.versionAppTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionAppTv'", TextView.class);
    target.mGiftCount = Utils.findRequiredViewAsType(source, R.id.giftCount, "field 'mGiftCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlGiftBox, "field 'rlGiftBox' and method 'onClick'");
    target.rlGiftBox = view;
    view7f0a0782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPakage, "field 'rlPackage' and method 'onClick'");
    target.rlPackage = view;
    view7f0a0786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCoupon, "field 'rlCoupon' and method 'onClick'");
    target.rlCoupon = view;
    view7f0a077f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment keeps this view as a plain View with no cast and no listener, so it needs no
    // cleanup besides nulling the field.
    target.rlEventCoin = Utils.findRequiredView(source, R.id.rlEventCoin, "field 'rlEventCoin'");
    target.mReferralLayout = Utils.findRequiredViewAsType(source, R.id.referral_layout, "field 'mReferralLayout'", LinearLayout.class);
    target.mReferralDescriptionTv = Utils.findRequiredViewAsType(source, R.id.referral_description, "field 'mReferralDescriptionTv'", TextView.class);
    target.mReferralNameTv = Utils.findRequiredViewAsType(source, R.id.referral_name, "field 'mReferralNameTv'", TextView.class);
    target.txtUserRechargeSubject = Utils.findRequiredViewAsType(source, R.id.txt_user_recharge_subject, "field 'txtUserRechargeSubject'", TextView.class);
    target.txtUserRechargeAmount = Utils.findRequiredViewAsType(source, R.id.txt_user_recharge_amount, "field 'txtUserRechargeAmount'", TextView.class);
    target.txtUserRechargeContent = Utils.findRequiredViewAsType(source, R.id.txt_user_recharge_content, "field 'txtUserRechargeContent'", TextView.class);
    target.linearUserRecharge = Utils.findRequiredViewAsType(source, R.id.linear_user_recharge, "field 'linearUserRecharge'", LinearLayout.class);
    target.vUserFake = Utils.findRequiredView(source, R.id.v_user_fake, "field 'vUserFake'");
    target.progressUserRecharge = Utils.findRequiredViewAsType(source, R.id.progress_user_recharge, "field 'progressUserRecharge'", ProgressBar.class);
    target.tvBadgeCoupon = Utils.findRequiredViewAsType(source, R.id.badge_coupon, "field 'tvBadgeCoupon'", TextView.class);
    // From here on, the views are bound only for clicks and have no fragment field. The local
    // field is their only reference for cleanup.
    view = Utils.findRequiredView(source, R.id.user_recharge_notice, "method 'onClick'");
    view7f0a0a1b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_get_coin, "method 'onClick'");
    view7f0a0a16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSetting, "method 'onClick'");
    view7f0a0789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNotice, "method 'onClick'");
    view7f0a0785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFAQ, "method 'onClick'");
    view7f0a0781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPayco, "method 'onClick'");
    view7f0a0787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.referral_name_layout, "method 'onClick'");
    view7f0a073f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_history_coin, "method 'onClick'");
    view7f0a0a17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_btn, "method 'onClick'");
    view7f0a0897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_btn, "method 'onClick'");
    view7f0a06b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local so the field can be cleared before the view references are
    // released.
    UserSettingFragment target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from keeping views of a destroyed hierarchy alive.
    target.userLargeEmoticon = null;
    target.userNickNameText = null;
    target.versionAppTv = null;
    target.mGiftCount = null;
    target.rlGiftBox = null;
    target.rlPackage = null;
    target.rlCoupon = null;
    target.rlEventCoin = null;
    target.mReferralLayout = null;
    target.mReferralDescriptionTv = null;
    target.mReferralNameTv = null;
    target.txtUserRechargeSubject = null;
    target.txtUserRechargeAmount = null;
    target.txtUserRechargeContent = null;
    target.linearUserRecharge = null;
    target.vUserFake = null;
    target.progressUserRecharge = null;
    target.tvBadgeCoupon = null;

    // The anonymous listeners capture the fragment, so leaving them attached would keep it
    // reachable from any surviving view. Each listener is removed before its field is nulled.
    view7f0a0a1a.setOnClickListener(null);
    view7f0a0a1a = null;
    view7f0a0782.setOnClickListener(null);
    view7f0a0782 = null;
    view7f0a0786.setOnClickListener(null);
    view7f0a0786 = null;
    view7f0a077f.setOnClickListener(null);
    view7f0a077f = null;
    view7f0a0a1b.setOnClickListener(null);
    view7f0a0a1b = null;
    view7f0a0a16.setOnClickListener(null);
    view7f0a0a16 = null;
    view7f0a0789.setOnClickListener(null);
    view7f0a0789 = null;
    view7f0a0785.setOnClickListener(null);
    view7f0a0785 = null;
    view7f0a0781.setOnClickListener(null);
    view7f0a0781 = null;
    view7f0a0787.setOnClickListener(null);
    view7f0a0787 = null;
    view7f0a073f.setOnClickListener(null);
    view7f0a073f = null;
    view7f0a0a17.setOnClickListener(null);
    view7f0a0a17 = null;
    view7f0a0897.setOnClickListener(null);
    view7f0a0897 = null;
    view7f0a06b7.setOnClickListener(null);
    view7f0a06b7 = null;
  }
}
