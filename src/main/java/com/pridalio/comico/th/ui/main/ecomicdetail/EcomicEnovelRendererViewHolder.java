/*
 * Binds one title row of a RendererViewHolder list: thumbnail, charge flag, discount label and
 * expiry, name, author and click. bindView runs bindChargeType before setDiscountPercent. The
 * charge flag is first made visible and then hidden when a discount applies, so a discount always
 * replaces the flag. Because rows are rebound, both discount branches reset the views they touch.
 */
package com.pridalio.comico.th.ui.main.ecomicdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.recyclerview.viewholder.RendererViewHolder;
import com.pridalio.comico.th.common.recyclerview.viewholder.ViewHolderModel;
import com.pridalio.comico.th.enums.EnumChargeType;
import com.pridalio.comico.th.object.base.BaseTitleDiscountResponse;
import com.pridalio.comico.th.object.base.BaseTitleThumbnailResponse;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreResponse;
import com.pridalio.comico.th.ui.views.LabelImageView;
import com.pridalio.comico.th.utils.Utils;
import com.melralin.common.ui.common.view.AutofitTextView;

import java.util.List;
import java.util.Locale;

public class EcomicEnovelRendererViewHolder extends RendererViewHolder<EcomicEnovelRendererViewHolder.Model> {
    /**
     * May be null, in which case title clicks do nothing.
     */
    private final OnClick onClick;

    public EcomicEnovelRendererViewHolder(@Nullable OnClick onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public Class<Model> getModelClass() {
        return Model.class;
    }

    @Override
    public void bindView(@NonNull Model model, @NonNull ViewFinder finder, @NonNull List<Object> payloads) {
        View mTitleBorder = finder.find(R.id.adapter_all_genre_title_border);
        LabelImageView mTitleThumbnail = finder.find(R.id.adapter_all_genre_title_thumbnail);
        View mDiscountTimeBorder = finder.find(R.id.adapter_all_genre_title_discount_expire_border);
        AutofitTextView mDiscountTime = finder.find(R.id.adapter_all_genre_title_discount_expire);
        TextView mTitleName = finder.find(R.id.adapter_all_genre_title_name);
        TextView mTitleAuthor = finder.find(R.id.adapter_all_genre_title_author);
        ImageView mChargeType = finder.find(R.id.adapter_all_genre_title_charge_type);
        // Every setter below reads from this response, so it must not be null.
        EcomicDetailGenreResponse.EcomicTitleResponse titleResponse = model.getTitleResponse();
        setThumbnail(mTitleThumbnail, titleResponse);
        bindChargeType(mChargeType, titleResponse);
        // Must stay after bindChargeType: it can hide the charge flag, and bindChargeType would
        // otherwise make the flag visible again.
        setDiscountPercent(mTitleThumbnail,mDiscountTimeBorder, mChargeType, mDiscountTime,
                titleResponse);
        setName(mTitleName, titleResponse);
        // The whole bordered row is the click target, and the model passed back is the one this
        // row was bound with.
        mTitleAuthor.setText(titleResponse.getAuthor());
        mTitleBorder.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onTitleClick(model);
            }
        });
    }

    /**
     * Forces a single line that is cut with an ellipsis at the end, so long names never change the
     * row height.
     */
    private void setName(TextView mTitleName, EcomicDetailGenreResponse.EcomicTitleResponse titleResponse) {
        if (mTitleName != null) {
            mTitleName.setSingleLine();
            mTitleName.setEllipsize(TextUtils.TruncateAt.END);
            mTitleName.setText(titleResponse.getName());
        }
    }

    /**
     * Loads the vertical thumbnail URL only when the response has a thumbnail object.
     */
    private void setThumbnail(LabelImageView mTitleThumbnail,
                              EcomicDetailGenreResponse.EcomicTitleResponse titleResponse) {
        BaseTitleThumbnailResponse thumbnail = titleResponse.getThumbnail();
        if (thumbnail != null) {
            mTitleThumbnail.loadImageUrl(thumbnail.getVerticalUrl());
        }
    }

    /**
     * A missing discount counts as 0 percent. For 30 the label reads "-30%" in the default locale,
     * the expiry row shows the formatted expire date, and the charge flag is hidden. At 0 or
     * below, the label, expiry row and text are all cleared.
     */
    private void setDiscountPercent(LabelImageView mTitleThumbnail,
                                    @NonNull View mDiscountTimeBorder,
                                    @NonNull ImageView mChargeType,
                                    @NonNull AutofitTextView mDiscountTime,
                                    @NonNull EcomicDetailGenreResponse.EcomicTitleResponse titleResponse) {
        BaseTitleDiscountResponse discount = titleResponse.getDiscount();
        int discountPercent = discount == null ? 0 : discount.getDiscountPercent();
        if(discountPercent > 0) {
            mTitleThumbnail.setLabelText(String.format(Locale.getDefault(), "-%d%%", discountPercent));
            mDiscountTimeBorder.setVisibility(View.VISIBLE);
            mChargeType.setVisibility(View.GONE);
            Context context = mDiscountTime.getContext();
            String timeDiscountInfo = context.getString(R.string.discount_day_expire,
                    Utils.getFullDateDiscount(discount.getDiscountExpireDate()));
            mDiscountTime.setText(timeDiscountInfo);
        } else {
            mTitleThumbnail.setLabelText(null);
            mDiscountTimeBorder.setVisibility(View.GONE);
            mDiscountTime.setText("");
        }
    }

    /**
     * The flag starts visible. TICKET shows the full or grey flag depending on isFullCharge, FREE
     * shows the free flag, and EMPTY, CHARGE or a null type hide it. Any other string keeps it
     * visible without setting an image.
     */
    private void bindChargeType(ImageView mChargeType,
                                EcomicDetailGenreResponse.EcomicTitleResponse titleResponse) {
        String chargeType = titleResponse.getChargeType();
        mChargeType.setVisibility(View.VISIBLE);
        if (chargeType != null) {
            if (EnumChargeType.TICKET.getName().equals(chargeType)) {
                mChargeType.setImageResource(titleResponse.isFullCharge() ? R.drawable.full_charge_flag : R.drawable.grey_charge_flag);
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

    @Override
    public int getLayoutId() {
        return R.layout.adapter_ecomic_enovel_title;
    }

    /**
     * Supplied by the list owner to react to a tapped title.
     */
    public interface OnClick {
        void onTitleClick(Model model);
    }

    /**
     * Wraps one title response; the adapter picks this holder by its model class.
     */
    public static class Model implements ViewHolderModel {
        private final EcomicDetailGenreResponse.EcomicTitleResponse titleResponse;

        public Model(EcomicDetailGenreResponse.EcomicTitleResponse titleResponse) {
            this.titleResponse = titleResponse;
        }

        public EcomicDetailGenreResponse.EcomicTitleResponse getTitleResponse() {
            return titleResponse;
        }
    }
}
