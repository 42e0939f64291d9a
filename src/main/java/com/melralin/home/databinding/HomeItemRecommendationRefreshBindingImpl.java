/*
 * Concrete binding for the refresh row. It collects the root row and the vRefreshHotHit view but
 * sets no view content from the model. executeBindings only attaches the root's click listener,
 * and only on a full rebind; clicks go through _internalCallbackOnClick to the model's
 * onRefreshClick. Setting the model marks bit 0x1 and requests a rebind, and that pass clears the
 * bit without changing any view.
 */
package com.melralin.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeItemRecommendationRefreshBindingImpl extends HomeItemRecommendationRefreshBinding implements com.melralin.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // vRefreshHotHit is placed in slot 1 by its view id rather than by a binding tag; slot 0
        // holds the root.
        sViewsWithIds.put(R.id.vRefreshHotHit, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public HomeItemRecommendationRefreshBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two slots: 0 for the root row and 1 for vRefreshHotHit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeItemRecommendationRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers zero observable fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.melralin.home.generated.callback.OnClickListener(this, 1);
        // Starts with bit 0x2 so that the first pass attaches the click listener.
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
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.recommendation.HomeRecommendationRefreshViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.recommendation.HomeRecommendationRefreshViewBinder.ViewBinderModel ViewBinderModel) {
        // The field is written before the dirty bit is set under the lock, so the next pass and
        // any click see the new model.
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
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
        // Takes and clears the bits in one locked step, so a model set during this pass keeps its
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.home.viewbinder.recommendation.HomeRecommendationRefreshViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        // The listener is set only on a full rebind. The model is read at click time, so replacing
        // it needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback23);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melralin.home.viewbinder.recommendation.HomeRecommendationRefreshViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;



        // The model is read once into a local so the null check and the call use the same
        // reference; a click before any model is set does nothing.
        viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
        if (viewBinderModelJavaLangObjectNull) {


            viewBinderModel.onRefreshClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
