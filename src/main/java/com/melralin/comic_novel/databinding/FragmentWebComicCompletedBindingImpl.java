/*
 * Binds a WebComicCompletedViewModel to a refreshable list screen: a refresh layout, a
 * RecyclerView, two LinearLayouts that each host an included layout, and a FrameLayout, all under
 * a RelativeLayout root. Model replacement, observer callbacks and invalidateAll only set bits in
 * mDirtyFlags under the lock and request a rebind. executeBindings then re-reads only the flagged
 * paths. The webComicCompletedLiveData value feeds the list, both LinearLayouts and the
 * FrameLayout's visibility, isRefreshing feeds the spinner, and a refresh gesture is forwarded to
 * the model's refreshesItems.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

public class FragmentWebComicCompletedBindingImpl extends FragmentWebComicCompletedBinding implements com.melralin.comic_novel.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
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
    @Nullable
    private final com.dinuscxj.refresh.RecyclerRefreshLayout.OnRefreshListener mCallback11;

    public FragmentWebComicCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped. Slots 6 and 7 hold the roots of the two included layouts, which
        // are wrapped in their own bindings below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWebComicCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields are used: local id 0 is the LiveData and local id 1 is isRefreshing.
        // This is the reverse order of the sale title binding, so the bit values differ too.
        super(bindingComponent, root, 2
            , (com.dinuscxj.refresh.RecyclerRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // A missing include leaves the child binding null instead of failing. Nothing later in
        // this class reads either child binding.
        this.mboundView31 = bindings[6] != null ? com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = bindings[7] != null ? com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerRefreshWebComicCompleted.setTag(null);
        this.rvWebComicCompleted.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.melralin.comic_novel.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 suffices because every mask in executeBindings includes it, so all
                // reads, view updates and the listener run on the next pass.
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
        // Only the webComicCompleted id is accepted. Other ids return false.
        if (BR.webComicCompleted == variableId) {
            setWebComicCompleted((com.melralin.comic_novel.comic.viewmodel.WebComicCompletedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebComicCompleted(@Nullable com.melralin.comic_novel.comic.viewmodel.WebComicCompletedViewModel WebComicCompleted) {
        this.mWebComicCompleted = WebComicCompleted;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so replacing the model refreshes both the
            // LiveData-driven views and the spinner.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.webComicCompleted);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 maps to bit 0x1 and local id 1 maps to bit 0x2, mirroring the
                // registration slots used in executeBindings.
                return onChangeWebComicCompletedWebComicCompletedLiveData((androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.WebComicCompletedViewModel.WebComicCompletedModel>) object, fieldId);
            case 1 :
                return onChangeWebComicCompletedIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebComicCompletedWebComicCompletedLiveData(androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.WebComicCompletedViewModel.WebComicCompletedModel> WebComicCompletedWebComicCompletedLiveData, int fieldId) {
        // Only BR._all marks the LiveData dirty. Any other field id is reported as no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWebComicCompletedIsRefreshing(androidx.databinding.ObservableBoolean WebComicCompletedIsRefreshing, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits and triggers another pass.
            mDirtyFlags = 0;
        }
        boolean webComicCompletedIsRefreshingGet = false;
        androidx.databinding.ObservableBoolean webComicCompletedIsRefreshing = null;
        boolean webComicCompletedWebComicCompletedLiveDataValueIsLoading = false;
        androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.WebComicCompletedViewModel.WebComicCompletedModel> webComicCompletedWebComicCompletedLiveData = null;
        int webComicCompletedWebComicCompletedLiveDataValueIsLoadingViewVISIBLEViewGONE = 0;
        com.melralin.comic_novel.comic.viewmodel.WebComicCompletedViewModel.WebComicCompletedModel webComicCompletedWebComicCompletedLiveDataValue = null;
        // A single read of the model keeps the whole pass consistent even if setWebComicCompleted
        // runs meanwhile.
        com.melralin.comic_novel.comic.viewmodel.WebComicCompletedViewModel webComicCompleted = mWebComicCompleted;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is LiveData (0x1), model (0x4) and invalidate (0x8). For example, a new
                // LiveData value sets only 0x1: 0x1 & 0xd is 1, so the list and visibility update,
                // while 0x1 & 0xe is 0, so the spinner is untouched.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (webComicCompleted != null) {
                            // read webComicCompleted.webComicCompletedLiveData
                            webComicCompletedWebComicCompletedLiveData = webComicCompleted.getWebComicCompletedLiveData();
                        }
                        // Re-registering on each pass moves the observer onto the current model's
                        // LiveData and drops it from a replaced one, including when the new value
                        // is null.
                        updateLiveDataRegistration(0, webComicCompletedWebComicCompletedLiveData);


                        if (webComicCompletedWebComicCompletedLiveData != null) {
                            // read webComicCompleted.webComicCompletedLiveData.getValue()
                            webComicCompletedWebComicCompletedLiveDataValue = webComicCompletedWebComicCompletedLiveData.getValue();
                        }


                        // With no model, no LiveData or no posted value, isLoading stays false and
                        // the FrameLayout is hidden.
                        if (webComicCompletedWebComicCompletedLiveDataValue != null) {
                            // read webComicCompleted.webComicCompletedLiveData.getValue().isLoading()
                            webComicCompletedWebComicCompletedLiveDataValueIsLoading = webComicCompletedWebComicCompletedLiveDataValue.isLoading();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(webComicCompletedWebComicCompletedLiveDataValueIsLoading) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read webComicCompleted.webComicCompletedLiveData.getValue().isLoading() ? View.VISIBLE : View.GONE
                        webComicCompletedWebComicCompletedLiveDataValueIsLoadingViewVISIBLEViewGONE = ((webComicCompletedWebComicCompletedLiveDataValueIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe is isRefreshing (0x2), model (0x4) and invalidate (0x8).
                if ((dirtyFlags & 0xeL) != 0) {

                        if (webComicCompleted != null) {
                            // read webComicCompleted.isRefreshing
                            webComicCompletedIsRefreshing = webComicCompleted.isRefreshing();
                        }
                        // Local id 1 links this ObservableBoolean's changes to
                        // onChangeWebComicCompletedIsRefreshing and bit 0x2.
                        updateRegistration(1, webComicCompletedIsRefreshing);


                        if (webComicCompletedIsRefreshing != null) {
                            // read webComicCompleted.isRefreshing.get()
                            webComicCompletedIsRefreshingGet = webComicCompletedIsRefreshing.get();
                        }
                }
        }
        // Uses the same 0xd mask as the LiveData reads, so these views are only touched when those
        // locals were computed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            com.melralin.comic_novel.comic.views.webcomic.WebComicCompletedFragment.Binding.setVisibilityDataNotFound(this.mboundView3, webComicCompletedWebComicCompletedLiveDataValue);
            // Both LinearLayouts receive the same model value, which may be null, and the two
            // helpers decide each layout's state from it.
            com.melralin.comic_novel.comic.views.webcomic.WebComicCompletedFragment.Binding.setVisibilityDataFilterNotFound(this.mboundView4, webComicCompletedWebComicCompletedLiveDataValue);
            // View.VISIBLE while the value reports isLoading(), otherwise View.GONE.
            this.mboundView5.setVisibility(webComicCompletedWebComicCompletedLiveDataValueIsLoadingViewVISIBLEViewGONE);
            com.melralin.comic_novel.comic.views.webcomic.WebComicCompletedFragment.Binding.setItemWebComicCompleted(this.rvWebComicCompleted, webComicCompletedWebComicCompletedLiveDataValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.recyclerRefreshWebComicCompleted.setOnRefreshListener(mCallback11);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Follows isRefreshing under the 0xe mask. With no model the spinner is set to false.
            this.recyclerRefreshWebComicCompleted.setRefreshing(webComicCompletedIsRefreshingGet);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // webComicCompleted
        com.melralin.comic_novel.comic.viewmodel.WebComicCompletedViewModel webComicCompleted = mWebComicCompleted;
        // webComicCompleted != null
        boolean webComicCompletedJavaLangObjectNull = false;



        // The model is read once into a local. A refresh before any model is set is dropped.
        webComicCompletedJavaLangObjectNull = (webComicCompleted) != (null);
        if (webComicCompletedJavaLangObjectNull) {


            // sourceId is ignored because mCallback11 is the only callback this binding creates.
            webComicCompleted.refreshesItems();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webComicCompleted.webComicCompletedLiveData
        flag 1 (0x2L): webComicCompleted.isRefreshing
        flag 2 (0x4L): webComicCompleted
        flag 3 (0x8L): null
        flag 4 (0x10L): webComicCompleted.webComicCompletedLiveData.getValue().isLoading() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): webComicCompleted.webComicCompletedLiveData.getValue().isLoading() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
