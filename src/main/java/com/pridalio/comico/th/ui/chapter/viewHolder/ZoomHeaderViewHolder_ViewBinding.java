/*
 * Fills the view fields of a ZoomHeaderViewHolder from an inflated header view and later clears
 * them again. The constructor looks up each field by resource ID inside the given source view and
 * assigns it straight into the holder, so none of those fields can be private. unbind then nulls
 * the same fields and drops the link to the holder. The vertical and horizental header variants,
 * the pass and countdown area, the button row and the keyword list are all looked up in one
 * source, so the layout passed in must contain every one of these IDs at once.
 */
package com.pridalio.comico.th.ui.chapter.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.pridalio.comico.th.R;

/**
 * Keeps the one holder it was built for; unbind is the only place that link is cleared.
 */
public class ZoomHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; null means the bindings were already
   * cleared.
   */
  private ZoomHeaderViewHolder target;

  /**
   * Each lookup in ButterKnife's Utils searches source for the ID and throws an
   * IllegalStateException naming the quoted field when the view is absent; the typed variant also
   * casts to the given class. Lookups run in order, so if one fails, the fields before it are
   * already set on the holder, and the constructor never returns a binding that could unbind them.
   */
  public ZoomHeaderViewHolder_ViewBinding(ZoomHeaderViewHolder target, View source) {
    this.target = target;

    // Typed as ViewGroup rather than a concrete layout class, so any container placed at this ID
    // passes the cast.
    target.verticalContainer = Utils.findRequiredViewAsType(source, R.id.vertical_image_layout, "field 'verticalContainer'", ViewGroup.class);
    target.verticalImageView = Utils.findRequiredViewAsType(source, R.id.vertical_image_view, "field 'verticalImageView'", ImageView.class);
    target.verticalRewardCoinIcon = Utils.findRequiredViewAsType(source, R.id.reward_coin_icon, "field 'verticalRewardCoinIcon'", ImageView.class);
    target.verticalAuthorNameTextView = Utils.findRequiredViewAsType(source, R.id.author_name_textView, "field 'verticalAuthorNameTextView'", TextView.class);
    target.verticalGenerTextView = Utils.findRequiredViewAsType(source, R.id.gener_textView, "field 'verticalGenerTextView'", TextView.class);
    target.verticalOutofContractTextView = Utils.findRequiredViewAsType(source, R.id.outofcontract_textView, "field 'verticalOutofContractTextView'", TextView.class);
    target.verticalReceivedButton = Utils.findRequiredViewAsType(source, R.id.vertical_received_button, "field 'verticalReceivedButton'", TextView.class);
    target.verticalStatusWatchAd = Utils.findRequiredViewAsType(source, R.id.vertical_status_watch_ad, "field 'verticalStatusWatchAd'", LinearLayout.class);
    target.linearVerticalVideoChapter = Utils.findRequiredViewAsType(source, R.id.linearVerticalVideoChapter, "field 'linearVerticalVideoChapter'", LinearLayout.class);
    target.authorNewV = Utils.findRequiredViewAsType(source, R.id.title_header_author_new_v, "field 'authorNewV'", LinearLayout.class);
    target.viewCountV = Utils.findRequiredViewAsType(source, R.id.title_header_author_new_view_count_v, "field 'viewCountV'", TextView.class);
    target.likeCountV = Utils.findRequiredViewAsType(source, R.id.title_header_author_new_like_count_v, "field 'likeCountV'", TextView.class);
    // The horizental fields mirror the vertical ones above but use their own IDs; both variants
    // are bound on every construction, and choosing which one to show is left to the holder.
    target.horizentalContainer = Utils.findRequiredViewAsType(source, R.id.horizental_image_layout, "field 'horizentalContainer'", ViewGroup.class);
    target.horizentalImageView = Utils.findRequiredViewAsType(source, R.id.horizental_image_view, "field 'horizentalImageView'", ImageView.class);
    target.horizentalOutofcontractTextView = Utils.findRequiredViewAsType(source, R.id.horizental_outofcontract_textView, "field 'horizentalOutofcontractTextView'", TextView.class);
    target.horizentalTitleNameTextView = Utils.findRequiredViewAsType(source, R.id.horizental_title_name_textView, "field 'horizentalTitleNameTextView'", TextView.class);
    target.horizentalAuthorNameTextView = Utils.findRequiredViewAsType(source, R.id.horizental_author_name_textView, "field 'horizentalAuthorNameTextView'", TextView.class);
    target.horizentalGenreTextView = Utils.findRequiredViewAsType(source, R.id.horizental_genre_textView, "field 'horizentalGenreTextView'", TextView.class);
    target.horizentalRewardCoinIcon = Utils.findRequiredViewAsType(source, R.id.horizental_reward_coin_icon, "field 'horizentalRewardCoinIcon'", ImageView.class);
    target.horizentalReceivedButton = Utils.findRequiredViewAsType(source, R.id.horizental_received_button, "field 'horizentalReceivedButton'", TextView.class);
    target.horizentalStatusWatchAd = Utils.findRequiredViewAsType(source, R.id.horizental_status_watch_ad, "field 'horizentalStatusWatchAd'", LinearLayout.class);
    target.linearHorizentalVideoChapter = Utils.findRequiredViewAsType(source, R.id.linearHorizentalVideoChapter, "field 'linearHorizentalVideoChapter'", LinearLayout.class);
    target.passInfoLayout = Utils.findRequiredViewAsType(source, R.id.pass_info_layout, "field 'passInfoLayout'", LinearLayout.class);
    target.passIcon = Utils.findRequiredViewAsType(source, R.id.pass_icon, "field 'passIcon'", ImageView.class);
    target.ticketTotalTextView = Utils.findRequiredViewAsType(source, R.id.ticket_total_textView, "field 'ticketTotalTextView'", TextView.class);
    // The quoted text only appears in the failure message, so a typo there never stops binding but
    // would mislabel the error.
    target.cowndownTextView = Utils.findRequiredViewAsType(source, R.id.cowndown_tv, "field 'cowndownTextView'", TextView.class);
    target.expireTextView = Utils.findRequiredViewAsType(source, R.id.rental_pass_expired_tv, "field 'expireTextView'", TextView.class);
    target.passInfoImageView = Utils.findRequiredViewAsType(source, R.id.gift_notice_img, "field 'passInfoImageView'", ImageView.class);
    target.countDownLayout = Utils.findRequiredViewAsType(source, R.id.count_down_layout, "field 'countDownLayout'", LinearLayout.class);
    target.cycleDayProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'cycleDayProgressBar'", ProgressBar.class);
    // Plain findRequiredView: these two fields get a View with no cast, so the holder has only
    // View methods on them unless it casts them itself.
    target.mCountDownFinish = Utils.findRequiredView(source, R.id.count_down_finish_layout, "field 'mCountDownFinish'");
    // Must be the CountdownView class from cn.iwgang; any other view class at cowndown_time_tv
    // fails the cast at bind time.
    target.mCountDownTime = Utils.findRequiredViewAsType(source, R.id.cowndown_time_tv, "field 'mCountDownTime'", CountdownView.class);
    target.mCountDownProgress = Utils.findRequiredView(source, R.id.count_down_progress_layout, "field 'mCountDownProgress'");
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
    target.readLayout = Utils.findRequiredViewAsType(source, R.id.read_layout, "field 'readLayout'", LinearLayout.class);
    target.readImageView = Utils.findRequiredViewAsType(source, R.id.read_imageView, "field 'readImageView'", ImageView.class);
    target.readTextView = Utils.findRequiredViewAsType(source, R.id.read_textView, "field 'readTextView'", TextView.class);
    target.downloadLayout = Utils.findRequiredViewAsType(source, R.id.download_layout, "field 'downloadLayout'", LinearLayout.class);
    target.favoriteLayout = Utils.findRequiredViewAsType(source, R.id.favorite_layout, "field 'favoriteLayout'", LinearLayout.class);
    target.favorityIcon = Utils.findRequiredViewAsType(source, R.id.favorite_image, "field 'favorityIcon'", ImageView.class);
    target.haveDiscountTextView = Utils.findRequiredViewAsType(source, R.id.have_discount_textView, "field 'haveDiscountTextView'", TextView.class);
    // Cast to RelativeLayout, so changing this container's type in the layout means changing this
    // cast and the field type together.
    target.toolTip = Utils.findRequiredViewAsType(source, R.id.layout_tooltip, "field 'toolTip'", RelativeLayout.class);
    // Bound as a bare RecyclerView; no adapter or layout manager is set here.
    target.mRecyclerKeyWord = Utils.findRequiredViewAsType(source, R.id.mSearchKeywordLayout, "field 'mRecyclerKeyWord'", RecyclerView.class);
  }

  /**
   * Clears the holder's view references in the order they were bound; a second call throws instead
   * of doing nothing.
   */
  @Override
  public void unbind() {
    ZoomHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on every later call.
    this.target = null;

    // After these assignments the holder's view fields read as null and must not be touched until
    // a new binding is made.
    target.verticalContainer = null;
    target.verticalImageView = null;
    target.verticalRewardCoinIcon = null;
    target.verticalAuthorNameTextView = null;
    target.verticalGenerTextView = null;
    target.verticalOutofContractTextView = null;
    target.verticalReceivedButton = null;
    target.verticalStatusWatchAd = null;
    target.linearVerticalVideoChapter = null;
    target.authorNewV = null;
    target.viewCountV = null;
    target.likeCountV = null;
    target.horizentalContainer = null;
    target.horizentalImageView = null;
    target.horizentalOutofcontractTextView = null;
    target.horizentalTitleNameTextView = null;
    target.horizentalAuthorNameTextView = null;
    target.horizentalGenreTextView = null;
    target.horizentalRewardCoinIcon = null;
    target.horizentalReceivedButton = null;
    target.horizentalStatusWatchAd = null;
    target.linearHorizentalVideoChapter = null;
    target.passInfoLayout = null;
    target.passIcon = null;
    target.ticketTotalTextView = null;
    target.cowndownTextView = null;
    target.expireTextView = null;
    target.passInfoImageView = null;
    target.countDownLayout = null;
    target.cycleDayProgressBar = null;
    target.mCountDownFinish = null;
    target.mCountDownTime = null;
    target.mCountDownProgress = null;
    target.buttonLayout = null;
    target.orderLayout = null;
    target.readLayout = null;
    target.readImageView = null;
    target.readTextView = null;
    target.downloadLayout = null;
    target.favoriteLayout = null;
    target.favorityIcon = null;
    target.haveDiscountTextView = null;
    target.toolTip = null;
    target.mRecyclerKeyWord = null;
  }
}
