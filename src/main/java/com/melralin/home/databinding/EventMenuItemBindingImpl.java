/*
 * Binds one event menu row. It maps the row's four views, copies the model's event name, thumbnail
 * and selected state into the title, image and border on each rebind, and routes a click on the
 * row root to the model's onItemClick. mDirtyFlags drives the work: setters and invalidateAll set
 * bits under the object's lock, and requestRebind schedules executeBindings. executeBindings takes
 * and clears the bits, then touches only the views whose bits were set.
 */
package com.melralin.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.home.BR;

public  class EventMenuItemBindingImpl extends EventMenuItemBinding implements com.melralin.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once with source id 1 and installed on the row root; clicks come back through
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;

    public EventMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views into an array, matching the casts below: index 0 is
        // the root ConstraintLayout, 1 the thumbnail, 2 the title and 3 the border.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EventMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2]
            );
        this.border.setTag(null);
        this.imgThumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melralin.home.generated.callback.OnClickListener(this, 1);
        // Sets the listener bit so the first executeBindings installs the click listener even if
        // no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces pending bits with 0x2 alone. A model bit set
                // earlier is dropped, but the 0x3 mask in executeBindings still rebinds the model
                // views on the next pass.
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
        // Only viewBinderModel is accepted; any other id returns false without changing state.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.views.event.menu.EventNavigationMenuItemViewBinder.EventNavigationMenuItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewBinderModel(@Nullable com.melralin.home.views.event.menu.EventNavigationMenuItemViewBinder.EventNavigationMenuItemModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // Example: right after construction the flags are 0x2, and setting a model makes them
            // 0x3, so one pass installs the listener and binds the model. A later model change
            // leaves only 0x1, which rebinds the three views without reinstalling the listener.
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
        // Copies and clears the flags under the lock so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewBinderModelItemModelTitle = null;
        com.melralin.home.views.event.menu.EventNavigationMenuItemViewBinder.EventNavigationMenuItemModel viewBinderModel = mViewBinderModel;
        java.lang.String viewBinderModelItemModelThumbnail = null;
        com.melralin.domain.entities.home.EventPageMenuEntity viewBinderModelItemModel = null;
        boolean viewBinderModelItemModelSelected = false;
        java.lang.Boolean viewBinderModelItemModelSelectedViewVISIBLEViewGONE = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model or null item model leaves the title and thumbnail null and selected
                // false, so the border ends up hidden.
                if (viewBinderModel != null) {
                    // read viewBinderModel.itemModel
                    viewBinderModelItemModel = viewBinderModel.getItemModel();
                }


                if (viewBinderModelItemModel != null) {
                    // read viewBinderModel.itemModel.eventName
                    viewBinderModelItemModelTitle = viewBinderModelItemModel.getEventName();
                    // read viewBinderModel.itemModel.thumbnail
                    viewBinderModelItemModelThumbnail = viewBinderModelItemModel.getThumbnail();
                    // read viewBinderModel.itemModel.selected
                    viewBinderModelItemModelSelected = viewBinderModelItemModel.getSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelItemModelSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ViewBinderModel.itemModel.selected ? View.VISIBLE : View.GONE
                viewBinderModelItemModelSelectedViewVISIBLEViewGONE = viewBinderModelItemModelSelected? true : false;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox gives false for a null Boolean. True shows the border; false removes it
            // from layout with GONE.
            this.border.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewBinderModelItemModelSelectedViewVISIBLEViewGONE) ? android.view.View.VISIBLE : android.view.View.GONE);
            com.melralin.common.binding.CommonBinding.loadThumbnail(this.imgThumbnail, viewBinderModelItemModelThumbnail, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.HORIZONTAL_BIG);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewBinderModelItemModelTitle);
        }
    }
    /**
     * Reads mViewBinderModel once into a local so the null check and the call see the same object.
     * sourceId is not consulted because this row has a single click callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;
        // viewBinderModel
        com.melralin.home.views.event.menu.EventNavigationMenuItemViewBinder.EventNavigationMenuItemModel viewBinderModel = mViewBinderModel;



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
        flag 2 (0x4L): viewBinderModel.itemModel.selected ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewBinderModel.itemModel.selected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
