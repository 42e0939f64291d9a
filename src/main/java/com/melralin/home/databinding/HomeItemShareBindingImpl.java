/*
 * Concrete binding for the share row: it resolves seven views from the inflated tree into an array
 * and hands them to the parent constructor, then keeps a dirty-flag word that drives rebinding.
 * The model setter only stores the reference, and executeBindings does nothing but clear the
 * flags, so no view is updated from the model here. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under a lock on this.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeItemShareBindingImpl extends HomeItemShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array; slot 0 is kept for the root,
        // so slots run 1 to 7 and the array size given to mapBindings is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_share_deep_link, 1);
        sViewsWithIds.put(R.id.home_share_tiktok, 2);
        sViewsWithIds.put(R.id.home_share_youtube, 3);
        sViewsWithIds.put(R.id.home_share_tw, 4);
        sViewsWithIds.put(R.id.home_share_insta, 5);
        sViewsWithIds.put(R.id.home_share_facebook, 6);
        sViewsWithIds.put(R.id.home_share_blue_sky, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeItemShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeItemShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from the parent's parameter order: slot 7 becomes homeShareBlueSky,
        // slot 1 the deep link text, slot 2 TikTok, and so on, matching the ids put in the static
        // block.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag stores this binding on the root so a
        // later bind call can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, and requestRebind then schedules executeBindings.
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
        // Returns false for any id other than BR.viewBinderModel, so the caller can tell the
        // variable does not belong to this layout.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.share.HomeShareViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.share.HomeShareViewBinder.ViewBinderModel ViewBinderModel) {
        // Stores the model without touching mDirtyFlags or requesting a rebind.
        this.mViewBinderModel = ViewBinderModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags inside the lock so hasPendingBindings returns false after a pass.
            mDirtyFlags = 0;
        }
    }
}
