/*
 * Converts purchase payloads between IapPayload and JSON using one Gson held by a single-constant
 * enum. toModel parses JSON, but maps a bare number, empty text or a parse failure to a payload
 * with the raw string as billId and zero ids.
 */
package com.melralin.topup.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.util.regex.Pattern

enum class PurchaseDeveloperPayload {
    instance;

    data class IapPayload(
            @SerializedName("billId") val billId: String,
            @SerializedName("eventId") val eventId: Int,
            @SerializedName("couponBoxId") val couponBoxId: Int)

    private val gson: Gson = Gson()

    fun toString(payload: IapPayload): String {
        return gson.toJson(payload)
    }

    fun toModel(payload: String): IapPayload {
        if (payload.isNotEmpty()) {
            try {
                // A plain number is treated as a bare bill id
                val matcher = Pattern.compile("\\d+(?:\\.\\d+)?").matcher(payload)
                // matches needs the whole string to fit, so "12345" and "12.5" match while "12a"
                // falls through to JSON parsing.
                return if (matcher.matches()) {
                    IapPayload(
                            billId = payload,
                            eventId = 0,
                            couponBoxId = 0
                    )
                } else {
                    val type = object : TypeToken<IapPayload>() {}.type
                    gson.fromJson(payload, type)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Reached when payload is empty or parsing threw; the exception is only printed.
        return IapPayload(
                billId = payload,
                eventId = 0,
                couponBoxId = 0
        )
    }
}
