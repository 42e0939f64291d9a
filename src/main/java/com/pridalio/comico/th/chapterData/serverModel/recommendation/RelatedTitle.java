/*
 * Gson model of one related title in the recommendation response. Each JSON key is bound to a
 * field by @SerializedName, for example "_type" to type and "flag_code" to flagCode. Gson's
 * reflective binding writes the final fields directly without calling the constructor, so a key
 * missing from the JSON leaves its field null, 0 or false. TitleDetailRelatedMapper turns an
 * instance into a TitleDetail: it copies most scalar fields and sends status, thumbnailUrl,
 * disCount and genreList through sub-mappers. The nested ChapterHistory is only stored as a field,
 * and that mapper does not read it.
 */
package com.pridalio.comico.th.chapterData.serverModel.recommendation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedTitle {

    /**
     * One chapter record tied to this title: the owning title's id and name, the chapter's own id,
     * name and level, the author, a read time, a view type and three image URLs.
     */
    public static class ChapterHistory {
        @SerializedName("_type")
        private final String type;
        @SerializedName("titleId")
        private final int titleId;
        @SerializedName("id")
        private final int id;
        @SerializedName("name")
        private final String name;
        @SerializedName("level")
        private final String level;
        @SerializedName("titleName")
        private final String titleName;
        @SerializedName("author")
        private final String author;
        /**
         * Typed Object, so Gson stores whatever JSON shape arrives: null, a string, a Double or a
         * map. A caller must check its runtime type before using it.
         */
        @SerializedName("readAt")
        private final Object readAt;
        @SerializedName("viewType")
        private final String viewType;
        @SerializedName("thumbnailImageUrl")
        private final String thumbnailImageUrl;
        @SerializedName("thumbnailImageVerticalUrl")
        private final String thumbnailImageVerticalUrl;
        @SerializedName("titleThumbnail")
        private final String titleThumbnail;

        /**
         * Arguments are positional. titleId and id are both int, and nine parameters are String,
         * so swapped arguments still compile and silently mix up fields.
         */
        public ChapterHistory(String type, int titleId, int id, String name, String level, String titleName, String author, Object readAt, String viewType, String thumbnailImageUrl, String thumbnailImageVerticalUrl, String titleThumbnail) {
            this.type = type;
            this.titleId = titleId;
            this.id = id;
            this.name = name;
            this.level = level;
            this.titleName = titleName;
            this.author = author;
            this.readAt = readAt;
            this.viewType = viewType;
            this.thumbnailImageUrl = thumbnailImageUrl;
            this.thumbnailImageVerticalUrl = thumbnailImageVerticalUrl;
            this.titleThumbnail = titleThumbnail;
        }

        public String getType() {
            return type;
        }

        public int getTitleId() {
            return titleId;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLevel() {
            return level;
        }

        public String getTitleName() {
            return titleName;
        }

        public String getAuthor() {
            return author;
        }

        public Object getReadAt() {
            return readAt;
        }

        public String getViewType() {
            return viewType;
        }

        public String getThumbnailImageUrl() {
            return thumbnailImageUrl;
        }

        public String getThumbnailImageVerticalUrl() {
            return thumbnailImageVerticalUrl;
        }

        public String getTitleThumbnail() {
            return titleThumbnail;
        }
    }

    /**
     * Holds the JSON "_type" value, not a Java type.
     */
    @SerializedName("_type")
    private final String type;
    @SerializedName("id")
    private final int id;
    @SerializedName("name")
    private final String name;
    @SerializedName("flag_code")
    private final String flagCode;
    @SerializedName("editor_description")
    private final String editorDescription;
    @SerializedName("level")
    private final String level;
    @SerializedName("author")
    private final String author;
    @SerializedName("copy")
    private final String copy;
    /**
     * A nested object of six flags. The mapper dereferences it, so the key must be present for a
     * TitleDetail to be built.
     */
    @SerializedName("status")
    private final Status status;
    /**
     * Not copied into TitleDetail. The same holds for dateUpdate, openTitleDt, passType,
     * chapterCount, lastUpdatedAt, webCoverImageUrl, webCoverColor, firstChapterId, packageId,
     * chapterHistory and alreadyPurchaseAll.
     */
    @SerializedName("isInPackage")
    private final boolean isInPackage;
    @SerializedName("thumbnailUrl")
    private final ThumbnailUrl thumbnailUrl;
    @SerializedName("chargeType")
    private final String chargeType;
    /**
     * A Java char, so Gson accepts only a one-character JSON string here and throws
     * JsonSyntaxException for a longer one. The value reaches TitleDetail.setEventcoin unchanged.
     */
    @SerializedName("eventcoin")
    private final char eventcoin;
    @SerializedName("dateUpdate")
    private final String dateUpdate;
    @SerializedName("openTitleDt")
    private final String openTitleDt;
    @SerializedName("isFullCharge")
    private final boolean isFullCharge;
    @SerializedName("passType")
    private final String passType;
    @SerializedName("synopsis")
    private final String synopsis;
    /**
     * publishDays and genreList keep the list objects Gson created, and their getters return those
     * same objects, not copies.
     */
    @SerializedName("publishDays")
    private final List<String> publishDays;
    @SerializedName("likeCount")
    private final int likeCount;
    @SerializedName("favoriteCount")
    private final int favoriteCount;
    @SerializedName("chapterCount")
    private final int chapterCount;
    @SerializedName("lastUpdatedAt")
    private final String lastUpdatedAt;
    @SerializedName("genreList")
    private final List<GenreList> genreList;
    @SerializedName("isFavorite")
    private final boolean isFavorite;
    @SerializedName("webCoverImageUrl")
    private final String webCoverImageUrl;
    @SerializedName("webCoverColor")
    private final String webCoverColor;
    @SerializedName("firstChapterId")
    private final int firstChapterId;
    @SerializedName("packageId")
    private final int packageId;
    /**
     * disCount and chapterHistory stay null when their keys are absent. disCount is still passed
     * to the discount mapper.
     */
    @SerializedName("disCount")
    private final DisCount disCount;
    @SerializedName("chapterHistory")
    private final ChapterHistory chapterHistory;
    @SerializedName("alreadyPurchaseAll")
    private final boolean alreadyPurchaseAll;
    /**
     * teamMember, rentalCycle and readtotalcnt are copied verbatim by the mapper.
     */
    @SerializedName("teamMember")
    private final String teamMember;
    @SerializedName("rentalCycle")
    private final int rentalCycle;
    @SerializedName("readtotalcnt")
    private final int readtotalcnt;

    /**
     * Positional constructor with 35 parameters in declaration order. Neighbours often share a
     * type: name, flagCode and editorDescription are all String, and likeCount, favoriteCount and
     * chapterCount are all int. A shifted argument therefore compiles and silently lands in the
     * wrong field.
     */
    public RelatedTitle(String type, int id, String name, String flagCode, String editorDescription, String level, String author, String copy, Status status, boolean isInPackage, ThumbnailUrl thumbnailUrl, String chargeType, char eventcoin, String dateUpdate, String openTitleDt, boolean isFullCharge, String passType, String synopsis, List<String> publishDays, int likeCount, int favoriteCount, int chapterCount, String lastUpdatedAt, List<GenreList> genreList, boolean isFavorite, String webCoverImageUrl, String webCoverColor, int firstChapterId, int packageId, DisCount disCount, ChapterHistory chapterHistory, boolean alreadyPurchaseAll, String teamMember, int rentalCycle, int readtotalcnt) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.flagCode = flagCode;
        this.editorDescription = editorDescription;
        this.level = level;
        this.author = author;
        this.copy = copy;
        this.status = status;
        this.isInPackage = isInPackage;
        this.thumbnailUrl = thumbnailUrl;
        this.chargeType = chargeType;
        this.eventcoin = eventcoin;
        this.dateUpdate = dateUpdate;
        this.openTitleDt = openTitleDt;
        this.isFullCharge = isFullCharge;
        this.passType = passType;
        this.synopsis = synopsis;
        this.publishDays = publishDays;
        this.likeCount = likeCount;
        this.favoriteCount = favoriteCount;
        this.chapterCount = chapterCount;
        this.lastUpdatedAt = lastUpdatedAt;
        this.genreList = genreList;
        this.isFavorite = isFavorite;
        this.webCoverImageUrl = webCoverImageUrl;
        this.webCoverColor = webCoverColor;
        this.firstChapterId = firstChapterId;
        this.packageId = packageId;
        this.disCount = disCount;
        this.chapterHistory = chapterHistory;
        this.alreadyPurchaseAll = alreadyPurchaseAll;
        this.teamMember = teamMember;
        this.rentalCycle = rentalCycle;
        this.readtotalcnt = readtotalcnt;
    }

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFlagCode() {
        return flagCode;
    }

    public String getEditorDescription() {
        return editorDescription;
    }

    public String getLevel() {
        return level;
    }

    public String getAuthor() {
        return author;
    }

    public String getCopy() {
        return copy;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Boolean getters keep the field name rather than adding "get", as isInPackage(),
     * isFullCharge() and isFavorite() do, while alreadyPurchaseAll is read through
     * isAlreadyPurchaseAll().
     */
    public boolean isInPackage() {
        return isInPackage;
    }

    public ThumbnailUrl getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getChargeType() {
        return chargeType;
    }

    public char getEventcoin() {
        return eventcoin;
    }

    public String getDateUpdate() {
        return dateUpdate;
    }

    public String getOpenTitleDt() {
        return openTitleDt;
    }

    public boolean isFullCharge() {
        return isFullCharge;
    }

    public String getPassType() {
        return passType;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public List<String> getPublishDays() {
        return publishDays;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public String getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public List<GenreList> getGenreList() {
        return genreList;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public String getWebCoverImageUrl() {
        return webCoverImageUrl;
    }

    public String getWebCoverColor() {
        return webCoverColor;
    }

    public int getFirstChapterId() {
        return firstChapterId;
    }

    public int getPackageId() {
        return packageId;
    }

    public DisCount getDisCount() {
        return disCount;
    }

    /**
     * Null when the response has no chapterHistory. TitleDetailRelatedMapper does not call this
     * getter.
     */
    public ChapterHistory getChapterHistory() {
        return chapterHistory;
    }

    public boolean isAlreadyPurchaseAll() {
        return alreadyPurchaseAll;
    }

    public String getTeamMember() {
        return teamMember;
    }

    public int getRentalCycle() {
        return rentalCycle;
    }

    /**
     * Passed unchanged to TitleDetail.setReadtotalcnt, and an absent key yields 0.
     */
    public int getReadtotalcnt() {
        return readtotalcnt;
    }
}
