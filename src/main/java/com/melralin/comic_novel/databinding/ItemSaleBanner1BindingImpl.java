/*
 * Binds one sale banner page: clicks on the root ConstraintLayout go to the current model's
 * onClick, and the image view gets the url of the model's sale package item through CommonBinding.
 * mDirtyFlags carries pending work, with bit 0x1 set by setViewHolderModel and bit 0x2 set by
 * invalidateAll. After requestRebind, executeBindings copies and clears those flags and reapplies
 * only what they select. Every read and write of the flags is synchronized on the binding itself.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

public class ItemSaleBanner1BindingImpl extends ItemSaleBanner1Binding implements com.melralin.comic_novel.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no views located by id, every bound view is found through its
     * binding tag.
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
    private final android.view.View.OnClickListener mCallback1;

    public ItemSaleBanner1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into a 2-slot array: slot 0 is the root layout and slot 1 the
        // image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSaleBanner1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags held the binding markers that mapBindings needed; they are cleared once the
        // views have been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view. The listener created next is built once and
        // reused, and the id 1 passed to it comes back as sourceId in _internalCallbackOnClick.
        setRootTag(root);
        // listeners
        mCallback1 = new com.melralin.comic_novel.generated.callback.OnClickListener(this, 1);
        // Replaces the field's all-ones start value with 0x2 and schedules the first pass, which
        // both installs the click listener and loads the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. This is harmless because
                // the 0x3 mask in executeBindings also reacts to 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no observable fields or child bindings, the dirty flags are the only source of
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A matching id whose variable has another type throws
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
            // ORs in 0x1 so that a pending full invalidation survives; on its own this bit drives
            // only the image reload.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewHolderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field ever reports a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter racing this pass leaves its bit for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.comic_novel.comic.viewbinder.SalePackageViewBinder.BannerPagerAdapter.ViewHolderModel viewHolderModel = mViewHolderModel;
        java.lang.String viewHolderModelSalePackageItemUrl = null;
        com.melralin.comic_novel.comic.viewbinder.SalePackageViewBinder.SalePackageItem viewHolderModelSalePackageItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model or a null item leaves the url null, and the image call below still
                // runs with it.
                if (viewHolderModel != null) {
                    // read viewHolderModel.salePackageItem
                    viewHolderModelSalePackageItem = viewHolderModel.getSalePackageItem();
                }


                if (viewHolderModelSalePackageItem != null) {
                    // read viewHolderModel.salePackageItem.url
                    viewHolderModelSalePackageItemUrl = viewHolderModelSalePackageItem.getUrl();
                }
        }
        // Only a full invalidation installs the listener, because the listener reads the model at
        // click time. Example: a fresh binding runs with 0x2, which sets the listener and loads a
        // null url; setViewHolderModel(m) then gives 0x1, which reloads only m's url.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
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



        // The model is read when the click happens, so a click always reaches the latest model.
        // With no model the click does nothing.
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
