/*
 * Implements the rectangle_event_menu_item binding. The layout has no variables or observable
 * fields, so binding only tracks a dirty flag. The constructor collects one view through
 * mapBindings, clears its tag and registers itself on the root. It then marks itself dirty via
 * invalidateAll and requests a rebind, and executeBindings clears the flag without updating any
 * view.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public class RectangleEventMenuItemBindingImpl extends RectangleEventMenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RectangleEventMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 asks mapBindings for a one-slot array, and slot 0 becomes the TabLayout. No
        // included layouts or extra id-mapped views are supplied.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RectangleEventMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, matching onFieldChange below, which never reports a
        // change.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[0]
            );
        // Clears the tag mapBindings used to locate the view, then stores this binding on the root
        // so it can be found later from the view.
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value set by the field initializer with a single
                // bit. That initializer runs after super returns but before this constructor body,
                // so invalidateAll wins.
                mDirtyFlags = 0x1L;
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
            // Stores nothing and returns true for every variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll and hasPendingBindings use, so
            // hasPendingBindings turns false once this runs.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
