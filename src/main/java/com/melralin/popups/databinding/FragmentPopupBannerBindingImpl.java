/*
 * Holds typed views of the popup banner layout, which has no bound variables. The static table
 * gives each view id a slot in the array that mapBindings fills from the inflated tree, with the
 * root in slot 0. The private constructor casts each slot and hands it to the parent. Dirty flags
 * start with every bit set; the constructor narrows them to one bit and asks for a rebind, and
 * executeBindings only clears them.
 */
package com.melralin.popups.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.popups.R;

@SuppressWarnings("unchecked")
public class FragmentPopupBannerBindingImpl extends FragmentPopupBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot must stay below the count of 7 passed to mapBindings. For example,
        // closeButton lands in bindings[6] and reaches the parent cast to SilapakonTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageBanner, 1);
        sViewsWithIds.put(R.id.clickArea, 2);
        sViewsWithIds.put(R.id.buttonArea, 3);
        sViewsWithIds.put(R.id.linkBtn, 4);
        sViewsWithIds.put(R.id.notShowLayout, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
    }

    public FragmentPopupBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPopupBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonButton) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tag the inflated layout left on the root view; setRootTag then stores this
        // binding on the root, where a later bind call can find it.
        this.popupRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending for hasPendingBindings, so this one bit
                // stays set until executeBindings resets it.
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
            // There are no expressions to evaluate, so running the bindings only marks them done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
