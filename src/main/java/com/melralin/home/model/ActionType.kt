/*
 * Four action kinds: gift, gacha, and monthly or weekly attendance.
 */
package com.melralin.home.model

enum class ActionType {
    GIFT,
    GACHA,
    ATTENDANCE_MONTHLY,
    ATTENDANCE_WEEKLY,
}
