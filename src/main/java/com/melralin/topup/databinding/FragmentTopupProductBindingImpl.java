/*
 * Keeps the product RecyclerView of fragment_topup_product in step with a PurchaseViewModel by
 * observing its product list and selected index LiveData. setViewModel and the two change handlers
 * only set bits in mDirtyFlags and request a rebind. executeBindings then takes the bits, re-reads
 * both LiveData values and passes them in one call to ProductFragment.Binding.setProductItems.
 * Every dirty bit leads to that same single refresh.
 */
package com.melralin.topup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.topup.BR;

public class FragmentTopupProductBindingImpl extends FragmentTopupProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no includes and no id-only views, mapBindings fills its slots from binding tags
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentTopupProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root RelativeLayout at 0 and the RecyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTopupProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two LiveData observer slots, 0 for the product list and 1 for the index.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.purchaseItemsRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside the 0xf mask tested in executeBindings, so it forces the
                // refresh; assigning also replaces the all-ones initial value when the constructor
                // calls this.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.topup.viewmodel.PurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melralin.topup.viewmodel.PurchaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new or cleared model, which executeBindings handles by re-reading
            // both LiveData from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration in executeBindings; each handler returns
        // true only for BR._all, the id LiveData changes report, and true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProductItemsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.topup.model.PurchaseItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelProductIndexLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProductItemsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.topup.model.PurchaseItem>> ViewModelProductItemsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductIndexLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProductIndexLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes reported during view updates
        // set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.topup.model.PurchaseItem>> viewModelProductItemsLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProductIndexLiveData = null;
        java.util.List<com.melralin.topup.model.PurchaseItem> viewModelProductItemsLiveDataGetValue = null;
        java.lang.Integer viewModelProductIndexLiveDataGetValue = null;
        int viewModelProductIndexLiveDataGetValueInt0 = 0;
        com.melralin.topup.viewmodel.PurchaseViewModel viewModel = mViewModel;

        // 0xf covers all four bits, so whichever of list, index, model or full invalidate
        // triggered the pass, both LiveData are read again and the adapter call is made.
        if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productItemsLiveData
                        viewModelProductItemsLiveData = viewModel.getProductItemsLiveData();
                        // read viewModel.productIndexLiveData
                        viewModelProductIndexLiveData = viewModel.getProductIndexLiveData();
                    }
                    // Registering a null reference drops the observer in that slot, so a cleared
                    // or replaced model stops being tracked.
                    updateLiveDataRegistration(0, viewModelProductItemsLiveData);
                    updateLiveDataRegistration(1, viewModelProductIndexLiveData);


                    if (viewModelProductItemsLiveData != null) {
                        // read viewModel.productItemsLiveData.getValue()
                        viewModelProductItemsLiveDataGetValue = viewModelProductItemsLiveData.getValue();
                    }


                    // A missing LiveData or null index becomes 0 through safeUnbox; with no model
                    // the call receives index 0 and a null list.
                    if (viewModelProductIndexLiveData != null) {
                        // read viewModel.productIndexLiveData.getValue()
                        viewModelProductIndexLiveDataGetValue = viewModelProductIndexLiveData.getValue();
                    }


                    // read ViewModel.productIndexLiveData.getValue()
                    viewModelProductIndexLiveDataGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProductIndexLiveDataGetValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // List and index are passed together, so the adapter never gets one updated without
            // the other.
            com.melralin.topup.views.ProductFragment.Binding.setProductItems(this.purchaseItemsRecyclerView, viewModelProductIndexLiveDataGetValueInt0, viewModelProductItemsLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.productItemsLiveData
        flag 1 (0x2L): viewModel.productIndexLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
