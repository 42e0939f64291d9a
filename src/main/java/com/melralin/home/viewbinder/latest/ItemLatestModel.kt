/*
 * Holds display data for one entry in the latest list, including its position index and book type.
 */
package com.melralin.home.viewbinder.latest

import com.melralin.home.model.BookType

data class ItemLatestModel(
    val index: Int,
    val titleId: Int,
    val contentType: String,
    val name: String,
    val author: String,
    val description: String,
    val thumbUrl: String,
    val bookType: BookType,
)
