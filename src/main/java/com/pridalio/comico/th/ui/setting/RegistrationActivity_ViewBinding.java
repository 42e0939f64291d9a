/*
 * Binds RegistrationActivity's views and click handlers for ButterKnife. The constructor looks up
 * each required view in source, assigns the activity's fields and attaches
 * DebouncingOnClickListeners that call clickBirthday, clickLayout, register and close. The clicked
 * views are kept in fields so unbind can detach their listeners. unbind also nulls the activity's
 * fields and the target, and a second call throws IllegalStateException.
 */
package com.pridalio.comico.th.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pridalio.comico.th.R;

/**
 * T lets the same binding serve subclasses of the activity.
 */
public class RegistrationActivity_ViewBinding<T extends RegistrationActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the four view fields holds one clicked view (birthday, container, register button,
   * close button) until unbind.
   */
  private View view2131690300;

  private View view2131690296;

  private View view2131690303;

  private View view2131690297;

  @UiThread
  public RegistrationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source; the quoted text names the
    // field or method in that error.
    target.mEditNickname = Utils.findRequiredViewAsType(source, R.id.reg_input_nickname, "field 'mEditNickname'", EditText.class);
    // The birthday view is looked up once and used both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.reg_input_birthday, "field 'mEditBirthday' and method 'clickBirthday'");
    target.mEditBirthday = Utils.castView(view, R.id.reg_input_birthday, "field 'mEditBirthday'", TextView.class);
    view2131690300 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBirthday();
      }
    });
    target.mEditGender = Utils.findRequiredViewAsType(source, R.id.reg_gender, "field 'mEditGender'", MaterialSpinner.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressBar'");
    target.mLayoutChangeName = Utils.findRequiredViewAsType(source, R.id.layout_change_name, "field 'mLayoutChangeName'", LinearLayout.class);
    target.mLayoutChangeInfo = Utils.findRequiredViewAsType(source, R.id.layout_change_info, "field 'mLayoutChangeInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.registration_layout_container, "method 'clickLayout'");
    view2131690296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_button, "method 'register'");
    view2131690303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button_img, "method 'close'");
    view2131690297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: once it is null, unbind refuses to run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditNickname = null;
    target.mEditBirthday = null;
    target.mEditGender = null;
    target.mProgressBar = null;
    target.mLayoutChangeName = null;
    target.mLayoutChangeInfo = null;

    // Listeners are removed before the view references are dropped, so the views stop referring to
    // the activity.
    view2131690300.setOnClickListener(null);
    view2131690300 = null;
    view2131690296.setOnClickListener(null);
    view2131690296 = null;
    view2131690303.setOnClickListener(null);
    view2131690303 = null;
    view2131690297.setOnClickListener(null);
    view2131690297 = null;

    this.target = null;
  }
}
