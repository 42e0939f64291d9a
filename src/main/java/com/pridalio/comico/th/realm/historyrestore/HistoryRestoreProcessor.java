/*
 * Rebuilds the local bookshelf history from a server-side history list. restoreHistory requests
 * the list and turns each title entry in the four category groups into a BookshelfTitleHistory,
 * with one article built from its chapter history. It saves them all through RealmController and
 * then marks the restore as done in Utils. The request runs on the io scheduler and the result is
 * handled on the Android main thread; failures are only logged, and the restored flag stays
 * unchanged.
 */
package com.pridalio.comico.th.realm.historyrestore;

import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.enums.EnumTypeTitle;
import com.pridalio.comico.th.realm.BookshelfArticleHistory;
import com.pridalio.comico.th.realm.BookshelfTitleHistory;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.retrofit.ComicoService;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.utils.DetailTypeUtil;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HistoryRestoreProcessor {

    public HistoryRestoreProcessor() {

    }

    private ComicoService comicoService = ApiService.instance.getClientService();

    public void restoreHistory(long userNo) {
        // A single request with arguments 0 and 25; only the entries carried in that one response
        // are restored.
        comicoService.getHistoryListForRestore(0, 25)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((HistoryDataResponse historyDataResponse) -> {
                    DebugLog.v("RestoreZIP", historyDataResponse);
                    HistoryDataResponse.Data data = historyDataResponse.getData();
                    // A null data block skips saving and leaves the restored flag unset.
                    if (data != null) {
                        // A missing category contributes an empty list instead of failing.
                        List<BookshelfTitleHistory> ebookHistories = data.getWebcomic() != null ? getRestoreHistorys(userNo, data.getWebcomic().getList()) : new ArrayList<>();
                        List<BookshelfTitleHistory> webToonHistories = data.getEcomic() != null ? getRestoreHistorys(userNo, data.getEcomic().getList()) : new ArrayList<>();
                        List<BookshelfTitleHistory> malBookHistories = data.getNovel() != null ? getRestoreHistorys(userNo, data.getNovel().getList()) : new ArrayList<>();
                        List<BookshelfTitleHistory> malNovelHistories = data.getEnovel() != null ? getRestoreHistorys(userNo, data.getEnovel().getList()) : new ArrayList<>();

                        //combine list
                        List<BookshelfTitleHistory> listAllHistories = new ArrayList<>();
                        // Combined in the order webcomic, ecomic, novel, enovel and saved with one
                        // call.
                        listAllHistories.addAll(ebookHistories);
                        listAllHistories.addAll(webToonHistories);
                        listAllHistories.addAll(malBookHistories);
                        listAllHistories.addAll(malNovelHistories);

                        RealmController.getInstance().saveBookshelfHistories(listAllHistories);

                        // Set only after the save call returns, so an exception before this point
                        // leaves the flag unchanged.
                        Utils.setRestoredHistory(true);
                    }

                }, error -> {
                    DebugLog.v("RestoreZIP", error.getLocalizedMessage());
                });

    }

    /**
     * Maps the entries one to one and keeps the server order; each entry's own id is passed as the
     * title id.
     */
    private List<BookshelfTitleHistory> getRestoreHistorys(long userNo, List<RestoreTitleVO> allTitles) {
        List<BookshelfTitleHistory> result = new ArrayList<>();
        for (RestoreTitleVO titleVO : allTitles) {
            BookshelfTitleHistory title = createHistory(userNo, titleVO.getId(), titleVO);
            result.add(title);
        }

        return result;
    }

    private BookshelfTitleHistory createHistory(long titleUserId, long titleId, RestoreTitleVO foundTitleVO) {
        // The no-argument constructor already stamps the current time and the user from
        // Utils.getUserNo(); both are overwritten below from the server entry and the restoring
        // user.
        BookshelfTitleHistory title = new BookshelfTitleHistory();

        // A null entry yields a title with only readTime and userNo set.
        if (foundTitleVO != null) {
            // Set before setTitleType below, which builds uniqueId from this key.
            title.setTitleHistoryID(RealmController.getInstance().getTitleHistoryID(titleId));
            title.setListArticle(new ArrayList<>());
            title.setReadTime(Utils.getDateValue(foundTitleVO.getOpenTitleDt()));

            boolean isOutOfContract = foundTitleVO.getStatus().getIsOutOfContract();
            title.setOutOfContract(isOutOfContract);

            title.setTitleID(titleId);
            String thumbnailUrlString = "";
            ThumbnailUrlEntity thumbnailUrlEntity;
            ThumbnailUrlEntityMapper entityMapper = new ThumbnailUrlEntityMapper();

            // Structured thumbnail data goes through the mapper; anything else is read as a plain
            // string with toString, or left empty when null.
            if (foundTitleVO.getThumbnailUrl() instanceof ThumbnailUrl) {
                thumbnailUrlEntity = entityMapper.map(foundTitleVO.getThumbnailUrl());
            } else {

                if (foundTitleVO.getThumbnailUrl() != null) {
                    thumbnailUrlString = foundTitleVO.getThumbnailUrl().toString();

                }
                String defaultImageUrl = "";
                String volumeImageUrl = "";
                // A volume-level entry stores that string in the volume slot and any other level
                // in the default slot; the remaining slots stay empty.
                if (foundTitleVO.getLevel().equals(EnumLevelType.VOLUME.getTag())) {
                    volumeImageUrl = thumbnailUrlString;
                } else {
                    defaultImageUrl = thumbnailUrlString;
                }

                thumbnailUrlEntity = new ThumbnailUrlEntity("", "", "", volumeImageUrl, "", defaultImageUrl);
            }

            title.setTitleLargeUrl(thumbnailUrlEntity.getTitleLargeUrl());
            title.setTitleSquareUrl(thumbnailUrlEntity.getTitleSquareUrl());
            title.setTitleVerticalUrl(thumbnailUrlEntity.getTitleVerticalUrl());
            title.setTitleName(foundTitleVO.getName());
            title.setTitleType(getTitleType(foundTitleVO.getType(), foundTitleVO.getLevel()));
            title.setUserNo(titleUserId);
            // Replaces the empty list set above with a one-article list built from the chapter
            // history.
            title.setListArticle(createChapterList(foundTitleVO.getId(), foundTitleVO.getChapterHistory(), foundTitleVO.getLevel(), foundTitleVO.getType()));
        }

        return title;
    }

    /**
     * Builds a single-element list, because each title entry carries one chapter history; the
     * content type derived from level and type name also goes into the article key.
     */
    private List<BookshelfArticleHistory> createChapterList(int titleID, RestoreChapterHistory chapterHistory, String level, String typeName) {

        BookshelfArticleHistory article = new BookshelfArticleHistory();
        int contentType = DetailTypeUtil.getContentType(level, typeName);
        article.setContentType(contentType);
        article.setArticleID(chapterHistory.getId());
        article.setArticleHistoryID(RealmController.getInstance().getArticleHistoryID(titleID, chapterHistory.getId(), contentType));
        article.setArticleName(chapterHistory.getName());
        article.setPathThumbnail(chapterHistory.getThumbnailImageUrl());
        article.setPathVerticalThumbnail(chapterHistory.getThumbnailImageVerticalUrl());
        // Overwrites the construction-time stamp with the server read time converted by
        // Utils.getDateValue.
        article.setReadTime(Utils.getDateValue(chapterHistory.getReadAt()));

        List<BookshelfArticleHistory> list = new ArrayList<>();
        list.add(article);

        return list;

    }

    /**
     * Maps type and level to a stored title type: NOVEL at volume level gives ENOVEL, other NOVEL
     * gives NOVEL, TITLE at volume level gives ECOMIC, other TITLE gives WEBCOMIC, and any other
     * type falls back to WEBCOMIC.
     */
    private int getTitleType(String typeName, String level){
        EnumTitleType titleType = DetailTypeUtil.getTitleType(typeName);
        switch (titleType) {
            case NOVEL:
                if (level.equals(EnumLevelType.VOLUME.getTag())) {
                    return EnumTypeTitle.ENOVEL.getValue();
                }
                return EnumTypeTitle.NOVEL.getValue();

            case TITLE:
                if (level.equals(EnumLevelType.VOLUME.getTag())) {
                    return EnumTypeTitle.ECOMIC.getValue();
                }
                return EnumTypeTitle.WEBCOMIC.getValue();

            default:
                return EnumTypeTitle.WEBCOMIC.getValue();
        }
    }
}
