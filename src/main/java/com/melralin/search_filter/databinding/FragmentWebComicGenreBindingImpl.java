/*
 * Binds the genre layout to a GenreSharedViewModel and rewrites only the views whose inputs
 * changed. Setters and observer callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes those bits, re-reads the matching view-model properties, re-registers
 * observers on them and pushes the values into the views. Bit layout: 0x1 popular flag, 0x2
 * no-data flag, 0x4 loading flag, 0x8 comic list, 0x10 view model, 0x20 full invalidation. Clicks
 * on the two sort views go through one dispatcher that turns a source id into a sortData call.
 */
package com.melralin.search_filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;

/**
 * Because this class is the Listener, both generated click listeners call back into
 * _internalCallbackOnClick with their own source id.
 */
public class FragmentWebComicGenreBindingImpl extends FragmentWebComicGenreBinding implements com.melralin.search_filter.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null and are passed straight to mapBindings, which therefore gets no
     * included-layout table and no extra id-to-index map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These views are reached only through bindings[2] to bindings[5]. mboundView2 and mboundView3
     * are the two sort choices, mboundView4 follows the loading flag and mboundView5 follows the
     * no-data flag.
     */
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView2;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    /**
     * The constructor builds these once, with source ids 1 and 2. They are attached to the sort
     * views only on a full-invalidation pass.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback15;
    @NonNull
    private final android.view.View.OnClickListener mCallback16;

    // Dirty Flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and gathers 7 views into an array indexed 0 to 6, which
     * the private constructor casts into fields.
     */
    public FragmentWebComicGenreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the count of observer slots (ids 0 to 3) that updateRegistration
     * and onFieldChange use. bindings[0], [6] and [1] fill the base fields linearWebComicResult,
     * rvWebComicGenre and txtFilterResult.
     */
    private FragmentWebComicGenreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            );
        // Clears the tag each view carried in the processed layout, which mapBindings used to find
        // it.
        this.linearWebComicResult.setTag(null);
        this.mboundView2 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.rvWebComicGenre.setTag(null);
        this.txtFilterResult.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same root returns this
        // binding.
        setRootTag(root);
        // listeners
        mCallback15 = new com.melralin.search_filter.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.melralin.search_filter.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, but every mask tested in executeBindings includes it, so
                // all sections run. The click-listener block is guarded by 0x20 alone, so it runs
                // only after a full invalidation.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. This includes the initial -1, which holds
            // until the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, which tells the caller this layout
        // does not declare that variable. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.search_filter.views.genre.GenreSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melralin.search_filter.views.genre.GenreSharedViewModel ViewModel) {
        // Bit 0x10 reruns every view-model section, so the new object's observables replace the
        // old ones in the observer slots. notifyPropertyChanged tells listeners on this binding
        // that viewModel changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots in executeBindings: 0 popular flag, 1
        // no-data flag, 2 loading flag, 3 comic list. A true result makes the base class schedule
        // a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelByPopularLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsWebComicNoData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelWebComicsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.GenreSquareTitle>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelByPopularLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelByPopularLiveData, int fieldId) {
        // Only a whole-object change (BR._all) counts. LiveData updates and ObservableBoolean.set
        // both arrive with that id, so any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWebComicNoData(androidx.databinding.ObservableBoolean ViewModelIsWebComicNoData, int fieldId) {
        // Bit 0x2 reruns only the no-data section and mboundView5's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Bit 0x4 reruns only the loading section and mboundView4's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebComicsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.GenreSquareTitle>> ViewModelWebComicsLiveData, int fieldId) {
        // Bit 0x8 reruns the list section, which refreshes both the RecyclerView and the result
        // count.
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
        // The flags are read and zeroed in one locked step. A change that lands during this pass
        // then sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever the view model or one of its properties is null: false
        // flags, GONE visibility, a null list and a count of 0.
        int viewModelIsWebComicNoDataViewVISIBLEViewGONE = 0;
        java.lang.String viewModelWebComicsSize = null;
        com.melralin.search_filter.views.genre.GenreSharedViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsWebComicNoData = null;
        boolean viewModelIsWebComicNoDataGet = false;
        boolean viewModelByPopularLiveDataValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelByPopularLiveData = null;
        java.util.List<com.melralin.search_filter.models.GenreSquareTitle> viewModelWebComicsSizeViewModelWebComicsLiveDataGetValue = null;
        int viewModelWebComicsSizeViewModelWebComicsLiveDataGetValueSize = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.GenreSquareTitle>> viewModelWebComicsLiveData = null;
        boolean viewModelByPopularLiveDataValueInverse = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;

        // 0x3f covers every input bit. Each inner mask joins one property bit with 0x10 and 0x20,
        // so a loading change alone (0x4) passes only 0x34 and updates only mboundView4.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.byPopularLiveData
                        viewModelByPopularLiveData = viewModel.getByPopularLiveData();
                    }
                    // Points observer slot 0 at the current LiveData, or clears the slot when it
                    // is null. After a view-model swap, the old object's LiveData is no longer
                    // watched.
                    updateLiveDataRegistration(0, viewModelByPopularLiveData);


                    // A missing LiveData and a null value both leave the flag false, because
                    // safeUnbox maps a null Boolean to false.
                    if (viewModelByPopularLiveData != null) {
                        // read viewModel.byPopularLiveData.getValue()
                        viewModelByPopularLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelByPopularLiveData.getValue());
                    }

                    // read !viewModel.byPopularLiveData.getValue()
                    viewModelByPopularLiveDataValueInverse = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelByPopularLiveDataValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isWebComicNoData
                        viewModelIsWebComicNoData = viewModel.isWebComicNoData();
                    }
                    // Slot 1 watches the no-data ObservableBoolean, so a set() on it brings this
                    // section back.
                    updateRegistration(1, viewModelIsWebComicNoData);


                    if (viewModelIsWebComicNoData != null) {
                        // read viewModel.isWebComicNoData.get()
                        viewModelIsWebComicNoDataGet = viewModelIsWebComicNoData.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsWebComicNoDataGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModelIsWebComicNoData.get() ? View.VISIBLE : View.GONE
                    viewModelIsWebComicNoDataViewVISIBLEViewGONE = ((viewModelIsWebComicNoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Slot 2 watches the loading flag; with no view model the slot is cleared and
                    // the flag reads false.
                    updateRegistration(2, viewModelIsLoading);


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


                    // read viewModelIsLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The list and its size are read together, so the RecyclerView and the count text
            // always reflect the same list.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.webComicsLiveData
                        viewModelWebComicsLiveData = viewModel.getWebComicsLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelWebComicsLiveData);


                    if (viewModelWebComicsLiveData != null) {
                        // read viewModel.webComicsLiveData.getValue()
                        viewModelWebComicsSizeViewModelWebComicsLiveDataGetValue = viewModelWebComicsLiveData.getValue();
                    }


                    // A null list counts as 0, so the result text is still formatted, with 0. For
                    // example, 12 titles give String.format(template, 12).
                    if (viewModelWebComicsSizeViewModelWebComicsLiveDataGetValue != null) {
                        // read viewModel.webComicsLiveData.getValue().size()
                        viewModelWebComicsSizeViewModelWebComicsLiveDataGetValueSize = viewModelWebComicsSizeViewModelWebComicsLiveDataGetValue.size();
                    }


                    // read String.format(txtFilterResult.getResources().getString(R.string.filter_result), viewModelWebComicsLiveData.getValue().size())
                    viewModelWebComicsSize = java.lang.String.format(txtFilterResult.getResources().getString(R.string.filter_result), viewModelWebComicsSizeViewModelWebComicsLiveDataGetValueSize);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The two sort views always get opposite states. With the popular flag true,
            // mboundView2 is selected and mboundView3 is not. With no view model the flag reads
            // false, so mboundView3 is the selected one.
            com.melralin.search_filter.views.SearchFilterBinding.setSortSelection(this.mboundView2, viewModelByPopularLiveDataValue);
            com.melralin.search_filter.views.SearchFilterBinding.setSortSelection(this.mboundView3, viewModelByPopularLiveDataValueInverse);
        }
        // This block is guarded by 0x20 alone, so listeners are attached only after invalidateAll;
        // a view-model swap does not reattach them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback15);
            this.mboundView3.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Loading true gives VISIBLE. Loading false, or no view model, gives GONE.
            this.mboundView4.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The empty-state container is VISIBLE only while the no-data flag is true.
            this.mboundView5.setVisibility(viewModelIsWebComicNoDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // setItems receives the list as is, including null.
            com.melralin.search_filter.views.SearchFilterBinding.setItems(this.rvWebComicGenre, viewModelWebComicsSizeViewModelWebComicsLiveDataGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFilterResult, viewModelWebComicsSize);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melralin.search_filter.views.genre.GenreSharedViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local first, so another thread's setViewModel cannot null it
        // between the check and the call. A click with no view model does nothing. Source 1 comes
        // from mboundView2 and source 2 from mboundView3.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.sortData(true);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.sortData(false);
                }
                break;
            }
        }
    }
}
