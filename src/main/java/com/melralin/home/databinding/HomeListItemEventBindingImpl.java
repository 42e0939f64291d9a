/*
 * Renders one event list item: a clickable FrameLayout root and an image loaded from the event
 * item's thumbnailImageUrl. setViewBinderModel marks bit 0x1 and invalidateAll marks 0x2, and
 * executeBindings reads model.getEventItemModel() and loads the thumbnail when either bit is set.
 * It attaches the shared click callback only when 0x2 is set. Taps on the root reach
 * _internalCallbackOnClick, which calls onItemClick on whatever model is stored at that moment.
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
 * The generated Listener interface lets mCallback1, built with source id 1, call back into this
 * binding on clicks.
 */
public class HomeListItemEventBindingImpl extends HomeListItemEventBinding implements com.melralin.home.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public HomeListItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: bindings[0] the root FrameLayout and bindings[1] the thumbnail
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeListItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melralin.home.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, so the first binding pass can attach the listener to the
        // root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2; with a model set afterwards the flags become 0x3 and both
                // blocks in executeBindings run.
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
        // Other variable ids are not handled and return false, leaving the model unchanged.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.events.HomeEventListItemViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.events.HomeEventListItemViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // Only bit 0x1, so changing the model reloads the thumbnail without reattaching the
            // root click listener.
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
            // Flags are read and cleared together inside the lock so a concurrent model change is
            // kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.home.viewbinder.events.HomeEventListItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        com.melralin.home.viewbinder.events.HomeEventListItemViewBinder.EventItemModel viewBinderModelEventItemModel = null;
        java.lang.String viewBinderModelEventItemModelThumbnailImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model or null event item leaves the URL null, and loadThumbnail is then
                // called with null and the HORIZONTAL_BIG placeholder.
                if (viewBinderModel != null) {
                    // read viewBinderModel.eventItemModel
                    viewBinderModelEventItemModel = viewBinderModel.getEventItemModel();
                }

                if (viewBinderModelEventItemModel != null) {
                    // read viewBinderModel.eventItemModel.thumbnailImageUrl
                    viewBinderModelEventItemModelThumbnailImageUrl = viewBinderModelEventItemModel.getThumbnailImageUrl();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The whole row is the click target here, unlike the image-only target in the line
            // banner.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.melralin.common.binding.CommonBinding.loadThumbnail(this.mboundView1, viewBinderModelEventItemModelThumbnailImageUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.HORIZONTAL_BIG);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current model at tap time; with no model stored the tap is ignored.
        com.melralin.home.viewbinder.events.HomeEventListItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;

        viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
        if (viewBinderModelJavaLangObjectNull) {

            viewBinderModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
