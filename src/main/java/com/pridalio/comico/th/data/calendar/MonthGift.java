/*
 * Holds one month of attendance data: per-day rewards keyed by an integer, an optional bonus
 * reward, pass coins, attended weeks and the server's current timestamp. The timestamp string is
 * kept raw and parsed again on each call. Three methods derive from it the day of the month, a
 * Monday-based weekday and the month's length. Each falls back to a fixed value when parsing
 * fails. Collection getters create and store an empty container when their field is null.
 */
package com.pridalio.comico.th.data.calendar;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.enums.EnumAttendanceType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MonthGift {
    private int id;
    private boolean isAttended;
    private boolean passPriceFlag;
    private EnumAttendanceType type;
    private int currentDay;
    private int currentLevel;
    private String currentDt;
    String thumbnailImage;
    private HashMap<Integer, DayGift> items;

    /**
     * Gson fills this from the JSON key "bonusItem". Its getter does no defaulting, so it stays
     * null when the key is absent.
     */
    @SerializedName("bonusItem")
    private SpecialBonusData specialBonusData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    ArrayList<PassCoin> passCoins;
    ArrayList<Integer> listWeekAttended;

    public boolean isPassPriceFlag() {
        return passPriceFlag;
    }

    public void setPassPriceFlag(boolean passPriceFlag) {
        this.passPriceFlag = passPriceFlag;
    }

    public EnumAttendanceType getType() {
        return type;
    }

    public void setType(EnumAttendanceType type) {
        this.type = type;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public int getCurrentDt() {
        int day = 0;
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // calls. The pattern's Z expects a numeric offset such as +0700.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        try {
            Date date = sdf.parse(this.currentDt);
            // Date.getDate gives the day of the month in the device's default time zone, so it can
            // differ from the day written in the string. The method returns 0 if currentDt is null
            // or cannot be parsed.
            day = date.getDate();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return day;
    }

    public int getCurrentDayOfWeek() {
        int dayOfWeek = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.setTime(sdf.parse(this.currentDt));
            // Calendar numbers Sunday as 1 through Saturday as 7, and setFirstDayOfWeek does not
            // change these numbers. Subtracting one makes Monday 1.
            dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) -1 ;
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        // Sunday gives 1 - 1 = 0, which becomes 7, so the range is 1 (Monday) to 7 (Sunday). A
        // failed parse also leaves 0 and so also yields 7.
        return dayOfWeek==0? 7 : dayOfWeek;
    }

    public int getDayOfMonth() {
        if (!TextUtils.isEmpty(currentDt)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            Date date;
            try {
                date = sdf.parse(this.currentDt);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Returns the length of the parsed month, from 28 to 31; for example, a timestamp
                // in a 30-day month gives 30.
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // This value is used when currentDt is null, empty or fails to parse.
        return 31;
    }

    public void setCurrentDt(String currentDt) {
        this.currentDt = currentDt;
    }

    public HashMap<Integer, DayGift> getItems() {
        if (items == null)
            items = new HashMap<>();
        return items;
    }

    public void setItems(HashMap<Integer, DayGift> items) {
        this.items = items;
    }

    /**
     * No setter exists, so the list comes from JSON or is created empty here and kept.
     */
    public ArrayList<PassCoin> getPassCoins() {
        if (passCoins == null)
            passCoins = new ArrayList<>();
        return passCoins;
    }

    public boolean isAttended() {
        return isAttended;
    }

    public void setAttended(boolean attended) {
        isAttended = attended;
    }

    public ArrayList<Integer> getListWeekAttended() {
        if (listWeekAttended == null)
            listWeekAttended = new ArrayList<>();
        return listWeekAttended;
    }

    public void setListWeekAttended(ArrayList<Integer> listWeekAttended) {
        this.listWeekAttended = listWeekAttended;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public SpecialBonusData getSpecialBonusData() {
        return specialBonusData;
    }

    public void setSpecialBonusData(SpecialBonusData specialBonusData) {
        this.specialBonusData = specialBonusData;
    }
}
