/*
 * Holds three sort label strings, identical to FilterSectionSortByCacheService's list.
 */
package com.melralin.local.dataservice

class FilterSortByCacheService {
    val items = listOf("วันที่อัพเดตล่าสุด","จำนวนคนถูกใจ","เรื่องมาใหม่")
}
