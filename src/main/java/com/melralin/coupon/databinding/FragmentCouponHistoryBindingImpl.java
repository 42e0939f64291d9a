/*
 * Binds a coupon-history screen: a view model's LiveData list of coupon items drives a
 * RecyclerView, an empty-history text, and a sizing call that also uses a screen height. Setters
 * store a variable, OR a bit into mDirtyFlags and request a rebind, and LiveData change callbacks
 * reach onFieldChange and set their own bit. executeBindings then takes and clears those bits and
 * updates only the views whose mask they hit. Bit 0x1 marks the LiveData contents, 0x2 the view
 * model, 0x4 the screen height and 0x8 a full invalidation.
 */
package com.melralin.coupon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.coupon.BR;

public class FragmentCouponHistoryBindingImpl extends FragmentCouponHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and fills a three-slot array, which the private
     * constructor casts: slot 0 is the root FrameLayout, 1 the RecyclerView and 2 the
     * empty-history text.
     */
    public FragmentCouponHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super reserves one observed slot, used by updateLiveDataRegistration(0, ...)
     * for the history LiveData. mDirtyFlags starts with every bit set until invalidateAll below
     * replaces it with 0x8, which still reaches every step of executeBindings.
     */
    private FragmentCouponHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.mTxtCouponEmptyHistory.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCouponHistories.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x8, dropping finer bits, because 0x8 lies inside both masks used in
     * executeBindings (0xb and 0xf) and so refreshes everything anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit awaits executeBindings; sIncludes is null, so there are no included
     * bindings to ask.
     */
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
     * Routes a variable id to its typed setter and returns false for any other id, telling the
     * caller this layout does not declare it; a wrong object type for a known id fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.couponHistoryViewModel == variableId) {
            setCouponHistoryViewModel((com.melralin.coupon.views.tabs.couponHistory.CouponHistoryViewModel) variable);
        }
        else if (BR.screenHeight == variableId) {
            setScreenHeight((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCouponHistoryViewModel(@Nullable com.melralin.coupon.views.tabs.couponHistory.CouponHistoryViewModel CouponHistoryViewModel) {
        this.mCouponHistoryViewModel = CouponHistoryViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside both 0xb and 0xf, so a new view model refreshes the empty text,
            // the list data and the sizing call.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.couponHistoryViewModel);
        super.requestRebind();
    }
    public void setScreenHeight(@Nullable java.lang.Float ScreenHeight) {
        this.mScreenHeight = ScreenHeight;
        synchronized(this) {
            // Bit 0x4 is outside 0xb, so a screen-height change reruns only
            // setItemCouponHistories, not the visibility or list-data step.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.screenHeight);
        super.requestRebind();
    }

    /**
     * Slot 0 is the history LiveData registered in executeBindings; returning true has the base
     * class schedule a rebind, false leaves the views alone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCouponHistoryViewModelCouponHistoriesLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.coupon.models.CouponItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCouponHistoryViewModelCouponHistoriesLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.coupon.models.CouponItem>> CouponHistoryViewModelCouponHistoriesLiveData, int fieldId) {
        // A LiveData change notifies with BR._all, which marks bit 0x1; any other field id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.coupon.views.tabs.couponHistory.CouponHistoryViewModel couponHistoryViewModel = mCouponHistoryViewModel;
        java.lang.Float screenHeight = mScreenHeight;

        int dynamicSizes = 0;
        int couponHistoryViewModelCouponHistoriesLiveDataSize = 0;
        boolean couponHistoryViewModelCouponHistoriesLiveDataSizeInt0 = false;
        int couponHistoryViewModelCouponHistoriesLiveDataVisibility = 0;
        com.melralin.coupon.views.CouponBinding.AppBarExpandable couponHistoryViewModelAppBarExpandable = null;
        float androidxDatabindingViewDataBindingSafeUnboxScreenHeight = 0f;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.coupon.models.CouponItem>> couponHistoryViewModelCouponHistoriesLiveData = null;
        java.util.List<com.melralin.coupon.models.CouponItem> couponHistoryViewModelCouponHistoriesLiveDataGetValue = null;

        // Example: only setScreenHeight ran, so dirtyFlags is 0x4; this block runs and reads the
        // list, 0x4 & 0xb is 0 so the visibility step is skipped, and 0x4 & 0xf calls
        // setItemCouponHistories with the current size.
        if ((dirtyFlags & 0xfL) != 0) {



                if (couponHistoryViewModel != null) {
                    // read couponHistoryViewModel.couponHistoriesLiveData
                    couponHistoryViewModelCouponHistoriesLiveData = couponHistoryViewModel.getCouponHistoriesLiveData();
                    // read couponHistoryViewModel.appBarExpandable
                    couponHistoryViewModelAppBarExpandable = couponHistoryViewModel.getAppBarExpandable();
                }


                // Re-registers slot 0 on every pass, so swapping the view model moves observation
                // to the new LiveData; with no view model, null is passed and observation stops.
                updateLiveDataRegistration(0, couponHistoryViewModelCouponHistoriesLiveData);


                // read androidx.databinding.ViewDataBinding.safeUnbox(screenHeight)
                androidxDatabindingViewDataBindingSafeUnboxScreenHeight = androidx.databinding.ViewDataBinding.safeUnbox(screenHeight);
            // A null LiveData or a null value leaves the size at 0, which shows the empty text.
            if (couponHistoryViewModelCouponHistoriesLiveData != null) {
                // read couponHistoryViewModel.couponHistoriesLiveData.getValue()
                couponHistoryViewModelCouponHistoriesLiveDataGetValue = couponHistoryViewModelCouponHistoriesLiveData.getValue();
            }


            if (couponHistoryViewModelCouponHistoriesLiveDataGetValue != null) {
                // read couponHistoryViewModel.couponHistoriesLiveData.getValue().size()
                couponHistoryViewModelCouponHistoriesLiveDataSize = couponHistoryViewModelCouponHistoriesLiveDataGetValue.size();
            }
            dynamicSizes = couponHistoryViewModelCouponHistoriesLiveDataSize;
            // couponHistoryViewModel.couponHistoriesLiveData.getValue().size() > 0
            couponHistoryViewModelCouponHistoriesLiveDataSizeInt0 = couponHistoryViewModelCouponHistoriesLiveDataSize > 0;
                if ((dirtyFlags & 0xbL) != 0) {
                    if(couponHistoryViewModelCouponHistoriesLiveDataSizeInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Example: three items give size 3 > 0, so the empty text is GONE; an empty or
                // null list gives VISIBLE.
                if(couponHistoryViewModelCouponHistoriesLiveDataSizeInt0) {
                        couponHistoryViewModelCouponHistoriesLiveDataVisibility = View.GONE;
                }
                else {
                        couponHistoryViewModelCouponHistoriesLiveDataVisibility = View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mTxtCouponEmptyHistory.setVisibility(couponHistoryViewModelCouponHistoriesLiveDataVisibility);
            // Hands the raw list, possibly null, to the RecyclerView through
            // CouponBinding.setItemCouponsOld.
            com.melralin.coupon.views.CouponBinding.setItemCouponsOld(this.rvCouponHistories, couponHistoryViewModelCouponHistoriesLiveDataGetValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Receives the item count, the view model's app-bar object (null with no view model)
            // and the screen height, where a null Float unboxes to 0f.
            com.melralin.coupon.views.CouponBinding.setItemCouponHistories(this.rvCouponHistories, dynamicSizes, couponHistoryViewModelAppBarExpandable, androidxDatabindingViewDataBindingSafeUnboxScreenHeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
