/*
 * Binds one hashtag section of the all-results search list. The bound model supplies the header
 * row's visibility and count text and the hashtags shown in a nested RecyclerView, and a click on
 * the row is passed to the shared view model. Setters store a variable, set a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * writes only the affected values into the views. The click path reads the fields when the click
 * happens, so it uses the latest variables rather than those from the last bind.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search.BR;
import com.melralin.search.R;

/**
 * Implements the click Listener interface so the one OnClickListener built in the constructor can
 * call back into _internalCallbackOnClick with source id 1.
 */
public class ItemAllSearchHashTagBindingImpl extends ItemAllSearchHashTagBinding implements com.melralin.search.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the two views that have ids but no expressions the fixed slots 4 and 5 in the
        // array that mapBindings fills; slots 0 to 3 hold the other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rltAllSearchTitle, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemAllSearchHashTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 6, one more than the highest slot, 5; mapping another view
        // would need this number raised along with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAllSearchHashTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange has nothing to handle;
        // slots 2 to 5 become the public view fields of the base class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[5]
            );
        // Clears the tag on each view taken from the array; the root is left to setRootTag, which
        // links it back to this binding.
        this.linearAllView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvChildAllSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.melralin.search.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x4 and schedules the first bind,
        // so the first executeBindings runs both the data block (mask 0x5) and the listener block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.modelBinder == variableId) {
            setModelBinder((com.melralin.search.views.searchresult.all.AllSearchHashTagViewBinder.Model) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.melralin.search.views.searchresult.SearchSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 lies inside the 0x5 mask, so the next bind refreshes the count text, the row
     * visibility and the hashtag list.
     */
    public void setModelBinder(@Nullable com.melralin.search.views.searchresult.all.AllSearchHashTagViewBinder.Model ModelBinder) {
        this.mModelBinder = ModelBinder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelBinder);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in neither mask that executeBindings checks, so setting the view model changes no
     * view; the view model is read only when the row is clicked.
     */
    public void setViewModel(@Nullable com.melralin.search.views.searchresult.SearchSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // modelBinder
        com.melralin.search.views.searchresult.all.AllSearchHashTagViewBinder.Model modelBinder = mModelBinder;
        // viewModel
        com.melralin.search.views.searchresult.SearchSharedViewModel viewModel = mViewModel;
        // modelBinderHashTags
        java.util.List<com.melralin.search.models.HashTag> modelBinderHashTags = null;
        // modelBinder.count
        int modelBinderCount = 0;
        // modelBinder.count > 0
        boolean modelBinderCountGt0 = false;
        // "ค้นพบ " + modelBinder.count
        java.lang.String modelBinderCountIntNumberBindingMelralinCommonUtilStringINT0NUMberFormat = null;
        // modelBinder.count > 0 ? View.VISIBLE : View.GONE
        int modelBinderCountGt0ViewVISIBLEViewGONE = 0;

        // Runs when the model changed or after invalidateAll. A null model leaves the defaults:
        // count 0 and list null. For example, count 3 gives the fixed prefix followed by 3 and
        // VISIBLE. Count 0 or a negative count gives GONE, which hides the whole row.
        if ((dirtyFlags & 0x5L) != 0) {

                if (modelBinder != null) {
                    // read modelBinder.hashTags
                    modelBinderHashTags = modelBinder.getHashTags();
                    // read modelBinder.count
                    modelBinderCount = modelBinder.getCount();
                }

                // read modelBinder.count > 0
                modelBinderCountGt0 = (modelBinderCount) > (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelBinderCountGt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read "ค้นพบ " + modelBinder.count
                modelBinderCountIntNumberBindingMelralinCommonUtilStringINT0NUMberFormat = "ค้นพบ " + modelBinderCount;

                // read modelBinder.count > 0 ? View.VISIBLE : View.GONE
                modelBinderCountGt0ViewVISIBLEViewGONE = ((modelBinderCountGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Views are written only after all values are computed, so visibility, text and list
            // always come from the same model snapshot.
            this.linearAllView.setVisibility(modelBinderCountGt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelBinderCountIntNumberBindingMelralinCommonUtilStringINT0NUMberFormat);
            com.melralin.search.views.searchresult.SearchResultBinding.setItemHashTags(this.rvChildAllSearch, modelBinderHashTags);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.linearAllView.setOnClickListener(mCallback7);
        }
    }

    /**
     * Reads the fields at click time. If no view model is set the click does nothing, and a null
     * model is passed to navigateAllView unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // modelBinder
        com.melralin.search.views.searchresult.all.AllSearchHashTagViewBinder.Model modelBinder = mModelBinder;
        // viewModel
        com.melralin.search.views.searchresult.SearchSharedViewModel viewModel = mViewModel;
        // viewModel != null ? viewModel.navigateAllView(modelBinder) : null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.navigateAllView(modelBinder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
