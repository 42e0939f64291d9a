/*
 * Fills one sale-list row with a discounted title. A null item hides the row. Otherwise the
 * thumbnail, percent label, name, subtitle, artist and a formatted expiry line are shown, and a
 * tap opens the title. The views are bound once in the constructor through ButterKnife, so setData
 * can run again on every rebind and overwrites each field and the click listener.
 */
package com.pridalio.comico.th.sale_tab.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.ThumbnailUrl;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.views.LabelImageView;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.Utils;
import com.melralin.common.ui.common.view.AutofitTextView;

public class DiscountViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title_thumnail_img)
    LabelImageView mTitleThumImg;

    @BindView(R.id.tx_discount_expire)
    AutofitTextView mExpiryDateTv;

    @BindView(R.id.title_name_tv)
    SilapakonTextViewBold mTitleNameTv;

    @BindView(R.id.title_description_tv)
    SilapakonTextView mTitleDesTv;

    @BindView(R.id.author_tv)
    SilapakonTextView mAuthorTv;

    public DiscountViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    /**
     * A recycled row may have been hidden by an earlier null item, so the non-null branch sets it
     * VISIBLE again before filling it.
     */
    public void setData(final TitleVO titleVO) {
        Context context = itemView.getContext();
        if (titleVO != null) {
            itemView.setVisibility(View.VISIBLE);
            String expireDate = titleVO.getDisCount().getExpireDiscount();
            // An empty or null expiry skips reformatting and goes into the message as it stands.
            // Otherwise a timestamp of the form yyyy-MM-dd'T'HH:mm:ssZ is rewritten in the app's
            // date-and-hours format.
            if (!TextUtils.isEmpty(expireDate)) {
                expireDate = Utils.getDateString(expireDate, "yyyy-MM-dd'T'HH:mm:ssZ", context.getString(R.string.date_format_date_and_hours));
            }

            mExpiryDateTv.setText(context.getString(R.string.sale_discount_day_expire, expireDate));

            String thumbnailUrl;

            // The thumbnail may arrive as a ThumbnailUrl object, whose vertical image address is
            // used. It may also arrive as some other value, whose toString() is taken as the
            // address.
            if (titleVO.getThumbnailUrl() instanceof ThumbnailUrl) {
                thumbnailUrl = ((ThumbnailUrl) titleVO.getThumbnailUrl()).getTitleVerticalUrl();
            } else {
                thumbnailUrl = titleVO.getThumbnailUrl().toString();
            }

            mTitleThumImg.loadImageUrl(thumbnailUrl);
            // The discount percent comes from the same discount object as the expiry date and is
            // drawn as a label over the thumbnail.
            mTitleThumImg.setLabelText(context.getString(R.string.package_header_percent_discount, titleVO.getDisCount().getPercentDiscount()));
            mTitleNameTv.setText(titleVO.getTitle());
            mTitleDesTv.setText(titleVO.subTitle);
            mAuthorTv.setText(titleVO.getArtistName());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ComicoUtil.enableClickFastCheck(v);
                    Utils.redirectTitle(titleVO);
                }
            });
        } else {
            itemView.setVisibility(View.GONE);
        }

    }
}
