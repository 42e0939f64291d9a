/*
 * Binds a layout holding a pull-to-refresh list to a WebNovelCompletedViewModel. The view model's
 * LiveData value drives two empty-state panels, a loading overlay and the RecyclerView items, and
 * its ObservableBoolean drives the refresh spinner. Setting the view model, or a change in either
 * observable, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and updates only the views whose mask matches. A pull to refresh goes through
 * the stored OnRefreshListener to _internalCallbackOnRefresh, which asks the current view model to
 * reload.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

public class FragmentWebNovelCompletedBindingImpl extends FragmentWebNovelCompletedBinding implements com.melralin.comic_novel.generated.callback.OnRefreshListener.Listener {

    /**
     * Both tables stay null, so mapBindings is given no included-layout table and no id-only table
     * for this layout.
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
    private final com.dinuscxj.refresh.RecyclerRefreshLayout.OnRefreshListener mCallback13;

    public FragmentWebNovelCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array. Slots 0 to 5 are the bound views, and slots 6 and 7
        // are the roots of the two empty-state panels, which may be absent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWebNovelCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the LiveData and slot 1 for
        // isRefreshing, matching the cases in onFieldChange. Array slots 1 and 2 become the base
        // class's public refresh layout and RecyclerView.
        super(bindingComponent, root, 2
            , (com.dinuscxj.refresh.RecyclerRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each captured view has its tag cleared; the root is tied to this binding through
        // setRootTag instead.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding temp1;
        // If slot 6 is empty, the included binding stays null rather than failing on bind; slot 7
        // below follows the same rule.
        temp1 = (bindings[6] != null) ? com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView31 = temp1;
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding temp0;
        temp0 = (bindings[7] != null) ? com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView41 = temp0;
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerRefreshWebNovelCompleted.setTag(null);
        this.rvWebNovelCompleted.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.melralin.comic_novel.generated.callback.OnRefreshListener(this, 1);
        // Must follow every field assignment above, because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 0x8 alone is enough because it lies inside the
                // 0xd, 0xe and 0x8 masks of executeBindings, so every view is recomputed and the
                // refresh listener is attached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the 0x8 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the webNovelCompleted id is recognised. Any other id returns false, so the caller
        // can tell the variable was not applied.
        if (BR.webNovelCompleted == variableId) {
            setWebNovelCompleted((com.melralin.comic_novel.novel.viewmodel.WebNovelCompletedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebNovelCompleted(@Nullable com.melralin.comic_novel.novel.viewmodel.WebNovelCompletedViewModel WebNovelCompleted) {
        this.mWebNovelCompleted = WebNovelCompleted;
        synchronized(this) {
            // Bit 0x4 lies inside both 0xd and 0xe. A new view model therefore makes the next pass
            // re-read its LiveData and its isRefreshing, and re-point both observer slots at the
            // new objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.webNovelCompleted);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration or
        // updateRegistration in executeBindings. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeWebNovelCompletedWebNovelCompletedLiveData((androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.novel.viewmodel.WebNovelCompletedViewModel.WebNovelCompletedModel>) object, fieldId);
            case 1 :
                return onChangeWebNovelCompletedIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebNovelCompletedWebNovelCompletedLiveData(androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.novel.viewmodel.WebNovelCompletedViewModel.WebNovelCompletedModel> WebNovelCompletedWebNovelCompletedLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Returning true tells the base class
        // a rebind is needed; false leaves the views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWebNovelCompletedIsRefreshing(androidx.databinding.ObservableBoolean WebNovelCompletedIsRefreshing, int fieldId) {
        // Marks bit 0x2, which only the 0xe mask reads, so a change in the spinner state alone
        // leaves the list, panels and overlay untouched.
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
        // Copying and clearing under the lock means a change that arrives while views are updating
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults cover a null view model, a null LiveData or a null value: loading is
        // false so the overlay is GONE, refreshing is false, and null is handed to the binding
        // adapters.
        boolean webNovelCompletedIsRefreshingGet = false;
        com.melralin.comic_novel.novel.viewmodel.WebNovelCompletedViewModel webNovelCompleted = mWebNovelCompleted;
        int webNovelCompletedWebNovelCompletedLiveDataIsLoadingViewVISIBLEViewGONE = 0;
        com.melralin.comic_novel.novel.viewmodel.WebNovelCompletedViewModel.WebNovelCompletedModel webNovelCompletedWebNovelCompletedLiveData = null;
        androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.novel.viewmodel.WebNovelCompletedViewModel.WebNovelCompletedModel> webNovelCompletedWebNovelCompletedLiveData1 = null;
        boolean webNovelCompletedWebNovelCompletedLiveDataIsLoading = false;
        androidx.databinding.ObservableBoolean webNovelCompletedIsRefreshing = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0x1, 0x4 and 0x8: a LiveData change, a new view model or a full
            // invalidation. For example, flags of 0x2 alone skip this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (webNovelCompleted != null) {
                    // read webNovelCompleted.webNovelCompletedLiveData
                    webNovelCompletedWebNovelCompletedLiveData1 = webNovelCompleted.getWebNovelCompletedLiveData();
                }
                // Runs even when the LiveData is null, so slot 0 always tracks whatever the
                // current view model holds.
                updateLiveDataRegistration(0, webNovelCompletedWebNovelCompletedLiveData1);


                if (webNovelCompletedWebNovelCompletedLiveData1 != null) {
                    // read webNovelCompleted.webNovelCompletedLiveData.getValue()
                    webNovelCompletedWebNovelCompletedLiveData = webNovelCompletedWebNovelCompletedLiveData1.getValue();
                }


                if (webNovelCompletedWebNovelCompletedLiveData != null) {
                    // read webNovelCompleted.webNovelCompletedLiveData.getValue().isLoading()
                    webNovelCompletedWebNovelCompletedLiveDataIsLoading = webNovelCompletedWebNovelCompletedLiveData.isLoading();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(webNovelCompletedWebNovelCompletedLiveDataIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read webNovelCompleted.webNovelCompletedLiveData.getValue().isLoading() ? View.VISIBLE : View.GONE
                webNovelCompletedWebNovelCompletedLiveDataIsLoadingViewVISIBLEViewGONE = ((webNovelCompletedWebNovelCompletedLiveDataIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is bits 0x2, 0x4 and 0x8: a refresh-flag change, a new view model or a full
            // invalidation.
            if((dirtyFlags & 0xeL) != 0) {

                    if (webNovelCompleted != null) {
                        // read webNovelCompleted.isRefreshing
                        webNovelCompletedIsRefreshing = webNovelCompleted.isRefreshing();
                    }
                    // Keeps slot 1 pointed at the current ObservableBoolean, so onFieldChange case
                    // 1 fires when it changes.
                    updateRegistration(1, webNovelCompletedIsRefreshing);


                    if (webNovelCompletedIsRefreshing != null) {
                        // read webNovelCompleted.isRefreshing.get()
                        webNovelCompletedIsRefreshingGet = webNovelCompletedIsRefreshing.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Each static adapter receives the whole model value, possibly null, and decides the
            // panel visibility or list contents itself.
            com.melralin.comic_novel.novel.views.webnovel.WebNovelCompletedFragment.Binding.setVisibilityDataNotFound(this.mboundView3, webNovelCompletedWebNovelCompletedLiveData);
            com.melralin.comic_novel.novel.views.webnovel.WebNovelCompletedFragment.Binding.setVisibilityDataFilterNotFound(this.mboundView4, webNovelCompletedWebNovelCompletedLiveData);
            // The overlay is VISIBLE while the model reports isLoading, and GONE otherwise,
            // including before any value exists.
            this.mboundView5.setVisibility(webNovelCompletedWebNovelCompletedLiveDataIsLoadingViewVISIBLEViewGONE);
            com.melralin.comic_novel.novel.views.webnovel.WebNovelCompletedFragment.Binding.setItemWebNovelCompleted(this.rvWebNovelCompleted, webNovelCompletedWebNovelCompletedLiveData);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only when flag 0x8 is set, and only invalidateAll sets it, because the
            // listener object never changes.
            this.recyclerRefreshWebNovelCompleted.setOnRefreshListener(mCallback13);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Pushes the ObservableBoolean's value into the layout, so the spinner stops once the
            // view model sets it to false.
            this.recyclerRefreshWebNovelCompleted.setRefreshing(webNovelCompletedIsRefreshingGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // webNovelCompleted
        com.melralin.comic_novel.novel.viewmodel.WebNovelCompletedViewModel webNovelCompleted = mWebNovelCompleted;
        // webNovelCompleted != null
        boolean webNovelCompletedJavaLangObjectNull = false;
        // webNovelCompleted != null
        webNovelCompletedJavaLangObjectNull = (webNovelCompleted) != (null);
        // The view model is read when the pull happens. After a swap, a pull reaches the new view
        // model, and with none set the pull does nothing. sourceId is not checked because there is
        // only one listener.
        if (webNovelCompletedJavaLangObjectNull) {


            webNovelCompleted.refreshesItems();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webNovelCompleted.webNovelCompletedLiveData
        flag 1 (0x2L): webNovelCompleted.isRefreshing
        flag 2 (0x4L): webNovelCompleted
        flag 3 (0x8L): null
        flag 4 (0x10L): webNovelCompleted.webNovelCompletedLiveData.getValue().isLoading() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): webNovelCompleted.webNovelCompletedLiveData.getValue().isLoading() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
