/*
 * Fills the eleven view fields of a PackageListAdapter row holder from an inflated row and clears
 * them again on unbind. The holder's constructor triggers it through ButterKnife.bind, once for
 * each newly inflated row, and recycled rows keep reusing the fields bound then. Unlike the header
 * binding, it attaches no click listeners, so unbind only has to null fields.
 */
package com.pridalio.comico.th.ui.packages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;

public class PackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PackageListAdapter.ViewHolder target;

    /**
     * Any missing id or mismatched view class throws at bind time with the quoted field name, so
     * the row layout must contain all eleven ids with compatible view classes.
     */
    public PackageListAdapter$ViewHolder_ViewBinding(PackageListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.thumbnail_image = Utils.findRequiredViewAsType(source, R.id.title_thumbnail, "field 'thumbnail_image'", ImageView.class);
        target.package_name = Utils.findRequiredViewAsType(source, R.id.package_name, "field 'package_name'", SilapakonTextViewBold.class);
        target.package_description = Utils.findRequiredViewAsType(source, R.id.package_description, "field 'package_description'", SilapakonTextView.class);
        target.package_date_end = Utils.findRequiredViewAsType(source, R.id.package_date_end_tv, "field 'package_date_end'", TextView.class);
        target.price_buy = Utils.findRequiredViewAsType(source, R.id.price_buy_tv, "field 'price_buy'", SilapakonTextViewBold.class);
        target.price_buy_old = Utils.findRequiredViewAsType(source, R.id.price_buy_tv_old, "field 'price_buy_old'", SilapakonTextView.class);
        target.price_rent = Utils.findRequiredViewAsType(source, R.id.price_rent_tv, "field 'price_rent'", SilapakonTextViewBold.class);
        target.price_rent_old = Utils.findRequiredViewAsType(source, R.id.price_rent_tv_old, "field 'price_rent_old'", SilapakonTextView.class);
        target.already_buy = Utils.findRequiredViewAsType(source, R.id.already_buy_tv, "field 'already_buy'", SilapakonTextViewBold.class);
        target.already_rent_text = Utils.findRequiredViewAsType(source, R.id.already_rent_text_tv, "field 'already_rent_text'", TextView.class);
        target.already_rent_format = Utils.findRequiredViewAsType(source, R.id.already_rent_format_tv, "field 'already_rent_format'", TextView.class);
    }

    public void unbind() {
        PackageListAdapter.ViewHolder target = this.target;
        // this.target is cleared before the fields, so a second call is caught by this check and
        // throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the holder's references to the row's views; the holder object itself is left in
        // place and only loses its fields.
        target.thumbnail_image = null;
        target.package_name = null;
        target.package_description = null;
        target.package_date_end = null;
        target.price_buy = null;
        target.price_buy_old = null;
        target.price_rent = null;
        target.price_rent_old = null;
        target.already_buy = null;
        target.already_rent_text = null;
        target.already_rent_format = null;
    }
}
