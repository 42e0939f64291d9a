/*
 * Groups restored history into five non-null HistoryTitleEntity categories, one per comic or novel
 * kind.
 */
package com.melralin.domain.entities.splash.restore_history

data class HistoryRestoreEntity(
    val webcomic: HistoryTitleEntity, val ecomic: HistoryTitleEntity, val novel: HistoryTitleEntity,
    val enovel: HistoryTitleEntity, val challenge: HistoryTitleEntity,
)
