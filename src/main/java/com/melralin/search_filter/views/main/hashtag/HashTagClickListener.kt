/*
 * Callback a hashtag row uses to report its tapped item.
 */
package com.melralin.search_filter.views.main.hashtag

import com.melralin.search_filter.models.HashTagItem

interface HashTagClickListener {
    fun onHashTagItemClick(hashtag: HashTagItem)
}
