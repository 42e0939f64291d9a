/*
 * Holds an in-memory, process-wide cache for the one title the reader is viewing: its detail, its
 * chapter list, and per-article chapter details, novel text and comment counts keyed by article
 * id. setTitleDetail must come first, because it clears every other cache before storing the
 * title, so the chapter list and article entries have to be filled afterwards. The navigation and
 * lock queries such as hasNext and isNextLock walk the cached chapter list in its stored order.
 * Until setChapterList has run, they return their empty defaults.
 */
package com.pridalio.comico.th.chapterData.repository;

import android.content.Context;

import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.ChapterList;
import com.pridalio.comico.th.chapterData.serverModel.ChapterPurchaseAllInfo;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.chapterData.viewModel.ChapterShareModel;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.DetailTypeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Triple;

/**
 * A single-element enum, so the JVM creates exactly one shared instance and every caller sees the
 * same caches.
 */
public enum ContentRepository {
    instance;

    /**
     * Sentinel for "no article". Every id check here requires id > EMPTY_ID, so ids of 0 and up
     * are accepted, and getCommentCount returns it when no count is stored, keeping it distinct
     * from a real count of 0.
     */
    public static final int EMPTY_ID = -1;

    private TitleDetail cacheTitleVo;
    private ChapterList cacheChapterList;

    /**
     * The three per-article maps are ConcurrentHashMaps, so puts and reads from different threads
     * don't corrupt their structure; the title and chapter-list fields above are plain references.
     */
    private ConcurrentHashMap<Integer, ChapterDetail> cacheChapterDetailMap =
            new ConcurrentHashMap<>();
    private ConcurrentHashMap<Integer, Integer> cacheCommentMap =
            new ConcurrentHashMap<>();
    private ConcurrentHashMap<Integer, String> cacheNovelMap =
            new ConcurrentHashMap<>();

    /**
     * Drops the title, the chapter list and all per-article entries, leaving the repository as if
     * nothing had been loaded.
     */
    public void clear() {
        cacheTitleVo = null;
        cacheChapterList = null;

        cacheChapterDetailMap.clear();
        cacheCommentMap.clear();
        cacheNovelMap.clear();
    }

    /**
     * Replaces the current title and discards everything cached for the previous one, so any
     * chapter list or article data must be stored after this call. titleVO must be non-null, since
     * its name is read for the log.
     */
    public void setTitleDetail(TitleDetail titleVO) {
        DebugLog.v("AKA", "setTitleDetail", titleVO.getName());
        clear();
        cacheTitleVo = titleVO;
    }

    public TitleDetail getTitleDetail() {
        DebugLog.v("AKA", "getTitleDetail");
        return cacheTitleVo;
    }

    /**
     * Stamps the title id and fragment type onto the list itself, so that hasChapterList can later
     * confirm the cached list belongs to the requested title and tab. chapterList must be
     * non-null.
     */
    public void setChapterList(int titleId, ChapterList chapterList, int fragmentType) {
        cacheChapterList = chapterList;
        cacheChapterList.setId(titleId);
        cacheChapterList.setFragmentType(fragmentType);
    }

    public ChapterList getChapterList() {
        return cacheChapterList;
    }

    /**
     * Builds a new list on each call holding only the chapters that DetailTypeUtil.isReadable
     * accepts, in cached order. With no chapter list cached, it returns an empty list rather than
     * null.
     */
    public ArrayList<ChapterDetail> getChapterDownloadableArrayList() {
        ArrayList<ChapterDetail> newList = new ArrayList<>();
        if (cacheChapterList != null) {
            for (ChapterDetail chapterDetail : cacheChapterList.getList()) {
                if (DetailTypeUtil.isReadable(chapterDetail)) {
                    newList.add(chapterDetail);
                }
            }
        }
        return newList;
    }

    /**
     * Returns a cached detail only when three things hold: the cached title's content type
     * (derived from its level and type) equals fragmentType as passed, the id is 0 or above, and
     * the id is present in the map. Otherwise it returns null.
     */
    public ChapterDetail getChapterDetail(int articleId, int fragmentType) {
        if (cacheTitleVo != null
                && DetailTypeUtil.getContentType(cacheTitleVo.getLevel(), cacheTitleVo.get_type()) == fragmentType) {
            if (articleId > EMPTY_ID && cacheChapterDetailMap.containsKey(articleId)) {
                return cacheChapterDetailMap.get(articleId);
            }
        }
        return null;
    }

    public void setChapterDetail(int id, ChapterDetail articleVO) {
        cacheChapterDetailMap.put(id, articleVO);
    }

    /**
     * Returns the stored HTML text of a novel article, or null when none has been stored for that
     * id.
     */
    public String getContentNovel(int articleId) {
        if (cacheNovelMap.containsKey(articleId)) {
            return cacheNovelMap.get(articleId);
        }
        return null;
    }

    public void setContentNovel(int articleId, String htmlText) {
        cacheNovelMap.put(articleId, htmlText);
    }

    public void setCommentCount(int articleId, int commentCount) {
        cacheCommentMap.put(articleId, commentCount);
    }

    /**
     * Example: after setCommentCount(5, 0), getCommentCount(5) returns 0, while an id that was
     * never stored returns -1.
     */
    public int getCommentCount(int articleId) {
        if (cacheCommentMap != null && cacheCommentMap.containsKey(articleId)) {
            return cacheCommentMap.get(articleId);
        }
        return EMPTY_ID;
    }

    /**
     * Unlike getChapterDetail, this converts fragmentType through DetailTypeUtil.getContentType
     * before comparing, and it also requires the cached title id to match titleId.
     */
    public boolean hasTitleDetail(int titleId, int fragmentType) {
        return cacheTitleVo != null && cacheTitleVo.getId() == titleId
                && DetailTypeUtil.getContentType(cacheTitleVo.getLevel(), cacheTitleVo.get_type())
                == DetailTypeUtil.getContentType(fragmentType);
    }

    /**
     * True only when the cached list was stored by setChapterList with this exact title id and
     * fragment type.
     */
    public boolean hasChapterList(int titleId, int fragmentType) {
        return cacheChapterList != null && cacheChapterList.getId() == titleId
                && cacheChapterList.getFragmentType() == fragmentType;
    }

    public boolean hasChapterDetail(int articleId) {
        if (articleId > EMPTY_ID) {
            return cacheChapterDetailMap.containsKey(articleId);
        }
        return false;
    }

    public boolean hasContentNovel(int articleId) {
        if (articleId > EMPTY_ID) {
            return cacheNovelMap.containsKey(articleId);
        }
        return false;
    }

    public boolean hasCommentCount(int articleId) {
        if (articleId > EMPTY_ID) {
            return cacheCommentMap.containsKey(articleId);
        }
        return false;
    }

    /**
     * Delegates to getNextChapterData, whose first element is EMPTY_ID when no following chapter
     * exists.
     */
    public boolean hasNext(int articleId) {
        return EMPTY_ID < getNextChapterData(articleId).getFirst();
    }

    public boolean hasPrevious(int articleId) {
        return EMPTY_ID < getPrevChapterData(articleId).getFirst();
    }

    /**
     * Finds the next chapter in the cached list and reports it locked when isReadable rejects it.
     * If there is no next chapter, or it is absent from the list, the result is not locked.
     */
    public boolean isNextLock(int articleId) {
        int nextArticleId = getNextChapterData(articleId).getFirst();
        if (nextArticleId > EMPTY_ID) {
            ChapterDetail chapterDetail = getArticleDetail(nextArticleId);
            if (chapterDetail != null) {
                return !DetailTypeUtil.isReadable(chapterDetail);
            }
        }
        return false;
    }

    public boolean isLock(int articleId) {
        if (articleId > EMPTY_ID) {
            ChapterDetail chapterDetail = getArticleDetail(articleId);
            if (chapterDetail != null) {
                return !DetailTypeUtil.isReadable(chapterDetail);
            }
        }
        return false;
    }

    public boolean isPreviousLock(int articleId) {
        int prevArticleId = getPrevChapterData(articleId).getFirst();
        if (prevArticleId > EMPTY_ID) {
            ChapterDetail chapterDetail = getArticleDetail(prevArticleId);
            if (chapterDetail != null) {
                return !DetailTypeUtil.isReadable(chapterDetail);
            }
        }
        return false;
    }

    /**
     * Searches the cached chapter list, not the chapter-detail map, and returns the first entry
     * with a matching id, or null.
     */
    public ChapterDetail getArticleDetail(int articleId) {
        if (articleId > EMPTY_ID && cacheChapterList != null) {
            List<ChapterDetail> chapterList = cacheChapterList.getList();
            if (chapterList != null) {
                for (int i = 0; i < chapterList.size(); i++) {
                    if (chapterList.get(i).getId() == articleId) {
                        return chapterList.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the chapter right after articleId in list order as (id, adult flag, purchase type).
     * Example: with ids [10, 11, 12], 11 yields 12's data, while 12, a missing id or a negative id
     * yields (EMPTY_ID, false, "").
     */
    public Triple<Integer, Boolean, String> getNextChapterData(int articleId) {
        if (articleId > EMPTY_ID && cacheChapterList != null) {
            List<ChapterDetail> chapterList = cacheChapterList.getList();
            if (chapterList != null) {
                for (int i = 0; i < chapterList.size(); i++) {
                    if (chapterList.get(i).getId() == articleId) {
                        if (chapterList.size() > i + 1) {
                            ChapterDetail chapterDetail = chapterList.get(i + 1);
                            return new Triple<>(chapterDetail.getId(),
                                    chapterDetail.isAdultContent(),
                                    DetailTypeUtil.getPurchaseType(chapterDetail));
                        } else {
                            // The first match is the last entry, so there is no next chapter; the
                            // search stops here instead of scanning on for a later duplicate.
                            break;
                        }
                    }
                }
            }
        }
        return new Triple<>(EMPTY_ID, false, "");
    }

    /**
     * Mirrors getNextChapterData one step back. With ids [10, 11, 12], 11 yields 10's data and 10
     * yields (EMPTY_ID, false, "").
     */
    public Triple<Integer, Boolean, String> getPrevChapterData(int articleId) {
        if (articleId > EMPTY_ID && cacheChapterList != null) {
            List<ChapterDetail> chapterList = cacheChapterList.getList();
            if (chapterList != null) {
                for (int i = 0; i < chapterList.size(); i++) {
                    if (chapterList.get(i).getId() == articleId) {
                        if (i > 0) {
                            ChapterDetail chapterDetail = chapterList.get(i - 1);
                            return new Triple<>(chapterDetail.getId(),
                                    chapterDetail.isAdultContent(),
                                    DetailTypeUtil.getPurchaseType(chapterDetail));
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        return new Triple<>(EMPTY_ID, false, "");
    }

    /**
     * Each call returns a new list of the cached chapters that DetailTypeUtil.canRent accepts, in
     * list order. The list is empty when no chapter list is cached.
     */
    public List<ChapterDetail> getArticlesCanRent() {
        List<ChapterDetail> out = new ArrayList<ChapterDetail>();
        if (cacheChapterList != null) {
            for (ChapterDetail chapterDetail : cacheChapterList.getList()) {
                if (DetailTypeUtil.canRent(chapterDetail)) {
                    out.add(chapterDetail);
                }
            }
        }
        return out;
    }

    /**
     * Same filtering as getArticlesCanRent, but using DetailTypeUtil.canBuy.
     */
    public List<ChapterDetail> getArticlesCanBuy() {
        List<ChapterDetail> out = new ArrayList<ChapterDetail>();
        if (cacheChapterList != null) {
            for (ChapterDetail chapterDetail : cacheChapterList.getList()) {
                if (DetailTypeUtil.canBuy(chapterDetail)) {
                    out.add(chapterDetail);
                }
            }
        }
        return out;
    }

    /**
     * Returns null when no chapter list is cached.
     */
    public ChapterPurchaseAllInfo getPurchaseAllInfo() {
        return cacheChapterList != null ? cacheChapterList.getPurchaseAllInfo() : null;
    }

    /**
     * Removes the detail entry only while a chapter list is cached; with no list, the call leaves
     * the map unchanged.
     */
    public void removeChapterDetail(int articleId) {
        if (cacheChapterList != null) {
            cacheChapterDetailMap.remove(articleId);
        }
    }

    /**
     * Builds a fresh share model from the cached title, with its URL and share text derived from
     * the title type and id through DetailTypeUtil. Returns null when no title is cached.
     */
    public ChapterShareModel getTitleShareModel(Context context) {
        if (cacheTitleVo != null) {
            ChapterShareModel chapterShareModel = new ChapterShareModel();
            chapterShareModel.setTitleId(cacheTitleVo.getId());
            chapterShareModel.setTitleName(cacheTitleVo.getName());
            chapterShareModel.setDescription(cacheTitleVo.getCopy());
            chapterShareModel.setAuthor(cacheTitleVo.getAuthor());
            chapterShareModel.setThumbnailUrl(cacheTitleVo.getThumbnailUrl());
            chapterShareModel.setTitleType(cacheTitleVo.get_type());
            chapterShareModel.setLevelType(cacheTitleVo.getLevel());
            chapterShareModel.setShareUrl(DetailTypeUtil.getShareUrl(context, cacheTitleVo.get_type(), cacheTitleVo.getId()));
            chapterShareModel.setShareWord(DetailTypeUtil.getShareWord(context, cacheTitleVo.get_type(), cacheTitleVo.getName(), ""));
            return chapterShareModel;
        }
        return null;
    }
}
