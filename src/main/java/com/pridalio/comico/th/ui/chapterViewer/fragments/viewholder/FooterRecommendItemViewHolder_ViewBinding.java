/*
 * Assigns FooterRecommendItemViewHolder's thumbnail, title and author fields from views found by
 * id under the row's root view, and sets them back to null on unbind.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class FooterRecommendItemViewHolder_ViewBinding implements Unbinder {
  private FooterRecommendItemViewHolder target;

  public FooterRecommendItemViewHolder_ViewBinding(FooterRecommendItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type, so a layout
    // mismatch fails when the holder is created.
    target.titleThumbnail = Utils.findRequiredViewAsType(source, R.id.title_thumbnail, "field 'titleThumbnail'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name_textView, "field 'titleName'", TextView.class);
    target.authName = Utils.findRequiredViewAsType(source, R.id.title_author_textView, "field 'authName'", TextView.class);
  }

  @Override
  public void unbind() {
    FooterRecommendItemViewHolder target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleThumbnail = null;
    target.titleName = null;
    target.authName = null;
  }
}
