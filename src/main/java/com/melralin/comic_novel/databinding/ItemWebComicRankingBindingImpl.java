/*
 * Fills the views of one ranking web comic list item from a RankingModel. Besides the fields
 * shared with other comic items, it binds a rank number, a rank symbol, a rank-change state and a
 * favourite count. setRankingModel raises dirty bit 0x1 and schedules a rebind, while
 * invalidateAll, run at the end of construction, sets bit 0x2. executeBindings snapshots and
 * clears those bits under the lock, reads all model properties at once, then writes every view in
 * a single block. Most views are found by tag in a 15-slot array from mapBindings; linearLeft
 * alone is found through its id.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;
import com.melralin.comic_novel.R;

public class ItemWebComicRankingBindingImpl extends ItemWebComicRankingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. sViewsWithIds maps linearLeft's id to slot 14, because
        // that view is located by id rather than by a binding tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLeft, 14);
    }
    /**
     * These views are used only by this class; the parent holds the rest as public fields.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imgSymbolRanking;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imgRankState;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imgChargePass;
    @NonNull
    private final com.melralin.comic_novel.comic.views.DiscountSaleView discountSaleView;
    @NonNull
    private final com.melralin.comic_novel.comic.views.LinearTitleStatus titleStatusView;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView txtFavoriteCount;
    @NonNull
    private final android.widget.LinearLayout linearRankState;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView txtRanking;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextViewBold txtRankIndex;
    @NonNull
    private final android.widget.LinearLayout linearRoot;

    public ItemWebComicRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 15 slots: 0 is the root LinearLayout, 1 to 13 are tagged views, and 14
        // is the id-only linearLeft.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemWebComicRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[11]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[10]
            );
        // Tags are cleared once the references are taken. linearLeft gets no such call because it
        // was found by id.
        this.imgLabelM.setTag(null);
        this.imgThumbnail.setTag(null);
        this.imgSymbolRanking = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imgSymbolRanking.setTag(null);
        this.imgRankState = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.imgRankState.setTag(null);
        this.imgChargePass = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.imgChargePass.setTag(null);
        this.discountSaleView = (com.melralin.comic_novel.comic.views.DiscountSaleView) bindings[9];
        this.discountSaleView.setTag(null);
        this.titleStatusView = (com.melralin.comic_novel.comic.views.LinearTitleStatus) bindings[12];
        this.titleStatusView.setTag(null);
        this.txtFavoriteCount = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[13];
        this.txtFavoriteCount.setTag(null);
        this.txtRanking = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5];
        this.txtRanking.setTag(null);
        this.txtRankIndex = (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[2];
        this.txtRankIndex.setTag(null);
        this.linearRankState = (android.widget.LinearLayout) bindings[3];
        this.linearRankState.setTag(null);
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.txtItemEComicRankingDescription.setTag(null);
        this.txtItemEComicRankingSubject.setTag(null);
        // Tags the root view with this binding so that a later bind on the same view can return
        // it.
        setRootTag(root);
        // Forces a complete first bind even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2. A pending 0x1 is dropped, but nothing changes as
                // a result, because executeBindings treats 0x1 and 0x2 the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter call or invalidateAll until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.rankingModel is accepted; any other id returns false. An object of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.rankingModel == variableId) {
            setRankingModel((com.melralin.comic_novel.comic.viewbinder.WebComicRankingViewBinder.RankingModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRankingModel(@Nullable com.melralin.comic_novel.comic.viewbinder.WebComicRankingViewBinder.RankingModel RankingModel) {
        // Null is accepted and binds the defaults. The views are updated only when the scheduled
        // executeBindings runs.
        this.mRankingModel = RankingModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankingModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a model set during binding starts
        // a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null model: texts, rank state and status list null, discount and rank
        // index 0, adult flag false.
        java.lang.String rankingModelFavoriteCount = null;
        int rankingModelIsAdultMContentViewVISIBLEViewGONE = 0;
        java.lang.String rankingModelSubject = null;
        int rankingModelDiscount = 0;
        java.lang.String rankingModelThumbnailUrl = null;
        boolean rankingModelIsAdultMContent = false;
        com.melralin.domain.entities.RankState rankingModelRankState = null;
        java.lang.String rankingModelAuthor = null;
        java.lang.String rankingModelRankingJavaLangStringRomajiInt = null;
        int rankingModelRankIndex = 0;
        java.util.List<com.melralin.domain.entities.TitleStatus> rankingModelTitleStatusList = null;
        com.melralin.comic_novel.comic.viewbinder.WebComicRankingViewBinder.RankingModel rankingModel = mRankingModel;
        java.lang.String rankingModelRankIndexJavaLangStringRomajiInt = null;

        // Either bit 0x1 or bit 0x2 triggers a full recompute of every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // rankIndex is kept both as an int, for the symbol and text-colour adapters, and
                // as a String for the text. ranking is kept only as a String.
                if (rankingModel != null) {
                    // read rankingModel.favoriteCount
                    rankingModelFavoriteCount = rankingModel.getFavoriteCount();
                    // read rankingModel.subject
                    rankingModelSubject = rankingModel.getSubject();
                    // read rankingModel.discount
                    rankingModelDiscount = rankingModel.getDiscount();
                    // read rankingModel.thumbnailUrl
                    rankingModelThumbnailUrl = rankingModel.getThumbnailUrl();
                    // read rankingModel.isAdultMContent
                    rankingModelIsAdultMContent = rankingModel.isAdultMContent();
                    // read rankingModel.rankState
                    rankingModelRankState = rankingModel.getRankState();
                    // read rankingModel.author
                    rankingModelAuthor = rankingModel.getAuthor();
                    // read rankingModel.ranking
                    rankingModelRankingJavaLangStringRomajiInt = java.lang.String.valueOf(rankingModel.getRanking());
                    // read rankingModel.rankIndex
                    rankingModelRankIndex = rankingModel.getRankIndex();
                    // read rankingModel.titleStatusList
                    rankingModelTitleStatusList = rankingModel.getTitleStatusList();
                    // read rankingModel.rankIndex
                    rankingModelRankIndexJavaLangStringRomajiInt = java.lang.String.valueOf(rankingModel.getRankIndex());
                }
                else {
                    // Without a model, both rank texts show "0", and the int rank index given to
                    // the symbol and colour adapters keeps its default of 0.
                    rankingModelRankingJavaLangStringRomajiInt = java.lang.String.valueOf(0);
                    rankingModelRankIndexJavaLangStringRomajiInt = java.lang.String.valueOf(0);
                }
            // Marks in the local copy which visibility branch applies: 0x8 when isAdultMContent is
            // true, 0x4 when false.
            if((dirtyFlags & 0x3L) != 0) {
                if(rankingModelIsAdultMContent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read rankingModel.isAdultMContent ? View.VISIBLE : View.GONE
                rankingModelIsAdultMContentViewVISIBLEViewGONE = ((rankingModelIsAdultMContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes every view whenever either bit was set; there is no per-property change tracking.
        if ((dirtyFlags & 0x3L) != 0) {

            // VISIBLE when isAdultMContent is true, otherwise GONE, so a null model hides
            // imgLabelM.
            this.imgLabelM.setVisibility(rankingModelIsAdultMContentViewVISIBLEViewGONE);
            com.melralin.common.binding.CommonBinding.loadThumbnail(this.imgThumbnail, rankingModelThumbnailUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.SQUARE);
            // The rank adapters come from WebNovelRankingViewBinder.Binding. For a rank index of
            // 3, setSymbolRanking and setTextColorRanking both receive 3, and txtRankIndex gets
            // the text "3".
            com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.Binding.setSymbolRanking(this.imgSymbolRanking, rankingModelRankIndex);
            com.melralin.comic_novel.comic.views.LinearTitleStatus.Binding.setTitleStatus(this.titleStatusView, rankingModelTitleStatusList);
            // The favourite count already arrives from the model as a String.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFavoriteCount, rankingModelFavoriteCount);
            com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.Binding.setTextColorRanking(this.txtRankIndex, rankingModelRankIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRankIndex, rankingModelRankIndexJavaLangStringRomajiInt);
            // The container visibility and the symbol both come from the same rankState, which is
            // null when the model is null.
            com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.Binding.setVisibleRankState(this.linearRankState, rankingModelRankState);
            com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.Binding.setSymbolRankState(this.imgRankState, rankingModelRankState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRanking, rankingModelRankingJavaLangStringRomajiInt);
            // setChargePass receives the whole model, possibly null, rather than a single
            // property.
            com.melralin.comic_novel.comic.viewbinder.WebComicRankingViewBinder.Binding.setChargePass(this.imgChargePass, rankingModel);
            com.melralin.comic_novel.comic.viewbinder.SaleTitleViewBinder.Binding.setSaleTitle(this.discountSaleView, rankingModelDiscount);
            // This description view is filled with the model's author value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemEComicRankingDescription, rankingModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemEComicRankingSubject, rankingModelSubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankingModel
        flag 1 (0x2L): null
        flag 2 (0x4L): rankingModel.isAdultMContent ? View.VISIBLE : View.GONE
        flag 3 (0x8L): rankingModel.isAdultMContent ? View.VISIBLE : View.GONE
    flag mapping end*/
}
