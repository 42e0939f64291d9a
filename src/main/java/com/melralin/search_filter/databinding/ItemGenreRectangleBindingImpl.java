/*
 * Implements the rectangle genre item binding. setRectangleTitle or setVariable stores a
 * GenreRectangleTitle, sets dirty bit 0x1 and requests a rebind; invalidateAll does the same with
 * bit 0x2. executeBindings snapshots and clears the mask under the object lock, walks the title's
 * thumbnail, status, discount and like-count fields with a null check at each level, and turns the
 * five status booleans and the hidden like count into View visibility codes. It then writes texts,
 * visibilities and the thumbnail in one pass; a null link in the chain falls back to null text,
 * false flags, zero discount or zero likes.
 */
package com.melralin.search_filter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;

public class ItemGenreRectangleBindingImpl extends ItemGenreRectangleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are not tagged are found by id instead: each entry maps a view id to its slot
        // in the bindings array, filling slots 12 to 15 after the tagged views in slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_discount, 12);
        sViewsWithIds.put(R.id.free_flag, 13);
        sViewsWithIds.put(R.id.textview_rank_trend, 14);
        sViewsWithIds.put(R.id.layout_status, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGenreRectangleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: twelve tagged views plus the four id-mapped entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemGenreRectangleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in its parameter order, which differs from slot order;
        // for example, breakImageIcon comes from slot 8 and titleThumbnail from slot 2.
        // viewDiscount is bound through LayoutDiscountForSearchFilterBinding.bind only when slot
        // 12 holds a view, otherwise it stays null.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[14]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[11]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[10]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3]
            , (com.melralin.common.ui.common.view.LabelImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , bindings[12] != null ? com.melralin.search_filter.databinding.LayoutDiscountForSearchFilterBinding.bind((android.view.View) bindings[12]) : null
            );
        // Clears tags only on the twelve tagged views; the four found by id (free flag, rank
        // trend, status layout, discount) are left unchanged.
        this.breakImageIcon.setTag(null);
        this.completeImageIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newImageIcon.setTag(null);
        this.relaTitleThumbnail.setTag(null);
        this.shortImageIcon.setTag(null);
        this.thumbnailGoodcount.setTag(null);
        this.titleAuthor.setTag(null);
        this.titleDescription.setTag(null);
        this.titleName.setTag(null);
        this.titleThumbnail.setTag(null);
        this.upImageIcon.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2, so the first executeBindings runs with
        // whatever title is set by then, possibly null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR, so a pending 0x1 bit is dropped; this is harmless
                // because every check in executeBindings tests 0x1 and 0x2 together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.rectangleTitle is accepted; other ids return false, and a non-null value of
        // another type fails the cast.
        if (BR.rectangleTitle == variableId) {
            setRectangleTitle((com.melralin.search_filter.models.GenreRectangleTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRectangleTitle(@Nullable com.melralin.search_filter.models.GenreRectangleTitle RectangleTitle) {
        this.mRectangleTitle = RectangleTitle;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses for its snapshot, so a title
            // set during a bind keeps its bit and is handled by the rebind requested next.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rectangleTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (zero local fields), so nothing here triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear, so changes that arrive during the bind set fresh bits instead of
            // being wiped by it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.search_filter.models.GenreRectangleTitle rectangleTitle = mRectangleTitle;
        com.melralin.domain.entities.ThumbnailUrlEntity rectangleTitleThumbnailUrl = null;
        java.lang.String rectangleTitleThumbnailUrlTitleVerticalUrl = null;
        com.melralin.domain.entities.StatusEntity rectangleTitleStatus = null;
        java.lang.String rectangleTitleAuthor = null;
        com.melralin.domain.entities.DiscountEntity rectangleTitleDiscount = null;
        long rectangleTitleLikeCount = 0L;
        java.lang.String rectangleTitleDescription = null;
        java.lang.String rectangleTitleName = null;
        boolean rectangleTitleStatusIsNew = false;
        boolean rectangleTitleStatusIsUpdated = false;
        boolean rectangleTitleStatusIsFinished = false;
        boolean rectangleTitleStatusIsRested = false;
        boolean rectangleTitleStatusIsShortStory = false;
        int rectangleTitleDiscountPercentDiscount = 0;
        java.lang.String rectangleTitleLikeCountFormatted = null;
        boolean rectangleTitleLikeCountHidden = false;
        int rectangleTitleStatusIsNewViewVISIBLEViewGONE = 0;
        int rectangleTitleStatusIsUpdatedViewVISIBLEViewGONE = 0;
        int rectangleTitleStatusIsFinishedViewVISIBLEViewGONE = 0;
        int rectangleTitleStatusIsRestedViewVISIBLEViewGONE = 0;
        int rectangleTitleStatusIsShortStoryViewVISIBLEViewGONE = 0;
        int rectangleTitleLikeCountHiddenViewGONEViewVISIBLE = 0;

        // Either 0x1 (new title) or 0x2 (invalidateAll) triggers a full read; every value below is
        // recomputed from the current title, not only what changed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null title every getter is skipped and the defaults stand: no author,
                // name, description or thumbnail url, all status flags false, discount 0 and like
                // count 0.
                if (rectangleTitle != null) {
                    // read rectangleTitle.thumbnailUrl
                    rectangleTitleThumbnailUrl = rectangleTitle.getThumbnailUrl();
                    // read rectangleTitle.status
                    rectangleTitleStatus = rectangleTitle.getStatus();
                    // read rectangleTitle.author
                    rectangleTitleAuthor = rectangleTitle.getAuthor();
                    // read rectangleTitle.discount
                    rectangleTitleDiscount = rectangleTitle.getDiscount();
                    // read rectangleTitle.likeCount
                    rectangleTitleLikeCount = rectangleTitle.getLikeCount();
                    // read rectangleTitle.description
                    rectangleTitleDescription = rectangleTitle.getDescription();
                    // read rectangleTitle.name
                    rectangleTitleName = rectangleTitle.getName();
                }


                // Each nested object is checked separately, so a title with no thumbnail url
                // entity still binds its status and texts.
                if (rectangleTitleThumbnailUrl != null) {
                    // read rectangleTitle.thumbnailUrl.titleVerticalUrl
                    rectangleTitleThumbnailUrlTitleVerticalUrl = rectangleTitleThumbnailUrl.getTitleVerticalUrl();
                }
                if (rectangleTitleStatus != null) {
                    // read rectangleTitle.status.isNew
                    rectangleTitleStatusIsNew = rectangleTitleStatus.isNew();
                    // read rectangleTitle.status.isUpdated
                    rectangleTitleStatusIsUpdated = rectangleTitleStatus.isUpdated();
                    // read rectangleTitle.status.isFinished
                    rectangleTitleStatusIsFinished = rectangleTitleStatus.isFinished();
                    // read rectangleTitle.status.isRested
                    rectangleTitleStatusIsRested = rectangleTitleStatus.isRested();
                    // read rectangleTitle.status.isShortStory
                    rectangleTitleStatusIsShortStory = rectangleTitleStatus.isShortStory();
                }
            // Each status flag records its outcome as a bit pair in the local copy: isNew sets 0x8
            // or 0x4, isFinished 0x20 or 0x10, isRested 0x200 or 0x100, isUpdated 0x800 or 0x400
            // and isShortStory 0x2000 or 0x1000, while the writes below test only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(rectangleTitleStatusIsNew) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rectangleTitleStatusIsUpdated) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rectangleTitleStatusIsFinished) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rectangleTitleStatusIsRested) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rectangleTitleStatusIsShortStory) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // A missing discount leaves the percent at 0, and setThumbnail receives that value
                // below.
                if (rectangleTitleDiscount != null) {
                    // read rectangleTitle.discount.percentDiscount
                    rectangleTitleDiscountPercentDiscount = rectangleTitleDiscount.getPercentDiscount();
                }
                // Formatting runs even for a hidden count; with a null title the count is 0, so
                // the formatted zero is shown and the view stays visible.
                rectangleTitleLikeCountFormatted = com.melralin.common_jvm.extension.number.NumberExtensionKt.format(rectangleTitleLikeCount);
                // a like count of -1 hides the count
                rectangleTitleLikeCountHidden = rectangleTitleLikeCount == -1L;
            // The hidden state is marked in the same way, as 0x80 when hidden and 0x40 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(rectangleTitleLikeCountHidden) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read rectangleTitle.status.isNew ? 0 : 8
                rectangleTitleStatusIsNewViewVISIBLEViewGONE = ((rectangleTitleStatusIsNew) ? (0) : (8));
                // read rectangleTitle.status.isUpdated ? 0 : 8
                rectangleTitleStatusIsUpdatedViewVISIBLEViewGONE = ((rectangleTitleStatusIsUpdated) ? (0) : (8));
                // read rectangleTitle.status.isFinished ? 0 : 8
                rectangleTitleStatusIsFinishedViewVISIBLEViewGONE = ((rectangleTitleStatusIsFinished) ? (0) : (8));
                // read rectangleTitle.status.isRested ? 0 : 8
                rectangleTitleStatusIsRestedViewVISIBLEViewGONE = ((rectangleTitleStatusIsRested) ? (0) : (8));
                // read rectangleTitle.status.isShortStory ? 0 : 8
                rectangleTitleStatusIsShortStoryViewVISIBLEViewGONE = ((rectangleTitleStatusIsShortStory) ? (0) : (8));
                // Inverted relative to the status flags: 8 (View.GONE) when hidden and 0
                // (View.VISIBLE) otherwise, so a count of -1 gives 8 and a count of 1500 gives 0.
                rectangleTitleLikeCountHiddenViewGONEViewVISIBLE = ((rectangleTitleLikeCountHidden) ? (8) : (0));
        }
        // All views are written together whenever either trigger bit was set, including the like
        // count text when that view is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            this.breakImageIcon.setVisibility(rectangleTitleStatusIsRestedViewVISIBLEViewGONE);
            this.completeImageIcon.setVisibility(rectangleTitleStatusIsFinishedViewVISIBLEViewGONE);
            this.newImageIcon.setVisibility(rectangleTitleStatusIsNewViewVISIBLEViewGONE);
            this.shortImageIcon.setVisibility(rectangleTitleStatusIsShortStoryViewVISIBLEViewGONE);
            this.thumbnailGoodcount.setVisibility(rectangleTitleLikeCountHiddenViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thumbnailGoodcount, rectangleTitleLikeCountFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleAuthor, rectangleTitleAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDescription, rectangleTitleDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleName, rectangleTitleName);
            // setThumbnail gets the vertical thumbnail url and the discount percent together;
            // either may be at its default of null or 0.
            com.melralin.search_filter.views.SearchFilterBinding.setThumbnail(this.titleThumbnail, rectangleTitleThumbnailUrlTitleVerticalUrl, rectangleTitleDiscountPercentDiscount);
            this.upImageIcon.setVisibility(rectangleTitleStatusIsUpdatedViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
