/*
 * Keeps the ranking dialog's RecyclerView in step with the view model's filter LiveData, using a
 * bit set of dirty flags. Setting the view model marks bit 0x2, a change reported by the observed
 * LiveData marks 0x1, and invalidateAll resets the flags to exactly 0x4. Each path then asks for a
 * rebind. executeBindings clears the flags under the object lock, re-reads getFilterLiveData(),
 * re-registers it as observed slot 0 and hands its current value to
 * FilterRankingDialog.Binding.setItemWebComicRankingFilterList.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.BR;
import com.melralin.comic_novel.R;

public class DialogFilterRankingBindingImpl extends DialogFilterRankingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Slot 0 is the root,
        // and slot 1, the RecyclerView, has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgFilterRankingClose, 2);
        sViewsWithIds.put(R.id.dialog_filter_filter_header, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogFilterRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFilterRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot in which executeBindings
        // registers the filter LiveData.
        super(bindingComponent, root, 1
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFilterRanking.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so any pending 0x1 or 0x2 bits are dropped. Nothing
                // is lost, because 0x4 alone passes the 0x7 mask in executeBindings. After a view
                // model change, for example, the flags are 0x2, 0x2 & 0x7 = 2, and the LiveData is
                // fetched again.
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
        // Only id 23 (filterRankingViewModel) is accepted. Any other id returns false and changes
        // nothing, and a value of another type makes the cast throw ClassCastException.
        if (BR.filterRankingViewModel == variableId) {
            setFilterRankingViewModel((com.melralin.comic_novel.comic.viewmodel.FilterRankingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterRankingViewModel(@Nullable com.melralin.comic_novel.comic.viewmodel.FilterRankingViewModel FilterRankingViewModel) {
        this.mFilterRankingViewModel = FilterRankingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.filterRankingViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterRankingViewModelFilterLiveData((androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.FilterRankingViewModel.FilterRankingModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterRankingViewModelFilterLiveData(androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.FilterRankingViewModel.FilterRankingModel> FilterRankingViewModelFilterLiveData, int fieldId) {
        // Only a whole-object change (BR._all, 0) marks 0x1 and returns true, so a rebind is
        // scheduled. Other field ids are ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step, so a flag raised while the views
            // are being updated survives for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Object filterRankingViewModelFilterGetValue = null;
        com.melralin.comic_novel.comic.viewmodel.FilterRankingViewModel filterRankingViewModel = mFilterRankingViewModel;
        androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.FilterRankingViewModel.FilterRankingModel> filterRankingViewModelFilterLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (filterRankingViewModel != null) {
                    // read filterRankingViewModel.filterLiveData
                    filterRankingViewModelFilterLiveData = filterRankingViewModel.getFilterLiveData();
                }
                // This runs even when the model or LiveData is null and replaces whatever slot 0
                // watched before. As a result, a LiveData from an earlier model no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, filterRankingViewModelFilterLiveData);


                if (filterRankingViewModelFilterLiveData != null) {
                    // read filterRankingViewModel.filterLiveData.getValue()
                    filterRankingViewModelFilterGetValue = filterRankingViewModelFilterLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter also receives null when there is no model, no LiveData or no value yet.
            com.melralin.comic_novel.comic.views.dialog.FilterRankingDialog.Binding.setItemWebComicRankingFilterList(this.rvFilterRanking, (com.melralin.comic_novel.comic.viewmodel.FilterRankingViewModel.FilterRankingModel) filterRankingViewModelFilterGetValue);
        }
    }
}
