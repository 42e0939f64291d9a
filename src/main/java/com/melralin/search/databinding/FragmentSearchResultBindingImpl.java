/*
 * Binds the search-result layout to views and holds a SearchResultViewModel, but no view reads
 * from that model. The constructor maps the view tree into six slots and hands slots 3–5 to the
 * superclass as the list, tab and pager views. Slot 2 becomes the included loading layout when it
 * is present. Setting the model only stores it, and executeBindings only clears the pending flag.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search.BR;
import com.melralin.search.R;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each index here is the slot the constructor reads: 3 becomes the RecyclerView, 4 the
        // TabLayout and 5 the ViewPager, so renumbering one entry also requires changing the
        // matching cast.
        sViewsWithIds.put(R.id.mSearchBoxSearchKeywordLayout, 3);
        sViewsWithIds.put(R.id.tlSearchResult, 4);
        sViewsWithIds.put(R.id.vpSearchResult, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final LayoutLoadingWithCLogoBinding mboundView11;

    public FragmentSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 has to cover the highest index used, 5, or the slot reads in the
        // private constructor would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags of mapped views are cleared once their slot has been read.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 may be empty, and in that case mboundView11 stays null rather than binding the
        // included loading layout.
        this.mboundView11 = (bindings[2] != null) ? LayoutLoadingWithCLogoBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the only bit this binding uses, and hasPendingBindings reports true
                // until executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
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
            setViewModel((com.melralin.search.views.searchresult.SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melralin.search.views.searchresult.SearchResultViewModel ViewModel) {
        // The model is only stored: no dirty bit is set and no rebind is requested, so replacing
        // it changes nothing on screen.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without updating any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
