/*
 * Connects HDetailImageFragment's three annotated view fields to views in its layout and clears
 * them again, in the form ButterKnife uses for view binding.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.horizental;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.component.ComicRetryView;

public class HDetailImageFragment_ViewBinding implements Unbinder {
    private HDetailImageFragment target;

    public HDetailImageFragment_ViewBinding(HDetailImageFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from source or the view has another type, so
        // the layout must contain all three views.
        target.progressImage = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressImage'", ImageView.class);
        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
        target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", ComicRetryView.class);
    }

    @Override
    public void unbind() {
        HDetailImageFragment target = this.target;
        // Because target is cleared on the first call, a second unbind throws
        // IllegalStateException rather than repeating silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressImage = null;
        target.photoView = null;
        target.retryButton = null;
    }
}
