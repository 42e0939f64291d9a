/*
 * Drives the section filter dialog's RecyclerView from the filter LiveData of
 * FilterSectionViewModel. Three dirty bits record why a rebind is due: 0x1 for a whole-object
 * change of the observed LiveData, 0x2 for a new view model and 0x4 for invalidateAll.
 * executeBindings takes and clears them under the lock, re-reads getFilterLiveData(), watches it
 * in observed slot 0 and passes its value to
 * FilterSectionDialog.Binding.setFilterEComicSectionFilterList. The close, action and label views
 * receive no bound values here.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.BR;
import com.melralin.comic_novel.R;

public class DialogFilterSectionBindingImpl extends DialogFilterSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids for the four views found by id, in slots 2 to 5. Slot 0 is the root, and slot 1, the
        // RecyclerView, is absent from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgFilterEComicSectionClose, 2);
        sViewsWithIds.put(R.id.linearAction, 3);
        sViewsWithIds.put(R.id.txtFilterEComicSectionClear, 4);
        sViewsWithIds.put(R.id.txtFilterEComicSectionSave, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogFilterSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogFilterSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFilterEComicSection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops pending 0x1 and 0x2 bits. This loses nothing, because 0x4
                // alone still satisfies the 0x7 checks in executeBindings.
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
        // Only id 24 (filterSectionViewModel) is handled. Other ids return false with nothing
        // changed, and an object of another type makes the cast throw ClassCastException.
        if (BR.filterSectionViewModel == variableId) {
            setFilterSectionViewModel((com.melralin.comic_novel.comic.viewmodel.FilterSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterSectionViewModel(@Nullable com.melralin.comic_novel.comic.viewmodel.FilterSectionViewModel FilterSectionViewModel) {
        this.mFilterSectionViewModel = FilterSectionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.filterSectionViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterSectionViewModelFilterLiveData((androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.FilterSectionViewModel.FilterEComicSectionModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterSectionViewModelFilterLiveData(androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.FilterSectionViewModel.FilterEComicSectionModel> FilterSectionViewModelFilterLiveData, int fieldId) {
        // A whole-object change, field id 0 (BR._all), sets 0x1 and returns true so a rebind is
        // scheduled. Any other id returns false.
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
            // Taking and zeroing the flags in one locked step means a flag raised during the view
            // update is kept for the next pass rather than lost.
            mDirtyFlags = 0;
        }
        java.lang.Object filterSectionViewModelFilterGetValue = null;
        com.melralin.comic_novel.comic.viewmodel.FilterSectionViewModel filterSectionViewModel = mFilterSectionViewModel;
        androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.FilterSectionViewModel.FilterEComicSectionModel> filterSectionViewModelFilterLiveData = null;

        // For example, a new model leaves the flags at 0x2; 0x2 & 0x7 = 2, so the LiveData is
        // fetched again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (filterSectionViewModel != null) {
                    // read filterSectionViewModel.filterLiveData
                    filterSectionViewModelFilterLiveData = filterSectionViewModel.getFilterLiveData();
                }
                // Even a null LiveData is registered, so the LiveData of a previous model stops
                // being watched once the model changes or is cleared.
                updateLiveDataRegistration(0, filterSectionViewModelFilterLiveData);


                if (filterSectionViewModelFilterLiveData != null) {
                    // read filterSectionViewModel.filterLiveData.getValue()
                    filterSectionViewModelFilterGetValue = filterSectionViewModelFilterLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the model, its LiveData or its value is missing, so the adapter
            // is also called with null.
            com.melralin.comic_novel.comic.views.dialog.FilterSectionDialog.Binding.setFilterEComicSectionFilterList(this.rvFilterEComicSection, (com.melralin.comic_novel.comic.viewmodel.FilterSectionViewModel.FilterEComicSectionModel) filterSectionViewModelFilterGetValue);
        }
    }
}
