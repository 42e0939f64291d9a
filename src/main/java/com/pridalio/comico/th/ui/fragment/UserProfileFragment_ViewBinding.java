/*
 * Connects UserProfileFragment's fields to views inside the source view and wires its click
 * handling. Those fields cover the emoticon, nickname, loading layout, link layouts and icons for
 * Facebook, Google, Line and TW, and the Facebook and Google login buttons. The four link buttons
 * are both stored as fields and given click listeners. Seven further views only get listeners. All
 * eleven listeners call target.onClick with the clicked view, so the fragment chooses its action
 * by view id. unbind clears every field and listener in one pass and refuses a second call.
 */
package com.pridalio.comico.th.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.pridalio.comico.th.R;

public class UserProfileFragment_ViewBinding implements Unbinder {
  private UserProfileFragment target;

  private View view7f0a0100;

  private View view7f0a0101;

  private View view7f0a0102;

  private View view7f0a0103;

  private View view7f0a0a14;

  private View view7f0a060d;

  private View view7f0a0151;

  private View view7f0a00ff;

  private View view7f0a01b1;

  private View view7f0a0897;

  private View view7f0a06b7;

  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    // Every lookup here is required: if the layout lacks an id or the view has another class,
    // binding throws instead of leaving a null field.
    target.userLargeEmoticon = Utils.findRequiredViewAsType(source, R.id.user_large_emoticon, "field 'userLargeEmoticon'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickName'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mLoadingLayout'", RelativeLayout.class);
    // These two layouts are kept as plain View, so no type check is made on them.
    target.mLayoutLinkTW = Utils.findRequiredView(source, R.id.layout_link_tw, "field 'mLayoutLinkTW'");
    target.mLayoutLinkLine = Utils.findRequiredView(source, R.id.layout_link_line, "field 'mLayoutLinkLine'");
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.ivFace, "field 'ivFace'", ImageView.class);
    View view;
    // One lookup serves both the field and the listener; castView then checks the same view is an
    // ImageView before assigning btFace.
    view = Utils.findRequiredView(source, R.id.btLinkFaceBook, "field 'btFace' and method 'onClick'");
    target.btFace = Utils.castView(view, R.id.btLinkFaceBook, "field 'btFace'", ImageView.class);
    view7f0a0100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener swallows further clicks until the main thread has handled the
        // first one, so a quick double tap reaches onClick once.
        target.onClick(p0);
      }
    });
    target.mLayoutGG = Utils.findRequiredView(source, R.id.layout_gg_login, "field 'mLayoutGG'");
    target.ivGG = Utils.findRequiredViewAsType(source, R.id.ivGG, "field 'ivGG'", ImageView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.ivLine, "field 'ivLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btLinkGG, "field 'btGG' and method 'onClick'");
    target.btGG = Utils.castView(view, R.id.btLinkGG, "field 'btGG'", ImageView.class);
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btLinkLine, "field 'btLine' and method 'onClick'");
    target.btLine = Utils.castView(view, R.id.btLinkLine, "field 'btLine'", ImageView.class);
    view7f0a0102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTW = Utils.findRequiredViewAsType(source, R.id.ivTW, "field 'ivTW'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btLinkTW, "field 'btTW' and method 'onClick'");
    target.btTW = Utils.castView(view, R.id.btLinkTW, "field 'btTW'", ImageView.class);
    view7f0a0103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Facebook LoginButton and Google SignInButton are bound as typed fields but get no
    // listener in this class.
    target.mFBLogin = Utils.findRequiredViewAsType(source, R.id.fb_login, "field 'mFBLogin'", LoginButton.class);
    target.mGGLogin = Utils.findRequiredViewAsType(source, R.id.gg_login, "field 'mGGLogin'", SignInButton.class);
    // From here on, views are bound only for clicks and are not stored in the fragment, so only
    // this class keeps a reference to them for unbind.
    view = Utils.findRequiredView(source, R.id.user_change_emoticon, "method 'onClick'");
    view7f0a0a14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickNameSetting, "method 'onClick'");
    view7f0a060d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ques_user_login_profile, "method 'onClick'");
    view7f0a0151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btCancel, "method 'onClick'");
    view7f0a00ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_account, "method 'onClick'");
    view7f0a01b1 = view;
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
    UserProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind throw IllegalStateException
    // rather than calling setOnClickListener on nulled fields.
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after unbind.
    target.userLargeEmoticon = null;
    target.mNickName = null;
    target.mLoadingLayout = null;
    target.mLayoutLinkTW = null;
    target.mLayoutLinkLine = null;
    target.ivFace = null;
    target.btFace = null;
    target.mLayoutGG = null;
    target.ivGG = null;
    target.ivLine = null;
    target.btGG = null;
    target.btLine = null;
    target.ivTW = null;
    target.btTW = null;
    target.mFBLogin = null;
    target.mGGLogin = null;

    // Each listener captures target, so removing it releases the views' reference to the fragment;
    // the field is then nulled so this class holds no view either.
    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
    view7f0a0102.setOnClickListener(null);
    view7f0a0102 = null;
    view7f0a0103.setOnClickListener(null);
    view7f0a0103 = null;
    view7f0a0a14.setOnClickListener(null);
    view7f0a0a14 = null;
    view7f0a060d.setOnClickListener(null);
    view7f0a060d = null;
    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
    view7f0a00ff.setOnClickListener(null);
    view7f0a00ff = null;
    view7f0a01b1.setOnClickListener(null);
    view7f0a01b1 = null;
    view7f0a0897.setOnClickListener(null);
    view7f0a0897 = null;
    view7f0a06b7.setOnClickListener(null);
    view7f0a06b7 = null;
  }
}
