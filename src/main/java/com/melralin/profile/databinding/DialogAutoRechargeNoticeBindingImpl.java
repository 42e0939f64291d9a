/*
 * Concrete binding for dialog_auto_recharge_notice that holds no variables and only maps views.
 * The public constructor calls mapBindings, which walks the root and fills a 7-slot array: slot 0
 * is the root RelativeLayout, and slots 1 to 6 follow sViewsWithIds. The private constructor hands
 * those slots to the parent's typed fields. Because nothing is observed, executeBindings only
 * clears the dirty flag.
 */
package com.melralin.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.profile.R;

public class DialogAutoRechargeNoticeBindingImpl extends DialogAutoRechargeNoticeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to an array slot, and the private constructor reads slots by these numbers.
        // A change here must be matched there; for example, slot 5 feeds alreadyOpenPushButton.
        sViewsWithIds.put(R.id.txtRechargeTriggerRewardCoin, 1);
        sViewsWithIds.put(R.id.txtRechargeRewardUserReceive, 2);
        sViewsWithIds.put(R.id.txtRechargeTime, 3);
        sViewsWithIds.put(R.id.openPushButtonAll, 4);
        sViewsWithIds.put(R.id.alreadyOpenPushButton, 5);
        sViewsWithIds.put(R.id.imgRechargeNoticeClose, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogAutoRechargeNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogAutoRechargeNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only flag and requests a rebind, so executeBindings runs once even though there
        // is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this class uses; any nonzero value means a rebind is
                // pending.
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
        // Resets the flag under the same lock that hasPendingBindings reads it with, so it reports
        // false once this pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
