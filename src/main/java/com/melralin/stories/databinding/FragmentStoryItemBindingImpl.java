/*
 * Concrete binding for the story item layout. The static table gives fourteen views the id-based
 * slots 1 to 14, mapBindings fills a fifteen-slot array with the root at slot 0, and the private
 * constructor casts each slot into the parent constructor. A view model set through setVariable or
 * setStoryIemViewModel is only stored: no observable is registered, onFieldChange ignores every
 * change, and executeBindings just clears the dirty flags, so binding never changes any view's
 * content.
 */
package com.melralin.stories.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.stories.BR;
import com.melralin.stories.R;

public class FragmentStoryItemBindingImpl extends FragmentStoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 1);
        sViewsWithIds.put(R.id.linearStoryItemError, 2);
        sViewsWithIds.put(R.id.linearStoryItemHeader, 3);
        sViewsWithIds.put(R.id.storyCustomProgress, 4);
        sViewsWithIds.put(R.id.txtStoryItemTitle, 5);
        sViewsWithIds.put(R.id.imgStoryItemClose, 6);
        sViewsWithIds.put(R.id.imgStoryItemSound, 7);
        sViewsWithIds.put(R.id.vStoryItemLeft, 8);
        sViewsWithIds.put(R.id.vStoryItemCenter, 9);
        sViewsWithIds.put(R.id.vStoryItemRight, 10);
        sViewsWithIds.put(R.id.linearStoryItemFooter, 11);
        sViewsWithIds.put(R.id.imgStoryItemFavorite, 12);
        sViewsWithIds.put(R.id.imgStoryItemDescription, 13);
        sViewsWithIds.put(R.id.btnStoryItemReadChapter, 14);
    }

    public FragmentStoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root RelativeLayout at 0 plus the fourteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentStoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // imgStoryItemClose comes from slot 6 because the table maps R.id.imgStoryItemClose to 6,
        // and rltStoryItem is the root in slot 0. The local field count is 0 since nothing is
        // observed.
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.melralin.stories.views.customview.StoriesCustomProgressView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            );
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rltStoryItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true until executeBindings resets
                // it.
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
        // Any other id leaves variableSet false, so callers can tell the variable was not
        // accepted.
        if (BR.storyIemViewModel == variableId) {
            setStoryIemViewModel((com.melralin.stories.viewmodel.StoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoryIemViewModel(@Nullable com.melralin.stories.viewmodel.StoryItemViewModel StoryIemViewModel) {
        // Only stores the reference; unlike the video chapter list binding, it sets no dirty bit
        // and requests no rebind.
        this.mStoryIemViewModel = StoryIemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
