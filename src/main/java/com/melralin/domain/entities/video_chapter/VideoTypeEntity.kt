/*
 * Lists the two video orientations used by both chapter entities.
 */
package com.melralin.domain.entities.video_chapter

enum class VideoTypeEntity {
    VERTICAL,
    HORIZONTAL
}
