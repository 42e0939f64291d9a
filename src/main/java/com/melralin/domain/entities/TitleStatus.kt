/*
 * Six fixed constants; ordinal and compareTo follow declaration order, NEW first.
 */
package com.melralin.domain.entities

enum class TitleStatus {
    NEW,
    UP,
    COMPLETED,
    POSTPONED,
    NONE,
    SHORT
}
