/*
 * Binds one square recommendation card. setViewBinderModel stores the model, sets dirty bit 0x1
 * and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings then reads the model's
 * item to load the thumbnail, set the overflow icon, subject and description, and show or hide the
 * showHeart and showView views. The dirty bits are read and cleared under a lock on this object,
 * because setters and the bind pass share them. A tap on the root layout goes through one click
 * callback into _internalCallbackOnClick, which calls the model's onItemClick.
 */
package com.melralin.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;

/**
 * Implements the listener interface so that the single click callback made in the constructor can
 * route taps back to _internalCallbackOnClick.
 */
public class HomeItemRecommendationSquareBindingImpl extends HomeItemRecommendationSquareBinding implements com.melralin.home.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null: the layout has no included layouts and no views found only by
     * id, so all seven slots passed to mapBindings hold tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Visibility follows the item's showHeart flag, except when the trimmed description is empty;
     * then it is forced to GONE.
     */
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView4;
    /**
     * Visibility follows the item's showView flag, with the same forced GONE on an empty
     * description as mboundView4.
     */
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    /**
     * Resolves the seven views of the inflated layout into an array by index. Slots 1, 2, 3 and 6
     * go to the base class's public fields, and slots 0, 4 and 5 stay private here.
     */
    public HomeItemRecommendationSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeItemRecommendationSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[6]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3]
            );
        // Each view's lookup tag is cleared once the view is held in a field; setRootTag then ties
        // the root to this binding.
        this.imgThumbnail.setTag(null);
        this.ivOverflow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.txtAllSearchChildRectAuthor1.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.melralin.home.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the single bit 0x2 and
        // schedules the first bind, so the first pass also attaches the click listener.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it, because bit 0x2 alone already selects every block in
     * executeBindings, including the listener setup that bit 0x1 does not reach.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until the next executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers that only know a variable id set the model. Only BR.viewBinderModel is
     * accepted, and the cast throws if another type is passed under that id; any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.recommendation.HomeRecommendationSquareViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed. On the next pass a null model leaves subject and description null and
     * visible, and hides the showHeart and showView views.
     */
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.recommendation.HomeRecommendationSquareViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so changes inside the model never
     * start a rebind here; only setViewBinderModel and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the dirty bits and clears the shared field under the lock, then works only on the
     * copy. Bits set by a setter during this pass stay in mDirtyFlags for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewBinderModelItemThumbUrl = null;
        java.lang.String trimmedDesc = null;
        int ivOverflowViewItemOverflowIcon = 0;
        java.lang.String viewBinderModelItemSubject = null;
        boolean subjectIsEmpty = false;
        boolean lambdaDescIsEmpty = false;
        java.lang.String viewBinderModelItemDescription = null;
        com.melralin.home.viewbinder.recommendation.HomeRecommendationSquareViewBinder.RecommendationSquareModel viewBinderModelItem = null;
        com.melralin.home.viewbinder.recommendation.HomeRecommendationSquareViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        int descTxtVisibility = 0;
        int viewItemShowHeartViewVISIBLEViewGONE = 0;
        boolean viewItemShowHeart = false;
        java.lang.String trimmedSubject = null;
        boolean viewItemShowView = false;
        int nameTxtVisibility = 0;
        int viewItemShowViewViewVISIBLEViewGONE = 0;

        // Bit 0x1 (new model) or 0x2 (full refresh) recomputes every item-derived value. The chain
        // of null checks means a null model or item falls through with null strings, icon 0 and
        // both isEmpty flags false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewBinderModel != null) {
                    // read viewBinderModel.item
                    viewBinderModelItem = viewBinderModel.getItem();
                }


                if (viewBinderModelItem != null) {
                    // read viewBinderModel.item.thumbUrl
                    viewBinderModelItemThumbUrl = viewBinderModelItem.getThumbUrl();
                    // read viewBinderModel.item.description
                    viewBinderModelItemDescription = viewBinderModelItem.getDescription();
                    // read viewBinderModel.item.overflowIcon
                    ivOverflowViewItemOverflowIcon = viewBinderModelItem.getOverflowIcon();
                    // read viewBinderModel.item.subject
                    viewBinderModelItemSubject = viewBinderModelItem.getSubject();
                }


                if (viewBinderModelItemDescription != null) {
                    // read viewBinderModel.item.description.trim()
                    trimmedDesc = viewBinderModelItemDescription.trim();
                }
                if (viewBinderModelItemSubject != null) {
                    // read viewBinderModel.item.subject.trim()
                    trimmedSubject = viewBinderModelItemSubject.trim();
                }


                // A null description never reaches isEmpty, so it counts as non-empty. The
                // description view then stays VISIBLE with no text, and the showHeart and showView
                // views follow their own flags.
                if (trimmedDesc != null) {
                    // read viewBinderModel.item.description.trim().isEmpty()
                    lambdaDescIsEmpty = trimmedDesc.isEmpty();
                }
            // The local bits chosen here decide which later blocks run. A non-empty description
            // adds 0x4 and 0x10, so showHeart and showView are read; an empty one adds 0x8, 0x20
            // and 0x2000 instead, and those reads are skipped.
            if((dirtyFlags & 0x3L) != 0) {
                if(lambdaDescIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                }
            }
            if (trimmedSubject != null) {
                // read viewBinderModel.item.subject.trim().isEmpty()
                subjectIsEmpty = trimmedSubject.isEmpty();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(subjectIsEmpty) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read viewBinderModel.item.description.trim().isEmpty() ? View.GONE : View.VISIBLE
            descTxtVisibility = (lambdaDescIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
            // read viewBinderModel.item.subject.trim().isEmpty() ? View.GONE : View.VISIBLE
            nameTxtVisibility = (subjectIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Runs only when 0x10 was added above, that is when the description is non-empty. Example:
        // showView true gives VISIBLE, false or a null item gives GONE.
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewBinderModelItem != null) {
                    // read viewBinderModel.item.showView
                    viewItemShowView = viewBinderModelItem.getShowView();
                }
                dirtyFlags |= (viewItemShowView) ? 0x200L : 0x100L;



                // read viewBinderModel.item.showView ? View.VISIBLE : View.GONE
                viewItemShowViewViewVISIBLEViewGONE = (viewItemShowView) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Gated on 0x4 the same way as the showView block: showHeart true gives VISIBLE, false or
        // a null item gives GONE.
        if ((dirtyFlags & 0x4L) != 0) {

                if (viewBinderModelItem != null) {
                    // read viewBinderModel.item.showHeart
                    viewItemShowHeart = viewBinderModelItem.getShowHeart();
                }
                dirtyFlags |= (viewItemShowHeart) ? 0x80L : 0x40L;



                // read viewBinderModel.item.showHeart ? View.VISIBLE : View.GONE
                viewItemShowHeartViewVISIBLEViewGONE = (viewItemShowHeart) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // heart and view counts stay hidden when the description is empty
        if ((dirtyFlags & 0x3L) != 0) {

                // When the description is empty, the two blocks above were skipped, so both values
                // are still 0, which is View.VISIBLE. Without this step both views would show, so
                // 0x8 (View.GONE) is written explicitly.
                if (lambdaDescIsEmpty) {
                // read View.GONE
                viewItemShowHeartViewVISIBLEViewGONE = 0x8;
                }
                if (lambdaDescIsEmpty) {
                // read View.GONE
                viewItemShowViewViewVISIBLEViewGONE = 0x8;
                }
        }
        // All view writes happen after every value is computed. The thumbnail loader gets the
        // SQUARE placeholder with a possibly null URL, and the overflow icon goes through the
        // refreshable view binder's setItems adapter with 0 when there is no item.
        if ((dirtyFlags & 0x3L) != 0) {

            com.melralin.common.binding.CommonBinding.loadThumbnailROnHomeGoogleImageViewWithHolder(this.imgThumbnail, viewBinderModelItemThumbUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.SQUARE);
            com.melralin.home.viewbinder.recommendation_refreshable.HomeRecommendationRefreshableViewBinder.Binding.setItems(this.ivOverflow, ivOverflowViewItemOverflowIcon);
            this.mboundView4.setVisibility(viewItemShowHeartViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewItemShowViewViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAllSearchChildRectAuthor1, viewBinderModelItemDescription);
            this.txtAllSearchChildRectAuthor1.setVisibility(descTxtVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, viewBinderModelItemSubject);
            this.txtName.setVisibility(nameTxtVisibility);
        }
        // The root listener is attached only on a full refresh, which the constructor guarantees.
        // A new model alone does not need it, because the callback reads mViewBinderModel at tap
        // time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback12);
        }
    }
    /**
     * sourceId is not checked because this binding creates only one callback, with id 1. The model
     * is read once into a local so the null check and the onItemClick call use the same object; a
     * tap with no model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;
        // viewBinderModel
        com.melralin.home.viewbinder.recommendation.HomeRecommendationSquareViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;



        viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
        if (viewBinderModelJavaLangObjectNull) {


            viewBinderModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
