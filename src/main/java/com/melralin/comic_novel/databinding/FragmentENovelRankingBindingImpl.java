/*
 * Keeps the ranking screen's views in step with an ENovelRankingViewModel. The views are a refresh
 * layout, a list, two not-found panels and a loading frame. A change to the view model, to its
 * isRefreshing ObservableBoolean or to its ranking LiveData sets bits in a shared dirty mask under
 * a lock. executeBindings later reads that mask, re-reads only what the set bits cover, and pushes
 * the values into the views. The list and both not-found panels are handed to static helpers on
 * ENovelRankingFragment.Binding together with the LiveData's current model, which may be null. A
 * pull-to-refresh gesture ends in _internalCallbackOnRefresh, which calls refreshesItems on
 * whichever view model is set at that moment.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

public class FragmentENovelRankingBindingImpl extends FragmentENovelRankingBinding implements com.melralin.comic_novel.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings gets no include list and no id-only view table, and
        // locates each view from its layout tags.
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
    private final com.dinuscxj.refresh.RecyclerRefreshLayout.OnRefreshListener mCallback5;

    public FragmentENovelRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array that the private constructor reads as slots 0 to 7.
        // Slots 6 and 7 are the roots of the two included not-found layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentENovelRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the local observable ids 0 and 1. updateRegistration and onFieldChange
        // use them for isRefreshing and the ranking LiveData.
        super(bindingComponent, root, 2
            , (com.dinuscxj.refresh.RecyclerRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each mapped view has its tag cleared once it is stored, so the tag no longer holds the
        // marker that mapBindings matched on.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Slot 6 is null when the included layout is absent, and then mboundView31 stays null;
        // nothing else in this class reads it.
        this.mboundView31 = bindings[6] != null ? com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = bindings[7] != null ? com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerRefreshENovelRanking.setTag(null);
        this.rvENovelRanking.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback5 = new com.melralin.comic_novel.generated.callback.OnRefreshListener(this, 1);
        // This leaves the dirty mask at 0x8, so the first executeBindings attaches the refresh
        // listener and runs both the 0xd and the 0xe branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The mask is replaced here, not combined, and this overwrites the field's all-ones
            // start value on the constructor's call. Since 0x8 lies inside 0xd, 0xe and 0xf, this
            // one bit is enough to rebuild every view value.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the bare 0x8 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the eNovelRanking id is accepted, and any other id returns false so the caller
        // knows the value was not taken. Passing a different type for this id throws at the cast.
        if (BR.eNovelRanking == variableId) {
            setENovelRanking((com.melralin.comic_novel.novel.viewmodel.ENovelRankingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setENovelRanking(@Nullable com.melralin.comic_novel.novel.viewmodel.ENovelRankingViewModel ENovelRanking) {
        // Bit 0x4 lies in both 0xd and 0xe. The next executeBindings therefore re-reads
        // isRefreshing and the LiveData from the new view model and moves both registrations onto
        // them.
        this.mENovelRanking = ENovelRanking;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its eNovelRanking property changed, then schedules
        // a rebind.
        notifyPropertyChanged(BR.eNovelRanking);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration: 0 for
        // isRefreshing and 1 for the ranking LiveData. Any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeENovelRankingIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeENovelRankingENovelRankingLiveData((androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.novel.viewmodel.ENovelRankingViewModel.ENovelRankingModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeENovelRankingIsRefreshing(androidx.databinding.ObservableBoolean ENovelRankingIsRefreshing, int fieldId) {
        // Only a whole-object notification (BR._all) marks 0x1. Returning true lets the base class
        // schedule a rebind, while false leaves the views untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeENovelRankingENovelRankingLiveData(androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.novel.viewmodel.ENovelRankingViewModel.ENovelRankingModel> ENovelRankingENovelRankingLiveData, int fieldId) {
        // The LiveData follows the same rule but marks 0x2, which lies in 0xe and not in 0xd, so
        // only the list and visibility branch reruns.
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
            // The mask is copied and cleared in one locked step. A change that arrives while the
            // views are being updated sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when the view model or an observable is null: not refreshing, and
        // isLoading false, which gives GONE below.
        boolean ENovelRankingIsRefreshingGet = false;
        int ENovelRankingViewVisibility = 0;
        boolean androidxLifecycleMutableLiveDataContractviewmodelENovelRankingViewModelENovelRankingModelValueIsLoading = false;
        com.melralin.comic_novel.novel.viewmodel.ENovelRankingViewModel eNovelRanking = mENovelRanking;
        androidx.databinding.ObservableBoolean eNovelRankingIsRefreshing = null;
        androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.novel.viewmodel.ENovelRankingViewModel.ENovelRankingModel> androidxLifecycleMutableLiveDataContractviewmodelENovelRankingViewModelENovelRankingModelValue = null;
        com.melralin.comic_novel.novel.viewmodel.ENovelRankingViewModel.ENovelRankingModel androidxLifecycleMutableLiveDataContractviewmodelENovelRankingViewModelENovelRankingModelValueIsLoadingHasError = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd covers 0x1, 0x4 and 0x8, so isRefreshing is re-read when it changed, when
                // the view model was replaced, or after invalidateAll.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (eNovelRanking != null) {
                            // read ENovelRanking.isRefreshing
                            eNovelRankingIsRefreshing = eNovelRanking.isRefreshing();
                        }
                        // Registering null when no view model is set drops the listener on local
                        // id 0, so an earlier view model's isRefreshing no longer drives this
                        // binding.
                        updateRegistration(0, eNovelRankingIsRefreshing);


                        if (eNovelRankingIsRefreshing != null) {
                            // read ENovelRanking.isRefreshing.get()
                            ENovelRankingIsRefreshingGet = eNovelRankingIsRefreshing.get();
                        }
                }
                // 0xe covers 0x2, 0x4 and 0x8. A change to isRefreshing alone (0x1) skips this
                // branch and leaves the list and panels as they are.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (eNovelRanking != null) {
                            // read ENovelRanking.eNovelRankingLiveData
                            androidxLifecycleMutableLiveDataContractviewmodelENovelRankingViewModelENovelRankingModelValue = eNovelRanking.getENovelRankingLiveData();
                        }
                        // Changes to the LiveData are observed only while the binding has a
                        // lifecycle owner. They return through onFieldChange with local id 1.
                        updateLiveDataRegistration(1, androidxLifecycleMutableLiveDataContractviewmodelENovelRankingViewModelENovelRankingModelValue);


                        if (androidxLifecycleMutableLiveDataContractviewmodelENovelRankingViewModelENovelRankingModelValue != null) {
                            // read ENovelRanking.eNovelRankingLiveData.value
                            androidxLifecycleMutableLiveDataContractviewmodelENovelRankingViewModelENovelRankingModelValueIsLoadingHasError = androidxLifecycleMutableLiveDataContractviewmodelENovelRankingViewModelENovelRankingModelValue.getValue();
                        }


                        if (androidxLifecycleMutableLiveDataContractviewmodelENovelRankingViewModelENovelRankingModelValueIsLoadingHasError != null) {
                            // read ENovelRanking.eNovelRankingLiveData.value.isLoading
                            androidxLifecycleMutableLiveDataContractviewmodelENovelRankingViewModelENovelRankingModelValueIsLoading = androidxLifecycleMutableLiveDataContractviewmodelENovelRankingViewModelENovelRankingModelValueIsLoadingHasError.isLoading();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(androidxLifecycleMutableLiveDataContractviewmodelENovelRankingViewModelENovelRankingModelValueIsLoading) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read androidxLifecycleMutableLiveDataContractviewmodelENovelRankingViewModelENovelRankingModelValueIsLoading ? View.VISIBLE : View.GONE
                        ENovelRankingViewVisibility = ((androidxLifecycleMutableLiveDataContractviewmodelENovelRankingViewModelENovelRankingModelValueIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Both not-found panels and the list get the whole model and decide for themselves
            // what to show. The loading frame gets the visibility worked out above: isLoading true
            // gives VISIBLE, and a null model or isLoading false gives GONE.
            com.melralin.comic_novel.novel.views.enovel.ENovelRankingFragment.Binding.setVisibilityDataNotFound(this.mboundView3, androidxLifecycleMutableLiveDataContractviewmodelENovelRankingViewModelENovelRankingModelValueIsLoadingHasError);
            com.melralin.comic_novel.novel.views.enovel.ENovelRankingFragment.Binding.setVisibilityDataFilterNotFound(this.mboundView4, androidxLifecycleMutableLiveDataContractviewmodelENovelRankingViewModelENovelRankingModelValueIsLoadingHasError);
            this.mboundView5.setVisibility(ENovelRankingViewVisibility);
            com.melralin.comic_novel.novel.views.enovel.ENovelRankingFragment.Binding.setItemENovelRanking(this.rvENovelRanking, androidxLifecycleMutableLiveDataContractviewmodelENovelRankingViewModelENovelRankingModelValueIsLoadingHasError);
        }
        // The listener is attached only when 0x8 is pending, which happens after invalidateAll.
        // Replacing the view model (0x4) does not re-attach it, because the callback looks up the
        // current view model itself.
        if ((dirtyFlags & 0x8L) != 0) {

            this.recyclerRefreshENovelRanking.setOnRefreshListener(mCallback5);
        }
        // Passes false when there is no view model or it has no isRefreshing observable.
        if ((dirtyFlags & 0xdL) != 0) {

            this.recyclerRefreshENovelRanking.setRefreshing(ENovelRankingIsRefreshingGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // eNovelRanking
        com.melralin.comic_novel.novel.viewmodel.ENovelRankingViewModel eNovelRanking = mENovelRanking;
        // eNovelRanking != null
        boolean eNovelRankingJavaLangObjectNull = false;



        // With no view model set, the gesture does nothing. sourceId is not consulted, because
        // this binding holds a single refresh callback.
        eNovelRankingJavaLangObjectNull = (eNovelRanking) != (null);
        if (eNovelRankingJavaLangObjectNull) {




            eNovelRanking.refreshesItems();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): eNovelRanking.isRefreshing
        flag 1 (0x2L): eNovelRanking.eNovelRankingLiveData
        flag 2 (0x4L): eNovelRanking
        flag 3 (0x8L): null
        flag 4 (0x10L): eNovelRanking.eNovelRankingLiveData.value.isLoading ? View.VISIBLE : View.GONE
        flag 5 (0x20L): eNovelRanking.eNovelRankingLiveData.value.isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
