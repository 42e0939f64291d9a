/*
 * Declares the view references and the model slot for a ranking web comic list item, plus static
 * factories that inflate or bind the item_web_comic_ranking layout. Callers get an instance
 * through inflate or bind and then call setRankingModel; the concrete subclass turns that model
 * into view updates. The non-deprecated factories pass DataBindingUtil's default component to the
 * deprecated overloads, which do the actual work.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.comic.viewbinder.WebComicRankingViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

public abstract class ItemWebComicRankingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgLabelM;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  @NonNull
  public final LinearLayout linearLeft;

  @NonNull
  public final SilapakonTextView txtItemEComicRankingDescription;

  @NonNull
  public final SilapakonTextViewBold txtItemEComicRankingSubject;

  @Bindable
  protected WebComicRankingViewBinder.RankingModel mRankingModel;

  /**
   * The subclass supplies the local field count and the view references, already cast from the
   * mapped layout.
   */
  protected ItemWebComicRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgLabelM, AppCompatImageView imgThumbnail, LinearLayout linearLeft,
      SilapakonTextView txtItemEComicRankingDescription,
      SilapakonTextViewBold txtItemEComicRankingSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLabelM = imgLabelM;
    this.imgThumbnail = imgThumbnail;
    this.linearLeft = linearLeft;
    this.txtItemEComicRankingDescription = txtItemEComicRankingDescription;
    this.txtItemEComicRankingSubject = txtItemEComicRankingSubject;
  }

  /**
   * Implemented by the subclass, which stores the model, raises a dirty bit and schedules a
   * rebind.
   */
  public abstract void setRankingModel(@Nullable WebComicRankingViewBinder.RankingModel rankingModel);

  @Nullable
  public WebComicRankingViewBinder.RankingModel getRankingModel() {
    return mRankingModel;
  }

  /**
   * root supplies the layout parameters; attachToRoot decides whether the inflated view is also
   * added to root.
   */
  @NonNull
  public static ItemWebComicRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebComicRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWebComicRankingBinding>inflateInternal(inflater, R.layout.item_web_comic_ranking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no parent layout parameters.
   */
  @NonNull
  public static ItemWebComicRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebComicRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWebComicRankingBinding>inflateInternal(inflater, R.layout.item_web_comic_ranking, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout instead of inflating a new one.
   */
  public static ItemWebComicRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWebComicRankingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWebComicRankingBinding)bind(component, view, R.layout.item_web_comic_ranking);
  }
}
