/*
 * Connects the web-comic ranking layout to its view model. The view model's LiveData decides the
 * not-found panels, the loading overlay and the list contents, its ObservableBoolean drives the
 * pull-to-refresh spinner, and a pull gesture calls back into the view model. Every change,
 * whether from setWebComicRanking or from one of the two observed fields, only sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and reapplies just the parts they select. The bits are 0x1 for the refresh flag, 0x2
 * for the LiveData, 0x4 for a replaced view model and 0x8 for a full invalidation.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;

/**
 * Implements the generated refresh listener interface so that mCallback3 can forward pull gestures
 * to _internalCallbackOnRefresh.
 */
public class FragmentWebComicRankingBindingImpl extends FragmentWebComicRankingBinding implements com.melralin.comic_novel.generated.callback.OnRefreshListener.Listener {

    /**
     * Both tables stay null, so mapBindings gets no include or extra view-id information for this
     * layout.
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
     * Wraps the view in slot 6 of the mapped array; it stays null when that slot is empty.
     */
    private final com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    private final com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding mboundView41;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    /**
     * The single refresh callback. It is created in the constructor and attached to the refresh
     * layout only on a pass that carries bit 0x8.
     */
    private final com.dinuscxj.refresh.RecyclerRefreshLayout.OnRefreshListener mCallback3;

    /**
     * Maps the inflated hierarchy into an array of 8 slots, indexes 0 to 7, which the private
     * constructor unpacks.
     */
    public FragmentWebComicRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the count of observable local fields: id 0 is the refresh flag and id 1 is the
     * LiveData. Slots 1 and 2 become the public refresh layout and recycler view.
     */
    private FragmentWebComicRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.dinuscxj.refresh.RecyclerRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag used to find this view during mapping; every mapped view below gets the
        // same treatment.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Wraps the included layout only when its slot is filled, so mboundView31 may be null.
        this.mboundView31 = bindings[6] != null ? com.melralin.comic_novel.databinding.ItemTitleDataNotFoundBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = bindings[7] != null ? com.melralin.comic_novel.databinding.ItemTitleFilterDataNotFoundBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerRefreshWebComicRanking.setTag(null);
        this.rvWebComicRanking.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.melralin.comic_novel.generated.callback.OnRefreshListener(this, 1);
        // Runs last so that mCallback3 is already assigned when the first pass sees bit 0x8 and
        // attaches it.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8 alone. Because 0x8 falls inside masks 0xe, 0xd and 0x8,
     * the next pass re-reads both observables and reapplies every binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is waiting for executeBindings, which resets the field to zero.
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
     * Accepts only the webComicRanking id. Any other id changes nothing and returns false, so a
     * generic caller can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.webComicRanking == variableId) {
            setWebComicRanking((com.melralin.comic_novel.comic.viewmodel.WebComicRankingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 0x4, so the pass started by requestRebind reads the
     * new value. Bit 0x4 is inside both 0xe and 0xd, so both observables are looked up again on
     * the new model.
     */
    @Override
    public void setWebComicRanking(@Nullable com.melralin.comic_novel.comic.viewmodel.WebComicRankingViewModel WebComicRanking) {
        this.mWebComicRanking = WebComicRanking;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.webComicRanking);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observed field changes. localFieldId matches the ids given
     * to updateRegistration and updateLiveDataRegistration in executeBindings. An unknown id
     * returns false, and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWebComicRankingIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeWebComicRankingWebComicRankingLiveData((androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.WebComicRankingViewModel.WebComicRankingModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a whole-object change (BR._all) and returns true so that the base
     * class schedules a rebind; any other fieldId is ignored.
     */
    private boolean onChangeWebComicRankingIsRefreshing(androidx.databinding.ObservableBoolean WebComicRankingIsRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for the LiveData and sets bit 0x2.
     */
    private boolean onChangeWebComicRankingWebComicRankingLiveData(androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.WebComicRankingViewModel.WebComicRankingModel> WebComicRankingWebComicRankingLiveData, int fieldId) {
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
        // Copies and zeroes the flags under the lock. A change that arrives during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean webComicRankingIsRefreshing = null;
        boolean webComicRankingIsRefreshingGet = false;
        com.melralin.comic_novel.comic.viewmodel.WebComicRankingViewModel webComicRanking = mWebComicRanking;
        com.melralin.comic_novel.comic.viewmodel.WebComicRankingViewModel.WebComicRankingModel webComicRankingWebComicRankingLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.melralin.comic_novel.comic.viewmodel.WebComicRankingViewModel.WebComicRankingModel> webComicRankingWebComicRankingLiveData = null;
        int videoPlayerViewVISIBLEViewGONE = 0;
        boolean webComicRankingWebComicRankingLiveDataGetValueIsLoading = false;

        // 0xf covers every bit set from outside this method; if none is set, nothing is read or
        // applied.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe means the LiveData emitted (0x2), the view model was replaced (0x4) or a full
            // invalidation happened (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                if (webComicRanking != null) {
                    // read webComicRanking.webComicRankingLiveData
                    webComicRankingWebComicRankingLiveData = webComicRanking.getWebComicRankingLiveData();
                }
                // Registers observation under local field id 1 for the current LiveData, so its
                // later emissions reach case 1 of onFieldChange. The argument is null when no view
                // model is set.
                updateLiveDataRegistration(1, webComicRankingWebComicRankingLiveData);


                if (webComicRankingWebComicRankingLiveData != null) {
                    // read webComicRanking.webComicRankingLiveData.getValue()
                    webComicRankingWebComicRankingLiveDataGetValue = webComicRankingWebComicRankingLiveData.getValue();
                }


                // A missing LiveData or a null current value leaves isLoading false, which hides
                // the loading overlay.
                if (webComicRankingWebComicRankingLiveDataGetValue != null) {
                    // read webComicRanking.webComicRankingLiveData.getValue().isLoading()
                    webComicRankingWebComicRankingLiveDataGetValueIsLoading = webComicRankingWebComicRankingLiveDataGetValue.isLoading();
                }
            // Records in the local copy of the flags which side of the isLoading choice was taken:
            // 0x20 when loading, 0x10 otherwise.
            if((dirtyFlags & 0xeL) != 0) {
                if(webComicRankingWebComicRankingLiveDataGetValueIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read webComicRanking.webComicRankingLiveData.getValue().isLoading() ? View.VISIBLE : View.GONE
                videoPlayerViewVISIBLEViewGONE = ((webComicRankingWebComicRankingLiveDataGetValueIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0xd means the refresh flag changed (0x1), the view model was replaced (0x4) or a full
        // invalidation happened (0x8). For example, flags of 0x1 alone skip the LiveData work and
        // only update the spinner.
        if ((dirtyFlags & 0xdL) != 0) {


                if (webComicRanking != null) {
                    // read webComicRanking.isRefreshing
                    webComicRankingIsRefreshing = webComicRanking.isRefreshing();
                }
                // Registers under local field id 0, which matches case 0 in onFieldChange.
                updateRegistration(0, webComicRankingIsRefreshing);


                // Without a view model or flag, the value stays false and the spinner is turned
                // off.
                if (webComicRankingIsRefreshing != null) {
                    // read webComicRanking.isRefreshing.get()
                    webComicRankingIsRefreshingGet = webComicRankingIsRefreshing.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The fragment's static binding helpers decide the not-found panels and the list
            // contents; they receive the model value, which may be null.
            com.melralin.comic_novel.comic.views.webcomic.WebComicRankingFragment.Binding.setVisibilityDataNotFound(this.mboundView3, webComicRankingWebComicRankingLiveDataGetValue);
            com.melralin.comic_novel.comic.views.webcomic.WebComicRankingFragment.Binding.setVisibilityDataFilterNotFound(this.mboundView4, webComicRankingWebComicRankingLiveDataGetValue);
            // For example, a model whose isLoading() returns true shows this frame (VISIBLE);
            // false or a null model gives GONE.
            this.mboundView5.setVisibility(videoPlayerViewVISIBLEViewGONE);
            com.melralin.comic_novel.comic.views.webcomic.WebComicRankingFragment.Binding.setItemWebComicRanking(this.rvWebComicRanking, webComicRankingWebComicRankingLiveDataGetValue);
        }
        // Attaches the refresh listener only on passes after invalidateAll, which the constructor
        // runs once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.recyclerRefreshWebComicRanking.setOnRefreshListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.recyclerRefreshWebComicRanking.setRefreshing(webComicRankingIsRefreshingGet);
        }
    }
    /**
     * Reached through mCallback3 when the user pulls to refresh; sourceId is not checked because
     * this binding has one callback. It reads the view model at call time and asks it to reload
     * only if one is set; otherwise the pull does nothing.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // webComicRanking
        com.melralin.comic_novel.comic.viewmodel.WebComicRankingViewModel webComicRanking = mWebComicRanking;
        // webComicRanking != null
        boolean webComicRankingJavaLangObjectNull = false;



        webComicRankingJavaLangObjectNull = (webComicRanking) != (null);
        if (webComicRankingJavaLangObjectNull) {



            webComicRanking.refreshesItems();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
