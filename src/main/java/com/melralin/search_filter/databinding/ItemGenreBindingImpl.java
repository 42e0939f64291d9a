/*
 * Implements the genre item binding with a two-bit dirty mask: bit 0x1 is set when a new item
 * arrives through setGenreItem or setVariable, and bit 0x2 is set when everything is invalidated.
 * Both paths call requestRebind. executeBindings later snapshots and clears the mask under the
 * object lock and reads name and url from the item. It then passes the url to the image view
 * through SearchFilterBinding.loadImage and sets the name as the text view's text.
 */
package com.melralin.search_filter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.search_filter.BR;

public class ItemGenreBindingImpl extends ItemGenreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView2;

    public ItemGenreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array; the private constructor reads slot 0 as the root
        // LinearLayout, slot 1 as the image view and slot 2 as the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGenreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.homeSearchGenRootItem.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit and replaces the mask with 0x2,
        // so the first executeBindings applies the current item, which may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any id other than BR.genreItem; a non-null value of another type fails
        // the cast.
        if (BR.genreItem == variableId) {
            setGenreItem((com.melralin.search_filter.models.GenreItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGenreItem(@Nullable com.melralin.search_filter.models.GenreItem GenreItem) {
        this.mGenreItem = GenreItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.genreItem);
        super.requestRebind();
    }

    /**
     * With zero local fields given to the base constructor nothing is observed, so no field change
     * ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the same lock the setter uses, so a bit set during a
            // bind survives and is handled by the rebind that setter requests.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.search_filter.models.GenreItem genreItem = mGenreItem;
        java.lang.String genreItemName = null;
        java.lang.String genreItemUrl = null;

        // A null item leaves name and url null, so the text is cleared and loadImage receives a
        // null url.
        if ((dirtyFlags & 0x3L) != 0) {



                if (genreItem != null) {
                    // read genreItem.name
                    genreItemName = genreItem.getName();
                    // read genreItem.url
                    genreItemUrl = genreItem.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.melralin.search_filter.views.SearchFilterBinding.loadImage(this.mboundView1, genreItemUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, genreItemName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
