/*
 * Implements the top 50 filter binding by recording in a bit mask which variables have changed.
 * Each setter stores its value, sets its bit under the object lock, notifies property observers
 * and requests a rebind. executeBindings later takes and clears the mask in one step. It then
 * reformats the text only when the count bit or the full-refresh bit is set, and updates the image
 * only when the filter bit or the full-refresh bit is set. The constructor maps the three views by
 * slot, clears their tags and marks everything dirty, so the first pass binds both views.
 */
package com.melralin.search_filter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;
import com.melralin.search_filter.views.SearchFilterBinding;

public class LayoutTop50FilterBindingImpl extends LayoutTop50FilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts and no extra ID-only views, so mapBindings finds views solely by their
    // binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;

  public LayoutTop50FilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills three slots: 0 is the root LinearLayout, 1 the result text and 2 the
    // filter image, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutTop50FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: neither variable is an observable object, so onFieldChange is never needed.
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[2]
      , (SilapakonTextView) bindings[1]
      );
    // Clearing the tags removes the binding markers once the views are mapped.
    this.imgFilter.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtFilterResult.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 stands for a full refresh; it overlaps both masks in executeBindings, so after
      // this call the text and the image are rebound.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the lock that the setters use, so a bit set on another thread is seen.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Casts the Object to int by unboxing, so the value must be a non-null Integer; a Boolean is
    // required for isFiltered. Unknown IDs return false.
    if (BR.titleCount == variableId) {
      setTitleCount((int) variable);
    }
    else if (BR.isFiltered == variableId) {
      setIsFiltered((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleCount(int TitleCount) {
    this.mTitleCount = TitleCount;
    synchronized(this) {
      // Bit 0x1 marks the count as changed; requestRebind then schedules a pass that reaches
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.titleCount);
    super.requestRebind();
  }
  @Override
  public void setIsFiltered(boolean IsFiltered) {
    this.mIsFiltered = IsFiltered;
    synchronized(this) {
      // Bit 0x2 marks the filtered flag as changed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isFiltered);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because there are no observed local fields to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags in one locked step, so a setter that runs during this pass sets
    // a fresh bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int titleCount = mTitleCount;
    boolean isFiltered = mIsFiltered;
    java.lang.String txv = null;

    // 0x5 covers the count bit and the full-refresh bit. For example, after setTitleCount(12)
    // alone the flags are 0x1: 0x1 & 0x5 is nonzero, so the text is reformatted, while 0x1 & 0x6
    // is 0, so the image is left alone.
    long dirtyFlagsOr = dirtyFlags & 0x5L;
    if (dirtyFlagsOr != 0) {
        // Formats the filter_result string resource with the count, so the string must have a
        // placeholder that accepts an Integer.
        txv = String.format(this.txtFilterResult.getResources().getString(R.string.filter_result), Integer.valueOf(titleCount));
    }
    // 0x6 covers the filtered bit and the full-refresh bit.
    if ((dirtyFlags & 0x6L) != 0) {
        SearchFilterBinding.setFilterSelection(this.imgFilter, isFiltered);
    }
    if (dirtyFlagsOr != 0) {
        TextViewBindingAdapter.setText(this.txtFilterResult, txv);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleCount
      flag 1 (0x2L): isFiltered
      flag 2 (0x4L): null
    flag mapping end*/
}
