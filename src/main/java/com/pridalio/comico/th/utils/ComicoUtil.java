/*
 * Builds and launches the app's outward actions: email, share screens, the share dialog, favorite
 * changes, login, and screen capture with crop. Most share intents go to the in-app ShareActivity,
 * with the target named in a "shareType" extra. The messaging share returns a direct view intent
 * only when a new enough app is installed, so callers must handle null. Two static values are
 * shared by all callers: one click-guard timer, and mImageCaptureUri, which shareImageCut sets
 * before its crop result comes back. Several methods read Constant.context, so it must be set
 * before they run.
 */
package com.pridalio.comico.th.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melralin.navigation.login.LoginNavigator;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.manager.TimerManager;
import com.pridalio.comico.th.ui.activity.share.ShareActivity;
import com.pridalio.comico.th.ui.activity.share.ShareDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class ComicoUtil {

    /**
     * One timer shared by every caller of enableClickFastCheck(long), created on first use; while
     * it runs, every such check fails.
     */
    private static TimerManager.TimerObject timerClickCheck = null;
    /**
     * Set by shareImageCut to the file address of the latest capture before the crop step starts;
     * it keeps its old value when writing the capture fails.
     */
    public static Uri mImageCaptureUri;

    /**
     * Opens an email composer addressed to sendTo; does nothing when activity is null or no app
     * handles mailto.
     */
    public static void sendEmailTo(Activity activity, String sendTo) {
        if (activity != null) {
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            // The mailto data limits matching to email apps; the resolveActivity check below keeps
            // startActivity from throwing when none is installed.
            sendIntent.setData(Uri.parse("mailto:"));
            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{sendTo});
            if (sendIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(sendIntent);
            }
        }
    }

    /**
     * Returns true and starts the shared timer with delay when no earlier check is still running,
     * false otherwise; e.g. two taps within the delay give true, then false.
     */
    public static boolean enableClickFastCheck(long delay) {
        if (timerClickCheck == null) {
            timerClickCheck = TimerManager.instance.create()
                    .setCount(1)
                    .setListener(new TimerManager.TimerListener() {
                        @Override
                        public void onComplete(int complete) {
                        }
                    });
        }
        if (timerClickCheck.isRunning) {
            return false;
        }
        timerClickCheck.start(delay);
        return true;
    }

    /**
     * Disables the view and re-enables it after 1500 through Utils.postDelay, so taps in that span
     * are ignored; the view must be non-null.
     */
    public static void enableClickFastCheck(final View v) {
        v.setEnabled(false);
        Utils.postDelay(new Runnable() {
            @Override
            public void run() {
                v.setEnabled(true);
            }
        }, 1500);
    }

    /**
     * Starts the intent and reports false instead of throwing when no activity can handle it.
     */
    public static boolean startActivity(Activity activity, Intent intent) {
        boolean isLaunchActivity = true;

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            isLaunchActivity = false;
        }

        return isLaunchActivity;
    }


    /**
     * Callback for setStateFavorite, given the favorite state that holds after the server call.
     */
    public interface ReturnBooleanListener {
        void returnValue(boolean value);
    }

    /**
     * Returns the in-app share screen intent from makeFacebookLocalIntent, with
     * FLAG_ACTIVITY_NEW_TASK set so it can be started from a non-Activity context.
     */
    public static Intent makeFacebookIntent(Context context, String shareUrlBase, String sharedImage, String sharedTitleName, String sharedDescription) {

        Intent tmpShareFacebookIntent = new Intent();
        tmpShareFacebookIntent.setClassName("com.facebook.katana", "com.facebook.katana.ProxyAuth");
        Intent shareIntent = makeIntentForFacebook(tmpShareFacebookIntent, context, shareUrlBase, sharedImage, sharedTitleName, sharedDescription);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return shareIntent;
    }

    private static Intent makeIntentForFacebook(Intent tmpShareFacebookIntent, Context context, String shareUrl, String sharedImage, String sharedTitleName, String sharedDescription) {
        return makeFacebookLocalIntent(context, shareUrl, sharedImage, sharedTitleName, sharedDescription);
    }

    /**
     * Points at ShareActivity with shareType "FACEBOOK" and the URL, title, image and description
     * as string extras; null values are stored as they are.
     */
    public static Intent makeFacebookLocalIntent(Context context,
                                                 String sharedUrl,
                                                 String sharedImage,
                                                 String sharedTitleName,
                                                 String sharedDescription) {
        Intent facebookIntent = new Intent();
        facebookIntent.setClass(context, ShareActivity.class);
        facebookIntent.putExtra("shareType", "FACEBOOK");
        facebookIntent.putExtra("shareUrl", sharedUrl);
        facebookIntent.putExtra("shareTitle", sharedTitleName);
        facebookIntent.putExtra("shareImage", sharedImage);
        facebookIntent.putExtra("shareDescription", sharedDescription);

        return facebookIntent;
    }


    /**
     * The given share word is kept only for TITLE and ARTICLE. ALL builds its own text, and every
     * other type sends an empty title. A null shareType throws NullPointerException at the switch.
     */
    public static Intent makeTwitterLocalIntent(Context context,
                                                final String sharedUrl,
                                                final String shareWord,
                                                final EnumTitleType shareType) {

        String shareWord_ = shareWord;

        Intent twitterIntent = new Intent();
        twitterIntent.setClass(context, ShareActivity.class);
        twitterIntent.putExtra("shareType", "TWITTER");
        twitterIntent.putExtra("shareUrl", sharedUrl);

        switch (shareType) {
            case TITLE:
            case ARTICLE: {
                break;
            }
            case ALL: {
                // Reads the resource through Constant.context, not the context argument; e.g. URL
                // "u" gives the share_all_str text, a space, "u" and a fixed hashtag.
                shareWord_ = String.format("%s %s #Lezhin", Constant.context.getResources().getString(R.string.share_all_str), sharedUrl);
                break;
            }
            default: {
                shareWord_ = "";
                break;
            }
        }
        twitterIntent.putExtra("shareTitle", shareWord_);

        return twitterIntent;
    }

    /**
     * Uses the given intent as it is when some activity can receive it; otherwise it falls back to
     * the in-app share screen.
     */
    private static Intent makeIntentForTwitter(Intent tmpShareTwitterIntent, Context context, String shareUrl, String shareWord, EnumTitleType shareType) {

        Intent shareIntent = null;

        boolean isReceive = isIntentRecieve(tmpShareTwitterIntent);
        if (isReceive == true) {
            shareIntent = tmpShareTwitterIntent;
        } else {
            shareIntent = makeTwitterLocalIntent(context, shareUrl, shareWord, shareType);
        }

        return shareIntent;
    }

    /**
     * True when at least one activity matches the intent under MATCH_DEFAULT_ONLY, meaning
     * startActivity could launch it implicitly; queries through Constant.context's package
     * manager.
     */
    public static boolean isIntentRecieve(Intent tmpShareIntent) {
        PackageManager localPackageManager = Constant.context.getPackageManager();
        List<ResolveInfo> localList = localPackageManager.queryIntentActivities(tmpShareIntent, PackageManager.MATCH_DEFAULT_ONLY);

        if ((localList == null) || (localList.size() == 0)) {
            return false;
        }

        return true;
    }


    /**
     * Returns a view intent whose URL carries the encoded share text. It returns null when the app
     * named by Constant.pakageLineApp is missing or its version code is below 230.
     */
    public static Intent makeLineShareIntent(Context context,
                                             final String shareMessage,
                                             final String sharedUrl,
                                             final EnumTitleType shareType) {

        String shareWord = "";
        switch (shareType) {
            case NOVEL:
            case TITLE:
            case ARTICLE: {
                // e.g. message "New chapter" and URL "u" give "New chapter u", which is
                // URL-encoded into the path below.
                shareWord = shareMessage + " " + sharedUrl;
                break;
            }
            case ALL: {
                shareWord = String.format(
                        "%s %s", Constant.context.getResources().getString(R.string.share_all_str), sharedUrl);
                break;
            }
            default: {
                shareWord = "";
                break;
            }
        }

        String url = "http://line.naver.jp/msg/text/" + Utils.encodeUrlString(shareWord);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        boolean useLineShare = false;
        try {
            // A missing package throws NameNotFoundException, which is treated the same as a
            // version that is too old.
            PackageInfo info = context.getPackageManager().getPackageInfo(Constant.pakageLineApp, 0);
            long lineVerCode = PackageInfoCompat.getLongVersionCode(info);
            if (230 <= lineVerCode) {
                useLineShare = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            useLineShare = false;
        }
        // The intent is built before this check and dropped here, so callers must read null as no
        // share available.
        if (!useLineShare) {
            return null;
        }

        return intent;
    }

    public static void showShareDialogFragment(Activity activity,
                                               String pathThumbnail,
                                               int titleNo,
                                               String titleName,
                                               String titleDescription,
                                               String articleName,
                                               String shareUrl,
                                               EnumTitleType shareType,
                                               boolean isVertical) {
        // Only one share dialog at a time: returns while any ShareDialogFragment instance is
        // counted.
        if (ShareDialogFragment.getInstanceCount() > 0) return;

        // Uses the detail popup tag prefix from Utils; the activity must be a FragmentActivity, or
        // the cast below throws ClassCastException.
        DialogFragment shareDlgFragment = ShareDialogFragment.newInstance(pathThumbnail, titleNo, titleName, titleDescription, articleName, shareUrl, shareType, Utils.SHARE_TAG_PREFIX_DETAILPOPUP, isVertical);
        shareDlgFragment.setCancelable(true);
        try {
            shareDlgFragment.show(((FragmentActivity)activity).getSupportFragmentManager(), "");
        } catch (IllegalStateException e) {
            DebugLog.w(e);
        }
    }

    /**
     * Sets the title's favorite on the server (favorite true adds it, false removes it) and hands
     * the listener the state that holds afterwards: the requested one, or the previous one when the
     * call failed, whose message is shown. Every caller passes type 0.
     */
    public static void setStateFavorite(final boolean favorite, final Activity activity, int type, int titleId,
                                        final ReturnBooleanListener listener) {
        // One callback serves both add and remove; onError shows the mapped error message before
        // reporting the unchanged state.
        EventListener.BaseListener<Object> answer = new EventListener.BaseListener<Object>() {
            @Override
            public void onComplete() {
                listener.returnValue(favorite);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showShort(activity, Utils.getErrorMessageByCode(activity, errorCode));
                listener.returnValue(!favorite);
            }
        };
        if (favorite) {
            Utils.addFavorite(titleId, answer);
        } else {
            // removeFavorite takes an array, so the single id is wrapped.
            Utils.removeFavorite(new int[]{titleId}, answer);
        }
    }

    /** Keeps the login type ("NE", "FB", "GG", "TW") and opens the login screen. */
    public static void startLoginActivity(FragmentActivity activity, int requestCode, String loginType) {
        Utils.setLoginType(loginType);
        // The navigator is resolved from Koin on each call; the last two arguments are always
        // false and 0.
        LoginNavigator loginNavigator = KoinJavaComponent.get(LoginNavigator.class);
        loginNavigator.openLoginScreen(activity, requestCode, false, 0);
    }

    /**
     * Captures the view into a JPEG in the cache, keeps its address in mImageCaptureUri and opens
     * the crop (cut) step for request code 10, whose result the viewers stamp with the logo and
     * share; without an app to crop, the capture is shared whole at once.
     */
    public static void shareImageCut(Activity activity, View view) {
        Bitmap capture = getImageCapture(view);
        // Nothing is written or launched when the view gives no bitmap.
        if (capture == null) return;
        // The same file name is reused, so each capture overwrites the one before.
        File file = new File(PlatformUtils.getCacheDirIntelligently(), "capture.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            capture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            DebugLog.w(e);
            return;
        }
        mImageCaptureUri = Uri.fromFile(file);
        // The authority is the package name plus ".provider". It must match a FileProvider that
        // covers this cache directory, or getUriForFile throws IllegalArgumentException.
        Uri sharedUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent crop = new Intent("com.android.camera.action.CROP");
        crop.setDataAndType(sharedUri, "image/*");
        crop.putExtra("output", sharedUri);
        // The crop app both reads and writes sharedUri, since the output extra points it back at
        // the same file.
        crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Checked first because startActivityForResult would throw ActivityNotFoundException when
        // no crop activity exists.
        if (isIntentRecieve(crop)) {
            activity.startActivityForResult(crop, 10);
        } else {
            BitmapUtil.cropImageWithLogo(activity, sharedUri, file.getPath());
        }
    }

    /**
     * The share dialog of the viewer and the chapter list; the dialog takes no content type or
     * share word, it builds its text from the share type.
     */
    public static void showShareDialogFragment(Context context, String pathThumbnail, int titleNo, String titleName,
                                               String titleDescription, int contentType, String articleName,
                                               String shareUrl, String shareWord, EnumTitleType shareType,
                                               String nClickTagPrefix) {
        // Same single-dialog guard and error logging as the Activity overload; isVertical is fixed
        // to false, and the context must be a FragmentActivity.
        if (ShareDialogFragment.getInstanceCount() > 0) return;

        DialogFragment shareDlgFragment = ShareDialogFragment.newInstance(pathThumbnail, titleNo, titleName, titleDescription, articleName, shareUrl, shareType, nClickTagPrefix, false);
        shareDlgFragment.setCancelable(true);
        try {
            shareDlgFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "");
        } catch (IllegalStateException e) {
            DebugLog.w(e);
        }
    }

    /**
     * get image capture
     */
    public static Bitmap getImageCapture(View view) {
        // Enabling the cache lets getDrawingCache return the rendered view; buildDrawingCache is
        // the retry when it comes back empty.
        view.setDrawingCacheEnabled(true);

        Bitmap cache = view.getDrawingCache();
        if (cache == null) {
            view.buildDrawingCache();
            cache = view.getDrawingCache();
        }
        if (cache != null) {
            // The copy matters: disabling the cache next releases the cached bitmap, while the
            // copy stays valid for the caller.
            Bitmap bitmap = Bitmap.createBitmap(cache);
            view.setDrawingCacheEnabled(false);
            return bitmap;
        } else {
            // Null when no cache could be built.
            return null;
        }
    }

    /**
     * Opens the login screen with request code 0. A non-Activity context throws ClassCastException
     * at the cast, before the null check; a null context passes the cast and does nothing.
     */
    public static void startDialogSNSActivity(Context context) {

        LoginNavigator loginNavigator = KoinJavaComponent.get(LoginNavigator.class);
        Activity activity = (Activity) context;

        if (activity != null)
            loginNavigator.openLoginScreen(activity, 0, false, 0);

    }

}
