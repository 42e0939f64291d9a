/*
 * Binds the events row: a root LinearLayout holding a FrameLayout divider and the events
 * RecyclerView. Setting the model marks dirty bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and shows or hides the divider from the model's
 * showDivider value. It also hands the RecyclerView and the model to
 * HomeEventsViewBinder.Binding.setItems.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeItemEventsBindingImpl extends HomeItemEventsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views; every mapped view is found by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public HomeItemEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the divider frame, and 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeItemEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the tags mapping used to locate these views.
        this.rvEvents.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Forces the first pass, because 0x2 falls inside the 0x3 mask tested in
                // executeBindings.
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
        // Only BR.viewBinderModel is accepted; any other id returns false.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.events.HomeEventsViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.events.HomeEventsViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // Set under the lock so the bit cannot be lost against the read-and-clear in
            // executeBindings.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the divider and the list come from the same model in one pass.
        com.melralin.home.viewbinder.events.HomeEventsViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        boolean viewBinderModelShowDivider = false;
        int viewBinderModelShowDividerViewVISIBLEViewGONE = 0;

        // Either bit triggers the pass: 0x1 after a new model, 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves showDivider false, so the divider is GONE.
                if (viewBinderModel != null) {
                    // read viewBinderModel.showDivider
                    viewBinderModelShowDivider = viewBinderModel.isShowDivider();
                }

                // read viewBinderModel.showDivider ? View.VISIBLE : View.GONE
                viewBinderModelShowDividerViewVISIBLEViewGONE = ((viewBinderModelShowDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(viewBinderModelShowDividerViewVISIBLEViewGONE);
            // Called on every pass the mask admits, including with a null model; what the list
            // shows then is up to setItems.
            com.melralin.home.viewbinder.events.HomeEventsViewBinder.Binding.setItems(this.rvEvents, viewBinderModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
