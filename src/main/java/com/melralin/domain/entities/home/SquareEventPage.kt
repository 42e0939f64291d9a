/*
 * Holds the square page's entries as a list of SquareEventPageItem values.
 */
package com.melralin.domain.entities.home

data class SquareEventPage(val titles: List<SquareEventPageItem>)
