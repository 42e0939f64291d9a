/*
 * Renders one recommendation card: a shaped thumbnail, a bold title and an author line, with taps
 * on the whole row forwarded to the model. setViewBinderModel marks bit 0x1 and invalidateAll
 * marks 0x2. executeBindings reads getForYouItemModel() once and pushes its thumbnailUrl, title
 * and author into the three child views when either bit is set. It attaches the shared click
 * callback only when 0x2 is set. The callback resolves the model at tap time, so a model swap
 * needs no listener change.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;

/**
 * Implementing the generated Listener interface routes the single mCallback1, source id 1, into
 * _internalCallbackOnClick.
 */
public class HomeListItemForYouBindingImpl extends HomeListItemForYouBinding implements com.melralin.home.generated.callback.OnClickListener.Listener {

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
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextViewBold mboundView2;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public HomeListItemForYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: bindings[0] the root LinearLayout handed to the superclass as
        // llItemForYou, then the image, title and author views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeListItemForYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root is reached through the inherited llItemForYou field because the superclass
        // constructor stored bindings[0] there.
        this.llItemForYou.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melralin.home.generated.callback.OnClickListener(this, 1);
        // Called last, after the listener exists, so the first pass can set it on the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves exactly 0x2; a model set afterwards makes 0x3, so the first pass fills
                // the views and attaches the listener together.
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
        // Only viewBinderModel is accepted; other ids return false with no change.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.foryou.HomeForYouListItemViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.foryou.HomeForYouListItemViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // Adds just 0x1, so model updates refresh image and text but do not reattach the row
            // listener.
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
        synchronized(this) {
            // Snapshot and reset share one lock, so a model change during binding leaves 0x1 set
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.home.viewbinder.foryou.HomeForYouListItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        com.melralin.home.viewbinder.foryou.HomeForYouListItemViewBinder.ForYouItemModel viewBinderModelForYouItemModel = null;
        java.lang.String viewBinderModelForYouItemModelThumbnailUrl = null;
        java.lang.String viewBinderModelForYouItemModelTitle = null;
        java.lang.String viewBinderModelForYouItemModelAuthor = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Null guards cascade: a null model or null item model leaves the URL, title and
                // author all null, and those nulls are passed to the image loader and both text
                // setters.
                if (viewBinderModel != null) {
                    // read viewBinderModel.forYouItemModel
                    viewBinderModelForYouItemModel = viewBinderModel.getForYouItemModel();
                }

                if (viewBinderModelForYouItemModel != null) {
                    // read viewBinderModel.forYouItemModel.thumbnailUrl
                    viewBinderModelForYouItemModelThumbnailUrl = viewBinderModelForYouItemModel.getThumbnailUrl();
                    // read viewBinderModel.forYouItemModel.title
                    viewBinderModelForYouItemModelTitle = viewBinderModelForYouItemModel.getTitle();
                    // read viewBinderModel.forYouItemModel.author
                    viewBinderModelForYouItemModelAuthor = viewBinderModelForYouItemModel.getAuthor();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The click target is the whole row, through the inherited llItemForYou reference.
            this.llItemForYou.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses a different loader from the other item bindings, with the VERTICAL placeholder,
            // matching the shaped image in slot 1.
            com.melralin.common.binding.CommonBinding.loadThumbnailOnHomeGoogleImageViewWithHolder(this.mboundView1, viewBinderModelForYouItemModelThumbnailUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.VERTICAL);
            // Title goes to the bold text view and author to the regular one; swapping the slots
            // would swap the styling.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewBinderModelForYouItemModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewBinderModelForYouItemModelAuthor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field at tap time and does nothing if no model is stored.
        com.melralin.home.viewbinder.foryou.HomeForYouListItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;

        viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
        if (viewBinderModelJavaLangObjectNull) {

            viewBinderModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
