/*
 * A header view for a package detail screen shows a package's image, description, title and buy or
 * rent prices, switches between price and already-owned layouts, and runs purchases and rentals.
 * setPackageInfo fills the views from a PackageVO and picks the layout from its coin flags and its
 * purchased or rented state. A price click opens a confirm dialog. Confirming checks the coin
 * balance in the shared BaseVO.mUserStateVO, then sends a comic or novel request chosen by
 * mTypePackage, which setmTypePackage must set first. On success the host activity gets result
 * 400, and a success dialog redraws the header through setPackageInfo.
 */
package com.pridalio.comico.th.ui.packages;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melralin.main.MainActivity;
import com.melralin.navigation.main.MainChildScreen;
import com.melralin.navigation.topup.TopUpNavigator;
import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.PackageVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.enums.EnumPackageType;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class PackageDetailHeaderView extends LinearLayout {

  /**
   * The package last rendered, read by the click handlers and request callbacks; while it is null,
   * both price clicks return before any dialog.
   */
  private PackageVO mPackageVO;
  /**
   * Chooses between the comic and the novel endpoints in buyPackage and rentPackage.
   */
  private EnumPackageType mTypePackage;
  /**
   * Cached by setListTitle; onClick opens the title directly only when this is exactly 1.
   */
  private int mSizeTitle;
  private ArrayList<TitleVO> mTitleList;
  /**
   * Host activity, used for strings, dialogs, the result and navigation; only the one-argument
   * constructor sets it.
   */
  private PackageDetailActivity mParent;
  /**
   * Formats the end of a rental period as year.month.day with the US locale.
   */
  private SimpleDateFormat mRentFormatter;
  /**
   * Resolved through Koin when the view is constructed.
   */
  private TopUpNavigator topUpNavigator = KoinJavaComponent.get(TopUpNavigator.class);

  @BindView(R.id.thumbnail_image_view)
  GlideImageView mThumbnailImage;

  @BindView(R.id.package_descrition)
  SilapakonTextView mDescription;

  @BindView(R.id.package_title)
  SilapakonTextViewBold mTitle;

  @BindView(R.id.purchase_info_layout)
  LinearLayout mPurchaseInfoLayout;

  @BindView(R.id.package_buy_discount_layout)
  RelativeLayout mBuyLayout;

  @BindView(R.id.buy_layout)
  LinearLayout buyLayout;

  @BindView(R.id.package_buy_price_tv)
  SilapakonTextView mBuyPrice;

  @BindView(R.id.package_rent_discount_layout)
  RelativeLayout mRentLayout;

  @BindView(R.id.package_rent_price_tv)
  SilapakonTextView mRentPrice;

  @BindView(R.id.package_already_purchase_layout)
  RelativeLayout mFreeLayout;

  @BindView(R.id.package_rent_time_format_tv)
  TextView mRentTime;

  @BindView(R.id.package_rent_time_tv)
  SilapakonTextView mRentTimeText;

  public PackageDetailHeaderView(Context context) {
    super(context);
    // The cast throws ClassCastException unless the view is created with a PackageDetailActivity
    // context.
    mParent = (PackageDetailActivity) context;
    mRentFormatter = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
    initView();
  }

  public PackageDetailHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);

    initView();
  }

  private void initView() {
    // Inflating into this view makes the layout's children its own, and bind then fills the
    // @BindView fields from them.
    View view = inflate(getContext(), R.layout.package_detail_header_view, this);
    ButterKnife.bind(view);
  }

  public void setListTitle(ArrayList<TitleVO> pTitleList) {
    // The list must not be null, because size() is read right away.
    this.mSizeTitle = pTitleList.size();
    this.mTitleList = pTitleList;
  }

  /**
   * The argument goes straight to setBackgroundColor, so it is used as a color value and not
   * looked up as a resource; before binding, the null check makes this do nothing.
   */
  public void setBackgroundStickyView(int resID) {
    if (mPurchaseInfoLayout != null) mPurchaseInfoLayout.setBackgroundColor(resID);
  }

  public void setPackageInfo(PackageVO packageVO) {
    mPackageVO = packageVO;

    mThumbnailImage.loadImageUrl(packageVO.getThumbnailImageUrl());
    String strEndDate = packageVO.getEndDate();
    // A timestamp in the pattern with a zone offset is changed to the app's date-only format,
    // while an empty or null date goes into the description unchanged.
    if (!TextUtils.isEmpty(strEndDate)) {
      strEndDate = Utils.getDateString(strEndDate, "yyyy-MM-dd'T'HH:mm:ssZ", mParent.getString(R.string.date_format_just_date));
    }
    mDescription.setText(
        mParent.getString(R.string.package_description_mix, packageVO.getDescription(), strEndDate));
    mTitle.setText(packageVO.getName());

    // Each price text is set only when its flag is on; with neither flag, neither text changes,
    // and showViewNotBuy then hides both layouts.
    if (packageVO.isUseCoin() && packageVO.isUseCoinRent()) {
      mBuyPrice.setText(
          mParent.getString(R.string.package_header_buy_btn, packageVO.getmCoinPrice()));

      mRentPrice.setText(mParent.getString(R.string.package_header_rent_btn,
          packageVO.getmCoinRentPrice(), packageVO.getDayRent()));
    } else if (packageVO.isUseCoin() && !packageVO.isUseCoinRent()) {
      mBuyPrice.setText(
          mParent.getString(R.string.package_header_buy_btn, packageVO.getmCoinPrice()));
    } else if (!packageVO.isUseCoin() && packageVO.isUseCoinRent()) {

      mRentPrice.setText(mParent.getString(R.string.package_header_rent_btn,
          packageVO.getmCoinRentPrice(), packageVO.getDayRent()));
    }
    // The price layouts are set first so the owned checks below can override them, and purchased
    // takes precedence over rented.
    showViewNotBuy(packageVO.isUseCoin(), packageVO.isUseCoinRent());
    if (packageVO.isPurchased()) {
      showViewAlreadyBuy(false);
    } else if (packageVO.isRented()) {
      showViewAlreadyBuy(true);
      mRentTime.setText(mRentFormatter.format(packageVO.getUsePeriodTime()));
    }
  }

  public void showViewAlreadyBuy(boolean isRent) {
    // Hides both price layouts and the buy container. The rent-time views show only for a rental,
    // for example isRent true shows the formatted expiry next to the owned layout.
    mBuyLayout.setVisibility(GONE);
    mRentLayout.setVisibility(GONE);
    buyLayout.setVisibility(GONE);
    mFreeLayout.setVisibility(VISIBLE);
    if (isRent) {
      mRentTime.setVisibility(VISIBLE);
      mRentTimeText.setVisibility(VISIBLE);
    } else {
      mRentTime.setVisibility(GONE);
      mRentTimeText.setVisibility(GONE);
    }
  }

  /**
   * Changes only the two price layouts and the owned layout; buyLayout and the rent-time views
   * keep their current visibility.
   */
  public void showViewNotBuy(boolean isBuy, boolean isRent) {
    if (isBuy) {
      mBuyLayout.setVisibility(VISIBLE);
    } else {
      mBuyLayout.setVisibility(GONE);
    }
    if (isRent) {
      mRentLayout.setVisibility(VISIBLE);
    } else {
      mRentLayout.setVisibility(GONE);
    }
    mFreeLayout.setVisibility(GONE);
  }

  @OnClick({R.id.package_buy_discount_layout, R.id.package_rent_discount_layout})
  public void clickPurchasePackage(View view) {
    // The two ids handled here match the @OnClick list above.
    switch (view.getId()) {
      case R.id.package_buy_discount_layout:
        if (mParent == null || mPackageVO == null) return;
        // The message shows the coin price, or the already-purchased text when isAlreadyPurchased
        // is true; OK calls buyPackage with the coin price, and NOT cancels.
        PopupUtil.getDialog(mParent, mParent.getString(R.string.confirm),
            !mPackageVO.isAlreadyPurchased() ? mParent.getString(R.string.package_buy_question,
                mPackageVO.getmCoinPrice()) : mParent.getString(R.string.package_already_purchased),
            mParent.getString(R.string.OK), mParent.getString(R.string.NOT),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                buyPackage(mPackageVO.getmCoinPrice());
              }
            }, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                  dialog.cancel();
                }
              }
            }, false);
        break;
      case R.id.package_rent_discount_layout:
        if (mParent == null || mPackageVO == null) return;
        // Same as the buy case, but it uses the rent price and its OK calls rentPackage.
        PopupUtil.getDialog(mParent, mParent.getString(R.string.confirm),
            !mPackageVO.isAlreadyPurchased() ? mParent.getString(R.string.package_rent_question,
                mPackageVO.getmCoinRentPrice()):   mParent.getString(R.string.package_already_purchased),
            mParent.getString(R.string.OK), mParent.getString(R.string.NOT),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                rentPackage(mPackageVO.getmCoinRentPrice());
              }
            }, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                  dialog.cancel();
                }
              }
            }, false);
        break;
      default:
        break;
    }
  }

  private void buyPackage(final int coinPurchase) {
    // Without user state nothing happens. The check is strictly less-than, so with 50 coins a
    // price of 60 opens the top-up prompt while a price of 50 goes ahead.
    UserStateVO userState = BaseVO.mUserStateVO;
    if (userState == null) return;
    if (userState.getCoin() < coinPurchase) {
      showNotEnoughCoin();
      return;
    }

    // The loading dialog is shown before the request, and both callbacks dismiss it.
    PopupUtil.showLoading(mParent);
    EventListener.BaseListener listener = new EventListener.BaseListener<JSONObject>() {
      @Override
      public void onComplete(JSONObject object) {
        super.onComplete(object);
        PopupUtil.dismissDialog();
        Intent pIntent = new Intent();
        pIntent.putExtra("KEY_PURCHASE_PACKAGE", true);
        pIntent.putExtra("KEY_PACKAGE_ID", mPackageVO.getId());
        // KEY_PURCHASE_PACKAGE true, together with the id, lets the caller tell a purchase result
        // from a rent result, which carries false.
        mParent.setResult(400, pIntent);
        updateLayoutBuySuccess();
      }

      @Override
      public void onError(int status, String message) {
        super.onError(status, message);
        PopupUtil.dismissDialog();
      }
    };
    // Only COMIC and NOVEL send a request; any other type sends nothing.
    switch (mTypePackage) {
      case COMIC:
        Utils.purchasePackage(mPackageVO.getId(), listener);
        break;
      case NOVEL:
        Utils.purchasePackageNovel(mPackageVO.getId(), listener);
        break;
      default:
        break;
    }
  }

  /**
   * Only the dialog's second button has a listener. Tapping it marks the package purchased on the
   * UI thread and redraws the header, and setPackageInfo then shows the owned layout.
   */
  private void updateLayoutBuySuccess() {
    PopupUtil.getDialog(mParent, mParent.getString(R.string.confirm),
        mParent.getString(R.string.package_buy_success), "", mParent.getString(R.string.ok_th),
        null, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            mParent.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                mPackageVO.setPurchased(true);
                setPackageInfo(mPackageVO);
              }
            });
          }
        }, false);
  }

  /**
   * No state change is made here because the rent callback calls setRented before showing this
   * dialog.
   */
  private void updateLayoutRentSuccess() {
    PopupUtil.getDialog(mParent, mParent.getString(R.string.confirm),
        mParent.getString(R.string.package_rent_success), "", mParent.getString(R.string.ok_th),
        null, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            mParent.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                setPackageInfo(mPackageVO);
              }
            });
          }
        }, false);
  }

  /**
   * Offers a top-up screen through topUpNavigator, or a cancel button that closes the dialog.
   */
  private void showNotEnoughCoin() {
    if (mParent != null) {
      PopupUtil.getDialog(mParent, mParent.getString(R.string.not_enough_coin),
          mParent.getString(R.string.coin_question_package),
          mParent.getString(R.string.get_coin_package), mParent.getString(R.string.cancel),
          new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
              openPurchaseCoinActivity();
            }
          }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              if (dialog != null) {
                dialog.cancel();
              }
            }
          }, false);
    }
  }
  private void openPurchaseCoinActivity() {
    topUpNavigator.openTopUp(mParent);
  }

  private void rentPackage(final int coinPurchase) {
    UserStateVO userState = BaseVO.mUserStateVO;
    if (userState == null) return;
    if (userState.getCoin() < coinPurchase) {
      showNotEnoughCoin();
      return;
    }

    EventListener.BaseListener listener = new EventListener.BaseListener<JSONObject>() {
      @Override
      public void onComplete(JSONObject object) {
        super.onComplete(object);
        PopupUtil.dismissDialog();
        // Stays an empty string when data has no expireDate; a missing data object throws
        // JSONException, which is caught, and the empty value is still sent on.
        String expiredDate = "";
        try {
          JSONObject mDataObj = object.getJSONObject("data");
          if (mDataObj.has("expireDate")) {
            expiredDate = mDataObj.getString("expireDate");
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }

        Intent pIntent = new Intent();
        pIntent.putExtra("KEY_PURCHASE_PACKAGE", false);
        pIntent.putExtra("KEY_EXPIRE_DATE", expiredDate);
        pIntent.putExtra("KEY_PACKAGE_ID", mPackageVO.getId());
        mParent.setResult(400, pIntent);
        // Rented state is set before the success dialog so that the later setPackageInfo call
        // shows the owned layout with the rent time.
        mPackageVO.setRented(true, expiredDate);
        updateLayoutRentSuccess();
      }

      @Override
      public void onError(int status, String message) {
        super.onError(status, message);
        PopupUtil.dismissDialog();
      }
    };
    switch (mTypePackage) {
      case COMIC:
        Utils.rentPackage(mPackageVO.getId(), listener);
        break;
      case NOVEL:
        Utils.rentPackageNovel(mPackageVO.getId(), listener);
        break;
      default:
        break;
    }
    PopupUtil.showLoading(mParent);
  }

  public void setmTypePackage(EnumPackageType mTypePackage) {
    this.mTypePackage = mTypePackage;
  }

  /**
   * Grays the text from the first colon to the end, so "Rent: 10" grays ": 10"; the string must
   * contain a colon, or setSpan gets a start of -1 and throws.
   */
  public Spannable changeColorRentText(String getString) {
    Spannable spannableString = new SpannableString(getString);
    spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), getString.indexOf(":"),
        getString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  /**
   * Gray starts just after the package_buy_temp text. For example, with that text at index 3 and 4
   * characters long, gray covers index 7 to the end, and the text must be present.
   */
  public Spannable changeColorBuyText(String getString) {
    Spannable spannableString = new SpannableString(getString);
    spannableString.setSpan(new ForegroundColorSpan(Color.GRAY),
        getString.indexOf(mParent.getString(R.string.package_buy_temp))
            + mParent.getString(R.string.package_buy_temp).length(),
        getString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  @OnClick({ R.id.package_already_purchase_layout })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.package_already_purchase_layout:
        try {
          // Exactly one title opens that title. Any other count, including 0 when setListTitle was
          // never called, opens the bookshelf screen of MainActivity with FLAG_ACTIVITY_CLEAR_TOP
          // and finishes this activity.
          if (mSizeTitle == 1) {
            TitleVO pTitleVO = mTitleList.get(0);
            if (pTitleVO != null) Utils.redirectTitle(pTitleVO);
          } else {
            Intent iBookShelf = new Intent(mParent, MainActivity.class);
            iBookShelf.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            iBookShelf.putExtra("mainChildScreen", MainChildScreen.BOOK_SHELF);
            mParent.startActivity(iBookShelf);
            mParent.finish();
            BaseVO.clearClearStackObs();
          }
        } catch (Exception e) {
          DebugLog.v("package detail move bookshelf", e);
        }
        break;
    }
  }
}
