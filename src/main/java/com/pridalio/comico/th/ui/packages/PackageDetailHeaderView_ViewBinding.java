/*
 * Connects a PackageDetailHeaderView to the child views of its layout. The constructor looks up
 * each required view by resource id and stores it in the header's fields. It also attaches
 * debounced click listeners to three layouts: the buy and rent layouts go to clickPurchasePackage
 * and the already-purchased layout goes to onClick. The three clickable views are kept here as
 * well, so unbind can detach their listeners later. unbind works once after construction, clearing
 * every field it filled and dropping the listeners; a second call throws.
 */
package com.pridalio.comico.th.ui.packages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;

/**
 * Holds the header only between construction and unbind; a null target marks the bindings as
 * released.
 */
public class PackageDetailHeaderView_ViewBinding implements Unbinder {
    private PackageDetailHeaderView target;

    /**
     * Kept only so unbind can remove this view's listener; the header's own mBuyLayout field is
     * nulled separately.
     */
    private View buyLayoutView;

    private View rentLayoutView;

    private View freeLayoutView;

    /**
     * The single-argument form searches the header's own view tree, which works because the header
     * is itself the View passed as source.
     */
    public PackageDetailHeaderView_ViewBinding(PackageDetailHeaderView target) {
        this(target, target);
    }

    public PackageDetailHeaderView_ViewBinding(final PackageDetailHeaderView target, View source) {
        this.target = target;

        // Each lookup throws with the quoted description if the id is absent or the view has
        // another class. A layout change that drops one of these ids therefore fails at bind time,
        // not later as a null field.
        target.mPurchaseInfoLayout = Utils.findRequiredViewAsType(source, R.id.purchase_info_layout, "field 'mPurchaseInfoLayout'", LinearLayout.class);
        target.mThumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumbnail_image_view, "field 'mThumbnailImage'", GlideImageView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.package_descrition, "field 'mDescription'", SilapakonTextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.package_title, "field 'mTitle'", SilapakonTextViewBold.class);
        target.mBuyPrice = Utils.findRequiredViewAsType(source, R.id.package_buy_price_tv, "field 'mBuyPrice'", SilapakonTextView.class);
        target.mRentPrice = Utils.findRequiredViewAsType(source, R.id.package_rent_price_tv, "field 'mRentPrice'", SilapakonTextView.class);
        // The buy and rent layouts share clickPurchasePackage, so that method has to tell them
        // apart by the View it receives.
        View view = Utils.findRequiredView(source, R.id.package_buy_discount_layout, "field 'mBuyLayout' and method 'clickPurchasePackage'");
        target.mBuyLayout = Utils.castView(view, R.id.package_buy_discount_layout, "field 'mBuyLayout'", RelativeLayout.class);
        buyLayoutView = view;
        // The debouncing listener drops a repeat click that arrives before the first one has been
        // handled, so a quick double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickPurchasePackage(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.package_rent_discount_layout, "field 'mRentLayout' and method 'clickPurchasePackage'");
        target.mRentLayout = Utils.castView(view, R.id.package_rent_discount_layout, "field 'mRentLayout'", RelativeLayout.class);
        rentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickPurchasePackage(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.package_already_purchase_layout, "field 'mFreeLayout' and method 'onClick'");
        target.mFreeLayout = Utils.castView(view, R.id.package_already_purchase_layout, "field 'mFreeLayout'", RelativeLayout.class);
        freeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.buyLayout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buyLayout'", LinearLayout.class);
        target.mRentTime = Utils.findRequiredViewAsType(source, R.id.package_rent_time_format_tv, "field 'mRentTime'", TextView.class);
        target.mRentTimeText = Utils.findRequiredViewAsType(source, R.id.package_rent_time_tv, "field 'mRentTimeText'", SilapakonTextView.class);
    }

    public void unbind() {
        final PackageDetailHeaderView target = this.target;
        // A second unbind is rejected here instead of dereferencing the already-nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPurchaseInfoLayout = null;
        target.mThumbnailImage = null;
        target.mDescription = null;
        target.mTitle = null;
        target.mBuyPrice = null;
        target.mRentPrice = null;
        target.mBuyLayout = null;
        target.mRentLayout = null;
        target.mFreeLayout = null;
        target.buyLayout = null;
        target.mRentTime = null;
        target.mRentTimeText = null;

        // Removing the listeners means the views no longer reference the header through the
        // anonymous listener objects.
        buyLayoutView.setOnClickListener(null);
        buyLayoutView = null;
        rentLayoutView.setOnClickListener(null);
        rentLayoutView = null;
        freeLayoutView.setOnClickListener(null);
        freeLayoutView = null;
    }
}
