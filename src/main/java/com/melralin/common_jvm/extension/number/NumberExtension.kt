/*
 * Formats numbers with a shared US-style grouping pattern, shortens large counts with K, M and B
 * suffixes, and turns dates and epoch milliseconds into display strings. The relative "read at"
 * label uses two private helpers that measure whole hours and minutes between the current clock
 * and a given date.
 */
package com.melralin.common_jvm.extension.number

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shared formatter with comma grouping and no fraction digits, so a Double or Float is rounded by
 * DecimalFormat's default half-even mode; for example, 1234.5 becomes "1,234".
 */
val numberFormat = run {
    val pattern = "#,##0"
    DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US).apply {
        groupingSeparator = ','
        decimalSeparator = '.'
    })
}

fun Int.format(): String {
    return numberFormat.format(this)
}

@JvmName("formatOf")
fun format(value: Int): String = value.format()

fun Long.format(): String {
    return numberFormat.format(this)
}

fun Int.formatViewCount(): String = toLong().formatViewCount()

/**
 * Moves the decimal point through the BigDecimal scale and floors to one fraction digit, so 1_250
 * becomes 1.250 and prints "1.2K", and 999_999 prints "999.9K" instead of rounding up to a
 * thousand.
 */
fun Long.formatViewCount(): String {
    val format = DecimalFormat("#,##0.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
    format.roundingMode = RoundingMode.FLOOR

    return when {
        this < 1_000 -> numberFormat.format(this)
        this < 1_000_000 -> format.format(BigDecimal.valueOf(this, 3)) + "K"
        this < 1_000_000_000 -> format.format(BigDecimal.valueOf(this, 6)) + "M"
        else -> format.format(BigDecimal.valueOf(this, 9)) + "B"
    }
}

fun Double.format(): String {
    return numberFormat.format(this)
}

fun Float.format(): String {
    return numberFormat.format(this)
}

fun Long.toDateString(): String {
    val date = Date(this)
    // Z prints the numeric offset of the default time zone.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    return sdf.format(date)
}

fun Date.toReadAtString(): String {
    // Whole hours elapsed; zero, one and negative values (future dates) all take the minute
    // branch.
    val diffHr = durationCompareHour(this)
    return if (diffHr <= 1) {
        val diffMin = durationCompareMinute(this)
        when {
            diffMin < 1 -> "ตอนนี้"
            // Reached for 60 to 119 minutes, because hour truncation leaves diffHr at 1 there.
            diffMin >= 60 -> "1 ชั่วโมงก่อน"
            else -> "$diffMin นาทีก่อน"
        }
    } else if (diffHr in 2..23) {
        "$diffHr ชั่วโมงก่อน"
    } else {
        // Ages of 24 hours or more show the absolute day instead of a relative label.
        val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.US)
        "วันที่ ${sdf.format(this)}"
    }
}

fun Date.toBirthDayString(): String {
    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    return sdf.format(this)
}

fun Date.toGachaDayString(): String {
    // No locale is given, so the digits follow the default locale.
    val sdf = SimpleDateFormat("dd/MM/yyyy")
    return sdf.format(this)
}

private fun durationCompareHour(date: Date): Long {
    return try {
        val cal = Calendar.getInstance()
        // TimeUnit truncates toward zero, so 119 minutes counts as 1 hour.
        val diffMillisecond: Long = cal.getTimeInMillis() - date.time
        TimeUnit.MILLISECONDS.toHours(diffMillisecond)
    } catch (e: ParseException) {
        e.printStackTrace()
        0
    }
}

private fun durationCompareMinute(date: Date): Long {
    return try {
        val cal = Calendar.getInstance()
        val diffMillisecond: Long = cal.getTimeInMillis() - date.time
        TimeUnit.MILLISECONDS.toMinutes(diffMillisecond)
    } catch (e: ParseException) {
        e.printStackTrace()
        0
    }
}

fun Long.toddMMyyyyString(): String {
    val date = Date(this)
    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    return sdf.format(date)
}
