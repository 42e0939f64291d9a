/*
 * Binds a RectangleEventItemModel to the title row: it copies the item's thumbnail, author and
 * name into the image and two text views, and sends clicks on the root layout to the model's
 * onItemClick. Pending work is a bit mask guarded by synchronized(this). setViewBinderModel and
 * invalidateAll set bits and request a rebind; executeBindings later snapshots and clears the
 * mask, then updates only the views those bits cover. The click listener is created once in the
 * constructor and attached on the first bind after invalidation.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melralin.home.BR;
import com.melralin.home.generated.callback.OnClickListener;

public class RectangleEventTitleItemBindingImpl extends RectangleEventTitleItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a model change and 0x2 a full refresh that also attaches the listener. The
     * all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;

    public RectangleEventTitleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of views mapped from the layout: index 0 is the root, 1 the
        // thumbnail, 2 the title and 3 the author, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RectangleEventTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[2]
            );
        this.author.setTag(null);
        this.imgThumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops a pending 0x1, which does no harm: 0x2 lies
                // inside the 0x3 mask, which already refreshes every model-derived view.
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
        // Only the viewBinderModel ID is accepted; any other ID returns false. An object of the
        // wrong class throws ClassCastException at the cast.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.views.event.rectangle.RectangleEventTitleItemViewBinder.RectangleEventItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewBinderModel(@Nullable com.melralin.home.views.event.rectangle.RectangleEventTitleItemViewBinder.RectangleEventItemModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // ORed in so that a pending full refresh (0x2) survives a model change made before the
            // next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewBinderModelItemModelThumbnail = null;
        java.lang.String viewBinderModelItemModelAuthor = null;
        com.melralin.home.views.event.rectangle.RectangleEventTitleItemViewBinder.RectangleEventItemModel viewBinderModel = mViewBinderModel;
        com.melralin.domain.entities.home.Title viewBinderModelItemModel = null;
        java.lang.String viewBinderModelItemModelName = null;

        // Example: after setViewBinderModel alone the snapshot is 0x1. Since 0x1 & 0x3 is
        // non-zero, the three views refresh; since 0x1 & 0x2 is zero, the listener is not
        // reattached.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewBinderModel != null) {
                    // read viewBinderModel.itemModel
                    viewBinderModelItemModel = viewBinderModel.getItemModel();
                }


                // A null model or null item leaves all three strings null, so both text views get
                // null and loadThumbnail receives a null thumbnail.
                if (viewBinderModelItemModel != null) {
                    // read viewBinderModel.itemModel.thumbnail
                    viewBinderModelItemModelThumbnail = viewBinderModelItemModel.getThumbnail();
                    // read viewBinderModel.itemModel.author
                    viewBinderModelItemModelAuthor = viewBinderModelItemModel.getAuthor();
                    // read viewBinderModel.itemModel.name
                    viewBinderModelItemModelName = viewBinderModelItemModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, viewBinderModelItemModelAuthor);
            com.melralin.common.binding.CommonBinding.loadThumbnail(this.imgThumbnail, viewBinderModelItemModelThumbnail, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.VERTICAL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewBinderModelItemModelName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so a click before any model is set, or after it is
        // cleared, does nothing. sourceId goes unchecked because this class creates only one
        // listener.
        com.melralin.home.views.event.rectangle.RectangleEventTitleItemViewBinder.RectangleEventItemModel viewBinderModel = mViewBinderModel;
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;



        viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
        if (viewBinderModelJavaLangObjectNull) {





            viewBinderModel.onItemClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
