/*
 * Binds one history-shelf row to a BookshelfHistoryViewBinder.ViewBinderModel. The constructor
 * collects nine views, creates one click callback and schedules a full bind. executeBindings
 * copies the model's history item into title and chapter text, two thumbnails, an out-of-contract
 * label and a read-time label. Work passes from setters to executeBindings through mDirtyFlags:
 * 0x1 after a new model and 0x2 after invalidateAll, and only 0x2 attaches the row's click
 * listener. Row taps return through _internalCallbackOnClick to click() on the model current at
 * tap time.
 */
package com.melralin.bookshelf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.bookshelf.BR;
import com.melralin.bookshelf.R;

/**
 * Implements the callback Listener so mCallback7 can report row taps back here.
 */
public class ItemBookshelfHistoryBindingImpl extends ItemBookshelfHistoryBinding implements com.melralin.bookshelf.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have ids but no binding expression. They take slots 7 and 8, after bound
        // slots 0 to 6, so the superclass constructor still receives them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fr_thumb_image_view, 7);
        sViewsWithIds.put(R.id.thumb_image_view, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Vertical thumbnail at slot 1, shown only when isEComicNovel() is true.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * Horizontal thumbnail at slot 2, shown only when isEComicNovel() is false.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings fills a 9-slot array (indices 0 to 8). The private constructor's casts depend on
     * these slot numbers.
     */
    public ItemBookshelfHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBookshelfHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, then the views in the superclass parameter order. For example,
        // slot 4 is the bold title and slot 7 the thumbnail frame.
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[4]
            );
        // Clears the tags used to locate each bound view.
        this.chapterLastReadTv.setTag(null);
        this.itemHistoryBookshelfOutOfContract.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.readTimeTv.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root view so the library can retrieve it from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.melralin.bookshelf.generated.callback.OnClickListener(this, 1);
        // Called after every field is assigned. It replaces the all-ones starting flags with 0x2,
        // so the first bind both fills the views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; that single bit satisfies both the 0x3 value check and the
                // 0x2 listener check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a not yet executed 0x2 from construction, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewBinderModel returns false. A model of the wrong type fails at
        // the cast.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryViewBinder.ViewBinderModel ViewBinderModel) {
        // Stored before the dirty bit is set so the scheduled bind reads the new model.
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // Only 0x1 is set, so the existing click listener stays. It reads mViewBinderModel
            // when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never anything to rebind here.
        return false;
    }

    /**
     * Gathers values first, then updates the views. With a null model, isEComicNovel stays false,
     * so mboundView1 is GONE and mboundView2 VISIBLE, and all texts are null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter call during the pass sets a fresh bit and
        // causes another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewBinderModelIsEComicNovel = false;
        java.lang.String viewBinderModelHistoryItemTitleName = null;
        java.lang.String viewBinderModelHistoryItemTitleLargeUrl = null;
        boolean viewBinderModelHistoryItemIsOutOfContract = false;
        int viewBinderModelIsEComicNovelViewGONEViewVISIBLE = 0;
        int viewBinderModelIsEComicNovelViewVISIBLEViewGONE = 0;
        java.lang.String viewBinderModelHistoryItemLastReadChapterName = null;
        java.lang.String viewBinderModelHistoryItemTitleVerticalUrl = null;
        com.melralin.bookshelf.views.tabs.history.model.BookshelfHistoryItem viewBinderModelHistoryItem = null;
        // A single read of the model keeps this pass consistent if it is replaced concurrently.
        com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;

        // Either a new model or a full refresh recomputes all displayed values.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewBinderModel != null) {
                    // read viewBinderModel.isEComicNovel()
                    viewBinderModelIsEComicNovel = viewBinderModel.isEComicNovel();
                    // read viewBinderModel.getHistoryItem()
                    viewBinderModelHistoryItem = viewBinderModel.getHistoryItem();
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


                // read viewBinderModel.isEComicNovel() ? View.GONE : View.VISIBLE
                viewBinderModelIsEComicNovelViewGONEViewVISIBLE = ((viewBinderModelIsEComicNovel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewBinderModel.isEComicNovel() ? View.VISIBLE : View.GONE
                viewBinderModelIsEComicNovelViewVISIBLEViewGONE = ((viewBinderModelIsEComicNovel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // A missing history item leaves names and URLs null and isOutOfContract false.
                if (viewBinderModelHistoryItem != null) {
                    // read viewBinderModelHistoryItem.getTitleName()
                    viewBinderModelHistoryItemTitleName = viewBinderModelHistoryItem.getTitleName();
                    // read viewBinderModelHistoryItem.getTitleLargeUrl()
                    viewBinderModelHistoryItemTitleLargeUrl = viewBinderModelHistoryItem.getTitleLargeUrl();
                    // read viewBinderModelHistoryItem.isOutOfContract()
                    viewBinderModelHistoryItemIsOutOfContract = viewBinderModelHistoryItem.isOutOfContract();
                    // read viewBinderModelHistoryItem.getLastReadChapterName()
                    viewBinderModelHistoryItemLastReadChapterName = viewBinderModelHistoryItem.getLastReadChapterName();
                    // read viewBinderModelHistoryItem.getTitleVerticalUrl()
                    viewBinderModelHistoryItemTitleVerticalUrl = viewBinderModelHistoryItem.getTitleVerticalUrl();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterLastReadTv, viewBinderModelHistoryItemLastReadChapterName);
            // The out-of-contract label uses a binding shared with the rent/buy list. It receives
            // both the contract flag and isEComicNovel, so the same flag can render differently
            // per title type.
            com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyViewBinder.Binding.setOutOfContract(this.itemHistoryBookshelfOutOfContract, viewBinderModelHistoryItemIsOutOfContract, viewBinderModelIsEComicNovel);
            // Both thumbnails are loaded every time, each with its own placeholder shape.
            // Visibility below decides which one shows.
            com.melralin.common.binding.CommonBinding.loadThumbnail(this.mboundView1, viewBinderModelHistoryItemTitleVerticalUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.VERTICAL);
            com.melralin.common.binding.CommonBinding.loadThumbnail(this.mboundView2, viewBinderModelHistoryItemTitleLargeUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.HORIZONTAL_SMALL);
            // Receives the whole history item, which is null when the model or item is missing,
            // and derives the read-time text itself.
            com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryViewBinder.Binding.setReadTime(this.readTimeTv, viewBinderModelHistoryItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewBinderModelHistoryItemTitleName);
            // For example, an e-comic/novel title shows the vertical thumbnail and hides the
            // horizontal one. Any other title, or no model, does the reverse.
            this.mboundView1.setVisibility(viewBinderModelIsEComicNovelViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewBinderModelIsEComicNovelViewGONEViewVISIBLE);
        }
        // The row listener is attached only on a full refresh, not when just the model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source id 1 exists here. A tap with no model set does nothing.
        switch(sourceId) {
            case 1: {
                // viewBinderModel
                com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryViewBinder.ViewBinderModel viewBinderModel1 = mViewBinderModel;
                // viewBinderModel.click()
                if (viewBinderModel1 != null) {
                    viewBinderModel1.click();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
