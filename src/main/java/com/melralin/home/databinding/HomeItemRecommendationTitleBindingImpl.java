/*
 * Fills the recommendation title row from its model. setViewBinderModel stores the model and sets
 * dirty bit 0x1, and invalidateAll sets 0x2. executeBindings reads the model's TitleModel to set
 * the title and link text and to show or hide the divider frame and the navigate-all link. The
 * divider is an included layout found by id rather than by tag. A tap on the navigate-all link
 * goes through the single click callback to _internalCallbackOnClick, which calls the model's
 * onClickOptionalLink.
 */
package com.melralin.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeItemRecommendationTitleBindingImpl extends HomeItemRecommendationTitleBinding implements com.melralin.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 5 is filled by looking up R.id.include instead of a tag; the constructor wraps that
        // view with HomeDividerBinding.bind.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Visibility follows titleModel.showDivider; a null model or title model hides it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Shows titleModel.linkText. Its own visibility is never set here, while txtNavigateAll's
     * follows showLinkText.
     */
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * Six slots: indices 0 to 4 come from tagged views and index 5 from the id table.
     */
    public HomeItemRecommendationTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeItemRecommendationTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing include view yields a null divider binding instead of a failed bind call.
        super(bindingComponent, root, 0
            , bindings[5] != null ? com.melralin.home.databinding.HomeDividerBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtNavigateAll.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.melralin.home.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones starting value with 0x2, so the first pass sets every view and
        // attaches the link listener.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it, since 0x2 alone selects every block in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until executeBindings clears the bits.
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
     * Only BR.viewBinderModel is accepted; any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.recommendation.HomeRecommendationTitleViewBinder.ViewBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed and clears the title and link text and hides both the divider frame and the
     * link on the next pass.
     */
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.recommendation.HomeRecommendationTitleViewBinder.ViewBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so changes inside the title model take effect only after
     * setViewBinderModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, then works on the copy, so a concurrent
     * setter's bit survives for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewBinderModelTitleModelTitle = null;
        com.melralin.home.viewbinder.recommendation.HomeRecommendationTitleViewBinder.TitleModel viewBinderModelTitleModel = null;
        java.lang.String viewBinderModelTitleModelLinkText = null;
        int txtNavigateAllViewBinderModelTitleModelShowLinkTextViewVISIBLEViewGONE = 0;
        boolean viewBinderModelTitleModelShowLinkText = false;
        com.melralin.home.viewbinder.recommendation.HomeRecommendationTitleViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;
        int mboundView1ViewBinderModelTitleModelShowDividerViewVISIBLEViewGONE = 0;
        boolean viewBinderModelTitleModelShowDivider = false;

        // Null checks let a missing model or title model fall through with null strings and false
        // flags. Example: with no title model, both the divider frame and the link become GONE and
        // both texts become null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewBinderModel != null) {
                    // read viewBinderModel.titleModel
                    viewBinderModelTitleModel = viewBinderModel.getTitleModel();
                }


                if (viewBinderModelTitleModel != null) {
                    // read viewBinderModel.titleModel.title
                    viewBinderModelTitleModelTitle = viewBinderModelTitleModel.getTitle();
                    // read viewBinderModel.titleModel.showDivider
                    viewBinderModelTitleModelShowDivider = viewBinderModelTitleModel.isShowDivider();
                    // read viewBinderModel.titleModel.linkText
                    viewBinderModelTitleModelLinkText = viewBinderModelTitleModel.getLinkText();
                    // read viewBinderModel.titleModel.showLinkText
                    viewBinderModelTitleModelShowLinkText = viewBinderModelTitleModel.isShowLinkText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelTitleModelShowDivider) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read viewBinderModel.titleModel.showDivider ? View.VISIBLE : View.GONE
            mboundView1ViewBinderModelTitleModelShowDividerViewVISIBLEViewGONE = (viewBinderModelTitleModelShowDivider) ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewBinderModelTitleModelShowLinkText) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewBinderModel.titleModel.showLinkText ? View.VISIBLE : View.GONE
            txtNavigateAllViewBinderModelTitleModelShowLinkTextViewVISIBLEViewGONE = (viewBinderModelTitleModelShowLinkText) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // View writes follow all computations, so every view receives values from the same title
        // model.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(mboundView1ViewBinderModelTitleModelShowDividerViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewBinderModelTitleModelLinkText);
            this.txtNavigateAll.setVisibility(txtNavigateAllViewBinderModelTitleModelShowLinkTextViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewBinderModelTitleModelTitle);
        }
        // The link listener is attached only on a full refresh. A hidden link gets the listener
        // too, but a GONE view cannot be tapped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.txtNavigateAll.setOnClickListener(mCallback22);
        }
    }
    /**
     * sourceId is not checked because only one callback, id 1, exists. The model is read once into
     * a local so the null check and the onClickOptionalLink call use the same object; a tap with
     * no model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewBinderModel != null
        boolean viewBinderModelJavaLangObjectNull = false;
        // viewBinderModel
        com.melralin.home.viewbinder.recommendation.HomeRecommendationTitleViewBinder.ViewBinderModel viewBinderModel = mViewBinderModel;



        viewBinderModelJavaLangObjectNull = (viewBinderModel) != (null);
        if (viewBinderModelJavaLangObjectNull) {


            viewBinderModel.onClickOptionalLink();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
