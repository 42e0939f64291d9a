/*
 * Base binding for the video chapter list item layout: it exposes no view fields, only a bindable
 * VideoChapterItemModel whose setter the concrete class supplies. Every inflate and bind overload
 * resolves to R.layout.item_video_chapter_list, filling in DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.melralin.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.stories.R;
import com.melralin.stories.viewbinder.VideoChapterItemViewBinder;

public abstract class ItemVideoChapterListBinding extends ViewDataBinding {
  @Bindable
  protected VideoChapterItemViewBinder.VideoChapterItemModel mVideoChapterItemModel;

  protected ItemVideoChapterListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // With no view fields, the constructor only forwards the component, the root and the
    // observed-field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVideoChapterItemModel(
      @Nullable VideoChapterItemViewBinder.VideoChapterItemModel videoChapterItemModel);

  @Nullable
  public VideoChapterItemViewBinder.VideoChapterItemModel getVideoChapterItemModel() {
    return mVideoChapterItemModel;
  }

  public static ItemVideoChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVideoChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The type argument to inflateInternal already fixes the result type, so no cast is needed
    // here, unlike in the bind overload below.
    return ViewDataBinding.<ItemVideoChapterListBinding>inflateInternal(inflater, R.layout.item_video_chapter_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ItemVideoChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false leave the new item view detached, so the caller must attach it.
    return ViewDataBinding.<ItemVideoChapterListBinding>inflateInternal(inflater, R.layout.item_video_chapter_list, null, false, bindingComponent);
  }

  public static ItemVideoChapterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoChapterListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind returns ViewDataBinding, hence the cast; the layout id selects the binding class for a
    // view already inflated from this layout.
    return (ItemVideoChapterListBinding)bind(bindingComponent, view, R.layout.item_video_chapter_list);
  }
}
