/*
 * Connects a TitleListAdapter.ViewHolder to the views of one inflated row. It looks up each view
 * by resource id under the source view and stores it in the matching holder field, and it can
 * later clear those fields again. The constructor does every lookup at once, and unbind undoes
 * them and may run only once. synopsisTextView is the only lookup marked optional, so a row layout
 * without that id leaves it null. Every other id must exist with the expected type, or the lookup
 * fails while the row is being built.
 */
package com.pridalio.comico.th.ui.adaptor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.views.LabelImageView;

public class TitleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder's fields; it becomes null after unbind, which marks
   * the bindings as cleared.
   */
  private TitleListAdapter.ViewHolder target;

  /**
   * source is the root of the inflated row, and every id is searched beneath it. The quoted field
   * names are used only in the error message when a required view is missing or has the wrong
   * type.
   */
  public TitleListAdapter$ViewHolder_ViewBinding(TitleListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The AsType lookups also cast the found view to the given class, so the holder field can keep
    // its specific type.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.title_thumbnail, "field 'thumbnail'", LabelImageView.class);
    // A plain findRequiredView returns an uncast View, which fits holder fields declared as View.
    target.mLayoutThumbnail = Utils.findRequiredView(source, R.id.rela_title_thumbnail, "field 'mLayoutThumbnail'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleTextView'", SilapakonTextViewBold.class);
    // This is an optional lookup, so it may store null; getView in TitleListAdapter checks for
    // null before setting the synopsis text.
    target.synopsisTextView = Utils.findOptionalViewAsType(source, R.id.title_description, "field 'synopsisTextView'", SilapakonTextView.class);
    target.titleGoodCount = Utils.findRequiredViewAsType(source, R.id.thumbnail_goodcount, "field 'titleGoodCount'", SilapakonTextView.class);
    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.title_author, "field 'authorTextView'", SilapakonTextView.class);
    target.new_image_icon = Utils.findRequiredViewAsType(source, R.id.new_image_icon, "field 'new_image_icon'", ImageView.class);
    target.short_image_icon = Utils.findRequiredViewAsType(source, R.id.short_image_icon, "field 'short_image_icon'", ImageView.class);
    target.mLayoutStatus = Utils.findRequiredView(source, R.id.layout_status, "field 'mLayoutStatus'");
    target.mLayoutRatingBar = Utils.findRequiredView(source, R.id.layout_rating_bar, "field 'mLayoutRatingBar'");
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.complete_image_icon = Utils.findRequiredViewAsType(source, R.id.complete_image_icon, "field 'complete_image_icon'", ImageView.class);
    target.up_image_icon = Utils.findRequiredViewAsType(source, R.id.up_image_icon, "field 'up_image_icon'", ImageView.class);
    target.break_image_icon = Utils.findRequiredViewAsType(source, R.id.break_image_icon, "field 'break_image_icon'", ImageView.class);
    target.free_flag = Utils.findRequiredViewAsType(source, R.id.free_flag, "field 'free_flag'", ImageView.class);
    target.view_discount = Utils.findRequiredViewAsType(source, R.id.view_discount, "field 'view_discount'", LinearLayout.class);
    target.tx_discount_expire = Utils.findRequiredViewAsType(source, R.id.tx_discount_expire, "field 'tx_discount_expire'", TextView.class);
    target.leftContainer = Utils.findRequiredView(source, R.id.left_container, "field 'leftContainer'");
    target.positionContainer = Utils.findRequiredView(source, R.id.position_container, "field 'positionContainer'");
    target.positionImg = Utils.findRequiredViewAsType(source, R.id.position_img, "field 'positionImg'", ImageView.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
    target.rankingTrendContainer = Utils.findRequiredView(source, R.id.ranking_trend_container, "field 'rankingTrendContainer'");
    target.rankImg = Utils.findRequiredViewAsType(source, R.id.rank_img, "field 'rankImg'", ImageView.class);
    target.rankingTv = Utils.findRequiredViewAsType(source, R.id.ranking_tv, "field 'rankingTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local so that the field can be nulled first and the holder's
    // fields still cleared afterwards.
    TitleListAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every reference set in the constructor is nulled here, so the holder no longer keeps the
    // row's views reachable.
    target.thumbnail = null;
    target.mLayoutThumbnail = null;
    target.titleTextView = null;
    target.synopsisTextView = null;
    target.titleGoodCount = null;
    target.authorTextView = null;
    target.new_image_icon = null;
    target.short_image_icon = null;
    target.mLayoutStatus = null;
    target.mLayoutRatingBar = null;
    target.mRatingBar = null;
    target.complete_image_icon = null;
    target.up_image_icon = null;
    target.break_image_icon = null;
    target.free_flag = null;
    target.view_discount = null;
    target.tx_discount_expire = null;
    target.leftContainer = null;
    target.positionContainer = null;
    target.positionImg = null;
    target.positionTv = null;
    target.rankingTrendContainer = null;
    target.rankImg = null;
    target.rankingTv = null;
  }
}
