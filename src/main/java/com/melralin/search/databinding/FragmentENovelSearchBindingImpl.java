/*
 * Keeps the e-novel search screen in step with SearchSharedViewModel. Two ObservableBooleans show
 * or hide the empty panel and the loading overlay, the relevance LiveData picks which of two sort
 * labels is selected, and the result list is fed to the RecyclerView. Clicks on the labels become
 * sortData calls. Change notifications and setViewModel only set bits in mDirtyFlags and request a
 * rebind; executeBindings later copies and clears those bits, re-reads and re-registers only the
 * sources whose masks match, then updates the matching views.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search.BR;
import com.melralin.search.R;

/**
 * Implements the callback Listener so that the OnClickListener wrappers on both sort labels call
 * _internalCallbackOnClick with their own source id.
 */
public class FragmentENovelSearchBindingImpl extends FragmentENovelSearchBinding implements com.melralin.search.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 holds the result panel, which has an id but no bound expression, so mapBindings
        // puts linearENovelSearchResult there.
        sViewsWithIds.put(R.id.linearENovelSearchResult, 6);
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
    /**
     * Built once in the constructor with source ids 1 and 2; mCallback14 goes on mboundView3 and
     * mCallback15 on mboundView4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FragmentENovelSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots because indices 0 to 5 hold views with bound expressions and
        // index 6 holds the id-only result panel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentENovelSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed sources, which are the local field ids 0 to 3 registered
        // in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.linearENovelSearchEmpty.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvENovelSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.melralin.search.generated.callback.OnClickListener(this, 1);
        mCallback15 = new com.melralin.search.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x20, so the first pass reads
        // every source and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x20 alone is enough because every mask tested in executeBindings (0x3f,
                // 0x31, 0x32, 0x34, 0x38, 0x20) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidation, a new model or a source change, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false so the caller can
        // tell the value was not consumed.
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
            // Bit 0x10 is part of all four source masks, so the next pass re-reads every source
            // from the new model and re-registers on it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, so cases 0 to 3 must match those indices.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsENovelNoData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelByRelavancyLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelENovelsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.RectangleTitle>>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsENovelNoData(androidx.databinding.ObservableBoolean ViewModelIsENovelNoData, int fieldId) {
        // Only a whole-object notification (BR._all) marks the source dirty; any other property id
        // returns false, so no rebind is requested for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x2 for the relevance LiveData.
     */
    private boolean onChangeViewModelByRelavancyLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelByRelavancyLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x4 for the result list LiveData.
     */
    private boolean onChangeViewModelENovelsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.RectangleTitle>> ViewModelENovelsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x8 for the loading flag.
     */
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsENovelNodataViewVISIBLEViewGONE = 0;
        java.util.List<com.melralin.search.models.RectangleTitle> viewModelENovelsLiveDataValue = null;
        androidx.databinding.ObservableBoolean viewModelIsENovelNodata = null;
        boolean viewModelByRelavancyLiveDataValueBooleanTrueViewModelByRelavancyLiveDataValueBooleanFalseViewModelByRelavancyLiveDataValueSafeUnbox = false;
        boolean viewModelByRelavancyLiveDataValueSafeUnbox = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        java.lang.Boolean viewModelByRelavancyLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.RectangleTitle>> viewModelENovelsLiveData = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelByRelavancyLiveData = null;
        // Read once into a local so the whole pass works on one model even if setViewModel runs in
        // the meantime.
        com.melralin.search.views.searchresult.SearchSharedViewModel viewModel = mViewModel;
        boolean viewModelIsENovelNodataViewModelENovelsLiveDataValueEmpty = false;
        boolean viewModelIsLoadingGet = false;

        // 0x3f covers bits 0 to 5; when none of them is set, no source is read and every view
        // update below is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the no-data bit (0x1) plus the model bit (0x10) and the invalidate bit
            // (0x20), so a new model or a full invalidation re-reads this source just as its own
            // change does.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isENovelNoData
                        viewModelIsENovelNodata = viewModel.isENovelNoData();
                    }
                    // Registers on field 0 even when the value is null, which drops any observer
                    // left on a previous model's ObservableBoolean.
                    updateRegistration(0, viewModelIsENovelNodata);


                    if (viewModelIsENovelNodata != null) {
                        // read viewModel.isENovelNoData.get()
                        viewModelIsENovelNodataViewModelENovelsLiveDataValueEmpty = viewModelIsENovelNodata.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsENovelNodataViewModelENovelsLiveDataValueEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isENovelNoData.get() ? View.VISIBLE : View.GONE
                    viewModelIsENovelNodataViewVISIBLEViewGONE = ((viewModelIsENovelNodataViewModelENovelsLiveDataValueEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: if byRelavancyLiveData holds true, the first label gets true and the second
            // false. A null model, a null LiveData or a null value unboxes to false, so the second
            // label gets true.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.byRelavancyLiveData
                        viewModelByRelavancyLiveData = viewModel.getByRelavancyLiveData();
                    }
                    // LiveData changes reach onFieldChange only once a lifecycle owner has been
                    // set on the binding.
                    updateLiveDataRegistration(1, viewModelByRelavancyLiveData);


                    if (viewModelByRelavancyLiveData != null) {
                        // read viewModel.byRelavancyLiveData.getValue()
                        viewModelByRelavancyLiveDataValue = viewModelByRelavancyLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.byRelavancyLiveData.getValue())
                    viewModelByRelavancyLiveDataValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelByRelavancyLiveDataValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.byRelavancyLiveData.getValue()) ? true : false
                    viewModelByRelavancyLiveDataValueBooleanTrueViewModelByRelavancyLiveDataValueBooleanFalseViewModelByRelavancyLiveDataValueSafeUnbox = ((viewModelByRelavancyLiveDataValueSafeUnbox) ? (true) : (false));
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.byRelavancyLiveData.getValue())
                    viewModelByRelavancyLiveDataValueSafeUnbox = !viewModelByRelavancyLiveDataValueSafeUnbox;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.byRelavancyLiveData.getValue()))
                    viewModelByRelavancyLiveDataValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelByRelavancyLiveDataValueSafeUnbox);
            }
            // 0x34 re-reads the result list on its own change, on a new model or on invalidation;
            // a null model or a null LiveData leaves the value null.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.eNovelsLiveData
                        viewModelENovelsLiveData = viewModel.getENovelsLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelENovelsLiveData);


                    if (viewModelENovelsLiveData != null) {
                        // read viewModel.eNovelsLiveData.getValue()
                        viewModelENovelsLiveDataValue = viewModelENovelsLiveData.getValue();
                    }
            }
            // 0x38 covers the loading state, which drives the overlay in mboundView2; false, or no
            // model, gives GONE, so the overlay takes no space.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(3, viewModelIsLoading);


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
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // View writes come after all reads and use the same masks, so a view is touched only when
        // one of its sources, the model or the invalidate bit has changed.
        if ((dirtyFlags & 0x31L) != 0) {

            this.linearENovelSearchEmpty.setVisibility(viewModelIsENovelNodataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView2.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // One label gets the relevance value and the other its negation, so setSortSelection
            // always receives true for exactly one of them.
            com.melralin.search.views.searchresult.SearchResultBinding.setSortSelection(this.mboundView3, viewModelByRelavancyLiveDataValueBooleanTrueViewModelByRelavancyLiveDataValueBooleanFalseViewModelByRelavancyLiveDataValueSafeUnbox);
            com.melralin.search.views.searchresult.SearchResultBinding.setSortSelection(this.mboundView4, viewModelByRelavancyLiveDataValueSafeUnbox);
        }
        // Bit 0x20 is set only by invalidateAll, so the listeners are attached on the first pass
        // and after a full invalidation, not on ordinary data changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback14);
            this.mboundView4.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives null whenever the model, its LiveData or the current value is null.
            com.melralin.search.views.searchresult.SearchResultBinding.setItemRectangles(this.rvENovelSearch, viewModelENovelsLiveDataValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melralin.search.views.searchresult.SearchSharedViewModel viewModel = mViewModel;



        // Source 1 (mCallback14 on mboundView3) sorts with true and source 2 (mCallback15 on
        // mboundView4) sorts with false. With no model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.sortData(true)
                    viewModel.sortData(true);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.sortData(false)
                    viewModel.sortData(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isENovelNoData
        flag 1 (0x2L): viewModel.byRelavancyLiveData
        flag 2 (0x4L): viewModel.eNovelsLiveData
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
