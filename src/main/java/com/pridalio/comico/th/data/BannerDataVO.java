/*
 * Builds one banner entry from a single JSON object, reading its image URL, id and a type string
 * that is mapped to a numeric type code (1, 2 or 4). For web banners it also keeps the link, and
 * getTitleVO later resolves the id against the title list held in mTitleListVO, caching the first
 * match.
 */
package com.pridalio.comico.th.data;

import android.graphics.Bitmap;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerDataVO extends BaseVO {

    /**
     * Static, so one value is shared by every instance; parse never reads it.
     */
    private static String pathThumbnailDomain = "";

    public static String getPathThumbnailDomain() {
        return pathThumbnailDomain;
    }

    public static void setPathThumbnailDomain(String pathThumbnailDomain) {
        BannerDataVO.pathThumbnailDomain = pathThumbnailDomain;
    }

    public int type = 0;//1: title , 2: chapter , 4: web
    public Bitmap bannerImage;
    public String pathBannerImage = "";

    private int titleId;
    private TitleVO titleVO = null;
    private ArticleVO articleVO = null;
    private String internetURL = "";

    public BannerDataVO() {
    }

    public BannerDataVO(JSONObject json) {
        parse(json);
    }

    private void parse(JSONObject json) {
        DebugLog.v("HomeBannerVO parsing");
        try {

            this.pathBannerImage = json.getString("bannerImageUrl");

            titleId = json.getInt("id");

            String _type = json.getString("_type");

            // A value of two or more characters loses its first character before comparison, so
            // "xtitle" is matched as "title"; a one-character value is compared unchanged.
            if ( _type != null && _type.length() > 1)
                _type = _type.substring(1);

            if ( _type.equals("title") ) type = 1;
            else if ( _type.equals("chapter") ) type = 2;
            else {
                type = 4;
                internetURL = json.optString("nextUrl");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // getter setter ---------------
    public TitleVO getTitleVO() {

        // The scan only runs while nothing is cached, so a banner whose id matches no title
        // repeats the search on every call and returns null.
        if (titleVO == null) {
            ArrayList<TitleVO> list;
            if ( mTitleListVO != null) {
                list = mTitleListVO.getListAll();

                if (list != null) {
                    for (TitleVO item : list) {
                        if (item.titleID == titleId) {
                            this.titleVO = item;
                            break;
                        }
                    }
                }
            }
        }

        return titleVO;
    }

    public ArticleVO getArticleVO() {

        return this.articleVO;
    }

    public String getURL() {
        return internetURL;
    }
}
