/*
 * Binds a weekly header model to a layout whose only bound view is a bold text view at the root.
 * Setting the header or invalidating sets dirty bits and requests a rebind. executeBindings then
 * snapshots and clears those bits, reads the header's content string and passes it to
 * TextViewBindingAdapter.setText. A null header sends null text, and nothing observable is
 * tracked, so only the setter or invalidateAll cause work.
 */
package com.melralin.comic_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melralin.comic_novel.BR;
import com.melralin.comic_novel.comic.viewbinder.ItemFilterWeeklyHeaderViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

public class ItemFilterWeeklyHeaderBindingImpl extends ItemFilterWeeklyHeaderBinding  {

    /**
     * Null because no included layouts or id-only views exist, so mapBindings collects just the
     * tagged root.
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
    private final SilapakonTextViewBold mboundView0;

    public ItemFilterWeeklyHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 1 holds only the root text view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFilterWeeklyHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (SilapakonTextViewBold) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root so later bind lookups on that view return it.
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, yet 0x2 alone still passes the 0x3 mask, so
                // the text is rebound.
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
        // Returns false for ids this layout does not declare; a non-ItemHeader value fails the
        // cast with ClassCastException.
        if (BR.weeklyHeader == variableId) {
            setWeeklyHeader((ItemFilterWeeklyHeaderViewBinder.ItemHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWeeklyHeader(@Nullable ItemFilterWeeklyHeaderViewBinder.ItemHeader WeeklyHeader) {
        this.mWeeklyHeader = WeeklyHeader;
        synchronized(this) {
            // Bit 0x1 records that the header changed, under the same lock that executeBindings
            // uses to read and clear it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.weeklyHeader);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setter that runs after this snapshot sets new bits that survive the reset and lead to
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // weeklyHeader
        ItemFilterWeeklyHeaderViewBinder.ItemHeader weeklyHeader = mWeeklyHeader;
        // weeklyHeader.getContent()
        java.lang.String weeklyHeaderGetContent = null;

        // Example: a header whose getContent returns a string passes that string to the text view,
        // while a null header keeps the content null and the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (weeklyHeader != null) {
                    // read weeklyHeader.getContent()
                    weeklyHeaderGetContent = weeklyHeader.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, weeklyHeaderGetContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weeklyHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
