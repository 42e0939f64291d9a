/*
 * Fills one square search-result cell from a SquareTitle. The thumbnail's title-square URL goes to
 * the image view through SearchResultBinding.setThumbnail, and the name and author go to the two
 * text views. setChildSquare and invalidateAll only record dirty bits and schedule a rebind.
 * executeBindings later takes and clears those bits under the object's lock, and it writes to the
 * views only when one of them is set.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.search.BR;

public class ItemAllSearchChildSquareBindingImpl extends ItemAllSearchChildSquareBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView thumbnailView;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView titleView;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView authorView;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means every view must be rebound. The all-ones
     * starting value is replaced with 2 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemAllSearchChildSquareBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of view slots to collect. With no id map, slots 0 to 3 are the
        // tagged views that the private constructor reads back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAllSearchChildSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's mapping tag is cleared once the view has been picked up, so the tag does not
        // stay on the view.
        this.rootLayout.setTag(null);
        this.thumbnailView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.titleView = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2];
        this.titleView.setTag(null);
        this.authorView = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3];
        this.authorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
        // Only childSquare belongs to this layout. Any other id returns false, so the caller can
        // tell the variable was not taken.
        if (BR.childSquare == variableId) {
            setChildSquare((com.melralin.search.models.SquareTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChildSquare(@Nullable com.melralin.search.models.SquareTitle ChildSquare) {
        this.mChildSquare = ChildSquare;
        synchronized(this) {
            // ORing keeps a full-rebind bit 0x2 that has not been consumed yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.childSquare);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // new bits for the next pass instead of having them wiped here.
            mDirtyFlags = 0;
        }
        java.lang.String childSquareThumbnailUrlTitleSquareUrl = null;
        com.melralin.domain.entities.ThumbnailUrlEntity childSquareThumbnailUrl = null;
        com.melralin.search.models.SquareTitle childSquare = mChildSquare;
        java.lang.String childSquareAuthor = null;
        java.lang.String childSquareName = null;

        // Mask 0x3 covers both an item change and a full rebind. A null item leaves all three
        // values null. An item whose thumbnailUrl is null still sends its name and author to the
        // text views, while setThumbnail receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (childSquare != null) {
                    // read childSquare.thumbnailUrl
                    childSquareThumbnailUrl = childSquare.getThumbnailUrl();
                    // read childSquare.author
                    childSquareAuthor = childSquare.getAuthor();
                    // read childSquare.name
                    childSquareName = childSquare.getName();
                }


                if (childSquareThumbnailUrl != null) {
                    // read childSquare.thumbnailUrl.titleSquareUrl
                    childSquareThumbnailUrlTitleSquareUrl = childSquareThumbnailUrl.getTitleSquareUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.melralin.search.views.searchresult.SearchResultBinding.setThumbnail(this.thumbnailView, childSquareThumbnailUrlTitleSquareUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, childSquareName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, childSquareAuthor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): childSquare
        flag 1 (0x2L): null
    flag mapping end*/
}
