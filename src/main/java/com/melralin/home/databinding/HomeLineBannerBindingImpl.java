/*
 * Renders one line-banner row: a divider frame whose visibility follows showDivider and an image
 * loaded from imageUrl, with image taps forwarded to the model. Setting the model marks bit 0x1,
 * invalidateAll marks 0x2, and executeBindings reads model.getItemBannerModel() once per pass and
 * applies whatever flags are set. The click listener is one shared object that calls back into
 * this class with source id 1, and it reads the current model at tap time. This means replacing
 * the model never needs the listener reattached.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;

/**
 * Implementing the generated Listener interface lets the single mCallback1 route clicks to
 * _internalCallbackOnClick without creating a closure per model.
 */
public class HomeLineBannerBindingImpl extends HomeLineBannerBinding implements com.melralin.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public HomeLineBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: bindings[0] the root LinearLayout, bindings[1] the divider
        // FrameLayout, bindings[2] the banner image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeLineBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        // The callback is created after the views are mapped and before invalidateAll, so the
        // first executeBindings can attach it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.melralin.home.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction the flags are 0x2; a following setViewBinderModel ORs in 0x1
                // to give 0x3, so the first pass runs both the value block and the listener block.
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
        // Any variable id other than viewBinderModel is ignored and reported with false.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.line_banner.HomeLineBannerViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.line_banner.HomeLineBannerViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // Only bit 0x1 is added here, so a later model change refreshes values but skips
            // re-setting the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot-and-clear happens under the lock; a model set during binding sets 0x1
            // again and gets its own pass.
            mDirtyFlags = 0;
        }
        com.melralin.home.viewbinder.line_banner.HomeLineBannerViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        com.melralin.home.viewbinder.line_banner.HomeLineBannerViewBinder.ItemBannerModel viewBinderModelItemBannerModel = null;
        java.lang.String viewBinderModelItemBannerModelImageUrl = null;
        boolean viewBinderModelItemBannerModelShowDivider = false;
        int viewBinderModelItemBannerModelShowDividerViewVISIBLEViewGONE = 0;

        // Each read is null-guarded: with a null model or null item model the URL stays null and
        // showDivider stays false, which yields View.GONE for the divider.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewBinderModel != null) {
                    // read viewBinderModel.itemBannerModel
                    viewBinderModelItemBannerModel = viewBinderModel.getItemBannerModel();
                }

                if (viewBinderModelItemBannerModel != null) {
                    // read viewBinderModel.itemBannerModel.imageUrl
                    viewBinderModelItemBannerModelImageUrl = viewBinderModelItemBannerModel.getImageUrl();
                    // read viewBinderModel.itemBannerModel.showDivider
                    viewBinderModelItemBannerModelShowDivider = viewBinderModelItemBannerModel.isShowDivider();
                }

                // read viewBinderModel.itemBannerModel.showDivider ? View.VISIBLE : View.GONE
                viewBinderModelItemBannerModelShowDividerViewVISIBLEViewGONE = ((viewBinderModelItemBannerModelShowDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Divider visibility is VISIBLE only when the item explicitly reports showDivider;
            // every missing-data case hides it.
            this.mboundView1.setVisibility(viewBinderModelItemBannerModelShowDividerViewVISIBLEViewGONE);
            // The HORIZONTAL_BIG placeholder is passed on every pass, including the null-URL case
            // when no item model is present.
            com.melralin.common.binding.CommonBinding.loadThumbnail(this.mboundView2, viewBinderModelItemBannerModelImageUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.HORIZONTAL_BIG);
        }
        // Bit 0x2 is set only by invalidateAll, so the listener is attached once rather than on
        // every model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read from the field at tap time, so taps reach whichever model is current,
        // and a tap with no model set does nothing.
        com.melralin.home.viewbinder.line_banner.HomeLineBannerViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;

        viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
        if (viewBinderModelJavaLangObjectNull) {

            viewBinderModel.onClickItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
