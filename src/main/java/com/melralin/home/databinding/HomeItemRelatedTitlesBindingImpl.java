/*
 * Binds the related-titles section. setViewBinderModel stores the model and sets dirty bit 0x1,
 * and invalidateAll sets 0x2. executeBindings sets the divider container's visibility from the
 * model's showDivider flag, hands the whole model to the RecyclerView through the related-titles
 * setItems adapter, and sets the section name on the title. The included divider is bound once in
 * the constructor and is not touched by later passes.
 */
package com.melralin.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;

/**
 * No click listener interface is implemented, since no view here gets a callback.
 */
public class HomeItemRelatedTitlesBindingImpl extends HomeItemRelatedTitlesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding for the included divider at slot 4, or null if that view is absent.
     */
    @Nullable
    private final com.melralin.home.databinding.HomeDividerBinding mboundView11;

    public HomeItemRelatedTitlesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all found by tag, since both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeItemRelatedTitlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = bindings[4] != null ? com.melralin.home.databinding.HomeDividerBinding.bind((android.view.View) bindings[4]) : null;
        this.rvRelatedTitles.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2, so the first pass sets the divider
        // visibility, the list and the title.
        invalidateAll();
    }

    /**
     * Bit 0x2 alone is enough to run every block, so the value is assigned rather than OR-ed.
     */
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

    /**
     * Only BR.viewBinderModel is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.related.HomeRelatedTitlesViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: on the next pass the container hides, the title gets a null name, and
     * setItems receives null.
     */
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.related.HomeRelatedTitlesViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    /**
     * No observable fields, so changes inside the model need a new setViewBinderModel or
     * invalidateAll to show.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, then works on the copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.home.viewbinder.related.HomeRelatedTitlesViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        java.lang.String viewBinderModelSectionName = null;
        int mboundView1ViewBinderModelShowDividerViewVISIBLEViewGONE = 0;
        boolean viewBinderModelShowDivider = false;

        // With no model, sectionName stays null and showDivider false, so the divider container
        // becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewBinderModel != null) {
                    // read viewBinderModel.sectionName
                    viewBinderModelSectionName = viewBinderModel.getSectionName();
                    // read viewBinderModel.showDivider
                    viewBinderModelShowDivider = viewBinderModel.isShowDivider();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelShowDivider) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read viewBinderModel.showDivider ? View.VISIBLE : View.GONE
            mboundView1ViewBinderModelShowDividerViewVISIBLEViewGONE = (viewBinderModelShowDivider) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Both bits lead here. A full refresh alone also passes the current model to setItems
        // again, so the list is rebuilt from it even when the model did not change.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(mboundView1ViewBinderModelShowDividerViewVISIBLEViewGONE);
            com.melralin.home.viewbinder.related.HomeRelatedTitlesViewBinder.Binding.setItems(this.rvRelatedTitles, viewBinderModel);
            com.melralin.home.viewbinder.related.HomeRelatedTitlesViewBinder.Binding.setSectionName(this.txtTitle, viewBinderModelSectionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
