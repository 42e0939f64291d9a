/*
 * Binds the gift-list notice dialog layout: the root LinearLayout is located by its binding tag,
 * and the OK button is located by id and handed to the base class. The layout has no variables and
 * no observed fields, so the dirty-flag cycle only serves the first pass. The constructor calls
 * invalidateAll, which sets the single bit 0x1 and requests a rebind. executeBindings then clears
 * that bit without updating any view.
 */
package com.melralin.gift_list.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonButtonBold;
import com.melralin.gift_list.R;

/**
 * The notice has no variables: the root is found by its tag and the OK button by its id.
 */
public class DialogFragmentGiftListNoticeBindingImpl extends DialogFragmentGiftListNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array receives the OK button; mapBindings fills slot 0 with the
        // tagged root, which is why the array size passed below is 2.
        sViewsWithIds.put(R.id.btn_dialog_gift_notice_ok, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags;

    public DialogFragmentGiftListNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogFragmentGiftListNoticeBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (SilapakonButtonBold) bindings[1]
                );
        // All bits start set, but invalidateAll in this constructor immediately narrows them to
        // 0x1, so exactly one bit is pending before the first pass.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // Reading and zeroing the flags under the lock makes hasPendingBindings report false once
        // the pass has run, even though no view depends on them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
