/*
 * A row calls this with a tapped title's id and contentType.
 */
package com.melralin.search.views.searchresult

interface TitleClickEvent {
    fun onTitleClick(id: Int, contentType: String)
}
