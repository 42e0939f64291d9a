/*
 * Binds one weekly web comic list row to a WeekModel, turning its fields into text, an image, a
 * visibility and custom view state. Calling setWebComicWeekModel or invalidateAll sets bits in
 * mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes and
 * clears those bits, reads every model property once, and pushes the values into the ten views
 * that mapBindings collected in the constructor. Bit 0x1 means the model was replaced and bit 0x2
 * means everything must be redrawn. Either bit causes the whole row to be rebound, so there is no
 * per-property update.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Adds the six unnamed views to the four public ones the superclass holds, and implements the
 * dirty-flag bookkeeping that drives executeBindings.
 */
public class ItemWebComicWeekBindingImpl extends ItemWebComicWeekBinding  {

    /**
     * Both static tables are null, so mapBindings gets no include table and no extra id lookup for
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
    /**
     * Each mboundViewN holds the view at index N of the bindings array. These views have no public
     * field, so only executeBindings writes to them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final com.melralin.comic_novel.comic.views.DiscountSaleView mboundView4;
    @NonNull
    private final com.melralin.comic_novel.comic.views.LinearTitleStatus mboundView7;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemWebComicWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 must cover every index the casts below use, which run from 0 to 9. A
        // layout with more bound views would need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemWebComicWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which matches the
        // empty switch in onFieldChange. Indexes 1, 2, 5 and 6 go to the superclass's public view
        // fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[5]
            );
        // The tags only served to locate the views while mapping. Clearing them on every mapped
        // view leaves each view's tag free afterwards.
        this.imgLabelM.setTag(null);
        this.imgThumbnail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melralin.comic_novel.comic.views.DiscountSaleView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (com.melralin.comic_novel.comic.views.LinearTitleStatus) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtItemEComicRankingDescription.setTag(null);
        this.txtItemEComicRankingSubject.setTag(null);
        // Storing this binding on the root lets a later lookup on the same view return this
        // instance instead of mapping again.
        setRootTag(root);
        // Forces the first executeBindings to run the full block even if no model is ever set, so
        // the views start in the null-model state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, replacing any pending bits with 0x2,
                // which alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read happens under the same lock the setters use, so a flag set on another thread is
        // seen.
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
        // Any other variable id returns false, so a caller setting variables generically can tell
        // that this layout does not use it.
        if (com.melralin.comic_novel.BR.webComicWeekModel == variableId) {
            // The cast throws ClassCastException if the object is not a WeekModel. A null value
            // passes and clears the row on the next binding.
            setWebComicWeekModel((com.melralin.comic_novel.comic.viewbinder.WebComicWeekViewBinder.WeekModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebComicWeekModel(@Nullable com.melralin.comic_novel.comic.viewbinder.WebComicWeekViewBinder.WeekModel WebComicWeekModel) {
        this.mWebComicWeekModel = WebComicWeekModel;
        synchronized(this) {
            // Bits are ORed here so a pending full invalidation (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the bindable property are told first, then a rebind is requested rather
        // than done now. Several sets before the rebind therefore cost one pass.
        notifyPropertyChanged(com.melralin.comic_novel.BR.webComicWeekModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change report is ever handled and the method
        // always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A model set while this method runs
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model is null: empty texts and list,
        // discount 0, and a hidden adult label.
        java.lang.String webComicWeekModelDescription = null;
        java.util.List<com.melralin.domain.entities.TitleStatus> webComicWeekModelTitleStatusList = null;
        java.lang.String webComicWeekModelLikeCount = null;
        java.lang.String webComicWeekModelSubject = null;
        int webComicWeekModelDiscount = 0;
        int webComicWeekModelAdultMContentViewVISIBLEViewGONE = 0;
        java.lang.String webComicWeekModelAuthor = null;
        com.melralin.comic_novel.comic.viewbinder.WebComicWeekViewBinder.WeekModel webComicWeekModel = mWebComicWeekModel;
        java.lang.String webComicWeekModelThumbnailUrl = null;
        boolean webComicWeekModelAdultMContent = false;

        // Runs when the model changed (0x1) or everything was invalidated (0x2). For example, the
        // constructor leaves 0x2, and 0x2 & 0x3 = 2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (webComicWeekModel != null) {
                    // read webComicWeekModel.description
                    webComicWeekModelDescription = webComicWeekModel.getDescription();
                    // read webComicWeekModel.titleStatusList
                    webComicWeekModelTitleStatusList = webComicWeekModel.getTitleStatusList();
                    // read webComicWeekModel.likeCount
                    webComicWeekModelLikeCount = webComicWeekModel.getLikeCount();
                    // read webComicWeekModel.subject
                    webComicWeekModelSubject = webComicWeekModel.getSubject();
                    // read webComicWeekModel.discount
                    webComicWeekModelDiscount = webComicWeekModel.getDiscount();
                    // read webComicWeekModel.author
                    webComicWeekModelAuthor = webComicWeekModel.getAuthor();
                    // read webComicWeekModel.thumbnailUrl
                    webComicWeekModelThumbnailUrl = webComicWeekModel.getThumbnailUrl();
                    // read webComicWeekModel.adultMContent
                    webComicWeekModelAdultMContent = webComicWeekModel.isAdultMContent();
                }
            // Bits 0x8 and 0x4 only record which visibility branch was taken. Nothing later in
            // this method tests them.
            if((dirtyFlags & 0x3L) != 0) {
                // For example, with isAdultMContent true, bit 0x8 is set and imgLabelM becomes
                // VISIBLE. With false, or a null model, bit 0x4 is set and the label becomes GONE.
                if(webComicWeekModelAdultMContent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read webComicWeekModel.adultMContent ? View.VISIBLE : View.GONE
                webComicWeekModelAdultMContentViewVISIBLEViewGONE = ((webComicWeekModelAdultMContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view below is written on each pass, so a row reused for another model never
            // keeps stale values.
            this.imgLabelM.setVisibility(webComicWeekModelAdultMContentViewVISIBLEViewGONE);
            // The thumbnail URL may be null when there is no model. The SQUARE default placeholder
            // is passed either way.
            com.melralin.common.binding.CommonBinding.loadThumbnail(this.imgThumbnail, webComicWeekModelThumbnailUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.SQUARE);
            // The whole model, possibly null, is handed over, so that binder decides what the view
            // shows.
            com.melralin.comic_novel.comic.viewbinder.WebComicWeekViewBinder.Binding.setChargePass(this.mboundView3, webComicWeekModel);
            // Discount is 0 whenever the model is null.
            com.melralin.comic_novel.comic.viewbinder.SaleTitleViewBinder.Binding.setSaleTitle(this.mboundView4, webComicWeekModelDiscount);
            com.melralin.comic_novel.comic.views.LinearTitleStatus.Binding.setTitleStatus(this.mboundView7, webComicWeekModelTitleStatusList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, webComicWeekModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, webComicWeekModelLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemEComicRankingDescription, webComicWeekModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemEComicRankingSubject, webComicWeekModelSubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webComicWeekModel
        flag 1 (0x2L): null
        flag 2 (0x4L): webComicWeekModel.adultMContent ? View.VISIBLE : View.GONE
        flag 3 (0x8L): webComicWeekModel.adultMContent ? View.VISIBLE : View.GONE
    flag mapping end*/
}
