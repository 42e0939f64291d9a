/*
 * Holds one comic title as Gson parses it from server JSON; many fields are public and others sit
 * behind accessors that fill in defaults when read. Several values are worked out on first read
 * and then kept: getStatus, getLevel and getChapterIdList create missing objects, getContentType
 * derives a number from level and _type, and getThumbnailUrl converts the raw JSON thumbnail,
 * which is a string or a map, into a ThumbnailUrl once. newInstance rebuilds a title from JSON or,
 * failing that, from a pipe-separated record, and toDataString writes it back as JSON. A Parcel
 * constructor and CREATOR rebuild a title with a subset of its fields.
 */
package com.pridalio.comico.th.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.enums.EnumChargeType;
import com.pridalio.comico.th.enums.EnumGiftTitleInfoType;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.object.packages.ChapterIDObject;
import com.pridalio.comico.th.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Title 테이블 DB VO
 */
public class TitleVO extends BaseVO implements Serializable {
    /**
     * Android calls this to recreate titles from a Parcel through the Parcel constructor, which
     * restores only some of the fields.
     */
    public static final Parcelable.Creator<TitleVO> CREATOR = new Parcelable.Creator<TitleVO>() {
        @Override
        public TitleVO createFromParcel(Parcel source) {
            return new TitleVO(source);
        }

        @Override
        public TitleVO[] newArray(int size) {
            return new TitleVO[size];
        }
    };
    public String editorComment;
    /**
     * 웹툰 번호
     */
    @SerializedName("id")
    public int titleID = 0;
    /**
     * 장르 번호
     */
    public int[] genreNo;
    /**
     * 회차 수
     */
    @SerializedName("chapterCount")
    public String chapterCount;
    /**
     * 팀원 명단
     */
    @SerializedName("teamMember")
    public String teamMember;
    @SerializedName("eventcoin")
    public String eventcoin = "";
    /**
     * 좋아요 누적 개수
     */
    @SerializedName("likeCount")
    public long goodcount = 0L;
    /**
     * 도전 작품의 즐겨찾기 수
     */
    @SerializedName("favoritecnt")
    public long favoritecnt = 0L;
    /**
     * 최근 회차 좋아요 개수
     */
    @SerializedName("recentChapterLikeCount")
    public long recentGoodCount = 0L;
    /**
     * Gets a value only from field 23 of the pipe-separated record in newInstance, or from a JSON
     * key with the same name.
     */
    public int downloadArticleCount;
    /**
     * 웹툰 설명
     */
    public String synopsis = "";
    /**
     * 해당 웹툰의 조회수
     */
    public int viewCount = 0;
    public long downloadTime = 0L;
    public double score = 0.0;
    /**
     * Artist (작가명)
     */
    @SerializedName("author")
    public String artistName = "";
    @SerializedName("editor_description")
    public String editor_description = "";
    /**
     * The JSON key "copy" is mapped to this subtitle field.
     */
    @SerializedName("copy")
    public String subTitle = "";
    public String push = "";
    public int[] packageIdList = null;
    /**
     * getFlagResourceId and getFlagThumbResourceId return an image only while this holds "TH"; any
     * other code yields 0.
     */
    @SerializedName("flag_code")
    public String flagCode = "TH"; //국기 코드
    /**
     * 작품 타입
     */
    private EnumTitleType _type;
    @SerializedName("name")
    public String title = ""; // 웹툰 제목
    /**
     * 랭킹 정렬 순위
     */
    @SerializedName("rankingTrend")
    private int rankingTrend = 0;
    @SerializedName("openTitleDt")
    public String openTitleDt = "";
    @SerializedName("isInPackage")
    private boolean isInPackage;
    /**
     * 웹툰 상태
     */
    @SerializedName("status")
    private Status status;
    /**
     * 썸네일 정보
     */
    @SerializedName("thumbnailUrl")
    private Object thumbnailUrl;
    /**
     * 요일 정보
     */
    @SerializedName("publishDays")
    public ArrayList<String> publishDays;
    /**
     * 장르 정보
     */
    @SerializedName("genreList")
    private ArrayList<Genre> genreList;
    /**
     * 댓글 정보
     */
    @SerializedName("commentList")
    private ArrayList<Comment> commentList;
    /**
     * 최신 업데이트 날짜
     */
    @SerializedName("dateUpdate")
    public String dateUpdate = "";
    /**
     * 최종 수정날짜
     */
    public long modifyDate = 0L;
    /**
     * 읽음 여부
     */
    @SerializedName("isRead")
    private boolean isRead;
    /**
     * 소장용 전체 여부
     */
    private boolean isFullCharge;
    /**
     * getFavoritecount returns this for every title type except CHALLENGE, which reads favoritecnt
     * instead.
     */
    @SerializedName("favoriteCount")
    public long favoritecount = 0L;
    private boolean isFavorite;
    /**
     * 컨텐츠 타입 (웹툰, 웹소설)
     */
    @SerializedName("level")
    private EnumLevelType level;
    /**
     * -1 means not resolved yet. getContentType derives and keeps a value on its first read, while
     * setContentType, the Parcel constructor and newInstance's pipe path store a value directly.
     */
    int contentType = -1;
    @SerializedName("chargeType")
    private EnumChargeType chargeType;
    /**
     * 할인 정보
     */
    @SerializedName("disCount")
    private DisCount disCount;
    /**
     * 두번 들어오는거 방지하기 위해 넣어놓은 Parameter
     */
    private ThumbnailUrl _thumbnailUrl;
    /**
     * 제목과 작가명을 소문자로 합친 태그
     */
    private String tag = "";
    /**
     * Stays null until getChapterIdList creates it as an empty list.
     */
    private ArrayList<ChapterIDObject> chapterIdList;
    private float ratingAd;
    private String textButtonAds;
    private String urlAds;
    private boolean isAds;
    private int sortPriority = 0;
    /**
     * 작품 업데이트 일자
     */
    private String updatedAt;
    /**
     * Boxed so that a missing JSON value stays null; getRentalCycle reports that case as 0.
     */
    private Integer rentalCycle; //대여주기
    public String publishDayText = "";
    /**
     * Starts as FREE; Gson keeps this default when the JSON has no passType key, because it builds
     * the object through the no-argument constructor.
     */
    private EnumGiftTitleInfoType passType = EnumGiftTitleInfoType.FREE;
    /**
     * Change against the previous ranking, set per ranking list (TitleRankingListVO).
     */
    private int trend;

    /**
     * Gson builds instances through this constructor, so field initialisers such as flagCode "TH",
     * the empty strings and the zero counts stay in place for keys the JSON leaves out.
     */
    public TitleVO() {
        isAds = false; //광고 유무
    }

    /**
     * Reads values in a fixed order, so the Parcel must have been written in exactly this order.
     * thumbnailUrl is still null at this point, so getThumbnailUrl creates the cached ThumbnailUrl
     * that receives the large and medium URLs.
     */
    public TitleVO(Parcel source) {
        title = source.readString();
        titleID = source.readInt();
        rankingTrend = source.readInt();
        synopsis = source.readString();
        ((ThumbnailUrl) getThumbnailUrl()).setTitleLargeUrl(source.readString());
        ((ThumbnailUrl) getThumbnailUrl()).setTitleMediumUrl(source.readString());
        viewCount = source.readInt();
        modifyDate = source.readLong();
        score = source.readDouble();
        artistName = source.readString();
        publishDayText = source.readString();
        contentType = source.readInt();
    }

    public int getSortPriority() {
        return sortPriority;
    }

    public void setSortPriority(int sortPriority) {
        this.sortPriority = sortPriority;
    }

    public String getUrlAds() {
        return urlAds;
    }

    public float getRatingAd() {
        return ratingAd;
    }

    public String getTextButtonAds() {
        return textButtonAds;
    }

    public boolean isAds() {
        return isAds;
    }

    public EnumTitleType get_type() {
        return _type;
    }

    public void set_type(EnumTitleType type) {
        this._type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleID() {
        return titleID;
    }

    public void setTitleID(int titleID) {
        this.titleID = titleID;
    }

    public int getRankingTrend() {
        return rankingTrend;
    }

    public void setRankingTrend(int rankingTrend) {
        this.rankingTrend = rankingTrend;
    }

    public int getTrend() {
        return trend;
    }

    public void setTrend(int trend) {
        this.trend = trend;
    }

    /**
     * One bit per genre, bit (id - 1) for genre id, as GenreListFragment builds its selection.
     */
    public long getGenreNoTag() {
        long tag = 0;
        for (Genre genre : getGenreList()) {
            // Sets bit (id - 1) for each genre. For example, genre ids 1 and 3 set bits 0 and 2,
            // which gives 5. An empty or missing genre list gives 0.
            tag |= 1L << (genre.getId() - 1);
        }
        return tag;
    }

    /**
     * getThumbnailUrl as a ThumbnailUrl; a plain-string thumbnail stands for every size.
     */
    public ThumbnailUrl getThumbnail() {
        // getThumbnailUrl returns either a String or a non-null ThumbnailUrl. So the code below
        // only ever copies a string, or null, into all six slots of a new object that is not
        // cached.
        Object url = getThumbnailUrl();
        if (url instanceof ThumbnailUrl) {
            return (ThumbnailUrl) url;
        }
        ThumbnailUrl thumbnail = new ThumbnailUrl();
        thumbnail.setUrl((String) url);
        thumbnail.setTitleLargeUrl((String) url);
        thumbnail.setTitleMediumUrl((String) url);
        thumbnail.setTitleVerticalUrl((String) url);
        thumbnail.setTitleHorizontalUrl((String) url);
        thumbnail.setTitleSquareUrl((String) url);
        return thumbnail;
    }

    public boolean isInPackage() {
        return isInPackage;
    }

    public void setInPackage(boolean inPackage) {
        isInPackage = inPackage;
    }

    public ArrayList<String> getPublishDays() {
        return publishDays;
    }

    public ArrayList<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(ArrayList<Comment> commentList) {
        this.commentList = commentList;
    }

    public void setPublishDays(ArrayList<String> publishDays) {
        this.publishDays = publishDays;
    }

    public Status getStatus() {
        // Creates an all-false Status on first access and keeps it, so callers such as newInstance
        // and isOutOfContract can set or read flags without a null check.
        if (status == null) {
            status = new Status();
        }
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Object getThumbnailUrl() {
        // Gson stores a JSON string thumbnail as a String and a JSON object as a LinkedTreeMap,
        // because the field type is Object. A string is returned as it is. A map is copied into
        // _thumbnailUrl once, and later calls reuse that copy. A null raw value gives an empty
        // ThumbnailUrl. Because the String check comes first, a later setThumbnailUrl(String)
        // takes over again even after a map was cached.
        if (thumbnailUrl instanceof String) {
            return thumbnailUrl;
        } else {
            if (_thumbnailUrl == null) {
                _thumbnailUrl = new ThumbnailUrl();
                if (thumbnailUrl != null) {
                    // Copies the "url" key without a presence check. The five size-specific keys
                    // below are copied only when present, so absent ones stay null.
                    _thumbnailUrl.setUrl(((LinkedTreeMap) thumbnailUrl).get("url").toString());
                    if (((LinkedTreeMap) thumbnailUrl).containsKey("titleLargeUrl")) {
                        _thumbnailUrl.setTitleLargeUrl(((LinkedTreeMap) thumbnailUrl).get("titleLargeUrl").toString());
                    }
                    if (((LinkedTreeMap) thumbnailUrl).containsKey("titleMediumUrl")) {
                        _thumbnailUrl.setTitleMediumUrl(((LinkedTreeMap) thumbnailUrl).get("titleMediumUrl").toString());
                    }
                    if (((LinkedTreeMap) thumbnailUrl).containsKey("titleVerticalUrl")) {
                        _thumbnailUrl.setTitleVerticalUrl(((LinkedTreeMap) thumbnailUrl).get("titleVerticalUrl").toString());
                    }
                    if (((LinkedTreeMap) thumbnailUrl).containsKey("titleHorizontalUrl")) {
                        _thumbnailUrl.setTitleHorizontalUrl(((LinkedTreeMap) thumbnailUrl).get("titleHorizontalUrl").toString());
                    }
                    if (((LinkedTreeMap) thumbnailUrl).containsKey("titleSquareUrl")) {
                        _thumbnailUrl.setTitleSquareUrl(((LinkedTreeMap) thumbnailUrl).get("titleSquareUrl").toString());
                    }
                }
            }
            return _thumbnailUrl;
        }
    }

    public void setThumbnailUrl(String url) {
        thumbnailUrl = url;
    }

    public void setGenreList(ArrayList<Genre> genreList) {
        this.genreList = genreList;
    }

    public ArrayList<Genre> getGenreList() {
        // Returns a fresh empty list when none is set. Anything added to that list is not stored
        // on this title.
        return genreList == null ? new ArrayList<>() : genreList;
    }

    public ArrayList<String> getGenreListName() {
        ArrayList<String> tmp = new ArrayList<>();
        // Collects genre names in list order, and each pass calls getGenreList again.
        for (int i = 0; i < getGenreList().size(); i++) {
            tmp.add(getGenreList().get(i).getName());
        }
        return tmp;
    }

    /** The country flag shown over list thumbnails for flagCode ("TH"), or 0 (no image) for other codes. */
    public int getFlagThumbResourceId() {
        return "TH".equals(flagCode) ? R.drawable.flag_thumb_th : 0;
    }

    /** The country flag shown in the title header for flagCode ("TH"), or 0 (no image) for other codes. */
    public int getFlagResourceId() {
        return "TH".equals(flagCode) ? R.drawable.flag_th : 0;
    }

    public long getGoodcount() {
        return goodcount;
    }

    public void setGoodcount(long goodcount) {
        this.goodcount = goodcount;
    }

    public String getRealmNameId() {
        // Joins the user number, title id and content-type name with underscores, such as
        // "<user>_42_<name>". This makes the key differ per user, title and content type. It goes
        // through getContentType, so it also fixes the cached content type.
        return Utils.getUserNo() + "_" + getTitleID() + "_" + EnumLevelType.getEnumByType(getContentType()).getName();
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public long getFavoritecount() {
        // CHALLENGE titles keep their count in favoritecnt (JSON "favoritecnt"), and all other
        // types use favoritecount (JSON "favoriteCount"). The check reads _type, which only
        // set_type assigns in the code shown.
        if (_type.equals(EnumTitleType.CHALLENGE)) {
            return favoritecnt;
        }
        return favoritecount;
    }

    public void setFavoritecount(long favoritecount) {
        this.favoritecount = favoritecount;
    }

    public int getContentType() {
        // The result is computed once and then kept. A missing level gives the WEBTOON id. A
        // WEBTOON level on a title whose _type is NOVEL gives the NOVEL id. Otherwise the level's
        // own id is used. Because this reads the level field directly, calling getLevel first
        // stores WEBTOON there, and a NOVEL-typed title then resolves to the NOVEL id instead of
        // the WEBTOON default.
        if (contentType == -1) {
            if (level != null) {
                if (this.level == EnumLevelType.WEBTOON && this._type == EnumTitleType.NOVEL) {
                    contentType = EnumLevelType.NOVEL.getId();
                } else {
                    contentType = this.level.getId();
                }
            } else {
                contentType = EnumLevelType.WEBTOON.getId();//기본은 웹툰
            }
        }
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTag() {
        // Rebuilt on every call from the current title and artistName, for example "Title" and
        // "Artist" give "title,artist". A value stored with setTag is therefore replaced at the
        // next read.
        tag = title.toLowerCase() + "," + artistName.toLowerCase();
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void incrFavoriteCount() {
        // Changes goodcount, the like total read from "likeCount", by one. favoritecount stays
        // unchanged.
        ++goodcount;
    }

    public void decrFavoriteCount() {
        --goodcount;
    }

    /**
     * Tries to parse the string as JSON first. If Gson throws, it reads the same string as a
     * pipe-separated record of up to 26 fields in a fixed order. If that parse also fails part
     * way, the stack trace is printed and the partly filled title is returned, not null.
     */
    public static TitleVO newInstance(String s) throws IllegalArgumentException {
        TitleVO obj = null;
        try {
            Gson gson = new Gson();
            obj = gson.fromJson(s, TitleVO.class);
        } catch (Exception ex) {
            if (obj == null) {
                obj = new TitleVO();
                try {
                    // The -1 limit keeps empty trailing fields, so an empty last field still
                    // occupies its index and the field positions stay aligned.
                    String[] aProfile = s.split("\\|", -1);
                    obj.titleID = Integer.valueOf(aProfile[0]);
                    obj.title = String.valueOf(aProfile[1]);
                    obj.artistName = String.valueOf(aProfile[2]);
                    obj.subTitle = String.valueOf(aProfile[3]);
                    obj.getStatus().setNew(Boolean.valueOf(aProfile[4]));
                    obj.getStatus().setRested(Boolean.valueOf(aProfile[5]));
                    obj.getStatus().setFinished(Boolean.valueOf(aProfile[6]));
                    obj.getStatus().setUpdated(Boolean.valueOf(aProfile[7]));
                    // A freshly built title has no raw thumbnail, so getThumbnailUrl returns the
                    // cached ThumbnailUrl here. Fields 8 to 12 fill its five sized URLs.
                    if (obj.getThumbnailUrl() instanceof ThumbnailUrl) {
                        ((ThumbnailUrl) obj.getThumbnailUrl()).setTitleLargeUrl(String.valueOf(aProfile[8]));
                        ((ThumbnailUrl) obj.getThumbnailUrl()).setTitleMediumUrl(String.valueOf(aProfile[9]));
                        ((ThumbnailUrl) obj.getThumbnailUrl()).setTitleVerticalUrl(String.valueOf(aProfile[10]));
                        ((ThumbnailUrl) obj.getThumbnailUrl()).setTitleHorizontalUrl(String.valueOf(aProfile[11]));
                        ((ThumbnailUrl) obj.getThumbnailUrl()).setTitleSquareUrl(String.valueOf(aProfile[12]));
                    } else {
                        obj.setThumbnailUrl(String.valueOf(aProfile[8]));
                    }
                    // Stores the content type directly. This skips the derivation in
                    // getContentType, which happens only while the value is -1.
                    obj.contentType = Integer.valueOf(aProfile[13]);
                    obj.synopsis = String.valueOf(aProfile[14]);
                    obj.modifyDate = Long.valueOf(aProfile[15]);
                    // Fields 16, 20 and 21 hold list text in the "[a, b]" form, which the three
                    // helpers below unpack.
                    obj.setPublishDays(obj.toStringArray(String.valueOf(aProfile[16])));
                    obj.publishDayText = String.valueOf(aProfile[17]);
                    obj.goodcount = Long.valueOf(aProfile[18]);
                    obj.recentGoodCount = Long.valueOf(aProfile[19]);
                    obj.genreNo = obj.toIntArray(String.valueOf(aProfile[20]));
                    obj.setGenreList(obj.toStringGenreArray(String.valueOf(aProfile[21])));
                    obj.isFavorite = Boolean.valueOf(aProfile[22]);
                    obj.downloadArticleCount = Integer.valueOf(aProfile[23]);
                    obj.favoritecount = Integer.valueOf(aProfile[24]);
                    obj.editorComment = String.valueOf(aProfile[25]);
                } catch (Exception ex2) {
                    // Errors are only printed, so any fields after the failing one keep their
                    // defaults.
                    ex2.printStackTrace();
                }
            }
        }
        return obj;
    }

    @Override
    public String toDataString() {
        // Gson writes every non-transient field under its @SerializedName key where one is given.
        // This includes private fields and the cached _thumbnailUrl, and the result is the text
        // that newInstance's JSON path reads back.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    private int[] toIntArray(String target) {
        // Needs text of the form "[3, 7]". It strips the first and last characters and splits on
        // ", ", so "[3, 7]" gives {3, 7}. Null, "[]" or anything of two characters or fewer gives
        // null. A non-numeric item throws NumberFormatException, which newInstance catches.
        if (target != null && target.length() > 2) {
            String regexp = ", ";
            String[] tmpStrings = target.substring(1, target.length() - 1).split(regexp);
            if (tmpStrings != null) {
                int[] tmpInts = new int[tmpStrings.length];
                int i = 0;
                for (String tmp :
                        tmpStrings) {
                    tmpInts[i] = Integer.valueOf(tmp);
                    i++;
                }
                return tmpInts;
            }
        }
        return null;
    }

    private ArrayList<Genre> toStringGenreArray(String target) {
        // Each item is "id|name", split on the first "|". For example, "[2|A, 5|B]" gives Genre(2,
        // "A") and Genre(5, "B"). Text of two characters or fewer gives null, which getGenreList
        // then treats as an empty list.
        if (target != null && target.length() > 2) {
            String regexp = ", ";
            String[] tmpStrings = target.substring(1, target.length() - 1).split(regexp);
            if (tmpStrings != null && tmpStrings.length > 0) {
                ArrayList<Genre> arrayList = new ArrayList<>();
                for (String tmp : tmpStrings) {
                    arrayList.add(new Genre(Integer.parseInt(tmp.split("\\|")[0]), tmp.split("\\|")[1]));
                }
                return arrayList;
            }
        }
        return null;
    }

    private ArrayList<String> toStringArray(String target) {
        // Strips the surrounding brackets and splits on ", ", so "[a, b]" gives ["a", "b"]. Text
        // of two characters or fewer gives null, not an empty list.
        if (target != null && target.length() > 2) {
            String regexp = ", ";
            String[] tmpStrings = target.substring(1, target.length() - 1).split(regexp);
            if (tmpStrings.length > 0) {
                ArrayList<String> arrayList = new ArrayList<>();
                for (String tmp : tmpStrings) {
                    arrayList.add(tmp);
                }
                return arrayList;
            }
        }
        return null;
    }

    public boolean isFullCharge() {
        return isFullCharge;
    }

    public void setFullCharge(boolean fullCharge) {
        isFullCharge = fullCharge;
    }

    public int getRentalCycle() {
        // A null rentalCycle, which happens when the JSON has no value, is reported as 0.
        return rentalCycle != null ? rentalCycle : 0;
    }

    public void setRentalCycle(int rentalCycle) {
        this.rentalCycle = rentalCycle;
    }

    public EnumLevelType getLevel() {
        // Stores WEBTOON when level is missing, so later reads of the field, including the one in
        // getContentType, see WEBTOON too.
        if (level == null) {
            level = EnumLevelType.WEBTOON;
        }
        return level;
    }

    public void setLevel(EnumLevelType level) {
        this.level = level;
    }

    public EnumChargeType getChargeType() {
        // Substitutes EMPTY for a missing charge type without storing it.
        return chargeType == null ? EnumChargeType.EMPTY : chargeType;
    }

    public void setChargeType(EnumChargeType chargeType) {
        this.chargeType = chargeType;
    }

    public ArrayList<ChapterIDObject> getChapterIdList() {
        if (chapterIdList == null) {
            chapterIdList = new ArrayList<>();
        }
        return chapterIdList;
    }

    /**
     * CHALLENGE maps to 102 and NOVEL to 101. Every other type, including null, maps to 100.
     */
    public int getConstantType(EnumTitleType type) {
        if (EnumTitleType.CHALLENGE.equals(type)) {
            return 102;
        } else if (EnumTitleType.NOVEL.equals(type)) {
            return 101;
        } else {
            return 100;
        }
    }

    public DisCount getDisCount() {
        return disCount;
    }

    public void setDisCount(DisCount disCount) {
        this.disCount = disCount;
    }

    public EnumGiftTitleInfoType getPassType() {
        return passType;
    }

    public String getChapterCount() {
        return chapterCount;
    }

    public boolean isOutOfContract() {
        // Goes through getStatus, so a title without status reads as not out of contract.
        return getStatus().isOutOfContract();
    }

    public String getAvatarUrl() {
        Object rTitle = getThumbnailUrl();
        // VOLUME titles use the vertical thumbnail, and all other levels use the square one. A
        // plain-string thumbnail is returned as it is.
        if (level == EnumLevelType.VOLUME) {
            return rTitle instanceof ThumbnailUrl ? ((ThumbnailUrl) rTitle).getTitleVerticalUrl() : rTitle.toString();
        } else {
            return rTitle instanceof ThumbnailUrl ? ((ThumbnailUrl) rTitle).getTitleSquareUrl() : rTitle.toString();
        }
    }
}
