/*
 * Fills the rent/buy row from the ViewBinderModel and its rentBuyItem, and forwards taps on the
 * root to the model. setViewBinderModel and invalidateAll set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later copies and clears those bits, reads the model
 * once, and writes every view in a single pass. The root click listener is created once in the
 * constructor and attached only on a pass where the invalidate-all bit is set. Taps reach
 * _internalCallbackOnClick, which calls click() on the model that is current at tap time.
 */
package com.melralin.bookshelf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.bookshelf.BR;
import com.melralin.bookshelf.R;
import com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyViewBinder;
import com.melralin.common.binding.CommonBinding;

public class ItemBookshelfRentBuyBindingImpl extends ItemBookshelfRentBuyBinding implements com.melralin.bookshelf.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with tags take slots 0 to 9. These id-only views take slots 10 to 14 of the
        // 15-entry array that mapBindings fills.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_thumbnail, 10);
        sViewsWithIds.put(R.id.frame_thumbnail, 11);
        sViewsWithIds.put(R.id.thumbnail_image_view, 12);
        sViewsWithIds.put(R.id.wrapper_title_text_view, 13);
        sViewsWithIds.put(R.id.llGoodCount, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Vertical thumbnail. Its visibility is always the opposite of appCompatImageView, so only one
     * thumbnail shows. mboundView0 is the root FrameLayout that receives taps.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root view and fills 15 slots: each tagged view goes to its tag index,
     * and each id-only view goes to the index given in sViewsWithIds.
     */
    public ItemBookshelfRentBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the view's position in the layout. For example, bindings[2] is
     * the horizontal thumbnail and bindings[5] is the title.
     */
    private ItemBookshelfRentBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[8]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clears the binding tags that mapBindings used to find these views, which frees each
        // view's tag.
        this.appCompatImageView.setTag(null);
        this.authorTextView.setTag(null);
        this.freeFlag.setTag(null);
        this.imgStatus.setTag(null);
        this.mainPageCellLayoutOutOfContract.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitleTextView.setTag(null);
        this.titleGoodCount.setTag(null);
        this.titleTextView.setTag(null);
        // Stores this binding on the root, so a later lookup from the view returns this instance
        // instead of building a second one.
        setRootTag(root);
        // listeners
        mCallback2 = new com.melralin.bookshelf.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback2, with source id 1, exists. The invalidate-all bit makes the first
        // pass fill every view and attach that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It also matches the 0x3 mask in executeBindings,
                // so the view-writing pass and the listener pass both run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit that has not yet been consumed counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewBinderModel. Any other id returns false. A value of the wrong type
        // fails at the cast with ClassCastException.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewBinderModel(@Nullable com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyViewBinder.ViewBinderModel ViewBinderModel) {
        // The field is written before the flag is set, so the rebind sees the new model. 0x1
        // matches the 0x3 mask but not 0x2, so the click listener is not attached again.
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding react to the variable change.
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A setViewBinderModel that arrives during a
        // pass therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false and 0. A null model therefore binds empty text, null image
        // URLs and false flags.
        String viewBinderModelLikeCountFormatted = null;
        java.lang.String viewBinderModelRentBuyItemSubTitleName = null;
        boolean viewBinderModelIsEComicNovel = false;
        int authorTextViewAndroidxDatabindingViewDataBindingSafeUnboxViewBinderModelIsEComicNovelViewVISIBLEViewGONE = 0;
        com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        com.melralin.bookshelf.views.tabs.rent_buy.model.BookshelfRentBuyItem viewBinderModelRentBuyItem = null;
        com.melralin.domain.entities.StatusEntity viewBinderModelRentBuyItemStatus = null;
        java.lang.String viewBinderModelRentBuyItemAuthorName = null;
        java.lang.String viewBinderModelRentBuyItemTitleVerticalUrl = null;
        java.lang.String viewBinderModelRentBuyItemTitleLargeUrl = null;
        int appCompatImageViewAndroidxDatabindingViewDataBindingSafeUnboxViewBinderModelIsEComicNovelViewGONEViewVISIBLE = 0;
        boolean viewBinderModelRentBuyItemStatusIsOutOfContract = false;
        java.lang.String viewBinderModelRentBuyItemTitleName = null;

        // 0x3 covers both the model bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                    viewBinderModel = mViewBinderModel;

            if (viewBinderModel != null) {
                // read viewBinderModel.likeCountFormatted
                viewBinderModelLikeCountFormatted = viewBinderModel.getLikeCountFormatted();
                // read viewBinderModel.isEComicNovel
                viewBinderModelIsEComicNovel = viewBinderModel.isEComicNovel();
                // read viewBinderModel.rentBuyItem
                viewBinderModelRentBuyItem = viewBinderModel.getRentBuyItem();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelIsEComicNovel) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewBinderModel.isEComicNovel) ? View.VISIBLE : View.GONE
                authorTextViewAndroidxDatabindingViewDataBindingSafeUnboxViewBinderModelIsEComicNovelViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewBinderModelIsEComicNovel)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewBinderModel.isEComicNovel) ? View.GONE : View.VISIBLE
                appCompatImageViewAndroidxDatabindingViewDataBindingSafeUnboxViewBinderModelIsEComicNovelViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewBinderModelIsEComicNovel)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // A null rentBuyItem leaves every item-derived string and the status null. The texts
            // are cleared, and the status binder receives null.
            if (viewBinderModelRentBuyItem != null) {
                // read viewBinderModel.rentBuyItem.subTitleName
                viewBinderModelRentBuyItemSubTitleName = viewBinderModelRentBuyItem.getSubTitleName();
                // read viewBinderModel.rentBuyItem.status
                viewBinderModelRentBuyItemStatus = viewBinderModelRentBuyItem.getStatus();
                // read viewBinderModel.rentBuyItem.titleName
                viewBinderModelRentBuyItemTitleName = viewBinderModelRentBuyItem.getTitleName();
                // read viewBinderModel.rentBuyItem.authorName
                viewBinderModelRentBuyItemAuthorName = viewBinderModelRentBuyItem.getAuthorName();
                // read viewBinderModel.rentBuyItem.titleVerticalUrl
                viewBinderModelRentBuyItemTitleVerticalUrl = viewBinderModelRentBuyItem.getTitleVerticalUrl();
                // read viewBinderModel.rentBuyItem.titleLargeUrl
                viewBinderModelRentBuyItemTitleLargeUrl = viewBinderModelRentBuyItem.getTitleLargeUrl();
            }


                // When the item has no status, out-of-contract stays false.
                if (viewBinderModelRentBuyItemStatus != null) {
                    // read viewBinderModel.rentBuyItem.status.isOutOfContract
                    viewBinderModelRentBuyItemStatusIsOutOfContract = viewBinderModelRentBuyItemStatus.isOutOfContract();
                }
        }



        if ((dirtyFlags & 0x3L) != 0) {

            // If isEComicNovel is true, the horizontal large thumbnail is hidden and the vertical
            // mboundView1 is shown; if false, the reverse happens.
            this.appCompatImageView.setVisibility(appCompatImageViewAndroidxDatabindingViewDataBindingSafeUnboxViewBinderModelIsEComicNovelViewGONEViewVISIBLE);
            // The placeholder differs per thumbnail: HORIZONTAL_SMALL here, VERTICAL for
            // mboundView1.
            CommonBinding.loadThumbnail(this.appCompatImageView, viewBinderModelRentBuyItemTitleLargeUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.HORIZONTAL_SMALL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorTextView, viewBinderModelRentBuyItemAuthorName);
            // The charge-type binder receives the whole item, which may be null, rather than a
            // single field.
            BookshelfRentBuyViewBinder.Binding.setChargeType(this.freeFlag, viewBinderModelRentBuyItem);
            BookshelfRentBuyViewBinder.Binding.setStatus(this.imgStatus, viewBinderModelRentBuyItemStatus);
            // Receives both the status flag and the row kind, so the label reflects the two
            // together.
            BookshelfRentBuyViewBinder.Binding.setOutOfContract(this.mainPageCellLayoutOutOfContract, viewBinderModelRentBuyItemStatusIsOutOfContract, viewBinderModelIsEComicNovel);
            this.mboundView1.setVisibility(authorTextViewAndroidxDatabindingViewDataBindingSafeUnboxViewBinderModelIsEComicNovelViewVISIBLEViewGONE);
            CommonBinding.loadThumbnail(this.mboundView1, viewBinderModelRentBuyItemTitleVerticalUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.VERTICAL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, viewBinderModelRentBuyItemSubTitleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleGoodCount, viewBinderModelLikeCountFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewBinderModelRentBuyItemTitleName);
        }
        // Only the invalidate-all bit attaches the listener, so a new model does not register it
        // again. The listener looks up the model at tap time, so no re-registration is needed.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewBinderModel
        com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;



        // sourceId is not checked because this row has one callback. The model was read once into
        // a local, so the check and the call use the same reference, and taps with no model set do
        // nothing.
        viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
        if (viewBinderModelJavaLangObjectNull) {


            viewBinderModel.click();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewBinderModel.isEComicNovel ? View.GONE : View.VISIBLE
        flag 3 (0x8L): viewBinderModel.isEComicNovel ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewBinderModel.isEComicNovel ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewBinderModel.isEComicNovel ? View.VISIBLE : View.GONE
    flag mapping end*/
}
