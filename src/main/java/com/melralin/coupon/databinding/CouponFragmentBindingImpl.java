/*
 * Keeps two parts of the coupon_fragment UI in step with a CouponViewModel: the event list in
 * rvCouponEvents and the visibility of the FrameLayout mboundView3. Setting the model, or a change
 * in its events LiveData or isLoading ObservableBoolean, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, re-reads only the parts they cover,
 * re-registers the observers and pushes the values into the views. Bit 0x8 marks a full refresh,
 * so invalidateAll forces every branch to run.
 */
package com.melralin.coupon.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.coupon.BR;
import com.melralin.coupon.R;

public class CouponFragmentBindingImpl extends CouponFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_coupon_header, 4);
        sViewsWithIds.put(R.id.mViewCouponLoading, 5);
        sViewsWithIds.put(R.id.bgLayout, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.coupon_img_notice, 8);
        sViewsWithIds.put(R.id.coupon_edit_text_input, 9);
        sViewsWithIds.put(R.id.coupon_input_clear_all, 10);
        sViewsWithIds.put(R.id.coupon_text_error, 11);
        sViewsWithIds.put(R.id.coupon_btn_collect, 12);
        sViewsWithIds.put(R.id.toolbarCoupon, 13);
        sViewsWithIds.put(R.id.tabCoupon, 14);
        sViewsWithIds.put(R.id.vpCoupon, 15);
        sViewsWithIds.put(R.id.coupon_faq_layout, 16);
        sViewsWithIds.put(R.id.coupon_faq_btn, 17);
        sViewsWithIds.put(R.id.bottom_sheet_invite, 18);
        sViewsWithIds.put(R.id.coupon_block_ui, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public CouponFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree into an array of 20 slots, one for each index used
        // below. A slot whose view is not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CouponFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the events LiveData and slot 1 for
        // isLoading. The included layouts in slots 4 and 5 are wrapped in their own bindings, or
        // passed as null when they are absent.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (com.melralin.common.ui.common.view.SilapakonButtonBold) bindings[12]
            , (com.melralin.common.ui.common.view.SilapakonEditText) bindings[9]
            , (com.melralin.common.ui.common.view.SilapakonButton) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[11]
            , bindings[4] != null ? com.melralin.coupon.databinding.LayoutCouponHeaderBinding.bind((android.view.View) bindings[4]) : null
            , bindings[5] != null ? com.melralin.coupon.databinding.LayoutCouponLoadingBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find the bound views; setRootTag then ties the
        // root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rvCouponEvents.setTag(null);
        setRootTag(root);
        // Starts with a full-refresh pass so the views get their first values even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x8 alone already makes every
                // branch in executeBindings run.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set variables by BR id. Any id other than mCouponViewModel is ignored
        // and reported with false.
        boolean variableSet = true;
        if (BR.mCouponViewModel == variableId) {
            setMCouponViewModel((com.melralin.coupon.views.CouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMCouponViewModel(@Nullable com.melralin.coupon.views.CouponViewModel MCouponViewModel) {
        this.mMCouponViewModel = MCouponViewModel;
        synchronized(this) {
            // Bit 0x4 means the model object changed. It triggers both the events branch and the
            // isLoading branch, because both masks, 0xd and 0xe, include it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mCouponViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings, and it routes the callback to the matching handler.
        switch (localFieldId) {
            case 0 :
                return onChangeMCouponViewModelEvents((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.coupon.views.CouponEventListItemViewBinder.EventItemModel>>) object, fieldId);
            case 1 :
                return onChangeMCouponViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMCouponViewModelEvents(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.coupon.views.CouponEventListItemViewBinder.EventItemModel>> MCouponViewModelEvents, int fieldId) {
        // Only BR._all marks the events dirty. Returning true tells the base class that a rebind
        // is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMCouponViewModelIsLoading(androidx.databinding.ObservableBoolean MCouponViewModelIsLoading, int fieldId) {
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
        // Taking and clearing the flags under the lock means a change that arrives while the views
        // are updating sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.melralin.coupon.views.CouponEventListItemViewBinder.EventItemModel> viewModelEventsGetValue = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingGet = false;
        com.melralin.coupon.views.CouponViewModel mCouponViewModel = mMCouponViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.coupon.views.CouponEventListItemViewBinder.EventItemModel>> viewModelEvents = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        // 0xf is the union of the four input bits. 0xd covers events, model and full refresh; 0xe
        // covers isLoading, model and full refresh.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (mCouponViewModel != null) {
                        // read viewModel.events
                        viewModelEvents = mCouponViewModel.getEvents();
                    }
                    // Registering again on each pass moves the observer to the current model's
                    // LiveData. With a null model the slot is given null, so no LiveData is
                    // observed for it.
                    updateLiveDataRegistration(0, viewModelEvents);


                    if (viewModelEvents != null) {
                        // read viewModel.events.getValue()
                        viewModelEventsGetValue = viewModelEvents.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (mCouponViewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = mCouponViewModel.isLoading();
                    }
                    updateRegistration(1, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // mboundView3 follows isLoading: true gives View.VISIBLE, while false, or a null model or
        // null field, leaves the flag false and gives View.GONE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView3.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setItems receives the LiveData itself, not the list read from it, and it receives
            // null when there is no model.
            com.melralin.coupon.views.CouponViewModel.Binding.setItems(this.rvCouponEvents, viewModelEvents);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mCouponViewModel.events
        flag 1 (0x2L): mCouponViewModel.isLoading
        flag 2 (0x4L): mCouponViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): mCouponViewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): mCouponViewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
