package com.melralin.common.extension

/**
 * Like split, but drops empty parts: "" gives an empty list, and "1,,2" gives ["1", "2"].
 */
fun String.splitNotEmpty(delimiter: String): List<String> =
    split(delimiter).filter { it.isNotEmpty() }
