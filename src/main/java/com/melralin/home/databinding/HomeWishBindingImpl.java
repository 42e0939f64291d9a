/*
 * Binds the home_wish section, where the view-binder model decides whether the FrameLayout in slot
 * 2 is shown and supplies the rvVideoTitle list through HomeWishViewBinder.Binding.setItems. The
 * divider include found under R.id.include is wrapped as its own HomeDividerBinding when this
 * binding is constructed. invalidateAll sets bit 0x2 and setViewBinderModel sets bit 0x1, and both
 * fall inside the 0x3 mask. Either call therefore re-reads showDivider and passes the items again
 * on the next executeBindings.
 */
package com.melralin.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeWishBindingImpl extends HomeWishBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the include is found by id, into slot 3; slot 1 is the list, slot 2 the FrameLayout
        // and slot 0 the LinearLayout root.
        sViewsWithIds.put(R.id.include, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public HomeWishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeWishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 3 holds no view, null is passed for the include field.
        super(bindingComponent, root, 0
            , (bindings[3] != null) ? com.melralin.home.databinding.HomeDividerBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Tags on the views mapped from slots 0 to 2 are cleared once those views have been picked
        // up.
        this.rvVideoTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies in the 0x3 mask, so the first pass after construction already
                // applies the divider visibility and the items.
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
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.wish.HomeWishViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.wish.HomeWishViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // Bit 0x1 also lies in the 0x3 mask, so setting a model redoes both the visibility and
            // the items.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a model set while binding runs
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.home.viewbinder.wish.HomeWishViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        boolean viewBinderModelShowDivider = false;
        int viewBinderModelShowDividerViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model showDivider stays false, so the FrameLayout is hidden.
                if (viewBinderModel != null) {
                    // read viewBinderModel.showDivider
                    viewBinderModelShowDivider = viewBinderModel.isShowDivider();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelShowDivider) {
                        // The chosen branch is recorded only in the local copy of the flags;
                        // mDirtyFlags stays cleared.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewBinderModel.showDivider ? View.VISIBLE : View.GONE
                viewBinderModelShowDividerViewVISIBLEViewGONE = ((viewBinderModelShowDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: showDivider true gives View.VISIBLE, while false or a null model gives
            // View.GONE and the FrameLayout takes no space.
            this.mboundView2.setVisibility(viewBinderModelShowDividerViewVISIBLEViewGONE);
            // The model is passed to setItems even when it is null, on every pass that has bit 0x1
            // or 0x2 set.
            com.melralin.home.viewbinder.wish.HomeWishViewBinder.Binding.setItems(this.rvVideoTitle, viewBinderModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewBinderModel.showDivider ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewBinderModel.showDivider ? View.VISIBLE : View.GONE
    flag mapping end*/
}
