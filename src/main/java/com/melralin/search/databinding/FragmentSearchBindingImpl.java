/*
 * Turns the inflated search layout into typed references: the root LinearLayout fills slot 0, and
 * the toolbar and three frames fill slots 1 to 4 through sViewsWithIds. The view model set on it
 * is stored, but executeBindings never reads it, so a rebind only clears the pending bits.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search.BR;
import com.melralin.search.R;

/**
 * Binding for the search screen. It exposes the toolbar and the three frames, but its view model
 * does not drive any view.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slot numbers here must match the bindings indexes read in the private constructor.
        sViewsWithIds.put(R.id.toolbarSearch, 1);
        sViewsWithIds.put(R.id.frameSearchRecent, 2);
        sViewsWithIds.put(R.id.frameSearchRecommend, 3);
        sViewsWithIds.put(R.id.frameSearchResult, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a five-element array, with the root at
        // index 0 and each id from sViewsWithIds at its slot; a view not found leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange can always answer false;
        // the toolbar slot holds an included layout's root and is wrapped in its own binding.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (bindings[1] != null) ? com.melralin.search.databinding.ToolbarSearchBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once it is mapped, and setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; requestRebind schedules executeBindings, which clears it
                // again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this is true from construction until
            // executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.searchViewModel == variableId) {
            setSearchViewModel((com.melralin.search.views.SearchViewModel) variable);
        }
        else {
            // Any id other than searchViewModel returns false, telling the caller this layout does
            // not declare that variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchViewModel(@Nullable com.melralin.search.views.SearchViewModel SearchViewModel) {
        // No dirty bit is set and no rebind is requested, so assigning a model changes no view.
        this.mSearchViewModel = SearchViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
