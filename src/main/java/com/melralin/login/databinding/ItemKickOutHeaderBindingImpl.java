/*
 * Binding for the header row, whose only view is a SilapakonTextView root with no bound
 * expressions. Construction maps and untags that view and requests a first pass. That pass, like
 * every later one, only clears mDirtyFlags, so the header value can be set and read back but never
 * changes the view.
 */
package com.melralin.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.login.BR;

/**
 * The only dirty bit is 0x1, the full invalidate.
 */
@SuppressWarnings("unchecked")
public class ItemKickOutHeaderBindingImpl extends ItemKickOutHeaderBinding  {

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
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView0;

    public ItemKickOutHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One mapping slot, holding the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemKickOutHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never receives a change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single invalidate bit, so hasPendingBindings reports true until the
                // next pass.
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
        // Accepts only kickOutDeviceHeader and returns false for any other id.
        if (BR.kickOutDeviceHeader == variableId) {
            setKickOutDeviceHeader((com.melralin.login.models.KickOutDeviceHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The layout reads nothing from the row's value, so setting it schedules no rebind.
     */
    public void setKickOutDeviceHeader(@Nullable com.melralin.login.models.KickOutDeviceHeader KickOutDeviceHeader) {
        this.mKickOutDeviceHeader = KickOutDeviceHeader;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always declines.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads the header, so the pass only clears the flags. After it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
