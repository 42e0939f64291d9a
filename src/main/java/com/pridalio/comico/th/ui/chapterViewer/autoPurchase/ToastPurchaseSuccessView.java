package com.pridalio.comico.th.ui.chapterViewer.autoPurchase;

import android.content.Context;

import com.pridalio.comico.th.utils.ToastUtil;

/**
 * Tells the reader that chapters were bought or rented: the purchase screen hands back its
 * success message (INTENT_MULTIPLE_PURCHASE), and this shows it as a short toast.
 */
public final class ToastPurchaseSuccessView {

    private ToastPurchaseSuccessView() {
    }

    public static void show(Context context, String message) {
        ToastUtil.showShort(context, message);
    }
}
