/*
 * Keeps home popup banner data for two parallel channels, a plain one and an M one. Each channel
 * has its own in-memory response, a persisted blacklist of banner ids and a persisted last-reset
 * date in the popups_config preferences. Callers hand a fresh response to savePopups or
 * saveMPopups, which first clear that channel's blacklist when its date is no longer today.
 * findPopup or findMPopup then turn the stored response into HomePopupBannerEntity lists for one
 * PopupBannerGroup. Display filtering goes through isBannerCanDisplay, which also writes a
 * per-banner date so ONCE_PER_DAY items pass only once per day, and a find call before any save
 * returns null.
 */
package com.melralin.repository.home

import android.content.Context
import android.content.SharedPreferences
import com.melralin.common.utils.DeviceUtil
import com.melralin.common_jvm.extension.date.formatDDMMYYYY
import com.melralin.common_jvm.extension.date.isToday
import com.melralin.common_jvm.extension.date.parseDDMMYYYY
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultToday
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.home.HomePopupBannerEntity
import com.melralin.domain.entities.home.popupbanner.PopupBannerGroup
import com.melralin.remote.entities.popup.BannerPopupItemResponse
import com.melralin.remote.entities.popup.BannerPopupResponse
import java.util.Date

/**
 * Responses live only in memory, so a new instance has none until a save call, while blacklists
 * and dates are reloaded from preferences on construction.
 */
class PopupBannerStore(context: Context) {

    private val lastDateKey = "lastDate"
    private val lastDateMKey = "lastMDate"
    private val blackListIdsKey = "blackListIds"
    private val blackListIdsMKey = "blackListMIds"
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("popups_config", Context.MODE_PRIVATE)
    /**
     * Property initializers run in declaration order, so sharedPreferences must stay above this
     * line; a stored string "3,7" is split back into the list [3, 7], which is then mutated in
     * place and written back whole on each add.
     */
    private val blackListIds: MutableList<String> = getBlackList()
    private val blackListMIds: MutableList<String> = getBlackMList()
    /**
     * When the key is absent the parse is skipped and null goes to defaultToday; this date decides
     * in savePopups whether the blacklist is cleared.
     */
    private var lastDate: Date = defaultToday(sharedPreferences.getString(lastDateKey, null)?.run { parseDDMMYYYY(this) })
    private var lastMDate: Date = defaultToday(sharedPreferences.getString(lastDateMKey, null)?.run { parseDDMMYYYY(this) })
    private var bannerPopupResponse: BannerPopupResponse? = null
    private var bannerPopupMResponse: BannerPopupResponse? = null

    private fun getBlackList(): MutableList<String> =
        defaultEmpty(sharedPreferences.getString(blackListIdsKey, null)?.split(",")).toMutableList()

    private fun getBlackMList(): MutableList<String> =
        defaultEmpty(sharedPreferences.getString(blackListIdsMKey, null)?.split(",")).toMutableList()

    /**
     * Rewrites the whole list under one key with the asynchronous apply, so the in-memory list
     * stays the source of truth while the disk write is pending.
     */
    private fun saveBlackList() =
        sharedPreferences.edit().putString(blackListIdsKey, blackListIds.joinToString(",")).apply()

    private fun saveBlackMList() =
        sharedPreferences.edit().putString(blackListIdsMKey, blackListMIds.joinToString(",")).apply()

    private fun saveLastDate(date: Date) =
        sharedPreferences.edit().putString(lastDateKey, formatDDMMYYYY(date)).apply()

    private fun saveLastMDate(date: Date) =
        sharedPreferences.edit().putString(lastDateMKey, formatDDMMYYYY(date)).apply()

    /**
     * Deletes the key; the caller also clears the in-memory list, and both steps are needed so a
     * restart and the running instance agree.
     */
    private fun removeBlackListIds() =
        sharedPreferences.edit().remove(blackListIdsKey).apply()

    private fun removeBlackListMIds() =
        sharedPreferences.edit().remove(blackListIdsMKey).apply()

    fun isCachedPopup(): Boolean {
        return false
    }

    fun isCachedMPopup(): Boolean {
        return false
    }

    /**
     * The reset runs before the response is stored, and only when the saved date is from another
     * day, so ids blacklisted earlier today stay hidden across repeated saves; e.g. with lastDate
     * yesterday and blacklist [5], the list is emptied, today is persisted, then the response is
     * kept.
     */
    fun savePopups(bannerPopupResponse: BannerPopupResponse?) {
        if (!isToday(lastDate)) {
            removeBlackListIds()
            blackListIds.clear()
            lastDate = Date()
            saveLastDate(lastDate)
        }
        this.bannerPopupResponse = bannerPopupResponse
    }

    /**
     * Same daily reset as savePopups but on the M blacklist and M date, so the two channels expire
     * independently.
     */
    fun saveMPopups(bannerPopupResponse: BannerPopupResponse?) {
        if (!isToday(lastMDate)) {
            removeBlackListMIds()
            blackListMIds.clear()
            lastMDate = Date()
            saveLastMDate(lastMDate)
        }
        this.bannerPopupMResponse = bannerPopupResponse
    }

    private val popups: BannerPopupResponse?
        get() = if (isToday(lastDate)) bannerPopupResponse else null

    private val mPopups: BannerPopupResponse?
        get() = if (isToday(lastMDate)) bannerPopupMResponse else null

    /**
     * Persists at once and keeps duplicates; the id is later matched as a string against the
     * banner or set id's toString().
     */
    fun addBlackListId(id: String) {
        blackListIds.add(id)
        saveBlackList()
    }

    fun addBlackListMId(id: String) {
        blackListMIds.add(id)
        saveBlackMList()
    }

    /**
     * Reads bannerPopupResponse directly, so no day check happens here and a response saved
     * yesterday is used until the next savePopups call.
     */
    fun findPopup(popupBannerGroup: PopupBannerGroup): List<HomePopupBannerEntity>? {
        return this.bannerPopupResponse?.let { bannerPopupResponse ->
            val bannerList = bannerPopupResponse.bannerList
            // firstOrNull stops at the first passing set, but every set tested up to it runs
            // isBannerCanDisplay, which may record today's date for ONCE_PER_DAY sets even if they
            // are skipped or blacklisted afterwards.
            val bannerSet = bannerPopupResponse.bannerSetList.firstOrNull { isBannerCanDisplay(it, popupBannerGroup) }
            // A matching but blacklisted set falls through to the individual banner list rather
            // than returning nothing.
            if (bannerSet != null && !blackListIds.contains(bannerSet.id.toString())) {
                // Each component gives one entity: image, target and URL parameters come from the
                // component, while id, button text, colour, hide flag and once-per-day flag come
                // from the set, so all entities share its bannerId; a null component list makes
                // the result null.
                bannerSet.component?.map {
                    HomePopupBannerEntity(
                        thumbnailImageUrl = defaultEmpty(it.imageUrl),
                        target = defaultEmpty(it.urlTarget?.target),
                        urlParameter1 = defaultEmpty(it.urlParameter1),
                        urlParameter2 = defaultEmpty(it.urlParameter2),
                        bannerId = defaultZero(bannerSet.id),
                        textButton = defaultEmpty(bannerSet.textButton),
                        color = defaultEmpty(bannerSet.color),
                        hideButton = defaultZero(bannerSet.hideButton) == 1,
                        appearOnce = bannerSet.appearOption?.equals("ONCE_PER_DAY") ?: false
                    )
                }
            } else {
                // Fallback path: each banner that passes the group and daily check and is not
                // blacklisted becomes one entity from its own fields; hideButton is true only when
                // the value is exactly 1.
                bannerList
                    .filter { isBannerCanDisplay(it, popupBannerGroup) }
                    .filterNot { blackListIds.contains(it.id.toString()) }
                    .map {
                        HomePopupBannerEntity(
                            thumbnailImageUrl = defaultEmpty(it.imageUrl),
                            target = defaultEmpty(it.urlTarget?.target),
                            urlParameter1 = defaultEmpty(it.urlParameter1),
                            urlParameter2 = defaultEmpty(it.urlParameter2),
                            bannerId = defaultZero(it.id),
                            textButton = defaultEmpty(it.textButton),
                            color = defaultEmpty(it.color),
                            hideButton = defaultZero(it.hideButton) == 1,
                            appearOnce = it.appearOption?.equals("ONCE_PER_DAY") ?: false
                        )
                    }
            }
        }
    }

    /**
     * Mirrors findPopup over the M response and M blacklist; the per-banner once-per-day keys
     * still depend on DeviceUtil.isPlusSwitch, not on which find method is called.
     */
    fun findMPopup(popupBannerGroup: PopupBannerGroup): List<HomePopupBannerEntity>? {
        return this.bannerPopupMResponse?.let { bannerPopupResponse ->
            val bannerList = bannerPopupResponse.bannerList
            val bannerSet = bannerPopupResponse.bannerSetList.firstOrNull { isBannerCanDisplay(it, popupBannerGroup) }
            if (bannerSet != null && !blackListMIds.contains(bannerSet.id.toString())) {
                bannerSet.component?.map {
                    HomePopupBannerEntity(
                        thumbnailImageUrl = defaultEmpty(it.imageUrl),
                        target = defaultEmpty(it.urlTarget?.target),
                        urlParameter1 = defaultEmpty(it.urlParameter1),
                        urlParameter2 = defaultEmpty(it.urlParameter2),
                        bannerId = defaultZero(bannerSet.id),
                        textButton = defaultEmpty(bannerSet.textButton),
                        color = defaultEmpty(bannerSet.color),
                        hideButton = defaultZero(bannerSet.hideButton) == 1,
                        appearOnce = bannerSet.appearOption?.equals("ONCE_PER_DAY") ?: false
                    )
                }
            } else {
                bannerList
                    .filter { isBannerCanDisplay(it, popupBannerGroup) }
                    .filterNot { blackListMIds.contains(it.id.toString()) }
                    .map {
                        HomePopupBannerEntity(
                            thumbnailImageUrl = defaultEmpty(it.imageUrl),
                            target = defaultEmpty(it.urlTarget?.target),
                            urlParameter1 = defaultEmpty(it.urlParameter1),
                            urlParameter2 = defaultEmpty(it.urlParameter2),
                            bannerId = defaultZero(it.id),
                            textButton = defaultEmpty(it.textButton),
                            color = defaultEmpty(it.color),
                            hideButton = defaultZero(it.hideButton) == 1,
                            appearOnce = it.appearOption?.equals("ONCE_PER_DAY") ?: false
                        )
                    }
            }
        }
    }

    /**
     * Builds the key from the enum name plus id, e.g. GROUP_HOME with id 7 gives GROUP_HOME7, or
     * MGROUP_HOME7 when DeviceUtil.isPlusSwitch() is true; a missing key goes through
     * defaultEmpty.
     */
    private fun getBannerLastDateString(popupBannerGroup: PopupBannerGroup, id: String): String =
        if (DeviceUtil.isPlusSwitch()) {
            defaultEmpty(sharedPreferences.getString("M" + popupBannerGroup.name + id, null))
        } else {
            defaultEmpty(sharedPreferences.getString(popupBannerGroup.name + id, null))
        }

    /**
     * Stores today's formatted date under the same key that getBannerLastDateString reads, so both
     * must keep building it identically.
     */
    private fun saveBannerLastDateString(popupBannerGroup: PopupBannerGroup, id: String) =
        formatDDMMYYYY(Date()).let { now ->
            if (DeviceUtil.isPlusSwitch()) {
                sharedPreferences.edit().putString("M" + popupBannerGroup.name + id, now).apply()
            } else {
                sharedPreferences.edit().putString(popupBannerGroup.name + id, now).apply()
            }
        }

    /**
     * Not a pure check: for ONCE_PER_DAY it marks the banner shown on the first passing call.
     * Example: id 7 with display [HOME] under GROUP_HOME passes, finds no stored date, writes
     * today and returns true; a second call that day finds today's date and returns false.
     */
    private fun isBannerCanDisplay(popupItemResponse: BannerPopupItemResponse, popupBannerGroup: PopupBannerGroup): Boolean {
        val groups = mapGroups(popupBannerGroup)
        // A null display list yields no match, so the banner is hidden.
        val isBannerCanDisplay = defaultEmpty(popupItemResponse.display).any { groups.contains(it) }
        return if (isBannerCanDisplay) {
            when (popupItemResponse.appearOption) {
                "ONCE_PER_DAY" -> {
                    val bannerLastDate = getBannerLastDateString(popupBannerGroup, popupItemResponse.id.toString())
                    if (bannerLastDate == formatDDMMYYYY(Date())) {
                        false
                    } else {
                        saveBannerLastDateString(popupBannerGroup, popupItemResponse.id.toString())
                        isBannerCanDisplay
                    }
                }
                else -> isBannerCanDisplay
            }
        } else {
            false
        }
    }

    /**
     * Each group accepts ALL plus its own tag, so a banner tagged ALL passes for every group; the
     * webtoon and web novel groups share the WEEK tag.
     */
    private fun mapGroups(popupBannerGroup: PopupBannerGroup): List<String> = when (popupBannerGroup) {
        PopupBannerGroup.GROUP_HOME -> {
            listOf("ALL", "HOME")
        }
        PopupBannerGroup.GROUP_COMIC_WEBTOON -> {
            listOf("ALL", "WEEK")
        }
        PopupBannerGroup.GROUP_NOVEL_WEBNOVEL -> {
            listOf("ALL", "WEEK")
        }
        PopupBannerGroup.GROUP_COMIC_ECOMIC -> {
            listOf("ALL", "ECOMIC")
        }
        PopupBannerGroup.GROUP_DETAIL -> {
            listOf("ALL", "CHAPTER")
        }
        PopupBannerGroup.GROUP_CHAPTER -> {
            listOf("ALL", "TITLE")
        }
        PopupBannerGroup.GROUP_TOPUP -> {
            listOf("ALL", "TOPUP")
        }
        PopupBannerGroup.GROUP_PROFILE -> {
            listOf("ALL", "PROFILE")
        }
        PopupBannerGroup.GROUP_RANKING -> {
            listOf("ALL", "RANKING")
        }
    }
}
