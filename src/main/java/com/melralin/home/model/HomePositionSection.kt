/*
 * Names three home sections, whose ordinals follow the top, middle, bottom declaration order.
 */
package com.melralin.home.model

enum class HomePositionSection {
    TOP,
    MIDDLE,
    BOTTOM,
}
