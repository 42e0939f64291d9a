/*
 * Gives typed access to the views of the item_hash_tag_search layout and to the HashTag shown in
 * them. Callers get an instance from one of the inflate overloads or from bind, all of which
 * resolve R.layout.item_hash_tag_search. They then pass a HashTag to setHashTag, and the concrete
 * subclass turns it into text on the three SilapakonTextView fields.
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

public abstract class ItemHashTagSearchBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView txtHashTagFavoriteCount;

  @NonNull
  public final SilapakonTextView txtHashTagName;

  @NonNull
  public final SilapakonTextView txtHashTagTitleCount;

  /**
   * Last value passed to setHashTag. The subclass reads it when it rebinds, and it stays null
   * until a value is set.
   */
  @Bindable
  protected HashTag mHashTag;

  protected ItemHashTagSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonTextView txtHashTagFavoriteCount, SilapakonTextView txtHashTagName,
      SilapakonTextView txtHashTagTitleCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHashTagFavoriteCount = txtHashTagFavoriteCount;
    this.txtHashTagName = txtHashTagName;
    this.txtHashTagTitleCount = txtHashTagTitleCount;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind rather than updating the
   * views during this call.
   */
  public abstract void setHashTag(@Nullable HashTag hashTag);

  @Nullable
  public HashTag getHashTag() {
    return mHashTag;
  }

  /**
   * Inflates the layout under the given parent using the process-wide default binding component;
   * attachToRoot decides whether the root is added to that parent.
   */
  @NonNull
  public static ItemHashTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHashTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHashTagSearchBinding>inflateInternal(inflater, R.layout.item_hash_tag_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ItemHashTagSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHashTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHashTagSearchBinding>inflateInternal(inflater, R.layout.item_hash_tag_search, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must be the root of item_hash_tag_search, using the
   * default component.
   */
  public static ItemHashTagSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHashTagSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHashTagSearchBinding)bind(component, view, R.layout.item_hash_tag_search);
  }
}
