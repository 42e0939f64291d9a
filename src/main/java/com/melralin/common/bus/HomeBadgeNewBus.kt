/*
 * Broadcasts whether a home badge should show by merging gift and coupon news into one shared
 * HomeBadgeData. The sender updates one flag on that lazily created instance and posts the same
 * object each time. Receivers get true while either flag is set.
 */
package com.melralin.common.bus

import androidx.lifecycle.Lifecycle

class HomeBadgeNewBus {
  class Sender : EventBusSender() {

    fun sendIsNew(isNew: Boolean, homeBadgeType: HomeBadgeType) {
      // getInstance uses its argument only on the first call, so the type is reassigned here
      // before setIsNew chooses which flag to change.
      val event = HomeBadgeData.getInstance(homeBadgeType).apply {
        this.homeBadgeType = homeBadgeType
        setIsNew(isNew)
      }
      sendEvent(event)
    }
  }

  class Receiver(private val lifecycle: Lifecycle) : EvenBusReceiver(lifecycle) {
    fun subscribeHomeBadgeUpdate(consumer: (Boolean) -> Unit) {
      subscribe<HomeBadgeData> {
        consumer(it.isNeedShown())
      }
    }
  }

  class HomeBadgeData private constructor(var homeBadgeType: HomeBadgeType) {
    var isNewGift: Boolean = false
    var isNewCoupon: Boolean = false

    companion object : SingletonHolder<HomeBadgeData, HomeBadgeType>(
        ::HomeBadgeData
    )

    fun setIsNew(isNew: Boolean) {
      if (homeBadgeType == HomeBadgeType.COUPON) isNewCoupon = isNew
      else isNewGift = isNew
    }

    /**
     * Example: posting (true, COUPON) and then (false, GIFT) leaves isNewCoupon true, so both
     * posts deliver true.
     */
    fun isNeedShown(): Boolean {
      return if (isNewGift || isNewCoupon) true
      else false
    }
  }

  // The argument is only used when the single instance is first created.
  open class SingletonHolder<out T: Any, in A>(private val constructor: (A) -> T) {
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
      if (instance != null) {
        return instance!!
      }

      // The second check under the lock keeps two racing threads from both calling the
      // constructor.
      return synchronized(this) {
        if (instance == null) {
          instance = constructor(arg)
        }
        instance!!
      }
    }
  }

  enum class HomeBadgeType {
    GIFT, COUPON
  }
}
