/*
 * Concrete binding for fragment_recharge_event. The public constructor walks the view tree once
 * with mapBindings, which puts each view listed in sViewsWithIds into its slot of an array. The
 * private constructor then casts those slots into the typed fields. The layout declares no
 * variables or expressions, so the rebind cycle only moves one dirty bit: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * set.
 */
package com.melralin.popups.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.popups.R;

@SuppressWarnings("unchecked")
public class FragmentRechargeEventBindingImpl extends FragmentRechargeEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the five ids take slots 1 to 5, so mapBindings is asked for an
        // array of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearReward, 1);
        sViewsWithIds.put(R.id.txtRechargeEventRewardCoin, 2);
        sViewsWithIds.put(R.id.txtRechargeEventExpiredDate, 3);
        sViewsWithIds.put(R.id.txtRechargeEventAccept, 4);
        sViewsWithIds.put(R.id.imgRechargeEventClose, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentRechargeEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRechargeEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 5
        // (imgRechargeEventClose) is passed first and slot 1 (linearReward) second. A new id entry
        // needs a matching slot, cast and argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it; setRootTag then links this
        // binding to the root so a later bind(view) finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings.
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
            // Nothing is stored here; every id and value is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed above is 0), so no change
        // notification causes a rebind.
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
