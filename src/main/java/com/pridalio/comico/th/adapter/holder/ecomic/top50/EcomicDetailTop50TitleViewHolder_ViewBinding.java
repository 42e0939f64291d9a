/*
 * Connects an EcomicDetailTop50TitleViewHolder to the views under a row root: the constructor
 * looks up each bound field by id and type and attaches a click listener to the border view that
 * calls onTitleClick, and unbind reverses this by nulling every field and removing that listener.
 * The required lookups throw if an id is missing or a view has the wrong type, so the row layout
 * must contain every listed view. unbind may succeed only once per binding.
 */
package com.pridalio.comico.th.adapter.holder.ecomic.top50;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.views.LabelImageView;

public class EcomicDetailTop50TitleViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being wired; unbind sets it to null, and that null marks the binding as already
     * released.
     */
    private EcomicDetailTop50TitleViewHolder target;

    /**
     * Kept only so unbind can remove the click listener attached below.
     */
    private View borderView;

    /**
     * source is the row root that every lookup searches; each description string names the field
     * or method in the exception raised when its view is missing.
     */
    public EcomicDetailTop50TitleViewHolder_ViewBinding(final EcomicDetailTop50TitleViewHolder target, View source) {
        this.target = target;
        target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.adapter_ecomic_detail_top50_thumbnail, "field 'mThumbnail'", LabelImageView.class);
        target.mThumbnailBorder = Utils.findRequiredView(source, R.id.adapter_ecomic_detail_top50_thumbnail_border, "field 'mThumbnailBorder'");
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.adapter_ecomic_detail_top50_title_name, "field 'mTitleName'", SilapakonTextViewBold.class);
        target.mTitleAuthorName = Utils.findRequiredViewAsType(source, R.id.adapter_ecomic_detail_top50_title_author, "field 'mTitleAuthorName'", SilapakonTextView.class);
        target.mNewIcon = Utils.findRequiredViewAsType(source, R.id.adapter_ecomic_detail_top50_new_icon, "field 'mNewIcon'", ImageView.class);
        target.mShortIcon = Utils.findRequiredViewAsType(source, R.id.adapter_ecomic_detail_top50_short_icon, "field 'mShortIcon'", ImageView.class);
        target.mUpIcon = Utils.findRequiredViewAsType(source, R.id.adapter_ecomic_detail_top50_up_icon, "field 'mUpIcon'", ImageView.class);
        target.mBreakIcon = Utils.findRequiredViewAsType(source, R.id.adapter_ecomic_detail_top50_break_icon, "field 'mBreakIcon'", ImageView.class);
        target.mCompleteIcon = Utils.findRequiredViewAsType(source, R.id.adapter_ecomic_detail_top50_complete_icon, "field 'mCompleteIcon'", ImageView.class);
        target.mChargeType = Utils.findRequiredViewAsType(source, R.id.adapter_ecomic_detail_top50_thumbnail_charge_type, "field 'mChargeType'", ImageView.class);
        target.mDiscountBorder = Utils.findRequiredView(source, R.id.adapter_ecomic_detail_top50_discount_border, "field 'mDiscountBorder'");
        target.mDiscountExpired = Utils.findRequiredViewAsType(source, R.id.adapter_ecomic_detail_top50_discount_expire, "field 'mDiscountExpired'", TextView.class);
        target.leftContainer = Utils.findRequiredView(source, R.id.left_container, "field 'leftContainer'");

        target.positionContainer = Utils.findRequiredView(source, R.id.position_container, "field 'positionContainer'");
        target.positionImg = Utils.findRequiredViewAsType(source, R.id.position_img, "field 'positionImg'", ImageView.class);
        target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);

        target.rankingTrendContainer = Utils.findRequiredView(source, R.id.ranking_trend_container, "field 'rankingTrendContainer'");
        target.rankImg = Utils.findRequiredViewAsType(source, R.id.rank_img, "field 'rankImg'", ImageView.class);
        target.rankingTv = Utils.findRequiredViewAsType(source, R.id.ranking_tv, "field 'rankingTv'", TextView.class);

        // The border view has no field in the holder; it is looked up only to carry the click
        // handler.
        View view = Utils.findRequiredView(source, R.id.adapter_ecomic_detail_top50_border, "method 'onTitleClick'");
        borderView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so
        // rapid taps do not each call onTitleClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the holder's views can
        // still be nulled; a second call finds null and throws.
        EcomicDetailTop50TitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mThumbnail = null;
        target.mThumbnailBorder = null;
        target.mTitleName = null;
        target.mTitleAuthorName = null;
        target.mNewIcon = null;
        target.mShortIcon = null;
        target.mUpIcon = null;
        target.mBreakIcon = null;
        target.mCompleteIcon = null;
        target.mChargeType = null;
        target.mDiscountBorder = null;
        target.mDiscountExpired = null;
        target.leftContainer = null;
        target.positionContainer = null;
        target.positionImg = null;
        target.positionTv = null;
        target.rankingTrendContainer = null;
        target.rankImg = null;
        target.rankingTv = null;

        // Removing the listener drops the anonymous listener's reference to the holder, and the
        // view reference is cleared after it.
        borderView.setOnClickListener(null);
        borderView = null;
    }
}
