/*
 * Binds the share dialog's seven view fields by looking up each id in the inflated view with a
 * type check, and sets all of them back to null on unbind.
 */
package com.pridalio.comico.th.ui.chapter.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class ChapterShareDialogFragment_ViewBinding implements Unbinder {
  private ChapterShareDialogFragment target;

  /**
   * findRequiredViewAsType throws when an id is not in the layout or the view has a different
   * type, so a layout change that drops or retypes a view fails here.
   */
  public ChapterShareDialogFragment_ViewBinding(ChapterShareDialogFragment target, View source) {
    this.target = target;

    target.verticalImageView = Utils.findRequiredViewAsType(source, R.id.vertical_thumbnail_imageView, "field 'verticalImageView'", ImageView.class);
    target.horizentalImageView = Utils.findRequiredViewAsType(source, R.id.horizental_thumbnail_imageView, "field 'horizentalImageView'", ImageView.class);
    target.facebookButton = Utils.findRequiredViewAsType(source, R.id.facebook_button, "field 'facebookButton'", TextView.class);
    target.lineButton = Utils.findRequiredViewAsType(source, R.id.line_button, "field 'lineButton'", TextView.class);
    target.twitterButton = Utils.findRequiredViewAsType(source, R.id.twitter_button, "field 'twitterButton'", TextView.class);
    target.etcButton = Utils.findRequiredViewAsType(source, R.id.etc_button, "field 'etcButton'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_text, "field 'closeButton'", Button.class);
  }

  @Override
  public void unbind() {
    ChapterShareDialogFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call finds null and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the fragment from holding views after unbind.
    target.verticalImageView = null;
    target.horizentalImageView = null;
    target.facebookButton = null;
    target.lineButton = null;
    target.twitterButton = null;
    target.etcButton = null;
    target.closeButton = null;
  }
}
