/*
 * Three fixed constants whose ordinals, 0 to 2, follow declaration order.
 */
package com.melralin.domain.entities

enum class TitleLevel {
    WEBTOON,
    VOLUME,
    NOVEL
}
