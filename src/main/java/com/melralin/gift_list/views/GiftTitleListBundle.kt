/*
 * Packs a gift name and its titles into a Bundle under one key and reads them back. createBundle
 * copies each GiftTitle into a parcelable Title inside a Data. getBundle returns that Data, or an
 * empty name and list when the key is absent.
 */
package com.melralin.gift_list.views

import android.os.Bundle
import android.os.Parcelable

import com.melralin.domain.entities.TitleLevel
import com.melralin.gift_list.models.GiftTitle

import kotlinx.parcelize.Parcelize

class GiftTitleListBundle {
    private val EXTRA_GIFT_TITLE = "gift_title"

    @Parcelize
    data class Data(
        val giftName: String,
        val titles: List<Title>,
    ) : Parcelable

    @Parcelize
    data class Title(
        val titleName: String,
        val titleId: Int,
        val author: String,
        val thumbnail: String,
        val titleLevel: TitleLevel,
    ) : Parcelable

    fun getBundle(bundle: Bundle): Data {
        val extra = if (bundle.containsKey(EXTRA_GIFT_TITLE))
            bundle[EXTRA_GIFT_TITLE] as Data
        else Data("", emptyList())
        return extra
    }

    /**
     * Keeps the order of the titles, with one Title per GiftTitle; an empty input list gives a
     * Data with no titles.
     */
    fun createBundle(titles: List<GiftTitle>, name: String): Bundle {
        val bundle = Bundle()
        bundle.putParcelable(EXTRA_GIFT_TITLE,
            Data(
                giftName = name,
                titles = titles.map {
                    Title(
                        titleName = it.titleName,
                        titleId = it.titleId,
                        author = it.author,
                        thumbnail = it.thumbnail,
                        titleLevel = it.titleLevel
                    )
                }
            )
        )
        return bundle
    }
}
