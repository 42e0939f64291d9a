/*
 * A navigation request: To carries the NavDirections to follow, and Back is a single shared
 * object.
 */
package com.melralin.navigation

import androidx.navigation.NavDirections

sealed class NavigationCommand {
    data class To(val directions: NavDirections) : NavigationCommand()
    object Back : NavigationCommand()
}
