/*
 * Fills the three text views of a hashtag item from a HashTagItem: its name, favorite count and
 * title count. setHashtagItem or invalidateAll record dirty bits under a lock and schedule a
 * rebind. executeBindings then takes and clears the bits, reads the item with defaults for null,
 * converts both counts to strings and sets them on the views. Bit 0x1 marks a new item and bit 0x2
 * a full invalidation.
 */
package com.melralin.search_filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search_filter.BR;

/**
 * Binds every view straight from the hashtagItem variable; there are no observable fields and no
 * views with ids-only mapping.
 */
public class ItemHashtagBindingImpl extends ItemHashtagBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids-only views are mapped, so mapBindings fills only the four expression-bound slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text views at slots 1, 2 and 3 receive the name, the favorite count and the title count in
     * that order.
     */
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView1;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView2;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView3;

    /**
     * mapBindings collects the root and the three text views into a four-slot array for the
     * private constructor.
     */
    public ItemHashtagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHashtagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each bound view's tag is cleared after it is mapped, since binding markers are stored in
        // view tags during inflation.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding and marks it fully dirty so the first pass fills the
        // texts.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets exactly 0x2, dropping any earlier bits, which is enough because executeBindings
     * refreshes all views for either low bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, that is, from a setter or invalidateAll call until
     * the next executeBindings clears the field.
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
     * Only BR.hashtagItem is accepted; any other id returns false and nothing is stored.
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
     * Stores the item, ORs in 0x1 under the lock, notifies property observers and schedules the
     * rebind; a null item is accepted and clears the texts.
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
     * No observable fields are registered, so this never requests a rebind on its own.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and zeroes them under the lock, so a setter call during
     * this pass schedules another rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hashtagItemName = null;
        java.lang.String hashtagItemFavoriteCountStringValueOfHashtagItemFavoriteCount = null;
        int hashtagItemTitleCount = 0;
        java.lang.String hashtagItemTitleCountStringValueOfHashtagItemTitleCount = null;
        com.melralin.search_filter.models.HashTagItem hashtagItem = mHashtagItem;
        int hashtagItemFavoriteCount = 0;

        // Defaults apply when the item is null: name null and both counts 0, which String.valueOf
        // turns into "0".
        if ((dirtyFlags & 0x3L) != 0) {

                    // read hashtagItem.favoriteCount
                    hashtagItemFavoriteCount = 0;
                    // read hashtagItem.titleCount
                    hashtagItemTitleCount = 0;
                    // read hashtagItem.name
                    hashtagItemName = null;
                // The model is read once into a local, so all three values come from the same
                // item.
                if (hashtagItem != null) {
                    // read hashtagItem.favoriteCount
                    hashtagItemFavoriteCount = hashtagItem.getFavoriteCount();
                    // read hashtagItem.titleCount
                    hashtagItemTitleCount = hashtagItem.getTitleCount();
                    // read hashtagItem.name
                    hashtagItemName = hashtagItem.getName();
                }

                // read String.valueOf(hashtagItem.favoriteCount)
                hashtagItemFavoriteCountStringValueOfHashtagItemFavoriteCount = java.lang.String.valueOf(hashtagItemFavoriteCount);
                // read String.valueOf(hashtagItem.titleCount)
                hashtagItemTitleCountStringValueOfHashtagItemTitleCount = java.lang.String.valueOf(hashtagItemTitleCount);
        }
        // Both low bits lead to the same refresh of all three text views; the counts reach the
        // views as text, for example 42 becomes "42".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, hashtagItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, hashtagItemFavoriteCountStringValueOfHashtagItemFavoriteCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, hashtagItemTitleCountStringValueOfHashtagItemTitleCount);
        }
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
