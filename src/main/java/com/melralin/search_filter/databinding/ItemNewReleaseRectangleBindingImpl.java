/*
 * Binds one NewReleaseRectangleTitle to a row layout: name, author, description, formatted like
 * count, a vertical thumbnail URL and five status icons. A caller passes the title to
 * setRectangleTitle, or to setVariable with BR.rectangleTitle, which stores it, sets bit 0x1 of
 * mDirtyFlags and asks for a rebind; invalidateAll sets bit 0x2 instead. executeBindings then
 * copies and clears those flags under the object's lock, reads each property once, and writes
 * text, visibility and the thumbnail to the views when either low bit was set. No observable
 * fields are tracked, so a change inside a title already set reaches the views only after the
 * title is set again or invalidateAll runs.
 */
package com.melralin.search_filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;
import com.melralin.search_filter.models.NewReleaseRectangleTitle;

public class ItemNewReleaseRectangleBindingImpl extends ItemNewReleaseRectangleBinding  {

    /**
     * Null, so no include is resolved through this table; the discount view at slot 12 is bound
     * directly in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the three views found by resource id at fixed slots 13, 14 and 15 of the bindings
        // array; mapBindings fills the other slots from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.free_flag, 13);
        sViewsWithIds.put(R.id.textview_rank_trend, 14);
        sViewsWithIds.put(R.id.layout_status, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding for the discount sub-layout at slot 12; it stays null when that view is absent from
     * the inflated layout, so any use of it must check for null first.
     */
    @Nullable
    private final com.melralin.search_filter.databinding.LayoutDiscountForSearchFilterBinding mboundView1;

    public ItemNewReleaseRectangleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, one slot for each indexed view from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemNewReleaseRectangleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view that mapBindings put at that index, or construction fails
        // with a ClassCastException; the 0 is the number of observable local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[14]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[11]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[10]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3]
            , (com.melralin.common.ui.common.view.LabelImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Tags of the views that were found by tag are cleared once they are mapped; freeFlag,
        // textviewRankTrend and layoutStatus (slots 13 to 15) were found by id and keep their
        // tags.
        this.breakImageIcon.setTag(null);
        this.completeImageIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Wraps slot 12 in its own binding only when the view exists; otherwise the field is left
        // null rather than failing.
        this.mboundView1 = (bindings[12] != null) ? com.melralin.search_filter.databinding.LayoutDiscountForSearchFilterBinding.bind((View) bindings[12]) : null;
        this.newImageIcon.setTag(null);
        this.relaTitleThumbnail.setTag(null);
        this.shortImageIcon.setTag(null);
        this.thumbnailGoodcount.setTag(null);
        this.titleAuthor.setTag(null);
        this.titleDescription.setTag(null);
        this.titleName.setTag(null);
        this.titleThumbnail.setTag(null);
        this.upImageIcon.setTag(null);
        // Links the root view to this binding, so later lookups of the same root can find this
        // instance.
        setRootTag(root);
        // Schedules the first bind so the views reflect the starting null title before any setter
        // runs: text is cleared, status icons are hidden and the like count shows format(0).
        invalidateAll();
    }

    /**
     * Overwrites all flags with 0x2, which on its own passes the 0x3 test in executeBindings and
     * forces every view to be rewritten from the current title.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts, including the all-ones value the field starts with, so this reports
     * true until executeBindings has cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.rectangleTitle is accepted; any other id returns false and leaves the state
     * unchanged. A value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.rectangleTitle == variableId) {
            setRectangleTitle((NewReleaseRectangleTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the flag is raised, so a bind that sees bit 0x1 also sees the
     * new title; null is allowed and binds as empty text, hidden icons and a visible count.
     */
    @Override
    public void setRectangleTitle(@Nullable NewReleaseRectangleTitle RectangleTitle) {
        this.mRectangleTitle = RectangleTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rectangleTitle);
        super.requestRebind();
    }

    /**
     * Always false, because no observable field is registered (the local field count is 0), so no
     * field change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on a rebind: takes the pending flags, derives every displayed value from one snapshot
     * of mRectangleTitle, and writes them to the views in a single pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a setter that runs during the bind
        // sets its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rectangleTitleThumbnailUrlTitleVerticalUrl = null;
        boolean rectangleTitleStatusIsUpdated = false;
        boolean rectangleTitleStatusIsNew = false;
        boolean rectangleTitleStatusIsShortStory = false;
        int rectangleTitleLikeCountUnknownViewGONEViewVISIBLE = 0;
        int rectangleTitleStatusIsNewViewVISIBLEViewGONE = 0;
        java.lang.String rectangleTitleDescription = null;
        int rectangleTitleStatusIsRestedViewVISIBLEViewGONE = 0;
        long rectangleTitleLikeCount = 0;
        boolean rectangleTitleStatusIsFinished = false;
        int rectangleTitleStatusIsFinishedViewVISIBLEViewGONE = 0;
        java.lang.String rectangleTitleName = null;
        com.melralin.domain.entities.StatusEntity rectangleTitleStatus = null;
        int rectangleTitleStatusIsUpdatedViewVISIBLEViewGONE = 0;
        java.lang.String rectangleTitleAuthor = null;
        int rectangleTitleStatusIsShortStoryViewVISIBLEViewGONE = 0;
        java.lang.String numberExtensionKtFormatRectangleTitleLikeCount = null;
        boolean rectangleTitleStatusIsRested = false;
        com.melralin.domain.entities.ThumbnailUrlEntity rectangleTitleThumbnailUrl = null;
        boolean rectangleTitleLikeCountUnknown = false;

        // One local copy is used for every read, so a title set partway through cannot mix two
        // titles in a single bind.
        NewReleaseRectangleTitle rectangleTitle = mRectangleTitle;

        // 0x3 covers bit 0 (title set) and bit 1 (invalidateAll); with neither bit set nothing is
        // read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null title every local keeps its default: null strings, likeCount 0 and
                // all status flags false.
                if (rectangleTitle != null) {
                    // read rectangleTitle.thumbnailUrl
                    rectangleTitleThumbnailUrl = rectangleTitle.getThumbnailUrl();
                    // read rectangleTitle.status
                    rectangleTitleStatus = rectangleTitle.getStatus();
                    // read rectangleTitle.author
                    rectangleTitleAuthor = rectangleTitle.getAuthor();
                    // read rectangleTitle.likeCount
                    rectangleTitleLikeCount = rectangleTitle.getLikeCount();
                    // read rectangleTitle.description
                    rectangleTitleDescription = rectangleTitle.getDescription();
                    // read rectangleTitle.name
                    rectangleTitleName = rectangleTitle.getName();
                }

                // A null thumbnailUrl leaves the vertical URL null, which is then passed to
                // setThumbnail as it is.
                if (rectangleTitleThumbnailUrl != null) {
                    // read rectangleTitle.thumbnailUrl.titleVerticalUrl
                    rectangleTitleThumbnailUrlTitleVerticalUrl = rectangleTitleThumbnailUrl.getTitleVerticalUrl();
                }

                // A null status leaves all five flags false, so every status icon ends up GONE.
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
                // Records which branch of each status test was taken in the local flag copy,
                // following the flag mapping listed below the field.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (rectangleTitleStatusIsNew) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (rectangleTitleStatusIsUpdated) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (rectangleTitleStatusIsFinished) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (rectangleTitleStatusIsRested) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (rectangleTitleStatusIsShortStory) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read com.melralin.common_jvm.extension.number.NumberExtensionKt.format(rectangleTitle.likeCount)
                numberExtensionKtFormatRectangleTitleLikeCount = com.melralin.common_jvm.extension.number.NumberExtensionKt.format(rectangleTitleLikeCount);
                // read rectangleTitle.likeCount == -1L
                rectangleTitleLikeCountUnknown = rectangleTitleLikeCount == -1L;
            // Checks for the sentinel -1, which marks an unknown like count; the formatted text is
            // computed even in that case.
            if((dirtyFlags & 0x3L) != 0) {
                if(rectangleTitleLikeCountUnknown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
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
                // read rectangleTitle.likeCount == -1L ? View.GONE : View.VISIBLE
            rectangleTitleLikeCountUnknownViewGONEViewVISIBLE = ((rectangleTitleLikeCountUnknown) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Writes every view in one block. Example: likeCount -1 gives thumbnailGoodcount
        // format(-1) as its text but GONE, while likeCount 0 shows format(0) and is VISIBLE;
        // status isNew true with the other flags false shows only newImageIcon.
        if ((dirtyFlags & 0x3L) != 0) {
            this.breakImageIcon.setVisibility(rectangleTitleStatusIsRestedViewVISIBLEViewGONE);
            this.completeImageIcon.setVisibility(rectangleTitleStatusIsFinishedViewVISIBLEViewGONE);
            this.newImageIcon.setVisibility(rectangleTitleStatusIsNewViewVISIBLEViewGONE);
            this.shortImageIcon.setVisibility(rectangleTitleStatusIsShortStoryViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thumbnailGoodcount, numberExtensionKtFormatRectangleTitleLikeCount);
            this.thumbnailGoodcount.setVisibility(rectangleTitleLikeCountUnknownViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleAuthor, rectangleTitleAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDescription, rectangleTitleDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleName, rectangleTitleName);
            // The vertical thumbnail URL, possibly null, is passed to
            // SearchFilterBinding.setThumbnail for titleThumbnail.
            com.melralin.search_filter.views.SearchFilterBinding.setThumbnail(this.titleThumbnail, rectangleTitleThumbnailUrlTitleVerticalUrl);
            this.upImageIcon.setVisibility(rectangleTitleStatusIsUpdatedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rectangleTitle
        flag 1 (0x2L): null
        flag 2 (0x4L): rectangleTitle.status.isNew ? View.VISIBLE : View.GONE
        flag 3 (0x8L): rectangleTitle.status.isNew ? View.VISIBLE : View.GONE
        flag 4 (0x10L): rectangleTitle.status.isFinished ? View.VISIBLE : View.GONE
        flag 5 (0x20L): rectangleTitle.status.isFinished ? View.VISIBLE : View.GONE
        flag 6 (0x40L): rectangleTitle.likeCount == -1L ? View.GONE : View.VISIBLE
        flag 7 (0x80L): rectangleTitle.likeCount == -1L ? View.GONE : View.VISIBLE
        flag 8 (0x100L): rectangleTitle.status.isRested ? View.VISIBLE : View.GONE
        flag 9 (0x200L): rectangleTitle.status.isRested ? View.VISIBLE : View.GONE
        flag 10 (0x400L): rectangleTitle.status.isUpdated ? View.VISIBLE : View.GONE
        flag 11 (0x800L): rectangleTitle.status.isUpdated ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): rectangleTitle.status.isShortStory ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): rectangleTitle.status.isShortStory ? View.VISIBLE : View.GONE
    flag mapping end*/
}
