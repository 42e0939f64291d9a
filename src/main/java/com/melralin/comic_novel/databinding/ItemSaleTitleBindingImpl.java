/*
 * Binds one sale row. A SaleModel passed to setSaleModel or setVariable is stored, a dirty bit is
 * set and a rebind is requested. executeBindings later copies the model's thumbnail URL, discount,
 * expiry text, status list, author, description and subject onto the row's views. The constructor
 * takes the views found by mapBindings, clears their tags and calls invalidateAll so the first
 * pass writes every view. mDirtyFlags is the state shared between the setters, invalidateAll and
 * executeBindings, and each change to it happens under the object's lock.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

public class ItemSaleTitleBindingImpl extends ItemSaleTitleBinding  {

    /**
     * Both tables stay null, so mapBindings gets no included layouts and no extra id lookups for
     * this layout.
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
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final com.melralin.comic_novel.comic.views.DiscountSaleView mboundView2;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextViewBold mboundView3;
    @NonNull
    private final com.melralin.comic_novel.comic.views.LinearTitleStatus mboundView6;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView7;

    public ItemSaleTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 8 views indexed by their binding tags; the private
        // constructor casts each slot to its view type, so a layout that does not match throws
        // ClassCastException there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSaleTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which fits onFieldChange always returning
        // false; slots 5 and 4 go to the superclass instead of to private fields.
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[4]
            );
        // invalidateAll at the end of this constructor overwrites these all-set bits with 0x2.
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each found view has its binding tag cleared once it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melralin.comic_novel.comic.views.DiscountSaleView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.melralin.comic_novel.comic.views.LinearTitleStatus) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.txtItemSaleTitleDescription.setTag(null);
        this.txtItemSaleTitleSubject.setTag(null);
        setRootTag(root);
        // Requests the first pass; with bit 0x2 set, it writes all views even when no model was
        // ever set, leaving null text and a discount of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, which loses nothing because either bit
                // makes executeBindings run its whole update.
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
        // Only BR.saleModel is accepted; any other id returns false so the caller knows this
        // layout has no such variable, and a value of the wrong type throws ClassCastException on
        // the cast.
        if (BR.saleModel == variableId) {
            setSaleModel((com.melralin.comic_novel.comic.viewbinder.SaleTitleViewBinder.SaleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSaleModel(@Nullable com.melralin.comic_novel.comic.viewbinder.SaleTitleViewBinder.SaleModel SaleModel) {
        // The field is written before the flag so the next pass reads the new model; null is
        // allowed and blanks the views.
        this.mSaleModel = SaleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.saleModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression variables
        com.melralin.comic_novel.comic.viewbinder.SaleTitleViewBinder.SaleModel saleModel = mSaleModel;
        // field/expression variable getters
        // saleModel != null
        boolean saleModelJavaLangObjectNull = false;
        // These defaults are what reach the views when the model is null: null strings, a null
        // list and URL, and a discount of 0.
        java.lang.String saleModelDescription = null;
        java.lang.String saleModelSubject = null;
        java.lang.String saleModelAuthor = null;
        int saleModelDiscount = 0;
        java.lang.String saleModelDateExpired = null;
        java.util.List<com.melralin.domain.entities.TitleStatus> saleModelTitleStatusList = null;
        java.lang.String saleModelThumbnailUrl = null;

        // 0x3 tests both bits. After setSaleModel, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the
        // model is read; after invalidateAll, 0x2 & 0x3 = 2 also reads it.
        if ((dirtyFlags & 0x3L) != 0) {



                // saleModel != null
                saleModelJavaLangObjectNull = (saleModel) != (null);
                if (saleModelJavaLangObjectNull) {
                    // read saleModel.description
                    saleModelDescription = saleModel.getDescription();
                    // read saleModel.subject
                    saleModelSubject = saleModel.getSubject();
                    // read saleModel.author
                    saleModelAuthor = saleModel.getAuthor();
                    // read saleModel.discount
                    saleModelDiscount = saleModel.getDiscount();
                    // read saleModel.dateExpired
                    saleModelDateExpired = saleModel.getDateExpired();
                    // read saleModel.titleStatusList
                    saleModelTitleStatusList = saleModel.getTitleStatusList();
                    // read saleModel.thumbnailUrl
                    saleModelThumbnailUrl = saleModel.getThumbnailUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is rewritten together because one dirty test covers all of them; the
            // thumbnail uses the vertical placeholder and may receive a null URL.
            com.melralin.common.binding.CommonBinding.loadThumbnail(this.mboundView1, saleModelThumbnailUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.VERTICAL);
            // The discount integer goes to the DiscountSaleView binding and is 0 when no model is
            // set.
            com.melralin.comic_novel.comic.viewbinder.SaleTitleViewBinder.Binding.setSaleTitle(this.mboundView2, saleModelDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, saleModelDateExpired);
            com.melralin.comic_novel.comic.views.LinearTitleStatus.Binding.setTitleStatus(this.mboundView6, saleModelTitleStatusList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, saleModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemSaleTitleDescription, saleModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemSaleTitleSubject, saleModelSubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saleModel
        flag 1 (0x2L): null
    flag mapping end*/
}
