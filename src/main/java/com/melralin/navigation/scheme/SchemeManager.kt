/*
 * Keeps an ordered registry of URL resolvers and hands a URL to the first one that claims it.
 * Resolvers are added with addResolver before use. Every lookup scans in registration order and
 * stops at the first hit, so order decides the winner when prefixes overlap.
 * AbstractSchemeResolver supplies prefix matching, query parsing and the mapping of a boolean
 * outcome onto SchemeResolveResult.
 */
package com.melralin.navigation.scheme

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import org.koin.core.KoinComponent

class SchemeManager {
    private val schemeResolveList = mutableListOf<SchemeResolver>()

    enum class DeeplinkType {
        HOME, CHAPTER_DETAIL, CONTENT_LIST, EVENT, COMMENT_LIST_CHAPTER, COMMENT_LIST_TITLE, TERMS, PRIVACY, BOOKSHELF, SEARCH, INVENTORY, INBOX, PROFILE, PURCHASE, TITLE_DETAIL, COMIC, ECOMIC, NOVEL, ENOVEL, WEB_LINK, MISSION, TRANSACTION_HISTORY, GIFTBOX, COUPON, SALE, PACKAGE_LIST, VIDEO_CHAPTER_LIST, VIDEO_CHAPTER, ATTENDANCE_WEEKLY, EVENT_PAGE, FAQ, FOR_YOU, NEW_RELEASE
    }

    interface SchemeResolver {
        val deeplinkType: DeeplinkType

        //Kiểm tra url có trùng với url của resolver hay không
        fun isValidUrl(url: String): Boolean
        fun process(activity: Activity, url: String): SchemeResolveResult
        val deeplinkUrl: String
        val applinkUrl: String
    }

    /**
     * NOT_FOUND means the URL did not match; the other three mean a resolver claimed it.
     */
    enum class SchemeResolveResult {
        SUCCESS, NOT_FOUND, INVALID_PARAMS, FAIL
    }

    abstract class AbstractSchemeResolver(val deepLink: String, val appLink: String) : SchemeResolver,
        KoinComponent {
        override val applinkUrl: String get() = appLink

        override val deeplinkUrl: String get() = deepLink

        override fun isValidUrl(url: String): Boolean {
            return url.startsWith(deepLink) || url.startsWith(appLink)
        }

        /**
         * A matching URL whose isValidParams returns false yields INVALID_PARAMS without calling
         * the abstract process. Otherwise that call's true or false becomes SUCCESS or FAIL.
         */
        override fun process(activity: Activity, url: String): SchemeResolveResult {
            if (!isValidUrl(url)) return SchemeResolveResult.NOT_FOUND

            val params = getParams(url)

            return if (isValidParams(params)) {
                val processResult = process(activity, params, url)
                if (processResult) {
                    SchemeResolveResult.SUCCESS
                } else {
                    SchemeResolveResult.FAIL
                }
            } else {
                SchemeResolveResult.INVALID_PARAMS
            }
        }

        /**
         * The default accepts any map, including an empty one; subclasses override it to require
         * keys.
         */
        open fun isValidParams(params: Map<String, String>): Boolean {
            return true
        }

        /**
         * For a repeated key, the value kept is the one getQueryParameter returns, which is the
         * first, decoded. Empty values are dropped, so a query of id=5&tab= gives only id mapped
         * to 5.
         */
        fun getParams(url: String): Map<String, String> {
            val params = mutableMapOf<String, String>()
            val uri = Uri.parse(url)
            for (key in uri.queryParameterNames) {
                val value = uri.getQueryParameter(key)
                if (value != null && value.isNotEmpty())
                    params[key] = value
            }
            return params
        }

        abstract fun process(activity: Activity, params: Map<String, String>, url: String): Boolean
    }

    fun addResolver(resolver: SchemeResolver) {
        schemeResolveList.add(resolver)
    }

    /**
     * Returns the first result that is not NOT_FOUND, so FAIL or INVALID_PARAMS also stops the
     * scan and triggers clipboard clearing.
     */
    fun process(activity: Activity, url: String): SchemeResolveResult {
        var processUrl = url.trim()

        // Rewrites one accepted scheme prefix to the other, so resolvers only need prefixes for
        // the second.
        if (processUrl.startsWith("lezhinth://")) {
            processUrl = processUrl.replace("lezhinth://", "melralin://")
        }
        for (schemeResolver in schemeResolveList) {
            val result = schemeResolver.process(activity, processUrl)
            if (result != SchemeResolveResult.NOT_FOUND) {
                try {
                    // Clearing is posted to the view's message queue, so it runs after process has
                    // already returned its result.
                    activity.window.decorView.post {
                        try {//clear scheme in clipboard after processing
                            val clipboard = activity.application.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                            if (clipboard != null && clipboard.hasPrimaryClip()) {
                                // Only the first clip item is inspected; it is replaced with empty
                                // plain text when it contains either scheme.
                                if (clipboard.primaryClip!!.itemCount > 0) {
                                    val clipboardText = clipboard.primaryClip!!.getItemAt(0).text
                                    if (clipboardText != null && clipboardText.isNotEmpty()) {
                                        if (clipboardText.contains("melralin://") || clipboardText.contains("lezhinth://")) {
                                                clipboard.setPrimaryClip(
                                                    ClipData.newPlainText("", "")
                                                )
                                        }
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                } catch (ex: Exception){

                }
                return result
            }
        }
        return SchemeResolveResult.NOT_FOUND
    }

    /**
     * Returns the first resolver whose prefix matches the trimmed URL, or null. Unlike process, it
     * neither rewrites the scheme nor runs the resolver.
     */
    fun checkValid(url: String): SchemeResolver? {
        val processUrl = url.trim()
        for (schemeResolver in schemeResolveList) {
            if (schemeResolver.isValidUrl(processUrl)) {
                return schemeResolver
            }
        }
        return null
    }

    /**
     * Returns the deep-link prefix of the first resolver with this type, or an empty string if
     * none is registered.
     */
    fun getDeeplinkUrl(deeplinkType: DeeplinkType): String {
        for (schemeResolver in schemeResolveList) {
            if (schemeResolver.deeplinkType == deeplinkType) {
                return schemeResolver.deeplinkUrl
            }
        }
        return ""
    }
}
