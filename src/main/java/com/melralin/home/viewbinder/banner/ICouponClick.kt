/*
 * Callback the banner binder invokes when its coupon view is tapped.
 */
package com.melralin.home.viewbinder.banner

interface ICouponClick {
  fun onCouponClick()
}
