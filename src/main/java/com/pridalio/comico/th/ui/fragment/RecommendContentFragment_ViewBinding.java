/*
 * Binds the fragment's list, loading, empty and header views and routes taps on info_layout to
 * back(), then undoes all of it in unbind. The constructor needs the fragment's inflated root as
 * source. unbind may run only once, because it clears the target first and throws on a second
 * call.
 */
package com.pridalio.comico.th.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class RecommendContentFragment_ViewBinding implements Unbinder {
    private RecommendContentFragment target;

    /**
     * Kept only so unbind can remove the click listener installed on it.
     */
    private View infoLayoutView;

    public RecommendContentFragment_ViewBinding(final RecommendContentFragment target, View source) {
        this.target = target;

        target.mReContentListView = Utils.findRequiredViewAsType(source, R.id.re_content_list, "field 'mReContentListView'", RecyclerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", RelativeLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyView'", RelativeLayout.class);
        target.mTitleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_content_tv, "field 'mTitleNameTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.info_layout, "method 'back'");
        infoLayoutView = view;
        // The debouncing listener collapses rapid repeated taps, so one burst of taps calls back()
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        RecommendContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReContentListView = null;
        target.mLoadingLayout = null;
        target.mEmptyView = null;
        target.mTitleNameTv = null;


        // Removing the listener also drops the anonymous listener's reference to the fragment.
        infoLayoutView.setOnClickListener(null);
        infoLayoutView = null;

    }
}
