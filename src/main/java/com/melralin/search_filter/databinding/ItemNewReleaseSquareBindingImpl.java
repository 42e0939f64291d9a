/*
 * Binds one NewReleaseSquareTitle to the square item layout: name, author, description, like count
 * text and visibility, a square thumbnail URL and five status icons. setSquareTitle, reached
 * directly or through setVariable with BR.squareTitle, stores the title, sets bit 0x1 and requests
 * a rebind; invalidateAll sets bit 0x2. executeBindings copies and clears those flags under the
 * lock, then recomputes all values from one snapshot of the title and writes them to the views.
 * Because onFieldChange watches nothing, a change to a title already set is shown only after the
 * title is set again or invalidateAll runs.
 */
package com.melralin.search_filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;
import com.melralin.search_filter.models.NewReleaseSquareTitle;

public class ItemNewReleaseSquareBindingImpl extends ItemNewReleaseSquareBinding  {

    /**
     * Null: no include is resolved through this table; the discount view at slot 12 gets its own
     * binding in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // freeFlag, textviewRankTrend and layoutStatus are found by id and placed at slots 13, 14
        // and 15; the other slots are filled from binding tags by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.free_flag, 13);
        sViewsWithIds.put(R.id.textview_rank_trend, 14);
        sViewsWithIds.put(R.id.layout_status, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Stays null when slot 12 has no view in the inflated layout.
     */
    @Nullable
    private final com.melralin.search_filter.databinding.LayoutDiscountForSearchFilterBinding mboundView1;

    public ItemNewReleaseSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a bindings array of 16 slots, indices 0 to 15, before delegating to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemNewReleaseSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor's view parameters; index and type
        // mismatches surface here as ClassCastException. The 0 means no observable fields are
        // tracked.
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
        // Clears the tags of the views found by tag; the three views found by id keep their tags.
        this.breakImageIcon.setTag(null);
        this.completeImageIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The discount sub-binding exists only when its view was found.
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
        setRootTag(root);
        // The first bind happens with a null squareTitle: empty text, all status icons GONE, and
        // the like count showing format(0).
        invalidateAll();
    }

    /**
     * Setting the flags to exactly 0x2 drops any pending bits and still passes the 0x3 test, so
     * the next bind rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings zeroes the flags; the field starts with all bits set.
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
     * Returns true only for BR.squareTitle; other ids are ignored and report false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.squareTitle == variableId) {
            setSquareTitle((NewReleaseSquareTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The title is stored before bit 0x1 is set, so a bind that sees the bit reads the new value;
     * notifyPropertyChanged tells property observers about BR.squareTitle.
     */
    @Override
    public void setSquareTitle(@Nullable NewReleaseSquareTitle SquareTitle) {
        this.mSquareTitle = SquareTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.squareTitle);
        super.requestRebind();
    }

    /**
     * Nothing is observed (the local field count is 0), so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Turns the current mSquareTitle into view state, doing work only when bit 0x1 or 0x2 was set
     * since the last pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset are one step under the lock, so a concurrent setter's bit
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int squareTitleLikeCountUnknownViewGONEViewVISIBLE = 0;
        java.lang.String numberExtensionKtFormatSquareTitleLikeCount = null;
        java.lang.String squareTitleName = null;
        boolean squareTitleStatusIsUpdated = false;
        java.lang.String squareTitleThumbnailUrlTitleSquareUrl = null;
        long squareTitleLikeCount = 0;
        com.melralin.domain.entities.StatusEntity squareTitleStatus = null;
        com.melralin.domain.entities.ThumbnailUrlEntity squareTitleThumbnailUrl = null;
        boolean squareTitleStatusIsShortStory = false;
        java.lang.String squareTitleAuthor = null;
        boolean squareTitleLikeCountUnknown = false;
        java.lang.String squareTitleDescription = null;
        boolean squareTitleStatusIsFinished = false;
        boolean squareTitleStatusIsNew = false;
        boolean squareTitleStatusIsRested = false;
        int squareTitleStatusIsFinishedViewVISIBLEViewGONE = 0;
        int squareTitleStatusIsNewViewVISIBLEViewGONE = 0;
        int squareTitleStatusIsUpdatedViewVISIBLEViewGONE = 0;
        int squareTitleStatusIsShortStoryViewVISIBLEViewGONE = 0;
        int squareTitleStatusIsRestedViewVISIBLEViewGONE = 0;

        // All reads use this one snapshot, so a title set during the bind cannot be half applied.
        NewReleaseSquareTitle squareTitle = mSquareTitle;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null title leaves the strings null, likeCount 0 and all status flags false.
                if (squareTitle != null) {
                    // read squareTitle.name
                    squareTitleName = squareTitle.getName();
                    // read squareTitle.thumbnailUrl
                    squareTitleThumbnailUrl = squareTitle.getThumbnailUrl();
                    // read squareTitle.likeCount
                    squareTitleLikeCount = squareTitle.getLikeCount();
                    // read squareTitle.description
                    squareTitleDescription = squareTitle.getDescription();
                    // read squareTitle.author
                    squareTitleAuthor = squareTitle.getAuthor();
                    // read squareTitle.status
                    squareTitleStatus = squareTitle.getStatus();
                }

                // With no thumbnailUrl the square URL stays null and null is handed to
                // setThumbnail.
                if (squareTitleThumbnailUrl != null) {
                    // read squareTitle.thumbnailUrl.titleSquareUrl
                    squareTitleThumbnailUrlTitleSquareUrl = squareTitleThumbnailUrl.getTitleSquareUrl();
                }
                // read com.melralin.common_jvm.extension.number.NumberExtensionKt.format(squareTitle.likeCount)
                numberExtensionKtFormatSquareTitleLikeCount = com.melralin.common_jvm.extension.number.NumberExtensionKt.format(squareTitleLikeCount);

                // read squareTitle.likeCount == -1L
                squareTitleLikeCountUnknown = squareTitleLikeCount == -1L;
                // -1 marks an unknown count; the branch taken is recorded in the local flag copy,
                // and the text is formatted in either case.
                if((dirtyFlags & 0x3L) != 0) {
                    if(squareTitleLikeCountUnknown) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // A null status keeps all five flags false, which hides every status icon.
                if (squareTitleStatus != null) {
                    // read squareTitle.status.isFinished
                    squareTitleStatusIsFinished = squareTitleStatus.isFinished();
                    // read squareTitle.status.isNew
                    squareTitleStatusIsNew = squareTitleStatus.isNew();
                    // read squareTitle.status.isUpdated
                    squareTitleStatusIsUpdated = squareTitleStatus.isUpdated();
                    // read squareTitle.status.isShortStory
                    squareTitleStatusIsShortStory = squareTitleStatus.isShortStory();
                    // read squareTitle.status.isRested
                    squareTitleStatusIsRested = squareTitleStatus.isRested();
                }
                // Each status test records its branch in the local flags, using the bit pairs in
                // the flag mapping below the field.
                if((dirtyFlags & 0x3L) != 0) {
                    if(squareTitleStatusIsFinished) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(squareTitleStatusIsNew) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(squareTitleStatusIsUpdated) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(squareTitleStatusIsShortStory) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(squareTitleStatusIsRested) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read squareTitle.likeCount == -1L ? View.GONE : View.VISIBLE
                squareTitleLikeCountUnknownViewGONEViewVISIBLE = ((squareTitleLikeCountUnknown) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read squareTitle.status.isFinished ? View.VISIBLE : View.GONE
                squareTitleStatusIsFinishedViewVISIBLEViewGONE = ((squareTitleStatusIsFinished) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read squareTitle.status.isNew ? View.VISIBLE : View.GONE
                squareTitleStatusIsNewViewVISIBLEViewGONE = ((squareTitleStatusIsNew) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read squareTitle.status.isUpdated ? View.VISIBLE : View.GONE
                squareTitleStatusIsUpdatedViewVISIBLEViewGONE = ((squareTitleStatusIsUpdated) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read squareTitle.status.isShortStory ? View.VISIBLE : View.GONE
                squareTitleStatusIsShortStoryViewVISIBLEViewGONE = ((squareTitleStatusIsShortStory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read squareTitle.status.isRested ? View.VISIBLE : View.GONE
                squareTitleStatusIsRestedViewVISIBLEViewGONE = ((squareTitleStatusIsRested) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: likeCount 1200 with isFinished and isRested true shows format(1200), VISIBLE,
        // and only completeImageIcon and breakImageIcon; likeCount -1 hides thumbnailGoodcount but
        // still sets its text to format(-1).
        if ((dirtyFlags & 0x3L) != 0) {
            this.breakImageIcon.setVisibility(squareTitleStatusIsRestedViewVISIBLEViewGONE);
            this.completeImageIcon.setVisibility(squareTitleStatusIsFinishedViewVISIBLEViewGONE);
            this.newImageIcon.setVisibility(squareTitleStatusIsNewViewVISIBLEViewGONE);
            this.shortImageIcon.setVisibility(squareTitleStatusIsShortStoryViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thumbnailGoodcount, numberExtensionKtFormatSquareTitleLikeCount);
            this.thumbnailGoodcount.setVisibility(squareTitleLikeCountUnknownViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleAuthor, squareTitleAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDescription, squareTitleDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleName, squareTitleName);
            // The square thumbnail URL, possibly null, is passed to
            // SearchFilterBinding.setThumbnail for titleThumbnail.
            com.melralin.search_filter.views.SearchFilterBinding.setThumbnail(this.titleThumbnail, squareTitleThumbnailUrlTitleSquareUrl);
            this.upImageIcon.setVisibility(squareTitleStatusIsUpdatedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): squareTitle
        flag 1 (0x2L): null
        flag 2 (0x4L): squareTitle.likeCount == -1L ? View.GONE : View.VISIBLE
        flag 3 (0x8L): squareTitle.likeCount == -1L ? View.GONE : View.VISIBLE
        flag 4 (0x10L): squareTitle.status.isUpdated ? View.VISIBLE : View.GONE
        flag 5 (0x20L): squareTitle.status.isUpdated ? View.VISIBLE : View.GONE
        flag 6 (0x40L): squareTitle.status.isNew ? View.VISIBLE : View.GONE
        flag 7 (0x80L): squareTitle.status.isNew ? View.VISIBLE : View.GONE
        flag 8 (0x100L): squareTitle.status.isShortStory ? View.VISIBLE : View.GONE
        flag 9 (0x200L): squareTitle.status.isShortStory ? View.VISIBLE : View.GONE
        flag 10 (0x400L): squareTitle.status.isFinished ? View.VISIBLE : View.GONE
        flag 11 (0x800L): squareTitle.status.isFinished ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): squareTitle.status.isRested ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): squareTitle.status.isRested ? View.VISIBLE : View.GONE
    flag mapping end*/
}
