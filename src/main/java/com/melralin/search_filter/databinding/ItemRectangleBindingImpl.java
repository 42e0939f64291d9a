/*
 * Binds one RectangleTitle to the views of item_rectangle and pushes its name, author,
 * description, like count, thumbnail URL and status flags into those views. The constructor
 * collects the layout's views into a 16-slot array, hands them to the superclass, and marks every
 * view dirty. setRectangleTitle records the new value with a bit in mDirtyFlags and asks for a
 * rebind. The next executeBindings pass then reads and clears those bits and writes every view.
 * mDirtyFlags is the only mutable state these methods share, and every read or write of it is done
 * under synchronized(this).
 */
package com.melralin.search_filter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.common_jvm.extension.number.NumberExtensionKt;
import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;

public class ItemRectangleBindingImpl extends ItemRectangleBinding {

  /**
   * No included layouts are registered for mapBindings; the discount view is found by id and
   * wrapped in its own binding inside the super call.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 12 to 15 are filled by looking up these ids. Slots 0 to 11 are filled from the views
    // the constructor later clears tags on.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_discount, 12);
    sViewsWithIds.put(R.id.free_flag, 13);
    sViewsWithIds.put(R.id.textview_rank_trend, 14);
    sViewsWithIds.put(R.id.layout_status, 15);
  }
  /**
   * The root LinearLayout sits in slot 0; it is kept only so its tag can be cleared.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public ItemRectangleBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the slot count: 12 tagged views plus the 4 id lookups above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ItemRectangleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: breakImageIcon comes from
    // slot 8 and freeFlag from slot 13. A local field count of 0 means no observable fields are
    // watched. When slot 12 is empty, viewDiscount receives null.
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
    // Tags are cleared on exactly the twelve views in slots 0 to 11; the four views found by id
    // keep their tags.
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
    // Stores this binding on the root view so DataBindingUtil can find it from that view later.
    setRootTag(root);
    // Runs last, after every field is assigned, so the first binding pass writes every view even
    // while the title is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR, replaces any pending bits. 0x2 lies inside the 0x3 mask, so the next
      // pass rewrites all views.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the bits set by invalidateAll and
      // setRectangleTitle.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other variable id so generic callers can tell the id was not handled.
    // A value of the wrong type throws ClassCastException at the cast.
    if (BR.rectangleTitle == variableId) {
      setRectangleTitle((com.melralin.search_filter.models.RectangleTitle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRectangleTitle(@Nullable com.melralin.search_filter.models.RectangleTitle RectangleTitle) {
    this.mRectangleTitle = RectangleTitle;
    synchronized(this) {
      // Bits are ORed in, so several calls before a binding pass collapse into one pass that uses
      // the latest title.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.rectangleTitle);
    // This only schedules executeBindings; it does not run it here.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no watched fields, no field change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setter that runs during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    long rectangleTitleLikeCount = 0;
    int rectangleTitleIsRestedViewGONEViewVISIBLE = 0;
    int rectangleTitleIsFinishedViewGONEViewVISIBLE = 0;
    int rectangleTitleIsNewViewGONEViewVISIBLE = 0;
    int likeCountMinusOneViewGONEViewVISIBLE = 0;
    com.melralin.search_filter.models.RectangleTitle rectangleTitle = mRectangleTitle;
    com.melralin.domain.entities.StatusEntity rectangleTitleStatus = null;
    boolean likeCountMinusOne = false;
    com.melralin.domain.entities.ThumbnailUrlEntity rectangleTitleThumbnailUrl = null;
    int rectangleTitleIsShortStoryViewGONEViewVISIBLE = 0;
    java.lang.String rectangleTitleAuthor = null;
    java.lang.String rectangleTitleLikeCountFormat = null;
    int rectangleTitleIsUpdatedViewGONEViewVISIBLE = 0;
    java.lang.String rectangleTitleDescription = null;
    java.lang.String rectangleTitleThumbnailUrlTitleVerticalUrl = null;
    java.lang.String rectangleTitleName = null;
    boolean rectangleTitleIsRested = false;
    boolean rectangleTitleIsFinished = false;
    boolean rectangleTitleIsShortStory = false;
    boolean rectangleTitleIsNew = false;
    boolean rectangleTitleIsUpdated = false;

    // Example with a null title: all strings stay null, likeCount stays 0 and all status booleans
    // stay false. The icons become GONE and the like counter shows format(0), visible because 0 is
    // not -1.
    if ((dirtyFlags & 0x3L) != 0) {



          // read rectangleTitle
          rectangleTitle = mRectangleTitle;


          if (rectangleTitle != null) {
            // read rectangleTitle.author
            rectangleTitleAuthor = rectangleTitle.getAuthor();
            // read rectangleTitle.likeCount
            rectangleTitleLikeCount = rectangleTitle.getLikeCount();
            // read rectangleTitle.description
            rectangleTitleDescription = rectangleTitle.getDescription();
            // read rectangleTitle.name
            rectangleTitleName = rectangleTitle.getName();
          }


          // A null thumbnailUrl leaves the URL null for setThumbnail. A null status leaves every
          // status icon GONE.
          if (rectangleTitle != null) {
            // read rectangleTitle.thumbnailUrl
            rectangleTitleThumbnailUrl = rectangleTitle.getThumbnailUrl();
            // read rectangleTitle.status
            rectangleTitleStatus = rectangleTitle.getStatus();
          }


          if (rectangleTitleThumbnailUrl != null) {
            // read rectangleTitle.thumbnailUrl.titleVerticalUrl
            rectangleTitleThumbnailUrlTitleVerticalUrl = rectangleTitleThumbnailUrl.getTitleVerticalUrl();
          }


          if (rectangleTitleStatus != null) {
            // read rectangleTitle.status.isNew
            rectangleTitleIsNew = rectangleTitleStatus.isNew();
            // read rectangleTitle.status.isUpdated
            rectangleTitleIsUpdated = rectangleTitleStatus.isUpdated();
            // read rectangleTitle.status.isFinished
            rectangleTitleIsFinished = rectangleTitleStatus.isFinished();
            // read rectangleTitle.status.isRested
            rectangleTitleIsRested = rectangleTitleStatus.isRested();
            // read rectangleTitle.status.isShortStory
            rectangleTitleIsShortStory = rectangleTitleStatus.isShortStory();
          }
      // These bits are set only on the local copy, one per branch of each condition, and never on
      // mDirtyFlags.
      if ((dirtyFlags & 0x3L) != 0) {
        if(rectangleTitleIsNew) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(rectangleTitleIsUpdated) {
                dirtyFlags |= 0x800L;
        }
        else {
                dirtyFlags |= 0x400L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(rectangleTitleIsFinished) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(rectangleTitleIsRested) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(rectangleTitleIsShortStory) {
                dirtyFlags |= 0x2000L;
        }
        else {
                dirtyFlags |= 0x1000L;
        }
      }


      // read NumberExtensionKt.format(rectangleTitleLikeCount)
      rectangleTitleLikeCountFormat = NumberExtensionKt.format(rectangleTitleLikeCount);


      // read (rectangleTitleLikeCount) == (-1L)
      likeCountMinusOne = (rectangleTitleLikeCount) == (-1L);
      // A like count of -1 hides the counter. For example, likeCount 1200 gives a visible view
      // with the text format(1200), while -1 gives GONE, although the text is still set to
      // format(-1).
      if((dirtyFlags & 0x3L) != 0) {
        if(likeCountMinusOne) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }
        // Each status maps true to VISIBLE and false to GONE; GONE also removes the icon's space
        // from the layout.
        rectangleTitleIsRestedViewGONEViewVISIBLE = rectangleTitleIsRested ? android.view.View.VISIBLE : android.view.View.GONE;
        rectangleTitleIsFinishedViewGONEViewVISIBLE = rectangleTitleIsFinished ? android.view.View.VISIBLE : android.view.View.GONE;
        rectangleTitleIsNewViewGONEViewVISIBLE = rectangleTitleIsNew ? android.view.View.VISIBLE : android.view.View.GONE;
        rectangleTitleIsShortStoryViewGONEViewVISIBLE = rectangleTitleIsShortStory ? android.view.View.VISIBLE : android.view.View.GONE;
        rectangleTitleIsUpdatedViewGONEViewVISIBLE = rectangleTitleIsUpdated ? android.view.View.VISIBLE : android.view.View.GONE;
        likeCountMinusOneViewGONEViewVISIBLE = likeCountMinusOne ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    // freeFlag, textviewRankTrend, layoutStatus and viewDiscount are never written by this method.
    if ((dirtyFlags & 0x3L) != 0) {

      this.breakImageIcon.setVisibility(rectangleTitleIsRestedViewGONEViewVISIBLE);
      this.completeImageIcon.setVisibility(rectangleTitleIsFinishedViewGONEViewVISIBLE);
      this.newImageIcon.setVisibility(rectangleTitleIsNewViewGONEViewVISIBLE);
      this.shortImageIcon.setVisibility(rectangleTitleIsShortStoryViewGONEViewVISIBLE);
      this.thumbnailGoodcount.setVisibility(likeCountMinusOneViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thumbnailGoodcount, rectangleTitleLikeCountFormat);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleAuthor, rectangleTitleAuthor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDescription, rectangleTitleDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleName, rectangleTitleName);
      // Loading the vertical thumbnail, including a null URL, is handled entirely by
      // SearchFilterBinding.setThumbnail.
      com.melralin.search_filter.views.SearchFilterBinding.setThumbnail(this.titleThumbnail, rectangleTitleThumbnailUrlTitleVerticalUrl);
      this.upImageIcon.setVisibility(rectangleTitleIsUpdatedViewGONEViewVISIBLE);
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
      flag 6 (0x40L): (rectangleTitle.likeCount) == (-1L) ? View.GONE : View.VISIBLE
      flag 7 (0x80L): (rectangleTitle.likeCount) == (-1L) ? View.GONE : View.VISIBLE
      flag 8 (0x100L): rectangleTitle.status.isRested ? View.VISIBLE : View.GONE
      flag 9 (0x200L): rectangleTitle.status.isRested ? View.VISIBLE : View.GONE
      flag 10 (0x400L): rectangleTitle.status.isUpdated ? View.VISIBLE : View.GONE
      flag 11 (0x800L): rectangleTitle.status.isUpdated ? View.VISIBLE : View.GONE
      flag 12 (0x1000L): rectangleTitle.status.isShortStory ? View.VISIBLE : View.GONE
      flag 13 (0x2000L): rectangleTitle.status.isShortStory ? View.VISIBLE : View.GONE
    flag mapping end*/
}
