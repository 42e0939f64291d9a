/*
 * Parses a banner list response: the "data" object supplies a thumbnail domain "td" and an "items"
 * array, and each item becomes an inner BannerVO. Each banner's status picks whether its "detail"
 * object is parsed as a TitleVO, an ArticleVO or a plain URL, and callers fetch banners by index
 * through getBannerVO.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.utils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerListVO extends BaseVO {

    private BannerVO[] listBanner;
    private int totalCount = 0;
    private String pathThumbnailDomain = "";

    public BannerListVO() {

    }

    public BannerListVO(String json) {
        super.setJSON(json);
    }

    @Override
    protected void parse() {
        DebugLog.v("BannerListVO parsing");
        // Without a "data" key nothing is parsed, so totalCount stays 0, listBanner stays null and
        // getBannerVO returns null for every index.
        if (jsonobject.has("data")){
            try {
                // From here on jsonobject refers to the "data" object rather than the whole
                // response.
                jsonobject = BaseVO.loopJSONObject(jsonobject, "data");
                pathThumbnailDomain = jsonobject.getString("td");
                jsonarray = jsonobject.getJSONArray("items");
                this.totalCount = jsonarray.length();

                // The array is sized before the loop, so if an item throws, it and all later slots
                // stay null while totalCount still reports the full item count.
                listBanner = new BannerVO[totalCount];
                for (int i = 0; i < jsonarray.length(); i++) {
                    listBanner[i] = new BannerVO(jsonarray.getJSONObject(i), pathThumbnailDomain);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public int getTotalCount() {
        return totalCount;
    }

    public BannerVO getBannerVO(int no) {
        // Out-of-range indexes give null instead of throwing; with three banners, indexes 0 to 2
        // return entries while -1 and 3 return null.
        return (no < 0 || listBanner == null || no > listBanner.length - 1) ? null : listBanner[no];
    }

    /**
     * Declared as a non-static inner class, so each BannerVO needs an enclosing BannerListVO
     * instance, as parse provides.
     */
    public class BannerVO extends BaseVO {

        public int type = 0;//0 : none(web) , 1: main , 2: article
        public String pathBannerImage = "";
        private TitleVO titleVO = null;
        private ArticleVO articleVO = null;
        private String internetURL = "";

        public BannerVO(JSONObject json, String pathThumbnailDomain) {
            try {
                this.type = json.getInt("status");
                // The domain is prefixed by plain concatenation, so "td" of "img/" and "imgUrl" of
                // "b.png" give "img/b.png"; no separator is inserted.
                this.pathBannerImage = pathThumbnailDomain + json.getString("imgUrl");
                JSONObject jsonDetail = json.getJSONObject("detail");

                if (type == 1) {
                    this.titleVO = TitleVO.newInstance(jsonDetail.toString());
                } else if (type == 2) {
                    this.articleVO = ArticleVO.newInstance(jsonDetail.toString());
                } else {
                    internetURL = jsonDetail.getString("url");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public TitleVO getTitleVO() {
            return titleVO;
        }

        public ArticleVO getArticleVO() {
            return articleVO;
        }

        public String getURL() {
            return internetURL;
        }
    }
}
