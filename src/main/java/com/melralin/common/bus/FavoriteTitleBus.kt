/*
 * Sender and lifecycle-bound receiver for a favorite-title flag sent over Kbus. The event class is
 * private, so only these two methods can post it or listen for it.
 */
package com.melralin.common.bus

import androidx.lifecycle.Lifecycle

class FavoriteTitleBus {
  class Sender : EventBusSender() {
    fun sendFavoriteTitle(isFavoriteTitle: Boolean) {
      sendEvent(FavoriteTitleEvent(isFavoriteTitle))
    }
  }

  class Receiver(private val lifecycle: Lifecycle) : EvenBusReceiver(lifecycle) {
    fun subscribeFavoriteTitle(consumer: (Boolean) -> Unit) {
      subscribe<FavoriteTitleEvent> {
        consumer(it.isFavoriteTitle)
      }
    }
  }

  private data class FavoriteTitleEvent(
    val isFavoriteTitle: Boolean
  )
}
