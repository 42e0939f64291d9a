/*
 * A named filter option whose mutable isSelected flag starts false.
 */
package com.melralin.search_filter.models

data class FilterItem(
    val name: String,
    var isSelected: Boolean = false
)
