/*
 * Holds one title record that Gson reads from a JSON response, with each field bound to its JSON
 * key through @SerializedName, so renaming a Java field does not change which key it reads. Nested
 * JSON objects are read into Status, ThumbnailUrl and RestoreChapterHistory. Loosely typed keys
 * land in Object or List<Object> fields, whose runtime type depends on the JSON that arrives. No
 * value is checked or converted: each getter and setter only reads or writes its field, so a key
 * missing from the JSON leaves its field null.
 */
package com.pridalio.comico.th.realm.historyrestore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fields use wrapper types such as Integer and Boolean rather than primitives, so a key missing
 * from the JSON shows up as null instead of 0 or false. Callers that unbox these getters into int
 * or boolean must check for null first, or they get a NullPointerException.
 */
public class RestoreTitleVO implements Serializable {

    /**
     * The JSON key is "_type" while the field is named type, so under Gson's default naming this
     * annotation is what lets the field be filled at all; without it the field would stay null.
     */
    @SerializedName("_type")
    @Expose
    private String type;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("flag_code")
    @Expose
    private String flagCode;
    @SerializedName("editor_description")
    @Expose
    private String editorDescription;
    @SerializedName("level")
    @Expose
    private String level;
    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("copy")
    @Expose
    private String copy;
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("isInPackage")
    @Expose
    private Boolean isInPackage;
    @Expose
    @SerializedName("thumbnailUrl")
    private ThumbnailUrl thumbnailUrl;
    @SerializedName("chargeType")
    @Expose
    private String chargeType;
    @SerializedName("eventcoin")
    @Expose
    private String eventcoin;
    /**
     * Because the type is Object, this field takes whatever JSON value arrives. Gson's default
     * handling turns a string into String, a number into Double, an object into a map and an array
     * into a list, so callers must check the runtime type before casting.
     */
    @SerializedName("dateUpdate")
    @Expose
    private Object dateUpdate;
    @SerializedName("openTitleDt")
    @Expose
    private String openTitleDt;
    @SerializedName("isFullCharge")
    @Expose
    private Boolean isFullCharge;
    @SerializedName("passType")
    @Expose
    private String passType;
    @SerializedName("synopsis")
    @Expose
    private String synopsis;
    /**
     * The explicit null initializer matches the default. If the key is absent the list stays null
     * rather than empty, so callers should check for null before iterating. Its elements are
     * untyped and follow the same Object rules as dateUpdate.
     */
    @SerializedName("publishDays")
    @Expose
    private List<Object> publishDays = null;
    @SerializedName("likeCount")
    @Expose
    private Integer likeCount;
    @SerializedName("favoriteCount")
    @Expose
    private Integer favoriteCount;
    @SerializedName("chapterCount")
    @Expose
    private Integer chapterCount;
    /**
     * Like dateUpdate, this field is typed as Object, so a numeric timestamp such as 1500000000000
     * comes back as the Double 1.5E12. Calling longValue() gives the exact number back, because
     * the value is below 2^53.
     */
    @SerializedName("lastUpdatedAt")
    @Expose
    private Object lastUpdatedAt;
    @SerializedName("genreList")
    @Expose
    private List<Object> genreList = null;
    @SerializedName("isFavorite")
    @Expose
    private Boolean isFavorite;
    @SerializedName("webCoverImageUrl")
    @Expose
    private String webCoverImageUrl;
    @SerializedName("webCoverColor")
    @Expose
    private String webCoverColor;
    @SerializedName("firstChapterId")
    @Expose
    private Integer firstChapterId;
    @Expose
    @SerializedName("packageId")
    private Integer packageId;
    @Expose
    @SerializedName("alreadyPurchaseAll")
    private Boolean alreadyPurchaseAll;
    /**
     * teamMember is untyped too, so a JSON object here arrives as a map of String keys to untyped
     * values rather than as any typed class.
     */
    @Expose
    @SerializedName("teamMember")
    private Object teamMember;
    @Expose
    @SerializedName("rentalCycle")
    private Integer rentalCycle;
    /**
     * The nested chapterHistory object is read into RestoreChapterHistory using that class's own
     * annotations. A missing key or a JSON null leaves this field null.
     */
    @Expose
    @SerializedName("chapterHistory")
    private RestoreChapterHistory chapterHistory;

    public String getFlagCode() {
        return flagCode;
    }

    public void setFlagCode(String flagCode) {
        this.flagCode = flagCode;
    }

    public String getEditorDescription() {
        return editorDescription;
    }

    public RestoreChapterHistory getChapterHistory() {
        return chapterHistory;
    }

    public void setChapterHistory(RestoreChapterHistory chapterHistory) {
        this.chapterHistory = chapterHistory;
    }

    public void setEditorDescription(String editorDescription) {
        this.editorDescription = editorDescription;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCopy() {
        return copy;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Boolean getIsInPackage() {
        return isInPackage;
    }

    public void setIsInPackage(Boolean isInPackage) {
        this.isInPackage = isInPackage;
    }

    public ThumbnailUrl getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(ThumbnailUrl thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getEventcoin() {
        return eventcoin;
    }

    public void setEventcoin(String eventcoin) {
        this.eventcoin = eventcoin;
    }

    public Object getDateUpdate() {
        return dateUpdate;
    }

    public void setDateUpdate(Object dateUpdate) {
        this.dateUpdate = dateUpdate;
    }

    public String getOpenTitleDt() {
        return openTitleDt;
    }

    public void setOpenTitleDt(String openTitleDt) {
        this.openTitleDt = openTitleDt;
    }

    public Boolean getIsFullCharge() {
        return isFullCharge;
    }

    public void setIsFullCharge(Boolean isFullCharge) {
        this.isFullCharge = isFullCharge;
    }

    public String getPassType() {
        return passType;
    }

    public void setPassType(String passType) {
        this.passType = passType;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    /**
     * Returns the stored list itself, not a copy, so a change a caller makes to it is seen by this
     * object and by anyone else holding the same list.
     */
    public List<Object> getPublishDays() {
        return publishDays;
    }

    public void setPublishDays(List<Object> publishDays) {
        this.publishDays = publishDays;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(Integer favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public Integer getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(Integer chapterCount) {
        this.chapterCount = chapterCount;
    }

    public Object getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public void setLastUpdatedAt(Object lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }

    public List<Object> getGenreList() {
        return genreList;
    }

    public void setGenreList(List<Object> genreList) {
        this.genreList = genreList;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getWebCoverImageUrl() {
        return webCoverImageUrl;
    }

    public void setWebCoverImageUrl(String webCoverImageUrl) {
        this.webCoverImageUrl = webCoverImageUrl;
    }

    public String getWebCoverColor() {
        return webCoverColor;
    }

    public void setWebCoverColor(String webCoverColor) {
        this.webCoverColor = webCoverColor;
    }

    public Integer getFirstChapterId() {
        return firstChapterId;
    }

    public void setFirstChapterId(Integer firstChapterId) {
        this.firstChapterId = firstChapterId;
    }

    public Integer getPackageId() {
        return packageId;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }

    public Boolean getAlreadyPurchaseAll() {
        return alreadyPurchaseAll;
    }

    public void setAlreadyPurchaseAll(Boolean alreadyPurchaseAll) {
        this.alreadyPurchaseAll = alreadyPurchaseAll;
    }

    public Object getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(Object teamMember) {
        this.teamMember = teamMember;
    }

    public Integer getRentalCycle() {
        return rentalCycle;
    }

    public void setRentalCycle(Integer rentalCycle) {
        this.rentalCycle = rentalCycle;
    }
}
