/*
 * Binds a header section model to a layout with a LinearLayout root and two bold text views. The
 * setter or invalidateAll sets dirty bits and requests a rebind. executeBindings then reads the
 * model's section type once and hands that same value to setLabelSection for the first text view
 * and to setTextSection for the second, both in HeaderTitleSectionViewBinder.Binding. Because both
 * views take one shared value, they always refresh together. With no observable fields, only a new
 * model or an invalidation starts a bind.
 */
package com.melralin.comic_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.BR;
import com.melralin.comic_novel.comic.viewbinder.HeaderTitleSectionViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

public class ItemHeaderTitleSectionBindingImpl extends ItemHeaderTitleSectionBinding  {

    /**
     * Both are null since the layout has no includes and no id-only views, so only tagged views
     * are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SilapakonTextViewBold mboundView1;
    @NonNull
    private final SilapakonTextViewBold mboundView2;

    public ItemHeaderTitleSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views indexed by binding tag: the root at 0 and the two text
        // views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHeaderTitleSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SilapakonTextViewBold) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SilapakonTextViewBold) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root so that later bind calls on it find the same instance.
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2, which guarantees one full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, but 0x2 alone satisfies the 0x3 mask, so
                // both text views are rebound.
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
        // Ids other than headerTitleSection return false; a value of another type fails the cast.
        if (BR.headerTitleSection == variableId) {
            setHeaderTitleSection((HeaderTitleSectionViewBinder.HeaderTitleSectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderTitleSection(@Nullable HeaderTitleSectionViewBinder.HeaderTitleSectionModel HeaderTitleSection) {
        this.mHeaderTitleSection = HeaderTitleSection;
        synchronized(this) {
            // Bit 0x1 marks a new model; the lock matches the snapshot-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // The bindable property change is announced before the rebind is queued.
        notifyPropertyChanged(BR.headerTitleSection);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means updates made during this pass set new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // headerTitleSection
        HeaderTitleSectionViewBinder.HeaderTitleSectionModel headerTitleSection = mHeaderTitleSection;
        // headerTitleSection.getSectionType()
        HeaderTitleSectionViewBinder.SectionType headerTitleSectionGetSectionType = null;

        // Trace: with a null model the section type stays null, and both binding adapters receive
        // null; otherwise both receive whatever getSectionType returns.
        if ((dirtyFlags & 0x3L) != 0) {



                if (headerTitleSection != null) {
                    // read headerTitleSection.getSectionType()
                    headerTitleSectionGetSectionType = headerTitleSection.getSectionType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The label and the text are computed from the same section type by two separate
            // adapters.
            HeaderTitleSectionViewBinder.Binding.setLabelSection(this.mboundView1, headerTitleSectionGetSectionType);
            HeaderTitleSectionViewBinder.Binding.setTextSection(this.mboundView2, headerTitleSectionGetSectionType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerTitleSection
        flag 1 (0x2L): null
    flag mapping end*/
}
