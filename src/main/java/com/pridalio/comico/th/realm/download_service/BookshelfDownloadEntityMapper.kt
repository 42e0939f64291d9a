/*
 * Turns flat download rows, one per chapter, into one entity per title that lists its chapters,
 * each with an expiry date. map groups the rows and reads the title data, and
 * mapChapterDownloadEntity converts each row into a chapter.
 */
package com.pridalio.comico.th.realm.download_service

import com.melralin.common_jvm.extension.nullable.defaultToday
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.bookshelf.BookshelfChapterDownloadEntity
import com.melralin.domain.entities.bookshelf.BookshelfDownloadEntity
import com.pridalio.comico.th.ui.download.realm.RealmDownloadVO
import java.util.Calendar

class BookshelfDownloadEntityMapper {

    fun map(realmDownloadVOList: List<RealmDownloadVO>): List<BookshelfDownloadEntity> {
        val result = mutableListOf<BookshelfDownloadEntity>()
        // mutableMapOf keeps insertion order, so titles come out in the order their first row
        // appears and each title's chapters keep their input order; an empty input gives an empty
        // result.
        val groupedTitles = mutableMapOf<Int, MutableList<RealmDownloadVO>>()
        realmDownloadVOList.forEach { item ->
            val key = item.titleNo
            if (!groupedTitles.containsKey(key)) {
                groupedTitles[key] = mutableListOf()
            }
            groupedTitles[key]?.add(item)
        }

        groupedTitles.keys.forEach { key ->
            val chapterList = groupedTitles[key]
            if (!chapterList.isNullOrEmpty()) {
                // Title id, name and content type come from the first row only, so differing
                // values in later rows of the same title are ignored.
                val firstChapter = chapterList.first()
                val titleId = firstChapter.titleNo
                val titleName = firstChapter.titleName
                val contentType = firstChapter.contentType

                val downloadChapterList = mutableListOf<BookshelfChapterDownloadEntity>()
                chapterList.forEach { realmDownloadVO ->
                    downloadChapterList.add(
                        mapChapterDownloadEntity(realmDownloadVO)
                    )
                }

                val titleEntity = BookshelfDownloadEntity(
                    titleId = titleId,
                    titleName = titleName,
                    contentType = contentType,
                    chapterDownloadList = downloadChapterList,
                )
                result.add(titleEntity)
            }
        }
        return result
    }

    private fun mapChapterDownloadEntity(
        realmDownloadVO: RealmDownloadVO
    ) : BookshelfChapterDownloadEntity {
        val id = realmDownloadVO.chapterNo
        val title = realmDownloadVO.chapterName
        // Expiry is the download time moved forward by expireTime hours, e.g. expireTime 48 gives
        // two days later. A null expireTime adds 0, so expiry equals the download time, and a null
        // download time falls back through defaultToday.
        val expiredAt = Calendar.getInstance().run {
            time = realmDownloadVO.downloadTime.defaultToday()
            add(Calendar.HOUR, realmDownloadVO.expireTime.defaultZero())
            time
        }
        val isOpened = realmDownloadVO.isRead
        val thumb = realmDownloadVO.chapterThumb
        return BookshelfChapterDownloadEntity(
            chapterId = id,
            chapterName = title,
            expiredDate = expiredAt,
            wasRead = isOpened,
            thumbnailUrl = thumb
        )
    }
}
