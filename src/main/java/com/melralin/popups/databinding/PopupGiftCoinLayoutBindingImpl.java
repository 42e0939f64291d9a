/*
 * Concrete binding for popup_gift_coin_layout. The view tree is scanned once by mapBindings, which
 * puts each id from sViewsWithIds into an array slot, and the private constructor casts those
 * slots into the inherited fields. With no variables in the layout, binding state is one dirty
 * bit. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package com.melralin.popups.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.popups.R;

@SuppressWarnings("unchecked")
public class PopupGiftCoinLayoutBindingImpl extends PopupGiftCoinLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Root in slot 0 plus seven ids in slots 1 to 7 gives the array size of 8 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvGiftPopUpTitle, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.imgGift, 3);
        sViewsWithIds.put(R.id.giftNumber, 4);
        sViewsWithIds.put(R.id.expireDate, 5);
        sViewsWithIds.put(R.id.bt_check, 6);
        sViewsWithIds.put(R.id.gacha_close_btn, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PopupGiftCoinLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupGiftCoinLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's order. R.id.bt_check (slot 6) becomes
        // btCheck, the first argument, and R.id.expireDate (slot 5) becomes expireDate, the
        // second; changing the id table means changing these casts to match.
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonButton) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (com.melralin.common.ui.common.view.AutofitTextViewBold) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that mapBindings has already consumed; setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a binding pending so that the first pass reaches executeBindings.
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
            // No variables exist; every call returns true without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so this never triggers a rebind.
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
