/*
 * Binds a ProductItemViewBinder.ViewBinderModel to a subscription product row. It fills the price,
 * price1, save-info, title, subject and name texts, passes the item's selected state to the root
 * row, and sends a tap on the row to the model's onItemClick. Changes are recorded as bits in
 * mDirtyFlags under a lock and applied later in executeBindings. Bit 0x1 marks a new model from
 * setViewBinderModel, and bit 0x2 marks a full refresh from invalidateAll. Either bit re-reads
 * every model value and rewrites every view, but only the full refresh attaches the click
 * listener, which the constructor's invalidateAll makes happen on the first pass.
 */
package com.melralin.topup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.topup.R;

public class ItemCoinProductSubscriptionItemBindingImpl extends ItemCoinProductSubscriptionItemBinding implements com.melralin.topup.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than through binding expressions; noAd has none and is placed in
     * slot 8 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other bound layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noAd, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ItemCoinProductSubscriptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the nine views under root into slots 0 to 8 of one array before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCoinProductSubscriptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never asks for
        // a rebind; each view is cast from the slot it was given in the layout.
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[7]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[5]
            , (com.melralin.common.ui.common.view.NoAdView) bindings[8]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find each expression-bound view; noAd,
        // found by id, is not among them.
        this.coinProductPrice.setTag(null);
        this.coinProductPrice1.setTag(null);
        this.coinProductPriceOrigin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productContent.setTag(null);
        this.productExtraDescription.setTag(null);
        this.productName.setTag(null);
        this.productRc.setTag(null);
        // Links this binding to root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback9 = new com.melralin.topup.generated.callback.OnClickListener(this, 1);
        // Marks a full refresh so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone triggers a full pass, and it replaces the
                // all-ones start value.
                mDirtyFlags = 0x2L;
        }
        // Schedules a later executeBindings pass rather than writing views now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change is recorded but not yet applied; executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewBinderModel belongs to this layout; any other id returns false so the caller
        // knows the value was not taken.
        if (com.melralin.topup.BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.topup.viewbinder.ProductItemViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.topup.viewbinder.ProductItemViewBinder.ViewBinderModel ViewBinderModel) {
        // The model is stored before bit 0x1 is set, so the pass that sees the bit reads this
        // model.
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners, then schedules a rebind.
        notifyPropertyChanged(com.melralin.topup.BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change made while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewBinderModelItemPriceString = null;
        java.lang.String viewBinderModelName = null;
        java.lang.String viewBinderModelItemPriceString1 = null;
        java.lang.String viewBinderModelItemExtraDescription = null;
        java.lang.String viewBinderModelTitle = null;
        boolean viewBinderModelItemExtraDescriptionEmpty = false;
        boolean viewBinderModelItemSelected = false;
        boolean viewBinderModelItemExtraDescriptionEmptyViewGONEViewVISIBLE = false;
        // The model is read once; the rest of the pass uses this local even if setViewBinderModel
        // runs meanwhile.
        com.melralin.topup.viewbinder.ProductItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        java.lang.String viewBinderModelItemSubject = null;
        boolean viewBinderModelItemExtraDescriptionEmptyViewGONEViewVISIBLE1 = false;
        java.lang.String viewBinderModelItemSaveInfo = null;
        int viewBinderModelItemSaveInfoEmptyViewINVISIBLEViewVISIBLE = 0;
        boolean viewBinderModelItemSaveInfoEmpty = false;
        com.melralin.topup.model.PurchaseItem viewBinderModelItem = null;
        int viewBinderModelItemExtraDescriptionEmptyViewGONEViewVISIBLE2 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every string null and every boolean false: texts are
                // cleared, the save-info label stays VISIBLE and the extra description is GONE.
                if (viewBinderModel != null) {
                    // read viewBinderModel.item
                    viewBinderModelItem = viewBinderModel.getItem();
                    // read viewBinderModel.name
                    viewBinderModelName = viewBinderModel.getName();
                    // read viewBinderModel.title
                    viewBinderModelTitle = viewBinderModel.getTitle();
                }


                if (viewBinderModelItem != null) {
                    // read viewBinderModel.item.priceString
                    viewBinderModelItemPriceString = viewBinderModelItem.getPriceString();
                    // read viewBinderModel.item.isSelected()
                    viewBinderModelItemSelected = viewBinderModelItem.isSelected();
                    // read viewBinderModel.item.priceString1
                    viewBinderModelItemPriceString1 = viewBinderModelItem.getPriceString1();
                    // read viewBinderModel.item.extraDescription
                    viewBinderModelItemExtraDescription = viewBinderModelItem.getExtraDescription();
                    // read viewBinderModel.item.subject
                    viewBinderModelItemSubject = viewBinderModelItem.getSubject();
                    // read viewBinderModel.item.saveInfo
                    viewBinderModelItemSaveInfo = viewBinderModelItem.getSaveInfo();
                }


                // A null description leaves the flag false, the same as an empty one.
                if (viewBinderModelItemExtraDescription != null) {
                    // read viewBinderModel.item.extraDescription.empty
                    viewBinderModelItemExtraDescriptionEmpty = viewBinderModelItemExtraDescription.isEmpty();
                    // read !viewBinderModel.item.extraDescription.empty
                    viewBinderModelItemExtraDescriptionEmptyViewGONEViewVISIBLE = !viewBinderModelItemExtraDescriptionEmpty;
                }



                // Records the branch for the extra-description visibility: 0x80 when the text is
                // non-empty, else 0x40; only 0x80 is read again below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewBinderModelItemExtraDescriptionEmptyViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }



                // Only a non-null empty saveInfo makes the save-info label INVISIBLE, which keeps
                // its space; null or any text leaves it VISIBLE.
                if (viewBinderModelItemSaveInfo != null) {
                    // read viewBinderModel.item.saveInfo.empty
                    viewBinderModelItemSaveInfoEmpty = viewBinderModelItemSaveInfo.isEmpty();
                }
                // 0x8 when saveInfo is empty, else 0x4.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewBinderModelItemSaveInfoEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read viewBinderModelItemSaveInfoEmpty ? View.INVISIBLE : View.VISIBLE
                    viewBinderModelItemSaveInfoEmptyViewINVISIBLEViewVISIBLE = ((viewBinderModelItemSaveInfoEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        // The non-empty test is repeated into its own variable only on the 0x80 branch; on the
        // 0x40 branch it stays false.
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewBinderModelItemExtraDescription != null) {
                // read viewBinderModel.item.extraDescription.empty
                viewBinderModelItemExtraDescriptionEmpty = viewBinderModelItemExtraDescription.isEmpty();
                // read !viewBinderModel.item.extraDescription.empty
                viewBinderModelItemExtraDescriptionEmptyViewGONEViewVISIBLE1 = !viewBinderModelItemExtraDescriptionEmpty;
            }
        }
        // Example: "Bonus" is non-empty, so 0x80 is set, the second flag becomes true and the view
        // is VISIBLE; "" sets 0x40 instead, the flag stays false and the view is GONE, taking no
        // space.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewBinderModelItemExtraDescriptionEmptyViewGONEViewVISIBLE1 ? View.VISIBLE : View.GONE
                viewBinderModelItemExtraDescriptionEmptyViewGONEViewVISIBLE2 = ((viewBinderModelItemExtraDescriptionEmptyViewGONEViewVISIBLE1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is rewritten on each pass, whether or not its own value changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinProductPrice, viewBinderModelItemPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinProductPrice1, viewBinderModelItemPriceString1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinProductPriceOrigin, viewBinderModelItemSaveInfo);
            this.coinProductPriceOrigin.setVisibility(viewBinderModelItemSaveInfoEmptyViewINVISIBLEViewVISIBLE);
            // The item's selected state goes to the root row through CommonBinding.setSelected.
            com.melralin.common.binding.CommonBinding.setSelected(this.mboundView0, viewBinderModelItemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productContent, viewBinderModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productExtraDescription, viewBinderModelItemExtraDescription);
            this.productExtraDescription.setVisibility(viewBinderModelItemExtraDescriptionEmptyViewGONEViewVISIBLE2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, viewBinderModelItemSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productRc, viewBinderModelName);
        }
        // Only a full refresh attaches the listener; a new model alone needs none, because the
        // callback reads mViewBinderModel when tapped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback9);
        }
    }
    /**
     * Called by mCallback9 when the row is tapped; sourceId is not checked because this binding
     * has only one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;
        // viewBinderModel
        com.melralin.topup.viewbinder.ProductItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;



        // The local copy means the null check and onItemClick use the same object; a tap before
        // any model is set does nothing.
        viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
        if (viewBinderModelJavaLangObjectNull) {


            viewBinderModel.onItemClick();
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
