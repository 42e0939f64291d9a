/*
 * Lets the user pick several chapters of one title and buy or rent them in a single request,
 * showing the selected count, the coin total, the rental period and the payback reward. onCreate
 * registers observers on VerifyAgeViewModel, then reads the title, chapter list, purchase type and
 * purchase-all info, then binds the views; the first user-info result builds the adapter and the
 * default selection. The adapter reports changes back through onChangeSelectedArticles and
 * onChangeAdultArticles. Adult chapters go through age checks, a login prompt or a profile screen
 * before they can be selected. The purchase button checks connection and balance, confirms, calls
 * the buy or rent API for comics or novels, logs analytics and returns a message to the caller.
 */
package com.pridalio.comico.th.ui.chapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.common.extension.ToastDuration;
import com.melralin.common.extension.ToastExtensionKt;
import com.melralin.common.utils.DeviceUtil;
import com.melralin.domain.entities.verify_age.VerifyAgeTypeEntity;
import com.melralin.navigation.login.LoginManager;
import com.melralin.navigation.profile.ProfileInfoNavigator;
import com.melralin.navigation.profile.ProfileNavigator;
import com.melralin.navigation.topup.TopUpNavigator;
import com.melralin.navigation.verify_age.VerifyAgeListener;
import com.melralin.navigation.verify_age.VerifyAgePopUpNavigator;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.PurchaseAllArticleAdapter;
import com.pridalio.comico.th.chapterData.repository.ContentRepository;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.ChapterPurchaseAllInfo;
import com.pridalio.comico.th.chapterData.serverModel.ChapterSalePolicy;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.common.analytics.AppAnalytics;
import com.pridalio.comico.th.common.analytics.events.BuyRentChapterAnalyticEvent;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.data.transaction.PurchaseAllDataHolder;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumPurchaseAllArticleType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.object.BaseResponse;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.retrofit.ComicoService;
import com.pridalio.comico.th.ui.chapter.fragment.VerifyAgeViewModel;
import com.pridalio.comico.th.utils.DetailTypeUtil;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.widget.ConfirmDialog;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kotlin.Triple;

import org.koin.java.KoinJavaComponent;

/**
 * The screen for bulk chapter purchase; it is also the adapter's listener, so every checkbox
 * change in the list comes back here to refresh the totals and the select-all box.
 */
public class PurchaseChapterListActivity extends FragmentActivity implements View.OnClickListener, PurchaseAllArticleAdapter.PurchaseAllArticleListener {

    private ChapterPurchaseAllInfo purchaseAllInfo;

    private TextView tvTitleName;
    private CheckBox cbSelectAll;
    private TextView tvSelectedCount;
    private TextView tvTotalCoin;
    private TextView tvRewardCoin;
    private View vwLoading;

    private CompositeDisposable compositeDisposable;
    private Intent resultIntent;

    /**
     * Number of chapters that are not adult content, counted once in fillData; for users without a
     * PASS status this is the selection size at which the select-all box is shown checked.
     */
    private int sizeOfChapterWithoutAdult;

    private VerifyAgeViewModel verifyAgeViewModel;

    private static final int REQUEST_OPEN_PROFILE = 999;
    private static final int REQUEST_LINK_ACCOUNT = 1012;
    private TitleDetail title;

    private ArrayList<ChapterDetail> articles = new ArrayList<>();
    private PurchaseAllArticleAdapter adapter;
    private EnumPurchaseAllArticleType purchaseType;
    /**
     * Replaced by a fresh copy on each onChangeSelectedArticles call, so it never shares a set
     * instance with the adapter; purchase, totals and the chapter id list all read it.
     */
    private Set<ChapterDetail> selectedArticles;

    /**
     * Stays null until the first user-info result arrives; comparisons with PASS treat null as not
     * verified, so select-all acts as if the user were under 18 in that window.
     */
    private VerifyAgeTypeEntity mUserVerifyAgeStatus = null;
    private String mCurrentBirthday = null;

    /**
     * Divisor used to turn the shortest rental period in hours into days plus leftover hours.
     */
    final int HOURS_PER_DAY = 24;

    /**
     * Joins the title kind (comic or novel) with the buy or rent mode so the success handler can
     * pick the matching analytics event.
     */
    enum PurchaseType {
        COMIC_RENT,
        COMIC_BUY,
        NOVEL_RENT,
        NOVEL_BUY
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_all_article);
        DisplayUtil.applyStatusBarTheme(this);

        compositeDisposable = new CompositeDisposable();
        resultIntent = new Intent();
        // Chapter id 0 with false asks for the user's status without any pending chapter toggle;
        // the same call with a real id is used when an adult chapter is tapped.
        verifyAgeViewModel = new ViewModelProvider(this).get(VerifyAgeViewModel.class);
        verifyAgeViewModel.getUserInfo(0, false);
        // LiveData delivers only once the activity is started, so this first runs after
        // getIntentData and initView have set the title, list and views. It runs again after every
        // getUserInfo call, but fillData builds the adapter only the first time; later runs just
        // refresh the adult flag.
        verifyAgeViewModel.getUserInfoLiveData().observe(this, userInfo -> {
            if (userInfo != null) {
                mUserVerifyAgeStatus = userInfo.getVerifyAgeTypeEntity();
                mCurrentBirthday = userInfo.getBirthday();
                if (adapter != null) {
                    adapter.updateUserAdult(mUserVerifyAgeStatus == VerifyAgeTypeEntity.PASS);
                }
                fillData(userInfo.getVerifyAgeTypeEntity());
            }
        });
        verifyAgeViewModel.getUpdateBirthDayVerifyError().observe(this, failure -> {
            Toast.makeText(this, failure.toString(), Toast.LENGTH_SHORT).show();
        });
        // The event pairs a success flag with a triple whose second and third values are the
        // chapter id and the requested checked state. User info is fetched again whether or not
        // the update passed, so the stored status follows the server.
        verifyAgeViewModel.getUpdateBirthDayVerifySuccess().observe(this, event -> {
            if (event != null) {
                boolean isSuccess = event.getFirst();
                Triple<String, Integer, Boolean> detail = event.getSecond();
                if (detail != null) {
                    verifyAgeViewModel.getUserInfo(0, false);
                    if (isSuccess) {
                        int chapterId = detail.getSecond();
                        boolean isCheck = detail.getThird();
                        ChapterDetail selectedChapter = findChapterById(chapterId);
                        if (selectedChapter != null) {
                            // On a passed check the chapter the user tapped is applied now, so
                            // they need not tap it again after the age popup.
                            if (isCheck) {
                                selectedArticles.add(selectedChapter);
                            } else {
                                selectedArticles.remove(selectedChapter);
                            }
                            adapter.updateUserAdult(true);
                            adapter.setSelectedArticles(selectedArticles);
                            onChangeSelectedArticles(selectedArticles);
                        }
                    } else {
                        ToastExtensionKt.showToast(this,
                            getString(R.string.verify_age_under_18_msg),
                            ToastDuration.SHORT
                        );
                    }
                }
            }
        });
        // Sends a status result that carries a chapter id and checked state to the same popup flow
        // that onChangeAdultArticles uses.
        verifyAgeViewModel.getVerifyAgeData().observe(this, verifyAgeData -> {
            if (verifyAgeData != null) {
                verifyBeforeSelectChapter(verifyAgeData.getFirst(), verifyAgeData.getSecond(), verifyAgeData.getThird());
            }
        });
        getIntentData();
        initView();
    }

    /**
     * Linear scan of the loaded chapters by id; returns null for an empty list or an id that is
     * not present, and callers then skip the toggle.
     */
    private ChapterDetail findChapterById(int chapterId) {
        if (articles != null && !articles.isEmpty()) {
            for (ChapterDetail chapterDetail : articles) {
                if (chapterDetail.getId() == chapterId) {
                    return chapterDetail;
                }
            }
        }
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Utils.startQuickTutorial(this, 6);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // clear() disposes any running purchase request but keeps the container usable, so a
        // purchase still in flight when the screen stops gets no callback and the loading view is
        // not hidden by it.
        if (compositeDisposable != null && compositeDisposable.size() > 0) {
            compositeDisposable.clear();
        }
    }

    /**
     * Set in onResume and reset in onPause; passed to the dialog show calls.
     */
    private boolean isForeground = false;

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    /**
     * The launching intent must carry a "BUNDLE" extra holding the purchase type and purchase-all
     * info, since the bundle is read without a null check. The chapter list comes from
     * PurchaseAllDataHolder when it has data and stays empty otherwise, and the title comes from
     * the ContentRepository singleton.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");

        title = ContentRepository.instance.getTitleDetail();
        if (PurchaseAllDataHolder.hasData()) {
            articles = new ArrayList<>(PurchaseAllDataHolder.getChapterList());
        }
        purchaseType = (EnumPurchaseAllArticleType) bundle.getSerializable("PURCHASE_ALL_ARTICLE_TYPE");
        purchaseAllInfo = bundle.getParcelable("PURCHASE_ALL_ARTICLE_INFO");

        selectedArticles = new HashSet<>();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(linearLayoutManager);
        tvTitleName = findViewById(R.id.tv_titleName);
        cbSelectAll = findViewById(R.id.cb_selectAll);
        tvSelectedCount = findViewById(R.id.tv_selectedCount);
        tvTotalCoin = findViewById(R.id.tv_totalCoin);
        tvRewardCoin = findViewById(R.id.tv_rewardCoin);
        vwLoading = findViewById(R.id.view_loading);

        // Checking the box programmatically in onChangeSelectedArticles also fires this listener.
        // The work is posted to the list so it runs after the current change finishes, and the
        // under-18 flag is passed so the adapter can treat adult chapters apart.
        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            boolean isUnder18 = false;
                            if (mUserVerifyAgeStatus != VerifyAgeTypeEntity.PASS) {
                                isUnder18 = true;
                            }
                            if (isChecked) {
                                adapter.selectAll(isUnder18);
                            } else {
                                // When onChangeSelectedArticles unchecks the box because a single
                                // chapter was deselected, it sets this flag first; the flag is
                                // consumed here so that uncheck does not clear the user's
                                // remaining selection.
                                if (childrenTrigger) {
                                    childrenTrigger = false;
                                } else {
                                    adapter.unSelectAll(isUnder18);
                                }
                            }
                        }
                    }
                });
            }
        });

        findViewById(R.id.img_close).setOnClickListener(this);
        findViewById(R.id.vw_purchase).setOnClickListener(this);
    }

    private RecyclerView recyclerView;

    /**
     * Ensures the adapter and default selection are built once, although the user-info observer
     * can fire many times.
     */
    private boolean isFirstInit = true;

    /**
     * These navigators are resolved from Koin when the activity object is constructed, before
     * onCreate.
     */
    private ProfileNavigator profileNavigator = KoinJavaComponent.get(ProfileNavigator.class);

    private TopUpNavigator topUpNavigator = KoinJavaComponent.get(TopUpNavigator.class);

    private VerifyAgePopUpNavigator verifyAgePopUpNavigator = KoinJavaComponent.get(VerifyAgePopUpNavigator.class);

    /**
     * Needs the title to be loaded; with a null title nothing is built and isFirstInit stays true,
     * so a later user-info result can try again.
     */
    private void fillData(VerifyAgeTypeEntity isUserAdult) {
        if (this.title != null && isFirstInit) {
            isFirstInit = false;
            tvTitleName.setText(this.title.getName() != null ? title.getName() : "");

            EnumLevelType levelType = DetailTypeUtil.getLevelType(title.getLevel());
            adapter = new PurchaseAllArticleAdapter(articles, levelType, purchaseType, this, isUserAdult == VerifyAgeTypeEntity.PASS);
            Set<ChapterDetail> preSelectedArticles = new HashSet<>();
            // For example, with 10 chapters of which 3 are adult and a user without PASS,
            // sizeOfChapterWithoutAdult becomes 7 and only the 7 other chapters can be
            // preselected.
            for (ChapterDetail articleInfoVO : articles) {
                if (!articleInfoVO.isAdultContent()) {
                    sizeOfChapterWithoutAdult += 1;
                }
                //Adult chapters are pre-selected only for users who passed age verification
                boolean isAddAdultArticle = isUserAdult != VerifyAgeTypeEntity.PASS && articleInfoVO.isAdultContent();
                boolean isAddNonAdultArticle = !isAddAdultArticle;
                if (isAddNonAdultArticle) {
                    // When renting, only chapters whose purchase info is not expired are
                    // preselected; for buying every allowed chapter is.
                    if (purchaseType == EnumPurchaseAllArticleType.RENT) {
                        if (!articleInfoVO.getPurchaseInfo().isExpired()) {
                            preSelectedArticles.add(articleInfoVO);
                        }
                    } else {
                        preSelectedArticles.add(articleInfoVO);
                    }
                }
            }
            adapter.setSelectedArticles(preSelectedArticles);
            recyclerView.setAdapter(adapter);

            // Runs the same update as a user change so the count, coin total and reward show the
            // default selection from the start.
            onChangeSelectedArticles(preSelectedArticles);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (id == R.id.vw_purchase) {
            // An empty selection does nothing, so no dialog appears and no request is sent.
            if (selectedArticles.size() == 0) {
                return;
            }
            if (!Utils.isOnline()) {
                PopupUtil.showDialogNoConnectFunc(this);
                return;
            }
            // Compares the global coin balance held in Constant with the discounted total, so the
            // top-up dialog appears before any purchase request when the balance is short.
            if (Constant.currentCoin < getTotalCoin(selectedArticles)) {
                showNotEnoughCoinDialog();
            } else {
                showConfirmPurchaseDialog();
            }
        }
    }

    /**
     * One-shot flag telling the select-all listener that an uncheck came from code, not from the
     * user.
     */
    private boolean childrenTrigger = false;

    @Override
    public void onChangeSelectedArticles(Set<ChapterDetail> selectedArticles) {
        // The count text shows selected against all loaded chapters, adult ones included, for
        // example 4 of 10.
        this.selectedArticles = new HashSet<>(selectedArticles);
        tvSelectedCount.setText(String.format(getResources().getString(R.string.activity_purchase_all_selectedCount), selectedArticles.size(), articles.size()));

        boolean isUserAdult = mUserVerifyAgeStatus == VerifyAgeTypeEntity.PASS;
        boolean isSelectAll = selectedArticles.size() == articles.size();
        // Set before setChecked so the listener, run later through post, can tell this uncheck
        // apart from a user tap.
        childrenTrigger = !isSelectAll;
        cbSelectAll.setChecked(isSelectAll);

        if (!isUserAdult) {
            // For users without PASS, selecting every non-adult chapter counts as selecting all;
            // for example 7 of 10 with 3 adult checks the box, which also triggers selectAll with
            // the under-18 flag.
            if (selectedArticles.size() == sizeOfChapterWithoutAdult) {
                cbSelectAll.setChecked(true);
            }
        }

        int totalCoin = getTotalCoin(selectedArticles);
        String coinDescription = String.format(getResources().getString(R.string.activity_purchase_all_totalCoin), totalCoin);
        // Rent shows the shortest rental period among the selected chapters. For example 12 hours
        // goes to setHoursRent(12), 48 hours to setDayRent(2), and 50 hours to
        // setDayAndHoursRent(2, 2).
        if (purchaseType == EnumPurchaseAllArticleType.RENT) {
            // The size check keeps getMinRentHour from returning its starting Integer.MAX_VALUE
            // for an empty set.
            if (selectedArticles.size() > 0) {
                int minRentPeriod = getMinRentHour(selectedArticles);
                String rentPeriod;
                if (minRentPeriod < HOURS_PER_DAY) {
                    rentPeriod = Utils.setHoursRent(minRentPeriod);
                } else {
                    int rentDay = minRentPeriod / HOURS_PER_DAY;
                    if (minRentPeriod % HOURS_PER_DAY > 0 ) {
                        int rentHour = minRentPeriod % HOURS_PER_DAY;
                        rentPeriod = Utils.setDayAndHoursRent(rentDay, rentHour);
                    } else {
                        rentPeriod = Utils.setDayRent(rentDay);
                    }
                }
                coinDescription = String.format(getResources().getString(R.string.activity_purchase_all_totalRentCoin), totalCoin, rentPeriod);
            }
        }

        tvTotalCoin.setText(coinDescription);
        // The reward line appears only when the title is not already fully purchased; once shown
        // it is never hidden again here.
        if (!purchaseAllInfo.isAlreadyPurchaseAll()) {
            int paybackRewardCoin = calculatePaybackRewardCoin(totalCoin, purchaseAllInfo.getPaybackPercent());
            tvRewardCoin.setText(String.format(getResources().getString(R.string.activity_purchase_all_rewardCoin), paybackRewardCoin));

            if (tvRewardCoin.getVisibility() != View.VISIBLE) {
                tvRewardCoin.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called by the adapter when an adult chapter is toggled. With the status still unknown the
     * check goes to the server with the chapter id, a PASS user gets the toggle right away, and
     * any other status opens the age check.
     */
    @Override
    public void onChangeAdultArticles(Set<ChapterDetail> selectedArticles, int chapterId, boolean isChecked) {
        //Verification status unknown yet: fetch user info first
        if (mUserVerifyAgeStatus == null) {
            Log.d("VERIFYAGE", "mUserVerifyAgeStatus = null need call api to check");
            verifyAgeViewModel.getUserInfo(chapterId, isChecked);
        } else if (mUserVerifyAgeStatus == VerifyAgeTypeEntity.PASS){
            ChapterDetail selectedChapter = findChapterById(chapterId);
            if (selectedChapter != null) {
                if (isChecked) {
                    // This changes the set the adapter passed in before it is copied in
                    // onChangeSelectedArticles.
                    selectedArticles.add(selectedChapter);
                } else {
                    selectedArticles.remove(selectedChapter);
                }
            }
            onChangeSelectedArticles(selectedArticles);
        } else {
            verifyBeforeSelectChapter(mUserVerifyAgeStatus, chapterId, isChecked);
        }

    }

    /**
     * Guests are sent to account linking first, and the result brings a fresh status fetch. For a
     * non-PASS status the popup opens in its denied form when the status is DENIED. A PASS user
     * who is not a guest gets nothing here.
     */
    private void verifyBeforeSelectChapter(
        VerifyAgeTypeEntity verifyAgeTypeEntity,
        int chapterId,
        boolean isChecked)
    {
        if (loginManager.isGuest()) {
            profileInfoNavigator.openProfileLinkAccount(this, REQUEST_LINK_ACCOUNT);
        } else if (verifyAgeTypeEntity != VerifyAgeTypeEntity.PASS) {
            boolean isDenied = verifyAgeTypeEntity == VerifyAgeTypeEntity.DENIED;
            verifyAgePopUpNavigator.showVerifyAgePopUp(this, new VerifyAgeListener() {
                @Override
                public void verifyAgeIsUnder18(String birthday) {
                    // The chapter id and checked state go with the birthday so the success
                    // observer can apply the toggle after the update.
                    verifyAgeViewModel.updateVerifyAgeBirthday(birthday, chapterId, isChecked);
                }
                @Override
                public void goToProfile() {
                    profileNavigator.openProfileInfoScreen(
                        PurchaseChapterListActivity.this,
                        REQUEST_OPEN_PROFILE,
                        chapterId);
                }
                // Cancelling leaves the chapter unselected; the checkbox change is not applied.
                @Override
                public void verifyAgeCanceled() {
                }
            }, mCurrentBirthday, isDenied);
        }
    }

    /**
     * Cálculo de monedas para reembolsar en compra múltiple
     * @param totalCoin : Total cost of multi-purchase chapters
     * @param paybackPercent : Payback percentage
     */
    private int calculatePaybackRewardCoin(int totalCoin, int paybackPercent) {
        // The integer product is turned into a float before dividing and rounded up, so any
        // nonzero remainder adds a coin; for example 10 percent of 45 coins is 4.5, which becomes
        // 5.
        return (int) Math.ceil(paybackPercent * totalCoin * 1.0f / 100.0f);
    }

    /**
     * Adds each chapter's price for the current mode, using the sale price only if a discount
     * percent is set and that price is lower. For example a buy price of 10 with discountBuy 8
     * adds 8, while a discountBuy of 12 keeps 10. An empty set gives 0.
     */
    private int getTotalCoin(Set<ChapterDetail> selectedChapters) {
        int totalCoin = 0;

        for (ChapterDetail chapterInfoVO : selectedChapters) {
            int coin;
            switch (purchaseType) {
                case BUY:
                    coin = DetailTypeUtil.getArticleCoin(chapterInfoVO);
                    if (chapterInfoVO.getSalePolicy().getDiscountPercent() > 0) {
                        if (chapterInfoVO.getSalePolicy().getDiscountBuy() < coin) {
                            coin = chapterInfoVO.getSalePolicy().getDiscountBuy();
                        }
                    }
                    totalCoin += coin;
                    break;

                case RENT:
                    coin = DetailTypeUtil.getArticleRentCoin(chapterInfoVO);
                    if (chapterInfoVO.getSalePolicy().getDiscountPercent() > 0) {
                        if (chapterInfoVO.getSalePolicy().getDiscountRent() < coin) {
                            coin = chapterInfoVO.getSalePolicy().getDiscountRent();
                        }
                    }
                    totalCoin += coin;
                    break;
            }
        }
        return totalCoin;
    }

    /**
     * Returns the smallest rental period in hours across the selection. When the preview flag is
     * 'Y' the preview rent period replaces the coin hour period; for example coin hour 72 with
     * preview period 24 counts as 24. An empty set gives Integer.MAX_VALUE.
     */
    private int getMinRentHour(Set<ChapterDetail> selectedChapters) {
        int result = Integer.MAX_VALUE;
        String str;
        for (ChapterDetail chapterInfoVO : selectedChapters) {
            ChapterSalePolicy policy = chapterInfoVO.getSalePolicy();
            int clearCoinHour = policy.getCoinHour();
            if (policy.getPreviewused() == 'Y') {
                clearCoinHour = policy.getPreviewrentperiod();
            }
            str = policy.getCoinHour() + "|" + policy.getPreviewrentperiod() + "|" + clearCoinHour;
            Log.d("wtf", str);
            if (clearCoinHour < result) {
                result = clearCoinHour;
            }
        }
        return result;
    }

    private void requestPurchase() {
        ComicoService comicoService = ApiService.instance.getClientService();
        Maybe<BaseResponse> apiCall = null;
        PurchaseType purchaseTypeEnum = null;
        // The title type and purchase type together choose one of four endpoints; any other
        // pairing leaves apiCall null and the method returns before showing the loading view.
        EnumTitleType typeEnum = DetailTypeUtil.getTitleType(title.get_type());
        // Built once here so the request and the analytics event carry the same id string.
        String purchaseChapterIds = getPurchaseChapterIds();
        switch (typeEnum) {
            case TITLE:
                switch (purchaseType) {
                    case BUY:
                        purchaseTypeEnum = PurchaseType.COMIC_BUY;
                        apiCall = comicoService.buyAllComicChapter(title.getId(), purchaseChapterIds, DeviceUtil.Companion.getGa4Info());
                        break;

                    case RENT:
                        purchaseTypeEnum = PurchaseType.COMIC_RENT;
                        apiCall = comicoService.rentAllComicChapter(title.getId(), purchaseChapterIds, DeviceUtil.Companion.getGa4Info());
                        break;
                }
                break;

            case NOVEL:
                switch (purchaseType) {
                    case BUY:
                        purchaseTypeEnum = PurchaseType.NOVEL_BUY;
                        apiCall = comicoService.buyAllNovelChapter(title.getId(), purchaseChapterIds, DeviceUtil.Companion.getGa4Info());
                        break;

                    case RENT:
                        purchaseTypeEnum = PurchaseType.NOVEL_RENT;
                        apiCall = comicoService.rentAllNovelChapter(title.getId(), purchaseChapterIds, DeviceUtil.Companion.getGa4Info());
                        break;
                }
                break;
        }

        if (apiCall == null) {
            return;
        }

        vwLoading.setVisibility(View.VISIBLE);
        // Copied into an effectively final local so the anonymous callback can read it.
        PurchaseType finalPurchaseTypeEnum = purchaseTypeEnum;
        // The network call runs on the io scheduler and both callbacks run on the main thread, so
        // they can touch views directly.
        Disposable disposable = apiCall.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        vwLoading.setVisibility(View.GONE);
                        // Success needs both a successful header and result code 0; any other
                        // response shows the server's message and keeps the screen open.
                        if (response.getHeader().isSuccessful() && response.getHeader().getResultCode() == 0) {
                            Log.d("wtf", "Coin: " + Constant.currentCoin);
                            Log.d("wtf", "after-purchase-success");
                            // The balance refresh is asynchronous, while the screen finishes right
                            // away below, so the caller may read Constant.currentCoin before it
                            // has changed.
                            updateUserInfo();

                            String titleId = String.valueOf(title.getId());
                            String titleName = title.getName();
                            switch (finalPurchaseTypeEnum) {
                                case COMIC_RENT:
                                    AppAnalytics.getInstance().logEvent(BuyRentChapterAnalyticEvent.createComicMultiRentEvent(titleId, titleName, purchaseChapterIds));
                                    break;

                                case COMIC_BUY:
                                    AppAnalytics.getInstance().logEvent(BuyRentChapterAnalyticEvent.createComicMultiBuyEvent(titleId, titleName, purchaseChapterIds));
                                    break;

                                case NOVEL_RENT:
                                    AppAnalytics.getInstance().logEvent(BuyRentChapterAnalyticEvent.createNovelMultiRentEvent(titleId, titleName, purchaseChapterIds));
                                    break;

                                case NOVEL_BUY:
                                    AppAnalytics.getInstance().logEvent(BuyRentChapterAnalyticEvent.createNovelMultiBuyEvent(titleId, titleName, purchaseChapterIds));
                                    break;
                            }

                            // The success message is computed from the still-held selection and
                            // sent back to the caller under "INTENT_MULTIPLE_PURCHASE".
                            resultIntent.putExtra("INTENT_MULTIPLE_PURCHASE", getMessagePurchaseSuccess());
                            setResult(Activity.RESULT_OK, resultIntent);
                            finish();
                        } else {
                            showErrorPopup(response.getHeader().getResultMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        vwLoading.setVisibility(View.GONE);
                        showErrorPopup(throwable.getMessage());
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * The text depends on level type and purchase type and is filled with the selected count;
     * other level types keep an empty text. The purchase itself starts only from the positive
     * button.
     */
    private void showConfirmPurchaseDialog() {
        EnumLevelType levelType = DetailTypeUtil.getLevelType(title.getLevel());
        String description = "";
        switch (levelType) {
            case WEBTOON:
                switch (purchaseType) {
                    case BUY:
                        description = getResources().getString(R.string.dialog_confirm_buy_all_article_webtoon_description);
                        break;

                    case RENT:
                        description = getResources().getString(R.string.dialog_confirm_rent_all_article_webtoon_description);
                        break;
                }
                break;

            case VOLUME:
                switch (purchaseType) {
                    case BUY:
                        description = getResources().getString(R.string.dialog_confirm_buy_all_article_volume_description);
                        break;

                    case RENT:
                        description = getResources().getString(R.string.dialog_confirm_rent_all_article_volume_description);
                        break;
                }
                break;
        }

        ConfirmDialog dialog = ConfirmDialog.init()
                .setDescription(String.format(description, selectedArticles.size()))
                .setNegative(getResources().getString(R.string.dialog_confirm_purchase_no), null)
                .setPositive(getResources().getString(R.string.dialog_confirm_purchase_yes), new ConfirmDialog.ICallback() {
                    @Override
                    public void onCallback() {
                        requestPurchase();
                    }
                });
        dialog.show(getSupportFragmentManager(), dialog.getTag(), isForeground);
    }

    /**
     * Shown when the global balance is below the selection's total; the positive button opens
     * top-up, and this screen stays open underneath.
     */
    private void showNotEnoughCoinDialog() {
        ConfirmDialog dialog = ConfirmDialog.init()
                .setDescription(getResources().getString(R.string.dialog_confirm_purchase_notEnoughCoin))
                .setFootNote(getResources().getString(R.string.dialog_confirm_purchase_pleaseBuyCoin))
                .setNegative(getResources().getString(R.string.dialog_confirm_purchase_cancel), null)
                .setPositive(getResources().getString(R.string.dialog_confirm_purchase_topUpCoin), new ConfirmDialog.ICallback() {
                    @Override
                    public void onCallback() {
                        topUpNavigator.openTopupChapter(
                                PurchaseChapterListActivity.this,
                                0,
                                0
                        );
                    }
                });
        dialog.show(getSupportFragmentManager(), dialog.getTag(), isForeground);
    }

    /**
     * Joins the selected ids with commas, for example "101,102,105"; the order follows HashSet
     * iteration, so it is not sorted or in list order.
     */
    private String getPurchaseChapterIds() {
        int i = 0;
        StringBuffer stringBuffer = new StringBuffer();
        for (ChapterDetail chapterInfoVO : selectedArticles) {
            if (i > 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append(String.valueOf(chapterInfoVO.getId()));
            i++;
        }
        return stringBuffer.toString();
    }

    /**
     * Posts to the UI thread; from the main-thread callbacks this runs at once.
     */
    private void showErrorPopup(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PopupUtil.getDialogOK(PurchaseChapterListActivity.this, message, null);
            }
        });
    }

    /**
     * Fetches the user state in the background and writes the coin and point balances into the
     * global Constant fields when it completes.
     */
    private void updateUserInfo() {
        EventListener.BaseListener<UserStateVO> listener = new EventListener.BaseListener<UserStateVO>() {
            @Override
            public void onComplete(UserStateVO result) {
                Constant.currentCoin = result.getCoin();
                Constant.currentPoint = result.getPoint();
                Log.d("wtf", "response-coin:" + Constant.currentCoin);
            }
        };
        Utils.getUserState(listener);
    }

    /**
     * Uses the same payback formula as the on-screen reward line, so the message matches the
     * figure the user saw; titles already fully purchased get a plain success text.
     */
    private String getMessagePurchaseSuccess() {
        String message = "";
        switch (purchaseType) {
            case BUY:
                if (purchaseAllInfo.isAlreadyPurchaseAll()) {
                    message = getResources().getString(R.string.message_multiple_buy_chapter_success);
                } else {
                    int paybackRewardCoin = calculatePaybackRewardCoin(getTotalCoin(selectedArticles), purchaseAllInfo.getPaybackPercent());
                    message = String.format(getResources().getString(R.string.message_reward_coin_by_multiple_buy_chapter), paybackRewardCoin);
                }
                break;

            case RENT:
                if (purchaseAllInfo.isAlreadyPurchaseAll()) {
                    message = getResources().getString(R.string.message_multiple_rent_chapter_success);
                } else {
                    int paybackRewardCoin = calculatePaybackRewardCoin(getTotalCoin(selectedArticles), purchaseAllInfo.getPaybackPercent());
                    message = String.format(getResources().getString(R.string.message_reward_coin_by_multiple_rent_chapter), paybackRewardCoin);
                }
                break;
        }
        return message;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The profile screen may return the chapter id it was opened for as "RETURN_ID", which is
        // passed along with the status fetch; without data, id 0 means no chapter is pending.
        if (requestCode== REQUEST_OPEN_PROFILE) {
            if (verifyAgeViewModel != null) {
                if (data != null) {
                    int id = data.getIntExtra("RETURN_ID", 0);
                    verifyAgeViewModel.getUserInfo(id, false);
                } else {
                    verifyAgeViewModel.getUserInfo(0,false);
                }
            }
        }
        // After account linking the status is fetched again with no pending chapter, so the user
        // must tap the adult chapter again.
        if (requestCode == REQUEST_LINK_ACCOUNT) {
            if (verifyAgeViewModel != null) {
                verifyAgeViewModel.getUserInfo(0, false);
            }
        }
    }

    private LoginManager loginManager = KoinJavaComponent.get(LoginManager.class);

    private ProfileInfoNavigator profileInfoNavigator = KoinJavaComponent.get(ProfileInfoNavigator.class);
}
