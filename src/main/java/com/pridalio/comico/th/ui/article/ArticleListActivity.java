/*
 * Shows the chapter list of one title and opens chapters in a viewer. onCreate builds the list,
 * reads the title number from the intent and asks for the title detail. When the detail arrives,
 * mUpdateTitleCmd loads page 1 through mArticleListener, and ListMonitor asks for later pages as
 * the user scrolls near the end. ArticleListAdapter draws each row from the static mArticleListVO,
 * choosing between price, free, rental and purchased states. Login, logout, purchase and read
 * events reload the list or mark rows read, and viewer results update favorites, like counts and a
 * one-time review prompt.
 */
package com.pridalio.comico.th.ui.article;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import android.text.format.DateFormat;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalio.android.logncrash.ToastLog;
import com.pridalio.android.paycoid.PaycoIdManager;
import com.pridalio.comico.th.NPushIntentService;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.ArticleListVO;
import com.pridalio.comico.th.data.ArticleVO;
import com.pridalio.comico.th.data.HistoryListVO;
import com.pridalio.comico.th.data.PackageContentVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.database.dao.ItemDAO;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.ui.activity.constants.RequestResultCode;
import com.pridalio.comico.th.ui.activity.ArticlePurchaseActivity;
import com.pridalio.comico.th.ui.activity.PointActivity;
import com.pridalio.comico.th.ui.activity.popup.DeviceManageDialog;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.common.view.ThumbnailImageView;
import com.pridalio.comico.th.ui.detailview.ui.DetailMainActivity;
import com.pridalio.comico.th.ui.detailview.ui.DetailPagerActivity;
import com.pridalio.comico.th.ui.detailview.ui.DetailTextViewerActivity;
import com.pridalio.comico.th.ui.setting.OnPaycoSimpleLoginListener;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ProfilingUtils;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleListActivity extends ArticlePurchaseActivity implements AdapterView.OnItemClickListener, EventManager.EventListener
													, OnPaycoSimpleLoginListener, DeviceManageDialog.OnDeleteDeviceResultListener {
	/**
	 * Prefix for the profiling lines in the lifecycle methods and for the package and history
	 * error logs.
	 */
	private static final String	TAG = ArticleListActivity.class.getSimpleName();


	/**
	 * Starts as the intent's "titleNo", or -1 when it is absent. Once the title detail arrives it
	 * is replaced by the value mHeaderView.setTitleObject returns, and every later list request
	 * and viewer intent uses that value.
	 */
	private int mComicoId = -1;
	/**
	 * Null until mTitleDetailListener succeeds. Some uses check for null and others rely on a
	 * NullPointerException being caught.
	 */
	public TitleVO mTitleVO;
	private ArticleListAdapter mArticleListAdapter;
	/**
	 * Static and shared. The first-page response replaces it, while later pages are appended to
	 * it. The package listener reaches it through the class name, and the adapter reads its
	 * content type in getView.
	 */
	public static ArticleListVO mArticleListVO;
	private ListView mArticleListView;
	/**
	 * Blocks onScroll from sending a second page request while one is in flight. Both the success
	 * and the error callback of mArticleListener clear it.
	 */
	private boolean mLoading;
	private RelativeLayout mLoadingProgress;
	private ArticleListHeaderView mHeaderView;
	/**
	 * Set in onCreate and cleared in onDestroy, so it is non-null only while this activity is
	 * alive.
	 */
	public static ArticleListActivity instance;
	/**
	 * Lets setTitleOnActionBar send the "TITLE" analytics trace once per activity, even though the
	 * action bar title is set again on each reload.
	 */
	private boolean	isSendToTA = false;
	private long	mFavoriteCount = 0;

	
	public static final int REQUEST_CODE_LIBRARY = 0;

	

	/**
	 * One object serves as both the touch and the scroll listener. A touch cancels a pending
	 * automatic first-chapter open, and scrolling near the bottom fetches the next page.
	 */
	private class ListMonitor implements View.OnTouchListener, AbsListView.OnScrollListener {
		private int scrollState;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
			// A finger down cancels the delayed MSG_WATCH_FIRST_ARTICLE. It then reloads the
			// thumbnails that fillContent skipped while mOpenFirstArticle was set.
			case MotionEvent.ACTION_DOWN:
				mHandler.removeMessages(MSG_WATCH_FIRST_ARTICLE);
				reloadArticleThumbnails();
				break;
			}
			// Returning false leaves the ListView to handle the touch as usual.
			return false;
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (!mLoading) {
				// lastItem counts the header too, because totalItemCount includes it.
				int lastItem = firstVisibleItem + visibleItemCount;
				// Fetches when the end of the visible rows lies within the last six items but
				// short of the end. Example: with 50 items, first 40 and 6 visible, lastItem is
				// 46, and 44 < 46 < 50 sends the request. With lastItem equal to 50 no request is
				// sent.
				if (totalItemCount - 6 < lastItem && lastItem < totalItemCount) {
					if (mCurrentPage < mTotalPage) {
						mLoading = true;
						// A non-zero mLoadingPage tells mArticleListener's onComplete to append
						// the response instead of replacing the list.
						mLoadingPage = mCurrentPage + 1;
						NetworkManager.sCurrentScreenType = NetworkManager.OptimisedScreenType.ARTICLE_LIST;
						// The third argument is true for any non-zero content type.
						Utils.getArticleList(mTitleVO.titleID, mCurrentPage + 1, mTitleVO == null ? false : mTitleVO.getContentType() != 0, mArticleListener);
					}
				}
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (this.scrollState != scrollState) {
				// The stored state is only ever overwritten, so the switch below always acts on
				// the state just reported.
				this.scrollState = scrollState;
			}

			switch (this.scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				// A fling while an automatic open is pending pushes that open back by another
				// LIST_SCROLL_CHECK_TERM from now.
				if (mHandler.hasMessages(MSG_WATCH_FIRST_ARTICLE)) {
					mHandler.removeMessages(MSG_WATCH_FIRST_ARTICLE);
					mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_WATCH_FIRST_ARTICLE), LIST_SCROLL_CHECK_TERM);
				}
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				break;
			}
		}
	}

	/**
	 * Delay in milliseconds before MSG_WATCH_FIRST_ARTICLE fires after it is posted.
	 */
	private final int LIST_SCROLL_CHECK_TERM = 200;
	/**
	 * Message codes for ArticleListHandler. MSG_UPDATE_LIST redraws the list;
	 * MSG_WATCH_FIRST_ARTICLE opens the first chapter.
	 */
	private final int MSG_UPDATE_LIST = 256;
	private final int MSG_WATCH_FIRST_ARTICLE = 257;


	/**
	 * Event and code strings passed to Utils.ToastAnalyticTrace when a chapter is opened from the
	 * list or from the start-first button.
	 */
	private final String TRACE_PARAM_EVENT  = "CLK_AOS_TITLE";
	private final String TRACE_PARAM_CODE_GOFIRSTCHAPTER  = "GOFIRSTCHAPTER";
	private final String TRACE_PARAM_CODE_CHAPTER  = "CHAPTER";

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ProfilingUtils.log(TAG + " onCreate begins");
		// initView must run before getDataFromIntent, because the latter changes the visibility of
		// mArticleListView and mLoadingProgress.
		super.onCreate(savedInstanceState);

		instance = this;
		initView();
		getDataFromIntent();

		Constant.indexTitle = mComicoId;
		// The four registrations here are removed in onDestroy; onListener handles all four.
		EventManager.instance.addEventListener("login", this);
		EventManager.instance.addEventListener("logout", this);
		EventManager.instance.addEventListener("readarticle", this);
		EventManager.instance.addEventListener("responsepurchased", this);
		ProfilingUtils.log(TAG + " onCreate ends");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		ProfilingUtils.log(TAG + " onNewIntent begins");
		super.onNewIntent(intent);
		// setIntent makes getDataFromIntent read the new extras instead of those of the first
		// launch.
		setIntent(intent);		
		if (getDataFromIntent()) {
			// The list is reloaded at once with the new title number, while the title-detail
			// request sent by getDataFromIntent runs alongside it.
			initData(mComicoId);
		}

		Constant.indexTitle = mComicoId;
		ProfilingUtils.log(TAG + " onNewIntent ends");

	}

	@Override
	protected void onResume() {
		ProfilingUtils.log(TAG + " onResume begins");
		super.onResume();
		// Clears any automatic-open flag left from before the pause, so thumbnails draw again.
		mOpenFirstArticle = false;
		// Only logged-out users are affected here: their read marks come from the local item
		// store.
		mArticleListAdapter.refreshReadData();
		// A deferred review prompt wins over a deferred error dialog. The error stays pending
		// until a later resume with no prompt waiting.
		if (mShowReviewPopup) {
			showReviewPopup();
			mShowReviewPopup = false;
		} else if (mPendingShowErrorDialog && mPendingShowErrorString != null) {
			PopupUtil.getDialogOK(this, mPendingShowErrorString, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) { }
			}).show();
			mPendingShowErrorDialog = false;
			mPendingShowErrorString = null;
		}
		ProfilingUtils.log(TAG + " onResume ends");
	}

	@Override
	protected void onDestroy() {
		ProfilingUtils.log(TAG + " onDestroy begins");
		EventManager.instance.removeEventListener("login", this);
		EventManager.instance.removeEventListener("logout", this);
		EventManager.instance.removeEventListener("readarticle", this);
		EventManager.instance.removeEventListener("responsepurchased", this);

		// Cleared before super.onDestroy, so static users of instance stop seeing this activity.
		instance = null;
		super.onDestroy();
		ProfilingUtils.log(TAG + " onDestroy ends");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Returns false, after a toast and finish(), when reading the extras throws, for example when
	 * the intent carries no extras. The list stays hidden behind the progress view until
	 * mTitleDetailListener reports back.
	 */
	private boolean getDataFromIntent() {
		boolean bOk = true;
		try {
			Intent intent = getIntent();
			mComicoId = intent.getExtras().getInt("titleNo", -1);
			mArticleListView.setVisibility(View.GONE);
			mLoadingProgress.setVisibility(View.VISIBLE);
			Utils.getTitleDetail(mComicoId, mTitleDetailListener);
			DebugLog.v("//////// webUrl 7 ", mComicoId);
		} catch (Exception e) {
			ToastUtil.showShort(this, getString(R.string.error_default));
			finish();
			bOk = false;
		}

		return bOk;
	}

	/**
	 * Does work only when mOpenFirstArticle is set, the state in which fillContent leaves
	 * thumbnails blank. Afterwards the flag is always cleared.
	 */
	private void reloadArticleThumbnails() {
		if (mOpenFirstArticle) {
			int first = mArticleListView.getFirstVisiblePosition();
			for (int i = 0; i < mArticleListView.getChildCount(); i++) {
				// The first visible position is added and the header count subtracted to turn child
				// index i into an article position. getItem returns null outside the loaded range.
				ArticleVO contentItem = (ArticleVO) mArticleListAdapter.getItem(i + first - mArticleListView.getHeaderViewsCount());
				if (contentItem != null) {
					// Child i maps to the article at i plus the first visible position minus the
					// header count. Children without a loaded article are skipped.
					ThumbnailImageView thumb = (ThumbnailImageView) mArticleListView.getChildAt(i).findViewById(
							R.id.thumbnail_image_view);
					thumb.setThumbnail(contentItem.pathThumbnail);
				}
			}
		}
		mOpenFirstArticle = false;
	}

	private void initView() {
		setContentView(R.layout.article_activity);

		mArticleListView = (ListView) findViewById(R.id.article_list_view);


		// A zero cache colour hint keeps the list background transparent while it scrolls.
		mArticleListView.setCacheColorHint(0);
		if (Constant.sdkVersion < 11) {
			mArticleListView.setSelector(R.color.transparent);
		}
		mHeaderView = new ArticleListHeaderView(this);
		// The header is added before setAdapter and occupies list position 0. onItemClick and
		// reloadArticleThumbnails subtract it.
		mArticleListView.addHeaderView(mHeaderView);
		mArticleListView.setOnItemClickListener(this);
		ListMonitor mon = new ListMonitor();
		mArticleListView.setOnTouchListener(mon);
		mArticleListView.setOnScrollListener(mon);



		mLoadingProgress = (RelativeLayout) findViewById(R.id.progress_layout);
		// When initView is called from onCreate, mTitleVO is still null, so this placeholder list
		// starts with content type 0.
		mArticleListVO = new ArticleListVO(mTitleVO == null ? 0 : mTitleVO.getContentType());
		mArticleListAdapter = new ArticleListAdapter(this);
		mArticleListView.setAdapter(mArticleListAdapter);
		// Utils.showPopupBanner is called once per activity, with Constant.DISPLAY_TITLE as its
		// target.
		Utils.showPopupBanner(this, Constant.DISPLAY_TITLE);
	}

	/**
	 * Debounces redraws: each call drops the pending MSG_UPDATE_LIST and reposts it one second
	 * later. Events that arrive within a second therefore produce one notifyDataSetChanged.
	 */
	private void invalidateOnEvent() {
		mHandler.removeMessages(MSG_UPDATE_LIST);
		mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_UPDATE_LIST), 1000);
	}

	private void showErrorPopup(String errorMsg) {
		// The global Constant.isShowingDialog stops a second error dialog from stacking on one
		// already shown. Only a button click resets it. While paused, the error is dropped rather
		// than deferred.
		if (Constant.isShowingDialog == false && !mPaused) {
			Constant.isShowingDialog = true;
			DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Constant.isShowingDialog = false;
					switch (which) {
					// The negative button retries the whole list load, and the positive button
					// closes the activity.
					case Dialog.BUTTON_NEGATIVE:
						initData(mComicoId);
						break;
					case Dialog.BUTTON_NEUTRAL:
						break;
					case Dialog.BUTTON_POSITIVE:
						finish();
						break;
					}
				}
			};
			if (!mPaused) {
				Dialog dlg = PopupUtil.getDialog(this, errorMsg, R.string.confirm,
						R.string.reload, clickListener, clickListener);
				// Taps outside the dialog are ignored, so the user must pick a button.
				dlg.setCanceledOnTouchOutside(false);
				dlg.show();
			}
		}

	}

	/**
	 * Created as a field, so it uses the looper of the thread that constructs the activity, which
	 * is the main thread.
	 */
	private class ArticleListHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_UPDATE_LIST:
				runOnUiThread(mInvalidateCmd);
				break;
			case MSG_WATCH_FIRST_ARTICLE:
				// Opens the first chapter. For content type 0 that is the last loaded index,
				// otherwise index 0. A null mTitleVO throws a NullPointerException, which falls
				// back to the last index.
				mOpenFirstArticle = false;
				ArticleVO firstArticle = null;
				try {
					if (mTitleVO.getContentType() == 0) {
						firstArticle = mArticleListVO.getArticleVO(mArticleListVO.getTotalCount() - 1);
					} else {
						firstArticle = mArticleListVO.getArticleVO(0);
					}
				} catch (NullPointerException npe) {
					firstArticle = mArticleListVO.getArticleVO(mArticleListVO.getTotalCount() - 1);
				}
				if (firstArticle != null) {
						openArticle(firstArticle);
				}

			// The watch case has no break, so it also reaches super.handleMessage.
			default:
				super.handleMessage(msg);
				break;
			}
		}
	}

	private ArticleListHandler mHandler = new ArticleListHandler();
	/**
	 * Paging state. The total page count and the current page start at 1. mLoadingPage is the page
	 * being appended, or 0 when the next response should replace the list.
	 */
	private int mTotalPage = 1;
	private int mCurrentPage = 1;
	private int mLoadingPage = 0;
	/**
	 * Set when the review prompt comes due while paused; onResume shows the prompt and clears it.
	 */
	private boolean mShowReviewPopup = false;
	/**
	 * Set by onClickStartFirstComic for content type 0 while an automatic open is pending. While
	 * it is true, fillContent skips thumbnails.
	 */
	private boolean mOpenFirstArticle = false;
	/**
	 * An add-device error that arrived while paused, held until onResume shows it.
	 */
	private boolean mPendingShowErrorDialog = false;
	private String mPendingShowErrorString = null;

	private Runnable mInvalidateCmd = new Runnable() {
		@Override
		public void run() {
			mArticleListAdapter.notifyDataSetChanged();
		}
	};
	/**
	 * Resets to page 1 and requests it. mLoadingPage is 0 in the normal flow, so the response
	 * replaces mArticleListVO rather than appending to it.
	 */
	public void initData(int titleNo) {
		mLoadingProgress.setVisibility(View.VISIBLE);
		// clearList empties only the adapter's local read-mark map; the rows stay until the new
		// response arrives.
		mArticleListAdapter.clearList();
		mCurrentPage = 1;
		NetworkManager.sCurrentScreenType = NetworkManager.OptimisedScreenType.ARTICLE_LIST;
		Utils.getArticleList(titleNo, mCurrentPage, mTitleVO == null ? false : mTitleVO.getContentType() != 0, mArticleListener);
	}


	public void startLoginActivity() {
		ComicoUtil.startDialogSNSActivity(this);
	}

	/**
	 * Rows come from mContentList. Read state comes from each article's readFlag when logged in,
	 * and from a local map keyed "titleNo-articleNo" otherwise. A pending like or unlike is
	 * applied once, the next time that article's row is drawn.
	 */
	public class ArticleListAdapter extends BaseAdapter {
		private ArticleListVO mContentList = null;
		private HashMap<String, Long> mReadItemList = null;
		/**
		 * Shadows the activity field; it is set only through setContentList and builds the
		 * read-map keys.
		 */
		private int mComicoId = 0;
		private Activity mActivity;
		/**
		 * Patterns come from string resources. One formats the rental expiry time and the other
		 * the end of a free period.
		 */
		private SimpleDateFormat mRentFormatter;
		private SimpleDateFormat mFreeFormatter;
		

		/**
		 * Pending like changes for goodArticleNo. fillContent adds or removes one like and then
		 * clears all three fields.
		 */
		private boolean isGoodOn = false;
		private boolean isGoodOff = false;
		private int goodArticleNo = -1;

		public ArticleListAdapter(Activity activity) {
			mActivity = activity;
			mReadItemList = new HashMap<String, Long>();
			mRentFormatter = new SimpleDateFormat(activity.getString(R.string.fmt_rent_time));
			mFreeFormatter = new SimpleDateFormat(activity.getString(R.string.fmt_free_time));
		}

		public void setContentList(ArticleListVO contentList, int comico_id) {
			mContentList = contentList;

			mComicoId = comico_id;
		}

		/**
		 * Logged-out only. It reloads the map from ItemDAO and swaps it in only when the entry
		 * count differs, so a change that keeps the same count is not shown.
		 */
		public void refreshReadData() {
			HashMap<String, Long> tempList = null;
			if (!Constant.isLogin()) {
				tempList = new HashMap<String, Long>();
				ItemDAO.getItemList(mActivity.getApplicationContext(), tempList);
				if (mReadItemList.size() != tempList.size()) {
					mReadItemList.clear();
					mReadItemList = tempList;
					notifyDataSetChanged();
				}
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The layout is chosen from the static mArticleListVO: novel rows for content type 2,
			// cell rows for anything else. A recycled view is reused as is.
			final int articleContentType = mArticleListVO.getArticleContentType();
			if (convertView == null) {
				if (articleContentType == 2) {
					convertView = View.inflate(mActivity.getApplicationContext(), R.layout.article_novel_layout, null);
				} else {
					convertView = View.inflate(mActivity.getApplicationContext(), R.layout.article_cell_layout, null);
				}
			}

			if (articleContentType != 2) {
				ThumbnailImageView thumb = (ThumbnailImageView) convertView.findViewById(R.id.thumbnail_image_view);
				// Puts the placeholder image back before each bind, so a recycled row never shows
				// the previous chapter's image.
				thumb.setThumbnailBackground(R.drawable.noimg_article);
			}
			fillContent(position, convertView);
			return convertView;

		}

		private void fillContent(int pos, View convertView) {
			final int articleContentType = mArticleListVO.getArticleContentType();
			ArticleVO contentItem = mContentList.getArticleVO(pos);
			((TextView) convertView.findViewById(R.id.title_text_view)).setText(contentItem.title);

			if (isGoodOn && (contentItem.no == goodArticleNo)) {
				// Changes the stored ArticleVO itself, so the new count survives later redraws.
				contentItem.goodcount++;
				clerGoodOn();
			}
			if (isGoodOff && (contentItem.no == goodArticleNo)) {
				contentItem.goodcount--;
				clerGoodOn();
			}
			TextView action = (TextView) convertView.findViewById(R.id.article_goodcount);
			// Adds grouping separators with a minimum width of 3. For example, 1234 shows as
			// "1,234" and 5 as "  5".
			action.setText(String.format("%1$,3d", contentItem.goodcount));
			
			TextView dateTextView = (TextView) convertView.findViewById(R.id.update_date);
			dateTextView.setText(DateFormat.format("yyyy.MM.dd", contentItem.getModifyDate()));
			
			
			//--- thumbnail
			if (!mOpenFirstArticle && articleContentType != 2) {
				// Thumbnails are left blank during a pending automatic open;
				// reloadArticleThumbnails fills them in later.
				ThumbnailImageView thumb = (ThumbnailImageView) convertView.findViewById(R.id.thumbnail_image_view);
				thumb.setThumbnail(contentItem.pathThumbnail);
			}
			
			//--- set read or non-read state to the article
			boolean isRead;
			if (Constant.isLogin()) {
				isRead = contentItem.readFlag;
			} else {
				// Example key: title 12 and article 3 give "12-3".
				isRead = mReadItemList != null && mReadItemList.get(mComicoId + "-" + contentItem.no) != null;
			}
			convertView.setBackgroundResource(isRead? R.color.article_cell_readed : R.color.transparent);
			
			View socialIconView = convertView.findViewById(R.id.package_sale);
			if (socialIconView != null) {
				// The package icon shows only for articles whose package id is non-zero.
				socialIconView.setVisibility(contentItem.getPackageId() == 0L ? View.GONE : View.VISIBLE);	
			}
			
			//--- article price & etc
			View articlePrice = convertView.findViewById(R.id.article_price_block);
			TextView articleState = (TextView) convertView.findViewById(R.id.article_state);
			// The style is reset on every bind, because a recycled row may still carry the bold,
			// coloured "purchased" look.
			articleState.setTypeface(null, Typeface.NORMAL);
			articleState.setTextColor(getResources().getColor(R.color.text_color_detail_normal));

			final long cur = System.currentTimeMillis();
			// The checks run in order and the first match wins: free with no price, rented or held
			// (P/R) showing the expiry, bought (C), inside a free window, and finally the price.
			if (contentItem.isFreeUnlimitFlag() || (contentItem.getArticleCoin() == 0 && contentItem.getArticlePoint() == 0 && contentItem.getArticleCoinRent() == 0)) {
				articlePrice.setVisibility(View.GONE);
				articleState.setVisibility(View.VISIBLE);
				articleState.setText(R.string.item_free);
			} else if ("P".equals(contentItem.getPurchaseType()) || "R".equals(contentItem.getPurchaseType())) {
				articlePrice.setVisibility(View.GONE);
				articleState.setVisibility(View.VISIBLE);
				// Server times are shifted by the list's time difference before being formatted or
				// compared with the local clock.
				articleState.setText(mRentFormatter.format(contentItem.getUsePeriodTime() + mContentList.getTimeDiff()));
			} else if ("C".equals(contentItem.getPurchaseType())) {
				
				articlePrice.setVisibility(View.GONE);
				articleState.setVisibility(View.VISIBLE);
				articleState.setText(R.string.item_purchased);
				articleState.setTypeface(null, Typeface.BOLD);
				articleState.setTextColor(getResources().getColor(R.color.text_color_detail_purchased));
			} else if (contentItem.getFreeStartTime() + mContentList.getTimeDiff() <= cur && cur < contentItem.getFreeEndTime() + mContentList.getTimeDiff()) {
				// The free window is half-open: it runs from the start time up to, but not
				// including, the end time, both shifted by the time difference.
				articlePrice.setVisibility(View.GONE);
				articleState.setVisibility(View.VISIBLE);
				articleState.setText(mFreeFormatter.format(contentItem.getFreeEndTime() + mContentList.getTimeDiff()));
			} else {
				articlePrice.setVisibility(View.VISIBLE);
				articleState.setVisibility(View.GONE);
				
				TextView coinPrice = (TextView) convertView.findViewById(R.id.coin_price);
				if (coinPrice != null) {
					if (contentItem.isUseCoin() || contentItem.isUseCoinRent()) {
						coinPrice.setVisibility(View.VISIBLE);

						// The coin price text is built from the two prices. With coin 3 and rent 1
						// both usable it shows "3/1". Coin only with no rent price shows "3",
						// rent-only at 2 shows "-/2", and a rent price of 2 that is not usable
						// shows "3/-".
						String total = "-";
						if (contentItem.isUseCoin()) {
							total = String.valueOf(contentItem.getArticleCoin());
						}

						if (contentItem.getArticleCoinRent() > 0) {
							total += "/";
							total += contentItem.isUseCoinRent() ? String.valueOf(contentItem.getArticleCoinRent()) : "-";
						}
						
						coinPrice.setText(total);
					} else {
						coinPrice.setVisibility(View.GONE);
					}
				}
			}

			// The "up" icon shows on updated chapters. Other rows clear it, since the view may be
			// recycled.
			if (contentItem.isUpdatedFlag()) {
				TextView articleName = (TextView) convertView.findViewById(R.id.title_text_view);
				Drawable dr = mActivity.getResources().getDrawable(R.drawable.up_list_icon);
				articleName.setCompoundDrawablesWithIntrinsicBounds(null, null, dr, null);
			} else {
				TextView articleName = (TextView) convertView.findViewById(R.id.title_text_view);
				articleName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}

		}

		@Override
		public int getCount() {
			// The count comes from getTotalCount, while getItem is bounded by getArticleSize and
			// returns null outside that range.
			return mContentList != null ? mContentList.getTotalCount() : 0;
		}

		@Override
		public Object getItem(int position) {
			return position >= 0 && position < mContentList.getArticleSize() ? mContentList.getArticleVO(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Clears only the read-mark map, not the content list.
		 */
		public void clearList() {
			mReadItemList.clear();
		}

		public void setGoodOn(boolean bool, int article) {
			isGoodOn = bool;
			goodArticleNo = article;

		}

		public void removeGoodOn(boolean bool, int article) {
			isGoodOff = bool;
			goodArticleNo = article;
		}

		/**
		 * Resets both pending flags and the article number to -1.
		 */
		public void clerGoodOn() {
			setGoodOn(false, -1);
			removeGoodOn(false, -1);
		}

	}

	public TitleVO getmTitleVO() {
		return mTitleVO;
	}

	@Override
	public Pages getCurrentMenu() {
		return Pages.Article;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// Request code 2 is accepted and does nothing.
				case 2: {
					break;
				}
				case RequestResultCode.REQUEST_CODE_DETAIL_VIEW: {
					if (data != null) {
						try {
							// When the viewer returns RESULT_OK, its favorite flag updates the
							// list's title. A change dispatches "requestfavirite". The count is
							// then raised when the flag is true and lowered when it is false, in
							// the title or volume list according to content type. Missing extras
							// or a null title land in the catch.
							boolean mfvflag = data.getExtras().getBoolean("articleFav");
							mArticleListVO.getTitleVO().setFavorite(mfvflag);
							if (mArticleListVO.isFavorite != mfvflag) {
								EventManager.instance.dispatcher("requestfavirite");
							}
							mArticleListVO.isFavorite = mfvflag;
							if (mfvflag) {
								mArticleListVO.incrFavorite();
								if (mTitleVO.getContentType() == 0) {
									BaseVO.incrFavorite(BaseVO.mTitleListVO, mComicoId);
								} else {
									BaseVO.incrFavorite(BaseVO.mTitleVolumeListVO, mComicoId);
								}
							} else {
								mArticleListVO.decrFavorite();
								if (mTitleVO.getContentType() == 0) {
									BaseVO.decrFavorite(BaseVO.mTitleListVO, mComicoId);
								} else {
									BaseVO.decrFavorite(BaseVO.mTitleVolumeListVO, mComicoId);
								}
							}
							mHeaderView.setFavority(mArticleListVO.isFavorite);
						} catch (Exception es) {
							es.printStackTrace();
						}
					}
					break;
				}
				case RequestResultCode.REQUEST_CODE_POINT: {
					Intent pointIntent = new Intent(this, PointActivity.class);
					// Reordering to the front brings an existing PointActivity forward rather than
					// stacking a new one.
					pointIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(pointIntent);
					break;
				}
			}
		}
		// Runs for REQUEST_CODE_DETAIL_VIEW whatever the result code, so a cancelled return from
		// the viewer is handled too.
		if (requestCode == RequestResultCode.REQUEST_CODE_DETAIL_VIEW) {
			int articleNo = -1;
			final String GOOD_ON = "goodon";
			final String GOOD_OFF = "goodoff";
			final String DIRECTION_CHANGE = "directionChange";
			int directionNum = -1;

			if (data != null) {
				// Both flags are recorded for the same article number; the adapter applies them
				// the next time that row is drawn.
				boolean goodOn = data.getBooleanExtra(GOOD_ON, false);
				articleNo = data.getIntExtra("articleNo", -1);
				mArticleListAdapter.setGoodOn(goodOn, articleNo);

				boolean goodOff = data.getBooleanExtra(GOOD_OFF, false);
				mArticleListAdapter.removeGoodOn(goodOff, articleNo);

				directionNum = data.getIntExtra(DIRECTION_CHANGE, -1);
			}

			final String INIT_COMPLETE              = "initComplete";
			final String COUNT_VIEW                 = "countView";
			final int POPUP_REVIEW_PAGE_TRIGGER     = 30;
			PreferenceManager.PreferenceObject prefObj = PreferenceManager.instance.pref("review.dat");
			// The review prompt fires once, when COUNT_VIEW in "review.dat" is above 30.
			// initComplete is saved first so it never repeats, and while paused the prompt waits
			// for onResume.
			if (!prefObj.getBoolean(INIT_COMPLETE, false)) {
				if (prefObj.getInt(COUNT_VIEW) > POPUP_REVIEW_PAGE_TRIGGER) {
					prefObj.setBoolean(INIT_COMPLETE, true).save();

					if (mPaused) {
						mShowReviewPopup = true;
					} else {
						showReviewPopup();
					}
				}
			}

			try {

				// A non-negative directionChange is an article number to open next. It is looked
				// up in the loaded list and sent straight to the viewer, and a
				// NullPointerException on the way is ignored.
				if (directionNum >= 0 && mArticleListVO != null) {
					int indexArticle = mArticleListVO.findArticleIdxById(directionNum);
					ArticleVO article = mArticleListVO.getArticleVO(indexArticle);
					onStartComicViewerActivity(article);
				}
			} catch (NullPointerException npe) {

			}

		}
	}

	/**
	 * The positive button first tries the store app's market: link. If that cannot start, it tries
	 * the web store page, and if that fails too it shows a toast.
	 */
	private void showReviewPopup() {
		Dialog dialog = PopupUtil.getDialog(this, R.string.popup_review_page, R.string.ok,
				R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(Uri.parse("market://details?id=com.pridalio.comico.th"));
								if (ComicoUtil.startActivity(Constant.topActivity, intent) == false) {
									intent.setData(Uri
											.parse("https://play.google.com/store/apps/details?id=com.pridalio.comico.th"));
									if (ComicoUtil.startActivity(Constant.topActivity, intent) == false) {
										ToastUtil.showShort(getApplication(),
												"Could not open Android market, please install the market app.");
									}
								}
							}
						});
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		dialog.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		// Position 0 is the header and is ignored. With one header, a tap on position 3 opens
		// article index 2.
		int headerCount = mArticleListView.getHeaderViewsCount();
		if (index >= headerCount) {
			index -= headerCount;
			ArticleVO article = mArticleListVO.getArticleVO(index);
			openArticle(article);
		}
	}
	
	/**
	 * Does nothing on an empty list. Otherwise it schedules MSG_WATCH_FIRST_ARTICLE after 200 ms,
	 * which a touch can still cancel. Content type 0 also hides thumbnails until then, and a null
	 * mTitleVO additionally scrolls to the end of the list.
	 */
	public void onClickStartFirstComic(){
		Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT,TRACE_PARAM_CODE_GOFIRSTCHAPTER);
		
		if (mArticleListVO != null && mArticleListVO.getTotalCount() > 0) {
			try {
				switch (mTitleVO.getContentType()){
					case 1:
					case 2:
					{
						mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_WATCH_FIRST_ARTICLE), LIST_SCROLL_CHECK_TERM);
						break;
					}
					default:
					{
						mOpenFirstArticle = true;
						mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_WATCH_FIRST_ARTICLE), LIST_SCROLL_CHECK_TERM);
						break;
					}
				}
			} catch (NullPointerException npe) {
				mOpenFirstArticle = true;
				mArticleListView.smoothScrollToPosition(mArticleListAdapter.getCount());
				mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_WATCH_FIRST_ARTICLE), LIST_SCROLL_CHECK_TERM);
			}
		}
	}	
	/**
	 * Chooses the viewer: the text viewer for title content type 2, DetailMainActivity for view
	 * type 0, and otherwise DetailPagerActivity with the view type. When that viewer's static
	 * instance is non-null, no intent is made and nothing starts. Any exception shows a toast and
	 * closes this activity.
	 */
	private void onStartComicViewerActivity(ArticleVO article) {
		try {

			int viewtype = article.getArticleViewType();
			Intent intent = null;
			if (article.getTitleContentType() == 2) {
				intent = new Intent(this, DetailTextViewerActivity.class);
			} else if (viewtype == 0) {
				if (DetailMainActivity.instance == null) {
					intent = new Intent(this, DetailMainActivity.class);
				}
			} else {
				if (DetailPagerActivity.instance == null) {
					intent = new Intent(this, DetailPagerActivity.class);
					intent.putExtra("viewType", viewtype);
				}
			}

			if (intent != null) {
				intent.putExtra("TitleId", mComicoId);
				intent.putExtra("articleNo", article.no);
				intent.putExtra("goodCount", article.goodcount);
				try {
					intent.putExtra("dateUpdate", mTitleVO.publishDayText);
					// A favorite count of 0 in the list is taken to mean it was never set, so the
					// title's count is sent and copied into the list.
					if(mArticleListVO.getFavoriteCount() == 0){
						intent.putExtra("favoriteCount", mTitleVO.favoritecount);
						mArticleListVO.setFavoriteCount(mTitleVO.favoritecount);
					}else{
						intent.putExtra("favoriteCount", mArticleListVO.getFavoriteCount());
					}
				} catch(Exception e) {
					e.printStackTrace();
					ToastLog.warn("null pointer articlelist =" + mComicoId, e);
				}
				intent.putExtra("pathThumbnail", article.pathThumbnail);
				intent.putExtra("articleFav", mArticleListVO.isFavorite);

				// The status extra follows a fixed priority: finished, then rested, then new, and
				// otherwise updated.
				if (mTitleVO.getStatus().isFinished()) {
					intent.putExtra("status", "isFinished");
				} else if (mTitleVO.getStatus().isRested()) {
					intent.putExtra("status", "isRested");
				} else if (mTitleVO.getStatus().isNew()) {
					intent.putExtra("status", "isNew");
				} else {
					intent.putExtra("status", "isUpdated");
				}
				if (mTitleVO != null) {
					intent.putExtra("titleName", mTitleVO.title);
				}

				intent.putExtra("contentType",article.getArticleContentType());
				intent.putExtra("titleContentType",article.getTitleContentType());

				// REQUEST_CODE_DETAIL_VIEW is the one onActivityResult handles for the viewer's
				// return values.
				startActivityForResult(intent, RequestResultCode.REQUEST_CODE_DETAIL_VIEW);
				// The analytics trace is sent only when a viewer was actually started.
				Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT,TRACE_PARAM_CODE_CHAPTER, String.valueOf(article.no), null);

			}

		} catch (Exception e) {
			ToastUtil.showShort(this, getString(R.string.error_default));
			finish();
		}
	}

	@Override
	protected void popupShare() {
		super.popupShare();

		// The title image URL and the share URL and text from the loaded list are passed in; the
		// empty string argument is sent as is.
		ComicoUtil.showShareDialogFragment(this,
				mTitleVO.getThumbnail().getTitleMediumUrl(),
				mTitleVO.titleID, mTitleVO.title, mTitleVO.subTitle, mTitleVO.getContentType(),
				"", mArticleListVO.getShareUrl(), mArticleListVO.getShareWord(),
				EnumTitleType.ALL, Utils.SHARE_TAG_PREFIX_ARTICLE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
			// Back sets RESULT_OK before finishing. Every other key returns false without calling
			// super.
			case KeyEvent.KEYCODE_BACK:
				setResult(RESULT_OK);
				finish();
				handled = true;
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// app icon in action bar clicked
				setResult(RESULT_OK);
				finish();
				break;
			default:
				break;
		}
		// Reports every menu item as handled, but only the home button closes the activity.
		return true;
	}

	private void setTitleOnActionBar(CharSequence title) {
		getSupportActionBar().setTitle(title);
		if (mTitleVO != null && !isSendToTA) {
			Utils.ToastAnalyticTrace("TITLE", mTitleVO.title);
			isSendToTA = true;
		}
	}


	/**
	 * Run once the title detail arrives, so the list request carries the real title number and
	 * content type.
	 */
	private Runnable mUpdateTitleCmd = new Runnable() {
		@Override
		public void run() {
			try {
				initData(mComicoId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};


	// for article payment
	@Override
	protected void onArticlePurchased(ArticleVO article) {
		onStartComicViewerActivity(article);
	}

	@Override
	public void onListener(String message, EventManager.EventObject obj) {
		// A chapter read in this title while logged in fetches the reading history and marks rows
		// read. Purchase, login and logout reload the whole list on the UI thread.
		if ("readarticle".equals(message)) {
			if (obj.value == mComicoId && Constant.isLogin()) {
				Utils.getHistoryList(mHistoryListener);
			}

		} else if ("responsepurchased".equals(message) ||
				"login".equals(message)|| "logout".equals(message)) {

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					initData(mComicoId);
				}
			});
		}
	}

	/**
	 * For each package entry in the response that matches this title, marks every loaded article
	 * listed among its chapters with the list's packageInfo id. A parse error stops the loop, but
	 * marks already set still trigger the debounced redraw.
	 */
	EventListener.EventGetJSONArrayListener mPackageListener = new  EventListener.EventGetJSONArrayListener() {
		@Override
		public void onComplete(JSONArray mJson) {
			boolean invalidate = false;

			try {

				JSONObject next;
				final int length = mJson.length();
				for (int i = 0; i < length; ++i) {
					next = mJson.getJSONObject(i);
					PackageContentVO content = PackageContentVO.fromJSONObject(next);

					if (content != null && content.mTitleId == mTitleVO.titleID) {
						SparseArray<PackageContentVO.Chapter> array = content.mChapters;
						final int articleCount = ArticleListActivity.mArticleListVO.getArticleSize();

						for (int j = 0; j < articleCount; ++j) {
							ArticleVO article = ArticleListActivity.mArticleListVO.getArticleVO(j);
							if (article != null && array.get(article.no) != null) {
								article.setPackageId(ArticleListActivity.mArticleListVO.packageInfo.getId());
								invalidate = true;
							}
						}
					}
				}

			} catch (final JSONException e) {
				e.printStackTrace();
			}

			if (invalidate) {
				invalidateOnEvent();
			}
		}

		@Override
		public void onError(int errCode, String errMsg) {
			DebugLog.e(TAG, "getPackageContent Error!!! " + errCode, ", ", errMsg);
		}
	};

	/**
	 * The no-argument onComplete uses the cached BaseVO.mHistory, and the other uses the response.
	 */
	private EventListener.EventGetHistoryListener mHistoryListener = new EventListener.EventGetHistoryListener() {
		@Override
		public void onComplete() {
			updateHistory(BaseVO.mHistory);
		}

		@Override
		public void onComplete(HistoryListVO data) {
			updateHistory(data);
		}

		@Override
		public void onError(int errCode, String errMsg) {
			DebugLog.e(TAG, "getHistoryList Error!!! ", errCode, ", ", errMsg);
		}

		// Builds a sparse array of history entries for this title, keyed by article number, then
		// sets readFlag on each loaded article found in it. With empty history or a null title it
		// does nothing.
		private void updateHistory(HistoryListVO vo) {
			boolean invalidate = false;
			final int hsize = vo.getTotalCount();
			if (hsize > 0) {
				SparseArray<ArticleVO> history = new SparseArray<ArticleVO>();
				final TitleVO title = mArticleListVO.getTitleVO();

				if (title != null) {
					for (int i = 0; i < hsize; ++i) {
						ArticleVO ha = vo.getHistoryArticle(i);
						if (ha.titleNo == title.titleID) {
							history.append(ha.no, ha);
						}
					}

					final int asize = mArticleListVO.getArticleSize();
					for (int i = 0; i < asize; ++i) {
						ArticleVO article = mArticleListVO.getArticleVO(i);
						if (article != null && history.get(article.no) != null) {
							article.readFlag = true;
							invalidate = true;
						}
					}
				}
			}

			if (invalidate) {
				invalidateOnEvent();
			}
		}
	};

	// network listeners
	private EventListener.EventGetArticleListener mArticleListener = new EventListener.EventGetArticleListener() {
		// Runs on the UI thread and stops early if any view or the list is null.
		@Override
		public void onComplete(final ArticleListVO data) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					NetworkManager.sCurrentScreenType = null;
					if (mArticleListVO == null || mArticleListAdapter == null || mArticleListView == null
							|| mLoadingProgress == null) {
						return;
					}
					mLoading = false;
					// Ceiling division by a page size of 1000: 2500 articles give (2500+999)/1000
					// = 3 pages, and 0 articles give 0, so onScroll asks for no further page.
					mTotalPage = ((data.getArticleTotalCount() + 1000 - 1) / 1000);

					if (mLoadingPage > 0) {
						mCurrentPage = mLoadingPage;
						// An appended page only needs a redraw. A first page also resets the
						// adapter's content, favorite state, header and action bar title.
						mArticleListVO.appendList(data);
					} else {
						mArticleListVO = data;
					}

					if (!mArticleListVO.isServerError()) {
						if (mLoadingPage > 0) {
							mArticleListAdapter.notifyDataSetChanged();
						} else {
							mArticleListAdapter.setContentList(mArticleListVO, mComicoId);

							TitleVO title = mArticleListVO.getTitleVO();
							if (title != null) {
								mArticleListVO.isFavorite = title.isFavorite();
							}
							mHeaderView.setFavority(mArticleListVO.isFavorite);

							// The adapter is set again so the list redraws from the top with the
							// new content.
							mArticleListView.setAdapter(mArticleListAdapter);
							if (mTitleVO != null) {
								mHeaderView.setTitleObject(mTitleVO);
								mHeaderView.setPackageInfo(mTitleVO.packageIdList);

								setTitleOnActionBar(mTitleVO.title);
							}
						}
					}

					try {
						// The favorite count is copied from the title after every response, and an
						// exception is ignored.
						mArticleListVO.setFavoriteCount(mTitleVO.favoritecount);
					} catch(Exception e) {
					}

					// mLoadingPage is cleared on every response, so only an explicit scroll
					// request appends.
					mLoadingPage = 0;
					mLoadingProgress.setVisibility(View.GONE);
				}
			});

		}

		@Override
		public void onError(int errCode, final String errMsg) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					DebugLog.v("NetworkUtil.getArticleList Error!!! ", errCode, ", ", errMsg);
					// Paging state is reset so that scrolling can retry, and the adapter is set
					// again before the error dialog appears, using the fixed code -200.
					mLoading = false;
					mLoadingPage = 0;
					if (mLoadingProgress != null && mArticleListView != null) {
						mLoadingProgress.setVisibility(View.GONE);
						mArticleListView.setAdapter(mArticleListAdapter);
					}

					showErrorPopup(Utils.getErrorMessageByCode(ArticleListActivity.this, -200));
				}
			});

		}
	};
	private EventListener.EventGetTitleDetailListener mTitleDetailListener = new EventListener.EventGetTitleDetailListener() {

		@Override
		public void onComplete(TitleVO data) {
			// Shows the list even when data is null. Only non-null data sets the title, passes its
			// content type to mArticleListener and starts the list load.
			mLoadingProgress.setVisibility(View.GONE);
			mArticleListView.setVisibility(View.VISIBLE);
			mTitleVO = data;
			if (mTitleVO != null) {
				// Takes the title number from the header's return value rather than from the
				// intent.
				mComicoId = mHeaderView.setTitleObject(mTitleVO);
				mHeaderView.setPackageInfo(mTitleVO.packageIdList);
				setTitleOnActionBar(mTitleVO.title);
				mArticleListener.setContentType(mTitleVO.getContentType());
				runOnUiThread(mUpdateTitleCmd);
			}
		}

		@Override
		public void onError(int errcode, String errmsg) {
			// A failed title detail shows a toast and closes the activity.
			super.onError(errcode, errmsg);
			ToastUtil.showShort(ArticleListActivity.this, getString(R.string.error_default));
			finish();
		}

	};


	@Override
	public void onUpdateDeviceFinish() {
	}

	@Override
	public void onAddDeviceFinish() {
	}


	/**
	 * Code -4013 opens DeviceManageDialog for direct deletion with the current access token. Any
	 * other code clears the stored "paycoid", shows the error now or on the next resume, and logs
	 * out.
	 */
	@Override
	public void onAddDeviceError(final int code, String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				boolean showDeviceChangeDialog = false;
				if (code == -4013) {
					showDeviceChangeDialog = true;
				}

				if (showDeviceChangeDialog) {
					FragmentManager fm = ArticleListActivity.this.getSupportFragmentManager();
					DeviceManageDialog deviceDialog = new DeviceManageDialog();
					final Bundle args = new Bundle();
					args.putBoolean("direct_delete", true);
					args.putString("access_token", PaycoIdManager.getInstance().getAccessToken());
					deviceDialog.setArguments(args);
					deviceDialog.setOnDeleteDeviceResultListener(ArticleListActivity.this);
					deviceDialog.show(fm, "devices_dialog_tag");

				} else {
					PreferenceManager.instance.pref("login.dat").setString("paycoid", "").save();
					if (mPaused) {
						mPendingShowErrorDialog = true;
						mPendingShowErrorString = Utils.getErrorMessageByCode(ArticleListActivity.this, code);

					} else {
						PopupUtil.getDialogOK(ArticleListActivity.this, Utils.getErrorMessageByCode(ArticleListActivity.this, code), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).show();
					}

					Utils.setLogout();
				}
				DebugLog.d("login error msg =" + msg);
			}
		});

	}

	@Override
	public void onDeleteSucceed() {
		// After a device is deleted, it retries adding this device, with no token or with the
		// given one. A failed delete logs out instead.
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
	 * Reports the result of re-adding the device: success clears
	 * NPushIntentService.sIsDeviceAddPended on the UI thread, and an error logs out.
	 */
	class EventDeviceAddListener extends EventListener.EventCommonListener
	{
		@Override
		public void onComplete()
		{
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					NPushIntentService.sIsDeviceAddPended = false;
					DebugLog.d("Device added");
				}
			});

		}

		@Override
		public void onError(int errCode, String errMsg)
		{
			Utils.setLogout();
		}
	};
}
