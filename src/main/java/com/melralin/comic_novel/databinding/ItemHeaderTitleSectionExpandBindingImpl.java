/*
 * Binds an expand/collapse model to a layout with a LinearLayout root, a text view and an image
 * view. Setting the model or invalidating sets dirty bits and requests a rebind. executeBindings
 * then reads isExpand once and gives that boolean to setTextSectionExpand for the text view and to
 * setRotateIconSection for the image view. Both views therefore always show the same expanded
 * state. Only a new model or invalidateAll triggers work, because no observable fields are
 * registered.
 */
package com.melralin.comic_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.BR;
import com.melralin.comic_novel.comic.viewbinder.HeaderTitleSectionExpandViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextView;

public class ItemHeaderTitleSectionExpandBindingImpl extends ItemHeaderTitleSectionExpandBinding  {

    /**
     * Null because there are no included layouts and no id-only views, so mapBindings captures
     * only the three tagged views.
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
    private final SilapakonTextView mboundView1;
    @NonNull
    private final AppCompatImageView mboundView2;

    public ItemHeaderTitleSectionExpandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings produces three views by binding tag: the root at 0, the text view at 1 and
        // the image view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHeaderTitleSectionExpandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SilapakonTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so that a later bind on the same view returns it.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 so that the first pass binds both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, which drops a pending 0x1, but 0x2 still passes
                // the 0x3 mask and both views are rebound.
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
        // Returns false for any id except sectionExpand; a value of another type throws
        // ClassCastException in the cast.
        if (BR.sectionExpand == variableId) {
            setSectionExpand((HeaderTitleSectionExpandViewBinder.SectionExpandModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSectionExpand(@Nullable HeaderTitleSectionExpandViewBinder.SectionExpandModel SectionExpand) {
        this.mSectionExpand = SectionExpand;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, guarded by the lock that executeBindings uses
            // when it clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sectionExpand);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps bits set by a concurrent setter for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // sectionExpand
        HeaderTitleSectionExpandViewBinder.SectionExpandModel sectionExpand = mSectionExpand;
        // sectionExpand.isExpand()
        boolean sectionExpandIsExpand = false;

        // Example: a null model leaves isExpand false, so both adapters receive false; a model
        // whose isExpand returns true passes true to both.
        if ((dirtyFlags & 0x3L) != 0) {



                if (sectionExpand != null) {
                    // read sectionExpand.isExpand()
                    sectionExpandIsExpand = sectionExpand.isExpand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text and the icon rotation are driven by the same boolean, so they cannot show
            // different states after a bind.
            HeaderTitleSectionExpandViewBinder.Binding.setTextSectionExpand(this.mboundView1, sectionExpandIsExpand);
            HeaderTitleSectionExpandViewBinder.Binding.setRotateIconSection(this.mboundView2, sectionExpandIsExpand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionExpand
        flag 1 (0x2L): null
    flag mapping end*/
}
