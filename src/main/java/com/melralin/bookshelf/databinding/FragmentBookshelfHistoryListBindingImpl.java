/*
 * Binds a history list screen to its view model and keeps the views in step with the view model's
 * LiveData list model. When that model changes, its refreshing, empty, loading and comic flags set
 * the swipe-refresh spinner and the visibility of the views, and the whole model goes to a static
 * setItems helper for the RecyclerView. Changes are kept in a bit mask: a full invalidation, a new
 * view model and a LiveData change each set a bit and ask for a rebind. executeBindings later
 * reads and clears the mask under this object's lock before it touches any view. A pull-to-refresh
 * gesture comes back through the numbered callback and calls refresh on the view model that is set
 * at that moment.
 */
package com.melralin.bookshelf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.bookshelf.BR;

/**
 * Implements the listener interface so that the shared OnRefreshListener wrapper can pass each
 * gesture, with its source id, to _internalCallbackOnRefresh.
 */
public class FragmentBookshelfHistoryListBindingImpl extends FragmentBookshelfHistoryListBinding implements com.melralin.bookshelf.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback9;

    public FragmentBookshelfHistoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are filled from the view tree, indices 0 to 6, and the root FrameLayout is
        // slot 0; the constructor below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBookshelfHistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only slot 0, the list-model LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Clears the tags that mapBindings used to find each view, so that these views hold no
        // stale binding tag afterwards.
        this.btnGoToComic.setTag(null);
        this.btnGotoNovel.setTag(null);
        this.emptyMessageHistory.setTag(null);
        this.layoutFavoriteProgress.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewHistoryList.setTag(null);
        this.swipeToRefreshHistoryList.setTag(null);
        // Stores this binding on the root view so that a lookup of the binding from the root
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback9 = new com.melralin.bookshelf.generated.callback.OnRefreshListener(this, 1);
        // The first pass then runs with bit 0x4. It binds every view and attaches the refresh
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x4 alone satisfies every test in executeBindings, so
                // no other bit is needed. It also replaces the all-ones starting value of the
                // field.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags only ever holds bits 0x1, 0x2 and 0x4 after construction, so any nonzero
            // value means a rebind is queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout accepts. Any other id returns false and the
        // value is ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryListViewModel ViewModel) {
        // The field is written outside the lock, and only the dirty bit 0x2 is set under it. A
        // pending pass reads whichever view model is current when it runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules executeBindings; the views don't change until that pass runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the list-model LiveData registered in executeBindings. Other ids have
        // nothing to handle and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHistoryListModelLiveData((androidx.lifecycle.MutableLiveData<com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryListViewModel.HistoryListModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHistoryListModelLiveData(androidx.lifecycle.MutableLiveData<com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryListViewModel.HistoryListModel> ViewModelHistoryListModelLiveData, int fieldId) {
        // A LiveData change is reported as BR._all, which marks bit 0x1 for a rebind. Any other
        // field id is not treated as a change.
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
        // Takes a copy of the mask and clears it in one locked step. A change that arrives while
        // views are being set then raises its bit again for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHistoryListModelEmptyViewVISIBLEViewGONE = 0;
        boolean isEmpty = false;
        boolean isRefreshing = false;
        int viewModelHistoryListModelLoadingViewVISIBLEViewGONE = 0;
        com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryListViewModel.HistoryListModel viewModelHistoryListModelLiveDataGetValue = null;
        int viewModelHistoryListModelIsComicViewVISIBLEViewGONE = 0;
        com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryListViewModel viewModel = mViewModel;
        boolean isLoading = false;
        androidx.lifecycle.MutableLiveData<com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryListViewModel.HistoryListModel> viewModelHistoryListModelLiveData = null;
        boolean isComic = false;
        int viewModelHistoryListModelIsComicViewGONEViewVISIBLE = 0;

        // 0x7 covers a LiveData change, a new view model and a full rebind. All three recompute
        // the same values, because everything comes from one view model → LiveData → value chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.historyListModelLiveData
                    viewModelHistoryListModelLiveData = viewModel.getHistoryListModelLiveData();
                }
                // Moves observation to the current LiveData. When the view model is swapped, the
                // old LiveData stops driving this binding; with a null LiveData nothing is
                // observed.
                updateLiveDataRegistration(0, viewModelHistoryListModelLiveData);


                if (viewModelHistoryListModelLiveData != null) {
                    // read viewModel.historyListModelLiveData.getValue()
                    viewModelHistoryListModelLiveDataGetValue = viewModelHistoryListModelLiveData.getValue();
                }


                // If the view model, its LiveData or the value is null, all four flags stay false.
                // The result is: empty message GONE, progress GONE, comic button GONE, novel
                // button VISIBLE, not refreshing, and setItems receives null.
                if (viewModelHistoryListModelLiveDataGetValue != null) {
                    // read viewModel.historyListModelLiveData.getValue().refreshing
                    isRefreshing = viewModelHistoryListModelLiveDataGetValue.isRefreshing();
                    // read viewModel.historyListModelLiveData.getValue().empty
                    isEmpty = viewModelHistoryListModelLiveDataGetValue.isEmpty();
                    // read viewModel.historyListModelLiveData.getValue().loading
                    isLoading = viewModelHistoryListModelLiveDataGetValue.isLoading();
                    // read viewModel.historyListModelLiveData.getValue().comic
                    isComic = viewModelHistoryListModelLiveDataGetValue.isComic();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isComic) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read viewModel.historyListModelLiveData.getValue().empty ? View.VISIBLE : View.GONE
                viewModelHistoryListModelEmptyViewVISIBLEViewGONE = ((isEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.historyListModelLiveData.getValue().loading ? View.VISIBLE : View.GONE
                viewModelHistoryListModelLoadingViewVISIBLEViewGONE = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.historyListModelLiveData.getValue().comic ? View.VISIBLE : View.GONE
                viewModelHistoryListModelIsComicViewVISIBLEViewGONE = ((isComic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.historyListModelLiveData.getValue().comic ? View.GONE : View.VISIBLE
                viewModelHistoryListModelIsComicViewGONEViewVISIBLE = ((isComic) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each field is set on every pass that has any of the three bits. Unchanged values are
        // written again too.
        if ((dirtyFlags & 0x7L) != 0) {

            // The two buttons always show opposite states. With comic true, the comic button is
            // VISIBLE and the novel button GONE; with comic false, the reverse.
            this.btnGoToComic.setVisibility(viewModelHistoryListModelIsComicViewVISIBLEViewGONE);
            this.btnGotoNovel.setVisibility(viewModelHistoryListModelIsComicViewGONEViewVISIBLE);
            this.emptyMessageHistory.setVisibility(viewModelHistoryListModelEmptyViewVISIBLEViewGONE);
            this.layoutFavoriteProgress.setVisibility(viewModelHistoryListModelLoadingViewVISIBLEViewGONE);
            // Gets the whole model, or null when none is available. How the list is filled from it
            // is left to the fragment's static helper.
            com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryListFragment.Binding.setItems(this.recyclerViewHistoryList, viewModelHistoryListModelLiveDataGetValue);
            this.swipeToRefreshHistoryList.setRefreshing(isRefreshing);
        }
        // The listener is attached only on a full rebind. A later setViewModel does not attach it
        // again, but the callback reads mViewModel when it fires and so still reaches the new view
        // model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.swipeToRefreshHistoryList.setOnRefreshListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryListViewModel viewModel = mViewModel;



        // The field is read once into a local, so the null check and the call use the same
        // reference. A gesture made before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.refresh();
        }
    }
    // dirty flag: 0x1 live data, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
