/*
 * Keeps the new release screen in step with a NewReleaseSharedViewModel: the sort flag drives the
 * two sort labels, the loading flag shows or hides a frame, and the novel list fills the
 * RecyclerView and the result count text. Observers on those three model fields mark dirty bits
 * through onFieldChange, and executeBindings then rereads only the fields whose bits are set and
 * pushes them into the views. Clicks on the two labels come back through _internalCallbackOnClick
 * and call sortData.
 */
package com.melralin.search_filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search_filter.BR;
import com.melralin.search_filter.R;

/**
 * Binds the new release fragment layout to a NewReleaseSharedViewModel. Dirty bits: 0x1
 * byPopularLiveData, 0x2 isLoading, 0x4 webNovelsLiveData, 0x8 viewModel replaced, 0x10 full
 * invalidate.
 */
public class FragmentWebNovelNewReleaseBindingImpl extends FragmentWebNovelNewReleaseBinding implements com.melralin.search_filter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views: each of the six slots is a view tagged for
        // binding in the layout, with the root at slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView2;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * Both forward to _internalCallbackOnClick with source id 1 or 2; they are made once and
     * attached on a full rebind.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public FragmentWebNovelNewReleaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor casts slot 0 to the result container, 1 to the count text, 2 and
        // 3 to the sort labels, 4 to the loading frame and 5 to the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWebNovelNewReleaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: byPopularLiveData, isLoading and webNovelsLiveData use
        // registration ids 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            );
        // The layout tags used to find these views are cleared, and setRootTag then ties this
        // binding to the root view.
        this.linearWebNovelResult.setTag(null);
        this.mboundView2 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rvWebNovelNewRelease.setTag(null);
        this.txtFilterResult.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.melralin.search_filter.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before invalidateAll, because the first executeBindings, with
        // bit 0x10 set, attaches them.
        mCallback1 = new com.melralin.search_filter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16 is 0x10, the full-invalidate bit; every mask in executeBindings includes it,
                // so all views are rebound.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The value must be a NewReleaseSharedViewModel or null; any other id returns false.
            setViewModel((com.melralin.search_filter.views.newrelease.NewReleaseSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melralin.search_filter.views.newrelease.NewReleaseSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 sits in the 0x19, 0x1a and 0x1c masks, so a new model makes executeBindings
            // reread and re-register all three fields, moving the observers off the old model's
            // fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 sort order, 1 loading flag, 2 novel list. Any other id requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelByPopularLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelWebNovelsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.NewReleaseSquareTitle>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelByPopularLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelByPopularLiveData, int fieldId) {
        // Only whole-object reports (BR._all) count; returning true makes the base class request a
        // rebind, while false ignores the change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // ObservableBoolean.set reports with BR._all, so each changed loading value sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebNovelsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.NewReleaseSquareTitle>> ViewModelWebNovelsLiveData, int fieldId) {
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
        // Bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and triggers its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWebNovelsSize = null;
        com.melralin.search_filter.views.newrelease.NewReleaseSharedViewModel viewModel = mViewModel;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        java.util.List<com.melralin.search_filter.models.NewReleaseSquareTitle> viewModelWebNovelsSizeViewModelWebNovelsLiveDataGetValue = null;
        int viewModelWebNovelsSizeViewModelWebNovelsLiveDataGetValueSize = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        boolean viewModelByPopularLiveDataValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelByPopularLiveData = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melralin.search_filter.models.NewReleaseSquareTitle>> viewModelWebNovelsLiveData = null;
        boolean viewModelByPopularLiveDataValueInverse = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 + 0x8 + 0x1: the sort flag is reread on a full invalidate, on a new
            // model, or on a change to byPopularLiveData.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.byPopularLiveData
                        viewModelByPopularLiveData = viewModel.getByPopularLiveData();
                    }
                    // Called even when the model is null; a null LiveData drops the observer on
                    // slot 0.
                    updateLiveDataRegistration(0, viewModelByPopularLiveData);


                    // A null LiveData or a null value leaves the flag false, since safeUnbox turns
                    // null into false; the inverse then makes the second label get true.
                    if (viewModelByPopularLiveData != null) {
                        // read viewModel.byPopularLiveData.getValue()
                        viewModelByPopularLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelByPopularLiveData.getValue());
                    }

                    // read !viewModel.byPopularLiveData.getValue()
                    viewModelByPopularLiveDataValueInverse = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelByPopularLiveDataValue);
            }
            // 0x1a is 0x10 + 0x8 + 0x2, the bits that affect the loading frame.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // updateRegistration moves the slot 1 observer to the current
                    // ObservableBoolean, or removes it when that is null.
                    updateRegistration(1, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModelIsLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is 0x10 + 0x8 + 0x4; the list, its size and the count text are all derived
            // under this mask.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.webNovelsLiveData
                        viewModelWebNovelsLiveData = viewModel.getWebNovelsLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelWebNovelsLiveData);


                    if (viewModelWebNovelsLiveData != null) {
                        // read viewModel.webNovelsLiveData.getValue()
                        viewModelWebNovelsSizeViewModelWebNovelsLiveDataGetValue = viewModelWebNovelsLiveData.getValue();
                    }


                    // A null list leaves the size at 0, so the count text is still formatted, with
                    // 0, while setItems receives null.
                    if (viewModelWebNovelsSizeViewModelWebNovelsLiveDataGetValue != null) {
                        // read viewModel.webNovelsLiveData.getValue().size()
                        viewModelWebNovelsSizeViewModelWebNovelsLiveDataGetValueSize = viewModelWebNovelsSizeViewModelWebNovelsLiveDataGetValue.size();
                    }


                    // read String.format(txtFilterResult.getResources().getString(R.string.filter_result), viewModelWebNovelsLiveData.getValue().size())
                    viewModelWebNovelsSize = java.lang.String.format(txtFilterResult.getResources().getString(R.string.filter_result), viewModelWebNovelsSizeViewModelWebNovelsLiveDataGetValueSize);
            }
        }
        // Each group of views is written under the same mask that computed its values, so groups
        // whose inputs did not change keep their current state.
        if ((dirtyFlags & 0x19L) != 0) {

            // The labels always get opposite values: with byPopularLiveData true, mboundView2 gets
            // true and mboundView3 gets false.
            com.melralin.search_filter.views.SearchFilterBinding.setSortSelection(this.mboundView2, viewModelByPopularLiveDataValue);
            com.melralin.search_filter.views.SearchFilterBinding.setSortSelection(this.mboundView3, viewModelByPopularLiveDataValueInverse);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full invalidate, since the listener objects never change after
            // construction.
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // VISIBLE while loading; otherwise GONE, also when the model or its flag is null, so
            // the frame takes no space.
            this.mboundView4.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The RecyclerView gets the list object itself, possibly null, and the text gets the
            // formatted size.
            com.melralin.search_filter.views.SearchFilterBinding.setItems(this.rvWebNovelNewRelease, viewModelWebNovelsSizeViewModelWebNovelsLiveDataGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFilterResult, viewModelWebNovelsSize);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melralin.search_filter.views.newrelease.NewReleaseSharedViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 1 is mboundView2 and sorts with true, source 2 is mboundView3 and sorts with
        // false, matching the value setSortSelection gives each label.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no model bound, the click is dropped.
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
