/*
 * Builds a list of recommended titles from a JSON string handed to BaseVO. An optional title type
 * is kept beside the list for callers to read back.
 */
package com.pridalio.comico.th.data;

import com.google.gson.Gson;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONException;

public class RecommendListVO extends BaseVO{

    private ArrayList<TitleVO> listTitleAll = new ArrayList<>();
    private int totalTitleCount = 0;
    private int mTitleType = 0;

    public RecommendListVO(String json){
        super.setJSON(json);
    }

    /**
     * Stores the title type before setJSON runs; parse never reads it.
     */
    public RecommendListVO(String json, int titleType){
        mTitleType = titleType;
        super.setJSON(json);
    }

    @Override
    protected void parse() {
        DebugLog.v("List Recommendation parsing");
        if(jsonobject.has("data")){
            try {
                // Overwrites the inherited jsonobject with the inner "data" object, so the
                // top-level object is no longer held here.
                jsonobject = (jsonobject.getJSONObject("data"));
                jsonarray = jsonobject.getJSONArray("list");
                // Set to the array length before any element is converted, so it still counts
                // every element if a later one fails.
                totalTitleCount = jsonarray.length();
                for (int i = 0; i< totalTitleCount; i++ ) {
                    Gson gson = new Gson();
                    TitleVO titleVO = gson.fromJson(String.valueOf(jsonarray.getJSONObject(i)), TitleVO.class);
                    listTitleAll.add(titleVO);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public ArrayList<TitleVO> getListAll() {
        return listTitleAll;
    }

    public void setTitleListType(int titleType) {
        mTitleType = titleType;
    }

    public int getTitleListType() {
        return mTitleType;
    }
}
