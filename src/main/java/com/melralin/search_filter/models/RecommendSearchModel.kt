/*
 * Marks recommend-search result models; with no members, it adds no behavior.
 */
package com.melralin.search_filter.models

interface RecommendSearchModel
