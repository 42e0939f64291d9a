/*
 * Mutable history record: articleHistoryID and titleHistoryId are required, while the other fields
 * default to zero or null.
 */
package com.melralin.local.entities

data class ArticleHistoryDBO (
    var articleHistoryID : String,
    var articleID: Long = 0,
    var articleName : String? =  null,
    var pathThumbnail : String? = null,
    var pathVerticalThumbnail : String? = null,
    var readTime: Long = 0,
    var contentType : Int = 0,
    var titleHistoryId : String
)
