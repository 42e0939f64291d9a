package com.melralin.common_jvm.extension.nullable

import java.util.Date

//---------------------- Any ----------------------//

infix fun <T> T?.default(value: T): T = this ?: value

//---------------------- Empty ----------------------//

fun String?.defaultEmpty(): String = this ?: ""

// Null entries are dropped as well, so callers get a list of non-null items.
fun <T : Any> List<T?>?.defaultEmpty(): List<T> = this?.filterNotNull() ?: emptyList()

fun String?.defaultString(value: String): String = this ?: value

//---------------------- Number ----------------------//

fun Int?.defaultZero(): Int = this ?: 0

fun Long?.defaultZero(): Long = this ?: 0L

fun Float?.defaultZero(): Float = this ?: 0f

fun Double?.defaultZero(): Double = this ?: 0.0

//---------------------- Boolean ----------------------//

fun Boolean?.defaultFalse(): Boolean = this ?: false

fun Boolean?.defaultTrue(): Boolean = this ?: true

//---------------------- Date ----------------------//

// A missing date falls back to the current time.
fun Date?.defaultToday(): Date = this ?: Date()
