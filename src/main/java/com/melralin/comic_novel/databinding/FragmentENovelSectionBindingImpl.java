/*
 * Keeps the e-novel section screen's views in step with an ENovelSectionViewModel. The views are a
 * refresh layout, a list, two not-found panels and a loading frame. Setters and observable
 * callbacks only set bits in a dirty mask under a lock, and executeBindings later applies just the
 * parts those bits cover. The model inside the section LiveData, possibly null, goes to static
 * helpers on ENovelSectionFragment.Binding for the list and both panels. A pull-to-refresh gesture
 * is routed to _internalCallbackOnRefresh, which calls refreshesItems on the current view model if
 * one is set.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

/**
 * Serves as the target of its own refresh listener, so the callback reads whichever view model is
 * set when the gesture happens.
 */
public class FragmentENovelSectionBindingImpl extends FragmentENovelSectionBinding implements com.melralin.comic_novel.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding mboundView41;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    // listeners
    @Nullable
    private final com.dinuscxj.refresh.RecyclerRefreshLayout.OnRefreshListener mCallback10;

    public FragmentENovelSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots match the indices 0 to 7 that the private constructor reads. Slots 6 and 7
        // hold the roots of the included not-found layouts, or null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentENovelSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable ids are reserved: 0 for isRefreshing and 1 for the section
        // LiveData.
        super(bindingComponent, root, 2
            , (com.dinuscxj.refresh.RecyclerRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once a view is stored, its binding tag is cleared so the tag no longer carries the
        // marker mapBindings used.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // mboundView31 stays null when slot 6 is empty; no other member here reads it.
        this.mboundView31 = bindings[6] != null ? com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = bindings[7] != null ? com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerRefreshENovelSection.setTag(null);
        this.rvENovelSection.setTag(null);
        // Records this binding on the root so that a later lookup on that root returns it.
        setRootTag(root);
        // listeners
        mCallback10 = new com.melralin.comic_novel.generated.callback.OnRefreshListener(this, 1);
        // Sets the mask to 0x8, so the first pass attaches the refresh listener and runs every
        // value branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The mask is assigned rather than combined, which replaces the all-ones start value.
            // 0x8 is inside 0xd, 0xe and 0xf, so this single bit rebuilds everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the lone 0x8 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the eNovelSection id and returns false for any other. A value of the wrong
        // type for this id fails at the cast.
        if (BR.eNovelSection == variableId) {
            setENovelSection((com.melralin.comic_novel.novel.viewmodel.ENovelSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setENovelSection(@Nullable com.melralin.comic_novel.novel.viewmodel.ENovelSectionViewModel ENovelSection) {
        // Marking 0x4 reruns both the 0xd and the 0xe branches. Both observables are then read
        // from the new view model and the registrations move to them.
        this.mENovelSection = ENovelSection;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies this binding's own observers of the eNovelSection property, then schedules a
        // rebind.
        notifyPropertyChanged(BR.eNovelSection);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the slots passed to updateRegistration and updateLiveDataRegistration.
        // Any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeENovelSectionIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeENovelSectionENovelSectionLiveData((androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.novel.viewmodel.ENovelSectionViewModel.ENovelSectionModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeENovelSectionIsRefreshing(androidx.databinding.ObservableBoolean ENovelSectionIsRefreshing, int fieldId) {
        // Only BR._all marks 0x1. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeENovelSectionENovelSectionLiveData(androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.novel.viewmodel.ENovelSectionViewModel.ENovelSectionModel> ENovelSectionENovelSectionLiveData, int fieldId) {
        // Marks 0x2, which is in 0xe but not in 0xd, so a LiveData emission leaves the refresh
        // indicator branch alone.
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
            // Snapshotting and clearing the mask together means bits set during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a missing view model or observable: not refreshing, and isLoading false,
        // which yields GONE.
        boolean ENovelSectionIsRefreshingGet = false;
        int ENovelSectionViewVisibility = 0;
        boolean androidxLifecycleMutableLiveDataContractviewmodelENovelSectionViewModelENovelSectionModelValueIsLoading = false;
        com.melralin.comic_novel.novel.viewmodel.ENovelSectionViewModel eNovelSection = mENovelSection;
        androidx.databinding.ObservableBoolean eNovelSectionIsRefreshing = null;
        androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.novel.viewmodel.ENovelSectionViewModel.ENovelSectionModel> androidxLifecycleMutableLiveDataContractviewmodelENovelSectionViewModelENovelSectionModelValue = null;
        com.melralin.comic_novel.novel.viewmodel.ENovelSectionViewModel.ENovelSectionModel androidxLifecycleMutableLiveDataContractviewmodelENovelSectionViewModelENovelSectionModelValueIsLoadingHasError = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // Runs for 0x1 (isRefreshing changed), 0x4 (new view model) or 0x8
                // (invalidateAll).
                if ((dirtyFlags & 0xdL) != 0) {

                        if (eNovelSection != null) {
                            // read ENovelSection.isRefreshing
                            eNovelSectionIsRefreshing = eNovelSection.isRefreshing();
                        }
                        // A null here, when no view model is set, unregisters slot 0 from any
                        // earlier isRefreshing.
                        updateRegistration(0, eNovelSectionIsRefreshing);


                        if (eNovelSectionIsRefreshing != null) {
                            // read ENovelSection.isRefreshing.get()
                            ENovelSectionIsRefreshingGet = eNovelSectionIsRefreshing.get();
                        }
                }
                // Runs for 0x2 (LiveData emitted), 0x4 or 0x8; a change to isRefreshing alone does
                // not reach it.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (eNovelSection != null) {
                            // read ENovelSection.eNovelSectionLiveData
                            androidxLifecycleMutableLiveDataContractviewmodelENovelSectionViewModelENovelSectionModelValue = eNovelSection.getENovelSectionLiveData();
                        }
                        // LiveData changes are delivered only while a lifecycle owner is set on
                        // the binding, and they arrive as local id 1.
                        updateLiveDataRegistration(1, androidxLifecycleMutableLiveDataContractviewmodelENovelSectionViewModelENovelSectionModelValue);


                        if (androidxLifecycleMutableLiveDataContractviewmodelENovelSectionViewModelENovelSectionModelValue != null) {
                            // read ENovelSection.eNovelSectionLiveData.value
                            androidxLifecycleMutableLiveDataContractviewmodelENovelSectionViewModelENovelSectionModelValueIsLoadingHasError = androidxLifecycleMutableLiveDataContractviewmodelENovelSectionViewModelENovelSectionModelValue.getValue();
                        }


                        if (androidxLifecycleMutableLiveDataContractviewmodelENovelSectionViewModelENovelSectionModelValueIsLoadingHasError != null) {
                            // read ENovelSection.eNovelSectionLiveData.value.isLoading
                            androidxLifecycleMutableLiveDataContractviewmodelENovelSectionViewModelENovelSectionModelValueIsLoading = androidxLifecycleMutableLiveDataContractviewmodelENovelSectionViewModelENovelSectionModelValueIsLoadingHasError.isLoading();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(androidxLifecycleMutableLiveDataContractviewmodelENovelSectionViewModelENovelSectionModelValueIsLoading) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read androidxLifecycleMutableLiveDataContractviewmodelENovelSectionViewModelENovelSectionModelValueIsLoading ? View.VISIBLE : View.GONE
                        ENovelSectionViewVisibility = ((androidxLifecycleMutableLiveDataContractviewmodelENovelSectionViewModelENovelSectionModelValueIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Each helper gets the whole model and chooses what to show. The frame gets the
            // precomputed visibility, for example VISIBLE when isLoading is true and GONE when the
            // model is null.
            com.melralin.comic_novel.novel.views.enovel.ENovelSectionFragment.Binding.setVisibilityDataNotFound(this.mboundView3, androidxLifecycleMutableLiveDataContractviewmodelENovelSectionViewModelENovelSectionModelValueIsLoadingHasError);
            com.melralin.comic_novel.novel.views.enovel.ENovelSectionFragment.Binding.setVisibilityDataFilterNotFound(this.mboundView4, androidxLifecycleMutableLiveDataContractviewmodelENovelSectionViewModelENovelSectionModelValueIsLoadingHasError);
            this.mboundView5.setVisibility(ENovelSectionViewVisibility);
            com.melralin.comic_novel.novel.views.enovel.ENovelSectionFragment.Binding.setItemENovelSection(this.rvENovelSection, androidxLifecycleMutableLiveDataContractviewmodelENovelSectionViewModelENovelSectionModelValueIsLoadingHasError);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only under 0x8. A later setENovelSection does not need it again, since the
            // callback reads the field at gesture time.
            this.recyclerRefreshENovelSection.setOnRefreshListener(mCallback10);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives false when the view model or its isRefreshing observable is missing.
            this.recyclerRefreshENovelSection.setRefreshing(ENovelSectionIsRefreshingGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // eNovelSection
        com.melralin.comic_novel.novel.viewmodel.ENovelSectionViewModel eNovelSection = mENovelSection;
        // eNovelSection != null
        boolean eNovelSectionJavaLangObjectNull = false;



        // When no view model is set, the gesture is ignored. sourceId is not checked, because only
        // one refresh callback exists here.
        eNovelSectionJavaLangObjectNull = (eNovelSection) != (null);
        if (eNovelSectionJavaLangObjectNull) {




            eNovelSection.refreshesItems();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): eNovelSection.isRefreshing
        flag 1 (0x2L): eNovelSection.eNovelSectionLiveData
        flag 2 (0x4L): eNovelSection
        flag 3 (0x8L): null
        flag 4 (0x10L): eNovelSection.eNovelSectionLiveData.value.isLoading ? View.VISIBLE : View.GONE
        flag 5 (0x20L): eNovelSection.eNovelSectionLiveData.value.isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
