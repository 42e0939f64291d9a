/*
 * Binds the download list screen to a BookshelfDownloadViewModel by observing the model's
 * DownloadListModel LiveData. On each rebind it copies counts and flags from the current list
 * model into the checkbox, a formatted count text, the visibility of several panels, and the swipe
 * refresh indicator. setViewModel or a LiveData change sets bits in mDirtyFlags and requests a
 * rebind, and executeBindings takes and clears those bits under the lock before applying them. A
 * pull-to-refresh gesture reaches _internalCallbackOnRefresh through mCallback1 and calls refresh
 * on the current view model.
 */
package com.melralin.bookshelf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melralin.bookshelf.BR;
import com.melralin.bookshelf.R;

/**
 * Implements OnRefreshListener.Listener so that mCallback1 can route refresh gestures back into
 * this binding.
 */
public class FragmentBookshelfDownloadBindingImpl extends FragmentBookshelfDownloadBinding implements com.melralin.bookshelf.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without expressions need entries here, in slots 12 to 15. Slot 0 is the root,
        // and slots 1 to 11 are the views written in executeBindings, each of which has its tag
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnCancelDownloadListEditing, 12);
        sViewsWithIds.put(R.id.btnEditDownloadList, 13);
        sViewsWithIds.put(R.id.txt_no_download, 14);
        sViewsWithIds.put(R.id.txt_no_download_1, 15);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Views without ids are held in fields like these: mboundView6 follows isShowEdit, mboundView7
     * follows editing, and mboundView9 follows not editing.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * A single listener, shared for the life of the binding, that forwards a refresh gesture to
     * _internalCallbackOnRefresh with source id 1.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    public FragmentBookshelfDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 sizes the array for slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentBookshelfDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, reserves one observed field: local field 0, which is the list
        // model LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[12]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[8]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[13]
            , (android.widget.CheckBox) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[14]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[15]
            );
        // Clears the tags of every view that an expression writes to, now that mapping has located
        // them.
        this.btnDeleteDownloadList.setTag(null);
        this.cbSelectAll.setTag(null);
        this.cbSelectedTotal.setTag(null);
        this.layoutDownloadProgress.setTag(null);
        this.layoutFavoriteListEmpty.setTag(null);
        this.layoutSelectAll.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerViewDownloadList.setTag(null);
        this.swipeToRefreshDownloadList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melralin.bookshelf.generated.callback.OnRefreshListener(this, 1);
        // mCallback1 is assigned just above, before this call, so the rebind scheduled here can
        // attach it when it sees bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x4, but executeBindings tests mask 0x7, so this recomputes every view and
            // also reattaches the refresh listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only id this binding accepts; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed; executeBindings treats it the same as a
            // LiveData change because it tests mask 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot that updateLiveDataRegistration(0, …) uses for the list model
        // LiveData; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDownloadListModelLiveData((androidx.lifecycle.MutableLiveData<com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewModel.DownloadListModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDownloadListModelLiveData(androidx.lifecycle.MutableLiveData<com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewModel.DownloadListModel> ViewModelDownloadListModelLiveData, int fieldId) {
        // A LiveData change arrives with fieldId BR._all; setting 0x1 and returning true tells the
        // base class to schedule a rebind.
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
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model, its LiveData or its value is null: counts are
        // 0, flags are false, and each visibility takes the branch of its false case.
        java.lang.String cbSelectedTotalAndroidStringNumberPerTotalDeleteViewModelDownloadListModelGetNumberSelectedViewModelDownloadListModelGetNumberTotal = null;
        int viewModelDownloadListModelGetNumberTotal = 0;
        boolean viewModelDownloadListModelIsLoading = false;
        boolean viewModelDownloadListModelIsEmpty = false;
        com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewModel.DownloadListModel> viewModelDownloadListModelLiveData = null;
        int viewModelDownloadListModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelDownloadListModelIsSelectedAll = false;
        boolean viewModelDownloadListModelIsShowEdit = false;
        int viewModelDownloadListModelIsEmptyViewVISIBLEViewGONE = 0;
        int viewModelDownloadListModelIsShowEditViewVISIBLEViewGONE = 0;
        int viewModelDownloadListModelIsEditingViewGONEViewVISIBLE = 0;
        int viewModelDownloadListModelIsEditingViewVISIBLEViewGONE = 0;
        int viewModelDownloadListModelGetNumberSelected = 0;
        com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewModel.DownloadListModel viewModelDownloadListModel = null;
        boolean viewModelDownloadListModelIsEditing = false;
        boolean viewModelDownloadListModelIsRefreshing = false;

        // Mask 0x7 covers the LiveData, view model and invalidateAll bits, so any one of them
        // recomputes every value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.downloadListModelLiveData
                    viewModelDownloadListModelLiveData = viewModel.getDownloadListModelLiveData();
                }
                // Moves the observation to the current view model's LiveData, or drops it when
                // that is null, so a replaced view model stops feeding this binding.
                updateLiveDataRegistration(0, viewModelDownloadListModelLiveData);


                // getValue may be null before any value is set, in which case the defaults above
                // remain.
                if (viewModelDownloadListModelLiveData != null) {
                    // read viewModel.downloadListModelLiveData.getValue()
                    viewModelDownloadListModel = viewModelDownloadListModelLiveData.getValue();
                }


                if (viewModelDownloadListModel != null) {
                    // read viewModel.downloadListModelLiveData.getValue().getNumberTotal()
                    viewModelDownloadListModelGetNumberTotal = viewModelDownloadListModel.getNumberTotal();
                    // read viewModel.downloadListModelLiveData.getValue().isLoading()
                    viewModelDownloadListModelIsLoading = viewModelDownloadListModel.isLoading();
                    // read viewModel.downloadListModelLiveData.getValue().isEmpty()
                    viewModelDownloadListModelIsEmpty = viewModelDownloadListModel.isEmpty();
                    // read viewModel.downloadListModelLiveData.getValue().isSelectedAll()
                    viewModelDownloadListModelIsSelectedAll = viewModelDownloadListModel.isSelectedAll();
                    // read viewModel.downloadListModelLiveData.getValue().isShowEdit()
                    viewModelDownloadListModelIsShowEdit = viewModelDownloadListModel.isShowEdit();
                    // read viewModel.downloadListModelLiveData.getValue().getNumberSelected()
                    viewModelDownloadListModelGetNumberSelected = viewModelDownloadListModel.getNumberSelected();
                    // read viewModel.downloadListModelLiveData.getValue().isRefreshing()
                    viewModelDownloadListModelIsRefreshing = viewModelDownloadListModel.isRefreshing();
                    // read viewModel.downloadListModelLiveData.getValue().isEditing()
                    viewModelDownloadListModelIsEditing = viewModelDownloadListModel.isEditing();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDownloadListModelIsLoading) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDownloadListModelIsEmpty) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDownloadListModelIsShowEdit) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDownloadListModelIsEditing) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.downloadListModelLiveData.getValue().isLoading() ? View.VISIBLE : View.GONE
                viewModelDownloadListModelIsLoadingViewVISIBLEViewGONE = ((viewModelDownloadListModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.downloadListModelLiveData.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelDownloadListModelIsEmptyViewVISIBLEViewGONE = ((viewModelDownloadListModelIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.downloadListModelLiveData.getValue().isShowEdit() ? View.VISIBLE : View.GONE
                viewModelDownloadListModelIsShowEditViewVISIBLEViewGONE = ((viewModelDownloadListModelIsShowEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read @string/number_per_total_delete with the selected and total counts
                cbSelectedTotalAndroidStringNumberPerTotalDeleteViewModelDownloadListModelGetNumberSelectedViewModelDownloadListModelGetNumberTotal = cbSelectedTotal.getResources().getString(R.string.number_per_total_delete, viewModelDownloadListModelGetNumberSelected, viewModelDownloadListModelGetNumberTotal);
                // read viewModel.downloadListModelLiveData.getValue().isEditing() ? View.GONE : View.VISIBLE
                viewModelDownloadListModelIsEditingViewGONEViewVISIBLE = ((viewModelDownloadListModelIsEditing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.downloadListModelLiveData.getValue().isEditing() ? View.VISIBLE : View.GONE
                viewModelDownloadListModelIsEditingViewVISIBLEViewGONE = ((viewModelDownloadListModelIsEditing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked example: with 3 of 10 selected and editing true, cbSelectedTotal shows
        // number_per_total_delete formatted with 3 and 10, layoutSelectAll and mboundView7 are
        // VISIBLE, and mboundView9 is GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            // The BookshelfDownloadFragment.Binding adapters receive the whole list model, which
            // is null when no value is present.
            com.melralin.bookshelf.views.tabs.download.BookshelfDownloadFragment.Binding.setDownloadListModel(this.btnDeleteDownloadList, viewModelDownloadListModel);
            // Only pushes isSelectedAll into the box; this class attaches no change listener to
            // it.
            CompoundButtonBindingAdapter.setChecked(this.cbSelectAll, viewModelDownloadListModelIsSelectedAll);
            TextViewBindingAdapter.setText(this.cbSelectedTotal, cbSelectedTotalAndroidStringNumberPerTotalDeleteViewModelDownloadListModelGetNumberSelectedViewModelDownloadListModelGetNumberTotal);
            this.layoutDownloadProgress.setVisibility(viewModelDownloadListModelIsLoadingViewVISIBLEViewGONE);
            this.layoutFavoriteListEmpty.setVisibility(viewModelDownloadListModelIsEmptyViewVISIBLEViewGONE);
            // layoutSelectAll and mboundView7 share the editing value while mboundView9 takes its
            // inverse, so only one of the two groups is visible at a time.
            this.layoutSelectAll.setVisibility(viewModelDownloadListModelIsEditingViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelDownloadListModelIsShowEditViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelDownloadListModelIsEditingViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelDownloadListModelIsEditingViewGONEViewVISIBLE);
            com.melralin.bookshelf.views.tabs.download.BookshelfDownloadFragment.Binding.setItems(this.recyclerViewDownloadList, viewModelDownloadListModel);
            // The spinner follows isRefreshing; the gesture itself only calls refresh, so the
            // indicator stays on until the list model reports false.
            this.swipeToRefreshDownloadList.setRefreshing(viewModelDownloadListModelIsRefreshing);
        }
        // Only bit 0x4, which comes from invalidateAll and from the all-ones starting flags,
        // attaches the listener, so a new view model keeps the existing listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.swipeToRefreshDownloadList.setOnRefreshListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // With no view model set, the refresh gesture is ignored; sourceId is not consulted, and
        // this class creates only mCallback1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.downloadListModelLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
