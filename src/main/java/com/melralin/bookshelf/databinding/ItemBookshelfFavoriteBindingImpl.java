/*
 * Binds one favorites-shelf row to a BookshelfFavoriteViewBinder.ViewBinderModel. The constructor
 * collects the row's views, creates two click callbacks and schedules a full bind. executeBindings
 * later copies the model's values into text, thumbnails, status icons and visibilities. Work
 * passes from setters to executeBindings through the long mDirtyFlags: bit 0x1 means a new model
 * was set and bit 0x2 means a full refresh, and it is read and cleared under the object lock. Taps
 * on the row and on the push toggle come back through _internalCallbackOnClick, which forwards
 * them to whatever model is current at tap time.
 */
package com.melralin.bookshelf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.bookshelf.BR;
import com.melralin.bookshelf.R;

/**
 * Implements the callback Listener so the two OnClickListener objects built in the constructor can
 * call back here with their source id.
 */
public class ItemBookshelfFavoriteBindingImpl extends ItemBookshelfFavoriteBinding implements com.melralin.bookshelf.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression. They get slots 14 and 15, after the
     * bound views, so mapBindings still stores them in the bindings array for the superclass
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail_image_view, 14);
        sViewsWithIds.put(R.id.title_text_view_container, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Vertical thumbnail at slot 2, loaded with the vertical URL and shown only when
     * isEComicNovel() is true.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Horizontal thumbnail at slot 3, loaded with the large URL and shown only when
     * isEComicNovel() is false.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback4 has source id 1, is attached to the row root and ends in click(). mCallback5,
     * declared above it, has source id 2, is attached to pushOnOffLayout and ends in
     * notifyClick().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the inflated tree and fills a 16-slot array (indices 0 to 15) from the
     * views' binding tags and sViewsWithIds. The slot numbers must match the casts in the private
     * constructor.
     */
    public ItemBookshelfFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemBookshelfFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange has nothing to handle. The
        // views follow in the superclass constructor's parameter order, and each cast index must
        // be the slot mapBindings gave that view.
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[10]
            );
        // Clears the tags mapBindings used to find each bound view, now that the views are held in
        // fields.
        this.authorTextView.setTag(null);
        this.breakImageIcon.setTag(null);
        this.completeImageIcon.setTag(null);
        this.freeFlag.setTag(null);
        // Slot 0 is the layout root, which receives the row click listener.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.newImageIcon.setTag(null);
        this.pushOnOffIcon.setTag(null);
        this.pushOnOffLayout.setTag(null);
        this.selectIcon.setTag(null);
        this.titleTextView.setTag(null);
        this.upImageIcon.setTag(null);
        this.updateDate.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.melralin.bookshelf.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.melralin.bookshelf.generated.callback.OnClickListener(this, 1);
        // Runs last so every field is assigned before a bind is scheduled. It also replaces the
        // all-ones starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone passes both checks in executeBindings: the
                // 0x3 mask that refreshes all values and the 0x2 check that attaches click
                // listeners.
                mDirtyFlags = 0x2L;
        }
        // Asks the library to run executeBindings on a later frame rather than updating the views
        // now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit counts as a pending bind, including 0x2 left by
            // invalidateAll before the first frame.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewBinderModel is accepted. Any other id returns false without side effects. A
        // wrong object type for this id fails with ClassCastException at the cast.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteViewBinder.ViewBinderModel ViewBinderModel) {
        // The field is stored before the dirty bit is set, so the rebind sees the new model.
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // Sets only 0x1, so click listeners are not attached again. They already read
            // mViewBinderModel when tapped.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable property before the views are refreshed.
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields (local field count 0).
        return false;
    }

    /**
     * Reads every model value into locals first, then writes them to the views in one pass. A null
     * model or null favorite item leaves strings null and booleans false. For example, with no
     * model the vertical thumbnail is GONE, the horizontal one VISIBLE, pushOnOffLayout VISIBLE,
     * selectIcon GONE and all four status icons GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the setters use. A setter running during
        // this pass then marks the binding dirty again and triggers another rebind instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewBinderModelIsEComicNovel = false;
        int viewBinderModelIsEComicNovelViewGONEViewVISIBLE = 0;
        int viewBinderModelIsEComicNovelViewVISIBLEViewGONE = 0;
        java.lang.String viewBinderModelFavoriteItemTitleName = null;
        com.melralin.domain.entities.StatusEntity viewBinderModelFavoriteItemStatus = null;
        java.lang.String viewBinderModelFavoriteItemAuthorName = null;
        java.lang.String viewBinderModelUpdatedDateString = null;
        java.lang.String viewBinderModelFavoriteItemTitleVerticalUrl = null;
        boolean viewBinderModelFavoriteItemSelected = false;
        boolean viewBinderModelIsAlarmOn = false;
        boolean viewBinderModelFavoriteItemIsFreeChargeFull = false;
        boolean statusEntityFinished = false;
        com.melralin.domain.entities.FreeChargeStatus viewBinderModelFavoriteItemFreeChargeStatus = null;
        boolean viewBinderModelFavoriteItemEditing = false;
        boolean statusEntityIsNew = false;
        boolean statusEntityIsUpdated = false;
        boolean statusEntityIsRested = false;
        int viewBinderModelFavoriteItemEditingViewVISIBLEViewGONE = 0;
        int viewBinderModelFavoriteItemEditingViewGONEViewVISIBLE = 0;
        com.melralin.bookshelf.views.tabs.favorite.model.BookshelfFavoriteItem viewBinderModelFavoriteItem = null;
        int statusEntityFinishedViewVISIBLEViewGONE = 0;
        int statusEntityIsNewViewVISIBLEViewGONE = 0;
        int statusEntityIsUpdatedViewVISIBLEViewGONE = 0;
        int statusEntityIsRestedViewVISIBLEViewGONE = 0;
        java.lang.String viewBinderModelFavoriteItemTitleLargeUrl = null;
        // Reads the model once into a local so this whole pass uses a single model even if the
        // setter runs meanwhile.
        com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;

        // A new model (0x1) or a full refresh (0x2) recomputes every displayed value.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewBinderModel != null) {
                    // read viewBinderModel.isEComicNovel()
                    viewBinderModelIsEComicNovel = viewBinderModel.isEComicNovel();
                    // read viewBinderModel.getUpdatedDateString()
                    viewBinderModelUpdatedDateString = viewBinderModel.getUpdatedDateString();
                    // read viewBinderModel.getFavoriteItem()
                    viewBinderModelFavoriteItem = viewBinderModel.getFavoriteItem();
                    // read viewBinderModel.isAlarmOn()
                    viewBinderModelIsAlarmOn = viewBinderModel.isAlarmOn();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelIsEComicNovel) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read viewBinderModel.isEComicNovel() ? View.GONE : View.VISIBLE
                viewBinderModelIsEComicNovelViewGONEViewVISIBLE = ((viewBinderModelIsEComicNovel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewBinderModel.isEComicNovel() ? View.VISIBLE : View.GONE
                viewBinderModelIsEComicNovelViewVISIBLEViewGONE = ((viewBinderModelIsEComicNovel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // The favorite item is read only from a non-null model. If it is missing, title,
                // author, URLs and status stay null and the selected, editing and free-charge
                // flags stay false.
                if (viewBinderModelFavoriteItem != null) {
                    // read viewBinderModelFavoriteItem.getTitleName()
                    viewBinderModelFavoriteItemTitleName = viewBinderModelFavoriteItem.getTitleName();
                    // read viewBinderModelFavoriteItem.getStatus()
                    viewBinderModelFavoriteItemStatus = viewBinderModelFavoriteItem.getStatus();
                    // read viewBinderModelFavoriteItem.getAuthorName()
                    viewBinderModelFavoriteItemAuthorName = viewBinderModelFavoriteItem.getAuthorName();
                    // read viewBinderModelFavoriteItem.isSelected()
                    viewBinderModelFavoriteItemSelected = viewBinderModelFavoriteItem.isSelected();
                    // read viewBinderModelFavoriteItem.isEditing()
                    viewBinderModelFavoriteItemEditing = viewBinderModelFavoriteItem.isEditing();
                    // read viewBinderModelFavoriteItem.isFreeChargeFull()
                    viewBinderModelFavoriteItemIsFreeChargeFull = viewBinderModelFavoriteItem.isFreeChargeFull();
                    // read viewBinderModelFavoriteItem.getFreeChargeStatus()
                    viewBinderModelFavoriteItemFreeChargeStatus = viewBinderModelFavoriteItem.getFreeChargeStatus();
                    // read viewBinderModelFavoriteItem.getTitleVerticalUrl()
                    viewBinderModelFavoriteItemTitleVerticalUrl = viewBinderModelFavoriteItem.getTitleVerticalUrl();
                    // read viewBinderModelFavoriteItem.getTitleLargeUrl()
                    viewBinderModelFavoriteItemTitleLargeUrl = viewBinderModelFavoriteItem.getTitleLargeUrl();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelFavoriteItemEditing) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewBinderModelFavoriteItem.isEditing() ? View.VISIBLE : View.GONE
                viewBinderModelFavoriteItemEditingViewVISIBLEViewGONE = ((viewBinderModelFavoriteItemEditing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewBinderModelFavoriteItem.isEditing() ? View.GONE : View.VISIBLE
                viewBinderModelFavoriteItemEditingViewGONEViewVISIBLE = ((viewBinderModelFavoriteItemEditing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // With a null status all four status flags stay false, so the finished, new,
                // updated and rested icons are all GONE.
                if (viewBinderModelFavoriteItemStatus != null) {
                    // read viewBinderModelFavoriteItem.getStatus().isFinished()
                    statusEntityFinished = viewBinderModelFavoriteItemStatus.isFinished();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusEntityFinished) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                if (viewBinderModelFavoriteItemStatus != null) {
                    // read viewBinderModelFavoriteItem.getStatus().isNew()
                    statusEntityIsNew = viewBinderModelFavoriteItemStatus.isNew();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusEntityIsNew) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                if (viewBinderModelFavoriteItemStatus != null) {
                    // read viewBinderModelFavoriteItem.getStatus().isUpdated()
                    statusEntityIsUpdated = viewBinderModelFavoriteItemStatus.isUpdated();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusEntityIsUpdated) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                if (viewBinderModelFavoriteItemStatus != null) {
                    // read viewBinderModelFavoriteItem.getStatus().isRested()
                    statusEntityIsRested = viewBinderModelFavoriteItemStatus.isRested();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusEntityIsRested) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }



                // read viewBinderModelFavoriteItem.getStatus().isFinished() ? View.VISIBLE : View.GONE
                statusEntityFinishedViewVISIBLEViewGONE = ((statusEntityFinished) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewBinderModelFavoriteItem.getStatus().isNew() ? View.VISIBLE : View.GONE
                statusEntityIsNewViewVISIBLEViewGONE = ((statusEntityIsNew) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewBinderModelFavoriteItem.getStatus().isUpdated() ? View.VISIBLE : View.GONE
                statusEntityIsUpdatedViewVISIBLEViewGONE = ((statusEntityIsUpdated) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewBinderModelFavoriteItem.getStatus().isRested() ? View.VISIBLE : View.GONE
                statusEntityIsRestedViewVISIBLEViewGONE = ((statusEntityIsRested) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            // Text values come straight from the item, with null when the model or item is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorTextView, viewBinderModelFavoriteItemAuthorName);
            // The free-charge icon is chosen from both the charge status and whether free charge
            // is full.
            com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteViewBinder.Binding.setFavoriteFreeChargeIcon(this.freeFlag, viewBinderModelFavoriteItemFreeChargeStatus, viewBinderModelFavoriteItemIsFreeChargeFull);
            // Each thumbnail has its own placeholder shape, VERTICAL for the vertical URL and
            // HORIZONTAL_SMALL for the large URL. Both images are always loaded, and visibility
            // decides which one shows.
            com.melralin.common.binding.CommonBinding.loadThumbnail(this.mboundView2, viewBinderModelFavoriteItemTitleVerticalUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.VERTICAL);
            com.melralin.common.binding.CommonBinding.loadThumbnail(this.mboundView3, viewBinderModelFavoriteItemTitleLargeUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.HORIZONTAL_SMALL);
            // The push icon reflects isAlarmOn(), which is read from the model rather than the
            // favorite item.
            com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteViewBinder.Binding.setNotification(this.pushOnOffIcon, viewBinderModelIsAlarmOn);
            com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteViewBinder.Binding.setFavoriteSelected(this.selectIcon, viewBinderModelFavoriteItemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewBinderModelFavoriteItemTitleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateDate, viewBinderModelUpdatedDateString);
            // For example, a finished e-comic/novel title being edited shows completeImageIcon and
            // mboundView2 and hides mboundView3. It shows selectIcon and hides pushOnOffLayout, so
            // the push toggle cannot be tapped while in edit mode.
            this.breakImageIcon.setVisibility(statusEntityIsRestedViewVISIBLEViewGONE);
            this.completeImageIcon.setVisibility(statusEntityFinishedViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewBinderModelIsEComicNovelViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewBinderModelIsEComicNovelViewGONEViewVISIBLE);
            this.newImageIcon.setVisibility(statusEntityIsNewViewVISIBLEViewGONE);
            this.pushOnOffLayout.setVisibility(viewBinderModelFavoriteItemEditingViewGONEViewVISIBLE);
            this.selectIcon.setVisibility(viewBinderModelFavoriteItemEditingViewVISIBLEViewGONE);
            this.upImageIcon.setVisibility(statusEntityIsUpdatedViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh. Setting a new model (0x1) leaves them in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
            this.pushOnOffLayout.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids other than 1 and 2 are ignored.
        switch(sourceId) {
            // Push-toggle tap. It is dropped when no model is set.
            case 2: {
                // viewBinderModel
                com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteViewBinder.ViewBinderModel viewBinderModel1 = mViewBinderModel;
                // viewBinderModel.notifyClick()
                if (viewBinderModel1 != null) {
                    viewBinderModel1.notifyClick();
                }
                break;
            }
            // Row tap. It is dropped when no model is set.
            case 1: {
                // viewBinderModel
                com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteViewBinder.ViewBinderModel viewBinderModel2 = mViewBinderModel;
                // viewBinderModel.click()
                if (viewBinderModel2 != null) {
                    viewBinderModel2.click();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
