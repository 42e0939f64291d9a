/*
 * Binds each subscription product row. It inflates ItemSubscriptionBinding into a
 * BaseViewHolderBinding and pushes the SubscriptionItem into the layout through data binding
 * variable 42. It also makes a tap anywhere on the row toggle the checkbox and then reports the
 * item to the CoinActivity.ISubscribers callback passed to the constructor.
 */
package com.pridalio.comico.th.ui.subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.melralin.subscription.views.BaseViewHolderBinding;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.databinding.ItemSubscriptionBinding;
import com.pridalio.comico.th.ui.activity.CoinActivity;

import org.jetbrains.annotations.NotNull;

import me.drakeet.multitype.ItemViewBinder;

public class SubscriptionViewBinder extends ItemViewBinder<SubscriptionItem, BaseViewHolderBinding<SubscriptionItem>> {

    private CoinActivity.ISubscribers iSubscribers;

    public SubscriptionViewBinder(CoinActivity.ISubscribers iSubscribers){
        this.iSubscribers = iSubscribers;
    }

    @NotNull
    @Override
    protected BaseViewHolderBinding<SubscriptionItem> onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup viewGroup) {
        ItemSubscriptionBinding itemBinding = ItemSubscriptionBinding.inflate(inflater, viewGroup, false);
        return new BaseViewHolderBinding<>(itemBinding);
    }

    @Override
    protected void onBindViewHolder(@NotNull BaseViewHolderBinding<SubscriptionItem> stringBaseViewHolderBinding, @NotNull SubscriptionItem subscriptionItem) {
        CheckBox checkBox = stringBaseViewHolderBinding.itemView.findViewById(R.id.cb_subscription);
        // A row tap toggles the checkbox through performClick only when the box is enabled, and
        // then reports the item. When the box is disabled the tap does nothing and no callback
        // fires. The lambda captures the item of this bind, so rebinding a recycled view replaces
        // it.
        stringBaseViewHolderBinding.itemView.setOnClickListener(v -> {
            if(checkBox.isEnabled()){
                checkBox.performClick();
                iSubscribers.onChecked(subscriptionItem);
            }
        });
        // data binding variable id of the item layout
        stringBaseViewHolderBinding.bind(42, subscriptionItem);
    }
}
