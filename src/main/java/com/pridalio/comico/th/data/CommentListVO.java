/*
 * Parses one page of a paginated comment list response into paging counters and an array of
 * CommentVO objects. parse, the BaseVO hook, descends into the data object, derives page numbers
 * from a fixed page size of 15, then wraps each list element. Callers read the counters and fetch
 * items by an index below getCommentCount().
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.utils.DebugLog;

import org.json.JSONException;

public class CommentListVO extends BaseVO {
    private int totalCnt = 0;
    private int totalPageCnt = 0;
    private int currentPageCnt = 0;
    private int currentPageNo = 0;
    private String serverDate = "";
    private CommentVO[] listComment;

    public CommentListVO() {
        super();
    }

    public CommentListVO(String src) {
        super();
        this.setJSON(src);
    }

    @Override
    protected void parse() {
        DebugLog.v("CommentListVO parsing");
        if (jsonobject.has("data")) {
            try {
                jsonobject = loopJSONObject(jsonobject, "data");

                // 15 comments per page
                if (jsonobject.has("totalItemCount"))
                    totalCnt = jsonobject.getInt("totalItemCount");
                if (jsonobject.has("startIndex"))
                    currentPageNo = jsonobject.getInt("startIndex") / 15 + 1;
                if (totalCnt > 0) {
                    if (totalCnt <= 15)
                        totalPageCnt = 1;
                    else
                        totalPageCnt = (totalCnt - 1) / 15 + 1;
                }

                jsonarray = jsonobject.getJSONArray("list");
                listComment = new CommentVO[jsonarray.length()];
                for (int i = 0; i < jsonarray.length(); i++) {
                    listComment[i] = new CommentVO(jsonarray.getJSONObject(i));
                }
                currentPageCnt = jsonarray.length();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public int getTotalCount() {
        return totalCnt;
    }

    public int getTotalPageCount() {
        return totalPageCnt;
    }

    public int getCurrentPageCount() {
        return currentPageCnt;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public CommentVO getCommentVO(int index) {
        return listComment[index];
    }

    public int getCommentCount() {
        if (listComment == null)
            return 0;
        return listComment.length;
    }

}
