/*
 * Sets PurchaseChapterFragment's recyclerView from purchase_recyclerview in the given layout, and
 * clears it on unbind. The fragment must not use the field after unbinding.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.purchase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;

/**
 * Binds recyclerView from the inflated view. unbind clears them, and a second unbind throws
 * IllegalStateException.
 */
public class PurchaseChapterFragment_ViewBinding implements Unbinder {
    private PurchaseChapterFragment target;

    public PurchaseChapterFragment_ViewBinding(PurchaseChapterFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.purchase_recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PurchaseChapterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so any later unbind fails the null check above and throws.
            this.target = null;
            target.recyclerView = null;
        }
    }
}
