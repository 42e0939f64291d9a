/*
 * Holds direct references to the three child views of the item_home_latest_without_binding layout:
 * a LinearLayout root with a thumbnail image, an author text and a name text. It has no data
 * variables and no rebinding. inflate creates the layout and passes it to bind, which looks up
 * each child by id and builds the holder only when all three are found.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.home.R;

public final class ItemHomeLatestWithoutBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  @NonNull
  public final SilapakonTextView txtAuthor;

  @NonNull
  public final SilapakonTextViewBold txtName;

  private ItemHomeLatestWithoutBindingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgThumbnail, @NonNull SilapakonTextView txtAuthor,
      @NonNull SilapakonTextViewBold txtName) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.txtAuthor = txtAuthor;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout the holder was built from, the same view passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemHomeLatestWithoutBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller decides where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLatestWithoutBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind receives the row's own root
    // rather than the parent; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_home_latest_without_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLatestWithoutBindingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any lookup exit early, and id always holds the last id tried, so the
    // error names the first missing child; for example, if the image is found but the author text
    // is not, the message names txtAuthor.
    missingId: {
      id = R.id.imgThumbnail;
      AppCompatImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.txtAuthor;
      SilapakonTextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txtName;
      SilapakonTextViewBold txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemHomeLatestWithoutBindingBinding((LinearLayout) rootView, imgThumbnail,
          txtAuthor, txtName);
    }
    // getResourceName gives the package:type/entry form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
