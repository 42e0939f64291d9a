/*
 * Connects the gift-list screen's views to a GiftListViewModel through dirty bits.
 * setGiftListViewModel and onFieldChange only set bits and request a rebind. executeBindings later
 * snapshots and clears the bits, reads only the view-model values whose bits are set, re-registers
 * observers on the LiveData and ObservableField it read, and pushes the results to the views. The
 * constructor must call invalidateAll so that the first pass sets every view and registers both
 * observers. Flag updates are guarded by the binding's own monitor, so changes reported while a
 * pass runs are kept for the next pass.
 */
package com.melralin.gift_list.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.gift_list.BR;
import com.melralin.gift_list.R;
import com.melralin.gift_list.viewmodel.GiftListViewModel;
import com.melralin.gift_list.views.GiftListFragment;

/**
 * The gift box: the list follows giftListViewModel.giftListLiveData through the "items" adapter,
 * "receive all" is enabled while a gift is not received, the empty text shows for an empty box
 * (mboundView3) and the progress frame while isLoading is true (mboundView4). Dirty bits: 0x1 the
 * list LiveData, 0x2 isLoading, 0x4 the view model, 0x8 full invalidation.
 */
public class FragmentGiftListBindingImpl extends FragmentGiftListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 5 to 7. Slots 0 to 4 hold the tagged views (root, list,
        // receive-all text, empty text and progress frame), which together give the 8 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.gift_info_layout, 5);
        sViewsWithIds.put(R.id.img_gift_list_back, 6);
        sViewsWithIds.put(R.id.img_gift_list_notice, 7);
    }

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    private final SilapakonTextView mboundView3;

    @NonNull
    private final FrameLayout mboundView4;

    private long mDirtyFlags;

    public FragmentGiftListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentGiftListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two observed fields: the list LiveData under local id 0 and isLoading under id 1.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (RecyclerView) bindings[1]
                , (SilapakonTextViewBold) bindings[2]
                );
        // All bits stay set until invalidateAll narrows them to 0x8. Bit 0x8 lies inside both
        // masks used by executeBindings, so the first pass refreshes everything.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        // setTag(null) removes the binding tag that mapBindings used to find the view, leaving the
        // tag free for other code.
        this.mboundView0.setTag(null);
        this.mboundView3 = (SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rvGiftList.setTag(null);
        this.txtGiftListReceiveAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other variable id returns false, so the caller can tell this layout does not declare
        // it.
        if (BR.giftListViewModel == variableId) {
            setGiftListViewModel((GiftListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftListViewModel(@Nullable GiftListViewModel GiftListViewModel) {
        this.mGiftListViewModel = GiftListViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model re-reads the list and the loading flag
            // and moves both observer registrations onto its fields.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding's giftListViewModel property about the change before the
        // rebind runs.
        notifyPropertyChanged(BR.giftListViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings: 0 for the list and 1 for isLoading.
        switch (localFieldId) {
            case 0 :
                return onChangeGiftListViewModelGiftListLiveData((MutableLiveData<GiftListViewModel.GiftListModel>) object, fieldId);
            case 1 :
                return onChangeGiftListViewModelIsLoading((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGiftListViewModelGiftListLiveData(MutableLiveData<GiftListViewModel.GiftListModel> GiftListViewModelGiftListLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks the list dirty; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftListViewModelIsLoading(ObservableField<Boolean> GiftListViewModelIsLoading, int fieldId) {
        // Same rule for isLoading, which sets bit 0x2 instead.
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
            // Because the flags are copied and zeroed under the lock, a change reported during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftListViewModel giftListViewModel = mGiftListViewModel;
        MutableLiveData<GiftListViewModel.GiftListModel> giftListViewModelGiftListLiveData = null;
        GiftListViewModel.GiftListModel giftListViewModelGiftListLiveDataGetValue = null;
        boolean giftListViewModelGiftListLiveDataHaveNotReceive = false;
        boolean giftListViewModelGiftListLiveDataIsEmpty = false;
        int giftListViewModelGiftListLiveDataIsEmptyViewVISIBLEViewGONE = 0;
        ObservableField<Boolean> giftListViewModelIsLoading = null;
        java.lang.Boolean giftListViewModelIsLoadingGet = null;
        int giftListViewModelIsLoadingViewVISIBLEViewGONE = 0;

        // 0xf is the union of all four bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the list bit, the view-model bit and the full-invalidation bit. Example: a
            // change to isLoading alone gives dirtyFlags 0x2, and 0x2 & 0xd is 0, so the list, the
            // empty text and receive all are left untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (giftListViewModel != null) {
                        // read giftListViewModel.giftListLiveData
                        giftListViewModelGiftListLiveData = giftListViewModel.getGiftListLiveData();
                    }
                    // Called even with null, so slot 0 always follows the current LiveData and
                    // stops following the one from a replaced view model.
                    updateLiveDataRegistration(0, giftListViewModelGiftListLiveData);


                    if (giftListViewModelGiftListLiveData != null) {
                        // read giftListViewModel.giftListLiveData.getValue()
                        giftListViewModelGiftListLiveDataGetValue = giftListViewModelGiftListLiveData.getValue();
                    }


                    // With no view model or no list value, both flags stay false, so receive all
                    // is disabled and the empty text is hidden.
                    if (giftListViewModelGiftListLiveDataGetValue != null) {
                        // read giftListViewModel.giftListLiveData.getValue().haveNotReceive()
                        giftListViewModelGiftListLiveDataHaveNotReceive = giftListViewModelGiftListLiveDataGetValue.haveNotReceive();
                        // read giftListViewModel.giftListLiveData.getValue().isEmpty()
                        giftListViewModelGiftListLiveDataIsEmpty = giftListViewModelGiftListLiveDataGetValue.isEmpty();
                    }


                    // read giftListViewModel.giftListLiveData.getValue().isEmpty() ? View.VISIBLE : View.GONE
                    giftListViewModelGiftListLiveDataIsEmptyViewVISIBLEViewGONE = ((giftListViewModelGiftListLiveDataIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is the isLoading bit, the view-model bit and the full-invalidation bit, so a
            // list-only change (0x1) skips this branch.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (giftListViewModel != null) {
                        // read giftListViewModel.isLoading
                        giftListViewModelIsLoading = giftListViewModel.isLoading();
                    }
                    updateRegistration(1, giftListViewModelIsLoading);


                    // safeUnbox below turns a null Boolean (from a missing view model, field or
                    // value) into false, so the progress frame is GONE in those cases.
                    if (giftListViewModelIsLoading != null) {
                        // read giftListViewModel.isLoading.get()
                        giftListViewModelIsLoadingGet = giftListViewModelIsLoading.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(giftListViewModel.isLoading.get()) ? View.VISIBLE : View.GONE
                    giftListViewModelIsLoadingViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(giftListViewModelIsLoadingGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The view writes use the same masks as the reads, so each view is set only from values
        // computed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(giftListViewModelGiftListLiveDataIsEmptyViewVISIBLEViewGONE);
            // The list value, possibly null, goes to the static adapter in
            // GiftListFragment.Binding, which decides how rvGiftList is filled.
            GiftListFragment.Binding.setItems(this.rvGiftList, giftListViewModelGiftListLiveDataGetValue);
            this.txtGiftListReceiveAll.setEnabled(giftListViewModelGiftListLiveDataHaveNotReceive);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView4.setVisibility(giftListViewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): giftListViewModel.giftListLiveData
        flag 1 (0x2L): giftListViewModel.isLoading
        flag 2 (0x4L): giftListViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
