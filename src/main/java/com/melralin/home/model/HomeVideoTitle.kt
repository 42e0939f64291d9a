/*
 * Immutable record of one video title with its watch status, content type, creation time and
 * views.
 */
package com.melralin.home.model

import com.melralin.navigation.title_detail.TitleContentType

data class HomeVideoTitle(
    val titleId:Int,
    val thumbnail:String,
    val homeVideoTitleStatus: HomeVideoTitleStatus,
    val createAt:Long,
    val titleContentType: TitleContentType,
    val view:Long,
)
