/*
 * Hosts the coupon screen. onCreate inflates the layout, styles the status bar, sets the toolbar
 * as action bar, then adds CouponFragment into frameContainer. Navigation actions arrive in
 * onNavigateTo, where an expired-coupon notice schedules a local push through MainNavigator.
 */
package com.melralin.coupon

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.melralin.common.BaseActivity
import com.melralin.common.extension.addFragment
import com.melralin.common.extension.applyStatusBar
import com.melralin.common.navigation.NavigateAction
import com.melralin.coupon.views.CouponFragment
import com.melralin.coupon.views.tabs.couponList.CouponListFragment
import com.melralin.navigation.main.MainNavigator
import org.koin.android.ext.android.getKoin

class CouponActivity : BaseActivity() {
  companion object {
    const val gachaResultCode = 130013
    const val gachaResultId = "gachaId"
    const val gachaResultCouponId = "couponId"
  }

  /**
   * Resolved from Koin on first use, not when the activity is constructed.
   */
  private val mainNavigator: MainNavigator by lazy {
    getKoin().get<MainNavigator>()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_coupon)
    applyStatusBar(this)
    // Must come after setContentView, since the toolbar is looked up in the inflated layout.
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbarCoupon))
    initView()
  }

  fun initView() {
    addFragment(CouponFragment.newInstance(), R.id.frameContainer)
  }

  override fun onNavigateTo(action: NavigateAction.ToAction) {
    // Action types other than ExpiredCouponNotiNavigateAction are ignored here.
    when (action) {
      is CouponListFragment.ExpiredCouponNotiNavigateAction -> {
        mainNavigator.makeExpiredCouponLocalPush(this, action.delayTime)
      }
    }
  }
}
