/*
 * Connects the top banner views to a HomeTopBannerSlideViewBinder.ViewBinderModel. The constructor
 * maps the four layout views. Setting the model raises dirty bit 0x1 and schedules a rebind.
 * executeBindings shows or hides the coupon text from hasCoupon and hands the whole model to
 * setBannerSlide for the pager. mDirtyFlags, locked on this, is the only state shared between the
 * setters and the pass, and with no model the coupon is hidden and setBannerSlide receives null.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeTopBannerLayoutBindingImpl extends HomeTopBannerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the indicator is found by id, in slot 3; the pager (1) and coupon (2) are found by
        // binding tags, which is why their tags are cleared below and the indicator's is not.
        sViewsWithIds.put(R.id.indicator, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HomeTopBannerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root frame in 0, the pager in 1, the coupon in 2 and the
        // indicator in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeTopBannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2]
            , (com.rd.PageIndicatorView) bindings[3]
            , (com.asksira.loopingviewpager.LoopingViewPager) bindings[1]
            );
        // Clearing the tags the views were located by frees each tag for other use.
        this.homeTopBannerCoupon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewpager.setTag(null);
        setRootTag(root);
        // This comes last, so every view is assigned before the first binding pass can touch it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass even while the model is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewBinderModel is handled and other ids return false; a value of the wrong
        // class fails at the cast.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // The model field is written before this bit is raised, so the pass the bit triggers
            // reads the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under one lock, so a model set during the pass
            // re-raises bit 0x1 and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        boolean viewBinderModelHasCoupon = false;
        int viewBinderModelHasCouponViewVISIBLEViewGONE = 0;

        // Either bit triggers the pass. For example, flags 0x2 from invalidateAll with no model
        // leave hasCoupon false, so the coupon gets View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewBinderModel != null) {
                    // read viewBinderModel.hasCoupon
                    viewBinderModelHasCoupon = viewBinderModel.isHasCoupon();
                }

                // read viewBinderModel.hasCoupon ? View.VISIBLE : View.GONE
                viewBinderModelHasCouponViewVISIBLEViewGONE = ((viewBinderModelHasCoupon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.homeTopBannerCoupon.setVisibility(viewBinderModelHasCouponViewVISIBLEViewGONE);
            // The pager gets the model object itself rather than one of its fields, so
            // setBannerSlide must cope with receiving null.
            com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder.Binding.setBannerSlide(this.viewpager, viewBinderModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
