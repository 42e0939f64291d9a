/*
 * Static helpers for purchase screens. readable returns a boolean from an article's coin prices,
 * purchase type, free time window and unlimited-free flag. The two period helpers turn an hour
 * count into display text and share identical logic. A zero period yields a bare day count chosen
 * from the purchase type. Otherwise the hours are split into days and leftover hours and formatted
 * through string resources.
 */
package com.pridalio.comico.th.purchase.presenter;

import android.content.Context;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.ArticleVO;
import com.pridalio.comico.th.enums.EnumPurchaseType;

public class PurchaseUtil {

    public final static String DAY = "";

    public static boolean readable(ArticleVO content) {
        boolean result = true;
        // An article priced at zero for both buying and renting returns true before anything else
        // is checked.
        if (content.getArticleCoin() == 0 && content.getArticleCoinRent() == 0) {
            return result;
        }

        // A purchase type equal to any of the three listed enum types returns true before the free
        // window is consulted.
        if (EnumPurchaseType.PURCHASE_WITH_COIN.getType().equals(content.getPurchaseType())) {
            return true;
        }
        if (EnumPurchaseType.RENT_WITH_POINT.getType().equals(content.getPurchaseType())) {
            return true;
        }
        if (EnumPurchaseType.RENT_WITH_COIN.getType().equals(content.getPurchaseType())) {
            return true;
        }

        long now = System.currentTimeMillis();
        // The free window is half-open, comparing epoch milliseconds: a now equal to the start
        // time passes, but a now equal to the end time falls through.
        if (content.getFreeStartTime() <= now && now < content.getFreeEndTime()) {
            return result;
        }
        // Outside the free window, the article's unlimited-free flag alone decides the result.
        return result = content.isFreeUnlimitFlag();
    }

    public static String getPeriodOfRent(Context context ,int actualPeriod , int purchaseType) {
        String period = "";
        // A zero period produces plain digits with no resource formatting: purchase type 1 gives
        // "1", type 2 gives "5", and any other type gives "7".
        if (actualPeriod == 0) {
            switch (purchaseType) {
                case 1:
                    period += Integer.toString(1);
                    break;
                case 2:
                    period += Integer.toString(5);
                    break;
                default:
                    period += Integer.toString(7);
                    break;
            }
        } else {
            // For example, 50 hours gives day 2 and hour 2 and uses the include-hour string, while
            // 48 gives day 2, hour 0 and the day-only string. Periods under 24 give day 0.
            int day = actualPeriod / 24;
            int hour = actualPeriod % 24;
            if (hour > 0) {
                period = context.getResources().getString(R.string.purchase_dialog_rent_include_hour, day, hour);
            } else {
                period = context.getResources().getString(R.string.purchase_dialog_rent_include_day, day);
            }
        }
        return period;
    }

    /**
     * Same logic and the same rent string resources as getPeriodOfRent, so a change to one helper
     * must be mirrored in the other.
     */
    public static String getPeriodOfTicket(Context context ,int actualPeriod , int purchaseType) {
        String period = "";
        if (actualPeriod == 0) {
            switch (purchaseType) {
                case 1:
                    period += Integer.toString(1);
                    break;
                case 2:
                    period += Integer.toString(5);
                    break;
                default:
                    period += Integer.toString(7);
                    break;
            }
        } else {
            // The same split applies here: 30 hours gives day 1 and hour 6.
            int day = actualPeriod / 24;
            int hour = actualPeriod % 24;
            if (hour > 0) {
                period = context.getResources().getString(R.string.purchase_dialog_rent_include_hour, day, hour);
            } else {
                period = context.getResources().getString(R.string.purchase_dialog_rent_include_day, day);
            }
        }
        return period;
    }
}
