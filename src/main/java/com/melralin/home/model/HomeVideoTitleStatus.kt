/*
 * Three watch states that a home video title can be in.
 */
package com.melralin.home.model

enum class HomeVideoTitleStatus{
    WATCHING,
    NONE,
    WATCHED
}
