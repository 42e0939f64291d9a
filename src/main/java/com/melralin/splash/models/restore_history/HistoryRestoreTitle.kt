/*
 * Bundles five HistoryTitle values, one per named category, none of them nullable.
 */
package com.melralin.splash.models.restore_history

data class HistoryRestoreTitle(
    val webcomic: HistoryTitle,
    val ecomic: HistoryTitle,
    val novel: HistoryTitle,
    val enovel: HistoryTitle,
    val challenge: HistoryTitle,
)
