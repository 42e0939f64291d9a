/*
 * Abstract binding type for home_ranking_layout. It exposes two LinearLayouts, homeRankingLayout
 * and homeRankingMore, and holds a bindable HomeRankingViewBinder.ViewBinderModel. Instances come
 * from the static inflate and bind factories. These pass DataBindingUtil's default component when
 * none is given, resolve R.layout.home_ranking_layout through ViewDataBinding, and cast the result
 * to this type. The model setter is abstract, so storing mViewBinderModel and scheduling a rebind
 * are up to the subclass.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.R;

public abstract class HomeRankingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout homeRankingLayout;
    @NonNull
    public final android.widget.LinearLayout homeRankingMore;

    @Bindable
    protected com.melralin.home.viewbinder.ranking.HomeRankingViewBinder.ViewBinderModel mViewBinderModel;

    /**
     * The two LinearLayouts arrive already located in the inflated tree and are stored as they
     * are.
     */
    protected HomeRankingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout homeRankingLayout,
        android.widget.LinearLayout homeRankingMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeRankingLayout = homeRankingLayout;
        this.homeRankingMore = homeRankingMore;
    }

    public abstract void setViewBinderModel(@Nullable com.melralin.home.viewbinder.ranking.HomeRankingViewBinder.ViewBinderModel viewBinderModel);

    @Nullable
    public com.melralin.home.viewbinder.ranking.HomeRankingViewBinder.ViewBinderModel getViewBinderModel() {
        return mViewBinderModel;
    }

    @NonNull
    public static HomeRankingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeRankingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeRankingLayoutBinding)ViewDataBinding.<HomeRankingLayoutBinding>inflateInternal(inflater, R.layout.home_ranking_layout, root, attachToRoot, component);
    }

    @NonNull
    public static HomeRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeRankingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeRankingLayoutBinding)ViewDataBinding.<HomeRankingLayoutBinding>inflateInternal(inflater, R.layout.home_ranking_layout, null, false, component);
    }

    /**
     * Expects a view that was inflated from home_ranking_layout, because the binding is resolved
     * by that layout id.
     */
    public static HomeRankingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeRankingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeRankingLayoutBinding)bind(component, view, R.layout.home_ranking_layout);
    }
}
