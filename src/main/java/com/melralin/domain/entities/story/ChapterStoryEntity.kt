/*
 * Immutable record of one story chapter cue; as a data class, equality compares all four fields.
 */
package com.melralin.domain.entities.story

data class ChapterStoryEntity(
    val cueId: String,
    val title: String,
    val duration: Long,
    val chapterId: String
)
