/*
 * Holds a gacha event's activity flag and its GachaInfo, and answers time questions about it from
 * strings the server sends. timeInGacha and timeDownGacha reduce the server's now timestamp and
 * the event's daily start and end times to HH:mm strings. They then turn those strings into
 * milliseconds through parseTimeInMillis and the shared simpleDateFormate, so all three values
 * rest on the same base date. checkNextGachaEvent instead parses full date-times and checks
 * whether the event still runs one day after now. Each check gives false or 0 when gachaUser is
 * null.
 */
package com.pridalio.comico.th.object;

import com.pridalio.comico.th.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class GachaResponse extends BaseObject {


    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isActive() {
        return isActive;
    }

    private boolean isActive;

    public GachaInfo getGachaUser() {
        return gachaUser;
    }

    private GachaInfo gachaUser;

    /**
     * Shared by parseTimeInMillis. The pattern has only hours and minutes, so every parsed value
     * falls on the same base date and values compare as times of day.
     */
    SimpleDateFormat simpleDateFormate = new SimpleDateFormat("HH:mm", Locale.US);

    public class GachaInfo {
        private String starttime;
        private String endtime;

        public int getEventNo() {
            return eventNo;
        }

        public String getEventName() {
            return eventName;
        }

        private int eventNo;
        private String eventName;

        public int getGachaTicket() {
            return gachaTicket;
        }

        /**
         * Cuts the raw HH:mm:ss start time down to HH:mm through Utils.getDateString, which is the
         * form parseTimeInMillis parses.
         */
        public String getStarttime() {
            return Utils.getDateString(starttime,"HH:mm:ss","HH:mm");
        }

        public String getEndtime() {
            return Utils.getDateString(endtime,"HH:mm:ss","HH:mm");
        }

        public void setGachaTicket(int gachaTicket) {
            this.gachaTicket = gachaTicket;
        }

        private int gachaTicket;
        private String startdate;
        private String enddate;
        private String now;
        private String gachaPlayType;

        public ArrayList<String> getAdsTypes() {
            return adsTypes;
        }

        public void setAdsTypes(ArrayList<String> adsTypes) {
            this.adsTypes = adsTypes;
        }

        private ArrayList<String> adsTypes;

        public String getStartdate() {
            return startdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getNow() {
            return now;
        }

        public String getGachaPlayType() {
            return gachaPlayType;
        }

        public void setGachaPlayType(String gachaPlayType) {
            this.gachaPlayType = gachaPlayType;
        }

    }

    /**
     * True when now lies between start and end, both ends included. For example, now 10:30 with
     * start 09:00 and end 12:00 gives true. A time that fails to parse counts as 0.
     */
    public boolean timeInGacha() {
        if (isActive() && getGachaUser() != null) {
            // The now value arrives in the full yyyy-MM-dd'T'HH:mm:ssZ form, so it is reduced to
            // HH:mm first to match the start and end times.
            long timeNow = parseTimeInMillis(Utils.getDateString(getGachaUser().getNow(),"yyyy-MM-dd'T'HH:mm:ssZ","HH:mm"));
            long timeStart = parseTimeInMillis(getGachaUser().getStarttime());
            long timeEnd = parseTimeInMillis(getGachaUser().getEndtime());

            if (timeNow >= timeStart && timeNow <= timeEnd)
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Milliseconds from now until the daily end time. For example, now 10:30 and end 12:00 give
     * 5,400,000. The result is negative once now is past the end, and 0 when the event is inactive
     * or has no data.
     */
    public long timeDownGacha() {
        if (isActive() && getGachaUser() != null) {
            long timeNow = parseTimeInMillis(Utils.getDateString(getGachaUser().getNow(),"yyyy-MM-dd'T'HH:mm:ssZ","HH:mm"));
            long timeEnd = parseTimeInMillis(getGachaUser().getEndtime());
            return timeEnd - timeNow;
        } else
            return 0;
    }

    /**
     * Returns the epoch milliseconds of an HH:mm string. On a ParseException it prints the stack
     * trace and returns 0.
     */
    public long parseTimeInMillis(String timeInput) {
        Date date = null;
        try {
            date = simpleDateFormate.parse(timeInput);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date != null)
            return date.getTime();
        else
            return 0;
    }

    /**
     * True only when now is within startdate to enddate, both ends included, and now plus one day
     * is still not after enddate. For example, an enddate twelve hours after now gives false.
     * Unlike the other checks it ignores isActive, and a ParseException ends in false.
     */
    public boolean checkNextGachaEvent() {
        if (getGachaUser() != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            Date dateNow = null;
            Date dateStart = null;
            Date dateEnd = null;
            try {
                dateNow = simpleDateFormat.parse(getGachaUser().getNow());
                dateStart = simpleDateFormat.parse(getGachaUser().getStartdate());
                dateEnd = simpleDateFormat.parse(getGachaUser().getEnddate());

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateNow);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                // Formatting and then re-parsing keeps dateNext at the same pattern and second
                // precision as the other parsed dates.
                Date dateNext = simpleDateFormat.parse(simpleDateFormat.format(calendar.getTime()));

                if (dateNow.getTime() >= dateStart.getTime() && dateNow.getTime() <= dateEnd.getTime()) {
                    if (dateNext.getTime() <= dateEnd.getTime()) {
                        return true;
                    } else
                        return false;
                } else {
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
