/*
 * Gives typed access to the views of the history-list layout, which are two navigation buttons, an
 * empty-message block, a progress layout, the list and its swipe-to-refresh container, plus the
 * bound view model. It offers static factories that inflate that layout or attach to a view
 * already inflated from it. A subclass passes the located views through the protected constructor
 * and implements setViewModel. Each overload without a component argument forwards to the one that
 * takes one, supplying DataBindingUtil's default component.
 */
package com.melralin.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melralin.bookshelf.R;
import com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryListViewModel;
import com.melralin.common.ui.common.view.SilapakonTextView;

public abstract class FragmentBookshelfHistoryListBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor.
     */
    @NonNull public final SilapakonTextView btnGoToComic;

    @NonNull public final SilapakonTextView btnGotoNovel;

    @NonNull public final LinearLayout emptyMessageHistory;

    @NonNull public final RelativeLayout layoutFavoriteProgress;

    @NonNull public final RecyclerView recyclerViewHistoryList;

    @NonNull public final SwipeRefreshLayout swipeToRefreshHistoryList;

    /**
     * Stays null until the subclass's setViewModel stores a model, so getViewModel returns null
     * before then.
     */
    @Bindable protected BookshelfHistoryListViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass
     * can register.
     */
    protected FragmentBookshelfHistoryListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SilapakonTextView btnGoToComic, SilapakonTextView btnGotoNovel,
        LinearLayout emptyMessageHistory, RelativeLayout layoutFavoriteProgress,
        RecyclerView recyclerViewHistoryList, SwipeRefreshLayout swipeToRefreshHistoryList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoToComic = btnGoToComic;
        this.btnGotoNovel = btnGotoNovel;
        this.emptyMessageHistory = emptyMessageHistory;
        this.layoutFavoriteProgress = layoutFavoriteProgress;
        this.recyclerViewHistoryList = recyclerViewHistoryList;
        this.swipeToRefreshHistoryList = swipeToRefreshHistoryList;
    }

    /**
     * An implementation must write mViewModel, because getViewModel reads that field.
     */
    public abstract void setViewModel(BookshelfHistoryListViewModel viewModel);

    public BookshelfHistoryListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root or only takes its layout
     * parameters.
     */
    @NonNull
    public static FragmentBookshelfHistoryListBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBookshelfHistoryListBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate path ends here with the history-list layout resource.
        return ViewDataBinding.<FragmentBookshelfHistoryListBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_history_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBookshelfHistoryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookshelfHistoryListBinding inflate(LayoutInflater inflater,
        Object component) {
        // A null parent and false leave the view detached, with no parent layout parameters.
        return ViewDataBinding.<FragmentBookshelfHistoryListBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_history_list, null, false, component);
    }

    /**
     * The view must be the root of the history-list layout.
     */
    public static FragmentBookshelfHistoryListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookshelfHistoryListBinding bind(View view, Object component) {
        return (FragmentBookshelfHistoryListBinding)bind(component, view, R.layout.fragment_bookshelf_history_list);
    }
}
