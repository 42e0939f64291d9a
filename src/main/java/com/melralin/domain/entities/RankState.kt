package com.melralin.domain.entities

/**
 * NONE marks an unchanged rank, not a missing one.
 */
enum class RankState {
    UP, // 상승
    DOWN, // 하강
    NONE, // 유지
}
