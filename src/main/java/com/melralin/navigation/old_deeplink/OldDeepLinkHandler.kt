/*
 * Contract for handling a deep link given as a raw string.
 */
package com.melralin.navigation.old_deeplink

interface OldDeepLinkHandler {
    fun process(deepLink: String)
}
