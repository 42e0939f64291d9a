/*
 * Declares the binding for the web novel ranking row layout. It exposes three id-carrying views as
 * public fields, among them the linearLeft container, and holds a bindable RankingModel. Its
 * static inflate and bind factories all route to ViewDataBinding with layout
 * item_web_novel_ranking. Overloads without a component use DataBindingUtil.getDefaultComponent,
 * and the component-taking overloads are deprecated. Putting model values into views depends on a
 * subclass implementing setNovelRankingModel.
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
import com.melralin.comic_novel.novel.viewbinder.WebNovelRankingViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

public abstract class ItemWebNovelRankingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLeft;

  @NonNull
  public final SilapakonTextView txtItemEComicRankingDescription;

  @NonNull
  public final SilapakonTextViewBold txtItemEComicRankingSubject;

  /**
   * Only a subclass's setter writes this field. getNovelRankingModel just returns it, possibly
   * null.
   */
  @Bindable
  protected WebNovelRankingViewBinder.RankingModel mNovelRankingModel;

  /**
   * The views must be passed in this order: linearLeft, description, subject.
   */
  protected ItemWebNovelRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLeft, SilapakonTextView txtItemEComicRankingDescription,
      SilapakonTextViewBold txtItemEComicRankingSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLeft = linearLeft;
    this.txtItemEComicRankingDescription = txtItemEComicRankingDescription;
    this.txtItemEComicRankingSubject = txtItemEComicRankingSubject;
  }

  /**
   * An implementation is expected to store the model, flag it dirty and request a rebind.
   */
  public abstract void setNovelRankingModel(@Nullable WebNovelRankingViewBinder.RankingModel novelRankingModel);

  @Nullable
  public WebNovelRankingViewBinder.RankingModel getNovelRankingModel() {
    return mNovelRankingModel;
  }

  @NonNull
  public static ItemWebNovelRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params. With attachToRoot true, the row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebNovelRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless variant below, both using
    // item_web_novel_ranking.
    return ViewDataBinding.<ItemWebNovelRankingBinding>inflateInternal(inflater, R.layout.item_web_novel_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWebNovelRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebNovelRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the row is detached and gets no parent layout params.
    return ViewDataBinding.<ItemWebNovelRankingBinding>inflateInternal(inflater, R.layout.item_web_novel_ranking, null, false, component);
  }

  public static ItemWebNovelRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWebNovelRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_web_novel_ranking, or the cast to this type fails.
    return (ItemWebNovelRankingBinding)bind(component, view, R.layout.item_web_novel_ranking);
  }
}
