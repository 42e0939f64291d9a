/*
 * Fills the item_e_novel_new_title views from a NewTitleModel. The constructor collects the six
 * tagged views through mapBindings, clears their tags and marks everything dirty.
 * setENovelNewTitleModel sets another dirty bit and asks for a rebind. executeBindings then takes
 * and clears the dirty bits under the lock, reads the subject, discount, author and thumbnail URL
 * from the model, and pushes them into the image, sale and two text views. mDirtyFlags, guarded by
 * synchronized(this), is the state shared between the setter and the binding pass.
 */
package com.melralin.comic_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.BR;

public class ItemENovelNewTitleBindingImpl extends ItemENovelNewTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings finds every view by its binding
        // tag alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final com.melralin.comic_novel.comic.views.DiscountSaleView mboundView3;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView4;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView5;

    public ItemENovelNewTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array: slot 0 is the root LinearLayout, slot 1 the
        // thumbnail, and slots 2 to 5 the other bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemENovelNewTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Once a view is held in a field, its binding-marker tag is no longer needed and is
        // cleared.
        this.imgThumbnail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.comic_novel.comic.views.DiscountSaleView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings runs the full update even with no model; in
        // that case both text views get null and the sale view gets 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x2 alone already passes the 0x3 mask check
                // that executeBindings uses.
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
        // Only the eNovelNewTitleModel id is accepted; any other id returns false so the caller
        // can tell the variable does not belong to this layout.
        if (BR.eNovelNewTitleModel == variableId) {
            // A value of any other type makes this cast throw ClassCastException.
            setENovelNewTitleModel((com.melralin.comic_novel.novel.viewbinder.ENovelNewTitleViewBinder.NewTitleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setENovelNewTitleModel(@Nullable com.melralin.comic_novel.novel.viewbinder.ENovelNewTitleViewBinder.NewTitleModel ENovelNewTitleModel) {
        this.mENovelNewTitleModel = ENovelNewTitleModel;
        synchronized(this) {
            // ORing keeps a pending 0x2; for example, right after construction the flags go from
            // 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eNovelNewTitleModel);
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
            // The snapshot and reset happen in one locked block, so a setter call that arrives
            // during binding leaves its bit set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.melralin.comic_novel.novel.viewbinder.ENovelNewTitleViewBinder.NewTitleModel eNovelNewTitleModel = mENovelNewTitleModel;
        java.lang.String eNovelNewTitleModelSubject = null;
        int eNovelNewTitleModelDiscount = 0;
        java.lang.String eNovelNewTitleModelAuthor = null;
        java.lang.String eNovelNewTitleModelThumbnailUrl = null;

        // Either bit leads to the same reads, since the model is the only variable; with a null
        // model every value keeps its default of null or 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (eNovelNewTitleModel != null) {
                    // read eNovelNewTitleModel.getSubject()
                    eNovelNewTitleModelSubject = eNovelNewTitleModel.getSubject();
                    // read eNovelNewTitleModel.getDiscount()
                    eNovelNewTitleModelDiscount = eNovelNewTitleModel.getDiscount();
                    // read eNovelNewTitleModel.getAuthor()
                    eNovelNewTitleModelAuthor = eNovelNewTitleModel.getAuthor();
                    // read eNovelNewTitleModel.getThumbnailUrl()
                    eNovelNewTitleModelThumbnailUrl = eNovelNewTitleModel.getThumbnailUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.melralin.common.binding.CommonBinding.loadThumbnail(this.imgThumbnail, eNovelNewTitleModelThumbnailUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.VERTICAL);
            // Receives the whole model, which may be null, rather than a single property.
            com.melralin.comic_novel.novel.viewbinder.ENovelNewTitleViewBinder.Binding.setChargePass(this.mboundView2, eNovelNewTitleModel);
            // The discount is an int and falls back to 0 when the model is null.
            com.melralin.comic_novel.comic.viewbinder.SaleTitleViewBinder.Binding.setSaleTitle(this.mboundView3, eNovelNewTitleModelDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, eNovelNewTitleModelSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, eNovelNewTitleModelAuthor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eNovelNewTitleModel
        flag 1 (0x2L): null
    flag mapping end*/
}
