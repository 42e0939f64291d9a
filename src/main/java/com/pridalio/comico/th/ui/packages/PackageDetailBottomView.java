/*
 * Renders the purchase bar at the bottom of a package detail screen and runs its buy and rent
 * flows. setPackageInfo fills prices and discount rates and picks which layouts show, using
 * showViewNotBuy for the unowned base state and showViewAlreadyBuy for the owned or rented one. A
 * tap opens a confirm dialog and checks the cached coin balance. It then sends a comic or novel
 * request chosen by mTypePackage; on success it sets the activity result, re-renders, and updates
 * the host's header. currentCoin is filled asynchronously by the LiveData observer registered in
 * updateCoin, so coin checks use the last balance delivered (0 before any arrives).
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

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melralin.main.MainActivity;
import com.melralin.navigation.main.MainChildScreen;
import com.melralin.navigation.topup.TopUpNavigator;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.PackageVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumPackageType;
import com.pridalio.comico.th.ui.chapter.fragment.VerifyAgeViewModel;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class PackageDetailBottomView extends LinearLayout {

    /**
     * The unsuffixed buy and rent layouts belong to the two-option row and are toggled by
     * showViewNotBuy. The "_1" variants belong to the single-option row and are toggled only when
     * exactly one of buy or rent is offered. All four open the same confirm dialogs.
     */
    @BindView(R.id.package_buy_discount_layout) RelativeLayout mBuyLayout;
    @BindView(R.id.package_buy_discount_layout_1) RelativeLayout mBuyLayout1;
    @BindView(R.id.package_rent_discount_layout) RelativeLayout mRentLayout;
    @BindView(R.id.package_rent_discount_layout_1) RelativeLayout mRentLayout1;
    /**
     * Shown only once the package is owned or rented; tapping it leads to the title or the
     * bookshelf (see onClick).
     */
    @BindView(R.id.package_already_purchase_layout) RelativeLayout mFreeLayout;
    @BindView(R.id.package_buy_price_tv) SilapakonTextView mBuyPrice;
    @BindView(R.id.package_buy_price_tv_1) SilapakonTextView mBuyPrice1;
    @BindView(R.id.package_buy_price_tv_value) SilapakonTextView mBuyValuePrice;
    @BindView(R.id.package_rent_price_tv_value) SilapakonTextView mRentValuePrice;
    @BindView(R.id.package_rent_price_tv) SilapakonTextView mRentPrice;
    @BindView(R.id.package_rent_price_tv_1) SilapakonTextView mRentPrice1;
    /**
     * Holds the rent expiry formatted by mRentFormatter; it and mRentTimeText are visible only in
     * the rented state.
     */
    @BindView(R.id.package_rent_time_format_tv) TextView mRentTime;
    @BindView(R.id.package_rent_time_tv) SilapakonTextView mRentTimeText;
    @BindView(R.id.purchase_info_layout) LinearLayout mPurchaseInfoLayout;

    /**
     * buyLayout and buyLayoutValue are the two-option price and rate rows, and oneLayout is the
     * single-option row. showViewNotBuy re-shows the first two on every setPackageInfo, and that
     * method then hides whichever set does not apply.
     */
    @BindView(R.id.buy_layout) LinearLayout buyLayout;
    @BindView(R.id.buy_layout_value) LinearLayout buyLayoutValue;
    @BindView(R.id.one_layout_value) LinearLayout oneLayout;

    /**
     * oneBuyCount is written by setListTitle; oneBuyRate gets the discount rate of whichever
     * single option exists.
     */
    @BindView(R.id.package_one_buy_count) SilapakonTextView oneBuyCount;
    @BindView(R.id.package_one_buy_rate) SilapakonTextView oneBuyRate;

    private FragmentActivity mParent;
    /**
     * Package last passed to setPackageInfo; click handlers and request callbacks read it, and
     * success paths mutate it (setPurchased, setRented) before re-rendering.
     */
    public PackageVO mPackageVO;
    /**
     * Built once per view from a localized pattern with Locale.US, so the expiry uses US
     * formatting conventions whatever the device locale.
     */
    private SimpleDateFormat mRentFormatter;
    /**
     * Selects the comic or novel endpoint in buyPackage and rentPackage; set only through
     * setmTypePackage.
     */
    private EnumPackageType mTypePackage;
    private ArrayList<TitleVO> mTitleList;
    /**
     * Cached title count: exactly 1 means the owned-layout tap opens that title, any other count
     * opens the bookshelf.
     */
    private int mSizeTitle;

    /**
     * Resolved from Koin at field initialisation, so a TopUpNavigator binding must exist before
     * this view is constructed.
     */
    private TopUpNavigator topUpNavigator = KoinJavaComponent.get(TopUpNavigator.class);
    /**
     * Created lazily in updateCoin and scoped to the activity, so it is the same instance other
     * activity-scoped users of VerifyAgeViewModel get.
     */
    private VerifyAgeViewModel verifyAgeViewModel;
    /**
     * Sum of chapter ids across all titles from the last setListTitle call.
     */
    private int chapterCount = 0;


    public PackageDetailBottomView(Context context) {
        super(context);
        // Either package detail screen hosts this view (both set package_detail_activity).
        // mParent is assigned before initView() because updateCoin() scopes its ViewModel and
        // observer to it.
        this.mParent = (FragmentActivity)context;
        mRentFormatter = new SimpleDateFormat(context.getString(R.string.package_already_rent_format), Locale.US);

        initView();
    }

    /**
     * Constructor used for XML inflation; like the one above, the context must be a
     * FragmentActivity or the cast throws ClassCastException.
     */
    public PackageDetailBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mParent = (FragmentActivity) context;
        mRentFormatter = new SimpleDateFormat(context.getString(R.string.package_already_rent_format), Locale.US);

        initView();
    }

    private void initView() {
        // inflate with this as root attaches the layout and returns this view, so ButterKnife
        // binds the fields against these children; every setter below depends on that binding.
        ButterKnife.bind(inflate(getContext(), R.layout.package_detail_bottom_view, this));
        updateCoin();
    }

    // Keeps currentCoin in sync with the user's coin balance
    public void updateCoin() {
        // Created once, so repeated updateCoin calls reuse the same activity-scoped instance.
        if (verifyAgeViewModel == null) {
            verifyAgeViewModel = new ViewModelProvider(mParent).get(VerifyAgeViewModel.class);
        }
        // The balance reaches currentCoin only through the LiveData observed below, not through
        // this call's return.
        verifyAgeViewModel.getUserInfo(0, false);
        verifyAgeViewModel.getUserInfoLiveData().observe(mParent, userInfo -> {
           // A null userInfo leaves the previous balance in place.
           if (userInfo != null) {
               this.currentCoin = userInfo.getCoin();
           }
        });
    }

    /**
     * Rebuilds the chapter total from scratch, so repeated calls don't accumulate. Example: titles
     * with 3 and 5 chapter ids give chapterCount 8. A null list throws on size().
     */
    public void setListTitle(ArrayList<TitleVO> pTitleList) {
        mSizeTitle = pTitleList.size();
        mTitleList = pTitleList;
        chapterCount = 0;

        for (TitleVO titleVO: pTitleList) {
            chapterCount = chapterCount + titleVO.getChapterIdList().size();
        }

        // The total is written into a fixed Thai label via a %d format.
        oneBuyCount.setText(String.format("ทั้งหมด %d ตอน", chapterCount));
    }

    /**
     * Colors only the purchase info row, not the whole view.
     */
    public void setBackgroundStickyView(int color) {
        if (mPurchaseInfoLayout != null) {
            mPurchaseInfoLayout.setBackgroundColor(color);
        }
    }

    /**
     * Works in three steps. First it fills text by which options are enabled: with both, the
     * two-option row; with one, the two-option row plus the "_1" and single-option views; with
     * neither, nothing. Then showViewNotBuy resets visibility, and a state branch overrides it.
     */
    public void setPackageInfo(PackageVO pPackageVO) {
        mPackageVO = pPackageVO;

        String endDateString = pPackageVO.getEndDate();
        if (!TextUtils.isEmpty(endDateString)) {
            Utils.getDateString(endDateString, "yyyy-MM-dd'T'HH:mm:ssZ", mParent.getString(R.string.date_format_just_date));
        }
        // With both options, only the unsuffixed price and rate views get text.
        if (pPackageVO.isUseCoin() && pPackageVO.isUseCoinRent()) {
            mBuyPrice.setText(mParent.getString(R.string.package_header_buy_btn, pPackageVO.getmCoinPrice()));
            mRentPrice.setText(mParent.getString(R.string.package_header_rent_btn,
                    pPackageVO.getmCoinRentPrice(),
                    pPackageVO.getDayRent()));
            mRentValuePrice.setText(mParent.getString(R.string.package_bottom_rate, pPackageVO.getRentDiscountRate()));
            mBuyValuePrice.setText(mParent.getString(R.string.package_bottom_rate, pPackageVO.getDiscountRate()));
        } else if (pPackageVO.isUseCoin() && !pPackageVO.isUseCoinRent()) {
            mBuyPrice.setText(mParent.getString(R.string.package_header_buy_btn, pPackageVO.getmCoinPrice()));
            mBuyPrice1.setText(mParent.getString(R.string.package_header_buy_btn, pPackageVO.getmCoinPrice()));
            mBuyValuePrice.setText(mParent.getString(R.string.package_bottom_rate, pPackageVO.getDiscountRate()));
            oneBuyRate.setText(mParent.getString(R.string.package_bottom_rate, pPackageVO.getDiscountRate()));

            mBuyPrice1.setVisibility(VISIBLE);
            mRentPrice1.setVisibility(GONE);
            mRentLayout1.setVisibility(GONE);
            mBuyLayout1.setVisibility(VISIBLE);
        } else if (!pPackageVO.isUseCoin() && pPackageVO.isUseCoinRent()) {
            mRentPrice.setText(mParent.getString(R.string.package_header_rent_btn,
                    pPackageVO.getmCoinRentPrice(),
                    pPackageVO.getDayRent()));
            mRentValuePrice.setText(mParent.getString(R.string.package_bottom_rate, pPackageVO.getRentDiscountRate()));
            mRentPrice1.setText(mParent.getString(R.string.package_header_rent_btn,
                    pPackageVO.getmCoinRentPrice(),
                    pPackageVO.getDayRent()));
            oneBuyRate.setText(mParent.getString(R.string.package_bottom_rate, pPackageVO.getRentDiscountRate()));

            mBuyPrice1.setVisibility(GONE);
            mRentPrice1.setVisibility(VISIBLE);

            mRentLayout1.setVisibility(VISIBLE);
            mBuyLayout1.setVisibility(GONE);
        }

        // Must come after the text and before the state branch, because it re-shows
        // buyLayout/buyLayoutValue and hides mFreeLayout, which the branch below then overrides.
        showViewNotBuy(pPackageVO.isUseCoin(), pPackageVO.isUseCoinRent());

        // Purchased takes precedence over rented, so a package flagged as both is shown as bought
        // with no expiry text.
        if (pPackageVO.isPurchased()) {

            showViewAlreadyBuy(false);
        } else if (pPackageVO.isRented()) {
            showViewAlreadyBuy(true);

            // The expiry comes from getUsePeriodTime and is formatted with the
            // package_already_rent_format pattern.
            String endDate = mRentFormatter.format(pPackageVO.getUsePeriodTime());
            mRentTime.setText(endDate);
        }
        else if (pPackageVO.isUseCoin() && pPackageVO.isUseCoinRent()) {
            // Unowned with both options: hide the single-option row, leaving the two-option rows
            // visible from showViewNotBuy.
            oneLayout.setVisibility(GONE);
        } else {

            // Unowned with one option (or none): swap the two-option rows for the single-option
            // row.
            buyLayout.setVisibility(GONE);
            buyLayoutValue.setVisibility(GONE);
            oneLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides this whole view first, so the inner layout changes only show if a caller makes the
     * view visible again; the flag decides whether the expiry label and time appear.
     */
    public void showViewAlreadyBuy(boolean pIsPackageRent) {
        setVisibility(GONE);
        mBuyLayout.setVisibility(GONE);
        mRentLayout.setVisibility(GONE);
        buyLayout.setVisibility(GONE);
        buyLayoutValue.setVisibility(GONE);
        mFreeLayout.setVisibility(VISIBLE);
        if (pIsPackageRent) {
            mRentTime.setVisibility(View.VISIBLE);
            mRentTimeText.setVisibility(View.VISIBLE);
        } else {
            mRentTime.setVisibility(View.GONE);
            mRentTimeText.setVisibility(View.GONE);
        }
    }

    /**
     * Base unowned state: the buy and rent layouts follow their flags, the owned layout is hidden
     * and both two-option rows are shown.
     */
    public void showViewNotBuy(boolean pIsBuyPackage, boolean pIsRentPackage) {
        if (pIsBuyPackage) {
            mBuyLayout.setVisibility(View.VISIBLE);
        } else {
            mBuyLayout.setVisibility(View.GONE);
        }

        if (pIsRentPackage) {
            mRentLayout.setVisibility(View.VISIBLE);
        } else {
            mRentLayout.setVisibility(View.GONE);
        }
        mFreeLayout.setVisibility(View.GONE);
        buyLayout.setVisibility(VISIBLE);
        buyLayoutValue.setVisibility(VISIBLE);
    }

    @OnClick({R.id.package_buy_discount_layout, R.id.package_rent_discount_layout,
            R.id.package_buy_discount_layout_1, R.id.package_rent_discount_layout_1})
    public void clickPurchasePackage(View pView) {
        // Both buy ids share one branch and both rent ids share the other; a tap does nothing
        // until setPackageInfo has set mPackageVO.
        switch (pView.getId()) {
            case R.id.package_buy_discount_layout:
            case R.id.package_buy_discount_layout_1:{
                if (mParent != null && mPackageVO != null) {
                        String title = mParent.getString(R.string.confirm);
                        String message;
                        // The dialog text depends on isAlreadyPurchased, otherwise it shows the
                        // coin price to be paid.
                        if (mPackageVO.isAlreadyPurchased()) {
                            message = mParent.getString(R.string.package_already_purchased);
                        } else {
                            message = mParent.getString(R.string.package_buy_question, mPackageVO.getmCoinPrice());
                        }
                        String okLabel = mParent.getString(R.string.OK);
                        String cancelLabel = mParent.getString(R.string.NOT);
                        PopupUtil.getDialog(mParent, title, message, okLabel, cancelLabel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface pDialog, int pWhich) {
                                // The price is read from mPackageVO when OK is pressed, not when
                                // the dialog opened.
                                buyPackage(mPackageVO.getmCoinPrice());
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface pDialog, int pWhich) {
                                if (pDialog != null) {
                                    pDialog.cancel();
                                }
                            }
                        }, false);
                }
                break;
            }
            case R.id.package_rent_discount_layout:
            case R.id.package_rent_discount_layout_1:{
                if (mParent != null && mPackageVO != null) {
                    String title = mParent.getString(R.string.confirm);
                    String message;
                    if (mPackageVO.isAlreadyPurchased())
                        message = mParent.getString(R.string.package_already_purchased);
                    else
                        message = mParent.getString(R.string.package_rent_question,
                                mPackageVO.getmCoinRentPrice());

                    String okLabel = mParent.getString(R.string.OK);
                    String cancelLabel = mParent.getString(R.string.NOT);

                    PopupUtil.getDialog(mParent, title, message, okLabel, cancelLabel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface pDialog, int pWhich) {
                                    // The rent price is read from mPackageVO at press time.
                                    rentPackage(mPackageVO.getmCoinRentPrice());
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface pDialog, int pWhich) {
                                    if (pDialog != null) {
                                        pDialog.cancel();
                                    }
                                }
                            }, false);
                }
                break;
            }
        }
    }

    /**
     * Stays 0 until the first user info arrives, so before then any positive price leads to the
     * not-enough-coin dialog.
     */
    private int currentCoin = 0;
    /**
     * Does nothing when BaseVO.mUserStateVO is null. Example: currentCoin 120 with price 100 sends
     * the request, while currentCoin 80 opens the top-up prompt. The balance is not reduced
     * locally after a purchase.
     */
    private void buyPackage(int pPackagePrice) {
        if (BaseVO.mUserStateVO != null) {

                if (currentCoin >= pPackagePrice) {
                    // Loading is shown before dispatch and dismissed in both callbacks.
                    PopupUtil.showLoading(mParent);
                    EventListener.BaseListener listener = new EventListener.BaseListener<JSONObject>() {
                        @Override
                        public void onComplete(JSONObject pResult) {
                            super.onComplete(pResult);

                            PopupUtil.dismissDialog();

                            Intent dataRet = new Intent();
                            dataRet.putExtra("KEY_PURCHASE_PACKAGE", true);
                            dataRet.putExtra("KEY_PACKAGE_ID", mPackageVO.getId());
                            // Result code 400 with KEY_PURCHASE_PACKAGE true and the package id
                            // lets the caller tell a purchase from a rental (which sends false).
                            mParent.setResult(400, dataRet);
                            // The re-render is deferred until the user presses the success
                            // dialog's button.
                            updateLayoutBuySuccess();
                        }

                        @Override
                        public void onError(int pStatusCode, String pErrorMsg) {
                            super.onError(pStatusCode, pErrorMsg);

                            PopupUtil.dismissDialog();

                            // The server's error message is shown as the dialog title with a
                            // single OK button.
                            PopupUtil.getDialog(mParent, pErrorMsg, mParent.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    PopupUtil.dismissDialog();
                                }
                            });
                        }
                    };

                    // Chooses the comic or novel purchase endpoint from the package type.
                    switch (mTypePackage) {
                        case COMIC:
                            Utils.purchasePackage(mPackageVO.getId(), listener);
                            break;
                        case NOVEL:
                            Utils.purchasePackageNovel(mPackageVO.getId(), listener);
                            break;
                    }
                } else {
                    showNotEnoughCoin();
                }

        }
    }

    /**
     * Marks the package purchased, so setPackageInfo takes the purchased branch and hides the
     * view. The cast means the host must be PackageDetailActivity or it throws ClassCastException.
     */
    private void updateLayoutBuySuccess() {
        String title = mParent.getString(R.string.confirm);
        String message = mParent.getString(R.string.package_buy_success);

        PopupUtil.getDialog(mParent, title, message, "", mParent.getString(R.string.ok_th), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs the state change and re-render through the activity's UI thread.
                mParent.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPackageVO.setPurchased(true);
                        setPackageInfo(mPackageVO);
                        ((PackageDetailActivity) mParent).setBottomInfoToHeaderInfo(mPackageVO);
                    }
                });
            }
        }, false);
    }

    /**
     * Needs no setter because rentPackage already called setRented before this dialog opens.
     */
    private void updateLayoutRentSuccess() {
        String title = mParent.getString(R.string.confirm);
        String message = mParent.getString(R.string.package_rent_success);

        PopupUtil.getDialog(mParent, title, message, "", mParent.getString(R.string.ok_th), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mParent.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setPackageInfo(mPackageVO);
                        ((PackageDetailActivity) mParent).setBottomInfoToHeaderInfo(mPackageVO);
                    }
                });
            }
        }, false);
    }

    /**
     * Confirm opens the top-up flow; cancel just cancels the dialog.
     */
    private void showNotEnoughCoin() {
        if (mParent != null) {
            PopupUtil.getDialog(mParent, mParent.getString(R.string.not_enough_coin),
                mParent.getString(R.string.coin_question_package),
                mParent.getString(R.string.get_coin_package),
                mParent.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface pDialog, int pWhich) {
                        openPurchaseCoinActivity();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface pDialog, int pWhich) {
                        if (pDialog != null) {
                            pDialog.cancel();
                        }
                    }
                }, false);
        }
    }

    /**
     * currentCoin picks up a new balance only after updateCoin runs again and the LiveData
     * delivers it.
     */
    private void openPurchaseCoinActivity() {
        topUpNavigator.openTopUp(mParent);
    }

    /**
     * Same gating as buyPackage (user state present, currentCoin >= coin), but the loading popup
     * is shown after the request is dispatched.
     */
    private void rentPackage(int coin) {
        if (BaseVO.mUserStateVO != null) {
            if (currentCoin >= coin) {
                EventListener.BaseListener listener = new EventListener.BaseListener<JSONObject>() {
                    @Override
                    public void onComplete(JSONObject pResult) {
                        super.onComplete(pResult);
                        PopupUtil.dismissDialog();
                        // The expiry comes from data.expireDate. A missing key leaves "", and a
                        // JSON error is printed and also leaves "".
                        String dateStr = "";
                        String key = "data";
                        try {
                            JSONObject jsonObject = pResult.getJSONObject(key);
                            key = "expireDate";
                            if (jsonObject.has(key)) {
                                dateStr = jsonObject.getString(key);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Intent dataRet = new Intent();
                        // KEY_PURCHASE_PACKAGE false marks a rental; the expiry string travels
                        // with it in KEY_EXPIRE_DATE.
                        dataRet.putExtra("KEY_PURCHASE_PACKAGE", false);
                        dataRet.putExtra("KEY_EXPIRE_DATE", dateStr);
                        dataRet.putExtra("KEY_PACKAGE_ID", mPackageVO.getId());
                        mParent.setResult(400, dataRet);

                        // Marking the package rented before updateLayoutRentSuccess lets the
                        // re-render take the rented branch.
                        mPackageVO.setRented(true, dateStr);
                        updateLayoutRentSuccess();
                    }

                    @Override
                    public void onError(int pStatusCode, String pErrorMsg) {
                        super.onError(pStatusCode, pErrorMsg);
                        PopupUtil.dismissDialog();
                        PopupUtil.getDialog(mParent, pErrorMsg, mParent.getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        PopupUtil.dismissDialog();
                                    }
                                });
                    }
                };
                switch (mTypePackage) {
                    case COMIC:
                        Utils.rentPackage(mPackageVO.getId(), listener);
                        break;
                    case NOVEL:
                        Utils.rentPackageNovel(mPackageVO.getId(), listener);
                        break;
                }
                PopupUtil.showLoading(mParent);
            } else {
                showNotEnoughCoin();
            }
        }
    }

    @OnClick({R.id.package_already_purchase_layout})
    public void onClick(View pView) {
        // Reachable only while the owned layout is visible.
        switch (pView.getId()) {
            case R.id.package_already_purchase_layout : {
                try {
                    // Exactly one title redirects to it. Zero titles (including when setListTitle
                    // was never called) or several titles open the bookshelf.
                    if (mSizeTitle == 1) {
                        TitleVO titleVO = mTitleList.get(0);
                        if (titleVO != null) {
                            Utils.redirectTitle(titleVO);
                        }
                    } else {
                        Intent openMain = new Intent(mParent, MainActivity.class);
                        // CLEAR_TOP with the BOOK_SHELF extra brings MainActivity forward on the
                        // bookshelf tab, and finish closes this detail screen.
                        openMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        openMain.putExtra("mainChildScreen", MainChildScreen.BOOK_SHELF);
                        mParent.startActivity(openMain);
                        mParent.finish();
                        BaseVO.clearClearStackObs();
                    }
                } catch (Exception e) {
                    // Any exception in either path is logged and swallowed, so the tap simply does
                    // nothing visible.
                    DebugLog.v("package detail move bookshelf", e);
                }
                break;
            }
        }
    }

    /**
     * Must be set before a confirm dialog's OK is pressed, since buyPackage and rentPackage switch
     * on this value.
     */
    public void setmTypePackage(EnumPackageType mTypePackage) {
        this.mTypePackage = mTypePackage;
    }

    /**
     * Grays everything from the first ':' to the end, colon included. Example: "Rent: 50" grays ":
     * 50". Content without ':' makes indexOf return -1 and setSpan throw.
     */
    public Spannable changeColorRentText(String content) {
        Spannable sb = new SpannableString(content);
        sb.setSpan(
                new ForegroundColorSpan(Color.GRAY),
                content.indexOf(":"),
                content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // text inserted at either end is not included in the span
        );
        return sb;
    }

    /**
     * Grays the text after the first occurrence of the package_buy_temp string. Example: if that
     * string is "Buy", "Buy 100" grays " 100" from index 3. The string must occur in content or
     * the start index is invalid.
     */
    public Spannable changeColorBuyText(String content) {
        Spannable sb = new SpannableString(content);
        sb.setSpan(
                new ForegroundColorSpan(Color.GRAY),
                content.indexOf(mParent.getString(R.string.package_buy_temp))
                        + mParent.getString(R.string.package_buy_temp).length(),
                content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // text inserted at either end is not included in the span
        );
        return sb;
    }

}
