/*
 * Holds typed references to the four views of the video chapter list layout (two images, a
 * RecyclerView and a title text) plus a bindable VideoChapterListViewModel whose setter the
 * subclass supplies. Every static factory resolves to R.layout.fragment_video_chapter_list through
 * ViewDataBinding.inflateInternal or bind. The default component is filled in wherever none is
 * given.
 */
package com.melralin.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.stories.R;

public abstract class FragmentVideoChapterListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgVideoChapterListBack;

    @NonNull
    public final AppCompatImageView imgVideoChapterListFake;

    @NonNull
    public final RecyclerView rvVideoChapterList;

    @NonNull
    public final SilapakonTextViewBold txtVideoChapterListTitle;

    /**
     * Written by the subclass setter, which also marks the binding dirty; executeBindings reads it
     * to reach the model's observables.
     */
    @Bindable
    protected com.melralin.stories.viewmodel.VideoChapterListViewModel mVideoChapterListViewModel;

    /**
     * imgVideoChapterListBack and imgVideoChapterListFake share a type, so passing them in the
     * wrong order compiles but swaps the fields. The subclass passes 2 as _localFieldCount, one
     * for each observable it watches.
     */
    protected FragmentVideoChapterListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView imgVideoChapterListBack,
        AppCompatImageView imgVideoChapterListFake, RecyclerView rvVideoChapterList,
        SilapakonTextViewBold txtVideoChapterListTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVideoChapterListBack = imgVideoChapterListBack;
        this.imgVideoChapterListFake = imgVideoChapterListFake;
        this.rvVideoChapterList = rvVideoChapterList;
        this.txtVideoChapterListTitle = txtVideoChapterListTitle;
    }

    /**
     * The concrete binding pairs the assignment with a dirty bit and a rebind request.
     */
    public abstract void setVideoChapterListViewModel(
        @Nullable com.melralin.stories.viewmodel.VideoChapterListViewModel videoChapterListViewModel);

    @Nullable
    public com.melralin.stories.viewmodel.VideoChapterListViewModel getVideoChapterListViewModel() {
        return mVideoChapterListViewModel;
    }

    @NonNull
    public static FragmentVideoChapterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoChapterListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated four-argument overload, with
        // DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoChapterListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentVideoChapterListBinding)androidx.databinding.ViewDataBinding.<FragmentVideoChapterListBinding>inflateInternal(inflater, R.layout.fragment_video_chapter_list, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentVideoChapterListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree whose root the caller must
        // add to a container.
        return (FragmentVideoChapterListBinding)androidx.databinding.ViewDataBinding.<FragmentVideoChapterListBinding>inflateInternal(inflater, R.layout.fragment_video_chapter_list, null, false, bindingComponent);
    }

    public static FragmentVideoChapterListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoChapterListBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds a view tree already inflated from fragment_video_chapter_list rather than
        // inflating a new one.
        return (FragmentVideoChapterListBinding)bind(bindingComponent, view, R.layout.fragment_video_chapter_list);
    }
}
