/*
 * Keeps the web-comic search screen in step with a SearchSharedViewModel. Four model observables
 * (a no-data flag, a loading flag, a relevance-sort LiveData and the comic list LiveData) drive
 * the empty-state visibility, the loading frame visibility, the selection state of two sort labels
 * and the list contents. Change callbacks only set bits in mDirtyFlags and return. executeBindings
 * then snapshots and clears those bits, re-reads and re-registers only the affected observables,
 * and applies each result under the same mask. Taps on the two sort labels go through
 * OnClickListener objects with source ids 1 and 2 into _internalCallbackOnClick, which calls
 * sortData on the current model.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search.BR;
import com.melralin.search.R;

public class FragmentWebComicSearchBindingImpl extends FragmentWebComicSearchBinding implements com.melralin.search.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 6 is the only slot assigned by view id, and the constructor reads it as
        // linearWebComicSearchResult. Slots 0–5 are read directly by index.
        sViewsWithIds.put(R.id.linearWebComicSearchResult, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This frame's visibility follows isLoading.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * mboundView3 and mboundView4 are the two sort options. Their selection states are always
     * opposite, and each one has its own click listener.
     */
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView3;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;

    public FragmentWebComicSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWebComicSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches localFieldIds 0–3, as used by onFieldChange and by the
        // registration calls in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.linearWebComicSearchEmpty.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvWebComicSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.melralin.search.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.melralin.search.generated.callback.OnClickListener(this, 1);
        // This runs last so that both listeners exist before the first executeBindings attaches
        // them under flag 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5 alone. Every guard mask in executeBindings (0x31, 0x32, 0x34,
                // 0x38 and 0x20) contains it, so a full invalidation re-reads every observable and
                // reapplies every view, including the click listeners. It also replaces the
                // initial all-ones value.
                mDirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.search.views.searchresult.SearchSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melralin.search.views.searchresult.SearchSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x10 is part of all four data masks but not the listener-only mask 0x20.
            // Swapping the model therefore re-reads every observable from the new model without
            // reattaching listeners.
            mDirtyFlags |= 0x10L;
        }
        // Observers of the @Bindable viewModel property are told about the change before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration or
        // updateLiveDataRegistration. A true result means a dirty bit was set and a rebind is
        // needed, while unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsWebComicNoData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelByRelavancyLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelWebComicsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.SquareTitle>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsWebComicNoData(androidx.databinding.ObservableBoolean ViewModelIsWebComicNoData, int fieldId) {
        // Only a whole-object change (BR._all) is acted on. Any other fieldId leaves the flags
        // untouched and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelByRelavancyLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelByRelavancyLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 falls under mask 0x32, so only the sort labels are recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 falls under mask 0x34, so only the loading frame's visibility is
                    // recomputed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebComicsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.SquareTitle>> ViewModelWebComicsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 falls under mask 0x38, so only the list contents are reapplied.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsWebComicNoDataGet = false;
        boolean viewModelIsLoadingGet = false;
        java.lang.Boolean viewModelByRelavancyLiveDataGetValue = null;
        boolean safeUnboxViewModelByRelavancyLiveDataGetValue = false;
        boolean notSafeUnboxViewModelByRelavancyLiveDataGetValue = false;
        int viewModelIsWebComicNoDataViewModelIsWebComicNoDataGetViewVISIBLEViewModelIsWebComicNoDataGetViewGONE = 0;
        int viewModelIsLoadingViewModelIsLoadingGetViewVISIBLEViewModelIsLoadingGetViewGONE = 0;
        java.util.List<com.melralin.search.models.SquareTitle> viewModelWebComicsLiveDataGetValue = null;
        com.melralin.search.views.searchresult.SearchSharedViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsWebComicNoData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelByRelavancyLiveData = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.SquareTitle>> viewModelWebComicsLiveData = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        // 0x3f covers flags 0–5, the only bits that can be set before this point. Bits 6–9 are
        // added later, and only to the local copy.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is flags 0, 4 and 5: the no-data observable fired, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isWebComicNoData
                        viewModelIsWebComicNoData = viewModel.isWebComicNoData();
                    }
                // Registration moves to the current ObservableBoolean, so a replaced model's
                // observable stops triggering this slot. When the model is null, null is
                // registered.
                updateRegistration(0, viewModelIsWebComicNoData);


                    // With a null model or observable, the value stays false and the empty-state
                    // layout becomes GONE.
                    if (viewModelIsWebComicNoData != null) {
                        // read viewModel.isWebComicNoData.get()
                        viewModelIsWebComicNoDataGet = viewModelIsWebComicNoData.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsWebComicNoDataGet) {
                            // 0x80 records the true branch and 0x40 the false branch, following
                            // the flag mapping. They are set only in the local dirtyFlags.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isWebComicNoData.get() ? View.VISIBLE : View.GONE
                    viewModelIsWebComicNoDataViewModelIsWebComicNoDataGetViewVISIBLEViewModelIsWebComicNoDataGetViewGONE = ((viewModelIsWebComicNoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x32 is flags 1, 4 and 5.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.byRelavancyLiveData
                        viewModelByRelavancyLiveData = viewModel.getByRelavancyLiveData();
                    }
                updateLiveDataRegistration(1, viewModelByRelavancyLiveData);


                    if (viewModelByRelavancyLiveData != null) {
                        // read viewModel.byRelavancyLiveData.getValue()
                        viewModelByRelavancyLiveDataGetValue = viewModelByRelavancyLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.byRelavancyLiveData.getValue())
                    safeUnboxViewModelByRelavancyLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelByRelavancyLiveDataGetValue);
                    // safeUnbox turns a null Boolean into false. A null value (or a null model)
                    // therefore leaves mboundView3 unselected and mboundView4 selected, and the
                    // two labels can never both be selected.
                    notSafeUnboxViewModelByRelavancyLiveDataGetValue = !safeUnboxViewModelByRelavancyLiveDataGetValue;
            }

            // 0x34 is flags 2, 4 and 5. A null model gives false, so the loading frame is hidden.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                updateRegistration(2, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewModelIsLoadingGetViewVISIBLEViewModelIsLoadingGetViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x38 is flags 3, 4 and 5. The list value stays null when the model or its LiveData
            // is null, and it is passed on unchanged.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.webComicsLiveData
                        viewModelWebComicsLiveData = viewModel.getWebComicsLiveData();
                    }
                updateLiveDataRegistration(3, viewModelWebComicsLiveData);


                    if (viewModelWebComicsLiveData != null) {
                        // read viewModel.webComicsLiveData.getValue()
                        viewModelWebComicsLiveDataGetValue = viewModelWebComicsLiveData.getValue();
                    }
            }
        }
        // Each view is written only under the same mask that computed its value, so views whose
        // inputs did not change are not touched.
        if ((dirtyFlags & 0x31L) != 0) {

            this.linearWebComicSearchEmpty.setVisibility(viewModelIsWebComicNoDataViewModelIsWebComicNoDataGetViewVISIBLEViewModelIsWebComicNoDataGetViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView2.setVisibility(viewModelIsLoadingViewModelIsLoadingGetViewVISIBLEViewModelIsLoadingGetViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.melralin.search.views.searchresult.SearchResultBinding.setSortSelection(this.mboundView3, safeUnboxViewModelByRelavancyLiveDataGetValue);
            com.melralin.search.views.searchresult.SearchResultBinding.setSortSelection(this.mboundView4, notSafeUnboxViewModelByRelavancyLiveDataGetValue);
        }
        // Listeners are attached only on a full invalidation, not when the model changes, because
        // the callback reads mViewModel at the moment of the tap.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.melralin.search.views.searchresult.SearchResultBinding.setItemSquares(this.rvWebComicSearch, viewModelWebComicsLiveDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.melralin.search.views.searchresult.SearchSharedViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read at tap time. When it is null, the tap does nothing. The sourceId was
        // fixed when the listener was created in the constructor.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 2 comes from mboundView4, the label that is selected when the
                    // relevance value is false.
                    viewModel.sortData(false);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 1 comes from mboundView3, the label that is selected when the
                    // relevance value is true.
                    viewModel.sortData(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isWebComicNoData
        flag 1 (0x2L): viewModel.byRelavancyLiveData
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel.webComicsLiveData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isWebComicNoData.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isWebComicNoData.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
