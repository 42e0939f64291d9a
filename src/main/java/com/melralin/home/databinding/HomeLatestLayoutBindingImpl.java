/*
 * Concrete binding for the latest section: it resolves the root container, an inner LinearLayout,
 * an included divider layout and four id'd views. On each pass it hands the whole model to a
 * content binding adapter and shows or hides the inner layout from the model's showDivider flag.
 * mDirtyFlags carries 0x1 when the model is replaced and 0x2 on full invalidation; both fall under
 * the 0x3 mask, so either one triggers the same updates. The included divider is bound through
 * HomeDividerBinding.bind only when its view exists.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeLatestLayoutBindingImpl extends HomeLatestLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 to 6; slots 0, 1 and 2 hold the root, the inner layout and the
        // included divider, giving the array size 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.home_latest_more, 4);
        sViewsWithIds.put(R.id.tlMainLatest, 5);
        sViewsWithIds.put(R.id.vpMainLatest, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.melralin.home.databinding.HomeDividerBinding mboundView11;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeLatestLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeLatestLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3]
            , (com.asksira.loopingviewpager.LoopingViewPager) bindings[6]
            );
        // The root arrives as homeLatestContent through the parent constructor, so its mapping tag
        // is cleared through that field.
        this.homeLatestContent.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // When slot 2 is null the included binding stays null, which is why the field is marked
        // Nullable.
        this.mboundView11 = (Object) bindings[2] != null ? com.melralin.home.databinding.HomeDividerBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a full invalidation, matched by the 0x3 masks in executeBindings.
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
        // Any other variable id returns false, leaving the model untouched.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.latest.HomeLatestViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.latest.HomeLatestViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // 0x1 marks the model as replaced; requestRebind then schedules executeBindings.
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
            // Copy and clear under the lock so bits set by a concurrent setter survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.home.viewbinder.latest.HomeLatestViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        // With a null model showDivider stays false, so the inner layout becomes GONE.
        boolean viewBinderModelShowDivider = false;
        int mboundView1AndroidVisibilityViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewBinderModel != null) {
                    // read viewBinderModel.showDivider
                    viewBinderModelShowDivider = viewBinderModel.isShowDivider();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelShowDivider) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewBinderModel.showDivider ? VISIBLE : GONE
                mboundView1AndroidVisibilityViewGONEViewVISIBLE = ((viewBinderModelShowDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: flags of 0x1 with showDivider true give VISIBLE; with false they give GONE,
        // which also removes the inner layout from measurement.
        if ((dirtyFlags & 0x3L) != 0) {

            // The model is passed as it is, null included.
            com.melralin.home.viewbinder.latest.HomeLatestViewBinder.Binding.setModel(this.homeLatestContent, viewBinderModel);
            this.mboundView1.setVisibility(mboundView1AndroidVisibilityViewGONEViewVISIBLE);
        }
    }

}
