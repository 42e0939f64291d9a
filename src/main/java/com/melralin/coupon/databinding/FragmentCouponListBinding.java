/*
 * Declares the abstract binding for the coupon-list layout: it keeps the count text, the included
 * empty-state binding and the coupon RecyclerView, plus two bindable variables whose setters a
 * subclass implements. Static inflate and bind methods pass R.layout.fragment_coupon_list to
 * ViewDataBinding, which builds the concrete binding; overloads without a component use
 * DataBindingUtil's default one.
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

public abstract class FragmentCouponListBinding extends ViewDataBinding {

    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextView couponTextCount;
    /**
     * Child binding of the included empty-coupon layout, so callers can reach its views through
     * this one.
     */
    @NonNull
    public final com.melralin.coupon.databinding.LayoutEmptyCouponBinding mViewCouponListEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCouponItems;

    /**
     * The subclass setters assign these fields and mark the binding dirty; the getters just return
     * them, null until set.
     */
    @Bindable
    protected com.melralin.coupon.views.tabs.couponList.CouponListViewModel mCouponListViewModel;
    @Bindable
    protected java.lang.Float mScreenHeight;

    /**
     * _localFieldCount is the number of observed slots the subclass uses; the view arguments
     * arrive already looked up and cast by the subclass.
     */
    protected FragmentCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melralin.common.ui.common.view.SilapakonTextView couponTextCount
        , com.melralin.coupon.databinding.LayoutEmptyCouponBinding mViewCouponListEmpty
        , androidx.recyclerview.widget.RecyclerView rvCouponItems
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponTextCount = couponTextCount;
        this.mViewCouponListEmpty = mViewCouponListEmpty;
        this.rvCouponItems = rvCouponItems;
    }
    public abstract void setCouponListViewModel(@Nullable com.melralin.coupon.views.tabs.couponList.CouponListViewModel CouponListViewModel);

    @Nullable
    public com.melralin.coupon.views.tabs.couponList.CouponListViewModel getCouponListViewModel() {
        return mCouponListViewModel;
    }
    public abstract void setScreenHeight(@Nullable java.lang.Float ScreenHeight);

    @Nullable
    public java.lang.Float getScreenHeight() {
        return mScreenHeight;
    }

    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; root may be null when
        // there is no parent to measure against.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCouponListBinding>inflateInternal(inflater, R.layout.fragment_coupon_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, the same as the four-argument form with null
        // and false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCouponListBinding>inflateInternal(inflater, R.layout.fragment_coupon_list, null, false, component);
    }
    @NonNull
    public static FragmentCouponListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCouponListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast relies on that view's layout being
        // fragment_coupon_list.
        return (FragmentCouponListBinding)bind(component, view, R.layout.fragment_coupon_list);
    }
}
