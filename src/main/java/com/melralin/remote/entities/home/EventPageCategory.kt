/*
 * Holds one numbered, named category and the event titles listed under it.
 */
package com.melralin.remote.entities.home

import java.util.ArrayList

data class EventPageCategory(
    val categoryNo: Int?,
    val categoryName: String?,
    val eventTitleList: ArrayList<EventPageTitle>?
)
