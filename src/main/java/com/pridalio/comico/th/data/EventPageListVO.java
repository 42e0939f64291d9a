/*
 * Turns an event-list response into an array of event entries, keeping only the live ones. parse
 * reads data.list, maps each element with Gson into the inner EventPageVO, and copies the live
 * entries into listEventPage in their original order. totalCount is then made to match that array.
 * The accessors read that array after parsing and return null or an empty list when nothing was
 * parsed.
 */
package com.pridalio.comico.th.data;

import com.google.gson.Gson;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.enums.EnumDisplayType;
import com.pridalio.comico.th.enums.EnumTargetType;
import com.pridalio.comico.th.utils.DebugLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;

public class EventPageListVO extends BaseVO implements Serializable {

    /**
     * One event entry filled by Gson from a list element. Each field is matched to the JSON key
     * with the same name, so renaming a field changes which key it reads. Apart from the public
     * visibleNewIcon and the two target setters, values change only through parsing.
     */
    public class EventPageVO extends BaseVO implements Serializable {
        private String _type;
        private EnumDisplayType type = EnumDisplayType.TITLE;
        private int id;
        private String name;
        private String content;
        private String period;
        private EnumTargetType target = EnumTargetType.WEBVIEW;
        private String thumbnailImageUrl;
        private String webCoverImageUrl;

        /** 연결할 타이틀 번호 */
        private int titleId;

        /** 타이틀 챕터 번호 */
        private int chapterId;

        private int noticeId;
        /** 다음화URL */
        private String nextUrl;
        private String beginAt;
        private String endAt;
        private String registeredAt;
        /**
         * Read by isLive(); parse keeps only entries where this is true.
         */
        private boolean isLive;
        private int packageId;

        private String targetLink;
        private String targetUrl;
        /**
         * Shown until the event's image is stored as seen (EventPageFragment).
         */
        public boolean visibleNewIcon;

        /**
         * type 반환
         */
        public String get_type() {
            // Raw value of the _type key, kept apart from the enum held in type.
            return _type;
        }

        /**
         * type 반환
         */
        public EnumDisplayType getType() {
            return type;
        }

        /**
         * id 반환
         */
        public int getId() {
            return id;
        }

        /**
         * name 반환
         */
        public String getName() {
            return name;
        }

        /**
         * content 반환
         */
        public String getContent() {
            return content;
        }

        /**
         * period 반환
         */
        public String getPeriod() {
            return period;
        }

        /**
         * 타겟팅 정보 반환
         */
        public EnumTargetType getTarget() {
            return target;
        }

        /**
         * 썸네일 이미지 url 반환
         */
        public String getThumbnailImageUrl() {
            return thumbnailImageUrl;
        }

        /**
         * 웹 커버 이미지 반환
         */
        public String getWebCoverImageUrl() {
            return webCoverImageUrl;
        }

        /**
         * 연결할 타이틀 번호 반환
         */
        public int getTitleId() {
            return titleId;
        }

        /**
         * 타이틀 챕터 번호 반환
         */
        public int getChapterId() {
            return chapterId;
        }

        public int getNoticeId() {
            return noticeId;
        }

        /**
         * 다음화URL 반환
         */
        public String getNextUrl() {
            return nextUrl;
        }

        public String getBeginAt() {
            return beginAt;
        }

        public String getEndAt() {
            return endAt;
        }

        public String getRegisteredAt() {
            return registeredAt;
        }

        public boolean isLive() {
            return isLive;
        }

        public int getPackageId() {
            return packageId;
        }

        public String getTargetLink() {
            return targetLink;
        }

        public void setTargetLink(String targetLink) {
            this.targetLink = targetLink;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }
    }

    /**
     * Holds live entries only, in list order. It stays null until a parse reaches the compaction
     * step.
     */
    private EventPageVO[] listEventPage;
    /**
     * Number of entries in listEventPage after parse. It stays 0 when the response has no data
     * key.
     */
    private int totalCount = 0;

    public EventPageListVO() {

    }

    public EventPageListVO(String json) {
        super.setJSON(json);
    }

    @Override
    protected void parse() {
        // Without a data key nothing is parsed and any earlier state is kept.
        if (jsonobject.has("data")) {
            try {
                jsonobject = loopJSONObject(jsonobject, "data");
                jsonarray = jsonobject.getJSONArray("list");
                // Holds the raw element count only until the live entries have been counted.
                totalCount = jsonarray.length();

                EventPageVO[] tempEventPageVO = new EventPageVO[totalCount];

                int validCount = 0;
                for (int ix = 0; ix < totalCount; ix++) {
                    // A new Gson is used for each element, and the element is turned back into
                    // text so Gson can read it.
                    tempEventPageVO[ix] = new Gson().fromJson(jsonarray.getJSONObject(ix).toString(), EventPageVO.class);
                    // Every newly parsed entry starts with the new icon shown.
                    tempEventPageVO[ix].visibleNewIcon = true;
                    if (tempEventPageVO[ix].isLive()) {
                        validCount++;
                    }
                }

                // The second pass sizes the result exactly. With 5 elements of which 3 are live,
                // the array has 3 slots, filled in element order.
                listEventPage = new EventPageVO[validCount];

                int validCountIx = 0;
                for (int ix = 0; ix < totalCount; ix++) {
                    if (tempEventPageVO[ix].isLive()) {
                        listEventPage[validCountIx] = tempEventPageVO[ix];
                        validCountIx++;
                    }
                }

                // From here totalCount counts live entries, not raw elements.
                totalCount = validCount;

            } catch (JSONException e) {
                // A JSON error stops parsing wherever it happens; the finally block still
                // reconciles the count.
                e.printStackTrace();
            } finally {
                // If the array was never built, totalCount drops to 0. If it was built but the
                // count disagrees, the count is reset to the array length, so after the finally
                // block the count matches the array.
                if (listEventPage != null) {
                    if (totalCount != listEventPage.length) {
                        DebugLog.e("event list count parse error", new NullPointerException());
                        totalCount = listEventPage.length;
                    }
                } else {
                    DebugLog.e("event list parse error", new NullPointerException());
                    totalCount = 0;
                }
            }
        }
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Returns the internal array itself, which may be null.
     */
    public EventPageVO[] getListVO() {
        return listEventPage;
    }

    public EventPageVO getEventPageVO(final int index) {

        // Returns null for a negative index, for an index past the end, or before any list exists.
        if (0 <= index && listEventPage != null && index <= listEventPage.length - 1) {
            return listEventPage[index];
        }

        return null;

    }

    /**
     * Copies into a new list, so callers may change it without touching listEventPage. The list is
     * empty when nothing was parsed.
     */
    public ArrayList<EventPageVO> getList() {
        if (listEventPage != null) {
            return new ArrayList<>(Arrays.asList(listEventPage));
        }
        return new ArrayList<>();
    }
}
