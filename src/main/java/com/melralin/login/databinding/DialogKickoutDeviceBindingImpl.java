/*
 * Binds the kick-out device dialog layout to a KickOutDeviceViewModel: a FrameLayout in mapping
 * slot 0 holds the RecyclerView in slot 1. Setting the view model, or a change in its device list
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the flags under the lock, re-registers the LiveData as local field 0, reads its current list and
 * passes it to KickOutDeviceFragment.Binding.setItems. Every pending bit leads to the same single
 * setItems call, so any change pushes the whole list again.
 */
package com.melralin.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.login.BR;

/**
 * Dirty bits: 0x1 listDeviceLiveData changed, 0x2 view model replaced, 0x4 full invalidate.
 */
@SuppressWarnings("unchecked")
public class DialogKickoutDeviceBindingImpl extends DialogKickoutDeviceBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because each mapped view is found through its binding tag, so no view is looked up by
     * id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogKickoutDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root into a 2-slot array: slot 0 is the FrameLayout and
        // slot 1 the RecyclerView that the superclass stores as rvKickOutDevice.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogKickoutDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: local id 0 is listDeviceLiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag was needed only to find the view while mapping, so it is cleared here and the
        // view's tag is free for other code.
        this.mboundView0.setTag(null);
        this.rvKickOutDevice.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // Forces a first pass even before any view model is set, so setItems runs once with a null
        // list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x4 alone selects every binding and any older
                // bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout. Every other id leaves the binding
        // untouched and returns false, so the caller can tell the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.login.views.kickout.KickOutDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melralin.login.views.kickout.KickOutDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the list LiveData from the new view model, or null
            // if the view model is null.
            mDirtyFlags |= 0x2L;
        }
        // Tells any observers of this binding that viewModel changed. requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field, registered in executeBindings. Changes from any
        // other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListDeviceLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.login.models.KickOutDeviceItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListDeviceLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.login.models.KickOutDeviceItem>> ViewModelListDeviceLiveData, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true makes the caller schedule a rebind,
        // while false leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while
            // this pass runs sets a fresh bit and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.login.models.KickOutDeviceItem>> viewModelListDeviceLiveData = null;
        java.util.List<com.melralin.login.models.KickOutDeviceItem> viewModelListDeviceLiveDataGetValue = null;
        com.melralin.login.views.kickout.KickOutDeviceViewModel viewModel = mViewModel;

        // 0x7 is 0x1 | 0x2 | 0x4. For example, after setViewModel the flags are 0x2, 0x2 & 0x7 is
        // non-zero, and the list is read again.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model, the LiveData stays null, the registration below drops any
                // earlier observer, and setItems gets null.
                if (viewModel != null) {
                    // read viewModel.listDeviceLiveData
                    viewModelListDeviceLiveData = viewModel.getListDeviceLiveData();
                }
                // LiveData updates reach this binding only while a lifecycle owner is set on it.
                updateLiveDataRegistration(0, viewModelListDeviceLiveData);


                // A LiveData with no value yet also yields null here.
                if (viewModelListDeviceLiveData != null) {
                    // read viewModel.listDeviceLiveData.getValue()
                    viewModelListDeviceLiveDataGetValue = viewModelListDeviceLiveData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Null until the devices arrive; the list then shows its header alone.
            com.melralin.login.views.kickout.KickOutDeviceFragment.Binding.setItems(this.rvKickOutDevice, viewModelListDeviceLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
