/*
 * Immutable tag record with Int id and counts, and String name, age and gender.
 */
package com.melralin.home.model

data class HomeHashTag(
    val id: Int,
    val name: String,
    val age : String,
    val gender: String,
    val favoriteCount : Int,
    val titleCount : Int
)
