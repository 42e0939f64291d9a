/*
 * Applies a GenreSharedViewModel to the fragment_e_comic_genre views: it watches four observables
 * of the view model, records what changed as bits in mDirtyFlags, and on each bind pass reads only
 * the values whose bits are set before pushing them to the views. Setting the view model marks
 * 0x10, each observable change marks its own bit through onFieldChange, and invalidateAll marks
 * 0x20; executeBindings then takes and clears the flags. Clicks on the two sort labels come back
 * through _internalCallbackOnClick, which calls sortData with true or false.
 */
package com.melralin.search_filter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;
import com.melralin.search_filter.generated.callback.OnClickListener;
import com.melralin.search_filter.models.GenreRectangleTitle;
import com.melralin.search_filter.views.SearchFilterBinding;
import com.melralin.search_filter.views.genre.GenreSharedViewModel;

import java.util.List;

public class FragmentEComicGenreBindingImpl extends FragmentEComicGenreBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /* dirty flag bits:
        0x1: viewModel.EComicsLiveData
        0x2: viewModel.ByPopularLiveData
        0x4: viewModel.isEComicNoData
        0x8: viewModel.isLoading
        0x10: viewModel
        0x20: initial bind
    */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final SilapakonTextView mboundView2;
    @NonNull
    private final SilapakonTextView mboundView3;
    @NonNull
    private final FrameLayout mboundView4;
    @NonNull
    private final LinearLayoutCompat mboundView5;
    /**
     * mCallback3 (source id 1) goes on mboundView2 and mCallback4 (source id 2) on mboundView3;
     * the ids pick the branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;

    public FragmentEComicGenreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 7 bound views into an array indexed 0 to 6, which the
        // private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEComicGenreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observables, matching localFieldId 0 to 3 in onFieldChange;
        // index 0 is the result LinearLayout, 6 the RecyclerView and 1 the result text.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (SilapakonTextView) bindings[1]
            );
        // Each view's tag is cleared once it is mapped; setRootTag then stores this binding on the
        // root view.
        this.linearEComicResult.setTag(null);
        this.mboundView2 = (SilapakonTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.rvEComicGenre.setTag(null);
        this.txtFilterResult.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Forces a full first pass: 0x20 selects every group in executeBindings, including the
        // one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings contains
                // 0x20; it also replaces the -1 start value.
                mDirtyFlags = 0x20L;
        }
        // Schedules a bind pass rather than running executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the -1 start value included, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false so the caller can tell
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((GenreSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GenreSharedViewModel ViewModel) {
        // The field is written before the flag so the next pass reads the new view model; 0x10 is
        // part of masks 0x31, 0x32, 0x34 and 0x38, so every observable is re-read and
        // re-registered against it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in executeBindings: 0 for the e-comics list, 1 for the
        // sort flag, 2 for no-data, 3 for loading; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEComicsLiveData((MutableLiveData<List<GenreRectangleTitle>>) object, fieldId);
            case 1 :
                return onChangeViewModelByPopularLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEComicNoData((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEComicsLiveData(MutableLiveData<List<GenreRectangleTitle>> ViewModelEComicsLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; returning true asks the base class to
        // schedule a rebind, false leaves the views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelByPopularLiveData(MutableLiveData<Boolean> ViewModelByPopularLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEComicNoData(ObservableBoolean ViewModelIsEComicNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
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
        // Flags are taken and cleared under the lock, so a change marked while this pass runs sets
        // a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEComicsLiveDataRemfp = null;
        List<GenreRectangleTitle> viewModelEComicsLiveDataGetValue = null;
        int viewModelEComicsLiveDataGetValueSize = 0;
        ObservableBoolean viewModelIsEComicNoData = null;
        GenreSharedViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelByPopularLiveData = null;
        Boolean viewModelByPopularLiveDataGetValue = null;
        boolean unboxByPopularNot = false;
        boolean viewModelIsEComicNoDataGet = false;
        MutableLiveData<List<GenreRectangleTitle>> viewModelEComicsLiveData = null;
        boolean viewModelByPopularLiveDataGetValueBoolean = false;
        ObservableBoolean viewModelIsLoading = null;
        int viewModelIsEComicNoDataGetBooleanViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingGetBooleanViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingGet = false;

        // Each nested group reads one observable when its own bit, the viewModel bit 0x10 or the
        // initial bit 0x20 is set; for example a list change alone (0x1) enters only the 0x31
        // group.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.EComicsLiveData
                        viewModelEComicsLiveData = viewModel.getEComicsLiveData();
                    }
                    // Points slot 0 at the current LiveData, so a new view model's list is watched
                    // in place of the old one; a null view model leaves null here.
                    updateLiveDataRegistration(0, viewModelEComicsLiveData);


                    // With a three-item list the count is 3 and the format gets Integer 3; with a
                    // null view model or null value it gets 0 and the RecyclerView receives null.
                    if (viewModelEComicsLiveData != null) {
                        // read viewModel.EComicsLiveData.getValue()
                        viewModelEComicsLiveDataGetValue = viewModelEComicsLiveData.getValue();
                    }


                    // read viewModel.EComicsLiveData.getValue().size(), 0 when there is no list
                    viewModelEComicsLiveDataGetValueSize = (viewModelEComicsLiveDataGetValue!=null?viewModelEComicsLiveDataGetValue.size():0);

                    // format @string/filter_result with the item count
                    viewModelEComicsLiveDataRemfp = String.format(txtFilterResult.getResources().getString(R.string.filter_result), Integer.valueOf(viewModelEComicsLiveDataGetValueSize));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ByPopularLiveData
                        viewModelByPopularLiveData = viewModel.getByPopularLiveData();
                    }
                    // Same slot handling for the sort flag, slot 1.
                    updateLiveDataRegistration(1, viewModelByPopularLiveData);


                    // A null value unboxes to false, so mboundView2 gets false and mboundView3
                    // true; the two labels always receive opposite states.
                    if (viewModelByPopularLiveData != null) {
                        // read viewModel.ByPopularLiveData.getValue()
                        viewModelByPopularLiveDataGetValue = viewModelByPopularLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ByPopularLiveData.getValue())
                    viewModelByPopularLiveDataGetValueBoolean = ViewDataBinding.safeUnbox(viewModelByPopularLiveDataGetValue);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ByPopularLiveData.getValue())
                    unboxByPopularNot = !viewModelByPopularLiveDataGetValueBoolean;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEComicNoData
                        viewModelIsEComicNoData = viewModel.isEComicNoData();
                    }
                    // updateRegistration is the ObservableBoolean form of the same slot handling,
                    // here slot 2.
                    updateRegistration(2, viewModelIsEComicNoData);


                    if (viewModelIsEComicNoData != null) {
                        // read viewModel.isEComicNoData.get()
                        viewModelIsEComicNoDataGet = viewModelIsEComicNoData.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsEComicNoDataGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.isEComicNoData.get() ? View.VISIBLE : View.GONE
                    viewModelIsEComicNoDataGetBooleanViewVISIBLEViewGONE = ((viewModelIsEComicNoDataGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Slot 3 tracks the loading flag.
                    updateRegistration(3, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingGetBooleanViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Writes use the same masks as the reads above, so a view is only touched when its source
        // was just re-read.
        if ((dirtyFlags & 0x32L) != 0) {

            SearchFilterBinding.setSortSelection(this.mboundView2, viewModelByPopularLiveDataGetValueBoolean);
            SearchFilterBinding.setSortSelection(this.mboundView3, unboxByPopularNot);
        }
        // Listeners are set only on the initial pass, since they depend on no view model value;
        // the callbacks read mViewModel when clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Loading true shows this frame; false or a null view model hides it with GONE.
            this.mboundView4.setVisibility(viewModelIsLoadingGetBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView5.setVisibility(viewModelIsEComicNoDataGetBooleanViewVISIBLEViewGONE);
        }
        // List and count text are written together so the shown count matches the list handed to
        // the RecyclerView.
        if ((dirtyFlags & 0x31L) != 0) {

            SearchFilterBinding.setItems(this.rvEComicGenre, viewModelEComicsLiveDataGetValue);
            TextViewBindingAdapter.setText(this.txtFilterResult, viewModelEComicsLiveDataRemfp);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor; the view model is
        // read at click time, so a click while it is null does nothing.
        boolean callbackArg_0JavaLangObjectNull = false;
        GenreSharedViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Source 1 is the mboundView2 label and asks sortData for true; source 2 on
            // mboundView3 asks for false.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                callbackArg_0JavaLangObjectNull = viewModelJavaLangObjectNull;
                if (callbackArg_0JavaLangObjectNull) {


                    // read viewModel.sortData(true)
                    viewModel.sortData(true);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                callbackArg_0JavaLangObjectNull = viewModelJavaLangObjectNull;
                if (callbackArg_0JavaLangObjectNull) {


                    // read viewModel.sortData(false)
                    viewModel.sortData(false);
                }
                break;
            }
        }
    }
}
