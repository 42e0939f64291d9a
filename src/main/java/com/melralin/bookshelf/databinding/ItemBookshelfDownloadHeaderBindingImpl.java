/*
 * Binds the download-list header: the constructor maps the layout's single tagged view, the title
 * text view, and schedules a full rebind. setViewBinderModel stores the model and sets a dirty
 * bit. executeBindings takes and clears the bits under the lock on this, then copies the item's
 * title name into the text view. There is no click handling and no observable-field tracking, so
 * the text changes only when the model is replaced or all bindings are invalidated.
 */
package com.melralin.bookshelf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.bookshelf.BR;

public class ItemBookshelfDownloadHeaderBindingImpl extends ItemBookshelfDownloadHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemBookshelfDownloadHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets one slot, and with no include or id tables the title text view is found
        // as bindings[0], the layout root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemBookshelfDownloadHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[0]
            );
        // The mapping tag is cleared now that the field holds the view.
        this.sessionTitleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, the full-rebind bit; because executeBindings
                // tests mask 0x3, a model bit lost here still leads to the model being read.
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
        // Any other variable id returns false without touching the model.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.bookshelf.views.tabs.download.BookshelfDownloadHeaderViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewBinderModel(@Nullable com.melralin.bookshelf.views.tabs.download.BookshelfDownloadHeaderViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // Sets bit 0x1 under the same lock executeBindings uses, so the change is either part
            // of the current pass or left for the next one.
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
            // Clearing inside the lock means a bit set by a concurrent setter survives for another
            // pass.
            mDirtyFlags = 0;
        }
        com.melralin.bookshelf.views.tabs.download.BookshelfDownloadHeaderViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        java.lang.String viewBinderModelItemTitleName = null;
        com.melralin.bookshelf.views.tabs.download.model.BookshelfTitleDownloadItem viewBinderModelItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model or a null item leaves the title null, and that null is handed to
                // setText as is.
                if (viewBinderModel != null) {
                    // read viewBinderModel.item
                    viewBinderModelItem = viewBinderModel.getItem();
                }


                if (viewBinderModelItem != null) {
                    // read viewBinderModel.item.titleName
                    viewBinderModelItemTitleName = viewBinderModelItem.getTitleName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionTitleTextView, viewBinderModelItemTitleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
