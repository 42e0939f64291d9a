/*
 * Fills a ranking item from a RankingModel: a rank number with its color and symbol, a rank-state
 * icon and its row, a second number, thumbnail, charge pass, discount, title statuses, subject and
 * author. As in the sibling item bindings, setters only mark mDirtyFlags and request a deferred
 * rebind. executeBindings later snapshots and clears the bits under the lock, reads each model
 * getter once, and pushes the results into eleven views through adapters from the comic, novel and
 * common packages. The root and linearLeft are mapped but never written.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.comic_novel.BR;
import com.melralin.comic_novel.R;

public class ItemEComicRankingBindingImpl extends ItemEComicRankingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // linearLeft is never written, and it is mapped by its id into slot 12, the last of the 13
        // slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLeft, 12);
    }
    // views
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

    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation. -1L sets all bits until the
     * constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemEComicRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemEComicRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 12, 10 and 9 feed the public linearLeft, description and subject fields; slots 0
        // to 8 and 11 feed the private views.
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
        // linearLeft is the only mapped view whose tag is not reset here, in line with its being
        // mapped by id.
        this.txtItemEComicRankingDescription.setTag(null);
        this.txtItemEComicRankingSubject.setTag(null);
        setRootTag(root);
        // Queues a first full bind, so a row shows default values such as the rank text "0" before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. That is harmless because
                // 0x2 alone already forces a full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x2 from the constructor before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the eComicRankingModel id. Other ids return false without touching state,
        // and a value of another type fails the cast.
        boolean variableSet = true;
        if (BR.eComicRankingModel == variableId) {
            setEComicRankingModel((com.melralin.comic_novel.comic.viewbinder.EComicRankingViewBinder.RankingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEComicRankingModel(@Nullable com.melralin.comic_novel.comic.viewbinder.EComicRankingViewBinder.RankingModel EComicRankingModel) {
        // The new model is not compared with the previous one, so setting the same object again
        // still sets 0x1 and rebinds.
        this.mEComicRankingModel = EComicRankingModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change first, then executeBindings is scheduled.
        notifyPropertyChanged(BR.eComicRankingModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and nothing here can mark the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a model set during the pass sets a new bit
        // and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.melralin.domain.entities.TitleStatus> modelTitleStatusList = null;
        com.melralin.comic_novel.comic.viewbinder.EComicRankingViewBinder.RankingModel EComicRankingModel = mEComicRankingModel;
        com.melralin.domain.entities.RankState modelRankState = null;
        int modelRankingObjectDPfItemEComicRankingInt = 0;
        int modelRankIndexObjectDPfItemEComicRankingInt = 0;

        java.lang.String modelRankIndexObjectString = null;
        java.lang.String modelRankingObjectString = null;
        java.lang.String imgThumbnailPathModelThumbnailUrl = null;
        java.lang.String ModelAuthor = null;
        int ModelDiscount = 0;
        java.lang.String ModelSubject = null;

        boolean modelNotNull = EComicRankingModel != null;
        // Either bit means a full update. For example, a model set after construction leaves 0x3,
        // and 0x3 & 0x3 is nonzero; a pass with flags 0 writes nothing.
        boolean dirtyFlags1 = (dirtyFlags & 0x3L) != 0;

        if (dirtyFlags1) {
                // With a null model all getters are skipped. Both ints stay 0, and the URL, texts,
                // status list and rank state stay null.
                if (modelNotNull) {
                        modelRankIndexObjectDPfItemEComicRankingInt = EComicRankingModel.getRankIndex();
                        modelRankingObjectDPfItemEComicRankingInt = EComicRankingModel.getRanking();
                        imgThumbnailPathModelThumbnailUrl = EComicRankingModel.getThumbnailUrl();
                        ModelAuthor = EComicRankingModel.getAuthor();
                        ModelDiscount = EComicRankingModel.getDiscount();
                        ModelSubject = EComicRankingModel.getSubject();
                        modelTitleStatusList = EComicRankingModel.getTitleStatusList();
                        modelRankState = EComicRankingModel.getRankState();
                }
                // the rank numbers are shown as text even without a model
                modelRankIndexObjectString = java.lang.String.valueOf(modelRankIndexObjectDPfItemEComicRankingInt);
                // For example, a rank index of 3 and a ranking of 12 become the texts "3" and
                // "12".
                modelRankingObjectString = java.lang.String.valueOf(modelRankingObjectDPfItemEComicRankingInt);
        }

        if (dirtyFlags1) {
        // The rank index drives the symbol in mboundView1 and, below, both the text color and the
        // text of mboundView2.
        com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.Binding.setSymbolRanking(this.mboundView1, modelRankIndexObjectDPfItemEComicRankingInt);
        // The status list is passed as is, possibly null.
        com.melralin.comic_novel.comic.views.LinearTitleStatus.Binding.setTitleStatus(this.mboundView11, modelTitleStatusList);
        com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.Binding.setTextColorRanking(this.mboundView2, modelRankIndexObjectDPfItemEComicRankingInt);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelRankIndexObjectString);
        // The rank state goes to two adapters: one for the LinearLayout mboundView3 and one for
        // the image mboundView4.
        com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.Binding.setVisibleRankState(this.mboundView3, modelRankState);
        com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.Binding.setSymbolRankState(this.mboundView4, modelRankState);
        // mboundView5 shows the ranking value, which is separate from the rank index shown in
        // mboundView2.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelRankingObjectString);
        com.melralin.common.binding.CommonBinding.loadThumbnail(this.mboundView6, imgThumbnailPathModelThumbnailUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.VERTICAL);
        // The whole model, possibly null, is passed to setChargePass.
        com.melralin.comic_novel.comic.viewbinder.EComicRankingViewBinder.Binding.setChargePass(this.mboundView7, EComicRankingModel);
        com.melralin.comic_novel.comic.viewbinder.SaleTitleViewBinder.Binding.setSaleTitle(this.mboundView8, ModelDiscount);
        // The description view shows the author, not a description from the model.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemEComicRankingDescription, ModelAuthor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemEComicRankingSubject, ModelSubject);
        }
    }
    /* flag mapping
        flag 0 (0x1L): eComicRankingModel
        flag 1 (0x2L): null
    flag mapping end*/
}
