/*
 * Renders one section publisher option. setItemPublisher stores an ItemPublisher and raises bit
 * 0x1, invalidateAll sets 0x2, and each requests a rebind. executeBindings walks from
 * itemPublisher to its SectionPublisherFilter and then to the filter's selected state. It feeds
 * the filter to the text adapter and uses the selected state to show or hide the image view. The
 * dirty bits are guarded by synchronized blocks on this object, while the model chain is read
 * outside the lock.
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
import com.melralin.comic_novel.comic.model.SectionPublisherFilter;
import com.melralin.comic_novel.comic.viewbinder.ItemEComicFilterPublisherViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextView;

/**
 * Shows the publisher option's label in the text view, and shows the image view only while that
 * option is selected.
 */
public class ItemFilterSectionPublisherBindingImpl extends ItemFilterSectionPublisherBinding  {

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

    public ItemFilterSectionPublisherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the root, and the super call receives none of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFilterSectionPublisherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SilapakonTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Placed after all view fields are assigned, so the first pass it queues can write to
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, since 0x2 by itself makes the next pass rebind the
                // text and the visibility.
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
        // Accepts only the itemPublisher id and returns false for anything else. A non-null value
        // of the wrong type for this id fails the cast with ClassCastException.
        if (BR.itemPublisher == variableId) {
            setItemPublisher((ItemEComicFilterPublisherViewBinder.ItemPublisher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemPublisher(@Nullable ItemEComicFilterPublisherViewBinder.ItemPublisher ItemPublisher) {
        // The field is assigned before 0x1 is raised under the lock, so a pass that takes the lock
        // and sees the bit reads this publisher. Observers are notified before the rebind is
        // requested.
        this.mItemPublisher = ItemPublisher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemPublisher);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps a setItemPublisher call that lands
            // mid-pass from being lost, because it raises a fresh bit for another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemPublisher
        ItemEComicFilterPublisherViewBinder.ItemPublisher itemPublisher = mItemPublisher;
        // itemPublisher.getSectionPublisherFilter()
        SectionPublisherFilter itemPublisherSectionPublisherFilter = null;
        // itemPublisher.getSectionPublisherFilter() != null
        boolean itemPublisherSectionPublisherFilterJavaLangObjectNull = false;
        // itemPublisher.getSectionPublisherFilter().getSelected()
        boolean itemPublisherSectionPublisherFilterSelected = false;
        // itemPublisher.getSectionPublisherFilter().getSelected() ? View.VISIBLE : View.GONE
        int itemPublisherSectionPublisherFilterSelectedViewVISIBLEViewGONE = 0;

        // 0x3 matches either the publisher bit or the full-invalidate bit. For example, flags of
        // 0x2 right after construction give 0x2 & 0x3 = 2, so everything is read and bound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null itemPublisher the filter stays null, and the check below keeps
                // selected at false.
                if (itemPublisher != null) {
                    // read itemPublisher.getSectionPublisherFilter()
                    itemPublisherSectionPublisherFilter = itemPublisher.getSectionPublisherFilter();
                }


                // read itemPublisher.getSectionPublisherFilter() != null
                itemPublisherSectionPublisherFilterJavaLangObjectNull = (itemPublisherSectionPublisherFilter) != (null);
                // getSelected is read only from a non-null filter, and an absent filter counts as
                // unselected.
                if (itemPublisherSectionPublisherFilterJavaLangObjectNull) {


                    // read itemPublisher.getSectionPublisherFilter().getSelected()
                    itemPublisherSectionPublisherFilterSelected = itemPublisherSectionPublisherFilter.getSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPublisherSectionPublisherFilterSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read itemPublisher.getSectionPublisherFilter().getSelected() ? View.VISIBLE : View.GONE
                itemPublisherSectionPublisherFilterSelectedViewVISIBLEViewGONE = ((itemPublisherSectionPublisherFilterSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The filter passed to the text adapter may be null when itemPublisher or its filter
            // is missing.
            ItemEComicFilterPublisherViewBinder.Binding.setTextFilterPublisher(this.mboundView1, itemPublisherSectionPublisherFilter);
            // For example, a selected filter yields View.VISIBLE and the image appears. An
            // unselected or missing filter yields View.GONE, removing the image from layout.
            this.mboundView2.setVisibility(itemPublisherSectionPublisherFilterSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemPublisher
        flag 1 (0x2L): null
        flag 2 (0x4L): itemPublisher.getSectionPublisherFilter().getSelected() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): itemPublisher.getSectionPublisherFilter().getSelected() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
