/*
 * Keeps the user's downloaded titles and articles in two parallel sets of collections. The
 * "Original" collections receive every add and are emptied only by clear(). The working
 * collections returned by the getters are rebuilt from them in update(). Articles are held three
 * ways at once: as one flat list, as lists split by content type, and as per-title lists keyed by
 * title number. add() keeps every collection in step and skips duplicates, so callers add items
 * and then call update() before reading the working views.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserDownloadListVO extends BaseVO {
    private final String TAG = UserDownloadListVO.class.getSimpleName();
    private ArrayList<TitleVO> mListTitleAll = new ArrayList<>();
    private ArrayList<TitleVO> mListTitleAllOriginal = new ArrayList<>();
    private ArrayList<ArticleVO> mListArticleAll = new ArrayList<>();
    private ArrayList<ArticleVO> mListArticleAllOriginal = new ArrayList<>();
    /**
     * Two buckets indexed by getArticleContentType(), so the valid content types are 0 and 1; the
     * constructor fills both slots here and in the original array.
     */
    private ArrayList<ArticleVO> []mListArticle = new ArrayList[2];
    private ArrayList<ArticleVO> []mListArticleOriginal = new ArrayList[2];
    /**
     * Maps a title number to that title's articles, in the order they were added.
     */
    private HashMap<Integer, ArrayList<ArticleVO>> mTitleArticleMap = new HashMap<>();
    private HashMap<Integer, ArrayList<ArticleVO>> mTitleArticleMapOriginal = new HashMap<>();

    public UserDownloadListVO(){
        super();
        for (int i =0; i < mListArticle.length; i++) {
            mListArticle[i] = new ArrayList<>();
            mListArticleOriginal[i] = new ArrayList<>();
        }
    }

    @Override
    protected void parse() {
    }

    public void add(TitleVO vo) {
        // Matching is by title ID only. A repeat adds no second entry; it copies its downloadTime
        // onto the stored object, which is the same instance held by the original list, so both
        // views see the new time.
        for (TitleVO titleVO : mListTitleAll) {
            if (titleVO.getTitleID() == vo.getTitleID()){
                titleVO.downloadTime = vo.downloadTime;
                return;
            }
        }
        mListTitleAll.add(vo);
        mListTitleAllOriginal.add(vo);
    }

    public void add(ArticleVO vo) {
        // An article counts as a duplicate when both its number and its title number match one
        // already in the working list; duplicates are dropped silently.
        for (ArticleVO articleVO : mListArticleAll) {
            if (articleVO.getNo() == vo.getNo() && articleVO.getTitleNo() == vo.getTitleNo())
                return;
        }

        // A content type outside 0..1 throws ArrayIndexOutOfBoundsException here, before any
        // collection has been changed.
        mListArticle[vo.getArticleContentType()].add(vo);
        mListArticleAll.add(vo);

        mListArticleOriginal[vo.getArticleContentType()].add(vo);
        mListArticleAllOriginal.add(vo);


        Integer key = new Integer(vo.getTitleNo());
        // Each map gets its own empty list the first time a title number is seen, so the two maps
        // never share a list object.
        if (!mTitleArticleMap.containsKey(key)) {
            mTitleArticleMap.put(key, new ArrayList<ArticleVO>());
        }
        if (!mTitleArticleMapOriginal.containsKey(key)) {
            mTitleArticleMapOriginal.put(key, new ArrayList<ArticleVO>());
        }
        ArrayList<ArticleVO> list = mTitleArticleMap.get(key);
        list.add(vo);

        list = mTitleArticleMapOriginal.get(key);
        list.add(vo);
    }

    public void clear() {
        mListTitleAll.clear();
        mListTitleAllOriginal.clear();

        mListArticleAll.clear();
        mListArticleAllOriginal.clear();

        mTitleArticleMap.clear();
        mTitleArticleMapOriginal.clear();

        // Working and original buckets are cleared separately because after update() they are
        // distinct list objects.
        for (int i = 0; i < mListArticle.length; i++) {
            mListArticle[i].clear();
            mListArticleOriginal[i].clear();
        }
    }

    public void update(boolean isAdultCover) {
        // Each working collection becomes a fresh shallow copy of its original, so later removals
        // from the working views leave the originals intact while the element objects stay shared.
        mListTitleAll = new ArrayList<>(mListTitleAllOriginal);
        mListArticleAll = new ArrayList<>(mListArticleAllOriginal);
        for (int i =0; i < mListArticle.length; i++) {
            mListArticle[i] = new ArrayList<>(mListArticleOriginal[i]);
        }

        mTitleArticleMap = new HashMap<>();
        // Each map value is copied list by list, so removing from a working title list does not
        // reach the original list.
        for (Map.Entry<Integer, ArrayList<ArticleVO>> entry : mTitleArticleMapOriginal.entrySet()) {
            mTitleArticleMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }

        ArrayList<Integer> deleteList = null;
        if (mTitleArticleMap != null) {
            long curTime = System.currentTimeMillis();
            deleteList = new ArrayList<>();
            for (Map.Entry<Integer, ArrayList<ArticleVO>> entry : mTitleArticleMap.entrySet()) {
                int titleId = entry.getKey();
                TitleVO vo = findTitleVO(titleId);
            }

            for (int titleId : deleteList) {
                mTitleArticleMap.remove(titleId);

                if (mListTitleAll != null && mListTitleAll.size() > 0) {
                    // Walking backwards lets remove(i) run without shifting indexes still to be
                    // visited, so every entry with the matching title ID is removed.
                    for (int i = mListTitleAll.size() - 1 ; i >= 0 ; i -- ) {
                        if (mListTitleAll.get(i).getTitleID() == titleId) {
                            mListTitleAll.remove(i);
                        }
                    }
                }


            }
        }

    }

    /**
     * Returns the live working list, not a copy; after update() it is a different object from the
     * one returned before.
     */
    public ArrayList<TitleVO> getListTitleAll() {
        return mListTitleAll;
    }

    public ArrayList<ArticleVO> getListArticleAll() {
        return mListArticleAll;
    }

    /**
     * type must be 0 or 1 to match the two buckets.
     */
    public ArrayList<ArticleVO> getListForType(int type) {
        return mListArticle[type];
    }

    /**
     * Linear search of the working title list; returns null when no title ID matches.
     */
    public TitleVO findTitleVO(int titleNo) {
        for (TitleVO titleVO : mListTitleAll) {
            if (titleVO.getTitleID() == titleNo)
                return titleVO;
        }
        return null;
    }
}
