package com.melralin.common_jvm.extension.nullable

import java.util.Date

// The fallbacks of NullableExtension.kt, called with the value as an argument. They live in their
// own file because each has the same JVM signature as its extension.

fun <T> default(value: T?, defaultValue: T): T = value.default(defaultValue)

fun defaultEmpty(value: String?): String = value.defaultEmpty()

fun <T : Any> defaultEmpty(value: List<T?>?): List<T> = value.defaultEmpty()

fun defaultZero(value: Int?): Int = value.defaultZero()

fun defaultZero(value: Long?): Long = value.defaultZero()

fun defaultZero(value: Float?): Float = value.defaultZero()

fun defaultZero(value: Double?): Double = value.defaultZero()

fun defaultFalse(value: Boolean?): Boolean = value.defaultFalse()

fun defaultToday(value: Date?): Date = value.defaultToday()
