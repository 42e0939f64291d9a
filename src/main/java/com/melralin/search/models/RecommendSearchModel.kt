/*
 * Marker interface with no members, letting types such as HashTag share one recommendation type.
 */
package com.melralin.search.models

interface RecommendSearchModel
