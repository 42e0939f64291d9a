/*
 * Declares the binding for the completed web novel row layout. It exposes the two text views that
 * carry ids as public fields, holds the bindable CompletedModel, and offers static inflate and
 * bind factories. Each factory funnels into ViewDataBinding.inflateInternal or bind with layout
 * item_web_novel_completed, using DataBindingUtil's default component when none is given. Writing
 * model values into views is left to the subclass through the abstract setter.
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
import com.melralin.comic_novel.novel.viewbinder.WebNovelCompletedViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

public abstract class ItemWebNovelCompletedBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView txtItemWebNovelCompletedDescription;

  @NonNull
  public final SilapakonTextViewBold txtItemWebNovelCompletedSubject;

  /**
   * Only the setter implementation assigns this field. The getter returns it as is and does not
   * trigger binding.
   */
  @Bindable
  protected WebNovelCompletedViewBinder.CompletedModel mWebNovelCompletedModel;

  /**
   * The two views arrive already cast from the subclass, in this order: description, then subject.
   */
  protected ItemWebNovelCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonTextView txtItemWebNovelCompletedDescription,
      SilapakonTextViewBold txtItemWebNovelCompletedSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtItemWebNovelCompletedDescription = txtItemWebNovelCompletedDescription;
    this.txtItemWebNovelCompletedSubject = txtItemWebNovelCompletedSubject;
  }

  public abstract void setWebNovelCompletedModel(@Nullable WebNovelCompletedViewBinder.CompletedModel webNovelCompletedModel);

  @Nullable
  public WebNovelCompletedViewBinder.CompletedModel getWebNovelCompletedModel() {
    return mWebNovelCompletedModel;
  }

  @NonNull
  public static ItemWebNovelCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is passed through so its layout params can apply. When attachToRoot is true, the
    // inflated row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebNovelCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWebNovelCompletedBinding>inflateInternal(inflater, R.layout.item_web_novel_completed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWebNovelCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebNovelCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row is not attached and gets no layout params from a
    // parent. The caller must add it to a container itself.
    return ViewDataBinding.<ItemWebNovelCompletedBinding>inflateInternal(inflater, R.layout.item_web_novel_completed, null, false, component);
  }

  public static ItemWebNovelCompletedBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWebNovelCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_web_novel_completed. The layout id is
    // passed so the matching binding class is chosen.
    return (ItemWebNovelCompletedBinding)bind(component, view, R.layout.item_web_novel_completed);
  }
}
