/*
 * Holds the raw type and level strings that TitleContentTypeMapper turns into a TitleContentType.
 */
package com.melralin.navigation.title_detail

data class OldContentType(
    val type: String,
    val level: String,
)
