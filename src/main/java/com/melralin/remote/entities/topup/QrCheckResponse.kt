/*
 * QR check reply: a Header plus an optional QeResultResponse body, and the header can be
 * reassigned after parsing.
 */
package com.melralin.remote.entities.topup

import com.melralin.remote.entities.Header
import com.google.gson.annotations.SerializedName

data class QrCheckResponse (
        @SerializedName("data")
        val data: QeResultResponse?,
        @SerializedName("header")
        var header: Header
)
