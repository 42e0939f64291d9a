/*
 * Binds one VideoChapterItemModel to a row of five views: an image for the thumbnail and three
 * text views for duration, title and views. Setting the model or invalidating sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the four strings from the model and pushes them into the views. The model is
 * the only variable and no observable fields are watched, so changes inside the model appear only
 * after it is set again or everything is invalidated.
 */
package com.melralin.stories.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melralin.stories.BR;

public class ItemVideoChapterListBindingImpl extends ItemVideoChapterListBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views mapped by id,
     * so mapBindings fills the five slots from the views' binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextViewBold mboundView2;

    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextViewBold mboundView3;

    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView4;

    /* flag mapping
        flag 0 (0x1L): videoChapterItemModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ItemVideoChapterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for exactly 5 views, and slots 0 to 4 are cast in order below, so this
        // count must match the layout's bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds) );
    }

    /**
     * mDirtyFlags starts at -1L with all bits set, so the row counts as pending until
     * invalidateAll below narrows it to 0x2.
     */
    private ItemVideoChapterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the number of observed local fields, which matches onFieldChange having
        // nothing to report.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        // Each view's tag is reset to null once the view has been captured in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((androidx.appcompat.widget.AppCompatImageView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((com.melralin.common.ui.common.view.SilapakonTextView) bindings[4]);
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first bind; with no model set yet, the views receive null text and a null
        // thumbnail.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending model bit is replaced by 0x2;
                // executeBindings tests the mask 0x3, so either bit leads to the same full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set, which is the span between a set or invalidate and
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Compares against com.melralin.stories.BR; any other id leaves the binding unchanged and
        // returns false.
        if (BR.videoChapterItemModel == variableId) {
            setVideoChapterItemModel((com.melralin.stories.viewbinder.VideoChapterItemViewBinder.VideoChapterItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoChapterItemModel(@Nullable com.melralin.stories.viewbinder.VideoChapterItemViewBinder.VideoChapterItemModel VideoChapterItemModel) {
        // The reference is stored before bit 0x1 is raised, so a rebind that sees the bit also
        // sees this model.
        this.mVideoChapterItemModel = VideoChapterItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.videoChapterItemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing can mark the binding dirty through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a model set during the bind raises
        // fresh bits and is picked up by another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoChapterItemModelDuration = null;
        java.lang.String videoChapterItemModelThumbnail = null;
        com.melralin.stories.viewbinder.VideoChapterItemViewBinder.VideoChapterItemModel videoChapterItemModel = mVideoChapterItemModel;
        java.lang.String videoChapterItemModelViews = null;
        java.lang.String videoChapterItemModelTitle = null;

        // Example: after setVideoChapterItemModel the flags are 0x1, and 0x1 & 0x3 is 1, so the
        // model is read; after invalidateAll the flags are 0x2 and the same read happens.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four strings stay null, and the views below receive null.
                if (videoChapterItemModel != null) {
                    // read videoChapterItemModel.duration
                    videoChapterItemModelDuration = videoChapterItemModel.getDuration();
                    // read videoChapterItemModel.thumbnail
                    videoChapterItemModelThumbnail = videoChapterItemModel.getThumbnail();
                    // read videoChapterItemModel.views
                    videoChapterItemModelViews = videoChapterItemModel.getViews();
                    // read videoChapterItemModel.title
                    videoChapterItemModelTitle = videoChapterItemModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumbnail string goes to a shared loader with the large horizontal placeholder,
            // and the three text setters receive the other strings, null included.
            com.melralin.common.binding.CommonBinding.loadThumbnailFullResolutionWithHolder(this.mboundView1, videoChapterItemModelThumbnail, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.HORIZONTAL_BIG);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, videoChapterItemModelDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, videoChapterItemModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, videoChapterItemModelViews);
        }
    }
}
