/*
 * Binds the settings screen layout to a SettingViewModel, driving a progress overlay, a device
 * list and two settings text views from its observable state. The view model setter and the
 * observer callbacks mark bits in the shared mDirtyFlags mask under a lock, then request a rebind.
 * executeBindings snapshots and clears that mask. For each group of changed bits it re-reads the
 * matching source, re-registers its observer and pushes the value into the views. The constructor
 * ends with invalidateAll, so the first binding pass covers every view.
 */
package com.melralin.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.setting.BR;
import com.melralin.setting.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is no include table.
        sIncludes = null;
        // Views listed here have ids but no binding expressions and land in array slots 5–13;
        // slots 0–4 are the views with bindings, located through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_back, 5);
        sViewsWithIds.put(R.id.imgSettingBack, 6);
        sViewsWithIds.put(R.id.rltSettingImageQuality, 7);
        sViewsWithIds.put(R.id.layout_hq, 8);
        sViewsWithIds.put(R.id.rltSettingNotification, 9);
        sViewsWithIds.put(R.id.imgBell, 10);
        sViewsWithIds.put(R.id.chapterSwitch, 11);
        sViewsWithIds.put(R.id.rcRememberSwitch, 12);
        sViewsWithIds.put(R.id.benefitSwitch, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The root ScrollView and the bold text view in slot 4 carry bindings but no ids, so they are
     * kept privately instead of in the superclass; slot 4 receives the notification text.
     */
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextViewBold mboundView4;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-slot array; each index used
        // below must match the slot that sViewsWithIds or the layout tag assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: isLoading (0), userDeviceLiveData (1) and
        // settingLiveData (2), the same ids that executeBindings registers and onFieldChange
        // switches on. The casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 3
            , (com.melralin.common.ui.common.view.SwitchView) bindings[13]
            , (com.melralin.common.ui.common.view.SwitchView) bindings[11]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.melralin.common.ui.common.view.SwitchView) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clearing the tags on bound views removes the markers mapBindings used to find them, so
        // they do not linger on the views.
        this.imageQualityTv.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[4];
        this.mboundView4.setTag(null);
        this.progressLayout.setTag(null);
        this.rvSettingDevice.setTag(null);
        setRootTag(root);
        // Field initialisers have already set mDirtyFlags to all ones; invalidateAll overwrites it
        // with 0x10, whose bit is in every mask of executeBindings, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written by setters and observer callbacks and read in executeBindings, so
        // every access holds this lock.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules a pass of executeBindings instead of binding inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits from observer callbacks, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false so callers can tell this layout has no such variable.
        boolean variableSet = true;
        if (BR.settingViewModel == variableId) {
            setSettingViewModel((com.melralin.setting.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 lies in all three masks (0x19, 0x1a, 0x1c), so a new view model makes the next pass
     * re-read and re-register all three sources.
     */
    public void setSettingViewModel(@Nullable com.melralin.setting.viewmodel.SettingViewModel SettingViewModel) {
        this.mSettingViewModel = SettingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.settingViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSettingViewModelUserDeviceLiveData((androidx.lifecycle.MutableLiveData<com.melralin.setting.viewmodel.SettingViewModel.UserDeviceModel>) object, fieldId);
            case 2 :
                return onChangeSettingViewModelSettingLiveData((androidx.lifecycle.MutableLiveData<com.melralin.setting.viewmodel.SettingViewModel.SettingModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> SettingViewModelIsLoading, int fieldId) {
        // Only a whole-object change (BR._all) marks slot 0 dirty; any other fieldId returns false
        // and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingViewModelUserDeviceLiveData(androidx.lifecycle.MutableLiveData<com.melralin.setting.viewmodel.SettingViewModel.UserDeviceModel> SettingViewModelUserDeviceLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingViewModelSettingLiveData(androidx.lifecycle.MutableLiveData<com.melralin.setting.viewmodel.SettingViewModel.SettingModel> SettingViewModelSettingLiveData, int fieldId) {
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
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean settingViewModelIsLoadingGet = null;
        com.melralin.setting.viewmodel.SettingViewModel settingViewModel = mSettingViewModel;
        com.melralin.setting.viewmodel.SettingViewModel.UserDeviceModel settingViewModelUserDeviceLiveDataGet = null;
        int settingViewModelIsLoadingGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> settingViewModelIsLoading = null;
        com.melralin.setting.viewmodel.SettingViewModel.SettingModel settingViewModelSettingLiveDataGet = null;
        androidx.lifecycle.MutableLiveData<com.melralin.setting.viewmodel.SettingViewModel.UserDeviceModel> settingViewModelUserDeviceLiveData = null;
        androidx.lifecycle.MutableLiveData<com.melralin.setting.viewmodel.SettingViewModel.SettingModel> settingViewModelSettingLiveData = null;
        boolean settingViewModelIsLoadingGet_1 = false;

        // 0x1f covers bits 0–4; with none of them set, nothing below runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = isLoading (0x1) | view model (0x8) | invalidateAll (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    // read settingViewModel.isLoading
                    settingViewModelIsLoading = null;
                    if (settingViewModel != null) {
                        // read settingViewModel.isLoading
                        settingViewModelIsLoading = settingViewModel.isLoading();
                    }
                    // Registering slot 0 moves the observer to the current field, or removes it
                    // when the field is null, so a replaced view model stops driving this binding.
                    updateRegistration(0, settingViewModelIsLoading);


                    // A null view model, a null field or a null value all unbox to false, so the
                    // progress layout ends up GONE; only true gives VISIBLE.
                    if (settingViewModelIsLoading != null) {
                        // read settingViewModel.isLoading.get()
                        settingViewModelIsLoadingGet = settingViewModelIsLoading.get();
                    }


                    // read safeUnbox(settingViewModel.isLoading.get())
                    settingViewModelIsLoadingGet_1 = androidx.databinding.ViewDataBinding.safeUnbox(settingViewModelIsLoadingGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(settingViewModelIsLoadingGet_1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read safeUnbox(settingViewModel.isLoading.get()) ? View.VISIBLE : View.GONE
                    settingViewModelIsLoadingGetViewVISIBLEViewGONE = ((settingViewModelIsLoadingGet_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // 0x1a = userDeviceLiveData (0x2) | view model (0x8) | invalidateAll (0x10).
                if ((dirtyFlags & 0x1aL) != 0) {



                    // read settingViewModel.userDeviceLiveData
                    settingViewModelUserDeviceLiveData = null;
                    if (settingViewModel != null) {
                        // read settingViewModel.userDeviceLiveData
                        settingViewModelUserDeviceLiveData = settingViewModel.getUserDeviceLiveData();
                    }
                    // LiveData sources go through updateLiveDataRegistration, which observes them
                    // through the binding's lifecycle owner.
                    updateLiveDataRegistration(1, settingViewModelUserDeviceLiveData);


                    if (settingViewModelUserDeviceLiveData != null) {
                        // read settingViewModel.userDeviceLiveData.getValue()
                        settingViewModelUserDeviceLiveDataGet = settingViewModelUserDeviceLiveData.getValue();
                    }
                }
                // 0x1c = settingLiveData (0x4) | view model (0x8) | invalidateAll (0x10).
                if ((dirtyFlags & 0x1cL) != 0) {



                    // read settingViewModel.settingLiveData
                    settingViewModelSettingLiveData = null;
                    if (settingViewModel != null) {
                        // read settingViewModel.settingLiveData
                        settingViewModelSettingLiveData = settingViewModel.getSettingLiveData();
                    }
                    updateLiveDataRegistration(2, settingViewModelSettingLiveData);


                    // getValue returns null until the LiveData has been given a value, so the
                    // adapters below can receive null.
                    if (settingViewModelSettingLiveData != null) {
                        // read settingViewModel.settingLiveData.getValue()
                        settingViewModelSettingLiveDataGet = settingViewModelSettingLiveData.getValue();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both text views are driven from the same SettingModel value, so any settings change
            // refreshes both.
            com.melralin.setting.views.SettingFragment.Binding.setSettingsQualityText(this.imageQualityTv, settingViewModelSettingLiveDataGet);
            com.melralin.setting.views.SettingFragment.Binding.setSettingsNotificationText(this.mboundView4, settingViewModelSettingLiveDataGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the VISIBLE or GONE value computed in the 0x19 block; it is written only when
            // that same mask matched, so it is never a stale zero.
            this.progressLayout.setVisibility(settingViewModelIsLoadingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The device list adapter receives the latest UserDeviceModel, or null when the view
            // model, the LiveData or its value is missing.
            com.melralin.setting.views.SettingFragment.Binding.setItems(this.rvSettingDevice, settingViewModelUserDeviceLiveDataGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingViewModel.isLoading
        flag 1 (0x2L): settingViewModel.userDeviceLiveData
        flag 2 (0x4L): settingViewModel.settingLiveData
        flag 3 (0x8L): settingViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(settingViewModel.isLoading.get()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): safeUnbox(settingViewModel.isLoading.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
