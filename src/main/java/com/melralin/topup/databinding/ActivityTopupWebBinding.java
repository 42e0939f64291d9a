/*
 * Binds the activity_topup_web layout: a RelativeLayout root holding a back button, a progressBar
 * container, a title and a WebView, all of them required. inflate hands the new root to bind. bind
 * checks the four ids in order and throws, naming the first absent one, so each field of a built
 * binding refers to a real view.
 */
package com.melralin.topup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.topup.R;

public final class ActivityTopupWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RelativeLayout progressBar;

  /**
   * Here title is a bold text view, whereas activity_topup_solvilix_bank uses the same id for a
   * RelativeLayout.
   */
  @NonNull
  public final SilapakonTextViewBold title;

  @NonNull
  public final WebView topupWebView;

  private ActivityTopupWebBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull RelativeLayout progressBar,
      @NonNull SilapakonTextViewBold title, @NonNull WebView topupWebView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.title = title;
    this.topupWebView = topupWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopupWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopupWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The explicit addView afterwards means the value
    // kept from inflate is the new root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_topup_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopupWebBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      SilapakonTextViewBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topupWebView;
      WebView topupWebView = ViewBindings.findChildViewById(rootView, id);
      if (topupWebView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast with ClassCastException, after all
      // four children were found.
      return new ActivityTopupWebBinding((RelativeLayout) rootView, backButton, progressBar, title,
          topupWebView);
    }
    // Example: if topupWebView is absent, the first three checks pass, id is left at
    // R.id.topupWebView and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
