/*
 * Binds the home screen to a HomeViewModel through two observed sources. The isRefreshing
 * ObservableBoolean, in slot 0 with flag 0x1, drives the refresh spinner. The modelLiveData, in
 * slot 1 with flag 0x2, drives the banner image, the banner visibility and the list items.
 * executeBindings splits the work by the masks 0xd and 0xe, so a change in one source does not
 * reread or rewrite the other. Setting the view model (0x4) or a full refresh (0x8) falls in both
 * masks.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers imgCloseFloatingBanner by id at index 5 because it has no binding tag, and
        // this brings the mapped view count to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgCloseFloatingBanner, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the two observed slots; indices 1 to 4 are tagged views and index
        // 5 is the id-only close button.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dinuscxj.refresh.RecyclerRefreshLayout) bindings[1]
            );
        // Clears marker tags on the tagged views only; the close button had none to clear.
        this.imgFloatingBanner.setTag(null);
        this.layoutFloatingBanner.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvHome.setTag(null);
        this.swipeRefreshHome.setTag(null);
        setRootTag(root);
        // Runs a full first pass so the spinner and list get initial values even while the view
        // model is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh flag and lies inside both 0xd and 0xe.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending, and no child bindings are involved.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.home.views.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melralin.home.views.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 lies in both 0xd and 0xe, so a new view model refreshes both the spinner
            // and the list group.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered with updateRegistration as an Observable, and slot 1 is
                // registered with updateLiveDataRegistration.
                return onChangeViewModelIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelModelLiveData((androidx.lifecycle.MutableLiveData<com.melralin.home.views.HomeViewModel.HomeModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.databinding.ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        // Only a BR._all change marks flag 0x1, and true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModelLiveData(androidx.lifecycle.MutableLiveData<com.melralin.home.views.HomeViewModel.HomeModel> ViewModelModelLiveData, int fieldId) {
        // Marks only flag 0x2, so the spinner block is skipped. For example, 0x2 & 0xd is 0.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps any change that arrives mid-pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.melralin.home.views.HomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsRefreshing = null;
        boolean viewModelIsRefreshingGet = false;
        androidx.lifecycle.MutableLiveData<com.melralin.home.views.HomeViewModel.HomeModel> viewModelModelLiveData = null;
        com.melralin.home.views.HomeViewModel.HomeModel viewModelModelLiveDataGetValue = null;
        com.melralin.home.model.HomeFloatingBanner viewModelModelLiveDataFloatingBannerEntity = null;

        // 0xf covers every flag, and this outer check only decides whether any reading is needed.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines isRefreshing, viewModel and the full refresh; for example, a change to
            // isRefreshing alone (0x1) gives 0x1 & 0xe = 0, so modelLiveData is not reread.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing();
                    }
                    // Runs even with null, which drops the old registration when the view model is
                    // gone or returns a different ObservableBoolean.
                    updateRegistration(0, viewModelIsRefreshing);


                    // Stays false when either the view model or the observable is null, so the
                    // spinner is turned off.
                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.get()
                        viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                    }
            }
            // 0xe combines modelLiveData, viewModel and the full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modelLiveData
                        viewModelModelLiveData = viewModel.getModelLiveData();
                    }
                    // Re-registers slot 1, replacing any previous LiveData observer, including
                    // with null.
                    updateLiveDataRegistration(1, viewModelModelLiveData);


                    if (viewModelModelLiveData != null) {
                        // read viewModel.modelLiveData.getValue()
                        viewModelModelLiveDataGetValue = viewModelModelLiveData.getValue();
                    }


                    // The banner entity stays null when the view model, its LiveData or the
                    // current HomeModel is null.
                    if (viewModelModelLiveDataGetValue != null) {
                        // read viewModel.modelLiveData.getValue().floatingBannerEntity
                        viewModelModelLiveDataFloatingBannerEntity = viewModelModelLiveDataGetValue.getFloatingBannerEntity();
                    }
            }
        }
        // Repeats the read mask so the three adapters run only when their inputs were just reread.
        if ((dirtyFlags & 0xeL) != 0) {

            // The same entity, possibly null, goes to the image adapter and the visibility
            // adapter, so the two always see the same value.
            com.melralin.home.views.HomeBinding.setFloatingBanner(this.imgFloatingBanner, viewModelModelLiveDataFloatingBannerEntity);
            com.melralin.home.views.HomeBinding.setVisibilityFloatingBanner(this.layoutFloatingBanner, viewModelModelLiveDataFloatingBannerEntity);
            // The whole HomeModel, not only the banner, goes to the list adapter, and it may be
            // null.
            com.melralin.home.views.HomeBinding.setItemsHome(this.rvHome, viewModelModelLiveDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Writes the boolean read above, which is false when nothing is available.
            this.swipeRefreshHome.setRefreshing(viewModelIsRefreshingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isRefreshing
        flag 1 (0x2L): viewModel.modelLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
