/*
 * Shows one recommended title as a list row. onBind stores the TitleDetail, then fills the texts,
 * sizes and loads the thumbnail with its discount label and charge flag, and sets the status
 * icons. Each of these steps runs in its own try block, so an exception is logged and the later
 * steps still run. setImageItems writes the thumbnail box size into layout params before loadImage
 * reads them to size the Glide request. The root view's click listener reports the id and name of
 * the title most recently bound, read at click time.
 */
package com.pridalio.comico.th.ui.chapter.viewHolder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.melralin.common.toastSdk.logger.ToastLog;
import com.melralin.common_jvm.extension.number.NumberExtensionKt;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.serverModel.Discount;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.enums.EnumChargeType;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.imageLoader.GlideRequest;
import com.pridalio.comico.th.ui.chapter.fragment.ChapterRecommendFragment;
import com.melralin.common.ui.common.view.LabelImageView;
import com.pridalio.comico.th.utils.DimsUtil;
import com.pridalio.comico.th.utils.Utils;
import com.melralin.common.ui.common.view.AutofitTextView;

import java.util.Locale;

// List > Recommend List
public class RecommendItemViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Log tag used by every ToastLog call in this class.
	 */
	private final static String TAG = RecommendItemViewHolder.class.getSimpleName();

	@BindView(R.id.layout_thumnail) RelativeLayout thumbnailLayout;
	@BindView(R.id.free_flag) ImageView freeFloag;
	@BindView(R.id.title_text_view) TextView titleView;
	@BindView(R.id.thumbnail_image_view) LabelImageView thumbnailImageView;
	@BindView(R.id.synopsis_text_view) TextView synopsisTextView;
	@BindView(R.id.new_image_icon)  ImageView newImageIcon;
	@BindView(R.id.short_image_icon)  ImageView shortImageIcon;
	@BindView(R.id.up_image_icon)  ImageView upImageIcon;
	@BindView(R.id.break_image_icon)  ImageView breakImageIcon;
	@BindView(R.id.complete_image_icon)  ImageView completeImageIcon;
	@BindView(R.id.auther_text_view) TextView authorTextView;
	@BindView(R.id.title_goodcount) TextView goodCountTextView;
	@BindView(R.id.view_discount) LinearLayout view_discount;
	@BindView(R.id.tx_discount_expire)  AutofitTextView dateDiscountTextView;



	/**
	 * Glide request given by the creator; each bind starts a new load from it.
	 */
	private GlideRequest<Bitmap> glideRequest;
	private View rootView;
	/**
	 * Last title passed to onBind; the click handler reads it, so a recycled holder reports the
	 * title it shows now.
	 */
	private TitleDetail recommendTitleDetail;

	public RecommendItemViewHolder(View view, GlideRequest<Bitmap> glideRequest, final ChapterRecommendFragment.OnRecommendClickListener listener) {
		super(view);

		rootView = view;
		this.glideRequest = glideRequest;

		// The @BindView fields are null until this binding runs, so it must come before any onBind
		// call.
		ButterKnife.bind(this, view);

		// The lambda reads recommendTitleDetail when clicked rather than capturing a value here.
		rootView.setOnClickListener(ob -> {
			if (listener != null) {
				listener.onRecommendClick(recommendTitleDetail.getId(), recommendTitleDetail.getName());
			}
		});
	}

	public void onBind(TitleDetail titleDetail) {

		// A null title leaves the row showing whatever it was last bound to.
		if (titleDetail == null) {
			return;
		}

		recommendTitleDetail = titleDetail;
		setTextItems(titleDetail);
		setImageItems(titleDetail);
		setStatus(titleDetail);
	}

	private void setTextItems(TitleDetail titleDetail) {
		try {
			titleView.setText(titleDetail.getName());
			titleView.setCompoundDrawables(null,null,null,null);
			synopsisTextView.setText(titleDetail.getCopy());
			authorTextView.setText(titleDetail.getAuthor());
			// The like count is shown through NumberExtensionKt.format, not as a raw number.
			goodCountTextView.setText(NumberExtensionKt.format(titleDetail.getLikeCount()));

			Discount disCount = titleDetail.getDisCount();
			boolean isShowDiscount = false;
			// The banner shows only when a discount object exists and its percent is above zero;
			// zero or a missing discount hides it.
			if(disCount != null && disCount.getPercentDiscount() > 0){
				isShowDiscount = true;
			}
			// Visibility is set both ways because holders are recycled, so a banner left visible
			// by an earlier title is hidden.
			view_discount.setVisibility(isShowDiscount? View.VISIBLE : View.GONE);

			if (isShowDiscount) {
				String timeDiscount = Utils.getFullDateDiscount(disCount.getExpireDiscount());
				dateDiscountTextView.setText(rootView.getContext().getString(R.string.discount_day_expire_article, timeDiscount));
			}

		} catch (Exception e) {
			ToastLog.e(TAG, " setTextItems exception:" + e.getMessage());
		}
	}

	private void setImageItems(TitleDetail titleDetail) {
		try {
			// Volume-level titles get the e-comic width and height box, and all other levels get
			// an fs_110 by fs_110 square.
			if (titleDetail.getLevel().equals(EnumLevelType.VOLUME.getTag())) {
				thumbnailLayout.getLayoutParams().width = (int)rootView.getResources().getDimension(R.dimen.with_e_comic);
				thumbnailLayout.getLayoutParams().height = (int)rootView.getResources().getDimension(R.dimen.height_e_comic);
			} else {
				thumbnailLayout.getLayoutParams().width = (int)rootView.getResources().getDimension(R.dimen.fs_110);
				thumbnailLayout.getLayoutParams().height = (int)rootView.getResources().getDimension(R.dimen.fs_110);
			}

			// A null thumbnail URL object throws here; the catch below then skips the image load
			// and the charge flag.
			String thubmnailUri = getThubmanilUri(titleDetail.getLevel(), titleDetail.getThumbnailUrl().getTitleVerticalUrl(), titleDetail.getThumbnailUrl().getTitleSquareUrl());

			Discount disCount = titleDetail.getDisCount();
			int percentDiscount = disCount != null ? disCount.getPercentDiscount() : 0;

			// The label is cleared first so a recycled row does not keep an old discount; for
			// example, a percent of 25 then sets "-25%".
			thumbnailImageView.setLabelText(null);
			if (percentDiscount > 0) {
				String name = String.format(Locale.getDefault(), "-%d%%", percentDiscount);
				thumbnailImageView.setLabelText(name);
			}

			loadImage(thubmnailUri);

			// TICKET shows the full or grey flag depending on isFullCharge, FREE shows the free
			// flag, and EMPTY or CHARGE hides it; any other constant leaves the flag as the
			// previous bind set it.
			EnumChargeType type = EnumChargeType.valueOf(titleDetail.getChargeType());
			if(type != null){
				if (type == EnumChargeType.TICKET) {
					freeFloag.setImageResource(titleDetail.isFullCharge() ? R.drawable.full_charge_flag : R.drawable.grey_charge_flag);
					freeFloag.setVisibility(View.VISIBLE);
				}else if(type == EnumChargeType.FREE){
					freeFloag.setImageResource(R.drawable.new_free_flag);
					freeFloag.setVisibility(View.VISIBLE);
				}else if(type == EnumChargeType.EMPTY || type == EnumChargeType.CHARGE){
					freeFloag.setVisibility(View.GONE);
				}
			}else{
				freeFloag.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			ToastLog.e(TAG, " setImageItems exception:" + e.getMessage());
		}
	}

	/**
	 * Volume-level titles use the vertical URL and all others use the URL in the third parameter,
	 * which the caller fills with the square URL; the choice is then resolved through
	 * DimsUtil.getUriLink.
	 */
	private String getThubmanilUri(String level, String verticalUrl, String horizentalUrl) {
		String uri;

		if (level.equals(EnumLevelType.VOLUME.getTag())) {
			uri = verticalUrl;
		} else {
			uri = horizentalUrl;
		}

		return DimsUtil.getUriLink(Constant.context, uri);
	}

	private void setStatus(TitleDetail titleDetail) {
		try {
			// Each icon is shown or hidden on its own, so several can be visible at once; a null
			// status throws and leaves every icon as it was.
			newImageIcon.setVisibility(titleDetail.getStatus().isNew() ? View.VISIBLE : View.GONE);
			shortImageIcon.setVisibility(titleDetail.getStatus().isShortStory() ? View.VISIBLE : View.GONE);
			upImageIcon.setVisibility(titleDetail.getStatus().isUpdated() ? View.VISIBLE : View.GONE);
			completeImageIcon.setVisibility(titleDetail.getStatus().isFinished() ? View.VISIBLE : View.GONE);
			breakImageIcon.setVisibility(titleDetail.getStatus().isRested() ? View.VISIBLE : View.GONE);

		} catch (Exception e) {
			ToastLog.e(TAG, " setStatus exception:" + e.getMessage());
		}
	}

	/**
	 * Decoding is overridden to the box size set in setImageItems, and centerCrop fills that box;
	 * a failed load shows noimg_article, a successful one fades in over 300 ms, and clearOnDetach
	 * lets Glide clear the request when the view detaches.
	 */
	private void loadImage(String uri) {

		int width = thumbnailLayout.getLayoutParams().width;
		int height = thumbnailLayout.getLayoutParams().height;

		glideRequest.load(uri)
				.centerCrop()
				.override(width, height)
				.error(R.drawable.noimg_article)
				.transition(BitmapTransitionOptions.withCrossFade(300))
				.into(thumbnailImageView)
				.clearOnDetach();
	}
}
