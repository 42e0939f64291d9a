/*
 * Binds a SquareTitle model onto a square list item. The constructor maps the 16 views of the
 * inflated layout into the base class fields, and setSquareTitle stores a model and marks it
 * dirty. executeBindings later copies the model's name, author, description, thumbnail URL,
 * formatted like count and five status flags into those views. One mDirtyFlags long, guarded by
 * synchronized(this), is shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings. The constructor ends with invalidateAll, so the first binding pass writes every
 * view even before any model is set.
 */
package com.melralin.search_filter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;

public class ItemSquareBindingImpl extends ItemSquareBinding {

    /**
     * Kept null, so mapBindings treats no view as an include; the discount view in slot 12 is
     * wrapped by LayoutDiscountForSearchFilterBinding.bind in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 12 to 15 of the bindings
        // array; mapBindings fills the remaining slots from the layout's tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_discount, 12);
        sViewsWithIds.put(R.id.free_flag, 13);
        sViewsWithIds.put(R.id.textview_rank_trend, 14);
        sViewsWithIds.put(R.id.layout_status, 15);
    }
    /**
     * Root LinearLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 16 must be one more than the highest index used by the private
        // constructor (15); a smaller count would make those lookups go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. Each argument casts a fixed
        // slot to the type of its base class field, so a view type change in the layout fails here
        // with ClassCastException. Slot 12 can be null, and then viewDiscount is null.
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
            , bindings[12] != null ? LayoutDiscountForSearchFilterBinding.bind((android.view.View) bindings[12]) : null
            );
        // Clears the tags that mapBindings used to locate each bound view.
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
        // Links the root view back to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing, so a pending 0x1 bit is dropped. Nothing is lost, because 0x2
        // alone still passes the 0x3 test in executeBindings.
        synchronized(this) {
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

    /**
     * Only BR.squareTitle is accepted. For any other id the value is ignored and false is
     * returned, so callers can tell that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.squareTitle == variableId) {
            setSquareTitle((com.melralin.search_filter.models.SquareTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSquareTitle(@Nullable com.melralin.search_filter.models.SquareTitle SquareTitle) {
        // The field is assigned outside the lock; only the dirty bit is synchronized. Example:
        // right after construction the flags are 0x2, and this call makes them 0x3.
        this.mSquareTitle = SquareTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change at once, but the views are only updated on the scheduled
        // rebind, not here.
        notifyPropertyChanged(BR.squareTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so a setter running during this
        // pass sets fresh bits that cause another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.search_filter.models.SquareTitle SquareTitle = mSquareTitle;
        java.lang.String SquareTitleName = null;
        java.lang.String SquareTitleDescription = null;
        java.lang.String SquareTitleAuthor = null;
        java.lang.String SquareTitleThumbnailUrlTitleSquareUrl = null;
        java.lang.String formattedLikeCount = null;
        // These defaults are placeholders only. Every one is overwritten under the same 0x3 test
        // that guards the view writes, so a default is never written to a view.
        int breakImageIconVisibility = View.VISIBLE;
        int completeImageIconVisibility = View.VISIBLE;
        int newImageIconVisibility = View.VISIBLE;
        int shortImageIconVisibility = View.VISIBLE;
        int upImageIconVisibility = View.VISIBLE;
        int thumbnailGoodcountVisibility = View.VISIBLE;

        // 0x3 covers both the model bit and the invalidate-all bit, so either one recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {
                com.melralin.domain.entities.ThumbnailUrlEntity SquareTitleThumbnailUrl = null;
                long SquareTitleLikeCount = 0;
                com.melralin.domain.entities.StatusEntity SquareTitleStatus = null;

                // With a null model the strings stay null, the like count stays 0 and the status
                // stays null. The result is empty texts, a counter showing format(0) and every
                // status icon hidden.
                if (SquareTitle != null) {
                    SquareTitleName = SquareTitle.getName();
                    SquareTitleThumbnailUrl = SquareTitle.getThumbnailUrl();
                    SquareTitleLikeCount = SquareTitle.getLikeCount();
                    SquareTitleDescription = SquareTitle.getDescription();
                    SquareTitleAuthor = SquareTitle.getAuthor();
                    SquareTitleStatus = SquareTitle.getStatus();
                }

                // A missing thumbnail object leaves the URL null, and that null is passed to
                // setThumbnail as is.
                if (SquareTitleThumbnailUrl != null) {
                    SquareTitleThumbnailUrlTitleSquareUrl = SquareTitleThumbnailUrl.getTitleSquareUrl();
                }
                // Formatted even when the counter will be hidden, because the text is set whenever
                // the views are written.
                formattedLikeCount = com.melralin.common_jvm.extension.number.NumberExtensionKt.format(SquareTitleLikeCount);
                // a like count of -1 hides the counter
                boolean likeCountHidden = (SquareTitleLikeCount) == (-1L);
                // These branch bits change only the local dirtyFlags copy; mDirtyFlags is not
                // touched.
                if((dirtyFlags & 0x3L) != 0) {
                    if(likeCountHidden) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                boolean statusIsFinished = false;
                boolean statusIsNew = false;
                boolean statusIsUpdated = false;
                boolean statusIsShortStory = false;
                boolean statusIsRested = false;
                // A null status leaves all five flags false.
                if (SquareTitleStatus != null) {
                    statusIsFinished = SquareTitleStatus.isFinished();
                    statusIsNew = SquareTitleStatus.isNew();
                    statusIsUpdated = SquareTitleStatus.isUpdated();
                    statusIsShortStory = SquareTitleStatus.isShortStory();
                    statusIsRested = SquareTitleStatus.isRested();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(statusIsFinished) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(statusIsNew) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(statusIsUpdated) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(statusIsShortStory) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(statusIsRested) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // Example: a like count of -1 gives GONE; a count of 0 or 57 gives VISIBLE with
                // the formatted text.
                thumbnailGoodcountVisibility = likeCountHidden ? View.GONE : View.VISIBLE;
                // Each icon depends only on its own flag, so several status icons can be visible
                // at once.
                completeImageIconVisibility = statusIsFinished ? View.VISIBLE : View.GONE;
                newImageIconVisibility = statusIsNew ? View.VISIBLE : View.GONE;
                upImageIconVisibility = statusIsUpdated ? View.VISIBLE : View.GONE;
                shortImageIconVisibility = statusIsShortStory ? View.VISIBLE : View.GONE;
                breakImageIconVisibility = statusIsRested ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.breakImageIcon.setVisibility(breakImageIconVisibility);
            this.completeImageIcon.setVisibility(completeImageIconVisibility);
            this.newImageIcon.setVisibility(newImageIconVisibility);
            this.shortImageIcon.setVisibility(shortImageIconVisibility);
            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thumbnailGoodcount, formattedLikeCount);
            this.thumbnailGoodcount.setVisibility(thumbnailGoodcountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleAuthor, SquareTitleAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDescription, SquareTitleDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleName, SquareTitleName);
            // Thumbnail loading is delegated to SearchFilterBinding.setThumbnail. It gets null
            // when the model or its thumbnail object is missing.
            com.melralin.search_filter.views.SearchFilterBinding.setThumbnail(this.titleThumbnail, SquareTitleThumbnailUrlTitleSquareUrl);
            this.upImageIcon.setVisibility(upImageIconVisibility);
        }
    }
    // 0x1L: squareTitle changed, 0x2L: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
