/*
 * A plain holder for a title's id, name, favorite flag and chapter bounds.
 */
package com.melralin.stories.model

data class StoryTitleModel(
    val titleId: Int,
    val favorite: Boolean,
    val firstChapterId: Int,
    val lastChapterId: Int,
    val titleName: String
)
