/*
 * Builds one displayable comment from its JSON object: emoticon thumbnail, nickname, HTML-decoded
 * text, like count, id, reformatted registration time and the self, liked and reported flags. A
 * JSONException stops parsing where it occurs and leaves the remaining fields at their defaults.
 */
package com.pridalio.comico.th.data;

import android.text.Html;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.utils.Utils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentVO extends BaseVO implements Serializable {
    public String pathThumbnail = "";
    public String modifyDate = "";
    public String text = "";
    public String nickname = "";

    public int goodCount = 0;
    public int commentNo = 0;
    public int time = 0;
    public boolean isSelf = false;
    public boolean isLiked = false;

    public boolean isReported = false;

    public CommentVO(JSONObject json) {

        try {
            if (json.has("emoticon")) {
                JSONObject emoticonObj = json.getJSONObject("emoticon");
                pathThumbnail = emoticonObj.getString("filepath108");
            }

            nickname = json.getString("nickName");
            text = json.getString("text");
            if (text != null && text.length() > 0) {
                // Converts HTML markup and entities to plain text, so "&amp;" shows as "&".
                text = Html.fromHtml(text).toString();
            }
            goodCount = json.getInt("likeCount");
            commentNo = json.getInt("id");

            // Rewrites the ISO-style timestamp into comma-separated year, month, day, hour, minute
            // and second fields.
            modifyDate = Utils.getDateString(json.getString("registeredAt"), "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy,MM,dd,HH,mm,ss");

            if (json.has("isMyComment"))
                isSelf = json.getBoolean("isMyComment");

            isLiked = json.optBoolean("isLiked", false);
            // The reported flag comes from the isNotify key.
            isReported = json.optBoolean("isNotify", false);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
