/*
 * Ties Kbus subscriptions to an Android lifecycle. Construction registers the receiver as an
 * observer, and every handler is filed under this instance, so ON_DESTROY cancels them all at
 * once.
 */
package com.melralin.common.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

abstract class EvenBusReceiver(private val lifecycle: Lifecycle) : LifecycleObserver {
  init {
    lifecycle.addObserver(this)
  }

  /**
   * The reified T lets Kbus filter the stream by T's class at runtime.
   */
  inline fun <reified T> subscribe(noinline consumer: (T) -> Unit) {
    Kbus.subscribe(subscriber = this, consumer = consumer)
  }

  private fun unsubscribe() {
    Kbus.unsubscribe(this)
  }

  @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
  fun stop() {
    unsubscribe()
  }
}
