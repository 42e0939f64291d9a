/*
 * Stores one premium gacha record per row, looked up by day text. Inserting with an existing id
 * overwrites that row.
 */
package com.melralin.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.melralin.local.entities.PremiumGachaDBO

@Dao
interface PremiumGachaDao {
    /**
     * Returns null when no row has that day. If several rows do, Room returns the first it reads.
     */
    @Query("SELECT * FROM PremiumGachaDBO WHERE day = :day")
    fun queryByDay(day: String): PremiumGachaDBO?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPremiumGacha(dbo: PremiumGachaDBO)
}
