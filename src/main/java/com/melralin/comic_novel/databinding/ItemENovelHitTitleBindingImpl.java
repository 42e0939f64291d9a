/*
 * Fills the e-novel hit-title item's views from a HitTitleModel. Setting the model or calling
 * invalidateAll only marks bits in mDirtyFlags and asks for a deferred rebind. executeBindings
 * later snapshots and clears those bits, then passes the thumbnail URL, the model itself, the
 * discount, subject and author to five views. The setters and executeBindings touch mDirtyFlags
 * only while holding the object's lock.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

public class ItemENovelHitTitleBindingImpl extends ItemENovelHitTitleBinding {

    /**
     * There are no included layouts and no views mapped by id alone, so all six views are located
     * through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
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

    /**
     * Bit 0x1 means a new model and bit 0x2 a full invalidation. -1L sets all bits until
     * invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemENovelHitTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemENovelHitTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the public imgThumbnail; slots 0 and 2 to 5 fill the private views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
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
        // Stores this binding on the root view after every mapped view has had its tag reset.
        setRootTag(root);
        // Forces an initial full bind, so the views get default values even if no model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1. 0x2 by itself still triggers
                // the full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, so a fresh binding reports pending work until its first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the eNovelHitTitleModel id is taken. Other ids return false and change nothing, and
        // a wrongly typed value throws ClassCastException at the cast.
        if (BR.eNovelHitTitleModel == variableId) {
            setENovelHitTitleModel((com.melralin.comic_novel.novel.viewbinder.ENovelHitTitleViewBinder.HitTitleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setENovelHitTitleModel(@Nullable com.melralin.comic_novel.novel.viewbinder.ENovelHitTitleViewBinder.HitTitleModel ENovelHitTitleModel) {
        // There is no equality check, so setting the same model again still marks 0x1 and rebinds.
        this.mENovelHitTitleModel = ENovelHitTitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change before the deferred rebind is requested.
        notifyPropertyChanged(BR.eNovelHitTitleModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a model set while this pass runs sets a
        // fresh bit and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.comic_novel.novel.viewbinder.ENovelHitTitleViewBinder.HitTitleModel ENovelHitTitleModel = mENovelHitTitleModel;

        java.lang.String imgThumbnailPathModelThumbnailUrl = null;
        java.lang.String ModelAuthor = null;
        int ModelDiscount = 0;
        java.lang.String ModelSubject = null;

        boolean modelNotNull = ENovelHitTitleModel != null;
        // For example, a model set after construction leaves flags 0x3. 0x3 & 0x3 is nonzero, so
        // all five views are written; a pass with flags 0 writes none.
        boolean dirtyFlags1 = (dirtyFlags & 0x3L) != 0;

        if (dirtyFlags1) {
                // With a null model the getters are skipped, so the URL and texts stay null and
                // the discount is 0.
                if (modelNotNull) {
                        imgThumbnailPathModelThumbnailUrl = ENovelHitTitleModel.getThumbnailUrl();
                        ModelAuthor = ENovelHitTitleModel.getAuthor();
                        ModelDiscount = ENovelHitTitleModel.getDiscount();
                        ModelSubject = ENovelHitTitleModel.getSubject();
                }
        }

        if (dirtyFlags1) {
            com.melralin.common.binding.CommonBinding.loadThumbnail(this.imgThumbnail, imgThumbnailPathModelThumbnailUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.VERTICAL);
            // Gets the whole model, which may be null, instead of a single field.
            com.melralin.comic_novel.novel.viewbinder.ENovelHitTitleViewBinder.Binding.setChargePass(this.mboundView2, ENovelHitTitleModel);
            // The discount goes through the same sale adapter from the comic package that the
            // comic items use.
            com.melralin.comic_novel.comic.viewbinder.SaleTitleViewBinder.Binding.setSaleTitle(this.mboundView3, ModelDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ModelSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ModelAuthor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): eNovelHitTitleModel
        flag 1 (0x2L): null
    flag mapping end*/
}
