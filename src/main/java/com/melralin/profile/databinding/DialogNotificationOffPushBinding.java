/*
 * Typed access to the dialog_notification_off_push layout: a RelativeLayout root plus an
 * ImageView, a LinearLayout and two SilapakonTextViews. inflate inflates the layout and passes its
 * root to bind. bind finds the four children by id in a fixed order and builds the instance. The
 * first child that is absent stops the lookup and raises an error naming its resource, so a
 * returned binding has every field set.
 */
package com.melralin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.profile.R;

public final class DialogNotificationOffPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogNotificationOffPushCancel;

  @NonNull
  public final LinearLayout dialogNotificationOffPushContent;

  @NonNull
  public final SilapakonTextView dialogNotificationOffPushNotNow;

  @NonNull
  public final SilapakonTextView dialogNotificationOffPushSetting;

  private DialogNotificationOffPushBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogNotificationOffPushCancel,
      @NonNull LinearLayout dialogNotificationOffPushContent,
      @NonNull SilapakonTextView dialogNotificationOffPushNotNow,
      @NonNull SilapakonTextView dialogNotificationOffPushSetting) {
    this.rootView = rootView;
    this.dialogNotificationOffPushCancel = dialogNotificationOffPushCancel;
    this.dialogNotificationOffPushContent = dialogNotificationOffPushContent;
    this.dialogNotificationOffPushNotNow = dialogNotificationOffPushNotNow;
    this.dialogNotificationOffPushSetting = dialogNotificationOffPushSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationOffPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationOffPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the result is the layout root itself, then
    // added to parent explicitly below.
    View root = inflater.inflate(R.layout.dialog_notification_off_push, parent, false);
    // parent must be non-null here; the one-argument inflate passes null with false, which skips
    // this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationOffPushBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order cancel, content, not-now, setting. If both cancel and setting are
    // missing, only cancel is reported, because the block breaks at the first miss.
    missingId: {
      id = R.id.dialog_notification_off_push_cancel;
      // findChildViewById searches the root's descendants for the id; a view of a different class
      // under this id fails with ClassCastException at this assignment.
      ImageView dialogNotificationOffPushCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationOffPushCancel == null) {
        break missingId;
      }

      id = R.id.dialog_notification_off_push_content;
      LinearLayout dialogNotificationOffPushContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationOffPushContent == null) {
        break missingId;
      }

      id = R.id.dialog_notification_off_push_not_now;
      SilapakonTextView dialogNotificationOffPushNotNow = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationOffPushNotNow == null) {
        break missingId;
      }

      id = R.id.dialog_notification_off_push_setting;
      SilapakonTextView dialogNotificationOffPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationOffPushSetting == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a RelativeLayout.
      return new DialogNotificationOffPushBinding((RelativeLayout) rootView,
          dialogNotificationOffPushCancel, dialogNotificationOffPushContent,
          dialogNotificationOffPushNotNow, dialogNotificationOffPushSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the full resource name in
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
