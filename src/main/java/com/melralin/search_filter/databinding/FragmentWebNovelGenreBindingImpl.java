/*
 * Binds the web novel genre result layout to a GenreSharedViewModel and sends taps on its two sort
 * options back to that model. It observes four sources: a popularity-sort LiveData, a no-data
 * ObservableBoolean, a loading ObservableBoolean and the novel list LiveData. Each source has its
 * own bit in mDirtyFlags. executeBindings reads only the sources whose bit is set, or all of them
 * when the view-model or full-refresh bit is set. It then updates the sort highlights, the loading
 * and no-data panels, the list and a formatted result count. Click listeners are built once and
 * attached only on a full refresh; they call sortData with true or false.
 */
package com.melralin.search_filter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;

/**
 * Implementing the listener interface lets both click wrappers call back into
 * _internalCallbackOnClick with their own source id.
 */
public class FragmentWebNovelGenreBindingImpl extends FragmentWebNovelGenreBinding implements com.melralin.search_filter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so all seven slots are tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView2;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * mCallback5 carries source id 1 and mCallback6 carries id 2. These ids pick the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentWebNovelGenreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are: root 0, result text 1, sort options 2 and 3, loading frame 4,
        // no-data panel 5 and list 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWebNovelGenreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            );
        this.linearWebNovelResult.setTag(null);
        this.mboundView2 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.rvWebNovelGenre.setTag(null);
        this.txtFilterResult.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.melralin.search_filter.generated.callback.OnClickListener(this, 2);
        // The listeners are built before invalidateAll so that the first pass, which sees bit
        // 0x20, can attach them.
        mCallback5 = new com.melralin.search_filter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It is in every mask tested, and it is the only bit
                // that attaches the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no include here, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.search_filter.views.genre.GenreSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melralin.search_filter.views.genre.GenreSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in each of the four source masks, so a new view model re-reads and
            // re-registers all four sources.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to bit mapping: 0 popularity sort to 0x1, 1 no-data to 0x2, 2 loading to 0x4, 3
        // list to 0x8. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelByPopularLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsWebNovelNoData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelWebNovelsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.GenreSquareTitle>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelByPopularLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelByPopularLiveData, int fieldId) {
        // Only whole-object notifications set the bit. Other field ids return false and request
        // nothing.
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
    private boolean onChangeViewModelWebNovelsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.GenreSquareTitle>> ViewModelWebNovelsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so a change during binding sets fresh bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelByPopularLiveData = null;
        boolean viewModelIsWebNovelNoDataGet = false;
        int viewModelIsWebNovelNoDataInt0ViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.GenreSquareTitle>> viewModelWebNovelsLiveData = null;
        java.lang.String stringFilterResultRvWebNovelGenreGetResourcesGetStringFilter_result = null;
        int viewModelIsLoadingInt0ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsWebNovelNoData = null;
        java.lang.Boolean viewModelByPopularLiveDataGetValue = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        com.melralin.search_filter.views.genre.GenreSharedViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelByPopularLiveData = false;
        java.util.List<com.melralin.search_filter.models.GenreSquareTitle> viewModelWebNovelsLiveDataGetValue = null;
        int rvWebNovelGenreGetResourcesGetStringFilter_result = 0;
        android.content.res.Resources rvWebNovelGenreGetResources = null;
        int viewModelWebNovelsLiveDataGetValueSize = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelByPopularLiveDataNot = false;

        // 0x3f covers the full-refresh bit, the view-model bit and all four source bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is set by a full refresh, a new view model or a popularity-sort change.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.byPopularLiveData
                        viewModelByPopularLiveData = viewModel.getByPopularLiveData();
                    }
                // Slot 0 follows the current LiveData, or is released when the view model or its
                // LiveData is null.
                updateLiveDataRegistration(0, viewModelByPopularLiveData);


                    // A null value unboxes to false, so the first option is unselected and its
                    // negation selects the second. A true value does the reverse.
                    if (viewModelByPopularLiveData != null) {
                        // read (viewModel.byPopularLiveData).getValue()
                        viewModelByPopularLiveDataGetValue = viewModelByPopularLiveData.getValue();
                    }


                    // read safeUnbox((viewModel.byPopularLiveData).getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelByPopularLiveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelByPopularLiveDataGetValue);


                    // read !safeUnbox((viewModel.byPopularLiveData).getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelByPopularLiveDataNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelByPopularLiveData;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isWebNovelNoData
                        viewModelIsWebNovelNoData = viewModel.isWebNovelNoData();
                    }
                // The ObservableBoolean is watched with updateRegistration rather than the
                // LiveData variant, because it reports changes through property callbacks.
                updateRegistration(1, viewModelIsWebNovelNoData);


                    if (viewModelIsWebNovelNoData != null) {
                        // read viewModel.isWebNovelNoData.get()
                        viewModelIsWebNovelNoDataGet = viewModelIsWebNovelNoData.get();
                    }
                // Bits 0x80 and 0x40 record which visibility branch was taken, and only on the
                // local copy of the flags.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsWebNovelNoDataGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.isWebNovelNoData.get() ? View.VISIBLE : View.GONE
                    viewModelIsWebNovelNoDataInt0ViewVISIBLEViewGONE = ((viewModelIsWebNovelNoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x34 is set by a full refresh, a new view model or a loading change.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                updateRegistration(2, viewModelIsLoading);


                    // A null view model or null field leaves loading false, so the loading frame
                    // is GONE.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingInt0ViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 is set by a full refresh, a new view model or a list change. The count text
            // depends on the list, so it is rebuilt here as well.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.webNovelsLiveData
                        viewModelWebNovelsLiveData = viewModel.getWebNovelsLiveData();
                    }
                updateLiveDataRegistration(3, viewModelWebNovelsLiveData);


                    // For a list of 12 titles, the filter_result string is formatted with 12. A
                    // null list formats with 0.
                    if (viewModelWebNovelsLiveData != null) {
                        // read (viewModel.webNovelsLiveData).getValue()
                        viewModelWebNovelsLiveDataGetValue = viewModelWebNovelsLiveData.getValue();
                    }


                    // read (viewModel.webNovelsLiveData).getValue() != null ? (viewModel.webNovelsLiveData).getValue().size() : 0
                    viewModelWebNovelsLiveDataGetValueSize = ((viewModelWebNovelsLiveDataGetValue != null) ? (viewModelWebNovelsLiveDataGetValue.size()) : (0));

                    // Resources come from the result text view, the same view that shows the
                    // formatted string.
                    rvWebNovelGenreGetResources = txtFilterResult.getResources();

                    // read @string/filter_result
                    rvWebNovelGenreGetResourcesGetStringFilter_result = R.string.filter_result;


                    // read String.format(txtFilterResult.getResources().getString(@string/filter_result), size)
                    stringFilterResultRvWebNovelGenreGetResourcesGetStringFilter_result = java.lang.String.format(rvWebNovelGenreGetResources.getString(rvWebNovelGenreGetResourcesGetStringFilter_result), java.lang.Integer.valueOf(viewModelWebNovelsLiveDataGetValueSize));
            }
        }
        // Both sort options are set from one value and its negation, so exactly one of them shows
        // as selected.
        if ((dirtyFlags & 0x31L) != 0) {

            com.melralin.search_filter.views.SearchFilterBinding.setSortSelection(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelByPopularLiveData);
            com.melralin.search_filter.views.SearchFilterBinding.setSortSelection(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelByPopularLiveDataNot);
        }
        // The listeners depend on no data, so they are attached only when the full-refresh bit is
        // present, not on every pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView4.setVisibility(viewModelIsLoadingInt0ViewVISIBLEViewGONE);
        }
        // The no-data panel is VISIBLE only while isWebNovelNoData holds true; a null view model
        // hides it.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView5.setVisibility(viewModelIsWebNovelNoDataInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // setItems receives the list even when it is null, while the count text shows 0 in
            // that case.
            com.melralin.search_filter.views.SearchFilterBinding.setItems(this.rvWebNovelGenre, viewModelWebNovelsLiveDataGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFilterResult, stringFilterResultRvWebNovelGenreGetResourcesGetStringFilter_result);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melralin.search_filter.views.genre.GenreSharedViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;



        // The view model is read once into a local. If it is null, a tap does nothing, and any
        // sourceId other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull1) {



                    // Source 1 is the first sort option, mboundView2, which is highlighted when
                    // byPopularLiveData holds true.
                    viewModel.sortData(true);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Source 2 is the second option, mboundView3, which is highlighted when that
                    // value is false or null.
                    viewModel.sortData(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.byPopularLiveData
        flag 1 (0x2L): viewModel.isWebNovelNoData
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel.webNovelsLiveData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isWebNovelNoData.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isWebNovelNoData.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
