/*
 * Implements the dialog_attendance_reward_ad_unit binding with no bound variables: it finds the
 * seven id-tagged views, hands them to the base class, and its binding pass only clears the dirty
 * flag. The constructor maps the view tree once, then invalidateAll sets the flag and asks for a
 * rebind. executeBindings later resets mDirtyFlags to 0, so hasPendingBindings reports false.
 */
package com.melralin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.R;

public class DialogAttendanceRewardAdUnitBindingImpl extends DialogAttendanceRewardAdUnitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the seven
        // children take 1–7 and mapBindings is asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtAttendanceRewardTitle, 1);
        sViewsWithIds.put(R.id.txtAttendanceRewardDescription, 2);
        sViewsWithIds.put(R.id.imgAttendanceRewardThumbnail, 3);
        sViewsWithIds.put(R.id.txtAttendanceRewardCoin, 4);
        sViewsWithIds.put(R.id.txtAttendanceRewardDefault, 5);
        sViewsWithIds.put(R.id.linearAttendanceRewardWatchAd, 6);
        sViewsWithIds.put(R.id.txtAttendanceRewardBonus, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogAttendanceRewardAdUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogAttendanceRewardAdUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: the
        // thumbnail from slot 3 comes first and the title from slot 1 last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[7]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is set to null after mapping, and setRootTag then stores this
        // binding on the root so it can later be found from the view.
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
