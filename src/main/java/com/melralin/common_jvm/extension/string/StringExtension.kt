/*
 * Parses date strings in fixed patterns into Date values, epoch milliseconds or reformatted
 * strings, and parses integers. Most helpers return null, 0 or an empty string when the input does
 * not match, instead of throwing.
 */
package com.melralin.common_jvm.extension.string

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.toISO8601Date(): Date? {
    return try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US).parse(this)
    } catch (e: Exception) {
        null
    }
}

fun String.toExpiredDateString(): String {
    val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(this)
    return try {
        SimpleDateFormat("dd/MM/yyyy-HH:mm", Locale.US).format(date)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Returns epoch milliseconds, or 0 for an empty string or any text that does not parse.
 */
fun String.toDateLong(): Long {
    try {
        if (length == 0) return 0L
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        var date: Date? = null
        try {
            date = sdf.parse(this)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date?.time ?: 0L
    } catch (e: Exception) {
        return 0L
    }
}

/**
 * Empty, non-numeric and out-of-range input such as "12a" all yield 0; Integer.parseInt accepts a
 * leading sign.
 */
fun String.parseInt(): Int {
    if (isEmpty()) return 0
    try {
        return Integer.parseInt(this)
    } catch (e: NumberFormatException) {

    }
    return 0
}

@JvmName("parseIntOf")
fun parseInt(value: String): Int = value.parseInt()

fun String.toMMddyyyyDate(): Date? {
    return try {
        SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(this)
    } catch (e: Exception) {
        null
    }
}

fun String.toddMMyyyyDate(): Date? {
    return try {
        SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(this)
    } catch (e: Exception) {
        null
    }
}

fun String.toDateyyyyMMddHyPhenParam(): String {
    var dateFormat = ""
    try {
        // Rewrites day/month/year input as year-month-day and returns an empty string when parsing
        // fails.
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(this)
        dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
    } catch (e: Exception) {

    }
    return dateFormat
}

fun String.toDateDisplay(
    patternFrom: String = "",
): String {
    try {
        // An empty pattern falls back to month/day/year. The source pattern is parsed with the
        // default locale, and any failure yields an empty string.
        val format = patternFrom.ifEmpty {
            "MM/dd/yyyy"
        }
        val date = SimpleDateFormat(format).parse(this)
        return SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date)
    } catch (e: Exception) {
    }
    return ""
}
