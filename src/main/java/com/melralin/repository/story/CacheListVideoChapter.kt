/*
 * Keeps VideoChapterEntity objects in memory, keyed by title id and title level, until clearCache
 * empties them all.
 */
package com.melralin.repository.story

import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.video_chapter.VideoChapterEntity

class CacheListVideoChapter {
    /**
     * A plain HashMap keyed by the string from createId, with no size limit or expiry.
     */
    private val videoChapterList = HashMap<String, VideoChapterEntity>()

    fun getVideoChapterEntityFromCache(titleId: Int, titleLevel: TitleLevel): VideoChapterEntity? {
        val id = createId(titleId, titleLevel)
        // Returns null when nothing was stored for this id and level.
        return videoChapterList[id]
    }

    fun addVideoChapterEntityToCache(
        titleId: Int,
        titleLevel: TitleLevel,
        videoChapterEntity: VideoChapterEntity
    ) {
        val id = createId(titleId, titleLevel)
        // Any existing entry for the same id and level is replaced.
        videoChapterList[id] = videoChapterEntity
    }

    private fun createId(titleId: Int, titleLevel: TitleLevel): String {
        // For titleId 7 and a level whose name is N, the key is "7_N".
        return "${titleId}_${titleLevel.name}"
    }

    fun clearCache() {
        videoChapterList.clear()
    }
}
