/*
 * Binds the sort-by model to a layout with a LinearLayout root, a text view and an image view.
 * Setting the model or invalidating sets bits in mDirtyFlags and asks for a rebind. Later,
 * executeBindings copies and clears those bits under the lock and reads the filter and its
 * selected state from the model. It then pushes the filter to the text view through
 * ItemFilterSortByViewBinder.Binding and turns the selected state into the image view's
 * visibility. No observable fields are registered, so only a new model or invalidateAll leads to a
 * rebind.
 */
package com.melralin.comic_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.BR;
import com.melralin.comic_novel.comic.model.WebComicWeeklySortByFilter;
import com.melralin.comic_novel.comic.viewbinder.ItemFilterSortByViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextView;

public class ItemFilterSortByBindingImpl extends ItemFilterSortByBinding  {

    /**
     * Both are null because the layout has no included layouts and no views captured by id alone,
     * so mapBindings gathers only the three tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SilapakonTextView mboundView1;
    @NonNull
    private final AppCompatImageView mboundView2;

    public ItemFilterSortByBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of three views indexed by their binding
        // tags, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFilterSortByBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means nothing observable is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        // Index 0 is the root, and indexes 1 and 2 are the text and image views; a layout whose
        // views have other types would throw ClassCastException here.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SilapakonTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Attaches this binding to the root view so that later bind calls on the same root can
        // find it.
        setRootTag(root);
        // Forces one full bind: it replaces the all-ones starting flags with 0x2 and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped, but 0x2 alone
                // still passes the 0x3 test in executeBindings and every view is rebound.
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
        // Any other variable id returns false so the caller knows this layout does not declare it;
        // a value of the wrong type throws ClassCastException in the cast.
        if (BR.sortBy == variableId) {
            setSortBy((ItemFilterSortByViewBinder.ItemSortBy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSortBy(@Nullable ItemFilterSortByViewBinder.ItemSortBy SortBy) {
        this.mSortBy = SortBy;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, and the lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the bindable sortBy property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.sortBy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and reset under the lock, so a setter that runs during this
        // pass sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // sortBy
        ItemFilterSortByViewBinder.ItemSortBy sortBy = mSortBy;
        // sortBy.getItemFilterSortBy()
        WebComicWeeklySortByFilter sortByGetItemFilterSortBy = null;
        // sortBy.getItemFilterSortBy() != null
        boolean sortByGetItemFilterSortByJavaLangObjectNull = false;
        // sortBy.getItemFilterSortBy().getSelected()
        boolean sortByGetItemFilterSortBySelected = false;
        // sortBy.getItemFilterSortBy().getSelected() ? View.VISIBLE : View.GONE
        int sortByGetItemFilterSortBySelectedViewVISIBLEViewGONE1 = 0;

        // Trace: a null model, or a model whose filter is null, leaves selected false, so the
        // image gets View.GONE and the text adapter receives null; a filter whose getSelected
        // returns true gives View.VISIBLE instead.
        if ((dirtyFlags & 0x3L) != 0) {



                if (sortBy != null) {
                    // read sortBy.getItemFilterSortBy()
                    sortByGetItemFilterSortBy = sortBy.getItemFilterSortBy();
                }


                // read sortBy.getItemFilterSortBy() != null
                sortByGetItemFilterSortByJavaLangObjectNull = (sortByGetItemFilterSortBy) != (null);
                if (sortByGetItemFilterSortByJavaLangObjectNull) {


                    // read sortBy.getItemFilterSortBy().getSelected()
                    sortByGetItemFilterSortBySelected = sortByGetItemFilterSortBy.getSelected();
                }
            // Records on the local copy which visibility branch applies, 0x8 for selected and 0x4
            // otherwise, as in the flag mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(sortByGetItemFilterSortBySelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read sortBy.getItemFilterSortBy().getSelected() ? View.VISIBLE : View.GONE
                sortByGetItemFilterSortBySelectedViewVISIBLEViewGONE1 = ((sortByGetItemFilterSortBySelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both views are refreshed together whenever the model changed or all bindings were
        // invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            ItemFilterSortByViewBinder.Binding.setTextFilterSortBy(this.mboundView1, sortByGetItemFilterSortBy);
            this.mboundView2.setVisibility(sortByGetItemFilterSortBySelectedViewVISIBLEViewGONE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortBy
        flag 1 (0x2L): null
        flag 2 (0x4L): sortBy.getItemFilterSortBy().getSelected() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): sortBy.getItemFilterSortBy().getSelected() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
