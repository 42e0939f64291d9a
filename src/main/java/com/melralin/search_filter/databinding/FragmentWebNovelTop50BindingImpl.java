package com.melralin.search_filter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;

/**
 * Binds the Top 50 web novel screen to a Top50SharedViewModel and forwards filter state and title
 * count into the included filter layout.
 */
public class FragmentWebNovelTop50BindingImpl extends FragmentWebNovelTop50Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; the root (slot 0) includes layout_top50_filter, whose binding lands
        // in slot 6 and is passed to the parent as layoutFilter.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top50_filter"},
            new int[] {6},
            new int[] {R.layout.layout_top50_filter});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextViewBold mboundView3;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView4;

    public FragmentWebNovelTop50BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWebNovelTop50BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field ids: 0 for isFilteredWebNovel, 1 for layoutFilter, 2 for
        // webNovelsLiveData. These must match the indices used in onFieldChange and the
        // registration calls.
        super(bindingComponent, root, 3
            , (com.melralin.search_filter.databinding.LayoutTop50FilterBinding) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // The included layout must be registered as a child so its lifecycle and pending bindings
        // follow this one.
        setContainedBinding(this.layoutFilter);
        this.linearWebNovelEmpty.setTag(null);
        this.linearWebNovelResult.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvWebNovelTop50.setTag(null);
        setRootTag(root);
        // Runs only after every view is assigned, so the first binding pass never meets an unset
        // view field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 belongs to every mask in executeBindings (0x1d, 0x19, 0x1c), so a full
                // invalidate re-reads both LiveData values and rebinds every view.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        layoutFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included filter layout also counts as pending for this binding.
        if (layoutFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.melralin.search_filter.views.top50.Top50SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melralin.search_filter.views.top50.Top50SharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both 0x19 and 0x1c, so a new or null view model re-reads both LiveData
            // fields and moves their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFilteredWebNovel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutFilter((com.melralin.search_filter.databinding.LayoutTop50FilterBinding) object, fieldId);
            case 2 :
                return onChangeViewModelWebNovelsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.Top50SquareTitle>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFilteredWebNovel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFilteredWebNovel, int fieldId) {
        // Only a whole-object change marks the field dirty; any other field id is ignored and
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFilter(com.melralin.search_filter.databinding.LayoutTop50FilterBinding LayoutFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebNovelsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.Top50SquareTitle>> ViewModelWebNovelsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets new flags and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.search_filter.views.top50.Top50SharedViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFilteredWebNovel = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.Top50SquareTitle>> viewModelWebNovelsLiveData = null;
        boolean isFiltered = false;
        java.lang.Boolean viewModelIsFilteredWebNovelGetValue = null;
        java.util.List<com.melralin.search_filter.models.Top50SquareTitle> viewModelWebNovelsLiveDataGetValue = null;
        int webNovelsLiveDataSize = 0;
        int viewModelWebNovelsLiveDataInt0ViewGONEViewVISIBLE = 0;
        boolean viewModelWebNovelsLiveDataNull = false;

        // 0x1d is the union of the two blocks below. For example, a change to isFilteredWebNovel
        // alone gives 0x1: 0x1 & 0x19 runs the filter block, while 0x1 & 0x1c is 0, so the list is
        // left alone.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFilteredWebNovel
                        viewModelIsFilteredWebNovel = viewModel.isFilteredWebNovel();
                    }
                // Registering null drops any observer on the previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelIsFilteredWebNovel);


                    if (viewModelIsFilteredWebNovel != null) {
                        // read (viewModel.isFilteredWebNovel).getValue()
                        viewModelIsFilteredWebNovelGetValue = viewModelIsFilteredWebNovel.getValue();
                    }


                    // read safeUnbox(viewModel.isFilteredWebNovel.getValue())
                    isFiltered = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFilteredWebNovelGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.webNovelsLiveData
                        viewModelWebNovelsLiveData = viewModel.getWebNovelsLiveData();
                    }
                updateLiveDataRegistration(2, viewModelWebNovelsLiveData);


                    if (viewModelWebNovelsLiveData != null) {
                        // read (viewModel.webNovelsLiveData).getValue()
                        viewModelWebNovelsLiveDataGetValue = viewModelWebNovelsLiveData.getValue();
                    }


                    // read (viewModel.webNovelsLiveData).getValue().size()
                    if (viewModelWebNovelsLiveDataGetValue != null) {
                        // A null list leaves the size at 0, so the empty view is shown and the
                        // count reads 0.
                        webNovelsLiveDataSize = viewModelWebNovelsLiveDataGetValue.size();
                    }


                    // read (viewModel.webNovelsLiveData).getValue().size() == 0
                    viewModelWebNovelsLiveDataNull = (webNovelsLiveDataSize) == (0);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelWebNovelsLiveDataNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read (viewModel.webNovelsLiveData).getValue().size() == 0 ? View.VISIBLE : View.GONE
                    viewModelWebNovelsLiveDataInt0ViewGONEViewVISIBLE = ((viewModelWebNovelsLiveDataNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.layoutFilter.setIsFiltered(isFiltered);
            com.melralin.search_filter.views.SearchFilterBinding.setEmptyViewTop50(this.mboundView2, isFiltered);
            com.melralin.search_filter.views.SearchFilterBinding.setEmptyTitleTextTop50(this.mboundView3, isFiltered);
            com.melralin.search_filter.views.SearchFilterBinding.setEmptyContentTextTop50(this.mboundView4, isFiltered);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.layoutFilter.setTitleCount(webNovelsLiveDataSize);
            this.linearWebNovelEmpty.setVisibility(viewModelWebNovelsLiveDataInt0ViewGONEViewVISIBLE);
            com.melralin.search_filter.views.SearchFilterBinding.setItems(this.rvWebNovelTop50, viewModelWebNovelsLiveDataGetValue);
        }
        // Runs after setIsFiltered and setTitleCount, so the included layout applies the values
        // set in this same pass.
        executeBindingsOn(layoutFilter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isFilteredWebNovel
        flag 1 (0x2L): layoutFilter
        flag 2 (0x4L): viewModel.webNovelsLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.webNovelsLiveData == 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.webNovelsLiveData == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
