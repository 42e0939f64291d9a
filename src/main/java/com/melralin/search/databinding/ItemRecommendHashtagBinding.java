/*
 * Gives typed access to the item_recommend_hashtag layout and to the HashTag it displays as a
 * recommendation. The inflate overloads and bind all resolve R.layout.item_recommend_hashtag. The
 * caller then passes a HashTag to setHashTagSearch, and the concrete subclass writes its text into
 * txtRecommendInfo.
 */
package com.melralin.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.search.R;
import com.melralin.search.models.HashTag;

public abstract class ItemRecommendHashtagBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView txtRecommendInfo;

  /**
   * Last HashTag passed to setHashTagSearch, read by the subclass at rebind time. It stays null
   * until set.
   */
  @Bindable
  protected HashTag mHashTagSearch;

  protected ItemRecommendHashtagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonTextView txtRecommendInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtRecommendInfo = txtRecommendInfo;
  }

  /**
   * Implementations store the value and schedule a rebind instead of touching the view during this
   * call.
   */
  public abstract void setHashTagSearch(@Nullable HashTag hashTagSearch);

  @Nullable
  public HashTag getHashTagSearch() {
    return mHashTagSearch;
  }

  @NonNull
  public static ItemRecommendHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the root is added to the
    // given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendHashtagBinding>inflateInternal(inflater, R.layout.item_recommend_hashtag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static ItemRecommendHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendHashtagBinding>inflateInternal(inflater, R.layout.item_recommend_hashtag, null, false, component);
  }

  /**
   * Wraps an existing view, which must be the root of item_recommend_hashtag.
   */
  public static ItemRecommendHashtagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendHashtagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendHashtagBinding)bind(component, view, R.layout.item_recommend_hashtag);
  }
}
