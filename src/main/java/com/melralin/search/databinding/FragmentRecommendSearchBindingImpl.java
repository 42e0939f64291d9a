/*
 * Drives rvRecommendSearch from RecommendSearchViewModel: after a model is set, its
 * recommendSearchsLiveData is watched and each list it holds goes to
 * RecommendSearchBinding.setItemRecommendSearches. The setter and the LiveData callback only raise
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits under the lock,
 * fetches the LiveData again, re-registers the observer on it and pushes its value. Bits 0x1, 0x2
 * and 0x4 all lead to that one pass.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search.BR;
import com.melralin.search.R;

/**
 * Binds the recommendation list to the view model's recommendSearchsLiveData.
 */
public class FragmentRecommendSearchBindingImpl extends FragmentRecommendSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; the root and the list are found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRecommendSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the recommendation LiveData, in slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clear the tags the lookup used, now that both views are held in fields.
        this.rvRecommendSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x4 is enough, since executeBindings reacts to any bit in 0x7
                // alike.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, so the caller knows this layout lacks that variable.
        if (BR.recommendsearchViewModel == variableId) {
            setRecommendsearchViewModel((com.melralin.search.views.recommendsearch.RecommendSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecommendsearchViewModel(@Nullable com.melralin.search.views.recommendsearch.RecommendSearchViewModel RecommendsearchViewModel) {
        this.mRecommendsearchViewModel = RecommendsearchViewModel;
        synchronized(this) {
            // 0x2 marks the model as replaced; with null, the next pass drops the observer and
            // sends null to the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recommendsearchViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; any other slot yields
                // false.
                return onChangeRecommendsearchViewModelRecommendSearchsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.RecommendSearchModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecommendsearchViewModelRecommendSearchsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.RecommendSearchModel>> RecommendsearchViewModelRecommendSearchsLiveData, int fieldId) {
        // Only BR._all, the id that LiveData changes carry, raises 0x1 and returns true to request
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together under the lock, so bits raised after this point start a new
        // pass rather than vanish.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.RecommendSearchModel>> recommendsearchViewModelRecommendSearchsLiveData = null;
        java.util.List<com.melralin.search.models.RecommendSearchModel> recommendsearchViewModelRecommendSearchsLiveDataGetValue = null;
        com.melralin.search.views.recommendsearch.RecommendSearchViewModel recommendsearchViewModel = mRecommendsearchViewModel;

        // Example: only the LiveData changed, so dirtyFlags is 0x1, and 0x1 & 0x7 = 1 runs the
        // full read.
        if ((dirtyFlags & 0x7L) != 0) {



                // The LiveData is fetched again on each pass, so a replaced instance is picked up.
                if (recommendsearchViewModel != null) {
                    // read recommendsearchViewModel.recommendSearchsLiveData
                    recommendsearchViewModelRecommendSearchsLiveData = recommendsearchViewModel.getRecommendSearchsLiveData();
                }
                // Shifts the slot-0 observer onto this LiveData, or removes it when the LiveData
                // is null.
                updateLiveDataRegistration(0, recommendsearchViewModelRecommendSearchsLiveData);


                // A missing LiveData or an unset value passes null on to the binding adapters.
                if (recommendsearchViewModelRecommendSearchsLiveData != null) {
                    // read recommendsearchViewModel.recommendSearchsLiveData.getValue()
                    recommendsearchViewModelRecommendSearchsLiveDataGetValue = recommendsearchViewModelRecommendSearchsLiveData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.melralin.search.views.recommendsearch.RecommendSearchBinding.setItemRecommendSearches(this.rvRecommendSearch, recommendsearchViewModelRecommendSearchsLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendsearchViewModel.recommendSearchsLiveData
        flag 1 (0x2L): recommendsearchViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
