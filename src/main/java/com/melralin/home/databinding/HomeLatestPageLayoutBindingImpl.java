/*
 * Pushes a ListItemLatestModel into the root LinearLayout of its layout. setItems, or setVariable
 * with BR.items, stores the model, sets dirty bit 0x1 and schedules a rebind, while invalidateAll
 * resets the flags to 0x2. executeBindings later takes and clears the flags under the lock and,
 * when either bit is set, passes the view and the model to
 * HomeLatestViewBinder.Binding.setPageItems. The constructor calls invalidateAll, so the first
 * pass runs even if no model is ever set, and then setPageItems receives null.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeLatestPageLayoutBindingImpl extends HomeLatestPageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeLatestPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view slot, the root, into the array; with no includes and no id
        // map, bindings[0] is the only entry the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HomeLatestPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the binding marker from the view once it is mapped; setRootTag
        // then ties the root view to this binding instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits, and 0x2 alone is enough
                // because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Only the items variable is accepted; any other id leaves state untouched and returns
        // false.
        if (BR.items == variableId) {
            setItems((com.melralin.home.viewbinder.latest.HomeLatestViewBinder.ListItemLatestModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable com.melralin.home.viewbinder.latest.HomeLatestViewBinder.ListItemLatestModel Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a setItems that runs while
            // bindings execute sets 0x1 again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.home.viewbinder.latest.HomeLatestViewBinder.ListItemLatestModel items = mItems;

        if ((dirtyFlags & 0x3L) != 0) {

            com.melralin.home.viewbinder.latest.HomeLatestViewBinder.Binding.setPageItems(this.mboundView0, items);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): null
    flag mapping end*/
}
