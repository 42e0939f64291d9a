/*
 * Declares the views and the model slot for a weekly web comic list item, together with static
 * factories for the item_web_comic_week layout. A subclass implements setWebComicWeekModel to push
 * the model into the views. Callers create instances with inflate or bind and then set the model.
 * The plain factories forward DataBindingUtil's default component to the deprecated overloads,
 * which perform the inflation or binding.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.comic.viewbinder.WebComicWeekViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

public abstract class ItemWebComicWeekBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgLabelM;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  @NonNull
  public final SilapakonTextView txtItemEComicRankingDescription;

  @NonNull
  public final SilapakonTextViewBold txtItemEComicRankingSubject;

  @Bindable
  protected WebComicWeekViewBinder.WeekModel mWebComicWeekModel;

  /**
   * The subclass supplies the local field count and the views, already cast from the mapped
   * layout.
   */
  protected ItemWebComicWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgLabelM, AppCompatImageView imgThumbnail,
      SilapakonTextView txtItemEComicRankingDescription,
      SilapakonTextViewBold txtItemEComicRankingSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLabelM = imgLabelM;
    this.imgThumbnail = imgThumbnail;
    this.txtItemEComicRankingDescription = txtItemEComicRankingDescription;
    this.txtItemEComicRankingSubject = txtItemEComicRankingSubject;
  }

  /**
   * The subclass stores the model, raises a dirty bit and schedules a rebind, so the views update
   * later rather than inside this call.
   */
  public abstract void setWebComicWeekModel(@Nullable WebComicWeekViewBinder.WeekModel weekModel);

  @Nullable
  public WebComicWeekViewBinder.WeekModel getWebComicWeekModel() {
    return mWebComicWeekModel;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemWebComicWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebComicWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWebComicWeekBinding>inflateInternal(inflater, R.layout.item_web_comic_week, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no parent layout parameters.
   */
  @NonNull
  public static ItemWebComicWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebComicWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWebComicWeekBinding>inflateInternal(inflater, R.layout.item_web_comic_week, null, false, component);
  }

  /**
   * Wraps an existing view of this layout rather than inflating a new one.
   */
  public static ItemWebComicWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWebComicWeekBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWebComicWeekBinding)bind(component, view, R.layout.item_web_comic_week);
  }
}
