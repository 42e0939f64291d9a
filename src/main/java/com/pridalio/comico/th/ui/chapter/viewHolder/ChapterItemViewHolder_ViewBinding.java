/*
 * Binds the views of a chapter list row into the matching fields of ChapterItemViewHolder, looking
 * each id up under the source view, and nulls those fields again on unbind. The constructor fills
 * every reference before it returns, so the holder can use its fields right away. unbind releases
 * the holder and clears the same fields, and it can succeed only once per instance.
 */
package com.pridalio.comico.th.ui.chapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.melralin.common.ui.common.view.LabelImageView;
import com.melralin.common.ui.common.view.AutofitTextView;

public class ChapterItemViewHolder_ViewBinding implements Unbinder {
	/**
	 * Holder whose fields are filled in; it also acts as the bound flag, which unbind checks and
	 * then clears.
	 */
	private ChapterItemViewHolder target;

	/**
	 * Each findRequiredViewAsType call throws if the id is missing under source or the view found
	 * is not the given class, so the row layout must contain all of these ids with these widget
	 * types.
	 */
	public ChapterItemViewHolder_ViewBinding(ChapterItemViewHolder target, View source) {
		this.target = target;

		target.cellLayout = Utils.findRequiredViewAsType(source, R.id.cell_layout, "field 'cellLayout'", LinearLayout.class);
		target.thumbnailLayout = Utils.findRequiredViewAsType(source, R.id.thumbnail_layout, "field 'thumbnailLayout'", RelativeLayout.class);
		target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_image_view, "field 'thumbnailImageView'", LabelImageView.class);
		target.lockImageView = Utils.findRequiredViewAsType(source, R.id.lock_image_view, "field 'lockImageView'", LabelImageView.class);
		// The layout's tx_discount_expire view must be an AutofitTextView, not just any TextView,
		// or this lookup fails.
		target.dateDiscountTextView = Utils.findRequiredViewAsType(source, R.id.tx_discount_expire, "field 'dateDiscountTextView'", AutofitTextView.class);
		target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);


		target.coinIcon = Utils.findRequiredViewAsType(source, R.id.coin_icon, "field 'coinIcon'", ImageView.class);
		target.rewardIcon = Utils.findRequiredViewAsType(source, R.id.reward_coin_icon, "field 'rewardIcon'", ImageView.class);
		target.coinPriceTextView = Utils.findRequiredViewAsType(source, R.id.coin_price_textView, "field 'coinPriceTextView'", TextView.class);
		target.coinPriceTHB = Utils.findRequiredViewAsType(source, R.id.coin_price_THB, "field 'coinPriceTHB'", TextView.class);
		target.chapterStateTextView = Utils.findRequiredViewAsType(source, R.id.chapter_state_textView, "field 'chapterStateTextView'", TextView.class);

		target.chapterFreeTextView = Utils.findRequiredViewAsType(source, R.id.chapter_free_textView, "field 'chapterFreeTextView'", TextView.class);
		target.rentalTicketImageView = Utils.findRequiredViewAsType(source, R.id.rental_ticket_imageView, "field 'rentalTicketImageView'", ImageView.class);
		target.chapterPriceBlockPrePay  = Utils.findRequiredViewAsType(source, R.id.article_price_block_prepay, "field 'chapterPriceBlockPrePay'", TextView.class);
		target.newPassTextView  = Utils.findRequiredViewAsType(source, R.id.new_pass_textView, "field 'newPassTextView'", TextView.class);

		// The isDownload view is looked up as a TextView, so the layout must declare it as one.
		target.downloadView   = Utils.findRequiredViewAsType(source, R.id.isDownload, "field 'downloadView'", TextView.class);


		target.chapterGoodCountTextView = Utils.findRequiredViewAsType(source, R.id.chapter_goodcount_textView, "field 'chapterGoodCountTextView'", TextView.class);

		target.markReadImageView = Utils.findRequiredViewAsType(source, R.id.mark_read_imageView, "field 'markReadImageView'", ImageView.class);
		// These two labels are typed as AppCompatImageView, while the other image views accept any
		// ImageView.
		target.imgLabelVerifyAge = Utils.findRequiredViewAsType(source, R.id.img_label_verify_age, "field 'imgLabelVerifyAge'", AppCompatImageView.class);
		target.imgLabelM  = Utils.findRequiredViewAsType(source, R.id.img_label_m, "field 'imgLabelM'", AppCompatImageView.class);
		target.chapterLike  = Utils.findRequiredViewAsType(source, R.id.chapter_like, "field 'chapterLike'", ImageView.class);

	}

	@Override
	public void unbind() {
		ChapterItemViewHolder target = this.target;
		// A second unbind call throws here, because the first call already nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the fields makes any later unbind call on this instance fail.
		this.target = null;

		// After this, the holder no longer keeps the row's views alive and must not touch these
		// fields until it is bound again.
		target.cellLayout = null;
		target.thumbnailLayout = null;
		target.thumbnailImageView = null;
		target.lockImageView = null;
		target.dateDiscountTextView = null;
		target.titleTextView = null;

		target.coinIcon = null;
		target.rewardIcon = null;
		target.coinPriceTextView = null;
		target.coinPriceTHB = null;
		target.chapterStateTextView = null;

		target.chapterFreeTextView = null;
		target.rentalTicketImageView = null;
		target.chapterPriceBlockPrePay = null;
		target.newPassTextView = null;

		target.downloadView = null;

		target.chapterGoodCountTextView = null;

		target.markReadImageView = null;

		target.imgLabelVerifyAge = null;
		target.imgLabelM = null;
		target.chapterLike = null;
	}
}
