/*
 * Shows one content package and lets the user buy or rent it. onCreate and onNewIntent look up the
 * package from the id extra. setupViews then fills the header and description, and initData starts
 * an asynchronous content request that mDataListener answers by filling mContent and rebuilding
 * the item rows. The purchase button either jumps to the purchase page of MainActivity or opens
 * PurchaseDialog. That dialog calls back into onPurchaseCoin, onPurchasePoint or onRentCoin, which
 * check the cached balance, record the pending amount in a field, and send a request that
 * mRentListener settles by deducting the balance and marking the package. Device-add errors lead
 * to a device list dialog, and the device is added again once one has been deleted.
 */
package com.pridalio.comico.th.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridalio.android.paycoid.PaycoIdManager;
import com.pridalio.comico.th.NPushIntentService;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.PackageContentVO;
import com.pridalio.comico.th.data.PackageVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.manager.RequestManager;
import com.pridalio.comico.th.ui.activity.popup.DeviceManageDialog;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.common.view.ThumbnailImageView;
import com.pridalio.comico.th.ui.fragment.CoinLackDialog;
import com.pridalio.comico.th.ui.fragment.NeedLoginDialog;
import com.pridalio.comico.th.ui.fragment.PointLackDialog;
import com.pridalio.comico.th.ui.fragment.PurchaseDialog;
import com.pridalio.comico.th.ui.main.MainActivity;
import com.pridalio.comico.th.ui.main.MainPackageFragment;
import com.pridalio.comico.th.ui.main.MainPagerAdapter;
import com.pridalio.comico.th.ui.setting.OnPaycoSimpleLoginListener;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageDetailActivity extends BaseActionBarActivity implements
		View.OnClickListener, PurchaseDialog.PurchaseActivity, OnPaycoSimpleLoginListener,
		DeviceManageDialog.OnDeleteDeviceResultListener {
	/**
	 * Intent extra holding the package id; 0, or a missing extra, makes the activity finish at
	 * once.
	 */
	public static final String EXTRA_PACKAGE_ID = "Package.id";

	private final static String TAG = PackageDetailActivity.class
			.getSimpleName();

	private PackageVO mPackageVO;

	private View mProgress;
	private LinearLayout mContentLayout;

	/**
	 * Contents loaded for the current package; cleared before each reload and filled only by
	 * mDataListener, so it stays empty until the request succeeds.
	 */
	private ArrayList<PackageContentVO> mContent;

	/**
	 * Pending charge amounts, set just before a request is sent and read by mRentListener to
	 * decide which balance to deduct; all three are reset to 0 on completion or error, so only one
	 * request at a time is tracked.
	 */
	private int mRentPoint = 0;
	private int mPurchaseCoin = 0;
	private int mRentCoin = 0;

	/**
	 * Error text from onAddDeviceError held while the activity is paused, so the dialog is shown
	 * on the next onResume instead.
	 */
	private boolean mPendingShowErrorDialog = false;
	private String mPendingShowErrorString = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A package must exist in the BaseVO cache; without it there is nothing to show, so the
		// activity closes before any view is set up.
		final int packageId = getIntent().getIntExtra(EXTRA_PACKAGE_ID, 0);
		if (packageId == 0) {
			finish();
			return;
		}
		mPackageVO = BaseVO.findPackageVO(packageId);
		if (mPackageVO == null) {
			finish();
			return;
		}
		mContent = new ArrayList<PackageContentVO>();
		setContentView(R.layout.package_detail_activity);
		mProgress = findViewById(R.id.progress_layout);
		mContentLayout = (LinearLayout) findViewById(R.id.package_content_layout);
		final View purchaseButton = findViewById(R.id.package_purchase);
		purchaseButton.setOnClickListener(this);
		setupViews();
		initData();
		getSupportActionBar().setTitle(mPackageVO.getName());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both the flag and the text must be set; either way they are cleared afterwards, so a
		// stored error is shown at most once.
		if (mPendingShowErrorDialog && (mPendingShowErrorString != null)) {
			Dialog alert = PopupUtil.getDialogOK(this,
					mPendingShowErrorString, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			alert.show();
		}
		mPendingShowErrorDialog = false;
		mPendingShowErrorString = null;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.package_purchase:
			// Either payment flag means the package is already owned, so the button leads to the
			// purchased list in MainActivity instead of a buy dialog.
			if (mPackageVO.ismCoinPaymentFlag() || mPackageVO.ismPointPaymentFlag()) {
				final Intent intent = new Intent(this, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 기존에 이미 그 페이지를 보고
																	// 있을 경우, 그 페이지를 없애고,
																	// 새로 소환시킨다.
				intent.putExtra(MainActivity.EXTRA_OPEN_PAGE,
						MainPagerAdapter.PageId.PAGE_PURCHASE.ordinal());
				startActivity(intent);
			} else {
				if (Constant.isLogin()) {
					// Until the content request has returned at least one item there is no content
					// type to pass, so the tap is ignored.
					if (mContent.isEmpty()) {
						break;
					}
					FragmentManager fm = getFragmentManager();

					FragmentTransaction ft = fm.beginTransaction();
					// Any earlier PurchaseDialog is removed in the same transaction, so two copies
					// are never stacked.
					Fragment prev = fm
							.findFragmentByTag(PurchaseDialog.FRAGMENT_TAG);
					if (prev != null) {
						ft.remove(prev);
					}
					DialogFragment newFragment = new PurchaseDialog();

					Bundle args = new Bundle();
					// The content type is taken from the first item only. Each price or period is
					// 0 when that option is disabled, e.g. isUsePoint false gives value_rent_point
					// 0 and value_rent_point_period 0.
					args.putInt("purchase_content_type",
							mContent.get(0).contentType.getId());
					args.putInt("value_purchase_coin",
							mPackageVO.isUseCoin() ? mPackageVO.getmCoinPrice() : 0);
					args.putInt("value_rent_coin",
							mPackageVO.isUseCoinRent() ? mPackageVO.getmCoinRentPrice()
									: 0);
					args.putInt("value_rent_point",
							mPackageVO.isUsePoint() ? mPackageVO.getmPointPrice() : 0);
					args.putInt("value_rent_coin_period",
							mPackageVO.isUseCoinRent() ? mPackageVO.getCoinRentHour()
									: 0);
					args.putInt("value_rent_point_period",
							mPackageVO.isUsePoint() ? mPackageVO.getPointRentHour()
									: 0);
					newFragment.setArguments(args);
					newFragment.show(ft, PurchaseDialog.FRAGMENT_TAG);
				} else {
					FragmentManager fm = getFragmentManager();

					FragmentTransaction ft = fm.beginTransaction();
					Fragment prev = fm
							.findFragmentByTag(NeedLoginDialog.FRAGMENT_TAG);
					if (prev != null) {
						ft.remove(prev);
					}
					final DialogFragment newFragment = new NeedLoginDialog();
					newFragment.show(ft, NeedLoginDialog.FRAGMENT_TAG);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		final int packageId = intent.getIntExtra(EXTRA_PACKAGE_ID, 0);
		if (packageId == 0) {
			finish();
			return;
		}
		// Views and data are rebuilt only when the id changes; re-sending the same package id
		// keeps the current screen and loaded contents.
		if ((mPackageVO == null) || (mPackageVO.getId() != packageId)) {
			mPackageVO = BaseVO.findPackageVO(packageId);
			if (mPackageVO == null) {
				finish();
				return;
			}
			setupViews();
			initData();
		}
	}

	private void updatePurchaseButton() {
		final TextView purchaseButton = (TextView) findViewById(R.id.package_purchase);
		if (mPackageVO.ismCoinPaymentFlag() || mPackageVO.ismPointPaymentFlag()) {
			purchaseButton.setText(R.string.purchased_items);
		} else {
			purchaseButton.setText(R.string.item_purchase);
		}
	}

	/**
	 * Builds the description as text, a blank line, a bracketed label and the title list. For
	 * example "Foo" becomes "Foo\n\n[label]\n\n<titles>", and an empty description starts directly
	 * with "[".
	 */
	private void setupViews() {
		final View v = findViewById(R.id.package_contents_root);
		MainPackageFragment.setupPackageItemView(v, mPackageVO);
		String desc = mPackageVO.getDescription();
		if (desc.length() > 0) {
			desc += "\n\n";
		}
		desc += "[";
		desc += getResources().getString(R.string.package_contents);
		desc += "]\n\n";
		desc += mPackageVO.getPackageTitles();
		final TextView descView = (TextView) findViewById(R.id.package_description);
		descView.setText(desc);

		updatePurchaseButton();
	}

	/**
	 * Inflates one row for a package item and fills it from the cached title of the matching kind.
	 * If the lookup finds nothing, the row keeps the layout's default content.
	 */
	private View getItemView(PackageContentVO item) {
		final View itemView = View.inflate(this, R.layout.package_item, null);
		TitleVO title = null;
		switch (item.contentType) {
		case WEBTOON:
			title = BaseVO.findTitle(item.mTitleId);
			break;
		case VOLUME:
			title = BaseVO.findVolume(item.mTitleId);
			break;
		case NOVEL:
			title = BaseVO.findNovel(item.mTitleId);
			break;
		default:
			break;
		}
		final Resources res = getResources();
		final TextView titleText = ((TextView) itemView
				.findViewById(R.id.title_text_view));
		if (title != null) {
			titleText.setText(title.title);

			// The updated icon takes priority over the rested icon; with neither, any earlier
			// drawable is cleared.
			if (title.getStatus().isUpdated()) {
				titleText.setCompoundDrawablesWithIntrinsicBounds(null, null,
						res.getDrawable(R.drawable.up_list_icon), null);
			} else if (title.getStatus().isRested()) {
				titleText.setCompoundDrawablesWithIntrinsicBounds(null, null,
						res.getDrawable(R.drawable.rest_list_icon), null);
			} else {
				titleText.setCompoundDrawables(null, null, null, null);
			}

			final ThumbnailImageView titleThumbnail = ((ThumbnailImageView) itemView
					.findViewById(R.id.thumbnail_image_view));
			titleThumbnail.setThumbnail(title.getThumbnail().getTitleLargeUrl());
			// The new badge and the complete badge are exclusive: a new title never gets the
			// complete flag set here.
			if (title.getStatus().isNew()) {
				titleThumbnail.setIconNew(true);
			} else {
				titleThumbnail.setIconComplete(title.getStatus().isFinished());
			}
			((TextView) itemView.findViewById(R.id.synopsis_text_view))
					.setText(title.subTitle);
			((TextView) itemView.findViewById(R.id.title_goodcount))
					.setText(String.format("%,d", title.goodcount));
			((TextView) itemView.findViewById(R.id.auther_text_view))
					.setText(title.artistName);

		}
		return itemView;
	}

	/**
	 * Walks the children backwards so removing one does not shift the index of children not yet
	 * visited. Only rows tagged with a PackageContentVO are removed, which leaves other children
	 * of the layout in place.
	 */
	private void rebuildContentList() {
		for (int idx = mContentLayout.getChildCount(); idx > 0; --idx) {
			final View child = mContentLayout.getChildAt(idx - 1);
			if (child.getTag() instanceof PackageContentVO) {
				mContentLayout.removeView(child);
			}
		}
		// Each row keeps its item as a tag, which is what mItemClickListener and the removal loop
		// above rely on.
		for (PackageContentVO item : mContent) {
			final View child = getItemView(item);
			child.setTag(item);
			child.setOnClickListener(mItemClickListener);
			mContentLayout.addView(child);
		}
	}

	/**
	 * Shows the progress view and empties the list before the request, so rows from an earlier
	 * package are not shown while loading.
	 */
	private void initData() {
		mProgress.setVisibility(View.VISIBLE);
		mContent.clear();
		rebuildContentList();
		Utils.getPackageContent(mPackageVO.getId(), mDataListener);
	}

	@Override
	public Pages getCurrentMenu() {
		return Pages.PackageDetail;
	}

	/**
	 * Opens the chapter list for the tapped row's title, resolving it the same way as getItemView;
	 * REORDER_TO_FRONT brings an existing ChapterActivity forward instead of stacking a new one.
	 */
	private View.OnClickListener mItemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getTag() instanceof PackageContentVO) {
				final PackageContentVO pc = (PackageContentVO) v.getTag();
				TitleVO t = null;
				switch (pc.contentType) {
				case WEBTOON:
					t = BaseVO.findTitle(pc.mTitleId);
					break;
				case VOLUME:
					t = BaseVO.findVolume(pc.mTitleId);
					break;
				case NOVEL:
					t = BaseVO.findNovel(pc.mTitleId);
					break;
				default:
					break;
				}
				if ((t != null)) {
					final Intent intent = new Intent(
							PackageDetailActivity.this,
							ChapterActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					intent.putExtra("TitleId",
							t.titleID);
					intent.putExtra("isRead",
							Utils.checkReadAlreadyChapters(t.titleID));
					startActivity(intent);
				}
			}
		}
	};

	/**
	 * Parses the content array into PackageContentVO items, skipping null results. A single
	 * JSONException throws away the whole list, so a partly parsed package is never shown.
	 */
	EventListener.EventGetJSONArrayListener mDataListener = new EventListener.EventGetJSONArrayListener() {

		@Override
		public void onComplete(JSONArray jsonArray) {
			mContent.clear();
			final ArrayList<PackageContentVO> contents = new ArrayList<PackageContentVO>();
			final int count = jsonArray.length();
			for (int i = 0; i < count; ++i) {
				try {
					final JSONObject j = jsonArray.getJSONObject(i);
					final PackageContentVO content = PackageContentVO
							.fromJSONObject(j);
					if (content != null) {
						contents.add(content);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					contents.clear();
					break;
				}
			}
			mContent.addAll(contents);

			// View changes are posted with runOnUiThread, since the callback is not assumed to run
			// on the UI thread.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					rebuildContentList();
					mProgress.setVisibility(View.GONE);
				}
			});
		}

		@Override
		public void onError(int httpResultCode, final String errorMsg) {
			// On failure the list stays empty and only the spinner is hidden.
			DebugLog.v("NetworkUtil.getPackageContent Error!!! ", errorMsg);
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					mProgress.setVisibility(View.GONE);
				}
			});
		}
	};

	/**
	 * Settles a buy or rent request using the pending amount fields. For example, with
	 * mPurchaseCoin 30 and a balance of 100, the balance becomes 70 and the package is marked
	 * purchased. With mRentCoin 10, that amount is stored in usedPoint, so the package is marked
	 * rented.
	 */
	EventListener.EventGetJSONListener mRentListener = new EventListener.EventGetJSONListener() {

		@Override
		public void onComplete(JSONObject json) {
			int usedPoint = 0;
			int usedCoin = 0;

			// A point rental and a coin charge can both be applied in one callback, but only one
			// coin amount counts: purchase takes priority over coin rental.
			if (mRentPoint > 0) {
				usedPoint = mRentPoint;
				Constant.currentPoint -= mRentPoint;
			}

			if (mPurchaseCoin > 0) {
				usedCoin = mPurchaseCoin;
				Constant.currentCoin -= mPurchaseCoin;
			} else if (mRentCoin > 0) {
				usedPoint = mRentCoin;
				Constant.currentCoin -= mRentCoin;
			}
			mRentPoint = 0;
			mPurchaseCoin = 0;
			mRentCoin = 0;

			if (usedPoint > 0) {
				mPackageVO.setRented(true, null);
			} else if (usedCoin > 0) {
				mPackageVO.setPurchased(true);
			}

			// Refreshes the purchased list and the package list so other screens pick up the new
			// ownership.
			RequestManager.instance
					.requestPurchased(true);
			RequestManager.instance
					.requestPackageList(true);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					updatePurchaseButton();
				}
			});
		}

		@Override
		public void onError(int httpResultCode, final String errorMsg) {
			DebugLog.v("NetworkUtil.rentPackage Error!!! ", errorMsg);
			// On error no balance is deducted and the pending amounts are discarded.
			mRentPoint = 0;
			mPurchaseCoin = 0;
			mRentCoin = 0;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					updatePurchaseButton();
					Dialog alert = PopupUtil.getDialogOK(
							PackageDetailActivity.this, Utils
									.getErrorMessageByCode(
											PackageDetailActivity.this,
											httpResultCode),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// 확인 버튼 클릭.
								}
							});
					alert.show();
				}
			});
		}
	};

	@Override
	public void onPurchaseCoin() {
		// Checks against the cached Constant.currentCoin only. For example, a price of 30 with a
		// balance of 20 shows CoinLackDialog and sends no request.
		if (Constant.currentCoin < mPackageVO.getmCoinPrice()) {
			androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();

			androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
			androidx.fragment.app.Fragment prev = fm
					.findFragmentByTag(CoinLackDialog.FRAGMENT_TAG);
			if (prev != null) {
				ft.remove(prev);
			}
			androidx.fragment.app.DialogFragment newFragment = new CoinLackDialog();
			newFragment.show(ft, CoinLackDialog.FRAGMENT_TAG);
			return;
		}
		final AlertDialog.Builder builder = new AlertDialog.Builder(this,
				R.style.comicoDialog_Alert);
		builder.setTitle(R.string.purchase_coin);
		// With one title the plain title name is used; with several, the format string combines
		// the name and the count.
		String s = 1 == mPackageVO.getPackageTitleCount() ? mPackageVO.getTitleName()
				: getResources().getString(
						R.string.fmt_package_main_title,
						mPackageVO.getTitleName(), mPackageVO.getPackageTitleCount());
		builder.setMessage(getResources().getString(
				R.string.coin_package_purchase, s, mPackageVO.getmCoinPrice()));
		builder.setPositiveButton(R.string.confirm,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The price must be recorded before the request is sent, because
						// mRentListener reads it to deduct the balance.
						mPurchaseCoin = mPackageVO.getmCoinPrice();
						Utils.purchasePackage(mPackageVO.getId(), mRentListener);
					}
				});
		builder.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				});
		builder.create().show();
	}

	@Override
	public void onPurchasePoint() {
		// Uses the framework FragmentManager here, while the coin paths use the support manager
		// for CoinLackDialog.
		if (Constant.currentPoint < mPackageVO.getmPointPrice()) {
			FragmentManager fm = getFragmentManager();

			FragmentTransaction ft = fm.beginTransaction();
			Fragment prev = fm
					.findFragmentByTag(PointLackDialog.FRAGMENT_TAG);
			if (prev != null) {
				ft.remove(prev);
			}
			DialogFragment newFragment = new PointLackDialog();
			newFragment.show(ft, PointLackDialog.FRAGMENT_TAG);
		} else {
			// Sent without a confirmation dialog, unlike the coin paths; the point price doubles
			// as the amount deducted on success.
			mRentPoint = mPackageVO.getmPointPrice();
			Utils.rentPackage(mPackageVO.getId(), mPackageVO.getmPointPrice(),
					mRentListener);
		}
	}

	@Override
	public void onRentCoin() {
		// Same balance check and dialog flow as onPurchaseCoin, but it compares against the coin
		// rent price and sends a coin rental request.
		if (Constant.currentCoin < mPackageVO.getmCoinRentPrice()) {
			androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
			androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
			androidx.fragment.app.Fragment prev = fm
					.findFragmentByTag(CoinLackDialog.FRAGMENT_TAG);
			if (prev != null) {
				ft.remove(prev);
			}
			androidx.fragment.app.DialogFragment newFragment = new CoinLackDialog();
			newFragment.show(ft, CoinLackDialog.FRAGMENT_TAG);
			return;
		}
		final AlertDialog.Builder builder = new AlertDialog.Builder(this,
				R.style.comicoDialog_Alert);
		builder.setTitle(R.string.rent_coin);
		String s = 1 == mPackageVO.getPackageTitleCount() ? mPackageVO.getTitleName()
				: getResources().getString(
						R.string.fmt_package_main_title,
						mPackageVO.getTitleName(), mPackageVO.getPackageTitleCount());
		builder.setMessage(getResources().getString(R.string.coin_package_rent,
				s, mPackageVO.getmCoinRentPrice()));
		builder.setPositiveButton(R.string.confirm,
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// Recorded before sending so mRentListener deducts the rent price from the
						// coin balance.
						mRentCoin = mPackageVO.getmCoinRentPrice();
						Utils.rentPackageCoin(mPackageVO.getId(),
								mPackageVO.getmCoinRentPrice(), mRentListener);
					}
				});
		builder.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				});
		builder.create().show();
	}

	@Override
	public void onUpdateDeviceFinish() {

	}

	@Override
	public void onAddDeviceFinish() {

	}

	/**
	 * Runs on the UI thread because it shows dialogs. Codes other than the one handled below clear
	 * the stored id in login.dat, which logs the user out, and show the mapped error text.
	 */
	@Override
	public void onAddDeviceError(int code, final String msg) {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				boolean showDeviceChangeDialog = false;
				if (code == -4013) { // -4013: device limit exceeded
					showDeviceChangeDialog = true;
				}

				if (showDeviceChangeDialog) {
					/* Show Device List Dialog. */
					final androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
					// direct_delete and the current access token let the dialog remove a device
					// itself; its result comes back through the onDelete callbacks of this
					// activity.
					final DeviceManageDialog d = new DeviceManageDialog();
					Bundle args = new Bundle();
					args.putBoolean("direct_delete", true);
					args.putString("access_token", PaycoIdManager.getInstance()
							.getAccessToken());
					d.setArguments(args);
					d.setOnDeleteDeviceResultListener(PackageDetailActivity.this);
					d.show(fm, "devices_dialog_tag");
				} else {
					/* Logout */
					PreferenceManager.instance.pref("login.dat").setString(
							"paycoid", "");
					// A dialog cannot be shown while paused, so the message is kept for onResume.
					if (mPaused) {
						mPendingShowErrorDialog = true;
						mPendingShowErrorString = Utils
								.getErrorMessageByCode(
										PackageDetailActivity.this, code);
					} else {
						final Dialog alert = PopupUtil.getDialogOK(
								PackageDetailActivity.this,
								Utils.getErrorMessageByCode(
										PackageDetailActivity.this, code),
								null);
						alert.show();
					}
				}
				DebugLog.d("login error msg =" + msg);
			}
		});

	}

	@Override
	public void onDeleteSucceed() {
		// After a device is deleted, adding this device is retried; EventDeviceAddListener handles
		// the outcome.
		Utils.addUserDevice(null, new EventDeviceAddListener());
	}

	@Override
	public void onDeleteSucceed(String accessToken) {
		Utils.addUserDevice(accessToken, new EventDeviceAddListener());

	}

	@Override
	public void onDeleteFailed() {
		// If no device could be removed, the user is logged out.
		Utils.setLogout();
	}

	/**
	 * Completes the device re-add: success clears the pending device-add flag in
	 * NPushIntentService, and failure logs out.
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
		public void onError(int code, String msg) {
			Utils.setLogout();
		}
	}

	@Override
	public void requestFinish() {
	}
}
