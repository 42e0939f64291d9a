/*
 * Binds one coin product row. setViewBinderModel stores a ProductItemViewBinder.ViewBinderModel
 * and marks bit 0x1. executeBindings later reads the model's PurchaseItem to set the price,
 * original price, description and no-ad days, toggle the check icon and the recommend and
 * promotion flags, and pass the paint flag for the original price. mDirtyFlags is guarded by
 * synchronized(this): 0x1 marks a new model and 0x2 a full refresh, which also attaches the root
 * click listener. A click on the root calls the model's onItemClick when a model is set.
 */
package com.melralin.topup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.common_jvm.extension.number.NumberExtensionKt;
import com.melralin.topup.BR;
import com.melralin.topup.R;
import com.melralin.topup.generated.callback.OnClickListener;
import com.melralin.topup.viewbinder.ProductItemViewBinder;

public class ItemCoinProductItemBindingImpl extends ItemCoinProductItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 8 and 9 are found by id and slots 0 to 7 come from tagged views, which is why
        // mapBindings is given an array of 10.
        sViewsWithIds.put(R.id.description_layout, 8);
        sViewsWithIds.put(R.id.vgPrice, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This listener is built once with id 1 and attached to the root only on a full refresh (bit
     * 0x2).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemCoinProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCoinProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the super constructor's parameter order: 1 check icon, 6 price, 7
        // original price, 8 description layout, 3 no-ad view, 2 content, 4 promotion flag, 5
        // recommend flag, 9 price group.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.melralin.common.ui.common.view.NoAdView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Tags are cleared on the eight tagged views; descriptionLayout and vgPrice were found by
        // id and are left as they are.
        this.checkBtn.setTag(null);
        this.coinProductPrice.setTag(null);
        this.coinProductPriceOrigin.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noAd.setTag(null);
        this.productContent.setTag(null);
        this.promotionItemFlag.setTag(null);
        this.recommendFlag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // mDirtyFlags holds all ones from its initializer here. invalidateAll sets it to 0x2 and
        // queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x2 alone still passes the 0x3 test in
                // executeBindings, so a pending model change is still bound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; executeBindings zeroes the field when it starts.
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
            setViewBinderModel((ProductItemViewBinder.ViewBinderModel) variable);
        }
        else {
            // Any id other than viewBinderModel is refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable ProductItemViewBinder.ViewBinderModel ViewBinderModel) {
        // Written before the locked flag update, so the locked read in executeBindings sees this
        // model.
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field ever reports here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a model set during this pass sets a new bit
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps the whole pass on one model.
        ProductItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        java.lang.String viewBinderModelItemCurrencyJavaLangString = null;
        int viewBinderModelItemRecommendViewVISIBLEViewGONE = 0;
        int viewBinderModelItemSpecialDealItemViewVISIBLEViewGONE = 0;
        boolean viewBinderModelItemIsRecommend = false;
        int viewBinderModelItemHasRadioButtonViewVISIBLEViewGONE = 0;
        java.lang.String viewBinderModelItemCurrency = null;
        boolean viewBinderModelItemHasRadioButton = false;
        com.melralin.topup.model.PurchaseItem viewBinderModelItem = null;
        boolean viewBinderModelItemIsSelected = false;
        boolean viewBinderModelItemSpecialDealItem = false;
        int viewBinderModelItemNoAdDays = 0;
        java.lang.String viewBinderModelItemPriceString = null;
        java.lang.String viewBinderModelItemCurrencyJavaLangStringCoinProductPriceOrigin = null;
        java.lang.String viewBinderModelItemDescrpition = null;
        int viewBinderModelItemOrignalPriceViewVISIBLEViewGONE = 0;
        java.lang.String numberExtensionKtFormatViewBinderModelItemOrignalPrice = null;
        // Defaults when the model or item is null: price 0, so the original price is hidden and
        // the paint flag is false. hasRadioButton is false, so checkBtn is GONE; both flags are
        // GONE and the no-ad days are 0.
        int viewBinderModelItemOrignalPrice = 0;
        boolean viewBinderModelItemOrignalPriceGT0 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewBinderModel != null) {
                    // read viewBinderModel.item
                    viewBinderModelItem = viewBinderModel.getItem();
                }


                if (viewBinderModelItem != null) {
                    // read viewBinderModel.item.noAdDays
                    viewBinderModelItemNoAdDays = viewBinderModelItem.getNoAdDays();
                    // read viewBinderModel.item.priceString
                    viewBinderModelItemPriceString = viewBinderModelItem.getPriceString();
                    // read viewBinderModel.item.isSelected()
                    viewBinderModelItemIsSelected = viewBinderModelItem.isSelected();
                    // read viewBinderModel.item.descrpition
                    viewBinderModelItemDescrpition = viewBinderModelItem.getDescrpition();
                    // read viewBinderModel.item.isSpecialDealItem()
                    viewBinderModelItemSpecialDealItem = viewBinderModelItem.isSpecialDealItem();
                    // read viewBinderModel.item.orignalPrice
                    viewBinderModelItemOrignalPrice = viewBinderModelItem.getOrignalPrice();
                    // read viewBinderModel.item.hasRadioButton
                    viewBinderModelItemHasRadioButton = viewBinderModelItem.getHasRadioButton();
                    // read viewBinderModel.item.currency
                    viewBinderModelItemCurrency = viewBinderModelItem.getCurrency();
                    // read viewBinderModel.item.isRecommend()
                    viewBinderModelItemIsRecommend = viewBinderModelItem.isRecommend();
                }
                // The bits set here and in the next three blocks record which branch each test
                // took, in the local copy only; mDirtyFlags is not changed.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewBinderModelItemSpecialDealItem) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewBinderModelItemHasRadioButton) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewBinderModelItemIsRecommend) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewBinderModel.item.specialDealItem ? View.VISIBLE : View.GONE
                viewBinderModelItemSpecialDealItemViewVISIBLEViewGONE = ((viewBinderModelItemSpecialDealItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read numberExtensionKt.format(viewBinderModel.item.orignalPrice)
                numberExtensionKtFormatViewBinderModelItemOrignalPrice = NumberExtensionKt.format(viewBinderModelItemOrignalPrice);


                // read (viewBinderModel.item.orignalPrice) > (0)
                viewBinderModelItemOrignalPriceGT0 = (viewBinderModelItemOrignalPrice) > (0);


                // read viewBinderModel.item.hasRadioButton ? View.VISIBLE : View.GONE
                viewBinderModelItemHasRadioButtonViewVISIBLEViewGONE = ((viewBinderModelItemHasRadioButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read (viewBinderModel.item.currency) + (\u0020)
                viewBinderModelItemCurrencyJavaLangString = (viewBinderModelItemCurrency) + (" ");


                // read viewBinderModel.item.isRecommend() ? View.VISIBLE : View.GONE
                viewBinderModelItemRecommendViewVISIBLEViewGONE = ((viewBinderModelItemIsRecommend) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Only a positive orignalPrice shows the original price and passes true to
            // setPaintFlag; 0 or a negative value hides it. For example, currency USD with
            // orignalPrice 1500 gives "USD " followed by NumberExtensionKt.format(1500). A null
            // currency is concatenated as the text "null ".
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelItemOrignalPriceGT0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (viewBinderModel.item.orignalPrice) > (0) ? View.VISIBLE : View.GONE
                viewBinderModelItemOrignalPriceViewVISIBLEViewGONE = ((viewBinderModelItemOrignalPriceGT0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read ((viewBinderModel.item.currency) + (\u0020)) + (numberExtensionKt.format(viewBinderModel.item.orignalPrice))
                viewBinderModelItemCurrencyJavaLangStringCoinProductPriceOrigin = ((viewBinderModelItemCurrencyJavaLangString) + (numberExtensionKtFormatViewBinderModelItemOrignalPrice));
        }
        // Every view is rewritten when either bit is set, even if only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The selected look comes from ProductItemViewBinder.Binding.setSelectCell, the same
            // adapter the payment-type row uses.
            com.melralin.topup.viewbinder.ProductItemViewBinder.Binding.setSelectCell(this.checkBtn, viewBinderModelItemIsSelected);
            this.checkBtn.setVisibility(viewBinderModelItemHasRadioButtonViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinProductPrice, viewBinderModelItemPriceString);
            // Text and visibility are set separately, so a hidden original price still holds its
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinProductPriceOrigin, viewBinderModelItemCurrencyJavaLangStringCoinProductPriceOrigin);
            this.coinProductPriceOrigin.setVisibility(viewBinderModelItemOrignalPriceViewVISIBLEViewGONE);
            // setPaintFlag gets the same positive-price test that controls visibility, so the
            // paint change and the visible original price always go together.
            com.melralin.topup.views.PaymentFragment.Binding.setPaintFlag(this.coinProductPriceOrigin, viewBinderModelItemOrignalPriceGT0);
            // The day count goes as an int to PaymentItemViewBinder.Binding.setNoAdDays, which
            // decides how noAd shows it.
            com.melralin.topup.viewbinder.PaymentItemViewBinder.Binding.setNoAdDays(this.noAd, viewBinderModelItemNoAdDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productContent, viewBinderModelItemDescrpition);
            this.promotionItemFlag.setVisibility(viewBinderModelItemSpecialDealItemViewVISIBLEViewGONE);
            this.recommendFlag.setVisibility(viewBinderModelItemRecommendViewVISIBLEViewGONE);
        }
        // The root click listener is attached only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewBinderModel
        ProductItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;



        // The local copy above keeps the null check and the onItemClick call on the same model.
        // With no model set, the click is ignored.
        viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
        if (viewBinderModelJavaLangObjectNull) {


            viewBinderModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
