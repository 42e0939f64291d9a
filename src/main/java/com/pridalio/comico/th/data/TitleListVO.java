/*
 * Turns a JSON title listing into several views of the same TitleVO objects: a flat list, seven
 * weekday lists plus an eighth list of finished titles, and per-genre lists sorted with
 * Utils.sRecentLikeCountComparator. The genre id map keeps the first genre number seen for each
 * genre name. Constructors set mTitleType before passing the JSON to setJSON, and parse fills the
 * collections from the "data" object. The getters and searches then read these collections and
 * hand back the stored lists themselves.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class TitleListVO extends BaseVO {
    /**
     * Null until a response containing "data" is parsed; indexes 0 to 6 hold weekday titles and
     * index 7 holds finished titles.
     */
    private ArrayList<ArrayList<TitleVO>> listTitleWeek = null;
    private ArrayList<TitleVO> listTitleAll = new ArrayList<TitleVO>();
    private int totalTitleCount = 0;
    private int mTitleType = 0;
    /**
     * Unlike listTitleAll, neither genre map is cleared in parse, so entries from an earlier parse
     * stay.
     */
    private HashMap<String, ArrayList<TitleVO>> mapGenreList = new HashMap<String, ArrayList<TitleVO>>();
    private HashMap<String, Integer> mapGenreId;
    public  String pathThumbnailDomain = "http://thumb.comic.naver.com/webtoon";
    
    public TitleListVO() {
        init();
    }
    
    public TitleListVO(String jsonString) {
        init();
        super.setJSON(jsonString);
    }

    public TitleListVO(String jsonString, int listType) {
        // Assigned before setJSON so that parsing can use it as the fallback content type.
        mTitleType = listType;
        init();
        super.setJSON(jsonString);
    }

    private void init() {
    }
    
    @Override
    protected void parse() {
        DebugLog.v("TitleListVO parsing");

        if (jsonobject.has("data")) {
            ArrayList<TitleVO> listFinish = new ArrayList<TitleVO>();
            try {
                jsonobject = jsonobject.getJSONObject("data");
                jsonarray  = jsonobject.getJSONArray("list");
                totalTitleCount = jsonarray.length();
                listTitleWeek = new ArrayList<ArrayList<TitleVO>>();
                // Seven weekday buckets are made up front, so any publishDays value from 1 to 7
                // has a slot.
                for (int i = 0; i < 7; i++)
                {
                    listTitleWeek.add(new ArrayList<TitleVO>());
                }
                listTitleAll.clear();
                if (mapGenreId == null)
                    mapGenreId = new HashMap<String, Integer>();
                for(int i=0; i< totalTitleCount; i++)
                {
                    TitleVO tvo = TitleVO.newInstance(jsonarray.getJSONObject(i).toString());
                    // A negative contentType marks a title without its own type, which then takes
                    // the list's type.
                    if (tvo.contentType < 0) tvo.contentType = mTitleType;
                    listTitleAll.add(tvo);
                    if (tvo.publishDays != null)
                    {
                        for (int j = 0; j < tvo.publishDays.size(); j++)
                        {
                            // Days are 1-based, so a publishDays entry "3" goes into bucket 2; a
                            // value outside 1 to 7 throws.
                            listTitleWeek.get(Integer.parseInt(tvo.publishDays.get(j))-1).add(tvo);                   
                        }
                    }
                    if (tvo.getStatus().isFinished())
                    {
                        listFinish.add(tvo);
                    }
                    if (tvo.genreNo != null)
                    {
                        for (int j = 0; j < tvo.genreNo.length; j++)
                        {
                            // Relies on getGenreListName() lining up index by index with genreNo.
                            String genreName = tvo.getGenreListName().get(j);
                            if (!mapGenreList.containsKey(genreName))
                            {
                                ArrayList<TitleVO> listGenre = new ArrayList<TitleVO>();
                                mapGenreList.put(genreName, listGenre);
                            }
                            mapGenreList.get(genreName).add(tvo);
                            // The first genre number seen for a name wins, so later titles with a
                            // different number for that name don't change it.
                            if (!mapGenreId.containsKey(genreName))
                            {
                                mapGenreId.put(genreName, tvo.genreNo[j]);
                            }                       
                        }
                    }
                    // Runs once per title, so every genre list is re-sorted after each title; the
                    // order at the end is the same as one sort after the loop.
                    Set<Map.Entry<String,ArrayList<TitleVO>>> set = mapGenreList.entrySet();
                    Iterator<Map.Entry<String,ArrayList<TitleVO>>>itr = set.iterator();
                    while(itr.hasNext())
                    {   
                        Map.Entry<String,ArrayList<TitleVO>> e = itr.next();
                        Collections.sort(e.getValue(), Utils.sRecentLikeCountComparator);
                    }
                }
                // Added as the eighth entry so getListWeek(7) returns finished titles.
                listTitleWeek.add(listFinish);
            } catch (JSONException e) {
                e.printStackTrace();
                // Lists built before the failure are kept, and index 7 is added only if the
                // weekday buckets exist.
                if (listTitleWeek != null && listTitleWeek.size() == 7)
                {
                    listTitleWeek.add(listFinish);
                }
            }
        }
    }

    public ArrayList<TitleVO> getListWeek(int index)
    {
        // Gives an empty list before any parse; an index outside 0 to 7 throws.
        return listTitleWeek == null ? new ArrayList<TitleVO>() : listTitleWeek.get(index);
    }
    
    public ArrayList<TitleVO>getListAll()
    {
        return listTitleAll;
    }
    
    public ArrayList<TitleVO>getListGenre(String strGenre)
    {
        // Returns null for a genre name never seen.
        ArrayList<TitleVO> list = mapGenreList.get(strGenre);
        return list;
    }
    
    public int getGenreId(String strGenre) {
        // Gives 0 for an unknown genre or before any parse.
        Integer ret = (mapGenreId == null) ? null : mapGenreId.get(strGenre);
        return (ret == null) ? 0 : ret.intValue();
    }
    
    public ArrayList<TitleVO>getListSearch(String strSearch)
    {
        ArrayList<TitleVO> listTitle = new ArrayList<TitleVO>();
        String strTag;
        int cnt = listTitleAll.size();
        for(int i=0; i<cnt; i++)
        {
            TitleVO tvo = listTitleAll.get(i);
            strTag = tvo.getTag();
            // Case-sensitive substring match on the tag, so an empty search string matches every
            // title.
            if (strTag.indexOf(strSearch) >= 0) listTitle.add(tvo);
        }
        return listTitle;
    }
    
    public TitleVO getTitleVO(int titleID) {
        TitleVO item = null;
        if (listTitleAll != null)
        {
            // The loop does not stop at a match, so with duplicate IDs the last one in the list is
            // returned.
            for (TitleVO titleVO : listTitleAll) {
                if (titleVO.titleID == titleID)
                {
                    item = titleVO;
                }
            }
        }
        return item;
    }
    
    /**
     * Only affects titles parsed after this call.
     */
    public void setTitleListType(int type) {
        mTitleType = type;
    }
    
    public int getTitleListType() {
        return mTitleType;
    }
}
