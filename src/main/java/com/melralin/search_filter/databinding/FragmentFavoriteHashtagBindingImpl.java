/*
 * Connects a HashTagFavoriteViewModel's hashtag LiveData to the favorites RecyclerView. The
 * constructor maps five view slots, binding the toolbar and empty-view includes by id, and then
 * invalidates. A new view model, or a change in the observed LiveData, sets a bit in mDirtyFlags.
 * executeBindings clears the flags, re-registers the LiveData observer and passes the current list
 * to SearchFilterBinding.setHashTagItems.
 */
package com.melralin.search_filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;

public class FragmentFavoriteHashtagBindingImpl extends FragmentFavoriteHashtagBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and empty-view ids map to slots 3 and 4, where the constructor wraps them in
        // their own bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarHashTag, 3);
        sViewsWithIds.put(R.id.mEmptyView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentFavoriteHashtagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are the root LinearLayout (0), the FrameLayout (1), the RecyclerView (2),
        // the toolbar (3) and the empty view (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteHashtagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is slot 0, the hashtags LiveData; each include is bound only if
        // its view was found, otherwise null is passed.
        super(bindingComponent, root, 1
            , (bindings[4] != null) ? com.melralin.search_filter.databinding.LayoutEmptyFavoriteInSearchBinding.bind((View) bindings[4]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (bindings[3] != null) ? com.melralin.search_filter.databinding.ToolbarHashTagFavoriteBinding.bind((View) bindings[3]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerHashtagFavorite.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate flag and lies inside mask 0x7, so the next pass
                // rereads the list.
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
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.search_filter.views.main.hashtag.HashTagFavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melralin.search_filter.views.main.hashtag.HashTagFavoriteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a replaced view model; it falls within mask 0x7, so the LiveData is looked
            // up again on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHashtagsLiveData((MutableLiveData<java.util.List<com.melralin.search_filter.models.HashTagItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHashtagsLiveData(MutableLiveData<java.util.List<com.melralin.search_filter.models.HashTagItem>> ViewModelHashtagsLiveData, int fieldId) {
        // LiveData reports its changes as BR._all; any other id is ignored and triggers no rebind.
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
        // Copying and clearing under the lock means a change during the pass sets new bits for
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.search_filter.views.main.hashtag.HashTagFavoriteViewModel viewModel = mViewModel;
        MutableLiveData<java.util.List<com.melralin.search_filter.models.HashTagItem>> viewModelHashtagsLiveData = null;
        java.util.List<com.melralin.search_filter.models.HashTagItem> viewModelHashtagsLiveDataGetValue = null;

        // 0x7 covers all three flags, so any dirty bit rereads the LiveData; a null view model
        // yields a null LiveData and a null list.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hashtagsLiveData
                    viewModelHashtagsLiveData = viewModel.getHashtagsLiveData();
                }
                // Moves observation in slot 0 to the current LiveData, or removes it when that is
                // null.
                updateLiveDataRegistration(0, viewModelHashtagsLiveData);


                if (viewModelHashtagsLiveData != null) {
                    // read viewModel.hashtagsLiveData.getValue()
                    viewModelHashtagsLiveDataGetValue = viewModelHashtagsLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list is passed on even when null, which happens if the view model, its LiveData
            // or the value is missing.
            com.melralin.search_filter.views.SearchFilterBinding.setHashTagItems(this.recyclerHashtagFavorite, viewModelHashtagsLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hashtagsLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
