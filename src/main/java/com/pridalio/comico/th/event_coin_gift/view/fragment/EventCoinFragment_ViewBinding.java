/*
 * Connects EventCoinFragment's six view fields to views found under a source view, and clears them
 * again. The constructor looks up each id with ButterKnife's required-view helpers, which fail
 * when a view is missing or has the wrong type, so the layout must contain all six ids. unbind can
 * succeed only once per binding.
 */
package com.pridalio.comico.th.event_coin_gift.view.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class EventCoinFragment_ViewBinding implements Unbinder {
    private EventCoinFragment target;

    public EventCoinFragment_ViewBinding(EventCoinFragment target, View source) {
        this.target = target;

        target.num_coin_balance = Utils.findRequiredViewAsType(source, R.id.num_coin_balance, "field 'num_coin_balance'", TextView.class);
        target.num_coin_expired = Utils.findRequiredViewAsType(source, R.id.num_coin_expired, "field 'num_coin_expired'", TextView.class);
        target.event_coin_expire = Utils.findRequiredViewAsType(source, R.id.event_coin_expire, "field 'event_coin_expire'", TextView.class);
        target.day_coin_expired = Utils.findRequiredViewAsType(source, R.id.day_coin_expired, "field 'day_coin_expired'", TextView.class);
        // loading_layout is looked up without a type check because the field is a plain View.
        target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
        target.list_history_event_coin = Utils.findRequiredViewAsType(source, R.id.list_history_event_coin, "field 'list_history_event_coin'", ListView.class);
    }

    @Override
    public void unbind() {
        EventCoinFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.num_coin_balance = null;
        target.num_coin_expired = null;
        target.event_coin_expire = null;
        target.day_coin_expired = null;
        target.loading_layout = null;
        target.list_history_event_coin = null;
    }
}
