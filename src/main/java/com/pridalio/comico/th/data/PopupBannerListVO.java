package com.pridalio.comico.th.data;

import android.text.TextUtils;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.enums.EnumPopupBannerDisplayType;
import com.pridalio.comico.th.utils.JsonUtils;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds three popup banner arrays from one response: list, listBannerPromotion and listBannerSet.
 * Each array has a map from a display screen value to the index of the banner shown on that
 * screen.
 */
public class PopupBannerListVO extends BaseVO{

    private BannerPopupVO[] mBannerPopupList;
    private int totalCount = 0;
    /**
     * Maps a display value to an index in mBannerPopupList. When several banners name the same
     * screen, the last non-banned one wins.
     */
    private HashMap<String, Integer> mMapDisplay = new HashMap<>();
    /**
     * Same mapping, for mBannerSetPromotion.
     */
    private HashMap<String, Integer> mMapDisplayPromotion = new HashMap<>();

    private BannerPopupVO[] mBannerSetList;
    private boolean isBannerSet;
    private BannerPopupVO[] mBannerSetPromotion;

    private int totalBannerSetCount = 0;
    /**
     * Same mapping, for mBannerSetList.
     */
    private HashMap<String, Integer> mMapBannerSetDisplay = new HashMap<>();

    public PopupBannerListVO(String json){
        super.setJSON(json);
    }

    private void parse(JSONObject json){
        DebugLog.v("Popup Banner parsing");
        if(jsonobject.has("data")){
            try {
                JSONObject dataObject = jsonobject.getJSONObject("data");
                if(dataObject.has("list")) {
                    JSONArray listArray = dataObject.getJSONArray("list");
                    totalCount = listArray.length();
                    mBannerPopupList = new BannerPopupVO[totalCount];
                    insertPopupBannerData(listArray, mBannerPopupList, getListDisplay());
                }
                if(dataObject.has("listBannerPromotion")) {
                    JSONArray listArray = dataObject.getJSONArray("listBannerPromotion");
                    totalCount = listArray.length();
                    mBannerSetPromotion = new BannerPopupVO[totalCount];
                    insertPopupBannerData(listArray, mBannerSetPromotion, getListDisplayPromotion());
                }

                // isBannerSet becomes true only for a non-empty listBannerSet, and false when the
                // key is absent. An empty array leaves the earlier value in place.
                if(dataObject.has("listBannerSet")){
                    JSONArray listArray = dataObject.getJSONArray("listBannerSet");
                    totalBannerSetCount = listArray.length();
                    mBannerSetList = new BannerPopupVO[totalBannerSetCount];
                    insertPopupBannerData(listArray, mBannerSetList, getListDisplayBannerSet());
                    if(totalBannerSetCount > 0) setBannerSet(true);
                }else {
                    setBannerSet(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills list in JSON order and records each display screen's index in map. list must be at
     * least as long as jsonarray; the callers size it exactly. A banned banner keeps its slot in
     * list but gets no map entry.
     */
    public void insertPopupBannerData(JSONArray jsonarray, BannerPopupVO[] list, HashMap<String, Integer> map) {
        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                BannerPopupVO bannerVO = (BannerPopupVO)JsonUtils.parseJSONToObject(jsonObject.toString(), BannerPopupVO.class);
                list[i] = bannerVO;

                int bannerID = bannerVO.getID();

                for (int kIndex = 0; kIndex < bannerVO.getDisplay().length; kIndex++) {
                    boolean isInBlackList = false;
                    // The ban list is read again for every display entry. It holds comma-separated
                    // banner IDs, and each one is trimmed before parsing. A non-numeric entry
                    // throws NumberFormatException, which the JSONException catch does not handle.
                    String banList = Utils.getBlackListBanner();
                    if(!TextUtils.isEmpty(banList)){
                        String[] arrBanId = banList.split(",");
                        for(int jIndex = 0;jIndex < arrBanId.length; jIndex++){
                            if(bannerID == Integer.parseInt(arrBanId[jIndex].trim())){
                                isInBlackList = true;
                                break;
                            }
                        }

                        if(!isInBlackList){
                            saveIndexToMapDisplay(map, bannerVO, kIndex, i);
                        }
                    }else {
                        saveIndexToMapDisplay(map, bannerVO, kIndex, i);
                    }

                }
            }

        } catch (JSONException e) {
            // An element that is not a JSON object ends the loop and leaves the later slots null.
            e.printStackTrace();
        }
    }

    /**
     * Records one banner's display screens, always with index 0. It uses the same ban check as
     * insertPopupBannerData.
     */
    public void insertPopupBannerPromotionData(JSONObject jsonObject, BannerPopupVO bannerVO, HashMap<String, Integer> map) {


            bannerVO = (BannerPopupVO)JsonUtils.parseJSONToObject(jsonObject.toString(), BannerPopupVO.class);
            int bannerID = bannerVO.getID();

            for (int kIndex = 0; kIndex < bannerVO.getDisplay().length; kIndex++) {
                boolean isInBlackList = false;
                String banList = Utils.getBlackListBanner();
                if(!TextUtils.isEmpty(banList)){
                    String[] arrBanId = banList.split(",");
                    for(int jIndex = 0;jIndex < arrBanId.length; jIndex++){
                        if(bannerID == Integer.parseInt(arrBanId[jIndex].trim())){
                            isInBlackList = true;
                            break;
                        }
                    }

                    if(!isInBlackList){
                        saveIndexToMapDisplay(map, bannerVO, kIndex, 0);
                    }
                }else {
                    saveIndexToMapDisplay(map, bannerVO, kIndex, 0);
                }

            }
    }

    /**
     * Applies the current ban list again to an array that is already parsed, and writes into the
     * matching map. The chosen array must be non-null, which holds only if parse saw its key.
     */
    public void updateMapDisplay(boolean isBannerset) {

        BannerPopupVO[] arrBanner = (isBannerset) ? getListPopupBannerSet() : getListPopupBanner();
        for (int i = 0; i < arrBanner.length; i++) {
            BannerPopupVO bannerVO = arrBanner[i];
            int bannerID = bannerVO.getID();

            for (int kIndex = 0; kIndex < bannerVO.getDisplay().length; kIndex++) {
                boolean isInBlackList = false;
                String banList = Utils.getBlackListBanner();
                if(!TextUtils.isEmpty(banList)){
                    String[] arrBanId = banList.split(",");
                    for(int jIndex = 0;jIndex < arrBanId.length; jIndex++){
                        if(bannerID == Integer.parseInt(arrBanId[jIndex].trim())){
                            isInBlackList = true;
                            break;
                        }
                    }

                    if(!isInBlackList){
                        if(isBannerset){
                            saveIndexToMapDisplay(getListDisplayBannerSet(), bannerVO, kIndex, i);
                        }else {
                            saveIndexToMapDisplay(getListDisplay(), bannerVO, kIndex, i);
                        }
                    }
                }else {

                    if(isBannerset){
                       saveIndexToMapDisplay(getListDisplayBannerSet(), bannerVO, kIndex, i);
                   }else {
                       saveIndexToMapDisplay(getListDisplay(), bannerVO, kIndex, i);
                   }
                }

            }
        }
    }

    /**
     * Maps one display value of bannerVO to index. A later call for the same screen overwrites the
     * earlier one. Example: if banners 0 and 2 both list the HOME value, the map ends with HOME ->
     * 2. A value that matches none of the listed types adds nothing.
     */
    public void saveIndexToMapDisplay(HashMap<String, Integer> map, BannerPopupVO bannerVO, int kIndex, int index) {
        if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.ALL.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.ALL.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.HOME.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.HOME.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.LEAGUE_CHAPTER.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.LEAGUE_CHAPTER.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.WEBNOVEL_RANKING.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.WEBNOVEL_RANKING.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.CHAPTER.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.CHAPTER.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.LEAGUE.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.LEAGUE.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.WEBNOVEL_CHAPTER.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.WEBNOVEL_CHAPTER.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.ECOMIC_TITLE.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.ECOMIC_TITLE.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.TITLE.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.TITLE.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.WEEK.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.WEEK.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.ECOMIC_RANKING.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.ECOMIC_RANKING.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.RANKING.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.RANKING.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.WEBNOVEL_WEEK.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.WEBNOVEL_WEEK.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.ECOMIC_CHAPTER.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.ECOMIC_CHAPTER.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.LEAGUE_TITLE.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.LEAGUE_TITLE.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.WEBNOVEL_TITLE.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.WEBNOVEL_TITLE.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.ECOMIC.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.ECOMIC.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.PROFILE.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.PROFILE.getDisplay(), index);
        } else if (bannerVO.getDisplay()[kIndex].equals(EnumPopupBannerDisplayType.TOPUP.getDisplay())) {
            map.put(EnumPopupBannerDisplayType.TOPUP.getDisplay(), index);
        }
    }

    @Override
    protected void parse() {
        parse(jsonobject);
    }

    public BannerPopupVO[] getListPopupBanner() {
        return mBannerPopupList;
    }

    public BannerPopupVO getBannerPopupVO(int position) {
        // Returns null for a negative or too-large position, or before the list has been parsed.
        if (position >= 0 && mBannerPopupList != null && position <= mBannerPopupList.length-1) {
            return mBannerPopupList[position];
        }
        return null;
    }

    public int getCount() {
        return totalCount;
    }

    public HashMap<String, Integer> getListDisplay() {
        return mMapDisplay;
    }

    public HashMap<String, Integer> getListDisplayPromotion() {
        return mMapDisplayPromotion;
    }

    public boolean containsDisplayScreen(String key) {
        return getListDisplay().containsKey(key);
    }

    /**
     * Unboxing a missing key throws NullPointerException, so call containsDisplayScreen first.
     */
    public int getDisplayScreen(String key) {
        return getListDisplay().get(key);
    }

    /**
     * Same unboxing rule; call containsDisplayScreenBannerPromotion first.
     */
    public int getDisplayScreenPromotion(String key) {
        return getListDisplayPromotion().get(key);
    }

    public boolean isBannerSet() {
        return isBannerSet;
    }

    public void setBannerSet(boolean bannerSet) {
        isBannerSet = bannerSet;
    }

    public int getTotalBannerSetCount() {
        return totalBannerSetCount;
    }

    public void setTotalBannerSetCount(int totalBannerSetCount) {
        this.totalBannerSetCount = totalBannerSetCount;
    }

    public HashMap<String, Integer> getListDisplayBannerSet() {
        return mMapBannerSetDisplay;
    }

    public boolean containsDisplayScreenBannerSet(String key) {
        return getListDisplayBannerSet().containsKey(key);
    }

    public boolean containsDisplayScreenBannerPromotion(String key) {
        return getListDisplayPromotion().containsKey(key);
    }

    /**
     * Same unboxing rule; call containsDisplayScreenBannerSet first.
     */
    public int getDisplayScreenBannerSet(String key) {
        return getListDisplayBannerSet().get(key);
    }

    //banner set
    public BannerPopupVO[] getListPopupBannerSet() {
        return mBannerSetList;
    }

    public BannerPopupVO getBannerSetVO(int position) {
        if (position >= 0 && mBannerSetList != null && position <= mBannerSetList.length-1) {
            return mBannerSetList[position];
        }
        return null;
    }

    //banner promotion

    public BannerPopupVO[] getListBannerSetPromotion() {
        return mBannerSetPromotion;
    }

    public BannerPopupVO getTopUpBanner(){

        // Returns the last promotion banner, or null when none were parsed.
        if (mBannerSetPromotion != null && mBannerSetPromotion.length > 0) {
            return mBannerSetPromotion[mBannerSetPromotion.length - 1];
        }
        return null;
    }
}
