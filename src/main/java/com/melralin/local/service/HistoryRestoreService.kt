/*
 * Declares one restore operation for a Long user ID, returning a Boolean.
 */
package com.melralin.local.service

interface HistoryRestoreService {
    fun doRestore(userID:Long): Boolean
}
