/*
 * Turns a list of video titles and a separate list of per-title watch statuses into home items,
 * matched on titleId, and then sorts them. Each title keeps its thumbnail, views and converted
 * content type. Its status and createAt come from the matching status entry, if there is one.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.TitleTypeEntity
import com.melralin.domain.entities.story.VideoTitleEntity
import com.melralin.domain.entities.story.VideoTitleStatusEntity
import com.melralin.home.model.HomeVideoTitle
import com.melralin.home.model.HomeVideoTitleStatus
import com.melralin.navigation.title_detail.TitleContentType

class HomeVideoTitleMapper {

    /**
     * Returns one item for each input title. Status entries whose titleId matches no title are
     * ignored.
     */
    fun map(
        videoTitleStatus: List<VideoTitleStatusEntity.VideoTitle>,
        homeVideoTitleEntity: VideoTitleEntity
    ): List<HomeVideoTitle> {
        // Sorts by the natural order of HomeVideoTitleStatus first, then by createAt: ascending
        // within WATCHED and descending within WATCHING. sortedWith is stable, so NONE items and
        // other ties keep their input order. Example: two WATCHING items at 5 and 9 come out as 9,
        // then 5.
        return homeVideoTitleEntity.videoTitles
            .map { videoTitle ->
                val status = videoTitleStatus.find { it.titleId == videoTitle.titleId }
                HomeVideoTitle(
                    titleId = videoTitle.titleId,
                    thumbnail = videoTitle.thumbnail,
                    homeVideoTitleStatus = status?.status?.let {
                        // Covers both statuses. A title with no status entry ends up as NONE
                        // through the elvis fallback.
                        when (it) {
                            VideoTitleStatusEntity.Status.WATCHING -> HomeVideoTitleStatus.WATCHING
                            VideoTitleStatusEntity.Status.WATCHED -> HomeVideoTitleStatus.WATCHED
                        }
                    } ?: HomeVideoTitleStatus.NONE,
                    createAt = status?.createAt.defaultZero(),
                    titleContentType = mapTitleContentType(videoTitle.titleTypeEntity),
                    view = videoTitle.titleViews
                )
            }.sortedWith(compareBy<HomeVideoTitle> { it.homeVideoTitleStatus }
                .thenComparator { a1, a2 ->
                    when {
                        // If both are WATCHED, sort from oldest to latest
                        a1.homeVideoTitleStatus == HomeVideoTitleStatus.WATCHED &&
                                a2.homeVideoTitleStatus == HomeVideoTitleStatus.WATCHED ->
                            a1.createAt.compareTo(a2.createAt)

                        // If both are WATCHING, sort from latest to oldest
                        a1.homeVideoTitleStatus == HomeVideoTitleStatus.WATCHING &&
                                a2.homeVideoTitleStatus == HomeVideoTitleStatus.WATCHING ->
                            a2.createAt.compareTo(a1.createAt)

                        // Otherwise, keep the existing order based on compareBy
                        else -> 0
                    }
                })
    }

    /**
     * Exhaustive one-to-one enum mapping, so adding a TitleTypeEntity value stops compilation
     * until it is handled here.
     */
    private fun mapTitleContentType(titleTypeEntity: TitleTypeEntity): TitleContentType =
        when (titleTypeEntity) {
            TitleTypeEntity.WEB_COMIC -> TitleContentType.WEB_COMIC
            TitleTypeEntity.E_COMIC -> TitleContentType.E_COMIC
            TitleTypeEntity.WEB_NOVEL -> TitleContentType.WEB_NOVEL
            TitleTypeEntity.E_NOVEL -> TitleContentType.E_NOVEL
        }
}
