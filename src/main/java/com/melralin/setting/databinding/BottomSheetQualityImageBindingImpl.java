/*
 * Concrete binding for bottom_sheet_quality_image. The public constructor calls mapBindings to
 * walk the inflated tree into a four-slot array, using sViewsWithIds to put each text view in its
 * slot. The private constructor then passes slots 3, 1 and 2 to the base as cancel, high and
 * medium, and keeps slot 0 as the root. A single dirty bit in mDirtyFlags, guarded by the instance
 * lock, drives rebinding; executeBindings has no expressions to evaluate, so a pass only clears
 * that bit.
 */
package com.melralin.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.setting.R;

public class BottomSheetQualityImageBindingImpl extends BottomSheetQualityImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the LinearLayout root; the three texts follow in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtQualityImageHigh, 1);
        sViewsWithIds.put(R.id.txtQualityImageMedium, 2);
        sViewsWithIds.put(R.id.txtQualityImageCancel, 3);
    }
    /**
     * Starts with every bit set, so the binding already counts as pending; invalidateAll then
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetQualityImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers slots 0 to 3: the root plus the three ids placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetQualityImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to find the root; setRootTag then ties this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is written under the same lock that hasPendingBindings and executeBindings
        // use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id and value.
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
            // With nothing to bind, a pass only resets the dirty bits to 0, which ends the pending
            // state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
