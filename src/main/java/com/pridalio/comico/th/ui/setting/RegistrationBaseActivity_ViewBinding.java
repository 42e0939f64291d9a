/*
 * Connects the activity's annotated fields and click handlers to views in a layout. The
 * one-argument constructor uses the window's decor view as the source. The two-argument
 * constructor looks up four views by id, failing if any is missing or of the wrong type, and
 * attaches debounced click listeners for the birthday, register and close actions. The three view
 * fields keep the clicked views so that unbind can detach them.
 */
package com.pridalio.comico.th.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pridalio.comico.th.R;

public class RegistrationBaseActivity_ViewBinding implements Unbinder {
  private RegistrationBaseActivity target;

  private View view2131363653;

  private View view2131363651;

  private View view2131362263;

  public RegistrationBaseActivity_ViewBinding(RegistrationBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationBaseActivity_ViewBinding(final RegistrationBaseActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'mTitleNickname'", TextView.class);
    target.mEditNickname = Utils.findRequiredViewAsType(source, R.id.reg_input_nickname, "field 'mEditNickname'", EditText.class);
    // The birthday view is looked up once and used both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.reg_input_birthday, "field 'mEditBirthday' and method 'clickBirthday'");
    target.mEditBirthday = Utils.castView(view, R.id.reg_input_birthday, "field 'mEditBirthday'", TextView.class);
    view2131363653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBirthday();
      }
    });
    target.mEditGender = Utils.findRequiredViewAsType(source, R.id.reg_gender, "field 'mEditGender'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.reg_button, "method 'register'");
    view2131363651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button_img, "method 'close'");
    view2131362263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationBaseActivity target = this.target;
    // unbind is one-shot; a second call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleNickname = null;
    target.mEditNickname = null;
    target.mEditBirthday = null;
    target.mEditGender = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    view2131363653.setOnClickListener(null);
    view2131363653 = null;
    view2131363651.setOnClickListener(null);
    view2131363651 = null;
    view2131362263.setOnClickListener(null);
    view2131362263 = null;
  }
}
