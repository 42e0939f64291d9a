/*
 * Immutable entry with numeric id, title, author, thumbnail URL and a navigation content type.
 */
package com.melralin.home.model

import com.melralin.navigation.title_detail.TitleContentType

data class HomeForYou(
    val id: Int,
    val title: String,
    val author: String,
    val thumbnailUrl: String,
    val contentType: TitleContentType
)
