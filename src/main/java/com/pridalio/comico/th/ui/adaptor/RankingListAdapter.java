/*
 * Renders a ranked list of titles into item_title rows. Rows are reused through a ViewHolder
 * stored as the view's tag. Each getView call rewrites the rank number, the texts, the thumbnail
 * size and URL, the rank-trend badge and the status icons, then shows either a discount label or
 * the charge flag. The list given to the constructor is stored as it is, so changes the caller
 * makes to it appear after notifyDataSetChanged. The charge flag is suppressed whenever the
 * adapter's context is a ToonSearchActivity or a PageTitleList.
 */
package com.pridalio.comico.th.ui.adaptor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.ThumbnailUrl;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumChargeType;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.ui.activity.PageTitleList;
import com.pridalio.comico.th.ui.activity.ToonSearchActivity;
import com.pridalio.comico.th.ui.views.LabelImageView;
import com.pridalio.comico.th.utils.DimsUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class RankingListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null; getCount dereferences it directly.
     */
    private ArrayList<TitleVO> titleList;

    public RankingListAdapter(Context context, ArrayList<TitleVO> list) {
        this.context = context;
        this.titleList = list;
    }

    @Override
    public int getCount() {
        return this.titleList.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check, so ArrayList throws for an out-of-range position.
        return titleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder viewHolder;
        // BaseAdapter's default getItemViewType returns 0, so unless it is overridden this selects
        // the square-URL branch below.
        int current = getItemViewType(position);

        if (convertView != null) {
            // A recycled view carries the holder attached by setTag in the inflate branch.
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        } else {
            view = View.inflate(this.context, R.layout.item_title, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        TitleVO titleVO = titleList.get(position);


            viewHolder.slPosition.setVisibility(View.VISIBLE);

            // The rank is 1-based: position 0 shows "1".
            viewHolder.slPosition.setText(String.valueOf(position + 1));
            viewHolder.title_name.setText(titleVO.getTitle());

            viewHolder.title_description.setText(titleVO.subTitle);
            viewHolder.title_author.setText(titleVO.getArtistName());
            // "%1$,3d" groups thousands in the default locale with a minimum width of 3. For
            // example, 1234567 becomes "1,234,567" and 5 becomes "  5".
            viewHolder.thumbnail_goodcount.setText(String.format("%1$,3d", titleVO.goodcount));

            EnumChargeType chargeType = titleVO.getChargeType();
            // This value is applied only when no discount is shown; the discount branch hides the
            // flag regardless.
            int flagVisibility = View.GONE;

            // On search and title-list screens, the flag always stays hidden.
            if (chargeType != null && !(context instanceof ToonSearchActivity || context instanceof PageTitleList)) {
                if (chargeType == EnumChargeType.TICKET) {
                    viewHolder.free_flag.setImageResource(titleVO.isFullCharge() ? R.drawable.full_charge_flag : R.drawable.grey_charge_flag);
                    flagVisibility = View.VISIBLE;
                } else if (chargeType == EnumChargeType.FREE) {
                    viewHolder.free_flag.setImageResource(R.drawable.new_free_flag);
                    flagVisibility = View.VISIBLE;
                } else if (chargeType == EnumChargeType.EMPTY || chargeType == EnumChargeType.CHARGE) {
                    viewHolder.free_flag.setVisibility(View.GONE);
                }
            } else {
                viewHolder.free_flag.setVisibility(View.GONE);
            }

            String titleUrl = "";
            // VOLUME rows resize the thumbnail container to the e-comic dimensions; other rows
            // restore the size it was inflated with.
            if (titleVO.getLevel() == EnumLevelType.VOLUME) {
                viewHolder.rela_title_thumbnail.getLayoutParams().width = (int) view.getResources().getDimension(R.dimen.with_e_comic);
                viewHolder.rela_title_thumbnail.getLayoutParams().height = (int) view.getResources().getDimension(R.dimen.height_e_comic);
                titleUrl = titleVO.getThumbnailUrl() instanceof ThumbnailUrl ? ((ThumbnailUrl) titleVO.getThumbnailUrl()).getTitleVerticalUrl() : titleVO.getThumbnailUrl().toString();
            } else {
                // Restores the size captured when the holder was created, undoing a VOLUME resize
                // left on a recycled row.
                viewHolder.rela_title_thumbnail.getLayoutParams().width = viewHolder.defaultThumbWidth;
                viewHolder.rela_title_thumbnail.getLayoutParams().height = viewHolder.defaultThumbHeight;
                if (current == 0) {
                    titleUrl = titleVO.getThumbnailUrl() instanceof ThumbnailUrl ? ((ThumbnailUrl) titleVO.getThumbnailUrl()).getTitleSquareUrl() : titleVO.getThumbnailUrl().toString();
                } else {
                    titleUrl = titleVO.getThumbnailUrl() instanceof ThumbnailUrl ? ((ThumbnailUrl) titleVO.getThumbnailUrl()).getTitleVerticalUrl() : titleVO.getThumbnailUrl().toString();
                }
            }
            viewHolder.title_thumbnail.loadImageUrl(DimsUtil.getUriLink(context, titleUrl));

            int rankingTrend = titleVO.getRankingTrend();

            // A trend of +3 shows "+3" on the up background, -2 shows "-2" on the down background,
            // and 0 hides the badge.
            if (rankingTrend > 0) {
                viewHolder.textview_rank_trend.setVisibility(View.VISIBLE);
                viewHolder.textview_rank_trend.setBackgroundResource(R.drawable.up_rank);
                viewHolder.textview_rank_trend.setText(String.valueOf("+" + rankingTrend));
            } else if (rankingTrend < 0) {
                viewHolder.textview_rank_trend.setVisibility(View.VISIBLE);
                viewHolder.textview_rank_trend.setBackgroundResource(R.drawable.down_rank);
                viewHolder.textview_rank_trend.setText(String.valueOf(rankingTrend));
            } else {
                viewHolder.textview_rank_trend.setVisibility(View.GONE);
            }


            // Each icon is set independently, so several status icons can show at once.
            viewHolder.new_image_icon.setVisibility(titleVO.getStatus().isNew() ? View.VISIBLE : View.GONE);
            viewHolder.short_image_icon.setVisibility(titleVO.getStatus().isShortStory() ? View.VISIBLE : View.GONE);
            viewHolder.up_image_icon.setVisibility(titleVO.getStatus().isUpdated() ? View.VISIBLE : View.GONE);
            viewHolder.complete_image_icon.setVisibility(titleVO.getStatus().isFinished() ? View.VISIBLE : View.GONE);
            viewHolder.break_image_icon.setVisibility(titleVO.getStatus().isRested() ? View.VISIBLE : View.GONE);

            // A discount of 20 puts "-20%" on the thumbnail label, hides the flag, and fills the
            // expiry text through R.string.discount_day_expire. A null discount or a zero
            // percentage clears the label and applies flagVisibility.
            if (titleVO.getDisCount() != null && titleVO.getDisCount().getPercentDiscount() > 0) {
                viewHolder.view_discount.setVisibility(View.VISIBLE);
                viewHolder.free_flag.setVisibility(View.GONE);
                String dcPercent = String.format(Locale.getDefault(), "-%d%%", titleVO.getDisCount().getPercentDiscount());
                viewHolder.title_thumbnail.setLabelText(dcPercent);
                viewHolder.tx_discount_expire.setText(context.getString(R.string.discount_day_expire,
                        Utils.getFullDateDiscount(titleVO.getDisCount().getExpireDiscount())));
            } else {
                viewHolder.title_thumbnail.setLabelText(null);
                viewHolder.free_flag.setVisibility(flagVisibility);
                viewHolder.view_discount.setVisibility(View.GONE);
            }

        return view;
    }

    /**
     * Holds the views of one row. The default thumbnail size is read from the inflated layout,
     * before getView can resize it for VOLUME rows.
     */
    class ViewHolder {
        @BindView(R.id.slPosition)
        TextView slPosition;
        @BindView(R.id.title_name)
        TextView title_name;
        @BindView(R.id.title_description)
        TextView title_description;
        @BindView(R.id.title_author)
        TextView title_author;
        @BindView(R.id.thumbnail_goodcount)
        TextView thumbnail_goodcount;
        @BindView(R.id.rela_title_thumbnail)
        RelativeLayout rela_title_thumbnail;
        @BindView(R.id.title_thumbnail)
        LabelImageView title_thumbnail;
        @BindView(R.id.textview_rank_trend)
        TextView textview_rank_trend;
        @BindView(R.id.new_image_icon)
        ImageView new_image_icon;
        @BindView(R.id.short_image_icon)
        ImageView short_image_icon;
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
        int defaultThumbWidth;
        int defaultThumbHeight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // This has to follow bind, because rela_title_thumbnail is still null before it.
            defaultThumbWidth = rela_title_thumbnail.getLayoutParams().width;
            defaultThumbHeight = rela_title_thumbnail.getLayoutParams().height;
        }
    }
}
