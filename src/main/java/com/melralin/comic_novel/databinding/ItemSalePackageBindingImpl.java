/*
 * Fills a sale package group row: each rebind writes the model's name into the bold text view and
 * passes the pager together with the full model to SalePackageViewBinder.Binding.setBannerSlide1.
 * mDirtyFlags tracks changes, with 0x1 from setViewBinderModel and 0x2 from invalidateAll. After
 * requestRebind, executeBindings clears the flags and redoes both steps when either bit is set.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;
import com.melralin.comic_novel.R;

public class ItemSalePackageBindingImpl extends ItemSalePackageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The indicator has no binding expression, so it is found by its id and placed in slot 3
        // of the binding array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicatorItemSalePackage, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSalePackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the name text, 2 the pager and 3 the
        // indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSalePackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[1]
            , (com.rd.PageIndicatorView) bindings[3]
            , (com.asksira.loopingviewpager.LoopingViewPager) bindings[2]
            );
        // Only the views found through binding tags have their tags cleared; the indicator, found
        // by id, is left alone.
        this.groupPackageNameTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vpItemSalePackage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass runs both updates with the
        // model, which is still null here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1, but the 0x3 mask makes 0x2 alone enough to redo
                // everything.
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
        // Other ids return false. A variable of the wrong type under this id throws
        // ClassCastException.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.comic_novel.comic.viewbinder.SalePackageViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.comic_novel.comic.viewbinder.SalePackageViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // The OR keeps a pending full invalidation.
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
            // Copying and clearing under the lock ensures a setter racing this pass still leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.comic_novel.comic.viewbinder.SalePackageViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        java.lang.String viewBinderModelName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the name stays null, and setBannerSlide1 still receives null,
                // so the pager adapter also sees clears and not only sets.
                if (viewBinderModel != null) {
                    // read viewBinderModel.name
                    viewBinderModelName = viewBinderModel.getName();
                }
        }
        // Both updates share one mask, so any flag rebinds the text and the pager together.
        // Example: after setViewBinderModel(m) the flags are 0x1, and this block pushes m's name
        // and m itself.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupPackageNameTv, viewBinderModelName);
            com.melralin.comic_novel.comic.viewbinder.SalePackageViewBinder.Binding.setBannerSlide1(this.vpItemSalePackage, viewBinderModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
