/*
 * Immutable holder for a list of square items, each pairing a thumbnail URL with a target string.
 */
package com.melralin.home.views.event.square

data class SquareEvent(
    val squareItems: List<SquareItem>
) {
    data class SquareItem(
        val thumbnailUrl: String = "",
        val target: String = ""
    )
}
