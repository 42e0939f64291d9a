/*
 * Shows one title's screen as three ViewPager tabs (chapter list, info, recommendations) and feeds
 * them with data the presenter loads. onCreate builds a ChapterPresenter around a ChapterLiveData
 * whose observers call the update methods, then initList reads the title id and type from the
 * intent or from saved state, builds the TitlePagerAdapter and asks the presenter for the title
 * detail. updateTitle caches that detail in ContentRepository and requests the chapter list and
 * gift info, and updateChapterList then requests the recommendations, so data arrives in that
 * chain. Fragments call back through public methods such as setFavority, readChapter and
 * startContentsViewer, and results from the viewer, download and purchase screens return through
 * onActivityResult to refresh the list. TitlePagerAdapter keeps the fragments it creates by
 * position, and an update reaches a tab only after that tab has been created.
 */
package com.pridalio.comico.th.ui.chapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melralin.common.bus.FavoriteTitleBus;
import com.melralin.common.toastSdk.logger.ToastLog;
import com.melralin.common.utils.DeviceUtil;
import com.melralin.navigation.ChapterNavigator;
import com.melralin.navigation.main.popup.PopupBannerGroup;
import com.melralin.navigation.main.popup.PopupRequest;
import com.melralin.popups.viewmodel.ShowPopupsSharedViewModel;
import com.melralin.topup.preference.BasePreference;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.repository.ContentRepository;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.ChapterList;
import com.pridalio.comico.th.chapterData.serverModel.ChapterPurchaseAllInfo;
import com.pridalio.comico.th.chapterData.serverModel.GiftTitleInfo;
import com.pridalio.comico.th.chapterData.serverModel.InAppReviewsParams;
import com.pridalio.comico.th.chapterData.serverModel.InAppReviewsResponse;
import com.pridalio.comico.th.chapterData.serverModel.RecommendGroup;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.chapterData.serverModel.TitleHashTagItem;
import com.pridalio.comico.th.chapterData.viewModel.ChapterShareModel;
import com.pridalio.comico.th.chapterData.viewModel.ComicoRequestError;
import com.pridalio.comico.th.common.analytics.AppAnalytics;
import com.pridalio.comico.th.common.analytics.events.ComicTitleAnalyticEvent;
import com.pridalio.comico.th.common.analytics.events.NovelTitleAnalyticEvent;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.TraceConstant;
import com.pridalio.comico.th.data.transaction.PurchaseAllDataHolder;
import com.pridalio.comico.th.enums.EnumPurchaseAllArticleType;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.imageLoader.GlideConfiguration;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.ui.activity.constants.RequestResultCode;
import com.pridalio.comico.th.ui.chapter.fragment.ChapterInfoFragment;
import com.pridalio.comico.th.ui.chapter.fragment.ChapterListFragment;
import com.pridalio.comico.th.ui.chapter.fragment.ChapterRecommendFragment;
import com.pridalio.comico.th.ui.chapter.fragment.ChapterShareDialogFragment;
import com.pridalio.comico.th.ui.chapterViewer.DetailActivity;
import com.pridalio.comico.th.ui.chapterViewer.type.RequestType;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.download.activity.ArticleDownLoadSelectActivity;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DetailTypeUtil;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.NotificationSettingUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.ui.chapterViewer.autoPurchase.ToastPurchaseSuccessView;
import com.pridalio.comico.th.widget.notificationoff.NotificationOffFavoriteDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;

// Title screen: chapter list, title info and recommendation tabs.
public class ChapterActivity extends AppCompatActivity
        implements ChapterVP.IChapterView, EventManager.EventListener {

  private static final String TAG = "ChapterActivity";
  /**
   * Key of the nested bundle that onSaveInstanceState writes, holding TitleId and TYPE_ACTIONBAR.
   * initData reads it back and hands it to initList, which uses the same keys as the launching
   * intent.
   */
  private static final String STATE_ACTIVITY = "STATE_CHAPTER_ACTIVITY";
  /**
   * Created in onCreate before initData, because initList calls it straight away. Most callers
   * still check it for null.
   */
  private ChapterPresenter presenter;

  // title information
  private int titleId;
  /**
   * Content type code from the TYPE_ACTIONBAR extra, 100 when absent. This class treats 101 and
   * 105 as novels and all other values as comics, and passes the code to the presenter and to
   * DetailTypeUtil.
   */
  private int fragmentType;
  /**
   * Read from KEY_KOOST and set to No when absent. It is forwarded unchanged to the viewer by
   * startContentsViewer.
   */
  private EnumYesNo koostValue;
  /**
   * From the SCROLL_TO_LAST_READ_CHAPTER extra, false by default. It is passed to the chapter list
   * fragment each time updateChapterList delivers a list.
   */
  private boolean isScrollLastReadChapter;

  /**
   * ButterKnife fills these fields in initView after setContentView, so they are null before
   * initView runs.
   */
  @BindView(R.id.actionbar_title)
  TextView mTitle;

  @BindView(R.id.pagerArticle)
  ViewPager viewPager;
  @BindView(R.id.nav_article)
  TabLayout tabLayout;

  /**
   * hideProgress uses the view's tag as a "VISIBLE"/"INVISIBLE" flag so that the fade-out runs
   * only once.
   */
  @BindView(R.id.progress_layout)
  RelativeLayout progressLayout;

  /**
   * Shown by updateTitle when the detail has a prepare description; errorHint carries that text
   * and closeButton finishes the screen.
   */
  @BindView(R.id.error_page)
  View errorPage;

  @BindView(R.id.title_error_close)
  View closeButton;

  @BindView(R.id.title_error_hint)
  TextView errorHint;

  /**
   * Hidden on the recommend tab and on the prepare page, and disabled when the title's status is
   * out of contract.
   */
  @BindView(R.id.actionbar_share)
  View menuShare;


  /**
   * Activity-scoped view model; onCreate uses it to request the chapter-group popup banners.
   */
  private ShowPopupsSharedViewModel showPopupsSharedViewModel;
  /**
   * Built by initAdapter inside initList. It stays null if initList returns early on missing
   * arguments, which is why most uses check it.
   */
  private TitlePagerAdapter titlePagerAdapter;
  private BasePreference basePreference;

  /**
   * Bound to the activity lifecycle in onCreate. Each favorite change it receives goes to
   * onFavoriteTitleChangeEvent.
   */
  private FavoriteTitleBus.Receiver favoriteTitleEventReceiver;

  /**
   * The ButterKnife click target for the back and share buttons in the action bar. Back finishes
   * the screen and share opens the share dialog.
   */
  @OnClick({R.id.actionbar_back, R.id.actionbar_share})
  public void onClick(View v) {
    ComicoUtil.enableClickFastCheck(v);
    switch (v.getId()) {
      case R.id.actionbar_back:
        finish();
        break;

      case R.id.actionbar_share: {
        shareSNS();
      }
      break;
    }
  }

  /**
   * Logs one analytics event each time a title screen opens, keyed by the title id as a string.
   * For example, type 105 with title 42 logs a NovelTitleAnalyticEvent("42"), while type 100 logs
   * a ComicTitleAnalyticEvent.
   */
  private void sendOpenTitleEvent(int titleId, int fragmentType) {
    // 101 and 105 are the novel title types
    boolean isNovel = fragmentType == 101
            || fragmentType == 105;
    if (isNovel) {
      NovelTitleAnalyticEvent event = new NovelTitleAnalyticEvent(String.valueOf(titleId));
      AppAnalytics.getInstance().logEvent(event);
    } else {
      ComicTitleAnalyticEvent event = new ComicTitleAnalyticEvent(String.valueOf(titleId));
      AppAnalytics.getInstance().logEvent(event);
    }
  }


  /**
   * The order matters here. The presenter and its LiveData observers must exist before initData,
   * because initList asks the presenter to load data, and initView must bind the ViewPager before
   * initAdapter sets its adapter. RealmController is set up first because readChapter later reads
   * from RealmController.getInstance().
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    RealmController.with(this);
    // Login and logout both reload the gift info through onListener. Both listeners are removed
    // again in onDestroy.
    EventManager.instance.addEventListener("login", this);
    EventManager.instance.addEventListener("logout", this);
    ComicoApplication.registerBus(this);
    presenter = new ChapterPresenter(this, this.subscribeModel());
    initView();
    initData(savedInstanceState);

    showPopupsSharedViewModel = new ViewModelProvider(this).get(ShowPopupsSharedViewModel.class);
    showPopupsSharedViewModel.requestShowPopups(Arrays.asList(new PopupRequest.PopupBanner(PopupBannerGroup.GROUP_CHAPTER)));

    // The subscriber lambda returns null only to satisfy the callback's return type; the real work
    // happens in onFavoriteTitleChangeEvent.
    favoriteTitleEventReceiver = new FavoriteTitleBus.Receiver(getLifecycle());
    favoriteTitleEventReceiver.subscribeFavoriteTitle(favoriteTitle -> {
      this.onFavoriteTitleChangeEvent(favoriteTitle);
      return null;
    });
  }

  /**
   * Each time the screen comes to the front, it is recorded as the shared top activity, the dialog
   * flag is reset and Glide's memory cache is cleared.
   */
  @Override
  protected void onResume() {
    super.onResume();

    Constant.topActivity = this;
    Constant.isShowingDialog = false;
    GlideConfiguration.clearMemoryCache();
  }

  /**
   * Only the title id and type are saved. After a restore, isScrollLastReadChapter, koostValue and
   * the TitlePage tab choice fall back to their defaults (false, No and the first tab).
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    Bundle args = new Bundle();
    args.putInt("TitleId", titleId);
    args.putInt("TYPE_ACTIONBAR", fragmentType);

    outState.putBundle(STATE_ACTIVITY, args);
    super.onSaveInstanceState(outState);
  }

  /**
   * Holds the in-app review and notification requests. onStop clears it, which disposes any
   * request still running, so a response that arrives after the screen stops is dropped.
   */
  private CompositeDisposable composite = new CompositeDisposable();

  /**
   * Stops the presenter and disposes this activity's own pending requests each time the screen
   * leaves the foreground.
   */
  @Override
  protected void onStop() {
    super.onStop();

    DebugLog.v("AKA", "onStop");

    if (presenter != null)
      presenter.stop();
    composite.clear();
  }

  @Override
  protected void onDestroy() {
    EventManager.instance.removeEventListener("login", this);
    EventManager.instance.removeEventListener("logout", this);
    ComicoApplication.unRegisterBus(this);
    DebugLog.v("AKA", "onDestroy");
    super.onDestroy();
  }

  /**
   * Gift info depends on the signed-in account, so both login and logout reload it for the current
   * title.
   */
  @Override
  public void onListener(String event, EventManager.EventObject eventObject) {
    switch (event) {
      case "logout":
      case "login": {
        if (presenter != null)
          presenter.loadGiftInfo(fragmentType, titleId);
      }
      break;
    }
  }

  @Override
  public void onBackPressed() {
    // Reports RESULT_OK to whoever started this screen, the same result the home button sets.
    setResult(Activity.RESULT_OK);
    super.onBackPressed();
  }

  /**
   * Returns true for every item, so no menu item falls through to default handling; only home sets
   * a result and finishes.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      setResult(Activity.RESULT_OK);
      finish();
    }

    return true;
  }

  /**
   * Set from the review response in showInAppPopup and sent back by updateInAppReviews once the
   * review flow completes. It stays 0 until a response opens a review.
   */
  private int day = 0;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Computed once for all branches, including the fallback in the catch block.
    int contentType = DetailTypeUtil.getContentType(fragmentType);

    // Any result other than RESULT_OK is ignored for every request code.
    if (resultCode == Activity.RESULT_OK) {
      try {
        // REQUEST_CODE_DOWNLOAD_CHAPTER comes back from the download screen, REQUEST_CODE_DETAIL_VIEW
        // from the viewer and REQUEST_CODE_MULTI_PURCHASE from the purchase-all screen, matching
        // their startActivityForResult calls. Only RESULT_OK is handled.
        if (requestCode == RequestResultCode.REQUEST_CODE_DOWNLOAD_CHAPTER) {
          if (titlePagerAdapter != null) {
            titlePagerAdapter.updateChapterList(titleId, contentType);
          }
        } else if (requestCode == RequestResultCode.REQUEST_CODE_DETAIL_VIEW) {

            // in app review check, at most once a day
            com.melralin.comicobaselib.preference.BasePreference preference =
                    new com.melralin.comicobaselib.preference.BasePreference(Constant.context, "in_app_reviews");
            // The stored value is the last day a check ran, as yyyy-MM-dd. When nothing is stored,
            // the empty default never equals today, so the first return from the viewer always
            // checks. Today's date is stored as soon as the request starts, so a request that
            // fails is not repeated until the next day.
            String date = preference.get("in_app_reviews", "");

            Date now = new Date();
            // Uses the device's default time zone, so the day changes at local midnight.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String nowDate = sdf.format(now);

            if (!nowDate.equals(date)) {
              checkInAppReviews();
              preference.put("in_app_reviews", nowDate);
            }

          // When the viewer returns INTENT_REFRESH, the presenter reloads both the chapter list
          // and the gift info. Otherwise only the list fragment is asked to refresh the title from
          // its own source.
          if (data != null && data.hasExtra("INTENT_REFRESH")) {
            if (presenter != null) {
              presenter.refreshChapterList(fragmentType, titleId);
              presenter.loadGiftInfo(fragmentType, titleId);
            }
          } else {
            if (titlePagerAdapter != null) {
              titlePagerAdapter.updateChapterList(titleId, contentType);
            }
          }
        } else if (requestCode == RequestResultCode.REQUEST_CODE_MULTI_PURCHASE) {
          // The purchase count arrives as a string and goes to the success toast unchanged,
          // followed by a chapter list reload.
          if (data != null && data.hasExtra("INTENT_MULTIPLE_PURCHASE")) {
            String count = data.getStringExtra("INTENT_MULTIPLE_PURCHASE");
            ToastPurchaseSuccessView.show(Constant.context.getApplicationContext(), count);
            if (presenter != null)
              presenter.refreshChapterList(fragmentType, titleId);
          }
        }
      } catch (Exception e) {
        // Any exception while handling a result falls back to asking the list fragment to refresh,
        // so the screen does not crash on a bad result.
        if (titlePagerAdapter != null) {
          titlePagerAdapter.updateChapterList(titleId, contentType);
        }
      }
    }
  }

  /**
   * Asks the server, using the device UUID, whether the review prompt is open. The request runs on
   * the io scheduler and the result is delivered on the main thread, so showInAppPopup can start
   * the Play review flow. Errors are only printed.
   */
  private void checkInAppReviews() {
    Disposable disposable = ApiService.instance.getClientService()
            .getInAppReviews(DeviceUtil.Companion.getUUID(Constant.context))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(response -> {
              InAppReviewsResponse res = response.getData();
              showInAppPopup(res);
            }, Throwable::printStackTrace);
    composite.add(disposable);
  }

  /**
   * Reports the day value from the last review response together with the device UUID. The
   * response body is ignored and errors are only printed.
   */
  private void updateInAppReviews() {
    InAppReviewsParams params = new InAppReviewsParams();
    params.setDay(day);
    params.setDeviceIdentifier(DeviceUtil.Companion.getUUID(Constant.context));
    Disposable disposable = ApiService.instance.getClientService().updateInAppReviews(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(response -> {
            }, Throwable::printStackTrace);
    composite.add(disposable);
  }

  /**
   * Acts only when the server marks the prompt as open. It first requests a ReviewInfo from the
   * Play in-app review API and launches the flow with it, and it calls updateInAppReviews when the
   * flow completes. If the ReviewInfo request fails, the exception is printed and nothing is
   * reported back.
   */
  private void showInAppPopup(InAppReviewsResponse response) {
    if (response.isOpen()) {
      try {
        day = response.getDay();
        ReviewManager manager = ReviewManagerFactory.create(Constant.context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
          if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(flowTask -> updateInAppReviews());
          } else {
            if (task.getException() != null) {
              Throwable throwable = task.getException();
              throwable.printStackTrace();
            }
          }
        });
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Sets the layout, applies the status bar theme and binds the ButterKnife views. Every view
   * field is usable only after this runs.
   */
  private void initView() {
    setContentView(R.layout.activity_chapter);

    DisplayUtil.applyStatusBarTheme(this);

    ButterKnife.bind(this);

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

      @Override
      public void onPageSelected(int position) {
        // The share button is hidden only on the recommend tab and shown again on the other two
        // tabs.
        if (position == TitlePagerAdapter.FRAGMENT_ITEM.RECOMMEND.ordinal()) {
          if (menuShare != null)
            menuShare.setVisibility(View.INVISIBLE);
        } else {
          if (menuShare != null)
            menuShare.setVisibility(View.VISIBLE);
        }
        // The tab position indexes TraceConstant.AOS_CLK_TITLE_TAB_DATA, so that array needs an
        // entry for each of the three pages.
        Utils.ToastAnalyticTrace("AOS_CLK_TITLE", "TAB", TraceConstant.AOS_CLK_TITLE_TAB_DATA[position]);
      }

      @Override
      public void onPageScrollStateChanged(int state) {}
    });
  }

  /**
   * Updates the favorite flag on the TitleDetail cached in ContentRepository, then asks the list
   * fragment to refresh so its header reflects the change.
   */
  private void onFavoriteTitleChangeEvent(Boolean isFavoriteTitle) {
    ContentRepository.instance.getTitleDetail().setFavorite(isFavoriteTitle);
    if (titlePagerAdapter != null) {
      titlePagerAdapter.updateChapterList(titleId, DetailTypeUtil.getContentType(fragmentType));
    }
  }

  /**
   * Saved state takes precedence over the intent extras, so a recreated screen reopens the title
   * it last showed.
   */
  private void initData(Bundle savedInstanceState) {
    basePreference = new BasePreference(this, "login.dat");

    if (savedInstanceState != null) {
      Bundle args = savedInstanceState.getBundle(STATE_ACTIVITY);
      this.initList(args);
    } else {
      this.initList(getIntent().getExtras());
    }
  }

  /**
   * With null arguments it returns without building the adapter or loading anything. A missing
   * TitleId becomes Integer.MIN_VALUE and a missing type becomes 100.
   */
  private void initList(Bundle args) {
    if (args == null)
      return;

    try {
      titleId = args.getInt("TitleId", Integer.MIN_VALUE);
      fragmentType = args.getInt("TYPE_ACTIONBAR", 100);
      isScrollLastReadChapter = args.getBoolean("SCROLL_TO_LAST_READ_CHAPTER", false);
      koostValue = (EnumYesNo) args.getSerializable("KEY_KOOST");
      if (koostValue == null)
        koostValue = EnumYesNo.No;
      // Shared static copy of the current title id.
      Constant.indexTitle = titleId;

      // The adapter must be set before setCurrentItem below can select the info tab.
      initAdapter();

      // Only CHAPTER_INFO changes the starting tab; any other value, or none, leaves the chapter
      // list selected.
      ChapterNavigator.Page titlePage = (ChapterNavigator.Page) args.getSerializable("TitlePage");
      if (titlePage == ChapterNavigator.Page.CHAPTER_INFO) {
        viewPager.setCurrentItem(TitlePagerAdapter.FRAGMENT_ITEM.CHAPTER_INFO.ordinal());
      }

      // loadTitleDetail starts the chain: its result arrives in updateTitle, which requests the
      // chapter list and gift info.
      presenter.checkUpdatePopup(fragmentType);
      presenter.loadTitleDetail(fragmentType, titleId);
      sendOpenTitleEvent(titleId, fragmentType);
    } catch (Exception e) {
      String errorMsg = TAG + " initData exception e:" + e.getMessage();
      initializeError(errorMsg);
    }
  }

  /**
   * Logs the message both to ToastLog and to Logcat before telling the user and finishing.
   */
  private void initializeError(String errorMsg) {
    ToastLog.e(TAG, errorMsg);
    Log.e(TAG, errorMsg);
    ToastUtil.showShort(this, getString(R.string.error_default));
    finish();
  }

  /**
   * With three pages, an offscreen limit of 3 keeps every page attached, so normal paging does not
   * call destroyItem and each fragment stays in the adapter's map once it is created.
   */
  private void initAdapter() {
    FragmentManager fragmentManager = getSupportFragmentManager();

    titlePagerAdapter = new TitlePagerAdapter(fragmentManager, fragmentType, titleId);
    viewPager.setAdapter(titlePagerAdapter);
    viewPager.setOffscreenPageLimit(3);

    initTabLayout();
  }

  private void setTitleOnActionBar(CharSequence pageTitle) {
    mTitle.setText(pageTitle);
  }

  /**
   * setupWithViewPager creates one tab per adapter page, so this must run after setAdapter. Each
   * tab then gets a custom view with the adapter's page title.
   */
  private void initTabLayout() {
    tabLayout.setupWithViewPager(viewPager);

    for (int position = 0; position < tabLayout.getTabCount(); position++) {
      TabLayout.Tab tabLayoutAt = tabLayout.getTabAt(position);

      if (tabLayoutAt != null) {
        View customView = LayoutInflater.from(this).inflate(R.layout.custom_tab_webtoon, null);
        SilapakonTextView textView = customView.findViewById(R.id.custom_text);

        textView.setText(titlePagerAdapter.getPageTitle(position));

        tabLayoutAt.setCustomView(customView);
      }
    }
  }

    /* ------------------------------- LiveData Observer  ------------------------------- */


  private ChapterLiveData subscribeModel() {
    // The view model is scoped to this activity, and each observer is tied to its lifecycle, so
    // updates arrive only while the screen is started. LiveData replays the latest value to a new
    // observer, so after recreation the update methods run again with the last loaded data.
    ChapterLiveData chapterLiveData = ViewModelProviders.of(this).get(ChapterLiveData.class);

    chapterLiveData.getTitleDetail().observe(this, this::updateTitle);
    chapterLiveData.getKeywords().observe(this, this::updateKeyWords);
    chapterLiveData.getChapterList().observe(this, this::updateChapterList);
    chapterLiveData.getRecommendList().observe(this, this::updateRecommendList);
    chapterLiveData.getGiftTitleInfo().observe(this, this::updateGiftTitleInfo);
    chapterLiveData.getReceiveGift().observe(this, this::updateReceiveGift);
    chapterLiveData.getFavority().observe(this, this::updateFavority);
    chapterLiveData.getRequestError().observe(this, this::updateError);

    return chapterLiveData;
  }

  private void hideProgress() {
    // The update methods and updateError each call this. The tag is flipped to INVISIBLE at once,
    // so later calls skip the fade, and the view becomes GONE only when the animation ends.
    if (progressLayout != null && progressLayout.getTag().equals("VISIBLE")) {
      Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation_fade_out);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          progressLayout.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
      });

      // Cancels any animation already running on the view before the fade-out starts.
      progressLayout.clearAnimation();
      progressLayout.startAnimation(animation);

      progressLayout.setTag("INVISIBLE");
    }
  }

  /* ------------------------------- Navigation  ------------------------------- */

  private void shareSNS() {
    // Nothing happens when the repository has no share model. An IllegalStateException from
    // showing the dialog is logged instead of crashing the screen.
    ChapterShareModel shareModel = ContentRepository.instance.getTitleShareModel(this);
    if (shareModel != null) {
      Utils.ToastAnalyticTrace("AOS_CLK_TITLE", "CLIST_TOP", "SHARE");

      ChapterShareDialogFragment shareDialog = ChapterShareDialogFragment.newInstance(shareModel);
      try {
        shareDialog.show(getSupportFragmentManager(), "share_url");
      } catch (IllegalStateException e) {
        DebugLog.w(e);
      }
    }
  }

  /**
   * The first listener reloads the title detail and the second finishes the screen. The message
   * comes from Utils.getErrorMessageByCode.
   */
  private void networkErrorDialog() {
    PopupUtil.getDialog(this, Utils.getErrorMessageByCode(-200),
            R.string.confirm, R.string.reload,
            (dialog, which) -> presenter.loadTitleDetail(fragmentType, titleId),
            (dialog, which) -> finish());
  }


  /* ------------------------------- Adapter Events  ------------------------------- */


  public void receiveGift() {
    // Called by the fragments. The result arrives in updateReceiveGift, which reloads the title
    // data on success.
    if (presenter != null)
      presenter.loadReceiveGift(fragmentType, titleId);
  }

  /**
   * Shows the dialog only when NotificationSettingUtil reports notifications off for this app.
   * commitAllowingStateLoss lets the dialog be added even after the state has been saved, instead
   * of throwing.
   */
  private void showOpenNotificationConfirmDialog() {
    boolean isNotificationOff = NotificationSettingUtil.isNotificationOff(this);
    if (isNotificationOff) {
      NotificationOffFavoriteDialog dialog = NotificationOffFavoriteDialog.newInstance(titleId, fragmentType);
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(dialog, "NotificationOffFavoriteDialog");
      transaction.commitAllowingStateLoss();
    }
  }

  private void setChapterToServer() {
    // On a successful response it goes on to showOpenNotificationConfirmDialog; errors are only
    // printed.
    Disposable disposable = ApiService.instance.getClientService()
            .setNotificationChapter(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(response -> {
              // show dialog to open notification
              showOpenNotificationConfirmDialog();
            }, Throwable::printStackTrace);
    composite.add(disposable);
  }

  public void setFavority(boolean favority) {
    // Adding a favorite sends the add request at once, while the notification dialogs are still
    // showing; if the local CHAPTER preference is true (the default when unset), only the
    // system-notification check runs. Removing a favorite first asks for confirmation, with comic
    // or novel wording chosen by fragmentType, and sends the remove request only on confirm.
    if (presenter != null) {
      if (favority) {
        com.melralin.comicobaselib.preference.BasePreference notificationPreference =
                new com.melralin.comicobaselib.preference.BasePreference(Constant.context, "notification");
        boolean isChapterNotificationOn = notificationPreference.get("CHAPTER", true);
        if (isChapterNotificationOn) {
          showOpenNotificationConfirmDialog();
        } else {
          // chapter notification is off: ask to turn it on
          PopupUtil.getDialog(this, R.string.dialog_chapter_message,
                          R.string.confirm, R.string.cancel,
                          (dialog, which) -> {
                            // The local preference is set before the server call, so it stays on
                            // even if setChapterToServer fails.
                            notificationPreference.put("CHAPTER", true);
                            setChapterToServer();
                          },
                          (DialogInterface dialog, int which) -> {
                            if (null != dialog) {
                              dialog.cancel();
                            }
                          })
                  .show();
        }
        presenter.setFavorityAdd(fragmentType, titleId);
      } else {
        int alertStringId;
        if (fragmentType != 105
                && fragmentType != 101)
          alertStringId = R.string.popup_remove_favorite_comic_chapters;
        else
          alertStringId = R.string.popup_remove_favorite_novel_chapters;
        PopupUtil.getDialog(this, alertStringId,
                        R.string.confirm, R.string.cancel,
                        (dialog, which) -> presenter.setFavorityRemove(fragmentType, titleId),
                        (DialogInterface dialog, int which) -> {
                          if (null != dialog) {
                            dialog.cancel();
                          }
                        })
                .show();
      }
    }
  }

  public void startLoginActivity() {
    ComicoUtil.startDialogSNSActivity(this);
  }

  // The order and read buttons of NewArticleListHeaderView; ZoomHeaderViewHolder does the same
  // through ChapterListFragment.
  public void orderChapter() {
    // The setter receives the negation of the current ascending flag. The cached list from
    // ContentRepository is then drawn again without a network load, although updateChapterList
    // still requests the recommendations.
    Utils.setSortAsDescChapter(!Utils.isSortAsAscChapter());
    updateChapterList(ContentRepository.instance.getChapterList());
  }

  public void readChapter() {
    // The last read id from Realm is narrowed from long to int. A value of 0 or less means nothing
    // has been read, and then no viewer opens.
    int chapterId = (int) RealmController.getInstance().getArticleReadLastID(titleId, DetailTypeUtil.getContentType(fragmentType));
    if (chapterId > 0) {
      startContentsViewer(titleId, chapterId);
    }
  }

  public void startDownloadActivity() {
    // Hands the download screen the cached detail, the downloadable chapters and the favorite
    // flag. If no detail is cached, the screen finishes instead; the result returns as
    // REQUEST_CODE_DOWNLOAD_CHAPTER.
    TitleDetail detail = ContentRepository.instance.getTitleDetail();
    ArrayList<ChapterDetail> contentList = ContentRepository.instance.getChapterDownloadableArrayList();
    if (detail != null) {
      Intent intent = ArticleDownLoadSelectActivity.createActivityIntent(this, detail, contentList, detail.isFavorite());
      startActivityForResult(intent, RequestResultCode.REQUEST_CODE_DOWNLOAD_CHAPTER);
    } else {
      finish();
    }
  }

  public void startPurchaseAllChapter(EnumPurchaseAllArticleType purchaseType,
                                      ChapterPurchaseAllInfo info,
                                      List<ChapterDetail> list) {
    // The chapter list travels through the static PurchaseAllDataHolder rather than the intent.
    // The type and info go in the nested "BUNDLE" extra, and the result returns as
    // REQUEST_CODE_MULTI_PURCHASE.
    Intent intent = new Intent(this, PurchaseChapterListActivity.class);
    Bundle args = new Bundle();
    intent.putExtra("BUNDLE", args);
    args.putSerializable("PURCHASE_ALL_ARTICLE_TYPE", purchaseType);
    PurchaseAllDataHolder.setChapterList(list);
    args.putParcelable("PURCHASE_ALL_ARTICLE_INFO", info);
    startActivityForResult(intent, RequestResultCode.REQUEST_CODE_MULTI_PURCHASE);
  }

  public void startChapterListView(int titleId, String title, int viewType) {
    // The analytics label marks both the current and the target title with N or C, decided by the
    // target's viewType. For example, current 10 and target 20 with type 101 give "10N" and "20N".
    // This screen then finishes and a new one opens for the target, so opening a recommendation
    // replaces this screen instead of stacking on it.
    boolean isNovel = viewType == 101
            || viewType == 105;

    Utils.ToastAnalyticTrace("AOS_CLK_TITLE",
            "RECOMMENDATION_LIST",
            this.titleId + (isNovel ? "N" : "C"),
            titleId + (isNovel ? "N" : "C")
    );

    Intent it = new Intent(this, ChapterActivity.class);
    it.putExtra("TitleId", titleId);
    it.putExtra("TYPE_ACTIONBAR", viewType);
    it.putExtra(".title", title);
    finish();
    startActivity(it);
  }

  public void startContentsViewer(int titleId, int chapterId) {
    // Passes this screen's fragmentType and koostValue along with the given ids. The viewer's
    // result returns as REQUEST_CODE_DETAIL_VIEW and can trigger the once-a-day review check.
    Intent it = new Intent(this, DetailActivity.class);

    it.putExtra("TYPE_ACTIONBAR", fragmentType);
    it.putExtra("TitleId", titleId);
    it.putExtra("articleNo", chapterId);
    it.putExtra("KEY_KOOST", koostValue);
    startActivityForResult(it, RequestResultCode.REQUEST_CODE_DETAIL_VIEW);
  }

  /* ------------------------------- ChapterVP.IChapterView  ------------------------------- */

  @Override
  public void updateTitle(TitleDetail detail) {
    DebugLog.v("AKA", "updateTitle");

    // A null emission is ignored, so nothing downstream loads.
    if (detail == null)
      return;

    try {
      // Stored first because shareSNS, onFavoriteTitleChangeEvent, updateChapterList,
      // updateFavority and startDownloadActivity read the detail back from ContentRepository.
      ContentRepository.instance.setTitleDetail(detail);

      // A prepare description puts the error page over the tabs, but loading below still goes on.
      if (detail.getPrepareDescription() != null) {
        errorPage.setVisibility(View.VISIBLE);
        errorHint.setText(detail.getPrepareDescription());
        closeButton.setOnClickListener((View view) -> finish());

        // hide menu share
        menuShare.setVisibility(View.INVISIBLE);

      } else {
        errorPage.setVisibility(View.INVISIBLE);

        // show menu share
        menuShare.setVisibility(View.VISIBLE);
      }

      titlePagerAdapter.updateTitleDetail(detail);
      titlePagerAdapter.updateHeader(detail);

      // Uses the id from the detail, not the titleId field, for the follow-up loads.
      if (presenter != null) {
        presenter.loadChapterList(fragmentType, detail.getId());
        presenter.loadGiftInfo(fragmentType, detail.getId());
      }

      if (!detail.getName().isEmpty()) {
        setTitleOnActionBar(detail.getName());
      }

      if (menuShare != null) {
        // Titles whose status is out of contract keep the share button visible but disabled.
        boolean enable = !detail.getStatus().isOutOfContract();
        menuShare.setEnabled(enable);
      }

    } catch (Exception e) {
      DebugLog.e(TAG + " updateTitle exception:" + e.getMessage());
      ToastLog.e(TAG, " updateTitle exception : " + e.getMessage());
    }
  }


  /**
   * Lets the fragments ask for a fresh gift info load for the current title.
   */
  public void requestGiftInfo() {
    if(presenter != null){
      presenter.loadGiftInfo(fragmentType, titleId);
    }
  }

  @Override
  public void updateKeyWords(ArrayList<TitleHashTagItem> list) {
    DebugLog.v("AKA", "updateKeyWords");

    // A null list returns before the finally block, so the progress stays visible.
    if (list == null)
      return;

    try {
      if (titlePagerAdapter != null) {
        titlePagerAdapter.updateKeyWords(list);
      }
    } catch (Exception e) {
      DebugLog.e(TAG + " updateKeyWords exception:" + e.getMessage());
      ToastLog.e(TAG, " updateKeyWords exception : " + e.getMessage());
    } finally {
      // Runs even when the update throws, so a failed update still removes the progress overlay.
      this.hideProgress();
    }
  }

  @Override
  public void updateChapterList(ChapterList chapterList) {
    // The list reaches the fragment only when a TitleDetail is already cached. The recommendation
    // load is requested either way, including when orderChapter calls this.
    if (chapterList == null)
      return;

    try {
      if (titlePagerAdapter != null) {
        TitleDetail detail = ContentRepository.instance.getTitleDetail();
        if (detail != null) {
          titlePagerAdapter.updateChapterList(detail, chapterList, this.isScrollLastReadChapter);
        }
      }
      if (presenter != null) {
        presenter.loadRecommendGroup(fragmentType, titleId);
      }
    } catch (Exception e) {
      DebugLog.e(TAG + " updateChapterList exception:" + e.getMessage());
      ToastLog.e(TAG, " updateChapterList exception : " + e.getMessage());
    } finally {
      this.hideProgress();
    }
  }

  @Override
  public void updateRecommendList(RecommendGroup recommendVO) {
    // A null group is ignored; otherwise the adapter passes it to the recommend tab if that tab
    // exists.
    if (recommendVO == null)
      return;

    titlePagerAdapter.updateRecommendList(recommendVO);
  }

  @Override
  public void updateGiftTitleInfo(GiftTitleInfo giftTitleInfo) {
    // Passed on only to the chapter list tab, through the adapter.
    if (giftTitleInfo == null)
      return;

    if (titlePagerAdapter != null)
      titlePagerAdapter.updateGiftTitle(giftTitleInfo);
  }

  @Override
  public void updateReceiveGift(Boolean result) {
    // After a gift is received, the title detail is reloaded and the chapter list is
    // force-reloaded; a false result changes nothing.
    if (result) {
      if (presenter != null) {
        presenter.loadTitleDetail(fragmentType, titleId);
        presenter.forceLoadChapterList(fragmentType, titleId);
      }
    }
  }

  @Override
  public void updateFavority(Boolean result) {
    // The toast text follows the cached detail's current favorite flag, with novel wording for
    // types 101 and 105. The list header is then redrawn from the same detail.
    if (result && titlePagerAdapter != null) {
      TitleDetail detail = ContentRepository.instance.getTitleDetail();
      if (detail == null)
        return;

      String message = getString(detail.isFavorite() ? R.string.toast_add_comic_favorite : R.string.toast_remove_comic_favorite);
      if (fragmentType == 105 || fragmentType == 101) {
        message = getString(detail.isFavorite() ? R.string.toast_add_novel_favorite : R.string.toast_remove_novel_favorite);
      }

      Toast.makeText(this, message, Toast.LENGTH_SHORT)
              .show();

      titlePagerAdapter.updateHeader(detail);
    }
  }

  @Override
  public void updateError(ComicoRequestError error) {
    // The overlay is hidden for every error, even a null one. Only title detail and chapter list
    // failures show the reload dialog; UnknownHost and timeout errors return after it without
    // logging, and other errors of those two types are logged too. Errors of other request types
    // are only logged.
    this.hideProgress();

    if (error == null || error.getThrowable() == null)
      return;

    if (error.getRequestType() == RequestType.TITLE_DETAIL.ordinal()
            || error.getRequestType() == RequestType.CHAPTER_LIST.ordinal()) {

      Throwable th = error.getThrowable();
      if (th instanceof UnknownHostException ||
              th instanceof TimeoutException) {

        networkErrorDialog();
        return;
      } else {
        networkErrorDialog();
      }
    }

    Log.e(TAG, " updateError:" + error.toString());
    ToastLog.e(TAG, " updateError:" + error.toString());
  }

  /**
   * A FragmentPagerAdapter that also keeps its own position-to-fragment map, so the activity can
   * push data into live tabs.
   */
  public static class TitlePagerAdapter extends FragmentPagerAdapter {

    /**
     * Each ordinal is the page position, and getCount returns the number of values, so adding a
     * value adds a page.
     */
    enum FRAGMENT_ITEM {
      CHAPTER_LIST,
      CHAPTER_INFO,
      RECOMMEND
    }

    /**
     * Filled by getItem and emptied by destroyItem. The update methods reach only fragments
     * created through getItem by this adapter instance.
     */
    private ConcurrentHashMap<Integer, Fragment> fragments;
    private FragmentManager fragmentManager;
    /**
     * Four entries for three pages. The last entry is the comic recommend title that getPageTitle
     * swaps in.
     */
    private Integer[] pageTitle;

    private int fragmentType;
    private int titleId;

    TitlePagerAdapter(FragmentManager fragmentManager, int fragmentType, int titleId) {
      super(fragmentManager);
      this.pageTitle = new Integer[]{
              R.string.new_title_screen_tab_chapter,
              R.string.new_title_screen_tab_info,
              R.string.new_title_screen_tab_recommend_novel,
              R.string.new_title_screen_tab_recommend_comic};
      this.fragments = new ConcurrentHashMap<>();

      this.fragmentManager = fragmentManager;

      this.fragmentType = fragmentType;
      this.titleId = titleId;
    }

    @Override
    public int getCount() {
      return FRAGMENT_ITEM.values().length;
    }

    @Override
    public Fragment getItem(int position) {

      // Returns the fragment cached for this position or creates and caches one; a position
      // outside the three pages returns null and caches nothing.
      Fragment fragment = fragments.get(position);
      if (fragment == null) {
        if (position == FRAGMENT_ITEM.CHAPTER_LIST.ordinal())
          fragment = ChapterListFragment.newInstance(fragmentType, titleId);
        else if (position == FRAGMENT_ITEM.CHAPTER_INFO.ordinal())
          fragment = ChapterInfoFragment.newInstance(fragmentType, titleId);
        else if (position == FRAGMENT_ITEM.RECOMMEND.ordinal()) {
          fragment = ChapterRecommendFragment.newInstance(fragmentType);
        }

        if (fragment != null)
          fragments.put(position, fragment);
      } else {
        fragment = fragments.get(position);
      }

      return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      if (fragmentManager != null) {
        FragmentTransaction trans = fragmentManager.beginTransaction();
        trans.remove((Fragment) object);
        trans.commitAllowingStateLoss();
        fragments.remove(position);
      }
      super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // Positions 0 and 1 use their own entries. For position 2, type 100 or 103 takes
      // pageTitle[3] (comic recommend), while any other type, such as 101, keeps pageTitle[2]
      // (novel recommend).
      int titleResId = pageTitle[position];

      // comic titles (100, 103) use the last title for the recommend tab
      if (position == FRAGMENT_ITEM.RECOMMEND.ordinal() &&
              (fragmentType == 100
                      || fragmentType == 103)) {
        titleResId = pageTitle[pageTitle.length - 1];
      }

      return ComicoApplication.getInstance().getString(titleResId);
    }

    /* ------------------------------- Update Data  ------------------------------- */

    void updateChapterList(TitleDetail detail, ChapterList list, boolean isScrollLastReadChapter) {
      // Each update method looks up its tab by ordinal, casts it to the matching fragment class
      // and does nothing when that tab has not been created.
      if (fragments.containsKey(FRAGMENT_ITEM.CHAPTER_LIST.ordinal())) {
        ChapterListFragment chapterListFragment = (ChapterListFragment) fragments.get(FRAGMENT_ITEM.CHAPTER_LIST.ordinal());
        if (chapterListFragment != null) {
          chapterListFragment.updateChapterList(detail, list, isScrollLastReadChapter);
        }
      }
    }

    void updateKeyWords(ArrayList<TitleHashTagItem> list) {
      if (fragments.containsKey(FRAGMENT_ITEM.CHAPTER_LIST.ordinal())) {
        ChapterListFragment chapterListFragment = (ChapterListFragment) fragments.get(FRAGMENT_ITEM.CHAPTER_LIST.ordinal());
        if (chapterListFragment != null) {
          chapterListFragment.updateKeyWords(list);
        }
      }
    }

    void updateChapterList(int titleId, int type) {
      if (fragments.containsKey(FRAGMENT_ITEM.CHAPTER_LIST.ordinal())) {
        ChapterListFragment chapterListFragment = (ChapterListFragment) fragments.get(FRAGMENT_ITEM.CHAPTER_LIST.ordinal());
        if (chapterListFragment != null) {
          chapterListFragment.updateChapterList(titleId, type);
        }
      }
    }

    void updateHeader(TitleDetail detail) {
      if (fragments.containsKey(FRAGMENT_ITEM.CHAPTER_LIST.ordinal())) {
        ChapterListFragment chapterListFragment = (ChapterListFragment) fragments.get(FRAGMENT_ITEM.CHAPTER_LIST.ordinal());
        if (chapterListFragment != null) {
          chapterListFragment.updateHeader(detail);
        }
      }
    }

    void updateTitleDetail(TitleDetail detail) {
      if (fragments.containsKey(FRAGMENT_ITEM.CHAPTER_INFO.ordinal())) {
        ChapterInfoFragment infoFragment = (ChapterInfoFragment) fragments.get(FRAGMENT_ITEM.CHAPTER_INFO.ordinal());
        if (infoFragment != null) {
          infoFragment.updateTitleDetail(detail);
        }
      }
    }

    void updateRecommendList(RecommendGroup recommendVO) {
      if (fragments.containsKey(FRAGMENT_ITEM.RECOMMEND.ordinal())) {
        ChapterRecommendFragment recFragment = (ChapterRecommendFragment) fragments.get(FRAGMENT_ITEM.RECOMMEND.ordinal());
        if (recFragment != null) {
          recFragment.updateRecommendList(recommendVO);
        }
      }
    }

    void updateGiftTitle(GiftTitleInfo info) {
      if (fragments.containsKey(FRAGMENT_ITEM.CHAPTER_LIST.ordinal())) {
        ChapterListFragment chapterListFragment = (ChapterListFragment) fragments.get(FRAGMENT_ITEM.CHAPTER_LIST.ordinal());
        if (chapterListFragment != null) {
          chapterListFragment.updateGiftTitleInfo(info);
        }
      }
    }
  }
}
