/*
 * Holds a single URL string that callers must treat as possibly null.
 */
package com.melralin.remote.entities.home

data class EventPageTitleThumbnail(val titleVerticalUrl: String?)
