/*
 * Turns a gift list domain entity into the UI GiftList model by copying its scalar fields straight
 * across and building one flat title list. The comic and novel title lists each pass through
 * defaultEmpty before mapTitles picks one of them to turn into GiftTitle items.
 */
package com.melralin.gift_list.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.gift_list.GiftListEntity
import com.melralin.gift_list.models.GiftList
import com.melralin.gift_list.models.GiftTitle

class GiftListMapper : Mapper<GiftListEntity, GiftList>() {
    override fun map(input: GiftListEntity): GiftList {
        return with(input) {
            val comicTitles = comicTitles.defaultEmpty()
            val novelTitles = novelTitles.defaultEmpty()

            // singleTitle and titleId are passed by position among named arguments, so they must
            // stay in the constructor slots right after id.
            return@with GiftList(
                thumbnail = thumbnail,
                title = title,
                description = description,
                giftDate = giftDate,
                amountPass = amountPass,
                statusGift = statusGift,
                id = id,
                singleTitle,
                titleId,
                titleLevel = titleLevel,
                titles = mapTitles(comicTitles, novelTitles),
                adsBonus = adsBonus,
                receivedBonus = receivedBonus
            )
        }
    }

    // Comic titles take precedence; novel titles are used only when there are no comic titles.
    private fun mapTitles(
        comicTitles: List<GiftListEntity.Title>,
        novelTitles: List<GiftListEntity.Title>,
    ): List<GiftTitle> {
        // For example, 2 comic and 3 novel titles give 2 GiftTitles from the comics, 0 comic and 3
        // novel titles give 3 from the novels, and two empty lists give an empty list.
        return if (comicTitles.isNotEmpty()) {
            // titleLevel and titleId are copied as they are, the same as in the novel branch.
            comicTitles.map {
                GiftTitle(
                    titleName = it.titleName,
                    thumbnail = it.thumbnail,
                    author = it.author,
                    titleLevel = it.titleLevel,
                    titleId = it.titleId
                )
            }
        } else {
            novelTitles.map {
                GiftTitle(
                    titleName = it.titleName,
                    thumbnail = it.thumbnail,
                    author = it.author,
                    titleLevel = it.titleLevel,
                    titleId = it.titleId
                )
            }
        }
    }
}
