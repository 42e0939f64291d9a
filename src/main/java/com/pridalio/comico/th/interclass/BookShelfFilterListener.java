/*
 * Callback run when a bookshelf filter finishes, receiving an int count.
 */
package com.pridalio.comico.th.interclass;

public interface BookShelfFilterListener {
    public void onFilterComplete(int MoveCount);
}
