/*
 * Binds a nullable SquareTitle model to one square search-result item. The constructor maps the
 * inflated view tree into a sixteen-slot array and hands the typed views to the base class.
 * setSquareTitle stores the model and marks a dirty bit. executeBindings later takes those bits
 * under a lock, reads the name, author, description, like count, square thumbnail URL, discount
 * percentage and five status flags, and pushes them into text views, a thumbnail helper and five
 * icon visibilities. mDirtyFlags is the state shared between the setter and the binding pass, and
 * each access to it is synchronized on this object.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.common_jvm.extension.number.NumberExtensionKt;
import com.melralin.search.BR;
import com.melralin.search.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class ItemSquareSearchBindingImpl extends ItemSquareSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_discount, 12);
        sViewsWithIds.put(R.id.free_flag, 13);
        sViewsWithIds.put(R.id.textview_rank_trend, 14);
        sViewsWithIds.put(R.id.layout_status, 15);
    }
    // Root container from slot 0; it has no expression of its own, but its tag is cleared like the
    // others.
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSquareSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills a 16-slot array: slot 0 is the root, 1 to 11
        // are the views with bound values, and 12 to 15 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemSquareSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange never reacting;
        // the discount include is bound only if its view was found, otherwise null reaches the
        // base class.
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
            , bindings[12] != null ? com.melralin.search.databinding.LayoutDiscountForSquareSearchBinding.bind((android.view.View) bindings[12]) : null
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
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
        // Stores this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if setSquareTitle is
        // never called; with no model all texts are null and all five icons are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x2 alone already passes the 0x3 mask that guards
                // every read and write in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the squareTitle variable is accepted; any other id returns false so the caller can
        // tell it was ignored, and a value of the wrong type fails on the cast.
        if (BR.squareTitle == variableId) {
            setSquareTitle((com.melralin.search.models.SquareTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSquareTitle(@Nullable com.melralin.search.models.SquareTitle SquareTitle) {
        // The field is written outside the lock; only the dirty bit is synchronized, and
        // executeBindings reads whichever model is current when it runs.
        this.mSquareTitle = SquareTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Setting the same model again still sets the bit and causes a full pass.
        notifyPropertyChanged(BR.squareTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a SquareTitle reach the views
        // only through another setSquareTitle or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local below starts at a default, so a null model, discount, thumbnail URL or
        // status leaves its view with null text, a zero value or GONE.
        com.melralin.search.models.SquareTitle squareTitle = mSquareTitle;
        java.lang.String squareTitleGetName = null;
        com.melralin.domain.entities.DiscountEntity squareTitleDiscount = null;
        com.melralin.domain.entities.ThumbnailUrlEntity squareTitleThumbnailUrl = null;
        long squareTitleLikeCount = 0;
        java.lang.String squareTitleGetDescription = null;
        java.lang.String squareTitleGetAuthor = null;
        com.melralin.domain.entities.StatusEntity status = null;
        int squareTitleDiscountPercentDiscount = 0;
        java.lang.String squareTitleThumbnailUrlTitleSquareUrl = null;
        java.lang.String squareTitleLikeCountFormat = null;
        boolean statusIsFinished = false;
        boolean statusIsNew = false;
        boolean statusIsUpdated = false;
        boolean statusIsShortStory = false;
        boolean statusIsRested = false;
        int statusIsFinishedViewVISIBLEViewGONE = 0;
        int statusIsNewViewVISIBLEViewGONE = 0;
        int statusIsUpdatedViewVISIBLEViewGONE = 0;
        int statusIsShortStoryViewVISIBLEViewGONE = 0;
        int statusIsRestedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (squareTitle != null) {
                    // read squareTitle.name
                    squareTitleGetName = squareTitle.getName();
                    // read squareTitle.discount
                    squareTitleDiscount = squareTitle.getDiscount();
                    // read squareTitle.thumbnailUrl
                    squareTitleThumbnailUrl = squareTitle.getThumbnailUrl();
                    // read squareTitle.likeCount
                    squareTitleLikeCount = squareTitle.getLikeCount();
                    // read squareTitle.description
                    squareTitleGetDescription = squareTitle.getDescription();
                    // read squareTitle.author
                    squareTitleGetAuthor = squareTitle.getAuthor();
                    // read squareTitle.status
                    status = squareTitle.getStatus();
                }

                // Without a discount the thumbnail helper gets a percentage of 0; the like count
                // likewise defaults to 0 and still goes through format, so its view gets the
                // formatted zero rather than null.
                if (squareTitleDiscount != null) {
                    // read squareTitle.discount.percentDiscount
                    squareTitleDiscountPercentDiscount = squareTitleDiscount.getPercentDiscount();
                }
                if (squareTitleThumbnailUrl != null) {
                    // read squareTitle.thumbnailUrl.titleSquareUrl
                    squareTitleThumbnailUrlTitleSquareUrl = squareTitleThumbnailUrl.getTitleSquareUrl();
                }
                // read squareTitle.likeCount formatted
                squareTitleLikeCountFormat = NumberExtensionKt.format(squareTitleLikeCount);

                // Each status flag stays false when status is null, which hides its icon.
                if (status != null) {
                    // read squareTitle.status.isFinished
                    statusIsFinished = status.isFinished();
                    // read squareTitle.status.isNew
                    statusIsNew = status.isNew();
                    // read squareTitle.status.isUpdated
                    statusIsUpdated = status.isUpdated();
                    // read squareTitle.status.isShortStory
                    statusIsShortStory = status.isShortStory();
                    // read squareTitle.status.isRested
                    statusIsRested = status.isRested();
                }
            // Each of the five status flags sets one bit of a pair in the local copy only: 0x200
            // or 0x100 for finished, 0x8 or 0x4 for new, 0x20 or 0x10 for updated, 0x80 or 0x40
            // for short story, 0x800 or 0x400 for rested. For a status where only isNew is true,
            // the copy gains 0x8, 0x100, 0x10, 0x40 and 0x400.
            if((dirtyFlags & 0x3L) != 0) {
                if(statusIsFinished) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusIsNew) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusIsUpdated) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusIsShortStory) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusIsRested) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read squareTitle.status.isFinished ? View.VISIBLE : View.GONE
                statusIsFinishedViewVISIBLEViewGONE = ((statusIsFinished) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read squareTitle.status.isNew ? View.VISIBLE : View.GONE
                statusIsNewViewVISIBLEViewGONE = ((statusIsNew) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read squareTitle.status.isUpdated ? View.VISIBLE : View.GONE
                statusIsUpdatedViewVISIBLEViewGONE = ((statusIsUpdated) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read squareTitle.status.isShortStory ? View.VISIBLE : View.GONE
                statusIsShortStoryViewVISIBLEViewGONE = ((statusIsShortStory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read squareTitle.status.isRested ? View.VISIBLE : View.GONE
                statusIsRestedViewVISIBLEViewGONE = ((statusIsRested) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Applied only when bit 0x1 or 0x2 was set; the square URL and the discount percentage go
        // to SearchResultBinding.setThumbnail together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.breakImageIcon.setVisibility(statusIsRestedViewVISIBLEViewGONE);
            this.completeImageIcon.setVisibility(statusIsFinishedViewVISIBLEViewGONE);
            this.newImageIcon.setVisibility(statusIsNewViewVISIBLEViewGONE);
            this.shortImageIcon.setVisibility(statusIsShortStoryViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thumbnailGoodcount, squareTitleLikeCountFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleAuthor, squareTitleGetAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDescription, squareTitleGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleName, squareTitleGetName);
            com.melralin.search.views.searchresult.SearchResultBinding.setThumbnail(this.titleThumbnail, squareTitleThumbnailUrlTitleSquareUrl, squareTitleDiscountPercentDiscount);
            this.upImageIcon.setVisibility(statusIsUpdatedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
