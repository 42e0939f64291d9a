/*
 * Binds the footer row of the subscription list. It inflates ItemFooterSubscriptionBinding into a
 * BaseViewHolderBinding, then shows the footer text with its last character drawn as a notice icon
 * that can also be tapped. A tap on the icon goes to the listener given to the constructor.
 * LinkMovementMethod is what lets the ClickableSpan receive touches, and the transparent highlight
 * colour hides the press tint.
 */
package com.pridalio.comico.th.ui.subscription;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melralin.subscription.views.BaseViewHolderBinding;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.databinding.ItemFooterSubscriptionBinding;

import org.jetbrains.annotations.NotNull;

import me.drakeet.multitype.ItemViewBinder;

public class SubscriptionFooterBinder extends ItemViewBinder<SubscriptionFooter, BaseViewHolderBinding<String>> {

    private View.OnClickListener listener;

    public SubscriptionFooterBinder(View.OnClickListener listener){
        this.listener = listener;
    }

    @NotNull
    @Override
    protected BaseViewHolderBinding<String> onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        ItemFooterSubscriptionBinding itemBinding = ItemFooterSubscriptionBinding.inflate(layoutInflater, viewGroup, false);
        return new BaseViewHolderBinding<>(itemBinding);
    }

    @Override
    protected void onBindViewHolder(@NotNull BaseViewHolderBinding<String> stringBaseViewHolderBinding, @NotNull SubscriptionFooter subscriptionFooter) {
        TextView txt_top_1 = stringBaseViewHolderBinding.itemView.findViewById(R.id.txt_subscription_guild_top_1);
        String footerText = subscriptionFooter.getText();
        SpannableStringBuilder str = new SpannableStringBuilder(footerText);
        // The icon and click spans both cover only the final character, from length-1 to length;
        // for "Notice *" (length 8) they cover index 7. The text must have at least one character,
        // because an empty string gives a start of -1, which setSpan rejects.
        str.setSpan(new ImageSpan(Constant.context, R.drawable.ic_subscription_notice), footerText.length() - 1, footerText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span reads the listener only at tap time, so a null listener fails only when the
        // icon is pressed, not when the row is bound.
        str.setSpan(new ClickableSpan() {
            @Override public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }
        }, footerText.length() - 1, footerText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_top_1.setText(str);
        txt_top_1.setHighlightColor(Color.TRANSPARENT);
        txt_top_1.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
