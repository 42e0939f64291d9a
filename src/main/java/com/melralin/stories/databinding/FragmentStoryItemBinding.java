/*
 * Holds typed, non-null references to the fifteen views of the story item layout and a bindable
 * StoryItemViewModel, leaving the model setter to a subclass. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_story_item, which builds the
 * concrete binding. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Callers either inflate a new view tree or bind a tree
 * already inflated from that layout.
 */
package com.melralin.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonButton;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.stories.R;
import com.melralin.stories.views.customview.StoriesCustomProgressView;

public abstract class FragmentStoryItemBinding extends ViewDataBinding {

    @NonNull
    public final SilapakonButton btnStoryItemReadChapter;

    @NonNull
    public final AppCompatImageView imgStoryItemClose;

    @NonNull
    public final AppCompatImageView imgStoryItemDescription;

    @NonNull
    public final AppCompatImageView imgStoryItemFavorite;

    @NonNull
    public final AppCompatImageView imgStoryItemSound;

    @NonNull
    public final LinearLayout linearStoryItemError;

    @NonNull
    public final LinearLayout linearStoryItemFooter;

    @NonNull
    public final LinearLayout linearStoryItemHeader;

    @NonNull
    public final RelativeLayout rltStoryItem;

    @NonNull
    public final FrameLayout shadow;

    @NonNull
    public final StoriesCustomProgressView storyCustomProgress;

    @NonNull
    public final SilapakonTextViewBold txtStoryItemTitle;

    @NonNull
    public final View vStoryItemCenter;

    @NonNull
    public final View vStoryItemLeft;

    @NonNull
    public final View vStoryItemRight;

    /**
     * Read through getStoryIemViewModel and written only by the subclass's setStoryIemViewModel;
     * it stays null until a model is set.
     */
    @Bindable
    protected com.melralin.stories.viewmodel.StoryItemViewModel mStoryIemViewModel;

    /**
     * Receives the views already cast by the subclass and stores them in parameter order. Several
     * parameters share a type (four AppCompatImageView, three LinearLayout, three View), so a
     * swapped argument still compiles but attaches the wrong view to a field.
     */
    protected FragmentStoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SilapakonButton btnStoryItemReadChapter, AppCompatImageView imgStoryItemClose,
        AppCompatImageView imgStoryItemDescription, AppCompatImageView imgStoryItemFavorite,
        AppCompatImageView imgStoryItemSound, LinearLayout linearStoryItemError,
        LinearLayout linearStoryItemFooter, LinearLayout linearStoryItemHeader,
        RelativeLayout rltStoryItem, FrameLayout shadow,
        StoriesCustomProgressView storyCustomProgress, SilapakonTextViewBold txtStoryItemTitle,
        View vStoryItemCenter, View vStoryItemLeft, View vStoryItemRight) {
        // _localFieldCount sizes the base class's table of observed fields; the story item
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStoryItemReadChapter = btnStoryItemReadChapter;
        this.imgStoryItemClose = imgStoryItemClose;
        this.imgStoryItemDescription = imgStoryItemDescription;
        this.imgStoryItemFavorite = imgStoryItemFavorite;
        this.imgStoryItemSound = imgStoryItemSound;
        this.linearStoryItemError = linearStoryItemError;
        this.linearStoryItemFooter = linearStoryItemFooter;
        this.linearStoryItemHeader = linearStoryItemHeader;
        this.rltStoryItem = rltStoryItem;
        this.shadow = shadow;
        this.storyCustomProgress = storyCustomProgress;
        this.txtStoryItemTitle = txtStoryItemTitle;
        this.vStoryItemCenter = vStoryItemCenter;
        this.vStoryItemLeft = vStoryItemLeft;
        this.vStoryItemRight = vStoryItemRight;
    }

    /**
     * Implemented by the subclass; the getter below returns whatever it last stored.
     */
    public abstract void setStoryIemViewModel(@Nullable com.melralin.stories.viewmodel.StoryItemViewModel storyIemViewModel);

    @Nullable
    public com.melralin.stories.viewmodel.StoryItemViewModel getStoryIemViewModel() {
        return mStoryIemViewModel;
    }

    @NonNull
    public static FragmentStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, creating a detached view tree with the default
        // binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_story_item, attaching it to root only when
        // attachToRoot is true, and returns the binding for the new tree; the cast narrows its
        // result to this type.
        return (FragmentStoryItemBinding)androidx.databinding.ViewDataBinding.<FragmentStoryItemBinding>inflateInternal(inflater, R.layout.fragment_story_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentStoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passing a null parent and false leaves the new view unattached, so the caller must add
        // binding.getRoot() to a container itself.
        return (FragmentStoryItemBinding)androidx.databinding.ViewDataBinding.<FragmentStoryItemBinding>inflateInternal(inflater, R.layout.fragment_story_item, null, false, bindingComponent);
    }

    public static FragmentStoryItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStoryItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Gets the binding for a view already inflated from fragment_story_item; the layout id
        // lets the binding lookup pick the matching class.
        return (FragmentStoryItemBinding)bind(bindingComponent, view, R.layout.fragment_story_item);
    }
}
