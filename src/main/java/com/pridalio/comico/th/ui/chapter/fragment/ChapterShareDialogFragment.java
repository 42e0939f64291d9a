/*
 * Shows a chapter share dialog: a ChapterShareModel comes in through the arguments or, after
 * recreation, from saved state, picks which thumbnail to load, and then supplies the title, share
 * text and link for four share targets. Views are inflated and bound first (onCreateView, then
 * onViewCreated), and the model is read only in onActivityCreated, so the bound views already
 * exist when initData changes their visibility. Each share button records analytics and then hands
 * text and link to Facebook's ShareDialog, the LINE app through its URL scheme, Twitter's
 * TweetComposer or the system share chooser, closing the dialog on most paths.
 */
package com.pridalio.comico.th.ui.chapter.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.ChapterShareModel;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.utils.GaUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.File;

import javax.annotation.Nullable;

public class ChapterShareDialogFragment extends DialogFragment {

    private static final String TAG = "ChapterShareDialogFragment";

    /**
     * Filled by ButterKnife.bind in initView and null before that call, so no view may be touched
     * earlier.
     */
    @BindView(R.id.vertical_thumbnail_imageView)
    ImageView verticalImageView;
    @BindView(R.id.horizental_thumbnail_imageView)
    ImageView horizentalImageView;
    @BindView(R.id.facebook_button)
    TextView facebookButton;
    @BindView(R.id.line_button)
    TextView lineButton;
    @BindView(R.id.twitter_button)
    TextView twitterButton;
    @BindView(R.id.etc_button)
    TextView etcButton;
    @BindView(R.id.close_text)
    Button closeButton;

    /**
     * Stores the model under the same key that onSaveInstanceState writes and initData reads, so a
     * new instance and a recreated one are read the same way.
     */
    public static ChapterShareDialogFragment newInstance(ChapterShareModel chapterShareModel) {
        ChapterShareDialogFragment chapterShareDialogFragment = new ChapterShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("INTENT_SHARE_MODEL", chapterShareModel);
        chapterShareDialogFragment.setArguments(bundle);
        return chapterShareDialogFragment;
    }

    private ChapterShareModel model;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Keeps this fragment object, and with it the model field, across configuration changes
        // instead of creating a new one.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_dialog_share, container);
        // Drops the dialog's title bar; a window feature has to be requested before the dialog
        // content is shown, which is why this sits here and not in onViewCreated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the current model so that a recreated dialog reads it back from savedInstanceState
        // rather than from the arguments.
        outState.putParcelable("INTENT_SHARE_MODEL", this.model);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved state takes priority; the arguments from newInstance are the fallback on first
        // creation.
        if (savedInstanceState != null) {
            initData(savedInstanceState);
        } else {
            initData(getArguments());
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be shown even after the host has saved its
        // state, where a plain commit would throw; any IllegalStateException is still only logged,
        // so a failed show is silent.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException ise) {
            DebugLog.d(TAG, " show FragmentDialog Exception", ise);
        }
    }

    /**
     * A null bundle closes the dialog, and a null model leaves both thumbnails as the layout sets
     * them. Only a level type equal to the VOLUME tag shows the vertical thumbnail; any other
     * value, including null, falls to the else branch and shows the square one.
     */
    private void initData(Bundle bundle) {
        if(bundle != null) {
            model = bundle.getParcelable("INTENT_SHARE_MODEL");
            if (model != null) {
                String levelType = model.getLevelType();
                if (levelType != null && levelType.equals(EnumLevelType.VOLUME.getTag())) { //세로
                    horizentalImageView.setVisibility(View.GONE);
                    verticalImageView.setVisibility(View.VISIBLE);
                    loadImage(model.getThumbnailUrl().getTitleVerticalUrl(), verticalImageView);
                } else {
                    verticalImageView.setVisibility(View.GONE);
                    horizentalImageView.setVisibility(View.VISIBLE);
                    loadImage(model.getThumbnailUrl().getTitleSquareUrl(), horizentalImageView);
                }
            }
        } else {
            dismissAllowingStateLoss();
        }
    }

    private void initView(View view) {
        // Must run before the listeners are set, because the button fields are null until bound.
        ButterKnife.bind(this, view);
        closeButton.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });

        facebookButton.setOnClickListener(v -> {
            setFacebookShareLink();
        });

        lineButton.setOnClickListener(v -> {
            setLineShareLink();
        });

        twitterButton.setOnClickListener(v -> {
            setTwitterShareLink();
        });

        etcButton.setOnClickListener(v -> {
            setEtcShareLink();
        });
    }

    private void loadImage(String url, ImageView imageView) {
        Context context = getContext();
        // Skips loading when there is no URL or the fragment is detached (no context), leaving the
        // image view unchanged.
        if (url == null || context == null) return;

        Glide.with(context)
            .asBitmap()
            .load(url)
            .centerCrop()
            .into(imageView);
    }

    private static final String ANAYLTICS_NCLICK_FACEBOOK = "appPdtilShrn.fb";   // 페이스북
    private static final String ANAYLTICS_NCLICK_LINE = "appPdtilShrn.line";     // 라인
    private static final String ANAYLTICS_NCLICK_TWITTER = "appPdtilShrn.twit";  // 트위터
    private static final String ANAYLTICS_NCLICK_ETC = "appPdtilShrn.etc";       // 기타

    /**
     * Passed to sendAnalytics as the Google Analytics event label.
     */
    private static final String ANALYTICS_GALABEL_FACEBOOK = "shareFb";
    private static final String ANALYTICS_GALABEL_LINE = "shareLine";
    private static final String ANALYTICS_GALABEL_TWITTER = "shareTwitter";
    private static final String ANALYTICS_GALABEL_ETC = "shareEtc";

    /**
     * A null activity returns before analytics are sent. Otherwise analytics are always sent, even
     * when the Facebook dialog cannot be shown, in which case nothing opens and this dialog stays
     * up.
     */
    private void setFacebookShareLink() {
        final Activity activity = getActivity();
        if(activity == null)
            return;

        sendAnalytics(ANAYLTICS_NCLICK_FACEBOOK, "FACEBOOK", ANALYTICS_GALABEL_FACEBOOK);

        ShareDialog shareDialog = new ShareDialog(ChapterShareDialogFragment.this);
       // Success and error close this dialog; a cancel leaves it open so another target can be
       // picked.
       shareDialog.registerCallback(CallbackManager.Factory.create(), new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onCancel() {
                // 사용자가 공유를 취소함.
            }

            @Override
            public void onError(FacebookException error) {
                dismissAllowingStateLoss();
            }
        });

        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // The quote puts the title on one line and the share word on the next.
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                .setQuote(model.getTitleName() + "\n" + model.getShareWord())
                .setContentUrl(Uri.parse(model.getShareUrl()))
                .build();
            shareDialog.show(linkContent, ShareDialog.Mode.AUTOMATIC);
        }
    }

    private void setLineShareLink() {
        final Activity activity = getActivity();
        if(activity == null)
            return;

        sendAnalytics(ANAYLTICS_NCLICK_LINE, "LINE", ANALYTICS_GALABEL_LINE);

        try {
            String executeUrl = "line://msg/text/?" + model.getShareWord() + " " + model.getShareUrl();
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(executeUrl));
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(sendIntent);

            // Reached only when startActivity did not throw, so the dialog stays open on either
            // failure.
            dismissAllowingStateLoss();

        } catch (ActivityNotFoundException e) {
            // No app handles the line scheme, so the user is offered a store page for the LINE
            // package; other exceptions are only logged.
            PopupUtil.getDialog(activity, getResources().getString(R.string.title_get_line_app), R.string.download_now, R.string.cancel, (dialog, which) -> downloadMarket(Constant.pakageLineApp), null);
        } catch (Exception e) {
            DebugLog.e(TAG, " setLineShareLink exception:" + e.getMessage());
        }
    }

    private void downloadMarket(String packageName) {
        final Activity activity = getActivity();
        if(activity == null)
            return;

        // Tries the market scheme first; any exception falls back to the Play Store web page, and
        // that second start is not wrapped in a try.
        try {
            Uri linkUri = Uri.parse("market://details?id=" + packageName);
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, linkUri);
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(sendIntent);
        } catch (Exception ex) {
            Uri linkUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, linkUri));
        }
    }

    private void setTwitterShareLink() {
        final Activity activity = getActivity();
        if(activity == null)
            return;

        sendAnalytics(ANAYLTICS_NCLICK_TWITTER, "TWITTER", ANALYTICS_GALABEL_TWITTER);
        // Tweet text is the share word, a space, then the link; the dialog closes right after
        // show, whatever the user does in the composer.
        new TweetComposer.Builder(activity).text(model.getShareWord() + " " + model.getShareUrl()).show();
        dismissAllowingStateLoss();
    }

    private void setEtcShareLink() {
        final Activity activity = getActivity();
        if(activity == null)
            return;

        sendAnalytics(ANAYLTICS_NCLICK_ETC, "ETC", ANALYTICS_GALABEL_ETC);

        // Share word goes in as the subject and the link as the body text; the chooser makes the
        // user pick an app every time.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, model.getShareWord());
        intent.putExtra(Intent.EXTRA_TEXT, model.getShareUrl());
        startActivity(Intent.createChooser(intent, getString(R.string.share)));

        dismissAllowingStateLoss();
    }

    /**
     * On Android N and later a content URI is built through FileProvider with the package name
     * plus ".provider" as authority, and earlier versions use a plain file URI; a null or missing
     * file gives a resource URI inside this package.
     */
    private Uri getUriFromFile(File file, Activity activity) {
        if (file != null && file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            } else {
                return Uri.fromFile(file);
            }
        }
        return Uri.parse("android.resource://" + activity.getPackageName() + "/2131231457");
    }

    private void sendAnalytics(String nclick, String ToastCloudHashTag, String gaLabel) {
        // Sends two events: a click trace tagged with the target name, and a Google Analytics
        // event with category "share", action "listSelect", the given label and value 1.
        Utils.ToastAnalyticTrace("AOS_CLK_CHAPTER", "SHARE", ToastCloudHashTag);
        GaUtil.eventTrack(Constant.context, "share", "listSelect", gaLabel, (long)1);
    }
}
