/*
 * Shows a share dialog for a chapter or title with five targets (Facebook, Twitter, LINE, copy
 * link and the system chooser) plus a cancel button. create inflates the layout and wires each
 * target's click to a share method followed by dismissal. setSharingInfo then fills the shared
 * fields (word, URL, description, thumbnail, title) and the header views, and show and close
 * toggle the dialog. Calls must come in that order: setSharingInfo touches views built by create,
 * and each share method reads fields that setSharingInfo sets. Each target except copy link checks
 * connectivity first and shows a no-connection popup when offline.
 */
package com.pridalio.comico.th.ui.chapterViewer;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.facebook.share.model.ShareLinkContent;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.ui.activity.share.ShareDialogFragment;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.GaUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.util.List;

public class ShareDialog {
    private Context mContext;
    /**
     * Caller's share text, joined with mShareUrl to build shareDescription.
     */
    private String mShareWord;
    private String mShareUrl;
    private String mPathThumbnail;
    private Dialog mDialogInstance;

    private RelativeLayout mFacebook;
    private RelativeLayout mTwitter;
    private RelativeLayout mLine;
    private RelativeLayout mCopyLink;
    private RelativeLayout mOther;
    private GlideImageView mThumbnail;
    private SilapakonTextView mArticleTitle;
    private TextView mCancel;
    private int mTitleNumber;
    private int mChapterNumber;
    private String mArtistName;
    private String mTitleName;
    private int fragmentType;
    /**
     * The share word, a space, then the share URL; Twitter, copy link, the chooser and the
     * Facebook send intent all share this text.
     */
    private String shareDescription;

    /**
     * Stores the context and builds the dialog at once. When the context implements
     * ShareDialogFragment.FacebookHost, it is later cast to Activity for the Facebook SDK dialog.
     */
    public void create(final Context context) {
        mContext = context;
        initUI();
    }

    private void initUI() {
        mDialogInstance = new Dialog(mContext);
        // No title bar and a transparent window background, so only the inflated layout's own
        // shape is visible.
        mDialogInstance.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogInstance.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        View view = View.inflate(mContext, R.layout.dialog_share, null);
        // Full width, with height wrapping the content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialogInstance.setContentView(view, params);
        mFacebook = (RelativeLayout) view.findViewById(R.id.share_dialog_facebook);
        mFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWithFacebook();
                // Each target dismisses the dialog after its share call returns, whether that call
                // started an activity or only showed a popup or toast.
                mDialogInstance.dismiss();
            }
        });

        mTwitter = (RelativeLayout) view.findViewById(R.id.share_dialog_twitter);
        mTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWithTwitter();
                mDialogInstance.dismiss();
            }
        });
        mLine = (RelativeLayout) view.findViewById(R.id.share_dialog_line);
        mLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWithLine();
                mDialogInstance.dismiss();
            }
        });
        mCopyLink = (RelativeLayout) view.findViewById(R.id.share_dialog_copy_link);
        mCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyLink();
                mDialogInstance.dismiss();
            }
        });
        mOther = (RelativeLayout) view.findViewById(R.id.share_dialog_other);
        mOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOtherSharingOption();
                mDialogInstance.dismiss();
            }
        });
        mThumbnail = (GlideImageView) view.findViewById(R.id.dialog_share_thumbnail);
        mArticleTitle = (SilapakonTextView) view.findViewById(R.id.share_dialog_article_title);
        mCancel = (TextView) view.findViewById(R.id.share_dialog_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogInstance != null) {
                    mDialogInstance.dismiss();
                }
            }
        });
    }

    /**
     * Sends the title name as subject and shareDescription as text through the system chooser.
     * NEW_TASK is set on both intents so startActivity works even when mContext is not an
     * Activity.
     */
    private void openOtherSharingOption() {
        if (Utils.isOnline()) {
            Utils.ToastAnalyticTrace("AOS_CLK_CHAPTER", "SHARE", "ETC");
            GaUtil.eventTrack(Constant.context, "share", "listSelect", "shareEtc", 1L);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.setType("text/plain");

            share.putExtra(Intent.EXTRA_SUBJECT, mTitleName);
            share.putExtra(Intent.EXTRA_TEXT, shareDescription);

            Intent chooserIntent = Intent.createChooser(share, mContext.getString(R.string.share));
            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(chooserIntent);
        } else {
            PopupUtil.showDialogNoConnectFunc(mContext);
        }
    }

    /**
     * Copies shareDescription (the text plus the URL, not the URL alone) to the clipboard with no
     * label and no connectivity check, then toasts the copied text through the application
     * context.
     */
    private void copyLink() {
        Utils.ToastAnalyticTrace("AOS_CLK_CHAPTER", "SHARE", "LINK");
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, shareDescription);
        clipboard.setPrimaryClip(clip);
        ToastUtil.showShort(mContext.getApplicationContext(), mContext.getString(R.string.copy_url_success_v2, shareDescription));
    }

    /**
     * Passes the share word and the URL separately rather than shareDescription. A null intent
     * from makeLineShareIntent shows the default error toast instead of starting anything.
     */
    private void shareWithLine() {
        if (Utils.isOnline()) {
            Utils.ToastAnalyticTrace("AOS_CLK_CHAPTER", "SHARE", "LINE");
            GaUtil.eventTrack(Constant.context, "share", "listSelect", "shareLine", 1L);
            Intent intent = ComicoUtil.makeLineShareIntent(mContext, mShareWord, mShareUrl, EnumTitleType.ARTICLE);
            if (intent != null) {
                mContext.startActivity(intent);
            } else {
                ToastUtil.showShort(mContext, mContext.getString(R.string.error_default));
            }
        } else {
            PopupUtil.showDialogNoConnectFunc(mContext);
        }
    }

    /**
     * Hands the share description to the tweet composer when online; offline shows the
     * no-connection popup like the other targets.
     */
    private void shareWithTwitter() {
        if (Utils.isOnline()) {
            Utils.ToastAnalyticTrace("AOS_CLK_CHAPTER", "SHARE", "TWITTER");
            GaUtil.eventTrack(Constant.context, "share", "listSelect", "shareTwitter", 1L);
            new TweetComposer.Builder(mContext).text(shareDescription).show();
        } else {
            PopupUtil.showDialogNoConnectFunc(mContext);
        }
    }

    /**
     * Queries the activities that accept a plain-text SEND and looks for the Facebook app's
     * package among them. A FacebookHost context gets the SDK share dialog with only the URL when
     * the app is present, and otherwise the intent from makeFacebookIntent. Other contexts launch
     * the matched app activity directly with shareDescription, falling back to makeFacebookIntent
     * when that start throws or the app is absent.
     */
    private void shareWithFacebook() {
        if (Utils.isOnline()) {
            Utils.ToastAnalyticTrace("AOS_CLK_CHAPTER", "SHARE", "FACEBOOK");
            GaUtil.eventTrack(Constant.context, "share", "listSelect", "shareFb", 1L);
            Intent fbIntent = new Intent(Intent.ACTION_SEND);
            fbIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fbIntent.setType("text/plain");
            fbIntent.putExtra(Intent.EXTRA_TEXT, shareDescription);

            PackageManager pm = mContext.getPackageManager();
            List<ResolveInfo> matches = pm.queryIntentActivities(fbIntent, 0);

            // installed and facebookInfo are set together, so facebookInfo is non-null whenever
            // installed is true, which the direct launch below relies on.
            boolean installed = false;
            ResolveInfo facebookInfo = null;
            for (ResolveInfo info : matches) {
                if (info.activityInfo.packageName.equals("com.facebook.katana")) {
                    facebookInfo = info;
                    installed = true;
                    break;
                }
            }

            if (mContext instanceof ShareDialogFragment.FacebookHost) {
                // Precondition: a FacebookHost context must also be an Activity for this cast to
                // succeed.
                com.facebook.share.widget.ShareDialog dialog = new com.facebook.share.widget.ShareDialog((Activity) mContext);

                if (installed) {
                    dialog.show(new ShareLinkContent.Builder()
                                    .setContentUrl(Uri.parse(mShareUrl))
                                    .build()
                    );
                } else {
                    Intent facebookLink = ComicoUtil.makeFacebookIntent(mContext, mShareUrl, mPathThumbnail, mTitleName, mShareWord);
                    mContext.startActivity(facebookLink);
                }
            } else {
                if (installed) {
                    try {
                        // Targets the exact matched activity so the send goes straight to that app
                        // instead of through a chooser.
                        ComponentName comp = new ComponentName(facebookInfo.activityInfo.applicationInfo.packageName, facebookInfo.activityInfo.name);
                        fbIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        fbIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        fbIntent.setComponent(comp);
                        mContext.startActivity(fbIntent);
                    } catch (Exception e) {
                        Intent facebookLink = ComicoUtil.makeFacebookIntent(mContext, mShareUrl, mPathThumbnail, mTitleName, mShareWord);
                        mContext.startActivity(facebookLink);
                    }
                } else {
                    Intent facebookLink = ComicoUtil.makeFacebookIntent(mContext, mShareUrl, mPathThumbnail, mTitleName, mShareWord);
                    mContext.startActivity(facebookLink);
                }
            }
        } else {
            PopupUtil.showDialogNoConnectFunc(mContext);
        }
    }

    /**
     * Must run after create, because it resizes and loads mThumbnail. The share URL comes from
     * fragmentType and titleNumber, and shareDescription is built from it; for example, word "Read
     * this" with URL u gives "Read this u". An empty or null thumbnail path is replaced by a fixed
     * default image URL.
     */
    public void setSharingInfo(final String shareWord, String thumbnail, int fragmentType, int titleNumber, int chapterNumber, String artistName, String titleName) {
        mShareWord = shareWord;
        mPathThumbnail = thumbnail;
        mTitleName = titleName;
        this.fragmentType = fragmentType;
        this.mTitleNumber = titleNumber;
        this.mChapterNumber = chapterNumber;
        boolean isLargeThumbnail = false;

        // Types 103 and 105 enlarge the thumbnail view to the share-size dimensions before
        // loading; every other type keeps the layout's own size.
        if ((fragmentType == 103) || (fragmentType == 105)) {
            isLargeThumbnail = true;
        }
        mShareUrl = Utils.getShareUrl(fragmentType, titleNumber);
        shareDescription = shareWord + " " + mShareUrl;
        if (TextUtils.isEmpty(thumbnail)) {
            mPathThumbnail = "http://images.example/app/img/static/ic_launcher.png";
        } else {
            mPathThumbnail = thumbnail;
        }
        if (isLargeThumbnail) {
            mThumbnail.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.article_thumbnail_image_height_share);
            mThumbnail.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.article_thumbnail_image_width_share);
            // Needed so the changed LayoutParams take effect on the next layout pass.
            mThumbnail.requestLayout();
        }
        mThumbnail.loadImageUrl(mPathThumbnail);
        // An empty or null title leaves the layout's existing text in place.
        if (!TextUtils.isEmpty(mTitleName)) {
            mArticleTitle.setText(String.valueOf(mTitleName));
        }
    }

    /**
     * Requires create to have run; before that, mDialogInstance is null.
     */
    public void show() {
        mDialogInstance.show();
    }

    public void close() {
        mDialogInstance.dismiss();
    }

}
