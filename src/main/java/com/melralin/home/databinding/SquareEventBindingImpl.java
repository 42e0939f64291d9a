/*
 * Binds the square event layout, whose only view is the RecyclerView root, to a
 * SquareEventViewBinderModel. setViewBinderModel raises dirty bit 0x1 and schedules a pass.
 * executeBindings then hands the model unchanged to setItems for the list. mDirtyFlags, locked on
 * this, is the only shared state, and a null model reaches setItems as null.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;

public class SquareEventBindingImpl extends SquareEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; the single view is found by its binding tag.
        sViewsWithIds = null;
    }
    // views

    public SquareEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot, because the RecyclerView is itself the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SquareEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // Clearing the binding tag frees the list's tag for other code.
        this.rvSquareEvents.setTag(null);
        setRootTag(root);
        // invalidateAll raises bit 0x2, so the list is bound once even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones starting value.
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
        // Only BR.viewBinderModel is handled and other ids return false; the wrong class fails at
        // the cast.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.views.event.square.SquareEventViewBinder.SquareEventViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.home.views.event.square.SquareEventViewBinder.SquareEventViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // Only the bit is set here; the list is updated in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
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
            // The bits are cleared under the lock, so a model set during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.home.views.event.square.SquareEventViewBinder.SquareEventViewBinderModel viewBinderModel = mViewBinderModel;

        // No value is derived from the model, so there is only a single check. For example, flags
        // 0x1 after a set pass the 0x3 mask and the list is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

            // setItems receives the model itself, including null when none is set.
            com.melralin.home.views.event.square.SquareEventViewBinder.Binding.setItems(this.rvSquareEvents, viewBinderModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
