/*
 * Binds a spacer view. An ItemSpace passed to setItemSpace or setVariable sets dirty bit 0x1 and
 * requests a rebind, and executeBindings then reads its height and color and hands them to the
 * layout height and background binding methods on the single root view. invalidateAll sets bit 0x2
 * in the constructor, so the first pass runs even before any ItemSpace is set. mDirtyFlags is the
 * shared state and is changed only under the object's lock.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

public class ItemSpaceViewBindingImpl extends ItemSpaceViewBinding  {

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
    private final android.view.View mboundView0;

    public ItemSpaceViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot: the root view itself, which is also the only view this binding
        // updates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSpaceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; both lead to the same pass, which reapplies height
                // and color.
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
        // Only BR.itemSpace is handled; other ids return false.
        if (BR.itemSpace == variableId) {
            setItemSpace((com.melralin.comic_novel.comic.viewbinder.ItemSpaceViewBinder.ItemSpace) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemSpace(@Nullable com.melralin.comic_novel.comic.viewbinder.ItemSpaceViewBinder.ItemSpace ItemSpace) {
        // Stored before the flag is raised so the requested pass reads this value; null is
        // accepted.
        this.mItemSpace = ItemSpace;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemSpace);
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
            // Clearing inside the same lock as the read keeps a concurrent setItemSpace from being
            // wiped out, because its bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression variables
        com.melralin.comic_novel.comic.viewbinder.ItemSpaceViewBinder.ItemSpace itemSpace = mItemSpace;
        // field/expression variable getters
        // itemSpace.color
        int itemSpaceColor = 0;
        // itemSpace.height
        float itemSpaceHeight = 0f;
        // itemSpace != null
        boolean itemSpaceJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // itemSpace != null
                itemSpaceJavaLangObjectNull = (itemSpace) != (null);
                // With a null ItemSpace, the getters are skipped and the view gets height 0f and
                // color 0.
                if (itemSpaceJavaLangObjectNull) {
                    // read itemSpace.color
                    itemSpaceColor = itemSpace.getColor();
                    // read itemSpace.height
                    itemSpaceHeight = itemSpace.getHeight();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both calls run on any dirty bit, so a change to only the color also reapplies the
            // height.
            com.melralin.comic_novel.comic.viewbinder.ItemSpaceViewBinder.Binding.setLayoutHeight(this.mboundView0, itemSpaceHeight);
            com.melralin.comic_novel.comic.viewbinder.ItemSpaceViewBinder.Binding.setLayoutBackground(this.mboundView0, itemSpaceColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSpace
        flag 1 (0x2L): null
    flag mapping end*/
}
