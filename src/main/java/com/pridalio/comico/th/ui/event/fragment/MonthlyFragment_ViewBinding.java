/*
 * Connects MonthlyFragment's two view fields to the inflated layout by id and clears them again.
 * Each lookup is required, so a missing id fails when binding rather than later.
 */
package com.pridalio.comico.th.ui.event.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class MonthlyFragment_ViewBinding implements Unbinder {
    private MonthlyFragment target;

    public MonthlyFragment_ViewBinding(MonthlyFragment target, View source) {
        this.target = target;

        target.calendar_gift_view = Utils.findRequiredView(source, R.id.calendar_gift_view, "field 'calendar_gift_view'");
        target.img_gift_quick_action = Utils.findRequiredViewAsType(source, R.id.img_gift_quick_action, "field 'img_gift_quick_action'", ImageView.class);
    }

    @Override
    public void unbind() {
        MonthlyFragment target = this.target;
        // target doubles as the already-unbound flag, so unbind can succeed only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendar_gift_view = null;
        target.img_gift_quick_action = null;
    }
}
