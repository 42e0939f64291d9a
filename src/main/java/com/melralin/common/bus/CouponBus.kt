/*
 * Sender and lifecycle-bound receiver for two coupon events sent over Kbus. The event classes are
 * private, so only these methods can post them or listen for them.
 */
package com.melralin.common.bus

import androidx.lifecycle.Lifecycle

class CouponBus {
  class Sender : EventBusSender() {
    fun sendCouponHolderUpdate() {
      sendEvent(CouponHolderUpdateEvent())
    }

    fun sendShowHomeCouponIcon(isShow: Boolean) {
      sendEvent(ShowHomeCouponIconEvent(isShow))
    }
  }

  class Receiver(private val lifecycle: Lifecycle) : EvenBusReceiver(lifecycle) {
    fun subscribeCouponHolderUpdate(consumer: () -> Unit) {
      subscribe<CouponHolderUpdateEvent> {
        consumer()
      }
    }

    fun subscribeShowHomeCouponIconEvent(consumer: (Boolean) -> Unit) {
      subscribe<ShowHomeCouponIconEvent> {
        consumer(it.isShow)
      }
    }
  }

  /**
   * Carries no data; receivers match it by type alone, so each post just runs the callback.
   */
  private class CouponHolderUpdateEvent

  private data class ShowHomeCouponIconEvent(
      val isShow: Boolean
  )
}
