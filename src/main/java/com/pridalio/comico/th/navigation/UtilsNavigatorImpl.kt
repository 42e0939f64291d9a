/*
 * Implements the shared utility navigator on top of the app's Utils helpers, string resources,
 * notification settings, Realm download store and content repository cache. Most methods delegate
 * directly, while the read-position lookup first converts the shared content type into this app's
 * level ids.
 */
package com.pridalio.comico.th.navigation

import android.content.Context

import com.melralin.navigation.UtilsNavigator
import com.melralin.navigation.title_detail.TitleContentType
import com.pridalio.comico.th.R
import com.pridalio.comico.th.chapterData.repository.ContentRepository
import com.pridalio.comico.th.enums.EnumLevelType
import com.pridalio.comico.th.ui.download.realm.RealmController
import com.pridalio.comico.th.utils.DetailTypeUtil
import com.pridalio.comico.th.utils.NotificationSettingUtil
import com.pridalio.comico.th.utils.Utils

class UtilsNavigatorImpl : UtilsNavigator {
    override fun getAccessToken(): String {
        return Utils.getAccessToken()
    }

    override fun getLineChanelId(context: Context): String {
        return context.getString(R.string.channel_id_line)
    }

    override fun getDeviceTokenEncodeUrl(): String {
        val deviceToken = Utils.getDeviceToken()
        // An empty device token returns an empty string without being URL-encoded.
        return if (deviceToken.isEmpty()) {
            ""
        } else Utils.encodeUrlString(deviceToken)
    }

    override fun getLastReadTitle(titleId: Int, titleContentType: TitleContentType): Int {
        return try {
            val titleType = mapContentType(titleContentType)
            // Any exception from the lookup or the conversion makes the method return -1.
            RealmController.getInstance().getArticleReadLastID(titleId.toLong(), titleType).toInt()
        } catch (tr: Exception) {
            -1
        }
    }

    override fun isSortAsAscChapter(): Boolean = Utils.isSortAsAscChapter()

    override fun isNotificationOff(context: Context): Boolean {
        return NotificationSettingUtil.isNotificationOff(context)
    }

    override fun resetAccessToken() {
        // Writes the current token back through the setter, then clears the cached content and
        // deletes every stored download.
        Utils.setsAccessToken(Utils.getAccessToken())
        ContentRepository.instance.clear()
        RealmController.getInstance().deleteAllDownload()
    }

    override fun logout() {
        Utils.logout()
    }

    fun mapContentType(contentType: TitleContentType): Int =
        when (contentType) {
            // These are level ids, not the 100-series page codes used by the other navigators, and
            // the id for E_NOVEL comes from DetailTypeUtil.
            TitleContentType.E_COMIC -> EnumLevelType.VOLUME.id
            TitleContentType.WEB_NOVEL -> EnumLevelType.NOVEL.id
            TitleContentType.WEB_COMIC -> EnumLevelType.WEBTOON.id
            TitleContentType.E_NOVEL -> DetailTypeUtil.getContentTypeEnovel()
        }

}
