/*
 * Extension and top-level helpers for formatting, parsing and comparing java.util.Date and
 * Calendar values. Most Date helpers turn the date into a Calendar with toCalendar and then call
 * the matching Calendar helper, so field reads and day checks use the JVM default time zone. Each
 * format or parse call builds its own SimpleDateFormat with Locale.US. Most helpers return an
 * empty string or null when formatting or parsing fails, instead of throwing. The day and time
 * checks compare against a new Date() taken at the moment of the call.
 */
package com.melralin.common_jvm.extension.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

//---------------------- Core ----------------------//

internal fun Date.toCalendar(): Calendar {
    // Calendar.getInstance uses the default time zone and locale, so every field read through this
    // calendar depends on those JVM defaults.
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar
}

internal fun Calendar.format(format: String): String {
    val df = SimpleDateFormat(format, Locale.US)
    return try {
        // If formatting inside the try fails, the caller gets an empty string instead of an
        // exception.
        df.format(time)
    } catch (e: Exception) {
        ""
    }
}

internal fun Date.format(format: String) = toCalendar().format(format)
/**
 * The default pattern has no separators, so the result is always eight digits: day, month and
 * four-digit year written together.
 */
internal fun Date.format() = format("ddMMyyyy")
internal fun Date.formatDDMMYYYY() = toCalendar().format("dd/MM/yyyy")
@JvmName("formatDDMMYYYYOf")
internal fun formatDDMMYYYY(date: Date) = date.formatDDMMYYYY()

internal fun parseDDMMYYYY(value: String): Date? {
    return try {
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over into the next
        // unit instead of failing. Text that cannot be parsed gives null.
        SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(value)
    } catch (e: Exception) {
        null
    }
}

/**
 * This changes the receiver in place and keeps its date fields, so copy the calendar first if the
 * original time is still needed.
 */
internal fun Calendar.resetMidnight() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

//---------------------- Time ----------------------//

// true when the current time is before this date
internal fun Date.isFuture() = Date().before(this)
internal fun Calendar.isFuture() = time.isFuture()

// true when the current time is not before this date
internal fun Date.isPast() = !Date().before(this)
/**
 * A date equal to the current instant counts as past, not future.
 */
internal fun Calendar.isPast() = time.isPast()

//---------------------- Day ----------------------//

internal fun Calendar.isToday() = isSameDay(Date().toCalendar())

internal fun isToday(date: Date) = date.toCalendar().isToday()

internal fun Date.isSameDay(otherDate: Date) = toCalendar().isSameDay(otherDate.toCalendar())

/**
 * The year, month and day fields are compared one by one. Each calendar's own time zone therefore
 * decides which day it falls on.
 */
internal fun Calendar.isSameDay(otherCalendar: Calendar) =
    year() == otherCalendar.year()
            && month() == otherCalendar.month()
            && day() == otherCalendar.day()

internal fun Calendar.isYesterday() =
    isSameDay(Date().toCalendar().apply { add(Calendar.DATE, -1) })

internal fun Date.isYesterday() = toCalendar().isYesterday()

internal fun Calendar.isTomorrow() =
    isSameDay(Date().toCalendar().apply { add(Calendar.DATE, 1) })

internal fun Date.isTomorrow() = toCalendar().isTomorrow()

//---------------------- Info ----------------------//

internal fun Date.hour() = toCalendar().hour()

internal fun Date.minute() = toCalendar().minute()

internal fun Date.second() = toCalendar().second()

internal fun Date.month() = toCalendar().month()

internal fun Date.year() = toCalendar().year()

internal fun Date.day() = toCalendar().day()

internal fun Date.dayOfWeek() = toCalendar().dayOfWeek()

internal fun Date.dayOfYear() = toCalendar().dayOfYear()

/**
 * HOUR is the 12-hour field (0 to 11), so Date.hour() also returns a 12-hour value. Use hourOfDay
 * for 0 to 23.
 */
internal fun Calendar.hour() = get(Calendar.HOUR)

internal fun Calendar.hourOfDay() = get(Calendar.HOUR_OF_DAY)

internal fun Calendar.minute() = get(Calendar.MINUTE)

internal fun Calendar.second() = get(Calendar.SECOND)

/**
 * Calendar months start at zero, so adding 1 gives a value from 1 to 12.
 */
internal fun Calendar.month() = get(Calendar.MONTH) + 1

internal fun Calendar.year() = get(Calendar.YEAR)

internal fun Calendar.day() = get(Calendar.DATE)

/**
 * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
 */
internal fun Calendar.dayOfWeek() = get(Calendar.DAY_OF_WEEK)

internal fun Calendar.dayOfYear() = get(Calendar.DAY_OF_YEAR)

//---------------------- Format ----------------------//

/** format: yyyy-MM-dd'T'HH:mm:ssZ */
internal fun String?.parseFromApi(): Date? {
    return try {
        // Z reads RFC 822 offsets such as +0700. A null receiver makes parse throw, so it also
        // ends in null.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(this)
    } catch (e: Exception) {
        null
    }
}

@JvmName("parseFromApiOf")
internal fun parseFromApi(value: String?) = value.parseFromApi()

/** format: yyyy-MM-dd */
internal fun String?.parseFromApiForBirthDay(): Date? {
    return try {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(this)
    } catch (e: Exception) {
        null
    }
}

/** format: yyyy-MM-dd'T'HH:mm:ssZ */
internal fun String?.parseFromApiForSaleTitle(): Date? {
    return try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(this)
    } catch (e: Exception) {
        null
    }
}

/** format: yyyy-MM-dd'T'HH:mm:ssZ */
internal fun String?.parseFromApiForGiftList(): Date? {
    return try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(this)
    } catch (e: Exception) {
        null
    }
}

/** format: yyyy-MM-dd'T'HH:mm:ssZ */
internal fun String?.parseFromApiForBookshelf(): Date? {
    return try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(this)
    } catch (e: Exception) {
        null
    }
}

/** format: dd/MM/yyyy */
internal fun Date.formatBirthDay() = format("dd/MM/yyyy")

// -> dd.MM.yyyy HH:mm
internal fun Date.formatDate() = format("dd.MM.yyyy HH:mm")

// -> dd/MM/yyyy~HH:mm
internal fun Date.formatDateSale() = format("dd/MM/yyyy~HH:mm")

// -> MMM dd, yyyy
internal fun Date.formatDateVideoChapters() = format("MMM dd, yyyy")

// -> dd.MM.yyyy
internal fun Date.formatDateHomeNotice() = format("dd.MM.yyyy")

// -> dd/MM/yyyy
internal fun Date.formatDateCoinExpired() = format("dd/MM/yyyy")

internal fun Date.formatDateExpired() = format("dd/MM/yyyy")

internal fun Date.isNotEnough18(): Boolean {
    val today = GregorianCalendar()
    today.add(GregorianCalendar.YEAR, -18)
    // The method takes today's instant minus 18 years. It is true only when this date is strictly
    // after that point, so a birth date exactly 18 years back gives false.
    return after(today.time)
}

/**
 * The receiver is a count of minutes. For example, 125 becomes "02:05", and hours are not wrapped,
 * so 1500 becomes "25:00".
 */
internal fun Int.formatHoursAndMinutes(): String {
    val tempHours: String = (this / 60).toString()
    val hours: String = if (tempHours.length == 1) "0$tempHours" else tempHours
    val tempMinutes = (this % 60).toString()
    val minutes: String = if (tempMinutes.length == 1) "0$tempMinutes" else tempMinutes
    return "$hours:$minutes"
}

internal fun Int.formatMinutesAndSeconds(): String {
    // The receiver is padded to two digits, and the seconds part is always " : 00", so 7 becomes
    // "07 : 00".
    return if (this < 10) "0$this : 00" else "$this : 00"
}

internal fun changeFormatBirthDayNeoID2SendToSever(input: String): String {
    val originFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    val targetFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    return try {
        // Day and month swap places, turning dd/MM/yyyy text into MM/dd/yyyy. Only a
        // ParseException is caught, and it gives an empty string.
        val date = originFormat.parse(input)
        targetFormat.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        return ""
    }
}
