/*
 * Implements the video-chapter binding by mapping the layout's views into a 16-slot array and
 * keeping a bit set of dirty flags that records which inputs changed. Setting the view model, or a
 * change in one of its three observables, sets a bit and requests a rebind; executeBindings then
 * snapshots and clears the bits and refreshes only the views whose masks match. Each pass
 * re-registers the observables it reads, so a new model moves observation to its sources. Loading
 * drives a frame's visibility, the chapter name the title, and favorite the icon.
 */
package com.melralin.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.stories.BR;
import com.melralin.stories.R;

public class ActivityVideoChapterViewBindingImpl extends ActivityVideoChapterViewBinding {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 15 of the bindings array; slots 0 to 3 hold the root, the title
     * and two unnamed bound views, which mapBindings finds by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rltVideoChapter, 4);
        sViewsWithIds.put(R.id.linearVideoChapterHeader, 5);
        sViewsWithIds.put(R.id.imgVideoChapterViewBack, 6);
        sViewsWithIds.put(R.id.linearVideoChapterFavorite, 7);
        sViewsWithIds.put(R.id.imgVideoChapterSound, 8);
        sViewsWithIds.put(R.id.imgVideoChapterPlay, 9);
        sViewsWithIds.put(R.id.linearStoryItemFooter, 10);
        sViewsWithIds.put(R.id.imgVideoChapterViewShare, 11);
        sViewsWithIds.put(R.id.linearVideoChapterPrev, 12);
        sViewsWithIds.put(R.id.imgVideoChapterPrev, 13);
        sViewsWithIds.put(R.id.linearVideoChapterNext, 14);
        sViewsWithIds.put(R.id.imgVideoChapterNext, 15);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    /**
     * Sixteen is the highest slot index, 15, plus one; mapBindings returns the array the private
     * constructor indexes.
     */
    public ActivityVideoChapterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityVideoChapterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of tracked observables, matching localFieldId 0 to 2 in
        // onFieldChange; each cast takes the view from the slot set in sViewsWithIds, e.g.
        // imgVideoChapterNext from slot 15, while slot 0 is the root rltVideoChapterView.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[1]
            );
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        // The tags used to locate these views during mapping are cleared now that the views are
        // held in fields; setRootTag then links the root view back to this binding.
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rltVideoChapterView.setTag(null);
        this.txtVideoChapterName.setTag(null);
        setRootTag(root);
        // Schedules the first pass so every bound view gets its initial value even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is part of every mask tested in executeBindings (0x19, 0x1a,
                // 0x1c), so this single bit recomputes all three bound views; assigning rather
                // than OR-ing also replaces any bits already pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable is accepted; any other id returns false, and a value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.videoChapterViewModel == variableId) {
            setVideoChapterViewModel((com.melralin.stories.viewmodel.VideoChapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoChapterViewModel(@Nullable com.melralin.stories.viewmodel.VideoChapterViewModel VideoChapterViewModel) {
        this.mVideoChapterViewModel = VideoChapterViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new model refreshes the loading frame, the title
            // and the favorite icon, and moves the observers onto the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.videoChapterViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 loading flag, 1 chapter LiveData, 2 favorite flag; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoChapterViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVideoChapterViewModelVideoChapterLiveData((androidx.lifecycle.MutableLiveData<com.melralin.stories.viewmodel.VideoChapterViewModel.VideoChapterModel>) object, fieldId);
            case 2 :
                return onChangeVideoChapterViewModelFavoriteVideoChapter((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoChapterViewModelIsLoading(androidx.databinding.ObservableBoolean object, int fieldId) {
        // Only a whole-object change (BR._all) marks the loading bit; returning true tells the
        // base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoChapterViewModelVideoChapterLiveData(androidx.lifecycle.MutableLiveData<com.melralin.stories.viewmodel.VideoChapterViewModel.VideoChapterModel> object, int fieldId) {
        // A LiveData emission arrives as BR._all and sets bit 0x2, which only the 0x1a mask tests,
        // so only the title is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoChapterViewModelFavoriteVideoChapter(androidx.databinding.ObservableBoolean object, int fieldId) {
        // Sets bit 0x4; e.g. toggling favorite leaves flags at 0x4, which fails 0x19 and 0x1a but
        // matches 0x1c, so only the icon drawable is recomputed and applied.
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
        long dirtyFlags = 0;
        // Copying then zeroing the flags under the lock means a change that lands while views are
        // being updated sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoChapterViewModelVideoChapterLiveDataItemVideoChapterName = null;
        int videoChapterViewModelIsLoadingGetTrueVisibilityVideoChapterCommonUiCommonViewItemIsLoadingViewModelBooleanVisibilityGone = 0;
        androidx.lifecycle.MutableLiveData<com.melralin.stories.viewmodel.VideoChapterViewModel.VideoChapterModel> videoChapterViewModelVideoChapterLiveData = null;
        com.melralin.stories.viewmodel.VideoChapterViewModel.VideoChapterModel videoChapterViewModelVideoChapterLiveDataValue = null;
        androidx.databinding.ObservableBoolean videoChapterViewModelIsLoading = null;
        boolean videoChapterViewModelIsLoadingGet = false;
        com.melralin.stories.model.VideoChapterViewItem videoChapterViewModelVideoChapterLiveDataItem = null;
        androidx.databinding.ObservableBoolean videoChapterViewModelFavoriteVideoChapter = null;
        com.melralin.stories.viewmodel.VideoChapterViewModel videoChapterViewModel = mVideoChapterViewModel;
        boolean videoChapterViewModelFavoriteVideoChapterGet = false;
        android.graphics.drawable.Drawable videoChapterViewModelFavoriteVideoChapterGetBoolean2131231046mboundView2AndroidDrawableIcVideoChapterFavoriteMboundView2AndroidDrawableIcVideoChapterUnFavorite = null;

        // 0x1f covers flags 0 to 4, the inputs that can change a value; when none is set nothing
        // is read, though the apply blocks below test the same bits and also do nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (videoChapterViewModel != null) {
                        // read videoChapterViewModel.isLoading
                        videoChapterViewModelIsLoading = videoChapterViewModel.isLoading();
                    }
                    // Registering slot 0 with the current observable, or with null when there is
                    // no model, moves or drops the observer left by the previous pass.
                    updateRegistration(0, videoChapterViewModelIsLoading);


                    // With no model or no observable the flag stays false, so the frame below is
                    // set to GONE; true gives VISIBLE.
                    if (videoChapterViewModelIsLoading != null) {
                        // read videoChapterViewModel.isLoading.get()
                        videoChapterViewModelIsLoadingGet = videoChapterViewModelIsLoading.get();
                    }
                    if ((dirtyFlags & 0x19L) != 0) {
                        if (videoChapterViewModelIsLoadingGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                if (videoChapterViewModelIsLoadingGet) {
                    videoChapterViewModelIsLoadingGetTrueVisibilityVideoChapterCommonUiCommonViewItemIsLoadingViewModelBooleanVisibilityGone = android.view.View.VISIBLE;
                } else {
                    videoChapterViewModelIsLoadingGetTrueVisibilityVideoChapterCommonUiCommonViewItemIsLoadingViewModelBooleanVisibilityGone = android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (videoChapterViewModel != null) {
                    // read videoChapterViewModel.videoChapterLiveData
                    videoChapterViewModelVideoChapterLiveData = videoChapterViewModel.getVideoChapterLiveData();
                }
                // LiveData uses its own registration call at slot 1, separate from the observable
                // registrations at slots 0 and 2.
                updateLiveDataRegistration(1, videoChapterViewModelVideoChapterLiveData);


                // Each link of model, LiveData, value, item and name is null-checked, so any
                // missing link leaves the name null and the title is cleared.
                if (videoChapterViewModelVideoChapterLiveData != null) {
                    // read videoChapterViewModel.videoChapterLiveData.value
                    videoChapterViewModelVideoChapterLiveDataValue = videoChapterViewModelVideoChapterLiveData.getValue();
                }
                if (videoChapterViewModelVideoChapterLiveDataValue != null) {
                    // read videoChapterViewModel.videoChapterLiveData.value.item
                    videoChapterViewModelVideoChapterLiveDataItem = videoChapterViewModelVideoChapterLiveDataValue.getItem();
                }
                if (videoChapterViewModelVideoChapterLiveDataItem != null) {
                    // read videoChapterViewModel.videoChapterLiveData.value.item.videoChapterName
                    videoChapterViewModelVideoChapterLiveDataItemVideoChapterName = videoChapterViewModelVideoChapterLiveDataItem.getVideoChapterName();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (videoChapterViewModel != null) {
                        // read videoChapterViewModel.favoriteVideoChapter
                        videoChapterViewModelFavoriteVideoChapter = videoChapterViewModel.getFavoriteVideoChapter();
                    }
                    updateRegistration(2, videoChapterViewModelFavoriteVideoChapter);


                    // A missing model or flag reads as false, which selects the un-favorite icon.
                    if (videoChapterViewModelFavoriteVideoChapter != null) {
                        // read videoChapterViewModel.favoriteVideoChapter.get()
                        videoChapterViewModelFavoriteVideoChapterGet = videoChapterViewModelFavoriteVideoChapter.get();
                    }
                    if ((dirtyFlags & 0x1cL) != 0) {
                        if (videoChapterViewModelFavoriteVideoChapterGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                // The drawable is resolved through AppCompatResources with mboundView2's context
                // each time 0x1c matches, even if the flag value has not changed.
                videoChapterViewModelFavoriteVideoChapterGetBoolean2131231046mboundView2AndroidDrawableIcVideoChapterFavoriteMboundView2AndroidDrawableIcVideoChapterUnFavorite = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), videoChapterViewModelFavoriteVideoChapterGet ? R.drawable.ic_video_chapter_favorite : R.drawable.ic_video_chapter_un_favorite);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // The icon is applied as the view's background, not as its image source.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, videoChapterViewModelFavoriteVideoChapterGetBoolean2131231046mboundView2AndroidDrawableIcVideoChapterFavoriteMboundView2AndroidDrawableIcVideoChapterUnFavorite);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Applied under the same 0x19 mask that gated its computation, so the variable's
            // initial 0 is never written to the view.
            this.mboundView3.setVisibility(videoChapterViewModelIsLoadingGetTrueVisibilityVideoChapterCommonUiCommonViewItemIsLoadingViewModelBooleanVisibilityGone);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null name clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVideoChapterName, videoChapterViewModelVideoChapterLiveDataItemVideoChapterName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoChapterViewModel.isLoading
        flag 1 (0x2L): videoChapterViewModel.videoChapterLiveData
        flag 2 (0x4L): videoChapterViewModel.favoriteVideoChapter
        flag 3 (0x8L): videoChapterViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): videoChapterViewModel.isLoading.get() is false
        flag 6 (0x40L): videoChapterViewModel.isLoading.get() is true
        flag 7 (0x80L): videoChapterViewModel.favoriteVideoChapter.get() is false
        flag 8 (0x100L): videoChapterViewModel.favoriteVideoChapter.get() is true
    flag mapping end*/
}
