/*
 * Concrete binding for popup_event_coin_layout. mapBindings fills an array with one pass over the
 * view tree, and the private constructor casts each slot to the field type it belongs to. Since
 * the layout has no variables, binding state is a single dirty bit. invalidateAll sets the bit and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it under the same
 * lock.
 */
package com.melralin.popups.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.popups.R;

@SuppressWarnings("unchecked")
public class PopupEventCoinLayoutBindingImpl extends PopupEventCoinLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot; index 0 is reserved for the root, so eight ids need
        // an array of 9, the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvGiftPopUpTitle, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.imgGift, 3);
        sViewsWithIds.put(R.id.giftText, 4);
        sViewsWithIds.put(R.id.giftNumber, 5);
        sViewsWithIds.put(R.id.expireDate, 6);
        sViewsWithIds.put(R.id.bt_dismiss, 7);
        sViewsWithIds.put(R.id.gacha_close_btn, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PopupEventCoinLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopupEventCoinLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent constructor. For example, R.id.bt_dismiss sits
        // in slot 7 and becomes btDismiss, the first argument, while R.id.gacha_close_btn in slot
        // 8 becomes gachaCloseBtn, the third.
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonButton) bindings[7]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (com.melralin.common.ui.common.view.AutofitTextViewBold) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The plain tag is cleared after mapBindings has used it; setRootTag then records this
        // binding on the root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending binding so that the first rebind pass reaches executeBindings.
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
            // Holds no variables, yet reports any id and value as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the dirty bit, and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
