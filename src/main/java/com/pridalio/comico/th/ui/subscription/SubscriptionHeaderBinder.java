/*
 * Binds the header row of the subscription list. It inflates ItemHeaderSubscriptionBinding into a
 * BaseViewHolderBinding, fills the bottom guide text from the SubscriptionHeader item and sends
 * taps on the email view to the listener given to the constructor. The bind parameter named
 * subscriptionFooter holds the header item.
 */
package com.pridalio.comico.th.ui.subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melralin.subscription.views.BaseViewHolderBinding;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.databinding.ItemHeaderSubscriptionBinding;

import org.jetbrains.annotations.NotNull;

import me.drakeet.multitype.ItemViewBinder;

public class SubscriptionHeaderBinder extends ItemViewBinder<SubscriptionHeader, BaseViewHolderBinding<String>> {

    private View.OnClickListener listener;

    public SubscriptionHeaderBinder(View.OnClickListener listener){
        this.listener = listener;
    }

    @NotNull
    @Override
    protected BaseViewHolderBinding<String> onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        ItemHeaderSubscriptionBinding itemBinding = ItemHeaderSubscriptionBinding.inflate(layoutInflater, viewGroup, false);
        return new BaseViewHolderBinding<>(itemBinding);
    }

    @Override
    protected void onBindViewHolder(@NotNull BaseViewHolderBinding<String> stringBaseViewHolderBinding, @NotNull SubscriptionHeader subscriptionFooter) {
        TextView txt_bottom = stringBaseViewHolderBinding.itemView.findViewById(R.id.txt_subscription_guild_bottom);
        txt_bottom.setText(subscriptionFooter.getText());
        TextView txt_email = stringBaseViewHolderBinding.itemView.findViewById(R.id.txt_subscription_email);
        // Each bind sets a fresh click listener on the email view, so a recycled row keeps no
        // older handler; the stored listener is read only when the view is clicked.
        txt_email.setOnClickListener(v-> listener.onClick(v));
    }
}
