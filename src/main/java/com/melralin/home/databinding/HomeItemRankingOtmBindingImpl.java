/*
 * Concrete binding for the ranking row: it resolves the view tree into slots once, records pending
 * changes in a bit set and, in executeBindings, toggles the divider container and pushes the model
 * into the ranking RecyclerView. setViewBinderModel and invalidateAll only set bits and request a
 * rebind. The view work happens later in executeBindings, which reads and clears those bits under
 * the object lock.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeItemRankingOtmBindingImpl extends HomeItemRankingOtmBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 3 holds the divider include and slot 4 the more-link container; both are found by id,
    // while slots 0 to 2 are the views whose attributes are bound.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include, 3);
    sViewsWithIds.put(R.id.home_otm_more, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.FrameLayout mboundView1;

  public HomeItemRankingOtmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root LinearLayout (0), divider FrameLayout (1), RecyclerView (2), include (3)
    // and more-link (4).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HomeItemRankingOtmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order (more-link, include, list), not slot order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (bindings[3] != null) ? com.melralin.home.databinding.HomeDividerBinding.bind((android.view.View) bindings[3]) : null
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Tags used during mapping are cleared so these views' tags are free for other code.
    this.rvRankingOtmItems.setTag(null);
    setRootTag(root);
    // Forces the first pass, so the divider visibility and list items are set even if no model
    // ever arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; assigning it drops a pending 0x1, which is harmless because
        // executeBindings tests both bits with mask 0x3.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewBinderModel == variableId) {
      setViewBinderModel((com.melralin.home.viewbinder.ranking.HomeRankingOtmViewBinder.ViewBinderModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.ranking.HomeRankingOtmViewBinder.ViewBinderModel ViewBinderModel) {
    this.mViewBinderModel = ViewBinderModel;
    synchronized(this) {
        // Bit 0x1 records the model change without clearing a pending full rebind.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewBinderModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields (count 0), so no field change ever needs handling.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and resetting the bits in one locked step makes sure a change made during this pass
      // schedules a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melralin.home.viewbinder.ranking.HomeRankingOtmViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
    int viewBinderModelIsShowDividerViewVISIBLEViewGONE = 0;
    boolean viewBinderModelIsShowDivider = false;

    // If isShowDivider() returns true, the divider frame gets View.VISIBLE (0); false or a null
    // model gives View.GONE (8), which removes the frame from the layout.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewBinderModel != null) {
            // read viewBinderModel.isShowDivider
            viewBinderModelIsShowDivider = viewBinderModel.isShowDivider();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(viewBinderModelIsShowDivider) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read viewBinderModel.isShowDivider ? View.VISIBLE : View.GONE
        viewBinderModelIsShowDividerViewVISIBLEViewGONE = ((viewBinderModelIsShowDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView1.setVisibility(viewBinderModelIsShowDividerViewVISIBLEViewGONE);
        // The model is passed on even when null.
        com.melralin.home.viewbinder.ranking.HomeRankingOtmViewBinder.Binding.setItems(this.rvRankingOtmItems, viewBinderModel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
