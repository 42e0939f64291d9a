/*
 * Pushes the fields of one ItemGiftListViewBinder.ItemGiftList into the item_gift_list views.
 * Setting the item, directly or through setVariable with BR.itemGiftList, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings later snapshots and clears
 * those bits under the object lock, reads each getter of the item once and applies the values to
 * seven views. After construction, every method that touches mDirtyFlags does so inside
 * synchronized(this).
 */
package com.melralin.gift_list.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melralin.common.binding.CommonBinding;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.domain.entities.gift_list.StatusGift;
import com.melralin.gift_list.BR;
import com.melralin.gift_list.R;
import com.melralin.gift_list.viewbinder.ItemGiftListViewBinder;

public class ItemGiftListBindingImpl extends ItemGiftListBinding {

    /**
     * There are no included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Lists views that are found by id rather than by binding tag. linearItemGiftListPass has
        // no binding expression, so it is located through its id and stored in slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearItemGiftListPass, 8);
    }

    /**
     * These views carry binding expressions but have no id in the layout, so they are held
     * privately under their slot numbers in the bindings array.
     */
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final AppCompatImageView mboundView1;

    @NonNull
    private final SilapakonTextView mboundView3;

    @NonNull
    private final SilapakonTextViewBold mboundView4;

    @NonNull
    private final SilapakonTextView mboundView5;

    /**
     * Bit set of pending work: 0x1 means the item changed and 0x2 means a full rebind was
     * requested. executeBindings updates the views when either bit is set (mask 0x3).
     */
    private long mDirtyFlags;

    public ItemGiftListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the inflated tree and fills a nine-slot array (indices 0 to 8), which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemGiftListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes slots 7, 8, 6 and 2 to the base class as its public view fields. The local field
        // count is 0, so no field of the item is observed for changes.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[6]
                , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[2]
                );
        // Each located view's tag is reset to null; the bindings array already holds the
        // references.
        this.linearGiftListStatusWatchAd.setTag(null);
        // Marks every bit dirty until invalidateAll below narrows the flags to 0x2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (SilapakonTextViewBold) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (SilapakonTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.txtGiftListStatus.setTag(null);
        this.txtItemGiftListTitle.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view finds it.
        setRootTag(root);
        // Schedules the first binding pass, so the views are populated even if setItemGiftList is
        // never called, with null values in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending item bit. That loses nothing, because 0x2
                // alone still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves this binding unchanged.
        if (BR.itemGiftList == variableId) {
            setItemGiftList((ItemGiftListViewBinder.ItemGiftList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemGiftList(@Nullable ItemGiftListViewBinder.ItemGiftList ItemGiftList) {
        // The field is written outside the lock; only the dirty bit is set under synchronization.
        this.mItemGiftList = ItemGiftList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding. requestRebind then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.itemGiftList);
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
            // Reading and zeroing the flags in one synchronized block means a setter call that
            // arrives during this pass sets fresh bits and triggers another pass, so its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringItemGiftListTitle = null;
        StatusGift ItemGiftListStatusGift = null;
        String javaLangStringItemGiftListExpiredDate = null;
        String javaLangStringItemGiftListThumbnail = null;
        String javaLangStringItemGiftListAmountPass = null;
        String javaLangStringItemGiftListDescription = null;
        ItemGiftListViewBinder.ItemGiftList itemGiftList = mItemGiftList;

        // For example, after invalidateAll alone dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so
        // the views refresh. With a null item every local stays null, and the setters below still
        // run with those nulls.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemGiftList != null) {
                    // read itemGiftList.title
                    javaLangStringItemGiftListTitle = itemGiftList.getTitle();
                    // read itemGiftList.expiredDate
                    javaLangStringItemGiftListExpiredDate = itemGiftList.getExpiredDate();
                    // read itemGiftList.thumbnail
                    javaLangStringItemGiftListThumbnail = itemGiftList.getThumbnail();
                    // read itemGiftList.amountPass
                    javaLangStringItemGiftListAmountPass = itemGiftList.getAmountPass();
                    // read itemGiftList.statusGift
                    ItemGiftListStatusGift = itemGiftList.getStatusGift();
                    // read itemGiftList.description
                    javaLangStringItemGiftListDescription = itemGiftList.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One StatusGift value drives both the watch-ad container and the status text through
            // setStatusGift. The thumbnail call passes the HORIZONTAL_BIG placeholder option.
            ItemGiftListViewBinder.Binding.setStatusGift(this.linearGiftListStatusWatchAd, ItemGiftListStatusGift);
            CommonBinding.loadThumbnail(this.mboundView1, javaLangStringItemGiftListThumbnail, CommonBinding.DefaultPlaceHolder.HORIZONTAL_BIG);
            TextViewBindingAdapter.setText(this.mboundView3, javaLangStringItemGiftListDescription);
            TextViewBindingAdapter.setText(this.mboundView4, javaLangStringItemGiftListAmountPass);
            ItemGiftListViewBinder.Binding.setDateExpiredGift(this.mboundView5, javaLangStringItemGiftListExpiredDate);
            ItemGiftListViewBinder.Binding.setStatusGift(this.txtGiftListStatus, ItemGiftListStatusGift);
            TextViewBindingAdapter.setText(this.txtItemGiftListTitle, javaLangStringItemGiftListTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemGiftList
        flag 1 (0x2L): null
    flag mapping end*/
}
