/*
 * Fills a rectangle search item from a RectangleTitle. The name and author go into the two text
 * views through TextViewBindingAdapter.setText, and the title's vertical thumbnail URL goes to
 * SearchResultBinding.setThumbnail. setChildRectangle sets bit 0x1 and invalidateAll sets 0x2;
 * either one makes executeBindings reread all three values. No part of the title is observed, so
 * edits to the same object appear only after it is set again.
 */
package com.melralin.search.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search.BR;

public class ItemAllSearchChildRectangleBindingImpl extends ItemAllSearchChildRectangleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAllSearchChildRectangleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four views are mapped: the root at index 0, the image at 1, the name text at 2 and the
        // author text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAllSearchChildRectangleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // bindings[3] is passed as the author view and bindings[2] as the name view, to match the
        // superclass's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2]
            );
        this.imgAllSearchChildRectThumbnail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAllSearchChildRectAuthor.setTag(null);
        // The views' tags are reset to null once they have been mapped.
        this.txtAllSearchChildRectName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces pending bits with the full-rebind bit 0x2, which the mask 0x3 always accepts.
     */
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

    /**
     * Only the childRectangle id is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.childRectangle == variableId) {
            setChildRectangle((com.melralin.search.models.RectangleTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1 and requests a rebind. Setting the same object again still schedules a full reread,
     * which is how in-place edits get shown.
     */
    @Override
    public void setChildRectangle(@Nullable com.melralin.search.models.RectangleTitle ChildRectangle) {
        this.mChildRectangle = ChildRectangle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.childRectangle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no observer slots, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.search.models.RectangleTitle childRectangle = mChildRectangle;
        java.lang.String childRectangleName = null;
        java.lang.String titleVerticalUrl = null;
        java.lang.String childRectangleAuthor = null;
        com.melralin.domain.entities.ThumbnailUrlEntity childRectangleThumbnailUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null title leaves the name, the author and the thumbnail entity null.
                if (childRectangle != null) {
                    // read childRectangle.name
                    childRectangleName = childRectangle.getName();
                    // read childRectangle.author
                    childRectangleAuthor = childRectangle.getAuthor();
                    // read childRectangle.thumbnailUrl
                    childRectangleThumbnailUrl = childRectangle.getThumbnailUrl();
                }


                // The URL is reached only through thumbnailUrl, so a title without a
                // ThumbnailUrlEntity gives setThumbnail a null URL.
                if (childRectangleThumbnailUrl != null) {
                    // read childRectangle.thumbnailUrl.titleVerticalUrl
                    titleVerticalUrl = childRectangleThumbnailUrl.getTitleVerticalUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written together under mask 0x3, even when only one value
            // differs from the previous pass.
            com.melralin.search.views.searchresult.SearchResultBinding.setThumbnail(this.imgAllSearchChildRectThumbnail, titleVerticalUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAllSearchChildRectAuthor, childRectangleAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAllSearchChildRectName, childRectangleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
