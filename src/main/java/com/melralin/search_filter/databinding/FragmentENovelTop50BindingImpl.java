/*
 * Binds the e-novel Top 50 fragment's views to a Top50SharedViewModel through AndroidX data
 * binding. The constructor maps the inflated layout into seven slots, one of them the included
 * filter layout, and then marks everything dirty. A new view model, or a change in either observed
 * LiveData, sets bits in mDirtyFlags. executeBindings takes and clears those bits under the object
 * lock and reads only the values whose bits are set. It pushes the filtered flag and the novel
 * list to the filter layout, the empty-state image and texts, the empty container and the
 * RecyclerView. The nested filter binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package com.melralin.search_filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;

public class FragmentENovelTop50BindingImpl extends FragmentENovelTop50Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized for the 7 binding slots; at root slot 0, layout_top50_filter
        // is placed in slot 6, which the constructor casts to LayoutTop50FilterBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top50_filter"},
            new int[] {6},
            new int[] {R.layout.layout_top50_filter});
        // With no id map, only tagged views and the include fill the binding slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextViewBold mboundView3;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView4;

    /**
     * mapBindings walks root into a 7-slot array using the include table, and the private
     * constructor unpacks it by index.
     */
    public FragmentENovelTop50BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentENovelTop50BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are slot 0 for the isFilteredENovel LiveData, slot 1 for the novels
        // LiveData and slot 2 for the included filter binding, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.melralin.search_filter.databinding.LayoutTop50FilterBinding) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Links the included filter binding as a child of this binding.
        setContainedBinding(this.layoutFilter);
        // Clears the layout tags that were used to locate each view during mapping.
        this.linearENovelEmpty.setTag(null);
        this.linearENovelResult.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvENovelTop50.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, the full-invalidate bit, and it lies inside all three masks
                // 0x1b, 0x19 and 0x1a, so the next executeBindings reruns every section; assigning
                // it rather than OR-ing loses nothing because it already covers all of them.
                mDirtyFlags = 0x10L;
        }
        // The filter layout keeps its own dirty bits, so it must be invalidated separately.
        layoutFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit, or if the included filter binding does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing, while
        // a value of the wrong type under that id fails the cast.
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
            // 0x8 falls in both 0x19 and 0x1a, so a new view model rereads both LiveData objects
            // and re-registers both observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The filter binding gets the same owner, because LiveData bound in its layout is observed
        // only with a lifecycle owner.
        layoutFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; returning true marks the
        // change as needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFilteredENovel((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelENovelsLiveData((MutableLiveData<java.util.List<com.melralin.search_filter.models.Top50RectangleTitle>>) object, fieldId);
            case 2 :
                return onChangeLayoutFilter((com.melralin.search_filter.databinding.LayoutTop50FilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFilteredENovel(MutableLiveData<java.lang.Boolean> ViewModelIsFilteredENovel, int fieldId) {
        // LiveData reports its changes as BR._all, so only that id sets the bit; any other field
        // id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is covered only by mask 0x19, so this change refreshes just the
                    // filtered-state views.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelENovelsLiveData(MutableLiveData<java.util.List<com.melralin.search_filter.models.Top50RectangleTitle>> ViewModelENovelsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is covered only by mask 0x1a, so this change refreshes just the list,
                    // the count and the empty container.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFilter(com.melralin.search_filter.databinding.LayoutTop50FilterBinding LayoutFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 lies outside every mask in executeBindings, so a change here only
                    // reaches the final executeBindingsOn call.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.search_filter.views.top50.Top50SharedViewModel viewModel = mViewModel;
        int viewModelENovelsLiveDataSizeInt0ViewVISIBLEViewGONE = 0;
        MutableLiveData<java.lang.Boolean> viewModelIsFilteredENovel = null;
        java.lang.Boolean viewModelIsFilteredENovelGetValue = null;
        boolean viewModelIsFilteredENovelGetValueJavaLangObjectNullViewModelIsFilteredENovelGetValue = false;
        int viewModelENovelsLiveDataSize = 0;
        boolean viewModelENovelsLiveDataSizeInt0 = false;
        MutableLiveData<java.util.List<com.melralin.search_filter.models.Top50RectangleTitle>> viewModelENovelsLiveData = null;
        java.util.List<com.melralin.search_filter.models.Top50RectangleTitle> viewModelENovelsLiveDataValue = null;

        // 0x1b is the union of the two masks below, 0x19 and 0x1a.
        if ((dirtyFlags & 0x1bL) != 0) {



                // 0x19 combines isFilteredENovel (0x1), viewModel (0x8) and full invalidate
                // (0x10).
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFilteredENovel()
                            viewModelIsFilteredENovel = viewModel.isFilteredENovel();
                        }
                        // Moves observation in slot 0 to the current LiveData, or drops it when
                        // the view model or its LiveData is null.
                        updateLiveDataRegistration(0, viewModelIsFilteredENovel);


                        // A missing view model, a missing LiveData or a null value all leave the
                        // Boolean null, and safeUnbox turns that into false.
                        if (viewModelIsFilteredENovel != null) {
                            // read viewModel.isFilteredENovel().getValue()
                            viewModelIsFilteredENovelGetValue = viewModelIsFilteredENovel.getValue();
                        }
                        // read safeUnbox(viewModel.isFilteredENovel().getValue())
                        viewModelIsFilteredENovelGetValueJavaLangObjectNullViewModelIsFilteredENovelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFilteredENovelGetValue);
                }
                // 0x1a combines the novels LiveData (0x2), viewModel (0x8) and full invalidate
                // (0x10).
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getENovelsLiveData()
                            viewModelENovelsLiveData = viewModel.getENovelsLiveData();
                        }
                        updateLiveDataRegistration(1, viewModelENovelsLiveData);


                        if (viewModelENovelsLiveData != null) {
                            // read viewModel.getENovelsLiveData().getValue()
                            viewModelENovelsLiveDataValue = viewModelENovelsLiveData.getValue();
                        }


                        // A null list leaves the size at 0. An empty list gives 0 < 1, which is
                        // true, so the empty container is VISIBLE. A list of 50 gives false, so it
                        // is GONE.
                        if (viewModelENovelsLiveDataValue != null) {
                            // read viewModel.getENovelsLiveData().getValue().size()
                            viewModelENovelsLiveDataSize = viewModelENovelsLiveDataValue.size();
                        }
                        // read viewModel.getENovelsLiveData().getValue().size() < 1
                        viewModelENovelsLiveDataSizeInt0 = ((viewModelENovelsLiveDataSize) < (1));
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelENovelsLiveDataSizeInt0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read (viewModel.getENovelsLiveData().getValue().size() < 1) ? View.VISIBLE : View.GONE
                        viewModelENovelsLiveDataSizeInt0ViewVISIBLEViewGONE = ((viewModelENovelsLiveDataSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        // The unboxed filtered flag goes to the filter layout and to the empty-state image, title
        // and content text through SearchFilterBinding adapters.
        if ((dirtyFlags & 0x19L) != 0) {

                layoutFilter.setIsFiltered(viewModelIsFilteredENovelGetValueJavaLangObjectNullViewModelIsFilteredENovelGetValue);
            com.melralin.search_filter.views.SearchFilterBinding.setEmptyViewTop50(this.mboundView2, viewModelIsFilteredENovelGetValueJavaLangObjectNullViewModelIsFilteredENovelGetValue);
            com.melralin.search_filter.views.SearchFilterBinding.setEmptyTitleTextTop50(this.mboundView3, viewModelIsFilteredENovelGetValueJavaLangObjectNullViewModelIsFilteredENovelGetValue);
            com.melralin.search_filter.views.SearchFilterBinding.setEmptyContentTextTop50(this.mboundView4, viewModelIsFilteredENovelGetValueJavaLangObjectNullViewModelIsFilteredENovelGetValue);
        }
        // The list size becomes the filter layout's title count and drives the empty container's
        // visibility, and the list itself, possibly null, is handed to the RecyclerView through
        // setItems.
        if ((dirtyFlags & 0x1aL) != 0) {

                layoutFilter.setTitleCount(viewModelENovelsLiveDataSize);
                this.linearENovelEmpty.setVisibility(viewModelENovelsLiveDataSizeInt0ViewVISIBLEViewGONE);
            com.melralin.search_filter.views.SearchFilterBinding.setItems(this.rvENovelTop50, viewModelENovelsLiveDataValue);
        }
        // Runs unconditionally, so the included binding's pending work is flushed on every pass,
        // even when no bit here was set.
        executeBindingsOn(layoutFilter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isFilteredENovel()
        flag 1 (0x2L): viewModel.getENovelsLiveData()
        flag 2 (0x4L): layoutFilter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.getENovelsLiveData().getValue().size() < 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.getENovelsLiveData().getValue().size() < 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
