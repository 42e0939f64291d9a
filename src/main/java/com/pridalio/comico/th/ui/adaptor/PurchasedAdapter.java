/*
 * Shows a list of purchased titles filtered to one level type, one cell per title. filterContent
 * stores the chosen level in mLevelType, keeps only the titles at that level, hands them to
 * refreshList (which replaces the contents and notifies the list), and then reports the count to
 * the listener. getView inflates a cell only when none is recycled, then fills it from the item at
 * that position. mLevelType is shared between the two, so every cell is drawn with the level set
 * by the most recent filterContent call, which picks the thumbnail size and URL variant.
 */
package com.pridalio.comico.th.ui.adaptor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melralin.common_jvm.extension.number.NumberExtensionKt;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.PurchasedListVO;
import com.pridalio.comico.th.data.ThumbnailUrl;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumChargeType;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.interclass.BookShelfFilterListener;
import com.pridalio.comico.th.ui.common.view.ThumbnailImageView;

import java.util.ArrayList;

public class PurchasedAdapter extends BaseAdapter {
    private Context context;

    private ArrayList<TitleVO> mTitleVOs = new ArrayList<>();
    /**
     * Stays WEBTOON until filterContent runs; getView reads it on every bind.
     */
    private EnumLevelType mLevelType = EnumLevelType.WEBTOON;

    public PurchasedAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list object is kept and refilled rather than replaced; data must be non-null because
     * addAll throws on null.
     */
    public void refreshList(ArrayList<TitleVO> data) {
        if (mTitleVOs != null) {
            mTitleVOs.clear();
        } else {
            mTitleVOs = new ArrayList<>();
        }

        mTitleVOs.addAll(data);

        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mTitleVOs.size();
    }

    @Override
    public TitleVO getItem(int position) {
        // A position past the end yields null, and getView then returns the view without filling
        // it.
        if (mTitleVOs != null && position < mTitleVOs.size())
            return mTitleVOs.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, or -1 when the position is past the end.
        if (mTitleVOs != null && position < mTitleVOs.size())
            return position;
        else
            return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.main_page_cell_layout, null);
        }
        TitleVO titleVO = getItem(position);

        if (titleVO != null) {
            TextView mTitle = (TextView) convertView.findViewById(R.id.title_text_view);
            mTitle.setText(titleVO.getTitle());
            // When a status is both updated and rested, the updated label wins.
            if (titleVO.getStatus().isUpdated()) {
                mTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.updated_label), null);
            } else if (titleVO.getStatus().isRested()) {
                mTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.rest_list_icon), null);
            } else {
                // Clearing the right drawable matters because a recycled cell may still carry a
                // label from an earlier title.
                mTitle.setCompoundDrawables(null, null, null, null);
            }


            ThumbnailImageView imageThumbnail = (ThumbnailImageView) convertView.findViewById(R.id.thumbnail_image_view);
            View viewOutContract = convertView.findViewById(R.id.main_page_cell_layout_out_of_contract);

            // VOLUME cells use the e-comic size and vertical URL, while other levels use the
            // standard size and large URL. If the thumbnail URL is not a ThumbnailUrl, its
            // toString() is used instead. The out-of-contract overlay gets the same width, so it
            // stays matched to the thumbnail.
            if (mLevelType.equals(EnumLevelType.VOLUME)) {
                int width = (int) context.getResources().getDimension(R.dimen.article_thumbnail_image_width_ecomic);
                imageThumbnail.getLayoutParams().width = width;
                imageThumbnail.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.article_thumbnail_image_height_ecomic);
                imageThumbnail.setThumbnail(titleVO.getThumbnailUrl() instanceof ThumbnailUrl ?
                        ((ThumbnailUrl) titleVO.getThumbnailUrl()).getTitleVerticalUrl() : titleVO.getThumbnailUrl().toString());
                viewOutContract.getLayoutParams().width = width;

            } else {
                int width = (int) context.getResources().getDimension(R.dimen.article_thumbnail_image_width);
                imageThumbnail.getLayoutParams().width = width;
                imageThumbnail.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.article_thumbnail_image_height);
                imageThumbnail.setThumbnail(titleVO.getThumbnailUrl() instanceof ThumbnailUrl ?
                        ((ThumbnailUrl) titleVO.getThumbnailUrl()).getTitleLargeUrl() : titleVO.getThumbnailUrl().toString());
                viewOutContract.getLayoutParams().width = width;
            }

            ImageView free_flag = (ImageView) convertView.findViewById(R.id.free_flag);
            EnumChargeType chargeType = titleVO.getChargeType();
            // The flag is made visible first because a recycled cell may have left it GONE; the
            // branches below hide it again when needed.
            free_flag.setVisibility(View.VISIBLE);
            // The flag is hidden for out-of-contract titles and for a null charge type. TICKET
            // shows a full or grey flag depending on isFullCharge, and FREE shows the free flag.
            if (chargeType != null && !titleVO.isOutOfContract()) {
                if (chargeType == EnumChargeType.TICKET) {
                    free_flag.setImageResource(titleVO.isFullCharge() ? R.drawable.full_charge_flag : R.drawable.grey_charge_flag);
                } else if (chargeType == EnumChargeType.FREE) {
                    free_flag.setImageResource(R.drawable.new_free_flag);
                } else if (chargeType == EnumChargeType.EMPTY || chargeType == EnumChargeType.CHARGE) {
                    free_flag.setVisibility(View.GONE);
                }
            } else {
                free_flag.setVisibility(View.GONE);
            }

            TextView subTitle = (TextView) convertView.findViewById(R.id.synopsis_text_view);
            subTitle.setText(titleVO.subTitle);

            TextView goodCount = (TextView) convertView.findViewById(R.id.title_goodcount);
            goodCount.setText(NumberExtensionKt.format(titleVO.goodcount));

            TextView author = (TextView) convertView.findViewById(R.id.auther_text_view);
            author.setText(titleVO.getArtistName());
            // Set on every bind, so a recycled cell never keeps another title's overlay.
            if (titleVO.isOutOfContract()) {
                viewOutContract.setVisibility(View.VISIBLE);
            } else {
                viewOutContract.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * The level must be stored before refreshList, because refreshList triggers a redraw that
     * reads mLevelType. Example: items at WEBTOON, VOLUME and WEBTOON filtered by VOLUME leave 1
     * item, and the listener receives 1. A null data or list object gives an empty result and a
     * count of 0. The listener must be non-null.
     */
    public void filterContent(PurchasedListVO purchasedListVO, EnumLevelType enumLevelType, BookShelfFilterListener listener) {
        mLevelType = enumLevelType;

        ArrayList<TitleVO> mTitles = new ArrayList<>();
        if (purchasedListVO.getData() != null && purchasedListVO.getData().getList() != null) {
            for (TitleVO item : purchasedListVO.getData().getList()) {
                // equals is called on the stored level, so an item whose level is null simply does
                // not match.
                if (mLevelType.equals(item.getLevel()))
                    mTitles.add(item);
            }
        }

        refreshList(mTitles);
        listener.onFilterComplete(mTitles.size());
    }

}
