/*
 * Copies a HashTag's name, title count and favorite count into three text views. Setting the
 * hashtag or calling invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the instance lock, reads the model once,
 * and hands the values to the HashTagSearchViewBinder adapters. No observable fields are tracked,
 * so changes made inside an already set HashTag only reach the views after setHashTag or
 * invalidateAll is called again.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.search.BR;

public class ItemHashTagSearchBindingImpl extends ItemHashTagSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemHashTagSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root and the tagged child views into an array of size 4: index
        // 0 is the root RelativeLayout and indices 1 to 3 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHashTagSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the array order: index 2 becomes
        // the favorite count, 1 the name and 3 the title count.
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout used to locate each view, once the view has been mapped into a
        // field.
        this.mboundView0.setTag(null);
        this.txtHashTagFavoriteCount.setTag(null);
        this.txtHashTagName.setTag(null);
        this.txtHashTagTitleCount.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Forces a full first binding so the views show the current hashtag, which is null at this
        // point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with the invalidate flag; 0x2 still falls inside the
                // 0x3 mask that executeBindings checks.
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
        // Only BR.hashTag is accepted; any other id returns false and leaves the binding
        // unchanged, and a variable that is not a HashTag makes the cast throw ClassCastException.
        if (BR.hashTag == variableId) {
            setHashTag((com.melralin.search.models.HashTag) variable);
        }
        else {
            variableSet = false;
            return false;
        }
        return variableSet;
    }

    public void setHashTag(@Nullable com.melralin.search.models.HashTag HashTag) {
        this.mHashTag = HashTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for the bindable hashTag property before the view update
        // runs.
        notifyPropertyChanged(BR.hashTag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (local field count 0), so
        // there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a setter running during this pass
            // sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxHashTagTitleCount = 0;
        com.melralin.search.models.HashTag hashTag = mHashTag;
        java.lang.String hashTagName = null;
        int androidxDatabindingViewDataBindingSafeUnboxHashTagFavoriteCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null hashtag both counts stay 0 and the name stays null, and these
                // defaults are still pushed to the views below.
                if (hashTag != null) {
                    // read hashTag.titleCount
                    androidxDatabindingViewDataBindingSafeUnboxHashTagTitleCount = hashTag.getTitleCount();
                    // read hashTag.name
                    hashTagName = hashTag.getName();
                    // read hashTag.favoriteCount
                    androidxDatabindingViewDataBindingSafeUnboxHashTagFavoriteCount = hashTag.getFavoriteCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.melralin.search.views.searchresult.hashtag.HashTagSearchViewBinder.HashTagSearchBinding.setHashTagFavoriteCount(this.txtHashTagFavoriteCount, androidxDatabindingViewDataBindingSafeUnboxHashTagFavoriteCount);
            com.melralin.search.views.searchresult.hashtag.HashTagSearchViewBinder.HashTagSearchBinding.setHashTagName(this.txtHashTagName, hashTagName);
            com.melralin.search.views.searchresult.hashtag.HashTagSearchViewBinder.HashTagSearchBinding.setHashTagTitleCount(this.txtHashTagTitleCount, androidxDatabindingViewDataBindingSafeUnboxHashTagTitleCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hashTag
        flag 1 (0x2L): null
    flag mapping end*/
}
