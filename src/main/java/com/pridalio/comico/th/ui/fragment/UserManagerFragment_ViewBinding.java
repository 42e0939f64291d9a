/*
 * Connects UserManagerFragment's annotated fields and click handlers to views found inside the
 * given source view, and undoes that on unbind. The constructor looks up four required views for
 * the fields, then attaches debouncing click listeners to three more. Two of those listeners route
 * to onClick and one to onNotificationSettingButtonClick. Each listener's view is kept in its own
 * field so unbind can detach it.
 */
package com.pridalio.comico.th.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

public class UserManagerFragment_ViewBinding implements Unbinder {
  private UserManagerFragment target;

  private View view7f0a043f;

  private View view7f0a0750;

  private View view7f0a03e1;

  public UserManagerFragment_ViewBinding(final UserManagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.listDevice = Utils.findRequiredViewAsType(source, R.id.list_device, "field 'listDevice'", ListView.class);
    target.viewNotificationStatus = Utils.findRequiredViewAsType(source, R.id.guest_user_manager_device_status, "field 'viewNotificationStatus'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", RelativeLayout.class);
    target.imageQualityTv = Utils.findRequiredViewAsType(source, R.id.image_quality_tv, "field 'imageQualityTv'", SilapakonTextView.class);
    View view;
    // Image quality and back share onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.image_quality_layout, "method 'onClick'");
    view7f0a043f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view7f0a0750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guest_user_manager_device_notification_setting_button, "method 'onNotificationSettingButtonClick'");
    view7f0a03e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationSettingButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserManagerFragment target = this.target;
    // target is cleared first, so a second unbind fails fast instead of touching already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listDevice = null;
    target.viewNotificationStatus = null;
    target.progressLayout = null;
    target.imageQualityTv = null;

    // The listeners capture target, so removing them drops the views' references to the fragment.
    view7f0a043f.setOnClickListener(null);
    view7f0a043f = null;
    view7f0a0750.setOnClickListener(null);
    view7f0a0750 = null;
    view7f0a03e1.setOnClickListener(null);
    view7f0a03e1 = null;
  }
}
