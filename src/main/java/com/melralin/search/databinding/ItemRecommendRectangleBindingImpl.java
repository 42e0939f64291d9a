/*
 * Fills a recommendation tile from a RectangleTitle: the vertical thumbnail URL goes to the image,
 * author and content type to the info text, and the name to the title. setRecommendSearch and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings reads and clears
 * those bits under the lock and walks the model and its ThumbnailUrlEntity once. It then passes
 * the results to the RecommendSearchBinding adapters and to TextViewBindingAdapter. Changes inside
 * an already set model are not observed, so the tile refreshes only after another set or
 * invalidate.
 */
package com.melralin.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.search.BR;

public class ItemRecommendRectangleBindingImpl extends ItemRecommendRectangleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRecommendRectangleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields an array of size 4: index 0 is the root LinearLayout, 1 the image, 2
        // the title text and 3 the info text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecommendRectangleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so index 3 lands in txtRecommendInfo
        // and index 2 in txtRecommendTitle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2]
            );
        this.imgRecommendTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtRecommendInfo.setTag(null);
        this.txtRecommendTitle.setTag(null);
        setRootTag(root);
        // Requests the first full binding so all three views are set even before a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which stays within the 0x3 mask tested at
                // rebind.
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
        // Only BR.recommendSearch is accepted; other ids return false with no change, and a value
        // that is not a RectangleTitle fails the cast.
        if (BR.recommendSearch == variableId) {
            setRecommendSearch((com.melralin.search.models.RectangleTitle) variable);
        }
        else {
            variableSet = false;
            return false;
        }
        return variableSet;
    }

    public void setRecommendSearch(@Nullable com.melralin.search.models.RectangleTitle RecommendSearch) {
        this.mRecommendSearch = RecommendSearch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recommendSearch);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked for this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under one lock, so a set made during this pass starts a
            // new rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.search.models.RectangleTitle recommendSearch = mRecommendSearch;
        java.lang.String recommendSearchThumbnailUrlTitleVerticalUrl = null;
        java.lang.String recommendSearchName = null;
        java.lang.String recommendSearchAuthor = null;
        com.melralin.domain.entities.ThumbnailUrlEntity recommendSearchThumbnailUrl = null;
        java.lang.String recommendSearchContentType = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the name, author, content type and thumbnail all null, and
                // those nulls still reach the adapters below.
                if (recommendSearch != null) {
                    // read recommendSearch.thumbnailUrl
                    recommendSearchThumbnailUrl = recommendSearch.getThumbnailUrl();
                    // read recommendSearch.name
                    recommendSearchName = recommendSearch.getName();
                    // read recommendSearch.author
                    recommendSearchAuthor = recommendSearch.getAuthor();
                    // read recommendSearch.contentType
                    recommendSearchContentType = recommendSearch.getContentType();
                }


                // Checked separately because a model that is present may still have no thumbnail
                // entity; in that case the image adapter receives a null URL.
                if (recommendSearchThumbnailUrl != null) {
                    // read recommendSearch.thumbnailUrl.titleVerticalUrl
                    recommendSearchThumbnailUrlTitleVerticalUrl = recommendSearchThumbnailUrl.getTitleVerticalUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.melralin.search.views.recommendsearch.RecommendSearchBinding.setAvatarUrl(this.imgRecommendTitle, recommendSearchThumbnailUrlTitleVerticalUrl);
            // Author and content type are passed together to a single adapter that sets the info
            // text.
            com.melralin.search.views.recommendsearch.RecommendSearchBinding.setTextWithType(this.txtRecommendInfo, recommendSearchAuthor, recommendSearchContentType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRecommendTitle, recommendSearchName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendSearch
        flag 1 (0x2L): null
    flag mapping end*/
}
