package com.melralin.domain.entities.home

/**
 * 標籤實體
 */
data class HomeHashTagEntity(
    val id: Int,
    val name: String,
    val age: String,
    val gender: String,
    val favoriteCount: Int,
    val titleCount: Int,
)
