/*
 * Shows one chapter of a title as a vertically scrolled strip of images, loaded either from files
 * saved on the device or from the network through DetailToonProvider. onCreate reads the intent
 * extras and builds the views, then getArticleList picks a path based on whether Realm records the
 * chapter as downloaded. Both paths end by giving the chapter to the provider's loadCurrent or
 * loadCurrentAnimation, and the provider's callbacks then fill the menu bar, tail view and scroll
 * bar. Chapter navigation, purchases and login/logout events all rewrite the shared fields
 * mTitleId, mSequence, mArticleList and mIsFavority, then clear the provider and reload. Error
 * dialogs raised while the activity is paused are held in pending flags and shown in onResume.
 */
package com.pridalio.comico.th.ui.detailview.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.pridalio.android.paycoid.PaycoIdManager;
import com.pridalio.comico.th.NPushIntentService;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.ArticleListVO;
import com.pridalio.comico.th.data.ArticleVO;
import com.pridalio.comico.th.data.ContentListVO;
import com.pridalio.comico.th.data.ContentVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.database.dao.ItemDAO;
import com.pridalio.comico.th.manager.CacheManager;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.manager.RequestManager;
import com.pridalio.comico.th.ui.activity.constants.RequestResultCode;
import com.pridalio.comico.th.ui.activity.ArticlePurchaseActivity;
import com.pridalio.comico.th.ui.activity.popup.DeviceManageDialog;
import com.pridalio.comico.th.ui.activity.share.ShareDialogFragment;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.detailview.imageloader.DetailImageLoader;
import com.pridalio.comico.th.ui.detailview.listener.ToonContentDownloadListener;
import com.pridalio.comico.th.ui.detailview.listener.ToonDownloadListener;
import com.pridalio.comico.th.ui.detailview.listener.ToonEventListener;
import com.pridalio.comico.th.ui.detailview.listener.ToonScrollListener;
import com.pridalio.comico.th.ui.detailview.provider.DetailImageProvider;
import com.pridalio.comico.th.ui.detailview.provider.DetailToonProvider;
import com.pridalio.comico.th.ui.download.activity.ArticleListDownloadingActivity;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.ui.download.realm.RealmDownloadVO;
import com.pridalio.comico.th.ui.setting.OnPaycoSimpleLoginListener;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.GaUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ProfilingUtils;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the provider, scroll-view, menu-bar, event-manager and device-dialog callback
 * interfaces, so every one of those components calls back into this single instance rather than
 * into separate listener objects.
 */
@SuppressLint("NewApi") public class DetailMainActivity extends ArticlePurchaseActivity implements ToonDownloadListener, ToonEventListener, ToonScrollListener, EventManager.EventListener, ShareDialogFragment.FacebookHost, ToonContentDownloadListener, OnPaycoSimpleLoginListener, DeviceManageDialog.OnDeleteDeviceResultListener, DetailMenuBar.DetailViewerInterface, DetailMenuBar.OnClickDownloadChapter {

	/**
	 * Event, code and ON/OFF values passed to Utils.ToastAnalyticTrace when the like or favorite
	 * state of the chapter changes.
	 */
	private final String TRACE_PARAM_EVENT = "CLK_AOS_CHAPTER";
	private final String TRACE_PARAM_CODE_TIDTAM_LIKE = "TIDTAM_LIKE";
	private final String TRACE_PARAM_CODE_TIDTAM_FAVORITE = "TIDTAM_FAVORITE";
	private final String TRACE_PARAM_1_ON = "ON";
	private final String TRACE_PARAM_1_OFF = "OFF";

	private static final String TAG = DetailMainActivity.class.getSimpleName();

	/** 스크롤 위치 저장되는 키 */
	public final static String TAG_VIEWER_SCROLL_POSTIION = "viewer_scroll_pos";

	/**
	 * Minimum width and height, in pixels, a captured share image needs before the background
	 * strip and logo are drawn over it; smaller images are re-encoded and shared without the
	 * overlay.
	 */
	private static final int MIN_CROP_ICON_SIZE = 256;

	/**
	 * Points to the live activity from the end of onCreate until the start of onDestroy, and is
	 * null otherwise.
	 */
	public static DetailMainActivity instance;

	/**
	 * Static, so it keeps the last value read from the "FROM_ARTICLE_LIST" extra. In the
	 * downloaded path, true also fetches the server article list and switches the menu bar out of
	 * its downloaded-only view.
	 */
	public static boolean mFromArticleList = false;

	private DetailJoystickView mJoystick;
	private DetailMenuBar mMenuView;
	public DetailScrollView mScrollView;

	/**
	 * Holds the current title id and article number. Both default to -1 when the extra is missing,
	 * and both are overwritten by the directShow option, by setVisibleDataRefresh and by
	 * purchases.
	 */
	private int mTitleId;
	private int mSequence;
	private String mPublishDayText;
	public boolean mIsFavority = false;
	private long mFavoriteCount;
	private long mGoodCount;
	private String mTitleName;
	private int mTitleContentType;
	/**
	 * Passed with the publish-day text to the tail view. onCreate replaces the initial value with
	 * the "status" extra, which is null when that extra is absent.
	 */
	public String mCheckStatus = "isUpdated"; // 상태값
	private DetailScrollBar mDetailScrollBar;

	private DetailTailView mDetailTailView;

	/**
	 * Article list in index order. In the network path index 0 is taken as the newest article and
	 * the last index as the first one. The downloaded path sorts by article number, highest first,
	 * to keep the same order. Next/previous navigation and applyButton depend on this order.
	 */
	private ArticleListVO mArticleList;
	private DetailToonProvider mToonProvider;
	/**
	 * Only assigned in the downloaded path, where it carries the page images and article metadata
	 * into loadCurrent. The network path passes whatever this field holds at that moment.
	 */
	private ContentListVO mContentList;
	/**
	 * True when Realm has a record of the current chapter. This sends loading through the local
	 * files instead of the server, and it is recomputed on each in-place chapter change.
	 */
	private boolean mIsDownloaded;
	/**
	 * Set while a like or favorite request is in flight and cleared in its callbacks, so repeated
	 * taps do not send duplicate requests.
	 */
	private boolean isRunning = false;
	private boolean isRunningFav = false;
	private TitleVO mTitleVO;

	public RelativeLayout mProgressView;

	private int mContentType;

	// Keep scrollView position data for recovering orientation changing
	private int mTempScrollPosYForRefresh = 0;

	/**
	 * Absolute paths of the page files of a downloaded chapter, collected in background work and
	 * turned into one ContentVO each.
	 */
	private ArrayList<String> arrUrl;
	/**
	 * Preference store whose "countView" counter is incremented once per completed chapter
	 * download in onDownloadComplete.
	 */
	private PreferenceManager.PreferenceObject pref = PreferenceManager.instance.pref("review.dat");

	/**
	 * Set when a login or logout reloads the chapter. While true, setScrollPosY stops overwriting
	 * the saved scroll position and the recommendation callbacks leave the progress overlay up.
	 * onDownloadComplete restores the position, dismisses the overlay and clears the flag.
	 */
	private boolean isRefreshByLoginFromNextOrPrev = false;

	/**
	 * Set when the orientation changes before content is laid out; onDownloadComplete then runs
	 * the layout update that onConfigurationChanged had to skip.
	 */
	private boolean mIsOrientationChangedBeforeDownload = false;

	/**
	 * Prevents a second insufficient-storage dialog from opening while one is visible; the
	 * dialog's dismiss listener resets it.
	 */
	private boolean mDialogShown = false;

	/**
	 * Each flag records a dialog that could not be shown while paused. onResume shows at most one
	 * of them and then clears all four fields.
	 */
	private boolean mPendingShowErrorDialog = false;
	private boolean mPendingShowDownloadFailDialog = false;
	private boolean mPendingShowNetworkErrorDialog = false;
	private String mPendingShowErrorMessage = null;

	/**
	 * Shared by the network-error and content-failure dialogs. While it is non-null, a second
	 * request for either dialog is ignored. Dismissing the dialog sets it back to null.
	 */
	private Dialog mContentDownloadErrorDialog = null;

	/**
	 * Which chapter to open, taken from the "directShow" extra. "directNew" maps to
	 * NEWEST_ARTICLE, "directFirst" maps to FIRST_ARTICLE, and anything else maps to NONE. The
	 * choice is applied only when the list comes from the server.
	 */
	private enum SelectOption {
		NONE,
		FIRST_ARTICLE,
		NEWEST_ARTICLE,
	}

	private SelectOption selectOption;
	
	/**
	 * Recommended titles parsed from the recommendation response, handed to the scroll view and
	 * shown at the end of the chapter after loading completes.
	 */
	private ArrayList<TitleVO> mRecommendList = new ArrayList<TitleVO>();
	private TitleVO mNativeDATitleVO = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ProfilingUtils.log("DetailMailActivity onCreate begins");

		super.onCreate(savedInstanceState);

		// 화면이 켜짐 상태를 유지하도록 함
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Follows the system auto-rotate setting: free rotation when it is on, portrait otherwise.
		if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		DetailMainActivity.instance = this;

		Intent intent = getIntent();
		mTitleId = intent.getIntExtra("TitleId", -1);
		mSequence = intent.getIntExtra("articleNo", -1);
		mFavoriteCount = intent.getLongExtra("favoriteCount", 0);
		mPublishDayText = intent.getStringExtra("dateUpdate");
		mIsFavority = intent.getBooleanExtra("articleFav", false);
		mGoodCount = intent.getLongExtra("goodCount", 0);
		mCheckStatus = intent.getStringExtra("status");
		mTitleName = intent.getStringExtra("titleName");
		mTitleContentType = intent.getIntExtra("titleContentType", 0);
		mContentType = intent.getIntExtra("contentType", 0);

		// Download state is fixed here, before any loading, and copied into the global
		// Constant.isReadDownload.
		mIsDownloaded = RealmController.with(getApplicationContext()).isChapter(mTitleId, mSequence, mContentType);
		Constant.isReadDownload = mIsDownloaded;
		mFromArticleList = intent.getBooleanExtra("FROM_ARTICLE_LIST", false);

		// Content type 1 is always locked to portrait, whatever the auto-rotate setting; initView
		// also disables zoom and auto-scroll for this type.
		if (mContentType == 1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// initView has to run first, because the scroll view it looks up receives the provider and
		// this listener just below.
		initView();

		// The activity registers itself for the download, content download and image download
		// callbacks, so onDownloadComplete, onDownloadFail and onContentDownloadFail all arrive
		// here.
		mToonProvider = new DetailToonProvider(this);
		mToonProvider.setDownloadListener(this);
		mToonProvider.setContentDownloadListener(this);
		mToonProvider.setImageDownloadListener(this);
		mToonProvider.setCurrentTitleName(mTitleName);
		mToonProvider.setCurrentTitleContentType(mTitleContentType);

		mScrollView.setToonProvider(mToonProvider);
		mScrollView.setEventListener(this);

		String option = getIntent().getStringExtra("directShow");
		selectOption = SelectOption.NONE;

		if (option != null) {
			if ("directNew".equals(option)) {
				selectOption = SelectOption.NEWEST_ARTICLE;
			} else if ("directFirst".equals(option)) {
				selectOption = SelectOption.FIRST_ARTICLE;
			}
		}

		// Starts loading asynchronously; the result arrives in a background task or a network
		// callback, not before onCreate returns.
		getArticleList(selectOption);

		// The title is looked up in the title, volume and novel catalogs in turn, and the first
		// non-null match is kept.
		mTitleVO = BaseVO.findTitle(mTitleId);

		if (mTitleVO == null) {
			mTitleVO = BaseVO.findVolume(mTitleId);
		}

		if (mTitleVO == null) {
			mTitleVO = BaseVO.findNovel(mTitleId);
		}

		if (mTitleVO != null && mSequence != -1) {
			Utils.ToastAnalyticTrace("CHAPTER", mTitleVO.title, String.valueOf(mSequence), null);
		}

		// These registrations are removed in onDestroy; each event triggers a full reload in
		// onListener.
		EventManager.instance.addEventListener("login", this);
		EventManager.instance.addEventListener("logout", this);
	}

	/**
	 * Routes to the local-file loader when the chapter is downloaded, otherwise to the server
	 * article list request.
	 */
	private void getArticleList(SelectOption option) {
		if (mIsDownloaded) {
			getArticleListDownloaded(mTitleId, mSequence ,option);
		} else {
			getArticleList(mTitleId, option);
		}
	}

	/**
	 * Background work rebuilds from disk the data the network path would fetch: the page list for
	 * the chapter, the article list from each downloaded chapter's ".article" file, the title from
	 * the title file, and the current article's metadata. onPostExecute then fills the views on
	 * the UI thread and starts the provider.
	 */
	private void getArticleListDownloaded(final int mTitleId, final int mSequence, final SelectOption option) {
		final AsyncTask<Void, Void, Void> execute = new AsyncTask<Void, Void, Void>() {
			List<ContentVO> listContentVOs;
			ArticleVO articleVO;

			@Override
			protected Void doInBackground(Void... voids) {

				mContentList = new ContentListVO();
				mContentList.articleNo = mSequence;

				arrUrl = new ArrayList<String>();

				// Each page of a downloaded chapter is a file in this folder named by its page
				// number, beside a ".article" metadata file that is skipped here.
				String readPath = Utils.getPathWebtoonChapter(mTitleId, mSequence, mContentType);

				File dir = new File(readPath);

				if (dir.exists()) {
					for (File f : dir.listFiles()) {
						if (f.isFile()) {
							if (!f.getName().contains(".article")) {
								int sequence = Integer.parseInt(f.getName());
								if (sequence >= 0) {
									arrUrl.add(f.getAbsolutePath());
								}
							}

						}

					}
				}else{

					// When the chapter folder no longer exists, its download record is
					// removed. A failure is ignored.
					try {
						RealmController.getInstance().deleteDownloadItemWithoutUser(mTitleId, mSequence, mContentType);
					}catch (Exception e){

					}


				}

				listContentVOs = new ArrayList<>(arrUrl.size());

				for (String url : arrUrl) {
					ContentVO contentVO = new ContentVO();
					contentVO.setChapterId(mSequence);
					contentVO.setTitleId(mTitleId);
					contentVO.setPathImage("file:///" + url);

					// inJustDecodeBounds reads only the image header, so each page's width and
					// height are known without allocating pixels. The scale doubles after each
					// failed decode. A page file that cannot be opened or read keeps no size.
					final BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					int scale = 1;
					while (true) {
						try {
							FileInputStream in = new FileInputStream(url);
							options.inSampleSize = scale;
							BitmapFactory.decodeStream(in, null, options);
							contentVO.width = options.outWidth;
							contentVO.height = options.outHeight;


							in.close();
							break;
						} catch (Exception e) {
							e.printStackTrace();
							if (e instanceof IOException) {
								break;
							}
						}
						scale *= 2;
					}

					listContentVOs.add(contentVO);
				}

				// The title folder holds one subfolder per downloaded chapter; the ".article" file
				// inside each subfolder is parsed into an ArticleVO.
				String path = Utils.getPathTitleId(mTitleId, mContentType);

				File folder = new File(path);
				File[] listOfFiles =  folder.listFiles();

				// Sorts the entries by name, descending, as strings, so "9" comes before "10". The
				// sort by article number below sets the final order.
				Arrays.sort(listOfFiles, new Comparator<File>() {
					@Override
					public int compare(File file, File t1) {
						return t1.getName().compareTo(file.getName());
					}
				});

				ArticleVO temp[] = new ArticleVO[listOfFiles.length-1];

				int pos=0;
				for (File file : listOfFiles) {
					if (file.isDirectory()) {


						for (File f : file.listFiles()) {
							if (f.getName().contains(".article")) {
								String data = CacheManager.read(f);
								ArticleVO articleVO = ArticleVO.newInstance(data);
								temp[pos]=articleVO;
								pos++;

							}
						}
					}
				}
				try {
					// Sorts by article number, highest first, so article numbers 3, 10 and 7
					// become 10, 7, 3, matching the newest-first order of the server list. Any
					// exception thrown while sorting is ignored.
					Arrays.sort(temp, new Comparator<ArticleVO>() {
						@Override
						public int compare(ArticleVO articleVO, ArticleVO t1) {
							if (articleVO.no < t1.no) {
								return 1;
							} else if (articleVO.no == t1.no) {
								return 0;
							} else {
								return -1;
							}
						}
					});
				}catch (Exception e){

				}
				// The title and the current article are read from their cached JSON files, so
				// downloaded chapters need no network request at this point.
				mArticleList = new ArticleListVO(mTitleContentType);
				mArticleList.setListArticle(temp);
				String titlePath = Utils.getPathTitleFile(mTitleId, mContentType);
				String data = CacheManager.read(new File(titlePath));
				mTitleVO = TitleVO.newInstance(data);





				String articlePath = Utils.getPathArticleFile(mTitleId, mSequence, mContentType);
				data = CacheManager.read(new File(articlePath));
				articleVO = ArticleVO.newInstance(data);


				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				// Opened from the article list: the server list is also requested, and its
				// callback replaces mArticleList and refreshes the navigation buttons.
				if (mFromArticleList) {
					getArticleList(mTitleId, option, true);
				}

				mMenuView.setIsDownloadedView(!mFromArticleList);

				//region article data
				try {
					mContentList.commentCount = articleVO.commentCount;
					mContentList.authorImageURL = articleVO.authorThumbnailImageUrl;
					mContentList.authorComment = articleVO.authorComment;

					mMenuView.setCommentCount(articleVO.commentCount);
					mDetailTailView.setCommentCount(articleVO.commentCount);
					mDetailTailView.setGoodCount(articleVO.goodcount);
					// The good button is enabled only when the article is not already liked.
					mDetailTailView.setGoodButton(!articleVO.isLike ? true : false);
					mGoodCount = articleVO.goodcount;

					mMenuView.setArticleInfo(articleVO.title, mSequence);
					mTitleName = articleVO.title;
					mDetailTailView.setAuthorCommentImage(articleVO.authorComment, articleVO.authorThumbnailImageUrl);

				} catch (Exception e) {
					e.printStackTrace();
				}
				//endregion

				//region titlevo data
				try {
					mContentList.authorName = mTitleVO.artistName;
					mContentList.goodcount = mTitleVO.goodcount;
					mMenuView.setArtistName(mTitleVO.artistName);

					mDetailTailView.setFavoriteCount(mTitleVO.favoritecount);
					mDetailTailView.setDateUpdate(mTitleVO.publishDayText, mCheckStatus);
					mDetailTailView.setAuthorName(mTitleVO.artistName);

					mDetailTailView.setFavoriteButton(mTitleVO.isFavorite());

					mMenuView.setStateFavorite(mTitleVO.isFavorite(), false);
					mIsFavority = mTitleVO.isFavorite();
				} catch (Exception e) {
					e.printStackTrace();
				}

				//endregion

				mDetailTailView.setAuthorInfo(mTitleVO.artistName, articleVO.authorComment, articleVO.authorThumbnailImageUrl, mTitleId, mSequence, 3);

				// The page VOs must be in the content list before loadCurrent receives it below.
				mContentList.setContentVOAll(listContentVOs.toArray(new ContentVO[listContentVOs.size()]));

				ArticleVO currentArticle = mArticleList.getArticleVO(mSequence);

				// Article content type 1 is loaded as an animation, without the content list;
				// other types use the page images.
				if(currentArticle != null && currentArticle.getArticleContentType() == 1){
					mToonProvider.loadCurrentAnimation(mTitleId, mSequence);
				} else {
					mToonProvider.loadCurrent(mTitleId, mSequence, mIsDownloaded, mContentList, mIsFavority);
				}

				setReadItem(mTitleId, mSequence);
				Constant.indexArticle = mSequence;
				progressDialogDismiss();
			}
		};

		execute.execute();
	}

	private void getArticleList(int titleId, SelectOption option) {
		getArticleList(titleId, option, false);
	}

	/**
	 * Requests page 1 of the server article list. When isDownloaded is true, the chapter is
	 * already on screen from disk, so the callback only replaces the list and updates the
	 * navigation buttons. Otherwise it chooses the chapter, loads it, marks it read and requests
	 * recommendations.
	 */
	private void getArticleList(final int titleId, final SelectOption option, final boolean isDownloaded) {
		EventListener.EventGetArticleListener listener = new EventListener.EventGetArticleListener() {

			@Override
			public void onComplete(ArticleListVO vo) {

				if (isDownloaded) {

					if(mArticleList != null) {
						if (mArticleList.getListArticles().length <= 0) {
							for (ArticleVO art : mArticleList.getListArticles()) {
								ArticleVO[] articleVOs = vo.getListArticles();
								for(int i = 0; i < articleVOs.length; i++) {
									ArticleVO articleVO = articleVOs[i];
									if (articleVO.no == art.no){
										articleVOs[i] = art;
										break;
									}
								}
							}
						}
					}

					// The server list replaces the locally built one, and the buttons are
					// recomputed against it.
					mArticleList = vo;

					applyButton();

				} else {

					mArticleList = vo;
					applyButton();
					// Favorite state comes from the list response and is passed to loadCurrent
					// just below.
					mIsFavority = vo.isFavorite;

					// If the server returns article numbers 12 down to 1, NEWEST_ARTICLE sets
					// mSequence to 12 (index 0) and FIRST_ARTICLE sets it to 1 (last index); NONE
					// keeps the number from the intent.
					switch (option) {
						case NEWEST_ARTICLE: {
							mSequence = vo.getArticleVO(0).no;
						}
						break;
						case FIRST_ARTICLE: {
							mSequence = vo.getArticleVO(vo.getArticleSize() - 1).no;
						}
						break;
						default:
							break;
					}


					ArticleVO currentArticle = mArticleList.getArticleVO(mSequence);

					if (currentArticle.getArticleContentType() == 1) {
						mToonProvider.loadCurrentAnimation(titleId, mSequence);
					} else {
						mToonProvider.loadCurrent(titleId, mSequence, mIsDownloaded, mContentList,
								mIsFavority);
					}



					setReadItem(mTitleId, mSequence);


					Constant.indexArticle = mSequence;
					// Recommendations load only after the chapter request has been started. For
					// response code -4025 the tail's bottom padding becomes transparent, and the
					// overlay stays up during a login refresh. Any other error just dismisses the
					// overlay.
					Utils.requestRecommentTitle(mTitleId, new com.pridalio.comico.th.core.EventListener.EventGetJSONListener() {
						
						@Override
						public void onError(int respCode, String msg) {

							if(respCode == -4025){
								if (!isRefreshByLoginFromNextOrPrev) {
									progressDialogDismiss();
								}
								adjustLastPage();
							}else{
								progressDialogDismiss();
							}
						}
						
						@Override
						public void onComplete(JSONObject result) {
							// The previous list is cleared only when the response has at least one
							// entry, so an empty or missing list keeps earlier recommendations.
							// The scroll-view update is posted to the UI thread.
							JSONObject data = result.optJSONObject("data");
							if(data != null ){
								JSONArray list = data.optJSONArray("list");
								if(list != null){
									int listLength = list.length();
									if(listLength > 0){
										mRecommendList.clear();
										for (int cont = 0; cont < listLength; cont++) {
											JSONObject jObj = (JSONObject) list.opt(cont);
											if (jObj != null) {
												TitleVO tmpTitle = TitleVO.newInstance(jObj.toString());
												mRecommendList.add(tmpTitle);
											}
										}
										
										if(mScrollView != null){
											runOnUiThread(new Runnable() {
												
												@Override
												public void run() {
													mScrollView.setRecommendInfo(mRecommendList);

													// The list can only be empty here when every entry
													// in the response was null.
													if(mRecommendList.size() < 1){
														adjustLastPage();
													}
												}
											});
											
										}
										
									}
								}
							}

							// During a login refresh the overlay stays until onDownloadComplete
							// has restored the scroll position.
							if(!isRefreshByLoginFromNextOrPrev) {
								progressDialogDismiss();
							}
						}
					});


				}
			}

			// A failed list request clears the favorite flag and removes the overlay; nothing else
			// is loaded.
			@Override
			public void onError(int respCode, String msg) {
				mIsFavority = false;
				progressDialogDismiss();
			}
		};
		// The listener carries the title's content type into the request.
		listener.setContentType(mTitleContentType);
		Utils.getArticleList(titleId, 1, listener);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the last recorded scroll offset; onRestoreInstanceState reads it back under the
		// same key.
		outState.putInt(TAG_VIEWER_SCROLL_POSTIION, mTempScrollPosYForRefresh);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mTempScrollPosYForRefresh = savedInstanceState.getInt(TAG_VIEWER_SCROLL_POSTIION);
	}

	/**
	 * If content is not yet laid out, the layout change is deferred through
	 * mIsOrientationChangedBeforeDownload and finished in onDownloadComplete; otherwise the scroll
	 * view switches mode now. The menu is hidden in both cases.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (mToonProvider.getContentView() == null || mScrollView.getContentLayout() == null) {
			mIsOrientationChangedBeforeDownload = true;
		} else {
			mScrollView.setChangeViewMode();
		}

		mMenuView.hide();
	}

	/**
	 * Clears the provider's layout when the activity object is finalized, then always runs the
	 * superclass finalizer.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Finalize resources, and then...
			mToonProvider.clearLayout();
		} finally {
			// Explicitly call the superclass to finalize its resources
			super.finalize();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		ProfilingUtils.log("DetailMailActivity onResume begins");
		super.onResume();
		mMenuView.onResume();

		// The checks run in priority order: download failure, then network error, then a stored
		// error message. Only the first pending dialog is shown, and the lines below drop the
		// rest.
		if (mPendingShowDownloadFailDialog) {
			showContentDownloadFailDialog();
		} else if (mPendingShowNetworkErrorDialog) {
			showNetworkErrorDialog();
		} else if (mPendingShowErrorDialog && mPendingShowErrorMessage != null) {
			Dialog dialog = PopupUtil.getDialogOK(DetailMainActivity.this, mPendingShowErrorMessage, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});

			dialog.show();
		}

		mPendingShowDownloadFailDialog = false;
		mPendingShowNetworkErrorDialog = false;
		mPendingShowErrorDialog = false;
		mPendingShowErrorMessage = null;

		ProfilingUtils.log("DetailMailActivity onResume ends");
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMenuView.onPause();
	}

	@Override
	protected void onDestroy() {
		// Teardown order: clear the static instance, remove the event listeners, empty the image
		// loader caches, release the provider, remove the views, and finish with the superclass
		// call.
		ProfilingUtils.log("DetailMailActivity onDestroy begins");
		DetailMainActivity.instance = null;

		EventManager.instance.removeEventListener("login", this);
		EventManager.instance.removeEventListener("logout", this);

		clearCache();

		if (mToonProvider != null) {
			mToonProvider.clearLayout();
			mToonProvider.clearData();
		}

		if (mScrollView != null) {
			mScrollView.removeAllViews();
		}

		System.gc();

		super.onDestroy();

		ProfilingUtils.log("DetailMailActivity onDestroy ends");
	}

	@Override
	public void finish() {
		super.finish();
		// Applies a fade transition to every finish, including those from purchases and error
		// dialogs.
		overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ProfilingUtils.log("DetailMailActivity onActivityResult begins");
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK results are handled, but the progress overlay is dismissed for every
		// result.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {

				// REQUEST_CODE_SHARE_IMAGE shares the captured image from ComicoUtil.mImageCaptureUri.
				// REQUEST_CODE_COMMENT_LIST carries the updated comment count back.
				case RequestResultCode.REQUEST_CODE_SHARE_IMAGE:
					if (data != null) {
						try {
							// The capture Uri is a static field; if it is null, the
							// NullPointerException is caught and nothing is shared.
							Uri mImageCaptureUri = ComicoUtil.mImageCaptureUri;
							String photo_path = mImageCaptureUri.getPath();

							cropImageWithLogo(mImageCaptureUri, photo_path);

						} catch (NullPointerException e) {

						}
					}
					break;
				case 11:
					break;
				case RequestResultCode.REQUEST_CODE_COMMENT_LIST:
					if (data != null) {
						try {
							int commentCount = data.getIntExtra("commentCount", 0);
							mMenuView.setCommentCount(commentCount);
							mDetailTailView.setCommentCount(commentCount);
						} catch (NullPointerException e) {
						}
					}
					break;
			}

			ProfilingUtils.log("DetailMailActivity onActivityResult ends");
		}
		progressDialogDismiss();
	}

	/**
	 * Decodes the captured photo. If both sides are at least 256 px, it draws the photo into a new
	 * ARGB_8888 bitmap, adds the background strip stretched to full width along the bottom, and
	 * places the logo 10 px in from the right and bottom edges. The result is saved as JPEG at
	 * quality 100 over the original file and shared through FileProvider.
	 */
	private void cropImageWithLogo(Uri mImageCaptureUri, String photo_path) {

		BitmapFactory.Options option = new BitmapFactory.Options();
		option.inJustDecodeBounds = true;
		option.inJustDecodeBounds = false;
		option.inPurgeable = true;
		option.inDither = false;
		Bitmap newbitmap = null;
		BitmapFactory.decodeFile(photo_path, option);
		Bitmap bm = BitmapFactory.decodeFile(photo_path, option);
		newbitmap = bm;

		int width = bm.getWidth();
		int height = bm.getHeight();

		if (width >= MIN_CROP_ICON_SIZE && height >= MIN_CROP_ICON_SIZE) {
			Bitmap comicoIconBitmap;
			Bitmap comicoIconBackgroundBitmap;
			newbitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(newbitmap);

			//CANVAS에 BITMAP 그림//

			canvas.drawBitmap(bm, 0, 0, null);

			comicoIconBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.crop_background);
			comicoIconBackgroundBitmap = setScaleBitmapByWidth(comicoIconBackgroundBitmap, width);
			canvas.drawBitmap(comicoIconBackgroundBitmap, 0, height - comicoIconBackgroundBitmap.getHeight(), null);

			comicoIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.crop_logo);
			// With a 1080x1920 photo and a 200x60 logo, the logo's top-left corner lands at (870,
			// 1850).
			int comicoLogoLeft = width - comicoIconBitmap.getWidth() - 10;
			int comicoLogoTop = height - comicoIconBitmap.getHeight() - 10;
			canvas.drawBitmap(comicoIconBitmap, comicoLogoLeft, comicoLogoTop, null);
			comicoIconBitmap.recycle();
		}

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		newbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		File f = new File(photo_path);
		FileOutputStream fo = null;
		try {
			f.createNewFile();
			fo = new FileOutputStream(f);
			fo.write(bytes.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				fo.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		bm.recycle();
		newbitmap.recycle();

		// The file is exposed through FileProvider with authority packageName + ".provider", which
		// has to match the provider declared for the app.
		share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", f));
		startActivity(Intent.createChooser(share, "Share Image"));
	}

	/**
	 * Scales only horizontally: a 540 px wide strip and a target width of 1080 give a ratio of 2.0
	 * on x and 1 on y, so the height is unchanged.
	 */
	private Bitmap setScaleBitmapByWidth(Bitmap tmpComicoIconBitmap, int width) {

		float resizeRatio = (float) width / tmpComicoIconBitmap.getWidth();
		Matrix matrix = new Matrix();
		matrix.postScale(resizeRatio, 1);

		return Bitmap.createBitmap(tmpComicoIconBitmap, 0, 0, tmpComicoIconBitmap.getWidth(), tmpComicoIconBitmap.getHeight(), matrix, true);
	}

	/**
	 * Inflates the layout and looks up the views. For content type 1 it disables auto-scroll,
	 * pinch zoom and double tap. It then shows the progress overlay, which stays until a load
	 * callback dismisses it. Finally it empties and stops the shared image loader before any
	 * chapter loads.
	 */
	private void initView() {
		setContentView(R.layout.detail_main_activity);

		mJoystick = (DetailJoystickView) findViewById(R.id.joystic_view);

		mScrollView = (DetailScrollView) findViewById(R.id.scroll_view);
		mMenuView = (DetailMenuBar) findViewById(R.id.menu_view);

		if (mContentType == 1) {
			mMenuView.changeAutoScrollVisibility(false);

			mScrollView.setPinchZoomEnable(false);
			mScrollView.setDoubleTapEnable(false);
		}

		// The tail view sits inside the scroll view, so it scrolls with the content.
		mDetailTailView = (DetailTailView) mScrollView.findViewById(R.id.tail_view_layout);
		mDetailTailView.setTitleContentType(0);
		mDetailScrollBar = (DetailScrollBar) findViewById(R.id.scroll_bar);
		mDetailScrollBar.initScrollBar();

		mDetailTailView.setFavoriteCount(mFavoriteCount);
		mDetailTailView.setDateUpdate(mPublishDayText, mCheckStatus);

		mProgressView = (RelativeLayout) findViewById(R.id.progress_layout);
		// The overlay consumes taps so the content below it cannot be touched while loading.
		mProgressView.setOnClickListener(new View.OnClickListener() { // consume clicks so they don't reach the views below
					public void onClick(View v) {
					}
				});

		progressDialogShow();

		joystickViewVisible(Constant.isEnableJoystick);


		clearCache();

		Utils.showPopupBanner(this, Constant.DISPLAY_CHAPTER);
	}

	/**
	 * Guests have read state stored once in ItemDAO, under a key built as "titleId-sequence"
	 * (title 42, chapter 7 gives "42-7"). Downloaded chapters also get their Realm record marked
	 * read, but only if it is not already.
	 */
	public void setReadItem(int titleId, int sequence) {
		if (!Constant.isLogin() && ItemDAO.checkItem(this, titleId + "-" + sequence, mTitleContentType) == 0) {
			ItemDAO.insertItem(this, titleId + "-" + sequence, mTitleContentType);
		}

		if(mIsDownloaded == true){
			final RealmDownloadVO downloadVO = RealmController.getInstance().getDownloadVO(titleId, sequence, mContentType);

			if(downloadVO != null && downloadVO.isRead() == false) {
				downloadVO.setRead(true);
				RealmController.getInstance().insertOrUpdateDownloadItem(downloadVO);
			}
		}
	}

	@Override
	public void progressDialogDismiss() {
		// Posted to the UI thread, so it can be called from background callbacks.
		runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				mProgressView.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void progressDialogShow() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mProgressView.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void setFavorite(boolean isFavority) {
		mIsFavority = isFavority;
	}

	public void updateFavoriteStatus(boolean isFavorite) {
        mIsFavority = isFavorite;
	}

	public void onNativeDAClick() {

	}

	/**
	 * Sends a like for the current chapter. On success it increments the count, updates the local
	 * like cache for downloaded chapters and sets a "goodon" result. Response codes -4030 and
	 * -4029 lead to removing the like instead, with a matching decrement and "goodoff" result.
	 * isRunning is cleared on error before that removal finishes.
	 */
	public void voteGood() {
		if (isRunning == false) {
			isRunning = true;

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Utils.voteGood(mTitleId, mSequence, new EventListener.EventCommonListener() {
						@Override
						public void onComplete() {
							mScrollView.incrGoodCount();
							if (RealmController.getInstance().isChapter(mTitleId, mSequence, mContentType)) {
								Utils.updateLikeCache(mTitleId, mSequence, true, mTitleContentType);
							}
							isRunning = false;
							ToastUtil.showShort(DetailMainActivity.this, getString(R.string.good_text_recommended_thanks));
							Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_TIDTAM_LIKE, TRACE_PARAM_1_ON, null);

							setResult(RESULT_OK, getIntent().putExtra("goodon", true));
						}

						@Override
						public void onError(int respCode, String msg) {
							if (respCode == -4030 || respCode == -4029) {
								Utils.removeGood(DetailMainActivity.this.mTitleId, DetailMainActivity.this.mSequence, new EventListener.EventCommonListener() {
									@Override
									public void onComplete() {
										mDetailTailView.decrGoodCount();
										if (RealmController.getInstance().isChapter(mTitleId, mSequence, mContentType)) {
											Utils.updateLikeCache(mTitleId, mSequence, false, mTitleContentType);
										}
										Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_TIDTAM_LIKE, TRACE_PARAM_1_OFF, null);
										setResult(RESULT_OK, getIntent().putExtra("goodoff", true));
									}
								});
							}
							isRunning = false;
						}
					});
				}
			});
		}
	}

	/**
	 * Asks for the opposite of the current favorite state. The callback receives the resulting
	 * state; the cache is updated only for downloaded titles. When the result differs from
	 * mIsFavority, an "articleFav" result is set, the ON or OFF trace is sent, and the menu icon
	 * is updated.
	 */
	public void voteFavorite() {
		if (isRunningFav) {
			return;
		}
		isRunningFav = true;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				Utils.nclick("appPdtil.favorite");
				GaUtil.eventTrack(Constant.context, "favorite", "buttonTouch", "addFavorite", 1L);

				ComicoUtil.setStateFavorite(!mIsFavority, DetailMainActivity.this, 0, mTitleId, new ComicoUtil.ReturnBooleanListener() {
					@Override
					public void returnValue(boolean bValue) {
						if (RealmController.getInstance().isTitleID(mTitleId, mContentType)) {
							Utils.updateFavoriteCache(mTitleId, bValue, mFromArticleList, mTitleContentType);
						}

						if (mIsFavority != bValue) {
							Intent data = new Intent();
							data.putExtra("articleFav", bValue);
							setResult(RESULT_OK, data);

							if (bValue == true) {
								Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_TIDTAM_FAVORITE, TRACE_PARAM_1_ON, null);
							} else {
								Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_TIDTAM_FAVORITE, TRACE_PARAM_1_OFF, null);
							}
							mMenuView.setStateFavorite(bValue, true);
						}
						isRunningFav = false;
					}
				});
			}
		});
	}

	public void incrFavorite() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mDetailTailView.incrFavoriteCount();
			}
		});
	}

	public void decrFavorite() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mDetailTailView.decrFavoriteCount();
			}
		});
	}

	/**
	 * Called by components that need to lock or release rotation, using the same
	 * unspecified/portrait values as onCreate.
	 */
	@Override
	public void rotationEnable(boolean isRot) {
		if (isRot) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	public void joystickViewVisible(boolean isVisible) {
		if (mJoystick != null) {
			if (isVisible) {
				mJoystick.start();
			} else {
				mJoystick.stop();
			}
		}
	}

	/**
	 * Copies the provider's metadata for the given page index into the menu bar and tail view.
	 * onDownloadComplete uses it only for network chapters; for downloaded chapters onPostExecute
	 * fills these views instead.
	 */
	private void setVisibleData(int index) {

		DetailImageProvider info = mToonProvider.getContent(index);
		
		if (info != null) {
			mMenuView.setArticleInfo(info.articleName, info.articleNo);
			mMenuView.setTitleInfo(info.titleName, info.titleNo);
			mMenuView.setArtistName(info.autherName);
			mMenuView.setSharePath(info.shareUrl);
			mMenuView.setShareWord(info.shareWord);
			mMenuView.setShareImage(info.articleThm);
			mMenuView.setCommentCount(info.commentCount);

			mMenuView.setStateFavorite(mIsFavority, false);

			mDetailTailView.setCommentCount(info.commentCount);

			mGoodCount = info.goodCount;

			mScrollView.setTailInfo(index, mGoodCount, mIsFavority);

			sendGoogleAdsRemarketingData(info);
		}
	}

	/**
	 * Switches to another chapter without recreating the activity. It resets the ids and title,
	 * shows the overlay, clears the provider and zoom, and hides the tail. Downloaded chapters are
	 * rebuilt from disk through getArticleList; others go straight to loadCurrent with the
	 * existing list and favorite state.
	 */
	protected void setVisibleDataRefresh(int toonId, int sequence) {

		mTitleId = toonId;
		mSequence = sequence;
		mTitleVO = BaseVO.findTitle(mTitleId);

		if (mTitleVO == null) {
			mTitleVO = BaseVO.findVolume(mTitleId);
		}

		if (mTitleVO == null) {
			mTitleVO = BaseVO.findNovel(mTitleId);
		}

		if (mTitleVO != null && mSequence != -1) {
			Utils.ToastAnalyticTrace("CHAPTER", mTitleVO.title, String.valueOf(mSequence), null);
		}

		progressDialogShow();
		mToonProvider.clearData();
		mToonProvider.clearLayout();
		mScrollView.setTailViewVisiblity(View.GONE);
		mScrollView.setScaleDefault();
        // Download state is recomputed for the new chapter, since it can differ from the one
        // opened first.
        mIsDownloaded = RealmController.with(getApplicationContext()).isChapter(mTitleId, mSequence, mContentType);
		if(mIsDownloaded == true){
			getArticleList(selectOption);
		}else {
			mToonProvider.loadCurrent(mTitleId, mSequence, mIsDownloaded, mContentList, mIsFavority);
		}


		setReadItem(mTitleId, mSequence);
		mScrollView.resetAutoScrollPosition();
		Constant.indexArticle = mSequence;
		Utils.lcs();

		mDetailScrollBar.initScrollBar();
	}

	@Override
	public void nextArticleRefresh() {
		// Moves toward index 0 (the newer end): at index 3 it opens index 2, and at index 0 it
		// does nothing. If the list is null, idx stays 0 and nothing opens.
		int idx = 0;
		try {
			idx = mArticleList.findArticleIdxById(mSequence);
		} catch (NullPointerException e) {
		}

		if (idx > 0) {
			try {
				ArticleVO article = mArticleList.getArticleVO(idx - 1);
				openArticle(article);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void priviousArticleRefrehs() {
		// Moves toward the last index (the older end): with 10 articles, index 8 opens index 9,
		// while index 9 does nothing.
		int idx = 0;
		try {
			idx = mArticleList.findArticleIdxById(mSequence);
		} catch (NullPointerException e) {
		}

		try {
			if (idx < mArticleList.getArticleSize() - 1) {
				idx += 1;
				ArticleVO article = mArticleList.getArticleVO(idx);
				openArticle(article);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public ArticleListVO getCurrentArticleList() {
		return mArticleList;
	}

	@Override
	public View getCurrentViewPage() {
		return mScrollView;
	}

	@Override
	public void moveToPage(int page) {
	}

	@Override
	public Object getCurrentSetting() {
		return null;
	}

	@Override
	public int getCurrentViewerMode() {
		return 0;
	}

	@Override
	public void changeViewerMode(int mode) {
	}

	/**
	 * Empties the shared image loader's memory and disk caches and stops it; runs in initView
	 * before loading and again in onDestroy.
	 */
	private void clearCache() {
		DetailImageLoader loader = DetailImageLoader.getInstance();
		loader.clearMemoryCache();
		loader.clearDiskCache();
		loader.stop();
	}

	@Override
	public void onDownloadStart() {
		// Marks this screen as active for NetworkManager; both onDownloadComplete and
		// onDownloadFail reset it to null.
		NetworkManager.sCurrentScreenType = NetworkManager.OptimisedScreenType.DETAIL_MAIN_ACTIVITY;
	}

	/**
	 * Posted through Utils.post so the views are touched outside the provider's callback. Lays out
	 * content, fills metadata for network chapters, updates the buttons and counts the view. It
	 * then finishes a deferred orientation change, restores the scroll position after a login
	 * refresh, checks storage and shows recommendations.
	 */
	@Override
	public void onDownloadComplete(final int index) {
		Utils.post(new Runnable() {
			@Override
			public void run() {
				NetworkManager.sCurrentScreenType = null;

				mScrollView.setContentLayout();
				mScrollView.setViewInitialize();

				if (!mIsDownloaded) {
					setVisibleData(index);
				} else {
					mScrollView.setTailViewVisiblity(View.VISIBLE);
				}
				applyButton();

				pref.setInt("countView", pref.getInt("countView") + 1).save();

				if (mIsOrientationChangedBeforeDownload) {
					mIsOrientationChangedBeforeDownload = false;
					mToonProvider.getContentView().updateLayout();
					mScrollView.setChangeViewMode();
					setReadItem(mTitleId, mSequence);
					Constant.indexArticle = mSequence;
				}

				if (isRefreshByLoginFromNextOrPrev) {
                    isRefreshByLoginFromNextOrPrev = false;
					progressDialogDismiss();	// 스크롤 위치 회복으로 바뀌었으므로 dialog를 닫아 사용자가 이동하는것을 확인할 수 있게 한다.
					// The saved offset is applied just before the next draw, once the new content
					// has a height, and the listener removes itself so this happens only once.
					final ViewTreeObserver vto = mToonProvider.getContentView().getViewTreeObserver();
                    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
						@Override
						public boolean onPreDraw() {
							mScrollView.setScrollY(mTempScrollPosYForRefresh);
                            mScrollView.invalidate();
                            mTempScrollPosYForRefresh = 0;
                            vto.removeOnPreDrawListener(this);
                            return true;
						}
					});
				}

				// The storage check is skipped while paused or while the dialog is already open.
				// It fails when free space is below the provider's total size.
				if (!mDialogShown && !mPaused) {
					if (!Utils.hasSufficientStorage(DetailMainActivity.this,
							mToonProvider.getTotalSize())) {
						mDialogShown = true;
						Dialog dialog = PopupUtil.getDialogOK(DetailMainActivity.this,
								getResources().getString(R.string.popup_insufficient_storage_error),new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) { }});
						dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								mDialogShown = false;
							}
						});
						dialog.show();
					}
				}

				if(mRecommendList.size() > 0){
					mScrollView.showRecommendInfo();
				}
			}
		});
	}

	/**
	 * Compares mSequence with the article numbers at both ends of the list. With numbers 12 down
	 * to 1, chapter 1 shows next and hides previous, chapter 12 shows previous and hides next, and
	 * a one-article list hides both. An exception such as an empty array is logged and leaves the
	 * buttons unchanged.
	 */
	private void applyButton() {

		try {

			if (mArticleList != null) {
                int listArticlesNum = mArticleList.getListArticles().length;
				int arrayLast = mArticleList.getListArticles()[listArticlesNum - 1].no;
				int arrayFirst = mArticleList.getListArticles()[0].no;
				if (mSequence == arrayLast && mSequence == arrayFirst) {
					mMenuView.hideNextButton();
					mMenuView.hidePrevButton();
				} else if (mSequence == arrayLast) {
					mMenuView.showNextButton();
					mMenuView.hidePrevButton();
				} else if (mSequence == arrayFirst) {
					mMenuView.showPrevButton();
					mMenuView.hideNextButton();
				} else {
					mMenuView.showNextButton();
					mMenuView.showPrevButton();
				}
			}
		} catch (Exception e) {
            e.printStackTrace();
		}
	}

	@Override
	public void onDownloadFail() {
        NetworkManager.sCurrentScreenType = null;
		// While paused, the dialog is deferred to onResume instead of being shown.
		if (mPaused) {
			mPendingShowNetworkErrorDialog = true;
		} else {
			showNetworkErrorDialog();
		}
	}



	@Override
	public void onEmptyNext() {

	}

	@Override
	public void onEmptyPrivious() {

	}

	@Override
	public void onLoading() {
	}

	@Override
	public void onRecover() {

	}

	@Override
	public void onContentDownloadFail() {
		if (mPaused) {
			mPendingShowDownloadFailDialog = true;
		} else {
			showContentDownloadFailDialog();
		}
	}

	/**
	 * Reaching either end of the content marks the last position and shows the menu.
	 */
	@Override
	public void onTop() {
		mMenuView.setStateLastPosition(true);
		mMenuView.show();
	}

	@Override
	public void onBottom() {
		mMenuView.setStateLastPosition(true);
		mMenuView.show();
	}

	@Override
	public void onMenuShow() {
		mMenuView.show();
	}

	@Override
	public void onMenuHide() {
		mMenuView.hide();
	}

	/**
	 * Stops auto-scroll before toggling zoom, so the scroll does not continue at the new scale.
	 */
	@Override
	public void onDoubleTap(float x, float y) {
		setEndAutoScroll();
		mScrollView.setScaleToggle();
	}

	@Override
	public void onSingleTap() {
		// A tap toggles the menu only while no temporary joystick is drawn.
		if (!mJoystick.isDrawJoystickTemp) {
			mMenuView.toggle();
		}
	}

	@Override
	public void onScaleBegin() {
	}

	@Override
	public void onScaleEnd(float scaleValue) {
	}

	@Override
	public void onSwipeToLeft() {
	}

	@Override
	public void onSwipeToRight() {
		// With the joystick disabled, a right swipe opens the menu with the article list expanded.
		if (Constant.isEnableJoystick == false) {
			mMenuView.show();
			mMenuView.setArticleListOpen(true);
		}
	}

	public void setStartAutoScroll() {
		if (mScrollView != null) {
			mScrollView.startAutoScroll();
		}
	}

	public void setAutoScroll(int speed, int duration) {
		if (mScrollView != null) {
			mScrollView.setAutoScroll(speed, duration);
		}
	}

	@Override
	public void setEndAutoScroll() {
		if (mScrollView != null) {
			mScrollView.endAutoScroll();
		}
	}

	@Override
	public void onUpdateScrollBar(int scrollY, int panelHeight) {
		if (mDetailScrollBar != null) {
			mDetailScrollBar.updateScrollBar(scrollY, panelHeight);
		}
	}

	@Override
	public void setScrollPosY(int panelHeight, int limit, int scrollY) {
		if (mDetailScrollBar != null) {
			mDetailScrollBar.setScrollPosY(panelHeight, limit, scrollY);
		}
		// During a login refresh the saved position stays frozen, so scrolling caused by the
		// reload does not replace the value to be restored.
		if (!isRefreshByLoginFromNextOrPrev) {
			mTempScrollPosYForRefresh = scrollY;
		}
	}

	@Override
	public void touchEvent(MotionEvent event) {
		if (Constant.isEnableJoystick) {
			mJoystick.touchEvent(event);
		}
	}

	/**
	 * Called when a chapter has been added to reading history. Announces the read title with a
	 * "readarticle" event and, for logged-in users, asks RequestManager to refresh history.
	 */
	@Override
	public void onAddComplete(int type, int index) {
		progressDialogDismiss();

		EventManager.instance.dispatcher("readarticle", mTitleId);

		if (Constant.isLogin()) {
			RequestManager.instance.requestHistory(true);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// The menu gets the back key first, for example to close its open panels; only
				// when it does not handle the key does the default back behaviour run.
				boolean handled = mMenuView.onBackKeyDown();
				if (!handled) {
					return super.onKeyDown(keyCode, event);
				} else {
					return true;
				}
			default:
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public Pages getCurrentMenu() {
		return Pages.Detail;
	}

	@Override
	protected void onArticlePurchased(ArticleVO article) {
		// A non-zero view type cannot be shown here, so the purchased article number goes back to
		// the caller as "directionChange" and the activity finishes. View type 0 reloads in place.
		if (article.getArticleViewType() != 0) {
			setResult(RESULT_OK, getIntent().putExtra("directionChange", article.no));
			finish();
		} else {
			setVisibleDataRefresh(article.titleNo, article.no);
		}
	}

	/**
	 * Offers retrying the whole provider request (negative button) or leaving the screen (positive
	 * button). The message comes from error code -200, and the shared dialog field keeps this from
	 * stacking with the content-failure dialog.
	 */
	private void showNetworkErrorDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mContentDownloadErrorDialog == null) {
					DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {
							case DialogInterface.BUTTON_NEGATIVE:
								mToonProvider.requestAgain();
								break;
							case DialogInterface.BUTTON_POSITIVE:
								finish();
								break;
							}
						}
					};
					mContentDownloadErrorDialog = PopupUtil.getDialog(DetailMainActivity.this, Utils.getErrorMessageByCode(DetailMainActivity.this, -200), R.string.confirm, R.string.reload, listener, listener);
					mContentDownloadErrorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							mContentDownloadErrorDialog = null;
						}
					});
					mContentDownloadErrorDialog.show();
				}
			}
		});
	}

	/**
	 * Same layout as the network dialog, but the negative button reloads only the images that
	 * failed instead of the whole request.
	 */
	private void showContentDownloadFailDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mContentDownloadErrorDialog == null) {
					DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {
							case DialogInterface.BUTTON_NEGATIVE:
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										mToonProvider.reloadFailedImages();
									}
								});
								break;
							case DialogInterface.BUTTON_POSITIVE:
								finish();
								break;
							}
						}
					};
					mContentDownloadErrorDialog = PopupUtil.getDialog(DetailMainActivity.this, Utils.getErrorMessageByCode(DetailMainActivity.this, -200), R.string.confirm, R.string.reload, listener, listener);
					mContentDownloadErrorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							mContentDownloadErrorDialog = null;
						}
					});
					mContentDownloadErrorDialog.show();
				}
			}
		});
	}

	@Override
	public void onListener(String type, EventManager.EventObject obj) {
		// A login or logout recomputes the directShow option from the intent, sets the refresh
		// flag so the scroll position is restored, shows the overlay, and posts the clearing of
		// the provider and the reload.
		if ("login".equals(type) || "logout".equals(type)) {
			String option = getIntent().getStringExtra("directShow");
			SelectOption sel = SelectOption.NONE;
			
			if (option != null) {
				if ("directNew".equals(option)) {
					sel = SelectOption.NEWEST_ARTICLE;
				} else if ("directFirst".equals(option)) {
					sel = SelectOption.FIRST_ARTICLE;
				}
			}
			
			isRefreshByLoginFromNextOrPrev = true;
			progressDialogShow();

			final SelectOption finalSel = sel;
			Utils.post(new Runnable() {
				@Override
				public void run() {
					if (mToonProvider != null) {
						mToonProvider.clearData();
						mToonProvider.clearLayout();
					}
					getArticleList(finalSel);
				}
			});
		}
	}

	private void sendGoogleAdsRemarketingData(DetailImageProvider info) {

	}
	
	/**
	 * Makes the padding under the tail transparent; used when there are no recommendations to show
	 * there.
	 */
	private void adjustLastPage(){
		mScrollView.findViewById(R.id.tail_view_bottom_padding).setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * Completion listener for re-adding this device after a deletion: success clears the pending
	 * device-add flag on the UI thread, and an error logs the user out.
	 */
	class EventDeviceAddListener extends EventListener.EventCommonListener {
        @Override
        public void onComplete() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					NPushIntentService.sIsDeviceAddPended = false;
					DebugLog.d("Device added");
				}
			});
        }

        @Override
        public void onError(int respCode, String msg) {
			Utils.setLogout();
        }
    }

	@Override
	public void onUpdateDeviceFinish() {
	}

	@Override
	public void onAddDeviceFinish() {

	}

	/**
	 * Response code -4013 opens the device management dialog in direct-delete mode with the
	 * current access token, and its result comes back to onDeleteSucceed or onDeleteFailed. Any
	 * other code clears the stored id in login.dat, shows or defers the error message, and logs
	 * out.
	 */
	@Override
	public void onAddDeviceError(final int respCode, final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				boolean existDeleteDevice = false;

				if (respCode == -4013) {
					existDeleteDevice = true;
				}

				if (existDeleteDevice) {
					FragmentManager fm = getSupportFragmentManager();
					DeviceManageDialog d = new DeviceManageDialog();

					Bundle args = new Bundle();
					args.putBoolean("direct_delete", true);
					args.putString("access_token", PaycoIdManager.getInstance().getAccessToken());
					d.setArguments(args);
					d.setOnDeleteDeviceResultListener(DetailMainActivity.this);
					d.show(fm, "devices_dialog_tag");
				} else {
					PreferenceManager.instance.pref("login.dat")
							.setString("paycoid", "");

					if (mPaused) {
						mPendingShowErrorDialog = true;
						mPendingShowErrorMessage = Utils.getErrorMessageByCode(DetailMainActivity.this, respCode);
					} else {
						Dialog dialog = PopupUtil.getDialogOK(DetailMainActivity.this, Utils.getErrorMessageByCode(DetailMainActivity.this, respCode), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						});

						dialog.show();
					}

					Utils.setLogout();
				}

				DebugLog.d("login error msg =" + msg);
			}
		});
	}





	@Override
	public void onDeleteSucceed() {
		// After a device is deleted, this device is added again, with or without the returned
		// access token; EventDeviceAddListener handles the outcome.
		Utils.addUserDevice(null, new EventDeviceAddListener());
	}

	@Override
	public void onDeleteSucceed(String accessToken) {
		Utils.addUserDevice(accessToken, new EventDeviceAddListener());
	}

	@Override
	public void onDeleteFailed() {
		Utils.setLogout();
	}


	@Override
	public void requestFinish() {

	}

	/**
	 * Guests are sent to the SNS login dialog. Logged-in users open the download screen with the
	 * title VO in a bundle, its favorite state, and a one-element array holding the current
	 * chapter number.
	 */
	@Override
	public void onClickDownloadChapter() {
		if (!Constant.isLogin()) {
			ComicoUtil.startDialogSNSActivity(this);
		} else {
			Intent intent = new Intent(getApplicationContext(), ArticleListDownloadingActivity.class);
			Bundle bundle = new Bundle();
			intent.putExtra("BUNDLE",bundle);
			bundle.putSerializable("TitleVo", mTitleVO);
			intent.putExtra("DOWNLOAD_TITLE_IS_FAVORITE", mTitleVO.isFavorite());

			int[] idx = new int[1];
			idx[0] = mSequence;
			intent.putExtra("listidchapterdownload", idx);
			startActivity(intent);

			Utils.ToastAnalyticTrace("CLK_AOS_CHAPTER","DOWNLOADCH");
		}
	}
}
