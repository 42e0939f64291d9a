/*
 * Declares matching getter and setter pairs for eleven fields, each pair using the same type, so
 * callers can read and update every field through this interface without depending on the
 * implementing class.
 */
package io.realm;

import java.util.Date;

public interface RealmDownloadVORealmProxyInterface {
    public String realmGet$chapterName();
    public String realmGet$titleName();
    public String realmGet$realmPrimaryKey();
    public boolean realmGet$isRead();
    public String realmGet$chapterThumb();
    public int realmGet$contentType();
    /**
     * The download time is a java.util.Date, while the expire time below is a plain int.
     */
    public Date realmGet$downloadTime();
    public int realmGet$chapterNo();
    public int realmGet$titleNo();
    public int realmGet$expireTime();
    /**
     * The user number is a long, unlike the int title and chapter numbers.
     */
    public long realmGet$userNo();
    public void realmSet$chapterName(String value);
    public void realmSet$titleName(String value);
    public void realmSet$realmPrimaryKey(String value);
    public void realmSet$isRead(boolean value);
    public void realmSet$chapterThumb(String value);
    public void realmSet$contentType(int value);
    public void realmSet$downloadTime(Date value);
    public void realmSet$chapterNo(int value);
    public void realmSet$titleNo(int value);
    public void realmSet$expireTime(int value);
    public void realmSet$userNo(long value);
}
