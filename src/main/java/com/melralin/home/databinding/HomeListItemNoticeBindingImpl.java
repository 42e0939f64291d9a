/*
 * Fills a notice list item from its model: the subject goes to tvName, the start date goes to
 * tvDateStart, and a tap on the root layout calls the model's onItemClick. Setting the model or
 * calling invalidateAll records a bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits under the object lock and updates only the views that the set bits
 * cover. The click callback reads the current model at tap time, so replacing the model never
 * needs a new listener.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;
import com.melralin.home.generated.callback.OnClickListener;

public class HomeListItemNoticeBindingImpl extends HomeListItemNoticeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgHomeItemNoticeEllipse, 3);
        sViewsWithIds.put(R.id.view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public HomeListItemNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, because the highest index used is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeListItemNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[1]
            , (android.view.View) bindings[4]
            );

        // After mapping, the bound views' tags are cleared, and setRootTag then links this binding
        // to the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDateStart.setTag(null);
        this.tvName.setTag(null);

        setRootTag(root);
        // listeners
        mCallback20 = new com.melralin.home.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 alone is the full-refresh bit, and it also
                // covers the model-driven text through the 0x3 mask.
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
        // Only BR.viewBinderModel is accepted. Any other id returns false and changes nothing,
        // while a value of another type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.notice.HomeNoticeItemViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted, and both labels then receive null text. Bit 0x1 makes the next pass
     * recompute the texts, but it does not reattach the click listener.
     */
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.notice.HomeNoticeItemViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a model set during this pass
            // raises a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.home.viewbinder.notice.HomeNoticeItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        java.lang.String viewBinderModelItemDateStart = null;
        com.melralin.home.viewbinder.notice.HomeNoticeItemViewBinder.NoticeModel viewBinderModelItem = null;
        java.lang.String viewBinderModelItemSubject = null;

        // Either bit leads here. A null model or a null item leaves both strings null rather than
        // throwing.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewBinderModel != null) {
                    // read viewBinderModel.item
                    viewBinderModelItem = viewBinderModel.getItem();
                }


                if (viewBinderModelItem != null) {
                    // read viewBinderModel.item.dateStart
                    viewBinderModelItemDateStart = viewBinderModelItem.getDateStart();
                    // read viewBinderModel.item.subject
                    viewBinderModelItemSubject = viewBinderModelItem.getSubject();
                }
        }
        // Only a full refresh (0x2) sets the listener, because mCallback20 is fixed for the life
        // of the binding.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateStart, viewBinderModelItemDateStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewBinderModelItemSubject);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read when the tap happens; if no model is set, the tap is ignored. sourceId
        // is not checked because there is only one callback.
        com.melralin.home.viewbinder.notice.HomeNoticeItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;



        viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
        if (viewBinderModelJavaLangObjectNull) {




            viewBinderModel.onItemClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
