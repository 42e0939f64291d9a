/*
 * Connects each view field of a RankingListAdapter.ViewHolder to the view with the matching id
 * under a source view, and disconnects them again. The constructor fills the fields through Butter
 * Knife's findRequiredViewAsType, which fails when an id is absent or the view has a different
 * type. unbind nulls the same fields and drops the target, so the binding can be cleared only
 * once.
 */
package com.pridalio.comico.th.ui.adaptor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.views.LabelImageView;

public class RankingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankingListAdapter.ViewHolder target;

  /**
   * Butter Knife reaches this constructor through ButterKnife.bind in the holder's constructor.
   * The quoted field names are used only in the error message when a lookup fails.
   */
  public RankingListAdapter$ViewHolder_ViewBinding(RankingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.slPosition = Utils.findRequiredViewAsType(source, R.id.slPosition, "field 'slPosition'", TextView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_description = Utils.findRequiredViewAsType(source, R.id.title_description, "field 'title_description'", TextView.class);
    target.title_author = Utils.findRequiredViewAsType(source, R.id.title_author, "field 'title_author'", TextView.class);
    target.thumbnail_goodcount = Utils.findRequiredViewAsType(source, R.id.thumbnail_goodcount, "field 'thumbnail_goodcount'", TextView.class);
    target.rela_title_thumbnail = Utils.findRequiredViewAsType(source, R.id.rela_title_thumbnail, "field 'rela_title_thumbnail'", RelativeLayout.class);
    target.title_thumbnail = Utils.findRequiredViewAsType(source, R.id.title_thumbnail, "field 'title_thumbnail'", LabelImageView.class);
    target.textview_rank_trend = Utils.findRequiredViewAsType(source, R.id.textview_rank_trend, "field 'textview_rank_trend'", TextView.class);
    target.new_image_icon = Utils.findRequiredViewAsType(source, R.id.new_image_icon, "field 'new_image_icon'", ImageView.class);
    target.short_image_icon = Utils.findRequiredViewAsType(source, R.id.short_image_icon, "field 'short_image_icon'", ImageView.class);
    target.complete_image_icon = Utils.findRequiredViewAsType(source, R.id.complete_image_icon, "field 'complete_image_icon'", ImageView.class);
    target.up_image_icon = Utils.findRequiredViewAsType(source, R.id.up_image_icon, "field 'up_image_icon'", ImageView.class);
    target.break_image_icon = Utils.findRequiredViewAsType(source, R.id.break_image_icon, "field 'break_image_icon'", ImageView.class);
    target.free_flag = Utils.findRequiredViewAsType(source, R.id.free_flag, "field 'free_flag'", ImageView.class);
    target.view_discount = Utils.findRequiredViewAsType(source, R.id.view_discount, "field 'view_discount'", LinearLayout.class);
    target.tx_discount_expire = Utils.findRequiredViewAsType(source, R.id.tx_discount_expire, "field 'tx_discount_expire'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingListAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind reaches this exception instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.slPosition = null;
    target.title_name = null;
    target.title_description = null;
    target.title_author = null;
    target.thumbnail_goodcount = null;
    target.rela_title_thumbnail = null;
    target.title_thumbnail = null;
    target.textview_rank_trend = null;
    target.new_image_icon = null;
    target.short_image_icon = null;
    target.complete_image_icon = null;
    target.up_image_icon = null;
    target.break_image_icon = null;
    target.free_flag = null;
    target.view_discount = null;
    target.tx_discount_expire = null;
  }
}
