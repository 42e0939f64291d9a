/*
 * Binds a completed web novel list row to a CompletedModel. The constructor maps eight views
 * through mapBindings, clears their tags, stores itself on the root and marks everything dirty.
 * setWebNovelCompletedModel or invalidateAll set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings then swaps the flags out, reads the model's seven properties
 * once, and writes them to a thumbnail, a discount view, a status list view and four text views.
 * Any set bit causes the whole row to be rebound.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the six views that have no public field and implements the flag handling that the abstract
 * parent leaves open.
 */
public class ItemWebNovelCompletedBindingImpl extends ItemWebNovelCompletedBinding  {

    /**
     * With both tables null, mapBindings gets no include table and no extra id lookup.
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
    /**
     * mboundViewN is the view found at index N of the bindings array, written only by
     * executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final com.melralin.comic_novel.comic.views.DiscountSaleView mboundView2;
    @NonNull
    private final com.melralin.comic_novel.comic.views.LinearTitleStatus mboundView5;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemWebNovelCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 must exceed the highest index cast below, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemWebNovelCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the parent constructor's order, index 4 becomes
        // txtItemWebNovelCompletedDescription and index 3 becomes txtItemWebNovelCompletedSubject.
        // A count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melralin.comic_novel.comic.views.DiscountSaleView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.melralin.comic_novel.comic.views.LinearTitleStatus) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // All mapped views, including the public ones, have their tags cleared once mapping no
        // longer needs them.
        this.txtItemWebNovelCompletedDescription.setTag(null);
        this.txtItemWebNovelCompletedSubject.setTag(null);
        // Lets a later lookup on this root find this instance.
        setRootTag(root);
        // Sets bit 0x2 so the first pass clears every view even when no model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any other pending bits. 0x2 is enough to pass the 0x3 test.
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
        // Returns false for unknown ids, so generic callers know the variable was not taken.
        if (com.melralin.comic_novel.BR.webNovelCompletedModel == variableId) {
            // A value of the wrong type throws ClassCastException. Null is accepted and blanks the
            // row on the next pass.
            setWebNovelCompletedModel((com.melralin.comic_novel.novel.viewbinder.WebNovelCompletedViewBinder.CompletedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebNovelCompletedModel(@Nullable com.melralin.comic_novel.novel.viewbinder.WebNovelCompletedViewBinder.CompletedModel WebNovelCompletedModel) {
        this.mWebNovelCompletedModel = WebNovelCompletedModel;
        synchronized(this) {
            // Bit 0x1 is ORed in, keeping any pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Bindable listeners hear of the change before a rebind is asked for. Repeated sets before
        // it runs lead to a single binding pass.
        notifyPropertyChanged(com.melralin.comic_novel.BR.webNovelCompletedModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together means a model set during binding leaves a new bit
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These nulls and the 0 discount are what the views get when the model is null.
        java.lang.String webNovelCompletedModelDescription = null;
        java.util.List<com.melralin.domain.entities.TitleStatus> webNovelCompletedModelTitleStatusList = null;
        java.lang.String webNovelCompletedModelSubject = null;
        java.lang.String webNovelCompletedModelAuthor = null;
        com.melralin.comic_novel.novel.viewbinder.WebNovelCompletedViewBinder.CompletedModel webNovelCompletedModel = mWebNovelCompletedModel;
        java.lang.String webNovelCompletedModelLikeCount = null;
        java.lang.String webNovelCompletedModelThumbnailUrl = null;
        int webNovelCompletedModelDiscount = 0;

        // True when 0x1 or 0x2 is set. For example, after the constructor the flags are 0x2, and
        // 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a model none of the getters run, and the defaults above stay in place.
                if (webNovelCompletedModel != null) {
                    // read webNovelCompletedModel.description
                    webNovelCompletedModelDescription = webNovelCompletedModel.getDescription();
                    // read webNovelCompletedModel.titleStatusList
                    webNovelCompletedModelTitleStatusList = webNovelCompletedModel.getTitleStatusList();
                    // read webNovelCompletedModel.subject
                    webNovelCompletedModelSubject = webNovelCompletedModel.getSubject();
                    // read webNovelCompletedModel.author
                    webNovelCompletedModelAuthor = webNovelCompletedModel.getAuthor();
                    // read webNovelCompletedModel.likeCount
                    webNovelCompletedModelLikeCount = webNovelCompletedModel.getLikeCount();
                    // read webNovelCompletedModel.thumbnailUrl
                    webNovelCompletedModelThumbnailUrl = webNovelCompletedModel.getThumbnailUrl();
                    // read webNovelCompletedModel.discount
                    webNovelCompletedModelDiscount = webNovelCompletedModel.getDiscount();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 is the thumbnail here, loaded with the SQUARE default placeholder. The
            // URL may be null.
            com.melralin.common.binding.CommonBinding.loadThumbnail(this.mboundView1, webNovelCompletedModelThumbnailUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.SQUARE);
            // Receives 0 when there is no model.
            com.melralin.comic_novel.comic.viewbinder.SaleTitleViewBinder.Binding.setSaleTitle(this.mboundView2, webNovelCompletedModelDiscount);
            // The status list may be null when the model is null.
            com.melralin.comic_novel.comic.views.LinearTitleStatus.Binding.setTitleStatus(this.mboundView5, webNovelCompletedModelTitleStatusList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, webNovelCompletedModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, webNovelCompletedModelLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemWebNovelCompletedDescription, webNovelCompletedModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemWebNovelCompletedSubject, webNovelCompletedModelSubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webNovelCompletedModel
        flag 1 (0x2L): null
    flag mapping end*/
}
