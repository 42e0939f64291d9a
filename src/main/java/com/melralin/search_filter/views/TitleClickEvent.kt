/*
 * Callback for a title click, given the title's id and content type.
 */
package com.melralin.search_filter.views

interface TitleClickEvent {
    fun onTitleClick(id: Int, contentType: String)
}
