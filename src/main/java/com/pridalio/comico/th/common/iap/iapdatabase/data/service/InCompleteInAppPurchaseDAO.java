package com.pridalio.comico.th.common.iap.iapdatabase.data.service;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * The purchases the server has not completed yet; each update returns how many rows it marked as sent.
 */
@Dao
public interface InCompleteInAppPurchaseDAO {

    @Insert
    void insert(InCompleteInAppPurchaseItem item);

    @Query("SELECT * FROM InCompleteInAppPurchaseItem WHERE isSent = 0")
    List<InCompleteInAppPurchaseItem> getInCompleteItems();

    @Query("UPDATE InCompleteInAppPurchaseItem SET isSent = 1 WHERE id = :id")
    int updateSentById(long id);

    @Query("UPDATE InCompleteInAppPurchaseItem SET isSent = 1 WHERE billId = :billId")
    int updateSentByBillId(String billId);
}
