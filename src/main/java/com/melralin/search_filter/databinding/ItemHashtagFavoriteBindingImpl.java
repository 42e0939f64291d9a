/*
 * Shows a favorite hashtag as a name and a parenthesised title count taken from a HashTagItem.
 * Setting the item or invalidating records dirty bits under a lock and schedules a rebind;
 * executeBindings takes and clears the bits, reads the item with null defaults, formats the count
 * and writes both text views. Bit 0x1 marks a new item and bit 0x2 a full invalidation.
 */
package com.melralin.search_filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search_filter.BR;

/**
 * Concrete favorite hashtag binding; its two texts depend only on the hashtagItem variable.
 */
public class ItemHashtagFavoriteBindingImpl extends ItemHashtagFavoriteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids-only views exist, so the bindings array holds just the root and the two text
        // views.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 shows the name and slot 2 the title count in parentheses.
     */
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView1;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView2;

    /**
     * mapBindings builds a three-slot array of the root and both text views.
     */
    public ItemHashtagFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHashtagFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Tags are cleared after mapping because data binding stores its markers in view tags.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding and forces a first full refresh through invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the bits with 0x2 and schedules the rebind that refreshes both texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until executeBindings resets the field to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.hashtagItem and returns false for any other id without side effects.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hashtagItem == variableId) {
            setHashtagItem((com.melralin.search_filter.models.HashTagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, marks 0x1 under the lock, notifies observers and schedules a rebind; a null
     * item leaves the name null and the count "(0)".
     */
    @Override
    public void setHashtagItem(@Nullable com.melralin.search_filter.models.HashTagItem HashtagItem) {
        this.mHashtagItem = HashtagItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hashtagItem);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the dirty bits atomically, so changes during this pass trigger another
     * rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hashtagItemName = null;
        java.lang.String hashtagItemTitleCountStringConcatHashtagItemTitleCount = null;
        int hashtagItemTitleCount = 0;
        com.melralin.search_filter.models.HashTagItem hashtagItem = mHashtagItem;

        // Defaults apply for a null item: name null and count 0.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read hashtagItem.titleCount
                    hashtagItemTitleCount = 0;
                    // read hashtagItem.name
                    hashtagItemName = null;
                // Values are taken from one local reference so both texts match the same item.
                if (hashtagItem != null) {
                    // read hashtagItem.titleCount
                    hashtagItemTitleCount = hashtagItem.getTitleCount();
                    // read hashtagItem.name
                    hashtagItemName = hashtagItem.getName();
                }

                // read (("(") + (java.lang.String.valueOf(hashtagItem.titleCount))) + (")")
                hashtagItemTitleCountStringConcatHashtagItemTitleCount = (("(") + (java.lang.String.valueOf(hashtagItemTitleCount))) + (")");
        }
        // The count text is built from parentheses around the number, for example a title count of
        // 12 gives "(12)".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, hashtagItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, hashtagItemTitleCountStringConcatHashtagItemTitleCount);
        }
    }
    /**
     * Every bit is set at first, until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
