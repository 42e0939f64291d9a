/*
 * Keeps the hashtag search screen in step with SearchSharedViewModel. An ObservableBoolean shows
 * or hides the empty panel, the relevance LiveData picks which of two sort labels is selected, and
 * the hashtag list is fed to the RecyclerView. Clicks on the labels become sortData calls.
 * Notifications and setViewModel only set bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears the bits, re-reads and re-registers the matching sources,
 * and writes only the views whose masks match.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search.BR;
import com.melralin.search.R;

/**
 * Implements the callback Listener so that the click wrappers on both sort labels reach
 * _internalCallbackOnClick with their source id.
 */
public class FragmentHashTagSearchBindingImpl extends FragmentHashTagSearchBinding implements com.melralin.search.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The result panel has an id but no bound expression, so mapBindings places it in slot 5.
        sViewsWithIds.put(R.id.linearHashTagSearchResult, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView2;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView3;
    /**
     * Built in the constructor: mCallback8 has source id 1 and goes on mboundView2, and mCallback9
     * has source id 2 and goes on mboundView3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentHashTagSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indices 0 to 4 hold views with bound expressions and index 5 holds the
        // id-only result panel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHashTagSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed sources, local field ids 0 to 2, which match the cases
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.linearHashTagSearchEmpty.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvHashTagSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.melralin.search.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.melralin.search.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x10, so the first pass reads
        // every source and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x10) contains
                // 0x10, so this one bit forces a full pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means some invalidation, model change or source change has not yet
            // been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false, which tells the caller that the variable was
        // not consumed.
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
            // 0x8 is part of all three source masks, so each source is re-read from the new model
            // and re-registered on it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the registration indices in executeBindings: 0 for the hashtag list, 1
        // for relevance and 2 for the no-data flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHashTagsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.HashTag>>) object, fieldId);
            case 1 :
                return onChangeViewModelByRelavancyLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsHashTagNoData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHashTagsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.HashTag>> ViewModelHashTagsLiveData, int fieldId) {
        // Only BR._all marks the source dirty; other property ids return false and request no
        // rebind.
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHashTagNoData(androidx.databinding.ObservableBoolean ViewModelIsHashTagNoData, int fieldId) {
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
            // Taking and zeroing the flags under the lock means a change made during this pass
            // sets new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelByRelavancyLiveData = null;
        // A local copy keeps the model fixed for the whole pass even if setViewModel runs
        // meanwhile.
        com.melralin.search.views.searchresult.SearchSharedViewModel viewModel = mViewModel;
        java.util.List<com.melralin.search.models.HashTag> viewModelHashTagsLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.HashTag>> viewModelHashTagsLiveData = null;
        boolean viewModelIsHashTagNoDataGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelByRelavancyLiveDataValue = false;
        androidx.databinding.ObservableBoolean viewModelIsHashTagNoData = null;
        int viewModelIsHashTagNodataViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelByRelavancyLiveDataValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelByRelavancyLiveDataValueBooleanFalse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelByRelavancyLiveDataValueBooleanTrue = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the hashtag bit (0x1), the model bit (0x8) and the invalidate bit
            // (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hashTagsLiveData
                        viewModelHashTagsLiveData = viewModel.getHashTagsLiveData();
                    }
                    // Registering with a null LiveData removes the observer from a previous
                    // model's list.
                    updateLiveDataRegistration(0, viewModelHashTagsLiveData);


                    if (viewModelHashTagsLiveData != null) {
                        // read viewModel.hashTagsLiveData.getValue()
                        viewModelHashTagsLiveDataValue = viewModelHashTagsLiveData.getValue();
                    }
            }
            // 0x1a covers the relevance bit (0x2) with the model and invalidate bits. Example: a
            // value of true gives mboundView2 true and mboundView3 false, while a null value
            // unboxes to false and gives mboundView2 false and mboundView3 true.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.byRelavancyLiveData
                        viewModelByRelavancyLiveData = viewModel.getByRelavancyLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelByRelavancyLiveData);


                    if (viewModelByRelavancyLiveData != null) {
                        // read viewModel.byRelavancyLiveData.getValue()
                        viewModelByRelavancyLiveDataValue = viewModelByRelavancyLiveData.getValue();
                    }




                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.byRelavancyLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelByRelavancyLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelByRelavancyLiveDataValue);
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.byRelavancyLiveData.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelByRelavancyLiveDataValueBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxViewModelByRelavancyLiveDataValue;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.byRelavancyLiveData.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxViewModelByRelavancyLiveDataValueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelByRelavancyLiveDataValueBooleanFalse);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.byRelavancyLiveData.getValue()) ? true : false
                    androidxDatabindingViewDataBindingSafeUnboxViewModelByRelavancyLiveDataValueBooleanTrue = ((androidxDatabindingViewDataBindingSafeUnboxViewModelByRelavancyLiveDataValue) ? (true) : (false));
            }
            // 0x1c covers the no-data bit (0x4) with the model and invalidate bits; true shows the
            // empty panel, while false or no model gives GONE.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHashTagNoData
                        viewModelIsHashTagNoData = viewModel.isHashTagNoData();
                    }
                    updateRegistration(2, viewModelIsHashTagNoData);


                    if (viewModelIsHashTagNoData != null) {
                        // read viewModel.isHashTagNoData.get()
                        viewModelIsHashTagNoDataGet = viewModelIsHashTagNoData.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsHashTagNoDataGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isHashTagNoData.get() ? View.VISIBLE : View.GONE
                    viewModelIsHashTagNodataViewVISIBLEViewGONE = ((viewModelIsHashTagNoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Writes happen after all reads and reuse the same masks, so each view changes only when
        // its own source, the model or the invalidate bit changed.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.linearHashTagSearchEmpty.setVisibility(viewModelIsHashTagNodataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The two labels get a value and its negation, so exactly one of them is passed true.
            com.melralin.search.views.searchresult.SearchResultBinding.setSortSelection(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelByRelavancyLiveDataValueBooleanTrue);
            com.melralin.search.views.searchresult.SearchResultBinding.setSortSelection(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelByRelavancyLiveDataValueBooleanFalse);
        }
        // Bit 0x10 comes only from invalidateAll, so the listeners are set on the first pass and
        // after a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives null whenever the model, its LiveData or the current value is null.
            com.melralin.search.views.searchresult.SearchResultBinding.setItemHashTags(this.rvHashTagSearch, viewModelHashTagsLiveDataValue);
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



        // Source 1 (mCallback8 on mboundView2) sorts with true and source 2 (mCallback9 on
        // mboundView3) with false; a click with no model set does nothing.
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
        flag 0 (0x1L): viewModel.hashTagsLiveData
        flag 1 (0x2L): viewModel.byRelavancyLiveData
        flag 2 (0x4L): viewModel.isHashTagNoData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
