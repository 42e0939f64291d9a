/*
 * Gives typed access to the views of the favorite-list layout and to its bound view model, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. A subclass passes the located views through the protected constructor and implements
 * setViewModel. Each inflate or bind overload without a component argument forwards to the
 * overload that takes one, supplying DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melralin.bookshelf.R;
import com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteListViewModel;
import com.melralin.common.ui.common.view.SilapakonTextView;

public abstract class FragmentBookshelfFavoriteListBinding extends ViewDataBinding {

    /**
     * The view fields are final and assigned once in the constructor, so they keep pointing at the
     * same views for the binding's lifetime.
     */
    @NonNull public final SilapakonTextView btnCancelFavoriteListEditing;

    @NonNull public final SilapakonTextView btnDeleteFavoriteList;

    @NonNull public final SilapakonTextView btnEditFavoriteList;

    @NonNull public final CheckBox cbSelectAll;

    @NonNull public final SilapakonTextView cbSelectedTotal;

    @NonNull public final LinearLayout layoutFavoriteListEmpty;

    @NonNull public final RelativeLayout layoutFavoriteProgress;

    @NonNull public final FrameLayout layoutSelectAll;

    @NonNull public final RecyclerView recyclerViewFavoriteList;

    @NonNull public final SwipeRefreshLayout swipeToRefreshFavoriteList;

    /**
     * Stays null until the subclass's setViewModel stores a model, so getViewModel returns null
     * before that.
     */
    @Bindable protected BookshelfFavoriteListViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass
     * can register. The other arguments are the views that the subclass has already located in the
     * layout.
     */
    protected FragmentBookshelfFavoriteListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SilapakonTextView btnCancelFavoriteListEditing,
        SilapakonTextView btnDeleteFavoriteList, SilapakonTextView btnEditFavoriteList,
        CheckBox cbSelectAll, SilapakonTextView cbSelectedTotal,
        LinearLayout layoutFavoriteListEmpty, RelativeLayout layoutFavoriteProgress,
        FrameLayout layoutSelectAll, RecyclerView recyclerViewFavoriteList,
        SwipeRefreshLayout swipeToRefreshFavoriteList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelFavoriteListEditing = btnCancelFavoriteListEditing;
        this.btnDeleteFavoriteList = btnDeleteFavoriteList;
        this.btnEditFavoriteList = btnEditFavoriteList;
        this.cbSelectAll = cbSelectAll;
        this.cbSelectedTotal = cbSelectedTotal;
        this.layoutFavoriteListEmpty = layoutFavoriteListEmpty;
        this.layoutFavoriteProgress = layoutFavoriteProgress;
        this.layoutSelectAll = layoutSelectAll;
        this.recyclerViewFavoriteList = recyclerViewFavoriteList;
        this.swipeToRefreshFavoriteList = swipeToRefreshFavoriteList;
    }

    /**
     * An implementation must store the model in mViewModel, because getViewModel reads that field.
     */
    public abstract void setViewModel(BookshelfFavoriteListViewModel viewModel);

    public BookshelfFavoriteListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The parent is passed on with attachToRoot, so the caller decides whether the new view is
     * added to it or only takes its layout parameters.
     */
    @NonNull
    public static FragmentBookshelfFavoriteListBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBookshelfFavoriteListBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate path ends here with the favorite-list layout resource, so the returned
        // binding always matches that layout.
        return ViewDataBinding.<FragmentBookshelfFavoriteListBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_favorite_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBookshelfFavoriteListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookshelfFavoriteListBinding inflate(LayoutInflater inflater,
        Object component) {
        // A null parent and false mean the view is not attached to anything and has no parent
        // layout parameters.
        return ViewDataBinding.<FragmentBookshelfFavoriteListBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_favorite_list, null, false, component);
    }

    /**
     * The view must be the root of the favorite-list layout for the result to be this binding
     * type.
     */
    public static FragmentBookshelfFavoriteListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookshelfFavoriteListBinding bind(View view, Object component) {
        return (FragmentBookshelfFavoriteListBinding)bind(component, view, R.layout.fragment_bookshelf_favorite_list);
    }
}
