/*
 * Holds typed references to the three id-bearing views of activity_on_boarding plus its
 * ConstraintLayout root. inflate builds the tree without attaching it, adds it to the parent
 * itself when asked, and then calls bind. bind looks up each view by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.melralin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonButtonBold;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.login.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout; a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SilapakonButtonBold btnOnBoardingClose;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SilapakonTextView silapakonTextView;

  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SilapakonButtonBold btnOnBoardingClose, @NonNull Guideline guideline,
      @NonNull SilapakonTextView silapakonTextView) {
    this.rootView = rootView;
    this.btnOnBoardingClose = btnOnBoardingClose;
    this.guideline = guideline;
    this.silapakonTextView = silapakonTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, then adds the view by hand. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the error can name the first
    // id that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call.
    missingId: {
      id = R.id.btnOnBoardingClose;
      SilapakonButtonBold btnOnBoardingClose = ViewBindings.findChildViewById(rootView, id);
      if (btnOnBoardingClose == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.silapakonTextView;
      SilapakonTextView silapakonTextView = ViewBindings.findChildViewById(rootView, id);
      if (silapakonTextView == null) {
        break missingId;
      }

      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, btnOnBoardingClose,
          guideline, silapakonTextView);
    }
    // getResourceName gives the full name in "package:type/entry" form, such as one ending in
    // "id/guideline", and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
