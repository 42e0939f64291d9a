/*
 * Connects the weekly web-comic layout to WebComicWeekViewModel. The model's LiveData decides the
 * not-found panels, the loading overlay and the list items, its ObservableBoolean drives the
 * refresh spinner, and a pull gesture asks the model to reload. Setters and observed fields only
 * set bits in mDirtyFlags, and executeBindings later takes and clears those bits under the lock
 * and reapplies what they select. Here local field id 0 (bit 0x1) is the LiveData and id 1 (bit
 * 0x2) is the refresh flag, so mask 0xd selects the LiveData work and 0xe the spinner; 0x4 marks a
 * new model and 0x8 a full invalidation.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

/**
 * Implementing the listener interface lets mCallback9 route refresh gestures to
 * _internalCallbackOnRefresh.
 */
public class FragmentWebComicWeekBindingImpl extends FragmentWebComicWeekBinding implements com.melralin.comic_novel.generated.callback.OnRefreshListener.Listener {

    /**
     * Both stay null, so no include or extra view-id table is passed to mapBindings.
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
     * Wraps the included view in slot 6, or stays null when that slot is empty.
     */
    private final com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    private final com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding mboundView41;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    /**
     * The only refresh callback; it is attached on passes that carry bit 0x8.
     */
    private final com.dinuscxj.refresh.RecyclerRefreshLayout.OnRefreshListener mCallback9;

    /**
     * Fills an array of 8 slots, indexes 0 to 7, from the inflated hierarchy for the private
     * constructor.
     */
    public FragmentWebComicWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Declares 2 observable local fields to the base class: id 0 is the LiveData and id 1 is the
     * refresh flag.
     */
    private FragmentWebComicWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.dinuscxj.refresh.RecyclerRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the mapping tag on the root; each mapped view below is cleared the same way.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Wraps the included layout only if its slot is filled.
        this.mboundView31 = bindings[6] != null ? com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = bindings[7] != null ? com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerRefreshWebComic.setTag(null);
        this.rvWebComicWeek.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.melralin.comic_novel.generated.callback.OnRefreshListener(this, 1);
        // Runs after mCallback9 is assigned, so the first pass, which carries 0x8, attaches a
        // non-null listener.
        invalidateAll();
    }

    /**
     * Leaves only 0x8 pending. 0x8 is inside 0xd, 0xe and 0x8, so the next pass redoes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings has taken and zeroed the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the webComicWeek id is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.webComicWeek == variableId) {
            setWebComicWeek((com.melralin.comic_novel.comic.viewmodel.WebComicWeekViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first so the rebind reads it. Bit 0x4 lies in both 0xd and 0xe, so both
     * observables are re-fetched from the new model.
     */
    @Override
    public void setWebComicWeek(@Nullable com.melralin.comic_novel.comic.viewmodel.WebComicWeekViewModel WebComicWeek) {
        this.mWebComicWeek = WebComicWeek;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.webComicWeek);
        super.requestRebind();
    }

    /**
     * Dispatches by the ids used in executeBindings' registrations; an unknown id returns false
     * and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWebComicWeekWebComicWeekLiveData((androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.WebComicWeekViewModel.WebComicWeekModel>) object, fieldId);
            case 1 :
                return onChangeWebComicWeekIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for BR._all and returns true so that a rebind is scheduled.
     */
    private boolean onChangeWebComicWeekWebComicWeekLiveData(androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.WebComicWeekViewModel.WebComicWeekModel> WebComicWeekWebComicWeekLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the refresh flag, which sets bit 0x2.
     */
    private boolean onChangeWebComicWeekIsRefreshing(androidx.databinding.ObservableBoolean WebComicWeekIsRefreshing, int fieldId) {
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
        // Swapping the flags to zero under the lock keeps changes made during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.comic_novel.comic.viewmodel.WebComicWeekViewModel webComicWeek = mWebComicWeek;
        com.melralin.comic_novel.comic.viewmodel.WebComicWeekViewModel.WebComicWeekModel webComicWeekWebComicWeekLiveDataGetValue = null;
        int videoPlayerViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.WebComicWeekViewModel.WebComicWeekModel> webComicWeekWebComicWeekLiveData = null;
        boolean webComicWeekWebComicWeekLiveDataGetValueIsLoading = false;
        androidx.databinding.ObservableBoolean webComicWeekIsRefreshing = null;
        boolean webComicWeekIsRefreshingGet = false;

        // 0xf is any externally set bit; without one, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means the LiveData emitted (0x1), the model was replaced (0x4) or a full
            // invalidation happened (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                if (webComicWeek != null) {
                    // read webComicWeek.webComicWeekLiveData
                    webComicWeekWebComicWeekLiveData = webComicWeek.getWebComicWeekLiveData();
                }
                // Observes the current LiveData under id 0, so emissions reach case 0 in
                // onFieldChange; the argument is null when there is no model.
                updateLiveDataRegistration(0, webComicWeekWebComicWeekLiveData);


                if (webComicWeekWebComicWeekLiveData != null) {
                    // read webComicWeek.webComicWeekLiveData.getValue()
                    webComicWeekWebComicWeekLiveDataGetValue = webComicWeekWebComicWeekLiveData.getValue();
                }


                // A null model value leaves isLoading false.
                if (webComicWeekWebComicWeekLiveDataGetValue != null) {
                    // read webComicWeek.webComicWeekLiveData.getValue().isLoading()
                    webComicWeekWebComicWeekLiveDataGetValueIsLoading = webComicWeekWebComicWeekLiveDataGetValue.isLoading();
                }
            // Marks the loading side of the choice as 0x20 and the other side as 0x10 in the local
            // flags.
            if((dirtyFlags & 0xdL) != 0) {
                if(webComicWeekWebComicWeekLiveDataGetValueIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            }
            // 0xe means the refresh flag changed (0x2), the model was replaced or a full
            // invalidation happened. For example, flags of 0x2 alone update only the spinner.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (webComicWeek != null) {
                        // read webComicWeek.isRefreshing
                        webComicWeekIsRefreshing = webComicWeek.isRefreshing();
                    }
                    // Observes the flag under id 1, which matches case 1 in onFieldChange.
                    updateRegistration(1, webComicWeekIsRefreshing);


                    // With no model or flag, the spinner is turned off.
                    if (webComicWeekIsRefreshing != null) {
                        // read webComicWeek.isRefreshing.get()
                        webComicWeekIsRefreshingGet = webComicWeekIsRefreshing.get();
                    }
            }


                // read webComicWeek.webComicWeekLiveData.getValue().isLoading() ? View.VISIBLE : View.GONE
                videoPlayerViewVISIBLEViewGONE = ((webComicWeekWebComicWeekLiveDataGetValueIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The overlay visibility computed just above is applied only here, under 0xd, together
        // with the not-found panels and the list items that the fragment's static helpers set from
        // the possibly null model value.
        if ((dirtyFlags & 0xdL) != 0) {

            com.melralin.comic_novel.comic.views.webcomic.WebComicWeekFragment.Binding.setVisibilityDataNotFound(this.mboundView3, webComicWeekWebComicWeekLiveDataGetValue);
            com.melralin.comic_novel.comic.views.webcomic.WebComicWeekFragment.Binding.setVisibilityDataFilterNotFound(this.mboundView4, webComicWeekWebComicWeekLiveDataGetValue);
            // For example, isLoading() true gives VISIBLE; false or a null model gives GONE.
            this.mboundView5.setVisibility(videoPlayerViewVISIBLEViewGONE);
            com.melralin.comic_novel.comic.views.webcomic.WebComicWeekFragment.Binding.setItemWebComicWeek(this.rvWebComicWeek, webComicWeekWebComicWeekLiveDataGetValue);
        }
        // The listener is attached only on passes after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.recyclerRefreshWebComic.setOnRefreshListener(mCallback9);
        }
        // Mask 0xe, not 0xd, applies the spinner, because the refresh flag's bit here is 0x2.
        if ((dirtyFlags & 0xeL) != 0) {

            this.recyclerRefreshWebComic.setRefreshing(webComicWeekIsRefreshingGet);
        }
    }
    /**
     * Called by mCallback9 on a pull; sourceId is not checked. It reloads through the model read
     * at call time and does nothing when no model is set.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // webComicWeek
        com.melralin.comic_novel.comic.viewmodel.WebComicWeekViewModel webComicWeek = mWebComicWeek;
        // webComicWeek != null
        boolean webComicWeekJavaLangObjectNull = false;



        webComicWeekJavaLangObjectNull = (webComicWeek) != (null);
        if (webComicWeekJavaLangObjectNull) {



            webComicWeek.refreshesItems();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
