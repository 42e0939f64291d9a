/*
 * Exposes typed handles to the home search screen's app bar, section containers, included genre
 * and recommendation layouts, hashtag list and two spinners, together with the HomeSearchViewModel
 * slot. Subclasses supply setViewModel. The static helpers inflate fragment_home_search or bind an
 * existing view, and the short forms pass DataBindingUtil's default component to the deprecated
 * component-taking forms.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.common.ui.common.view.SilapakonMaterialSpinner;
import com.melralin.search_filter.R;
import com.melralin.search_filter.views.main.HomeSearchViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentHomeSearchBinding extends ViewDataBinding
{
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CoordinatorLayout bgLayout;
    @NonNull
    public final View forYouBefore;
    @NonNull
    public final LayoutGenreBinding layoutGenre;
    @NonNull
    public final LayoutRecommendBinding layoutRecommend;
    @NonNull
    public final LinearLayout linearForYou;
    @NonNull
    public final LinearLayout linearNewRelease;
    @NonNull
    public final LinearLayout linearTop50;
    @NonNull
    public final AppCompatImageView searchHomeImgFavorite;
    @NonNull
    public final RecyclerView searchHomeRecyclerHashtag;
    @NonNull
    public final SilapakonMaterialSpinner searchHomeSpinnerAge;
    @NonNull
    public final SilapakonMaterialSpinner searchHomeSpinnerGenre;
    /**
     * Set only through the subclass's setViewModel; getViewModel returns it, or null until one is
     * set.
     */
    @Bindable
    protected HomeSearchViewModel mViewModel;
    
    /**
     * Parameters are assigned purely by position. Three are LinearLayouts and two are
     * SilapakonMaterialSpinners, so passing views in a different order would still compile but
     * attach each handle to the wrong view. n is the local field count forwarded to
     * ViewDataBinding.
     */
    protected FragmentHomeSearchBinding(final Object o, final View view, final int n, final AppBarLayout appbar, final CoordinatorLayout bgLayout, final View forYouBefore, final LayoutGenreBinding layoutGenre, final LayoutRecommendBinding layoutRecommend, final LinearLayout linearForYou, final LinearLayout linearNewRelease, final LinearLayout linearTop50, final AppCompatImageView searchHomeImgFavorite, final RecyclerView searchHomeRecyclerHashtag, final SilapakonMaterialSpinner searchHomeSpinnerAge, final SilapakonMaterialSpinner searchHomeSpinnerGenre) {
        super(o, view, n);
        this.appbar = appbar;
        this.bgLayout = bgLayout;
        this.forYouBefore = forYouBefore;
        this.layoutGenre = layoutGenre;
        this.layoutRecommend = layoutRecommend;
        this.linearForYou = linearForYou;
        this.linearNewRelease = linearNewRelease;
        this.linearTop50 = linearTop50;
        this.searchHomeImgFavorite = searchHomeImgFavorite;
        this.searchHomeRecyclerHashtag = searchHomeRecyclerHashtag;
        this.searchHomeSpinnerAge = searchHomeSpinnerAge;
        this.searchHomeSpinnerGenre = searchHomeSpinnerGenre;
    }
    
    /**
     * Subclasses store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable final HomeSearchViewModel p0);
    
    @Nullable
    public HomeSearchViewModel getViewModel() {
        return this.mViewModel;
    }
    
    @NonNull
    public static FragmentHomeSearchBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentHomeSearchBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // inflateInternal inflates fragment_home_search through the given component, adding it to
        // viewGroup only when b is true.
        return ViewDataBinding.inflateInternal(layoutInflater, (int)R.layout.fragment_home_search, viewGroup, b, o);
    }
    
    @NonNull
    public static FragmentHomeSearchBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentHomeSearchBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.inflateInternal(layoutInflater, (int)R.layout.fragment_home_search, null, false, o);
    }
    
    @NonNull
    public static FragmentHomeSearchBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FragmentHomeSearchBinding bind(@NonNull final View view, @Nullable final Object o) {
        // view is expected to be the root inflated from fragment_home_search, since bind looks up
        // the binding for that layout id.
        return (FragmentHomeSearchBinding)bind(o, view, R.layout.fragment_home_search);
    }
}
