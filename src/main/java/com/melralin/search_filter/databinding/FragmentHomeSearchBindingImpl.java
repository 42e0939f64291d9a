/*
 * Builds the home-search screen's view handle from a 13-slot lookup. It binds the genre and
 * recommend includes as nested bindings and schedules a first pass. Setting HomeSearchViewModel,
 * or a change in its isLoading ObservableBoolean, raises a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes the bits under the lock, reads isLoading again, moves the
 * observer onto it and sets the slot-1 frame's visibility. Every other view is only handed to the
 * superclass.
 */
package com.melralin.search_filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;

/**
 * Binds HomeSearchViewModel to fragment_home_search: the loading frame follows isLoading. The
 * shortcuts, the genre and recommend includes and the hashtag views are found by id.
 */
public class FragmentHomeSearchBindingImpl extends FragmentHomeSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 12 are found by id; slot 0 (the root) and slot 1 (the loading frame) are
        // found by binding tag, so they must not clash with these numbers.
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.linearTop50, 3);
        sViewsWithIds.put(R.id.linearNewRelease, 4);
        sViewsWithIds.put(R.id.forYouBefore, 5);
        sViewsWithIds.put(R.id.linearForYou, 6);
        sViewsWithIds.put(R.id.layoutRecommend, 7);
        sViewsWithIds.put(R.id.layoutGenre, 8);
        sViewsWithIds.put(R.id.search_home_img_favorite, 9);
        sViewsWithIds.put(R.id.search_home_spinner_genre, 10);
        sViewsWithIds.put(R.id.search_home_spinner_age, 11);
        sViewsWithIds.put(R.id.search_home_recycler_hashtag, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentHomeSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indexes 0 to 12, matching the highest id slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, isLoading, in slot 0; the include slots 7 and 8 become nested
        // bindings, or null when that view is absent.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (bindings[8] != null) ? com.melralin.search_filter.databinding.LayoutGenreBinding.bind((View) bindings[8]) : null
            , (bindings[7] != null) ? com.melralin.search_filter.databinding.LayoutRecommendBinding.bind((View) bindings[7]) : null
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.melralin.common.ui.common.view.SilapakonMaterialSpinner) bindings[11]
            , (com.melralin.common.ui.common.view.SilapakonMaterialSpinner) bindings[10]
            );
        // Clear the tags used to locate these views, now that fields hold them.
        this.bgLayout.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers the full pass, since executeBindings tests against 0x7.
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
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.search_filter.views.main.HomeSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melralin.search_filter.views.main.HomeSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 records the new model; null is accepted and leads to the frame being hidden on
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ObservableBoolean registered by updateRegistration(0, ...).
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // BR._all raises 0x1 and returns true so a rebind is requested; other property ids are
        // ignored.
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
        // Copy and clear in one locked step, so a change during the pass sets fresh bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.search_filter.views.main.HomeSearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        // Default used when the model or isLoading is null: false, which later maps to GONE.
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Re-registers slot 0 on the current isLoading on each pass; null removes the old
                // observer.
                updateRegistration(0, viewModelIsLoading);


                // Example: isLoading true gives View.VISIBLE; a null model keeps false and gives
                // View.GONE.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
