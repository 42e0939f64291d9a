/*
 * Keeps the event menu RecyclerView in step with the view model's menu LiveData. Setting the view
 * model or a LiveData change sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * copies and clears those bits under a lock, rereads getMenuLiveData, re-registers the LiveData
 * observer in slot 0, and passes the current list to EventMenuFragment.Binding.setEventMenuItems.
 * The list may be null.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;

public class FragmentEventMenuBindingImpl extends FragmentEventMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views

    public FragmentEventMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects exactly one tagged view, and this layout has no
        // includes and no id-only views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentEventMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field matches the single observed slot for the menu LiveData, and bindings[0]
        // is the RecyclerView, which is also the root.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // Clears the marker tag the layout used to locate this view, so the tag does not stay on
        // the RecyclerView.
        this.rvEventMenu.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs even before a view model is set, and the
        // adapter then receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 means a full refresh; it lies inside the 0x7 mask, so every value is
                // reread.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.home.views.event.EventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melralin.home.views.event.EventViewModel ViewModel) {
        // The field is written before flag 0x2 is set, so the next pass reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers that viewModel changed, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the menu LiveData registered in executeBindings; any other slot is
            // ignored.
            case 0 :
                return onChangeViewModelMenuLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.domain.entities.home.EventPageMenuEntity>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMenuLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.domain.entities.home.EventPageMenuEntity>> ViewModelMenuLiveData, int fieldId) {
        // Only a BR._all notification marks flag 0x1, and returning true lets the base class
        // schedule a rebind.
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
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next one and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.home.views.event.EventViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.domain.entities.home.EventPageMenuEntity>> viewModelMenuLiveData = null;
        java.util.List<com.melralin.domain.entities.home.EventPageMenuEntity> viewModelMenuLiveDataGetValue = null;

        // Mask 0x7 covers the LiveData, view model and full-refresh flags, so any single change
        // rereads the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.menuLiveData
                    viewModelMenuLiveData = viewModel.getMenuLiveData();
                }
                // Runs even with a null LiveData, which drops the old observer when the view model
                // is null or now returns a different LiveData.
                updateLiveDataRegistration(0, viewModelMenuLiveData);


                if (viewModelMenuLiveData != null) {
                    // read viewModel.menuLiveData.getValue()
                    viewModelMenuLiveDataGetValue = viewModelMenuLiveData.getValue();
                }
        }
        // Uses the same mask as the read block, so the adapter only runs after the value has been
        // reread.
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the view model, its LiveData or the LiveData's value is null.
            com.melralin.home.views.event.EventMenuFragment.Binding.setEventMenuItems(this.rvEventMenu, viewModelMenuLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.menuLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
