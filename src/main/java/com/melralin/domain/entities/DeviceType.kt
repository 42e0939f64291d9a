/*
 * Lists the three device kinds that a DeviceEntity can report.
 */
package com.melralin.domain.entities

enum class DeviceType {
    ANDROID, IPHONE, PC
}
