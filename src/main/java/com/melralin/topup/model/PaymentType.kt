/*
 * Enumerates the top-up payment methods, pairing each index and code with a gateway code, display
 * title, description string resource, option label and isSelect flag.
 */
package com.melralin.topup.model

import com.melralin.topup.R

/**
 * Only TRUE_MONEY, ONE_TWO_CALL, MOL_POINT and unknown set isSelect to false; apart from unknown,
 * those three are also the only entries with a non-empty option.
 */
enum class PaymentType(val index: Int, val code: String, val pgCode: String, val title: String, val desResId: Int, val option: String, val isSelect: Boolean) {
    LINE_PAY(0, "line_pay", "LINE_PAY", "Rabbit LINE Pay", R.string.top_up_product_description_rlp_cc_ib_gp, "", true),
    /**
     * pgCode is not unique: SOLVILIX is shared by three entries and MOL by three more.
     */
    SOLVILIX_CREDIT_CARD(
        1,
        "solvilix_credit_card",
        "SOLVILIX",
        "Credit card",
        R.string.top_up_product_description_rlp_cc_ib_gp,
        "",
        true
    ),
    TRUE_WALLET(2, "truewallet", "MOL", "TrueMoney Wallet", R.string.top_up_product_description_rlp_cc_ib_gp, "", true),
    TRUE_MONEY(3, "truemoney", "MOL", "TrueMoney", R.string.top_up_product_description_card_cash_mol, "(Powered by Razer)", false),
    ONE_TWO_CALL(4, "12call", "MOL", "One-2-call", R.string.top_up_product_description_card_cash_mol, "(Powered by Razer)", false),
    /**
     * Uses the RAZER gateway code rather than MOL, though it shares its description resource with
     * the MOL card entries.
     */
    MOL_POINT(5, "molpoint", "RAZER", "Razer Gold Pin", R.string.top_up_product_description_card_cash_mol, "(Direct Top-up)", false),
    SOLVILIX_INTERNET_BANKING(
        6,
        "solvilix_internet_banking",
        "SOLVILIX",
        "Internet Banking",
        R.string.top_up_product_description_rlp_cc_ib_gp, "",
        true
    ),
    GOOGLE_PLAY(7, "AOS", "AOS", "Google Play", R.string.top_up_product_description_rlp_cc_ib_gp, "", true),
    HAPPY_CASH(8, "dtachappy", "SOLVILIX", "Dtac Happy Cash Card", R.string.top_up_product_description_rlp_cc_ib_gp, "", true),
    /**
     * HUAWEI, SUBSCRIPTION and unknown pass 0 as desResId, so they carry no description string
     * resource.
     */
    HUAWEI(9, "huawei", "HUAWEI", "HMS", 0, "", true),
    SUBSCRIPTION(10, "AOS_Subscription", "SUBSCRIPTION", "AOS_Subscription", 0, "", true),
    /**
     * Declared before SCB_QR30, so ordinal and index diverge: SCB_QR30 has ordinal 12 but index
     * 11.
     */
    unknown(99, "unknown", "unknown", "unknown", 0, "unknown", false),
    SCB_QR30(11, "pmh", "SCB_QR30", "QR Payment", R.string.top_up_product_description_rlp_cc_ib_gp, "", true);
}
