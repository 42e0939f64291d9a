/*
 * Keeps the fragment_e_comic_search views in step with a SearchSharedViewModel and forwards taps
 * on two sort labels to that view model. eComicsLiveData feeds the RecyclerView through
 * SearchResultBinding.setItemRectangles. isEComicNoData and isLoading drive the visibility of the
 * empty layout and of the FrameLayout at index 2. byRelavancyLiveData decides what
 * setSortSelection gets for each label. Changes only set bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears the bits and updates only the affected views. Clicks come
 * through two OnClickListener objects with ids 1 and 2 into _internalCallbackOnClick, which calls
 * sortData(true) or sortData(false).
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.search.BR;
import com.melralin.search.R;

public class FragmentEComicSearchBindingImpl extends FragmentEComicSearchBinding implements com.melralin.search.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // linearEComicSearchResult is the only view found by id, and it is placed in slot 6; slots
        // 0 to 5 come from the tagged views the constructor clears.
        sViewsWithIds.put(R.id.linearEComicSearchResult, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView3;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentEComicSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has seven slots, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEComicSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots are used: 0 eComicsLiveData, 1 isEComicNoData, 2 byRelavancyLiveData,
        // 3 isLoading. Index 1 is the empty layout, 6 the result layout and 5 the RecyclerView.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.linearEComicSearchEmpty.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvEComicSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melralin.search.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.melralin.search.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 (0x20) is in every mask in executeBindings (0x31, 0x32, 0x34, 0x38) and is
                // the sole condition for attaching click listeners. A full refresh therefore
                // recomputes everything and sets the listeners.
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
        // Only the viewModel id is handled; any other id returns false.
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
            // Bit 4 (0x10) is in the four data masks but not in the listener condition 0x20. A new
            // view model therefore rereads every observable without reattaching the listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 eComicsLiveData, 1 isEComicNoData, 2
        // byRelavancyLiveData, 3 isLoading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEComicsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.RectangleTitle>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEComicNoData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelByRelavancyLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEComicsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.RectangleTitle>> ViewModelEComicsLiveData, int fieldId) {
        // Returns true only for a whole-object change (BR._all), which sets bit 0 so the list is
        // rebound on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEComicNoData(androidx.databinding.ObservableBoolean ViewModelIsEComicNoData, int fieldId) {
        // Bit 1 makes the next pass recompute the empty layout's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelByRelavancyLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelByRelavancyLiveData, int fieldId) {
        // Bit 2 makes the next pass recompute both sort labels.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Bit 3 makes the next pass recompute the loading frame's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing in one locked step means a change during this pass schedules
        // another pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.melralin.search.models.RectangleTitle> viewModelEComicsLiveDataGetValue = null;
        com.melralin.search.views.searchresult.SearchSharedViewModel viewModel = mViewModel;
        boolean viewModelByRelavancyLiveDataGetValueSafeUnboxBooleanFalse = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingViewGONEViewVISIBLE = 0;
        boolean viewModelIsLoadingGet = false;
        boolean viewModelByRelavancyLiveDataGetValueSafeUnboxBoolean = false;
        int viewModelIsEComicNoDataViewGONEViewVISIBLE = 0;
        boolean viewModelIsEComicNoDataGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelByRelavancyLiveData = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.RectangleTitle>> viewModelEComicsLiveData = null;
        java.lang.Boolean viewModelByRelavancyLiveDataGetValue1 = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        androidx.databinding.ObservableBoolean viewModelIsEComicNoData = null;

        // 0x31 is bits 0, 4 and 5: the list changed, a new view model was set, or a full refresh
        // was requested.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.eComicsLiveData
                    viewModelEComicsLiveData = viewModel.getEComicsLiveData();
                }
                // Passing null unregisters slot 0 when the view model or its LiveData is missing.
                updateLiveDataRegistration(0, viewModelEComicsLiveData);


                if (viewModelEComicsLiveData != null) {
                    // read viewModel.eComicsLiveData.getValue()
                    viewModelEComicsLiveDataGetValue = viewModelEComicsLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEComicNoData
                    viewModelIsEComicNoData = viewModel.isEComicNoData();
                }
                updateRegistration(1, viewModelIsEComicNoData);


                if ((dirtyFlags & 0x32L) != 0) {
                    // The value stays false for a null view model or field, which hides the empty
                    // layout.
                    if(viewModelIsEComicNoData != null) {
                        // read viewModel.isEComicNoData.get()
                        viewModelIsEComicNoDataGet = viewModelIsEComicNoData.get();
                    }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelIsEComicNoDataGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.isEComicNoData.get() ? View.VISIBLE : View.GONE
                    viewModelIsEComicNoDataViewGONEViewVISIBLE = ((viewModelIsEComicNoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // 0x34 is bits 2, 4 and 5. safeUnbox turns a null Boolean into false: with no value the
        // first label gets false and the second true, and with true the first gets true and the
        // second false.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.byRelavancyLiveData
                    viewModelByRelavancyLiveData = viewModel.getByRelavancyLiveData();
                }
                updateLiveDataRegistration(2, viewModelByRelavancyLiveData);


                if (viewModelByRelavancyLiveData != null) {
                    // read viewModel.byRelavancyLiveData.getValue()
                    viewModelByRelavancyLiveDataGetValue1 = viewModelByRelavancyLiveData.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.byRelavancyLiveData.getValue())
            viewModelByRelavancyLiveDataGetValueSafeUnboxBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelByRelavancyLiveDataGetValue1);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.byRelavancyLiveData.getValue())
            viewModelByRelavancyLiveDataGetValueSafeUnboxBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModelByRelavancyLiveDataGetValue1));
        }
        // 0x38 is bits 3, 4 and 5. isLoading true gives VISIBLE for the loading frame, and false
        // or missing gives GONE.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(3, viewModelIsLoading);


                if ((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelIsLoadingGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Each view is updated only when its own mask is dirty, so a sort change leaves the
        // visibilities untouched.
        if ((dirtyFlags & 0x32L) != 0) {

            this.linearEComicSearchEmpty.setVisibility(viewModelIsEComicNoDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // One label receives the unboxed value and the other its negation, so the two never
            // get the same boolean.
            com.melralin.search.views.searchresult.SearchResultBinding.setSortSelection(this.mboundView3, viewModelByRelavancyLiveDataGetValueSafeUnboxBoolean);
            com.melralin.search.views.searchresult.SearchResultBinding.setSortSelection(this.mboundView4, viewModelByRelavancyLiveDataGetValueSafeUnboxBooleanFalse);
        }
        // Runs only on a full refresh. A later view model needs no new listeners, because clicks
        // read mViewModel when they happen.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The list value is null when the view model, its LiveData or the LiveData value is
            // missing.
            com.melralin.search.views.searchresult.SearchResultBinding.setItemRectangles(this.rvEComicSearch, viewModelEComicsLiveDataGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelIsNotNull;
        com.melralin.search.views.searchresult.SearchSharedViewModel viewModel;
        boolean viewModelIsNotNull1;
        com.melralin.search.views.searchresult.SearchSharedViewModel viewModel1;
            // Id 1 comes from mCallback1 on mboundView3 and sorts with true; id 2 comes from
            // mCallback2 on mboundView4 and sorts with false. Other ids do nothing.
            switch(sourceId) {
                case 1: {

                    // mViewModel is read at click time, so the call goes to the view model current
                    // at the tap; when none is set the click is ignored.
                    viewModel = mViewModel;
                    // viewModel != null
                    viewModelIsNotNull1 = (viewModel != null);
                    if (viewModelIsNotNull1) {


                        viewModel.sortData(true);
                    }
                    break;
                }
                case 2: {

                    // The same null check as case 1 applies, here for the sortData(false) path.
                    viewModel1 = mViewModel;
                    // viewModel != null
                    viewModelIsNotNull = (viewModel1 != null);
                    if (viewModelIsNotNull) {


                        viewModel1.sortData(false);
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.eComicsLiveData
        flag 1 (0x2L): viewModel.isEComicNoData
        flag 2 (0x4L): viewModel.byRelavancyLiveData
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isEComicNoData.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isEComicNoData.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
