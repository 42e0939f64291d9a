/*
 * Builds the user's favourite-title list from a response and marks each title as a favourite with
 * its update time and alarm setting. parse sizes the result by data.totalItemCount and calls
 * BaseVO.clearFavorite. For each list element it builds a TitleVO, falling back to the cached
 * title lookups when that yields nothing. Results go into both the array listTitle and the list
 * listTitleAll, with null in a slot when no title was found.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteListVO extends BaseVO {

    public FavoriteListVO() {

    }

    public FavoriteListVO(String json) {
        super.setJSON(json);
    }

    private String updateAt;
    public TitleVO[] listTitle;
    private ArrayList<TitleVO> listTitleAll = null;
    public ArrayList<String> listTabName = null;

    private int totalListCount = 0;
    private String pathThumbnailDomain = "http://thumb.comic.naver.com/webtoon";


    @Override
    protected void parse() {
        DebugLog.v("FavoriteListVO parsing");

        if (jsonobject.has("data")) {
            try {
                jsonobject = loopJSONObject(jsonobject, "data");
                jsonarray = jsonobject.getJSONArray("list");

                // The size comes from totalItemCount, not from the list length, and the loop below
                // reads that many elements.
                totalListCount = jsonobject.getInt("totalItemCount");

                listTitle = new TitleVO[totalListCount];

                listTitleAll = new ArrayList<>();

                // Called before any title in this response is marked as a favourite.
                BaseVO.clearFavorite();


                for (int idx = 0; idx < totalListCount; idx++) {

                    JSONObject objSubscribedTitle = jsonarray.getJSONObject(idx);
                    // Overwritten for each element, so it holds only the current element's value.
                    updateAt = objSubscribedTitle.optString("updatedAt");

                    EnumLevelType titleLevel = EnumLevelType.getEnumByTag(objSubscribedTitle.optString("level"));

                    TitleVO titleVO = null;

                    // Only a positive id allows the cache fallback below.
                    int titleNo = objSubscribedTitle.optInt("id");

                    titleVO = TitleVO.newInstance(objSubscribedTitle.toString());

                    // fall back to the cached title lists when the entry could not be parsed
                    if(titleNo > 0 && null == titleVO) {
                        // The level picks the cache: WEBTOON uses findTitle, VOLUME uses findBook,
                        // NOVEL uses findNovel, and any other level uses findLeague.
                        switch (titleLevel) {
                        case WEBTOON:
                            titleVO = findTitle(titleNo);
                            break;
                        case VOLUME:
                            titleVO = findBook(titleNo);
                            break;
                        case NOVEL:
                            titleVO = findNovel(titleNo);
                            break;
                        default:
                            titleVO = findLeague(titleNo);
                            break;
                        }
                    }

                    if (titleVO != null) {
                        titleVO.setFavorite(true);
                        titleVO.setUpdatedAt(updateAt);
                        // getBoolean throws when isAlarmOn is missing. That ends the loop and
                        // leaves the later slots null.
                        titleVO.push = objSubscribedTitle.getBoolean("isAlarmOn") ? "Y" : "N";
                    }

                    // A null titleVO is stored as it is, so both collections can contain nulls.
                    listTitle[idx] = titleVO;

                    listTitleAll.add(titleVO);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean hasData() {
        // True when totalItemCount was positive, even if some slots hold null.
        return getTotalCount() > 0;
    }

    public int getTotalCount() {
        return totalListCount;
    }

    public TitleVO getTitleVO(final int index) {
        // No bounds or null check, so callers must stay below getTotalCount.
        return listTitle[index];
    }

    public ArrayList<TitleVO> getListAll() {
        // Returns a copy, so callers cannot change listTitleAll. parse must have built
        // listTitleAll first.
        ArrayList<TitleVO> all = new ArrayList<>();
        all.addAll(listTitleAll);
        return all;
    }

}
