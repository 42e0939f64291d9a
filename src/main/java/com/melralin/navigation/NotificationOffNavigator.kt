/*
 * Declares showing the notification-off dialog for a favorite title, using the caller's
 * FragmentManager rather than an Activity.
 */
package com.melralin.navigation

import androidx.fragment.app.FragmentManager
import com.melralin.navigation.title_detail.TitleContentType

interface NotificationOffNavigator {
    fun gotoDialogNotificationOffFavorite(
        titleId: Int,
        titleContentType: TitleContentType,
        fragmentManager: FragmentManager
    )
}
