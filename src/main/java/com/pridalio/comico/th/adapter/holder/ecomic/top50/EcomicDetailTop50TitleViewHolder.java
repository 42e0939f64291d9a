/*
 * Shows one title as a row of a ranked list. bind copies the name, author, thumbnail, charge flag,
 * status icons and discount of a RankingDataItemResponse into the bound views, and bindRank then
 * adds the rank number, its badge and the trend arrow. bind must run before bindRank or a click,
 * because both read the mTitle and mPosition it stores. The constructor keeps the position text
 * colors and the thumbnail border size as first inflated, so a reused holder can put them back
 * after an earlier row changed them.
 */
package com.pridalio.comico.th.adapter.holder.ecomic.top50;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.enums.EnumChargeType;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.object.base.BaseTitleDiscountResponse;
import com.pridalio.comico.th.object.base.BaseTitleThumbnailResponse;
import com.pridalio.comico.th.object.ranking.RankingDataItemResponse;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.views.LabelImageView;
import com.pridalio.comico.th.utils.Utils;

import java.util.Locale;

public class EcomicDetailTop50TitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.adapter_ecomic_detail_top50_thumbnail)
    LabelImageView mThumbnail;
    @BindView(R.id.adapter_ecomic_detail_top50_thumbnail_border)
    View mThumbnailBorder;
    @BindView(R.id.adapter_ecomic_detail_top50_title_name)
    SilapakonTextViewBold mTitleName;
    @BindView(R.id.adapter_ecomic_detail_top50_title_author)
    SilapakonTextView mTitleAuthorName;
    @BindView(R.id.adapter_ecomic_detail_top50_new_icon)
    ImageView mNewIcon;
    @BindView(R.id.adapter_ecomic_detail_top50_short_icon)
    ImageView mShortIcon;
    @BindView(R.id.adapter_ecomic_detail_top50_up_icon)
    ImageView mUpIcon;
    @BindView(R.id.adapter_ecomic_detail_top50_break_icon)
    ImageView mBreakIcon;
    @BindView(R.id.adapter_ecomic_detail_top50_complete_icon)
    ImageView mCompleteIcon;
    @BindView(R.id.adapter_ecomic_detail_top50_thumbnail_charge_type)
    ImageView mChargeType;
    @BindView(R.id.adapter_ecomic_detail_top50_discount_border)
    View mDiscountBorder;
    @BindView(R.id.adapter_ecomic_detail_top50_discount_expire)
    TextView mDiscountExpired;
    @BindView(R.id.left_container)
    View leftContainer;

    @BindView(R.id.position_container)
    View positionContainer;

    @BindView(R.id.position_img)
    ImageView positionImg;
    @BindView(R.id.position_tv)
    TextView positionTv;

    @BindView(R.id.ranking_trend_container)
    View rankingTrendContainer;
    @BindView(R.id.rank_img)
    ImageView rankImg;
    @BindView(R.id.ranking_tv)
    TextView rankingTv;

    private View mView;

    private RankingDataItemResponse mTitle;
    private Context mContext;
    private OnEcomicDetailTop50TitleClickListener onEcomicDetailTop50TitleClickListener;
    private int mPosition;
    /**
     * Colors of positionTv as inflated; reapplied before each badge is chosen, because rows
     * outside positions 2 to 4 turn the text black.
     */
    private ColorStateList mDefaultPositionTextColors;
    /**
     * Border size as inflated, restored for non-volume titles after a volume row has resized the
     * same layout params.
     */
    private int mDefaultBorderWidth;
    private int mDefaultBorderHeight;

    public EcomicDetailTop50TitleViewHolder(Context context, View itemView, OnEcomicDetailTop50TitleClickListener onEcomicDetailTop50TitleClickListener) {
        super(itemView);
        // Views must be bound before the next lines read positionTv and mThumbnailBorder, which
        // are null until then.
        ButterKnife.bind(this, itemView);
        mDefaultPositionTextColors = positionTv.getTextColors();
        mDefaultBorderWidth = mThumbnailBorder.getLayoutParams().width;
        mDefaultBorderHeight = mThumbnailBorder.getLayoutParams().height;
        mContext = context;
        mView = itemView;
        this.onEcomicDetailTop50TitleClickListener = onEcomicDetailTop50TitleClickListener;
    }

    /**
     * Stores the item and its adapter position, then fills the views; bindChargeType has to run
     * before bindDiscount, since a discount hides the charge flag that bindChargeType has just
     * made visible.
     */
    public void bind(RankingDataItemResponse title, int position) {
        mTitle = title;
        mPosition = position;
        mTitleName.setText(title.getTitleName());
        bindThumbnail();
        bindChargeType();
        mTitleAuthorName.setText(mTitle.getAuthorName());
        bindStatusIcon();
        bindDiscount();
    }

    /**
     * positionRank is the number displayed, while the badge is picked from the mPosition saved by
     * bind, so the two can differ: bind(item, 2) then bindRank(1) shows "1" on the first badge
     * background.
     */
    public void bindRank(int positionRank) {
        leftContainer.setVisibility(View.VISIBLE);
        positionContainer.setVisibility(View.VISIBLE);
        positionTv.setVisibility(View.VISIBLE);
        // Integer.parseInt throws NumberFormatException if the trend string is null or not a whole
        // number. Its sign picks the arrow and its absolute value is the text, so "-3" shows the
        // down arrow with "3", and "0" hides the trend container.
        int trend = Integer.parseInt(mTitle.getRankingTrend());
        if (trend < 0) {
            rankingTrendContainer.setVisibility(View.VISIBLE);
            rankImg.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.ic_ranking_down));
        } else if (trend > 0) {
            rankingTrendContainer.setVisibility(View.VISIBLE);
            rankImg.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.ic_ranking_up));

        } else {
            rankingTrendContainer.setVisibility(View.GONE);
        }

        rankingTv.setText(String.valueOf(Math.abs(trend)));

        positionTv.setText(String.valueOf(positionRank));
        // Reset first so a reused row that the default branch turned black gets the inflated
        // colors back before a badge case applies.
        positionTv.setTextColor(mDefaultPositionTextColors);
        // Only positions 2, 3 and 4 get a badge background; any other position shows a plain black
        // number with the image hidden.
        switch (mPosition) {
            case 2:
                positionImg.setVisibility(View.VISIBLE);
                positionImg.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.tag1_background));
                break;
            case 3:
                positionImg.setVisibility(View.VISIBLE);
                positionImg.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.tag2_background));
                break;
            case 4:
                positionImg.setVisibility(View.VISIBLE);
                positionImg.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.tag3_background));
                break;
            default:
                positionTv.setTextColor(Color.BLACK);
                positionImg.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Clears the discount border and label first, so a reused row does not keep the previous
     * title's discount when this one has none or a percent of zero or less.
     */
    private void bindDiscount() {
        mDiscountBorder.setVisibility(View.GONE);
        mThumbnail.setLabelText(null);
        BaseTitleDiscountResponse baseTitleDiscountResponse = mTitle.getDiscount();
        if (baseTitleDiscountResponse != null) {
            int percent = baseTitleDiscountResponse.getDiscountPercent();
            if (percent > 0) {
                mDiscountBorder.setVisibility(View.VISIBLE);
                // A discount replaces the charge flag, overriding the visibility bindChargeType
                // set.
                mChargeType.setVisibility(View.GONE);
                // For 25 this gives "-25%"; the doubled percent sign prints one literal %.
                String discountPercent = String.format(Locale.getDefault(), "-%d%%", percent);
                mThumbnail.setLabelText(discountPercent);
                String expired = Utils.getFullDateDiscount(baseTitleDiscountResponse.getDiscountExpireDate());
                mDiscountExpired.setText(mContext.getString(R.string.discount_day_expire, expired));
            }
        }
    }

    /**
     * Starts visible and then decides by the charge type string: TICKET shows the full or grey
     * flag depending on isFullCharge, FREE shows the free flag, and EMPTY, CHARGE or a null type
     * hide it.
     */
    private void bindChargeType() {
        String chargeType = mTitle.getChargeType();
        mChargeType.setVisibility(View.VISIBLE);
        if (chargeType != null) {
            if (EnumChargeType.TICKET.getName().equals(chargeType)) {
                mChargeType.setImageResource(mTitle.isFullCharge()
                        ? R.drawable.full_charge_flag
                        : R.drawable.grey_charge_flag);
            } else if (EnumChargeType.FREE.getName().equals(chargeType)) {
                mChargeType.setImageResource(R.drawable.new_free_flag);
            } else if (EnumChargeType.EMPTY.getName().equals(chargeType) ||
                    EnumChargeType.CHARGE.getName().equals(chargeType)) {
                mChargeType.setVisibility(View.GONE);
            }
        } else {
            mChargeType.setVisibility(View.GONE);
        }
    }

    private void bindStatusIcon() {

        // Each status flag toggles its own icon, so several icons can show at once; getStatus is
        // dereferenced here and must not return null.
        mNewIcon.setVisibility(mTitle.getStatus().isNew() ? View.VISIBLE : View.GONE);
        mUpIcon.setVisibility(mTitle.getStatus().isUpdated() ? View.VISIBLE : View.GONE);
        mCompleteIcon.setVisibility(mTitle.getStatus().isFinished() ? View.VISIBLE : View.GONE);

        mBreakIcon.setVisibility(mTitle.getStatus().isRested() ? View.VISIBLE : View.GONE);
        mShortIcon.setVisibility(mTitle.getStatus().isShortStory() ? View.VISIBLE : View.GONE);
    }

    /**
     * Volume-level titles get the e-comic border size and the vertical image; others get the size
     * kept in the constructor and the square image. Both branches set the size, so a reused holder
     * never keeps the other kind's dimensions. getThumbnail must not return null.
     */
    private void bindThumbnail() {
        BaseTitleThumbnailResponse thumbnail = mTitle.getThumbnail();
        final String url;
        if (EnumLevelType.VOLUME.getTag().equals(mTitle.getLevel())) {
            // The cast truncates the pixel dimension toward zero.
            mThumbnailBorder.getLayoutParams().width = (int) mView.getResources().getDimension(R.dimen.with_e_comic);
            mThumbnailBorder.getLayoutParams().height = (int) mView.getResources().getDimension(R.dimen.height_e_comic);
            url = thumbnail.getVerticalUrl();
        } else {
            mThumbnailBorder.getLayoutParams().width = mDefaultBorderWidth;
            mThumbnailBorder.getLayoutParams().height = mDefaultBorderHeight;
            url = thumbnail.getSquareUrl();
        }
        mThumbnail.loadImageUrl(url);
    }

    /**
     * Reports the title and position stored by the last bind; with no listener the tap is ignored.
     */
    @OnClick(R.id.adapter_ecomic_detail_top50_border)
    public void onTitleClick() {
        if (onEcomicDetailTop50TitleClickListener != null) {
            onEcomicDetailTop50TitleClickListener.onEcomicDetailTop50TitleClick(mTitle, mPosition);
        }
    }

    public interface OnEcomicDetailTop50TitleClickListener {
        void onEcomicDetailTop50TitleClick(RankingDataItemResponse title, int position);
    }
}
