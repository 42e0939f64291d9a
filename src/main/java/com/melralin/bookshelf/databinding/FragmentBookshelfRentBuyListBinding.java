/*
 * Abstract binding for the rent/buy list layout. It exposes the empty message, progress overlay,
 * RecyclerView and SwipeRefreshLayout as final fields and holds one bindable view model. The
 * concrete subclass implements setViewModel, which stores the view model and schedules a rebind.
 * The static factories inflate this layout or bind an existing view of it.
 */
package com.melralin.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melralin.bookshelf.R;
import com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyListViewModel;

public abstract class FragmentBookshelfRentBuyListBinding extends ViewDataBinding {

    public final LinearLayout emptyMessagePurchase;
    public final RelativeLayout layoutFavoriteProgress;
    public final RecyclerView recyclerViewRentBuyList;
    public final SwipeRefreshLayout swipeToRefreshRentBuyList;
    /**
     * Written by the subclass's setViewModel and read during binding. It stays null until a view
     * model is set.
     */
    @Bindable
    protected BookshelfRentBuyListViewModel mViewModel;

    /**
     * The subclass passes views that mapBindings found, cast to these types and given in this
     * parameter order.
     */
    protected FragmentBookshelfRentBuyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout emptyMessagePurchase, RelativeLayout layoutFavoriteProgress,
            RecyclerView recyclerViewRentBuyList, SwipeRefreshLayout swipeToRefreshRentBuyList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyMessagePurchase = emptyMessagePurchase;
        this.layoutFavoriteProgress = layoutFavoriteProgress;
        this.recyclerViewRentBuyList = recyclerViewRentBuyList;
        this.swipeToRefreshRentBuyList = swipeToRefreshRentBuyList;
    }

    /**
     * Left abstract so the concrete binding can also mark itself dirty and request a rebind when
     * the view model changes.
     */
    public abstract void setViewModel(@Nullable BookshelfRentBuyListViewModel viewModel);

    @Nullable
    public BookshelfRentBuyListViewModel getViewModel() {
        // Returns the last value given to setViewModel, or null if none has been set.
        return mViewModel;
    }

    public static FragmentBookshelfRentBuyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and no parent view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBookshelfRentBuyListBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root or only takes layout
        // parameters from it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookshelfRentBuyListBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the list layout's resource id.
        return ViewDataBinding.<FragmentBookshelfRentBuyListBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_rent_buy_list, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentBookshelfRentBuyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<FragmentBookshelfRentBuyListBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_rent_buy_list, null, false, component);
    }

    public static FragmentBookshelfRentBuyListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookshelfRentBuyListBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from the list layout instead of inflating a new one.
        return (FragmentBookshelfRentBuyListBinding)bind(component, view, R.layout.fragment_bookshelf_rent_buy_list);
    }

}
