/*
 * Binds a Top50RectangleTitle and an Integer position to the views of a ranking-list item, keeping
 * per-input dirty bits in mDirtyFlags. The constructor finds every view through mapBindings, hands
 * the views to the superclass and calls invalidateAll, which schedules the first pass. Each setter
 * stores its value, sets its bit under the lock and requests a rebind. executeBindings then takes
 * and clears the bits, derives the texts, visibilities and numbers, and writes only to the views
 * whose input changed. Bit 0x1 stands for the title, 0x2 for the position and 0x4 for a full
 * refresh.
 */
package com.melralin.search_filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;

public class ItemTop50RectangleBindingImpl extends ItemTop50RectangleBinding  {

    /**
     * Null because no included layout is listed in this table; the discount include is reached
     * through its ID slot instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view ID to a slot in the array that mapBindings fills. Tagged views
        // take slots 0 to 15 and these ID-only views take 16 to 21, which is why 22 is passed as
        // the array size below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_discount, 16);
        sViewsWithIds.put(R.id.left_container, 17);
        sViewsWithIds.put(R.id.position_container, 18);
        sViewsWithIds.put(R.id.free_flag, 19);
        sViewsWithIds.put(R.id.textview_rank_trend, 20);
        sViewsWithIds.put(R.id.layout_status, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTop50RectangleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the 22-slot array that the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemTop50RectangleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields. Slot 16 is the included discount layout, which is
        // wrapped in its own binding only when the view was found, and is null otherwise.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[20]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[15]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[9]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[8]
            , (com.melralin.common.ui.common.view.LabelImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , bindings[16] != null ? com.melralin.search_filter.databinding.LayoutDiscountForSearchFilterBinding.bind((android.view.View) bindings[16]) : null
            );
        // Clears the tag that each bound view carried for mapBindings. setRootTag then attaches
        // this binding to the root view.
        this.breakImageIcon.setTag(null);
        this.completeImageIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newImageIcon.setTag(null);
        this.positionImg.setTag(null);
        this.positionTv.setTag(null);
        this.rankImg.setTag(null);
        this.rankingTrendContainer.setTag(null);
        this.rankingTv.setTag(null);
        this.relaTitleThumbnail.setTag(null);
        this.shortImageIcon.setTag(null);
        this.thumbnailGoodcount.setTag(null);
        this.titleAuthor.setTag(null);
        this.titleName.setTag(null);
        this.titleThumbnail.setTag(null);
        this.upImageIcon.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 is inside both masks, 0x5 and 0x6, so the next pass reapplies the title values and
        // the position values alike. Plain assignment drops any other bits, which the full refresh
        // already covers.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a setter or invalidateAll has run and executeBindings has not yet
            // taken its changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two BR IDs this layout declares. Any other ID changes nothing
        // and returns false. A value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.rectangleTitle == variableId) {
            setRectangleTitle((com.melralin.search_filter.models.Top50RectangleTitle) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRectangleTitle(@Nullable com.melralin.search_filter.models.Top50RectangleTitle RectangleTitle) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // title. A null title is accepted and later shows empty texts and hidden icons.
        this.mRectangleTitle = RectangleTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rectangleTitle);
        // Only schedules executeBindings and does not run it here, so several setter calls in a
        // row can share one pass.
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Same order as setRectangleTitle, using bit 0x2. A null position is later shown as 0.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered (the local field count is 0), so
        // only the setters and invalidateAll cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock. A setter that runs during this pass sets
        // its bit again in mDirtyFlags and gets a later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the title or its parts are null: null
        // texts, a like count of 0, a trend of 0, and false for every status.
        java.lang.String rectangleTitleThumbnailUrlTitleVerticalUrl = null;
        com.melralin.search_filter.models.Top50RectangleTitle rectangleTitle = mRectangleTitle;
        long rectangleTitleLikeCount = 0;
        java.lang.String rectangleTitleName = null;
        boolean rectangleTitleStatusIsNew = false;
        java.lang.Integer position = mPosition;
        int rectangleTitleRankingTrend = 0;
        boolean rectangleTitleStatusIsUpdated = false;
        int mathAbsRectangleTitleRankingTrend = 0;
        int rectangleTitleDiscountPercentDiscount = 0;
        boolean rectangleTitleStatusIsFinished = false;
        boolean rectangleTitleStatusIsRested = false;
        boolean rectangleTitleStatusIsShortStory = false;
        java.lang.String numberExtensionKtFormatRectangleTitleLikeCount = null;
        boolean rectangleTitleRankingTrendEq0 = false;
        com.melralin.domain.entities.StatusEntity rectangleTitleStatus = null;
        int rectangleTitleStatusIsNewViewVISIBLEViewGONE = 0;
        int positionSafeUnbox = 0;
        java.lang.String rectangleTitleAuthor = null;
        int rectangleTitleStatusIsFinishedViewVISIBLEViewGONE = 0;
        int rectangleTitleStatusIsRestedViewVISIBLEViewGONE = 0;
        int rectangleTitleRankingTrendEq0ViewVISIBLEViewGONE = 0;
        java.lang.String stringValueOfMathAbsRectangleTitleRankingTrend = null;
        int rectangleTitleStatusIsShortStoryViewVISIBLEViewGONE = 0;
        com.melralin.domain.entities.DiscountEntity rectangleTitleDiscount = null;
        com.melralin.domain.entities.ThumbnailUrlEntity rectangleTitleThumbnailUrl = null;
        int rectangleTitleStatusIsUpdatedViewVISIBLEViewGONE = 0;

        // 0x5 means the title changed or a full refresh is pending. A change to the position alone
        // skips this whole block.
        if ((dirtyFlags & 0x5L) != 0) {


                // When the title is null every read is skipped. The trend then stays 0, which
                // hides the trend container and sets the rank text to "0".
                if (rectangleTitle != null) {
                    // read rectangleTitle.thumbnailUrl
                    rectangleTitleThumbnailUrl = rectangleTitle.getThumbnailUrl();
                    // read rectangleTitle.status
                    rectangleTitleStatus = rectangleTitle.getStatus();
                    // read rectangleTitle.likeCount
                    rectangleTitleLikeCount = rectangleTitle.getLikeCount();
                    // read rectangleTitle.name
                    rectangleTitleName = rectangleTitle.getName();
                    // read rectangleTitle.rankingTrend
                    rectangleTitleRankingTrend = rectangleTitle.getRankingTrend();
                    // read rectangleTitle.author
                    rectangleTitleAuthor = rectangleTitle.getAuthor();
                    // read rectangleTitle.discount
                    rectangleTitleDiscount = rectangleTitle.getDiscount();
                }


                // A null thumbnail URL entity leaves the URL null, and that null is passed on to
                // setThumbnail.
                if (rectangleTitleThumbnailUrl != null) {
                    // read rectangleTitle.thumbnailUrl.titleVerticalUrl
                    rectangleTitleThumbnailUrlTitleVerticalUrl = rectangleTitleThumbnailUrl.getTitleVerticalUrl();
                }


                // A null status leaves all five flags false, so the new, updated, finished, rested
                // and short-story icons all become GONE.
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
            // Records in the local copy which branch was taken, using the bit pairs in the flag
            // mapping (0x10 for true, 0x8 for false). mDirtyFlags itself is left untouched.
            if((dirtyFlags & 0x5L) != 0) {
                if(rectangleTitleStatusIsNew) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(rectangleTitleStatusIsUpdated) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(rectangleTitleStatusIsFinished) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(rectangleTitleStatusIsRested) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(rectangleTitleStatusIsShortStory) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read com.melralin.common_jvm.extension.number.NumberExtensionKt.format(rectangleTitle.likeCount)
                numberExtensionKtFormatRectangleTitleLikeCount = com.melralin.common_jvm.extension.number.NumberExtensionKt.format(rectangleTitleLikeCount);


                // read rectangleTitle.rankingTrend == 0
                rectangleTitleRankingTrendEq0 = (rectangleTitleRankingTrend) == (0);
                // read Math.abs(rectangleTitle.rankingTrend)
                mathAbsRectangleTitleRankingTrend = java.lang.Math.abs(rectangleTitleRankingTrend);
            // Example: a trend of -3 is not 0, so the trend container is VISIBLE and Math.abs
            // yields 3, which becomes the text "3". For Integer.MIN_VALUE, Math.abs returns the
            // value unchanged, so the text keeps a minus sign.
            if((dirtyFlags & 0x5L) != 0) {
                if(rectangleTitleRankingTrendEq0) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read discount != null ? discount.getPercentDiscount() : 0
            rectangleTitleDiscountPercentDiscount = ((rectangleTitleDiscount) != null) ? (rectangleTitleDiscount.getPercentDiscount()) : (0);


                // read rectangleTitle.status.isNew ? View.VISIBLE : View.GONE
                rectangleTitleStatusIsNewViewVISIBLEViewGONE = ((rectangleTitleStatusIsNew) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read rectangleTitle.status.isUpdated ? View.VISIBLE : View.GONE
                rectangleTitleStatusIsUpdatedViewVISIBLEViewGONE = ((rectangleTitleStatusIsUpdated) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read rectangleTitle.status.isFinished ? View.VISIBLE : View.GONE
                rectangleTitleStatusIsFinishedViewVISIBLEViewGONE = ((rectangleTitleStatusIsFinished) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read rectangleTitle.status.isRested ? View.VISIBLE : View.GONE
                rectangleTitleStatusIsRestedViewVISIBLEViewGONE = ((rectangleTitleStatusIsRested) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read rectangleTitle.status.isShortStory ? View.VISIBLE : View.GONE
                rectangleTitleStatusIsShortStoryViewVISIBLEViewGONE = ((rectangleTitleStatusIsShortStory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read rectangleTitle.rankingTrend == 0 ? View.GONE : View.VISIBLE
                rectangleTitleRankingTrendEq0ViewVISIBLEViewGONE = ((rectangleTitleRankingTrendEq0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read String.valueOf(Math.abs(rectangleTitle.rankingTrend))
                stringValueOfMathAbsRectangleTitleRankingTrend = java.lang.String.valueOf(mathAbsRectangleTitleRankingTrend);
        }
        // 0x6 means the position changed or a full refresh is pending. safeUnbox turns a null
        // position into 0.
        if ((dirtyFlags & 0x6L) != 0) {



                // read position != null ? position : 0
                positionSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(position);
        }
        // All title-driven views are written together from the values computed above. A change to
        // the position alone leaves them as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            this.breakImageIcon.setVisibility(rectangleTitleStatusIsRestedViewVISIBLEViewGONE);
            this.completeImageIcon.setVisibility(rectangleTitleStatusIsFinishedViewVISIBLEViewGONE);
            this.newImageIcon.setVisibility(rectangleTitleStatusIsNewViewVISIBLEViewGONE);
            // Receives the signed trend, so the sign is still available here even though rankingTv
            // shows only the absolute value.
            com.melralin.search_filter.views.SearchFilterBinding.setRankingBackground(this.rankImg, rectangleTitleRankingTrend);
            this.rankingTrendContainer.setVisibility(rectangleTitleRankingTrendEq0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingTv, stringValueOfMathAbsRectangleTitleRankingTrend);
            this.shortImageIcon.setVisibility(rectangleTitleStatusIsShortStoryViewVISIBLEViewGONE);
            // Shows the like count formatted by NumberExtensionKt.format, which receives 0 when
            // the title is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thumbnailGoodcount, numberExtensionKtFormatRectangleTitleLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleAuthor, rectangleTitleAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleName, rectangleTitleName);
            // Receives the vertical thumbnail URL and the discount percent. The percent is 0 when
            // the discount is null.
            com.melralin.search_filter.views.SearchFilterBinding.setThumbnail(this.titleThumbnail, rectangleTitleThumbnailUrlTitleVerticalUrl, rectangleTitleDiscountPercentDiscount);
            this.upImageIcon.setVisibility(rectangleTitleStatusIsUpdatedViewVISIBLEViewGONE);
        }
        // Both position adapters receive the same unboxed number, so a null position shows as
        // position 0 on the image and on the text alike.
        if ((dirtyFlags & 0x6L) != 0) {

            com.melralin.search_filter.views.SearchFilterBinding.setRankingPosBackground(this.positionImg, positionSafeUnbox);
            com.melralin.search_filter.views.SearchFilterBinding.setRankingPosition(this.positionTv, positionSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rectangleTitle
        flag 1 (0x2L): position
        flag 2 (0x4L): null
        flag 3 (0x8L): rectangleTitle.status.isNew ? View.VISIBLE : View.GONE
        flag 4 (0x10L): rectangleTitle.status.isNew ? View.VISIBLE : View.GONE
        flag 5 (0x20L): rectangleTitle.status.isFinished ? View.VISIBLE : View.GONE
        flag 6 (0x40L): rectangleTitle.status.isFinished ? View.VISIBLE : View.GONE
        flag 7 (0x80L): rectangleTitle.status.isShortStory ? View.VISIBLE : View.GONE
        flag 8 (0x100L): rectangleTitle.status.isShortStory ? View.VISIBLE : View.GONE
        flag 9 (0x200L): rectangleTitle.rankingTrend == 0 ? View.GONE : View.VISIBLE
        flag 10 (0x400L): rectangleTitle.rankingTrend == 0 ? View.GONE : View.VISIBLE
        flag 11 (0x800L): rectangleTitle.status.isRested ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): rectangleTitle.status.isRested ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): rectangleTitle.status.isUpdated ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): rectangleTitle.status.isUpdated ? View.VISIBLE : View.GONE
    flag mapping end*/
}
