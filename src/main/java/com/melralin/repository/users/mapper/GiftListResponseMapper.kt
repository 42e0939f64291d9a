/*
 * Builds one gift-list domain entity from a nullable gift response. The map method reads scalar
 * fields directly and hands the comic and novel title lists to private helpers. getTitles converts
 * each title, and mapTitleLevel translates level codes. The two getTitle...OfComicOrNovel helpers
 * pick a headline id and level, and mapStatusGift combines the status flag with the ads bonus. A
 * null response still yields an entity, built from the defaulted values.
 */
package com.melralin.repository.users.mapper

import com.melralin.common_jvm.extension.date.parseFromApiForGiftList
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.gift_list.GiftListEntity
import com.melralin.domain.entities.gift_list.StatusGift
import com.melralin.remote.entities.gift_list.GiftListResponse
import com.melralin.remote.entities.gift_list.GiftListTitle

class GiftListResponseMapper : Mapper<GiftListResponse?, GiftListEntity>() {

    override fun map(input: GiftListResponse?): GiftListEntity {
        val comicTitles = input?.comicTitles.defaultEmpty()
        val novelTitles = input?.novelTitles.defaultEmpty()
        // adsBonus is read once and feeds both mapStatusGift and the entity's adsBonus field, so
        // the two always agree.
        val adsBonus = input?.adsBonus.defaultZero()
        // isOnlyTitle holds when each list has at most one entry, so one comic plus one novel
        // still counts. titleId and titleLevel come from the first comic title, else the first
        // novel title. receivedBonus is always false here.
        return GiftListEntity(
            thumbnail = input?.imageUrl.defaultEmpty(),
            title = input?.name.defaultEmpty(),
            description = input?.shortDescription.defaultEmpty(),
            giftDate = input?.expireddt.parseFromApiForGiftList(),
            amountPass = input?.quantity.defaultZero(),
            statusGift = mapStatusGift(input?.status.defaultEmpty(), adsBonus),
            id = input?.id.defaultZero(),
            singleTitle = (comicTitles.size <= 1 && novelTitles.size <= 1),
            titleId = getTitleIdOfComicOrNovel(input = input),
            titleLevel = getTitleTypeOfComicOrNovel(input = input),
            comicTitles = getTitles(inputs = input?.comicTitles.defaultEmpty()),
            novelTitles = getTitles(inputs = input?.novelTitles.defaultEmpty()),
            adsBonus = adsBonus,
            receivedBonus = false,
        )
    }

    /**
     * Keeps the input order; a title with no thumbnailUrl hands a null square URL on to
     * defaultEmpty.
     */
    private fun getTitles(inputs: List<GiftListTitle>): List<GiftListEntity.Title> {
        val result = mutableListOf<GiftListEntity.Title>()
        for (i in inputs) {
            result.add(
                GiftListEntity.Title(
                    titleName = i.name.defaultEmpty(),
                    thumbnail = i.thumbnailUrl?.titleSquareUrl.defaultEmpty(),
                    author = i.titleAuthor.defaultEmpty(),
                    titleLevel = mapTitleLevel(i.level.defaultEmpty()),
                    titleId = i.titleno.defaultZero()
                )
            )
        }
        return result
    }

    /**
     * A first comic title sets the level through mapTitleLevel; otherwise the result is NOVEL,
     * whether novel titles exist or both lists are empty.
     */
    private fun getTitleTypeOfComicOrNovel(input: GiftListResponse?): TitleLevel {
        val comicTitle = input?.comicTitles.defaultEmpty().firstOrNull()
        return if (comicTitle != null) {
            mapTitleLevel(comicTitle.level.defaultEmpty())
        } else if (input?.novelTitles.defaultEmpty().firstOrNull() != null) {
            TitleLevel.NOVEL
        } else {
            TitleLevel.NOVEL
        }
    }

    /**
     * Codes outside the three listed map to WEBTOON, so TLEV04 gives VOLUME but any unlisted code
     * gives WEBTOON, the same as TLEV01.
     */
    private fun mapTitleLevel(level: String): TitleLevel {
        return when (level) {
            "TLEV01" -> TitleLevel.WEBTOON
            "TLEV04" -> TitleLevel.VOLUME
            "TLEV05" -> TitleLevel.NOVEL
            else -> TitleLevel.WEBTOON
        }
    }

    /**
     * Comic titles win over novel titles, and with both lists empty the id is 0. A first comic
     * title whose titleno is null also yields the defaultZero value instead of falling through to
     * the novels.
     */
    private fun getTitleIdOfComicOrNovel(input: GiftListResponse?): Int {
        return if (input?.comicTitles.defaultEmpty().isNotEmpty()) {
            (input?.comicTitles.defaultEmpty().firstOrNull()?.titleno).defaultZero()
        } else if (input?.novelTitles.defaultEmpty().isNotEmpty()) {
            (input?.novelTitles.defaultEmpty().firstOrNull()?.titleno).defaultZero()
        } else {
            0
        }
    }

    private fun mapStatusGift(
        status: String,
        adsBonus: Int
    ): StatusGift {
        // Only status Y counts as received. Y with adsBonus 5 gives WATCH_ADS, Y with adsBonus 0
        // or below gives READ, and any other status gives NOT_RECEIVE whatever the bonus.
        return if (status == "Y") {
            if (adsBonus > 0) {
                StatusGift.WATCH_ADS
            } else {
                StatusGift.READ
            }
        } else {
            StatusGift.NOT_RECEIVE
        }
    }
}
