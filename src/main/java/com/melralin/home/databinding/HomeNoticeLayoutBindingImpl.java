/*
 * Concrete binding for home_notice_layout. Its only data-driven output is the visibility of the
 * FrameLayout at bindings[1], derived from ViewBinderModel.getNoticeModel().isShowDivider(). The
 * static map places three views by id in slots 3 to 5, which the constructor passes to the base
 * class, and slot 2, when present, is wrapped as a HomeDividerBinding. setViewBinderModel and
 * invalidateAll set bits in mDirtyFlags under synchronized(this) and request a rebind, and
 * executeBindings takes and clears those bits before writing the visibility. No observable fields
 * are registered, so a change inside the model shows up only when the model is set again or
 * invalidateAll runs.
 */
package com.melralin.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeNoticeLayoutBindingImpl extends HomeNoticeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids decide where three views land in the 6-slot array that mapBindings fills.
        // Slots 0 to 2 are the root, the FrameLayout and the divider include, as the constructor's
        // casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgHomeItemEventSymbol, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.linearHomeItemNoticeMore, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Wrapper for the view at bindings[2]. It is null when that slot is empty, and no data is
     * bound to it here.
     */
    @Nullable
    private final com.melralin.home.databinding.HomeDividerBinding mboundView11;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public HomeNoticeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeNoticeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // bind is applied to the view already in the tree rather than inflating a new one, so the
        // divider stays where it is in this hierarchy.
        this.mboundView11 = (bindings[2] != null) ? com.melralin.home.databinding.HomeDividerBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, so the FrameLayout gets a visibility even
        // before any model is set.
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
            setViewBinderModel((com.melralin.home.viewbinder.notice.HomeNoticeViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.notice.HomeNoticeViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit. Either bit alone passes the 0x3 test in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout registers no observable fields, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewBinderModelNoticeModelIsShowDividerViewGONEViewVISIBLE = 0;
        com.melralin.home.viewbinder.notice.HomeNoticeViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        com.melralin.home.viewbinder.notice.HomeNoticeViewBinder.NoticeModel viewBinderModelNoticeModel = null;
        boolean viewBinderModelNoticeModelIsShowDivider = false;

        // With a null model or null NoticeModel, isShowDivider stays false, which leads to the
        // VISIBLE result below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewBinderModel != null) {
                    // read viewBinderModel.noticeModel
                    viewBinderModelNoticeModel = viewBinderModel.getNoticeModel();
                }


                if (viewBinderModelNoticeModel != null) {
                    // read viewBinderModel.noticeModel.isShowDivider
                    viewBinderModelNoticeModelIsShowDivider = viewBinderModelNoticeModel.isShowDivider();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelNoticeModelIsShowDivider) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewBinderModel.noticeModel.isShowDivider ? View.GONE : View.VISIBLE
                viewBinderModelNoticeModelIsShowDividerViewGONEViewVISIBLE = ((viewBinderModelNoticeModelIsShowDivider) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The FrameLayout is GONE when isShowDivider is true and VISIBLE otherwise. For example, a
        // NoticeModel whose isShowDivider() returns false leaves it VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(viewBinderModelNoticeModelIsShowDividerViewGONEViewVISIBLE);
        }
    }
}
