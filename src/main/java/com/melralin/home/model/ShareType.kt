/*
 * Share targets a HomeShare can name: one deep link plus six services.
 */
package com.melralin.home.model

enum class ShareType{
    DEEPLINK,
    FACEBOOK,
    TWITTER,
    INSTAGRAM,
    YOUTUBE,
    TIKTOK,
    BLUESKY
}
