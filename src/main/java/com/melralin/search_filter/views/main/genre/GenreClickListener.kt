/*
 * Callback a genre row uses to report its tapped item.
 */
package com.melralin.search_filter.views.main.genre

import com.melralin.search_filter.models.GenreItem

interface GenreClickListener {
    fun onGenreItemClick(genreItem: GenreItem)
}
