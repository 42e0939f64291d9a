/*
 * Sets ChapterListFragment's pull-zoom list and its buy-all option view from the layout it is
 * given, and clears them on unbind. The fragment must keep this object and call unbind once; after
 * that, target is null and both fields are null.
 */
package com.pridalio.comico.th.ui.chapter.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.pridalio.comico.th.ui.views.PurchaseAllOptionView;

import com.pridalio.comico.th.R;

/**
 * Binds recyclerView, purchaseAllOptionView from the inflated view. unbind clears them, and a
 * second unbind throws IllegalStateException.
 */
public class ChapterListFragment_ViewBinding implements Unbinder {
    private ChapterListFragment target;

    public ChapterListFragment_ViewBinding(ChapterListFragment target, View source) {
        this.target = target;
        // Throws if the layout has no recycler_view, or if that view is not a
        // PullZoomRecyclerView; the string names the field in the error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", PullZoomRecyclerView.class);
        target.purchaseAllOptionView = Utils.findRequiredViewAsType(source, R.id.purchase_all_option, "field 'purchaseAllOptionView'", PurchaseAllOptionView.class);
    }

    @Override
    public void unbind() {
        ChapterListFragment target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
            target.purchaseAllOptionView = null;
        }
    }
}
