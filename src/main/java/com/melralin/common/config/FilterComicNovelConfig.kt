/*
 * Saves the user's chosen filters for web and e-book comic and novel listings in a preference
 * store named "filter_comic", one key per filter. Single-choice filters (sort order, weekly
 * publisher) are kept as plain strings, while ranking and section-publisher filters are lists kept
 * as one comma-joined string and split again on read. No field here caches a value, so every
 * property access goes straight to sharedPreferences.
 */
package com.melralin.common.config

import android.content.Context
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.common.extension.splitNotEmpty

class FilterComicNovelConfig(context: Context) {

    /**
     * All twelve keys below live in this one store, so each key string must stay distinct, and
     * changing a key's text stops reading values saved under the old text.
     */
    private val sharedPreferences = BasePreference(context, "filter_comic")
    private val FILTE_WEB_COMIC_RANKING: String = "filter_web_comic_ranking"
    private val FILTE_WEB_COMIC_WEEKLY_PUBLISHER: String = "filter_web_comic_weekly_publisher"
    private val FILTE_WEB_COMIC_WEEKLY_SORT_BY: String = "filter_web_comic_weekly_sort_by"
    private val FILTE_WEB_NOVEL_RANKING: String = "filter_web_novel_ranking"
    private val FILTE_WEB_NOVEL_WEEKLY_PUBLISHER: String = "filter_web_novel_weekly_publisher"
    private val FILTE_WEB_NOVEL_WEEKLY_SORT_BY: String = "filter_web_novel_weekly_sort_by"
    private val FILTE_E_NOVEL_RANKING: String = "filter_e_novel_ranking"
    private val FILTE_E_NOVEL_SECTION_SORT_BY: String = "filter_e_novel_section_sort_by"
    private val FILTE_E_NOVEL_SECTION_PUBLISHER: String = "filter_e_novel_section_publisher"
    private val FILTE_E_COMIC_RANKING: String = "filter_e_comic_ranking"
    private val FILTE_E_COMIC_SECTION_SORT_BY: String = "filter_e_comic_section_sort_by"
    private val FILTE_E_COMIC_SECTION_PUBLISHER: String = "filter_e_comic_section_publisher"

    /**
     * Single-value filters pass "" as the default to get, so callers should treat "" as no
     * selection made.
     */
    var filterWebNovelWeeklyPublisher: String
        get() = sharedPreferences.get(FILTE_WEB_NOVEL_WEEKLY_PUBLISHER, "")
        set(id) {
            sharedPreferences.put(FILTE_WEB_NOVEL_WEEKLY_PUBLISHER, id)
        }

    var filterWebNovelWeeklySortBy: String
        get() = sharedPreferences.get(FILTE_WEB_NOVEL_WEEKLY_SORT_BY, "")
        set(id) {
            sharedPreferences.put(FILTE_WEB_NOVEL_WEEKLY_SORT_BY, id)
        }

    /**
     * Lists are joined with commas, so ["3","7"] is stored as "3,7" and split back on ","; an id
     * that itself contains a comma would be read back as two separate entries.
     */
    var filterWebNovelRankingData: List<String>
        get() = sharedPreferences.get(FILTE_WEB_NOVEL_RANKING, "").splitNotEmpty(",")
        set(ids) {
            // An empty list joins to "", the same value passed as the read default.
            val value = ids.joinToString(",")
            sharedPreferences.put(FILTE_WEB_NOVEL_RANKING, value)
        }

    var filterENovelRankingData: List<String>
        get() = sharedPreferences.get(FILTE_E_NOVEL_RANKING, "").splitNotEmpty(",")
        set(ids) {
            val value = ids.joinToString(",")
            sharedPreferences.put(FILTE_E_NOVEL_RANKING, value)
        }

    var filterENovelSectionSortBy: String
        get() = sharedPreferences.get(FILTE_E_NOVEL_SECTION_SORT_BY, "")
        set(id) {
            sharedPreferences.put(FILTE_E_NOVEL_SECTION_SORT_BY, id)
        }

    /**
     * Unlike the weekly publisher filters, which hold one string, section publishers allow several
     * ids and use the comma-joined form.
     */
    var filterENovelSectionPublisher: List<String>
        get() = sharedPreferences.get(FILTE_E_NOVEL_SECTION_PUBLISHER, "").splitNotEmpty(",")
        set(ids) {
            sharedPreferences.put(FILTE_E_NOVEL_SECTION_PUBLISHER, ids.joinToString(","))
        }

    /**
     * Comic filters mirror the novel ones above with their own keys, so saving a comic filter
     * never changes a novel filter.
     */
    var filterWebComicRankingData: List<String>
        get() = sharedPreferences.get(FILTE_WEB_COMIC_RANKING, "").splitNotEmpty(",")
        set(ids) {
            val value = ids.joinToString(",")
            sharedPreferences.put(FILTE_WEB_COMIC_RANKING, value)
        }

    var filterWebComicWeeklyPublisher: String
        get() = sharedPreferences.get(FILTE_WEB_COMIC_WEEKLY_PUBLISHER, "")
        set(id) {
            sharedPreferences.put(FILTE_WEB_COMIC_WEEKLY_PUBLISHER, id)
        }

    var filterWebComicWeeklySortBy: String
        get() = sharedPreferences.get(FILTE_WEB_COMIC_WEEKLY_SORT_BY, "")
        set(id) {
            sharedPreferences.put(FILTE_WEB_COMIC_WEEKLY_SORT_BY, id)
        }

    var filterEComicRankingData: List<String>
        get() = sharedPreferences.get(FILTE_E_COMIC_RANKING, "").splitNotEmpty(",")
        set(ids) {
            val value = ids.joinToString(",")
            sharedPreferences.put(FILTE_E_COMIC_RANKING, value)
        }

    var filterEComicSectionSortBy: String
        get() = sharedPreferences.get(FILTE_E_COMIC_SECTION_SORT_BY, "")
        set(id) {
            sharedPreferences.put(FILTE_E_COMIC_SECTION_SORT_BY, id)
        }

    /**
     * Same comma-joined list form as filterENovelSectionPublisher, stored under the comic section
     * key.
     */
    var filterEComicSectionPublisher: List<String>
        get() = sharedPreferences.get(FILTE_E_COMIC_SECTION_PUBLISHER, "").splitNotEmpty(",")
        set(ids) {
            sharedPreferences.put(FILTE_E_COMIC_SECTION_PUBLISHER, ids.joinToString(","))
        }
}
