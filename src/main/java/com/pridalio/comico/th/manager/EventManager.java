/*
 * A publish/subscribe hub keyed by event type strings, shared through the static instance.
 * Listeners are stored per type in order of registration, with each listener object at most once
 * per type. The dispatcher overloads wrap a value, message or VO in an EventObject tagged with the
 * type and call every listener for that type on the caller's thread. reserveDispatcher collects
 * VOs under an integer key and sends them as one list once enough have arrived.
 */
package com.pridalio.comico.th.manager;

import android.net.Uri;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.utils.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class EventManager {
    public static EventManager instance = new EventManager();
    private HashMap<String, LinkedList<EventManager.EventListener>> listenerMap = new HashMap();
    private HashMap<Integer, ArrayList<BaseVO>> mReserveObjectMap = new HashMap<Integer, ArrayList<BaseVO>>();

    public static final String TYPE_RESPONSE_PACKAGE = "responsepackage";
    public static final String TYPE_RESPONSE_HOME_RANKING = "response_home_ranking";
    public static final String TYPE_RESPONSE_HOME_NEW = "responsenew";
    public static final String TYPE_RESPONSE_HOME_EVENT = "responseevent";
    public static final String TYPE_RESPONSE_HOME_TOP_BANNER = "response_top_banner";
    public static final String TYPE_RESPONSE_HOME_HISTORY = "response_home_history";
    public static final String TYPE_RESPONSE_HOME_REC = "response_rec";
    public static final String TYPE_RESPONSE_HOME_LINE_BANNER = "response_line_banner";
    public static final String TYPE_RESPONSE_PURCHASED = "responsepurchased";
    public static final String TYPE_RESPONSE_GENRE = "responsegenre";
    public static final String TYPE_RESPONSE_RANKING = "responseranking";
    public static final String TYPE_RESPONSE_DATE = "responsedate";
    public static final String TYPE_RESPONSE_DATE_VOLUME = "responsedatevolume";
    public static final String TYPE_RESPONSE_FAVORITE = "responsefavirite";
    public static final String TYPE_RESPONSE_NOVEL_FAVORITE = "responsenovelfavirite";
    public static final String TYPE_REQUEST_FAVORITE = "requestfavirite";
    public static final String TYPE_LOGIN = "login";
    public static final String TYPE_LOGOUT = "logout";
    public static final String TYPE_COUPON_REGISTER = "couponregister";
    public static final String TYPE_OPEN_PROFILE = "openprofile";
    public static final String TYPE_ACTION_BAR_CLICK = "actionbarclick";
    public static final String TYPE_BADGE_PUSH = "badgepush";
    public static final String TYPE_MAIN_PAGE_SELECTED = "mainpageselected";
    public static final String TYPE_MAIN_SCROLL_STATE_DRAGGING = "mainscrollstatedragging";
    public static final String TYPE_MAIN_SEARCH = "mainsearch";
    public static final String TYPE_STAMP_IMAGE = "stampimage";
    public static final String TYPE_READ_ARTICLE = "readarticle";
    public static final String TYPE_GIFT_NEW_ICON_SHOW = "newgiftshow";
    public static final String TYPE_GIFT_NEW_ICON_HIDE = "newgifthide";
    public static final String TYPE_EVENT_NEW_ICON_SHOW = "neweventshow";
    public static final String TYPE_EVENT_NEW_ICON_HIDE = "neweventhide";
    public static final String TYPE_RESPONSE_GIFT_NEW = "response_gift_new";
    public static final String TYPE_RESPONSE_CONTENT_DOWNLOAD_DATA = "typeresponsedownload";
    public static final String TYPE_RESPONSE_CONTENT_DOWNLOAD_LIST = "typeresponsecontentdownload";

    public interface EventListener {
        void onListener(String type, EventManager.EventObject object);
    }

    /**
     * A non-static inner class, so each instance is tied to an EventManager. type starts as ""
     * until a dispatcher sets it.
     */
    public class EventObject {
        public float value;
        public String msg;
        public BaseVO vo = null;
        public ArrayList<BaseVO> voList = null;
        public String type = "";

        public EventObject(float value, String msg) {
            this.value = value;
            this.msg = msg;
            this.vo = null;
        }

        public EventObject(float value, String msg, BaseVO vo) {
            this.value = value;
            this.msg = msg;
            this.vo = vo;
        }

        public EventObject(float value, String msg, ArrayList<BaseVO> list) {
            this.value = value;
            this.msg = msg;
            this.voList = list;
        }
    }

    /**
     * EventListener 구현체 중, getObject() method 구현한 listener
     * / EventManager.GetObjectListener listener = new EventManager.GetObjectListener() {
     * public void onComplete() {
     * Object obj = this.getObject();
     * <p/>
     * 업무를 수행
     * <p/>
     * }
     * };
     * <p/></p>
     */
    public static class GetObjectListener extends com.pridalio.comico.th.core.EventListener.BaseListener {
        /**
         * Holds a result that a subclass's onComplete can read through getObject. Every callback
         * here does nothing unless it is overridden.
         */
        private Object object;

        public GetObjectListener() {
        }

        public void setObject(Object obj) {
            this.object = obj;
        }

        public Object getObject() {
            return this.object;
        }

        public void onComplete(Object obj) {
        }

        public void onComplete() {
        }

        public void onError(int errorCode, String msg) {
        }
    }

    public interface ImageDownloadListener {
        public void onUpdateDownload(float rate, int total);
    }

    /**
     * Every callback is empty, so subclasses override only the ones they need.
     */
    public static class FileDownloadListener implements IResponseListener {
        public FileDownloadListener() {
        }

        public void onProgress(int title_no, int article_no, int current, int total) {
        }

        public void onComplete(String state) {
        }

        public void onComplete(String state, File file) {
        }

        public void onComplete(File file) {
        }

        public void onComplete(Uri uri) {
        }

        public void onFailure(String msg) {
        }
    }

    private interface IResponseListener {
        void onComplete(String responseData);

        void onFailure(String msg);
    }

    public EventManager() {
    }

    public synchronized void addEventListener(String type, EventManager.EventListener listener) {
        LinkedList<EventManager.EventListener> list = (LinkedList) this.listenerMap.get(type);
        if (list == null) {
            list = new LinkedList();
            this.listenerMap.put(type, list);
        }

        // Removing first means a listener added twice appears once, and re-adding moves it to the
        // end of the call order.
        this.removeEventListener(type, listener);
        list.offer(listener);
    }

    public synchronized void removeEventListener(String type, EventManager.EventListener listener) {
        LinkedList<EventManager.EventListener> list = (LinkedList) this.listenerMap.get(type);
        if (list == null) {
            return;
        }

        for (int i = 0; i < list.size(); ++i) {
            // Listeners are matched by reference, not by equals.
            if (list.get(i) == listener) {
                list.remove(i);
                return;
            }
        }

    }

    public boolean hasEventListener(String type, Object obj) {
        // Stays true for a type once any listener was added, even after all of them are removed,
        // and obj is not checked.
        return this.listenerMap.containsKey(type);
    }

    public void dispatcher(String type) {
        EventManager.EventObject obj = new EventManager.EventObject(0.0F, "");
        obj.type = type;
        this.dispatcher(type, obj);
    }

    public void dispatcher(String type, float value) {
        EventManager.EventObject obj = new EventManager.EventObject(value, "");
        obj.type = type;
        this.dispatcher(type, obj);
    }

    public void dispatcher(String type, String msg) {
        EventManager.EventObject obj = new EventManager.EventObject(0.0F, msg);
        obj.type = type;
        this.dispatcher(type, obj);
    }

    public void dispatcher(String type, BaseVO vo) {
        EventManager.EventObject obj = new EventManager.EventObject(0.0F, "", vo);
        obj.type = type;
        this.dispatcher(type, obj);
    }

    /**
     * The first call for a new key only creates the list and never dispatches, even when
     * totalCount is 1. With totalCount 3 and VOs A, B and C: call 1 stores [A], call 2 stores
     * [A,B], and call 3 reaches size 3, dispatches [A,B,C] and clears the key. Keys of zero or
     * below are ignored.
     */
    public void reserveDispatcher(int reserveKey, String type, int totalCount, BaseVO vo) {
        if (reserveKey > 0) {
            if (mReserveObjectMap.containsKey(reserveKey)) {
                ArrayList<BaseVO> voList = mReserveObjectMap.get(reserveKey);
                if (vo != null) {
                    voList.add(vo);
                }

                if (voList.size() >= totalCount) {
                    EventManager.EventObject obj = new EventManager.EventObject(0.0F, "", voList);
                    obj.type = type;
                    this.dispatcher(type, obj);

                    // The list is taken out of the map after dispatch, so a later call with the
                    // same key starts a new collection.
                    clearReserveDispatcher(reserveKey);
                }
            } else {
                ArrayList<BaseVO> voList = new ArrayList<BaseVO>();
                if (vo != null) {
                    voList.add(vo);
                }
                mReserveObjectMap.put(reserveKey, voList);
            }
        }
    }

    public void clearReserveDispatcher(int reserveKey) {
        if (mReserveObjectMap.containsKey(reserveKey)) {
            mReserveObjectMap.remove(reserveKey);
        }
    }

    /**
     * Listeners run on the caller's thread while this monitor is held. Because the monitor is
     * reentrant, a listener may add or remove listeners of the same type during dispatch;
     * the current dispatch runs over a copy of the list, so those changes take effect from
     * the next dispatch.
     */
    public synchronized void dispatcher(String type, EventManager.EventObject obj) {
        DebugLog.v("dispatch: " + new Date().toString());

        // A type with no registered listener is dropped without any error.
        LinkedList<EventManager.EventListener> list = this.listenerMap.get(type);
        if (list != null) {
            Iterator iterator = new LinkedList<EventManager.EventListener>(list).iterator();

            while (iterator.hasNext()) {
                EventManager.EventListener listener = (EventManager.EventListener) iterator.next();
                DebugLog.v("eventListener:" + type + "," + obj.value);
                listener.onListener(type, obj);
            }
        }

    }

    public void dispatcher(String type, int value, BaseVO vo) {
        EventManager.EventObject obj = new EventManager.EventObject((float) value, "", vo);
        obj.type = type;
        this.dispatcher(type, obj);
    }
}
