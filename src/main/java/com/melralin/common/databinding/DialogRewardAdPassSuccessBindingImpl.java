/*
 * Builds the concrete binding for the reward pass success dialog. It maps each child view with an
 * id to a slot number, collects those views with mapBindings and passes them to the parent
 * constructor. No expressions are bound, so executeBindings only resets the dirty flag, which
 * invalidateAll sets when it asks for a rebind.
 */
package com.melralin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.common.R;

public class DialogRewardAdPassSuccessBindingImpl extends DialogRewardAdPassSuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 hold the views and slot 0 holds the root LinearLayout, which gives the
        // array size of 8 used below.
        sViewsWithIds.put(R.id.txtRewardPassTitle, 1);
        sViewsWithIds.put(R.id.txtRewardPassDescription, 2);
        sViewsWithIds.put(R.id.imgRewardPassThumbnail, 3);
        sViewsWithIds.put(R.id.txtRewardPassSubject, 4);
        sViewsWithIds.put(R.id.txtRewardPassCoin, 5);
        sViewsWithIds.put(R.id.txtRewardPassExpiredDate, 6);
        sViewsWithIds.put(R.id.txtRewardPassClose, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;

    public DialogRewardAdPassSuccessBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRewardAdPassSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot must match its parameter; for example, the coin text is the third
        // view argument and comes from slot 5, because txtRewardPassCoin was put at 5 above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[7]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Runs last, so all fields are assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Reads and writes of the flag share this lock, so hasPendingBindings and
            // executeBindings see a consistent value.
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
        // There is nothing to apply, so clearing the flag is the whole rebind; afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
