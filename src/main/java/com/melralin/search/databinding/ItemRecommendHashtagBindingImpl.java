/*
 * Shows a HashTag's name with a leading hash sign in one text view. setHashTagSearch and
 * invalidateAll mark mDirtyFlags and request a rebind. executeBindings takes and clears the flags
 * under the lock, builds the label once and sets it through TextViewBindingAdapter. Changes inside
 * an already set HashTag are not tracked, so the label updates only after another set or
 * invalidate.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.search.BR;

public class ItemRecommendHashtagBindingImpl extends ItemRecommendHashtagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRecommendHashtagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of size 2: index 0 is the root LinearLayout and index 1 is
        // the info text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRecommendHashtagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtRecommendInfo.setTag(null);
        setRootTag(root);
        // Schedules the first full binding, so the label is computed even before any hashtag is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which is still inside the 0x3 mask checked at
                // rebind.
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
        // Only BR.hashTagSearch is handled; other ids return false without changes, and a value
        // that is not a HashTag fails the cast.
        if (BR.hashTagSearch == variableId) {
            setHashTagSearch((com.melralin.search.models.HashTag) variable);
        }
        else {
            variableSet = false;
            return false;
        }
        return variableSet;
    }

    public void setHashTagSearch(@Nullable com.melralin.search.models.HashTag HashTagSearch) {
        this.mHashTagSearch = HashTagSearch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for the bindable hashTagSearch property.
        notifyPropertyChanged(BR.hashTagSearch);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered for this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags together under the lock, so a set made during this pass
            // schedules a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.search.models.HashTag hashTagSearch = mHashTagSearch;
        java.lang.String hashTagSearchNameHashTxtRecommendInfoAndroidStringHashJavaLangString0 = null;
        java.lang.String hashTagSearchName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // The name is read only when a hashtag is set, but the concatenation below runs
                // either way. A name of android gives #android, while a null hashtag or a null
                // name gives #null under Java string concatenation.
                if (hashTagSearch != null) {
                    // read hashTagSearch.name
                    hashTagSearchName = hashTagSearch.getName();
                }


                // read ("#") + (hashTagSearch.name)
                hashTagSearchNameHashTxtRecommendInfoAndroidStringHashJavaLangString0 = ("#") + (hashTagSearchName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRecommendInfo, hashTagSearchNameHashTxtRecommendInfoAndroidStringHashJavaLangString0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hashTagSearch
        flag 1 (0x2L): null
    flag mapping end*/
}
