/*
 * Binds the rent/buy list screen to its view model through a LiveData list model. The model's
 * refreshing, loading and empty flags drive the swipe-refresh spinner and the progress and
 * empty-message views, and the whole model goes to a static setItems helper for the RecyclerView.
 * A full invalidation, a new view model and a LiveData change each set a bit in a mask and request
 * a rebind. executeBindings takes and clears that mask under the object's lock and then updates
 * the views. Pull-to-refresh calls refresh on whichever view model is set at the time of the
 * gesture.
 */
package com.melralin.bookshelf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.bookshelf.BR;

/**
 * Implements the listener interface so that the OnRefreshListener wrapper can send refresh
 * gestures to _internalCallbackOnRefresh.
 */
public class FragmentBookshelfRentBuyListBindingImpl extends FragmentBookshelfRentBuyListBinding implements com.melralin.bookshelf.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback6;

    public FragmentBookshelfRentBuyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root FrameLayout at 0, the swipe layout at 1, the RecyclerView at 2, the
        // empty message at 3 and the progress layout at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBookshelfRentBuyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which holds the list-model LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.emptyMessagePurchase.setTag(null);
        this.layoutFavoriteProgress.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewRentBuyList.setTag(null);
        this.swipeToRefreshRentBuyList.setTag(null);
        // Records this binding on the root so that a lookup from the root view finds it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.melralin.bookshelf.generated.callback.OnRefreshListener(this, 1);
        // The first pass runs with bit 0x4, so all views are set and the refresh listener is
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones starting value; that bit alone triggers
                // every step of executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the mask only holds bits 0x1, 0x2 and 0x4, so nonzero means a
            // pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Other ids return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyListViewModel ViewModel) {
        // The field is written outside the lock, and only the dirty bit is set under it. The
        // pending pass reads the latest view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules a binding pass; it does not update the views at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the LiveData registered during executeBindings. There are no other
            // observed fields.
            case 0 :
                return onChangeViewModelRentBuyListModelLiveData((androidx.lifecycle.MutableLiveData<com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyListViewModel.RentBuyListModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRentBuyListModelLiveData(androidx.lifecycle.MutableLiveData<com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyListViewModel.RentBuyListModel> ViewModelRentBuyListModelLiveData, int fieldId) {
        // LiveData changes arrive as BR._all and set bit 0x1. Any other field id is ignored.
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
        // Takes a copy of the mask and resets it atomically, so a change made during this pass
        // sets its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelRentBuyListModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelRentBuyListModelEmptyViewVISIBLEViewGONE = 0;
        com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyListViewModel.RentBuyListModel viewModelRentBuyListModelLiveDataGetValue = null;
        com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyListViewModel.RentBuyListModel> viewModelRentBuyListModelLiveData = null;
        boolean isRefreshing = false;
        boolean isLoading = false;
        boolean isEmpty = false;

        // Any of the three bits leads to the same recomputation, because all values come from a
        // single view model → LiveData → value chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.rentBuyListModelLiveData
                    viewModelRentBuyListModelLiveData = viewModel.getRentBuyListModelLiveData();
                }
                // Moves observation to the current LiveData, or to none when it is null. LiveData
                // of an earlier view model then no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelRentBuyListModelLiveData);


                if (viewModelRentBuyListModelLiveData != null) {
                    // read viewModel.rentBuyListModelLiveData.getValue()
                    viewModelRentBuyListModelLiveDataGetValue = viewModelRentBuyListModelLiveData.getValue();
                }


                // A null view model, LiveData or value leaves all flags false. Both overlays are
                // then GONE, the spinner is off, and setItems receives null.
                if (viewModelRentBuyListModelLiveDataGetValue != null) {
                    // read viewModel.rentBuyListModelLiveData.getValue().refreshing
                    isRefreshing = viewModelRentBuyListModelLiveDataGetValue.isRefreshing();
                    // read viewModel.rentBuyListModelLiveData.getValue().loading
                    isLoading = viewModelRentBuyListModelLiveDataGetValue.isLoading();
                    // read viewModel.rentBuyListModelLiveData.getValue().empty
                    isEmpty = viewModelRentBuyListModelLiveDataGetValue.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.rentBuyListModelLiveData.getValue().loading ? View.VISIBLE : View.GONE
                viewModelRentBuyListModelLoadingViewVISIBLEViewGONE = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.rentBuyListModelLiveData.getValue().empty ? View.VISIBLE : View.GONE
                viewModelRentBuyListModelEmptyViewVISIBLEViewGONE = ((isEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The views are set again on every pass with any of the three bits, even if the values
        // haven't changed.
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a model with empty true and loading false shows the empty message and hides
            // the progress layout.
            this.emptyMessagePurchase.setVisibility(viewModelRentBuyListModelEmptyViewVISIBLEViewGONE);
            this.layoutFavoriteProgress.setVisibility(viewModelRentBuyListModelLoadingViewVISIBLEViewGONE);
            // Hands over the whole model, possibly null; the static helper decides how the list is
            // filled.
            com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyListFragment.Binding.setItems(this.recyclerViewRentBuyList, viewModelRentBuyListModelLiveDataGetValue);
            this.swipeToRefreshRentBuyList.setRefreshing(isRefreshing);
        }
        // The listener is attached only on a full rebind. It reads mViewModel when it fires, so a
        // later view model change needs no new attachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.swipeToRefreshRentBuyList.setOnRefreshListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyListViewModel viewModel = mViewModel;



        // The field is read once so that the check and the call see the same view model. With no
        // view model set, the gesture is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.refresh();
        }
    }
    // dirty flag: 0x1 live data, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
