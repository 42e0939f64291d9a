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
import com.melralin.comic_novel.novel.viewbinder.ENovelRankingViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

/**
 * Abstract binding for item_e_novel_ranking. It exposes three views as fields; all other bound
 * views are private in the concrete subclass.
 */
public abstract class ItemENovelRankingBinding extends ViewDataBinding {
  /**
   * Found by id only. No value is bound to it.
   */
  @NonNull
  public final LinearLayout linearLeft;

  @NonNull
  public final SilapakonTextView txtItemENovelRankingDescription;

  @NonNull
  public final SilapakonTextViewBold txtItemENovelRankingSubject;

  /**
   * Holds the model last passed to setENovelRankingModel. It is null until a model is set.
   */
  @Bindable
  protected ENovelRankingViewBinder.RankingModel mENovelRankingModel;

  protected ItemENovelRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLeft, SilapakonTextView txtItemENovelRankingDescription,
      SilapakonTextViewBold txtItemENovelRankingSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLeft = linearLeft;
    this.txtItemENovelRankingDescription = txtItemENovelRankingDescription;
    this.txtItemENovelRankingSubject = txtItemENovelRankingSubject;
  }

  public abstract void setENovelRankingModel(
      @Nullable ENovelRankingViewBinder.RankingModel eNovelRankingModel);

  @Nullable
  public ENovelRankingViewBinder.RankingModel getENovelRankingModel() {
    return mENovelRankingModel;
  }

  @NonNull
  public static ItemENovelRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemENovelRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_e_novel_ranking. When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ItemENovelRankingBinding>inflateInternal(inflater, R.layout.item_e_novel_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ItemENovelRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemENovelRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is unattached.
    return ViewDataBinding.<ItemENovelRankingBinding>inflateInternal(inflater, R.layout.item_e_novel_ranking, null, false, component);
  }

  public static ItemENovelRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemENovelRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_e_novel_ranking.
    return (ItemENovelRankingBinding)bind(component, view, R.layout.item_e_novel_ranking);
  }
}
