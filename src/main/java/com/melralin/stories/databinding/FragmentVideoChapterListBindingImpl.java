/*
 * Binds the video chapter list layout to a VideoChapterListViewModel. The title text and the
 * RecyclerView items follow the value of the model's videoChapterLiveData, and the FrameLayout in
 * slot 3 is shown or hidden by its isLoading field. Setting the model, or a change in either
 * observable, sets a bit in mDirtyFlags and leads to a rebind. executeBindings then takes and
 * clears the bits under the lock, re-reads and re-registers only the sources whose bits are set,
 * and updates only the views that depend on them.
 */
package com.melralin.stories.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.stories.BR;
import com.melralin.stories.R;

public class FragmentVideoChapterListBindingImpl extends FragmentVideoChapterListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgVideoChapterListBack, 4);
        // Slots 1 to 3 have no entry here; mapBindings fills them without this id lookup, and the
        // constructor casts them to the title, the RecyclerView and the FrameLayout.
        sViewsWithIds.put(R.id.imgVideoChapterListFake, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public FragmentVideoChapterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 root LinearLayout, 1 title, 2 RecyclerView, 3 loading FrameLayout, 4 back
        // image, 5 fake image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVideoChapterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer ids 0 (isLoading) and 1 (videoChapterLiveData).
        // These are the ids used by updateRegistration, updateLiveDataRegistration and the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rvVideoChapterList.setTag(null);
        this.txtVideoChapterListTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks tested in executeBindings, 0xd and 0xe, so a full
                // invalidate re-reads every source and refreshes every bound view.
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
        if (BR.videoChapterListViewModel == variableId) {
            setVideoChapterListViewModel((com.melralin.stories.viewmodel.VideoChapterListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoChapterListViewModel(@Nullable com.melralin.stories.viewmodel.VideoChapterListViewModel VideoChapterListViewModel) {
        this.mVideoChapterListViewModel = VideoChapterListViewModel;
        synchronized(this) {
            // Bit 0x4 is also inside both masks, so a new model makes executeBindings re-register
            // both observables and move the listeners to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.videoChapterListViewModel);
        // notifyPropertyChanged tells listeners on this binding about the new model; requestRebind
        // then schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer id given at registration: 0 for isLoading, 1 for
        // videoChapterLiveData. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoChapterListViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVideoChapterListViewModelVideoChapterLiveData((androidx.lifecycle.MutableLiveData<com.melralin.stories.viewmodel.VideoChapterListViewModel.VideoChapterListModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoChapterListViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> VideoChapterListViewModelIsLoading, int fieldId) {
        // Only a whole-value notification (BR._all) sets bit 0x1. Returning true lets the base
        // class schedule a rebind, while returning false for other field ids causes none.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoChapterListViewModelVideoChapterLiveData(androidx.lifecycle.MutableLiveData<com.melralin.stories.viewmodel.VideoChapterListViewModel.VideoChapterListModel> VideoChapterListViewModelVideoChapterLiveData, int fieldId) {
        // The live data follows the same rule. Bit 0x2 feeds only the 0xe branch, so a new value
        // refreshes the list and title without touching the loading overlay.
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
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets new bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoChapterListViewModelVideoChapterLiveDataTitleSubject = null;
        int videoChapterListViewModelIsLoadingBooleanGetVideoChapterListViewModelIsLoadingInt81 = 0;
        com.melralin.stories.viewmodel.VideoChapterListViewModel videoChapterListViewModel = mVideoChapterListViewModel;
        com.melralin.stories.viewmodel.VideoChapterListViewModel.VideoChapterListModel videoChapterListViewModelVideoChapterLiveDataValue = null;
        java.lang.Boolean videoChapterListViewModelIsLoadingGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVideoChapterListViewModelIsLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> videoChapterListViewModelIsLoading = null;
        androidx.lifecycle.MutableLiveData<com.melralin.stories.viewmodel.VideoChapterListViewModel.VideoChapterListModel> videoChapterListViewModelVideoChapterLiveData = null;

        // 0xf covers bits 0 to 3; when none is set, no source is read and the view updates below
        // are skipped as well.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means isLoading changed (0x1), a new model was set (0x4) or everything was
            // invalidated (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                if (videoChapterListViewModel != null) {
                    // read videoChapterListViewModel.isLoading
                    videoChapterListViewModelIsLoading = videoChapterListViewModel.isLoading();
                }
                // Called even when the field is null, so the listener on a previous model's field
                // is dropped. A later set() on the current field reaches onFieldChange with id 0.
                updateRegistration(0, videoChapterListViewModelIsLoading);

                if (videoChapterListViewModelIsLoading != null) {
                    // read videoChapterListViewModel.isLoading.get()
                    videoChapterListViewModelIsLoadingGet = videoChapterListViewModelIsLoading.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(videoChapterListViewModel.isLoading.get())
                androidxDatabindingViewDataBindingSafeUnboxVideoChapterListViewModelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(videoChapterListViewModelIsLoadingGet);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVideoChapterListViewModelIsLoadingGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the loading overlay is only shown while loading
                videoChapterListViewModelIsLoadingBooleanGetVideoChapterListViewModelIsLoadingInt81 = androidxDatabindingViewDataBindingSafeUnboxVideoChapterListViewModelIsLoadingGet ? View.VISIBLE : View.GONE;
            }
            // 0xe means the live data value changed (0x2), a new model was set (0x4) or everything
            // was invalidated (0x8).
            if ((dirtyFlags & 0xeL) != 0) {
                if (videoChapterListViewModel != null) {
                    // read videoChapterListViewModel.videoChapterLiveData
                    videoChapterListViewModelVideoChapterLiveData = videoChapterListViewModel.getVideoChapterLiveData();
                }
                // Registers observer id 1 on the current LiveData so that a new value reaches
                // onFieldChange case 1.
                updateLiveDataRegistration(1, videoChapterListViewModelVideoChapterLiveData);

                if (videoChapterListViewModelVideoChapterLiveData != null) {
                    // read videoChapterListViewModel.videoChapterLiveData.getValue()
                    videoChapterListViewModelVideoChapterLiveDataValue = videoChapterListViewModelVideoChapterLiveData.getValue();
                }
                // With no model, no LiveData or no value, both the title and the list input stay
                // null.
                if (videoChapterListViewModelVideoChapterLiveDataValue != null) {
                    // read videoChapterListViewModel.videoChapterLiveData.getValue().titleSubject
                    videoChapterListViewModelVideoChapterLiveDataTitleSubject = videoChapterListViewModelVideoChapterLiveDataValue.getTitleSubject();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs only when a 0xd bit was set. For example, isLoading holding true gives
            // View.VISIBLE, while false, a null value or no model all unbox to false and give
            // View.GONE.
            this.mboundView3.setVisibility(videoChapterListViewModelIsLoadingBooleanGetVideoChapterListViewModelIsLoadingInt81);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives the whole list model, possibly null;
            // VideoChapterListFragment.Binding.setItems decides how items are built from it.
            com.melralin.stories.views.VideoChapterListFragment.Binding.setItems(this.rvVideoChapterList, videoChapterListViewModelVideoChapterLiveDataValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVideoChapterListTitle, videoChapterListViewModelVideoChapterLiveDataTitleSubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoChapterListViewModel.isLoading
        flag 1 (0x2L): videoChapterListViewModel.videoChapterLiveData
        flag 2 (0x4L): videoChapterListViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(videoChapterListViewModel.isLoading.get()) is false
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(videoChapterListViewModel.isLoading.get()) is true
    flag mapping end*/
}
