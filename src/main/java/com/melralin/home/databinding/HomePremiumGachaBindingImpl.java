/*
 * Concrete binding for home_premium_gacha that shows the FrameLayout at bindings[1] only while the
 * view model's isLoading ObservableBoolean is true. It registers one observable field:
 * executeBindings calls updateRegistration(0, isLoading). A later change to that boolean then
 * arrives in onFieldChange, which sets bit 0x1 and returns true so another binding pass is
 * requested. Bit 0x2 marks a new view model and bit 0x4 a full invalidation, all kept in
 * mDirtyFlags under synchronized(this). The other eight views are only located and handed to the
 * base class; none of them receives data here.
 */
package com.melralin.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomePremiumGachaBindingImpl extends HomePremiumGachaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids decide where eight views land in the 10-slot array that mapBindings fills.
        // Slot 0 is the root ConstraintLayout and slot 1 is the FrameLayout driven by isLoading.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gacha_title_image, 2);
        sViewsWithIds.put(R.id.center_gacha, 3);
        sViewsWithIds.put(R.id.premium_gacha_close, 4);
        sViewsWithIds.put(R.id.premium_gacha_start, 5);
        sViewsWithIds.put(R.id.premium_gacha_restart_parent, 6);
        sViewsWithIds.put(R.id.premium_gacha_cancel, 7);
        sViewsWithIds.put(R.id.premium_gacha_restart, 8);
        sViewsWithIds.put(R.id.premium_gacha_times, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public HomePremiumGachaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomePremiumGachaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one local observable field, slot 0, which updateRegistration uses for
        // isLoading.
        super(bindingComponent, root, 1
            , (com.melralin.home.views.PremiumGachaView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and schedules the first pass. With no model set yet, that pass leaves the
        // FrameLayout GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full invalidation re-reads isLoading and
                // rewrites the visibility.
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
        if (BR.premiumGachaViewModel == variableId) {
            setPremiumGachaViewModel((com.melralin.home.views.PremiumGachaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPremiumGachaViewModel(@Nullable com.melralin.home.views.PremiumGachaViewModel PremiumGachaViewModel) {
        this.mPremiumGachaViewModel = PremiumGachaViewModel;
        synchronized(this) {
            // A new model sets 0x2. The next pass moves the slot-0 registration to that model's
            // isLoading, so later changes are tracked on the new model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.premiumGachaViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registration the shown code makes, and it always holds
                // isLoading, which is what makes this cast hold.
                return onChangePremiumGachaViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePremiumGachaViewModelIsLoading(androidx.databinding.ObservableBoolean PremiumGachaViewModelIsLoading, int fieldId) {
        // Only a whole-object notification (BR._all), which is what ObservableBoolean reports when
        // its value is set, marks the field dirty. Any other field id returns false and requests
        // no rebind.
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
        boolean premiumGachaViewModelIsLoadingGet = false;
        int premiumGachaViewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean premiumGachaViewModelIsLoading = null;
        com.melralin.home.views.PremiumGachaViewModel premiumGachaViewModel = mPremiumGachaViewModel;

        // Any of the three bits re-reads isLoading. With a null model, null is passed to
        // updateRegistration, which clears slot 0, and the flag stays false.
        if ((dirtyFlags & 0x7L) != 0) {


                if (premiumGachaViewModel != null) {
                    // read premiumGachaViewModel.isLoading
                    premiumGachaViewModelIsLoading = premiumGachaViewModel.isLoading();
                }
                updateRegistration(0, premiumGachaViewModelIsLoading);


                if (premiumGachaViewModelIsLoading != null) {
                    // read premiumGachaViewModel.isLoading.get()
                    premiumGachaViewModelIsLoadingGet = premiumGachaViewModelIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(premiumGachaViewModelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read premiumGachaViewModel.isLoading.get()? View.VISIBLE : View.GONE
                premiumGachaViewModelIsLoadingViewVISIBLEViewGONE = ((premiumGachaViewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // isLoading true gives VISIBLE, and false or a missing field gives GONE. For example,
        // calling set(true) on the field makes the FrameLayout appear on the next pass.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(premiumGachaViewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
}
