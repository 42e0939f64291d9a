/*
 * Binds one payment-type row. setViewBinderModel stores a PaymentItemViewBinder.ViewBinderModel,
 * marks the row dirty and asks for a rebind. executeBindings later copies the item's selection,
 * title, option text and special-deal flag onto the check icon, two text views and a promotion
 * flag. Pending work is a long bit set kept under synchronized(this): bit 0x1 means a new model
 * and bit 0x2 means a full refresh, and either one makes executeBindings re-read the model. Clicks
 * on the root layout go through a listener made once in the constructor and end in the model's
 * onItemClick.
 */
package com.melralin.topup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.topup.BR;
import com.melralin.topup.R;
import com.melralin.topup.generated.callback.OnClickListener;

public class ItemCoinPaymentTypeBindingImpl extends ItemCoinPaymentTypeBinding implements com.melralin.topup.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only description_layout is found by its id, and it goes into slot 5. The other slots are
        // filled by mapBindings from tagged views in the layout.
        sViewsWithIds.put(R.id.description_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This listener is built once in the constructor with id 1. It is attached to the root only
     * when bit 0x2 is set, so a model change alone does not re-attach it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemCoinPaymentTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: 0 to 4 for the bound views and 5 for description_layout. The
        // private constructor casts each slot to a fixed view type, so the layout must keep that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCoinPaymentTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clearing these tags removes the markers used to find the views. description_layout was
        // found by id and has no such tag.
        this.checkBtn.setTag(null);
        this.coinProductItemDescription.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productContent.setTag(null);
        this.promotionProductFlag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Field initializers run after super returns, so mDirtyFlags holds all ones at this point.
        // invalidateAll narrows it to 0x2 and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless,
                // because 0x2 alone still passes the 0x3 test in executeBindings and re-reads the
                // model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is queued. executeBindings zeroes the field when it
            // starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.topup.viewbinder.PaymentItemViewBinder.ViewBinderModel) variable);
        }
        else {
            // Any id other than viewBinderModel leaves the binding untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.topup.viewbinder.PaymentItemViewBinder.ViewBinderModel ViewBinderModel) {
        // The field is written before the locked flag update, so executeBindings, which reads it
        // after taking the same lock, sees the new model.
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of the bindable viewBinderModel property. requestRebind then
        // queues executeBindings instead of running it inline.
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change can
        // arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock. A model set during this pass sets a fresh
            // bit and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every value below comes from the same model even if the field
        // changes during the pass.
        com.melralin.topup.viewbinder.PaymentItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        int viewBinderModelItemHasSpecialDealItemViewGONEViewVISIBLE = 0;
        java.lang.String viewBinderModelItemPaymentTypeOption = null;
        com.melralin.topup.model.PaymentItem viewBinderModelItem = null;
        java.lang.String viewBinderModelItemPaymentTypeTitle = null;
        boolean viewBinderModelItemHasSpecialDealItem = false;
        boolean viewBinderModelItemPaymentTypeOptionIsEmpty = false;
        int viewBinderModelItemHasSpecialDealItemViewGONEViewVISIBLE1 = 0;
        boolean viewBinderModelItemIsSelected = false;
        com.melralin.topup.model.PaymentType viewBinderModelItemPaymentType = null;

        // Either bit recomputes everything. With a null model or item the defaults flow through:
        // unchecked, null title, promotion flag GONE, and the description VISIBLE with null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewBinderModel != null) {
                    // read viewBinderModel.item
                    viewBinderModelItem = viewBinderModel.getItem();
                }


                if (viewBinderModelItem != null) {
                    // read viewBinderModel.item.hasSpecialDealItem
                    viewBinderModelItemHasSpecialDealItem = viewBinderModelItem.isHasSpecialDealItem();
                    // read viewBinderModel.item.isSelected()
                    viewBinderModelItemIsSelected = viewBinderModelItem.isSelected();
                    // read viewBinderModel.item.paymentType
                    viewBinderModelItemPaymentType = viewBinderModelItem.getPaymentType();
                }
                // This records which branch was taken (0x20 for a special deal, 0x10 otherwise) in
                // the local copy only; mDirtyFlags is not changed.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewBinderModelItemHasSpecialDealItem) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewBinderModel.item.hasSpecialDealItem ? View.VISIBLE : View.GONE
                viewBinderModelItemHasSpecialDealItemViewGONEViewVISIBLE = ((viewBinderModelItemHasSpecialDealItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // Title and option stay null when paymentType is null.
                if (viewBinderModelItemPaymentType != null) {
                    // read viewBinderModel.item.paymentType.title
                    viewBinderModelItemPaymentTypeTitle = viewBinderModelItemPaymentType.getTitle();
                    // read viewBinderModel.item.paymentType.option
                    viewBinderModelItemPaymentTypeOption = viewBinderModelItemPaymentType.getOption();
                }


                // read (viewBinderModel.item.paymentType.option).isEmpty()
                viewBinderModelItemPaymentTypeOptionIsEmpty = ((viewBinderModelItemPaymentTypeOption) != null) ? (viewBinderModelItemPaymentTypeOption).isEmpty() : false;
            // A null option counts as not empty, so the description stays VISIBLE; only an option
            // of length zero hides it. For example, a zero-length option gives isEmpty true, bit
            // 0x8 and GONE, while any non-empty option gives bit 0x4 and VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelItemPaymentTypeOptionIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (viewBinderModel.item.paymentType.option).isEmpty() ? View.GONE : View.VISIBLE
                viewBinderModelItemHasSpecialDealItemViewGONEViewVISIBLE1 = ((viewBinderModelItemPaymentTypeOptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setSelectCell draws the selected state of the check icon. The product row binding
            // uses the same adapter.
            com.melralin.topup.viewbinder.ProductItemViewBinder.Binding.setSelectCell(this.checkBtn, viewBinderModelItemIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinProductItemDescription, viewBinderModelItemPaymentTypeOption);
            // Despite its name, this visibility comes from the option-empty test, not from
            // hasSpecialDealItem.
            this.coinProductItemDescription.setVisibility(viewBinderModelItemHasSpecialDealItemViewGONEViewVISIBLE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productContent, viewBinderModelItemPaymentTypeTitle);
            this.promotionProductFlag.setVisibility(viewBinderModelItemHasSpecialDealItemViewGONEViewVISIBLE);
        }
        // The click listener only needs attaching once, so it is tied to the full-refresh bit that
        // the constructor's invalidateAll sets.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;
        // viewBinderModel
        com.melralin.topup.viewbinder.PaymentItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;



        // The model was copied into a local above, so the null check and the onItemClick call see
        // the same object. With no model set, the click does nothing.
        viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
        if (viewBinderModelJavaLangObjectNull) {


            viewBinderModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
