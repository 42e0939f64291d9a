/*
 * Funnels every sender's events into the single Kbus stream.
 */
package com.melralin.common.bus

abstract class EventBusSender {
  fun sendEvent(event: Any) {
    Kbus.post(event)
  }
}
