/*
 * Binds the favorite-list screen: it locates the layout's views in an array, tracks pending
 * changes in a bitmask, and on each rebind reads the view model's favorite-list LiveData value.
 * From that value it sets visibilities, the select-all check, the counter text, list items and the
 * refreshing state. setViewModel, a LiveData change and invalidateAll each set a dirty bit and
 * request a rebind. executeBindings takes and clears the bits under the lock, then applies the
 * values outside it. The swipe-to-refresh listener is installed only on a full invalidation and
 * forwards to the view model's refresh.
 */
package com.melralin.bookshelf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.bookshelf.BR;
import com.melralin.bookshelf.R;

/**
 * Implementing the Listener lets the shared OnRefreshListener callback object route a swipe back
 * into _internalCallbackOnRefresh.
 */
public class FragmentBookshelfFavoriteListBindingImpl extends FragmentBookshelfFavoriteListBinding implements com.melralin.bookshelf.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no expressions to their slots in the bindings array. The
     * cancel and edit buttons land in slots 12 and 13, which the constructor passes to the
     * superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnCancelFavoriteListEditing, 12);
        sViewsWithIds.put(R.id.btnEditFavoriteList, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Views with no public field that still receive expressions are reached only through their
     * array slots: 0 for the root, and 6, 7 and 9.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback8;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 14 is the size of the bindings array, covering slots 0 through 13.
     */
    public FragmentBookshelfFavoriteListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBookshelfFavoriteListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observation slot, id 0, which executeBindings
        // fills with the favorite-list LiveData.
        super(bindingComponent, root, 1
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[12]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[8]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[13]
            , (android.widget.CheckBox) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Clears each located view's tag after mapBindings has used it, leaving the tags free.
        this.btnDeleteFavoriteList.setTag(null);
        this.cbSelectAll.setTag(null);
        this.cbSelectedTotal.setTag(null);
        this.layoutFavoriteListEmpty.setTag(null);
        this.layoutFavoriteProgress.setTag(null);
        this.layoutSelectAll.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerViewFavoriteList.setTag(null);
        this.swipeToRefreshFavoriteList.setTag(null);
        // Stores this binding on the root view so the root can later be resolved back to this
        // binding.
        setRootTag(root);
        // listeners
        mCallback8 = new com.melralin.bookshelf.generated.callback.OnRefreshListener(this, 1);
        // The refresh callback already exists at this point, so the first executeBindings, which
        // sees bit 0x4, installs a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind. It falls inside the 0x7 mask, so every view value
                // is reapplied, and it is the only bit that reinstalls the refresh listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reports true while any bit is set, which includes the all-ones start value
            // before invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows
        // nothing was applied. An object of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteListViewModel ViewModel) {
        // The field is written before bit 0x2 is set, so the rebind this requests reads the new
        // model. notifyPropertyChanged informs anyone observing this binding's own viewModel
        // property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the favorite-list LiveData registered in executeBindings; changes on
        // any other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFavoriteListModelLiveData((androidx.lifecycle.MutableLiveData<com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteListViewModel.FavoriteListModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFavoriteListModelLiveData(androidx.lifecycle.MutableLiveData<com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteListViewModel.FavoriteListModel> ViewModelFavoriteListModelLiveData, int fieldId) {
        // A change reported as BR._all sets bit 0x1 and returns true, which asks the base class
        // for a rebind; any other field id returns false.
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
        // The flags are copied and zeroed under the lock, so a change that arrives while values
        // are being applied sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cbSelectedTotalAndroidStringNumberPerTotalDelete = null;
        boolean viewModelFavoriteListModelIsSelectedAll = false;
        boolean viewModelFavoriteListModelShowEdit = false;
        int viewModelFavoriteListModelNumberSelected = 0;
        boolean viewModelFavoriteListModelIsLoading = false;
        com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteListViewModel.FavoriteListModel viewModelFavoriteListModelAndroidxLifecycleLiveDataLiveDataGetValue = null;
        com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteListViewModel.FavoriteListModel> viewModelFavoriteListModelLiveData = null;
        boolean viewModelFavoriteListModelIsEditing = false;
        boolean viewModelFavoriteListModelIsRefreshing = false;
        int layoutFavoriteListEmptyVisibility = 0;
        int viewModelFavoriteListModelIsEditingViewVISIBLEViewGONE = 0;
        int viewModelFavoriteListModelNumberTotal = 0;
        int viewModelFavoriteListModelIsEditingViewGONEViewVISIBLE = 0;
        int layoutFavoriteProgressVisibility = 0;
        boolean viewModelFavoriteListModelIsEmpty = false;
        int mboundView6Visibility = 0;

        // 0x7 combines 0x1 (LiveData changed), 0x2 (view model replaced) and 0x4 (full
        // invalidation); any one of them recomputes everything below.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.FavoriteListModelLiveData
                    viewModelFavoriteListModelLiveData = viewModel.getFavoriteListModelLiveData();
                }
            // The LiveData, possibly null when there is no view model, takes observation slot 0.
            // Replacing the view model therefore moves observation to the new model's LiveData.
            updateLiveDataRegistration(0, viewModelFavoriteListModelLiveData);


                if (viewModelFavoriteListModelLiveData != null) {
                    // read viewModel.FavoriteListModelLiveData.getValue()
                    viewModelFavoriteListModelAndroidxLifecycleLiveDataLiveDataGetValue = viewModelFavoriteListModelLiveData.getValue();
                }


                // With no model value, the booleans stay false and the counts stay 0. The
                // select-all row and the view in slot 7 are then hidden, the view in slot 9 is
                // shown, and the empty, progress and slot 6 views are hidden.
                if (viewModelFavoriteListModelAndroidxLifecycleLiveDataLiveDataGetValue != null) {
                    // read viewModel.FavoriteListModelLiveData.getValue().isEditing()
                    viewModelFavoriteListModelIsEditing = viewModelFavoriteListModelAndroidxLifecycleLiveDataLiveDataGetValue.isEditing();
                    // read viewModel.FavoriteListModelLiveData.getValue().isRefreshing()
                    viewModelFavoriteListModelIsRefreshing = viewModelFavoriteListModelAndroidxLifecycleLiveDataLiveDataGetValue.isRefreshing();
                    // read viewModel.FavoriteListModelLiveData.getValue().isEmpty()
                    viewModelFavoriteListModelIsEmpty = viewModelFavoriteListModelAndroidxLifecycleLiveDataLiveDataGetValue.isEmpty();
                    // read viewModel.FavoriteListModelLiveData.getValue().getNumberTotal()
                    viewModelFavoriteListModelNumberTotal = viewModelFavoriteListModelAndroidxLifecycleLiveDataLiveDataGetValue.getNumberTotal();
                    // read viewModel.FavoriteListModelLiveData.getValue().isSelectedAll()
                    viewModelFavoriteListModelIsSelectedAll = viewModelFavoriteListModelAndroidxLifecycleLiveDataLiveDataGetValue.isSelectedAll();
                    // read viewModel.FavoriteListModelLiveData.getValue().getNumberSelected()
                    viewModelFavoriteListModelNumberSelected = viewModelFavoriteListModelAndroidxLifecycleLiveDataLiveDataGetValue.getNumberSelected();
                    // read viewModel.FavoriteListModelLiveData.getValue().isShowEdit()
                    viewModelFavoriteListModelShowEdit = viewModelFavoriteListModelAndroidxLifecycleLiveDataLiveDataGetValue.isShowEdit();
                    // read viewModel.FavoriteListModelLiveData.getValue().isLoading()
                    viewModelFavoriteListModelIsLoading = viewModelFavoriteListModelAndroidxLifecycleLiveDataLiveDataGetValue.isLoading();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelFavoriteListModelIsEditing) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelFavoriteListModelIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelFavoriteListModelShowEdit) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelFavoriteListModelIsLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.FavoriteListModelLiveData.getValue().isEditing() ? View.GONE : View.VISIBLE
                viewModelFavoriteListModelIsEditingViewGONEViewVISIBLE = ((viewModelFavoriteListModelIsEditing) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.FavoriteListModelLiveData.getValue().isEditing() ? View.VISIBLE : View.GONE
                viewModelFavoriteListModelIsEditingViewVISIBLEViewGONE = ((viewModelFavoriteListModelIsEditing) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.FavoriteListModelLiveData.getValue().isEmpty() ? View.VISIBLE : View.GONE
                layoutFavoriteListEmptyVisibility = ((viewModelFavoriteListModelIsEmpty) ? (View.VISIBLE) : (View.GONE));
                // The counter text comes from the number_per_total_delete resource, with the
                // selected count first and the total second, for example 3 and then 10.
                cbSelectedTotalAndroidStringNumberPerTotalDelete = this.cbSelectedTotal.getResources().getString(R.string.number_per_total_delete, viewModelFavoriteListModelNumberSelected, viewModelFavoriteListModelNumberTotal);
                // read viewModel.FavoriteListModelLiveData.getValue().isShowEdit() ? View.VISIBLE : View.GONE
                mboundView6Visibility = ((viewModelFavoriteListModelShowEdit) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.FavoriteListModelLiveData.getValue().isLoading() ? View.VISIBLE : View.GONE
                layoutFavoriteProgressVisibility = ((viewModelFavoriteListModelIsLoading) ? (View.VISIBLE) : (View.GONE));
        }
        // The values are applied outside the lock, using only the locals computed above.
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives the whole model value, which may be null, rather than a single
            // property.
            com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteListFragment.Binding.setFavoriteListModel(this.btnDeleteFavoriteList, viewModelFavoriteListModelAndroidxLifecycleLiveDataLiveDataGetValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelectAll, viewModelFavoriteListModelIsSelectedAll);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbSelectedTotal, cbSelectedTotalAndroidStringNumberPerTotalDelete);
            this.layoutFavoriteListEmpty.setVisibility(layoutFavoriteListEmptyVisibility);
            this.layoutFavoriteProgress.setVisibility(layoutFavoriteProgressVisibility);
            // The select-all row and the view in slot 7 share one visibility that follows
            // isEditing, while slot 9 uses the opposite value. Editing therefore swaps one group
            // for the other.
            this.layoutSelectAll.setVisibility(viewModelFavoriteListModelIsEditingViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.mboundView7.setVisibility(viewModelFavoriteListModelIsEditingViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelFavoriteListModelIsEditingViewGONEViewVISIBLE);
            com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteListFragment.Binding.setItems(this.recyclerViewFavoriteList, viewModelFavoriteListModelAndroidxLifecycleLiveDataLiveDataGetValue);
            // The spinner follows isRefreshing, which is separate from isLoading, the flag that
            // drives the progress layout.
            this.swipeToRefreshFavoriteList.setRefreshing(viewModelFavoriteListModelIsRefreshing);
        }
        // mCallback8 never changes after construction, so the listener is set only when bit 0x4 is
        // present, not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.swipeToRefreshFavoriteList.setOnRefreshListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteListViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the refresh call use the
        // same reference. A swipe with no view model does nothing, and sourceId is not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.refresh();
        }
    }

}
