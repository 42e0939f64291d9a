/*
 * Mutable record of one home history entry; because lastReadDateTime is nullable, an entry can
 * exist without a last read time.
 */
package com.melralin.navigation.main.home

import java.util.Date

data class HomeLocalHistoryEntity(
    var titleId: Int,
    var titleSubject: String,
    var author: String,
    var thumbnailUrl: String,
    var level: String,
    var type: String,
    var lastReadDateTime: Date?,
    var favorite: Boolean
)
