/*
 * Holds three sort label strings, identical to FilterSortByCacheService's list.
 */
package com.melralin.local.dataservice

class FilterSectionSortByCacheService {
    val items = listOf("วันที่อัพเดตล่าสุด","จำนวนคนถูกใจ","เรื่องมาใหม่")
}
