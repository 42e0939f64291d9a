/*
 * Central singleton for outgoing network calls. init stores the context, reads the device ID and
 * starts fetching the advertising ID on a background thread. It must run before any request,
 * because the connect, post, upload and V2 calls first check connectivity through the
 * NetworkStater that init creates. The older calls (connect, post, imageUpload) use URLConnection
 * or the NetworkClient; when offline they may serve a cached POST body or show one shared retry
 * dialog, whose DialogListener replays the stored call. The V2 calls all go through requestV2,
 * which caches successful bodies by URL and, when offline, informs registered listeners instead of
 * showing a dialog, while file batches track progress in a main-thread counter map.
 */
package com.pridalio.comico.th.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.melralin.common.utils.DeviceUtil;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.network.client.AuthInterceptor;
import com.pridalio.comico.th.common.network.client.NetworkClient;
import com.pridalio.comico.th.common.network.client.NetworkResponse;
import com.pridalio.comico.th.common.network.client.RequestParam;
import com.pridalio.comico.th.common.network.client.RequestWithBodyParam;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.HwAdapter;
import com.pridalio.comico.th.utils.NetworkStater;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.id.ThreadHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NetworkManager {

    /**
     * Request kinds read by the offline checks and by DialogListener to pick which call to replay;
     * TYPE_HTTP and TYPE_UPLOAD are private and used only inside this class.
     */
    private static final int TYPE_HTTP = 0;
    public static final int TYPE_POST = 1;
    public static final int TYPE_GET = 2;
    public static final int TYPE_DELETE = 3;
    public static final int TYPE_POST_WITH_BODY = 4;
    public static final int TYPE_DELETE_WITH_BODY = 5;
    public static final int TYPE_PUT = 6;
    private static final int TYPE_UPLOAD = 7;

    /**
     * Created eagerly when the class loads; the constructor's guard runs while this field is still
     * null, so only that first construction passes.
     */
    public static NetworkManager instance = new NetworkManager();

    /**
     * Set by init; init must run before any request, as every connectivity check reads it.
     */
    private static NetworkStater networkState = null;

    // notifies the interested listeners if a call has failed due to internet issues
    public interface OnConnectionStatusChangedListener {
        /**
         * Called when a request could not be made because there is no internet connection.
         * @param hasCachedData true if cached data was delivered instead.
         */
        void noInternet(boolean hasCachedData);
    }

    /**
     * Guarded by synchronizing on the list itself in add, remove and notify; duplicates are kept,
     * and remove drops one occurrence.
     */
    private static final List<OnConnectionStatusChangedListener> mConnectionStatusChangedListeners =
            new ArrayList<>();

    public enum OptimisedScreenType {
        SPLASH,
        ARTICLE_LIST,
        DETAIL_MAIN_ACTIVITY,
        DETAIL_PAGER_ACTIVITY
    }

    private final NetworkClient networkClient;

    /**
     * Read by requestV2 to track splash-time requests and to choose the thread; while null,
     * requests run on the shared worker pool.
     */
    public static OptimisedScreenType sCurrentScreenType;

    private static String deviceUUID = "";

    // advertising ID of the device
    public String deviceAFID = "";

    /**
     * Paths of V2 requests started while the splash type was current; each is removed once its
     * request succeeds or fails, and a path requested twice appears twice, with each finish
     * removing one entry.
     */
    private List<String> mSplashScreenPendingRequests = Collections.synchronizedList(new ArrayList<>());

    private NetworkManager() {
        // Any construction after the static field is set, such as a reflective one, fails with an
        // Error.
        if(instance != null) throw new Error("Singleton double-instantiation, should never happen!");

        // Interceptors are added in this order: logging, then AuthInterceptor, then Chucker;
        // NetworkClient receives them as one list.
        List<Interceptor> interceptorList = new ArrayList<>();
        interceptorList.add(Utils.getLoggingInterceptor());
        interceptorList.add(new AuthInterceptor(true));
        interceptorList.add(new ChuckerInterceptor(ComicoApplication.getInstance()));

        networkClient = new NetworkClient(interceptorList);
    }

    private void createUUID() {
        // ANDROID_ID is read through the context given to init; until init runs, deviceUUID stays
        // empty, and getCertification and getCertificationV2 embed that empty value.
        deviceUUID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private void createAFID() {
        Log.d("MELRALIN", "create AFID");
        // Runs on a plain thread because getAdvertisingIdInfo blocks and may not be called on the
        // main thread; deviceAFID is filled in some time after init returns.
        new Thread(() -> {
            // Huawei devices take the ID from HwAdapter; a null or empty result leaves deviceAFID
            // unchanged.
            if (ComicoApplication.getInstance().isHuaweiDevice()) {
                String afid = HwAdapter.getAfid(context);
                if (afid != null && !afid.isEmpty()) {
                    deviceAFID = afid;
                }
            } else {
                AdvertisingIdClient.Info adInfo = null;
                // Each failure is only logged, so adInfo stays null and deviceAFID keeps its
                // previous value, the empty string on first run.
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                } catch (IOException e) {
                    DebugLog.v("create AFID error");
                } catch (GooglePlayServicesNotAvailableException e) {
                    DebugLog.v("create AFID : GooglePlayServicesNotAvailableException error");
                } catch (IllegalStateException e) {
                    DebugLog.v("create AFID : IllegalStateException error");
                } catch (GooglePlayServicesRepairableException e) {
                    DebugLog.v("create AFID : GooglePlayServicesRepairableException error");
                }
                if (adInfo != null) {
                    deviceAFID = adInfo.getId();
                }
            }
            Log.d("MELRALIN", "AFID Created : " + deviceAFID);

            // send a pending install referrer
            PreferenceManager.PreferenceObject referPreference =
                    PreferenceManager.instance.pref("sendReferrer");
            // The stored referrer is sent only after the ID attempt ends, whether or not an ID was
            // found, and the flag is then cleared so the referrer goes out once.
            if(referPreference.getBoolean("KEY_SEND_LATER", false)) {
                Log.d("MELRALIN", "Send Referrer here");
                Utils.sendInstallReferrer(referPreference.getString("KEY_REFERRER"));
                referPreference.setBoolean("KEY_SEND_LATER", false).save();
            }
        }).start();
    }

    /**
     * Joins the device ID, the letter A, the current time, a 1 and Utils.getPaycoId() with
     * semicolons and returns the result of Utils.encryptAes. Timestamp.toString gives the
     * yyyy-mm-dd hh:mm:ss.f form, so the value differs on each call; any exception yields the
     * empty string.
     */
    public String getCertification() {
        Timestamp ts = new Timestamp((new Date()).getTime());

        String oriCert = deviceUUID + ";A;" + ts + ";1;" + Utils.getPaycoId();
        try {
            return Utils.encryptAes(oriCert);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Unencrypted header text made of KEY=value pairs separated by "; ", combining the device ID,
     * the login type, the device flags and the switch string from DeviceUtil.
     */
    public static String getCertificationV2() {
        boolean isHw = ComicoApplication.getInstance().isHuaweiDevice();
        boolean isPlus = DeviceUtil.Companion.isPlusApp();
        return "UUID=" + deviceUUID +
                "; OS=A" +
                "; LOGINTYPE=" + Utils.getLoginType() +
                "; version=6.0.6" +
                "; HUAWEI=" + isHw +
                "; AOS_PLUS=" + isPlus +
                "; ALLAGE_ADULT_SWITCH=" + DeviceUtil.Companion.getSwitchString(ComicoApplication.getInstance());
    }

    public static String getDeviceIdentifier() {
        return deviceUUID;
    }

    /**
     * Set only by init; createUUID and createAFID read it.
     */
    private Context context = null;

    /**
     * Call once before any request. It stores the context and creates the NetworkStater read by
     * every connectivity check. The UUID is ready on return, the advertising ID only later.
     */
    public void init(Context c) {
        context = c;

        networkState = NetworkStater.getInstance(context);

        createUUID();
        createAFID();
    }

    private boolean isBitmapType(String path) {
        // Checks the last three characters case-insensitively, so "a.JPG" matches but "a.jpeg"
        // (ending "peg") does not; a path shorter than three characters throws from subSequence.
        String type = path.subSequence(path.length() - 3, path.length()).toString().toLowerCase();
        return (type.contains("jpg") || type.contains("png"));
    }

    /**
     * Callback base with no-op defaults; callers override only what they need, and no call site
     * here reads the boolean results.
     */
    public static class EventListener {
        public boolean onListener(int index, String response) {
            return false;
        }

        public boolean onListener(int index, Bitmap bmp) {
            return false;
        }

        public boolean onError(int index, int errorCode, String errorMessage) {
            return false;
        }
    }

    /**
     * Keyed by listener, so starting a second batch with the same listener before the first ends
     * overwrites its count.
     */
    private HashMap<com.pridalio.comico.th.core.EventListener.BaseListener, Integer> mFileDownloadListenerMap = new HashMap<>();

    /**
     * Downloads each URL into Constant.PATH_TMP_DOWNLOAD_ROOT, under the MD5 hash of the URL (a file
     * already there is kept), then hands that folder to onComplete. The first failure ends the batch
     * with onFailure. mFileDownloadListenerMap holds how many files each listener still waits for.
     * Callbacks run on the main thread.
     */
    public void asyncHttpFileDownLoadMethod(final int index, final List<String> urls,
                                            final com.pridalio.comico.th.core.EventListener.FileDownLoadResponseListener listener) {
        final String folder = Constant.PATH_TMP_DOWNLOAD_ROOT;
        // The main looper serialises all map access. The count is put before any worker can post a
        // result, since those posts are queued after this one.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Copied so that later changes to the caller's list do not alter the count; an empty list
        // stores 0 and starts no worker, so neither callback fires.
        final List<String> targets = new ArrayList<>(urls);
        handler.post(() -> mFileDownloadListenerMap.put(listener, targets.size()));
        for (final String target : targets) {
            ThreadHelper.runOnWorkerThread(() -> {
                // Each URL maps to a file named by its MD5 hash, so the same URL in two batches
                // reuses one file.
                final boolean saved = downloadFile(target, new File(folder, Utils.getMD5Hash(target)));
                handler.post(() -> {
                    Integer left = mFileDownloadListenerMap.get(listener);
                    // No entry means the batch already failed or completed, so late results are
                    // dropped.
                    if (left == null) {
                        return;
                    }
                    if (!saved) {
                        mFileDownloadListenerMap.remove(listener);
                        listener.onFailure(String.valueOf(index));
                    } else if (left <= 1) {
                        mFileDownloadListenerMap.remove(listener);
                        listener.onComplete(folder);
                    } else {
                        mFileDownloadListenerMap.put(listener, left - 1);
                    }
                });
            });
        }
    }

    /**
     * Writes to a ".tmp" file first, so a failed download leaves no partial file under the name.
     */
    private boolean downloadFile(String urlAddress, File file) {
        // An existing file counts as success without any network call, so a file kept from an
        // earlier run is never refreshed.
        if (file.isFile()) {
            return true;
        }
        File temp = new File(file.getPath() + ".tmp");
        try {
            file.getParentFile().mkdirs();
            URLConnection urlConnection = new URL(urlAddress).openConnection();
            // Connect and read timeouts of 15 seconds each; a timeout surfaces as an IOException
            // and is reported as failure.
            urlConnection.setConnectTimeout(15000);
            urlConnection.setReadTimeout(15000);
            try (InputStream in = urlConnection.getInputStream(); FileOutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
            // The rename runs only after try-with-resources has closed both streams; a false
            // result from renameTo is reported as failure.
            return temp.renameTo(file);
        } catch (IOException e) {
            DebugLog.e("downloadFile", urlAddress, e);
            // Any IO error deletes the partial temp file, so the next attempt starts clean.
            temp.delete();
            return false;
        }
    }

    private static HashMap<String, Long> mTimes = null;

    private static DialogListener sDialogListener = new DialogListener();

    /**
     * Returns true if any of four checks reports a network; Wi-Fi that is merely enabled counts.
     * Offline, a POST with a cached non-empty body gets that body through onListener, index 9 gets
     * an empty string, and any other request opens the retry dialog. Callers return early on
     * false, so the real request is skipped even when cached data was delivered.
     */
    private static boolean networkStateCheck(int type, int index, String path, String param, EventListener listener) {
        boolean connected = networkState.isMobileConnected() ||
                networkState.isNetworkConnected() ||
                networkState.isWifiConnected() ||
                networkState.isWifiEnabled();

        int messageId = 0;
        if(!connected) {
            messageId = R.string.popup_network_not_available;

            String url = Utils.getStringWithoutGWParams(path);
            // Cache lookups use the path after Utils.getStringWithoutGWParams, and only for
            // TYPE_POST.
            if (type == TYPE_POST && CacheManager.instance.has(url)) {
                if (!TextUtils.isEmpty(CacheManager.instance.get(url).getString())) {
                    listener.onListener(index, CacheManager.instance.get(url).getString());
                }
            } else if(index == 9) {
                listener.onListener(index, "");
            } else {
                // Constant.isShowingDialog allows a single dialog. The shared sDialogListener
                // holds only the arguments of the request that opened it, and requests that fail
                // while it is shown get no callback.
                if(!Constant.isShowingDialog) {
                    Constant.isShowingDialog = true;

                    sDialogListener.resetArgs(type, index, path, param, listener);

                    PopupUtil.getDialog(Constant.topActivity, messageId,
                            R.string.confirm, R.string.reload,
                            sDialogListener, sDialogListener);
                }
            }
        }

        return connected;
    }

    /**
     * Same four checks as the request guards, with no callbacks or dialogs.
     */
    public static boolean hasInternetConnection() {
        return networkState.isMobileConnected() ||
                networkState.isNetworkConnected() ||
                networkState.isWifiConnected() ||
                networkState.isWifiEnabled();
    }

    public static void addConnectionStatusChangedListener(OnConnectionStatusChangedListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (mConnectionStatusChangedListeners) {
            mConnectionStatusChangedListeners.add(listener);
        }
    }

    public static void removeOnConnectionReloadListener(OnConnectionStatusChangedListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (mConnectionStatusChangedListeners) {
            mConnectionStatusChangedListeners.remove(listener);
        }
    }

    /**
     * Runs on the caller's thread while holding the list lock; an exception from one listener is
     * swallowed and skips the listeners after it.
     */
    private static void notifyConnectionStatusChangedListeners(boolean hasCachedData) {
        try {
            synchronized (mConnectionStatusChangedListeners) {
                for (int i = 0; i < mConnectionStatusChangedListeners.size(); i++) {
                    mConnectionStatusChangedListeners.get(i).noInternet(hasCachedData);
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Offline handling for V2 calls: instead of a dialog, listeners registered here learn whether
     * cached data was served, and an empty cached body triggers neither a callback nor a
     * notification.
     */
    private static boolean networkStateCheckOptimised(int type, int index, String path,
                                                      HashMap<String, String> header, String param,
                                                      EventListener listener) {
        boolean isNetworkActive = networkState.isMobileConnected() ||
                networkState.isNetworkConnected() ||
                networkState.isWifiConnected() ||
                networkState.isWifiEnabled();
        if(!isNetworkActive) {
            String url = Utils.getStringWithoutGWParams(path);
            // requestV2 always passes TYPE_POST here, so a GET, DELETE or PUT can also be answered
            // from the cache for its path.
            if (type == TYPE_POST && CacheManager.instance.has(url)) {
                if (!TextUtils.isEmpty(CacheManager.instance.get(url).getString())) {
                    // Listeners are notified before the cached body is delivered, whereas in the
                    // error branch onError comes first.
                    notifyConnectionStatusChangedListeners(true);
                    listener.onListener(index, CacheManager.instance.get(url).getString());
                }
            } else if (index == 9) {
                listener.onListener(index, "");
            } else {
                listener.onError(index, 0, "network error");
                notifyConnectionStatusChangedListeners(false);
            }
        }

        return isNetworkActive;
    }

    /**
     * Fetches a URL through URLConnection and returns either text or a decoded Bitmap, chosen by
     * the URL suffix. new Handler() binds to the calling thread's Looper, so the caller must run
     * on a thread that has one; results are posted there, but onError is called directly on the
     * worker thread.
     */
    public void connect(final int index, final String urlAddress, final EventListener listener) {
        if(!networkStateCheck(TYPE_HTTP, index, urlAddress, "", listener)) return;

        final Handler handler = new Handler();
        ThreadHelper.runOnWorkerThread(new Runnable() {

            String responseBody = "";
            Bitmap responseBitmap = null;

            @Override
            public void run() {
                InputStream isstream = null;
                try {
                    URL url = new URL(urlAddress);
                    URLConnection urlConnection = url.openConnection();
                    urlConnection.setConnectTimeout(15000);
                    urlConnection.setReadTimeout(15000);
                    isstream = urlConnection.getInputStream();

                    BufferedReader in = null;

                    try {
                        in = new BufferedReader(new InputStreamReader(isstream));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // When isBitmapType matches, the raw stream is decoded and the reader goes
                    // unused; otherwise lines are joined with no separator, so newlines are
                    // dropped.
                    if (in != null) {
                        if (isBitmapType(urlAddress)) {
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = false;

                            responseBitmap = BitmapFactory.decodeStream(isstream, null, options);
                        } else {
                            StringBuilder sb = new StringBuilder();

                            String line = in.readLine();
                            while (line != null) {
                                sb.append(line);
                                line = in.readLine();
                            }
                            in.close();

                            responseBody = sb.toString();
                        }
                    }
                } catch (Exception e) {
                    listener.onError(index, 0, e.getMessage());
                    e.printStackTrace();
                } finally {
                    if (isstream != null) {
                        try {
                            isstream.close();
                        } catch (IOException ignored) {}
                    }
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Text takes precedence over a bitmap; an empty body with no bitmap, as
                        // after an error, calls no listener method here.
                        if (!TextUtils.isEmpty(responseBody)) {
                            listener.onListener(index, responseBody);
                        } else if (responseBitmap != null) {
                            listener.onListener(index, responseBitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends a form-encoded POST over HttpURLConnection with the encrypted cheader, and calls back
     * on the worker thread. The reply is read as UTF-8 with a newline appended after every line,
     * so a one-line reply "ok" becomes "ok" plus a newline.
     */
    public void post(final int index, final String urlAddress, final String param, final EventListener listener) {
        DebugLog.v(">>> POST URL ", urlAddress + "?" + param);
        if(!networkStateCheck(TYPE_POST, index, urlAddress, param, listener)) return;

        ThreadHelper.runOnWorkerThread(new Runnable() {

            String responseBody = "";
            boolean isReturn = false;

            @Override
            public void run() {
                HttpURLConnection httpUrlConnection = null;
                try {
                    URL url = new URL(urlAddress);
                    httpUrlConnection = (HttpURLConnection)url.openConnection();
                    httpUrlConnection.setConnectTimeout(10000);
                    httpUrlConnection.setReadTimeout(15000);
                    httpUrlConnection.setRequestMethod("POST");

                    httpUrlConnection.setDoInput(true);
                    httpUrlConnection.setDoOutput(true);

                    httpUrlConnection.setRequestProperty("cheader", getCertification());

                    httpUrlConnection.setRequestProperty("content-type", "application/x-www-form-urlencoded;charset=UTF-8");

                    // No body is written for a null or empty param, though doOutput stays set.
                    if (param != null && param.length() > 0) {
                        PrintWriter out = new PrintWriter(new OutputStreamWriter(httpUrlConnection.getOutputStream(), "UTF-8"));
                        out.write(param);
                        out.flush();
                        out.close();
                    }

                    InputStreamReader inputStreamReader = new InputStreamReader(httpUrlConnection.getInputStream(), "UTF-8");
                    BufferedReader in = new BufferedReader(inputStreamReader);

                    String line = "";
                    StringBuilder sb = new StringBuilder();
                    while((line = in.readLine()) != null){
                        sb.append(line+"\n");
                    }
                    in.close();
                    responseBody = sb.toString();
                } catch (IOException e) {
                    // isReturn ensures one callback per call: after onError here, the success
                    // block below is skipped.
                    if(!isReturn) {
                        isReturn = true;
                        listener.onError(index, 0, e.getMessage());
                    }
                    e.printStackTrace();
                } finally {
                    if (httpUrlConnection != null) {
                        httpUrlConnection.disconnect();
                    }
                }

                if(!isReturn) {
                    isReturn = true;

                    // The body is cached under urlAddress exactly as given, before the listener
                    // sees it.
                    CacheManager.instance.put(urlAddress, responseBody);

                    listener.onListener(index, responseBody);
                }
            }
        });
    }

    /**
     * Thin wrappers, each picking a TYPE_ constant for requestV2; only the WithBody variants pass
     * a body, and the rest pass null.
     */
    public void postV2(int index, String url, HashMap<String, String> header, String param, EventListener listener) {
        requestV2(NetworkManager.TYPE_POST, index, url, header, param, null, listener);
    }

    public void getV2(int index, String path, HashMap<String, String> header, String param, EventListener listener) {
        requestV2(NetworkManager.TYPE_GET, index, path, header, param, null, listener);
    }

    public void deleteV2(int index, String path, HashMap<String, String> header, String param, EventListener listener) {
        requestV2(NetworkManager.TYPE_DELETE, index, path, header, param, null, listener);
    }

    public void putV2(int index, String url, HashMap<String, String> header, String param, EventListener listener) {
        requestV2(NetworkManager.TYPE_PUT, index, url, header, param, null, listener);
    }

    public void postWithBodyV2(int index, String path, HashMap<String, String> header, String param, String body, EventListener listener) {
        requestV2(NetworkManager.TYPE_POST_WITH_BODY, index, path, header, param, body, listener);
    }

    public void deleteWithBodyV2(int index, String path, HashMap<String, String> header, String param, String body, EventListener listener) {
        requestV2(NetworkManager.TYPE_DELETE_WITH_BODY, index, path, header, param, body, listener);
    }

    /**
     * A null or empty path is ignored with no callback. After the offline check, the request runs
     * through networkClient on a background thread, and the callbacks come on that thread. A
     * failed or null response becomes an IOException with an empty message, so onError receives an
     * empty string.
     */
    private void requestV2(final int type, final int index, final String path, final HashMap<String, String> header, final String param, final String body, final EventListener listener) {
        DebugLog.v(">>> V2 TYPE : " + type + ", [" + index + "] URL ", path + "?" + header + "/" + param + ", " + body);
        if (path == null || path.length() <= 0) return;
        if(!networkStateCheckOptimised(TYPE_POST, index, path, header, param, listener)) return;

        // Paths started during the splash screen stay in mSplashScreenPendingRequests until their
        // request ends.
        if (sCurrentScreenType == OptimisedScreenType.SPLASH) {
            mSplashScreenPendingRequests.add(path);
        }

        Runnable requestRunnable = new Runnable() {
            String responseBody = "";
            boolean isReturn = false;
            // Captured at creation, so removal from the pending list follows the screen type at
            // start even if sCurrentScreenType changes meanwhile.
            final OptimisedScreenType currentScreenType = sCurrentScreenType;

            @Override
            public void run() {
                // A null body is sent as the empty string for the WithBody types.
                String paramBody = body != null ? body : "";
                try {
                    NetworkResponse networkResponse = null;
                    switch (type) {
                        case NetworkManager.TYPE_POST:
                            RequestParam postParam = new RequestParam(path, param, header);
                            networkResponse = networkClient.post(postParam);
                            break;
                        case NetworkManager.TYPE_GET:
                            RequestParam getParam = new RequestParam(path, param, header);
                            networkResponse = networkClient.get(getParam);
                            break;
                        case NetworkManager.TYPE_DELETE:
                            RequestParam deleteParam = new RequestParam(path, param, header);
                            networkResponse = networkClient.delete(deleteParam);
                            break;
                        case NetworkManager.TYPE_POST_WITH_BODY:
                            RequestWithBodyParam postWithBodyParam = new RequestWithBodyParam(path, param, header, paramBody);
                            networkResponse = networkClient.post(postWithBodyParam);
                            break;
                        case NetworkManager.TYPE_DELETE_WITH_BODY:
                            RequestWithBodyParam deleteWithBodyParam = new RequestWithBodyParam(path, param, header, paramBody);
                            networkResponse = networkClient.delete(deleteWithBodyParam);
                            break;
                        case NetworkManager.TYPE_PUT:
                            RequestParam putParam = new RequestParam(path, param, header);
                            networkResponse = networkClient.put(putParam);
                            break;
                        // An unknown type leaves networkResponse null, which is reported as an
                        // error below.
                        default:
                    }

                    if (networkResponse != null) {
                        if (networkResponse.isSuccess()) {
                            responseBody = networkResponse.getResponseBody();
                        } else {
                            throw new IOException("");
                        }
                    } else {
                        throw new IOException("");
                    }
                } catch (Exception e) {
                    if (!isReturn) {
                        isReturn = true;

                        if (currentScreenType == OptimisedScreenType.SPLASH) {
                            mSplashScreenPendingRequests.remove(path);
                        }

                        listener.onError(index, 0, e.getMessage());
                    }
                }

                if (!isReturn) {
                    isReturn = true;

                    // The cache key is the path after Utils.getStringWithoutGWParams, the same key
                    // networkStateCheckOptimised looks up when offline.
                    String url = Utils.getStringWithoutGWParams(path);
                    CacheManager.instance.put(url, responseBody);

                    if (currentScreenType == OptimisedScreenType.SPLASH) {
                        mSplashScreenPendingRequests.remove(path);
                    }

                    listener.onListener(index, responseBody);
                }
            }
        };

        // While no screen type is set, the shared worker pool runs the request; once any type is
        // set, each request gets its own new thread.
        if (sCurrentScreenType == null) {
            ThreadHelper.runOnWorkerThread(requestRunnable);
        } else {
            new Thread(requestRunnable).start();
        }
    }

    /**
     * Alternates key and value, so ("a","1","b","2") gives a=1&b=2. An odd count leaves the last
     * key bare, ("a","1","b") gives a=1&b, and no arguments give the empty string; nothing is
     * URL-encoded.
     */
    public String createParam(String... args) {
        StringBuilder param = new StringBuilder();
        boolean isFirst = true;
        boolean isKey = true;
        for(String arg : args) {
            if(isFirst) {
                isFirst = false;
            } else if(isKey) {
                param.append("&");
            }
            if(!isKey) {
                param.append("=");
            }
            param.append(arg);
            isKey = !isKey;
        }

        return param.toString();
    }

    /**
     * Builds the same a=1&b=2 form in the map's iteration order. Each entry is removed as it is
     * read, so the caller's map must be modifiable and is empty afterwards.
     */
    public String createParam(Map<String, String> args) {
        StringBuilder param = new StringBuilder();
        boolean isFirst = true;
        Iterator<Map.Entry<String, String>> iter = args.entrySet().iterator();
        while(iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();

            if(isFirst) {
                isFirst = false;
            } else {
                param.append("&");
            }
            param.append(entry.getKey());
            param.append("=");
            param.append(entry.getValue());

            iter.remove();
        }

        return param.toString();
    }

    /**
     * Sends the file as a multipart form via networkClient, with the URL-decoded access token and
     * the file under profilePhoto, typed image/jpeg whatever its format. Every callback uses index
     * 0 and runs on the worker thread. Offline, it takes the dialog path with the file path stored
     * as param.
     */
    private void imageUpload(final String urlAddress, final String filePath, final EventListener listener) {
        DebugLog.v(">>> imageUpload URL ", urlAddress + " ||| " + filePath);
        if(!networkStateCheck(TYPE_UPLOAD, 0, urlAddress, filePath, listener)) return;

        ThreadHelper.runOnWorkerThread(new Runnable() {

            String responseBody = "";
            boolean isReturn = false;

            @Override
            public void run() {
                try {
                    File file = new File(filePath);

                    MediaType mediaType = MediaType.get("image/jpeg");
                    MultipartBody body = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("sAccessToken", URLDecoder.decode(Utils.getAccessToken(), "UTF-8"))
                            .addFormDataPart("profilePhoto", file.getName(), RequestBody.create(mediaType, file))
                            .build();

                    Map<String, String> header = new HashMap<>();
                    header.put("Connection", "Keep-Alive");
                    header.put("Accept-Charset", "UTF-8");
                    header.put("ENCTYPE", "multipart/form-data");
                    header.put("cheader", getCertification());
                    RequestParam postParam = new RequestParam(urlAddress, null, header);

                    NetworkResponse networkResponse = networkClient.post(postParam, body);
                    // A non-success HTTP code becomes an IOException carrying the path and the
                    // code; the catch below turns it into onError.
                    if (!networkResponse.isSuccess()) {
                        throw new IOException("update fail path " + filePath + " http code: " + networkResponse.getHttpCode());
                    }

                    responseBody = networkResponse.getResponseBody();

                    if(!isReturn) {
                        isReturn = true;
                        listener.onListener(0, responseBody);
                    }
                } catch (final Exception e) {
                    if (!isReturn) {
                        isReturn = true;
                        listener.onError(0, 0, e.getMessage());
                    }

                    DebugLog.e("imageUpload", filePath, e);
                }
            }
        });
    }

    /**
     * One shared instance answers the no-network dialog: resetArgs stores the blocked request and
     * the handlers replay it. Each handler clears Constant.isShowingDialog so that a later failure
     * can show the dialog again.
     */
    private static class DialogListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
        private int type;

        private int index;
        private String path;
        private String param;
        private EventListener listener;

        void resetArgs(int type, int index, String path, String param, EventListener listener) {
            this.type = type;
            this.index = index;
            this.path = path;
            this.param = param;
            this.listener = listener;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Cancelling always retries through post, whatever type was stored, and then clears
            // the flag.
            NetworkManager.instance.post(index, path, param, listener);
            Constant.isShowingDialog = false;
        }

        //===========================================================================
        // OnClickListener
        //===========================================================================

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The flag is cleared before the replay so that a replay still offline can open a new
            // dialog.
            Constant.isShowingDialog = false;

            switch(type) {
                case TYPE_HTTP:
                    NetworkManager.instance.connect(index, path, listener);
                    break;
                case TYPE_POST:
                    // For POST only the negative button retries, and the other button finishes the
                    // top activity when one is set; TYPE_HTTP and TYPE_UPLOAD retry on any button,
                    // and other types do nothing.
                    if(which == DialogInterface.BUTTON_NEGATIVE) {
                        NetworkManager.instance.post(index, path, param, listener);
                    } else if(Constant.topActivity != null) {
                        Constant.topActivity.finish();
                    }
                    break;
                case TYPE_UPLOAD:
                    // param holds the file path here, as stored when imageUpload opened the
                    // dialog.
                    NetworkManager.instance.imageUpload(path, param, listener);
                    break;
            }
        }
    }
}
