/*
 * Fills the fragment_topup binding from a PaymentViewModel and keeps it current by observing four
 * of the model's LiveData values. setViewModel and the onFieldChange handlers only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits, re-reads only the
 * model values behind them and pushes the results to views. Screen type drives several
 * visibilities and the purchase button text, the payment list and index feed the payment
 * RecyclerView, and screen type with the coupon flag go to the banner.
 */
package com.melralin.topup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.topup.BR;
import com.melralin.topup.R;

public class FragmentTopupBindingImpl extends FragmentTopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are located by id; each entry maps that
        // id to its slot in the bindings array, putting header, footer and product container at 8,
        // 9 and 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscrptionHeader, 8);
        sViewsWithIds.put(R.id.subscrptionFooter, 9);
        sViewsWithIds.put(R.id.productContainer, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept private because only its visibility is bound; mboundView2 and mboundView5 both take the
     * subscription-only visibility computed in executeBindings.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView5;

    public FragmentTopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an 11-slot array, filling slots 8 to 10 from
        // the id table above and the rest from binding tags; the private constructor then unpacks
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four LiveData observer slots, numbered 0 to 3 in
        // updateLiveDataRegistration and onFieldChange. Header and footer bindings are built only
        // when their included views were found; otherwise those fields receive null.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[7]
            , bindings[9] != null ? ViewSubscriptionFooterBinding.bind((android.view.View) bindings[9]) : null
            , bindings[8] != null ? ViewSubscriptionHeaderBinding.bind((android.view.View) bindings[8]) : null
            );
        // Binding tags are no longer needed once views are mapped, so they are cleared; setRootTag
        // then ties the root view to this binding object.
        this.bannerImage.setTag(null);
        this.coinActivityOptionListVat.setTag(null);
        this.coinDescriptionTextView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.paymentTypeRecyclerView.setTag(null);
        this.purchaseButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x20 alone lies inside every mask executeBindings
                // tests (0x31, 0x36, 0x38), so one bit re-runs every section, and the
                // constructor's call replaces the all-ones initial value.
                mDirtyFlags = 0x20L;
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
        // Only the viewModel variable is known here; any other id returns false and changes
        // nothing, while a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.topup.viewmodel.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melralin.topup.viewmodel.PaymentViewModel ViewModel) {
        // Bit 0x10 lies in all three section masks, so a new or null model makes executeBindings
        // re-read every LiveData from it and re-register the observers; requestRebind schedules
        // that pass rather than running it here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 screen type, 1 payment
        // list, 2 payment index, 3 coupon flag. A handler returning true tells the base class to
        // schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScreenTypeLiveData((androidx.lifecycle.MutableLiveData<com.melralin.topup.model.ScreenType>) object, fieldId);
            case 1 :
                return onChangeViewModelPaymentTypeLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.topup.model.PaymentItem>>) object, fieldId);
            case 2 :
                return onChangeViewModelPaymentIndexLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsCouponTopup((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScreenTypeLiveData(androidx.lifecycle.MutableLiveData<com.melralin.topup.model.ScreenType> ViewModelScreenTypeLiveData, int fieldId) {
        // LiveData changes are reported with BR._all, so only that id sets bit 0x1, which falls
        // only in mask 0x31 and refreshes just the screen-type views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentTypeLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.topup.model.PaymentItem>> ViewModelPaymentTypeLiveData, int fieldId) {
        // Bit 0x2, like the index bit 0x4, falls in mask 0x36, so a change to either re-reads list
        // and index together and resets the RecyclerView once.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentIndexLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPaymentIndexLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCouponTopup(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCouponTopup, int fieldId) {
        // Bit 0x8 falls only in mask 0x38, so a coupon change refreshes the banner and nothing
        // else.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change reported while views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.topup.model.PaymentItem>> viewModelPaymentTypeLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPaymentIndexLiveData = null;
        java.lang.Integer viewModelPaymentIndexLiveData1 = null;
        java.lang.String purchaseButtonAndroidStringMakePaymentPurchaseButtonAndroidStringMakeSubscription = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCouponTopup = null;
        java.lang.Boolean viewModelIsCouponTopupGetValue = null;
        com.melralin.topup.model.ScreenType viewModelGetScreenType = null;
        java.util.List<com.melralin.topup.model.PaymentItem> viewModelPaymentItem = null;
        int viewModelScreenTypeLiveDataGetValueViewGONEViewModelScreenTypeLiveDataGetValueViewVISIBLE1 = 0;
        boolean viewModelScreenTypeLiveDataGetValueSCREENSUBSCRIBE4 = false;
        int viewModelScreenTypeLiveDataGetValueSCREENGOOGLEViewVISIBLEViewGONE = 0;
        int viewModelScreenTypeLiveDataGetValueViewVISIBLE1 = 0;
        int viewModelPaymentIndex = 0;
        boolean viewModelScreenTypeLiveDataGetValueSCREENSUBSCRIBE = false;
        boolean viewModelScreenTypeLiveDataGetValueSCREENGOOGLE = false;
        com.melralin.topup.model.ScreenType viewModelScreenTypeLiveDataGetValue1 = null;
        boolean isCouponTopup = false;
        androidx.lifecycle.MutableLiveData<com.melralin.topup.model.ScreenType> viewModelScreenTypeLiveData = null;
        // Read once into a local; a null model leaves every LiveData reference null, so values
        // below fall back to null, false or 0.
        com.melralin.topup.viewmodel.PaymentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Screen-type section. Example: SCREEN_SUBSCRIBE hides the VAT text and description,
            // shows both private FrameLayouts and yields make_subscription; SCREEN_GOOGLE shows
            // VAT text and description, hides the frames and yields make_payment. A null model or
            // value matches neither constant, giving VAT visible, description and frames gone,
            // make_payment.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.screenTypeLiveData
                        viewModelScreenTypeLiveData = viewModel.getScreenTypeLiveData();
                    }
                    // Registering even a null reference drops the observer on the previous
                    // LiveData, so after a model swap slot 0 follows only the new model's
                    // instance.
                    updateLiveDataRegistration(0, viewModelScreenTypeLiveData);


                    if (viewModelScreenTypeLiveData != null) {
                        // read viewModel.screenTypeLiveData.getValue()
                        viewModelScreenTypeLiveDataGetValue1 = viewModelScreenTypeLiveData.getValue();
                    }


                    // read viewModel.screenTypeLiveData.getValue() == SCREEN_SUBSCRIBE
                    viewModelScreenTypeLiveDataGetValueSCREENSUBSCRIBE4 = (viewModelScreenTypeLiveDataGetValue1) == (com.melralin.topup.model.ScreenType.SCREEN_SUBSCRIBE);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelScreenTypeLiveDataGetValueSCREENSUBSCRIBE4) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.screenTypeLiveData.getValue() == SCREEN_SUBSCRIBE ? View.GONE : View.VISIBLE
                    viewModelScreenTypeLiveDataGetValueViewGONEViewModelScreenTypeLiveDataGetValueViewVISIBLE1 = ((viewModelScreenTypeLiveDataGetValueSCREENSUBSCRIBE4) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read viewModel.screenTypeLiveData.getValue() == SCREEN_GOOGLE
                    viewModelScreenTypeLiveDataGetValueSCREENGOOGLE = (viewModelScreenTypeLiveDataGetValue1) == (com.melralin.topup.model.ScreenType.SCREEN_GOOGLE);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelScreenTypeLiveDataGetValueSCREENGOOGLE) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.screenTypeLiveData.getValue() == SCREEN_GOOGLE ? View.VISIBLE : View.GONE
                    viewModelScreenTypeLiveDataGetValueSCREENGOOGLEViewVISIBLEViewGONE = ((viewModelScreenTypeLiveDataGetValueSCREENGOOGLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read viewModel.screenTypeLiveData.getValue() == SCREEN_SUBSCRIBE
                    viewModelScreenTypeLiveDataGetValueSCREENSUBSCRIBE = (viewModelScreenTypeLiveDataGetValue1) == (com.melralin.topup.model.ScreenType.SCREEN_SUBSCRIBE);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelScreenTypeLiveDataGetValueSCREENSUBSCRIBE) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.screenTypeLiveData.getValue() == SCREEN_SUBSCRIBE ? Purchase.buttonAndroid.stringMakeSubscription : Purchase.buttonAndroid.stringMakePayment
                    purchaseButtonAndroidStringMakePaymentPurchaseButtonAndroidStringMakeSubscription = ((viewModelScreenTypeLiveDataGetValueSCREENSUBSCRIBE) ? (this.purchaseButton.getResources().getString(R.string.make_subscription)) : (this.purchaseButton.getResources().getString(R.string.make_payment)));
                    // read viewModel.screenTypeLiveData.getValue() == SCREEN_SUBSCRIBE ? View.VISIBLE : View.GONE
                    viewModelScreenTypeLiveDataGetValueViewVISIBLE1 = ((viewModelScreenTypeLiveDataGetValueSCREENSUBSCRIBE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // Payment list section; both LiveData are registered before being read so later
                // list or index changes come back through slots 1 and 2.
                if ((dirtyFlags & 0x36L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.paymentTypeLiveData
                            viewModelPaymentTypeLiveData = viewModel.getPaymentTypeLiveData();
                            // read viewModel.paymentIndexLiveData
                            viewModelPaymentIndexLiveData = viewModel.getPaymentIndexLiveData();
                        }
                        updateLiveDataRegistration(1, viewModelPaymentTypeLiveData);
                        updateLiveDataRegistration(2, viewModelPaymentIndexLiveData);


                        if (viewModelPaymentTypeLiveData != null) {
                            // read viewModel.paymentTypeLiveData.getValue()
                            viewModelPaymentItem = viewModelPaymentTypeLiveData.getValue();
                        }


                        // A missing index LiveData or a null value is turned into 0 by safeUnbox,
                        // so the adapter call receives index 0 rather than null.
                        if (viewModelPaymentIndexLiveData != null) {
                            // read viewModel.paymentIndexLiveData.getValue()
                            viewModelPaymentIndexLiveData1 = viewModelPaymentIndexLiveData.getValue();
                        }


                        // read ViewModel.paymentIndexLiveData.getValue()
                        viewModelPaymentIndex = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPaymentIndexLiveData1);
                }

                // Banner section. Screen type here comes from the plain getScreenType, not
                // screenTypeLiveData, so a screen-type LiveData change alone (bit 0x1, outside
                // 0x38) does not re-run bannerVisible; only a coupon change, a new model or
                // invalidateAll does.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.screenType
                            viewModelGetScreenType = viewModel.getScreenType();
                            // read viewModel.isCouponTopup()
                            viewModelIsCouponTopup = viewModel.isCouponTopup();
                        }
                        updateLiveDataRegistration(3, viewModelIsCouponTopup);


                        if (viewModelIsCouponTopup != null) {
                            // read viewModel.isCouponTopup().getValue()
                            viewModelIsCouponTopupGetValue = viewModelIsCouponTopup.getValue();
                        }


                        // read ViewModel.isCouponTopup.getValue()
                        isCouponTopup = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCouponTopupGetValue);
                }
        }

        // Views are touched outside the lock, each group only when its own mask matched in the
        // snapshot taken above.
        if ((dirtyFlags & 0x38L) != 0) {

            com.melralin.topup.views.PaymentFragment.Binding.bannerVisible(this.bannerImage, viewModelGetScreenType, isCouponTopup);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                this.coinActivityOptionListVat.setVisibility(viewModelScreenTypeLiveDataGetValueViewGONEViewModelScreenTypeLiveDataGetValueViewVISIBLE1);
                this.coinDescriptionTextView.setVisibility(viewModelScreenTypeLiveDataGetValueSCREENGOOGLEViewVISIBLEViewGONE);
                // Both FrameLayouts receive the same value, so they always appear and disappear
                // together.
                this.mboundView2.setVisibility(viewModelScreenTypeLiveDataGetValueViewVISIBLE1);
                this.mboundView5.setVisibility(viewModelScreenTypeLiveDataGetValueViewVISIBLE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseButton, purchaseButtonAndroidStringMakePaymentPurchaseButtonAndroidStringMakeSubscription);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // Index and list go in one call, so the RecyclerView gets a consistent pair even when
            // only one of them changed; with no model it receives index 0 and a null list.
            com.melralin.topup.views.PaymentFragment.Binding.setTopupPaymentItems(this.paymentTypeRecyclerView, viewModelPaymentIndex, viewModelPaymentItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.screenTypeLiveData
        flag 1 (0x2L): viewModel.paymentTypeLiveData
        flag 2 (0x4L): viewModel.paymentIndexLiveData
        flag 3 (0x8L): viewModel.isCouponTopup
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.screenTypeLiveData.getValue() == SCREEN_SUBSCRIBE ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.screenTypeLiveData.getValue() == SCREEN_SUBSCRIBE ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.screenTypeLiveData.getValue() == SCREEN_SUBSCRIBE ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.screenTypeLiveData.getValue() == SCREEN_SUBSCRIBE ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.screenTypeLiveData.getValue() == SCREEN_GOOGLE ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.screenTypeLiveData.getValue() == SCREEN_GOOGLE ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.screenTypeLiveData.getValue() == SCREEN_SUBSCRIBE ? Purchase.buttonAndroid.stringMakeSubscription : Purchase.buttonAndroid.stringMakePayment
        flag 13 (0x2000L): viewModel.screenTypeLiveData.getValue() == SCREEN_SUBSCRIBE ? Purchase.buttonAndroid.stringMakeSubscription : Purchase.buttonAndroid.stringMakePayment
    flag mapping end*/
}
