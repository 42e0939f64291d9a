/*
 * Holds typed references to the views of the activity_web layout, found once by id so callers skip
 * repeated lookups. inflate builds the view tree without attaching it, adds it to the parent if
 * asked, then passes it to bind, which checks each required child and builds the holder.
 */
package com.melralin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.R;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.common.widget.LollipopFixedWebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout frameComment;

  @NonNull
  public final LinearLayout mainStatusLayout;

  @NonNull
  public final FrameLayout pbar;

  @NonNull
  public final SilapakonTextViewBold tvTitle;

  @NonNull
  public final AppCompatImageView vBack;

  @NonNull
  public final LollipopFixedWebView webView;

  private ActivityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frameComment, @NonNull LinearLayout mainStatusLayout,
      @NonNull FrameLayout pbar, @NonNull SilapakonTextViewBold tvTitle,
      @NonNull AppCompatImageView vBack, @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.frameComment = frameComment;
    this.mainStatusLayout = mainStatusLayout;
    this.pbar = pbar;
    this.tvTitle = tvTitle;
    this.vBack = vBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards makes the returned view the inflated
    // layout itself, not the parent, which bind needs because it casts that root to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching, so breaking out on the first
    // missing view leaves id naming that view.
    missingId: {
      // frameComment is the root itself rather than a child, so it needs no lookup; a root of
      // another type fails here with ClassCastException.
      RelativeLayout frameComment = (RelativeLayout) rootView;

      id = R.id.main_status_layout;
      LinearLayout mainStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainStatusLayout == null) {
        break missingId;
      }

      id = R.id.pbar;
      FrameLayout pbar = ViewBindings.findChildViewById(rootView, id);
      if (pbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SilapakonTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBack;
      AppCompatImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.webView;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebBinding((RelativeLayout) rootView, frameComment, mainStatusLayout, pbar,
          tvTitle, vBack, webView);
    }
    // Example: if pbar is missing, id still holds R.id.pbar and the message ends with its full
    // resource name, such as package:id/pbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
