/*
 * Binds a title row: on each pass it reads a TitleModel from the model and sets the title text,
 * the link text, and the visibility of the divider frame and of the navigate-all container. It
 * also attaches one click listener to that container. The listener is created once in the
 * constructor with source id 1 and calls back into _internalCallbackOnClick, which reads the model
 * current at click time. Setters only set dirty bits and request a rebind; executeBindings
 * consumes the bits under the object lock, and a null model or title model leaves both texts null
 * and both optional parts hidden.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeItemRankingTitleBindingImpl extends HomeItemRankingTitleBinding implements com.melralin.home.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the include is located by id, in slot 5; slots 0 to 4 are the views that carry bound
    // attributes.
    sViewsWithIds.put(R.id.include, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.FrameLayout mboundView1;
  @NonNull
  private final com.melralin.common.ui.common.view.SilapakonTextView mboundView4;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback18;

  public HomeItemRankingTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: root (0), divider frame (1), title (2), navigate-all container (3), link text (4)
    // and include (5).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private HomeItemRankingTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (bindings[5] != null) ? com.melralin.home.databinding.HomeDividerBinding.bind((android.view.View) bindings[5]) : null
        , (android.widget.LinearLayout) bindings[3]
        , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.txtNavigateAll.setTag(null);
    // Tags used while mapping are cleared so these views' tags are free for other code.
    this.txtTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback18 = new com.melralin.home.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit and the only bit that reattaches the click listener.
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
      setViewBinderModel((com.melralin.home.viewbinder.recommendation.HomeRecommendationTitleViewBinder.ViewBinderModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.recommendation.HomeRecommendationTitleViewBinder.ViewBinderModel ViewBinderModel) {
    this.mViewBinderModel = ViewBinderModel;
    synchronized(this) {
        // Bit 0x1 marks the model change while keeping any pending 0x2.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewBinderModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist (count 0), so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the bits in one locked step means a setter that runs during this pass
      // sets new bits and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewBinderModelTitleModelTitle = null;
    com.melralin.home.viewbinder.recommendation.HomeRecommendationTitleViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
    int viewBinderModelTitleModelIsShowLinkTextViewVISIBLEViewGONE = 0;
    java.lang.String viewBinderModelTitleModelLinkText = null;
    int viewBinderModelTitleModelIsShowDividerViewVISIBLEViewGONE = 0;
    com.melralin.home.viewbinder.recommendation.HomeRecommendationTitleViewBinder.TitleModel viewBinderModelTitleModel = null;
    boolean viewBinderModelTitleModelIsShowDivider = false;
    boolean viewBinderModelTitleModelIsShowLinkText = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves the title model null, so both texts below stay null and both
        // booleans stay false.
        if (viewBinderModel != null) {
            // read viewBinderModel.getTitleModel()
            viewBinderModelTitleModel = viewBinderModel.getTitleModel();
        }


        if (viewBinderModelTitleModel != null) {
            // read viewBinderModel.titleModel.title
            viewBinderModelTitleModelTitle = viewBinderModelTitleModel.getTitle();
            // read viewBinderModel.titleModel.isShowDivider
            viewBinderModelTitleModelIsShowDivider = viewBinderModelTitleModel.isShowDivider();
            // read viewBinderModel.titleModel.linkText
            viewBinderModelTitleModelLinkText = viewBinderModelTitleModel.getLinkText();
            // read viewBinderModel.titleModel.isShowLinkText
            viewBinderModelTitleModelIsShowLinkText = viewBinderModelTitleModel.isShowLinkText();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(viewBinderModelTitleModelIsShowDivider) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(viewBinderModelTitleModelIsShowLinkText) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // read viewBinderModel.titleModel.isShowDivider ? View.VISIBLE : View.GONE
        viewBinderModelTitleModelIsShowDividerViewVISIBLEViewGONE = ((viewBinderModelTitleModelIsShowDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read viewBinderModel.titleModel.isShowLinkText ? View.VISIBLE : View.GONE
        viewBinderModelTitleModelIsShowLinkTextViewVISIBLEViewGONE = ((viewBinderModelTitleModelIsShowLinkText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // Each flag maps to VISIBLE (0) or GONE (8); a title model with isShowDivider false and
        // isShowLinkText true hides the divider frame and shows the navigate-all container.
        this.mboundView1.setVisibility(viewBinderModelTitleModelIsShowDividerViewVISIBLEViewGONE);
        // TextViewBindingAdapter.setText skips the update when the view already shows the same
        // content.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewBinderModelTitleModelLinkText);
        this.txtNavigateAll.setVisibility(viewBinderModelTitleModelIsShowLinkTextViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewBinderModelTitleModelTitle);
    }
    // The listener is attached only on a full rebind (bit 0x2, set by invalidateAll), not on a
    // plain model change, because it reads the model itself at click time.
    if ((dirtyFlags & 0x2L) != 0) {

        this.txtNavigateAll.setOnClickListener(mCallback18);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewBinderModel != null
    boolean viewBinderModelJavaLangObjectNull = false;
    // viewBinderModel
    com.melralin.home.viewbinder.recommendation.HomeRecommendationTitleViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;



    // sourceId is not checked because this binding has only one listener; the model is copied to a
    // local first, so a setViewBinderModel call between the null check and the call cannot change
    // which object is used.
    viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
    if (viewBinderModelJavaLangObjectNull) {




        // A click with no model set does nothing.
        viewBinderModel.onClickOptionalLink();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
