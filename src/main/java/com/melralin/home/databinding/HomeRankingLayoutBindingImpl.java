/*
 * Binds the ranking section layout to a HomeRankingViewBinder.ViewBinderModel. The constructor
 * pulls the layout's views out of the inflated tree. setViewBinderModel, or setVariable with
 * BR.viewBinderModel, stores the model and raises dirty bit 0x1. executeBindings later reads the
 * model once and pushes its divider flag and four item lists into the views. mDirtyFlags, guarded
 * by synchronized(this), is the only state the setters and the binding pass share, and a null
 * model hides the divider and passes null to every list container.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeRankingLayoutBindingImpl extends HomeRankingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two views with ids, home_ranking_layout and home_ranking_more, are found by id,
        // in slots 6 and 7 after the tagged views in 0–5; these two are the ones handed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_ranking_layout, 6);
        sViewsWithIds.put(R.id.home_ranking_more, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public HomeRankingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an array of 8 slots, which must be the highest
        // index used (7) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its expected view class, so a layout change that moves a view to
     * another index fails here with a ClassCastException.
     */
    private HomeRankingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view, which leaves
        // the tag free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag records this binding on the root so a lookup by view can find it.
        setRootTag(root);
        // This runs after every view field is assigned, so the first binding pass has all of its
        // targets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value; bit 0x2 lies
                // inside the 0x3 mask, so a full pass runs even before any model is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included child bindings, so pending work means only this binding's own
            // dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewBinderModel is accepted and any other id returns false untouched; null
        // passes the cast, but a value of another class throws ClassCastException.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.ranking.HomeRankingViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.ranking.HomeRankingViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // before the next pass collapse into one pass.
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
            // The bits are copied and cleared under the lock, so a setter that runs during the
            // pass raises its bit again and schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local once, so all five reads below come from the same object
        // even if the field is replaced meanwhile.
        com.melralin.home.viewbinder.ranking.HomeRankingViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        boolean viewBinderModelShowDivider = false;
        int viewBinderModelShowDividerViewVISIBLEViewGONE = 0;
        com.melralin.home.viewbinder.ranking.HomeRankingViewBinder.ListItemRankingModel viewBinderModelComicItems = null;
        com.melralin.home.viewbinder.ranking.HomeRankingViewBinder.ListItemRankingModel viewBinderModelEcomicItems = null;
        com.melralin.home.viewbinder.ranking.HomeRankingViewBinder.ListItemRankingModel viewBinderModelNovelItems = null;
        com.melralin.home.viewbinder.ranking.HomeRankingViewBinder.ListItemRankingModel viewBinderModelEnovelItems = null;

        // The mask covers both bits. For example, after only setViewBinderModel the flags are 0x1,
        // 0x1 & 0x3 = 1 and the pass runs; a scheduled pass therefore always recomputes
        // everything.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewBinderModel != null) {
                    // read viewBinderModel.showDivider
                    viewBinderModelShowDivider = viewBinderModel.isShowDivider();
                    // read viewBinderModel.comicItems
                    viewBinderModelComicItems = viewBinderModel.getComicItems();
                    // read viewBinderModel.ecomicItems
                    viewBinderModelEcomicItems = viewBinderModel.getEcomicItems();
                    // read viewBinderModel.novelItems
                    viewBinderModelNovelItems = viewBinderModel.getNovelItems();
                    // read viewBinderModel.enovelItems
                    viewBinderModelEnovelItems = viewBinderModel.getEnovelItems();
                }

                // read viewBinderModel.showDivider ? View.VISIBLE : View.GONE
                viewBinderModelShowDividerViewVISIBLEViewGONE = ((viewBinderModelShowDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Model null or showDivider false gives View.GONE; showDivider true gives
            // View.VISIBLE.
            this.mboundView1.setVisibility(viewBinderModelShowDividerViewVISIBLEViewGONE);
            // Each list goes to its own container through setPageItems, with null when the model
            // is null; the order comic, ecomic, novel, enovel matches views 2 to 5.
            com.melralin.home.viewbinder.ranking.HomeRankingViewBinder.Binding.setPageItems(this.mboundView2, viewBinderModelComicItems);
            com.melralin.home.viewbinder.ranking.HomeRankingViewBinder.Binding.setPageItems(this.mboundView3, viewBinderModelEcomicItems);
            com.melralin.home.viewbinder.ranking.HomeRankingViewBinder.Binding.setPageItems(this.mboundView4, viewBinderModelNovelItems);
            com.melralin.home.viewbinder.ranking.HomeRankingViewBinder.Binding.setPageItems(this.mboundView5, viewBinderModelEnovelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
