/*
 * Binds a HashTag's name to the single text view in the hashtag item layout. setChildHashTag or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then reads the name
 * null-safely and passes it to ChildHashTagSearchBinding.setChildHashTagName. No field of the
 * HashTag is observed, so a change inside the same object appears only after setChildHashTag or
 * invalidateAll is called again.
 */
package com.melralin.search.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search.BR;

public class ItemAllSearchChildHashTagBindingImpl extends ItemAllSearchChildHashTagBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds just the root and the
        // text view, which is why it is asked for 2 entries.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView1;

    public ItemAllSearchChildHashTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAllSearchChildHashTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-rebind bit; 0x1 marks a new childHashTag. The mask 0x3 in executeBindings
     * accepts either one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.childHashTag == variableId) {
            setChildHashTag((com.melralin.search.models.HashTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1 so the next pass rereads the name. Passing null makes the pass hand a null name to
     * setChildHashTagName.
     */
    @Override
    public void setChildHashTag(@Nullable com.melralin.search.models.HashTag ChildHashTag) {
        this.mChildHashTag = ChildHashTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.childHashTag);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so no slot can ever report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.search.models.HashTag childHashTag = mChildHashTag;
        java.lang.String childHashTagName = null;

        // With a null HashTag, childHashTagName stays null and that null is still written to the
        // view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (childHashTag != null) {
                    // read childHashTag.name
                    childHashTagName = childHashTag.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.melralin.search.views.searchresult.all.ChildHashTagSearchViewBinder.ChildHashTagSearchBinding.setChildHashTagName(this.mboundView1, childHashTagName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
