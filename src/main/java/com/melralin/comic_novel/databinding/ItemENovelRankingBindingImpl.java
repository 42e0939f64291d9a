/*
 * Renders a RankingModel into the item_e_novel_ranking row. The constructor gathers thirteen views
 * into a bindings array through mapBindings, clears their binding tags and marks the binding
 * dirty. setENovelRankingModel stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then snapshots and clears the bits under the lock and reads each model property
 * once. It hands the values to text setters and to static Binding helpers for the rank symbol,
 * colour, rank state, status list, thumbnail, charge pass and sale badge. mDirtyFlags, guarded by
 * synchronized(this), is the state shared between the setter and the binding pass.
 */
package com.melralin.comic_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.BR;
import com.melralin.comic_novel.R;

public class ItemENovelRankingBindingImpl extends ItemENovelRankingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // linearLeft has an id but no binding tag, so this map tells mapBindings to put it in slot
        // 12, after slots 0 to 11 used by tagged views.
        sViewsWithIds.put(R.id.linearLeft, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final com.melralin.comic_novel.comic.views.LinearTitleStatus mboundView11;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextViewBold mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final com.melralin.comic_novel.comic.views.DiscountSaleView mboundView8;

    public ItemENovelRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 covers slots 0 through 12, including the id-matched linearLeft in the last slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemENovelRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 12, 10 and 9 become the base class's linearLeft, description and subject views, in
        // the order that the base constructor declares them.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[10]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.melralin.comic_novel.comic.views.LinearTitleStatus) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.melralin.comic_novel.comic.views.DiscountSaleView) bindings[8];
        this.mboundView8.setTag(null);
        // linearLeft is not cleared here: it was matched by id, not by a binding tag, so there is
        // no binding tag to clear.
        this.txtItemENovelRankingDescription.setTag(null);
        this.txtItemENovelRankingSubject.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first pass fills every view even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x2 alone already passes the 0x3 mask check in
                // executeBindings.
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
        // Only the eNovelRankingModel id is accepted; other ids return false, and a value of the
        // wrong type makes the cast throw ClassCastException.
        if (BR.eNovelRankingModel == variableId) {
            setENovelRankingModel((com.melralin.comic_novel.novel.viewbinder.ENovelRankingViewBinder.RankingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setENovelRankingModel(@Nullable com.melralin.comic_novel.novel.viewbinder.ENovelRankingViewBinder.RankingModel ENovelRankingModel) {
        this.mENovelRankingModel = ENovelRankingModel;
        synchronized(this) {
            // ORing keeps a pending 0x2, so setting a model right after construction leaves the
            // flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eNovelRankingModel);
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
            // Snapshot and reset share one lock, so a model set during binding keeps its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.melralin.comic_novel.novel.viewbinder.ENovelRankingViewBinder.RankingModel eNovelRankingModel = mENovelRankingModel;
        java.lang.String eNovelRankingModelAuthor = null;
        int eNovelRankingModelRankIndex = 0;
        int eNovelRankingModelDiscount = 0;
        java.lang.String eNovelRankingModelSubject = null;
        int eNovelRankingModelRanking = 0;
        java.lang.String eNovelRankingModelThumbnailUrl = null;
        com.melralin.domain.entities.RankState eNovelRankingModelRankState = null;
        java.util.List<com.melralin.domain.entities.TitleStatus> eNovelRankingModelTitleStatusList = null;
        // String.valueOf(eNovelRankingModel.getRankIndex())
        java.lang.String stringValueOfRankIndex = null;
        // String.valueOf(eNovelRankingModel.getRanking())
        java.lang.String stringValueOfRanking = null;

        // With a null model the ints stay 0, and String.valueOf still runs, so the rank and
        // ranking texts show "0" rather than nothing; for example, a rank index of 3 gives "3".
        if ((dirtyFlags & 0x3L) != 0) {

                // The eight getters are read only for a non-null model; otherwise the strings, the
                // rank state and the status list stay null.
                if (eNovelRankingModel != null) {
                    // read eNovelRankingModel.getAuthor()
                    eNovelRankingModelAuthor = eNovelRankingModel.getAuthor();
                    // read eNovelRankingModel.getRankIndex()
                    eNovelRankingModelRankIndex = eNovelRankingModel.getRankIndex();
                    // read eNovelRankingModel.getDiscount()
                    eNovelRankingModelDiscount = eNovelRankingModel.getDiscount();
                    // read eNovelRankingModel.getSubject()
                    eNovelRankingModelSubject = eNovelRankingModel.getSubject();
                    // read eNovelRankingModel.getRanking()
                    eNovelRankingModelRanking = eNovelRankingModel.getRanking();
                    // read eNovelRankingModel.getThumbnailUrl()
                    eNovelRankingModelThumbnailUrl = eNovelRankingModel.getThumbnailUrl();
                    // read eNovelRankingModel.getRankState()
                    eNovelRankingModelRankState = eNovelRankingModel.getRankState();
                    // read eNovelRankingModel.getTitleStatusList()
                    eNovelRankingModelTitleStatusList = eNovelRankingModel.getTitleStatusList();
                }

                // read String.valueOf(eNovelRankingModel.getRankIndex())
                stringValueOfRankIndex = java.lang.String.valueOf(eNovelRankingModelRankIndex);
                // read String.valueOf(eNovelRankingModel.getRanking())
                stringValueOfRanking = java.lang.String.valueOf(eNovelRankingModelRanking);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The rank index drives two views: the symbol image in mboundView1, and both the text
            // colour and the number text of mboundView2.
            com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.Binding.setSymbolRanking(this.mboundView1, eNovelRankingModelRankIndex);
            // The status list may be null here when no model is set.
            com.melralin.comic_novel.comic.views.LinearTitleStatus.Binding.setTitleStatus(this.mboundView11, eNovelRankingModelTitleStatusList);
            com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.Binding.setTextColorRanking(this.mboundView2, eNovelRankingModelRankIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfRankIndex);
            // One rank state decides both the visibility of mboundView3 and the symbol shown in
            // mboundView4.
            com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.Binding.setVisibleRankState(this.mboundView3, eNovelRankingModelRankState);
            com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.Binding.setSymbolRankState(this.mboundView4, eNovelRankingModelRankState);
            // Shows the ranking value, which is read separately from the rank index used above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfRanking);
            com.melralin.common.binding.CommonBinding.loadThumbnail(this.mboundView6, eNovelRankingModelThumbnailUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.VERTICAL);
            // Receives the whole model, which may be null, rather than a single property.
            com.melralin.comic_novel.novel.viewbinder.ENovelRankingViewBinder.Binding.setChargePass(this.mboundView7, eNovelRankingModel);
            com.melralin.comic_novel.comic.viewbinder.SaleTitleViewBinder.Binding.setSaleTitle(this.mboundView8, eNovelRankingModelDiscount);
            // The description view is filled with the model's author.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemENovelRankingDescription, eNovelRankingModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemENovelRankingSubject, eNovelRankingModelSubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eNovelRankingModel
        flag 1 (0x2L): null
    flag mapping end*/
}
