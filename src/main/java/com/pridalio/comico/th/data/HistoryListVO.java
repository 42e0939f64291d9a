/*
 * Parses a reading-history response into an array of articles and takes novel thumbnails from the
 * cached novel titles. parse reads data.totalItemCount and data.list and builds one ArticleVO per
 * element. The accessors and setters then work on that array and its length.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;

public class HistoryListVO extends BaseVO {

    public HistoryListVO() {

    }

    public HistoryListVO(String json) {
        super.setJSON(json);
    }


    /**
     * Length of the parsed array. getTotalCount and hasData use this field, not totalCount.
     */
    private int totalListCount = 0;

    /**
     * The server's totalItemCount, stored but not returned by any accessor here.
     */
    private int totalCount = 0;
    private ArticleVO[] listArticle;
    private String pathThumbnailDomain = "http://thumb.comic.naver.com/webtoon";


    @Override
    protected void parse() {
        String method = "HistoryListVO parsing";
        DebugLog.v(method);

        if (jsonobject.has("data")) {
            try {
                jsonobject = loopJSONObject(jsonobject, "data");
                totalCount = jsonobject.getInt("totalItemCount");
                jsonarray = jsonobject.getJSONArray("list");

                totalListCount = jsonarray.length();
                listArticle = new ArticleVO[totalListCount];

                for (int idx = 0; idx < totalListCount; idx++) {
                    listArticle[idx] = ArticleVO.newInstance(jsonarray.getJSONObject(idx).toString());

                    // novels take their thumbnail from the cached novel title
                    if(listArticle[idx].getTitleContentType() == 2){
                        TitleVO novelvo = findNovel(listArticle[idx].getTitleNo());
                        // Articles whose novel is not cached keep their own thumbnail.
                        if(novelvo != null){
                            // Uses the large title URL when the thumbnail is a ThumbnailUrl, and
                            // its string form otherwise.
                            String url = (novelvo.getThumbnailUrl() instanceof ThumbnailUrl) ? ((ThumbnailUrl)novelvo.getThumbnailUrl()).getTitleLargeUrl() : novelvo.getThumbnailUrl().toString();
                            listArticle[idx].setPathThumbnail(url);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean hasData() {
        return getTotalCount() > 0;
    }

    /**
     * Returns the parsed array length, not totalItemCount.
     */
    public int getTotalCount() {
        return totalListCount;
    }

    /**
     * Changes only the reported count; the array is left alone, so the two can differ afterwards.
     */
    public void setTotalListCount(int totalCount) {
        this.totalListCount = totalCount;
    }

    public ArrayList<ArticleVO> getList() {
        // Copies the array into a new list. parse or setListArticle must have set the array first.
        return new ArrayList<>(Arrays.asList(listArticle));
    }

    public ArticleVO getHistoryArticle(final int index) {
        return listArticle[index];
    }

    public void setListArticle(ArrayList<ArticleVO> listArticle) {
        // Replaces the array with one sized to the list. totalListCount is not updated, so call
        // setTotalListCount to keep the count in step.
        this.listArticle = listArticle.toArray(this.listArticle = new ArticleVO[listArticle.size()]);
    }
}
