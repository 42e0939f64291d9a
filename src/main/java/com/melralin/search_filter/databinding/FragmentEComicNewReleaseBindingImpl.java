/*
 * Binds a new-release e-comic screen to a NewReleaseSharedViewModel. The view model's comic list
 * fills a RecyclerView and a formatted result count, a boolean sort LiveData marks one of two sort
 * labels as selected, and an observable loading flag shows or hides a loading overlay. Changes
 * from these three sources set bits in a shared dirty mask, as do setViewModel and invalidateAll.
 * executeBindings takes and clears that mask under the object lock and refreshes only the views
 * whose bits are set. Taps on the two sort labels go through numbered click callbacks into
 * sortData(true) or sortData(false).
 */
package com.melralin.search_filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;

/**
 * Implements the click callback listener so both sort labels share one dispatch method,
 * _internalCallbackOnClick, keyed by source id.
 */
public class FragmentEComicNewReleaseBindingImpl extends FragmentEComicNewReleaseBinding implements com.melralin.search_filter.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no views are looked up by id alone, so mapBindings finds every view through its
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout loadingLayout;
    /**
     * Slot 2 of the binding array; tapping it sorts with true.
     */
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView firstSortText;
    /**
     * Slot 3 of the binding array; tapping it sorts with false.
     */
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView secondSortText;
    // listeners
    private final View.OnClickListener mCallback8;
    /**
     * Source id 1, wired to firstSortText.
     */
    private final View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentEComicNewReleaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 result layout, 1 count text, 2 and 3 sort labels, 4 loading overlay, 5
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEComicNewReleaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed sources, ids 0 to 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            );
        // Clears the tag that mapBindings used to locate each view.
        this.linearEComicResult.setTag(null);
        this.firstSortText = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2];
        this.firstSortText.setTag(null);
        this.secondSortText = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3];
        this.secondSortText.setTag(null);
        this.loadingLayout = (android.widget.FrameLayout) bindings[4];
        this.loadingLayout.setTag(null);
        this.rvEComicNewRelease.setTag(null);
        this.txtFilterResult.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.melralin.search_filter.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.melralin.search_filter.generated.callback.OnClickListener(this, 1);
        // Needed so the first executeBindings pass runs every branch, including the one that
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of every mask tested in executeBindings,
                // so each branch runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind was requested but executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.search_filter.views.newrelease.NewReleaseSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melralin.search_filter.views.newrelease.NewReleaseSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is inside the 0x19, 0x1a and 0x1c masks, so a new view model re-reads and
            // re-observes all three sources. It does not re-attach the listeners, which read
            // mViewModel only at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings: 0 list, 1 sort flag, 2 loading flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEComicsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.NewReleaseRectangleTitle>>) object, fieldId);
            case 1 :
                return onChangeViewModelByPopularLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEComicsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.NewReleaseRectangleTitle>> ViewModelEComicsLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty. Returning true tells the
        // binding to schedule a rebind; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelByPopularLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelByPopularLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFilterResultValueStringFilterResultViewModelEComicsLiveDataGetValueInt0 = null;
        com.melralin.search_filter.views.newrelease.NewReleaseSharedViewModel viewModel = mViewModel;
        boolean viewModelByPopularLiveDataValue = false;
        boolean isLoadingGetViewModel = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.NewReleaseRectangleTitle>> viewModelEComicsLiveData = null;
        java.util.List<com.melralin.search_filter.models.NewReleaseRectangleTitle> viewModelEComicsLiveDataValue = null;
        boolean viewModelByPopularLiveDataValueNeg = false;
        androidx.databinding.ObservableBoolean isLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelByPopularLiveData = null;
        int viewModelEComicsLiveDataViewModelEComicsLiveDataValueSize = 0;
        int viewModelIsLoadingIsLoadingGetViewModelViewVISIBLEViewGONE = 0;

        // 0x1f covers any input bit. Each group below combines one source bit with 0x8 and 0x10:
        // 0x19 for the list, 0x1a for sorting, 0x1c for loading.
        if ((dirtyFlags & 0x1fL) != 0) {


            // A null view model, LiveData or value gives a size of 0 and a null list, so the count
            // shows 0 and setItems receives null.
            if ((dirtyFlags & 0x19L) != 0) {



                    // read viewModel.eComicsLiveData
                    viewModelEComicsLiveData = (viewModel != null) ? viewModel.getEComicsLiveData() : null;
                    // Re-registering under id 0 moves observation to the current LiveData; passing
                    // null drops the previous observer.
                    updateLiveDataRegistration(0, viewModelEComicsLiveData);


                    // read viewModel.eComicsLiveData.getValue()
                    viewModelEComicsLiveDataValue = (viewModelEComicsLiveData != null) ? viewModelEComicsLiveData.getValue() : null;


                    // read viewModel.eComicsLiveData.getValue().size()
                    viewModelEComicsLiveDataViewModelEComicsLiveDataValueSize = ((viewModelEComicsLiveDataValue) != null) ? viewModelEComicsLiveDataValue.size() : 0;
            }
            // A null or unset sort value unboxes to false. Then the first label is unselected and
            // the second, which gets the negation, is selected.
            if ((dirtyFlags & 0x1aL) != 0) {



                    // read viewModel.byPopularLiveData
                    viewModelByPopularLiveData = (viewModel != null) ? viewModel.getByPopularLiveData() : null;
                    updateLiveDataRegistration(1, viewModelByPopularLiveData);


                    // read viewModel.byPopularLiveData.getValue()
                    viewModelByPopularLiveDataValue = safeUnbox((viewModelByPopularLiveData != null) ? viewModelByPopularLiveData.getValue() : null);


                    // read !viewModel.byPopularLiveData.getValue()
                    viewModelByPopularLiveDataValueNeg = !viewModelByPopularLiveDataValue;
            }
            // Loading true gives VISIBLE; false, or a null view model or flag, gives GONE.
            if ((dirtyFlags & 0x1cL) != 0) {



                    // read viewModel.isLoading
                    isLoading = (viewModel != null) ? viewModel.isLoading() : null;
                    updateRegistration(2, isLoading);


                    // read viewModel.isLoading.get()
                    isLoadingGetViewModel = (isLoading != null) ? isLoading.get() : false;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(isLoadingGetViewModel) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingIsLoadingGetViewModelViewVISIBLEViewGONE = ((isLoadingGetViewModel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The list size fills the filter_result string resource; for example, 12 items format
            // that string with 12.
            if ((dirtyFlags & 0x19L) != 0) {


                    // read String.format(@string/filter_result, viewModel.eComicsLiveData.getValue().size())
                    viewModelFilterResultValueStringFilterResultViewModelEComicsLiveDataGetValueInt0 = java.lang.String.format(txtFilterResult.getResources().getString(R.string.filter_result), viewModelEComicsLiveDataViewModelEComicsLiveDataValueSize);
            }
        }
        // The two labels always receive opposite states: a sort value of true selects
        // firstSortText, and false selects secondSortText.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.melralin.search_filter.views.SearchFilterBinding.setSortSelection(this.firstSortText, viewModelByPopularLiveDataValue);
            com.melralin.search_filter.views.SearchFilterBinding.setSortSelection(this.secondSortText, viewModelByPopularLiveDataValueNeg);
        }
        // Runs only on a full invalidate, because the listeners do not depend on the view model.
        if ((dirtyFlags & 0x10L) != 0) {

            this.firstSortText.setOnClickListener(mCallback7);
            this.secondSortText.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.loadingLayout.setVisibility(viewModelIsLoadingIsLoadingGetViewModelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.melralin.search_filter.views.SearchFilterBinding.setItems(this.rvEComicNewRelease, viewModelEComicsLiveDataValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFilterResult, viewModelFilterResultValueStringFilterResultViewModelEComicsLiveDataGetValueInt0);
        }
    }
    /**
     * Reads mViewModel once into a local. Source 1 calls sortData(true) and source 2 calls
     * sortData(false). A tap while the view model is null, or with any other id, does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melralin.search_filter.views.newrelease.NewReleaseSharedViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.sortData(true);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.sortData(false);
                }
                break;
            }
        }
    }
}
