/*
 * Filters a list of home-screen history entries down to the titles that also appear in the
 * on-device Realm history as the same kind of content. mergeWithLocalHistories loads a map keyed
 * by title id from RealmController. It keeps each incoming entry whose id is a key there and whose
 * type and level pass checkSameType, and it preserves the input order. resetCacheTitleItem clears
 * the shared ContentRepository instance.
 */
package com.pridalio.comico.th.realm.home_history;

import android.util.Log;

import com.melralin.navigation.main.home.HomeLocalHistoriesProvider;
import com.melralin.navigation.main.home.HomeLocalHistoryEntity;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.chapterData.repository.ContentRepository;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.enums.EnumTypeTitle;
import com.pridalio.comico.th.object.BookshelfTitleHistoryViewItem;
import com.pridalio.comico.th.ui.download.realm.RealmController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeLocalHistoriesImpl implements HomeLocalHistoriesProvider {
    @Override
    public List<HomeLocalHistoryEntity> mergeWithLocalHistories(List<HomeLocalHistoryEntity> list) {
        // Local history is reloaded on every call, keyed by title id, with one latest item per
        // title, through the application context rather than any caller's context.
        Map<Integer, BookshelfTitleHistoryViewItem> result = RealmController
                .with(ComicoApplication.getInstance().getApplicationContext())
                .getListHistoryLatestId();

        // When the local lookup returns null, the method returns this empty list, not the input
        // list, so no remote entry survives.
        List<HomeLocalHistoryEntity> resultList = new ArrayList<>();

        if (result != null) {

            // Keep only entries that also exist in the local history with a matching type
            for(HomeLocalHistoryEntity homeRecentHistoryEntity: list) {
                if (result.containsKey(homeRecentHistoryEntity.getTitleId())
                        && checkSameType(result, homeRecentHistoryEntity)) {
                    Log.d("MergeHistory", "added " + homeRecentHistoryEntity.getTitleSubject());
                    resultList.add(homeRecentHistoryEntity);
                }
            }
        }
        return resultList;
    }

    /**
     * Maps the local item's numeric title type through EnumTypeTitle, then checks that the remote
     * entry's name-based type and tag-based level form the matching pair.
     */
    private boolean checkSameType(Map<Integer, BookshelfTitleHistoryViewItem> result, HomeLocalHistoryEntity recentHistory) {
        BookshelfTitleHistoryViewItem localHistory = result.get(recentHistory.getTitleId());
        if (result != null) {

            EnumTitleType enumTitleType = EnumTitleType.getEnumByName(recentHistory.getType());
            EnumLevelType enumLevelType = EnumLevelType.getEnumByTag(recentHistory.getLevel());
            long localHistoryTitleType = localHistory.getTitleType();
            Log.d("MergeHistory", "processing " + recentHistory.getTitleSubject() + "is " + enumTitleType.toString() + enumLevelType.toString());
            EnumTypeTitle localTitleType = EnumTypeTitle.getEnumByValue((int) localHistoryTitleType);

            Log.d("MergeHistory", "localTitleType is " + localTitleType.toString());
            // For example, a local WEBCOMIC keeps only a remote TITLE at WEBTOON level, while a
            // remote TITLE at VOLUME level is accepted only against a local ECOMIC.
            switch (localTitleType) {
                case WEBCOMIC:
                    return enumTitleType == EnumTitleType.TITLE && enumLevelType == EnumLevelType.WEBTOON;

                case ECOMIC:
                    return enumTitleType == EnumTitleType.TITLE && enumLevelType == EnumLevelType.VOLUME;

                case NOVEL:
                    return enumTitleType == EnumTitleType.NOVEL && enumLevelType == EnumLevelType.WEBTOON;
                case ENOVEL:
                    return enumTitleType == EnumTitleType.NOVEL && enumLevelType == EnumLevelType.VOLUME;
            }
        }
        // Any local type other than the four handled cases is reported as a mismatch, so that
        // entry is dropped.
        return false;
    }

    @Override
    public void resetCacheTitleItem(int titleId) {
        // The whole shared repository instance is cleared, whatever titleId is passed.
        ContentRepository contentRepository = ContentRepository.instance;
        contentRepository.clear();

    }
}
