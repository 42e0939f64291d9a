/*
 * Implements FragmentGenreBinding with no variables and no observed fields. The constructor maps
 * four slots, wraps the toolbar include in its own binding and tags the root. A bind pass does
 * nothing but clear the dirty flag, so every view is reached only through the handles found by id.
 */
package com.melralin.search_filter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melralin.search_filter.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentGenreBindingImpl extends FragmentGenreBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    
    static {
        // The toolbar, tab and pager ids map to slots 1 to 3, and slot 0 is the root LinearLayout.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.layout_toolbar, 1);
        FragmentGenreBindingImpl.sViewsWithIds.put(R.id.tlGenre, 2);
        FragmentGenreBindingImpl.sViewsWithIds.put(R.id.vpGenre, 3);
    }
    
    public FragmentGenreBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, FragmentGenreBindingImpl.sIncludes, FragmentGenreBindingImpl.sViewsWithIds));
    }
    
    private FragmentGenreBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Passes zero local fields; the toolbar binding is null if its view was not found.
        super(bindingComponent, root, 0, (com.melralin.search_filter.databinding.ToolbarGenreBinding)((array[1] != null) ? ToolbarGenreBinding.bind((View)array[1]) : null), (TabLayout)array[2], (ViewPager)array[3]);
        // -1 sets every bit, and invalidateAll then narrows it to the single flag 1.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (LinearLayout)array[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag used, so any nonzero value counts as a pending bind.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound; the pass only clears the flag so hasPendingBindings turns false.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Reports every variable id as set, although the value is neither checked nor stored.
        return true;
    }
}
