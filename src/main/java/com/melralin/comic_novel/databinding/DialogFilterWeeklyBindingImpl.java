/*
 * Binds the weekly-filter dialog layout to a FilterWeeklyViewModel by passing the value held in
 * its filter LiveData to FilterWeeklyDialog.Binding.setFilterWeeklyFilterList for the
 * RecyclerView. Setting the view model, a change of that LiveData, or invalidateAll each set a bit
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock, re-registers the LiveData observer and re-applies the list. The flag word is the
 * shared state, so each read-modify-write of it happens inside synchronized(this).
 */
package com.melralin.comic_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.BR;
import com.melralin.comic_novel.R;

public class DialogFilterWeeklyBindingImpl extends DialogFilterWeeklyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root LinearLayout and slot 1
        // the RecyclerView, which have no entry here, so six slots cover every view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgFilterWeeklyClose, 2);
        sViewsWithIds.put(R.id.linearAction, 3);
        sViewsWithIds.put(R.id.txt_filter_weekly_clear, 4);
        sViewsWithIds.put(R.id.txtFilterWeeklySave, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogFilterWeeklyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-element array, so every index the
        // private constructor reads must stay below 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogFilterWeeklyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the filter LiveData, is ever
        // registered.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFilterWeekly.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the list setter runs once even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing is enough, because executeBindings tests the
                // whole 0x7 mask and any single bit triggers the full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag field starts as all ones, so this reports true until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than filterWeeklyViewModel leaves the binding untouched and returns false.
        boolean variableSet = true;
        if (BR.filterWeeklyViewModel == variableId) {
            setFilterWeeklyViewModel((com.melralin.comic_novel.comic.viewmodel.FilterWeeklyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilterWeeklyViewModel(@Nullable com.melralin.comic_novel.comic.viewmodel.FilterWeeklyViewModel FilterWeeklyViewModel) {
        this.mFilterWeeklyViewModel = FilterWeeklyViewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model; null is accepted and later yields a null list for
            // the RecyclerView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.filterWeeklyViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings; other ids return
                // false so no rebind is scheduled.
                return onChangeFilterWeeklyViewModelFilterLiveData((androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.FilterWeeklyViewModel.FilterWeeklyModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterWeeklyViewModelFilterLiveData(androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.FilterWeeklyViewModel.FilterWeeklyModel> FilterWeeklyViewModelFilterLiveData, int fieldId) {
        // Only BR._all sets bit 0x1; returning true tells the base class to schedule a rebind.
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
            // Copying and zeroing in one locked step means a change arriving while binding sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.comic_novel.comic.viewmodel.FilterWeeklyViewModel FilterWeeklyViewModel = mFilterWeeklyViewModel;
        androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.FilterWeeklyViewModel.FilterWeeklyModel> filterWeeklyViewModelFilterLiveData = null;
        com.melralin.comic_novel.comic.viewmodel.FilterWeeklyViewModel.FilterWeeklyModel filterWeeklyViewModelFilterLiveDataValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (FilterWeeklyViewModel != null) {
                    // read FilterWeeklyViewModel.filterLiveData
                    filterWeeklyViewModelFilterLiveData = FilterWeeklyViewModel.getFilterLiveData();
                }
                // Registering on each pass moves the observer to the current LiveData; with a null
                // view model the LiveData is null and no value is read.
                updateLiveDataRegistration(0, filterWeeklyViewModelFilterLiveData);


                if (filterWeeklyViewModelFilterLiveData != null) {
                    // read FilterWeeklyViewModel.filterLiveData.getValue()
                    filterWeeklyViewModelFilterLiveDataValue = filterWeeklyViewModelFilterLiveData.getValue();
                }
        }
        // With a null view model or a LiveData holding no value, the setter receives null.
        if ((dirtyFlags & 0x7L) != 0) {

            com.melralin.comic_novel.comic.views.dialog.FilterWeeklyDialog.Binding.setFilterWeeklyFilterList(this.rvFilterWeekly, filterWeeklyViewModelFilterLiveDataValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FilterWeeklyViewModel.filterLiveData
        flag 1 (0x2L): FilterWeeklyViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
