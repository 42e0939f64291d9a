/*
 * Renders one gift-detail row: a quantity caption whose tail, from its last 'x' on, is drawn bold
 * and orange, plus a name line. The string resource used for the caption depends on the gift type,
 * and the name line depends on the type and the spin-gacha flag.
 */
package com.pridalio.comico.th.ui.event.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.enums.EnumDayGiftType;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

public class DetailGiftViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.giftText) SilapakonTextView giftText;
    @BindView(R.id.giftNumber) TextView giftNumber;

    public DetailGiftViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void bind(boolean isSpinGacha,String name,int quantity,EnumDayGiftType type){
        // The pass-number format is the default; COIN, GACHA and EVENTCOIN each swap in their own
        // format with the same quantity.
        String quantityText = ComicoApplication.getInstance().getString(R.string.gacha_gift_pass_number,quantity);
        if(type == EnumDayGiftType.COIN){
            quantityText = ComicoApplication.getInstance().getString(R.string.gacha_gift_coin_text,quantity);
        }else if(type == EnumDayGiftType.GACHA){
            quantityText = ComicoApplication.getInstance().getString(R.string.gift_quantity_text,quantity);
        }else if(type == EnumDayGiftType.EVENTCOIN){
            quantityText = ComicoApplication.getInstance().getString(R.string.gacha_gift_event_coin_text,quantity);
        }
        giftNumber.setText(changeColorText(quantityText),TextView.BufferType.SPANNABLE);
        // COIN rows leave giftText as it was; other rows get a blank name for spin gacha or the
        // formatted name, cut with an ellipsis at the end.
        if(type != EnumDayGiftType.COIN){
            if (isSpinGacha) {
                giftText.setText("");
            } else {
                String text = ComicoApplication.getInstance().getResources().getString(R.string.gacha_gift_pass_text, name);
                giftText.setText(text);
            }
            giftText.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * The text must contain an 'x': the span runs from its last 'x' to the end, so for "Pass x3"
     * only "x3" is styled, and with no 'x' lastIndexOf gives -1, which is not a valid span start.
     */
    public Spannable changeColorText(String text){
        Spannable word = new SpannableString(text);
        word.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),text.lastIndexOf("x"), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ComicoApplication.getInstance(),R.color.c_ff7200)),text.lastIndexOf("x"), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return word;
    }
}
