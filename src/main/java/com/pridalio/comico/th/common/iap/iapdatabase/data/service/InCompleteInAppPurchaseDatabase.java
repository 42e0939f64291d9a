package com.pridalio.comico.th.common.iap.iapdatabase.data.service;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The Room database of the purchases still to complete (ComicoApplication builds it).
 */
@Database(entities = {InCompleteInAppPurchaseItem.class}, version = 1, exportSchema = false)
public abstract class InCompleteInAppPurchaseDatabase extends RoomDatabase {
    public abstract InCompleteInAppPurchaseDAO itemDAO();
}
