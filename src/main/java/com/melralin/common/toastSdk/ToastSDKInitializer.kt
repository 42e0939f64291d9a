package com.melralin.common.toastSdk

/**
 * Stand-in for the NHN Cloud (TOAST) SDK setup, which no registry here serves: it keeps the user
 * id that ToastLog tags its lines with.
 */
object ToastSDKInitializer {
    private var currentUserId: String? = null

    val userId: String?
        get() = currentUserId

    @JvmStatic
    fun setUserId(userId: String) {
        currentUserId = userId
    }
}
