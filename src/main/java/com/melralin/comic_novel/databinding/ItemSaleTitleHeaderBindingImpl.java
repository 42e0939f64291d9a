/*
 * Binds the sale title header. A SaleTitleHeaderModel passed through setSaleTitleHeader or
 * setVariable sets dirty bit 0x1 and requests a rebind, and executeBindings then writes the
 * model's name into the bold text view. The constructor takes the root layout and that text view
 * from mapBindings and calls invalidateAll so the first pass always runs. mDirtyFlags, guarded by
 * the object's lock, is the only state shared between these steps.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

public class ItemSaleTitleHeaderBindingImpl extends ItemSaleTitleHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextViewBold mboundView1;

    public ItemSaleTitleHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout and slot 1 is the bold text view; a different layout
        // fails on the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSaleTitleHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are handed to the superclass and no observable fields are tracked, so
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; either bit triggers the same single text update, so
                // nothing is lost.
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
        // Any id other than BR.saleTitleHeader returns false and leaves the binding untouched.
        if (BR.saleTitleHeader == variableId) {
            setSaleTitleHeader((com.melralin.comic_novel.comic.viewbinder.SaleTitleHeaderViewBinder.SaleTitleHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSaleTitleHeader(@Nullable com.melralin.comic_novel.comic.viewbinder.SaleTitleHeaderViewBinder.SaleTitleHeaderModel SaleTitleHeader) {
        // Stored before the flag is raised so the requested pass reads this value; null is
        // accepted.
        this.mSaleTitleHeader = SaleTitleHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.saleTitleHeader);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock, so a header set during this
        // pass raises a new bit and another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression variables
        com.melralin.comic_novel.comic.viewbinder.SaleTitleHeaderViewBinder.SaleTitleHeaderModel saleTitleHeader = mSaleTitleHeader;
        // field/expression variable getters
        java.lang.String saleTitleHeaderName = null;
        // saleTitleHeader != null
        boolean saleTitleHeaderJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            saleTitleHeaderJavaLangObjectNull = (saleTitleHeader) != (null);
            // A null header skips getName, so saleTitleHeaderName stays null and the text view is
            // cleared.
            if (saleTitleHeaderJavaLangObjectNull) {
                // read saleTitleHeader.name
                saleTitleHeaderName = saleTitleHeader.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, saleTitleHeaderName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saleTitleHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
