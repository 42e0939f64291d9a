package com.melralin.domain.entities.title_detail

/**
 * NONE is the value for a title with no status. Reordering entries changes their ordinals.
 */
enum class TitleStatus {
    //新開連載
    NEW,
    //續進行
    UP,
    //完結中
    COMPLETED,
    //休刊中
    POSTPONED,
    //無狀態
    NONE
}
