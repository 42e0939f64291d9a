/*
 * Wires a FooterVoteViewHolder to the views inside its item layout and later releases them. The
 * constructor looks up nine views by resource id and stores each one in the holder's
 * package-visible field, so the holder must expose these fields with matching widget types. unbind
 * reverses this once, after which the binding object no longer refers to any holder.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class FooterVoteViewHolder_ViewBinding implements Unbinder {
  private FooterVoteViewHolder target;

  /**
   * Each lookup goes through ButterKnife's required-view helper, which throws if the id is missing
   * from source or the view has a different type; the quoted field name appears in that error
   * message.
   */
  public FooterVoteViewHolder_ViewBinding(FooterVoteViewHolder target, View source) {
    this.target = target;

    target.favoriteDiscription = Utils.findRequiredViewAsType(source, R.id.favorite_discription_textview, "field 'favoriteDiscription'", TextView.class);
    target.goodLayout = Utils.findRequiredViewAsType(source, R.id.good_layout, "field 'goodLayout'", LinearLayout.class);
    target.viewGoodButton = Utils.findRequiredViewAsType(source, R.id.challenge_detail_good_icon, "field 'viewGoodButton'", ImageView.class);
    target.viewLikeButtonIcon = Utils.findRequiredViewAsType(source, R.id.challenge_detail_good_button_count_text, "field 'viewLikeButtonIcon'", TextView.class);
    target.favoriteLayout = Utils.findRequiredViewAsType(source, R.id.favorite_layout, "field 'favoriteLayout'", LinearLayout.class);
    target.viewFavoriteButton = Utils.findRequiredViewAsType(source, R.id.challenge_detail_favorite_icon, "field 'viewFavoriteButton'", ImageView.class);
    target.viewFavoriteButtonIcon = Utils.findRequiredViewAsType(source, R.id.challenge_detail_favorite_count_text, "field 'viewFavoriteButtonIcon'", TextView.class);
    target.commentButton = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'commentButton'", RelativeLayout.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'shareButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FooterVoteViewHolder target = this.target;
    // A second unbind call fails this check, because the first call sets target to null just below
    // before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteDiscription = null;
    target.goodLayout = null;
    target.viewGoodButton = null;
    target.viewLikeButtonIcon = null;
    target.favoriteLayout = null;
    target.viewFavoriteButton = null;
    target.viewFavoriteButtonIcon = null;
    target.commentButton = null;
    target.shareButton = null;
  }
}
