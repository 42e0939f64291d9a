/*
 * Binds one rectangular recommendation item. A ViewBinderModel supplies an item whose thumbnail
 * URL, overflow icon, subject, description, heart and view flags and view position drive the views
 * collected at construction. Setting the model or invalidating marks bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock, derives
 * text, visibilities and start and end paddings from the item, and pushes them to the views. The
 * root's click listener is attached only on a full rebind, and it forwards clicks to the model's
 * onItemClick through _internalCallbackOnClick.
 */
package com.melralin.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.home.BR;
import com.melralin.home.R;

/**
 * Implements the click listener interface so that the one click callback built in the constructor
 * can call back into this binding.
 */
public class HomeItemRecommendationRectangleBindingImpl extends HomeItemRecommendationRectangleBinding implements com.melralin.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views mapped by id, so mapBindings places every
        // bound view by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * mboundView0 is the root row and receives the paddings and the click listener; mboundView4,
     * mboundView5 and mboundView6 only have their visibility driven, by the description, the heart
     * flag and the view flag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView5;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView6;
    /**
     * Assigned in the private constructor, which the public constructor always reaches.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Collects the layout's eight bound views, in slots 0 to 7, from root and hands the array to
     * the private constructor.
     */
    public HomeItemRecommendationRectangleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeItemRecommendationRectangleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 7 and 3 become the superclass's public thumbnail, overflow, author and name
        // views. A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[7]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3]
            );
        // Each view's tag is cleared once the view has been collected, so the lookup tags do not
        // stay on the views.
        this.imgThumbnail.setTag(null);
        this.ivOverflow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.txtAllSearchChildRectAuthor.setTag(null);
        this.txtName.setTag(null);
        // Stores this binding on the root view so that it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback8 = new com.melralin.home.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind so the first executeBindings pass sets every view and attaches
        // the click listener. This also overwrites the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough for a full pass, because executeBindings tests the mask
                // 0x3, which covers both this bit and the model bit, and tests 0x2 on its own for
                // the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the setters and executeBindings. It stays true until
        // executeBindings has taken the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewBinderModel is accepted; any other id returns false and leaves the binding
        // unchanged. A value of the wrong type under that id fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.recommendation.HomeRecommendationRectangleViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.recommendation.HomeRecommendationRectangleViewBinder.ViewBinderModel ViewBinderModel) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 reads the
        // new model. A null model is allowed and binds the defaults set up in executeBindings.
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's viewBinderModel property, then requests a rebind;
        // the views change only when executeBindings runs.
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the shared bits in one locked step, so a setter that runs during this
        // pass leaves its bit for the next pass and does not lose it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass works from a single reference.
        com.melralin.home.viewbinder.recommendation.HomeRecommendationRectangleViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        // These defaults stand when the model or its item is null: null strings, position 0, icon
        // 0 and false flags. With them, the description box and name stay VISIBLE with null text,
        // while the heart and view markers are GONE.
        com.melralin.home.viewbinder.recommendation.HomeRecommendationRectangleViewBinder.RecommendationRectangleModel viewBinderModelItem = null;
        java.lang.String viewBinderModelItemThumbUrl = null;
        int viewBinderModelItemViewPosition = 0;
        java.lang.String viewBinderModelItemDescription = null;
        int viewBinderModelItemOverflowIcon = 0;
        boolean viewBinderModelItemShowView = false;
        java.lang.String viewBinderModelItemSubject = null;
        boolean viewBinderModelItemShowHeart = false;
        boolean viewBinderModelItemViewPositionGreaterThanDimenDp0 = false;
        boolean viewBinderModelItemViewPositionEqualsDimenDp0 = false;
        java.lang.String viewBinderModelItemDescriptionTrim = null;
        java.lang.String viewBinderModelItemSubjectTrim = null;
        boolean viewBinderModelItemDescriptionTrimIsEmpty = false;
        boolean viewBinderModelItemSubjectTrimIsEmpty = false;
        int viewBinderModelItemShowViewVisibility = 0;
        int viewBinderModelItemShowHeartVisibility = 0;
        int viewBinderModelItemDescriptionVisibility = 0;
        int viewBinderModelItemSubjectVisibility = 0;
        float fallbackPaddingStart = 0f;
        float fallbackPaddingEnd = 0f;
        float paddingStart = 0f;
        float paddingEnd = 0f;

        // Bit 0x1 (model set) or bit 0x2 (full invalidation) causes every item-derived value to be
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewBinderModel != null) {
                    // read viewBinderModel.item
                    viewBinderModelItem = viewBinderModel.getItem();
                }

                if (viewBinderModelItem != null) {
                    // read viewBinderModel.item.thumbUrl
                    viewBinderModelItemThumbUrl = viewBinderModelItem.getThumbUrl();
                    // read viewBinderModel.item.viewPosition
                    viewBinderModelItemViewPosition = viewBinderModelItem.getViewPosition();
                    // read viewBinderModel.item.description
                    viewBinderModelItemDescription = viewBinderModelItem.getDescription();
                    // read viewBinderModel.item.overflowIcon
                    viewBinderModelItemOverflowIcon = viewBinderModelItem.getOverflowIcon();
                    // read viewBinderModel.item.showView
                    viewBinderModelItemShowView = viewBinderModelItem.getShowView();
                    // read viewBinderModel.item.subject
                    viewBinderModelItemSubject = viewBinderModelItem.getSubject();
                    // read viewBinderModel.item.showHeart
                    viewBinderModelItemShowHeart = viewBinderModelItem.getShowHeart();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelItemShowView) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelItemShowHeart) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewBinderModel.item.viewPosition > @dimen/dp_0
                viewBinderModelItemViewPositionGreaterThanDimenDp0 = viewBinderModelItemViewPosition > mboundView0.getResources().getDimension(R.dimen.dp_0);
                // The heart and view markers show only when their flags are true. Otherwise they
                // are GONE and take no space.
                viewBinderModelItemShowViewVisibility = viewBinderModelItemShowView ? android.view.View.VISIBLE : android.view.View.GONE;
                viewBinderModelItemShowHeartVisibility = viewBinderModelItemShowHeart ? android.view.View.VISIBLE : android.view.View.GONE;

            // In the not-greater case, bits 0x4 and 0x10000 are set so the equality block below
            // computes the fallback paddings. In the greater case, 0x8 and 0x20000 are set instead
            // and that block is skipped.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelItemViewPositionGreaterThanDimenDp0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10000L;
                }
            }
                // Trimming makes text of only whitespace count as empty. A null description stays
                // null and counts as not empty, so its box stays visible.
                if (viewBinderModelItemDescription != null) {
                    // read viewBinderModel.item.description.trim()
                    viewBinderModelItemDescriptionTrim = viewBinderModelItemDescription.trim();
                }

                if (viewBinderModelItemSubject != null) {
                    // read viewBinderModel.item.subject.trim()
                    viewBinderModelItemSubjectTrim = viewBinderModelItemSubject.trim();
                }

                if (viewBinderModelItemDescriptionTrim != null) {
                    // read viewBinderModel.item.description.trim().isEmpty()
                    viewBinderModelItemDescriptionTrimIsEmpty = viewBinderModelItemDescriptionTrim.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelItemDescriptionTrimIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                if (viewBinderModelItemSubjectTrim != null) {
                    // read viewBinderModel.item.subject.trim().isEmpty()
                    viewBinderModelItemSubjectTrimIsEmpty = viewBinderModelItemSubjectTrim.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelItemSubjectTrimIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // The description box and the name are hidden only when their trimmed text is
                // empty; for example, a subject of "  " gives GONE for txtName.
                viewBinderModelItemDescriptionVisibility = viewBinderModelItemDescriptionTrimIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                viewBinderModelItemSubjectVisibility = viewBinderModelItemSubjectTrimIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // This block is reached only when the position is not greater than dp_0; it then tests the
        // position for exact float equality with dp_0.
        if ((dirtyFlags & 0x10004L) != 0) {

                // read viewBinderModel.item.viewPosition == @dimen/dp_0
                viewBinderModelItemViewPositionEqualsDimenDp0 = viewBinderModelItemViewPosition == mboundView0.getResources().getDimension(R.dimen.dp_0);
            if((dirtyFlags & 0x10000L) != 0) {
                if(viewBinderModelItemViewPositionEqualsDimenDp0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x4L) != 0) {
                if(viewBinderModelItemViewPositionEqualsDimenDp0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // Worked cases: a position equal to dp_0 gives start dp_8 and end dp_8, and a position
            // below dp_0 gives start dp_16 and end dp_0.
            if((dirtyFlags & 0x10000L) != 0) {
                fallbackPaddingEnd = mboundView0.getResources().getDimension(viewBinderModelItemViewPositionEqualsDimenDp0 ? R.dimen.dp_8 : R.dimen.dp_0);
            }
            if((dirtyFlags & 0x4L) != 0) {
                fallbackPaddingStart = mboundView0.getResources().getDimension(viewBinderModelItemViewPositionEqualsDimenDp0 ? R.dimen.dp_8 : R.dimen.dp_16);
            }
        }
        // A position greater than dp_0 gives start dp_0 and end dp_16; in every other case the
        // fallbacks computed above are used.
        if ((dirtyFlags & 0x3L) != 0) {
            // items past position 0 use fixed paddings, others fall back to the position-dependent ones
            paddingStart = viewBinderModelItemViewPositionGreaterThanDimenDp0 ? mboundView0.getResources().getDimension(R.dimen.dp_0) : fallbackPaddingStart;
            paddingEnd = viewBinderModelItemViewPositionGreaterThanDimenDp0 ? mboundView0.getResources().getDimension(R.dimen.dp_16) : fallbackPaddingEnd;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The thumbnail is loaded with the vertical placeholder. The overflow icon resource
            // id, which is 0 with no item, goes to the refreshable binder's setItems adapter.
            com.melralin.common.binding.CommonBinding.loadThumbnailOnHomeGoogleImageViewWithHolder(this.imgThumbnail, viewBinderModelItemThumbUrl, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.VERTICAL);
            com.melralin.home.viewbinder.recommendation_refreshable.HomeRecommendationRefreshableViewBinder.Binding.setItems(this.ivOverflow, viewBinderModelItemOverflowIcon);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, paddingStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, paddingEnd);
            this.mboundView4.setVisibility(viewBinderModelItemDescriptionVisibility);
            this.mboundView5.setVisibility(viewBinderModelItemShowHeartVisibility);
            this.mboundView6.setVisibility(viewBinderModelItemShowViewVisibility);
            // The description text goes to txtAllSearchChildRectAuthor, but the description's
            // visibility is applied to mboundView4. The subject text and its visibility both go to
            // txtName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAllSearchChildRectAuthor, viewBinderModelItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, viewBinderModelItemSubject);
            this.txtName.setVisibility(viewBinderModelItemSubjectVisibility);
        }
        // The listener is attached only on a full rebind, not on each model change. That is enough
        // because the callback reads mViewBinderModel at the moment of the click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback8);
        }
    }

    /**
     * Only one callback, with id 1, exists here, so sourceId is not examined. A click that comes
     * before any model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melralin.home.viewbinder.recommendation.HomeRecommendationRectangleViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;



        viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
        if (viewBinderModelJavaLangObjectNull) {



            viewBinderModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
