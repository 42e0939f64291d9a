/*
 * Drives one sale banner page: the root ConstraintLayout sends clicks to the current model's
 * onClick, and the image view receives the sale package item url through CommonBinding. Pending
 * work sits in mDirtyFlags, where 0x1 comes from setViewHolderModel and 0x2 from invalidateAll.
 * requestRebind leads to executeBindings, which copies and clears the flags and reapplies the
 * parts they select. Flag access is always synchronized on the binding.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

public class ItemSaleBannerBindingImpl extends ItemSaleBannerBinding implements com.melralin.comic_novel.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-located views exist, so both views come from their binding
     * tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ItemSaleBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array from root: slot 0 is the root ConstraintLayout and slot
        // 1 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSaleBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding markers in these tags are needed only by mapBindings, so they are cleared
        // after capture.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view. The listener built next is created once, and its
        // id 1 is what _internalCallbackOnClick receives as sourceId.
        setRootTag(root);
        // listeners
        mCallback8 = new com.melralin.comic_novel.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial value with 0x2 and schedules the first pass, which sets
        // the listener and loads the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards a pending 0x1, which is safe for correctness because
                // the 0x3 mask already covers 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Without observable fields or child bindings, only a nonzero flag word means work is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for other ids. A variable of the wrong type under this id throws
        // ClassCastException at the cast.
        if (BR.viewHolderModel == variableId) {
            setViewHolderModel((com.melralin.comic_novel.comic.viewbinder.SalePackageViewBinder.BannerPagerAdapter.ViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolderModel(@Nullable com.melralin.comic_novel.comic.viewbinder.SalePackageViewBinder.BannerPagerAdapter.ViewHolderModel ViewHolderModel) {
        this.mViewHolderModel = ViewHolderModel;
        synchronized(this) {
            // OR keeps any pending 0x2; this bit by itself only triggers the image reload.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewHolderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since localFieldCount is 0, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock lets a concurrent setter's bit wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.comic_novel.comic.viewbinder.SalePackageViewBinder.BannerPagerAdapter.ViewHolderModel viewHolderModel = mViewHolderModel;
        java.lang.String viewHolderModelSalePackageItemUrl = null;
        com.melralin.comic_novel.comic.viewbinder.SalePackageViewBinder.SalePackageItem viewHolderModelSalePackageItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the model or its item is null, the url stays null, and it is still handed to
                // the image call.
                if (viewHolderModel != null) {
                    // read viewHolderModel.salePackageItem
                    viewHolderModelSalePackageItem = viewHolderModel.getSalePackageItem();
                }


                if (viewHolderModelSalePackageItem != null) {
                    // read viewHolderModel.salePackageItem.url
                    viewHolderModelSalePackageItemUrl = viewHolderModelSalePackageItem.getUrl();
                }
        }
        // Only a full invalidation sets the listener; a model swap does not need it because the
        // click handler reads the model at click time. Example: the first pass with 0x2 sets the
        // listener and loads a null url; a later 0x1 from setViewHolderModel(m) only reloads m's
        // url.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.melralin.common.binding.CommonBinding.loadThumbnailFullResolutionWithHolder(this.mboundView1, viewHolderModelSalePackageItemUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.HORIZONTAL_SMALL);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewHolderModel != null
        boolean viewHolderModelJavaLangObjectNull = false;
        // viewHolderModel
        com.melralin.comic_novel.comic.viewbinder.SalePackageViewBinder.BannerPagerAdapter.ViewHolderModel viewHolderModel = mViewHolderModel;



        // The current model is read at click time, so a swapped model receives later clicks. A
        // null model means the click is ignored.
        viewHolderModelJavaLangObjectNull = (viewHolderModel) != (null);
        if (viewHolderModelJavaLangObjectNull) {



            viewHolderModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
