/*
 * Decodes a genre detail response with Gson. The top-level data holds two lists of genre groups,
 * one for new titles and one for all genres, and each group holds its own list of titles. Titles
 * are EcomicTitleResponse objects, which reuse the protected fields of BaseTitleResponse and add a
 * banner image URL. Two titles compare equal when their ids match, which is the test that
 * List.contains and indexOf apply to them.
 */
package com.pridalio.comico.th.object.ecomic;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.object.BaseObject;
import com.pridalio.comico.th.object.base.BaseTitleDiscountResponse;
import com.pridalio.comico.th.object.base.BaseTitleGenreResponse;
import com.pridalio.comico.th.object.base.BaseTitleResponse;
import com.pridalio.comico.th.object.base.BaseTitleStatusResponse;
import com.pridalio.comico.th.object.base.BaseTitleThumbnailResponse;

import java.util.ArrayList;
import java.util.List;

public class EcomicDetailGenreResponse extends BaseObject {

    /**
     * Null when the JSON has no "data" key, so any code that reads the group lists must handle a
     * null here.
     */
    @SerializedName("data")
    private EcomicGenreData data;

    public EcomicGenreData getData() {
        return data;
    }

    public static class EcomicGenreData {

        /**
         * Unlike titleList in EcomicGenre, these two lists have no empty default, so each is null
         * when its key is absent.
         */
        @SerializedName("_new_title_genre")
        private List<EcomicGenre> newTitleGenre;

        @SerializedName("_all_genre")
        private List<EcomicGenre> allGenre;

        public List<EcomicGenre> getNewTitleGenre() {
            return newTitleGenre;
        }

        public List<EcomicGenre> getAllGenre() {
            return allGenre;
        }

    }

    public static class EcomicGenre {

        @SerializedName("_type")
        private String type;

        @SerializedName("groupId")
        private int groupId;

        @SerializedName("groupName")
        private String groupName;

        /**
         * Starts as an empty list, so a group without a "list" key yields an empty title list.
         */
        @SerializedName("list")
        private List<EcomicTitleResponse> titleList = new ArrayList<>();

        @SerializedName("listType")
        private String listType;

        public String getType() {
            return type;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public List<EcomicTitleResponse> getTitleList() {
            return titleList;
        }

        public String getListType() {
            return listType;
        }

    }

    /**
     * Adds a banner image URL to the shared title fields and exposes most of those fields under
     * this class's own getter names.
     */
    public static class EcomicTitleResponse extends BaseTitleResponse {

        @SerializedName("bannerImageUrl")
        private String bannerImageUrl;

        /**
         * Returns the same field as the inherited getter it overrides; getLevel and getThumbnail
         * below do the same.
         */
        @Override
        public String getType() {
            return mType;
        }

        /**
         * Gives the same value as the inherited getTitleId, and getName likewise mirrors
         * getTitleName.
         */
        public int getId() {
            return mTitleId;
        }

        public String getName() {
            return mTitleName;
        }

        public String getFlagCode() {
            return mFlagCode;
        }

        /**
         * Reads mEditorDesciption, which Gson fills from the "editor_description" key.
         */
        public String getEditorDescription() {
            return mEditorDesciption;
        }

        @Override
        public String getLevel() {
            return mLevel;
        }

        public String getAuthor() {
            return mAuthorName;
        }

        public String getCopy() {
            return mCopy;
        }

        public BaseTitleStatusResponse getStatus() {
            return mStatus;
        }

        public boolean isInPackage() {
            return mIsInPackage;
        }

        @Override
        public BaseTitleThumbnailResponse getThumbnail() {
            return mThumbnail;
        }

        public String getChargeType() {
            return mChargeType;
        }

        public String getEventCoin() {
            return mEventCoin;
        }

        /**
         * Returns the "dateUpdate" value, while getLastUpdateDate below returns "lastUpdatedAt";
         * the two come from different JSON keys.
         */
        public String getUpdateDate() {
            return mDateUpdate;
        }

        public String getOpenTitleDate() {
            return mOpenTitleDate;
        }

        public boolean isFullCharge() {
            return mIsFullCharge;
        }

        public String getPassType() {
            return mPassType;
        }

        public String getBannerImageUrl() {
            return bannerImageUrl;
        }

        public int getLikeCount() {
            return mLikeCount;
        }

        public List<BaseTitleGenreResponse> getGenreList() {
            return mGenreList;
        }

        public BaseTitleDiscountResponse getDiscount() {
            return mDiscount;
        }

        public String getLastUpdateDate() {
            return mLastUpdatedAt;
        }

        /**
         * Equality looks only at the title id: two instances with id 7 are equal even if their
         * names or other fields differ.
         */
        @Override
        public boolean equals(Object o) {
            // Any object that is not an EcomicTitleResponse compares unequal, including a plain
            // BaseTitleResponse with the same id.
            if (o == null || !(o instanceof EcomicTitleResponse)) {
                return false;
            }
            return this.getId() == ((EcomicTitleResponse) o).getId();
        }
    }

}
