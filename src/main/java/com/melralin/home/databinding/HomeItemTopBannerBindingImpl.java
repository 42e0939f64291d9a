/*
 * Concrete binding for one banner item: it maps the root ConstraintLayout and its image view from
 * the inflated tree and wires a click wrapper that calls back into this class. On each binding
 * pass it pushes widths, the banner image URL and the click listener into those views. Two dirty
 * bits share mDirtyFlags: 0x1 is set when the holder model is replaced and 0x2 by invalidateAll.
 * executeBindings copies and clears them under a lock, then applies each view update only when its
 * bits are set. Clicks reach _internalCallbackOnClick, which reads the model current at click
 * time.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;

public class HomeItemTopBannerBindingImpl extends HomeItemTopBannerBinding implements com.melralin.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are listed, so both views come from tags: slot 0 is the root and slot 1 the
        // image, giving the array size 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeItemTopBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeItemTopBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.melralin.home.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-invalidation bit only; the 0x3 masks in executeBindings still match it, so
                // every view update runs.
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
        if (BR.viewHolderModel == variableId) {
            setViewHolderModel((com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder.BannerPagerAdapter.ViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewHolderModel(@Nullable com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder.BannerPagerAdapter.ViewHolderModel ViewHolderModel) {
        this.mViewHolderModel = ViewHolderModel;
        synchronized(this) {
            // Bit 0x1 records that the model changed; notifyPropertyChanged informs property
            // listeners and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewHolderModel);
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
            // Copying then clearing under the lock means a setter call made during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder.BannerPagerAdapter.ViewHolderModel viewHolderModel = mViewHolderModel;
        // Defaults used when the model or its banner is null: widths of 0 and a null URL, which
        // are still passed to the binding adapters below.
        int imageWidth = 0;
        int itemWidth = 0;
        java.lang.String viewHolderModelBannerUrl = null;
        com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder.Banner viewHolderModelBanner = null;

        // Example: after setViewHolderModel the flags are 0x1; 0x1 & 0x3 is nonzero, so model
        // values are read and applied, while 0x1 & 0x2 is zero, so the click listener is not
        // attached again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewHolderModel != null) {
                    // read viewHolderModel.imageWidth
                    imageWidth = viewHolderModel.getImageWidth();
                    // read viewHolderModel.itemWidth
                    itemWidth = viewHolderModel.getItemWidth();
                    // read viewHolderModel.banner
                    viewHolderModelBanner = viewHolderModel.getBanner();
                }


                if (viewHolderModelBanner != null) {
                    // read viewHolderModel.banner.url
                    viewHolderModelBannerUrl = viewHolderModelBanner.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root gets the item width and the image gets the image width, then the image
            // loads the banner URL with the vertical default placeholder.
            com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder.Binding.setAppLayoutWidth(this.mboundView0, itemWidth);
            com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder.Binding.setAppLayoutWidth(this.mboundView1, imageWidth);
            com.melralin.common.binding.CommonBinding.loadThumbnailOnGoogleImageViewWithHolder(this.mboundView1, viewHolderModelBannerUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.VERTICAL);
        }
        // Only a full invalidation (0x2) attaches the listener; because the callback reads the
        // model at click time, it need not be set again when the model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewHolderModel != null
        boolean viewHolderModelJavaLangObjectNull = false;
        // viewHolderModel
        com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder.BannerPagerAdapter.ViewHolderModel viewHolderModel = mViewHolderModel;



        // A click that arrives before any model is set does nothing.
        viewHolderModelJavaLangObjectNull = (viewHolderModel) != (null);
        if (viewHolderModelJavaLangObjectNull) {


            viewHolderModel.onClick();
        }
    }

}
