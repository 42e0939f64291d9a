/*
 * Binds a SaleTitleViewModel to a screen built from a refresh layout, a RecyclerView, a
 * LinearLayout and a FrameLayout under a RelativeLayout root. Setters and observer callbacks only
 * raise bits in mDirtyFlags under the object lock and then ask for a rebind. executeBindings later
 * takes those bits, clears them and re-reads only the model paths they select. The model's
 * isRefreshing observable drives the refresh spinner, while its saleLiveData value drives the
 * list, the LinearLayout and the FrameLayout's visibility. A refresh gesture reaches the model
 * through _internalCallbackOnRefresh.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

public class FragmentSaleTitleBindingImpl extends FragmentSaleTitleBinding implements com.melralin.comic_novel.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @Nullable
    private final com.dinuscxj.refresh.RecyclerRefreshLayout.OnRefreshListener mCallback2;

    public FragmentSaleTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views are collected from the layout. No included layouts or extra id lookups
        // are used, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSaleTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields. Local id 0 is isRefreshing and local id 1 is
        // saleLiveData, matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dinuscxj.refresh.RecyclerRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerRefreshSaleTitle.setTag(null);
        this.rvSaleTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.melralin.comic_novel.generated.callback.OnRefreshListener(this, 1);
        // Schedules the first full bind. Until a model is set, every read in executeBindings
        // yields null or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 is part of every mask in executeBindings
                // (0xf, 0xd, 0xe and 0x8), so it alone forces every view and the listener to be
                // rebound.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the saleModel id is handled. Any other id returns false so the caller can tell the
        // variable was not taken.
        if (BR.saleModel == variableId) {
            setSaleModel((com.melralin.comic_novel.comic.viewmodel.SaleTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSaleModel(@Nullable com.melralin.comic_novel.comic.viewmodel.SaleTitleViewModel SaleModel) {
        this.mSaleModel = SaleModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new model makes the next pass re-read both
            // isRefreshing and saleLiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.saleModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids are the slots used by updateRegistration(0, ...) and
                // updateLiveDataRegistration(1, ...) in executeBindings.
                return onChangeSaleModelIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSaleModelSaleLiveData((androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.SaleTitleViewModel.SaleModel>) object, fieldId);
        }
        // An unknown id reports no change, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeSaleModelIsRefreshing(androidx.databinding.ObservableBoolean SaleModelIsRefreshing, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaleModelSaleLiveData(androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.SaleTitleViewModel.SaleModel> SaleModelSaleLiveData, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A change raised during
            // this pass then schedules a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean saleModelIsRefreshingGet = false;
        androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.SaleTitleViewModel.SaleModel> saleModelSaleLiveData = null;
        androidx.databinding.ObservableBoolean saleModelIsRefreshing = null;
        boolean saleModelSaleLiveDataValueIsLoading = false;
        int saleModelSaleLiveDataValueIsLoadingViewVISIBLEViewGONE = 0;
        com.melralin.comic_novel.comic.viewmodel.SaleTitleViewModel.SaleModel saleModelSaleLiveDataValue = null;
        // The model is read once into a local, so a setSaleModel call mid-pass cannot mix two
        // models.
        com.melralin.comic_novel.comic.viewmodel.SaleTitleViewModel saleModel = mSaleModel;

        // 0xf covers all four input bits. If none is set, every read is skipped and the locals
        // keep their defaults.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is isRefreshing (0x1), model (0x4) and invalidate (0x8). For example, an
                // isRefreshing change sets only 0x1: 0x1 & 0xd is 1, so this branch runs, while
                // 0x1 & 0xe is 0, so the list is left alone.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (saleModel != null) {
                            // read saleModel.isRefreshing
                            saleModelIsRefreshing = saleModel.isRefreshing();
                        }
                        // Registering a null value drops any observer still on a previous model's
                        // ObservableBoolean, so a replaced model stops triggering rebinds.
                        updateRegistration(0, saleModelIsRefreshing);


                        if (saleModelIsRefreshing != null) {
                            // read saleModel.isRefreshing.get()
                            saleModelIsRefreshingGet = saleModelIsRefreshing.get();
                        }
                }
                // 0xe is saleLiveData (0x2), model (0x4) and invalidate (0x8).
                if ((dirtyFlags & 0xeL) != 0) {

                        if (saleModel != null) {
                            // read saleModel.saleLiveData
                            saleModelSaleLiveData = saleModel.getSaleLiveData();
                        }
                        updateLiveDataRegistration(1, saleModelSaleLiveData);


                        if (saleModelSaleLiveData != null) {
                            // read saleModel.saleLiveData.getValue()
                            saleModelSaleLiveDataValue = saleModelSaleLiveData.getValue();
                        }


                        // A null model, a null LiveData or a LiveData with no value yet all leave
                        // isLoading false.
                        if (saleModelSaleLiveDataValue != null) {
                            // read saleModel.saleLiveData.getValue().isLoading()
                            saleModelSaleLiveDataValueIsLoading = saleModelSaleLiveDataValue.isLoading();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(saleModelSaleLiveDataValueIsLoading) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read saleModel.saleLiveData.getValue().isLoading() ? View.VISIBLE : View.GONE
                        saleModelSaleLiveDataValueIsLoadingViewVISIBLEViewGONE = ((saleModelSaleLiveDataValueIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The value may be null here. It is passed as is to both static helpers.
            com.melralin.comic_novel.comic.views.sale.SaleTitleFragment.Binding.setVisibilityDataNotFound(this.mboundView3, saleModelSaleLiveDataValue);
            // isLoading() true gives View.VISIBLE. False, or no value at all, gives View.GONE.
            this.mboundView4.setVisibility(saleModelSaleLiveDataValueIsLoadingViewVISIBLEViewGONE);
            com.melralin.comic_novel.comic.views.sale.SaleTitleFragment.Binding.setItemSaleTitle(this.rvSaleTitle, saleModelSaleLiveDataValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes, so it is only set on a full invalidate (0x8).
            this.recyclerRefreshSaleTitle.setOnRefreshListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under the 0xd mask. With no model the spinner is set to false.
            this.recyclerRefreshSaleTitle.setRefreshing(saleModelIsRefreshingGet);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // saleModel
        com.melralin.comic_novel.comic.viewmodel.SaleTitleViewModel saleModel = mSaleModel;
        // saleModel != null
        boolean saleModelJavaLangObjectNull = false;



        // sourceId is not checked because this binding creates only one callback. A refresh that
        // fires before a model is set does nothing.
        saleModelJavaLangObjectNull = (saleModel) != (null);
        if (saleModelJavaLangObjectNull) {


            saleModel.refreshesItems();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saleModel.isRefreshing
        flag 1 (0x2L): saleModel.saleLiveData
        flag 2 (0x4L): saleModel
        flag 3 (0x8L): null
        flag 4 (0x10L): saleModel.saleLiveData.getValue().isLoading() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): saleModel.saleLiveData.getValue().isLoading() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
