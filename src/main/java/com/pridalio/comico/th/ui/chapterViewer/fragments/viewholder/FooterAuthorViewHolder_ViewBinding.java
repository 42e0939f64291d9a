/*
 * Attaches the author thumbnail, name and comment views of a FooterAuthorViewHolder by id; each
 * lookup fails if its view is missing or of another type. unbind clears all three fields and can
 * run only once: it clears its target before the fields and throws when called again.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class FooterAuthorViewHolder_ViewBinding implements Unbinder {
  private FooterAuthorViewHolder target;

  public FooterAuthorViewHolder_ViewBinding(FooterAuthorViewHolder target, View source) {
    this.target = target;

    target.authorImage = Utils.findRequiredViewAsType(source, R.id.author_imageView, "field 'authorImage'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name_textView, "field 'authorName'", TextView.class);
    target.authorComment = Utils.findRequiredViewAsType(source, R.id.author_comment_textView, "field 'authorComment'", TextView.class);
  }

  @Override
  public void unbind() {
    FooterAuthorViewHolder target = this.target;
    // Guard against a repeated unbind, since the target reference was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorImage = null;
    target.authorName = null;
    target.authorComment = null;
  }
}
