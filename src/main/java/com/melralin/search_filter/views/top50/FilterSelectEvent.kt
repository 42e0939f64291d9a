/*
 * Declares the callback a filter row uses to report a tap.
 */
package com.melralin.search_filter.views.top50

import com.melralin.search_filter.models.FilterItem

interface FilterSelectEvent {

    fun onFilterSelect(item: FilterItem, isSelectedAll: Boolean = false)

}
