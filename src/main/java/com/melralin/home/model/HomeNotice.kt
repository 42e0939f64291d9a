/*
 * Wraps a list of notices; HomeNotice is a plain class, so equality compares identity, unlike
 * Notice.
 */
package com.melralin.home.model

import java.util.Date

class HomeNotice(
    val notices: List<Notice>,
) {
    data class Notice(
        val banner: String,
        val noticeId: Int,
        val shortDescription: String,
        val publishedDateTime: Date?,
        val subject: String,
    )
}
