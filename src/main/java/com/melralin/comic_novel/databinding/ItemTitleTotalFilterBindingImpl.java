/*
 * Turns a Filter into view state for item_title_total_filter: the filter's totalTitle is formatted
 * into a string resource on the text view, and isFilter shows or hides the image at slot 2.
 * setFilter stores the value, sets a dirty bit and requests a rebind. executeBindings later copies
 * and clears the bits under the lock, and refreshes both views when either the filter bit or the
 * invalidate-all bit is set. Both methods touch mDirtyFlags only inside synchronized blocks,
 * because the setter and the binding pass can run at different times.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.BR;
import com.melralin.comic_novel.R;

public class ItemTitleTotalFilterBindingImpl extends ItemTitleTotalFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. The ids map to indices 3, 4 and 5, which
        // the private constructor casts to imgTitleTooltip, rltComicFilter and imgComicFilter.
        // Indices 0 to 2 hold the views that have no ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgTitleTooltip, 3);
        sViewsWithIds.put(R.id.rltComicFilter, 4);
        sViewsWithIds.put(R.id.imgComicFilter, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public ItemTitleTotalFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTitleTotalFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag stores this binding on the root view so that it can be found from the view
        // later.
        setRootTag(root);
        // Sets bit 0x2, which falls inside the 0x3 mask, so the first binding pass writes both
        // views even if setFilter is never called. With a null filter, that pass formats the
        // string with null and hides the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing a pending 0x1. Because 0x2 is also
                // within the 0x3 mask, the next pass still refreshes everything.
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
        // Any other variable id leaves the binding untouched and returns false, so callers know
        // the variable does not belong to this layout.
        if (BR.filter == variableId) {
            setFilter((com.melralin.comic_novel.comic.viewbinder.TitleTotalFilterViewBinder.Filter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable com.melralin.comic_novel.comic.viewbinder.TitleTotalFilterViewBinder.Filter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // Bit 0x1 marks the filter as changed. notifyPropertyChanged then informs observers of
            // the filter property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filter);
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
            // Clearing the flags inside the lock means a setFilter arriving during this pass sets
            // a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String filterTotalTitleMboundView1AndroidStringMsgTotalTitleFilterFilterTotalTitle = null;
        int filterIsFilterMboundView2AndroidViewViewGONEViewVISIBLE = 0;
        java.lang.String filterTotalTitle = null;
        com.melralin.comic_novel.comic.viewbinder.TitleTotalFilterViewBinder.Filter filter = mFilter;
        boolean filterIsFilter = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null filter, isFilter stays false and totalTitle stays null, so the image
                // becomes GONE and the format receives null.
                if (filter != null) {
                    // read filter.isFilter()
                    filterIsFilter = filter.isFilter();
                    // read filter.totalTitle
                    filterTotalTitle = filter.getTotalTitle();
                }
            // Bits 0x4 and 0x8 record which isFilter branch was taken. They are set only on the
            // local copy and are not read again in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(filterIsFilter) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read filter.isFilter() ? View.VISIBLE : View.GONE
                filterIsFilterMboundView2AndroidViewViewGONEViewVISIBLE = ((filterIsFilter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read @string/msg_total_title_filter
                filterTotalTitleMboundView1AndroidStringMsgTotalTitleFilterFilterTotalTitle = mboundView1.getResources().getString(R.string.msg_total_title_filter, filterTotalTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, filterTotalTitleMboundView1AndroidStringMsgTotalTitleFilterFilterTotalTitle);
            this.mboundView2.setVisibility(filterIsFilterMboundView2AndroidViewViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): null
        flag 2 (0x4L): filter.isFilter() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): filter.isFilter() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
