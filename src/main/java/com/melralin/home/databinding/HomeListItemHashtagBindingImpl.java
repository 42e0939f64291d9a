/*
 * Shows the hashtag name from the model's HashTagItemModel in one text view and forwards taps on
 * it to the model's onItemClick. Pending work is tracked in mDirtyFlags: bit 0x1 means the model
 * was set and bit 0x2 means a full invalidate. Setters and invalidateAll set bits and request a
 * rebind, and executeBindings later copies and clears them under the object lock. The text is
 * refreshed when either bit is set. The click listener is created once and attached only on an
 * invalidate pass.
 */
package com.melralin.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;

public class HomeListItemHashtagBindingImpl extends HomeListItemHashtagBinding implements com.melralin.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback3;

    public HomeListItemHashtagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 1 slot; with no extra ID map, slot 0 is the root view itself, which is
        // the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HomeListItemHashtagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[0]
            );
        // The tag marked this view for mapBindings; once the view is mapped the tag is cleared.
        this.homeHashtag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.melralin.home.generated.callback.OnClickListener(this, 1);
        // Sets the invalidate bit, so the first executeBindings both attaches the listener and
        // fills the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone; the text still refreshes because
                // executeBindings tests it against mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewBinderModel id is accepted; any other id returns false and changes nothing.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.hashtag.HomeHashTagListItemViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.hashtag.HomeHashTagListItemViewBinder.ViewBinderModel ViewBinderModel) {
        // The field is written before the bit is set, so the rebind that the bit triggers reads
        // the new model.
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so changes inside the
        // model never trigger a rebind; the model must be set again to refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.home.viewbinder.hashtag.HomeHashTagListItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        java.lang.String viewBinderModelHashTagItemModelName = null;
        com.melralin.home.viewbinder.hashtag.HomeHashTagListItemViewBinder.HashTagItemModel viewBinderModelHashTagItemModel = null;

        // A null model or a null item model leaves the name null, and null is what reaches setText
        // below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewBinderModel != null) {
                    // read viewBinderModel.hashTagItemModel
                    viewBinderModelHashTagItemModel = viewBinderModel.getHashTagItemModel();
                }


                if (viewBinderModelHashTagItemModel != null) {
                    // read viewBinderModel.hashTagItemModel.name
                    viewBinderModelHashTagItemModelName = viewBinderModelHashTagItemModel.getName();
                }
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // Only the 0x2 bit attaches the listener, and that bit comes from the constructor and
            // invalidateAll; setting a model alone keeps the listener already attached.
            this.homeHashtag.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeHashtag, viewBinderModelHashTagItemModelName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewBinderModel
        com.melralin.home.viewbinder.hashtag.HomeHashTagListItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;



        // The model is read into a local once, so the tap acts on the model current at that
        // moment; with no model the tap does nothing.
        viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
        if (viewBinderModelJavaLangObjectNull) {


            viewBinderModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
