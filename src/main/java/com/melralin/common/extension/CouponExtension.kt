/*
 * Builds the coupon popup visuals for each CouponType: one drawable and two styled texts. Both
 * text builders join a prefix and a value, then color and bold a span measured from the prefix
 * length. The span offsets therefore depend on the exact string templates, and changing a
 * template's spacing shifts what gets highlighted.
 */
package com.melralin.common.extension

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.DrawableRes
import com.melralin.common.R
import com.melralin.common.enums.CouponType

/**
 * DISCOUNT_COIN, REWARD_COIN, FREE_COIN and GACHA each get their own icon, so only COIN reaches
 * the else branch.
 */
@DrawableRes
fun CouponType.getResource(): Int {
    return when (this) {
        CouponType.DISCOUNT_COIN -> R.drawable.ic_discount_popup
        CouponType.REWARD_COIN -> R.drawable.ic_rcoin_popup
        CouponType.FREE_COIN -> R.drawable.ic_fcoin_popup
        CouponType.GACHA ->  R.drawable.ic_gacha_popup
        else -> R.drawable.ic_coin_popup
    }
}

/**
 * Everything after the prefix is colored and bolded. Example: COIN with 50 gives "Coin x 50" and
 * styles " x 50" at offsets 4 to 9. DISCOUNT_COIN and GACHA have an empty prefix, so their whole
 * text " x 50" is styled.
 */
fun CouponType.getUseCouponContent(color: Int, value: Int, typeFaceBold: Typeface): SpannableStringBuilder {
    val prefix = when (this) {
        CouponType.FREE_COIN -> "Coin"
        CouponType.REWARD_COIN -> "Reward Coin"
        CouponType.COIN -> "Coin"
        else -> ""
    }
    val textContent = "$prefix x $value"
    val spannable = SpannableStringBuilder(textContent)
    val foregroundColorSpan = ForegroundColorSpan(color)

    val start = prefix.length
    val end = textContent.length
    spannable.apply {
        setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        setSpan(BoldTypefaceSpan(typeFaceBold), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return spannable
}

fun CouponType.getRedeemContent(color: Int, value: Int, typeFaceBold: Typeface): SpannableStringBuilder {
    val prefix = when (this) {
        CouponType.FREE_COIN -> "Coupon"
        CouponType.REWARD_COIN -> "Coupon"
        CouponType.COIN -> "Coupon"
        CouponType.GACHA -> ""
        else -> "Discount Coupon"
    }
    val textContent = when (this) {
        CouponType.FREE_COIN -> "$prefix $value Coins"
        CouponType.REWARD_COIN -> "$prefix $value Reward Coin"
        CouponType.COIN -> "$prefix $value Coins"
        CouponType.GACHA -> "Premium Gacha Ticket"
        else -> "$prefix $value%"
    }
    val spannable = SpannableStringBuilder(textContent)
    val foregroundColorSpan = ForegroundColorSpan(color)
    val value2ForegroundColorSpan = ForegroundColorSpan(Color.BLACK)

    // Highlighted part covers the value with its surrounding spaces (or the trailing "%")
    val start = prefix.length
    // Example: REWARD_COIN with 100 gives "Coupon 100 Reward Coin"; start is 6 and end is
    // 6+3+2=11, covering " 100 ", and then 11 to the end turns "Reward Coin" black. DISCOUNT_COIN
    // with 15 gives "Discount Coupon 15%"; start is 15 and end is 19, which equals the length, so
    // the black span is empty.
    val end = start + value.toString().length + 2
    val end1 = textContent.length

    spannable.apply {
        // GACHA text contains no value, so it is returned without any spans.
        if (this@getRedeemContent != CouponType.GACHA) {
            setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(BoldTypefaceSpan(typeFaceBold), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(value2ForegroundColorSpan, end, end1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
    return spannable
}
