/*
 * Declares typed view fields for the fragment_bookshelf_download layout and the viewModel variable
 * that drives them, along with static factories that inflate that layout or bind an existing view
 * of it. Overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those call inflateInternal or bind with
 * R.layout.fragment_bookshelf_download. The subclass passes in every view through the constructor
 * and implements setViewModel, which stores the model in mViewModel and triggers a rebind;
 * getViewModel only reads that field.
 */
package com.melralin.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melralin.bookshelf.R;
import com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewModel;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

@SuppressWarnings("unchecked")
public abstract class FragmentBookshelfDownloadBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView btnCancelDownloadListEditing;

  @NonNull
  public final SilapakonTextView btnDeleteDownloadList;

  @NonNull
  public final SilapakonTextView btnEditDownloadList;

  @NonNull
  public final CheckBox cbSelectAll;

  /**
   * Text view that the subclass fills with the number_per_total_delete string, formatted from the
   * selected and total counts.
   */
  @NonNull
  public final SilapakonTextView cbSelectedTotal;

  /**
   * The subclass makes this VISIBLE only while the list model reports loading, and GONE otherwise.
   */
  @NonNull
  public final RelativeLayout layoutDownloadProgress;

  /**
   * Made VISIBLE only when the list model reports empty.
   */
  @NonNull
  public final LinearLayout layoutFavoriteListEmpty;

  /**
   * Made VISIBLE only while the list model is in editing mode.
   */
  @NonNull
  public final FrameLayout layoutSelectAll;

  @NonNull
  public final RecyclerView recyclerViewDownloadList;

  /**
   * Its refreshing state follows the list model, and its pull gesture calls refresh on the view
   * model.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefreshDownloadList;

  /**
   * No binding expression writes to this view or to txtNoDownload1; they are located by id only.
   */
  @NonNull
  public final SilapakonTextViewBold txtNoDownload;

  @NonNull
  public final SilapakonTextView txtNoDownload1;

  @Bindable
  protected BookshelfDownloadViewModel mViewModel;

  /**
   * The subclass passes _localFieldCount as 1, covering the single observed list model LiveData.
   */
  protected FragmentBookshelfDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SilapakonTextView btnCancelDownloadListEditing,
      SilapakonTextView btnDeleteDownloadList, SilapakonTextView btnEditDownloadList,
      CheckBox cbSelectAll, SilapakonTextView cbSelectedTotal,
      RelativeLayout layoutDownloadProgress, LinearLayout layoutFavoriteListEmpty,
      FrameLayout layoutSelectAll, RecyclerView recyclerViewDownloadList,
      SwipeRefreshLayout swipeToRefreshDownloadList, SilapakonTextViewBold txtNoDownload,
      SilapakonTextView txtNoDownload1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelDownloadListEditing = btnCancelDownloadListEditing;
    this.btnDeleteDownloadList = btnDeleteDownloadList;
    this.btnEditDownloadList = btnEditDownloadList;
    this.cbSelectAll = cbSelectAll;
    this.cbSelectedTotal = cbSelectedTotal;
    this.layoutDownloadProgress = layoutDownloadProgress;
    this.layoutFavoriteListEmpty = layoutFavoriteListEmpty;
    this.layoutSelectAll = layoutSelectAll;
    this.recyclerViewDownloadList = recyclerViewDownloadList;
    this.swipeToRefreshDownloadList = swipeToRefreshDownloadList;
    this.txtNoDownload = txtNoDownload;
    this.txtNoDownload1 = txtNoDownload1;
  }

  /**
   * Abstract so the subclass can also mark the view model dirty and schedule a rebind, besides
   * storing it.
   */
  public abstract void setViewModel(@Nullable BookshelfDownloadViewModel viewModel);

  @Nullable
  public BookshelfDownloadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBookshelfDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookshelfDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate semantics; the view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentBookshelfDownloadBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookshelfDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookshelfDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<FragmentBookshelfDownloadBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_download, null, false, component);
  }

  public static FragmentBookshelfDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookshelfDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of a fragment_bookshelf_download layout.
    return (FragmentBookshelfDownloadBinding)bind(component, view, R.layout.fragment_bookshelf_download);
  }
}
