/*
 * Shows one popup banner picked by index from the shared banner list and sends a tap on its image
 * to whatever the banner targets. onStart reads the index and two flags from the intent extras and
 * calls initView. initView inflates the layout, binds the views, looks the banner up in
 * BaseVO.mPopupBannerListVO and loads its image behind a progress layout; a missing index, a
 * missing banner or a NullPointerException closes the screen instead. onClick switches on the
 * banner's target type and navigates through the scheme manager, an explicit activity or an
 * external viewer, then closes. Subclasses hook in through checkVisibilityShowButton and the
 * protected fields.
 */
package com.pridalio.comico.th.ui.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melralin.navigation.scheme.SchemeManager;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.analytics.AppAnalytics;
import com.pridalio.comico.th.common.analytics.events.ShowPopupBannerAnalyticEvent;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.BannerPopupVO;
import com.pridalio.comico.th.enums.EnumBannerTargetType;
import com.pridalio.comico.th.enums.EnumPackageType;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.packages.PackageDetailActivity;
import com.pridalio.comico.th.utils.Utils;

import org.koin.java.KoinJavaComponent;

public class BaseBannerActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.image_banner)
    ImageView mImageBannerView;
    @BindView(R.id.close_button)
    protected ImageView mCloseButton;
    @BindView(R.id.progress_layout)
    RelativeLayout mProgressLayout;
    protected BannerPopupVO mBannerPopupVO;
    /**
     * Index into the shared popup banner list; -1 means the intent carried no index, and initView
     * then closes the screen.
     */
    protected int position;
    /**
     * Passed on to updateMapDisplay when a once-per-day banner is recorded as shown.
     */
    protected boolean isBannerSet;
    /**
     * Not read by this class except in finish, which echoes it back to the caller.
     */
    protected boolean isBannerPromotion;
    /**
     * Resolved from Koin when the activity is constructed; showNoticeActivity hands link strings
     * to it.
     */
    private SchemeManager schemeManager = KoinJavaComponent.get(SchemeManager.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, not only the first, so coming back to the screen re-reads the
        // extras and inflates and binds the layout again through initView.
        Bundle bundle = getIntent().getExtras();
        position = bundle.getInt("positionBanner", -1);
        isBannerSet = bundle.getBoolean("isBannerSet", false);
        isBannerPromotion = bundle.getBoolean("isBannerPromotion", false);
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void initView() {
        // The layout is set here rather than in onCreate, and ButterKnife.bind must follow it so
        // the view lookups find the inflated views.
        setContentView(R.layout.activity_popup_banner);
        ButterKnife.bind(this);

        mCloseButton.setOnClickListener(this);
        mImageBannerView.setOnClickListener(this);

        try {
            if (position != -1) {
                mBannerPopupVO = BaseVO.mPopupBannerListVO.getBannerPopupVO(position);
                if (mBannerPopupVO != null) {
                    // Subclass hook, called only once mBannerPopupVO is known so an override can
                    // read it.
                    checkVisibilityShowButton();
                    // Both loader callbacks hide the progress layout, so it never stays up once
                    // loading has ended, whether it succeeded or failed.
                    mProgressLayout.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(mBannerPopupVO.getImageUrl(), mImageBannerView, new ImageLoader.ImageLoaderListener() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            mProgressLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFail() {
                            mProgressLayout.setVisibility(View.GONE);
                        }
                    });
                    // The view analytics fire on every initView call, which means once per start
                    // of the screen.
                    String id = String.valueOf(mBannerPopupVO.getID());
                    AppAnalytics.getInstance().logEvent(new ShowPopupBannerAnalyticEvent(id));
                    Utils.ToastAnalyticTrace("AOSVIEW", "POPUPBANNER", id, "COMPONENTID");
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } catch (NullPointerException e) {
            finish();
        }
    }

    /**
     * Empty by default; subclasses override it to show or hide their own controls.
     */
    protected void checkVisibilityShowButton() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_button) {
            finish();
        } else if (v.getId() == R.id.image_banner) {
            switch (mBannerPopupVO.getUrlTarget()) {
                case DEEPLINK:
                    String link = mBannerPopupVO.getUrlParameter1();
                    if (!TextUtils.isEmpty(link)) {
                        showNoticeActivity(link);
                    }
                    break;
                case PACKAGELIST:
                    Utils.showPackageList();
                    break;
                case CHAPTER:
                    int titleNoByChapter = Integer.parseInt(mBannerPopupVO.getUrlParameter1());
                    int chapterNo = Integer.parseInt(mBannerPopupVO.getUrlParameter2());
                    // Once-per-day banners are recorded as shown before the app leaves this
                    // screen.
                    if (mBannerPopupVO.getAppearOption().equals(Constant.APPEAR_OPTION_ONCE_PER_DAY)) {
                        checkDisplayOneTime();
                    }

                    showNoticeActivity(Utils.getURLtoRelayAppToWeb("melralin://titleno/" + titleNoByChapter + "/chapterno/" + chapterNo));
                    clearStackBack();

                    break;
                case TITLE:
                    if (mBannerPopupVO.getAppearOption().equals(Constant.APPEAR_OPTION_ONCE_PER_DAY)) {
                        checkDisplayOneTime();
                    }
                    int titleNoByTitle = Integer.parseInt(mBannerPopupVO.getUrlParameter1());
                    Intent intentTitle = new Intent(this, ChapterActivity.class);
                    intentTitle.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentTitle.putExtra("TYPE_ACTIONBAR", 100);
                    intentTitle.putExtra("TitleId", titleNoByTitle);
                    startActivity(intentTitle);

                    break;
                case COMICPACKAGE:
                case NOVELPACKAGE:
                    // Only positive ids open the detail screen. The package type comes from which
                    // of the two enum cases matched, and the screen is started for result with
                    // request code 400.
                    int packageId = Integer.parseInt(mBannerPopupVO.getUrlParameter1());
                    if (packageId > 0) {
                        Intent intent = new Intent(this, PackageDetailActivity.class);
                        intent.putExtra("packageID", packageId);
                        if (EnumBannerTargetType.COMICPACKAGE.equals(mBannerPopupVO.getUrlTarget())) {
                            intent.putExtra("packageType", EnumPackageType.COMIC.isValue());
                        } else {
                            intent.putExtra("packageType", EnumPackageType.NOVEL.isValue());
                        }
                        startActivityForResult(intent, 400);
                    }
                    break;
                case OTHERS:
                    try {
                        String target = mBannerPopupVO.getUrlParameter1();
                        Uri uri = Uri.parse(target);
                        if (!target.startsWith("http://") && !target.startsWith("https://")) {
                            target = "http://" + target;
                            uri = Uri.parse(target);
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case INAPP:
                    // Parameter 1 names an in-app section, and any unlisted name falls back to the
                    // favorite scheme. Home, week, ecomic, league and the fallback also clear the
                    // back stack; genre and ranking do not.
                    switch (mBannerPopupVO.getUrlParameter1()) {
                        case "HOME":
                            showNoticeActivity("melralin://home");
                            clearStackBack();
                            break;
                        case "GENRE":
                            showNoticeActivity("melralin://genre");
                            break;
                        case "RANKING":
                            showNoticeActivity("melralin://ranking");
                            break;
                        case "WEEK":
                            showNoticeActivity("melralin://titles/weekly");
                            clearStackBack();
                            break;
                        case "ECOMIC":
                            showNoticeActivity("melralin://ecomic");
                            clearStackBack();
                            break;
                        case "LEAGUE":
                            showNoticeActivity("melralin://league");
                            clearStackBack();
                            break;
                        default:
                            showNoticeActivity("melralin://favorite");
                            clearStackBack();
                            break;
                    }
                    break;
                default:
                    break;

            }
            // Every target, including the default and unresolved cases, ends by closing the
            // screen. finish only schedules the close, so the click trace below still runs.
            finish();
            Utils.ToastAnalyticTrace("AOS_CLK_BANNER", "POPUP", String.valueOf(mBannerPopupVO.getID()), "");
        }
    }

    protected void clearStackBack() {
        BaseVO.clearClearStackObs();
    }

    protected void showNoticeActivity(String link) {
        // The scheme manager resolves the link string into navigation, and this screen then
        // closes.
        schemeManager.process(this, link);
        finish();
    }

    /**
     * Marks the banner as not displayed and adds its id to the comma-separated blacklist kept
     * through Utils. For example, with "5, 9" stored, banner 7 gives "5, 9,7", while banner 9
     * leaves the string unchanged. When nothing is stored yet, the id is appended directly with no
     * comma.
     */
    protected void checkDisplayOneTime() {
        mBannerPopupVO.setDisplay(false);
        String blacklistStr = Utils.getBlackListBanner();
        boolean isContains = false;
        if (!TextUtils.isEmpty(blacklistStr)) {
            String[] blackList = blacklistStr.split(",");
            for (String blacklist : blackList) {
                // Each entry is trimmed before parsing, so spaces after commas are allowed, but
                // every entry must be an integer.
                int bannerId = Integer.parseInt(blacklist.trim());
                if (mBannerPopupVO.getID() == bannerId) {
                    isContains = true;
                    break;
                }
            }
            if (!isContains) {
                blacklistStr += "," + mBannerPopupVO.getID();
            }
        } else {
            blacklistStr += mBannerPopupVO.getID();
        }
        Utils.setBlackListBanner(blacklistStr);
        // After the blacklist is saved, the shared list recomputes its display map.
        BaseVO.mPopupBannerListVO.updateMapDisplay(isBannerSet);
    }

    @Override
    public void finish() {
        // Report the promotion flag back to the caller.
        Intent intent = new Intent();
        intent.putExtra("isBannerPromotion", isBannerPromotion);
        // Result code 120 is custom rather than RESULT_OK, so callers must test for that value.
        // Every close made by this class goes through here and sets it.
        setResult(120, intent);
        super.finish();
    }
}
