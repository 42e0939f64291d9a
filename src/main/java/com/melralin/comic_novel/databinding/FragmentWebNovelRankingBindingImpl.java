/*
 * Connects a WebNovelRankingViewModel to a layout with a pull-to-refresh list. The model's
 * LiveData value decides two empty-state panels, a loading overlay and the list items, and its
 * ObservableBoolean decides the spinner. Changes are recorded as bits in mDirtyFlags: the setter,
 * the two onChange handlers and invalidateAll set them, and executeBindings consumes them to
 * update only the affected views. A user pull goes through mCallback7 to
 * _internalCallbackOnRefresh, which tells the current view model to reload its items.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

public class FragmentWebNovelRankingBindingImpl extends FragmentWebNovelRankingBinding implements com.melralin.comic_novel.generated.callback.OnRefreshListener.Listener {

    /**
     * No included-layout table and no id-only table are supplied to mapBindings for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding mboundView41;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    // variables
    @Nullable
    private final com.dinuscxj.refresh.RecyclerRefreshLayout.OnRefreshListener mCallback7;

    public FragmentWebNovelRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots. Slots 0 to 5 hold the bound views, and slots 6 and 7 hold the
        // roots of the two empty-state includes, which may be null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWebNovelRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, numbered 0 (the LiveData) and 1 (isRefreshing) in the registration
        // calls and onFieldChange. Slots 1 and 2 fill the parent's public view fields.
        super(bindingComponent, root, 2
            , (com.dinuscxj.refresh.RecyclerRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Bound views lose their tag once captured; the root gets the binding attached through
        // setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding temp1;
        // A null slot yields a null included binding instead of a failed bind call.
        temp1 = (bindings[6] != null) ? com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView31 = temp1;
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding temp0;
        temp0 = (bindings[7] != null) ? com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView41 = temp0;
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerRefreshWebNovelRanking.setTag(null);
        this.rvWebNovelRanking.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.melralin.comic_novel.generated.callback.OnRefreshListener(this, 1);
        // Placed after all fields are set, since the rebind it requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8. That bit falls in every mask executeBindings tests
                // (0xd, 0xe, 0x8), so one pass redoes everything, listener included.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the webNovelRanking id is handled. Other ids return false to show the variable was
        // not applied.
        if (BR.webNovelRanking == variableId) {
            setWebNovelRanking((com.melralin.comic_novel.novel.viewmodel.WebNovelRankingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebNovelRanking(@Nullable com.melralin.comic_novel.novel.viewmodel.WebNovelRankingViewModel WebNovelRanking) {
        this.mWebNovelRanking = WebNovelRanking;
        synchronized(this) {
            // 0x4 matches both the 0xd and the 0xe masks. Swapping the view model therefore
            // reloads the list state and the spinner state, and re-points both observer slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.webNovelRanking);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here match those given to updateLiveDataRegistration (0) and
        // updateRegistration (1). Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeWebNovelRankingWebNovelRankingLiveData((androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.novel.viewmodel.WebNovelRankingViewModel.WebNovelRankingModel>) object, fieldId);
            case 1 :
                return onChangeWebNovelRankingIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebNovelRankingWebNovelRankingLiveData(androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.novel.viewmodel.WebNovelRankingViewModel.WebNovelRankingModel> WebNovelRankingWebNovelRankingLiveData, int fieldId) {
        // Only BR._all marks bit 0x1. The true result is what makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWebNovelRankingIsRefreshing(androidx.databinding.ObservableBoolean WebNovelRankingIsRefreshing, int fieldId) {
        // Marks bit 0x2, which only the 0xe mask reads, so a spinner change alone does not redo
        // the list or panels.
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
        // The snapshot is taken and cleared under the lock, so a change arriving mid-pass sets
        // bits for another pass rather than vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for when the view model, its LiveData or the value is null: the overlay ends up
        // GONE, the spinner off, and the adapters receive null.
        boolean webNovelRankingIsRefreshingGet = false;
        com.melralin.comic_novel.novel.viewmodel.WebNovelRankingViewModel webNovelRanking = mWebNovelRanking;
        int webNovelRankingWebNovelRankingLiveDataIsLoadingViewVISIBLEViewGONE = 0;
        com.melralin.comic_novel.novel.viewmodel.WebNovelRankingViewModel.WebNovelRankingModel webNovelRankingWebNovelRankingLiveData = null;
        androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.novel.viewmodel.WebNovelRankingViewModel.WebNovelRankingModel> webNovelRankingWebNovelRankingLiveData1 = null;
        boolean webNovelRankingWebNovelRankingLiveDataIsLoading = false;
        androidx.databinding.ObservableBoolean webNovelRankingIsRefreshing = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 plus 0x4 plus 0x8. With flags of just 0x2, this block is skipped and only
            // the spinner is updated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (webNovelRanking != null) {
                    // read webNovelRanking.webNovelRankingLiveData
                    webNovelRankingWebNovelRankingLiveData1 = webNovelRanking.getWebNovelRankingLiveData();
                }
                // Called even with a null LiveData, so slot 0 always mirrors the current view
                // model's LiveData.
                updateLiveDataRegistration(0, webNovelRankingWebNovelRankingLiveData1);


                if (webNovelRankingWebNovelRankingLiveData1 != null) {
                    // read webNovelRanking.webNovelRankingLiveData.getValue()
                    webNovelRankingWebNovelRankingLiveData = webNovelRankingWebNovelRankingLiveData1.getValue();
                }


                if (webNovelRankingWebNovelRankingLiveData != null) {
                    // read webNovelRanking.webNovelRankingLiveData.getValue().isLoading()
                    webNovelRankingWebNovelRankingLiveDataIsLoading = webNovelRankingWebNovelRankingLiveData.isLoading();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(webNovelRankingWebNovelRankingLiveDataIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read webNovelRanking.webNovelRankingLiveData.getValue().isLoading() ? View.VISIBLE : View.GONE
                webNovelRankingWebNovelRankingLiveDataIsLoadingViewVISIBLEViewGONE = ((webNovelRankingWebNovelRankingLiveDataIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2 plus 0x4 plus 0x8: the refresh flag changed, the model was swapped, or
            // everything was invalidated.
            if((dirtyFlags & 0xeL) != 0) {

                    if (webNovelRanking != null) {
                        // read webNovelRanking.isRefreshing
                        webNovelRankingIsRefreshing = webNovelRanking.isRefreshing();
                    }
                    // Slot 1 follows the current ObservableBoolean, so its changes reach
                    // onFieldChange case 1.
                    updateRegistration(1, webNovelRankingIsRefreshing);


                    if (webNovelRankingIsRefreshing != null) {
                        // read webNovelRanking.isRefreshing.get()
                        webNovelRankingIsRefreshingGet = webNovelRankingIsRefreshing.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The static adapters receive the raw model value, which may be null, and work out
            // panel visibility and list contents on their own.
            com.melralin.comic_novel.novel.views.webnovel.WebNovelRankingFragment.Binding.setVisibilityDataNotFound(this.mboundView3, webNovelRankingWebNovelRankingLiveData);
            com.melralin.comic_novel.novel.views.webnovel.WebNovelRankingFragment.Binding.setVisibilityDataFilterNotFound(this.mboundView4, webNovelRankingWebNovelRankingLiveData);
            // The overlay shows only while isLoading is true, so it is GONE when no value has
            // arrived yet.
            this.mboundView5.setVisibility(webNovelRankingWebNovelRankingLiveDataIsLoadingViewVISIBLEViewGONE);
            com.melralin.comic_novel.novel.views.webnovel.WebNovelRankingFragment.Binding.setItemWebNovelRanking(this.rvWebNovelRanking, webNovelRankingWebNovelRankingLiveData);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only invalidateAll sets 0x8, so the unchanging listener is attached once per full
            // invalidation.
            this.recyclerRefreshWebNovelRanking.setOnRefreshListener(mCallback7);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Mirrors the ObservableBoolean into the layout, so the spinner turns off when the
            // view model clears it.
            this.recyclerRefreshWebNovelRanking.setRefreshing(webNovelRankingIsRefreshingGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // webNovelRanking
        com.melralin.comic_novel.novel.viewmodel.WebNovelRankingViewModel webNovelRanking = mWebNovelRanking;
        // webNovelRanking != null
        boolean webNovelRankingJavaLangObjectNull = false;
        // webNovelRanking != null
        webNovelRankingJavaLangObjectNull = (webNovelRanking) != (null);
        // The field is read when the pull happens, so a replaced view model gets the call, and
        // with no view model the pull is ignored. sourceId goes unchecked because only one
        // listener exists.
        if (webNovelRankingJavaLangObjectNull) {


            webNovelRanking.refreshesItems();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webNovelRanking.webNovelRankingLiveData
        flag 1 (0x2L): webNovelRanking.isRefreshing
        flag 2 (0x4L): webNovelRanking
        flag 3 (0x8L): null
        flag 4 (0x10L): webNovelRanking.webNovelRankingLiveData.getValue().isLoading() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): webNovelRanking.webNovelRankingLiveData.getValue().isLoading() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
