/*
 * Shows a dialog listing share targets for a title, article or the app home, and starts the chosen
 * target. newInstance packs the caller's values into the arguments bundle. onCreate unpacks them
 * through initArguments, which builds the share URL and text for the title type and creates the
 * list adapter. onCreateDialog then builds the header for that type, shows the items, and on a tap
 * launches a Facebook, LINE or system-chooser intent before dismissing itself. A static counter,
 * raised in onAttach and lowered in onDetach, counts attached instances across the whole process.
 */
package com.pridalio.comico.th.ui.activity.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.melralin.common.utils.DeviceUtil;
import com.facebook.share.widget.ShareDialog;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.common.view.ThumbnailImageView;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.GaUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.io.File;
import java.util.List;

public class ShareDialogFragment extends DialogFragment {

    public interface FacebookHost {
    }

    /**
     * Pairs a drawable with a label string. The label id also serves as the key in the click
     * handler's switch.
     */
    private static class ShareItem {
        int iconId;
        int strId;

        ShareItem(int iconId, int strId) {
            this.iconId = iconId;
            this.strId = strId;
        }
    }

    private View rootView;
    private ShareDialogAdapter adapter;

    /**
     * Array order is list order: position 0 is Facebook, 1 is LINE, 2 is the system share sheet.
     */
    private static final ShareItem[] items = new ShareItem[]{
            new ShareItem(R.drawable.sns_face, R.string.share_facebook),
            new ShareItem(R.drawable.sns_line, R.string.share_line),
            new ShareItem(R.drawable.sns_etc, R.string.share_etc)};

    private static final String KEY_PATH_THUMBNAIL = "pathThumbnail";
    private static final String KEY_TITLE_NO = "titleNo";
    private static final String KEY_TITLE_NAME = "titleName";
    private static final String KEY_TITLE_DESCRIPTION = "titleDescription";
    private static final String KEY_ARTICLE_NAME = "articleName";
    private static final String KEY_SHARE_URL = "shareUrl";
    private static final String KEY_SHARE_TYPE = "shareType";
    private static final String KEY_N_CLICK_TAG_PREFIX = "nClickTagPrefix";
    private static final String KEY_IS_VERTICAL = "isVertical";

    private String pathThumbnail;
    private int titleNo;
    private String titleName;
    private String titleDescription;
    private String articleName;
    /**
     * Stays "" if initArguments returns early, either with no arguments or with no activity or
     * share type.
     */
    private String shareUrl = "";
    private String shareWord;
    private EnumTitleType shareType;
    private String nClickTagPrefix;
    private boolean isVertical;

    /**
     * Static, so it counts across all instances rather than per dialog.
     */
    private static int sInstanceCnt = 0;

    /**
     * Values go into the arguments bundle, which the framework keeps when it recreates the
     * fragment. initArguments reads them back with the same keys. shareType travels as a
     * Serializable.
     */
    public static ShareDialogFragment newInstance(String pathThumbnail, int titleNo, String titleName, String titleDescription, String articleName, String shareUrl, EnumTitleType shareType, String nClickTagPrefix, boolean isVertical) {
        ShareDialogFragment frag = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PATH_THUMBNAIL, pathThumbnail);
        args.putInt(KEY_TITLE_NO, titleNo);
        args.putString(KEY_TITLE_NAME, titleName);
        args.putString(KEY_TITLE_DESCRIPTION, titleDescription);
        args.putString(KEY_ARTICLE_NAME, articleName);
        args.putString(KEY_SHARE_URL, shareUrl);
        args.putSerializable(KEY_SHARE_TYPE, shareType);
        args.putString(KEY_N_CLICK_TAG_PREFIX, nClickTagPrefix);
        args.putBoolean(KEY_IS_VERTICAL, isVertical);
        frag.setArguments(args);
        return frag;
    }


    private void initArguments() {

        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        final String pathThumbnail = args.getString(KEY_PATH_THUMBNAIL);
        final int titleNo = args.getInt(KEY_TITLE_NO);
        final String titleName = args.getString(KEY_TITLE_NAME);
        final String titleDescription = args.getString(KEY_TITLE_DESCRIPTION);
        final String articleName = args.getString(KEY_ARTICLE_NAME);
        final String shareUrl = args.getString(KEY_SHARE_URL);
        final EnumTitleType shareType = (EnumTitleType) args.getSerializable(KEY_SHARE_TYPE);
        final String nClickTagPrefix = args.getString(KEY_N_CLICK_TAG_PREFIX);
        final boolean isVertical = args.getBoolean(KEY_IS_VERTICAL);

        // A null or empty thumbnail becomes a fixed default image URL, so pathThumbnail is never
        // empty after this point.
        if (TextUtils.isEmpty(pathThumbnail)) {
            this.pathThumbnail = "http://images.example/img/static/ic_launcher.png";
        } else {
            this.pathThumbnail = pathThumbnail;
        }
        this.titleNo = titleNo;
        this.titleName = titleName;
        this.articleName = articleName;
        this.isVertical = isVertical;

        this.titleDescription = titleDescription;

        final Activity act = getActivity();
        // The share URL, share text, shareType, tag prefix and adapter are set only past this
        // check. onCreateDialog switches on shareType and binds the adapter, so it depends on both
        // being set here.
        if (act == null || shareType == null) {
            return;
        }

        String siteUrl = act.getString(R.string.url_comico_website_w3);
        // NOVEL, TITLE and CHALLENGE build the URL by formatting a path resource with titleNo and
        // appending it to the site base. For example, TITLE with titleNo 42 yields the base plus
        // share_title_url formatted with 42. ARTICLE keeps the URL passed in. Every other type,
        // ALL included, uses the home URL. NOVEL shares the bare title name; the other title types
        // format the article and title names into one sentence.
        switch (shareType) {
            case NOVEL:
                this.shareUrl = siteUrl + act.getString(R.string.share_novel_title_url, titleNo);
                this.shareWord = titleName;
                break;
            case TITLE:
                this.shareUrl = siteUrl + act.getString(R.string.share_title_url, titleNo);
                this.shareWord = act.getString(R.string.share_title_introduce, articleName, titleName);
                break;
            case CHALLENGE:
                this.shareUrl = siteUrl + act.getString(R.string.share_challenge_title_url, titleNo);
                this.shareWord = act.getString(R.string.share_title_introduce, articleName, titleName);
                break;
            case ARTICLE:
                this.shareUrl = shareUrl;
                this.shareWord = act.getString(R.string.share_title_introduce, articleName, titleName);
                break;
            default:
                this.shareUrl = act.getString(R.string.share_home_url);

                // When DeviceUtil.Companion.isPlusApp() is true, a fixed link replaces the home
                // share URL.
                if(DeviceUtil.Companion.isPlusApp()) {
                    this.shareUrl = "https://share.example/Bvkcl/8ihd3?_dl=sampleapp%3A%2F%2Fhome";
                }

                this.shareWord = act.getString(R.string.share_sns_introduce);
                break;
        }
        this.shareType = shareType;
        this.nClickTagPrefix = nClickTagPrefix;

        // Built here, before onCreateDialog, which both attaches it to the list and reads items
        // from it on a tap.
        this.adapter = new ShareDialogAdapter(act, items);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The framework calls onCreate before onCreateDialog, so the fields used there are ready
        // by then.
        initArguments();
    }

    // 해당 프레그먼트 객체가 화면에 몇개나 되는지 얻는다
    public static int getInstanceCount() {
        return sInstanceCnt;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop below sends the same screen name again, so both start and stop are tracked.
        GaUtil.screenTrackForUser(getActivity(), ShareDialogFragment.this.getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        GaUtil.screenTrackForUser(getActivity(), ShareDialogFragment.this.getClass().getName());
    }

    /**
     * 화면에 붙어 있는 한 객체가 몇개나 되는지 증가시킨다
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        sInstanceCnt++;
    }

    /**
     * 이 객체가 화면에서 제거되었음을 반영한다
     */
    @Override
    public void onDetach() {
        super.onDetach();
        sInstanceCnt--;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Activity activity = getActivity();
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the AlertDialog takes the view through setView.
        rootView = inflater.inflate(R.layout.share_dialog_layout, null);

        final Button closeText = (Button) rootView.findViewById(R.id.close_text);
        // TITLE shows the title thumbnail (when non-empty) and a close button that dismisses the
        // dialog. ARTICLE shows the article thumbnail and hides the close button. Every other type
        // hides the whole header and the close button.
        switch (shareType) {
            case TITLE:
                ThumbnailImageView thumbnailView = (ThumbnailImageView) rootView.findViewById(R.id.share_dialog_thumbnail_image_view_title);
                if (pathThumbnail != null && pathThumbnail.length() > 0) {
                    thumbnailView.setThumbnail(pathThumbnail);
                    thumbnailView.setVisibility(View.VISIBLE);
                }
                closeText.setVisibility(View.VISIBLE);
                closeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDialog().dismiss();
                    }
                });
                break;
            case ARTICLE:
                thumbnailView = (ThumbnailImageView) rootView.findViewById(R.id.share_dialog_thumbnail_image_view_article);
                if (isVertical) {
                    // The layout params are changed before setThumbnail and before the dialog is
                    // laid out. The int cast drops the fractional pixels of the dimension values.
                    thumbnailView.getLayoutParams().height = (int) activity.getResources().getDimension(R.dimen.article_thumbnail_image_height_share);
                    thumbnailView.getLayoutParams().width = (int) activity.getResources().getDimension(R.dimen.article_thumbnail_image_width_share);
                }
                thumbnailView.setThumbnail(pathThumbnail);
                thumbnailView.setVisibility(View.VISIBLE);
                closeText.setVisibility(View.GONE);
                break;
            default:
                rootView.findViewById(R.id.share_dialog_header).setVisibility(View.GONE);
                closeText.setVisibility(View.GONE);
                break;
        }

        SilapakonTextViewBold message = (SilapakonTextViewBold) rootView.findViewById(R.id.share_dialog_text);
        message.setText(activity.getString(R.string.share_dialog_str));

        ListView shareChoice = (ListView) rootView.findViewById(R.id.share_dialog_layout_list);
        shareChoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If the fragment is no longer attached, the tap is ignored and the dialog is not
                // dismissed.
                Activity act = getActivity();
                if (act == null) {
                    return;
                }
                DebugLog.d("DetailShareDialog position=" + position);
                // The switch uses the item's label id rather than its position, so reordering
                // items keeps each handler with its entry.
                ShareItem item = adapter.getItem(position);
                switch (item.strId) {
                    case R.string.share_facebook:
                        GaUtil.eventTrack(Constant.context, "share", "listSelect", "shareFb", 1L);
                        Utils.ToastAnalyticTrace("AOS_CLK_CHAPTER", "SHARE", "FACEBOOK");
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, shareUrl);

                        /* Finds all applications that can handle a given Intent. */
                        List<ResolveInfo> matches = act.getPackageManager().queryIntentActivities(intent,
                                0);

                        boolean found = false;
                        ResolveInfo best = null;
                        /* Use the first handler that belongs to the Facebook app */
                        for (final ResolveInfo info : matches) {
                            if (info.activityInfo.packageName.equals("com.facebook.katana")) {
                                best = info;
                                found = true;
                                break;
                            }
                        }
                        ShareDialog mShareDialog = new ShareDialog(act);
                        // Both branches follow the same path and differ only in the "shareImage"
                        // extra. ALL passes a Uri of a fixed launcher image; other types pass the
                        // pathThumbnail string. With no Facebook handler, or if the direct launch
                        // throws, ComicoUtil.makeFacebookIntent is started instead.
                        if (shareType == EnumTitleType.ALL) {
                            if (found) {
                                try {
                                    ActivityInfo activity = best.activityInfo;
                                    ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                                    // The explicit component, plus FLAG_ACTIVITY_NEW_TASK, sends
                                    // the send intent straight to the matched Facebook activity.
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("shareTitle", titleName);
                                    intent.putExtra("shareImage", Uri.parse("http://images.example/img/static/ic_launcher.png"));
                                    intent.putExtra("shareDescription", titleDescription);
                                    intent.setComponent(name);
                                    act.startActivity(intent);
                                } catch (Exception e) {
                                    act.startActivity(ComicoUtil.makeFacebookIntent(act, shareUrl, pathThumbnail, titleName, titleDescription));
                                    e.printStackTrace();
                                }
                            }
                            else {
                                act.startActivity(ComicoUtil.makeFacebookIntent(act, shareUrl, pathThumbnail, titleName, titleDescription));
                            }
                        }
                        else {
                            if (found) {
                                try {
                                    ActivityInfo activity = best.activityInfo;
                                    ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("shareTitle", titleName);
                                    intent.putExtra("shareImage", pathThumbnail);
                                    intent.putExtra("shareDescription", titleDescription);
                                    intent.setComponent(name);
                                    act.startActivity(intent);
                                } catch (Exception e) {
                                    act.startActivity(ComicoUtil.makeFacebookIntent(act, shareUrl, pathThumbnail, titleName, titleDescription));
                                    e.printStackTrace();
                                }
                            }
                            else {
                                act.startActivity(ComicoUtil.makeFacebookIntent(act, shareUrl, pathThumbnail, titleName, titleDescription));
                            }
                        }
                        break;
                    case R.string.share_twitter:
                        // This case only records analytics and starts no activity.
                        Utils.ToastAnalyticTrace("AOS_CLK_CHAPTER", "SHARE", "TWITTER");
                        GaUtil.eventTrack(Constant.context, "share", "listSelect", "shareTwitter", 1L);
                        break;
                    case R.string.share_line:
                        Utils.ToastAnalyticTrace("AOS_CLK_CHAPTER", "SHARE", "LINE");
                        // Prefers the app-wide Constant.context and falls back to the fragment's
                        // context. If both are null, nothing is tracked or launched.
                        Context context = Constant.context;
                        if (context == null) {
                            context = getContext();
                        }
                        if (context != null) {
                            GaUtil.eventTrack(context, "share", "listSelect", "shareLine", 1L);
                            Intent line = ComicoUtil.makeLineShareIntent(context, shareWord, shareUrl, shareType);
                            // A null intent from makeLineShareIntent leads to confirmLineInstall,
                            // which offers a store link instead.
                            if (line != null) {
                                context.startActivity(line);
                            } else {
                                confirmLineInstall();
                            }
                        }
                        break;
                    case R.string.share_etc:
                        Utils.ToastAnalyticTrace("AOS_CLK_CHAPTER", "SHARE", "ETC");
                        GaUtil.eventTrack(Constant.context, "share", "listSelect", "shareEtc", 1L);
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        // 공유할 문자열 입력
                        intent.putExtra(Intent.EXTRA_SUBJECT, shareWord);
                        intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                        // Title 설정한 창으로 문자열 공유
                        startActivity(Intent.createChooser(intent, getString(R.string.share)));
                        break;
                    default:
                        break;
                }
                // Runs after every case, including unknown ids, so any tap on an attached fragment
                // closes the dialog.
                ShareDialogFragment.this.dismiss();
            }
        });

        shareChoice.setAdapter(adapter);

        builder.setView(rootView);
        AlertDialog dialog = builder.create();

        // TITLE, the one type with a close button, sits at the bottom of the screen and ignores
        // outside touches. Other types close when the user touches outside.
        if(shareType == EnumTitleType.TITLE) {
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCanceledOnTouchOutside(true);
        }

        return dialog;
    }

    /**
     * Passes one listener to PopupUtil.getDialog as both button handlers. Only BUTTON_POSITIVE
     * acts, opening the store page for Constant.pakageLineApp. The context is captured when this
     * method runs, and the popup is skipped if it is null.
     */
    private void confirmLineInstall() {
        final Context context = getContext();
        DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        String download_url = "market://details?id=" + Constant.pakageLineApp;
                        launchUri(download_url, context);
                        break;
                }
            }
        };

        if (context != null) {
            PopupUtil.getDialog(context, getResources().getString(R.string.title_get_line_app), R.string.download_now, R.string.cancel, buttonListener, buttonListener);
        }
    }

    /**
     * Any exception, such as ActivityNotFoundException when no app handles the URI, is swallowed,
     * so a failed launch does nothing.
     */
    private void launchUri(String uri, Context context) {
        Uri upath;
        try {
            upath = Uri.parse(uri);
            Intent intent = new Intent(Intent.ACTION_VIEW, upath);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Resource id 0 is passed because getView inflates share_dialog_item itself. A recycled
     * convertView is reused, with only its text and left icon replaced.
     */
    private class ShareDialogAdapter extends ArrayAdapter<ShareItem> {

        ShareDialogAdapter(Context context, ShareItem[] items) {
            super(context, 0, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.share_dialog_item, null);
            }
            ShareItem item = getItem(position);

            SilapakonTextViewBold text = (SilapakonTextViewBold) convertView.findViewById(R.id.share_dialog_text);

            text.setText(item.strId);
            text.setCompoundDrawablesWithIntrinsicBounds(item.iconId, 0, 0, 0);
            return convertView;
        }
    }

    /**
     * For an existing file on Android N and later, FileProvider serves it under the package name
     * plus ".provider", because plain file URIs cannot be handed to other apps there. Older
     * versions use a file URI. A null or missing file falls back to a resource URI for
     * comico_sharing_pic.
     */
    private Uri getUriFromFile(File outputFile, Activity act) {
        Uri uri;
        if (outputFile != null && outputFile.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(act, act.getPackageName() + ".provider", outputFile);
            } else {
                uri = Uri.fromFile(outputFile);
            }
        } else {
            uri = Uri.parse("android.resource://" + act.getPackageName() + "/" + R.drawable.comico_sharing_pic);
        }
        return uri;
    }
}
