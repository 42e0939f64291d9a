/*
 * Throttles actions per event name, keeping each name's last run time in a map.
 */
package com.melralin.common_jvm.utils

import com.melralin.common_jvm.extension.nullable.defaultZero

class DoubleClickPrevent {
  private val eventNamMap = mutableMapOf<String, Long>()

  fun checkAndRun(
    eventName: String = "defaultEventName",
    delayTimeMillis: Long = 450L,
    block: () -> Unit
  ) {
    val lastTimeInMillis = eventNamMap[eventName].defaultZero()
    val currentTimeInMillis = System.currentTimeMillis()
    // With the default 450 ms, a call 300 ms after the last run is skipped.
    if (currentTimeInMillis - lastTimeInMillis > delayTimeMillis) {
      // The time is stored only when the block runs, so skipped calls don't extend the wait.
      eventNamMap[eventName] = currentTimeInMillis
      block.invoke()
    }
  }
}
