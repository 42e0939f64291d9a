/*
 * Parses an episode page response into an ordered array of ContentVO image strips plus optional
 * share and tie-up banners, and can later attach a preview of comments. parse descends into data
 * and builds each ContentVO with the previous strip's cumulative height, so positions stack from
 * top to bottom. It also sums the file sizes for the whole episode. updateComments must be called
 * with a parsed CommentListVO before the comment getters return anything but null.
 */
package com.pridalio.comico.th.data;

import android.graphics.Bitmap;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.utils.DebugLog;

import java.io.Serializable;

import org.json.JSONException;

public class ContentListVO extends BaseVO implements Serializable {
    private int totalCount = 0;
    private int totalCommentCount = 0;
    private int mViewType = 0;
    public String title = "";
    public String article = "";
    public boolean enableSetScore = false;
    public boolean enableSetGood = false;
    public String smartUrl = "";
    public double score = 0;
    public long goodcount = 0;
    public int articleNo = 0;
    public int titleNo = 0;
    public int nextNo = -1;
    public int prevNo = -1;
    public int commentCount = 0;
    public String authorImageURL = "";
    public String authorComment = "";
    public String authorName = "";
    public String shareUrl = "";
    public String shareWord = "";
    public String articleThm = "";

    private ContentVO[] listContent;
    private CommentVO[] commentList;

    private long mTotalContentSize = 0;
    /**
     * The episode's share image ("shareimg") and tie-up ad image ("adimg"), when the page has them.
     */
    private BannershareVO bannershareVO;
    private BannershareVO bannerTieUPVO;

    public ContentListVO() {
        super();
    }

    public ContentListVO(String src) {
        super();
        this.setJSON(src);
    }

    @Override
    protected void parse() {
        DebugLog.v("ContentListVO parsing");
        if (jsonobject.has("data")) {
            // Stays true unless the finally block confirms a consistent list; a true value ends
            // parsing with an exception.
            boolean errorFlag = true;
            try {
                jsonobject = loopJSONObject(jsonobject, "data");
                enableSetScore = false;
                if (jsonobject.has("shareimg") && !jsonobject.isNull("shareimg"))
                    bannershareVO = new BannershareVO(jsonobject.getJSONObject("shareimg"), "shareimg");
                if (jsonobject.has("adimg") && !jsonobject.isNull("adimg"))
                    bannerTieUPVO = new BannershareVO(jsonobject.getJSONObject("adimg"), "adimg");
                jsonarray = jsonobject.getJSONArray("list");
                totalCount = jsonarray.length();
                listContent = new ContentVO[totalCount];
                for (int i = 0; i < totalCount; i++) {
                    // Each strip starts where the previous one ends: heights 100, 200 and 150 give
                    // totalHeight 100, 300 and 450.
                    ContentVO vo = new ContentVO(jsonarray.getJSONObject(i), i, (i == 0) ? 0 : listContent[i - 1].totalHeight);

                    // Overwritten on each pass, so titleNo ends up as the last strip's titleId.
                    titleNo = vo.getTitleId();
                    listContent[i] = vo;

                    // Each fileSize is truncated to a long before summing, so 1.9 adds 1.
                    mTotalContentSize += (long) vo.fileSize;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs even after a JSONException. A missing list leaves listContent null and
                // triggers the exception. A failure inside the loop leaves later slots null but
                // passes, because both counts come from the same length.
                if (listContent == null) {
                    DebugLog.e("content list parse error");
                    totalCount = 0;
                } else if (totalCount != listContent.length) {
                    DebugLog.e("content list count parse error");
                    totalCount = listContent.length;
                } else {
                    errorFlag = false;
                }

                // a failed parse is treated as fatal
                if (errorFlag) {
                    // Reaches whoever triggered parse; a response without data skips this whole
                    // block and does not throw.
                    throw new NullPointerException();
                }
            }

        }
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ContentVO getContentVO(int index) {
        if (listContent != null)
            return listContent[index];
        else
            return null;
    }

    public ContentVO[] getContentVOAll() {
        // Returns an empty array rather than null before a successful parse.
        return listContent == null ? new ContentVO[0] : listContent;
    }

    public void setContentVOAll(ContentVO[] listContent)
    {
        this.listContent = listContent;
    }

    public CommentVO getCommentVO(int index) {
        if (commentList != null)
            return commentList[index];
        else
            return null;
    }

    public CommentVO[] getCommentVOAll() {
        return commentList;
    }

    public int getArticleViewType() {
        return mViewType;
    }

    public void updateComments(CommentListVO commentListVO) {
        // commentCount holds the total across all pages, but only the first five comments are
        // kept: a total of 12 keeps 5, a total of 3 keeps 3.
        commentCount = commentListVO.getTotalCount();

        totalCommentCount = Math.min(5, commentListVO.getTotalCount());

        commentList = new CommentVO[totalCommentCount];

        for (int i = 0; i < totalCommentCount; i++) {
            commentList[i] = commentListVO.getCommentVO(i);
        }
    }

    public static class EventListener {
        public boolean onListener(Bitmap bmp) {
            return false;
        }
    }

    public long getTotalContentSize() {
        return mTotalContentSize;
    }

    public BannershareVO getBannershareVO() {
        return bannershareVO;
    }

    public BannershareVO getBannerTieUPVO() {
        return bannerTieUPVO;
    }
}
