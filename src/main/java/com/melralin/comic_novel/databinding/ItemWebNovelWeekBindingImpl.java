/*
 * Binds one weekly web-novel row from a WeekModel. setWebNovelWeekModel and invalidateAll set
 * dirty bits under the instance lock and ask for a rebind. executeBindings then takes and clears
 * the bits, reads seven getters into locals, and writes eight views in one pass. The root
 * LinearLayout is captured but never written to. Strings reach the views unchanged, while the
 * thumbnail, charge-pass, sale and status views go through static helper methods.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a WeekModel to the item_web_novel_week views. Setting the model or invalidating everything
 * refreshes all nine tagged views in one pass.
 */
public class ItemWebNovelWeekBindingImpl extends ItemWebNovelWeekBinding  {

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
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final com.melralin.comic_novel.comic.views.DiscountSaleView mboundView3;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextViewBold mboundView4;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView5;
    @NonNull
    private final com.melralin.comic_novel.comic.views.LinearTitleStatus mboundView6;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ItemWebNovelWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, all filled from the layout's binding tags, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemWebNovelWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.comic_novel.comic.views.DiscountSaleView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.melralin.comic_novel.comic.views.LinearTitleStatus) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Sets the "everything" bit so the first pass writes all views even if no model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x2 alone covers everything, and executeBindings tests 0x1
                // and 0x2 together.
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
        // Only the webNovelWeekModel id is handled. Any other id returns false with no side
        // effect.
        if (com.melralin.comic_novel.BR.webNovelWeekModel == variableId) {
            setWebNovelWeekModel((com.melralin.comic_novel.novel.viewbinder.WebNovelWeekViewBinder.WeekModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the model first, then raises bit 0x1 under the lock, then notifies listeners and
     * schedules a pass. A pass that sees the bit therefore reads the new model.
     */
    @Override
    public void setWebNovelWeekModel(@Nullable com.melralin.comic_novel.novel.viewbinder.WebNovelWeekViewBinder.WeekModel WebNovelWeekModel) {
        this.mWebNovelWeekModel = WebNovelWeekModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.melralin.comic_novel.BR.webNovelWeekModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every call falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step. A setter call after this raises new bits for
            // a later pass.
            mDirtyFlags = 0;
        }
        // Defaults for a null model: null strings and list, and discount 0.
        java.lang.String webNovelWeekModelDescription = null;
        java.util.List<com.melralin.domain.entities.TitleStatus> webNovelWeekModelTitleStatusList = null;
        java.lang.String webNovelWeekModelLikeCount = null;
        java.lang.String webNovelWeekModelSubject = null;
        int webNovelWeekModelDiscount = 0;
        java.lang.String webNovelWeekModelAuthor = null;
        com.melralin.comic_novel.novel.viewbinder.WebNovelWeekViewBinder.WeekModel webNovelWeekModel = mWebNovelWeekModel;
        java.lang.String webNovelWeekModelThumbnailUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every local at its default. The texts are then set to null
                // and the helpers get null or 0.
                if (webNovelWeekModel != null) {
                    // read webNovelWeekModel.description
                    webNovelWeekModelDescription = webNovelWeekModel.getDescription();
                    // read webNovelWeekModel.titleStatusList
                    webNovelWeekModelTitleStatusList = webNovelWeekModel.getTitleStatusList();
                    // read webNovelWeekModel.likeCount
                    webNovelWeekModelLikeCount = webNovelWeekModel.getLikeCount();
                    // read webNovelWeekModel.subject
                    webNovelWeekModelSubject = webNovelWeekModel.getSubject();
                    // read webNovelWeekModel.discount
                    webNovelWeekModelDiscount = webNovelWeekModel.getDiscount();
                    // read webNovelWeekModel.author
                    webNovelWeekModelAuthor = webNovelWeekModel.getAuthor();
                    // read webNovelWeekModel.thumbnailUrl
                    webNovelWeekModelThumbnailUrl = webNovelWeekModel.getThumbnailUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.melralin.common.binding.CommonBinding.loadThumbnail(this.mboundView1, webNovelWeekModelThumbnailUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.SQUARE);
            // setChargePass receives the whole model, possibly null, not a single field.
            com.melralin.comic_novel.novel.viewbinder.WebNovelWeekViewBinder.Binding.setChargePass(this.mboundView2, webNovelWeekModel);
            com.melralin.comic_novel.comic.viewbinder.SaleTitleViewBinder.Binding.setSaleTitle(this.mboundView3, webNovelWeekModelDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, webNovelWeekModelSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, webNovelWeekModelDescription);
            com.melralin.comic_novel.comic.views.LinearTitleStatus.Binding.setTitleStatus(this.mboundView6, webNovelWeekModelTitleStatusList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, webNovelWeekModelAuthor);
            // likeCount is already a String, so it is shown as it comes, with no conversion.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, webNovelWeekModelLikeCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webNovelWeekModel
        flag 1 (0x2L): null
    flag mapping end*/
}
