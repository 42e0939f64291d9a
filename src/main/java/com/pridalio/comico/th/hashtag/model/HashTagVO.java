/*
 * Describes one hash tag as read by Gson, with plain getters and setters, and turns its raw type,
 * gender and age strings into enum values on each read. The annotations map the JSON keys id,
 * _type and tagId onto index, type and tagID. The class implements Serializable, so instances can
 * go through Java serialization.
 */
package com.pridalio.comico.th.hashtag.model;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.enums.EnumHashTagAge;
import com.pridalio.comico.th.enums.EnumHashTagGender;
import com.pridalio.comico.th.enums.EnumHashTagType;

import java.io.Serializable;

public class HashTagVO implements Serializable {
    /**
     * Plain string constants holding index and name; nothing in this class reads them.
     */
    public static final String ID = "index";
    public static final String NAME = "name";
    @SerializedName(value = "id")
    private int index;
    @SerializedName(value = "_type")
    private String type;
    private String gender;
    private String age;
    private int favoriteCount;
    @SerializedName(value = "tagId")
    private int tagID;
    private String name;
    private int titleCount;

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getTitleCount() {
        return titleCount;
    }

    public void setTitleCount(int titleCount) {
        this.titleCount = titleCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    /**
     * The raw string is kept and converted on every call. Unlike age and gender, null handling is
     * left to EnumHashTagType.getEnumByName.
     */
    public EnumHashTagType getType() {
        return EnumHashTagType.getEnumByName(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTagID() {
        return tagID;
    }

    public void setTagID(int tagID) {
        this.tagID = tagID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A missing age becomes ALL before any lookup, so a tag deserialized without an age field
     * counts as all ages.
     */
    public EnumHashTagAge getAge() {
        return age == null ? EnumHashTagAge.ALL : EnumHashTagAge.getEnumByName(age);
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Same rule as age: a null gender means EnumHashTagGender.ALL, and any other value goes to
     * getEnumByName.
     */
    public EnumHashTagGender getGender() {
        return gender == null ? EnumHashTagGender.ALL : EnumHashTagGender.getEnumByName(gender);
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
