/*
 * Fills the coupon popup binding's view fields from the inflated tree and keeps the untyped root
 * itself. mapBindings places each id from the static table in its slot, and the private
 * constructor casts the slots into the parent's fields. No variables are bound, so the dirty flag
 * only records whether the single rebind that invalidateAll requests has run yet.
 */
package com.melralin.popups.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.popups.R;

@SuppressWarnings("unchecked")
public class FragmentPopupCouponBindingImpl extends FragmentPopupCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The five ids take slots 1 to 5. The root has no entry and takes slot 0, which is why
        // mapBindings is told there are 6 slots.
        sViewsWithIds.put(R.id.imgCoupon, 1);
        sViewsWithIds.put(R.id.titleCoupon, 2);
        sViewsWithIds.put(R.id.txtCoupon, 3);
        sViewsWithIds.put(R.id.expiredTimeCoupon, 4);
        sViewsWithIds.put(R.id.btnConfirmCoupon, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPopupCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPopupCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order: bindings[5]
        // (btnConfirmCoupon) comes first and bindings[3] (txtCoupon) last.
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonButton) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            );
        // The root RelativeLayout has no public field in the parent, so it is kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout's own tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag keeps hasPendingBindings true until executeBindings runs.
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
            // With nothing to bind, executing only marks the work done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
