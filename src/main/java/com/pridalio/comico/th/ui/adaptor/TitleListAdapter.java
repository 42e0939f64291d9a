/*
 * Supplies rows for a list of comic titles, keeping a full list and a filtered list, and the
 * filtered list is what getCount, getItem and getView serve. refreshList points the full list at
 * the given one and copies its items into the filtered list. applyFilter rebuilds the filtered
 * list from the full one and notifies observers. getView reuses a row's ViewHolder or inflates one
 * of two layouts, then fills in the thumbnail, ranking badges when mDay is 1, the ad or regular
 * look, status icons, discount label and free flag. The status icons, rating and status layouts,
 * discount view and free flag get their visibility set on every call, so a recycled row does not
 * keep the previous title's state.
 */
package com.pridalio.comico.th.ui.adaptor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melralin.common_jvm.extension.number.NumberExtensionKt;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.ThumbnailUrl;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumChargeType;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.views.LabelImageView;
import com.pridalio.comico.th.utils.DimsUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class TitleListAdapter extends BaseAdapter {

    /**
     * The full list, stored as the same object the caller passed rather than a copy. Ranks shown
     * in the day view come from each title's index in this list.
     */
    private ArrayList<TitleVO> mTitleVOs;

    /**
     * The displayed subset; it is created here and only cleared and refilled afterwards, never
     * reassigned.
     */
    private ArrayList<TitleVO> mFilterVOs = new ArrayList<>();
    /**
     * Chooses between item_top50_title and item_title when a row is inflated; it is fixed at
     * construction.
     */
    private boolean isTop50;
    private Context context;
    /**
     * Only the value 1 turns on the ranking column in getView; it stays 0 until setTypeDay is
     * called.
     */
    private int mDay;

    /**
     * titleVOs must not be null, because refreshList passes it to addAll.
     */
    public TitleListAdapter(Context context, ArrayList<TitleVO> titleVOs) {
        this.context = context;
        this.isTop50 = false;
        refreshList(titleVOs);
    }

    public TitleListAdapter(Context context, ArrayList<TitleVO> titleVOs, boolean isTop50) {
        this.context = context;
        this.isTop50 = isTop50;
        refreshList(titleVOs);
    }

    public TitleListAdapter(Context context, ArrayList<TitleVO> titleVOs, ArrayList<TitleVO> datas) {
        this.context = context;
        this.isTop50 = false;
        refreshList(titleVOs);
    }

    public TitleListAdapter(Context context, ArrayList<TitleVO> titleVOs, ArrayList<TitleVO> datas, boolean isTop50) {
        this.context = context;
        this.isTop50 = isTop50;
        refreshList(titleVOs);
    }

    /**
     * Affects only rows bound after this call; nothing is notified here.
     */
    public void setTypeDay(int day) {
        this.mDay = day;
    }

    @Override
    public int getCount() {
        if(mFilterVOs == null){
            return 0;
        }
        return mFilterVOs.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check, so an out-of-range position throws from ArrayList.get.
        return mFilterVOs.get(position);
    }

    /**
     * The row position doubles as its id, and -1 is returned for a position past the end of the
     * filtered list.
     */
    @Override
    public long getItemId(int position) {
        if (mFilterVOs == null || position >= mFilterVOs.size()) {
            return -1;
        }
        return position;
    }

    /**
     * Any active filter is dropped, because the filtered list becomes a full copy again. Unlike
     * applyFilter, this method does not call notifyDataSetChanged.
     */
    public void refreshList(ArrayList<TitleVO> titleVOs)
    {
        mTitleVOs = titleVOs;

        mFilterVOs.clear();
        mFilterVOs.addAll(titleVOs);
    }

    /**
     * Titles come from the full list each time, so filters do not stack: filtering by "comedy" and
     * then by "action" gives the action matches from the full list. A match is a case-insensitive
     * substring test on the tag, so "Action" matches a tag such as "drama,action", and a title
     * with a null tag throws.
     */
    public void applyFilter(String category)
    {
        mFilterVOs.clear();

        for(TitleVO titleVO : mTitleVOs)
        {
            if(titleVO.getTag().toLowerCase().contains(category.toLowerCase()))
            {
                mFilterVOs.add(titleVO);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the full list, not the filtered rows currently on screen, and a new empty list when
     * none is set.
     */
    public ArrayList<TitleVO> getCurrentList()
    {
        return mTitleVOs != null ? mTitleVOs : new ArrayList<TitleVO>();
    }

    public void setList(ArrayList<TitleVO> titleVOs)
    {
        refreshList(titleVOs);
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A recycled row carries its ViewHolder in its tag, so there is no need to look up its
        // views again.
        if (contentView != null) {
            viewHolder = (ViewHolder) contentView.getTag();
        } else {
            // The inflated layout depends on isTop50. Storing the holder in the tag is what lets
            // the recycling branch above find it.
            contentView = View.inflate(context, isTop50 ? R.layout.item_top50_title : R.layout.item_title, null);
            viewHolder = new ViewHolder(contentView);
            contentView.setTag(viewHolder);
        }

        TitleVO titleVO = (TitleVO) getItem(position);
        viewHolder.titleTextView.setText(titleVO.getTitle());
        // A ThumbnailUrl gives its square variant; any other type falls back to its toString
        // value.
        String thumbnailUrl = titleVO.getThumbnailUrl() instanceof ThumbnailUrl
                ? ((ThumbnailUrl) titleVO.getThumbnailUrl()).getTitleSquareUrl()
                : titleVO.getThumbnailUrl().toString();
        // Volume titles switch to the e-comic size and the vertical image. Other titles get back
        // the size captured when the holder was built, which undoes any e-comic size left from an
        // earlier use of the row.
        if (titleVO.getLevel() == EnumLevelType.VOLUME) {
            viewHolder.mLayoutThumbnail.getLayoutParams().width = (int) contentView.getResources().getDimension(R.dimen.with_e_comic);
            viewHolder.mLayoutThumbnail.getLayoutParams().height = (int) contentView.getResources().getDimension(R.dimen.height_e_comic);
            thumbnailUrl = titleVO.getThumbnailUrl() instanceof ThumbnailUrl
                    ? ((ThumbnailUrl) titleVO.getThumbnailUrl()).getTitleVerticalUrl()
                    : titleVO.getThumbnailUrl().toString();
        } else {
            viewHolder.mLayoutThumbnail.getLayoutParams().width = viewHolder.mThumbnailWidth;
            viewHolder.mLayoutThumbnail.getLayoutParams().height = viewHolder.mThumbnailHeight;
        }

        if(mDay == 1){
            viewHolder.leftContainer.setVisibility(View.VISIBLE);
            if(!titleVO.isAds()){
                viewHolder.positionContainer.setVisibility(View.VISIBLE);
                viewHolder.positionTv.setVisibility(View.VISIBLE);
                // The sign of the trend picks the arrow and zero hides it, while the number is
                // shown without sign: a trend of -3 shows the down arrow and "3".
                if(titleVO.getRankingTrend() < 0 ){
                    viewHolder.rankingTrendContainer.setVisibility(View.VISIBLE);
                    viewHolder.rankImg.setBackground(contentView.getContext().getResources().getDrawable(R.drawable.ic_ranking_down));
                }else if(titleVO.getRankingTrend() > 0 ){
                    viewHolder.rankingTrendContainer.setVisibility(View.VISIBLE);
                    viewHolder.rankImg.setBackground(contentView.getContext().getResources().getDrawable(R.drawable.ic_ranking_up));
                }else{
                    viewHolder.rankingTrendContainer.setVisibility(View.GONE);
                }
                viewHolder.rankingTv.setText(String.valueOf(Math.abs(titleVO.getRankingTrend())));

                // indexOf matches by equals and returns the first hit, so the rank is the title's
                // 1-based place in the full list. A title missing from that list would get 0.
                // While a filter is active this can differ from position: the first filtered row
                // may show rank 5.
                int rank = mTitleVOs.indexOf(titleVO) + 1;

                viewHolder.positionTv.setText(String.valueOf(rank));
                // The medal backgrounds follow the row's position in the displayed list, so only
                // the top three rows on screen get them, with white text. Every other row gets
                // black text and no medal.
                switch (position){
                    case 0:
                        viewHolder.positionImg.setVisibility(View.VISIBLE);
                        viewHolder.positionImg.setBackground(contentView.getContext().getResources().getDrawable(R.drawable.tag1_background));
                        viewHolder.positionTv.setTextColor(Color.WHITE);
                        break;
                    case 1:
                        viewHolder.positionImg.setVisibility(View.VISIBLE);
                        viewHolder.positionImg.setBackground(contentView.getContext().getResources().getDrawable(R.drawable.tag2_background));
                        viewHolder.positionTv.setTextColor(Color.WHITE);
                        break;
                    case 2:
                        viewHolder.positionImg.setVisibility(View.VISIBLE);
                        viewHolder.positionImg.setBackground(contentView.getContext().getResources().getDrawable(R.drawable.tag3_background));
                        viewHolder.positionTv.setTextColor(Color.WHITE);
                        break;
                    default:
                        viewHolder.positionTv.setTextColor(Color.BLACK);
                        viewHolder.positionImg.setVisibility(View.GONE);
                        break;
                }
            }else{
                viewHolder.positionContainer.setVisibility(View.GONE);
                viewHolder.positionTv.setVisibility(View.GONE);
                viewHolder.rankingTrendContainer.setVisibility(View.GONE);
            }
        }

        // Loads the image only after the Volume check above has picked the final URL.
        viewHolder.thumbnail.loadImageUrl(DimsUtil.getUriLink(context, thumbnailUrl));
        setFreeStatus(viewHolder, titleVO);

        // Only layouts that contain title_description have this view; in others the holder field
        // is null.
        if (viewHolder.synopsisTextView != null) {
            viewHolder.synopsisTextView.setText(titleVO.subTitle);
        }

        // An ad row shows a rating bar instead of the status layout and turns the good-count view
        // into a grey label with the ad's text. The status checks further down set new_image_icon
        // again, so its final visibility follows getStatus().isNew().
        if (titleVO.isAds()){
            viewHolder.mLayoutRatingBar.setVisibility(View.VISIBLE);
            viewHolder.mLayoutStatus.setVisibility(View.GONE);
            viewHolder.mRatingBar.setRating(titleVO.getRatingAd());
            viewHolder.titleGoodCount.setMinWidth((int) context.getResources().getDimension(R.dimen.fs_40));
            viewHolder.titleGoodCount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            viewHolder.titleGoodCount.setBackgroundColor(ContextCompat.getColor(context, R.color.color_title_grey));
            viewHolder.titleGoodCount.setTextColor(ContextCompat.getColor(context, R.color.color_white));
            viewHolder.titleGoodCount.setText(titleVO.getTextButtonAds());
            viewHolder.new_image_icon.setVisibility(View.VISIBLE);
        }else{
            // Undoes what the ad branch may have left on a recycled row: the original min width,
            // the heart icon, the transparent background and the formatted good count.
            viewHolder.mLayoutRatingBar.setVisibility(View.GONE);
            viewHolder.mLayoutStatus.setVisibility(View.VISIBLE);
            viewHolder.titleGoodCount.setMinWidth(viewHolder.mGoodCountMinWidth);
            viewHolder.titleGoodCount.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_heart), null, null, null);
            viewHolder.titleGoodCount.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            viewHolder.titleGoodCount.setTextColor(ContextCompat.getColor(context, R.color.text_goodcount_ranking));
            viewHolder.titleGoodCount.setText(NumberExtensionKt.format(titleVO.goodcount));
        }

        viewHolder.authorTextView.setText(titleVO.getArtistName());
        viewHolder.new_image_icon.setVisibility(titleVO.getStatus().isNew() ? View.VISIBLE : View.GONE);
        viewHolder.short_image_icon.setVisibility(titleVO.getStatus().isShortStory() ? View.VISIBLE : View.GONE);
        viewHolder.up_image_icon.setVisibility(titleVO.getStatus().isUpdated() ? View.VISIBLE : View.GONE);
        viewHolder.complete_image_icon.setVisibility(titleVO.getStatus().isFinished()  ? View.VISIBLE : View.GONE);
        viewHolder.break_image_icon.setVisibility(titleVO.getStatus().isRested() ? View.VISIBLE : View.GONE);
        // The label appears only for non-ad titles with a discount above zero. The format writes a
        // literal percent sign, so a discount of 15 becomes "-15%".
        if (titleVO.getDisCount() != null && !titleVO.isAds() && titleVO.getDisCount().getPercentDiscount() > 0) {
            viewHolder.view_discount.setVisibility(View.VISIBLE);
            String percent = String.format(Locale.getDefault(), "-%d%%", titleVO.getDisCount().getPercentDiscount());
            viewHolder.thumbnail.setLabelText(percent);
            viewHolder.tx_discount_expire.setText(context.getString(R.string.discount_day_expire, Utils.getFullDateDiscount(titleVO.getDisCount().getExpireDiscount())));
        } else {
            viewHolder.view_discount.setVisibility(View.GONE);
            viewHolder.thumbnail.setLabelText(null);
        }

        return contentView;
    }

    /**
     * Starts the flag as visible and then hides it for ads, a null charge type, EMPTY and CHARGE.
     * TICKET chooses its image by isFullCharge, and FREE has its own image. A charge type outside
     * these checks keeps the flag visible with the image it already had.
     */
    private void setFreeStatus(ViewHolder viewholder, TitleVO titleVO) {
        EnumChargeType enumChargeType = titleVO.getChargeType();
        viewholder.free_flag.setVisibility(View.VISIBLE);

        if (titleVO.isAds() || enumChargeType == null) {
            viewholder.free_flag.setVisibility(View.GONE);
        } else if (enumChargeType == EnumChargeType.TICKET) {
            viewholder.free_flag.setImageResource(titleVO.isFullCharge() ? R.drawable.full_charge_flag : R.drawable.grey_charge_flag);
        } else if (enumChargeType == EnumChargeType.FREE) {
            viewholder.free_flag.setImageResource(R.drawable.new_free_flag);
        } else if (enumChargeType == EnumChargeType.EMPTY) {
            viewholder.free_flag.setVisibility(View.GONE);
        } else if (enumChargeType == EnumChargeType.CHARGE) {
            viewholder.free_flag.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind, together with layout values read before
     * getView changes anything.
     */
    class ViewHolder {

        @BindView(R.id.title_thumbnail)
        LabelImageView thumbnail;
        @BindView(R.id.rela_title_thumbnail)
        View mLayoutThumbnail;
        @BindView(R.id.title_name)
        SilapakonTextViewBold titleTextView;
        @BindView(R.id.title_description)
        SilapakonTextView synopsisTextView;
        @BindView(R.id.thumbnail_goodcount)
        SilapakonTextView titleGoodCount;
        @BindView(R.id.title_author)
        SilapakonTextView authorTextView;
        @BindView(R.id.new_image_icon)
        ImageView new_image_icon;
        @BindView(R.id.short_image_icon)
        ImageView short_image_icon;
        @BindView(R.id.layout_status)
        View mLayoutStatus;
        @BindView(R.id.layout_rating_bar)
        View mLayoutRatingBar;
        @BindView(R.id.rating_bar)
        RatingBar mRatingBar;
        @BindView(R.id.complete_image_icon)
        ImageView complete_image_icon;
        @BindView(R.id.up_image_icon)
        ImageView up_image_icon;
        @BindView(R.id.break_image_icon)
        ImageView break_image_icon;
        @BindView(R.id.free_flag)
        ImageView free_flag;
        @BindView(R.id.view_discount)
        LinearLayout view_discount;
        @BindView(R.id.tx_discount_expire)
        TextView tx_discount_expire;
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

        /**
         * Taken from the freshly bound layout so later calls can restore the default thumbnail
         * size and the default good-count min width.
         */
        int mThumbnailWidth;
        int mThumbnailHeight;
        int mGoodCountMinWidth;

        /**
         * The values must be read right after binding, before any getView call changes the
         * thumbnail size or the good-count min width.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            mThumbnailWidth = mLayoutThumbnail.getLayoutParams().width;
            mThumbnailHeight = mLayoutThumbnail.getLayoutParams().height;
            mGoodCountMinWidth = titleGoodCount.getMinWidth();
        }
    }

}
