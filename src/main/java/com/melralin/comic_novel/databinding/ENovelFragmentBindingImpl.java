/*
 * Shows or hides the loading FrameLayout of the e_novel_fragment layout from an ENovelViewModel's
 * isLoading field: true gives VISIBLE, anything else GONE. Setting the view model, a change of
 * isLoading, or invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the flags under the lock, re-registers on the current isLoading field and
 * applies the visibility. The tab layout and view pager are only mapped and handed to the base
 * class.
 */
package com.melralin.comic_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.BR;
import com.melralin.comic_novel.R;

public class ENovelFragmentBindingImpl extends ENovelFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // vpMainENovel goes to slot 2 and tlMainENovel to slot 3; slots 0 and 1 are the root
        // RelativeLayout and the loading FrameLayout, which have no id entry.
        sViewsWithIds.put(R.id.vpMainENovel, 2);
        sViewsWithIds.put(R.id.tlMainENovel, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ENovelFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count; each cast in the private constructor must match the view type found
        // at that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ENovelFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the FrameLayout is set to GONE even before any view model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.eNovelViewModel == variableId) {
            // A null view model is passed through and later hides the loading view.
            setENovelViewModel((com.melralin.comic_novel.novel.viewmodel.ENovelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setENovelViewModel(@Nullable com.melralin.comic_novel.novel.viewmodel.ENovelViewModel ENovelViewModel) {
        this.mENovelViewModel = ENovelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eNovelViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the isLoading ObservableField; ObservableField.set notifies with
                // BR._all, the only id handled here.
                return onChangeENovelViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeENovelViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ENovelViewModelIsLoading, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a change during binding leaves
            // a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        com.melralin.comic_novel.novel.viewmodel.ENovelViewModel ENovelViewModel = mENovelViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> eNovelViewModelIsLoading = null;
        boolean eNovelViewModelIsLoadingGet = false;
        int eNovelViewModelIsLoading1 = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (ENovelViewModel != null) {
                    // read ENovelViewModel.isLoading
                    eNovelViewModelIsLoading = ENovelViewModel.isLoading();
                }
                // Passing the current field, or null when there is no view model, keeps the single
                // observer on field 0 pointed at the live object.
                updateRegistration(0, eNovelViewModelIsLoading);


                if (eNovelViewModelIsLoading != null) {
                    // read ENovelViewModel.isLoading.get()
                    eNovelViewModelIsLoadingGet = ViewDataBinding.safeUnbox(eNovelViewModelIsLoading.get());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(eNovelViewModelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read ENovelViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                eNovelViewModelIsLoading1 = ((eNovelViewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is reapplied whenever any of the three bits is set, not only when
            // isLoading changed.
            this.mboundView1.setVisibility(eNovelViewModelIsLoading1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ENovelViewModel.isLoading
        flag 1 (0x2L): ENovelViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): ENovelViewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): ENovelViewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
