/*
 * Shows a RecentSearch's search key in a single text view. setRecentSearch and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits under
 * the lock, fetches the key once and sets it through TextViewBindingAdapter. Changes inside an
 * already set RecentSearch are not observed, so the view refreshes only after a new set or an
 * invalidate.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.search.BR;

public class ItemRecentSearchBindingImpl extends ItemRecentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRecentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of size 2: index 0 is the root LinearLayout and index 1 is
        // the key text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRecentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtRecentSearchKey.setTag(null);
        // Stores this binding on the root so it can be looked up again from that view.
        setRootTag(root);
        // Requests the first full binding so the text view reflects the current entry, which is
        // null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which the 0x3 mask in executeBindings
                // still catches.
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
        // Accepts only BR.recentSearch; other ids return false with no effect, and a value that is
        // not a RecentSearch fails the cast.
        if (BR.recentSearch == variableId) {
            setRecentSearch((com.melralin.search.models.RecentSearch) variable);
        }
        else {
            variableSet = false;
            return false;
        }
        return variableSet;
    }

    public void setRecentSearch(@Nullable com.melralin.search.models.RecentSearch RecentSearch) {
        this.mRecentSearch = RecentSearch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recentSearch);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a set made during this pass
            // starts another rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.search.models.RecentSearch recentSearch = mRecentSearch;
        java.lang.String recentSearchKeySearch = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entry leaves the key null, and that null is still passed to setText.
                if (recentSearch != null) {
                    // read recentSearch.keySearch
                    recentSearchKeySearch = recentSearch.getKeySearch();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRecentSearchKey, recentSearchKeySearch);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recentSearch
        flag 1 (0x2L): null
    flag mapping end*/
}
