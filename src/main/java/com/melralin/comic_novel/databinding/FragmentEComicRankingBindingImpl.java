/*
 * Binds an EComicRankingViewModel to the ranking screen's views: a refresh layout, a list, two
 * empty-state panels and a loading overlay. Setting the view model, or a change in its watched
 * LiveData or ObservableBoolean, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock and pushes only the affected values to
 * the views. The refresh listener is installed only when bit 0x8 is set by invalidateAll, and a
 * refresh gesture comes back through _internalCallbackOnRefresh, which calls refreshesItems on the
 * current view model.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

/**
 * Implements the refresh callback interface so that mCallback4, created with this binding and
 * source id 1, can route refresh gestures back to _internalCallbackOnRefresh.
 */
public class FragmentEComicRankingBindingImpl extends FragmentEComicRankingBinding implements com.melralin.comic_novel.generated.callback.OnRefreshListener.Listener {

    /**
     * Both tables are null, so mapBindings is given no included-layout table and no id-only view
     * table.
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
     * Stays null unless mapBindings filled slot 6; the same holds for mboundView41 with slot 7.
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
    private final com.dinuscxj.refresh.RecyclerRefreshLayout.OnRefreshListener mCallback4;

    public FragmentEComicRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, and the private constructor reads indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEComicRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: LiveData id 0 and ObservableBoolean id 1, matching the
        // cases in onFieldChange and the registration calls in executeBindings.
        super(bindingComponent, root, 2
            , (com.dinuscxj.refresh.RecyclerRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the marker does not stay on
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (bindings[6] != null) ? com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding.bind((View) bindings[6]) : null;
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (bindings[7] != null) ? com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding.bind((View) bindings[7]) : null;
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerRefreshEComicRanking.setTag(null);
        this.rvEComicRanking.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.melralin.comic_novel.generated.callback.OnRefreshListener(this, 1);
        // Runs last, after every view field and mCallback4 are assigned, because the rebind it
        // schedules reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them; bit 0x8 lies inside both masks
                // 0xd and 0xe, so it alone re-reads every expression and also reinstalls the
                // refresh listener.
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
        // Any variable id other than BR.eComicRanking returns false and changes nothing.
        boolean variableSet = true;
        if (BR.eComicRanking == variableId) {
            setEComicRanking((com.melralin.comic_novel.comic.viewmodel.EComicRankingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEComicRanking(@Nullable com.melralin.comic_novel.comic.viewmodel.EComicRankingViewModel EComicRanking) {
        // The field is stored before bit 0x4 is set, so the rebind that follows reads the new view
        // model. Bit 0x4 falls inside both 0xd and 0xe, so every bound value is recomputed.
        this.mEComicRanking = EComicRanking;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eComicRanking);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId must match the ids used in executeBindings: 0 is the LiveData and 1 is the
        // isRefreshing ObservableBoolean; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEComicRankingEComicRankingLiveData((androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.EComicRankingViewModel.EComicRankingModel>) object, fieldId);
            case 1 :
                return onChangeEComicRankingIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEComicRankingEComicRankingLiveData(androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.EComicRankingViewModel.EComicRankingModel> EComicRankingLiveData, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEComicRankingIsRefreshing(androidx.databinding.ObservableBoolean EComicRankingIsRefreshing, int fieldId) {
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
        // The flags are copied and zeroed inside the lock, so a change that arrives during this
        // pass sets fresh bits and is picked up by the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.comic_novel.comic.viewmodel.EComicRankingViewModel eComicRanking = mEComicRanking;
        androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.EComicRankingViewModel.EComicRankingModel> eComicRankingEComicRankingLiveData = null;
        com.melralin.comic_novel.comic.viewmodel.EComicRankingViewModel.EComicRankingModel eComicRankingEComicRankingLiveDataModel = null;
        boolean eComicRankingIsRefreshingGet = false;
        int eComicRankingEComicRankingLiveDataModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean eComicRankingIsRefreshing = null;
        boolean eComicRankingEComicRankingLiveDataModelIsLoading = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 0, 2 and 3 (LiveData, view model, full invalidation). For example,
            // if only isRefreshing changed, the flags are 0x2 and 0x2 & 0xd is 0, so the LiveData
            // and model are not re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (eComicRanking != null) {
                        // read eComicRanking.eComicRankingLiveData
                        eComicRankingEComicRankingLiveData = eComicRanking.getEComicRankingLiveData();
                    }
                    // Runs even when the LiveData is null, so id 0 follows whatever the current
                    // view model returns.
                    updateLiveDataRegistration(0, eComicRankingEComicRankingLiveData);


                    if (eComicRankingEComicRankingLiveData != null) {
                        // read eComicRanking.eComicRankingLiveData.model
                        eComicRankingEComicRankingLiveDataModel = eComicRankingEComicRankingLiveData.getValue();
                    }


                    // With no view model, LiveData or value, isLoading stays false and the overlay
                    // below is set to GONE.
                    if (eComicRankingEComicRankingLiveDataModel != null) {
                        // read eComicRanking.eComicRankingLiveData.model.isLoading
                        eComicRankingEComicRankingLiveDataModelIsLoading = eComicRankingEComicRankingLiveDataModel.isLoading();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(eComicRankingEComicRankingLiveDataModelIsLoading) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read eComicRanking.eComicRankingLiveData.model.isLoading ? View.VISIBLE : View.GONE
                    eComicRankingEComicRankingLiveDataModelIsLoadingViewVISIBLEViewGONE = ((eComicRankingEComicRankingLiveDataModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe is bits 1, 2 and 3; for example, flags 0x1 from a LiveData change give 0x1
            // & 0xe = 0, which leaves the refresh state alone.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (eComicRanking != null) {
                        // read eComicRanking.isRefreshing
                        eComicRankingIsRefreshing = eComicRanking.isRefreshing();
                    }
                    updateRegistration(1, eComicRankingIsRefreshing);


                    // A missing ObservableBoolean leaves the value false, so the refresh indicator
                    // is turned off.
                    if (eComicRankingIsRefreshing != null) {
                        // read eComicRanking.isRefreshing.get()
                        eComicRankingIsRefreshingGet = eComicRankingIsRefreshing.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The model may be null here; the static helpers in EComicRankingFragment.Binding
            // receive it as is and decide the panel visibility and list contents.
            com.melralin.comic_novel.comic.views.ecomic.EComicRankingFragment.Binding.setVisibilityDataNotFound(this.mboundView3, eComicRankingEComicRankingLiveDataModel);
            com.melralin.comic_novel.comic.views.ecomic.EComicRankingFragment.Binding.setVisibilityDataFilterNotFound(this.mboundView4, eComicRankingEComicRankingLiveDataModel);
            this.mboundView5.setVisibility(eComicRankingEComicRankingLiveDataModelIsLoadingViewVISIBLEViewGONE);
            com.melralin.comic_novel.comic.views.ecomic.EComicRankingFragment.Binding.setItemEComicRanking(this.rvEComicRanking, eComicRankingEComicRankingLiveDataModel);
        }
        // Only invalidateAll sets bit 0x8, so the listener is set on the first pass and on full
        // invalidations, not on each view model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.recyclerRefreshEComicRanking.setOnRefreshListener(mCallback4);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.recyclerRefreshEComicRanking.setRefreshing(eComicRankingIsRefreshingGet);
        }
    }

    /**
     * sourceId is not consulted. When no view model is set, a refresh gesture does nothing.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // eComicRanking
        com.melralin.comic_novel.comic.viewmodel.EComicRankingViewModel eComicRanking = mEComicRanking;
        // eComicRanking != null
        boolean eComicRankingJavaLangObjectNull = false;


        eComicRankingJavaLangObjectNull = (eComicRanking) != (null);
        if (eComicRankingJavaLangObjectNull) {




            eComicRanking.refreshesItems();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eComicRanking.eComicRankingLiveData
        flag 1 (0x2L): eComicRanking.isRefreshing
        flag 2 (0x4L): eComicRanking
        flag 3 (0x8L): null
        flag 4 (0x10L): eComicRanking.eComicRankingLiveData.model.isLoading ? View.VISIBLE : View.GONE
        flag 5 (0x20L): eComicRanking.eComicRankingLiveData.model.isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
