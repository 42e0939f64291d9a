/*
 * Completes the reward ad success binding. Five views with ids get slots in a static table,
 * mapBindings gathers them with the root into a six-slot array, and the constructor casts each
 * slot to its field type. With no variables or expressions, the dirty flag only records whether a
 * requested rebind has run.
 */
package com.melralin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.common.R;

public class DialogRewardAdSuccessBindingImpl extends DialogRewardAdSuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the title is put at slot 1 and read back as bindings[1], the last
        // constructor argument.
        sViewsWithIds.put(R.id.txtRewardAddSuccessTitle, 1);
        sViewsWithIds.put(R.id.txtRewardAddSuccessDescription, 2);
        sViewsWithIds.put(R.id.imgRewardAddSuccessThumbnail, 3);
        sViewsWithIds.put(R.id.txtRewardAddSuccessRewardCoin, 4);
        sViewsWithIds.put(R.id.txtRewardAddSuccessClose, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;

    public DialogRewardAdSuccessBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 plus the five views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRewardAdSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            );
        // A cast failure here means the layout's root is not a LinearLayout.
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, so hasPendingBindings stays true
        // until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
