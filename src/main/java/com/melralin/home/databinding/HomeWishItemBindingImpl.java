/*
 * Binds one wish-list card from the view-binder model's wishItemModel. The title gets the name,
 * the like text gets the view count, and eight tag views are shown or hidden. Taps on the root
 * ConstraintLayout go to the model's onItemClick. The constructor maps fifteen views, creates the
 * click callback and calls invalidateAll, which sets bit 0x2, while setViewBinderModel sets bit
 * 0x1. executeBindings re-reads every item value when either bit is set but attaches the listener
 * only on 0x2, and the click handler reads the model at tap time.
 */
package com.melralin.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeWishItemBindingImpl extends HomeWishItemBinding implements com.melralin.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no bound expression are found by id into slots 11 to 14; slots 1 to 10 hold
        // the bound texts and tags and slot 0 is the root, giving 15 slots.
        sViewsWithIds.put(R.id.imgVideoTitleItemThumbnail, 11);
        sViewsWithIds.put(R.id.shadow, 12);
        sViewsWithIds.put(R.id.flow1, 13);
        sViewsWithIds.put(R.id.leftSide, 14);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public HomeWishItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeWishItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field order is 1 title, 2 like, 3 tagM, 4 tagNew, 5 tagOver, 6 tagUp, 7
        // tagShort, 8 tagStop, 9 tagSale and 10 tagGiftPass; a wrong index would put a value on
        // the wrong tag or fail the cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (android.view.View) bindings[14]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2]
            , (android.view.View) bindings[12]
            , (com.melralin.common.ui.common.view.TagImageView) bindings[10]
            , (com.melralin.common.ui.common.view.TagTextView) bindings[3]
            , (com.melralin.common.ui.common.view.TagTextView) bindings[4]
            , (com.melralin.common.ui.common.view.TagTextView) bindings[5]
            , (com.melralin.common.ui.common.view.TagImageView) bindings[9]
            , (com.melralin.common.ui.common.view.TagTextView) bindings[7]
            , (com.melralin.common.ui.common.view.TagTextView) bindings[8]
            , (com.melralin.common.ui.common.view.TagTextView) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[1]
            );
        // Only the root and the ten bound views have their tags cleared; the thumbnail, shadow,
        // flow1 and leftSide, found by id, are left alone.
        this.constrain.setTag(null);
        this.like.setTag(null);
        this.tagGiftPass.setTag(null);
        this.tagM.setTag(null);
        this.tagNew.setTag(null);
        this.tagOver.setTag(null);
        this.tagSale.setTag(null);
        this.tagShort.setTag(null);
        this.tagStop.setTag(null);
        this.tagUp.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.melralin.home.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 alone, which is also inside the 0x3 mask, so the first pass fills every
        // text and tag and attaches the click listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value of another type fails the cast with
        // ClassCastException, while null passes through.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.wish.HomeWishItemViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.wish.HomeWishItemViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // Bit 0x1 triggers the value pass but not the listener step, since the listener is
            // already in place and looks up the model only when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a model that is already set are
        // not seen here; new values appear only after setViewBinderModel or invalidateAll set a
        // dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a model set during this pass
            // keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.home.viewbinder.wish.HomeWishItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        com.melralin.home.viewbinder.wish.HomeWishItemViewBinder.WishItemModel viewBinderModelWishItemModel = null;
        java.lang.String viewBinderModelWishItemModelViewCount = null;
        java.lang.String viewBinderModelWishItemModelName = null;
        // The booleans start false, so a missing model or item ends with both texts null and all
        // eight tags GONE.
        boolean viewBinderModelWishItemModelMContent = false;
        boolean viewBinderModelWishItemModelOver = false;
        boolean viewBinderModelWishItemModelStop = false;
        boolean viewBinderModelWishItemModelSale = false;
        boolean viewBinderModelWishItemModelIsShort = false;
        boolean viewBinderModelWishItemModelNew = false;
        boolean viewBinderModelWishItemModelUp = false;
        boolean viewBinderModelWishItemModelGiftPass = false;
        int viewBinderModelWishItemModelMContentViewVISIBLEViewGONE = 0;
        int viewBinderModelWishItemModelOverViewVISIBLEViewGONE = 0;
        int viewBinderModelWishItemModelStopViewVISIBLEViewGONE = 0;
        int viewBinderModelWishItemModelSaleViewVISIBLEViewGONE = 0;
        int viewBinderModelWishItemModelShortViewVISIBLEViewGONE = 0;
        int viewBinderModelWishItemModelNewViewVISIBLEViewGONE = 0;
        int viewBinderModelWishItemModelUpViewVISIBLEViewGONE = 0;
        int viewBinderModelWishItemModelGiftPassViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves wishItemModel null, which skips every read below.
                if (viewBinderModel != null) {
                    // read viewBinderModel.wishItemModel
                    viewBinderModelWishItemModel = viewBinderModel.getWishItemModel();
                }


                // All ten getters run on each pass, because the whole item shares one dirty bit
                // rather than one per value.
                if (viewBinderModelWishItemModel != null) {
                    // read viewBinderModel.wishItemModel.isMContent
                    viewBinderModelWishItemModelMContent = viewBinderModelWishItemModel.isMContent();
                    // read viewBinderModel.wishItemModel.over
                    viewBinderModelWishItemModelOver = viewBinderModelWishItemModel.getOver();
                    // read viewBinderModel.wishItemModel.stop
                    viewBinderModelWishItemModelStop = viewBinderModelWishItemModel.getStop();
                    // read viewBinderModel.wishItemModel.viewCount
                    viewBinderModelWishItemModelViewCount = viewBinderModelWishItemModel.getViewCount();
                    // read viewBinderModel.wishItemModel.sale
                    viewBinderModelWishItemModelSale = viewBinderModelWishItemModel.getSale();
                    // read viewBinderModel.wishItemModel.isShort
                    viewBinderModelWishItemModelIsShort = viewBinderModelWishItemModel.isShort();
                    // read viewBinderModel.wishItemModel.name
                    viewBinderModelWishItemModelName = viewBinderModelWishItemModel.getName();
                    // read viewBinderModel.wishItemModel.new
                    viewBinderModelWishItemModelNew = viewBinderModelWishItemModel.getNew();
                    // read viewBinderModel.wishItemModel.up
                    viewBinderModelWishItemModelUp = viewBinderModelWishItemModel.getUp();
                    // read viewBinderModel.wishItemModel.giftPass
                    viewBinderModelWishItemModelGiftPass = viewBinderModelWishItemModel.getGiftPass();

                }
            // Each of the eight checks records its branch as one of a pair of bits in the local
            // dirtyFlags copy; for example stop true sets 0x8 and false sets 0x4, and mDirtyFlags
            // is not affected.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelWishItemModelMContent) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelWishItemModelOver) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelWishItemModelStop) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelWishItemModelSale) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelWishItemModelIsShort) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelWishItemModelNew) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelWishItemModelUp) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelWishItemModelGiftPass) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewBinderModel.wishItemModel.isMContent ? View.VISIBLE : View.GONE
                viewBinderModelWishItemModelMContentViewVISIBLEViewGONE = ((viewBinderModelWishItemModelMContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewBinderModel.wishItemModel.over ? View.VISIBLE : View.GONE
                viewBinderModelWishItemModelOverViewVISIBLEViewGONE = ((viewBinderModelWishItemModelOver) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewBinderModel.wishItemModel.stop ? View.VISIBLE : View.GONE
                viewBinderModelWishItemModelStopViewVISIBLEViewGONE = ((viewBinderModelWishItemModelStop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewBinderModel.wishItemModel.sale ? View.VISIBLE : View.GONE
                viewBinderModelWishItemModelSaleViewVISIBLEViewGONE = ((viewBinderModelWishItemModelSale) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewBinderModel.wishItemModel.isShort ? View.VISIBLE : View.GONE
                viewBinderModelWishItemModelShortViewVISIBLEViewGONE = ((viewBinderModelWishItemModelIsShort) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewBinderModel.wishItemModel.new ? View.VISIBLE : View.GONE
                viewBinderModelWishItemModelNewViewVISIBLEViewGONE = ((viewBinderModelWishItemModelNew) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewBinderModel.wishItemModel.up ? View.VISIBLE : View.GONE
                viewBinderModelWishItemModelUpViewVISIBLEViewGONE = ((viewBinderModelWishItemModelUp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewBinderModel.wishItemModel.giftPass ? View.VISIBLE : View.GONE
                viewBinderModelWishItemModelGiftPassViewVISIBLEViewGONE = ((viewBinderModelWishItemModelGiftPass) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Only the invalidate bit attaches the listener, and it is always the same mCallback19
        // instance on the root.
        if ((dirtyFlags & 0x2L) != 0) {

            this.constrain.setOnClickListener(mCallback19);
        }
        // Example: an item with new true, up false and a name shows tagNew, sets tagUp to GONE so
        // it takes no space, and writes the name into title; a null item hides all eight tags.
        if ((dirtyFlags & 0x3L) != 0) {

            // viewCount is shown exactly as the model returns it, with no formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.like, viewBinderModelWishItemModelViewCount);
            this.tagGiftPass.setVisibility(viewBinderModelWishItemModelGiftPassViewVISIBLEViewGONE);
            this.tagM.setVisibility(viewBinderModelWishItemModelMContentViewVISIBLEViewGONE);
            this.tagNew.setVisibility(viewBinderModelWishItemModelNewViewVISIBLEViewGONE);
            this.tagOver.setVisibility(viewBinderModelWishItemModelOverViewVISIBLEViewGONE);
            this.tagSale.setVisibility(viewBinderModelWishItemModelSaleViewVISIBLEViewGONE);
            this.tagShort.setVisibility(viewBinderModelWishItemModelShortViewVISIBLEViewGONE);
            this.tagStop.setVisibility(viewBinderModelWishItemModelStopViewVISIBLEViewGONE);
            this.tagUp.setVisibility(viewBinderModelWishItemModelUpViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewBinderModelWishItemModelName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.melralin.home.viewbinder.wish.HomeWishItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;



        // The field is read once into a local, so the check and the call see the same model; with
        // no model a tap does nothing, and sourceId is ignored since callback 1 is the only one.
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
        flag 2 (0x4L): viewBinderModel.wishItemModel.stop ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewBinderModel.wishItemModel.stop ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewBinderModel.wishItemModel.isShort ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewBinderModel.wishItemModel.isShort ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewBinderModel.wishItemModel.isMContent ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewBinderModel.wishItemModel.isMContent ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewBinderModel.wishItemModel.sale ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewBinderModel.wishItemModel.sale ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewBinderModel.wishItemModel.giftPass ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewBinderModel.wishItemModel.giftPass ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewBinderModel.wishItemModel.up ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewBinderModel.wishItemModel.up ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewBinderModel.wishItemModel.new ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewBinderModel.wishItemModel.new ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewBinderModel.wishItemModel.over ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewBinderModel.wishItemModel.over ? View.VISIBLE : View.GONE
    flag mapping end*/
}
