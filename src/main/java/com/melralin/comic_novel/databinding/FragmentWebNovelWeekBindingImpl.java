/*
 * Keeps a week list screen in step with its view model. setWebNovelWeek and changes on the
 * observed LiveData or ObservableBoolean set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits to choose which views to update. The LiveData
 * value drives the empty-state, filter-empty, loading and list views through the fragment's static
 * Binding methods, and isRefreshing drives the refresh spinner. A pull to refresh calls
 * refreshesItems on whichever view model is set at that moment.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

/**
 * Binds fragment_web_novel_week's views to a WebNovelWeekViewModel. Bit 0x1 is the week LiveData
 * and 0x2 is isRefreshing; 0x4 means a new view model and 0x8 means full invalidation.
 */
public class FragmentWebNovelWeekBindingImpl extends FragmentWebNovelWeekBinding implements com.melralin.comic_novel.generated.callback.OnRefreshListener.Listener {

    /**
     * Both tables are null, so mapBindings finds every view through the binding tags in the layout
     * and finds none by id alone.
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
    /**
     * Holds null when slot 6 of the mapped views is absent; otherwise it is bound once, here in
     * the constructor.
     */
    private final com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    private final com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding mboundView41;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    /**
     * Built once in the constructor. Its id 1 comes back as sourceId in
     * _internalCallbackOnRefresh.
     */
    private final com.dinuscxj.refresh.RecyclerRefreshLayout.OnRefreshListener mCallback6;

    public FragmentWebNovelWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of slots mapBindings fills: the root, the two exposed views, the three
        // layouts in slots 3 to 5, and the two included layouts in slots 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWebNovelWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 for the LiveData and slot 1 for
        // isRefreshing, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dinuscxj.refresh.RecyclerRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view, so the tag
        // is free for other code.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = bindings[6] != null ? com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = bindings[7] != null ? com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerRefreshWebNovelWeek.setTag(null);
        this.rvWebComicWeek.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.melralin.comic_novel.generated.callback.OnRefreshListener(this, 1);
        // Marks everything dirty, so the first pass sets the refresh listener and reads whatever
        // view model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because full invalidation covers every other case:
                // each test in executeBindings (0xd, 0xe, 0x8) includes bit 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout includes no bindings that would need asking, so any set bit counts. The
            // result stays true from construction until the first executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the webNovelWeek id is accepted; any other id changes nothing and returns false.
        // For this id, an object of another type fails the cast with a ClassCastException.
        if (BR.webNovelWeek == variableId) {
            setWebNovelWeek((com.melralin.comic_novel.novel.viewmodel.WebNovelWeekViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebNovelWeek(@Nullable com.melralin.comic_novel.novel.viewmodel.WebNovelWeekViewModel WebNovelWeek) {
        // The old view model's LiveData and ObservableBoolean stay registered until the next
        // executeBindings re-registers slots 0 and 1 from the new view model.
        this.mWebNovelWeek = WebNovelWeek;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.webNovelWeek);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration or
        // updateRegistration. A true result makes the caller request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeWebNovelWeekWebNovelWeekLiveData((androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.novel.viewmodel.WebNovelWeekViewModel.WebNovelWeekModel>) object, fieldId);
            case 1 :
                return onChangeWebNovelWeekIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebNovelWeekWebNovelWeekLiveData(androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.novel.viewmodel.WebNovelWeekViewModel.WebNovelWeekModel> WebNovelWeekWebNovelWeekLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. A change reported with any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWebNovelWeekIsRefreshing(androidx.databinding.ObservableBoolean WebNovelWeekIsRefreshing, int fieldId) {
        // ObservableBoolean reports each change with BR._all, so every change to isRefreshing
        // reaches this branch.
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
            // Copying the flags and then zeroing them under the lock means a change that arrives
            // during the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.comic_novel.novel.viewmodel.WebNovelWeekViewModel webNovelWeek = mWebNovelWeek;
        com.melralin.comic_novel.novel.viewmodel.WebNovelWeekViewModel.WebNovelWeekModel webNovelWeekWebNovelWeekLiveDataGetValue = null;
        int webNovelWeekWebNovelWeekLiveDataGetValueIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.novel.viewmodel.WebNovelWeekViewModel.WebNovelWeekModel> webNovelWeekWebNovelWeekLiveData = null;
        boolean webNovelWeekWebNovelWeekLiveDataGetValueIsLoading = false;
        androidx.databinding.ObservableBoolean webNovelWeekIsRefreshing = null;
        boolean webNovelWeekIsRefreshingGet = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8 together. The LiveData value is re-read when it changes,
            // when the view model changes, or on full invalidation, but not when only isRefreshing
            // changes (0x2).
            if ((dirtyFlags & 0xdL) != 0) {

                if (webNovelWeek != null) {
                    // read webNovelWeek.webNovelWeekLiveData
                    webNovelWeekWebNovelWeekLiveData = webNovelWeek.getWebNovelWeekLiveData();
                }
                // Called even when the value is null. This drops the observer on the previous
                // LiveData in slot 0 before watching the new one.
                updateLiveDataRegistration(0, webNovelWeekWebNovelWeekLiveData);


                if (webNovelWeekWebNovelWeekLiveData != null) {
                    // read webNovelWeek.webNovelWeekLiveData.getValue()
                    webNovelWeekWebNovelWeekLiveDataGetValue = webNovelWeekWebNovelWeekLiveData.getValue();
                }


                // A null view model, LiveData or value leaves isLoading false, so in that case the
                // loading view below is set to GONE.
                if (webNovelWeekWebNovelWeekLiveDataGetValue != null) {
                    // read webNovelWeek.webNovelWeekLiveData.getValue().isLoading()
                    webNovelWeekWebNovelWeekLiveDataGetValueIsLoading = webNovelWeekWebNovelWeekLiveDataGetValue.isLoading();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(webNovelWeekWebNovelWeekLiveDataGetValueIsLoading) {
                        // 0x20 marks the loading branch and 0x10 the other branch. Both bits exist
                        // only in the local dirtyFlags and are never written back to mDirtyFlags.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            }
            // 0xe is 0x2, 0x4 and 0x8 together: isRefreshing is re-read and re-registered on its
            // own change, on a new view model, or on full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (webNovelWeek != null) {
                        // read webNovelWeek.isRefreshing
                        webNovelWeekIsRefreshing = webNovelWeek.isRefreshing();
                    }
                    updateRegistration(1, webNovelWeekIsRefreshing);


                    if (webNovelWeekIsRefreshing != null) {
                        // read webNovelWeek.isRefreshing.get()
                        webNovelWeekIsRefreshingGet = webNovelWeekIsRefreshing.get();
                    }
            }


                // read webNovelWeek.webNovelWeekLiveData.getValue().isLoading() ? View.VISIBLE : View.GONE
                webNovelWeekWebNovelWeekLiveDataGetValueIsLoadingViewVISIBLEViewGONE = ((webNovelWeekWebNovelWeekLiveDataGetValueIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The three static helpers receive the raw model value. That value is null when there is
        // no view model, no LiveData, or no value yet.
        if ((dirtyFlags & 0xdL) != 0) {

            com.melralin.comic_novel.novel.views.webnovel.WebNovelWeekFragment.Binding.setVisibilityDataNotFound(this.mboundView3, webNovelWeekWebNovelWeekLiveDataGetValue);
            com.melralin.comic_novel.novel.views.webnovel.WebNovelWeekFragment.Binding.setVisibilityDataFilterNotFound(this.mboundView4, webNovelWeekWebNovelWeekLiveDataGetValue);
            this.mboundView5.setVisibility(webNovelWeekWebNovelWeekLiveDataGetValueIsLoadingViewVISIBLEViewGONE);
            com.melralin.comic_novel.novel.views.webnovel.WebNovelWeekFragment.Binding.setItemWebComicWeek(this.rvWebComicWeek, webNovelWeekWebNovelWeekLiveDataGetValue);
        }
        // Bit 0x8 is set only by invalidateAll, and mCallback6 never changes, so the listener is
        // set once after construction and again only after a later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.recyclerRefreshWebNovelWeek.setOnRefreshListener(mCallback6);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: setting isRefreshing to true with the same view model gives dirty 0x2. That
            // matches 0xe but not 0xd, so only the spinner updates and the list and state views
            // stay as they are.
            this.recyclerRefreshWebNovelWeek.setRefreshing(webNovelWeekIsRefreshingGet);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // webNovelWeek
        com.melralin.comic_novel.novel.viewmodel.WebNovelWeekViewModel webNovelWeek = mWebNovelWeek;
        // webNovelWeek != null
        boolean webNovelWeekJavaLangObjectNull = false;



        // mWebNovelWeek is read when the callback fires, so a refresh goes to the view model set
        // at that moment. With none set, the pull calls nothing.
        webNovelWeekJavaLangObjectNull = (webNovelWeek) != (null);
        if (webNovelWeekJavaLangObjectNull) {



            webNovelWeek.refreshesItems();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
