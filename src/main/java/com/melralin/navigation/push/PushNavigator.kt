/*
 * Contract for registering the push token with the server for a user.
 */
package com.melralin.navigation.push

import android.content.Context

interface PushNavigator {
    fun registerTokenByServer(context: Context, userId: Long)
}
