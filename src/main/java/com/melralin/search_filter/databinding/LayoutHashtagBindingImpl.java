/*
 * Implements the hashtag binding with four id-mapped views and a LinearLayout root. None of them
 * carries a bound expression. The isShow variable can be set through setVariable or setIsShow.
 * executeBindings has no views to update and only clears the dirty mask.
 */
package com.melralin.search_filter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;

public class LayoutHashtagBindingImpl extends LayoutHashtagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1–4 hold the id-mapped children; slot 0 is the root.
        sViewsWithIds.put(R.id.search_home_img_favorite, 1);
        sViewsWithIds.put(R.id.search_home_spinner_age, 2);
        sViewsWithIds.put(R.id.search_home_spinner_genre, 3);
        sViewsWithIds.put(R.id.search_home_recycler_hashtag, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutHashtagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutHashtagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonMaterialSpinner) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonMaterialSpinner) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; hasPendingBindings stays true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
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
        if (BR.isShow == variableId) {
            // The (boolean) cast unboxes, so a null value throws NullPointerException and a
            // non-Boolean throws ClassCastException.
            setIsShow((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShow(boolean IsShow) {
        // Only stores the value: it sets no dirty bit, sends no notification and requests no
        // rebind.
        this.mIsShow = IsShow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing reads mIsShow here, so a bind pass does nothing but mark the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
