/*
 * Concrete binding for the histories row: it maps the inflated view tree into fixed slots once,
 * keeps a bit set of pending changes, and on each rebind shows or hides the divider container and
 * hands the model to the RecyclerView. setViewBinderModel and invalidateAll only set bits and call
 * requestRebind, and executeBindings later reads and clears those bits under the object lock. A
 * null model is accepted throughout and is treated as having no divider.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeItemHistoriesBindingImpl extends HomeItemHistoriesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots of the bindings array, with the include at 3 and the title at 4;
    // slots 0 to 2 are the views whose attributes are bound, and mapBindings finds those from the
    // layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include, 3);
    sViewsWithIds.put(R.id.txtTitle, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.FrameLayout mboundView2;

  public HomeItemHistoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots cover the root LinearLayout (0), the RecyclerView (1), the divider FrameLayout
    // (2) and the two id-mapped views (3 and 4).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HomeItemHistoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (bindings[3] != null) ? com.melralin.home.databinding.HomeDividerBinding.bind((android.view.View) bindings[3]) : null
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tags that mapBindings relied on leaves these views' tags free for other code
    // once mapping is done.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.rvHistories.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, so the divider visibility and list are set even before any
    // model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means everything must be rebound; it replaces any earlier bits instead of adding
        // to them, which is fine because executeBindings tests both bits together.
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
      setViewBinderModel((com.melralin.home.viewbinder.history.HomeHistoriesViewBinder.ViewBinderModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.history.HomeHistoriesViewBinder.ViewBinderModel ViewBinderModel) {
    this.mViewBinderModel = ViewBinderModel;
    synchronized(this) {
        // Bit 0x1 marks a model change; OR-ing keeps any pending full-rebind bit.
        mDirtyFlags |= 0x1L;
    }
    // Property-change listeners hear about the new value at once, while the view update waits for
    // the scheduled rebind.
    notifyPropertyChanged(BR.viewBinderModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so there is never a field
    // change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a setter that runs during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melralin.home.viewbinder.history.HomeHistoriesViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
    int viewBinderModelIsShowDividerViewVISIBLEViewGONE = 0;
    boolean viewBinderModelIsShowDivider = false;

    // Mask 0x3 matches after either a model change or invalidateAll; with a null model
    // isShowDivider stays false, so the divider frame gets View.GONE (8), while a model returning
    // true gives View.VISIBLE (0).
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

        this.mboundView2.setVisibility(viewBinderModelIsShowDividerViewVISIBLEViewGONE);
        // Runs after the visibility update and receives the model as it is, null included.
        com.melralin.home.viewbinder.history.HomeHistoriesViewBinder.Binding.setItems(this.rvHistories, viewBinderModel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
