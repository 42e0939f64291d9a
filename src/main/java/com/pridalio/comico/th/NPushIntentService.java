/*
 * Receives push registration callbacks and incoming push messages, and turns each message into
 * either an in-app broadcast or a status-bar notification. onMessage inspects the running tasks to
 * classify the app as foreground, background or not running. Foreground messages go out as a
 * broadcast through displayMessage. The other two paths first fetch the optional thumbnail through
 * the shared image loader, then build a notification that opens SplashActivity with extras chosen
 * by the "openoption" value. initImageLoader runs in onCreate, so the loader is configured before
 * any message can request a thumbnail.
 */
package com.pridalio.comico.th;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.View;

import com.nhn.npush.NPushBaseIntentService;
import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.pridalio.comico.th.ui.activity.SplashActivity;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.io.File;
import java.util.List;

public class NPushIntentService extends NPushBaseIntentService {
    /**
     * Action and extra keys for the broadcast sent by displayMessage; EVENT_CODE and MESSAGE_NO
     * also serve as keys for reading the incoming push bundle.
     */
    public static final String DISPLAY_MESSAGE_ACTION = "com.pridalio.comico.push.DISPLAY_MESSAGE";
    public static final String EXTRA_MESSAGE = "message";
    public static final String IS_BADGE = "isbadge";
    public static final String EVENT_CODE = "eventcode";
    public static final String MESSAGE_NO = "messageno";
    public static final String IS_TRACE = "istrace";

    /**
     * Static, so it is shared across the process; onRegistered clears it once a new token has been
     * stored, and nothing in this class sets it to true.
     */
    public static boolean sIsDeviceAddPended = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // The loader must be configured before onMessage calls loadImage, which is why this runs
        // during service creation.
        initImageLoader();
    }

    @Override
    protected void onRegistered(Context context, String registrationId, int pushType) {
        DebugLog.v("onRegistered(): registrationId : " + registrationId + " / pushType : " + pushType);
        showMessage("onRegistered():\t" + registrationId);
        // The token is handed to Utils first, and only then is the pending flag cleared.
        Utils.setDeviceToken(registrationId);
        sIsDeviceAddPended = false;
    }

    @Override
    protected void onError(Context context, String errorId, int pushType) {
        DebugLog.v("onError() errorId: " + errorId + ", message: " + errorId);
        showMessage("onError():\t " + errorId);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId, int pushType) {
        DebugLog.v("onUnregistered(): registrationId : " + registrationId + " / pushType : " + pushType);
        showMessage("onUnregistered()\tregistrationId : " + registrationId + " / pushType : " + pushType);
    }

    void showMessage(String message) {
    }

    @Override
    protected void onMessage(Context context, Intent intent, String message, int pushType) {
        DebugLog.v("onMessage(): " + message);
        Bundle data = intent.getExtras();
        // Defaulting a missing openoption to "0" lets the later switch on Integer.valueOf take its
        // default branch, instead of failing to parse null and falling into the catch fallback.
        if (data.get("openoption") == null)
            data.putString("openoption", "0");

        // A null thumbnail skips the image load, and the notification is posted at once without a
        // picture.
        final String url = data.getString("thumbnail", null);
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Up to 100 tasks are returned, most recent first, so index 0 is the task the user is
        // currently looking at.
        List<ActivityManager.RunningTaskInfo> taskinfoList = manager.getRunningTasks(100);

        // The app is running if one of its tasks exists, and in the foreground if that task is the top one
        boolean isExe = false;
        boolean isForeGround = false;
        // For example, if the app's task sits at index 2, isExe becomes true but isForeGround
        // stays false, so the background path runs; the loop stops at the first matching task.
        for (int i = 0; i < taskinfoList.size(); i++) {
            ActivityManager.RunningTaskInfo info = taskinfoList.get(i);
            DebugLog.v("GCMIntentService info.topActivity" + info.topActivity);
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                isExe = true;
                if (i == 0)
                    isForeGround = true;
                break;
            }
        }

        // Three outcomes: foreground sends a broadcast only, while background and not running each
        // post a notification.
        if (isExe) {
            if (!isForeGround) {
                DebugLog.v("GCMIntentService status background!!");
                if(url == null)
                    onMessageBackGroundStatus(context, data, null);
                else {
                    // The load completes asynchronously, and every outcome, including failure and
                    // cancellation, still posts the notification, with a bitmap only when loading
                    // succeeded.
                    NPushImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String uri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String uri, View view, FailReason reason) {
                            onMessageBackGroundStatus(context, data, null);
                        }

                        @Override
                        public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                            onMessageBackGroundStatus(context, data, bitmap);
                        }

                        @Override
                        public void onLoadingCancelled(String uri, View view) {
                            onMessageBackGroundStatus(context, data, null);
                        }
                    });
                }
            } else {
                DebugLog.v("GCMIntentService status foreground!!");
                onMessageForeGroundStatus(context, data);
            }
        } else {
            DebugLog.v("GCMIntentService status not execute!!");
            if(url == null)
                onMessageNotExecuteStatus(context, data, null);
            else {
                // As in the background branch, a failed or cancelled load still notifies, only
                // without the picture.
                NPushImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String uri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String uri, View view, FailReason reason) {
                        onMessageNotExecuteStatus(context, data, null);
                    }

                    @Override
                    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                        onMessageNotExecuteStatus(context, data, bitmap);
                    }

                    @Override
                    public void onLoadingCancelled(String uri, View view) {
                        onMessageNotExecuteStatus(context, data, null);
                    }
                });
            }
        }
    }

    /**
     * Handles a push while the app is not running; the title defaults to "Comico" when the bundle
     * has none. If eventcode is absent, eventcode.equals throws, and the catch block still posts
     * the notification, but without any NOTIFICATION_* extras.
     */
    private void onMessageNotExecuteStatus(Context context, Bundle data, Bitmap bitmap) {
        String message = data.getString("content", "");
        String title = data.getString("title", "Comico");
        String eventcode = data.getString(EVENT_CODE, null);
        String messageno = data.getString(MESSAGE_NO, null);
        // Every notification opens SplashActivity, and the nni_push extras carry the push marker,
        // event code and message number for it to read.
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("nni_push", true);
        intent.putExtra("nni_push_event_code", eventcode);
        intent.putExtra("nni_push_message_no", messageno);
        try {
            DebugLog.v("GCMIntentService onMessageNotExecuteStatus data=" + data);
            String openoption = data.getString("openoption");
            String pushno = data.getString("pushno", "");
            // Records a receive event for analytics, tagged AD_Receive only when the event code is
            // exactly "AD" and UPDATE_Receive for any other code.
            if (eventcode.equals("AD")) {
                Utils.ToastAnalyticTrace("Pushnotification", "AD_Receive", String.valueOf(messageno), null);
            } else {
                Utils.ToastAnalyticTrace("Pushnotification", "UPDATE_Receive", String.valueOf(messageno), null);
            }
            DebugLog.v("devuser " + openoption + ": " + message + ": " + pushno + ": " + title + ": " + eventcode + ": " + messageno);
            // openoption 1 marks a bookmark push, 2 carries an "openurl" to open as a notice, and
            // any other number sends just the push number. A non-numeric value throws
            // NumberFormatException and ends in the catch fallback.
            switch (Integer.valueOf(openoption)) {
                case 1:
                    intent.putExtra("NOTIFICATION_BOOKMARK", true);
                    intent.putExtra("NOTIFICATION_PUSH_NO", pushno);
                    generateNotificationNotExit(context, message, title, intent, bitmap);
                    break;
                case 2:
                    String url = data.getString("openurl");
                    intent.putExtra("NOTIFICATION_NOTICE", true);
                    intent.putExtra("NOTIFICATION_NOTICE_URL", url);
                    intent.putExtra("NOTIFICATION_PUSH_NO", pushno);
                    intent.putExtra("Notification", true);
                    generateNotificationNotExit(context, message, title, intent, bitmap);
                    break;
                default:
                    intent.putExtra("NOTIFICATION_PUSH_NO", pushno);
                    generateNotificationNotExit(context, message, title, intent, bitmap);
                    break;
            }
        } catch (Exception e) {
            DebugLog.v(e);
            // The fallback posts the notification with only the nni_push extras set before the try
            // block.
            generateNotificationNotExit(context, message, title, intent, bitmap);
        }
    }

    /**
     * Same flow as the not-running path, except the title defaults to the message text, case 2
     * omits the "Notification" extra, and the notification is built by
     * generateNotificationRunOnBackground.
     */
    private void onMessageBackGroundStatus(Context context, Bundle data, Bitmap bitmap) {
        String message = data.getString("content", "");
        String title = data.getString("title", message);
        String eventcode = data.getString(EVENT_CODE, null);
        String messageno = data.getString(MESSAGE_NO, null);
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("nni_push", true);
        intent.putExtra("nni_push_event_code", eventcode);
        intent.putExtra("nni_push_message_no", messageno);
        try {
            DebugLog.v("GCMIntentService onMessageBackGroundStatus data=" + data);
            String openoption = data.getString("openoption");
            String pushno = data.getString("pushno", "");
            if (eventcode.equals("AD")) {
                Utils.ToastAnalyticTrace("Pushnotification", "AD_Receive", String.valueOf(messageno), null);
            } else {
                Utils.ToastAnalyticTrace("Pushnotification", "UPDATE_Receive", String.valueOf(messageno), null);
            }
            switch (Integer.valueOf(openoption)) {
                case 1:
                    intent.putExtra("NOTIFICATION_BOOKMARK", true);
                    intent.putExtra("NOTIFICATION_PUSH_NO", pushno);
                    generateNotificationRunOnBackground(context, message, title, intent, bitmap);
                    break;
                case 2:
                    String url = data.getString("openurl");
                    intent.putExtra("NOTIFICATION_NOTICE", true);
                    intent.putExtra("NOTIFICATION_NOTICE_URL", url);
                    intent.putExtra("NOTIFICATION_PUSH_NO", pushno);
                    generateNotificationRunOnBackground(context, message, title, intent, bitmap);
                    break;
                default:
                    intent.putExtra("NOTIFICATION_PUSH_NO", pushno);
                    generateNotificationRunOnBackground(context, message, title, intent, bitmap);
                    break;
            }
        } catch (Exception e) {
            DebugLog.v(e);
            generateNotificationRunOnBackground(context, message, title, intent, bitmap);
        }
    }

    /**
     * No notification is posted and no analytics event is sent here; the message goes out as a
     * broadcast. openoption 1 sets isBadge to true, and every other value, including an unparsable
     * one, sets it to false.
     */
    private void onMessageForeGroundStatus(Context context, Bundle data) {
        String message = data.getString("content", "");
        String eventcode = data.getString(EVENT_CODE, null);
        String messageno = data.getString(MESSAGE_NO, null);
        try {
            DebugLog.v("GCMIntentService onMessageForeGroundStatus data=" + data);
            String openoption = data.getString("openoption");
            String pushno = data.getString("pushno", "");
            switch (Integer.valueOf(openoption)) {
                case 1:
                    DebugLog.v("GCMIntentService onMessageForeGroundStatus 1");
                    displayMessage(context, message, true, eventcode, messageno);
                    break;
                default:
                    displayMessage(context, message, false, eventcode, messageno);
                    break;
            }
        } catch (Exception e) {
            DebugLog.v(e);
            displayMessage(context, message, false, eventcode, messageno);
        }
    }

    /**
     * Builds the notification used while the app is in the background, with default sound,
     * vibration and lights added through DEFAULT_ALL.
     */
    private void generateNotificationRunOnBackground(Context context, String message, String title,
                                                     Intent notificationIntent, Bitmap bitmap) {
        // An empty title falls back to the app name; since the background path defaults the title
        // to the message, this happens when both title and content are missing.
        if (title == null || "".equals(title)) {
            title = context.getString(R.string.app_name);
        }
        long when = System.currentTimeMillis();
        int icon = R.drawable.status_bar_icon;
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        // setFlags replaces any flags already on the intent rather than adding to them.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the pending intent from any earlier
        // push, so only the newest intent and its extras stay live.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setTicker(message)
               .setContentTitle(title)
               .setContentText(message)
               .setSmallIcon(icon)
               .setLargeIcon(largeIcon)
               .setWhen(when)
               .setDefaults(Notification.DEFAULT_ALL)
               .setPriority(Notification.PRIORITY_MAX)
               .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
               .setContentIntent(pendingIntent)
               .setAutoCancel(true);
        if (bitmap != null) {
            // This call overrides the BigTextStyle set above, so a loaded thumbnail shows as a big
            // picture with the message as its summary.
            builder.setStyle(new NotificationCompat.BigPictureStyle().setSummaryText(message).bigPicture(bitmap));
        }
        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is fixed, so each new push replaces the notification already shown instead of
        // adding another.
        notificationManager.notify(0, notification);
    }

    /**
     * Variant for when the app is not running: it clears the activity stack down to an existing
     * SplashActivity, and it sets no DEFAULT_ALL, so no default sound, vibration or lights are
     * added.
     */
    private void generateNotificationNotExit(Context context, String message, String title,
                                             Intent notificationIntent, Bitmap bitmap) {
        if (title == null || "".equals(title)) {
            title = context.getString(R.string.app_name);
        }
        long when = System.currentTimeMillis();
        int icon = R.drawable.status_bar_icon;
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setTicker(message)
               .setWhen(when)
               .setContentTitle(title)
               .setContentText(message)
               .setSmallIcon(icon)
               .setLargeIcon(largeIcon)
               .setPriority(Notification.PRIORITY_MAX)
               .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
               .setContentIntent(pendingIntent)
               .setAutoCancel(true);
        if (bitmap != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().setSummaryText(message).bigPicture(bitmap));
        }
        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Shares id 0 with the background variant, so a notification from either path replaces the
        // other.
        notificationManager.notify(0, notification);
    }

    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    public static void displayMessage(Context context, String message, boolean isBadge, String code, String messageno) {
        // Static, so it can be called without a service instance; any receiver registered for
        // DISPLAY_MESSAGE_ACTION gets the text, the badge flag, the event code and the message
        // number.
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(IS_BADGE, isBadge);
        intent.putExtra(EVENT_CODE, code);
        intent.putExtra(MESSAGE_NO, messageno);
        context.sendBroadcast(intent);
    }

    /**
     * The disk cache allows 5 * 1024 * 1024 = 5,242,880 bytes and 10 files, and it is a
     * LimitedAgeDiskCache whose maximum age is 7 * 24 * 60 * 60 = 604,800 seconds, which is seven
     * days. One thread with FIFO order loads thumbnails one at a time, in the order they were
     * requested.
     */
    private void initImageLoader() {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.EXACTLY)
                .resetViewBeforeLoading(false)
                .cacheOnDisk(true)
                .delayBeforeLoading(0)
                .build();
        File cacheDir = StorageUtils.getCacheDirectory(this);
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .diskCacheSize(5 * 1024 * 1024)
                .diskCacheFileCount(10)
                .memoryCacheSize(5 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .diskCache(new LimitedAgeDiskCache(cacheDir, 7 * 24 * 60 * 60L))
                .threadPoolSize(1)
                .defaultDisplayImageOptions(defaultOptions)
                .build();

        // The configuration is applied to the singleton that onMessage later uses through
        // getInstance.
        NPushImageLoader.getInstance().init(config);
    }
}
