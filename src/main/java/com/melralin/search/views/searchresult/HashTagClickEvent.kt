/*
 * Callback contract that receives the id of a clicked hash tag.
 */
package com.melralin.search.views.searchresult

interface HashTagClickEvent {

  fun onHashTagClick(id: Int)
}
