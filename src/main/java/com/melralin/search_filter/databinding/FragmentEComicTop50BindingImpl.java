/*
 * Binds the top-50 e-comic screen to a Top50SharedViewModel and drives an included filter binding.
 * The comic list LiveData fills the RecyclerView and the filter's title count, and shows an
 * empty-state panel only when the size is 0. A filtered-flag LiveData sets the filter's state and
 * the empty-state image and texts. Changes set bits in a dirty mask that executeBindings reads and
 * clears under the lock, and each pass ends by running the included binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the included binding.
 */
package com.melralin.search_filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.search_filter.BR;

public class FragmentEComicTop50BindingImpl extends FragmentEComicTop50Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the seven binding slots. The root, slot 0, includes layout_top50_filter, whose
        // binding is placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top50_filter"},
            new int[] {6},
            new int[] {com.melralin.search_filter.R.layout.layout_top50_filter});
        // Null because no views are looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView emptyImageView;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextViewBold emptyTitleText;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView emptyContentText;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentEComicTop50BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 result layout, 1 empty container, 2 to 4 empty image, title and content,
        // 5 list, 6 filter binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEComicTop50BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 list, 1 filter binding, 2 filtered flag.
        super(bindingComponent, root, 3
            , (com.melralin.search_filter.databinding.LayoutTop50FilterBinding) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Registers the included binding as a child of this one.
        setContainedBinding(this.layoutFilter);
        this.linearEComicEmpty.setTag(null);
        this.linearEComicResult.setTag(null);
        this.emptyImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.emptyImageView.setTag(null);
        this.emptyTitleText = (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3];
        this.emptyTitleText.setTag(null);
        this.emptyContentText = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4];
        this.emptyContentText.setTag(null);
        this.rvEComicTop50.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of the 0x19, 0x1c and 0x1d masks, so every branch runs. The
                // included binding is then invalidated as well.
                mDirtyFlags = 0x10L;
        }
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
        // Pending work in the included binding counts as pending for this binding too.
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

    public void setViewModel(@Nullable com.melralin.search_filter.views.top50.Top50SharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both the list mask and the filtered mask, so a new view model re-reads
            // both sources.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registration indices: 0 for the list and 2 for the filtered flag, both
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEComicsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.Top50RectangleTitle>>) object, fieldId);
            case 1 :
                return onChangeLayoutFilter((com.melralin.search_filter.databinding.LayoutTop50FilterBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsFilteredEComic((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEComicsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.Top50RectangleTitle>> ViewModelEComicsLiveData, int fieldId) {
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
    private boolean onChangeViewModelIsFilteredEComic(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFilteredEComic, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFilteredEComic = null;
        int viewModelEComicsLiveDataViewModelEComicsLiveDataValueSizeInt0ViewVISIBLEViewGONE = 0;
        java.util.List<com.melralin.search_filter.models.Top50RectangleTitle> viewModelEComicsLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.Top50RectangleTitle>> viewModelEComicsLiveData = null;
        int viewModelEComicsLiveDataViewModelEComicsLiveDataValueSize = 0;
        boolean viewModelEComicsLiveDataViewModelEComicsLiveDataValueSizeInt0 = false;
        com.melralin.search_filter.views.top50.Top50SharedViewModel viewModel = mViewModel;
        boolean viewModelIsFilteredEComicGetValue = false;

        // 0x1d is the list bit (0x1), the filtered bit (0x4), the view-model bit (0x8) and the
        // full-invalidate bit (0x10). 0x19 guards the list group and 0x1c the filtered group.
        if ((dirtyFlags & 0x1dL) != 0) {


            // A null view model, LiveData or value counts as size 0. For example, 0 items make the
            // empty panel VISIBLE and set the count to 0, while 3 items give GONE and a count of
            // 3.
            if ((dirtyFlags & 0x19L) != 0) {



                    // read viewModel.eComicsLiveData
                    viewModelEComicsLiveData = (viewModel != null) ? viewModel.getEComicsLiveData() : null;
                    updateLiveDataRegistration(0, viewModelEComicsLiveData);


                    // read viewModel.eComicsLiveData.getValue()
                    viewModelEComicsLiveDataValue = (viewModelEComicsLiveData != null) ? viewModelEComicsLiveData.getValue() : null;


                    // read viewModel.eComicsLiveData.getValue().size()
                    viewModelEComicsLiveDataViewModelEComicsLiveDataValueSize = ((viewModelEComicsLiveDataValue) != null) ? viewModelEComicsLiveDataValue.size() : 0;




                    // read viewModel.eComicsLiveData.getValue().size() == 0
                    viewModelEComicsLiveDataViewModelEComicsLiveDataValueSizeInt0 = (viewModelEComicsLiveDataViewModelEComicsLiveDataValueSize) == (0);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelEComicsLiveDataViewModelEComicsLiveDataValueSizeInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.eComicsLiveData.getValue().size() == 0 ? View.VISIBLE : View.GONE
                    viewModelEComicsLiveDataViewModelEComicsLiveDataValueSizeInt0ViewVISIBLEViewGONE = ((viewModelEComicsLiveDataViewModelEComicsLiveDataValueSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null or unset filtered value unboxes to false.
            if ((dirtyFlags & 0x1cL) != 0) {



                    // read viewModel.isFilteredEComic
                    viewModelIsFilteredEComic = (viewModel != null) ? viewModel.isFilteredEComic() : null;
                    updateLiveDataRegistration(2, viewModelIsFilteredEComic);


                    // read viewModel.isFilteredEComic.getValue()
                    viewModelIsFilteredEComicGetValue = safeUnbox((viewModelIsFilteredEComic != null) ? viewModelIsFilteredEComic.getValue() : null);
            }
        }
        // The same boolean goes to the filter binding and to the three empty-state adapters, so
        // all four show one consistent filtered state.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.layoutFilter.setIsFiltered(viewModelIsFilteredEComicGetValue);
            com.melralin.search_filter.views.SearchFilterBinding.setEmptyViewTop50(this.emptyImageView, viewModelIsFilteredEComicGetValue);
            com.melralin.search_filter.views.SearchFilterBinding.setEmptyTitleTextTop50(this.emptyTitleText, viewModelIsFilteredEComicGetValue);
            com.melralin.search_filter.views.SearchFilterBinding.setEmptyContentTextTop50(this.emptyContentText, viewModelIsFilteredEComicGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.layoutFilter.setTitleCount(viewModelEComicsLiveDataViewModelEComicsLiveDataValueSize);
            this.linearEComicEmpty.setVisibility(viewModelEComicsLiveDataViewModelEComicsLiveDataValueSizeInt0ViewVISIBLEViewGONE);
            com.melralin.search_filter.views.SearchFilterBinding.setItems(this.rvEComicTop50, viewModelEComicsLiveDataValue);
        }
        // Runs after the filter binding's count and flag were set above, so it applies them in
        // this same pass.
        executeBindingsOn(layoutFilter);
    }
}
