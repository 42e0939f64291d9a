/*
 * Concrete binding for dialog_change_avatar that turns AvatarViewModel state into view changes.
 * setAvatarViewModel, or setVariable with BR.avatarViewModel, stores the model, sets dirty bit 0x4
 * and requests a rebind; onFieldChange sets 0x1 for an isLoading change and 0x2 for an avatar list
 * change. executeBindings takes and clears the bits under the lock, re-reads only the sources
 * whose masks are hit, re-registers listeners on them, then shows or hides the loading view and
 * pushes the list into the RecyclerView. Bit 0x8, set by invalidateAll, forces everything.
 */
package com.melralin.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.profile.BR;

public class DialogChangeAvatarBindingImpl extends DialogChangeAvatarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public DialogChangeAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root, the RecyclerView at 1 and a second RelativeLayout at 2.
        // sViewsWithIds is null, so every slot comes from the layout's tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogChangeAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed sources: slot 0 for isLoading and slot 1 for the avatar list, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvChangeAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit that both masks, 0xd and 0xe, include, so a full
                // invalidate refreshes both the visibility and the list.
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
        // Only BR.avatarViewModel is accepted; for any other id the value is ignored, and false
        // tells the caller nothing was set.
        if (BR.avatarViewModel == variableId) {
            setAvatarViewModel((com.melralin.profile.viewmodel.AvatarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAvatarViewModel(@Nullable com.melralin.profile.viewmodel.AvatarViewModel AvatarViewModel) {
        this.mAvatarViewModel = AvatarViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new model makes both isLoading and the list be re-read,
            // and moves their listeners to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's own avatarViewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.avatarViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration or
        // updateLiveDataRegistration; returning true asks the runtime to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAvatarViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAvatarViewModelAvatarListLiveData((androidx.lifecycle.MutableLiveData<com.melralin.profile.viewmodel.AvatarViewModel.AvatarProfileModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvatarViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> AvatarViewModelIsLoading, int fieldId) {
        // Only BR._all counts as a change here; any other fieldId returns false and leaves the
        // flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarViewModelAvatarListLiveData(androidx.lifecycle.MutableLiveData<com.melralin.profile.viewmodel.AvatarViewModel.AvatarProfileModel> AvatarViewModelAvatarListLiveData, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> avatarViewModelIsLoading = null;
        androidx.lifecycle.MutableLiveData<com.melralin.profile.viewmodel.AvatarViewModel.AvatarProfileModel> avatarViewModelAvatarListLiveData = null;
        com.melralin.profile.viewmodel.AvatarViewModel.AvatarProfileModel avatarViewModelAvatarListLiveDataValue = null;
        int avatarViewModelIsLoadingViewVISIBLEViewGONE = 0;
        com.melralin.profile.viewmodel.AvatarViewModel avatarViewModel = mAvatarViewModel;
        java.lang.Boolean avatarViewModelIsLoadingGet = null;
        boolean safeUnboxAvatarViewModelIsLoadingGet = false;

        // 0xd is 0x8|0x4|0x1, so this block runs on a full invalidate, a new model or an isLoading
        // change, but not on a list-only change (0x2).
        if ((dirtyFlags & 0xdL) != 0) {

                if (avatarViewModel != null) {
                    // read avatarViewModel.isLoading
                    avatarViewModelIsLoading = avatarViewModel.isLoading();
                }
                // Registration runs even when the field is null, so a listener on a previous
                // model's field in slot 0 is dropped.
                updateRegistration(0, avatarViewModelIsLoading);


                if (avatarViewModelIsLoading != null) {
                    // read avatarViewModel.isLoading.get()
                    avatarViewModelIsLoadingGet = avatarViewModelIsLoading.get();
                }


                // read safeUnbox(avatarViewModel.isLoading.get()), null counts as false
                safeUnboxAvatarViewModelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(avatarViewModelIsLoadingGet);
            if((dirtyFlags & 0xdL) != 0) {
                if(safeUnboxAvatarViewModelIsLoadingGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(avatarViewModel.isLoading.get()) ? (View.VISIBLE) : (View.GONE)
                avatarViewModelIsLoadingViewVISIBLEViewGONE = ((safeUnboxAvatarViewModelIsLoadingGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // 0xe is 0x8|0x4|0x2, so this block runs on a full invalidate, a new model or a list
        // change, but not on an isLoading-only change.
        if ((dirtyFlags & 0xeL) != 0) {

                if (avatarViewModel != null) {
                    // read avatarViewModel.avatarListLiveData
                    avatarViewModelAvatarListLiveData = avatarViewModel.getAvatarListLiveData();
                }
                // Observes the LiveData in slot 1 so that later value changes reach
                // onChangeAvatarViewModelAvatarListLiveData; LiveData delivers updates only once
                // the binding has a lifecycle owner.
                updateLiveDataRegistration(1, avatarViewModelAvatarListLiveData);


                // The value stays null when there is no model, no LiveData or no value yet, and is
                // passed on as null.
                if (avatarViewModelAvatarListLiveData != null) {
                    // read avatarViewModel.avatarListLiveData.getValue()
                    avatarViewModelAvatarListLiveDataValue = avatarViewModelAvatarListLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // mboundView2 shows only when isLoading holds true. For example, with a null model
            // isLoading stays null, safeUnbox gives false, and the view gets GONE.
            this.mboundView2.setVisibility(avatarViewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The static adapter receives the current list value, which may be null, so it must
            // tolerate a null list.
            com.melralin.profile.views.AvatarDialogFragment.Binding.setItems(this.rvChangeAvatar, avatarViewModelAvatarListLiveDataValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
