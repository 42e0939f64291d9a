/*
 * Five status constants whose ordinals follow declaration order, so NONE is 0 and STOP is 4.
 */
package com.melralin.navigation

enum class UnitStatus {
    NONE,
    REQUESTED,
    RESPONSE,
    SHOWING,
    STOP
}
