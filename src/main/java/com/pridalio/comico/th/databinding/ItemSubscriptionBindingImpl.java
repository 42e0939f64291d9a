/*
 * Concrete binding for the item_subscription row: it maps the seven tagged views, tracks pending
 * work in the bit set mDirtyFlags, and in executeBindings copies one SubscriptionItem into the
 * checkbox and text views. setItemSubscription or invalidateAll sets a dirty bit and requests a
 * rebind; executeBindings takes and clears the bits under the object lock, reads the item once,
 * derives the display values and applies them only when bit 0x1 (item changed) or 0x2 (invalidate
 * all) is set. Methods that touch mDirtyFlags lock on this instance.
 */
package com.pridalio.comico.th.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSubscriptionBindingImpl extends ItemSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id-only views, so mapBindings collects just the views
        // tagged for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array: slots 0 to 6, one per bound view including the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root LinearLayout, 1 the checkbox, 2 the name, 3 the type, 4 the price, 5 the
     * expiry container and 6 the expiry time text; the 0 passed to super means no observable
     * fields are tracked.
     */
    private ItemSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            );
        // The tags that mapBindings used to find each view are cleared after lookup so they no
        // longer hold binding data.
        this.cbSubscription.setTag(null);
        this.layoutSubscriptionExpired.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSubscriptionName.setTag(null);
        this.txtSubscriptionPrice.setTag(null);
        this.txtSubscriptionTimeExpired.setTag(null);
        this.txtSubscriptionType.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full bind so the views show the state of a null item until one is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value from the field initializer with just the
                // invalidate-all bit, 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, e.g. right after setItemSubscription and before
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42: binding id of the itemSubscription variable
        if (42 == variableId) {
            setItemSubscription((com.pridalio.comico.th.ui.subscription.SubscriptionItem) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemSubscription(@Nullable com.pridalio.comico.th.ui.subscription.SubscriptionItem ItemSubscription) {
        this.mItemSubscription = ItemSubscription;
        synchronized(this) {
            // OR keeps bits already pending, so a change made before the last rebind ran is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 42 changed before the rebind is queued.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change ever forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a setter call during this pass sets
            // new bits and causes another pass instead of being erased.
            mDirtyFlags = 0;
        }
        com.pridalio.comico.th.ui.subscription.SubscriptionItem itemSubscription = mItemSubscription;
        java.lang.String itemSubscriptionCurrencyItemSubscriptionPriceFormatedJavaLangString = null;
        java.lang.String itemSubscriptionDescription = null;
        java.lang.String itemSubscriptionCurrency = null;
        int itemSubscriptionExpiryTimeMillis0ViewVISIBLEViewGONE = 0;
        long itemSubscriptionExpiryTimeMillis = 0;
        java.lang.String itemSubscriptionTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemSubscriptionIsSubscribed = false;
        java.lang.String itemSubscriptionPriceFormated = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemSubscriptionIsSelected = false;
        boolean itemSubscriptionExpiryTimeMillis0 = false;
        boolean itemSubscriptionIsSelected = false;
        boolean itemSubscriptionIsSubscribed = false;

        // 0x3 matches either the item-changed bit or the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: null texts, false booleans and
                // expiry 0.
                if (itemSubscription != null) {
                    // read itemSubscription.title
                    itemSubscriptionTitle = itemSubscription.getTitle();
                    // read itemSubscription.isSubscribed()
                    itemSubscriptionIsSubscribed = itemSubscription.isSubscribed();
                    // read itemSubscription.isSelected()
                    itemSubscriptionIsSelected = itemSubscription.isSelected();
                    // read itemSubscription.expiryTimeMillis
                    itemSubscriptionExpiryTimeMillis = itemSubscription.getExpiryTimeMillis();
                    // read itemSubscription.description
                    itemSubscriptionDescription = itemSubscription.getDescription();
                    // read itemSubscription.currency
                    itemSubscriptionCurrency = itemSubscription.getCurrency();
                    // read itemSubscription.priceFormated
                    itemSubscriptionPriceFormated = itemSubscription.getPriceFormated();
                }


                // read !ItemSubscription.isSubscribed
                androidxDatabindingViewDataBindingSafeUnboxItemSubscriptionIsSubscribed = !itemSubscriptionIsSubscribed;
                // read ItemSubscription.isSelected
                androidxDatabindingViewDataBindingSafeUnboxItemSubscriptionIsSelected = itemSubscriptionIsSelected;
                // read ItemSubscription.expiryTimeMillis == 0
                itemSubscriptionExpiryTimeMillis0 = (itemSubscriptionExpiryTimeMillis) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSubscriptionExpiryTimeMillis0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read ItemSubscription.expiryTimeMillis == 0 ? View.VISIBLE : View.GONE
                itemSubscriptionExpiryTimeMillis0ViewVISIBLEViewGONE = ((itemSubscriptionExpiryTimeMillis0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ItemSubscription.currency + " " + ItemSubscription.priceFormated
                itemSubscriptionCurrencyItemSubscriptionPriceFormatedJavaLangString = (itemSubscriptionCurrency) + (" ") + (itemSubscriptionPriceFormated);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSubscription, androidxDatabindingViewDataBindingSafeUnboxItemSubscriptionIsSelected);
            // The checkbox can be toggled only while the item is not subscribed; its checked state
            // follows isSelected.
            this.cbSubscription.setEnabled(androidxDatabindingViewDataBindingSafeUnboxItemSubscriptionIsSubscribed);
            // Both the expiry container and the expiry text receive the raw expiry millis, so the
            // same value that hides the price drives them.
            com.melralin.subscription.SubscriptionBinding.setVisibleTime(this.layoutSubscriptionExpired, itemSubscriptionExpiryTimeMillis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubscriptionName, itemSubscriptionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubscriptionPrice, itemSubscriptionCurrencyItemSubscriptionPriceFormatedJavaLangString);
            this.txtSubscriptionPrice.setVisibility(itemSubscriptionExpiryTimeMillis0ViewVISIBLEViewGONE);
            com.melralin.subscription.SubscriptionBinding.setTimeText(this.txtSubscriptionTimeExpired, itemSubscriptionExpiryTimeMillis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubscriptionType, itemSubscriptionDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
