/*
 * Single shared entry point for image-detail downloads: it owns one NetworkController, passes
 * requests and cancel states to it, and reports whether Wi-Fi or a mobile connection is up.
 */
package com.pridalio.comico.th.ui.image.detail.data;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.ui.image.detail.net.NetworkController;
import com.pridalio.comico.th.ui.image.detail.net.Request;

public class DataController {
    private static DataController instance = null;
    private final NetworkController netController;

    private DataController() {
        netController = new NetworkController();
    }

    public static DataController getInstance() {
        if ( instance == null ) {
            instance = new DataController();
        }
        return instance;
    }

    public boolean isNetworkConnected() {
        ComicoApplication comicoApplication = ComicoApplication.getInstance();
        return comicoApplication.isWifiConnected() || comicoApplication.isMobile3G();
    }

    /**
     * Only PRIORITY_HIGH changes the order, putting the request at the queue front; a request
     * whose URL is already queued, or that has no URL, is dropped.
     */
    public void getToonImage(Request request, int priority) {
        netController.enqueue(request, priority);
    }

    public void cancelRequestAll(int state) {
        netController.cancel(state);
    }
}
