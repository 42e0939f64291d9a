/*
 * Keeps the fragment_all_search views in step with a SearchSharedViewModel. The empty-state layout
 * is shown while isAllSearchNoData is true, the FrameLayout at index 2 is shown while isLoading is
 * true, and the RecyclerView receives the AllSearch value of allSearchesLiveData through
 * SearchResultBinding.setItemAllSearch. Change callbacks and setViewModel only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose bits are set. Bits 0 to 2 track the three observables,
 * bit 3 the view model itself, and bit 4 a full refresh.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.search.BR;
import com.melralin.search.R;

public class FragmentAllSearchBindingImpl extends FragmentAllSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // linearAllSearchResult is the only view located by id, and it goes into slot 4 of the
        // bindings array; the other views are found by the tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearAllSearchResult, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public FragmentAllSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views, indexes 0 to 4, which the private constructor
        // then casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAllSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots (0 to 2) used by updateRegistration and
        // updateLiveDataRegistration. Index 1 is the empty-state layout, 4 the result layout and 3
        // the RecyclerView.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The lookup tags are cleared once each view is held in a field.
        this.linearAllSearchEmpty.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvAllSearch.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings applies every view state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is bit 4, which every mask in executeBindings
                // (0x19, 0x1a, 0x1c) contains, so all three groups are recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial all-ones value before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false and
        // changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.search.views.searchresult.SearchSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melralin.search.views.searchresult.SearchSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) is part of all three masks, so a new view model rereads every observable
            // and moves each registration onto the new view model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is isAllSearchNoData, 1 is
        // allSearchesLiveData, 2 is isLoading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAllSearchNoData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAllSearchesLiveData((androidx.lifecycle.MutableLiveData<com.melralin.search.models.AllSearch>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAllSearchNoData(androidx.databinding.ObservableBoolean ViewModelIsAllSearchNoData, int fieldId) {
        // Returns true only for a whole-object change (BR._all). That sets bit 0, so the
        // empty-state visibility is recomputed on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllSearchesLiveData(androidx.lifecycle.MutableLiveData<com.melralin.search.models.AllSearch> ViewModelAllSearchesLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 makes the next pass reread the LiveData value and rebind the list.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 2 makes the next pass recompute the loading frame's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // refresh then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsEmptyViewVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelIsAllSearchNoData = null;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        androidx.lifecycle.MutableLiveData<com.melralin.search.models.AllSearch> viewModelAllSearchesLiveData = null;
        com.melralin.search.models.AllSearch viewModelAllSearchesLiveDataGetValue = null;
        com.melralin.search.views.searchresult.SearchSharedViewModel viewModel = mViewModel;
        boolean viewModelIsEmptyViewDataIsNullUtilIsEmpty = false;

        // 0x19 is bits 0, 3 and 4: the flag itself changed, a new view model was set, or a full
        // refresh was requested.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isAllSearchNoData
                    viewModelIsAllSearchNoData = viewModel.isAllSearchNoData();
                }
                // This call is made even with null, so a slot-0 registration from an earlier view
                // model is dropped.
                updateRegistration(0, viewModelIsAllSearchNoData);


                if ((dirtyFlags & 0x19L) != 0) {
                    // With a null view model or field the value stays false, so the empty-state
                    // layout becomes GONE.
                    if(viewModelIsAllSearchNoData != null) {
                        // read viewModel.isAllSearchNoData.get()
                        viewModelIsEmptyViewDataIsNullUtilIsEmpty = viewModelIsAllSearchNoData.get();
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelIsEmptyViewDataIsNullUtilIsEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.isAllSearchNoData.get() ? View.VISIBLE : View.GONE
                    viewModelIsEmptyViewVisibleViewGONEViewVISIBLE = ((viewModelIsEmptyViewDataIsNullUtilIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // 0x1a is bits 1, 3 and 4. If the view model or LiveData is null, the value stays null and
        // that null is still passed to setItemAllSearch.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAllSearchesLiveData
                    viewModelAllSearchesLiveData = viewModel.getAllSearchesLiveData();
                }
                updateLiveDataRegistration(1, viewModelAllSearchesLiveData);


                if (viewModelAllSearchesLiveData != null) {
                    // read viewModel.getAllSearchesLiveData.getValue()
                    viewModelAllSearchesLiveDataGetValue = viewModelAllSearchesLiveData.getValue();
                }
        }
        // 0x1c is bits 2, 3 and 4. For example, a full refresh (0x10) with isLoading true makes
        // the loading frame VISIBLE, and with isLoading false it becomes GONE.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(2, viewModelIsLoading);


                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelIsLoadingGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Each view is touched only when its own inputs are dirty, so an isLoading change leaves
        // the empty-state and list views alone.
        if ((dirtyFlags & 0x19L) != 0) {

            this.linearAllSearchEmpty.setVisibility(viewModelIsEmptyViewVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView2.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives the current AllSearch value, which is null when the view model, its
            // LiveData or the LiveData value is missing.
            com.melralin.search.views.searchresult.SearchResultBinding.setItemAllSearch(this.rvAllSearch, viewModelAllSearchesLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isAllSearchNoData
        flag 1 (0x2L): viewModel.allSearchesLiveData
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isAllSearchNoData.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isAllSearchNoData.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
