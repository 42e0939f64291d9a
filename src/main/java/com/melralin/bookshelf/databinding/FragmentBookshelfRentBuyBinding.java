/*
 * Abstract binding for the rent/buy bookshelf layout. It exposes that layout's tab strip and view
 * pager as final fields. Its static factories either inflate the layout or attach to a view that
 * already exists, and every path ends in the same layout resource through ViewDataBinding. It
 * declares no bindable variables.
 */
package com.melralin.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melralin.bookshelf.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentBookshelfRentBuyBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor and never null for a binding of this layout.
     */
    public final TabLayout tabPagerRentBuyBookshelf;
    public final ViewPager viewPagerRentBuyBookshelf;

    /**
     * Only a concrete subclass calls this. It passes the views it found, in the order of the
     * parameters.
     */
    protected FragmentBookshelfRentBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabPagerRentBuyBookshelf, ViewPager viewPagerRentBuyBookshelf) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabPagerRentBuyBookshelf = tabPagerRentBuyBookshelf;
        this.viewPagerRentBuyBookshelf = viewPagerRentBuyBookshelf;
    }

    /**
     * Uses the process-wide default binding component; the overload below then inflates with no
     * parent.
     */
    public static FragmentBookshelfRentBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With it false, root is only used
     * for layout parameters.
     */
    public static FragmentBookshelfRentBuyBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookshelfRentBuyBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, so the layout resource is named in one place per path.
        return ViewDataBinding.<FragmentBookshelfRentBuyBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_rent_buy, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentBookshelfRentBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the view is not attached and gets no layout parameters
        // from a parent.
        return ViewDataBinding.<FragmentBookshelfRentBuyBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_rent_buy, null, false, component);
    }

    public static FragmentBookshelfRentBuyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookshelfRentBuyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated from this layout instead of inflating a new one.
        return (FragmentBookshelfRentBuyBinding)bind(component, view, R.layout.fragment_bookshelf_rent_buy);
    }

}
