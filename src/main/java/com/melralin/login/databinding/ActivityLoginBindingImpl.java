/*
 * Implements the activity_login binding. Its one live behaviour is showing the FrameLayout in slot
 * 1 only while the view model's isLoading flag is true. mDirtyFlags, guarded by
 * synchronized(this), records pending work: 0x1 means isLoading changed, 0x2 means the view model
 * was replaced, and 0x4 means everything. executeBindings takes a snapshot of the flags, clears
 * them, and if any of the three bits is set, reads viewModel.isLoading() and sets the frame's
 * visibility to VISIBLE or GONE. updateRegistration subscribes to that ObservableBoolean, so a
 * later change comes back through onFieldChange with local id 0 and schedules another pass.
 */
package com.melralin.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.login.BR;
import com.melralin.login.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * The initial value of -1 sets every bit; the constructor's invalidateAll then replaces it with
   * 0x4.
   */
  private long mDirtyFlags = -1L;

  /**
   * Slots 0 and 1 have no entry in sViewsWithIds. The root ConstraintLayout and this FrameLayout
   * are reached by their position in the bindings array instead.
   */
  @NonNull
  private final FrameLayout mboundView1;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    // Each view id is given a fixed slot from 2 to 19 in the array that mapBindings fills, and the
    // constructor reads those slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_login_close, 2);
    sViewsWithIds.put(R.id.btn_login_facebook, 3);
    sViewsWithIds.put(R.id.guideline, 4);
    sViewsWithIds.put(R.id.linearLayout, 5);
    sViewsWithIds.put(R.id.btn_login_google, 6);
    sViewsWithIds.put(R.id.layout_gg_line_tw, 7);
    sViewsWithIds.put(R.id.btn_login_apple, 8);
    sViewsWithIds.put(R.id.btn_login_line, 9);
    sViewsWithIds.put(R.id.btn_login_apple1, 10);
    sViewsWithIds.put(R.id.btn_login_tw, 11);
    sViewsWithIds.put(R.id.btn_login_guest, 12);
    sViewsWithIds.put(R.id.btn_login_facebook_lib, 13);
    sViewsWithIds.put(R.id.btn_login_google_lib, 14);
    sViewsWithIds.put(R.id.groupLoginSNS, 15);
    sViewsWithIds.put(R.id.allow_cb, 16);
    sViewsWithIds.put(R.id.bottom_items, 17);
    sViewsWithIds.put(R.id.btn_login_terms, 18);
    sViewsWithIds.put(R.id.btn_login_privacy, 19);
  }

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty is the size of the bindings array: slots 0 and 1 plus the eighteen slots from 2 to
    // 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count. It reserves slot 0 for the isLoading observable, which
    // executeBindings registers.
    super(bindingComponent, root, 1
        , (android.widget.CheckBox) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.facebook.login.widget.LoginButton) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.google.android.gms.common.SignInButton) bindings[14]
        , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[19]
        , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.constraintlayout.widget.Group) bindings[15]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags on the two views bound by position are cleared here. setRootTag then attaches this
    // binding to the root view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the 0x4 bit so that the first executeBindings pass applies visibility even before any
    // view model is set; with no model, the frame is GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, but 0x4 already falls inside the 0x7 mask, so no pending
        // work is lost.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value means a pass is pending. The 0x8 and 0x10 bits are only ever set on
      // executeBindings' local copy, so they never appear here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel (82) is accepted. Any other id returns false, telling the caller this
    // layout has no such variable.
    if (BR.viewModel == variableId) {
      // A variable that is not a LoginViewModel throws ClassCastException here; a null clears the
      // model.
      setViewModel((com.melralin.login.views.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.melralin.login.views.LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets bit 0x2 before notifying and requesting a rebind, so the pass that follows sees the
      // change.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the isLoading observable registered in executeBindings; any other slot
      // reports no change.
      case 0 :
        return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
    // ObservableBoolean reports a set with field id 0, which is BR._all. Only that case marks bit
    // 0x1 and returns true, which asks for a rebind.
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
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means that a change arriving during this pass
    // sets fresh bits for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melralin.login.views.LoginViewModel viewModel = mViewModel;

    int viewModelIsLoadingViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableBoolean viewModelIsLoading = null;
    boolean viewModelIsLoadingGet = false;

    // The mask 0x7 covers the isLoading, view model and invalidate-all bits.
    if ((dirtyFlags & 0x7L) != 0) {



      if (viewModel != null) {
        // read viewModel.isLoading
        viewModelIsLoading = viewModel.isLoading();
      }
      // The observable is re-registered on every pass, so after a model swap the listener follows
      // the new isLoading. When viewModelIsLoading is null, the earlier registration is dropped.
      updateRegistration(0, viewModelIsLoading);


      // A null model or a null observable leaves the flag false, which leads to GONE.
      if (viewModelIsLoading != null) {
        // read viewModel.isLoading.get()
        viewModelIsLoadingGet = viewModelIsLoading.get();
      }
      // Records which branch was taken in the local dirtyFlags copy only; mDirtyFlags is not
      // touched.
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelIsLoadingGet) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


      // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
      viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
    }
    // For example, setViewModel with isLoading true sets 0x2, so this test passes and the frame
    // becomes VISIBLE. A later set(false) sets 0x1 and hides it.
    if ((dirtyFlags & 0x7L) != 0) {

      this.mboundView1.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
    }
  }
}
