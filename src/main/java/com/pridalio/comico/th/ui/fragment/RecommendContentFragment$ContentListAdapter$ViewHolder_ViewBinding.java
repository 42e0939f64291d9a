/*
 * Wires the adapter's row holder to the views of one inflated row and releases them again. The
 * constructor looks up each view by resource id, casts it to the field's type and stores it
 * straight into the holder's package-visible fields. unbind later nulls those same fields. The row
 * view must already exist when the constructor runs, and unbind may be called only once per
 * binding instance.
 */
package com.pridalio.comico.th.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.views.LabelImageView;

public class RecommendContentFragment$ContentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. It is set to null on unbind, which is how a second unbind is
     * detected.
     */
    private RecommendContentFragment.ContentListAdapter.ViewHolder target;

    /**
     * source is the inflated row view. ButterKnife.bind(this, view) in the holder constructor
     * reaches this constructor with the holder's item view.
     */
    public RecommendContentFragment$ContentListAdapter$ViewHolder_ViewBinding(RecommendContentFragment.ContentListAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing from source
        // or the view is not of the given class. A row layout that drops one of these ids
        // therefore breaks holder creation.
        target.tx_discount_expire = Utils.findRequiredViewAsType(source, R.id.tx_discount_expire, "field 'tx_discount_expire'", TextView.class);
        // Several field names differ from their ids, e.g. thumbnail comes from title_thumbnail and
        // hintView from ivOverflow. The id is what must exist in the row layout.
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.title_thumbnail, "field 'thumbnail'", LabelImageView.class);
        target.mParentOfThumbnail = Utils.findRequiredViewAsType(source, R.id.rela_title_thumbnail, "field 'mParentOfThumbnail'", RelativeLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleTextView'", SilapakonTextViewBold.class);
        target.synopsisTextView = Utils.findRequiredViewAsType(source, R.id.title_description, "field 'synopsisTextView'", SilapakonTextView.class);
        target.titleGoodCount = Utils.findRequiredViewAsType(source, R.id.thumbnail_goodcount, "field 'titleGoodCount'", SilapakonTextView.class);
        target.authorTextView = Utils.findRequiredViewAsType(source, R.id.title_author, "field 'authorTextView'", SilapakonTextView.class);
        target.new_image_icon = Utils.findRequiredViewAsType(source, R.id.new_image_icon, "field 'new_image_icon'", ImageView.class);
        target.short_image_icon = Utils.findRequiredViewAsType(source, R.id.short_image_icon, "field 'short_image_icon'", ImageView.class);
        target.complete_image_icon = Utils.findRequiredViewAsType(source, R.id.complete_image_icon, "field 'complete_image_icon'", ImageView.class);
        target.up_image_icon = Utils.findRequiredViewAsType(source, R.id.up_image_icon, "field 'up_image_icon'", ImageView.class);
        target.break_image_icon = Utils.findRequiredViewAsType(source, R.id.break_image_icon, "field 'break_image_icon'", ImageView.class);
        target.mDiscountView = Utils.findRequiredViewAsType(source, R.id.view_discount, "field 'mDiscountView'", LinearLayout.class);
        target.hintView = Utils.findRequiredViewAsType(source, R.id.ivOverflow, "field 'hintView'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecommendContentFragment.ContentListAdapter.ViewHolder target = this.target;
        // The reference is cleared before the views are nulled, so a repeated call fails on this
        // check instead of touching released fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tx_discount_expire = null;
        target.thumbnail = null;
        target.mParentOfThumbnail = null;
        target.titleTextView = null;
        target.synopsisTextView = null;
        target.titleGoodCount = null;
        target.authorTextView = null;
        target.new_image_icon = null;
        target.short_image_icon = null;
        target.complete_image_icon = null;
        target.up_image_icon = null;
        target.break_image_icon = null;
        target.mDiscountView = null;
        target.hintView = null;
    }
}
