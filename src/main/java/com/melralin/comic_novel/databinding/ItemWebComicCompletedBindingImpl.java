/*
 * Fills the views of one completed web comic list item from a single CompletedModel. Setting the
 * model raises dirty bit 0x1 and schedules a rebind. invalidateAll, called once at the end of
 * construction, sets bit 0x2 instead. executeBindings later takes and clears those bits under the
 * object's lock, reads every model property in one pass and writes all values to the views
 * together, so a null model leaves every view at its default. View references come from the slot
 * array that mapBindings builds from the layout: four go to the abstract parent and six are kept
 * in private fields here.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

public class ItemWebComicCompletedBindingImpl extends ItemWebComicCompletedBinding  {

    /**
     * The layout declares no included layouts and no id-only views, so mapBindings gets null for
     * both lookups.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These views are bound only by this class; the remaining bound views live in the parent as
     * public fields.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imgChargePass;
    @NonNull
    private final com.melralin.comic_novel.comic.views.DiscountSaleView discountSaleView;
    @NonNull
    private final com.melralin.comic_novel.comic.views.LinearTitleStatus titleStatusView;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView txtAuthor;
    @NonNull
    private final android.widget.TextView txtLikeCount;
    @NonNull
    private final android.widget.LinearLayout linearLayout;

    /**
     * mapBindings walks the root hierarchy and returns a 10-slot array. Slot 0 is the root
     * LinearLayout and slots 1 to 9 are the tagged child views cast below.
     */
    public ItemWebComicCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemWebComicCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[5]
            );
        // Each view's tag is cleared once its reference is taken, because the tag only served to
        // locate it during mapping.
        this.imgLabelM.setTag(null);
        this.imgThumbnail.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.imgChargePass = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.imgChargePass.setTag(null);
        this.discountSaleView = (com.melralin.comic_novel.comic.views.DiscountSaleView) bindings[4];
        this.discountSaleView.setTag(null);
        this.titleStatusView = (com.melralin.comic_novel.comic.views.LinearTitleStatus) bindings[7];
        this.titleStatusView.setTag(null);
        this.txtAuthor = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[8];
        this.txtAuthor.setTag(null);
        this.txtLikeCount = (android.widget.TextView) bindings[9];
        this.txtLikeCount.setTag(null);
        this.txtItemWebComicCompletedDescription.setTag(null);
        this.txtItemWebComicCompletedSubject.setTag(null);
        // Tags the root view with this binding so that a later bind on the same view can return
        // it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every view even if no model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags with 0x2 instead of OR-ing them in. A pending 0x1 is lost, but
        // nothing changes as a result, because executeBindings treats 0x1 and 0x2 the same way.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter call or invalidateAll until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets callers that only know a BR id set the model. Any id other than
        // webComicCompletedModel returns false, and an object of the wrong type fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.webComicCompletedModel == variableId) {
            setWebComicCompletedModel((com.melralin.comic_novel.comic.viewbinder.WebComicCompletedViewBinder.CompletedModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWebComicCompletedModel(@Nullable com.melralin.comic_novel.comic.viewbinder.WebComicCompletedViewBinder.CompletedModel WebComicCompletedModel) {
        // Null is accepted and binds the defaults. The views change only when the scheduled
        // executeBindings runs, not during this call.
        this.mWebComicCompletedModel = WebComicCompletedModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.webComicCompletedModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means that a model set while binding is
        // in progress raises fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used for a null model: discount 0, texts and status list null, adult flag
        // false.
        int webComicCompletedModelDiscount = 0;
        java.lang.String webComicCompletedModelSubject = null;
        java.lang.String webComicCompletedModelDescription = null;
        boolean webComicCompletedModelIsAdultMContent = false;
        java.lang.String webComicCompletedModelAuthor = null;
        java.lang.String webComicCompletedModelThumbnailUrl = null;
        java.util.List<com.melralin.domain.entities.TitleStatus> webComicCompletedModelTitleStatusList = null;
        java.lang.String webComicCompletedModelLikeCount = null;
        com.melralin.comic_novel.comic.viewbinder.WebComicCompletedViewBinder.CompletedModel webComicCompletedModel = mWebComicCompletedModel;
        int webComicCompletedModelIsAdultMContentViewVISIBLEViewGONE = 0;

        // Bit 0x1 (model set) or bit 0x2 (full invalidation) leads to a complete recompute; the
        // two cases are handled identically.
        if ((dirtyFlags & 0x3L) != 0) {



                if (webComicCompletedModel != null) {
                    // read webComicCompletedModel.discount
                    webComicCompletedModelDiscount = webComicCompletedModel.getDiscount();
                    // read webComicCompletedModel.subject
                    webComicCompletedModelSubject = webComicCompletedModel.getSubject();
                    // read webComicCompletedModel.description
                    webComicCompletedModelDescription = webComicCompletedModel.getDescription();
                    // read webComicCompletedModel.isAdultMContent
                    webComicCompletedModelIsAdultMContent = webComicCompletedModel.isAdultMContent();
                    // read webComicCompletedModel.author
                    webComicCompletedModelAuthor = webComicCompletedModel.getAuthor();
                    // read webComicCompletedModel.thumbnailUrl
                    webComicCompletedModelThumbnailUrl = webComicCompletedModel.getThumbnailUrl();
                    // read webComicCompletedModel.titleStatusList
                    webComicCompletedModelTitleStatusList = webComicCompletedModel.getTitleStatusList();
                    // read webComicCompletedModel.likeCount
                    webComicCompletedModelLikeCount = webComicCompletedModel.getLikeCount();
                }
            // Records in the local copy which visibility branch applies: 0x8 when isAdultMContent
            // is true, 0x4 when false.
            if((dirtyFlags & 0x3L) != 0) {
                if(webComicCompletedModelIsAdultMContent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read webComicCompletedModel.isAdultMContent ? View.VISIBLE : View.GONE
                webComicCompletedModelIsAdultMContentViewVISIBLEViewGONE = ((webComicCompletedModelIsAdultMContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as above, so every view is written in one pass whenever anything
        // changed, and none is touched otherwise.
        if ((dirtyFlags & 0x3L) != 0) {

            // VISIBLE when isAdultMContent is true, otherwise GONE. A null model therefore hides
            // imgLabelM and takes it out of the layout.
            this.imgLabelM.setVisibility(webComicCompletedModelIsAdultMContentViewVISIBLEViewGONE);
            // The URL is null when the model is null; the square placeholder is passed in every
            // case.
            com.melralin.common.binding.CommonBinding.loadThumbnail(this.imgThumbnail, webComicCompletedModelThumbnailUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.SQUARE);
            // setChargePass receives the whole model, possibly null, rather than a single
            // property.
            com.melralin.comic_novel.comic.viewbinder.WebComicCompletedViewBinder.Binding.setChargePass(this.imgChargePass, webComicCompletedModel);
            com.melralin.comic_novel.comic.viewbinder.SaleTitleViewBinder.Binding.setSaleTitle(this.discountSaleView, webComicCompletedModelDiscount);
            com.melralin.comic_novel.comic.views.LinearTitleStatus.Binding.setTitleStatus(this.titleStatusView, webComicCompletedModelTitleStatusList);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // rebinding the same model causes no needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAuthor, webComicCompletedModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLikeCount, webComicCompletedModelLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemWebComicCompletedDescription, webComicCompletedModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemWebComicCompletedSubject, webComicCompletedModelSubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webComicCompletedModel
        flag 1 (0x2L): null
        flag 2 (0x4L): webComicCompletedModel.isAdultMContent ? View.VISIBLE : View.GONE
        flag 3 (0x8L): webComicCompletedModel.isAdultMContent ? View.VISIBLE : View.GONE
    flag mapping end*/
}
