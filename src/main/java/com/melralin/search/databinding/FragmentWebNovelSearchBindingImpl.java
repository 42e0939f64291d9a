/*
 * Binds the web-novel search result screen to a SearchSharedViewModel. Four observable values on
 * the view model drive four things: whether the empty-state layout is shown, whether a FrameLayout
 * shown during loading is visible, which of two sort labels is selected, and the list handed to
 * the RecyclerView. Setting the view model, or a change in any observed value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes those bits and rewrites only the
 * views they cover. Taps on the two sort labels return through _internalCallbackOnClick, which
 * calls sortData(true) or sortData(false) on whichever view model is current at click time.
 */
package com.melralin.search.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search.BR;
import com.melralin.search.R;

/**
 * Implements OnClickListener.Listener so the two callback objects made in the constructor can
 * route clicks back to this instance, each tagged with its own source id.
 */
public class FragmentWebNovelSearchBindingImpl extends FragmentWebNovelSearchBinding implements com.melralin.search.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only linearWebNovelSearchResult is registered by id. mapBindings places it at index 6 of
        // the bindings array, and no expression is bound to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearWebNovelSearchResult, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Visibility follows isLoading: VISIBLE when true, GONE when false or when there is no view
     * model.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Receives the value of byRelavancyLiveData as its sort selection; a click on it calls
     * sortData(true).
     */
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView3;
    /**
     * Receives the negated value of byRelavancyLiveData; a click on it calls sortData(false).
     */
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    /**
     * mCallback10 carries source id 1 and mCallback11 carries source id 2. They are attached to
     * the labels only during a pass that has the full-rebind bit 0x20 set.
     */
    private final android.view.View.OnClickListener mCallback11;

    public FragmentWebNovelSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings collects 7 views, at indices 0 to 6, from the inflated tree, including the
        // one registered in sViewsWithIds, and passes them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWebNovelSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 4 is the number of observer slots; it matches the four cases, 0 to 3, that
        // onFieldChange dispatches on. bindings[1], [6] and [5] become the superclass's public
        // views.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.linearWebNovelSearchEmpty.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvWebNovelSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.melralin.search.generated.callback.OnClickListener(this, 1);
        // The listeners must exist before invalidateAll runs, because the first binding pass
        // attaches them. The ids 1 and 2 given here are the cases that _internalCallbackOnClick
        // switches on.
        mCallback11 = new com.melralin.search.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass; the views show no bound values until it runs.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x20. Every view-writing mask in executeBindings includes
     * that bit, so the next pass rereads every value and also reattaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is still waiting for executeBindings to clear it.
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
     * Accepts only the viewModel id. Any other id leaves the state unchanged and returns false, so
     * callers can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.search.views.searchresult.SearchSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of masks 0x31, 0x32, 0x34 and 0x38, so the next pass rereads all four
     * values from the new model and moves the four observer registrations onto its fields. The
     * listeners are not reattached; they read mViewModel when clicked.
     */
    @Override
    public void setViewModel(@Nullable com.melralin.search.views.searchresult.SearchSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Maps each observer slot to its dirty bit: slot 0 (byRelavancyLiveData) to 0x1, slot 1
     * (isWebNovelNoData) to 0x2, slot 2 (isLoading) to 0x4, and slot 3 (webNovelsLiveData) to 0x8.
     * An unknown slot returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelByRelavancyLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsWebNovelNoData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelWebNovelsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.SquareTitle>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0x1 and returns true; any other field id is ignored.
     * The three handlers below follow the same rule for 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelByRelavancyLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelByRelavancyLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWebNovelNoData(androidx.databinding.ObservableBoolean ViewModelIsWebNovelNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebNovelsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.SquareTitle>> ViewModelWebNovelsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each value is reread only when its own bit, 0x10 or 0x20 is set, and each view is written
     * under the same mask. For example, a change to isLoading alone sets bit 0x4, which passes
     * only mask 0x34, so only mboundView2 is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock. A change that arrives while this pass
        // runs therefore sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.melralin.search.models.SquareTitle> viewModelWebNovelsLiveDataGetValue = null;
        boolean viewModelIsWebNovelNoData = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelByRelavancyLiveData = null;
        com.melralin.search.views.searchresult.SearchSharedViewModel viewModel = mViewModel;
        int viewModelIsWebNovelNoDataInt8Int4 = 0;
        int viewModelIsLoadingInt0Int8 = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search.models.SquareTitle>> viewModelWebNovelsLiveData = null;
        boolean viewModelByRelavancyLiveDataGetValue = false;
        boolean viewModelByRelavancyLiveDataGetValueViewModelByRelavancyLiveDataGetValue = false;
        androidx.databinding.ObservableBoolean viewModelIsWebNovelNoData1 = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoading1 = false;

        // 0x3f is the union of the six bits that can require reading from the view model.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With no view model the LiveData stays null, and the selection falls to false
                    // for mboundView3 and true for mboundView4.
                    if (viewModel != null) {
                        // read viewModel.byRelavancyLiveData
                        viewModelByRelavancyLiveData = viewModel.getByRelavancyLiveData();
                    }
                    // Points slot 0 at whatever LiveData the current view model holds, so that
                    // later changes to it arrive in onFieldChange as case 0.
                    updateLiveDataRegistration(0, viewModelByRelavancyLiveData);


                    // safeUnbox turns a null Boolean into false. For example, before any value is
                    // posted, mboundView3 gets false and mboundView4 gets true.
                    if (viewModelByRelavancyLiveData != null) {
                        // read viewModel.byRelavancyLiveData.getValue()
                        viewModelByRelavancyLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelByRelavancyLiveData.getValue());
                    }
                    // read !(viewModel.byRelavancyLiveData.getValue())
                    viewModelByRelavancyLiveDataGetValueViewModelByRelavancyLiveDataGetValue = !(viewModelByRelavancyLiveDataGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isWebNovelNoData
                        viewModelIsWebNovelNoData1 = viewModel.isWebNovelNoData();
                    }
                    // Points slot 1 at the current model's isWebNovelNoData, so that its changes
                    // come back as case 1.
                    updateRegistration(1, viewModelIsWebNovelNoData1);


                    if (viewModelIsWebNovelNoData1 != null) {
                        // read viewModel.isWebNovelNoData.get()
                        viewModelIsWebNovelNoData = viewModelIsWebNovelNoData1.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsWebNovelNoData) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isWebNovelNoData.get() ? View.VISIBLE : View.GONE
                    viewModelIsWebNovelNoDataInt8Int4 = ((viewModelIsWebNovelNoData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Points slot 2 at the current model's isLoading, so that its changes come
                    // back as case 2.
                    updateRegistration(2, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoading1 = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsLoading1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingInt0Int8 = ((viewModelIsLoading1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.webNovelsLiveData
                        viewModelWebNovelsLiveData = viewModel.getWebNovelsLiveData();
                    }
                    // Points slot 3 at the current model's webNovelsLiveData, so that its changes
                    // come back as case 3.
                    updateLiveDataRegistration(3, viewModelWebNovelsLiveData);


                    // The list stays null when there is no view model, no LiveData, or no posted
                    // value. That null is passed on to setItemSquares as is.
                    if (viewModelWebNovelsLiveData != null) {
                        // read viewModel.webNovelsLiveData.getValue()
                        viewModelWebNovelsLiveDataGetValue = viewModelWebNovelsLiveData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // VISIBLE when isWebNovelNoData is true; GONE when it is false or when there is no
            // view model.
            this.linearWebNovelSearchEmpty.setVisibility(viewModelIsWebNovelNoDataInt8Int4);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView2.setVisibility(viewModelIsLoadingInt0Int8);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The two labels always receive opposite booleans from the same LiveData value.
            com.melralin.search.views.searchresult.SearchResultBinding.setSortSelection(this.mboundView3, viewModelByRelavancyLiveDataGetValue);
            com.melralin.search.views.searchresult.SearchResultBinding.setSortSelection(this.mboundView4, viewModelByRelavancyLiveDataGetValueViewModelByRelavancyLiveDataGetValue);
        }
        // Only a full invalidation attaches the listeners. Since each listener reads mViewModel
        // when clicked, a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback10);
            this.mboundView4.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Hands the current list, or null, to SearchResultBinding.setItemSquares for the
            // RecyclerView.
            com.melralin.search.views.searchresult.SearchResultBinding.setItemSquares(this.rvWebNovelSearch, viewModelWebNovelsLiveDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback10 on mboundView3 and sorts with true; id 2 comes from
        // mCallback11 on mboundView4 and sorts with false. A click while no view model is set does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melralin.search.views.searchresult.SearchSharedViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.sortData(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.melralin.search.views.searchresult.SearchSharedViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.sortData(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
