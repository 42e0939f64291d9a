/*
 * Binds one ranked-title list item to two variables: an Integer position and a Top50SquareTitle.
 * Each setter stores its value, sets its own dirty bit (0x1 for position, 0x2 for the title) and
 * requests a rebind. executeBindings later takes the whole mask under the lock and updates only
 * the views whose inputs changed. Position drives the position image and text. The title drives
 * the name, author, formatted like count, thumbnail with discount percent, ranking trend and five
 * status icons.
 */
package com.melralin.search_filter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;

public class ItemTop50SquareBindingImpl extends ItemTop50SquareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids listed here are views with no bound expressions; they take slots 16–21 of the
        // bindings array. Slots 0–15 hold the views that carry expressions, found by mapBindings
        // during the walk.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_discount, 16);
        sViewsWithIds.put(R.id.left_container, 17);
        sViewsWithIds.put(R.id.position_container, 18);
        sViewsWithIds.put(R.id.free_flag, 19);
        sViewsWithIds.put(R.id.textview_rank_trend, 20);
        sViewsWithIds.put(R.id.layout_status, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTop50SquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 22 covers slots 0–21: sixteen views with expressions plus the six ids
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemTop50SquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Slot 16 is the included discount layout:
        // it is wrapped with LayoutDiscountForSearchFilterBinding.bind only when mapBindings found
        // it, otherwise null is passed.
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
            , (bindings[16] != null) ? com.melralin.search_filter.databinding.LayoutDiscountForSearchFilterBinding.bind((android.view.View) bindings[16]) : null
            );
        // mapBindings located these views through their tags, so each tag is cleared once the view
        // is stored. setRootTag then ties this binding to the root view.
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
        // Schedules a first full bind, so the views get default values even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is neither the position nor the title bit, but it falls inside both masks
                // 0x5 and 0x6. The next executeBindings therefore refreshes every view.
                // Overwriting the mask loses nothing, because 0x4 covers the work of both other
                // bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits stay set from a setter or invalidateAll until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare. A value of the wrong type
        // fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.squareTitle == variableId) {
            setSquareTitle((com.melralin.search_filter.models.Top50SquareTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // The field is written outside the lock; only the flag update is synchronized.
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row lead to one pass.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setSquareTitle(@Nullable com.melralin.search_filter.models.Top50SquareTitle SquareTitle) {
        // Same pattern as setPosition, with bit 0x2, so only the title-driven views are refreshed
        // by this change.
        this.mSquareTitle = SquareTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.squareTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A setter that runs during the bind
        // then sets fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when position or squareTitle is null. For
        // example, a null title gives an empty name, a trend of 0 (so the trend container is
        // GONE), like count format(0), and all status icons GONE.
        int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
        java.lang.Integer position = mPosition;
        com.melralin.domain.entities.StatusEntity status = null;
        java.lang.String rankingTrendJavaLangString = null;
        boolean squareTitleIsRested = false;
        com.melralin.domain.entities.DiscountEntity squareTitleDiscount = null;
        int androidxDatabindingViewDataBindingSafeUnboxSquareTitleDiscountPercentDiscount = 0;
        java.lang.String titleJavaLangString = null;
        long squareTitleLikeCount = 0;
        int rankingTrendContainerAndroidViewVisibilityRankingTrend = 0;
        int completeImageIconAndroidViewVisibilityStatusIsFinished = 0;
        boolean squareTitleIsNew = false;
        java.lang.String squareTitleName = null;
        com.melralin.domain.entities.ThumbnailUrlEntity squareTitleThumbnailUrl = null;
        java.lang.String author = null;
        int newImageIconAndroidViewVisibilityStatusIsNew = 0;
        int shortImageIconAndroidViewVisibilityStatusIsShortStory = 0;
        int upImageIconAndroidViewVisibilityStatusIsUpdated = 0;
        int breakImageIconAndroidViewVisibilityStatusIsRested = 0;
        boolean squareTitleIsShortStory = false;
        boolean squareTitleIsUpdated = false;
        // Despite its name, this holds NumberExtensionKt.format of the like count, which is shown
        // in thumbnailGoodcount.
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSquareTitleDiscountPercentDiscountSquareTitleRankingTrendJavaLangStr = null;
        int rankingTrend = 0;
        boolean squareTitleIsFinished = false;
        boolean rankingTrendEqSquareTitleRankingTrend0 = false;
        com.melralin.search_filter.models.Top50SquareTitle squareTitle = mSquareTitle;

        // 0x5 matches either the position bit or the all bit.
        if ((dirtyFlags & 0x5L) != 0) {





                    // A null position leaves the unboxed value at 0 instead of throwing.
                    if (position != null) {
                        // read position.intValue()
                        androidxDatabindingViewDataBindingSafeUnboxPosition = position.intValue();
                    }
        }
        // 0x6 matches either the title bit or the all bit, so a position-only change skips all the
        // reads below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (squareTitle != null) {
                    // read squareTitle.name
                    squareTitleName = squareTitle.getName();
                    // read squareTitle.discount
                    squareTitleDiscount = squareTitle.getDiscount();
                    // read squareTitle.rankingTrend
                    rankingTrend = squareTitle.getRankingTrend();
                    // read squareTitle.thumbnailUrl
                    squareTitleThumbnailUrl = squareTitle.getThumbnailUrl();
                    // read squareTitle.likeCount
                    squareTitleLikeCount = squareTitle.getLikeCount();
                    // read squareTitle.author
                    author = squareTitle.getAuthor();
                    // read squareTitle.status
                    status = squareTitle.getStatus();
                }


                // With no discount, the percent stays 0 and setThumbnail receives 0.
                if (squareTitleDiscount != null) {
                    // read squareTitle.discount.percentDiscount
                    androidxDatabindingViewDataBindingSafeUnboxSquareTitleDiscountPercentDiscount = squareTitleDiscount.getPercentDiscount();
                }


                // read squareTitle.rankingTrend == 0
                rankingTrendEqSquareTitleRankingTrend0 = (rankingTrend) == (0);
                // read Math.abs(squareTitle.rankingTrend)
                rankingTrendJavaLangString = java.lang.String.valueOf(java.lang.Math.abs(rankingTrend));
            // Each two-way choice records its branch in one of a pair of bits. Trend zero sets
            // 0x100, else 0x80. Finished sets 0x40/0x20, new 0x1000/0x800, short story 0x10/0x8,
            // updated 0x4000/0x2000, rested 0x400/0x200.
            if((dirtyFlags & 0x6L) != 0) {
                if(rankingTrendEqSquareTitleRankingTrend0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read NumberExtensionKt.format(squareTitle.likeCount)
                androidxDatabindingViewDataBindingSafeUnboxSquareTitleDiscountPercentDiscountSquareTitleRankingTrendJavaLangStr = com.melralin.common_jvm.extension.number.NumberExtensionKt.format(squareTitleLikeCount);


                // A null thumbnail URL entity leaves the URL null, and that null is passed to
                // setThumbnail as is.
                if (squareTitleThumbnailUrl != null) {
                    // read squareTitle.thumbnailUrl.titleSquareUrl
                    titleJavaLangString = squareTitleThumbnailUrl.getTitleSquareUrl();
                }


                // A null status leaves all five flags false, which turns every status icon GONE
                // below.
                if (status != null) {
                    // read status.isFinished
                    squareTitleIsFinished = status.isFinished();
                    // read status.isNew
                    squareTitleIsNew = status.isNew();
                    // read status.isShortStory
                    squareTitleIsShortStory = status.isShortStory();
                    // read status.isUpdated
                    squareTitleIsUpdated = status.isUpdated();
                    // read status.isRested
                    squareTitleIsRested = status.isRested();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(squareTitleIsFinished) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(squareTitleIsNew) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(squareTitleIsShortStory) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(squareTitleIsUpdated) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(squareTitleIsRested) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read squareTitle.rankingTrend == 0 ? View.GONE : View.VISIBLE
                rankingTrendContainerAndroidViewVisibilityRankingTrend = ((rankingTrendEqSquareTitleRankingTrend0)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read status.isFinished ? View.VISIBLE : View.GONE
                completeImageIconAndroidViewVisibilityStatusIsFinished = ((squareTitleIsFinished)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read status.isNew ? View.VISIBLE : View.GONE
                newImageIconAndroidViewVisibilityStatusIsNew = ((squareTitleIsNew)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read status.isShortStory ? View.VISIBLE : View.GONE
                shortImageIconAndroidViewVisibilityStatusIsShortStory = ((squareTitleIsShortStory)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read status.isUpdated ? View.VISIBLE : View.GONE
                upImageIconAndroidViewVisibilityStatusIsUpdated = ((squareTitleIsUpdated)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read status.isRested ? View.VISIBLE : View.GONE
                breakImageIconAndroidViewVisibilityStatusIsRested = ((squareTitleIsRested)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // Title-driven views are written only when the title or all bit was set, using the values
        // computed above.
        if ((dirtyFlags & 0x6L) != 0) {

            this.breakImageIcon.setVisibility(breakImageIconAndroidViewVisibilityStatusIsRested);
            this.completeImageIcon.setVisibility(completeImageIconAndroidViewVisibilityStatusIsFinished);
            this.newImageIcon.setVisibility(newImageIconAndroidViewVisibilityStatusIsNew);
            // The raw signed trend goes here, unlike rankingTv, which shows its absolute value.
            com.melralin.search_filter.views.SearchFilterBinding.setRankingBackground(this.rankImg, rankingTrend);
            this.rankingTrendContainer.setVisibility(rankingTrendContainerAndroidViewVisibilityRankingTrend);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingTv, rankingTrendJavaLangString);
            this.shortImageIcon.setVisibility(shortImageIconAndroidViewVisibilityStatusIsShortStory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thumbnailGoodcount, androidxDatabindingViewDataBindingSafeUnboxSquareTitleDiscountPercentDiscountSquareTitleRankingTrendJavaLangStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleAuthor, author);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleName, squareTitleName);
            // The image URL and discount percent are applied together, so changing either needs
            // the title bit.
            com.melralin.search_filter.views.SearchFilterBinding.setThumbnail(this.titleThumbnail, titleJavaLangString, androidxDatabindingViewDataBindingSafeUnboxSquareTitleDiscountPercentDiscount);
            this.upImageIcon.setVisibility(upImageIconAndroidViewVisibilityStatusIsUpdated);
        }
        // Position views are refreshed on the position bit or the all bit. A title-only change
        // leaves them untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            // Both adapters get the unboxed position, which is 0 when position is null.
            com.melralin.search_filter.views.SearchFilterBinding.setRankingPosBackground(this.positionImg, androidxDatabindingViewDataBindingSafeUnboxPosition);
            com.melralin.search_filter.views.SearchFilterBinding.setRankingPosition(this.positionTv, androidxDatabindingViewDataBindingSafeUnboxPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
