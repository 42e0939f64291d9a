/*
 * Connects SNSBaseActivity's login screen to its layout. The constructor looks up each required
 * view in the root and stores four of them in the activity's fields: bt_close, btnSkip,
 * mGGLoginButton and user_before_login. Clicks on six views (close, skip, the gg and fb login
 * buttons, terms and privacy) all go to the same target.onClick, so that method must tell them
 * apart by the view it receives. Each clicked view is also kept in a field here, so unbind can
 * remove its listener. A second unbind throws IllegalStateException.
 */
package com.pridalio.comico.th.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class SNSBaseActivity_ViewBinding implements Unbinder {
  private SNSBaseActivity target;

  private View view7f0a0125;

  private View view7f0a0360;

  private View view7f0a0384;

  private View view7f0a08c1;

  private View view7f0a06b7;

  private View view7f0a07a4;

  public SNSBaseActivity_ViewBinding(SNSBaseActivity target) {
    // When only the activity is given, the views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SNSBaseActivity_ViewBinding(final SNSBaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // is used in that error. castView then checks that the view is an ImageView before it is
    // stored.
    view = Utils.findRequiredView(source, R.id.bt_close, "field 'bt_close' and method 'onClick'");
    target.bt_close = Utils.castView(view, R.id.bt_close, "field 'bt_close'", ImageView.class);
    view7f0a0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_button, "field 'btnSkip' and method 'onClick'");
    target.btnSkip = Utils.castView(view, R.id.skip_button, "field 'btnSkip'", TextView.class);
    view7f0a07a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gg_login_button, "field 'mGGLoginButton' and method 'onClick'");
    target.mGGLoginButton = Utils.castView(view, R.id.gg_login_button, "field 'mGGLoginButton'", ImageView.class);
    view7f0a0384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // user_before_login is kept as a plain View and gets no listener, so unbind only clears its
    // field.
    target.user_before_login = Utils.findRequiredView(source, R.id.user_before_login, "field 'user_before_login'");
    // The fb, terms and privacy buttons get a click listener only; the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.fb_login_button, "method 'onClick'");
    view7f0a0360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_btn, "method 'onClick'");
    view7f0a08c1 = view;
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
    SNSBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_close = null;
    target.btnSkip = null;
    target.mGGLoginButton = null;
    target.user_before_login = null;

    // Removing the listeners matters because each one refers to the activity, so they would
    // otherwise keep it alive after unbinding.
    view7f0a0125.setOnClickListener(null);
    view7f0a0125 = null;
    view7f0a07a4.setOnClickListener(null);
    view7f0a07a4 = null;
    view7f0a0384.setOnClickListener(null);
    view7f0a0384 = null;
    view7f0a0360.setOnClickListener(null);
    view7f0a0360 = null;
    view7f0a08c1.setOnClickListener(null);
    view7f0a08c1 = null;
    view7f0a06b7.setOnClickListener(null);
    view7f0a06b7 = null;
  }
}
