/*
 * Declares the typed handle for one e-comic ranking item. It exposes three views (linearLeft and
 * the subject and description text views) and holds a nullable RankingModel that subclasses must
 * accept in setEComicRankingModel. Instances come from inflating the item_e_comic_ranking layout
 * or from binding a view already inflated from it. Each entry point without a component argument
 * uses DataBindingUtil's default component.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.comic.viewbinder.EComicRankingViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

public abstract class ItemEComicRankingBinding extends ViewDataBinding {
  /**
   * These three views are public so callers can reach them directly. The subclass writes the
   * author into the description view and the subject into the subject view, and never writes
   * linearLeft.
   */
  @NonNull
  public final LinearLayout linearLeft;

  @NonNull
  public final SilapakonTextView txtItemEComicRankingDescription;

  @NonNull
  public final SilapakonTextViewBold txtItemEComicRankingSubject;

  /**
   * Null until a model is set; the subclass reads it on every rebind.
   */
  @Bindable
  protected EComicRankingViewBinder.RankingModel mEComicRankingModel;

  protected ItemEComicRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLeft, SilapakonTextView txtItemEComicRankingDescription,
      SilapakonTextViewBold txtItemEComicRankingSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLeft = linearLeft;
    this.txtItemEComicRankingDescription = txtItemEComicRankingDescription;
    this.txtItemEComicRankingSubject = txtItemEComicRankingSubject;
  }

  public abstract void setEComicRankingModel(@Nullable EComicRankingViewBinder.RankingModel eComicRankingModel);

  @Nullable
  public EComicRankingViewBinder.RankingModel getEComicRankingModel() {
    return mEComicRankingModel;
  }

  /**
   * With attachToRoot false the new view is not added to root, which only lends layout params.
   */
  @NonNull
  public static ItemEComicRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEComicRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEComicRankingBinding>inflateInternal(inflater, R.layout.item_e_comic_ranking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the item starts detached.
   */
  @NonNull
  public static ItemEComicRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEComicRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEComicRankingBinding>inflateInternal(inflater, R.layout.item_e_comic_ranking, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The deprecated overload below lets a caller
   * pass its own component.
   */
  @NonNull
  public static ItemEComicRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEComicRankingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEComicRankingBinding)bind(component, view, R.layout.item_e_comic_ranking);
  }
}
