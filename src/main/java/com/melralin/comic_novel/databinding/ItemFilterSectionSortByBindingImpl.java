/*
 * Keeps the sort-by row in step with its ItemSortBy variable through a dirty-flag bitmask.
 * setSectionSortBy and invalidateAll each set a bit under the instance lock and request a rebind.
 * executeBindings then takes and clears the bits, reads the item's SectionSortByFilter, and writes
 * the label and the image visibility when bit 0x1 or 0x2 is set. No observable fields are watched,
 * so changes inside an existing ItemSortBy are not picked up until the variable is set again or
 * everything is invalidated.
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
import com.melralin.comic_novel.comic.model.SectionSortByFilter;
import com.melralin.comic_novel.comic.viewbinder.ItemEComicFilterSortByViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextView;

/**
 * Shows the sort option's label in the text view, and shows the image view only while that
 * option is selected.
 */
public class ItemFilterSectionSortByBindingImpl extends ItemFilterSectionSortByBinding  {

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

    public ItemFilterSectionSortByBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array from the layout's binding tags: slot 0 is the root
        // LinearLayout, slot 1 the text view and slot 2 the image view, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFilterSectionSortByBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always answers
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SilapakonTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so a later bind(view) on the same root returns
        // this object instead of mapping again.
        setRootTag(root);
        // Forces a first pass, so the views are written even if setSectionSortBy is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: 0x2 alone stands for "rebind everything". A pending 0x1 adds
                // nothing, since executeBindings tests both bits together through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the sectionSortBy id is handled. Any other id returns false and leaves the binding
        // untouched.
        if (BR.sectionSortBy == variableId) {
            setSectionSortBy((ItemEComicFilterSortByViewBinder.ItemSortBy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSectionSortBy(@Nullable ItemEComicFilterSortByViewBinder.ItemSortBy SectionSortBy) {
        // The field is written before the dirty bit is raised, so the pass that sees 0x1 reads the
        // new item.
        this.mSectionSortBy = SectionSortBy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sectionSortBy);
        // Calls before the next pass only add bits to mDirtyFlags, so several setter calls are
        // handled by one executeBindings run.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A setter call after this point sets fresh bits for
        // another pass rather than being lost in this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // sectionSortBy
        ItemEComicFilterSortByViewBinder.ItemSortBy sectionSortBy = mSectionSortBy;
        // sectionSortBy.getSectionSortByFilter()
        SectionSortByFilter sectionSortBySectionSortByFilter = null;
        // sectionSortBy.getSectionSortByFilter() != null
        boolean sectionSortBySectionSortByFilterJavaLangObjectNull = false;
        // sectionSortBy.getSectionSortByFilter().getSelected()
        boolean sectionSortBySectionSortByFilterSelected = false;
        // sectionSortBy.getSectionSortByFilter().getSelected() ? View.VISIBLE : View.GONE
        int sectionSortBySectionSortByFilterSelectedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the filter null. A null filter leaves selected false, so the
                // label adapter receives null and the image ends up GONE.
                if (sectionSortBy != null) {
                    // read sectionSortBy.getSectionSortByFilter()
                    sectionSortBySectionSortByFilter = sectionSortBy.getSectionSortByFilter();
                }


                // read sectionSortBy.getSectionSortByFilter() != null
                sectionSortBySectionSortByFilterJavaLangObjectNull = (sectionSortBySectionSortByFilter) != (null);
                if (sectionSortBySectionSortByFilterJavaLangObjectNull) {


                    // read sectionSortBy.getSectionSortByFilter().getSelected()
                    sectionSortBySectionSortByFilterSelected = sectionSortBySectionSortByFilter.getSelected();
                }
            // Bits 0x4 and 0x8 record which side of the visibility ternary applies. They are set
            // only on the local copy, and nothing after this reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(sectionSortBySectionSortByFilterSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read sectionSortBy.getSectionSortByFilter().getSelected() ? View.VISIBLE : View.GONE
                sectionSortBySectionSortByFilterSelectedViewVISIBLEViewGONE = ((sectionSortBySectionSortByFilterSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The whole filter, possibly null, goes to setTextFilterSortBy, which decides what
            // text to show.
            ItemEComicFilterSortByViewBinder.Binding.setTextFilterSortBy(this.mboundView1, sectionSortBySectionSortByFilter);
            this.mboundView2.setVisibility(sectionSortBySectionSortByFilterSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionSortBy
        flag 1 (0x2L): null
        flag 2 (0x4L): sectionSortBy.getSectionSortByFilter().getSelected() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): sectionSortBy.getSectionSortByFilter().getSelected() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
