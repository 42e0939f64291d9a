/*
 * Binds the coupon-list screen: the view model's coupons LiveData fills the RecyclerView and
 * toggles an empty-state container, its sortByRecently LiveData picks which of two sort labels is
 * selected, a count fills the header text, and taps on the labels ask the view model to reload
 * coupons one way or the other. Setters and LiveData callbacks OR bits into mDirtyFlags and
 * request a rebind; executeBindings takes the bits and runs only the steps whose mask they hit.
 * Bits: 0x1 coupons data, 0x2 sort flag, 0x4 view model, 0x8 screen height, 0x10 full
 * invalidation.
 */
package com.melralin.coupon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.coupon.BR;
import com.melralin.coupon.R;

/**
 * Implements Listener so the two click wrappers call back into _internalCallbackOnClick with their
 * source id.
 */
public class FragmentCouponListBindingImpl extends FragmentCouponListBinding implements com.melralin.coupon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the included empty-coupon view's id at slot 6, so mapBindings finds it by id rather
     * than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mViewCouponListEmpty, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView2;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    /**
     * Click wrappers with source ids 1 and 2, created in the constructor and attached only on a
     * full invalidation.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentCouponListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: 0 the root FrameLayout, 1 the count text, 2 and 3 the two
        // sort labels, 4 the RecyclerView, 5 the empty-state FrameLayout and 6 the included empty
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for coupons and 1 for sortByRecently. Slot 6 becomes a
        // LayoutEmptyCouponBinding only when mapBindings found that view; otherwise null is
        // passed.
        super(bindingComponent, root, 2
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            , (bindings[6] != null) ? com.melralin.coupon.databinding.LayoutEmptyCouponBinding.bind((android.view.View) bindings[6]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.couponTextCount.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rvCouponItems.setTag(null);
        setRootTag(root);
        // The wrappers exist before invalidateAll, so the first executeBindings can attach them.
        // mDirtyFlags starts with every bit set until invalidateAll replaces it with 0x10.
        mCallback2 = new com.melralin.coupon.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.melralin.coupon.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Assigns 0x10, which lies inside every mask in executeBindings, so every view and both click
     * listeners are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Routes a variable id to its typed setter; any other id returns false so the caller knows
     * this layout does not declare it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.couponListViewModel == variableId) {
            setCouponListViewModel((com.melralin.coupon.views.tabs.couponList.CouponListViewModel) variable);
        }
        else if (BR.screenHeight == variableId) {
            setScreenHeight((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCouponListViewModel(@Nullable com.melralin.coupon.views.tabs.couponList.CouponListViewModel CouponListViewModel) {
        this.mCouponListViewModel = CouponListViewModel;
        synchronized(this) {
            // Bit 0x4 lies in masks 0x14, 0x15, 0x16 and 0x1d, so a new view model refreshes
            // count, sort labels, list and sizing; it skips only the 0x10 listener step, and the
            // listeners read mCouponListViewModel at tap time anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.couponListViewModel);
        super.requestRebind();
    }
    public void setScreenHeight(@Nullable java.lang.Float ScreenHeight) {
        this.mScreenHeight = ScreenHeight;
        synchronized(this) {
            // Bit 0x8 lies only in 0x1f and 0x1d, so a screen-height change reruns only the
            // four-argument setItemCoupons call.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.screenHeight);
        super.requestRebind();
    }

    /**
     * Slot numbers match the updateLiveDataRegistration calls in executeBindings; returning true
     * has the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCouponListViewModelCoupons((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.coupon.models.CouponItem>>) object, fieldId);
            case 1 :
                return onChangeCouponListViewModelSortByRecently((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCouponListViewModelCoupons(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.coupon.models.CouponItem>> CouponListViewModelCoupons, int fieldId) {
        // Coupon changes land in the 0x15 and 0x1d steps, so list data, empty container and sizing
        // refresh, but the count text in step 0x14 does not.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponListViewModelSortByRecently(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CouponListViewModelSortByRecently, int fieldId) {
        // Bit 0x2 reaches only the 0x16 step, which refreshes the two sort labels.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes arriving mid-pass set fresh bits
        // and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.coupon.views.tabs.couponList.CouponListViewModel couponListViewModel = mCouponListViewModel;
        java.lang.Float screenHeight = mScreenHeight;

        int dynamicSizes = 0;
        int couponListViewModelCouponsLiveDataSize = 0;
        boolean couponListViewModelCouponsLiveDataSizeInt0 = false;
        int couponListViewModelCouponsLiveDataVisibility = 0;
        com.melralin.coupon.views.CouponBinding.AppBarExpandable couponListViewModelAppBarExpandable = null;
        boolean couponListViewModelSortByRecentlyLiveDataGetValueBooleanValue = false;
        float androidxDatabindingViewDataBindingSafeUnboxScreenHeight = 0f;
        boolean androidxDatabindingViewDataBindingSafeUnboxCouponListViewModelSortByRecentlyLiveDataGetValue = false;
        java.lang.Boolean couponListViewModelSortByRecentlyLiveDataGetValue = null;
        int couponListViewModelCouponCount = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.coupon.models.CouponItem>> couponListViewModelCoupons = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> couponListViewModelSortByRecentlyLiveData = null;
        java.util.List<com.melralin.coupon.models.CouponItem> couponListViewModelCouponsLiveDataGetValue = null;
        // unbox androidx.databinding.ViewDataBinding.safeUnbox(CouponListViewModel.sortByRecently.getValue())
        boolean androidxDatabindingViewDataBindingSafeUnboxCouponListViewModelSortByRecentlyLiveDataGetValue1 = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: only the coupons LiveData changed, dirtyFlags is 0x1; this block (0x1d) and
            // the visibility step (0x15) run, while the count (0x14) and sort (0x16) blocks are
            // skipped.
            if ((dirtyFlags & 0x1dL) != 0) {


                    if (couponListViewModel != null) {
                        // read couponListViewModel.appBarExpandable
                        couponListViewModelAppBarExpandable = couponListViewModel.getAppBarExpandable();
                        // read couponListViewModel.coupons
                        couponListViewModelCoupons = couponListViewModel.getCoupons();
                    }


                    // Re-registers slot 0 each pass, moving observation to the current view
                    // model's LiveData, or ending it when null is passed.
                    updateLiveDataRegistration(0, couponListViewModelCoupons);


                    if (couponListViewModelCoupons != null) {
                        // read couponListViewModel.coupons.getValue()
                        couponListViewModelCouponsLiveDataGetValue = couponListViewModelCoupons.getValue();
                    }


                    // A null LiveData or null list keeps the size at 0, so the empty-state
                    // container becomes VISIBLE.
                    if (couponListViewModelCouponsLiveDataGetValue != null) {
                        // read couponListViewModel.coupons.getValue().size()
                        couponListViewModelCouponsLiveDataSize = couponListViewModelCouponsLiveDataGetValue.size();
                    }
                dynamicSizes = couponListViewModelCouponsLiveDataSize;
                // couponListViewModel.coupons.getValue().size() > 0
                couponListViewModelCouponsLiveDataSizeInt0 = couponListViewModelCouponsLiveDataSize > 0;
                    if ((dirtyFlags & 0x15L) != 0) {
                        if(couponListViewModelCouponsLiveDataSizeInt0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if(couponListViewModelCouponsLiveDataSizeInt0) {
                            couponListViewModelCouponsLiveDataVisibility = View.GONE;
                    }
                    else {
                            couponListViewModelCouponsLiveDataVisibility = View.VISIBLE;
                    }
            }
            // The count is a plain getter, not observed, so it is reread only when the view model
            // is set or on full invalidation; with no view model it stays 0.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (couponListViewModel != null) {
                        // read couponListViewModel.count
                        couponListViewModelCouponCount = couponListViewModel.getCount();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (couponListViewModel != null) {
                        // read couponListViewModel.sortByRecently
                        couponListViewModelSortByRecentlyLiveData = couponListViewModel.getSortByRecently();
                    }


                    // Re-registers slot 1 so later sort-flag changes mark bit 0x2.
                    updateLiveDataRegistration(1, couponListViewModelSortByRecentlyLiveData);


                    if (couponListViewModelSortByRecentlyLiveData != null) {
                        // read couponListViewModel.sortByRecently.getValue()
                        couponListViewModelSortByRecentlyLiveDataGetValue = couponListViewModelSortByRecentlyLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(CouponListViewModel.sortByRecently.getValue())
                    couponListViewModelSortByRecentlyLiveDataGetValueBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(couponListViewModelSortByRecentlyLiveDataGetValue);
                // A null sort value unboxes to false, so mboundView2 gets false and mboundView3,
                // which gets the negation, gets true.
                androidxDatabindingViewDataBindingSafeUnboxCouponListViewModelSortByRecentlyLiveDataGetValue1 = couponListViewModelSortByRecentlyLiveDataGetValueBooleanValue;


                androidxDatabindingViewDataBindingSafeUnboxCouponListViewModelSortByRecentlyLiveDataGetValue = !androidxDatabindingViewDataBindingSafeUnboxCouponListViewModelSortByRecentlyLiveDataGetValue1;
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(screenHeight)
                androidxDatabindingViewDataBindingSafeUnboxScreenHeight = androidx.databinding.ViewDataBinding.safeUnbox(screenHeight);
        }
        // Pushes the coupon count into the header text through CouponBinding.setCountCoupon.
        if ((dirtyFlags & 0x14L) != 0) {

            com.melralin.coupon.views.CouponBinding.setCountCoupon(this.couponTextCount, couponListViewModelCouponCount);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The two labels always receive opposite booleans, so one is selected and the other
            // not.
            com.melralin.coupon.views.CouponBinding.setSortCouponSelection(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxCouponListViewModelSortByRecentlyLiveDataGetValue1);
            com.melralin.coupon.views.CouponBinding.setSortCouponSelection(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxCouponListViewModelSortByRecentlyLiveDataGetValue);
        }
        // Only invalidateAll sets 0x10, so listeners are attached once per full invalidation
        // rather than on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView5.setVisibility(couponListViewModelCouponsLiveDataVisibility);
            // The two-argument setItemCoupons receives the raw list, possibly null.
            com.melralin.coupon.views.CouponBinding.setItemCoupons(this.rvCouponItems, couponListViewModelCouponsLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // The four-argument overload receives the item count, the view model's app-bar object
            // (null with no view model) and the screen height, with a null Float unboxed to 0f.
            com.melralin.coupon.views.CouponBinding.setItemCoupons(this.rvCouponItems, dynamicSizes, couponListViewModelAppBarExpandable, androidxDatabindingViewDataBindingSafeUnboxScreenHeight);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no view model a tap does nothing. A tap on mboundView2 (source 1) calls
        // getCoupons(false); a tap on mboundView3 (source 2) calls getCoupons(true).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // couponListViewModel
                com.melralin.coupon.views.tabs.couponList.CouponListViewModel couponListViewModel = mCouponListViewModel;
                // couponListViewModel != null
                boolean couponListViewModelJavaLangObjectNull = false;



                couponListViewModelJavaLangObjectNull = (couponListViewModel) != (null);
                if (couponListViewModelJavaLangObjectNull) {



                    couponListViewModel.getCoupons(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // couponListViewModel
                com.melralin.coupon.views.tabs.couponList.CouponListViewModel couponListViewModel = mCouponListViewModel;
                // couponListViewModel != null
                boolean couponListViewModelJavaLangObjectNull = false;



                couponListViewModelJavaLangObjectNull = (couponListViewModel) != (null);
                if (couponListViewModelJavaLangObjectNull) {



                    couponListViewModel.getCoupons(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
