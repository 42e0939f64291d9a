/*
 * Turns one ranking row model into the row's views. It sets the title, puts the author into
 * dateReadTv, loads the thumbnail, shows the rank number in rankingColor, shows a label from
 * rankingText, and shows or hides the up and down icons. It also picks start and end padding from
 * viewPosition and makes a tap call the model's onItemClick. setViewBinderModel and invalidateAll
 * record bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits
 * under the lock, reads every value from the model, widens a local copy of the flags to choose
 * branches, and then writes the views. Bit 0x1 means the model changed and bit 0x2 means a full
 * refresh. Either bit refreshes every model-driven view, while only 0x2 reattaches the click
 * listener.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.generated.callback.OnClickListener;

public class HomeListItemRankingOtmBindingImpl extends HomeListItemRankingOtmBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so each of the eight slots holds a
        // view this class writes to.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public HomeListItemRankingOtmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, running from the row llItemForYou at 0 to dateReadTv at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeListItemRankingOtmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[6]
            );

        // Clears the tags on the mapped views; setRootTag then links this binding to the root.
        this.dateReadTv.setTag(null);
        this.imgThumbnail.setTag(null);
        this.llItemForYou.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.ranking.setTag(null);
        this.titleNameTv.setTag(null);

        setRootTag(root);
        // listeners
        mCallback15 = new com.melralin.home.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 alone already reaches every
                // model-driven view through the 0x3 checks.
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
        // Any id other than BR.viewBinderModel returns false. A value of another type fails the
        // cast.
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.ranking.HomeRankingOtmListItemViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted, and each value then keeps the default described in executeBindings.
     */
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.ranking.HomeRankingOtmListItemViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken under the lock and cleared, so a model set during binding raises a new bit and
            // schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewBinderModelOtmItemModelThumbnailUrl = null;
        java.lang.String stringViewPositionFloat = null;
        java.lang.String stringViewPositionFloatRankingTextString4 = null;
        java.lang.String rankingNumberIntString = null;
        com.melralin.home.viewbinder.ranking.HomeRankingOtmListItemViewBinder.RankingOtmItemModel viewBinderModelOtmItemModel = null;
        // These defaults reach the views when the model or its otmItemModel is null: null strings,
        // rank 0 shown as "0", colour 0, both icons GONE, and viewPosition 0f fed into the padding
        // choice.
        com.melralin.home.viewbinder.ranking.HomeRankingOtmListItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        int rankingNumberInt = 0;
        float viewPositionFloat = 0f;
        java.lang.String title = null;
        int rankingColor = 0;
        boolean viewBinderModelOtmItemModelShowUp = false;
        boolean showDown = false;
        int viewBinderModelOtmItemModelShowUpViewVISIBLEViewGONE = 0;
        int viewBinderModelOtmItemModelShowDownViewVISIBLEViewGONE = 0;
        boolean viewPositionGreaterThanDp0 = false;
        boolean viewPositionEqualsDp0 = false;
        float paddingEndWhenNotGreater = 0f;
        float paddingStartWhenNotGreater = 0f;
        float llItemForYouPaddingStart = 0f;
        float llItemForYouPaddingEnd = 0f;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewBinderModel != null) {
                    // read viewBinderModel.otmItemModel
                    viewBinderModelOtmItemModel = viewBinderModel.getOtmItemModel();
                }


                // Reads each field once. The author goes into stringViewPositionFloat and later
                // into dateReadTv; rankingText goes into stringViewPositionFloatRankingTextString4
                // and later into mboundView5.
                if (viewBinderModelOtmItemModel != null) {
                    // read viewBinderModel.otmItemModel.title
                    title = viewBinderModelOtmItemModel.getTitle();
                    // read viewBinderModel.otmItemModel.showUp
                    viewBinderModelOtmItemModelShowUp = viewBinderModelOtmItemModel.getShowUp();
                    // read viewBinderModel.otmItemModel.rankingColor
                    rankingColor = viewBinderModelOtmItemModel.getRankingColor();
                    // read viewBinderModel.otmItemModel.ranking
                    rankingNumberInt = viewBinderModelOtmItemModel.getRanking();
                    // read viewBinderModel.otmItemModel.thumbnailUrl
                    viewBinderModelOtmItemModelThumbnailUrl = viewBinderModelOtmItemModel.getThumbnailUrl();
                    // read viewBinderModel.otmItemModel.author
                    stringViewPositionFloat = viewBinderModelOtmItemModel.getAuthor();
                    // read viewBinderModel.otmItemModel.showDown
                    showDown = viewBinderModelOtmItemModel.getShowDown();
                    // read viewBinderModel.otmItemModel.rankingText
                    stringViewPositionFloatRankingTextString4 = viewBinderModelOtmItemModel.getRankingText();
                    // read viewBinderModel.otmItemModel.viewPosition
                    viewPositionFloat = viewBinderModelOtmItemModel.getViewPosition();
                }
                // Bits ORed here and in the branches below change only the local copy; they are
                // never written back to mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewBinderModelOtmItemModelShowUp) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(showDown) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read viewBinderModel.otmItemModel.showUp ? View.VISIBLE : View.GONE
                viewBinderModelOtmItemModelShowUpViewVISIBLEViewGONE = ((viewBinderModelOtmItemModelShowUp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewBinderModel.otmItemModel.ranking as text
                rankingNumberIntString = java.lang.Integer.toString(rankingNumberInt);
                // read viewBinderModel.otmItemModel.showDown ? View.VISIBLE : View.GONE
                viewBinderModelOtmItemModelShowDownViewVISIBLEViewGONE = ((showDown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewBinderModel.otmItemModel.viewPosition > llItemForYou.getResources().getDimension(R.dimen.dp_0)
                viewPositionGreaterThanDp0 = viewPositionFloat > llItemForYou.getResources().getDimension(com.melralin.home.R.dimen.dp_0);
            // viewPositionGreaterThanDp0 compares viewPosition with the dp_0 dimension from
            // llItemForYou's resources. A true result sets 0x80 and 0x800, a false one sets 0x40
            // and 0x400, and only the second pair opens the equality step below.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewPositionGreaterThanDp0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // Entered only when viewPosition is not greater than dp_0, since 0x40 and 0x400 are set
        // together only in that branch. The exact float comparison then separates an equal
        // position from a smaller one.
        if ((dirtyFlags & 0x440L) != 0) {

                // read viewBinderModel.otmItemModel.viewPosition == llItemForYou.getResources().getDimension(R.dimen.dp_0)
                viewPositionEqualsDp0 = viewPositionFloat == llItemForYou.getResources().getDimension(com.melralin.home.R.dimen.dp_0);
            if((dirtyFlags & 0x40L) != 0) {
                if(viewPositionEqualsDp0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(viewPositionEqualsDp0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // End padding when the position is not greater: dp_8 if it is equal, otherwise dp_0.
            if ((dirtyFlags & 0x40L) != 0) {
                // is viewBinderModel.otmItemModel.viewPosition == llItemForYou.getResources().getDimension(R.dimen.dp_0) ? llItemForYou.getResources().getDimension(R.dimen.dp_8) : llItemForYou.getResources().getDimension(R.dimen.dp_0)
                paddingEndWhenNotGreater = viewPositionEqualsDp0 ? llItemForYou.getResources().getDimension(com.melralin.home.R.dimen.dp_8) : llItemForYou.getResources().getDimension(com.melralin.home.R.dimen.dp_0);
            }
            // Start padding when the position is not greater: dp_8 if it is equal, otherwise
            // dp_16.
            if ((dirtyFlags & 0x400L) != 0) {
                // is viewBinderModel.otmItemModel.viewPosition == llItemForYou.getResources().getDimension(R.dimen.dp_0) ? llItemForYou.getResources().getDimension(R.dimen.dp_8) : llItemForYou.getResources().getDimension(R.dimen.dp_16)
                paddingStartWhenNotGreater = viewPositionEqualsDp0 ? llItemForYou.getResources().getDimension(com.melralin.home.R.dimen.dp_8) : llItemForYou.getResources().getDimension(com.melralin.home.R.dimen.dp_16);
            }
        }

        // This gives three cases. A viewPosition above dp_0 gives start dp_0 and end dp_16; an
        // equal one gives dp_8 on both sides; a smaller one gives start dp_16 and end dp_0.
        if ((dirtyFlags & 0x3L) != 0) {
                // read viewBinderModel.otmItemModel.viewPosition > llItemForYou.getResources().getDimension(R.dimen.dp_0) ? llItemForYou.getResources().getDimension(R.dimen.dp_16) : paddingEndWhenNotGreater
                llItemForYouPaddingEnd = viewPositionGreaterThanDp0 ? llItemForYou.getResources().getDimension(com.melralin.home.R.dimen.dp_16) : paddingEndWhenNotGreater;
                // read viewBinderModel.otmItemModel.viewPosition > llItemForYou.getResources().getDimension(R.dimen.dp_0) ? llItemForYou.getResources().getDimension(R.dimen.dp_0) : paddingStartWhenNotGreater
                llItemForYouPaddingStart = viewPositionGreaterThanDp0 ? llItemForYou.getResources().getDimension(com.melralin.home.R.dimen.dp_0) : paddingStartWhenNotGreater;
        }

        // All model-driven views are written together under 0x3, so any model change also passes
        // the thumbnail URL and the VERTICAL placeholder to CommonBinding again.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateReadTv, stringViewPositionFloat);
            com.melralin.common.binding.CommonBinding.loadThumbnailOnHomeGoogleImageViewWithHolder(this.imgThumbnail, viewBinderModelOtmItemModelThumbnailUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.VERTICAL);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.llItemForYou, llItemForYouPaddingStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.llItemForYou, llItemForYouPaddingEnd);
            this.mboundView3.setVisibility(viewBinderModelOtmItemModelShowUpViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewBinderModelOtmItemModelShowDownViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringViewPositionFloatRankingTextString4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ranking, rankingNumberIntString);
            // rankingColor is passed to setTextColor as a colour int, not a resource id.
            this.ranking.setTextColor(rankingColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleNameTv, title);
        }
        // The listener never changes, so it is set only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llItemForYou.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read when the row is tapped; if none is set, the tap does nothing. sourceId
        // is not checked because only one callback exists.
        com.melralin.home.viewbinder.ranking.HomeRankingOtmListItemViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;



        viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
        if (viewBinderModelJavaLangObjectNull) {




            viewBinderModel.onItemClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the zero local field count passed to the
        // base constructor.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
