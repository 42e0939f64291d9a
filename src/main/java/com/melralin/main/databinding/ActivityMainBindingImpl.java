/*
 * Concrete binding for activity_main. The static tables tell mapBindings where each view goes in
 * an 11-slot array: slot 0 holds the root DrawerLayout, slot 1 the CollapsingToolbarLayout, slot 2
 * the included item_header_main binding, and slots 3 to 10 the views with ids. The constructor
 * hands these slots to the superclass fields. The layout has no variables of its own, so this
 * class mainly tracks the included header, using dirty flags and delegating executeBindings to it.
 */
package com.melralin.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melralin.main.BR;
import com.melralin.main.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The header include sits inside the container at slot 1, and its binding is stored in slot 2.
    sIncludes.setIncludes(1, 
      new String[] {"item_header_main"},
      new int[] {2},
      new int[] {com.melralin.main.R.layout.item_header_main});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 3);
    sViewsWithIds.put(R.id.curtainEffectMain, 4);
    sViewsWithIds.put(R.id.frameMain, 5);
    sViewsWithIds.put(R.id.linearTabLayout, 6);
    sViewsWithIds.put(R.id.tlMain, 7);
    sViewsWithIds.put(R.id.framePopups, 8);
    sViewsWithIds.put(R.id.nv, 9);
    sViewsWithIds.put(R.id.vgProfileDrawer, 10);
  }
  @NonNull
  private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;

  public ActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the header binding, observed as local field 0 in onFieldChange.
    super(bindingComponent, root, 1
      , (com.google.android.material.appbar.AppBarLayout) bindings[3]
      , (android.view.View) bindings[4]
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
      , (android.widget.FrameLayout) bindings[5]
      , (androidx.fragment.app.FragmentContainerView) bindings[8]
      , (com.melralin.main.databinding.ItemHeaderMainBinding) bindings[2]
      , (android.widget.LinearLayout) bindings[6]
      , (com.google.android.material.navigation.NavigationView) bindings[9]
      , (com.google.android.material.tabs.TabLayout) bindings[7]
      , (android.widget.FrameLayout) bindings[10]
      );
    // The binding tags used to find these views are cleared once the views are mapped.
    this.drawerLayout.setTag(null);
    // Registers the header so its changes reach onFieldChange with localFieldId 0.
    setContainedBinding(this.headerMenu);
    this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1 in the mapping below. It marks the whole binding dirty before the header
        // is invalidated and a rebind is scheduled.
        mDirtyFlags = 0x2L;
    }
    headerMenu.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included header also counts as pending for this binding.
    if (headerMenu.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same lifecycle owner, so its observers follow the activity's lifecycle.
    headerMenu.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderMenu((com.melralin.main.databinding.ItemHeaderMainBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderMenu(com.melralin.main.databinding.ItemHeaderMainBinding HeaderMenu, int fieldId) {
    // Only BR._all marks the header flag dirty; any specific field id returns false and changes
    // nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the header executes, so a change that arrives during execution
      // sets them again and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(headerMenu);
  }
  /**
   * All bits start set so the binding counts as pending from the start; the constructor's
   * invalidateAll then sets the flags to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): headerMenu
      flag 1 (0x2L): null
    flag mapping end*/
}
