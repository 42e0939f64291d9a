/*
 * Immutable download record whose fields all have defaults, so DownloadDBO() yields empty strings,
 * zeros, nulls, false and contentType -1.
 */
package com.melralin.local.entities

import java.util.Date

data class DownloadDBO(
        val realmPrimaryKey :String = "",
        val userNo : Long = 0,
        val titleNo : Int = 0,
        val titleName : String = "",
        val chapterNo :Int = 0,
        val chapterName: String = "",
        val chapterThumb: String = "",
        val viewType :String? = null,
        val downloadTime : Date? = null,
        val expireTime : Int = 0,
        val contentType : Int = -1,
        val isRead : Boolean = false
)
