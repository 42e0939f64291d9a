/*
 * Binds the e-novel block of the all-search results from an AllSearchENovelViewBinder.Model. The
 * result count decides whether the tappable row is shown and is appended to a literal prefix in
 * countText. The model's title list goes to SearchResultBinding.setItemRectangles for the nested
 * RecyclerView. Setters only set dirty bits and request a rebind, and executeBindings reads and
 * clears those bits under the object's lock. A tap on the row calls back into
 * _internalCallbackOnClick, which reads the latest view model and model and calls navigateAllView.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search.BR;
import com.melralin.search.R;

public class ItemAllSearchENovelBindingImpl extends ItemAllSearchENovelBinding implements com.melralin.search.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two views fill slots 4 and 5 by id lookup. Tags are cleared below only for slots 0
        // to 3.
        sViewsWithIds.put(R.id.rltAllSearchTitle, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView countText;
    // listeners
    private final View.OnClickListener mCallback;

    public ItemAllSearchENovelBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: four found by tag and two found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAllSearchENovelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[5]
            );
        this.linearAllView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1];
        this.countText.setTag(null);
        this.rvChildAllSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.melralin.search.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment replaces pending 0x1 and 0x2 bits. That loses nothing because
                // bit 0x4 by itself triggers every view update.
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
            setModelBinder((com.melralin.search.views.searchresult.all.AllSearchENovelViewBinder.Model) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.melralin.search.views.searchresult.SearchSharedViewModel) variable);
        }
        else {
            // Ids other than modelBinder and viewModel are rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelBinder(@Nullable com.melralin.search.views.searchresult.all.AllSearchENovelViewBinder.Model ModelBinder) {
        this.mModelBinder = ModelBinder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelBinder);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.melralin.search.views.searchresult.SearchSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No view update reads bit 0x2. Only masks 0x5 and 0x4 are tested, and a tap reads
            // mViewModel at that moment, so a new view model takes effect without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the bits and clearing them in one locked step means changes made during this
            // pass are kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String modelBinderTitle = null;
        com.melralin.search.views.searchresult.SearchSharedViewModel viewModel = mViewModel;
        java.util.List<com.melralin.search.models.RectangleTitle> modelBinderSquareTitles = null;
        com.melralin.search.views.searchresult.all.AllSearchENovelViewBinder.Model modelBinder = mModelBinder;
        int viewVisibility = 0;
        int modelBinderCount = 0;
        boolean modelBinderCountGreaterThanZero = false;

        // Runs on a model change or a full rebind. With a null model, count stays 0, so the row is
        // GONE, the label ends in 0, and the list is null. With count 5, the row is VISIBLE and
        // the label ends in 5.
        if ((dirtyFlags & 0x5L) != 0) {



                if (modelBinder != null) {
                    // read modelBinder.count
                    modelBinderCount = modelBinder.getCount();
                    // read modelBinder.squareTitles
                    modelBinderSquareTitles = modelBinder.getSquareTitles();
                }


                // read modelBinder.count > 0
                modelBinderCountGreaterThanZero = modelBinderCount > 0;
                // read "found " label + modelBinder.count
                modelBinderTitle = ("\u0e04\u0e49\u0e19\u0e1e\u0e1a ") + (modelBinderCount);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelBinderCountGreaterThanZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read modelBinder.count > 0 ? View.VISIBLE : View.GONE
            viewVisibility = ((modelBinderCountGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same mask guards the writes, so a view-model change alone leaves these three views
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.linearAllView.setVisibility(viewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, modelBinderTitle);
            com.melralin.search.views.searchresult.SearchResultBinding.setItemRectangles(this.rvChildAllSearch, modelBinderSquareTitles);
        }
        // Bit 0x4 is set only by invalidateAll, so the listener is attached once after
        // construction and left in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.linearAllView.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // modelBinder
        com.melralin.search.views.searchresult.all.AllSearchENovelViewBinder.Model modelBinder = mModelBinder;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melralin.search.views.searchresult.SearchSharedViewModel viewModel = mViewModel;



        // sourceId is ignored because mCallback, built with id 1, is the only callback routed
        // here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // If no view model has been set, a tap does nothing. A null model is still passed to
        // navigateAllView.
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateAllView(modelBinder);
        }
    }

    /**
     * No observable fields are registered, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelBinder
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): modelBinder.count > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): modelBinder.count > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
