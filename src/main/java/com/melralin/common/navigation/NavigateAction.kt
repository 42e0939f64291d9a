package com.melralin.common.navigation

/**
 * What a fragment asks its host activity to do. Screens subclass ToAction with their own targets,
 * and BaseActivity hands those to onNavigateTo.
 */
sealed class NavigateAction {
    abstract class ToAction : NavigateAction()

    object BackAction : NavigateAction()
}
