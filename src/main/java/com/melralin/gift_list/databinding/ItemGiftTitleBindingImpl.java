/*
 * Shows the current ItemGiftTitle (thumbnail, title and author) held by an
 * ItemGiftTitleViewBinder.ViewBinder in four located views, and routes clicks on the root view
 * back to that ViewBinder. Setting the ViewBinder sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the bits under the object lock, then reads through the
 * ViewBinder to its item. The click listener is created once in the constructor and attached only
 * on a full rebind. A click reaches _internalCallbackOnClick, which uses whichever ViewBinder is
 * set at that moment.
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
import com.melralin.gift_list.BR;
import com.melralin.gift_list.generated.callback.OnClickListener;
import com.melralin.gift_list.viewbinder.ItemGiftTitleViewBinder;

public class ItemGiftTitleBindingImpl extends ItemGiftTitleBinding implements OnClickListener.Listener {

    /**
     * With no includes and no id-only views, mapBindings locates all four views by their binding
     * tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root container in slot 0; it is also the view that receives the click listener.
     */
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final AppCompatImageView mboundView1;

    @NonNull
    private final SilapakonTextViewBold mboundView2;

    @NonNull
    private final SilapakonTextView mboundView3;

    /**
     * This single listener is constructed with this binding as its Listener and source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * 0x1 means the ViewBinder changed; 0x2 means a full rebind, which also attaches the click
     * listener.
     */
    private long mDirtyFlags;

    public ItemGiftTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots, indices 0 to 3, one for each bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemGiftTitleBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // With zero observable local fields, changes inside the ViewBinder or its item are not
        // observed. They appear only after setGiftTitleViewBinder or invalidateAll.
        super(bindingComponent, root, 0
                );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SilapakonTextViewBold) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // It is created before invalidateAll so that the first pass, which carries bit 0x2, can
        // attach it.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1, but 0x2 still passes the 0x3 mask, so the texts
                // and the listener are both refreshed.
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
        // Any other variable id returns false and leaves this binding unchanged.
        if (BR.giftTitleViewBinder == variableId) {
            setGiftTitleViewBinder((ItemGiftTitleViewBinder.ViewBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftTitleViewBinder(@Nullable ItemGiftTitleViewBinder.ViewBinder GiftTitleViewBinder) {
        // Setting the same ViewBinder again still sets bit 0x1, so its item is re-read on the next
        // pass.
        this.mGiftTitleViewBinder = GiftTitleViewBinder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.giftTitleViewBinder);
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
            // The flags are snapshotted and cleared together under the lock, so a setter racing
            // with this pass schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringGiftTitleViewBinderItemGiftTitleAuthor = null;
        ItemGiftTitleViewBinder.ViewBinder GiftTitleViewBinder = mGiftTitleViewBinder;
        java.lang.String javaLangStringGiftTitleViewBinderItemGiftTitleTitle = null;
        java.lang.String javaLangStringGiftTitleViewBinderItemGiftTitleThumbnail = null;
        ItemGiftTitleViewBinder.ItemGiftTitle giftTitleViewBinderItemGiftTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The reads go from the ViewBinder to its item; a null at either level leaves all
                // three strings null, and the setters below still receive them.
                if (GiftTitleViewBinder != null) {
                    // read GiftTitleViewBinder.itemGiftTitle
                    giftTitleViewBinderItemGiftTitle = GiftTitleViewBinder.getItemGiftTitle();
                }


                if (giftTitleViewBinderItemGiftTitle != null) {
                    // read GiftTitleViewBinder.itemGiftTitle.thumbnail
                    javaLangStringGiftTitleViewBinderItemGiftTitleThumbnail = giftTitleViewBinderItemGiftTitle.getThumbnail();
                    // read GiftTitleViewBinder.itemGiftTitle.author
                    javaLangStringGiftTitleViewBinderItemGiftTitleAuthor = giftTitleViewBinderItemGiftTitle.getAuthor();
                    // read GiftTitleViewBinder.itemGiftTitle.title
                    javaLangStringGiftTitleViewBinderItemGiftTitleTitle = giftTitleViewBinderItemGiftTitle.getTitle();
                }
        }
        // Only a full invalidation attaches the listener; replacing the ViewBinder sets 0x1 alone.
        // For example, the constructor's pass carries 0x2, so the listener is attached there.
        // Reuse works because the callback reads the current ViewBinder on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumbnail uses the SQUARE placeholder option, slot 2 receives the title and slot
            // 3 the author.
            CommonBinding.loadThumbnail(this.mboundView1, javaLangStringGiftTitleViewBinderItemGiftTitleThumbnail, CommonBinding.DefaultPlaceHolder.SQUARE);
            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringGiftTitleViewBinderItemGiftTitleTitle);
            TextViewBindingAdapter.setText(this.mboundView3, javaLangStringGiftTitleViewBinderItemGiftTitleAuthor);
        }
    }

    /**
     * sourceId is not checked, since this layout has one callback. Copying the field to a local
     * means the null test and the onItemClick call see the same object, and a click with no
     * ViewBinder set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ItemGiftTitleViewBinder.ViewBinder giftTitleViewBinder = mGiftTitleViewBinder;
        // giftTitleViewBinder != null
        boolean giftTitleViewBinderJavaLangObjectNull = (giftTitleViewBinder) != (null);
        if (giftTitleViewBinderJavaLangObjectNull) {



            giftTitleViewBinder.onItemClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): giftTitleViewBinder
        flag 1 (0x2L): null
    flag mapping end*/
}
