/*
 * Declares an empty class with no members and no supertype beyond Any.
 */
package com.melralin.coupon.views.premium

class PremiumGachaActivity {
}
