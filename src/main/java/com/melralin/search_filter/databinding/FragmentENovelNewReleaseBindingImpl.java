/*
 * Keeps the e-novel new-release layout in step with a NewReleaseSharedViewModel: the result list
 * and its count text, two opposing sort options and a loading overlay. Setting the view model, an
 * observed change or invalidateAll ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads and re-registers only the
 * dirty observables and writes the results into the views. Sort clicks come back through
 * _internalCallbackOnClick with the source id of the clicked option.
 */
package com.melralin.search_filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;

/**
 * Implements the callback Listener so mCallback11 and mCallback12 can route clicks back here.
 */
public class FragmentENovelNewReleaseBindingImpl extends FragmentENovelNewReleaseBinding implements com.melralin.search_filter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so the mapped array holds only the six bound
        // views.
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
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Source id 2, while mCallback11 uses id 1; built once, so clicks reach whichever view model
     * is current only because _internalCallbackOnClick reads mViewModel at click time.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public FragmentENovelNewReleaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 6: index 0 result container, 1 count text, 2 and 3 sort options, 4 loading
        // overlay, 5 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentENovelNewReleaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 list LiveData, 1 sort LiveData, 2 loading flag, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            );
        // Tags of the mapped views are cleared, and setRootTag ties the root to this binding.
        this.linearENovelResult.setTag(null);
        this.mboundView2 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rvENovelNewRelease.setTag(null);
        this.txtFilterResult.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.melralin.search_filter.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.melralin.search_filter.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10 and requests the first
        // bind, which fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x10 is the full-refresh bit; every mask tested in executeBindings includes
                // it, so it alone refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false and leave the binding unchanged.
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
            // Bit 0x8 sits in masks 0x19, 0x1a and 0x1c, so a new or null view model makes the
            // next bind re-read all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registration calls in executeBindings; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelENovelsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.NewReleaseRectangleTitle>>) object, fieldId);
            case 1 :
                return onChangeViewModelByPopularLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the three handlers marks its own bit (0x1, 0x2 or 0x4) only for BR._all; other field
     * ids return false, so no rebind follows.
     */
    private boolean onChangeViewModelENovelsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.NewReleaseRectangleTitle>> ViewModelENovelsLiveData, int fieldId) {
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
            // Copy-and-clear under the lock means changes made during this pass set fresh bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelByPopularLiveDataGetValue = false;
        boolean viewModelByPopularLiveDataGetValueViewModelByPopularLiveDataGetValue = false;
        com.melralin.search_filter.views.newrelease.NewReleaseSharedViewModel viewModel = mViewModel;
        java.util.List<com.melralin.search_filter.models.NewReleaseRectangleTitle> viewModelENovelsLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.NewReleaseRectangleTitle>> viewModelENovelsLiveData = null;
        int viewModelENovelsLiveDataGetValueSizeInt0 = 0;
        boolean viewModelByPopularLiveDataInverse = false;
        int viewModelIsLoadingViewVISIBLEViewVISIBLEGONE1 = 0;
        java.lang.String viewModelFilterTextStringFormatViewModelFilterTxtGetResources = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelByPopularLiveData = null;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        // 0x1f covers bits 0 to 4, the flags that can be set from outside.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = list (0x1) | view model (0x8) | full refresh (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ENovelsLiveData
                        viewModelENovelsLiveData = viewModel.getENovelsLiveData();
                    }
                    // Registered even when null, so slot 0 follows whatever the current view model
                    // supplies.
                    updateLiveDataRegistration(0, viewModelENovelsLiveData);


                    // A missing list counts as 0: with no view model the count text is formatted
                    // from 0, and with 7 titles it is formatted from 7.
                    if (viewModelENovelsLiveData != null) {
                        // read viewModel.ENovelsLiveData.getValue()
                        viewModelENovelsLiveDataGetValue = viewModelENovelsLiveData.getValue();
                    }


                    // read viewModel.ENovelsLiveData.getValue()?.size()
                    viewModelENovelsLiveDataGetValueSizeInt0 = viewModelENovelsLiveDataGetValue != null ? viewModelENovelsLiveDataGetValue.size() : 0;

                // read String.format(txtFilterResult.getResources().getString(R.string.filter_result), size)
                viewModelFilterTextStringFormatViewModelFilterTxtGetResources = java.lang.String.format(this.txtFilterResult.getResources().getString(R.string.filter_result), viewModelENovelsLiveDataGetValueSizeInt0);
            }
            // 0x1a = sort LiveData (0x2) with the view-model and full-refresh bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ByPopularLiveData
                        viewModelByPopularLiveData = viewModel.getByPopularLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelByPopularLiveData);


                    // safeUnbox runs only when the LiveData exists and turns a null value into
                    // false; in both cases the flag is false, so mboundView2 gets false and
                    // mboundView3 true.
                    if (viewModelByPopularLiveData != null) {
                        // read viewModel.ByPopularLiveData.getValue(), null read as false
                        viewModelByPopularLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelByPopularLiveData.getValue());
                    }


                    // read viewModel.ByPopularLiveData.getValue() ? true : false
                    viewModelByPopularLiveDataGetValueViewModelByPopularLiveDataGetValue = ((viewModelByPopularLiveDataGetValue) ? (true) : (false));

                // read !viewModel.ByPopularLiveData.getValue()
                viewModelByPopularLiveDataInverse = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelByPopularLiveDataGetValue);
            }
            // 0x1c = loading flag (0x4) with the view-model and full-refresh bits; a missing view
            // model leaves the flag false and the overlay GONE.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(2, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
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
                viewModelIsLoadingViewVISIBLEViewVISIBLEGONE1 = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // The two options always receive opposite values, since the second is the negation of
            // the first.
            com.melralin.search_filter.views.SearchFilterBinding.setSortSelection(this.mboundView2, viewModelByPopularLiveDataGetValueViewModelByPopularLiveDataGetValue);
            com.melralin.search_filter.views.SearchFilterBinding.setSortSelection(this.mboundView3, viewModelByPopularLiveDataInverse);
        }
        // Listeners are attached only on a full refresh, since the callback objects never change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView4.setVisibility(viewModelIsLoadingViewVISIBLEViewVISIBLEGONE1);
        }
        // The list and the count text share mask 0x19, so both come from the same snapshot of the
        // list.
        if ((dirtyFlags & 0x19L) != 0) {

            com.melralin.search_filter.views.SearchFilterBinding.setItems(this.rvENovelNewRelease, viewModelENovelsLiveDataGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFilterResult, viewModelFilterTextStringFormatViewModelFilterTxtGetResources);
        }
    }
    /**
     * Reads mViewModel once into a local, so the null check and the sortData call see the same
     * object.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melralin.search_filter.views.newrelease.NewReleaseSharedViewModel viewModel = mViewModel;



        // Id 1 (mboundView2) calls sortData(true) and id 2 (mboundView3) calls sortData(false); a
        // null view model or an unknown id does nothing.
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
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
