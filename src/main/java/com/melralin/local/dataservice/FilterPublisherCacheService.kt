/*
 * Holds a fixed list of three filter label strings per instance.
 */
package com.melralin.local.dataservice

class FilterPublisherCacheService {
    val items = listOf("แสดงเฉพาะเรื่องที่ใช้ Reward Coin ได้","แสดงเฉพาะเรื่องสั้น","แสดงเฉพาะเรื่องอ่านฟรี")
}
