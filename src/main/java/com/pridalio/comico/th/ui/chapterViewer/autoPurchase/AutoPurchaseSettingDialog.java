/*
 * Shows a full-screen dialog with rent, buy and cancel buttons, and locks the host activity to
 * portrait while it is attached. A caller first passes a chapter list to setPurchaseMethod, which
 * decides which of the two buttons is enabled, and sets a listener through setButtonClickListener.
 * onCreateView then draws each button as active or inactive from those flags. onAttach saves the
 * activity's requested orientation and onDetach puts it back, sharing isSetOrientation and
 * requestedOrientation. Rent and buy clicks go to the listener and close the dialog, while cancel
 * only closes it.
 */
package com.pridalio.comico.th.ui.chapterViewer.autoPurchase;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.ChapterList;
import com.pridalio.comico.th.chapterData.serverModel.ChapterSalePolicy;

import java.util.List;

/**
 * dialog 세로모드 강제 고정
 */
public class AutoPurchaseSettingDialog extends DialogFragment {

	@BindView(R.id.dialog_auto_purchase_setting_rent)
	ImageView viewRentButton;

	@BindView(R.id.dialog_auto_purchase_setting_buy)
	ImageView viewBuyButton;

	/**
	 * Both flags only ever change from false to true, in setPurchaseMethod, and are read once in
	 * onCreateView, so setPurchaseMethod must run before the view is created.
	 */
	private boolean enableRentMethod = false;   // 대여 사용 가능 여부
	private boolean enableBuyMethod = false;    // 구매 사용 가능 여부

	private OnButtonClickListener buttonClickListener;

	// dialog있을때만 세로모드 고정
	private boolean isSetOrientation = false;
	/**
	 * Holds the orientation that onDetach restores; it only matters when isSetOrientation is true.
	 */
	private int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.AutoPurchaseSettingDialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialog_auto_purchase_setting, container, false);
		ButterKnife.bind(this, rootView);

		// A disabled button gets the inactive image and, being disabled, does not fire its click
		// handler.
		int resIdButtonRent = enableRentMethod ? R.drawable.ic_dialog_auto_purchase_setting_rent : R.drawable.ic_dialog_auto_purchase_setting_rent_unactive;
		updateButtonUI(viewRentButton, enableRentMethod, resIdButtonRent);

		int resIdButtonBuy = enableBuyMethod ? R.drawable.ic_dialog_auto_purchase_setting_buy : R.drawable.ic_dialog_auto_purchase_setting_buy_unactive;
		updateButtonUI(viewBuyButton, enableBuyMethod, resIdButtonBuy);

		return rootView;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		FragmentActivity activity = getActivity();

		if (activity != null) {
			// If the activity already asks for portrait, nothing is saved and onDetach restores
			// nothing. For example, landscape is saved, portrait is forced, and landscape comes
			// back on detach.
			int currerntOrientation = activity.getRequestedOrientation();

			// 현재 세로모드가 아닐 때만 세로로 고정
			if (currerntOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				isSetOrientation = true;
				requestedOrientation = currerntOrientation;
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();

		FragmentActivity activity = getActivity();

		// Restores the orientation only when onAttach replaced it.
		if (activity != null && isSetOrientation) {
			activity.setRequestedOrientation(requestedOrientation);
		}
	}

	@Override
	public void onStart() {
		// The window and cancel settings are applied before super.onStart shows the dialog. With
		// both cancel flags off, neither back press nor an outside touch closes it, so only the
		// three buttons do.
		Dialog dialog = getDialog();

		if (dialog != null) {
			Window window = dialog.getWindow();

			if (window != null) {
				window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}

			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
		}

		super.onStart();
	}

	private void updateButtonUI(ImageView viewSetting, boolean isEnableMethod, int resIdMethod) {
		viewSetting.setEnabled(isEnableMethod);
		viewSetting.setImageResource(resIdMethod);
	}

	@OnClick(R.id.dialog_auto_purchase_setting_rent)
	public void onRentButtonClick() {
		// Without a listener, rent and buy clicks do nothing and the dialog stays open; the
		// listener is read at click time, so it can be set any time before a click.
		if (buttonClickListener != null) {
			buttonClickListener.onRentButtonClick();
			dismiss();
		}
	}

	@OnClick(R.id.dialog_auto_purchase_setting_buy)
	public void onBuyButtonClick() {
		if (buttonClickListener != null) {
			buttonClickListener.onBuyButtonClick();
			dismiss();
		}
	}

	@OnClick(R.id.dialog_auto_purchase_setting_cancel)
	public void onCancelButtonClick() {
		dismiss();
	}

	public void setButtonClickListener(OnButtonClickListener buttonClickListener) {
		this.buttonClickListener = buttonClickListener;
	}

	/**
	 * Enables buy when any chapter not yet owned has getCoinUsed() equal to 'Y', and enables rent
	 * when any such chapter has getCoinRentUsed() equal to 'Y'. A null or empty list leaves both
	 * flags as they were.
	 */
	public void setPurchaseMethod(ChapterList chapterListRes) {
		if (chapterListRes == null) {
			return;
		}

		List<ChapterDetail> chapterDetails = chapterListRes.getList();

		// 챕터가 없을때는 체크하지 않는다.
		if (chapterDetails == null || chapterDetails.size() == 0) {
			return;
		}

		for (ChapterDetail detail : chapterDetails) {
			// A chapter counts as owned if it is purchased or rented, and an owned chapter never
			// turns either method on.
			boolean isAlreadyPurchasedChapter = detail.getPurchaseInfo().isPurchased() || detail.getPurchaseInfo().isRented();
			ChapterSalePolicy chapterSalePolicy = detail.getSalePolicy();

			if (!enableBuyMethod) {
				enableBuyMethod = (chapterSalePolicy.getCoinUsed() == 'Y' && !isAlreadyPurchasedChapter);
			}

			if (!enableRentMethod) {
				enableRentMethod = (chapterSalePolicy.getCoinRentUsed() == 'Y' && !isAlreadyPurchasedChapter);
			}

			// Example: chapter A is owned, chapter B is unowned with coin 'Y' and rent 'N', and
			// chapter C is unowned with rent 'Y'. Buy turns on at B, rent turns on at C, and the
			// loop stops there.
			if (enableBuyMethod && enableRentMethod) {
				break;
			}
		}
	}

	public interface OnButtonClickListener {
		void onRentButtonClick();

		void onBuyButtonClick();
	}
}
