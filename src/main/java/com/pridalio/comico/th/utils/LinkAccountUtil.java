/*
 * Decides from a user's linked account codes whether SNSCD_PAYCO is alone or linked alongside
 * other accounts, ignoring SNSCD_GUEST entries. Each method removes guest entries from the list it
 * is given, so the caller's list is changed and must support Iterator.remove.
 */
package com.pridalio.comico.th.utils;

import com.pridalio.comico.th.retrofit.model.LinkAccountResult.SNSAccount;

import java.util.Iterator;
import java.util.List;

public class LinkAccountUtil {
    private static final String SNSCD_PAYCO = "neid";
    private static final String SNSCD_GUEST = "guest";

    /**
     * True only when exactly one non-guest account remains and it is SNSCD_PAYCO. For example,
     * [guest, neid] becomes [neid] and returns true, while [neid, other] returns false.
     */
    public static boolean isFadeOutPayCo(List<SNSAccount> listSNSAccount) {
        Iterator<SNSAccount> iterator = listSNSAccount.iterator();
        while(iterator.hasNext()) {
            SNSAccount acc = iterator.next();
            if (acc.getSnsCD().equals(SNSCD_GUEST)) {
                iterator.remove();
            }
        }

        if (listSNSAccount.size() == 1) {
            SNSAccount acc = listSNSAccount.get(0);
            if (acc.getSnsCD().equals(SNSCD_PAYCO)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when two or more non-guest accounts remain and one of them is SNSCD_PAYCO. For example,
     * [neid, guest, other] becomes [neid, other] and returns true.
     */
    public static boolean isFadeOutPayCoAlreadyLinked(List<SNSAccount> listSNSAccount) {
        boolean isNeid = false;
        Iterator<SNSAccount> iterator = listSNSAccount.iterator();
        while(iterator.hasNext()) {
            SNSAccount acc = iterator.next();
            if (acc.getSnsCD().equals(SNSCD_GUEST)) {
                iterator.remove();
            }
            if (acc.getSnsCD().equals(SNSCD_PAYCO)) {
                isNeid = true;
            }
        }
        return listSNSAccount.size() > 1 && isNeid;
    }

    /**
     * Same rule as isFadeOutPayCo, applied to plain code strings instead of SNSAccount objects.
     */
    public static boolean isFadeOutPayCoListStr(List<String> listSNSAccount) {
        Iterator<String> iterator = listSNSAccount.iterator();
        while(iterator.hasNext()) {
            String acc = iterator.next();
            if (acc.equals(SNSCD_GUEST)) {
                iterator.remove();
            }
        }

        if (listSNSAccount.size() == 1) {
            String acc = listSNSAccount.get(0);
            if (acc.equals(SNSCD_PAYCO)) {
                return true;
            }
        }
        return false;
    }

}
