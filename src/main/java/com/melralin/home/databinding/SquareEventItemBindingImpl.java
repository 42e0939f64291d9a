/*
 * Binds a SquareEventItemViewBinderModel to the square card. The item's author, description, name
 * and thumbnail fill the views, its decoration flag shows or hides a separate view, and two click
 * listeners send taps to the model. A synchronized bit mask records pending work:
 * setViewBinderModel and invalidateAll set bits and request a rebind. executeBindings snapshots
 * and clears the mask before touching only the views those bits cover. Clicks arrive at
 * _internalCallbackOnClick with a source ID, and the current model is read on each tap.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melralin.home.BR;
import com.melralin.home.generated.callback.OnClickListener;

public class SquareEventItemBindingImpl extends SquareEventItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a model change and 0x2 a full refresh that also attaches the listeners. The
     * all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Its only binding is visibility, driven by the item's decoration flag.
     */
    @NonNull
    private final View mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public SquareEventItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 mapped views are: 0 the LinearLayout root, 1 the ConstraintLayout, 2 the
        // thumbnail, 3 the title, 4 the author, 5 the description, 6 btOK and 7 the decoration
        // view, matching the casts and fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SquareEventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3]
            );
        this.author.setTag(null);
        this.btOK.setTag(null);
        this.description.setTag(null);
        this.imgThumbnail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 2);
        mCallback13 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the mask drops a pending 0x1, but 0x2 falls inside the 0x3 mask, so
                // all model-driven views still refresh.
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
        // Any other variable ID returns false; a model of the wrong class throws
        // ClassCastException at the cast.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.views.event.square.SquareEventTitleItemViewBinder.SquareEventItemViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewBinderModel(@Nullable com.melralin.home.views.event.square.SquareEventTitleItemViewBinder.SquareEventItemViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // ORing keeps a pending 0x2, so a model set before the first bind does not skip
            // listener setup.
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
        // Snapshot and reset happen under the lock, so a change during this pass sets new bits for
        // a later pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewBinderModelItemModelThumbnail = null;
        int viewBinderModelItemModelBooleanViewGONEViewVISIBLE = 0;
        com.melralin.home.views.event.square.SquareEventTitleItemViewBinder.SquareEventItemViewBinderModel viewBinderModel = mViewBinderModel;
        java.lang.String viewBinderModelItemModelAuthor = null;
        java.lang.Boolean viewBinderModelItemModelDecoration = null;
        com.melralin.domain.entities.home.Title viewBinderModelItemModel = null;
        java.lang.String viewBinderModelItemModelName = null;
        java.lang.String viewBinderModelItemModelDescription = null;
        boolean viewBinderModelItemModelDecorationJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewBinderModel != null) {
                    // read viewBinderModel.itemModel
                    viewBinderModelItemModel = viewBinderModel.getItemModel();
                }


                // With a null model or null item, every string and the decoration value stay null.
                if (viewBinderModelItemModel != null) {
                    // read viewBinderModel.itemModel.decoration
                    viewBinderModelItemModelDecoration = viewBinderModelItemModel.getDecoration();
                    // read viewBinderModel.itemModel.thumbnail
                    viewBinderModelItemModelThumbnail = viewBinderModelItemModel.getThumbnail();
                    // read viewBinderModel.itemModel.description
                    viewBinderModelItemModelDescription = viewBinderModelItemModel.getDescription();
                    // read viewBinderModel.itemModel.author
                    viewBinderModelItemModelAuthor = viewBinderModelItemModel.getAuthor();
                    // read viewBinderModel.itemModel.name
                    viewBinderModelItemModelName = viewBinderModelItemModel.getName();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewBinderModel.itemModel.decoration)
                viewBinderModelItemModelDecorationJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewBinderModelItemModelDecoration);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelItemModelDecorationJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewBinderModel.itemModel.decoration) ? View.VISIBLE : View.GONE
                viewBinderModelItemModelBooleanViewGONEViewVISIBLE = ((viewBinderModelItemModelDecorationJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setViewBinderModel with an item whose decoration is TRUE and whose name is "A"
        // gives a snapshot of 0x1. Since 0x1 & 0x3 is non-zero, the title shows "A" and the
        // decoration view becomes VISIBLE. Since 0x1 & 0x2 is zero, the listeners are left as they
        // were.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, viewBinderModelItemModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewBinderModelItemModelDescription);
            // Passes the same VERTICAL default placeholder as the title row does.
            com.melralin.common.binding.CommonBinding.loadThumbnail(this.imgThumbnail, viewBinderModelItemModelThumbnail, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.VERTICAL);
            // safeUnbox maps a null decoration to false, so a missing model or item hides this
            // view with GONE; only a true decoration makes it VISIBLE.
            this.mboundView7.setVisibility(viewBinderModelItemModelBooleanViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewBinderModelItemModelName);
        }
        // Listeners are attached only on a full refresh, since the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btOK.setOnClickListener(mCallback14);
            this.mboundView1.setOnClickListener(mCallback13);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.melralin.home.views.event.square.SquareEventTitleItemViewBinder.SquareEventItemViewBinderModel viewBinderModel = mViewBinderModel;
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;



        // ID 2 comes from btOK and calls onButtonClick; ID 1 comes from the inner ConstraintLayout
        // and calls onItemClick.
        switch (sourceId)
        {
            case 2:
            {
                // viewBinderModel != null
                viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
                // A model that was never set or has been cleared turns the tap into a no-op; the
                // same check guards case 1.
                if (viewBinderModelJavaLangObjectNull) {





                    viewBinderModel.onButtonClick();
                }
                break;
            }
            case 1:
            {
                // viewBinderModel != null
                viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
                if (viewBinderModelJavaLangObjectNull) {





                    viewBinderModel.onItemClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
