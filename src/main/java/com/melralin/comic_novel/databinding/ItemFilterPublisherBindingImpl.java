/*
 * Renders one publisher filter option. setPublisher stores an ItemPublisher and raises bit 0x1,
 * invalidateAll sets 0x2, and either call requests a rebind. executeBindings follows the publisher
 * to its WebComicWeeklyPublisherFilter and then to that filter's selected state. It passes the
 * filter to the text adapter and turns the selected state into the image view's visibility. Flags
 * are read and written under a lock on this object, while the model chain is read outside it.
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
import com.melralin.comic_novel.comic.model.WebComicWeeklyPublisherFilter;
import com.melralin.comic_novel.comic.viewbinder.ItemFilterPublisherViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextView;

/**
 * Shows the publisher option's label in the text view, and shows the image view only while that
 * option is selected.
 */
public class ItemFilterPublisherBindingImpl extends ItemFilterPublisherBinding  {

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

    public ItemFilterPublisherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the root, and the super call passes none of them on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFilterPublisherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SilapakonTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 alone makes the next pass recompute the
                // filter, the selection and the visibility.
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
        // Any id other than the publisher id returns false and leaves the binding unchanged.
        if (BR.publisher == variableId) {
            setPublisher((ItemFilterPublisherViewBinder.ItemPublisher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPublisher(@Nullable ItemFilterPublisherViewBinder.ItemPublisher Publisher) {
        // The publisher is stored before the bit is set under the lock, so a pass that sees 0x1
        // reads this value. Observers are then notified and a rebind is queued.
        this.mPublisher = Publisher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.publisher);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together, so updates arriving during the pass raise
            // new bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // publisher
        ItemFilterPublisherViewBinder.ItemPublisher publisher = mPublisher;
        // publisher.getItemFilterPublisher()
        WebComicWeeklyPublisherFilter publisherItemFilterPublisher = null;
        // publisher.getItemFilterPublisher() != null
        boolean publisherItemFilterPublisherJavaLangObjectNull = false;
        // publisher.getItemFilterPublisher().getSelected()
        boolean publisherItemFilterPublisherSelected = false;
        // publisher.getItemFilterPublisher().getSelected() ? View.VISIBLE : View.GONE
        int publisherItemFilterPublisherSelectedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null publisher leaves the filter null. The null check below then leaves
                // selected at false.
                if (publisher != null) {
                    // read publisher.getItemFilterPublisher()
                    publisherItemFilterPublisher = publisher.getItemFilterPublisher();
                }


                // read publisher.getItemFilterPublisher() != null
                publisherItemFilterPublisherJavaLangObjectNull = (publisherItemFilterPublisher) != (null);
                // getSelected is called only on a non-null filter, and a missing filter counts as
                // not selected.
                if (publisherItemFilterPublisherJavaLangObjectNull) {


                    // read publisher.getItemFilterPublisher().getSelected()
                    publisherItemFilterPublisherSelected = publisherItemFilterPublisher.getSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(publisherItemFilterPublisherSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read publisher.getItemFilterPublisher().getSelected() ? View.VISIBLE : View.GONE
                publisherItemFilterPublisherSelectedViewVISIBLEViewGONE = ((publisherItemFilterPublisherSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The text adapter receives a null filter whenever the publisher or its filter is
            // missing.
            ItemFilterPublisherViewBinder.Binding.setTextFilterPublisher(this.mboundView1, publisherItemFilterPublisher);
            // For example, a selected filter gives View.VISIBLE and the image shows. An unselected
            // or missing filter gives View.GONE, which also releases the image's layout space.
            this.mboundView2.setVisibility(publisherItemFilterPublisherSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publisher
        flag 1 (0x2L): null
        flag 2 (0x4L): publisher.getItemFilterPublisher().getSelected() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): publisher.getItemFilterPublisher().getSelected() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
