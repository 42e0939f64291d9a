/*
 * Binds one web-novel section of the all-results search list. The model's count sets the header
 * text and whether the row is shown, its rectangle titles go to a nested RecyclerView through
 * setItemSquares, and a row click is passed to the shared view model. Setters record a bit in
 * mDirtyFlags and ask for a rebind. executeBindings takes and clears the bits under the lock and
 * pushes only the changed values. The click handler reads the fields at click time, so it sees
 * later setter calls without a rebind.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search.BR;
import com.melralin.search.R;

/**
 * Implementing the click Listener interface lets mCallback12, created with source id 1, deliver
 * row clicks to _internalCallbackOnClick.
 */
public class ItemAllSearchWebNovelBindingImpl extends ItemAllSearchWebNovelBinding implements com.melralin.search.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 and 5 hold the two id-only views; mapBindings fills slots 0 to 3 with the root,
        // the count text, linearAllView and the RecyclerView.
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
    private final android.view.View.OnClickListener mCallback12;

    public ItemAllSearchWebNovelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers slots 0 to 5; adding a mapped view means raising it together
        // with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAllSearchWebNovelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields means the model's inner state is never watched; slots 2 to
        // 5 become the base class view fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[5]
            );
        // Clears the tag on each fetched view; setRootTag then links the root view to this
        // binding.
        this.linearAllView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvChildAllSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.melralin.search.generated.callback.OnClickListener(this, 1);
        // Sets mDirtyFlags to 0x4 and schedules a bind, so the first pass attaches the listener
        // and, because 0x4 is in mask 0x5, also binds the data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment discards pending 0x1 or 0x2 bits, but 0x4 satisfies both masks, so the
        // next pass still covers everything.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True after any setter or invalidateAll until executeBindings clears the bits.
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
            setModelBinder((com.melralin.search.views.searchresult.all.AllSearchWebNovelViewBinder.Model) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.melralin.search.views.searchresult.SearchSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModelBinder(@Nullable com.melralin.search.views.searchresult.all.AllSearchWebNovelViewBinder.Model ModelBinder) {
        // Bit 0x1 is covered by mask 0x5, so the count text, visibility and list are refreshed on
        // the next bind.
        this.mModelBinder = ModelBinder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelBinder);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.melralin.search.views.searchresult.SearchSharedViewModel ViewModel) {
        // Bit 0x2 is checked by neither mask, so no view changes; the view model is read only by
        // the click handler.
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
            // Clearing the bits under the lock means a setter that runs during this pass schedules
            // a new pass instead of being overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // modelBinder
        com.melralin.search.views.searchresult.all.AllSearchWebNovelViewBinder.Model modelBinder = mModelBinder;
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

        // A null model leaves count 0 and a null list. For example, count 5 gives the fixed prefix
        // followed by 5 and VISIBLE; count 0 gives the prefix followed by 0 and GONE, hiding the
        // section.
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

            // Runs ahead of the data block, but the two blocks set different properties, so their
            // order has no effect.
            this.linearAllView.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All three view updates come from the single model snapshot read at the top of the
            // method.
            this.linearAllView.setVisibility(modelBinderCountGt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelBinderCountIntNumberBindingMelralinCommonUtilStringINT0NUMberFormat);
            com.melralin.search.views.searchresult.SearchResultBinding.setItemSquares(this.rvChildAllSearch, modelBinderRectangleTitles);
        }
    }

    /**
     * Reads the current fields. With no view model the click is dropped; a null model is forwarded
     * as it is.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // modelBinder
        com.melralin.search.views.searchresult.all.AllSearchWebNovelViewBinder.Model modelBinder = mModelBinder;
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
