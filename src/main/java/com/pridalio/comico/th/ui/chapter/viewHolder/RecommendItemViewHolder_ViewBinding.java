/*
 * Binds the views of a recommended-title row into RecommendItemViewHolder's fields by id lookups
 * under the source view, and nulls them on unbind. Every field is set before the constructor
 * returns. unbind can run once per instance.
 */
package com.pridalio.comico.th.ui.chapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.melralin.common.ui.common.view.LabelImageView;
import com.melralin.common.ui.common.view.AutofitTextView;

public class RecommendItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; a null value here means this binding was already released.
     */
    private RecommendItemViewHolder target;

    /**
     * Each lookup throws, naming the field, if its id is missing or the view has another class, so
     * the layout needs all fourteen ids with these types.
     */
    public RecommendItemViewHolder_ViewBinding(RecommendItemViewHolder target, View source) {
        this.target = target;

        // The ids layout_thumnail and auther_text_view are spelled as in the layout resource and
        // must match it exactly.
        target.thumbnailLayout = Utils.findRequiredViewAsType(source, R.id.layout_thumnail, "field 'thumbnailLayout'", RelativeLayout.class);
        target.freeFloag = Utils.findRequiredViewAsType(source, R.id.free_flag, "field 'freeFloag'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleView'", TextView.class);
        target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_image_view, "field 'thumbnailImageView'", LabelImageView.class);

        target.synopsisTextView = Utils.findRequiredViewAsType(source, R.id.synopsis_text_view, "field 'synopsisTextView'", TextView.class);
        target.newImageIcon = Utils.findRequiredViewAsType(source, R.id.new_image_icon, "field 'newImageIcon'", ImageView.class);
        target.shortImageIcon = Utils.findRequiredViewAsType(source, R.id.short_image_icon, "field 'shortImageIcon'", ImageView.class);

        target.upImageIcon = Utils.findRequiredViewAsType(source, R.id.up_image_icon, "field 'upImageIcon'", ImageView.class);
        target.breakImageIcon = Utils.findRequiredViewAsType(source, R.id.break_image_icon, "field 'breakImageIcon'", ImageView.class);
        target.completeImageIcon = Utils.findRequiredViewAsType(source, R.id.complete_image_icon, "field 'completeImageIcon'", ImageView.class);
        target.authorTextView = Utils.findRequiredViewAsType(source, R.id.auther_text_view, "field 'authorTextView'", TextView.class);
        target.goodCountTextView = Utils.findRequiredViewAsType(source, R.id.title_goodcount, "field 'goodCountTextView'", TextView.class);
        // view_discount must be a LinearLayout in the layout, because the holder toggles its
        // visibility as the discount banner.
        target.view_discount = Utils.findRequiredViewAsType(source, R.id.view_discount, "field 'view_discount'", LinearLayout.class);
        target.dateDiscountTextView = Utils.findRequiredViewAsType(source, R.id.tx_discount_expire, "field 'dateDiscountTextView'", AutofitTextView.class);
    }

    @Override
    public void unbind() {
        RecommendItemViewHolder target = this.target;
        // A repeated unbind throws because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once nulled, the holder must not use these views again until a new binding fills them.
        target.thumbnailLayout = null;
        target.freeFloag = null;
        target.titleView = null;
        target.thumbnailImageView = null;
        target.synopsisTextView = null;
        target.newImageIcon = null;
        target.shortImageIcon = null;
        target.upImageIcon = null;
        target.breakImageIcon = null;
        target.completeImageIcon = null;
        target.authorTextView = null;
        target.goodCountTextView = null;
        target.view_discount = null;
        target.dateDiscountTextView = null;
    }
}
