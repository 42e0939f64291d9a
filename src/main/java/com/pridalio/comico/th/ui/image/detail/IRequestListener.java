package com.pridalio.comico.th.ui.image.detail;

import com.pridalio.comico.th.ui.image.detail.net.Request;

import java.io.InputStream;

/**
 * Callbacks of a download request, called on the DownloadThread. handleStream consumes the body and
 * returns whether it was handled.
 */
public interface IRequestListener {
    void requestStarted(Request request);

    boolean handleStream(int contentLength, InputStream is, Request request);

    void requestFailed(Request request);

    void requestProcessed(Request request);
}
