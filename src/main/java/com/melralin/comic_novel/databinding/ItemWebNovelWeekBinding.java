/*
 * Abstract binding for item_web_novel_week, reached through static factories. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload
 * ends in ViewDataBinding.bind with it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The returned object holds the current WeekModel, read
 * back by getWebNovelWeekModel. Storing that model and scheduling the view update is the subclass
 * setter's job.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.novel.viewbinder.WebNovelWeekViewBinder;

/**
 * Base for item_web_novel_week bindings. It exposes no views and holds the WeekModel variable; the
 * subclass sets the views from the model.
 */
public abstract class ItemWebNovelWeekBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setter assigns it directly, before raising its dirty bit and
   * notifying BR.webNovelWeekModel.
   */
  @Bindable
  protected WebNovelWeekViewBinder.WeekModel mWebNovelWeekModel;

  /**
   * The subclass passes 0 local fields, so nothing inside a WeekModel is observed.
   */
  protected ItemWebNovelWeekBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null; the subclass then clears the texts and passes null or 0 to the helpers.
   */
  public abstract void setWebNovelWeekModel(@Nullable WebNovelWeekViewBinder.WeekModel weekModel);

  @Nullable
  public WebNovelWeekViewBinder.WeekModel getWebNovelWeekModel() {
    return mWebNovelWeekModel;
  }

  @NonNull
  public static ItemWebNovelWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebNovelWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ItemWebNovelWeekBinding>inflateInternal(inflater, R.layout.item_web_novel_week, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWebNovelWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebNovelWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is neither parented nor attached, so the caller adds getRoot() to its container.
    return ViewDataBinding.<ItemWebNovelWeekBinding>inflateInternal(inflater, R.layout.item_web_novel_week, null, false, component);
  }

  public static ItemWebNovelWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWebNovelWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of item_web_novel_week, because the lookup goes by
    // that layout id.
    return (ItemWebNovelWeekBinding)bind(component, view, R.layout.item_web_novel_week);
  }
}
