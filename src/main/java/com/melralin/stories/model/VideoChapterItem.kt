/*
 * The output of VideoChapterModelMapper, where views, createAt and duration hold preformatted
 * strings.
 */
package com.melralin.stories.model

data class VideoChapterItem(
    val id: Int,
    val videoChapterSubject: String,
    val views: String,
    val createAt: String,
    val duration: String,
    val thumbnail: String,
    val videoId: String
)
