/*
 * Reconciles bookshelf histories returned by the server with the titles stored locally for one
 * title type. Local titles that the server also lists get their out-of-contract flag synced and
 * are represented in the result by the server entry. Local titles the server does not list are
 * deleted on a background thread. When the server list is empty, the stored titles are mapped and
 * returned instead.
 */
package com.pridalio.comico.th.realm.bookshelf_history;

import com.melralin.navigation.main.bookshelf.BookShelfHistoriesProvider;
import com.melralin.navigation.main.bookshelf.BookshelfLocalHistoryEntity;
import com.pridalio.comico.th.realm.BookshelfTitleHistory;
import com.pridalio.comico.th.ui.download.realm.RealmController;

import java.util.ArrayList;
import java.util.List;

public class BookShelfHistoriesImpl implements BookShelfHistoriesProvider {

    BookshelfLocalHistoryEntityMapper bookshelfLocalHistoryEntityMapper = new BookshelfLocalHistoryEntityMapper();

    @Override
    public List<BookshelfLocalHistoryEntity> mergeWithLocalHistories(List<BookshelfLocalHistoryEntity> bookshelfAPIHistories, int typeTitleValue) {
        // A null result from storage yields an empty list, whatever the server data holds.
        List<BookshelfTitleHistory> listHistoryByType = RealmController.getInstance().getListHistoryByType(typeTitleValue);
        List<BookshelfLocalHistoryEntity> list = new ArrayList<>();
        if (listHistoryByType != null) {
            // Result order follows the local list, and server entries with no local counterpart
            // are left out of it.
            if (!bookshelfAPIHistories.isEmpty()) {
                for (BookshelfTitleHistory localHistory : listHistoryByType) {
                    boolean isFound = false;
                    for (BookshelfLocalHistoryEntity apiHistory : bookshelfAPIHistories) {
                        if (localHistory.getTitleID() == apiHistory.getTitleId()) {
                            isFound = true;

                            updateDatabase(localHistory, apiHistory.isOutOfContract());
                            list.add(apiHistory);

                            // Stops at the first server entry with the same title id, so later
                            // duplicates in the server list are ignored.
                            break;
                        }
                    }

                    // local titles missing from the server list are removed
                    if (!isFound)
                        deleteTitle(localHistory);

                }
            } else {
                list.addAll(bookshelfLocalHistoryEntityMapper.mapList(listHistoryByType));
            }
        }

        return list;

    }

    private void updateDatabase(final BookshelfTitleHistory title, final boolean isOutOfContract) {
        // Skips the database write when the stored flag already matches.
        if(title.isOutOfContract() == isOutOfContract){
            return;
        }
        title.setOutOfContract(isOutOfContract);
         RealmController.getInstance().insertOrUpdateTitleItem(title);

    }

    private void deleteTitle(final BookshelfTitleHistory title) {
        // Deletes on a new thread, so the merge can return its list before the removal finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RealmController.getInstance().deleteTitleHistoryByTitleId(title.getTitleID(), title.getUniqueId());
            }
        }).start();
    }
}
