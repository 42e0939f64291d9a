/*
 * Base download request holding the target URL, the listener that receives its stream and
 * callbacks, and a ReqType state that the worker and cancel calls update.
 */
package com.pridalio.comico.th.ui.image.detail.net;

import com.pridalio.comico.th.ui.image.detail.IRequestListener;

import java.net.URL;

public class Request {
    private IRequestListener requestListener;
    private URL url;

    /**
     * ReqType
     */
    protected int state;

    public IRequestListener getRequestListener() {
        return requestListener;
    }

    public void setRequestListener(IRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void setUrl(URL url) {
        this.url = url;
    }

    public URL getUrl() {
        return this.url;
    }

    /**
     * Cancelling only records cancelType as the state; the worker reads it later to keep paused
     * requests from notifying.
     */
    public void cancel(int cancelType) {
        this.state = cancelType;
    }

    /**
     * Always returns false here.
     */
    public boolean isHandling(Object tag) {
        return false;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
