/*
 * Binds the gift title list screen to a GiftTitleListViewModel. Setting the view model, or a
 * change to its title-list LiveData, only marks a dirty bit and requests a rebind. executeBindings
 * then clears the bits, re-registers the LiveData under local field 0, reads its current value and
 * passes it to GiftTitleListFragment.Binding.setItems for rvGiftTitle. The only bound view depends
 * on every bit, so each pass does the full read and write.
 */
package com.melralin.gift_list.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.gift_list.BR;
import com.melralin.gift_list.R;
import com.melralin.gift_list.viewmodel.GiftTitleListViewModel;
import com.melralin.gift_list.views.GiftTitleListBundle;
import com.melralin.gift_list.views.GiftTitleListFragment;

/**
 * The title list of a gift: the list follows giftTitleViewModel.giftTitleListLiveData through the
 * "items" adapter. Dirty bits: 0x1 the LiveData, 0x2 the view model, 0x4 full invalidation.
 */
public class FragmentGiftTitleListBindingImpl extends FragmentGiftTitleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The back icon and title text are located by id in slots 2 and 3. The root (slot 0) and
        // the list (slot 1) are found by binding tag, giving the array size 4.
        sViewsWithIds.put(R.id.img_gift_title_back, 2);
        sViewsWithIds.put(R.id.txt_gift_title_name, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags;

    public FragmentGiftTitleListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentGiftTitleListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One observed field: the title list LiveData under local id 0.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[2]
                , (RecyclerView) bindings[1]
                , (SilapakonTextViewBold) bindings[3]
                );
        // Every bit stays set until invalidateAll replaces it with 0x4, which the 0x7 mask in
        // executeBindings includes.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the list carried binding tags, so only these two have their tags
        // cleared.
        this.rvGiftTitle.setTag(null);
        setRootTag(root);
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
        if (BR.giftTitleViewModel == variableId) {
            setGiftTitleViewModel((GiftTitleListViewModel) variable);
        }
        else {
            // Unknown ids return false without touching the binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftTitleViewModel(@Nullable GiftTitleListViewModel GiftTitleViewModel) {
        this.mGiftTitleViewModel = GiftTitleViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the LiveData from the new view model and move
            // observer slot 0 onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.giftTitleViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGiftTitleViewModelGiftTitleListLiveData((MutableLiveData<GiftTitleListBundle.Data>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGiftTitleViewModelGiftTitleListLiveData(MutableLiveData<GiftTitleListBundle.Data> GiftTitleViewModelGiftTitleListLiveData, int fieldId) {
        // Only BR._all, the id a LiveData value change is reported with, marks the list dirty.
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
            mDirtyFlags = 0;
        }
        GiftTitleListViewModel giftTitleViewModel = mGiftTitleViewModel;
        MutableLiveData<GiftTitleListBundle.Data> giftTitleViewModelGiftTitleListLiveData = null;
        GiftTitleListBundle.Data giftTitleViewModelGiftTitleListLiveDataGetValue = null;

        // 0x7 covers all three bits, so any change, including a new view model or a full
        // invalidation, re-reads the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {



                if (giftTitleViewModel != null) {
                    // read giftTitleViewModel.giftTitleListLiveData
                    giftTitleViewModelGiftTitleListLiveData = giftTitleViewModel.getGiftTitleListLiveData();
                }
                // Runs with null too, so slot 0 stops following the LiveData of a previous or
                // cleared view model.
                updateLiveDataRegistration(0, giftTitleViewModelGiftTitleListLiveData);


                if (giftTitleViewModelGiftTitleListLiveData != null) {
                    // read giftTitleViewModel.giftTitleListLiveData.getValue()
                    giftTitleViewModelGiftTitleListLiveDataGetValue = giftTitleViewModelGiftTitleListLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no view model, no LiveData or no value yet; setItems
            // then decides what the list shows.
            GiftTitleListFragment.Binding.setItems(this.rvGiftTitle, giftTitleViewModelGiftTitleListLiveDataGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): giftTitleViewModel.giftTitleListLiveData
        flag 1 (0x2L): giftTitleViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
