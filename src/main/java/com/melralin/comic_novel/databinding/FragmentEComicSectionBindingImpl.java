/*
 * Binds an EComicSectionViewModel to the section screen's refresh layout, list, two empty-state
 * panels and loading overlay. The setter and the observers for isRefreshing and the section
 * LiveData OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the views whose masks match. The refresh listener is
 * installed only by a full invalidation (bit 0x8), and refresh gestures reach
 * _internalCallbackOnRefresh, which calls refreshesItems on the current view model.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

/**
 * Implements the refresh callback interface so that mCallback12, built with this binding and
 * source id 1, can deliver gestures to _internalCallbackOnRefresh.
 */
public class FragmentEComicSectionBindingImpl extends FragmentEComicSectionBinding implements com.melralin.comic_novel.generated.callback.OnRefreshListener.Listener {

    /**
     * Both tables are null, so mapBindings receives no included-layout or id-only view table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Null unless slot 6 of the bindings array was filled; mboundView41 likewise depends on slot
     * 7.
     */
    @Nullable
    private final com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding mboundView41;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    // listeners
    private final com.dinuscxj.refresh.RecyclerRefreshLayout.OnRefreshListener mCallback12;

    public FragmentEComicSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots, and the private constructor reads indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEComicSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 covers ObservableBoolean id 0 and LiveData id 1, the same ids used in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 2
            , (com.dinuscxj.refresh.RecyclerRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (bindings[6] != null) ? com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding.bind((View) bindings[6]) : null;
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (bindings[7] != null) ? com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding.bind((View) bindings[7]) : null;
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerRefreshEComicSection.setTag(null);
        this.rvEComicSection.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.melralin.comic_novel.generated.callback.OnRefreshListener(this, 1);
        // Must come after all view fields and mCallback12 are set, since the rebind it schedules
        // uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten with 0x8; because that bit is in both 0xd and 0xe, one
                // pass re-reads every expression and sets the refresh listener.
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
        // Any id other than BR.eComicSection returns false without touching the binding.
        boolean variableSet = true;
        if (BR.eComicSection == variableId) {
            setEComicSection((com.melralin.comic_novel.comic.viewmodel.EComicSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEComicSection(@Nullable com.melralin.comic_novel.comic.viewmodel.EComicSectionViewModel EComicSection) {
        // The view model is stored before bit 0x4 is raised, so the rebind sees it; 0x4 lies in
        // both masks, so everything is recomputed.
        this.mEComicSection = EComicSection;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eComicSection);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here id 0 is isRefreshing and id 1 is the LiveData, the same ids passed to
        // updateRegistration and updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeEComicSectionIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEComicSectionEComicSectionLiveData((androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.EComicSectionViewModel.EComicSectionModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEComicSectionIsRefreshing(androidx.databinding.ObservableBoolean EComicSectionIsRefreshing, int fieldId) {
        // Only BR._all marks bit 0x1; other field ids return false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEComicSectionEComicSectionLiveData(androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.EComicSectionViewModel.EComicSectionModel> EComicSectionLiveData, int fieldId) {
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
        // Copying and zeroing inside the lock means changes that land mid-pass set new bits for
        // the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.comic_novel.comic.viewmodel.EComicSectionViewModel eComicSection = mEComicSection;
        androidx.databinding.ObservableBoolean eComicSectionIsRefreshing = null;
        androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.EComicSectionViewModel.EComicSectionModel> eComicSectionEComicSectionLiveData = null;
        int eComicSectionEComicSectionLiveDataModelIsLoadingViewVISIBLEViewGONE = 0;
        com.melralin.comic_novel.comic.viewmodel.EComicSectionViewModel.EComicSectionModel eComicSectionEComicSectionLiveDataModel = null;
        boolean eComicSectionIsRefreshingGet = false;
        boolean eComicSectionEComicSectionLiveDataModelIsLoading = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd (bits 0, 2, 3) guards the refresh state. For example, a LiveData change
            // gives flags 0x2, 0x2 & 0xd is 0, so isRefreshing is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (eComicSection != null) {
                        // read eComicSection.isRefreshing
                        eComicSectionIsRefreshing = eComicSection.isRefreshing();
                    }
                    updateRegistration(0, eComicSectionIsRefreshing);


                    // Without an ObservableBoolean, the value stays false and the indicator is
                    // turned off.
                    if (eComicSectionIsRefreshing != null) {
                        // read eComicSection.isRefreshing.get()
                        eComicSectionIsRefreshingGet = eComicSectionIsRefreshing.get();
                    }
            }
            // Mask 0xe (bits 1, 2, 3) guards the list, panels and overlay; flags 0x2 from a
            // LiveData change give 0x2 & 0xe = 0x2, so they are refreshed.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (eComicSection != null) {
                        // read eComicSection.eComicSectionLiveData
                        eComicSectionEComicSectionLiveData = eComicSection.getEComicSectionLiveData();
                    }
                    // Called even with null, so id 1 tracks whatever LiveData the current view
                    // model returns.
                    updateLiveDataRegistration(1, eComicSectionEComicSectionLiveData);


                    if (eComicSectionEComicSectionLiveData != null) {
                        // read eComicSection.eComicSectionLiveData.model
                        eComicSectionEComicSectionLiveDataModel = eComicSectionEComicSectionLiveData.getValue();
                    }


                    // A null model leaves isLoading false, which sets the overlay to GONE.
                    if (eComicSectionEComicSectionLiveDataModel != null) {
                        // read eComicSection.eComicSectionLiveData.model.isLoading
                        eComicSectionEComicSectionLiveDataModelIsLoading = eComicSectionEComicSectionLiveDataModel.isLoading();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(eComicSectionEComicSectionLiveDataModelIsLoading) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read eComicSection.eComicSectionLiveData.model.isLoading ? View.VISIBLE : View.GONE
                    eComicSectionEComicSectionLiveDataModelIsLoadingViewVISIBLEViewGONE = ((eComicSectionEComicSectionLiveDataModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The model can be null; EComicSectionFragment.Binding's helpers receive it unchanged
            // and decide panel visibility and list contents.
            com.melralin.comic_novel.comic.views.ecomic.EComicSectionFragment.Binding.setVisibilityDataNotFound(this.mboundView3, eComicSectionEComicSectionLiveDataModel);
            com.melralin.comic_novel.comic.views.ecomic.EComicSectionFragment.Binding.setVisibilityDataFilterNotFound(this.mboundView4, eComicSectionEComicSectionLiveDataModel);
            this.mboundView5.setVisibility(eComicSectionEComicSectionLiveDataModelIsLoadingViewVISIBLEViewGONE);
            com.melralin.comic_novel.comic.views.ecomic.EComicSectionFragment.Binding.setItemEComicSection(this.rvEComicSection, eComicSectionEComicSectionLiveDataModel);
        }
        // Bit 0x8 comes only from invalidateAll, so a new view model does not reinstall the
        // listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.recyclerRefreshEComicSection.setOnRefreshListener(mCallback12);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.recyclerRefreshEComicSection.setRefreshing(eComicSectionIsRefreshingGet);
        }
    }

    /**
     * sourceId is ignored, and with no view model set a refresh gesture has no effect.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // eComicSection
        com.melralin.comic_novel.comic.viewmodel.EComicSectionViewModel eComicSection = mEComicSection;
        // eComicSection != null
        boolean eComicSectionJavaLangObjectNull = false;


        eComicSectionJavaLangObjectNull = (eComicSection) != (null);
        if (eComicSectionJavaLangObjectNull) {




            eComicSection.refreshesItems();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eComicSection.isRefreshing
        flag 1 (0x2L): eComicSection.eComicSectionLiveData
        flag 2 (0x4L): eComicSection
        flag 3 (0x8L): null
        flag 4 (0x10L): eComicSection.eComicSectionLiveData.model.isLoading ? View.VISIBLE : View.GONE
        flag 5 (0x20L): eComicSection.eComicSectionLiveData.model.isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
