/*
 * Defines the callback types through which asynchronous requests report. BaseListener supplies
 * do-nothing defaults for completion with or without a result and for errors, plus an index tag
 * that setType sets for chaining. Its subclasses differ mainly in the result type T and in extra
 * overloads. LifecycleBaseListener wraps another listener and passes the three callbacks on only
 * while the owning activity's or fragment's lifecycle is not DESTROYED; wrapLifecycle builds it
 * from either owner.
 */
package com.pridalio.comico.th.core;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.pridalio.comico.th.data.AnimationContentListVO;
import com.pridalio.comico.th.data.ArticleListVO;
import com.pridalio.comico.th.data.CommentListVO;
import com.pridalio.comico.th.data.ContentListVO;
import com.pridalio.comico.th.data.HistoryListVO;
import com.pridalio.comico.th.data.TitleVO;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventListener {

    /**
     * Only setType and the three BaseListener callbacks are forwarded; an extra overload that a
     * wrapped subclass adds, such as onComplete(String), has no counterpart on the wrapper.
     */
    public static class LifecycleBaseListener<T> extends BaseListener<T> {

        private final BaseListener<T> actionListener;
        private final Lifecycle lifecycle;

        public LifecycleBaseListener(BaseListener<T> listener, Lifecycle lifecycle) {
            this.actionListener = listener;
            this.lifecycle = lifecycle;
        }

        /**
         * Sets the tag on both the wrapper and the wrapped listener so they report the same index;
         * returns the wrapper for chaining.
         */
        @Override
        public BaseListener setType(int type) {
            super.setType(type);
            actionListener.setType(type);

            return this;
        }

        @Override
        public void onComplete(T t) {
            // The state is read when the callback arrives, so a result delivered while the owner
            // is paused or stopped still goes through; only a destroyed owner drops it, with no
            // other notice.
            if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
                actionListener.onComplete(t);
            }
        }

        @Override
        public void onComplete() {
            if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
                actionListener.onComplete();
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
                actionListener.onError(errorCode, errorMsg);
            }
        }
    }

    /**
     * The wrapper keeps the owner's Lifecycle for the state checks in each callback.
     */
    public static <T> BaseListener<T> wrapLifecycle(BaseListener<T> listener, AppCompatActivity activity) {
        return new LifecycleBaseListener<>(listener, activity.getLifecycle());
    }

    public static <T> BaseListener<T> wrapLifecycle(BaseListener<T> listener, Fragment fragment) {
        return new LifecycleBaseListener<>(listener, fragment.getLifecycle());
    }

    private interface IBaseListener {

        void onComplete();

        void onError(int errorCode, String errorMsg);
    }

    public static abstract class BaseListener<T> implements IBaseListener {

        /**
         * -1 until setType is called.
         */
        public int index = -1;

        public BaseListener setType(int type){
            index = type;
            return this;
        }

        /**
         * Empty defaults let a subclass override only the callbacks it needs.
         */
        public void onComplete(T t) {};

        @Override
        public void onComplete() {};

        @Override
        public void onError(int errorCode, String errorMsg) {};
    }

    /**
     * Extends the raw BaseListener, so the inherited onComplete takes an Object; its own overloads
     * add an index or a page number to what is reported.
     */
    public static class EventGetBitmapListener extends BaseListener {

        public void onBitmapLoadComplete(int index, Bitmap bitmap) {
        }

        /**
         * A three-argument overload, separate from the two-argument onError, which stays empty
         * below.
         */
        public void onError(int index, int Code, String title) {
        }

        public void onComplete(int page, String url) {
        }

        @Override
        public void onComplete() {}

        @Override
        public void onError(int errorCode, String errorMsg){}
    }

    public static class EventGetLoginResultListener extends BaseListener {

        public void onComplete(String LoginResult, JSONObject user) {
        }

        @Override
        public void onComplete() {}

        @Override
        public void onError(int errorCode, String errorMsg) {}
    }

    /**
     * The listeners below differ only in what a completed request hands over.
     */
    public static class EventCommonListener extends BaseListener<Object> {
    }

    /**
     * onComplete(String) hears the raw body where a helper hands it over unparsed.
     */
    public static class EventGetJSONListener extends BaseListener<JSONObject> {
        public void onComplete(String result) {
        }
    }

    public static class EventGetJSONArrayListener extends BaseListener<JSONArray> {
    }

    /**
     * contentType is the title's content type (0 a webtoon); Utils.getArticleList(titleId, page, listener)
     * asks for the novel list when it is not 0.
     */
    public static class EventGetArticleListener extends BaseListener<ArticleListVO> {
        public int contentType;

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }
    }

    public static class EventGetCommentListener extends BaseListener<CommentListVO> {
    }

    public static class EventGetContentListener extends BaseListener<ContentListVO> {
    }

    public static class EventGetAnimationContentListener extends BaseListener<AnimationContentListVO> {
    }

    public static class EventGetTitleDetailListener extends BaseListener<TitleVO> {
    }

    public static class EventGetHistoryListener extends BaseListener<HistoryListVO> {
    }

    public static class EventGetBaseVOListener extends BaseListener<BaseVO> {
    }

    public static class EventCheckNicknameListener extends BaseListener<JSONObject> {
    }

    public static class EventRemoveGoodCommentListener extends BaseListener<String> {
    }

    /**
     * Adds an int overload of onComplete alongside the inherited onComplete(Object).
     */
    public static class EventGoodCommentListener extends BaseListener<Object> {
        public void onComplete(int goodCount) {
        }
    }

    /**
     * onComplete hears the folder that holds the downloaded files; onFailure an error code.
     */
    public static class FileDownLoadResponseListener extends BaseListener<String> {
        public void onFailure(String errorCode) {
        }
    }
}
