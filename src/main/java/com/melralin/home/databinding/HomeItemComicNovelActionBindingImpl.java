/*
 * Binds the comic and novel action row: two text views whose click listeners call into the current
 * model. Construction maps three views, creates two listener objects with source ids 1 and 2, and
 * marks everything dirty, so the first executeBindings attaches those listeners. A later model
 * change only sets a bit that executeBindings ignores, because the click path reads
 * mViewBinderModel when the click happens rather than at bind time.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeItemComicNovelActionBindingImpl extends HomeItemComicNovelActionBinding implements com.melralin.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views; all three views are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView1;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public HomeItemComicNovelActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, and 1 and 2 are the two clickable text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeItemComicNovelActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melralin.home.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.melralin.home.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, which is the one executeBindings checks before
                // attaching listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Still true after a model change even though no view will change, since any set bit
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewBinderModel is accepted; other ids return false and leave the binding
        // unchanged.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.action_comic_novel.HomeActionComicNovelViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.action_comic_novel.HomeActionComicNovelViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // Sets only 0x1. Since executeBindings tests 0x2, a new model changes no views, and
            // clicks still reach it because they read the field directly.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2 matters here. After construction the flags are 0x2, so listeners are attached;
        // after a plain setViewBinderModel they are 0x1, 0x1 & 0x2 = 0, and nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time. A null model makes the click do nothing, and a source
        // id other than 1 or 2 matches no case and has no effect.
        switch(sourceId) {
            case 1: {
                com.melralin.home.viewbinder.action_comic_novel.HomeActionComicNovelViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
                // viewBinderModel != null
                boolean viewBinderModelJavaLangObjectNull = false;

                viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
                if (viewBinderModelJavaLangObjectNull) {

                    // Reached from the view in slot 1 through listener id 1.
                    viewBinderModel.onComicActionClick();
                }
                break;
            }
            case 2: {
                com.melralin.home.viewbinder.action_comic_novel.HomeActionComicNovelViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
                // viewBinderModel != null
                boolean viewBinderModelJavaLangObjectNull = false;

                viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
                if (viewBinderModelJavaLangObjectNull) {

                    // Reached from the view in slot 2 through listener id 2.
                    viewBinderModel.onRankingActionClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
