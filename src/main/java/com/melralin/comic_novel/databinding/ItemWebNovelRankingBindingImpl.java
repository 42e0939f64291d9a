/*
 * Binds one web-novel ranking row from a RankingModel, using the same dirty-flag scheme as the
 * other item bindings. setNovelRankingModel or invalidateAll raise a bit and request a rebind.
 * executeBindings then reads eight getters into locals and writes eleven views in one pass. Most
 * of those views are filled by static helpers on WebNovelRankingViewBinder, LinearTitleStatus,
 * SaleTitleViewBinder and CommonBinding. The two inherited text views get plain setText calls.
 * linearLeft is located by id and handed to the base class, but nothing here binds it.
 */
package com.melralin.comic_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.BR;
import com.melralin.comic_novel.R;

/**
 * Binds a WebNovelRankingViewBinder.RankingModel onto the item_web_novel_ranking views: rank
 * number and symbol, rank-change state, thumbnail, charge-pass icon, sale badge, title status,
 * subject and author.
 */
public class ItemWebNovelRankingBindingImpl extends ItemWebNovelRankingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // linearLeft carries no binding expression, so it is found by its id and placed in slot
        // 12, after the tagged slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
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

    public ItemWebNovelRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: indices 0 to 11 come from the layout's binding tags, and 12 comes from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemWebNovelRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 12, 10 and 9 become the base class's public view fields. The other tagged views
        // are kept in the private fields below.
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
        // The two inherited text views receive values in executeBindings, so their tags are
        // cleared along with the private views' tags.
        this.txtItemEComicRankingDescription.setTag(null);
        this.txtItemEComicRankingSubject.setTag(null);
        // Registers this binding on root, then forces the first full pass, so the row is drawn
        // even with no model set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means "rebind everything". executeBindings treats it the same as the model
                // bit 0x1 through the 0x3 mask.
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
        // Any id other than novelRankingModel is rejected with false and changes nothing.
        if (BR.novelRankingModel == variableId) {
            setNovelRankingModel((com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.RankingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNovelRankingModel(@Nullable com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.RankingModel NovelRankingModel) {
        // The field is written before bit 0x1 is set and a rebind is requested, so the next pass
        // reads the new model.
        this.mNovelRankingModel = NovelRankingModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.novelRankingModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a RankingModel do not trigger a
        // rebind. Only a new model or invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.RankingModel novelRankingModel = mNovelRankingModel;
        // Defaults used when the model is null: null for the strings, the list and the RankState,
        // and 0 for the three ints.
        java.lang.String novelRankingModelAuthor = null;
        int novelRankingModelRankIndex = 0;
        int novelRankingModelDiscount = 0;
        java.lang.String novelRankingModelSubject = null;
        int novelRankingModelRanking = 0;
        java.lang.String novelRankingModelThumbnailUrl = null;
        com.melralin.domain.entities.RankState novelRankingModelRankState = null;
        java.util.List<com.melralin.domain.entities.TitleStatus> novelRankingModelTitleStatusList = null;
        java.lang.String stringValueOfRankIndex = null;
        java.lang.String stringValueOfRanking = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the ints stay 0. Both rank texts then become "0", and the
                // helpers receive rank index 0, a null state, a null list and discount 0.
                if (novelRankingModel != null) {
                    // read novelRankingModel.getAuthor()
                    novelRankingModelAuthor = novelRankingModel.getAuthor();
                    // read novelRankingModel.getRankIndex()
                    novelRankingModelRankIndex = novelRankingModel.getRankIndex();
                    // read novelRankingModel.getDiscount()
                    novelRankingModelDiscount = novelRankingModel.getDiscount();
                    // read novelRankingModel.getSubject()
                    novelRankingModelSubject = novelRankingModel.getSubject();
                    // read novelRankingModel.getRanking()
                    novelRankingModelRanking = novelRankingModel.getRanking();
                    // read novelRankingModel.getThumbnailUrl()
                    novelRankingModelThumbnailUrl = novelRankingModel.getThumbnailUrl();
                    // read novelRankingModel.getRankState()
                    novelRankingModelRankState = novelRankingModel.getRankState();
                    // read novelRankingModel.getTitleStatusList()
                    novelRankingModelTitleStatusList = novelRankingModel.getTitleStatusList();
                }

                // read String.valueOf(novelRankingModel.getRankIndex())
                stringValueOfRankIndex = java.lang.String.valueOf(novelRankingModelRankIndex);
                // read String.valueOf(novelRankingModel.getRanking())
                stringValueOfRanking = java.lang.String.valueOf(novelRankingModelRanking);
        }
        // Example: rankIndex 3 and ranking 12 put "3" in the bold text mboundView2 and "12" in
        // mboundView5. The same 3 is also passed to the symbol and colour helpers.
        if ((dirtyFlags & 0x3L) != 0) {

            // The symbol image and the colour of mboundView2 both depend on rankIndex, not on
            // ranking.
            com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.Binding.setSymbolRanking(this.mboundView1, novelRankingModelRankIndex);
            com.melralin.comic_novel.comic.views.LinearTitleStatus.Binding.setTitleStatus(this.mboundView11, novelRankingModelTitleStatusList);
            com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.Binding.setTextColorRanking(this.mboundView2, novelRankingModelRankIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfRankIndex);
            // mboundView3 and mboundView4 receive the same RankState, each through its own helper.
            com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.Binding.setVisibleRankState(this.mboundView3, novelRankingModelRankState);
            com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.Binding.setSymbolRankState(this.mboundView4, novelRankingModelRankState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfRanking);
            // A null URL still goes to loadThumbnail, together with the SQUARE placeholder choice.
            com.melralin.common.binding.CommonBinding.loadThumbnail(this.mboundView6, novelRankingModelThumbnailUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.SQUARE);
            // setChargePass receives the whole model, possibly null, rather than a single field.
            com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder.Binding.setChargePass(this.mboundView7, novelRankingModel);
            com.melralin.comic_novel.comic.viewbinder.SaleTitleViewBinder.Binding.setSaleTitle(this.mboundView8, novelRankingModelDiscount);
            // The author goes to the view named for a description, and the subject goes to the
            // subject view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemEComicRankingDescription, novelRankingModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemEComicRankingSubject, novelRankingModelSubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): novelRankingModel
        flag 1 (0x2L): null
    flag mapping end*/
}
