/*
 * Fills and clears the icon field of an AutoPurchaseComponent. The one-argument constructor
 * searches inside the component itself. unbind nulls the field, so a second unbind call throws
 * IllegalStateException.
 */
package com.pridalio.comico.th.ui.chapterViewer.menu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class AutoPurchaseComponent_ViewBinding implements Unbinder {
    private AutoPurchaseComponent target;

    public AutoPurchaseComponent_ViewBinding(AutoPurchaseComponent target) {
        this(target, target);
    }

    public AutoPurchaseComponent_ViewBinding(AutoPurchaseComponent target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not an ImageView, so a bad layout
        // fails at bind time rather than on first use.
        target.viewAutoPurchaseIcon = Utils.findRequiredViewAsType(source, R.id.component_auto_purchase_icon, "field 'viewAutoPurchaseIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        AutoPurchaseComponent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewAutoPurchaseIcon = null;
    }
}
