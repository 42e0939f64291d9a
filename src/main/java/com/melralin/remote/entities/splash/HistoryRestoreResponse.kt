/*
 * Gson reads a history-restore JSON object into five HistoryResponse values, one for each
 * underscore-prefixed key such as "_webcomic" or "_challenge".
 */
package com.melralin.remote.entities.splash

import com.google.gson.annotations.SerializedName

data class HistoryRestoreResponse(
    @SerializedName("_webcomic")
    val webcomic: HistoryResponse,
    @SerializedName("_ecomic")
    val ecomic: HistoryResponse,
    @SerializedName("_novel")
    val novel: HistoryResponse,
    @SerializedName("_enovel")
    val enovel: HistoryResponse,
    @SerializedName("_challenge")
    val challenge: HistoryResponse
)
