/*
 * Keeps the views of the e-novel genre layout in step with a GenreSharedViewModel: a result list
 * with its count text, two opposing sort options, a loading overlay and an empty-state panel.
 * Setting the view model, a change in one of four observed values, or invalidateAll each ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the lock, re-reads and re-registers only the dirty parts of the view model, and writes the
 * results into the views. Clicks on the two sort options come back through
 * _internalCallbackOnClick, which calls sortData on whichever view model is set at that moment.
 */
package com.melralin.search_filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;

/**
 * Implements the callback Listener so the two click listeners built in the constructor can report
 * back to this object with their source id.
 */
public class FragmentENovelGenreBindingImpl extends FragmentENovelGenreBinding implements com.melralin.search_filter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings gets no included layouts and no id-only views and
        // fills the array only from the layout's bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView2;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Built once in the constructor with source id 2, while mCallback13 gets id 1; because neither
     * is rebuilt, a later view model is reached only through mViewModel being read at click time.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public FragmentENovelGenreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 7 views: 0 result container, 1 count
        // text, 2 and 3 sort options, 4 loading overlay, 5 empty panel, 6 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentENovelGenreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding watches, matching localFieldId cases 0
        // to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            );
        // Each mapped view's tag is cleared once it is taken from the array, and setRootTag then
        // ties the root view to this binding.
        this.linearENovelResult.setTag(null);
        this.mboundView2 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.rvENovelGenre.setTag(null);
        this.txtFilterResult.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.melralin.search_filter.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.melralin.search_filter.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x20 and requests the first
        // bind, which fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x20 alone is enough, because every mask tested
                // in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false and changes
        // nothing, and a value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.search_filter.views.genre.GenreSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melralin.search_filter.views.genre.GenreSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every section mask (0x31, 0x38, 0x34, 0x32), so a new view
            // model, or null, makes the next bind re-read and re-register all four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration or
        // updateRegistration in executeBindings: 0 the e-novel list, 1 the sort order, 2 the
        // no-data flag, 3 the loading flag; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelENovelsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.GenreRectangleTitle>>) object, fieldId);
            case 1 :
                return onChangeViewModelByPopularLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsENovelNoData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the four handlers marks one bit (0x1, 0x2, 0x4 or 0x8) only when fieldId is BR._all;
     * any other field id returns false, so no rebind follows.
     */
    private boolean onChangeViewModelENovelsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.GenreRectangleTitle>> ViewModelENovelsLiveData, int fieldId) {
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
    private boolean onChangeViewModelIsENovelNoData(androidx.databinding.ObservableBoolean ViewModelIsENovelNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that arrives while views are
        // being updated sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewVISIBLEGONE = 0;
        int viewModelIsENovelNoDataViewVISIBLEViewGONE = 0;
        boolean viewModelByPopularLiveDataInverse = false;
        java.util.List<com.melralin.search_filter.models.GenreRectangleTitle> viewModelENovelsLiveDataGetValue = null;
        boolean viewModelByPopularLiveDataGetValue = false;
        com.melralin.search_filter.views.genre.GenreSharedViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.GenreRectangleTitle>> viewModelENovelsLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelByPopularLiveData = null;
        androidx.databinding.ObservableBoolean viewModelIsENovelNoData = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsENovelNoDataGet = false;
        int viewModelENovelsLiveDataGetValueSizeInt0 = 0;
        java.lang.String viewModelFilterTextStringFormatViewModelFilterTxtGetResources = null;
        boolean viewModelIsLoadingGet = false;
        java.lang.Boolean viewModelByPopularLiveDataGetValueJavaLangBooleanFalse = null;

        // 0x3f covers bits 0 to 5, the six flags that can be set from outside; if none is set
        // nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 = list changed (0x1) | view model set (0x10) | full refresh (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ENovelsLiveData
                        viewModelENovelsLiveData = viewModel.getENovelsLiveData();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 is pointed at
                    // whatever the current view model supplies, including nothing.
                    updateLiveDataRegistration(0, viewModelENovelsLiveData);


                    // A missing list counts as 0, so the count text is still formatted; a list of
                    // 12 titles formats R.string.filter_result with 12.
                    if (viewModelENovelsLiveData != null) {
                        // read viewModel.ENovelsLiveData.getValue()
                        viewModelENovelsLiveDataGetValue = viewModelENovelsLiveData.getValue();
                    }


                    // read viewModel.ENovelsLiveData.getValue()?.size()
                    viewModelENovelsLiveDataGetValueSizeInt0 = viewModelENovelsLiveDataGetValue != null ? viewModelENovelsLiveDataGetValue.size() : 0;

                // read String.format(txtFilterResult.getResources().getString(R.string.filter_result), size)
                viewModelFilterTextStringFormatViewModelFilterTxtGetResources = java.lang.String.format(this.txtFilterResult.getResources().getString(R.string.filter_result), viewModelENovelsLiveDataGetValueSizeInt0);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(3, viewModelIsLoading);


                    // With no view model or no ObservableBoolean the flag stays false, so the
                    // overlay ends up GONE.
                    if (viewModelIsLoading != null) {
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
                    viewModelIsLoadingViewVISIBLEViewVISIBLEGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x34 = no-data flag (0x4) plus the 0x10 and 0x20 bits; a missing view model leaves
            // the flag false, so the empty panel is hidden.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isENovelNoData
                        viewModelIsENovelNoData = viewModel.isENovelNoData();
                    }
                    updateRegistration(2, viewModelIsENovelNoData);


                    if (viewModelIsENovelNoData != null) {
                        // read viewModel.isENovelNoData.get()
                        viewModelIsENovelNoDataGet = viewModelIsENovelNoData.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsENovelNoDataGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isENovelNoData.get() ? View.VISIBLE : View.GONE
                    viewModelIsENovelNoDataViewVISIBLEViewGONE = ((viewModelIsENovelNoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ByPopularLiveData
                        viewModelByPopularLiveData = viewModel.getByPopularLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelByPopularLiveData);


                    // A missing LiveData and a null value both end as false through safeUnbox,
                    // making the inverse true; since the inverse is computed in the same pass, the
                    // two options always receive opposite values.
                    if (viewModelByPopularLiveData != null) {
                        // read viewModel.ByPopularLiveData.getValue()
                        viewModelByPopularLiveDataGetValueJavaLangBooleanFalse = viewModelByPopularLiveData.getValue();
                    }

                    // read viewModel.ByPopularLiveData.getValue(), null read as false
                    viewModelByPopularLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelByPopularLiveDataGetValueJavaLangBooleanFalse);

                // read !viewModel.ByPopularLiveData.getValue()
                viewModelByPopularLiveDataInverse = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelByPopularLiveDataGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // mboundView2 follows the ByPopularLiveData value and mboundView3 its negation;
            // setSortSelection decides how a selected option looks.
            com.melralin.search_filter.views.SearchFilterBinding.setSortSelection(this.mboundView2, viewModelByPopularLiveDataGetValue);
            com.melralin.search_filter.views.SearchFilterBinding.setSortSelection(this.mboundView3, viewModelByPopularLiveDataInverse);
        }
        // Listeners are attached only on a full refresh, since the callback objects never change
        // after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback13);
            this.mboundView3.setOnClickListener(mCallback14);
        }
        // The overlay and the empty panel each update only when their own bit, the view-model bit
        // or the full-refresh bit is set.
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView4.setVisibility(viewModelIsLoadingViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView5.setVisibility(viewModelIsENovelNoDataViewVISIBLEViewGONE);
        }
        // The list and the count text share mask 0x31, so both are set from the same snapshot of
        // the list.
        if ((dirtyFlags & 0x31L) != 0) {

            com.melralin.search_filter.views.SearchFilterBinding.setItems(this.rvENovelGenre, viewModelENovelsLiveDataGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFilterResult, viewModelFilterTextStringFormatViewModelFilterTxtGetResources);
        }
    }
    /**
     * Reads mViewModel into a local once, so the null check and the sortData call use the same
     * object even if setViewModel runs in between.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melralin.search_filter.views.genre.GenreSharedViewModel viewModel = mViewModel;



        // Id 1 (mboundView2) calls sortData(true) and id 2 (mboundView3) calls sortData(false);
        // with no view model the click is ignored, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.sortData(true);
                }
                break;
            }
            case 2: {
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.sortData(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ENovelsLiveData
        flag 1 (0x2L): viewModel.ByPopularLiveData
        flag 2 (0x4L): viewModel.isENovelNoData
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isENovelNoData.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isENovelNoData.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
