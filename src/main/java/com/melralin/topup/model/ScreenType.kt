/*
 * Lists the three top-up screen variants: Google, Huawei and subscription.
 */
package com.melralin.topup.model

enum class ScreenType {
    SCREEN_GOOGLE,
    SCREEN_HUAWEI,
    SCREEN_SUBSCRIBE
}
