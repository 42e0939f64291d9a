/*
 * Binds the link-account fragment layout to a ProfileDetailInfoViewModel. It shows a progress
 * layout while the view model's isLoading observable holds true, and shows the guest-info layout
 * and the delete-account text only when the current user is a guest. setViewModel and the field
 * listeners registered during executeBindings each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under a lock and updates only the views whose
 * inputs changed. The included SNS-account binding is a contained binding, so invalidation, the
 * pending-binding check, the lifecycle owner and execution are all passed on to it.
 */
package com.melralin.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.profile.BR;
import com.melralin.profile.R;

public class FragmentProfleLinkAccountBindingImpl extends FragmentProfleLinkAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has nine view slots, matching the nine entries mapBindings fills; the
        // view in slot 2 (the CardView) hosts the included layout, whose binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"layout_list_sns_account"},
            new int[] {5},
            new int[] {com.melralin.profile.R.layout.layout_list_sns_account});
        // Views that have ids but no binding expressions get the fixed slots 6, 7 and 8, which the
        // casts in the private constructor read back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnProfileDetailInfoBack, 6);
        sViewsWithIds.put(R.id.txtLinkAccountInfoFooter, 7);
        sViewsWithIds.put(R.id.txtProfileChangeAccount, 8);
    }
    /**
     * Root LinearLayout from slot 0, kept so its layout tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProfleLinkAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a nine-entry array indexed by the slot
        // numbers declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProfleLinkAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, matching ids 0 to 2 in onFieldChange;
        // the casts must follow the superclass constructor's parameter order, each reading the
        // slot assigned above.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.melralin.profile.databinding.LayoutListSnsAccountBinding) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[7]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[8]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.layoutGuestInfo.setTag(null);
        // Registers the included binding as a child, so its property changes can reach
        // onFieldChange as local field 1.
        setContainedBinding(this.layoutSNSAccount);
        this.mRootLayoutLinkAccount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressLayout.setTag(null);
        this.txtProfileDeleteAccount.setTag(null);
        // Attaches this binding to the root view, so a later bind on the same view finds it.
        setRootTag(root);
        // The first pass runs with every branch enabled, because invalidateAll sets the flag
        // shared by all masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask used in executeBindings (0x1d, 0x19, 0x1c), so this
                // single bit forces a full recompute; plain assignment is enough because every
                // branch runs anyway.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, because executeBindingsOn only runs work the child already
        // has pending.
        layoutSNSAccount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSNSAccount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so the caller can tell the variable
        // was not taken; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.profile.viewmodel.ProfileDetailInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x8 falls inside both the 0x19 and 0x1c masks, so a new or null view model re-reads
     * both visibilities; with null, both resolve to GONE.
     */
    public void setViewModel(@Nullable com.melralin.profile.viewmodel.ProfileDetailInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Informs observers of this binding before a rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded so the child observes its own LiveData under the same
        // owner; LiveData registered with updateLiveDataRegistration is observed only while an
        // owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        layoutSNSAccount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutSNSAccount((com.melralin.profile.databinding.LayoutListSnsAccountBinding) object, fieldId);
            case 2 :
                return onChangeViewModelUserStateLiveData((androidx.lifecycle.MutableLiveData<com.melralin.profile.viewmodel.ProfileDetailInfoViewModel.ProfileDetailInfoModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty; a notification for a
        // specific property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSNSAccount(com.melralin.profile.databinding.LayoutListSnsAccountBinding LayoutSNSAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 lies in no mask of executeBindings, so a child change updates no
                    // view here; the child's own work runs through executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserStateLiveData(androidx.lifecycle.MutableLiveData<com.melralin.profile.viewmodel.ProfileDetailInfoViewModel.ProfileDetailInfoModel> ViewModelUserStateLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.profile.viewmodel.ProfileDetailInfoViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsLoadingGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        com.melralin.profile.model.UserInfo viewModelUserStateLiveDataValueUserInfo = null;
        com.melralin.profile.viewmodel.ProfileDetailInfoViewModel.ProfileDetailInfoModel viewModelUserStateLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<com.melralin.profile.viewmodel.ProfileDetailInfoViewModel.ProfileDetailInfoModel> viewModelUserStateLiveData = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelUserStateLiveDataValueUserInfoIsGuest = false;
        int viewModelUserStateLiveDataValueUserInfoIsGuestViewVISIBLEViewGONE = 0;

        // 0x1d combines 0x1, 0x4, 0x8 and 0x10, which covers every input except the child flag
        // 0x2.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 is isLoading (0x1), the view model (0x8) or a full invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.isLoading();
                        }
                        // Registration also runs with null, so replacing or clearing the view
                        // model moves listener slot 0 away from the old observable.
                        updateRegistration(0, viewModelIsLoading);


                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.get()
                            viewModelIsLoadingGet = viewModelIsLoading.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                        // safeUnbox turns a null Boolean into false, so a missing view model or an
                        // unset isLoading gives GONE; only true gives VISIBLE.
                        viewModelIsLoadingViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x1c is userStateLiveData (0x4), the view model (0x8) or a full invalidate (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getUserStateLiveData()
                            viewModelUserStateLiveData = viewModel.getUserStateLiveData();
                        }
                        // Observes the LiveData under slot 2, so a posted value re-enters through
                        // onChangeViewModelUserStateLiveData.
                        updateLiveDataRegistration(2, viewModelUserStateLiveData);


                        if (viewModelUserStateLiveData != null) {
                            // read viewModel.getUserStateLiveData().getValue()
                            viewModelUserStateLiveDataValue = viewModelUserStateLiveData.getValue();
                        }


                        // A null value or a null UserInfo anywhere in this chain leaves isGuest
                        // false.
                        if (viewModelUserStateLiveDataValue != null) {
                            // read viewModel.getUserStateLiveData().getValue().getUserInfo()
                            viewModelUserStateLiveDataValueUserInfo = viewModelUserStateLiveDataValue.getUserInfo();
                        }


                        if (viewModelUserStateLiveDataValueUserInfo != null) {
                            // read viewModel.getUserStateLiveData().getValue().getUserInfo().isGuest()
                            viewModelUserStateLiveDataValueUserInfoIsGuest = viewModelUserStateLiveDataValueUserInfo.isGuest();
                        }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelUserStateLiveDataValueUserInfoIsGuest) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                        // For example, a guest user gives VISIBLE, while a non-guest user or any
                        // null along the chain gives GONE.
                        viewModelUserStateLiveDataValueUserInfoIsGuestViewVISIBLEViewGONE = (viewModelUserStateLiveDataValueUserInfoIsGuest) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both views share one computed visibility, so they always appear and disappear
            // together.
            this.layoutGuestInfo.setVisibility(viewModelUserStateLiveDataValueUserInfoIsGuestViewVISIBLEViewGONE);
            this.txtProfileDeleteAccount.setVisibility(viewModelUserStateLiveDataValueUserInfoIsGuestViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressLayout.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work in the same pass as this one.
        executeBindingsOn(layoutSNSAccount);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): layoutSNSAccount
        flag 2 (0x4L): viewModel.userStateLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.getUserStateLiveData().getValue().getUserInfo().isGuest() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.getUserStateLiveData().getValue().getUserInfo().isGuest() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
