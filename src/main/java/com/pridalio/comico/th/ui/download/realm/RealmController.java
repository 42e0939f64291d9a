/*
 * Gives screens one place to read and write two local stores: downloaded chapters through
 * DownloadDao and the reading history (title rows plus their article rows) through
 * TitleHistoryDao. Each public query passes its arguments to a DAO call and turns the returned DBO
 * rows into RealmDownloadVO, BookshelfTitleHistory or BookshelfArticleHistory objects with the
 * converter methods further down; writes go back through the same converters. History keys are
 * strings built from Utils.getUserNo() and the title, article and content-type ids, so lookups
 * only find rows saved under the current user number. Recording a read chapter loads the title
 * with its articles, edits the list in memory and then rewrites the title and its whole article
 * set in one pass. Expired downloads are removed on a background thread.
 */
package com.pridalio.comico.th.ui.download.realm;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.melralin.common.toastSdk.logger.ToastLog;
import com.melralin.local.dao.DownloadDao;
import com.melralin.local.dao.TitleHistoryDao;
import com.melralin.local.entities.ArticleHistoryDBO;
import com.melralin.local.entities.DownloadDBO;
import com.melralin.local.entities.TitleHistoryDBO;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.enums.EnumTypeTitle;
import com.pridalio.comico.th.hashtag.presenter.IResultSearchListener;
import com.pridalio.comico.th.object.BookshelfTitleHistoryViewItem;
import com.pridalio.comico.th.realm.BookshelfArticleHistory;
import com.pridalio.comico.th.realm.BookshelfTitleHistory;
import com.pridalio.comico.th.realm.PassItemRealmVO;
import com.pridalio.comico.th.utils.DetailTypeUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class RealmController {

    /**
     * Set once from the Application passed to the constructor; the instance does not keep an
     * Activity.
     */
    private final Context context;
    /**
     * Shared instance for the process; the first with(...) or getInstance() call creates it, and
     * later calls return it and ignore their argument.
     */
    private static RealmController instance;
    /**
     * Koin resolves the DAO on the first getValue() call, not when the controller is built.
     */
    private Lazy<DownloadDao> downloadDao = KoinJavaComponent.inject(DownloadDao.class);
    private Lazy<TitleHistoryDao> titleHistoryDao = KoinJavaComponent.inject(TitleHistoryDao.class);


    public RealmController(Application application) {
        this.context = application;
    }

    /**
     * Uses the fragment's activity only to reach the Application, and only on the first call; the
     * fragment has to be attached at that point or getActivity() returns null.
     */
    public static RealmController with(Fragment fragment) {

        if (instance == null) {
            instance = new RealmController(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static RealmController with(Context activity) {

        if (instance == null) {
            // The cast assumes getApplicationContext() returns the app's Application subclass.
            instance = new RealmController((Application) activity.getApplicationContext());
        }
        return instance;
    }

    public static RealmController with(Application application) {

        if (instance == null) {
            instance = new RealmController(application);
        }
        return instance;
    }

    /**
     * Falls back to ComicoApplication's static instance when no caller has provided a context yet.
     */
    public static RealmController getInstance() {

        if (instance == null) {
            instance = new RealmController(ComicoApplication.getInstance());
        }
        return instance;
    }

    public void refresh() {

    }

    /**
     * Only the current user's rows, in the order the DAO's queryDownloadItemByOrder returns them.
     */
    public ArrayList<RealmDownloadVO> listAllArticle() {
        List<DownloadDBO> downloadList = queryDownloadItemByOrder(Utils.getUserNo());
        ArrayList<RealmDownloadVO> downloadVOList = convertDownloadListDboToVoList(downloadList);
        return downloadVOList;
    }

    /**
     * Unlike isChapter, this check does not filter by user, so downloads saved under any user
     * number count.
     */
    public boolean isTitleID(int idTitle, int contentType) {
        List<DownloadDBO> downloadList = queryDownloadItemByTitleAndContentType(idTitle, contentType);
        return (downloadList.size() > 0);
    }

    public boolean isChapter(int idTitle,int idChapter, int contentType) {
        List<DownloadDBO> downloadList = queryDownloadItem(Utils.getUserNo(), idTitle ,idChapter, contentType);
        return (downloadList.size() > 0);
    }

    /**
     * One entry per download row, so a title with three downloaded chapters appears three times,
     * and rows of every user are included.
     */
    public ArrayList<Integer> getListIdTitle () {
        List<DownloadDBO> downloadList = downloadDao.getValue().getAll();
        ArrayList<Integer> listTitle = new ArrayList<>();
        for (int i = 0; i < downloadList.size(); i++) {
            listTitle.add(downloadList.get(i).getTitleNo());
        }
        return listTitle;
    }

    /**
     * The downloaded chapter ids of a title, lowest first; DetailMainDownloadActivity moves to the
     * neighbours in this list.
     */
    public List<Integer> getListChapterId(int idTitle) {
        List<Integer> listChapter = new ArrayList<>();
        for (DownloadDBO download : downloadDao.getValue().getAll()) {
            // The filter is on title number only, so the same chapter stored under another user or
            // content type would otherwise appear twice; for rows (5,3), (5,1), (5,3) of title 5
            // the result is [1, 3].
            if (download.getTitleNo() == idTitle && !listChapter.contains(download.getChapterNo())) {
                listChapter.add(download.getChapterNo());
            }
        }
        Collections.sort(listChapter);
        return listChapter;
    }

    /**
     * Not filtered by user; returns the first row of that title and content type whose chapter
     * matches, or null when none does.
     */
    public RealmDownloadVO getDownloadVO(int idTitle, int idChapter, int contentType) {
        List<DownloadDBO> downloadDBOList = downloadDao.getValue().queryDownloadItemByTitleAndContentType(idTitle, contentType);
        for (int i = 0; i < downloadDBOList.size(); i++){
            if (downloadDBOList.get(i).getChapterNo() == idChapter) {
                return convertDownloadDboToVo(downloadDBOList.get(i));
            }
        }
        return null;
    }

    public void searchHashTags(final String paramString, final IResultSearchListener listenter) {

        // Reports an empty result with false at once, on the caller's thread, without any query.
        listenter.onResult(new ArrayList<>(), false);

    }

    public void checkExpireDate() {

        // Runs on a new plain Thread, so the caller returns before anything is deleted and gets no
        // callback when it finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<Date> listDownloadTime = new ArrayList<>();
                ArrayList<Integer> listExpireTime = new ArrayList<>();
                List<DownloadDBO> downloadList = downloadDao.getValue().getAll();
                for (int i = 0 ; i<downloadList.size(); i++){
                    // Rows with an empty chapter name are left out of the expiry check and are
                    // never deleted here.
                    if (!"".equals(downloadList.get(i).getChapterName())) {
                        listDownloadTime.add(downloadList.get(i).getDownloadTime());
                        listExpireTime.add(downloadList.get(i).getExpireTime());
                    }
                }
                List<DownloadDBO> prepareToDelete = new ArrayList<>();
                for (int j = 0; j < listDownloadTime.size(); j++) {
                    // listDownloadTime and listExpireTime were filled in step, so index j pairs
                    // each row's download time with its own expire time; a negative difference
                    // marks that time as expired.
                    long diffTime = Utils.toDiffTimeCompare(listDownloadTime.get(j), listExpireTime.get(j));
                    if (diffTime < 0) {
                        for (DownloadDBO downloadDBO: downloadList){
                            // Rows are found again by comparing Date references with ==, so every
                            // row holding that same Date object is queued.
                            if (downloadDBO.getDownloadTime() == listDownloadTime.get(j)) {
                                prepareToDelete.add(downloadDBO);
                            }
                        }
                    }
                }
                // Called even when nothing expired, in which case an empty array is passed.
                downloadDao.getValue().deleteAll(prepareToDelete.toArray(new DownloadDBO[prepareToDelete.size()]));
            }
        }).start();

    }

    /**
     * Removes every download row, for all users, by reading them all and passing them back to
     * deleteAll.
     */
    public void deleteAllDownload(){
        List<DownloadDBO> downloadList = downloadDao.getValue().getAll();
        downloadDao.getValue().deleteAll(downloadList.toArray(new DownloadDBO[0]));
    }

    public ArrayList<PassItemRealmVO> getlistPass() {
        ArrayList<PassItemRealmVO> listPass = new ArrayList<>();
        return listPass;
    }

    public void deletePassAll(final boolean isComicType) {
    }

    public void deletePassItem(final int idPass) {
    }

    public void savePassItem(final PassItemRealmVO passItemRealmVO, final long remindTime, final EnumLevelType enumLevelType) {
    }

    /**
     * For user 12 and title 345 this gives "12_345"; the same string is the key used by
     * getTitleRead and the other title lookups.
     */
    public String getTitleHistoryID(long titleID) {
        String result = Utils.getUserNo() + "_" + titleID;
        return result;
    }

    /**
     * For user 12, title 345, article 6 and content type 1 this gives "12_345_6_1", which
     * isArticleRead compares against stored article rows.
     */
    public String getArticleHistoryID(long titleID, long articleID, int contentType) {
        String result = Utils.getUserNo() + "_" + titleID + "_" + articleID + "_" + contentType;
        return result;
    }

    /**
     * Titles only; articles are not loaded (isGetArticle is false), so each item's article list is
     * left as the object sets it.
     */
    public List<BookshelfTitleHistory> getListHistoryByType(int titleType) {
        List<TitleHistoryDBO> listHistory = queryOnlyTitleByUserAndTitleType(Utils.getUserNo(), titleType);
        return convertTitleDboListToVoList(listHistory, false);
    }

    /**
     * Title rows go in before article rows. Existing article rows are not cleared first, unlike
     * insertOrUpdateTitleItemWithAllArticles.
     */
    public void saveBookshelfHistories(List<BookshelfTitleHistory> bookshelfTitleHistories) {
        List<TitleHistoryDBO> titles = getTitlesFormVo(bookshelfTitleHistories);
        titleHistoryDao.getValue().insertTitles(titles.toArray(new TitleHistoryDBO[titles.size()]));
        List<ArticleHistoryDBO> articles = getArticleFormVo(bookshelfTitleHistories);
        titleHistoryDao.getValue().insertArticles(articles.toArray(new ArticleHistoryDBO[articles.size()]));
    }

    /**
     * Keeps only the first 10 titles in the order the DAO returns them, keyed by title id; it
     * returns null when the user has no history because filterHistoryMap returns null for an empty
     * list.
     */
    public Map<Integer, BookshelfTitleHistoryViewItem> getListHistoryLatestId() {
        List<TitleHistoryDBO> titleDboList = titleHistoryDao.getValue().queryOnlyTitleByUser(Utils.getUserNo());
        List<BookshelfTitleHistory> list = convertTitleDboListToVoList(titleDboList, false);
        if (list == null) {
            return null;
        }

        if (list.size() > 10) {
            list = list.subList(0, 10);
        }
        Map<Integer, BookshelfTitleHistoryViewItem> map = filterHistoryMap(list);
        return map;
    }

    /**
     * If two entries share a title id, the later one replaces the earlier one in the map.
     */
    private Map<Integer, BookshelfTitleHistoryViewItem> filterHistoryMap(List<BookshelfTitleHistory> localTitleList) {
        if (localTitleList != null && localTitleList.size() > 0) {
            Map<Integer, BookshelfTitleHistoryViewItem> map = new HashMap<>();
            for (int i = 0; i < localTitleList.size(); i++) {
                BookshelfTitleHistory local = localTitleList.get(i);
                BookshelfTitleHistoryViewItem item = new BookshelfTitleHistoryViewItem(local);
                map.put((int) local.getTitleID(), item);
            }
            return map;
        }
        return null;
    }

    /**
     * Loads the title together with all its article rows; null when the current user has no
     * history for that title and type.
     */
    public BookshelfTitleHistory getTitleRead(int titleID, int titleType) {
        TitleHistoryDBO titleDbo = titleHistoryDao.getValue().queryTitleByTitleHistoryIdAndTitleType(getTitleHistoryID(titleID), titleType);

        if (titleDbo != null) {
            BookshelfTitleHistory localTitleHistory = convertTitleDboToVo(titleDbo, true);
            return localTitleHistory;
        }

        return null;
    }

    /**
     * The title type is derived from the content type, so the same article id under another
     * content type is treated as unread.
     */
    public boolean isArticleRead(int titleID, int articleID, int contentType) {
        BookshelfTitleHistory local = getTitleRead(titleID, DetailTypeUtil.getTitleTypeFromContentType(contentType));
        if (local != null) {
            List<BookshelfArticleHistory> listArticle = local.getListArticle();
            for (BookshelfArticleHistory article : listArticle) {
                if ((article.getArticleHistoryID() != null) && article.getArticleHistoryID().equals(getArticleHistoryID(titleID, articleID, contentType))
                        && (article.getContentType() == contentType)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns -1 when there is no title row or no article row for that content type. Which article
     * counts as first depends on the ordering in queryFirstArticleByTitleHistoryIdAndContentType.
     */
    public long getArticleReadLastID(long titleID, int contentType) {
        // Articles are not loaded here; only the title's unique id is needed
        TitleHistoryDBO titleDbo = titleHistoryDao.getValue().queryTitleByTitleHistoryIdAndTitleType(getTitleHistoryID(titleID), DetailTypeUtil.getTitleTypeFromContentType(contentType));
        // convertTitleDboToVo returns null for a null row, which the check below handles.
        BookshelfTitleHistory titleHistoryDbo = convertTitleDboToVo(titleDbo, false);

        if (titleHistoryDbo != null) {
            ArticleHistoryDBO firstArticleHistoryDbo = titleHistoryDao.getValue().queryFirstArticleByTitleHistoryIdAndContentType(titleHistoryDbo.getUniqueId(), contentType);
            if (firstArticleHistoryDbo != null) {
                BookshelfArticleHistory articleHistory = convertArticleDboToVo(firstArticleHistoryDbo);
                return articleHistory.getArticleID();
            }
        }

        return -1;
    }

    /**
     * Same lookup as getArticleReadLastID but returns the whole article object, or null instead of
     * -1.
     */
    public BookshelfArticleHistory getArticleReadLast(long titleID, int contentType) {
        TitleHistoryDBO titleDbo = titleHistoryDao.getValue().queryTitleByTitleHistoryIdAndTitleType(getTitleHistoryID(titleID), DetailTypeUtil.getTitleTypeFromContentType(contentType));
        BookshelfTitleHistory titleHistoryDbo = convertTitleDboToVo(titleDbo, false);

        if (titleHistoryDbo != null) {
            ArticleHistoryDBO firstArticleHistoryDbo = titleHistoryDao.getValue().queryFirstArticleByTitleHistoryIdAndContentType(titleHistoryDbo.getUniqueId(), contentType);
            if (firstArticleHistoryDbo != null) {
                BookshelfArticleHistory articleHistory = convertArticleDboToVo(firstArticleHistoryDbo);
                return articleHistory;
            }
        }
        return null;
    }

    /**
     * Returns null for a null chapter; the read time is not set here.
     */
    public BookshelfArticleHistory convertArticleVO(int titleID, ChapterDetail article, int contentType) {
        BookshelfArticleHistory articleVO = null;
        if (article != null) {
            articleVO = new BookshelfArticleHistory();
            articleVO.setArticleHistoryID(getArticleHistoryID(titleID, article.getId(), contentType));
            articleVO.setArticleID(article.getId());
            articleVO.setPathThumbnail(article.getThumbnailImageUrl());
            articleVO.setPathVerticalThumbnail(article.getThumbnailImageVerticalUrl());
            articleVO.setArticleName(article.getName());
            articleVO.setContentType(contentType);
        }
        return articleVO;
    }

    public void setChapterRead(TitleDetail localTitle, ChapterDetail article, int contentType) {

        try {

            // The title type used for the lookup comes from the content type, so a content type
            // whose title type differs from the stored one starts a new history entry.
            BookshelfTitleHistory oldTitleVO = getTitleRead(localTitle.getId(), DetailTypeUtil.getTitleTypeFromContentType(contentType));

            BookshelfTitleHistory local = null;
            if (oldTitleVO != null) {
                local = oldTitleVO;
                List<BookshelfArticleHistory> listArticle = local.getListArticle();
                // isArticleRead loads the title again from the DAO, a second query for the same
                // row.
                if (isArticleRead(localTitle.getId(), article.getId(), contentType)) {
                    for (int i = 0; i < listArticle.size(); i++) {
                        // Matches on article id only, while isArticleRead also checked content
                        // type; a matching entry is replaced at the same index, so the list order
                        // is kept.
                        if (listArticle.get(i).getArticleID() == article.getId()) {
                            listArticle.remove(i);
                            listArticle.add(i, convertArticleVO(localTitle.getId(), article, contentType));
                        }
                    }
                } else {
                    listArticle.add(convertArticleVO(localTitle.getId(), article, contentType));
                }
                // Updates the title's read time only for an existing title; a new title gets none
                // from this method.
                local.setReadTime(Calendar.getInstance().getTimeInMillis());
            } else {// title read for the first time
                local = new BookshelfTitleHistory();
                local.setTitleHistoryID(getTitleHistoryID(localTitle.getId()));
                local.setTitleID(localTitle.getId());
                local.setTitleName(localTitle.getName());
                local.setTitleLargeUrl(localTitle.getThumbnailUrl().getTitleLargeUrl());
                local.setTitleVerticalUrl(localTitle.getThumbnailUrl().getTitleVerticalUrl());
                local.setTitleSquareUrl(localTitle.getThumbnailUrl().getTitleSquareUrl());
                List<BookshelfArticleHistory> listArticle = new ArrayList<>();
                listArticle.add(convertArticleVO(localTitle.getId(), article, contentType));
                local.setListArticle(listArticle);
                // Volume-level titles map to the e-book types (TITLE → ECOMIC, NOVEL → ENOVEL);
                // others map to WEBCOMIC or NOVEL. Any other detail type leaves the title type
                // unset.
                switch (DetailTypeUtil.getTitleType(localTitle.get_type())) {
                    case TITLE: {
                        if (localTitle.getLevel().equals(EnumLevelType.VOLUME.getTag())) {
                            local.setTitleType(EnumTypeTitle.ECOMIC.getValue());
                        } else {
                            local.setTitleType(EnumTypeTitle.WEBCOMIC.getValue());
                        }
                        break;
                    }
                    case NOVEL: {
                        if (localTitle.getLevel().equals(EnumLevelType.VOLUME.getTag())) {
                            local.setTitleType(EnumTypeTitle.ENOVEL.getValue());
                        } else {
                            local.setTitleType(EnumTypeTitle.NOVEL.getValue());
                        }
                        break;
                    }
                    case CHALLENGE: {
                        local.setTitleType(EnumTypeTitle.CHALLENGE.getValue());
                        break;
                    }
                }
            }
            // The title is written and then all its article rows are replaced, so the in-memory
            // list must hold every article to keep, not only the new one.
            insertOrUpdateTitleItemWithAllArticles(local);

        } catch (Exception e) {
            // Any failure, including a null title thumbnail or level, is logged to both loggers
            // and swallowed, so callers cannot tell whether the history was saved.
            ToastLog.e("RealmController", "setChapterRead exception:" + e.getMessage());
            Log.e("RealmController", " setChapterRead exception:" + e.getMessage());
        }
    }

    public int sizeHistory() {
        List<TitleHistoryDBO> localTitleList = titleHistoryDao.getValue().queryOnlyTitleByUser(Utils.getUserNo());
        return localTitleList.size();
    }

    /**
     * Thin pass-through; the DAO's queryForDelete does the delete for that user, title, chapter
     * and content type.
     */
    public void deleteDownloadItem(long userId, int titleNo, int chapterNo, int contentType) {
        downloadDao.getValue().queryForDelete(userId, titleNo, chapterNo, contentType);
    }

    public void deleteDownloadItemWithoutUser(int titleNo, int chapterNo, int contentType) {
        downloadDao.getValue().queryForDeleteWithoutUser(titleNo, chapterNo, contentType);
    }

    public void deleteDownloadItemByUser(long userNo) {
        downloadDao.getValue().queryForDeleteByUser(userNo);
    }

    /**
     * The name says insert or update; whether an existing row is replaced depends on the DAO's
     * insertDownload conflict rule.
     */
    public void insertOrUpdateDownloadItem(RealmDownloadVO downloadItem) {
        downloadDao.getValue().insertDownload(convertDownloadVoToDbo(downloadItem));
    }

    public List<DownloadDBO> queryDownloadItem(long userNo, int titleNo, int chapterNo, int contentType) {
        List<DownloadDBO> list = downloadDao.getValue().queryDownloadItem(userNo, titleNo, chapterNo, contentType);
        return list;
    }

    public List<DownloadDBO> queryDownloadItemWithoutUser(int titleNo, int chapterNo, int contentType) {
        List<DownloadDBO> list = downloadDao.getValue().queryDownloadItemWithoutUser(titleNo, chapterNo, contentType);
        return list;

    }

    public List<DownloadDBO> queryDownloadItemByOrder(long userNo) {
        List<DownloadDBO> list = downloadDao.getValue().queryDownloadItemByOrder(userNo);
        return list;
    }

    public List<DownloadDBO> queryDownloadItemByTitleAndContentType(int titleNo, int contentType) {
        List<DownloadDBO> list = downloadDao.getValue().queryDownloadItemByTitleAndContentType(titleNo, contentType);
        return list;
    }


    public DownloadDBO convertDownloadVoToDbo(RealmDownloadVO downloadVO) {
        // Arguments are positional, so this order must match DownloadDBO's constructor exactly; a
        // swap of two same-typed fields would compile and corrupt the rows.
        DownloadDBO dbo = new DownloadDBO(downloadVO.getRealmPrimaryKey(),
                downloadVO.getUserNo(),
                downloadVO.getTitleNo(),
                downloadVO.getTitleName(),
                downloadVO.getChapterNo(),
                downloadVO.getChapterName(),
                downloadVO.getChapterThumb(),
                downloadVO.getViewType(),
                downloadVO.getDownloadTime(),
                downloadVO.getExpireTime(),
                downloadVO.getContentType(),
                downloadVO.isRead());

        return dbo;
    }

    public RealmDownloadVO convertDownloadDboToVo(DownloadDBO downloadDBO) {
        RealmDownloadVO realmDownloadVO = new RealmDownloadVO();
        realmDownloadVO.setRealmPrimaryKey(downloadDBO.getRealmPrimaryKey());
        realmDownloadVO.setUserNo(downloadDBO.getUserNo());
        realmDownloadVO.setTitleNo(downloadDBO.getTitleNo());
        realmDownloadVO.setTitleName(downloadDBO.getTitleName());
        realmDownloadVO.setChapterNo(downloadDBO.getChapterNo());
        realmDownloadVO.setChapterName(downloadDBO.getChapterName());
        realmDownloadVO.setChapterThumb(downloadDBO.getChapterThumb());
        realmDownloadVO.setViewType(downloadDBO.getViewType());
        realmDownloadVO.setDownloadTime(downloadDBO.getDownloadTime());
        realmDownloadVO.setExpireTime(downloadDBO.getExpireTime());
        realmDownloadVO.setContentType(downloadDBO.getContentType());
        realmDownloadVO.setRead(downloadDBO.isRead());
        return realmDownloadVO;
    }

    /**
     * Keeps the input order and has one output per row.
     */
    public ArrayList<RealmDownloadVO> convertDownloadListDboToVoList(List<DownloadDBO> downloadList) {
        ArrayList<RealmDownloadVO> realmDownloadVOS = new ArrayList<>(downloadList.size());
        for (DownloadDBO dbo : downloadList){
            realmDownloadVOS.add(convertDownloadDboToVo(dbo));
        }
        return realmDownloadVOS;
    }




    public void deleteTitleHistoryByTitleId(long titleNo, String titleHistoryId) {
        titleHistoryDao.getValue().deleteTitle(titleNo, titleHistoryId);
    }

    public void insertOrUpdateTitleItem(BookshelfTitleHistory titleHistory) {
        titleHistoryDao.getValue().insertTitle(convertTitleVoToDbo(titleHistory));
    }

    /**
     * Steps are ordered: title row first, then every article row under the title's unique id is
     * deleted, then the current list is inserted. An empty or null list leaves the title with no
     * articles.
     */
    public void insertOrUpdateTitleItemWithAllArticles(BookshelfTitleHistory titleHistory) {
        insertOrUpdateTitleItem(titleHistory);
        titleHistoryDao.getValue().deleteArticleByTitleHistoryId(titleHistory.getUniqueId());
        if (titleHistory.getListArticle() != null && titleHistory.getListArticle().size() > 0) {
            List<ArticleHistoryDBO> articleDbo = new ArrayList<>(titleHistory.getListArticle().size());
            for (BookshelfArticleHistory historyArticle : titleHistory.getListArticle()) {
                ArticleHistoryDBO dbo = convertArticleVoToDbo(historyArticle, titleHistory.getUniqueId());
                articleDbo.add(dbo);
            }
            titleHistoryDao.getValue().insertArticles(articleDbo.toArray(new ArticleHistoryDBO[articleDbo.size()]));
        }
    }

    public void insertOrUpdateArticleItem(BookshelfArticleHistory articleHistory, String titleHistoryId) {
        titleHistoryDao.getValue().insertArticle(convertArticleVoToDbo(articleHistory, titleHistoryId));
    }

    public List<TitleHistoryDBO> queryOnlyTitleByUserAndTitleType(long userNo, int titleType) {
        List<TitleHistoryDBO> list = titleHistoryDao.getValue().queryOnlyTitleByUserAndTitleType(userNo, titleType);
        return list;
    }

    /**
     * Returns null for a null input; getTitlesFormVo then adds that null to its list.
     */
    public TitleHistoryDBO convertTitleVoToDbo(BookshelfTitleHistory vo) {
        TitleHistoryDBO titleHistoryDBO = null;
        if (vo != null) {
            titleHistoryDBO = new TitleHistoryDBO(vo.getUniqueId(),
                    vo.getTitleHistoryID(),
                    vo.getTitleID(),
                    vo.getTitleName(),
                    vo.getTitleLargeUrl(),
                    vo.getTitleVerticalUrl(),
                    vo.getTitleHorizontalUrl(),
                    vo.getTitleSquareUrl(),
                    vo.getTitleType(),
                    vo.getReadTime(),
                    vo.getUserNo(),
                    vo.isOutOfContract());
        }
        return titleHistoryDBO;
    }

    public BookshelfTitleHistory convertTitleDboToVo(TitleHistoryDBO dbo, boolean isGetArticle) {
        BookshelfTitleHistory vo = null;
        if (dbo != null) {
            vo = new BookshelfTitleHistory();
            vo.setTitleHistoryID(dbo.getTitleHistoryID());
            vo.setTitleID(dbo.getTitleID());
            vo.setTitleName(dbo.getTitleName());
            vo.setTitleLargeUrl(dbo.getTitleLargeUrl());
            vo.setTitleVerticalUrl(dbo.getTitleVerticalUrl());
            vo.setTitleHorizontalUrl(dbo.getTitleHorizontalUrl());
            vo.setTitleSquareUrl(dbo.getTitleSquareUrl());
            vo.setTitleType(dbo.getTitleType());
            vo.setReadTime(dbo.getReadTime());
            vo.setUserNo(dbo.getUserNo());
            vo.setOutOfContract(dbo.isOutOfContract());
            // The article lookup runs after the fields are copied and uses the new object's unique
            // id. It costs one extra query per title, so list callers pass false.
            if (isGetArticle) {
                //get article
                List<ArticleHistoryDBO> list = titleHistoryDao.getValue().queryArticleByTitleHistoryId(vo.getUniqueId());
                vo.setListArticle(convertArticleDboListToVoList(list));
            }
        }
        return vo;
    }

    /**
     * The owning title id stored in the row is not copied; the article object does not hold it.
     */
    public BookshelfArticleHistory convertArticleDboToVo(ArticleHistoryDBO dbo) {
        BookshelfArticleHistory vo = null;
        if (dbo != null) {
            vo = new BookshelfArticleHistory();
            vo.setArticleHistoryID(dbo.getArticleHistoryID());
            vo.setArticleID(dbo.getArticleID());
            vo.setArticleName(dbo.getArticleName());
            vo.setPathThumbnail(dbo.getPathThumbnail());
            vo.setPathVerticalThumbnail(dbo.getPathVerticalThumbnail());
            vo.setReadTime(dbo.getReadTime());
            vo.setContentType(dbo.getContentType());
        }
        return vo;
    }

    /**
     * A null input gives an empty list, never null.
     */
    public List<BookshelfArticleHistory> convertArticleDboListToVoList(List<ArticleHistoryDBO> list) {
        List<BookshelfArticleHistory> voList = new ArrayList<>();
        if (list != null) {
            voList = new ArrayList<>(list.size());
            for (ArticleHistoryDBO dbo : list) {
                BookshelfArticleHistory vo = convertArticleDboToVo(dbo);
                voList.add(vo);
            }
        }
        return voList;
    }

    /**
     * A null input gives an empty list, so callers such as getListHistoryLatestId always get a
     * list back.
     */
    public List<BookshelfTitleHistory> convertTitleDboListToVoList(List<TitleHistoryDBO> list, boolean isGetArticle) {
        List<BookshelfTitleHistory> voList = new ArrayList<>();
        if (list != null) {
            voList = new ArrayList<>(list.size());
            for (TitleHistoryDBO dbo : list) {
                BookshelfTitleHistory vo = convertTitleDboToVo(dbo, isGetArticle);
                voList.add(vo);
            }
        }
        return voList;
    }

    public List<TitleHistoryDBO> getTitlesFormVo(List<BookshelfTitleHistory> titleVos) {
        List<TitleHistoryDBO> list = new ArrayList<>();
        if (titleVos != null) {
            list  = new ArrayList<>(titleVos.size());
            for (BookshelfTitleHistory vo : titleVos) {
                TitleHistoryDBO dbo = convertTitleVoToDbo(vo);
                list.add(dbo);
            }
        }
        return list;
    }

    /**
     * Flattens the articles of all titles into one list, and each row is linked to its own title's
     * unique id. Titles with a null or empty article list add nothing.
     */
    public List<ArticleHistoryDBO> getArticleFormVo(List<BookshelfTitleHistory> titleVos) {
        List<ArticleHistoryDBO> list = new ArrayList<>();
        if (titleVos != null ) {
            for (BookshelfTitleHistory titleVo : titleVos) {
                if (titleVo.getListArticle() != null && titleVo.getListArticle().size() > 0 ) {
                    for (BookshelfArticleHistory articleVo : titleVo.getListArticle()) {
                        ArticleHistoryDBO dbo = convertArticleVoToDbo(articleVo, titleVo.getUniqueId());
                        list.add(dbo);
                    }
                }
            }
        }
        return list;
    }

    /**
     * titleHistoryId is the owning title's unique id; it is stored in the row so that
     * deleteArticleByTitleHistoryId and queryArticleByTitleHistoryId can find the article again.
     */
    public ArticleHistoryDBO convertArticleVoToDbo(BookshelfArticleHistory vo, String titleHistoryId) {
        ArticleHistoryDBO dbo = null;
        if (vo != null) {
            dbo = new ArticleHistoryDBO(vo.getArticleHistoryID(),
                    vo.getArticleID(),
                    vo.getArticleName(),
                    vo.getPathThumbnail(),
                    vo.getPathVerticalThumbnail(),
                    vo.getReadTime(),
                    vo.getContentType(),
                    titleHistoryId);
        }
        return dbo;
    }



}
