/*
 * Fills FooterBannerViewHolder's recommendation list from its item layout and empties it on
 * unbind.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;

/**
 * Binds recyclerView from the inflated view. unbind clears them, and a second unbind throws
 * IllegalStateException.
 */
public class FooterBannerViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after the first unbind; that is what makes a second call throw.
     */
    private FooterBannerViewHolder target;

    public FooterBannerViewHolder_ViewBinding(FooterBannerViewHolder target, View source) {
        this.target = target;
        // Throws, naming the quoted field, when the layout lacks this id or the view there is no
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recommendation_banner_recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FooterBannerViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
        }
    }
}
