/*
 * Supplies the concrete binding for the attendance reward pass dialog. A static table gives each
 * view with an id a slot number, mapBindings fills an array of those slots from the inflated tree,
 * and the constructor hands the slots to the parent's fields. The layout has no variables or
 * expressions, so the dirty flag only tracks whether a rebind is pending: invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it.
 */
package com.melralin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.common.R;

public class DialogAttendanceRewardAdUnitPassBindingImpl extends DialogAttendanceRewardAdUnitPassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root layout, so the eight views with ids take slots 1 to 8;
        // that is why mapBindings below is asked for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtAttendanceRewardPassTitle, 1);
        sViewsWithIds.put(R.id.txtAttendanceRewardPassDescription, 2);
        sViewsWithIds.put(R.id.imgAttendanceRewardPassThumbnail, 3);
        sViewsWithIds.put(R.id.txtAttendanceRewardPassSubject, 4);
        sViewsWithIds.put(R.id.txtAttendanceRewardPassRewardCoin, 5);
        sViewsWithIds.put(R.id.txtAttendanceRewardPassExpiredDate, 6);
        sViewsWithIds.put(R.id.txtAttendanceRewardPassClose, 7);
        sViewsWithIds.put(R.id.txtAttendanceRewardPassWatchAd, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;

    public DialogAttendanceRewardAdUnitPassBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogAttendanceRewardAdUnitPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's field order, not slot order; for example, the
        // close text is the second view argument but lives in slot 7. An observable field count of
        // 0 means nothing observable is tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[7]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[8]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, so the
        // binding can later be looked up from that view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single set bit is enough, because hasPendingBindings only checks for a nonzero
            // value.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
