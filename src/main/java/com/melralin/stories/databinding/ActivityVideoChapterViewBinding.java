/*
 * Declares the data-binding contract for the activity_video_chapter_view layout: fourteen typed
 * view references plus one VideoChapterViewModel variable. The static inflate and bind overloads
 * all resolve to the library's inflateInternal or bind with R.layout.activity_video_chapter_view,
 * which return the concrete subclass that fills the fields and implements
 * setVideoChapterViewModel. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so both forms reach the same code. Callers set the view
 * model after obtaining the binding; until then the getter returns null.
 */
package com.melralin.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.stories.R;
import com.melralin.stories.viewmodel.VideoChapterViewModel;

public abstract class ActivityVideoChapterViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgVideoChapterNext;

  @NonNull
  public final AppCompatImageView imgVideoChapterPlay;

  @NonNull
  public final AppCompatImageView imgVideoChapterPrev;

  @NonNull
  public final AppCompatImageView imgVideoChapterSound;

  @NonNull
  public final AppCompatImageView imgVideoChapterViewBack;

  @NonNull
  public final AppCompatImageView imgVideoChapterViewShare;

  @NonNull
  public final LinearLayout linearStoryItemFooter;

  @NonNull
  public final LinearLayout linearVideoChapterFavorite;

  @NonNull
  public final RelativeLayout linearVideoChapterHeader;

  @NonNull
  public final LinearLayout linearVideoChapterNext;

  @NonNull
  public final LinearLayout linearVideoChapterPrev;

  @NonNull
  public final RelativeLayout rltVideoChapter;

  @NonNull
  public final RelativeLayout rltVideoChapterView;

  @NonNull
  public final SilapakonTextViewBold txtVideoChapterName;

  /**
   * Holds the last value passed to setVideoChapterViewModel; the subclass reads it on each binding
   * pass, and it stays null until a model is set.
   */
  @Bindable
  protected VideoChapterViewModel mVideoChapterViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass tracks; the
   * concrete subclass passes 3, one each for the loading flag, the chapter LiveData and the
   * favorite flag.
   */
  protected ActivityVideoChapterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgVideoChapterNext, AppCompatImageView imgVideoChapterPlay,
      AppCompatImageView imgVideoChapterPrev, AppCompatImageView imgVideoChapterSound,
      AppCompatImageView imgVideoChapterViewBack, AppCompatImageView imgVideoChapterViewShare,
      LinearLayout linearStoryItemFooter, LinearLayout linearVideoChapterFavorite,
      RelativeLayout linearVideoChapterHeader, LinearLayout linearVideoChapterNext,
      LinearLayout linearVideoChapterPrev, RelativeLayout rltVideoChapter,
      RelativeLayout rltVideoChapterView, SilapakonTextViewBold txtVideoChapterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVideoChapterNext = imgVideoChapterNext;
    this.imgVideoChapterPlay = imgVideoChapterPlay;
    this.imgVideoChapterPrev = imgVideoChapterPrev;
    this.imgVideoChapterSound = imgVideoChapterSound;
    this.imgVideoChapterViewBack = imgVideoChapterViewBack;
    this.imgVideoChapterViewShare = imgVideoChapterViewShare;
    this.linearStoryItemFooter = linearStoryItemFooter;
    this.linearVideoChapterFavorite = linearVideoChapterFavorite;
    this.linearVideoChapterHeader = linearVideoChapterHeader;
    this.linearVideoChapterNext = linearVideoChapterNext;
    this.linearVideoChapterPrev = linearVideoChapterPrev;
    this.rltVideoChapter = rltVideoChapter;
    this.rltVideoChapterView = rltVideoChapterView;
    this.txtVideoChapterName = txtVideoChapterName;
  }

  /**
   * The implementation stores the model and schedules a rebind, so the views change on the next
   * binding pass rather than inside this call.
   */
  public abstract void setVideoChapterViewModel(@Nullable VideoChapterViewModel videoChapterViewModel);

  @Nullable
  public VideoChapterViewModel getVideoChapterViewModel() {
    return mVideoChapterViewModel;
  }

  @NonNull
  public static ActivityVideoChapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the default binding component, so this and the four-argument form reach the
    // same inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method should be used if the class used to inflate the View does not
   * include the default {@link androidx.databinding.DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoChapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library maps to this layout
    // id, typed as this class.
    return ViewDataBinding.<ActivityVideoChapterViewBinding>inflateInternal(inflater, R.layout.activity_video_chapter_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoChapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method should be used if the class used to inflate the View does not
   * include the default {@link androidx.databinding.DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoChapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityVideoChapterViewBinding>inflateInternal(inflater, R.layout.activity_video_chapter_view, null, false, component);
  }

  @NonNull
  public static ActivityVideoChapterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method should be used if the class used to inflate the View does not
   * include the default {@link androidx.databinding.DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoChapterViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view by layout id; the cast holds only when the view came from
    // activity_video_chapter_view.
    return (ActivityVideoChapterViewBinding)bind(component, view, R.layout.activity_video_chapter_view);
  }
}
