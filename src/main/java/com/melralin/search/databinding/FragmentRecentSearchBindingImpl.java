/*
 * Keeps the recent-search screen in step with RecentSearchViewModel. Once a model is set, its
 * recentSearchesLiveData is observed and each list it holds goes to RecentSearchBinding's two
 * adapters: one fills rvRecentSearch and one sets the delete-all text's visibility. The setter and
 * the LiveData callback only raise bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock, re-reads the LiveData, moves its observer
 * onto it and pushes the value. Every bit leads to the same full pass.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search.BR;
import com.melralin.search.R;

/**
 * Binds the recent search list and the "delete all" text to the view model's
 * recentSearchesLiveData.
 */
public class FragmentRecentSearchBindingImpl extends FragmentRecentSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two linear layouts are found by id; slots 0 to 2 (root, list, delete text) are
        // found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the bindings indexes cast in the private constructor, 3
        // and 4 here.
        sViewsWithIds.put(R.id.linearRecentSearchResult, 3);
        sViewsWithIds.put(R.id.linearRecentSearchEmpty, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRecentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 5-slot array (indexes 0 to 4) from the view tree before the private constructor
        // picks the views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRecentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the recent-searches LiveData used
        // by onFieldChange and executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clear the tags used to find these views, now that fields hold them.
        this.mboundView0.setTag(null);
        this.rvRecentSearch.setTag(null);
        this.txtRecentSearchAllDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x4 alone is enough because executeBindings treats
                // any bit within 0x7 the same way.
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
        if (BR.recentSearchViewModel == variableId) {
            setRecentSearchViewModel((com.melralin.search.views.recentsearch.RecentSearchViewModel) variable);
        }
        else {
            // false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecentSearchViewModel(@Nullable com.melralin.search.views.recentsearch.RecentSearchViewModel RecentSearchViewModel) {
        this.mRecentSearchViewModel = RecentSearchViewModel;
        synchronized(this) {
            // 0x2 marks the model itself as replaced; a null model is allowed, and the next pass
            // then sends a null list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recentSearchViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 matches updateLiveDataRegistration(0, ...) in executeBindings; other
                // indexes are ignored.
                return onChangeRecentSearchViewModelRecentSearchesLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.RecentSearch>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecentSearchViewModelRecentSearchesLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.RecentSearch>> RecentSearchViewModelRecentSearchesLiveData, int fieldId) {
        // LiveData changes arrive as BR._all; returning true asks for a rebind, and other ids are
        // ignored.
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
        // Take and clear the flags in one locked step, so a change arriving during the pass raises
        // new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.RecentSearch>> recentSearchViewModelRecentSearchesLiveData = null;
        java.util.List<com.melralin.search.models.RecentSearch> recentSearchViewModelRecentSearchesLiveDataGetValue = null;
        com.melralin.search.views.recentsearch.RecentSearchViewModel recentSearchViewModel = mRecentSearchViewModel;

        // Every bit that can be set here lies in 0x7; for example 0x1 & 0x7 = 1, so any pending
        // change runs the whole read and push.
        if ((dirtyFlags & 0x7L) != 0) {



                // The getter is read again on each pass, so a model that swaps its LiveData
                // instance is followed.
                if (recentSearchViewModel != null) {
                    // read recentSearchViewModel.recentSearchesLiveData
                    recentSearchViewModelRecentSearchesLiveData = recentSearchViewModel.getRecentSearchesLiveData();
                }
                // Moves the slot-0 observer onto this LiveData, or drops it when the LiveData is
                // null.
                updateLiveDataRegistration(0, recentSearchViewModelRecentSearchesLiveData);


                // A missing LiveData or an unset value passes null on to the binding adapters.
                if (recentSearchViewModelRecentSearchesLiveData != null) {
                    // read recentSearchViewModel.recentSearchesLiveData.getValue()
                    recentSearchViewModelRecentSearchesLiveDataGetValue = recentSearchViewModelRecentSearchesLiveData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.melralin.search.views.recentsearch.RecentSearchBinding.setItemRecentSearches(this.rvRecentSearch, recentSearchViewModelRecentSearchesLiveDataGetValue);
            // The same list, possibly null, decides the delete-all text's visibility.
            com.melralin.search.views.recentsearch.RecentSearchBinding.setVisibilityTextAllDelete(this.txtRecentSearchAllDelete, recentSearchViewModelRecentSearchesLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recentSearchViewModel.recentSearchesLiveData
        flag 1 (0x2L): recentSearchViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
