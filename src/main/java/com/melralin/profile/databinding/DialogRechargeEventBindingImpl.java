/*
 * Binds the recharge event dialog layout, whose root is a RelativeLayout, to five named child
 * views and keeps no data variables. The public constructor collects the views into an array with
 * mapBindings, the private one hands them to the parent's fields, and invalidateAll then schedules
 * a bind pass. mDirtyFlags, guarded by the instance lock, links invalidateAll, hasPendingBindings
 * and executeBindings: a nonzero value means a pass is due, and executeBindings resets it to zero.
 */
package com.melralin.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.profile.R;

public class DialogRechargeEventBindingImpl extends DialogRechargeEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the bindings array; slot 0 is reserved for the
        // root, so the ids take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtRechargeEventSubject, 1);
        sViewsWithIds.put(R.id.txtRechargeEventRewardCoin, 2);
        sViewsWithIds.put(R.id.txtRechargeEventExpiredDate, 3);
        sViewsWithIds.put(R.id.txtRechargeEventAccept, 4);
        sViewsWithIds.put(R.id.imgRechargeEventClose, 5);
    }
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogRechargeEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers the root plus five mapped ids; for example,
        // imgRechargeEventClose lands in bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRechargeEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
