/*
 * Shows the favorite notification-off dialog for a title and passes it the page type code derived
 * from the shared content type, so E_COMIC reaches the dialog as 103.
 */
package com.pridalio.comico.th.navigation

import androidx.fragment.app.FragmentManager

import com.melralin.navigation.NotificationOffNavigator
import com.melralin.navigation.title_detail.TitleContentType
import com.pridalio.comico.th.widget.notificationoff.NotificationOffFavoriteDialog

class NotificationOffNavigatorImpl : NotificationOffNavigator {
    override fun gotoDialogNotificationOffFavorite(
        titleId: Int,
        titleContentType: TitleContentType,
        fragmentManager: FragmentManager
    ) {
        val fragmentType = mapFragmentType(titleContentType)
        val dialog = NotificationOffFavoriteDialog.newInstance(titleId, fragmentType)
        fragmentManager.beginTransaction().apply {
            add(dialog, "NotificationOffFavoriteDialog")
            // This commits even after the activity's state is saved, so the call does not throw
            // then, but the dialog may be lost if the activity is later restored.
            commitAllowingStateLoss()
        }
    }

    // Page type codes of the title detail screen
    fun mapFragmentType(titleContentType: TitleContentType): Int =
        when (titleContentType) {
            TitleContentType.WEB_COMIC -> 100
            TitleContentType.WEB_NOVEL -> 101
            TitleContentType.E_COMIC -> 103
            TitleContentType.E_NOVEL -> 105
        }

}
