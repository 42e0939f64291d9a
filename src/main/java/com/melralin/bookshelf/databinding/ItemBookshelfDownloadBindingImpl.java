/*
 * Binds one downloaded-chapter row: the constructor finds five views in the inflated layout,
 * creates a click callback and schedules a first full rebind. setViewBinderModel stores the model
 * and sets a dirty bit. executeBindings then takes and clears the dirty bits, reads the chapter
 * item's thumbnail, name, selection, read and editing state, and pushes them into the views. Taps
 * on the row reach _internalCallbackOnClick, which forwards them to whatever model is held at tap
 * time, and every access to the dirty-flag field synchronizes on this.
 */
package com.melralin.bookshelf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.bookshelf.BR;
import com.melralin.common.binding.CommonBinding;

/**
 * Implements the callback listener so the click wrapper built in the constructor, with source id
 * 1, can deliver taps to _internalCallbackOnClick.
 */
public class ItemBookshelfDownloadBindingImpl extends ItemBookshelfDownloadBinding implements com.melralin.bookshelf.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds views only by their tags in the layout, with no
     * included layouts and no id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemBookshelfDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: index 0 is the root LinearLayout and the others are the
        // tagged child views, cast and passed to the base constructor in the order it declares
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBookshelfDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3]
            );
        // The tags were needed only to find these views during mapping, so they are cleared once
        // the fields hold the references.
        this.checkIcon.setTag(null);
        this.deleteUntilTimeText.setTag(null);
        this.thumbnailImageView.setTag(null);
        this.titleTextView.setTag(null);
        this.lnDownload.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.melralin.bookshelf.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first binding pass covers every view, including attaching the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the full-rebind bit, and it is the only bit that
                // attaches the click listener. Any pending 0x1 is overwritten, but the 0x3 mask in
                // executeBindings still makes the pass read the model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewBinderModel is accepted; any other id returns false and changes nothing, and
        // a value of the wrong type fails at the cast.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewBinderModel(@Nullable com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewBinder.ViewBinderModel ViewBinderModel) {
        // The field is written before the dirty bit is set, so the rebind requested below sees the
        // new model; null is allowed and binds the defaults declared in executeBindings.
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the model never trigger a rebind by
        // themselves; a new setViewBinderModel call or invalidateAll is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        // These defaults apply whenever the model, its item or the chapter item is null: an
        // unselected, GONE check icon, null title and thumbnail, and not read.
        boolean viewBinderModelChapterDownloadItemIsEditing = false;
        int viewBinderModelChapterDownloadItemIsEditingViewVISIBLEViewGONE = 0;
        java.lang.String thumbnailUrl = null;
        java.lang.String chapterDownloadItemChapterName = null;
        com.melralin.bookshelf.views.tabs.download.model.BookshelfChapterDownloadItem chapterDownloadItem = null;
        boolean chapterDownloadItemWasRead = false;
        boolean viewBinderModelChapterDownloadItemIsSelected = false;

        // Mask 0x3 covers both a model change and a full rebind, and either one re-reads every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewBinderModel != null) {
                    // read viewBinderModel.item
                    com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewBinder.Item viewBinderModelItem = viewBinderModel.getItem();


                    if (viewBinderModelItem != null) {
                        // read ViewBinderModel.item.chapterDownloadItem
                        chapterDownloadItem = viewBinderModelItem.getChapterDownloadItem();
                    }


                    if (chapterDownloadItem != null) {
                        // read ViewBinderModel.item.chapterDownloadItem.thumbnailUrl
                        thumbnailUrl = chapterDownloadItem.getThumbnailUrl();
                        // read ViewBinderModel.item.chapterDownloadItem.isSelected
                        viewBinderModelChapterDownloadItemIsSelected = chapterDownloadItem.isSelected();
                        // read ViewBinderModel.item.chapterDownloadItem.wasRead
                        chapterDownloadItemWasRead = chapterDownloadItem.getWasRead();
                        // read ViewBinderModel.item.chapterDownloadItem.chapterName
                        chapterDownloadItemChapterName = chapterDownloadItem.getChapterName();
                        // read ViewBinderModel.item.chapterDownloadItem.isEditing
                        viewBinderModelChapterDownloadItemIsEditing = chapterDownloadItem.isEditing();
                    }


                }

            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelChapterDownloadItemIsEditing) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ViewBinderModel.item.chapterDownloadItem.isEditing ? View.VISIBLE : View.GONE
                viewBinderModelChapterDownloadItemIsEditingViewVISIBLEViewGONE = ((viewBinderModelChapterDownloadItemIsEditing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: isEditing true and isSelected false give a VISIBLE check icon in its
                // unselected state; a null model makes the icon GONE.
                com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewBinder.Binding.setFavoriteSelected(this.checkIcon, viewBinderModelChapterDownloadItemIsSelected);
            this.checkIcon.setVisibility(viewBinderModelChapterDownloadItemIsEditingViewVISIBLEViewGONE);
                // Receives the whole chapter item, which is null whenever the model or its item is
                // null.
                com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewBinder.Binding.setChapterDownloadedExpiredTime(this.deleteUntilTimeText, chapterDownloadItem);
                com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewBinder.Binding.setChapterDownloadedWasRead(this.lnDownload, chapterDownloadItemWasRead);

                CommonBinding.loadThumbnail(this.thumbnailImageView, thumbnailUrl, CommonBinding.DefaultPlaceHolder.VERTICAL);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, chapterDownloadItemChapterName);
        }
        // The listener is attached only on a full rebind, not on each model change; because the
        // callback reads mViewBinderModel at tap time, it keeps working after the model is
        // replaced.
        if ((dirtyFlags & 0x2L) != 0) {

            this.lnDownload.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        boolean viewBinderModelJavaLangObjectNull = false;
        // viewBinderModel != null
        viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
        // The model field is read once into a local, so the null check and the call use the same
        // object; taps while no model is set are ignored, and sourceId is not checked.
        if (viewBinderModelJavaLangObjectNull) {



            viewBinderModel.click();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewBinderModel.item.chapterDownloadItem.isEditing ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewBinderModel.item.chapterDownloadItem.isEditing ? View.VISIBLE : View.GONE
    flag mapping end*/
}
