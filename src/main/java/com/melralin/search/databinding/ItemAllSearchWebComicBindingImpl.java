/*
 * Binds one web-comic section of the all-results search list. The count from the model drives the
 * header text and the row's visibility, its rectangle titles fill a nested RecyclerView through
 * setItemSquares, and a click on the row goes to the shared view model. Each setter marks a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and updates only what they cover. The click handler reads the current fields, so it follows
 * later setter calls without a rebind.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search.BR;
import com.melralin.search.R;

/**
 * Implements the click Listener interface so mCallback13, built with source id 1, can route row
 * clicks to _internalCallbackOnClick.
 */
public class ItemAllSearchWebComicBindingImpl extends ItemAllSearchWebComicBinding implements com.melralin.search.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the id-only views in slots 4 and 5 of the array filled by mapBindings; slots 0 to 3
        // hold the root, the count text, linearAllView and the RecyclerView.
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
    private final android.view.View.OnClickListener mCallback13;

    public ItemAllSearchWebComicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must stay one greater than the highest slot in sViewsWithIds, or mapping a view
        // would overrun the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAllSearchWebComicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, so the model is never watched for inner
        // changes; slots 2 to 5 fill the base class view fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[5]
            );
        // Clears the tag on each fetched view, while setRootTag ties the root back to this
        // binding.
        this.linearAllView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvChildAllSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.melralin.search.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones start value with 0x4 and schedules a bind, so the first
        // executeBindings sets the listener and, because 0x4 is in mask 0x5, the data as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x4 instead of ORing drops any pending 0x1 or 0x2 bits, yet 0x4 still passes
        // both masks, so nothing is skipped.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true after any setter until executeBindings zeroes the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a wrong object type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.modelBinder == variableId) {
            setModelBinder((com.melralin.search.views.searchresult.all.AllSearchWebComicViewBinder.Model) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.melralin.search.views.searchresult.SearchSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModelBinder(@Nullable com.melralin.search.views.searchresult.all.AllSearchWebComicViewBinder.Model ModelBinder) {
        this.mModelBinder = ModelBinder;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x5, so the count text, visibility and title list are
            // recomputed on the next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelBinder);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.melralin.search.views.searchresult.SearchSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so this updates no view; the value
            // matters only when the row is clicked.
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
            // Zeroing under the lock lets a setter that runs during the bind schedule a new pass
            // instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // modelBinder
        com.melralin.search.views.searchresult.all.AllSearchWebComicViewBinder.Model modelBinder = mModelBinder;
        // viewModel
        com.melralin.search.views.searchresult.SearchSharedViewModel viewModel = mViewModel;
        // modelBinderRectangleTitles
        java.util.List<com.melralin.search.models.SquareTitle> modelBinderRectangleTitles = null;
        // modelBinder.count
        int modelBinderCount = 0;
        // modelBinder.count > 0
        boolean modelBinderCountGt0 = false;
        // "ค้นพบ " + modelBinder.count
        java.lang.String modelBinderCountIntNumberBindingMelralinCommonUtilStringINT0NUMberFormat = null;
        // modelBinder.count > 0 ? View.VISIBLE : View.GONE
        int modelBinderCountGt0ViewVISIBLEViewGONE = 0;

        // A null model keeps count 0 and a null list. For example, count 12 gives the fixed prefix
        // followed by 12 and VISIBLE. Count 0 gives the prefix followed by 0 and GONE, so the
        // whole section disappears.
        if ((dirtyFlags & 0x5L) != 0) {

                if (modelBinder != null) {
                    // read modelBinder.count
                    modelBinderCount = modelBinder.getCount();
                    // read modelBinder.rectangleTitles
                    modelBinderRectangleTitles = modelBinder.getRectangleTitles();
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
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs before the data block here; the two blocks touch different properties of
            // linearAllView, so their order changes nothing.
            this.linearAllView.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility, text and list are written together from one model snapshot taken at the
            // top of the method.
            this.linearAllView.setVisibility(modelBinderCountGt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelBinderCountIntNumberBindingMelralinCommonUtilStringINT0NUMberFormat);
            com.melralin.search.views.searchresult.SearchResultBinding.setItemSquares(this.rvChildAllSearch, modelBinderRectangleTitles);
        }
    }

    /**
     * Uses the fields as they are at click time; with no view model the click is ignored, and a
     * null model is still passed on.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // modelBinder
        com.melralin.search.views.searchresult.all.AllSearchWebComicViewBinder.Model modelBinder = mModelBinder;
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
