/*
 * Binds ChapterActivity's view fields to views in its layout and routes the share and back buttons
 * to the activity's onClick. The one-argument constructor binds against the window's decor view.
 * unbind nulls the fields and detaches both listeners; it works once, and a second call throws
 * IllegalStateException.
 */
package com.pridalio.comico.th.ui.chapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;

public class ChapterActivity_ViewBinding implements Unbinder {
    private ChapterActivity target;

    /**
     * Kept so that unbind can remove the click listeners from the share and back views.
     */
    private View view7f0a005a;
    private View view7f0a0053;

    public ChapterActivity_ViewBinding(ChapterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChapterActivity_ViewBinding(final ChapterActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the string
        // names the field in that error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.nav_article, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerArticle, "field 'viewPager'", ViewPager.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTitle'", TextView.class);
        view7f0a005a = Utils.findRequiredView(source, R.id.actionbar_share, "field 'menuShare' and method 'onClick'");
        target.menuShare = view7f0a005a;
        // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
        // onClick.
        view7f0a005a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.errorPage = Utils.findRequiredView(source, R.id.error_page, "field 'errorPage'");
        target.closeButton = Utils.findRequiredView(source, R.id.title_error_close, "field 'closeButton'");
        target.errorHint = Utils.findRequiredViewAsType(source, R.id.title_error_hint, "field 'errorHint'", TextView.class);
        // The back button has no field on the activity; only its click listener is bound.
        view7f0a0053 = Utils.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
        view7f0a0053.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChapterActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.progressLayout = null;
        target.mTitle = null;
        target.menuShare = null;
        target.errorPage = null;
        target.closeButton = null;
        target.errorHint = null;

        view7f0a005a.setOnClickListener(null);
        view7f0a005a = null;

        view7f0a0053.setOnClickListener(null);
        view7f0a0053 = null;
    }
}
