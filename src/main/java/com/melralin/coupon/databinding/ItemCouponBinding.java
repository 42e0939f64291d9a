/*
 * Declares the abstract binding for the coupon item layout: two buttons and six text views, and
 * one bindable CouponItem that a subclass supplies through setCouponItem. Static inflate and bind
 * methods pass R.layout.item_coupon to ViewDataBinding, which builds the concrete binding;
 * overloads without a component use DataBindingUtil's default.
 */
package com.melralin.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melralin.coupon.R;

public abstract class ItemCouponBinding extends ViewDataBinding {

    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonButton couponItemBtnGrab;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonButton couponItemBtnUse;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextView time;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextView title1;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextView title11;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextView title2;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextView title22;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextView title3;

    /**
     * Item shown by this row; getCouponItem returns it, null before any item is set or after null
     * is set.
     */
    @Bindable
    protected com.melralin.coupon.models.CouponItem mCouponItem;

    /**
     * Receives views already looked up and cast, and keeps them in final public fields so callers
     * reach them without searching the tree.
     */
    protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melralin.common.ui.common.view.SilapakonButton couponItemBtnGrab
        , com.melralin.common.ui.common.view.SilapakonButton couponItemBtnUse
        , com.melralin.common.ui.common.view.SilapakonTextView time
        , com.melralin.common.ui.common.view.SilapakonTextView title1
        , com.melralin.common.ui.common.view.SilapakonTextView title11
        , com.melralin.common.ui.common.view.SilapakonTextView title2
        , com.melralin.common.ui.common.view.SilapakonTextView title22
        , com.melralin.common.ui.common.view.SilapakonTextView title3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponItemBtnGrab = couponItemBtnGrab;
        this.couponItemBtnUse = couponItemBtnUse;
        this.time = time;
        this.title1 = title1;
        this.title11 = title11;
        this.title2 = title2;
        this.title22 = title22;
        this.title3 = title3;
    }
    /**
     * Implemented by the concrete binding, which stores the item that getCouponItem returns.
     */
    public abstract void setCouponItem(@Nullable com.melralin.coupon.models.CouponItem CouponItem);

    @Nullable
    public com.melralin.coupon.models.CouponItem getCouponItem() {
        return mCouponItem;
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated row is added to root; root may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, the same as passing null and false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, null, false, component);
    }
    @NonNull
    public static ItemCouponBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view's layout being item_coupon.
        return (ItemCouponBinding)bind(component, view, R.layout.item_coupon);
    }
}
