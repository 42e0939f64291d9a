/*
 * Fills one hit-title row from a HitTitleModel. setHitTitleModel or invalidateAll raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits. If either
 * bit was set, it pushes the thumbnail URL, the model, the discount, the subject and the author to
 * five views through binding adapters. A null model still drives a full pass, with null strings
 * and a discount of 0.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

/**
 * Binds a HitTitleModel to the thumbnail, charge-pass icon, sale badge, subject and author. Bit
 * 0x1 means the model changed; bit 0x2 means a full invalidate.
 */
public class ItemEComicHitTitleBindingImpl extends ItemEComicHitTitleBinding {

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
     * Starts with every bit set. The constructor's closing invalidateAll replaces this with 0x2,
     * so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    public ItemEComicHitTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped from the root, and slot 1, the thumbnail, goes up to the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemEComicHitTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR absorbs any pending 0x1 bit. That is enough
                // because 0x2 alone makes executeBindings refresh every view.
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
        // Only the hitTitleModel id is accepted, and any other id returns false without touching
        // state. A non-null value of the wrong type for this id fails the cast with
        // ClassCastException.
        if (BR.hitTitleModel == variableId) {
            setHitTitleModel((com.melralin.comic_novel.comic.viewbinder.EComicHitTitleViewBinder.HitTitleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHitTitleModel(@Nullable com.melralin.comic_novel.comic.viewbinder.EComicHitTitleViewBinder.HitTitleModel HitTitleModel) {
        // The field is written before the flag is raised under the lock. A pass that later takes
        // the same lock and sees 0x1 therefore also sees this model.
        this.mHitTitleModel = HitTitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hitTitleModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is tracked and no field
        // change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step. A setter call arriving mid-pass
            // then raises fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.comic_novel.comic.viewbinder.EComicHitTitleViewBinder.HitTitleModel hitTitleModel = mHitTitleModel;
        java.lang.String hitTitleModelThumbnailUrl = null;
        java.lang.String hitTitleModelAuthor = null;
        int hitTitleModelDiscount = 0;
        java.lang.String hitTitleModelSubject = null;

        // 0x3 covers both the model bit and the full-invalidate bit. For example, after
        // setHitTitleModel the flags are 0x1, and 0x1 & 0x3 = 1, so the reads run. Flags of 0 skip
        // all view work.
        if ((dirtyFlags & 0x3L) != 0) {

                if (hitTitleModel != null) {
                    // read hitTitleModel.thumbnailUrl
                    hitTitleModelThumbnailUrl = hitTitleModel.getThumbnailUrl();
                    // read hitTitleModel.author
                    hitTitleModelAuthor = hitTitleModel.getAuthor();
                    // read hitTitleModel.discount
                    hitTitleModelDiscount = hitTitleModel.getDiscount();
                    // read hitTitleModel.subject
                    hitTitleModelSubject = hitTitleModel.getSubject();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.melralin.common.binding.CommonBinding.loadThumbnail(this.imgThumbnail, hitTitleModelThumbnailUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.VERTICAL);
            // The charge-pass adapter gets the whole model, which may be null, rather than a
            // single field.
            com.melralin.comic_novel.comic.viewbinder.EComicHitTitleViewBinder.Binding.setChargePass(this.mboundView2, hitTitleModel);
            com.melralin.comic_novel.comic.viewbinder.SaleTitleViewBinder.Binding.setSaleTitle(this.mboundView3, hitTitleModelDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, hitTitleModelSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, hitTitleModelAuthor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): hitTitleModel
        flag 1 (0x2L): null
    flag mapping end*/
}
