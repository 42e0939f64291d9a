/*
 * Gathers string constants for stored settings: three file names to pass as BasePreference's
 * prefName, and key names. Being const, each value is inlined where it is used, and lookups match
 * keys exactly. Changing a value here therefore leaves data saved under the old name unread, and
 * gets fall back to their defaults.
 */
package com.melralin.comicobaselib.preference

object CommonPreference {
    /**
     * The .dat ending is only part of the name; SharedPreferences still keeps this as an XML file
     * named from it.
     */
    const val loginPreferenceName: String = "login.dat"
    const val inAppReviewsPreferenceName: String = "in_app_reviews"
    const val notificationPreferenceName: String = "notification"
    const val keyIsKicked: String = "PREFERENCE_KEY_IS_KICKED"
    const val forYouPreference: String = "PREFERENCE_KEY_FOR_YOU"
    const val keyForYouType: String = "PREFERENCE_KEY_FOR_YOU_TYPE"
    const val keyForYouTitleID: String = "PREFERENCE_KEY_FOR_YOU_TITLE_ID"
    const val keyFirstLogin: String = "PREFERENCE_KEY_IS_FIRST_LOGIN"
    const val keyLoginType: String = "loginType"
    const val keyUserID: String = "userno"
    const val keyToken: String = "token"
    const val keyPushToken: String = "pushToken"
    const val keyPushTokenHasSent: String = "pushTokenHasSent"
    const val keyRestoreHistory: String = "preference_key_restore_history"
    const val hasSentReEngagement: String = "hasSentReEngagement"


    //notification setting key
    const val keyNotificationReminder: String = "REMINDER"
    const val keyNotificationChapter: String = "CHAPTER"
    const val keyNotificationBenefit: String = "BENEFIT"


    const val keyFromLocalPush: String = "nni_push_expired_local"
    const val keyFromNNIPush: String = "nni_push"
    const val keyNNIPushNotice: String = "NOTIFICATION_NOTICE"
    const val keyNNIPushNo: String = "NOTIFICATION_PUSH_NO"
    const val keyNNIPushNoticeUrl: String = "NOTIFICATION_NOTICE_URL"
    const val keyNNIPushEventCode: String = "nni_push_event_code"
    const val keyNNIPushMessageNo: String = "nni_push_message_no"

    const val hasAdIn: String = "hasAdIn"

    const val keyViewTutorial: String = "viewTotorial"

    const val switchOnM: String = "switchOnM"

}
