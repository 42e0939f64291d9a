/*
 * Binds a GenreSquareTitle model onto a genre square list item, filling title, author,
 * description, like count, thumbnail and status icons. The constructor resolves the item's views
 * into an index array, hands them to the parent binding and then requests a first rebind.
 * setSquareTitle and invalidateAll only record dirty bits in mDirtyFlags and schedule a rebind.
 * executeBindings later takes and clears those bits under the same lock, reads every model field
 * with null fallbacks, and pushes the values to the views. Bit 0x1 marks a model change and bit
 * 0x2 a full invalidation; either one triggers the complete refresh.
 */
package com.melralin.search_filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;

/**
 * Concrete binding for the genre square layout; all view updates come from one model variable,
 * squareTitle, and no observable fields are tracked.
 */
public class ItemGenreSquareBindingImpl extends ItemGenreSquareBinding {

    /**
     * No include tags are resolved for this layout, so the value stays null and mapBindings has no
     * included layouts to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to fixed slots in the bindings array, so
     * mapBindings can find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 12 to 15 follow the expression-bound views in slots 0 to 11, which gives the total
        // array size of 16 used in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_discount, 12);
        sViewsWithIds.put(R.id.free_flag, 13);
        sViewsWithIds.put(R.id.textview_rank_trend, 14);
        sViewsWithIds.put(R.id.layout_status, 15);
    }
    /**
     * Root LinearLayout of the item, kept here because the parent binding does not expose it as a
     * public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root view and fills a 16-slot array that the private constructor then
     * casts slot by slot.
     */
    public ItemGenreSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type and passed in the order of the parent constructor's
     * parameters; the local field count is 0 because nothing observable is watched.
     */
    private ItemGenreSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 12 is an included discount layout; it is wrapped through
        // LayoutDiscountForSearchFilterBinding.bind only when present, otherwise the parent
        // receives null.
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
        // Tags on bound views are cleared because data binding stores its own markers in view tags
        // while mapping the layout.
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
        // Stores this binding in the root's tag, which lets a later bind call on the same view
        // find this instance again.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills all views even before any
        // model is set.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 and schedules a rebind; because executeBindings tests
     * 0x3, a full refresh follows even with a null model.
     */
    @Override
    public void invalidateAll() {
        // Updates to mDirtyFlags always hold this object's lock, because executeBindings reads and
        // clears them on the UI thread.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; executeBindings clears the field to 0, so
     * the answer becomes false after a rebind.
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
     * Generic setter used by layouts and adapters that address variables by BR id; it returns
     * false for any id other than squareTitle, leaving the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.squareTitle == variableId) {
            setSquareTitle((com.melralin.search_filter.models.GenreSquareTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model reference is stored outside the lock, then bit 0x1 is OR-ed in; after
     * invalidateAll the field holds 0x3, and both bits pass the 0x3 test.
     */
    @Override
    public void setSquareTitle(@Nullable com.melralin.search_filter.models.GenreSquareTitle SquareTitle) {
        this.mSquareTitle = SquareTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks before the rebind is scheduled, so observers of
        // squareTitle learn of the change.
        notifyPropertyChanged(BR.squareTitle);
        super.requestRebind();
    }

    /**
     * Always returns false because this binding registers no observable fields that could change
     * on their own.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the dirty bits under the lock, so setter calls made during this pass
     * schedule a fresh rebind and are not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean squareTitleStatusIsNewBoolean = false;
        java.lang.String squareTitleLikeCountFormatString = null;
        int squareTitleStatusIsRestedViewVISIBLEViewGONE = 0;
        com.melralin.domain.entities.StatusEntity squareTitleStatus = null;
        boolean squareTitleStatusIsUpdatedBoolean = false;
        int squareTitleStatusIsFinishedViewVISIBLEViewGONE = 0;
        com.melralin.domain.entities.DiscountEntity squareTitleDiscount = null;
        int squareTitlePercentDiscountInt0 = 0;
        int squareTitleStatusIsUpdatedViewVISIBLEViewGONE = 0;
        int squareTitleLikeCountLongN1ViewGONEViewVISIBLE = 0;
        long squareTitleLikeCount = 0;
        int squareTitleStatusIsNewViewVISIBLEViewGONE = 0;
        java.lang.String squareTitleAuthor = null;
        java.lang.String squareTitleName = null;
        java.lang.String squareTitleDescription = null;
        boolean squareTitleStatusIsShortStoryBoolean = false;
        com.melralin.domain.entities.ThumbnailUrlEntity squareTitleThumbnailUrl = null;
        int squareTitleStatusIsShortStoryViewVISIBLEViewGONE = 0;
        boolean squareTitleStatusIsRestedBoolean = false;
        boolean squareTitleStatusIsFinishedBoolean = false;
        java.lang.String squareTitleThumbnailUrlTitleSquareUrl = null;
        // Reads the model reference once, so every value in this pass comes from the same object
        // even if the setter runs concurrently.
        com.melralin.search_filter.models.GenreSquareTitle squareTitle = mSquareTitle;
        boolean squareTitleLikeCountLongN1Boolean = false;

        // Every field read starts from a default, so a null model yields null texts, a like count
        // of 0, a discount of 0 and all status icons hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read squareTitle.name
                    squareTitleName = null;
                    // read squareTitle.discount
                    squareTitleDiscount = null;
                    // read squareTitle.thumbnailUrl
                    squareTitleThumbnailUrl = null;
                    // read squareTitle.likeCount
                    squareTitleLikeCount = 0;
                    // read squareTitle.description
                    squareTitleDescription = null;
                    // read squareTitle.author
                    squareTitleAuthor = null;
                    // read squareTitle.status
                    squareTitleStatus = null;
                // Nested entities are read only from a non-null model; null discount, thumbnail or
                // status objects keep the defaults set above.
                if (squareTitle != null) {
                    // read squareTitle.name
                    squareTitleName = squareTitle.getName();
                    // read squareTitle.discount
                    squareTitleDiscount = squareTitle.getDiscount();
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

                // With no discount entity the percentage stays 0, and that 0 is what setThumbnail
                // receives.
                if (squareTitleDiscount != null) {
                    // read squareTitle.discount.percentDiscount
                    squareTitlePercentDiscountInt0 = squareTitleDiscount.getPercentDiscount();
                }
                // With no thumbnail entity the square URL stays null and is still passed to
                // setThumbnail.
                if (squareTitleThumbnailUrl != null) {
                    // read squareTitle.thumbnailUrl.titleSquareUrl
                    squareTitleThumbnailUrlTitleSquareUrl = squareTitleThumbnailUrl.getTitleSquareUrl();
                }

                // read squareTitle.likeCount formatted for display
                squareTitleLikeCountFormatString = com.melralin.common_jvm.extension.number.NumberExtensionKt.format(squareTitleLikeCount);
                // read (squareTitle.likeCount) == (-1)
                squareTitleLikeCountLongN1Boolean = ((squareTitleLikeCount) == ((long) -1));
            // These branches set bits in the local copy only, recording which branch each
            // condition took; the two low bits stay as they were, so the later 0x3 test is
            // unchanged.
            if((dirtyFlags & 0x3L) != 0) {
                if(squareTitleLikeCountLongN1Boolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Each status flag defaults to false when status is null, and every icon is later
                // shown only for true, so no icon is visible without a status.
                if (squareTitleStatus != null) {
                    // read squareTitle.status.isFinished
                    squareTitleStatusIsFinishedBoolean = squareTitleStatus.isFinished();
                    // read squareTitle.status.isNew
                    squareTitleStatusIsNewBoolean = squareTitleStatus.isNew();
                    // read squareTitle.status.isUpdated
                    squareTitleStatusIsUpdatedBoolean = squareTitleStatus.isUpdated();
                    // read squareTitle.status.isShortStory
                    squareTitleStatusIsShortStoryBoolean = squareTitleStatus.isShortStory();
                    // read squareTitle.status.isRested
                    squareTitleStatusIsRestedBoolean = squareTitleStatus.isRested();
                }
            // Visibility rules computed next: a like count of -1 hides the count view (GONE) and
            // any other value such as 5 shows it; each status flag maps true to VISIBLE and false
            // to GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(squareTitleStatusIsFinishedBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(squareTitleStatusIsNewBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(squareTitleStatusIsUpdatedBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(squareTitleStatusIsShortStoryBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(squareTitleStatusIsRestedBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read squareTitle.likeCount == -1 ? View.GONE : View.VISIBLE
                squareTitleLikeCountLongN1ViewGONEViewVISIBLE = ((squareTitleLikeCountLongN1Boolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read squareTitle.status.isFinished ? View.VISIBLE : View.GONE
                squareTitleStatusIsFinishedViewVISIBLEViewGONE = ((squareTitleStatusIsFinishedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read squareTitle.status.isNew ? View.VISIBLE : View.GONE
                squareTitleStatusIsNewViewVISIBLEViewGONE = ((squareTitleStatusIsNewBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read squareTitle.status.isUpdated ? View.VISIBLE : View.GONE
                squareTitleStatusIsUpdatedViewVISIBLEViewGONE = ((squareTitleStatusIsUpdatedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read squareTitle.status.isShortStory ? View.VISIBLE : View.GONE
                squareTitleStatusIsShortStoryViewVISIBLEViewGONE = ((squareTitleStatusIsShortStoryBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read squareTitle.status.isRested ? View.VISIBLE : View.GONE
                squareTitleStatusIsRestedViewVISIBLEViewGONE = ((squareTitleStatusIsRestedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // All views are written whenever the model changed or everything was invalidated; no finer
        // per-field check exists, since 0x1 covers every model property.
        if ((dirtyFlags & 0x3L) != 0) {

                // Thumbnail loading is delegated to SearchFilterBinding.setThumbnail with the
                // square URL and discount percentage, which may be null and 0.
                com.melralin.search_filter.views.SearchFilterBinding.setThumbnail(this.titleThumbnail, squareTitleThumbnailUrlTitleSquareUrl, squareTitlePercentDiscountInt0);
                this.breakImageIcon.setVisibility(squareTitleStatusIsRestedViewVISIBLEViewGONE);
                this.completeImageIcon.setVisibility(squareTitleStatusIsFinishedViewVISIBLEViewGONE);
                this.newImageIcon.setVisibility(squareTitleStatusIsNewViewVISIBLEViewGONE);
                this.shortImageIcon.setVisibility(squareTitleStatusIsShortStoryViewVISIBLEViewGONE);
                // TextViewBindingAdapter.setText leaves the view untouched when the new text
                // equals the current one, which avoids needless relayouts on rebinds.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thumbnailGoodcount, squareTitleLikeCountFormatString);
                // The formatted count is still set when likeCount is -1, but the view is then
                // GONE, so it is not shown.
                this.thumbnailGoodcount.setVisibility(squareTitleLikeCountLongN1ViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleAuthor, squareTitleAuthor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDescription, squareTitleDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleName, squareTitleName);
            this.upImageIcon.setVisibility(squareTitleStatusIsUpdatedViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2; any
     * non-zero value means a rebind is pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
