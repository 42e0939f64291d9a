/*
 * Holds one image strip of an episode parsed from JSON: source URL, dimensions, file size, ids and
 * the running height of all strips up to and including this one. The URL without its query string
 * serves as a cache key, and its hash serves as a numeric id. Any exception while reading the JSON
 * is caught, so fields read after the failure keep their defaults.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;

import java.io.Serializable;

import org.json.JSONObject;

public class ContentVO extends BaseVO implements Serializable {
    public int index = 0;

    public double fileSize = 0;

    public String pathImage = "";
    public int width = 0;
    public int height = 0;

    private int titleId;
    private int chapterId;
    private String hashKey = null;
    private int hashId = 0;

    public int totalHeight = 0;

    public ContentVO() {

    }

    public ContentVO(JSONObject json, int index, int beforeHeight) {
        super();
        try {
            this.index = index;
            titleId = json.getInt("titleId");
            chapterId = json.getInt("chapterId");

            pathImage = json.getString("url");
            // For "a/b.jpg?sig=1" the key becomes "a/b.jpg"; without a ? the key stays null and
            // the id stays 0.
            int indexOfParameter = pathImage.lastIndexOf("?");
            if (indexOfParameter < 0)
                this.pathImage = pathImage;
            else {
                this.pathImage = pathImage;
                hashKey = pathImage.substring(0, indexOfParameter);
                if (hashKey.length() > 0)
                    hashId = hashKey.hashCode();
            }

            this.width = json.getInt("width");
            // Odd widths are rounded down to even, so 721 becomes 720.
            if (this.width % 2 == 1)
                this.width--;
            this.height = json.getInt("height");
            this.fileSize = json.getDouble("fileSize");

            // beforeHeight is the previous strip's totalHeight, supplied by the caller, and 0 for
            // the first strip.
            this.totalHeight = height + beforeHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getImageHashKey() {
        return hashKey;
    }

    public int getImageHashId() {
        return hashId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public void setPathImage(String pathName) {
        pathImage = pathName;
    }
}
