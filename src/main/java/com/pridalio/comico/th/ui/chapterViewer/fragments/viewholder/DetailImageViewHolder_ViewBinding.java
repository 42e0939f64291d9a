/*
 * Fills DetailImageViewHolder's page image, retry view and progress image from its item layout,
 * and empties them on unbind.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.ui.component.ComicRetryView;

import com.pridalio.comico.th.R;

/**
 * Binds photoView, retryButton, progressView from the inflated view. unbind clears them, and a
 * second unbind throws IllegalStateException.
 */
public class DetailImageViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder; null after the first unbind, which makes a second call throw.
     */
    private DetailImageViewHolder target;

    public DetailImageViewHolder_ViewBinding(DetailImageViewHolder target, View source) {
        this.target = target;
        // A missing id or a view of another type throws here, naming the quoted field, rather than
        // leaving a null.
        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
        target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", ComicRetryView.class);
        // progress_bar must be an ImageView or a subclass, as the type check at lookup requires.
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressView'", ImageView.class);
    }

    @Override
    public void unbind() {
        DetailImageViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.photoView = null;
            target.retryButton = null;
            target.progressView = null;
        }
    }
}
