/*
 * Binds a history item to its row: the title and read-date texts, the favorite state, and two
 * click paths. executeBindings reads the item model from the ViewBinderModel. The favorite flag
 * sets three visibilities and whether the favorite area is clickable. Dirty bit 0x1 (model set)
 * and bit 0x2 (invalidate) decide which views refresh. The two listeners sit on different views,
 * and _internalCallbackOnClick sends their taps by source id to onItemClick or
 * onItemFavoriteClick.
 */
package com.melralin.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeListItemHistoryBindingImpl extends HomeListItemHistoryBinding implements com.melralin.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have IDs but no binding expression get fixed slots 8 to 10, after slots 0 to
        // 7 that the layout's tags assign.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_thumbnail, 8);
        sViewsWithIds.put(R.id.favorite_background, 9);
        sViewsWithIds.put(R.id.favorite_background_1, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;

    public HomeListItemHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots in all: 0 to 7 for tagged views and 8 to 10 for the three views in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeListItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 3 is the date text, 4 the favorite area, 5
        // the add background, 7 the favorite button and 2 the title, while the three
        // CircleImageViews come from slots 9, 10 and 8.
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            );
        this.dateReadTv.setTag(null);
        this.favoriteArea.setTag(null);
        this.favoriteBackgroundAdd.setTag(null);
        this.favoriteButton.setTag(null);
        // Slot 0 is the root ConstraintLayout; its tag is cleared like the others once it is
        // mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the LinearLayout that receives taps on the row.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The slot 6 image is the view shown only when the item is a favorite.
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleNameTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.melralin.home.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.melralin.home.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2; the text and visibilities still refresh because
                // they are tested against mask 0x3.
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
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.history.HomeHistoryListItemViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.history.HomeHistoryListItemViewBinder.ViewBinderModel ViewBinderModel) {
        // The field is written before the bit is set, so the rebind that the bit requests reads
        // the new model.
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that races with this pass leave its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.melralin.home.viewbinder.history.HomeHistoryListItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        boolean hasFavorite = false;
        java.lang.String viewBinderModelHistoryItemModelTitleSubject = null;
        boolean favoriteClickable = false;
        java.lang.String viewBinderModelHistoryItemModelReadAt = null;
        int addFavoriteVisibility = 0;
        com.melralin.home.viewbinder.history.HomeHistoryListItemViewBinder.HistoryItemModel viewBinderModelHistoryItemModel = null;
        int favoritedVisibility = 0;

        // With a null model or a null item model, hasFavorite stays false and both strings stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewBinderModel != null) {
                    // read viewBinderModel.historyItemModel
                    viewBinderModelHistoryItemModel = viewBinderModel.getHistoryItemModel();
                }


                if (viewBinderModelHistoryItemModel != null) {
                    // read viewBinderModel.historyItemModel.favorite
                    hasFavorite = viewBinderModelHistoryItemModel.getFavorite();
                    // read viewBinderModel.historyItemModel.readAt
                    viewBinderModelHistoryItemModelReadAt = viewBinderModelHistoryItemModel.getReadAt();
                    // read viewBinderModel.historyItemModel.titleSubject
                    viewBinderModelHistoryItemModelTitleSubject = viewBinderModelHistoryItemModel.getTitleSubject();
                }
            // Bits 0x8 and 0x20 mark the favorite branch and bits 0x4 and 0x10 the other branch,
            // set only on the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasFavorite) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read !viewBinderModel.historyItemModel.favorite
                favoriteClickable = !hasFavorite;
            // read (viewBinderModel.historyItemModel.favorite) ? (8) : (0)
            addFavoriteVisibility = ((hasFavorite) ? (8) : (0));
            // read (viewBinderModel.historyItemModel.favorite) ? (0) : (8)
            favoritedVisibility = ((hasFavorite) ? (0) : (8));
        }

        // Example: for a favorite item addFavoriteVisibility is 8 (GONE), favoritedVisibility is 0
        // (VISIBLE) and favoriteClickable is false; with a null model the values are 0, 8 and
        // true, so the add controls show.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateReadTv, viewBinderModelHistoryItemModelReadAt);
            // The adapter sets the listener and then the clickable flag, so a favorite item's area
            // keeps the listener but is not clickable.
            ViewBindingAdapter.setOnClick(this.favoriteArea, mCallback10, favoriteClickable);
            // The add background and the favorite button share one value, so they always show or
            // hide together, opposite to the slot 6 image.
            this.favoriteBackgroundAdd.setVisibility(addFavoriteVisibility);
            this.favoriteButton.setVisibility(addFavoriteVisibility);
            this.mboundView6.setVisibility(favoritedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleNameTv, viewBinderModelHistoryItemModelTitleSubject);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The row listener is attached only on an invalidate pass; setting a model leaves it
            // in place.
            this.mboundView1.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the model into a local once; with no model, a tap does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewBinderModel
                com.melralin.home.viewbinder.history.HomeHistoryListItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
                // viewBinderModel != null
                boolean viewBinderModelJavaLangObjectNull = false;



                viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
                if (viewBinderModelJavaLangObjectNull) {


                    viewBinderModel.onItemFavoriteClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewBinderModel
                com.melralin.home.viewbinder.history.HomeHistoryListItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
                // viewBinderModel != null
                boolean viewBinderModelJavaLangObjectNull = false;



                viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
                if (viewBinderModelJavaLangObjectNull) {


                    viewBinderModel.onItemClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
