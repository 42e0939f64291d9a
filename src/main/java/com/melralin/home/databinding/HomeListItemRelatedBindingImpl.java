/*
 * Binds one related-item row. A ViewBinderModel arrives through setViewBinderModel or setVariable,
 * and its RelatedItemModel supplies the author, title subject and thumbnail URL for two text views
 * and a circular image. A click on the root LinearLayout goes to the model's onItemClick. The
 * shared state is mDirtyFlags, guarded by synchronized(this): setters and invalidateAll set bits
 * and request a rebind, and executeBindings later copies and clears those bits before writing to
 * the views. The click listener is built once in the constructor and attached only on a
 * full-invalidation pass.
 */
package com.melralin.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.home.BR;

public class HomeListItemRelatedBindingImpl extends HomeListItemRelatedBinding implements com.melralin.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public HomeListItemRelatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the inflated tree. Slots 1 to 3 become the
        // inherited view fields and slot 0 the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeListItemRelatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        this.authorTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleNameTv.setTag(null);
        this.titleThumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.melralin.home.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings, and that pass is what attaches mCallback21. Without
        // this call the row would show no data and ignore clicks until something else invalidated
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone still passes the 0x3 mask in executeBindings,
                // so every text and the thumbnail are rewritten, and it also causes the listener
                // to be attached.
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
        // Only the viewBinderModel id is handled. Any other id returns false, telling the caller
        // the variable was not taken.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.related.HomeRelatedListItemViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.related.HomeRelatedListItemViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit. A model change on its own (0x1) refreshes the
            // content views but does not attach the listener again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change is ever
        // handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during a binding pass
            // marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewBinderModelRelatedItemModelAuthor = null;
        java.lang.String viewBinderModelRelatedItemModelTitleSubject = null;
        com.melralin.home.viewbinder.related.HomeRelatedListItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        com.melralin.home.viewbinder.related.HomeRelatedListItemViewBinder.RelatedItemModel viewBinderModelRelatedItemModel = null;
        java.lang.String viewBinderModelRelatedItemModelThumbnailUrl = null;

        // Either bit makes the pass re-read the model chain. With a null model or null
        // RelatedItemModel all three values stay null, so both texts are cleared and loadThumbnail
        // gets a null URL.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewBinderModel != null) {
                    // read viewBinderModel.relatedItemModel
                    viewBinderModelRelatedItemModel = viewBinderModel.getRelatedItemModel();
                }


                if (viewBinderModelRelatedItemModel != null) {
                    // read viewBinderModel.relatedItemModel.titleSubject
                    viewBinderModelRelatedItemModelTitleSubject = viewBinderModelRelatedItemModel.getTitleSubject();
                    // read viewBinderModel.relatedItemModel.thumbnailUrl
                    viewBinderModelRelatedItemModelThumbnailUrl = viewBinderModelRelatedItemModel.getThumbnailUrl();
                    // read viewBinderModel.relatedItemModel.author
                    androidxDatabindingViewDataBindingSafeUnboxViewBinderModelRelatedItemModelAuthor = viewBinderModelRelatedItemModel.getAuthor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorTv, androidxDatabindingViewDataBindingSafeUnboxViewBinderModelRelatedItemModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleNameTv, viewBinderModelRelatedItemModelTitleSubject);
            // The thumbnail is loaded through the shared CommonBinding adapter using the
            // HORIZONTAL_SMALL placeholder.
            com.melralin.common.binding.CommonBinding.loadThumbnail(this.titleThumbnail, viewBinderModelRelatedItemModelThumbnailUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.HORIZONTAL_SMALL);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only bit 0x2 attaches the listener, so this happens on the first pass and on later
            // invalidateAll calls, not on model swaps. The listener still serves a swapped model
            // because it reads mViewBinderModel when clicked.
            this.mboundView0.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewBinderModel
        com.melralin.home.viewbinder.related.HomeRelatedListItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;



        // The model is read into a local at click time. A click that arrives while no model is set
        // does nothing instead of throwing.
        viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
        if (viewBinderModelJavaLangObjectNull) {



            viewBinderModel.onItemClick();
        }
    }
}
