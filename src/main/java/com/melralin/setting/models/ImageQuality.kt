/*
 * Lists the image quality levels, each tied to a string key; MEDIUM's key is "mid".
 */
package com.melralin.setting.models

enum class ImageQuality(val key: String) {

    HIGH("high"),
    MEDIUM("mid"),
}
