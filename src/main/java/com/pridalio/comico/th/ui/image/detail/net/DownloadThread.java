/*
 * A background worker that takes requests from its NetworkController one at a time, opens an HTTP
 * connection for each, hands the response stream to the request's listener and reports success or
 * failure through that listener. Its loop ends when dequeue returns null, which happens when the
 * queue is empty or the controller no longer points to this thread. cancel can run on another
 * thread; it shares the current connection, stream, request and canceled flag with run under this
 * object's lock, and closes the stream to break a blocked read.
 */
package com.pridalio.comico.th.ui.image.detail.net;

import android.os.Process;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.ui.image.detail.ImageRequest;
import com.pridalio.comico.th.utils.DebugMsg;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class DownloadThread extends Thread {
    private static final String TAG = "DownloadThread";

    /**
     * Supplies requests and decides when this thread is retired.
     */
    private NetworkController netControl;

    /**
     * The request being processed; cancel reads it from other threads to mark its state.
     */
    private Request request;

    private boolean canceled;

    private InputStream inputStream;
    private URLConnection connection;

    /**
     * Timeouts in milliseconds: 30 s to connect, 30 s per read for ordinary requests, 60 s per
     * read for image requests.
     */
    private static int URL_CONNECTION_TIMEOUT_MSEC = 30 * 1000;
    private static int URL_READ_TIMEOUT_MSEC = 30 * 1000;
    private static int URL_IMAGE_READ_TIMEOUT_MSEC = 60 * 1000;

    public DownloadThread(NetworkController netCtrl) {
        netControl = netCtrl;
    }

    private synchronized void setStream(InputStream is) {
        inputStream = is;
    }

    private synchronized void setConnection(URLConnection conn) {
        this.connection = conn;
    }

    @Override
    public void run() {
        // Lowers both the OS thread priority and the Java priority so downloads yield to other
        // work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
        setPriority(Thread.MIN_PRIORITY);
        do {
            InputStream is = null;
            InputStream connStream = null;
            URLConnection conn = null;
            try {
                // Cleared before dequeue so a cancel that arrives while waiting does not mark the
                // previous request.
                request = null;
                request = netControl.dequeue(this);
                if ( request == null ) {
                    break;
                }

                // With no network the request is failed at once, its state set to canceled unless
                // already paused, and the loop takes the next request.
                boolean connected = ComicoApplication.getInstance().isNetworkConnected();
                if ( !connected ) {
                    DebugMsg.i(TAG, "Request Failed... wifi is not connected or paused.");
                    handleSendRequestFailed(request);
                    continue;
                }
                sendRequestStarted(request);

                synchronized ( this ) {
                    // Reset for each request so a cancel aimed at the previous download does not
                    // affect this one.
                    canceled = false;
                }
                conn = request.getUrl().openConnection();
                // URLs that do not give an HttpURLConnection, such as file URLs, are failed
                // without being read.
                if ( conn == null || !(conn instanceof HttpURLConnection) ) {
                    DebugMsg.i(TAG, "Request Failed... HttpConnection not connected.");
                    handleSendRequestFailed(request);
                    continue;
                }

                HttpURLConnection httpConn = (HttpURLConnection) conn;
                httpConn.setConnectTimeout(URL_CONNECTION_TIMEOUT_MSEC);
                // Image requests get the longer read timeout and no gzip header; other requests
                // ask for gzip.
                if ( request instanceof ImageRequest ) {
                    httpConn.setReadTimeout(URL_IMAGE_READ_TIMEOUT_MSEC);
                } else {
                    httpConn.setReadTimeout(URL_READ_TIMEOUT_MSEC);
                    httpConn.addRequestProperty("Accept-Encoding", "gzip");
                }
                // Published before connect so cancel can reach the connection while connecting.
                setConnection(httpConn);
                httpConn.connect();

                // A gzip-encoded body is wrapped in GZIPInputStream; the raw stream is kept in
                // connStream so finally can close both.
                if ( conn != null && "gzip".equalsIgnoreCase(connection.getContentEncoding()) ) {
                    connStream = httpConn.getInputStream();
                    is = new GZIPInputStream(connStream);
                }
                else {
                    is = httpConn.getInputStream();
                }
                // Stored so cancel can close it and end a read in progress.
                setStream(is);

                int contentLength = httpConn.getContentLength();

                Map<String, List<String>> headers = httpConn.getHeaderFields();
                for ( Map.Entry<String, List<String>> e : headers.entrySet() ) {
                    DebugMsg.d(TAG, e.getKey() + "=" + e.getValue());
                }

                // First cancel check, after the headers arrive and before any body is consumed.
                boolean isCanceled = false;
                synchronized ( this ) {
                    isCanceled = canceled;
                }
                if ( isCanceled ) {
                    DebugMsg.i(TAG, "Request Failed... isCanceled(1):" + request.state + ", url:" + request.getUrl());
                    handleSendRequestFailed(request);
                    continue;
                }

                boolean success = false;
                success = request.getRequestListener().handleStream(contentLength, is, request);
                DebugMsg.d(TAG, "handleStream() returned for:" + request.getUrl() + " handled:" + success);
                // Second check: a cancel during the copy makes the request fail even when
                // handleStream returned true.
                synchronized ( this ) {
                    isCanceled = canceled;
                }
                if ( success && !isCanceled ) {
                    request.state = ReqType.STATE_SUCCESS;
                    sendRequestProcessed(request);
                }
                else {
                    DebugMsg.i(TAG, "Request Failed... isCanceled(2)., url:" + request.getUrl());
                    handleSendRequestFailed(request);
                }
            }
            catch ( Exception e ) {
                e.printStackTrace();
                DebugMsg.i(TAG, "Request Failed... isCanceled(3):" + request.state + ", url:" + request.getUrl());
                handleSendRequestFailed(request);
            }
            finally {
                if ( is != null ) {
                    try {
                        is.close();
                    }
                    catch ( IOException e ) {
                        e.printStackTrace();
                    }
                }
                // Cleared so a later cancel does not touch the streams of a finished request.
                setStream(null);
                if ( connStream != null ) {
                    try {
                        connStream.close();
                    }
                    catch ( IOException e ) {
                        e.printStackTrace();
                    }
                }
                setConnection(null);
            }
        }
        while ( true );
    }

    /**
     * Closing the stream makes a blocked read in run throw, and the flag makes run fail the
     * request even if the copy finished. The request's state becomes cancelType, which
     * handleSendRequestFailed keeps when it is STATE_PAUSED.
     */
    public synchronized void cancel(int cancelType) {
        if ( this.connection != null ) {
            this.connection.setConnectTimeout(1);
        }
        if ( this.inputStream != null ) {
            try {
                this.inputStream.close();
            }
            catch ( Exception e ) {
                e.printStackTrace();
            }
        }
        canceled = true;

        if ( request != null ) {
            request.cancel(cancelType);
        }
    }

    private void sendRequestStarted(Request req) {
        req.getRequestListener().requestStarted(req);
    }

    private void sendRequestProcessed(Request req) {
        req.getRequestListener().requestProcessed(req);
    }

    private void sendRequestFailed(Request req) {
        req.getRequestListener().requestFailed(req);
    }

    /**
     * A paused request stays paused; every other failure, network errors included, is recorded as
     * STATE_CANCELED before the listener is called.
     */
    private void handleSendRequestFailed(Request req) {
        if ( req.state == ReqType.STATE_PAUSED ) {
            req.state = ReqType.STATE_PAUSED;
        }
        else {
            req.state = ReqType.STATE_CANCELED;
        }
        DebugMsg.i(TAG, "handleSendRequestFailed:" + req.state);
        sendRequestFailed(req);
    }
}
