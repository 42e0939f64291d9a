/*
 * Starts a history restore for the given user and returns true at once, before the asynchronous
 * request has completed or failed.
 */
package com.pridalio.comico.th.realm.historyrestore;

import com.melralin.local.service.HistoryRestoreService;

public class HistoryRestoreServiceImpl implements HistoryRestoreService {
    @Override
    public boolean doRestore(long userID) {
        HistoryRestoreProcessor restoreProcessor = new HistoryRestoreProcessor();
        restoreProcessor.restoreHistory(userID);
        return true;
    }
}
