package com.pridalio.comico.th.ui.setting;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.melralin.common.toastSdk.logger.ToastLog;
import com.melralin.topup.TopupActivity;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.ApplicationDeepLink;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.ArticleVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumAttendanceType;
import com.pridalio.comico.th.enums.EnumPackageType;
import com.pridalio.comico.th.enums.PageId;
import com.pridalio.comico.th.notification.DeepLinkManager;
import com.pridalio.comico.th.ui.activity.RecommendContentActivity;
import com.pridalio.comico.th.ui.activity.ToonSearchActivity;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.chapterViewer.DetailActivity;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.event.CalendarActivity;
import com.pridalio.comico.th.ui.event.GiftBoxActivity;
import com.pridalio.comico.th.ui.main.MainActivity;
import com.pridalio.comico.th.ui.main.eventbus.MainScreenChangeTabEventBus;
import com.pridalio.comico.th.ui.main.eventbus.MainScreenProfileEventBus;
import com.pridalio.comico.th.ui.packages.PackageDetailActivity;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.FeatureUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows an http(s) page in a WebView with previous, next and close buttons. Any other URL in the
 * "WEB_URL" extra is read as an app deep link and routed to a screen, and this activity usually
 * finishes itself.
 */
public class NoticeActivity extends BaseActionBarActivity implements View.OnClickListener {

	public static final String WEB_URL = "http";
	public static final int ACTIVITY_NOTICE = 2;
	public static final int ACTIVITY_HELP = 3;
	public static final int ACTIVITY_BANNER = 4;
	public static final int ACTIVITY_POPUP_BANNER = 7;
	public static final int ACTIVITY_FROM_GCM = 9;

	private String mWebUrl = "";
	private WebView mWebView;
	private View mPrevButton;
	private View mNextButton;
	private RelativeLayout mWebViewBottomLayout;
	private ApplicationDeepLink mApplicationDeepLink;

	@Override
	protected void onStart() {
		super.onStart();

		// This runs on every start, so the layout and WebView are rebuilt and the URL is loaded
		// again each time.
		initView();

		mWebUrl = getIntent().getStringExtra("WEB_URL");

		if (mWebUrl != null) {
			// Because the prefix is "http", both http and https pages are loaded here. Anything
			// else is handled as a deep link with the web UI hidden. A missing extra loads
			// nothing.
			if (mWebUrl.startsWith(WEB_URL)) {
				mWebViewBottomLayout.setVisibility(View.VISIBLE);
				mWebView.setVisibility(View.VISIBLE);

				String header = getIntent().getStringExtra("WEB_HEADER");

				if (header == null)
					header = "";

				loadURL(mWebUrl, header);
			} else {
				mWebViewBottomLayout.setVisibility(View.GONE);
				mWebView.setVisibility(View.GONE);
				loadURL(mWebUrl);
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the screen drops history, cache and session cookies, so a later start begins
		// with an empty WebView state.
		mWebView.clearHistory();
		mWebView.clearCache(true);
		mWebView.clearView();

		CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeSessionCookie();
		cookieSyncMngr.sync();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		mWebView.reload();
	}

	@Override
	protected void onDestroy() {
		if (mWebView != null)
		{
			// The WebView is detached from its parent before destroy(), and super.onDestroy() runs
			// last.
			ViewGroup parent = (ViewGroup) mWebView.getParent(); // check if webview has parent
			if (parent != null)
			{
				parent.removeView(mWebView); // if so remove it from current parent
			}
			mWebView.removeAllViews();
			mWebView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * 기본적으로 View를 설정한다.
	 *
	 */
	private void initView() {
		WebView oldWebView = mWebView;
		setContentView(R.layout.notice_activity);
		if (oldWebView != null) {
			oldWebView.removeAllViews();
			oldWebView.destroy();
		}

		mWebViewBottomLayout = (RelativeLayout) findViewById(R.id.webview_bottom_ui);

		mWebView = (WebView) findViewById(R.id.comico_webview);

		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(true);
		// The page is laid out at its own viewport width and then zoomed out to fit the screen.
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);

		mWebView.setWebViewClient(new WebViewClient() {

			public void onPageFinished(WebView view, String url) {
				checkButtonState();
			}

			@SuppressWarnings("deprecation")
			@TargetApi(Build.VERSION_CODES.KITKAT)
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return handleUri(view, url);
			}

			private boolean handleUri(WebView view, String url) {
				// Followed links are loaded without the "cheader" header that loadURL(String,
				// String) adds.
				view.loadUrl(url);
				return true;
			}

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				final String url = request.getUrl().toString();
				return handleUri(view, url);
			}

		});

		mPrevButton = findViewById(R.id.privious_button);
		mNextButton = findViewById(R.id.next_button);

		findViewById(R.id.privious_button).setOnClickListener(this);
		findViewById(R.id.next_button).setOnClickListener(this);
		findViewById(R.id.close_button).setOnClickListener(this);

		// A freshly built WebView has no history, so both buttons start disabled until a page
		// finishes loading.
		checkButtonState();
	}

	/**
	 * 웹뷰 상태를 체크한다.
	 *
	 */
	private void checkButtonState() {
		mPrevButton.setEnabled(mWebView.canGoBack());
		mNextButton.setEnabled(mWebView.canGoForward());
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.privious_button) {
			if (mWebView.canGoBack())
				mWebView.goBack();
			checkButtonState();
		} else if (view.getId() == R.id.next_button) {
			if (mWebView.canGoForward())
				mWebView.goForward();
			checkButtonState();
		} else if (view.getId() == R.id.close_button) {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// Back first walks the WebView history. Only when there is none does it finish the
			// activity.
			if (mWebView.canGoBack()) {
				mWebView.goBack();
				checkButtonState();
				return false;
			}

			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 딥링크 url을 해석해서 해당 화면으로 이동한다.
	 *
	 * @param urlPath 열릴 url 주소
	 */
	private void loadURL(String urlPath) {
		mApplicationDeepLink = new ApplicationDeepLink(urlPath);

		try {

			if (mApplicationDeepLink.isHome()) {
                Utils.showHomeTab();
				finish();

			} else if (mApplicationDeepLink.isComic()) {

				processForComicTab(urlPath);

			} else if (mApplicationDeepLink.isNovel()) {

				processForNovelTab(urlPath);

			} else if (mApplicationDeepLink.isBookshelfWebtoon()) {
				setChangeViewByPageId(PageId.PAGE_BOOKSHELF);
				finish();
			} else if (mApplicationDeepLink.isRecommendContentList()) {
				openRecommendContentActivity(urlPath);
			} else if (mApplicationDeepLink.isAttendanceMonthly()) {
				openCalendarActivity(EnumAttendanceType.MONTH);
			} else if (mApplicationDeepLink.isAttendanceWeekly()) {
				openCalendarActivity(EnumAttendanceType.WEEK);
			} else if (mApplicationDeepLink.isPackageList()) {
                Utils.showPackageList();
				finish();
			} else if (mApplicationDeepLink.isPackageComicDetail()) {

				// The last path segment must be an integer, for example ".../12" gives 12. A
				// non-numeric segment throws and is caught below, which finishes the activity.
				int packageID = Integer.parseInt(urlPath.substring(urlPath.lastIndexOf("/") + 1));
				openPackageDetailActivity(packageID, EnumPackageType.COMIC.isValue());

			} else if (mApplicationDeepLink.isPackageNovelDetail()) {

				int packageID = Integer.parseInt(urlPath.substring(urlPath.lastIndexOf("/") + 1));
				openPackageDetailActivity(packageID, EnumPackageType.NOVEL.isValue());

			} else if (mApplicationDeepLink.isGiftBox()) {
				openGiftBoxActivity();
			} else if (mApplicationDeepLink.isPurchase()) {

				processPurchaseTab(urlPath);

			} else if (mApplicationDeepLink.isUserProfile()) {
				openUserProfile();
			} else {
				finish();
			}

		} catch (Exception e) {
			ToastLog.e("NoticeActivity", "push title error " + e.getMessage());
			DebugLog.e("[loadURL] Exception: " + e.getMessage());
			finish();
		}
	}

	/**
	 * 코인 구입 화면으로 이동시킨다. 구독 url이면 구독탭으로 연다
	 *
	 * @param urlPath 열릴 url 주소
	 */
	private void processPurchaseTab(String urlPath) {
		// Subscription links open the top-up screen on its subscription tab. Every other purchase
		// link opens it normally.
		boolean isOpenSubscription = urlPath.startsWith("melralin://purchase/subscription");

		openCoinActivity(isOpenSubscription);
	}

	/**
	 * 웹툰 탭을 열기 위한 과정. 번호 해석에 실패해도 처리한 뒤 예외를 다시 던진다
	 *
	 * @param urlPath 열릴 url. 어떤 도메인에 열릴지 알려줌.(웹툰 완결, 주간 / 웹소설 주간, top50 등)
	 */
	private void processForComicTab(String urlPath) {
		int articleNo = 0;
		int titleNo = 0;
		try {
			articleNo = Integer.parseInt(urlPath.substring(urlPath.lastIndexOf("/") + 1));
			titleNo = getTitleId(urlPath);
		} finally {
			if (mApplicationDeepLink.isComicWebtoon()) {
				processForComicWebtoonTab(urlPath, articleNo, titleNo);
			} else if (mApplicationDeepLink.isComicEcomic()) {
				processForComicEComicTab(urlPath, articleNo, titleNo);
			} else if (mApplicationDeepLink.isComicChallenge()) {
				processForComicChallengeTab(urlPath, articleNo, titleNo);
			} else if (mApplicationDeepLink.isSaleTab()) {
                Utils.showPackageList();
				finish();
			}
		}
	}

	/**
	 * 웹툰 탭에 대한 처리. 기본적으로 ChapterActivity으로 이동시킨다
	 *
	 * @param urlPath 열릴 url 주소
	 * @param articleNo 에피소드 번호
	 * @param titleNo 제목 번호
	 */
	private void processForComicWebtoonTab(String urlPath, final int articleNo, final int titleNo) {
		if (urlPath.startsWith("melralin://titles/weekly") || urlPath.startsWith("melralin://titles/weekly/completed")) {

			openComicWebtoon(urlPath);

		} else if (urlPath.startsWith("melralin://articlelist/titleno")) {	// 에피소드목록

			openNewArticleListActivity(articleNo, 100);

		} else if (urlPath.startsWith("melralin://titleno")) {			// melralin://titleno/#/chapterno/#

			final String chapterType = "melralin://titleno";

			openChapterDetail(articleNo, titleNo, chapterType, 100);

		} else if (urlPath.startsWith("melralin://ranking")) {
			openRankingActivity(100);
		} else if (urlPath.startsWith("melralin://genre")) {
			openToonSearchActivity();
		}
	}

	/**
	 * 이코믹 탭에 대한 처리. 웹툰이랑 유사
	 *
	 * @param urlPath 열릴 url 주소
	 * @param articleNo 에피소드 번호
	 * @param titleNo 제목 번호
	 */
	private void processForComicEComicTab(String urlPath, final int articleNo, final int titleNo) {
		if (urlPath.startsWith("melralin://ecomic/articlelist/titleno")) {

			openNewArticleListActivity(articleNo, 103);

		} else if (urlPath.startsWith("melralin://ecomic/titleno")) {

			final String chapterType = "melralin://ecomic/titleno";

			openChapterDetail(articleNo, titleNo, chapterType, 103);

		} else if (urlPath.startsWith("melralin://ecomic/ranking")) {
			openRankingActivity(103);
		} else if (urlPath.startsWith("melralin://ecomic")) {
			setChangeViewByPageId(PageId.PAGE_COMIC_ECOMIC);
			finish();
		}
	}

	/**
	 * 리그탭 처리.
	 *
	 * @param urlPath 열릴 url 주소
	 * @param articleNo 에피소드 번호
	 * @param titleNo 제목 번호
	 */
	private void processForComicChallengeTab(String urlPath, final int articleNo, final int titleNo) {
		if (urlPath.startsWith("melralin://league/articlelist/titleno")) {			// 에피소드목록

			openNewArticleListActivity(articleNo, 102);

		} else if (urlPath.startsWith("melralin://league/titleno")) {			// 상세

			getArticleDetailInfoLeague(articleNo, titleNo);

		} else if (urlPath.startsWith("melralin://league")) {

			setChangeViewByPageId(PageId.PAGE_COMIC_CHALLENGE);
		}
	}

	/**
	 * 소설 탭을 열기 위한 작업. 번호 해석에 실패해도 처리한 뒤 예외를 다시 던진다
	 *
	 * @param urlPath 열릴 url 주소
	 */
	private void processForNovelTab(String urlPath) {
		// Same try/finally pattern as processForComicTab. Routing runs with whatever numbers were
		// parsed, and any parse exception is rethrown to loadURL afterwards.
		int articleNo = 0;
		int titleNo = 0;
		try {
			articleNo = Integer.parseInt(urlPath.substring(urlPath.lastIndexOf("/") + 1));
			titleNo = getTitleId(urlPath);
		} finally {
			if (mApplicationDeepLink.isNovelWebnovel()) {
				processForNovelWebnovel(urlPath, articleNo, titleNo);
			} else if (mApplicationDeepLink.isNovelEnovel()) {
				processForNovelEnovel(urlPath, articleNo, titleNo);
			}
		}
	}

	/**
	 * 웹소설에 대한 처리. 기본적으로 ChapterActivity으로 이동시킨다
	 *
	 * @param urlPath 열릴 url 주소
	 * @param articleNo 에피소드 번호
	 * @param titleNo 제목 번호
	 */
	private void processForNovelWebnovel(String urlPath, final int articleNo, final int titleNo) {
		if (urlPath.startsWith("melralin://webnovel/weekly")) {			// 주간
			String tabName = urlPath.substring(urlPath.lastIndexOf("/") + 1);
			setChangeViewByPageId(DeepLinkManager.getNovelWebnovelPageId(tabName.toLowerCase()));
			finish();
		} else if (urlPath.startsWith("melralin://webnovel/articlelist/titleno")) {			// 에피소드목록

			openNewArticleListActivity(articleNo, 101);
		} else if (urlPath.startsWith("melralin://webnovel/titleno")) {

			this.getDetailNovel(articleNo, titleNo, 101);
		} else if (urlPath.startsWith("melralin://webnovel/ranking")) {
			openRankingActivity(101);
		}

	}

	/**
	 * e소설에 대한 처리.
	 *
	 * @param urlPath 열릴 url 주소
	 * @param articleNo 에피소드 번호
	 * @param titleNo 제목 번호
	 */
	private void processForNovelEnovel(String urlPath, final int articleNo, final int titleNo) {
		if (urlPath.startsWith("melralin://enovel/articlelist/titleno")) {			// 에피소드목록

			openNewArticleListActivity(articleNo, 105);
		} else if (urlPath.startsWith("melralin://enovel/titleno")) {

			this.getDetailNovel(articleNo, titleNo, 105);
		} else if (urlPath.startsWith("melralin://enovel/ranking")) {
			openRankingActivity(105);
		} else if (urlPath.startsWith("melralin://enovel")) {
			setChangeViewByPageId(PageId.PAGE_NOVEL_ENOVEL);
		}
	}

	/**
	 * recommend content의 뷰를 오픈시킴
	 *
	 * @param urlPath 열릴 url 주소
	 */
	private void openRecommendContentActivity(String urlPath) {
		int contentListID = Integer.parseInt(urlPath.substring(urlPath.lastIndexOf("/") + 1));
		// Started from MainActivity.instance rather than this activity. If that instance is null,
		// the exception reaches loadURL's catch.
		Intent intent = new Intent(MainActivity.instance, RecommendContentActivity.class);
		intent.putExtra("contentListID", contentListID);
		MainActivity.instance.startActivity(intent);
		finish();
	}

	/**
	 * 만화 장르 뷰를 오픈시킴
	 */
	private void openToonSearchActivity() {
		Intent intent = new Intent(this, ToonSearchActivity.class);
		intent.putExtra("TYPE_ACTIONBAR", 100);
		intent.putExtra("FILTER_STRING", "");
		startActivity(intent);
		finish();
	}

	/**
	 *  에피소드 상세 정보를 요청해서 디테일 화면을 열고, 실패하면 에피소드 목록을 연다.
	 *
	 * @param articleNo 에피소드 번호
	 * @param titleNo 제목 번호
	 * @param chapterType 무슨 타입
	 * @param dateType 실패 시 목록 화면에 넘길 액션바 타입
	 */
	private void openChapterDetail(final int articleNo, final int titleNo, final String chapterType, final int dateType) {
		final Dialog dialog = PopupUtil.showLoading(this);
		dialog.show();

		Utils.getArticleDetailInfo(titleNo, articleNo, new EventListener.BaseListener<JSONObject>() {
			@Override
			public void onError(final int errCode, final String msg) {
				// On failure the article list of the title is opened instead, using dateType as
				// its action bar type.
				openNewArticleListActivity(titleNo, dateType);

				dialog.dismiss();
			}

			@Override
			public void onComplete(final JSONObject res) {
				openChapterDetailScreen(res, titleNo, articleNo, chapterType);
				dialog.dismiss();
			}
		});
	}

	/**
	 * 웹툰 완결 or 주간 탭으로 이동.
	 *
	 * @param urlPath 오픈할 경로
	 */
	private void openComicWebtoon(String urlPath) {
		if (urlPath.startsWith("melralin://titles/weekly/completed")) {
			setChangeViewByPageId(PageId.PAGE_COMIC_WEBTOON_COMPLETED);
		} else {
			String tabName = urlPath.substring(urlPath.lastIndexOf("/") + 1);
			if (!tabName.isEmpty()) {
				setChangeViewByPageId(DeepLinkManager.getComicWebtoonPageId(tabName.toLowerCase()));
			}
		}
	}

	/**
	 * 캘린더 액티비티를 오픈함
	 *
	 * @param type 캘린더 타입. 월간 주간 뭐 그런거
	 */
	private void openCalendarActivity(EnumAttendanceType type) {
		Intent intent = new Intent(this, CalendarActivity.class);
		intent.putExtra("CALENDAR_TYPE_KEY", type);
		startActivity(intent);
		finish();
	}

	/**
	 * 리그 정보 획득 요청. 오면 chapter detail 여는거 실행.
	 *
	 * @param articleNo 에피소드
	 * @param titleNo 만화 넘버
	 */
	private void getArticleDetailInfoLeague(final int articleNo, final int titleNo) {
		final Dialog dialog = PopupUtil.showLoading(this);
		dialog.show();

		Utils.getArticleDetailInfoLeague(titleNo, articleNo, new EventListener.BaseListener<JSONObject>() {

			@Override
			public void onError(final int errCode, final String msg) {
				openNewArticleListActivity(titleNo, 102);
				dialog.dismiss();
			}

			@Override
			public void onComplete(JSONObject res) {
				openChapterDetailScreen(res, titleNo, articleNo, "melralin://league/titleno");
				dialog.dismiss();
			}
		});
	}

	/**
	 * 소설 에피소드 정보를 가져오고 novel detail view 오픈. 실패하면 에피소드 목록을 연다.
     *
	 * @param articleNo 에피소드 번호
	 * @param titleNo 제목 번호
	 * @param type 실패 시 목록 화면에 넘길 액션바 타입
	 */
	private void getDetailNovel(final int articleNo, final int titleNo, final int type) {
		final Dialog dialog = PopupUtil.showLoading(this);
		dialog.show();

		Utils.getDetailNovel(titleNo, articleNo, new EventListener.BaseListener<ArticleVO>() {
			@Override
			public void onError(final int errCode, final String msg) {
				openNewArticleListActivity(titleNo, type);

				dialog.dismiss();
			}

			@Override
			public void onComplete(final ArticleVO article) {
				openNovelDetailViewActivity(article, titleNo, articleNo);

				dialog.dismiss();
			}
		});
	}

	/**
	 * 랭킹 뷰를 오픈함.
	 *
	 * @param actionbarType 액션바 타입
	 */
	private void openRankingActivity(int actionbarType) {
		MainScreenChangeTabEventBus.Sender eventSender = new MainScreenChangeTabEventBus.Sender();
		// The 100/101/103/105 codes match the TYPE_ACTIONBAR values used in this class. Any other
		// value, including 102, selects the enovel tab.
		switch (actionbarType) {
			case 100:
				eventSender.sendTabChangeEvent(PageId.PAGE_COMIC_WEBTOON_TOP50);
				break;
			case 103:
				eventSender.sendTabChangeEvent(PageId.PAGE_COMIC_ECOMIC);
				break;
			case 105:
			default:
				eventSender.sendTabChangeEvent(PageId.PAGE_NOVEL_ENOVEL);
				break;
			case 101:
				eventSender.sendTabChangeEvent(PageId.PAGE_NOVEL_WEBNOVEL_TOP50);
				break;
		}

		finish();
	}

	/**
	 * 해당 url에서 title 번호를 획득함.
	 *
	 * @param urlpath 바꿀 url
	 * @return 타이틀 번호
	 */
	private int getTitleId(String urlpath) {

		int mTitleNoTextPrefixLength = "titleno/".length();

		int titleNoTextPrefixStart = urlpath.indexOf("titleno/") + mTitleNoTextPrefixLength;
		int titleNoTextPostfixStart = urlpath.indexOf("/chapterno/");

		if (titleNoTextPrefixStart < titleNoTextPostfixStart) {
			String coTitleNo = urlpath.substring(titleNoTextPrefixStart, titleNoTextPostfixStart);

			if (coTitleNo.matches("\\d+(?:\\.\\d+)?"))	{
				int coTitleNoInt = Integer.parseInt(coTitleNo);

				return coTitleNoInt;
			}
		}

		return -1;
	}

	/**
	 *  팩키지 상세 뷰 오픈을 위한 준비
	 *
	 * @param packageID 패키지 번호
	 * @param packageType 패키지 타입
	 */
	private void openPackageDetailActivity(final int packageID, final int packageType) {
		// A non-positive id skips the detail screen, but the activity still finishes.
		if (packageID > 0) {
			Intent intent = new Intent(this, PackageDetailActivity.class);
			intent.putExtra("packageID", packageID);
			intent.putExtra("packageType", packageType);
			startActivityForResult(intent, 400);
		}

		finish();
	}

	/**
	 * 해당하는 탭으로 이동
	 *
	 * @param pageId 카테고리 아이디
	 */
	private void setChangeViewByPageId(PageId pageId) {
		MainScreenChangeTabEventBus.Sender eventSender = new MainScreenChangeTabEventBus.Sender();
		eventSender.sendTabChangeEvent(pageId);
	}

	/**
	 * 코인 구입 액티비티를 오픈
	 *
	 * @param openSubscription 구독우선탭으로 오픈할겨
	 */
	private void openCoinActivity(boolean openSubscription) {
		Intent intent = new Intent(this, TopupActivity.class);
		intent.putExtra("OPEN_SUBSCRIPTION", openSubscription);
		// An existing top-up activity is brought to the front instead of a new one being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
		finish();
	}

	/**
	 * 프로필 화면으로 이동
     *
	 */
	private void openUserProfile() {
		MainScreenProfileEventBus.Sender eventSender = new MainScreenProfileEventBus.Sender();
		eventSender.sendProfileEvent();
		finish();
	}

	/**
	 * 선물함 오픈
     *
	 */
	private void openGiftBoxActivity() {
		// The gift box is skipped when FeatureUtil.isOnlyReleaseComic() is true. The activity
		// finishes either way.
		if (!FeatureUtil.isOnlyReleaseComic())
		{
			startActivity(new Intent(this, GiftBoxActivity.class));
		}

		finish();
	}

	/**
	 * 링크 로드하기위한 작업을 하는데, URL 헤더가 있으면 갖고 있는 헤더 정보를 같이 넘겨서 로드함.
     *
	 * @param url url
	 * @param header header
	 */
	public void loadURL(String url, String header){
		// A non-empty header is sent as the "cheader" request header on this first load only. An
		// empty header loads the URL plain.
		if(!header.isEmpty()){
			Map<String, String> extraHeaders = new HashMap<>();
			extraHeaders.put("cheader", header);
			mWebView.loadUrl(url, extraHeaders);
		} else{
			mWebView.loadUrl(url);
		}
	}

	@Override
	public Pages getCurrentMenu() {
		return Pages.WebView;
	}

	/**
	 * onActivityResult
	 * @param requestCode request code
	 * @param resultCode result code
	 * @param data intent
     */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
		// Only a RESULT_OK for ACTIVITY_FROM_GCM closes this activity. Other results are ignored.
		if (resultCode == RESULT_OK && requestCode == ACTIVITY_FROM_GCM) {
			finish();
		}
	}

	/**
	 * 해당 정보를 토대로 디테일 페이지 오픈
	 *
	 * @param obj 클래스
	 * @param titleNo 제목 번호
	 * @param articleNo 아티클 번호
	 * @param chapterType 챕터 타입. 어디서 왔는지 알려줌
	 */
	private void openChapterDetailScreen(final JSONObject obj, final int titleNo, final int articleNo, final String chapterType)
	{
		try
		{
			// The article JSON sits under "data". A missing or malformed field throws and finishes
			// the activity.
			final ArticleVO article = ArticleVO.newInstance(obj.getString("data"));
			TitleVO h_title = null;

			switch (chapterType)
			{
				case "melralin://titleno":
					h_title = BaseVO.findTitle(titleNo);
					if (h_title == null) {
						Utils.getTitleDetail(titleNo, new EventListener.BaseListener<TitleVO>() {
							@Override
							public void onComplete(TitleVO h_title) {
								article.setTitleContentType(h_title.getContentType());
								goToDetail(h_title, article, titleNo, articleNo, chapterType);
							}
						});
					}
					break;
				case "melralin://ecomic/titleno":
					h_title = BaseVO.findBook(titleNo);
					if (h_title == null) {
						Utils.getTitleDetail(titleNo, new EventListener.BaseListener<TitleVO>() {
							@Override
							public void onComplete(TitleVO h_title) {
								article.setTitleContentType(h_title.getContentType());
								goToDetail(h_title, article, titleNo, articleNo, chapterType);
							}
						});
					}
					break;
				default:	// 리그
					h_title = BaseVO.findLeague(titleNo);
					if (h_title == null) {
						Utils.getTitleLeagueDetail(titleNo, new EventListener.BaseListener<TitleVO>() {
							@Override
							public void onComplete(TitleVO h_title) {
								article.setTitleContentType(h_title.getContentType());
								goToDetail(h_title, article, titleNo, articleNo, chapterType);
							}
						});
					}
					break;
			}

			// Only a cached title reaches here. Fetched titles go to goToDetail from the callbacks
			// above, which set the content type first.
			if(h_title != null) {
				article.setTitleContentType(h_title.getContentType());
				goToDetail(h_title, article, titleNo, articleNo, chapterType);
			}
		}
		catch(Exception e)
		{
			finish();
		}
	}

	/**
	 * 디테일뷰 호출하기
	 *
	 * @param h_title 클래스
	 * @param article 에피소드
	 * @param titleNo 제목 번호
	 * @param articleNo 에피소드 아이디
	 * @param chapterType 타입
	 */
	private void goToDetail(TitleVO h_title, ArticleVO article, int titleNo, int articleNo, String chapterType)
	{
		Intent intent = new Intent(this, DetailActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Bundle extra = new Bundle();
		// viewType is put only for 0, 1 and 2. Any other value leaves it out of the extras.
		switch (article.getArticleViewType())
		{
			case 0 :
				extra.putInt("viewType", 0);
				break;
			case 1 :
				extra.putInt("viewType", 1);
				break;
			case 2 :
				extra.putInt("viewType", 2);
				break;
		}

		// Novel details pass "", which matches no case, so TYPE_ACTIONBAR is left unset.
		switch (chapterType)
		{
			case "melralin://ecomic/titleno":
				extra.putInt("TYPE_ACTIONBAR", 103);
				break;
			case "melralin://league/titleno":
				extra.putInt("TYPE_ACTIONBAR", 102);
				break;
			case "melralin://titleno":
				extra.putInt("TYPE_ACTIONBAR", 100);
				break;
			default:
				break;
		}

		extra.putInt("TitleId", titleNo);
		extra.putInt("articleNo", articleNo);
		extra.putSerializable("TITLE_LEVEL", h_title.getLevel());
		extra.putBoolean("FROM_ARTICLE_LIST", false);
		extra.putSerializable("TitleVo", h_title);
		extra.putSerializable("ArticleVO", article);

		intent.putExtras(extra);

		startActivity(intent);
		finish();
	}

	/**
	 * 소설 상세뷰 오픈
	 *
	 * @param article 챕터 클래스
	 * @param titleNo 제목 번호
	 * @param articleNo 아티클 번호
	 */
	private void openNovelDetailViewActivity(final ArticleVO article, final int titleNo, final int articleNo) {
		try
		{
			TitleVO h_title = BaseVO.findNovel(titleNo);

			if(h_title != null)
				goToDetail(h_title, article, titleNo, articleNo, "");
			else
			{
				Utils.getTitleNovelDetail(titleNo, new EventListener.BaseListener<TitleVO>() {
					@Override
					public void onComplete(TitleVO h_title) {
						goToDetail(h_title, article, titleNo, articleNo, "");
					}
				});
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 아티클 액티비티 오픈
	 *
	 * @param titleNo the title id
	 * @param type 챕터 타입. type. 역시 구분을 위해 사용
	 */
	private void openNewArticleListActivity(int titleNo, int type) {
		// Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, because
		// there is no calling activity task.
		Intent intent = new Intent(getApplicationContext(), ChapterActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("TitleId", titleNo);
		intent.putExtra("TYPE_ACTIONBAR", type);
		startActivity(intent);
		finish();
	}
}
