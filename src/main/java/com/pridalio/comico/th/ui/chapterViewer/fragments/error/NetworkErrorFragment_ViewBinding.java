/*
 * Looks up the refresh image in the inflated view and assigns it to NetworkErrorFragment, failing
 * if the view is absent or of the wrong type. unbind clears that field and forgets the target, so
 * a second unbind throws IllegalStateException.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.error;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class NetworkErrorFragment_ViewBinding implements Unbinder {
    private NetworkErrorFragment target;

    public NetworkErrorFragment_ViewBinding(NetworkErrorFragment target, View source) {
        this.target = target;
        target.refreshImageView = Utils.findRequiredViewAsType(source, R.id.refresh_imageView, "field 'refreshImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        NetworkErrorFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.refreshImageView = null;
        }
    }
}
