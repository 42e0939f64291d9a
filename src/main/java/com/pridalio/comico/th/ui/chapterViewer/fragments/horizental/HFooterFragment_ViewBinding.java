/*
 * Sets HFooterFragment's recyclerView from footer_recycler_view in the given layout, and sets it
 * back to null on unbind. The fragment must not touch the field after that.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.horizental;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;

/**
 * Binds recyclerView from the inflated view. unbind clears them, and a second unbind throws
 * IllegalStateException.
 */
public class HFooterFragment_ViewBinding implements Unbinder {
    private HFooterFragment target;

    public HFooterFragment_ViewBinding(HFooterFragment target, View source) {
        this.target = target;
        // Throws if the id is missing or the view is not a RecyclerView; the string names the
        // field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.footer_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HFooterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
        }
    }
}
