/*
 * Binds MainEComicFragment's four view fields by looking up required views of the expected types
 * in source, and clears them in unbind. No listeners are attached, so unbinding only nulls the
 * fields, and a second call throws.
 */
package com.pridalio.comico.th.ui.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

public class MainEComicFragment_ViewBinding implements Unbinder {
	private MainEComicFragment target;

	public MainEComicFragment_ViewBinding(MainEComicFragment target, View source) {
		this.target = target;

		// Each lookup throws IllegalStateException if the id is missing or the view has another
		// type, so the layout must contain all four views.
		target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.layout_loading_with_c_logo_border, "field 'mLoadingView'", RelativeLayout.class);
		target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.fragment_ecomic_empty_message, "field 'mEmptyView'", SilapakonTextView.class);
		target.ecomicGroupTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_ecomic_group, "field 'ecomicGroupTabLayout'", TabLayout.class);
		target.ecomicDetailViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_ecomic_view_pager_book, "field 'ecomicDetailViewPager'", ViewPager.class);
	}

	@Override
	public void unbind() {
		MainEComicFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLoadingView = null;
		target.mEmptyView = null;
		target.ecomicGroupTabLayout = null;
		target.ecomicDetailViewPager = null;
	}
}
