/*
 * Renders one ranking filter option. setRanking stores an ItemRanking and raises bit 0x1,
 * invalidateAll sets 0x2, and both request a rebind. executeBindings reads the ranking's
 * ComicRankingFilter and that filter's selected state. It hands the filter to the text adapter and
 * maps selected to the image's visibility. mDirtyFlags is only touched inside synchronized blocks
 * on this object.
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
import com.melralin.comic_novel.comic.model.ComicRankingFilter;
import com.melralin.comic_novel.comic.viewbinder.ItemFilterRankingViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextView;

/**
 * Shows the ranking option's label in the text view, and shows the image view only while that
 * option is selected.
 */
public class ItemFilterRankingBindingImpl extends ItemFilterRankingBinding  {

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

    public ItemFilterRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the root, and none of them is passed to the super
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFilterRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SilapakonTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after all three view fields are assigned, so the first queued pass finds every view
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1, because a full invalidate already
                // recomputes the filter and the visibility.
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
        // Only the ranking id is handled. Other ids return false, and a non-null value of the
        // wrong type for this id throws ClassCastException at the cast.
        if (BR.ranking == variableId) {
            setRanking((ItemFilterRankingViewBinder.ItemRanking) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRanking(@Nullable ItemFilterRankingViewBinder.ItemRanking Ranking) {
        // Storing the field before raising 0x1 under the lock means the pass that consumes the bit
        // reads this ranking. Property observers are notified before the rebind is requested.
        this.mRanking = Ranking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ranking);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen in one locked step, so a setRanking call during the
            // pass raises a new bit rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ranking
        ItemFilterRankingViewBinder.ItemRanking ranking = mRanking;
        // ranking.getComicRankingFilter()
        ComicRankingFilter rankingComicRankingFilter = null;
        // ranking.getComicRankingFilter() != null
        boolean rankingComicRankingFilterJavaLangObjectNull = false;
        // ranking.getComicRankingFilter().getSelected()
        boolean rankingComicRankingFilterSelected = false;
        // ranking.getComicRankingFilter().getSelected() ? View.VISIBLE : View.GONE
        int rankingComicRankingFilterSelectedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null ranking leaves the filter null and, through the check below, selected at
                // false.
                if (ranking != null) {
                    // read ranking.getComicRankingFilter()
                    rankingComicRankingFilter = ranking.getComicRankingFilter();
                }


                // read ranking.getComicRankingFilter() != null
                rankingComicRankingFilterJavaLangObjectNull = (rankingComicRankingFilter) != (null);
                // getSelected is read only on a non-null filter, and any missing link in the chain
                // means not selected.
                if (rankingComicRankingFilterJavaLangObjectNull) {


                    // read ranking.getComicRankingFilter().getSelected()
                    rankingComicRankingFilterSelected = rankingComicRankingFilter.getSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(rankingComicRankingFilterSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ranking.getComicRankingFilter().getSelected() ? View.VISIBLE : View.GONE
                rankingComicRankingFilterSelectedViewVISIBLEViewGONE = ((rankingComicRankingFilterSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The text adapter may be handed a null filter when the ranking or its filter is
            // absent.
            ItemFilterRankingViewBinder.Binding.setTextFilterRanking(this.mboundView1, rankingComicRankingFilter);
            // For example, a ranking whose filter is selected makes the image VISIBLE. A filter
            // that is unselected or absent gives GONE, so the image takes no space.
            this.mboundView2.setVisibility(rankingComicRankingFilterSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ranking
        flag 1 (0x2L): null
        flag 2 (0x4L): ranking.getComicRankingFilter().getSelected() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): ranking.getComicRankingFilter().getSelected() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
