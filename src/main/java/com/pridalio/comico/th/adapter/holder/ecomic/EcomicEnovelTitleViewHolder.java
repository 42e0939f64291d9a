/*
 * Fills one title tile from an EcomicTitleResponse and forwards taps on the tile border, with the
 * item and its position, to an optional listener. bind stores the item and then runs the view
 * steps in a fixed order: thumbnail, charge flag, discount label and end date, name, then author.
 * The discount step runs after the charge step because a positive discount hides the charge flag
 * that the charge step may have shown.
 */
package com.pridalio.comico.th.adapter.holder.ecomic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.enums.EnumChargeType;
import com.pridalio.comico.th.object.base.BaseTitleDiscountResponse;
import com.pridalio.comico.th.object.base.BaseTitleThumbnailResponse;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreResponse;
import com.pridalio.comico.th.ui.views.LabelImageView;
import com.pridalio.comico.th.utils.Utils;
import com.melralin.common.ui.common.view.AutofitTextView;

import java.util.Locale;

public class EcomicEnovelTitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.adapter_all_genre_title_thumbnail)
    LabelImageView mTitleThumbnail;
    @BindView(R.id.adapter_all_genre_title_discount_expire_border)
    View mDiscountTimeBorder;
    @BindView(R.id.adapter_all_genre_title_discount_expire)
    AutofitTextView mDiscountTime;
    @BindView(R.id.adapter_all_genre_title_name)
    TextView mTitleName;
    @BindView(R.id.adapter_all_genre_title_author)
    TextView mAuthorName;
    @BindView(R.id.adapter_all_genre_title_charge_type)
    ImageView mChargeType;

    private EcomicDetailGenreResponse.EcomicTitleResponse mAllGenreTitle;
    private int mPosition;
    private OnTitleClickClickListener mListener;
    private Context mContext = null;

    public EcomicEnovelTitleViewHolder(Context context, View itemView, OnTitleClickClickListener mListener) {
        super(itemView);
        this.mContext = context;
        // The view fields stay null until this call injects them, and the click on the tile border
        // is wired here as well.
        ButterKnife.bind(this, itemView);
        this.mListener = mListener;
    }

    public void bind(EcomicDetailGenreResponse.EcomicTitleResponse item, int position) {
        // The item and position are kept for onItemClick, which reports whichever were bound last.
        this.mAllGenreTitle = item;
        this.mPosition = position;
        setThumbnail();
        bindChargeType();
        setDiscountPercent();
        setName();
        // The item must be non-null, because every step above reads from mAllGenreTitle.
        mAuthorName.setText(mAllGenreTitle.getAuthor());
    }

    private void setName() {
        if(mTitleName != null) {
            // Forces a single line with an end ellipsis, so a long name is cut off instead of
            // wrapping.
            mTitleName.setSingleLine();
            mTitleName.setEllipsize(TextUtils.TruncateAt.END);
            mTitleName.setText(mAllGenreTitle.getName());
        }
    }

    private void setThumbnail() {
        final BaseTitleThumbnailResponse thumbnailResponse = mAllGenreTitle.getThumbnail();
        // With no thumbnail, no load is made and the view keeps whatever image it last showed.
        if (thumbnailResponse != null) {
            this.mTitleThumbnail.loadImageUrl(thumbnailResponse.getVerticalUrl());
        }
    }

    private void setDiscountPercent() {
        final BaseTitleDiscountResponse discountResponse = mAllGenreTitle.getDiscount();
        if (discountResponse != null) {
            final int discountPercent = discountResponse.getDiscountPercent();
            // Only a positive percent shows the label. For example, 25 gives "-25%" (the %% in the
            // format is a literal percent sign), while 0 or a negative value takes the else
            // branch.
            if (discountPercent > 0) {
                final String percent = String.format(Locale.getDefault(), "-%d%%", discountPercent);
                mTitleThumbnail.setLabelText(percent);
                mDiscountTimeBorder.setVisibility(View.VISIBLE);
                // Hides the flag that bindChargeType just set, so a discounted title shows the
                // discount label in its place.
                mChargeType.setVisibility(View.GONE);
                String expireDate = Utils.getFullDateDiscount(discountResponse.getDiscountExpireDate());
                mDiscountTime.setText(mContext.getString(R.string.discount_day_expire, expireDate));
            } else {
                // Clears the label and end date so a recycled tile does not keep the previous
                // title's discount; the charge flag stays as bindChargeType left it.
                mTitleThumbnail.setLabelText(null);
                mDiscountTimeBorder.setVisibility(View.GONE);
                mDiscountTime.setText("");
            }
        } else {
            mTitleThumbnail.setLabelText(null);
            mDiscountTimeBorder.setVisibility(View.GONE);
            mDiscountTime.setText("");
        }
    }

    private void bindChargeType() {
        final String chargeType = mAllGenreTitle.getChargeType();
        // Made visible first, so a flag hidden by an earlier bind or by a discount comes back; the
        // branches below hide it again where needed.
        mChargeType.setVisibility(View.VISIBLE);
        if (chargeType != null) {
            if (EnumChargeType.TICKET.getName().equals(chargeType)) {
                // For ticket titles, isFullCharge picks between the full flag and the grey flag.
                mChargeType.setImageResource(mAllGenreTitle.isFullCharge() ? R.drawable.full_charge_flag : R.drawable.grey_charge_flag);
            }else
            if (EnumChargeType.FREE.getName().equals(chargeType)) {
                mChargeType.setImageResource(R.drawable.new_free_flag);
            }else
            if (EnumChargeType.EMPTY.getName().equals(chargeType) || EnumChargeType.CHARGE.getName().equals(chargeType)) {
                mChargeType.setVisibility(View.GONE);
            }
        } else {
            mChargeType.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.adapter_all_genre_title_border)
    public void onItemClick() {
        // Taps are ignored when no listener was passed in.
        if(mListener != null){
            mListener.onTitleClick(mAllGenreTitle, mPosition);
        }
    }

    public interface OnTitleClickClickListener {
        void onTitleClick(EcomicDetailGenreResponse.EcomicTitleResponse allGenreTitle, int position);
    }
}
