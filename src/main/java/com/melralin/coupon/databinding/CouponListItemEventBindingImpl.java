/*
 * Binds one event row to a ViewBinderModel: the thumbnail loads the model's event image URL, and a
 * click on the CardView root is forwarded to the model's onItemClick. Setting the model marks bit
 * 0x1 and requests a rebind. executeBindings then reads the URL and hands it to CommonBinding, and
 * it attaches the click listener only on the full-refresh bit 0x2. The row watches no observables,
 * so it refreshes only when a new model is set or on invalidateAll.
 */
package com.melralin.coupon.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.coupon.BR;

public class CouponListItemEventBindingImpl extends CouponListItemEventBinding implements com.melralin.coupon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the two bound views, the root and the thumbnail, are found by
        // their tags and the row has no includes.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public CouponListItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills two slots: 0 for the CardView root and 1 for the thumbnail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CouponListItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleThumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melralin.coupon.generated.callback.OnClickListener(this, 1);
        // Forces the first pass with bit 0x2, which attaches mCallback1. mCallback1 was created
        // just above with id 1, and that id comes back as sourceId on each click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.coupon.views.CouponEventListItemViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewBinderModel(@Nullable com.melralin.coupon.views.CouponEventListItemViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.coupon.views.CouponEventListItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        java.lang.String eventItemModelUrl = null;
        com.melralin.coupon.views.CouponEventListItemViewBinder.EventItemModel eventItemModel = null;

        // 0x3 covers a new model or a full refresh. A null model or a null eventItemModel leaves
        // the URL null, and that null is still passed to the loader.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewBinderModel != null) {
                    // read viewBinderModel.eventItemModel
                    eventItemModel = viewBinderModel.getEventItemModel();
                }


                if (eventItemModel != null) {
                    // read viewBinderModel.eventItemModel.thumbnailImageUrl
                    eventItemModelUrl = eventItemModel.getThumbnailImageUrl();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // mCallback1 never changes, so attaching it once on a full refresh is enough. Later
            // model swaps keep the same listener, which reads the current model on each click.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.melralin.common.binding.CommonBinding.loadThumbnailFullResolutionWithHolder(this.titleThumbnail, eventItemModelUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.HORIZONTAL_SMALL);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melralin.coupon.views.CouponEventListItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        // sourceId is not checked because mCallback1 is the only click source.
        boolean callbackArg_0JavaLangObjectNull = false;



        // A click with no model set does nothing.
        callbackArg_0JavaLangObjectNull = (viewBinderModel) != (null);
        if (callbackArg_0JavaLangObjectNull) {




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
