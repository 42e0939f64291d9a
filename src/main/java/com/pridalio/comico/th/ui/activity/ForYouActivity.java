/*
 * Shows a vertical list of recommended titles for the title id and type stored under the
 * PREFERENCE_KEY_FOR_YOU preferences, loading it through a presenter whose results come back on
 * the forYouView callback object. Row events from the adapter either ask the presenter to
 * favourite a title or open ChapterActivity for it. Ids the user hid in the adapter are sent to
 * the presenter on pull-to-refresh and on back. After a refresh-triggered hide answers, with
 * success or failure, the list is requested again, and the isRefresh flag links those two calls. A
 * favourite success updates the row, shows a toast dialog and may prompt about chapter
 * notifications.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melralin.comicobaselib.preference.BasePreference;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.foryou.TitleRecommendAdapter;
import com.pridalio.comico.th.chapterData.repository.ContentRepository;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.object.foryou.ForYouTitleVO;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.main.ForYouPresenter;
import com.pridalio.comico.th.ui.main.IForYouActivityView;
import com.pridalio.comico.th.ui.main.IForYouPresenter;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.NotificationSettingUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.widget.notificationoff.NotificationOffFavoriteDialog;
import com.pridalio.comico.th.widget.purchase.CustomToastDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ForYouActivity extends AppCompatActivity {

    @BindView(R.id.activity_for_you_list)
    public RecyclerView viewForYouTitleList;

    @BindView(R.id.activity_for_you_list_refresh)
    public SwipeRefreshLayout viewRefresh;

    @BindView(R.id.mAppBarForYou)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.collapsing_toolbar)
    Toolbar mCollapseToolbar;

    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout mCollapseToolbarLayout;

    @BindView(R.id.titleToolbarForYou)
    TextView titleToolbarForYou;

    private TitleRecommendAdapter adapter;
    /**
     * Created in onCreate and re-created by requestForYouData if still null; the callbacks check
     * it for null before use.
     */
    private IForYouPresenter presenter;

    /**
     * Milliseconds the swipe spinner stays visible: it is stopped on this timer, not when the hide
     * or reload completes.
     */
    private final int REFRESH_DELAY_TIME = 2000;
    /**
     * Set by a swipe refresh and cleared by the next hide callback, so only a hide started by
     * refresh reloads the list; the hide sent on back leaves it false.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_you);
        DisplayUtil.applyStatusBarYellow(this);
        // Binding must follow setContentView so the bound view fields exist before the code below
        // uses them.
        ButterKnife.bind(this);
        setSupportActionBar(mCollapseToolbar);

        adapter = new TitleRecommendAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        viewForYouTitleList.setLayoutManager(linearLayoutManager);
        viewForYouTitleList.setAdapter(adapter);

        // forYouView is an instance field initialised at construction, so it is already non-null
        // when passed here.
        presenter = new ForYouPresenter(forYouView);
        requestForYouData();

        adapter.setListener(forYouTitleListener);

        viewRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is set before requestHideTitles so that the hide callback knows to
                // reload the list.
                isRefresh = true;
                requestHideTitles();
                // The spinner is cleared after REFRESH_DELAY_TIME (2000 ms) whether or not the
                // hide or the reload has finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewRefresh.setRefreshing(false);
                    }
                },REFRESH_DELAY_TIME);
            }
        });


        initView();
    }

    private void initView(){
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The title text shows only when the bar is fully collapsed: with a total scroll range
            // of 300, an offset of -300 gives 300 - 300 = 0 and VISIBLE, while -299 gives -1 and
            // GONE.
            if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                titleToolbarForYou.setVisibility(View.VISIBLE);
            } else {
                titleToolbarForYou.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.activity_for_you_back)
    public void onBackButtonClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Pending presenter requests are cleared first, and the hide request is issued after that;
        // isRefresh stays false, so no reload follows.
        presenter.clearAllRequest();
        requestHideTitles();
        super.onBackPressed();
    }

    /**
     * Only the persistable two-argument overload is replaced, and it does not call super; the
     * one-argument onSaveInstanceState is not overridden.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
        // Instance state is intentionally not saved
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposes calls added by setChapterToServer; clear, unlike dispose, keeps the container
        // usable, so later additions still run.
        composite.clear();
    }

    /**
     * Asks for the list only when the stored id is positive and the stored type is non-empty;
     * otherwise nothing is requested and the adapter keeps its rows. type must be non-null because
     * isEmpty is called on it directly.
     */
    private void requestForYouData() {
        if (presenter == null) {
            presenter = new ForYouPresenter(forYouView);
        }

        PreferenceManager.PreferenceObject preferenceObject = PreferenceManager.instance.pref("PREFERENCE_KEY_FOR_YOU");
        long titleId = preferenceObject.getLong("PREFERENCE_KEY_FOR_YOU_TITLE_ID");
        String type = preferenceObject.getString("PREFERENCE_KEY_FOR_YOU_TYPE");

        Log.d("ForYou", "[requestForYouData] titleId: " + titleId + "|type: " + type);
        if (titleId > 0 && !type.isEmpty()) {
            presenter.getForYouList(titleId, type);
        }
    }

    /**
     * Sends the ids the adapter marked hidden together with the stored source title id and type.
     * The ids are copied into a new list so that later adapter changes don't alter what is sent.
     * It does nothing until both the presenter and the adapter exist.
     */
    private void requestHideTitles() {
        Log.d("ForYou", "[requestHideTitles]" );
        if (presenter != null && adapter != null) {
            PreferenceManager.PreferenceObject preferenceObject = PreferenceManager.instance.pref("PREFERENCE_KEY_FOR_YOU");
            long titleId = preferenceObject.getLong("PREFERENCE_KEY_FOR_YOU_TITLE_ID");
            String type = preferenceObject.getString("PREFERENCE_KEY_FOR_YOU_TYPE");
            List<Long> titleIds = new ArrayList<>(adapter.getTitlesIdHided());

            Log.d("ForYou", "[requestHideTitles] titleId: " + titleId + "|type: " + type + "|titleIds: " + titleIds);
            presenter.hideTitles(titleId, type, titleIds);
        }
    }

    /**
     * Presenter callbacks. The titleId and titleType fields are stored on favourite success so
     * that showOpenNotificationConfirmDialog, which may run later from the server callback, knows
     * which title it concerns.
     */
    private IForYouActivityView forYouView = new IForYouActivityView() {
        @Override
        public void onGetForYouListSuccess(List<ForYouTitleVO> titleList) {
            if (adapter != null) {
                // Replaces all rows and redraws the whole list rather than individual items.
                adapter.setTitles(titleList);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onGetForYouListFail() {

        }

        private long titleId;
        private int titleType;

        @Override
        public void onFavouriteTitleSuccess(long titleId, int type) {
            if (adapter != null) {
                adapter.updateFavoriteStatus(titleId);

                // When no row has this id, vo is null: the toast is skipped, and the exception
                // from getFragmentType is caught below, so the cached detail is left unchanged.
                ForYouTitleVO vo = adapter.getTitleById(titleId);
                showAddingFavouriteSuccess(vo);
                //for completely refresh info
                try {
                    // The cached detail's favorite flag is set only when the repository holds the
                    // detail for this title id and fragment type.
                    boolean isHasTitleContent = ContentRepository.instance.hasTitleDetail((int) titleId, vo.getFragmentType());

                    if(isHasTitleContent) {
                        TitleDetail titleDetail = ContentRepository.instance.getTitleDetail();
                        if(titleDetail != null) {
                            titleDetail.setFavorite(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Stored so that the dialog shown later, possibly after setChapterToServer answers,
            // uses this title.
            this.titleId = titleId;
            this.titleType = type;
            //show popup notification setting when add favorite
            BasePreference preferenceNotification = new BasePreference(Constant.context, "notification");
            // The "notification" preference defaults to true. When it is set, only the
            // system-notification check runs. Otherwise the user is asked first, and confirming
            // saves the flag and informs the server before the same check.
            if (preferenceNotification.get("CHAPTER", true)) {
                showOpenNotificationConfirmDialog();
            } else {
                PopupUtil.getDialog(ForYouActivity.this,
                        R.string.dialog_chapter_message, R.string.confirm, R.string.cancel, (dialog, which) -> {
                            preferenceNotification.put("CHAPTER", true);
                            setChapterToServer();
                        }, (dialog, which) -> {
                            if (dialog != null) {
                                dialog.cancel();
                            }
                        }).show();

            }
        }

        // The dialog is added only when notifications are reported off. commitAllowingStateLoss
        // lets the transaction run even after state was saved, but a restore then loses the
        // dialog.
        private void showOpenNotificationConfirmDialog() {
            if (NotificationSettingUtil.isNotificationOff(ForYouActivity.this)) {
                NotificationOffFavoriteDialog dialog = NotificationOffFavoriteDialog.newInstance((int) titleId, titleType);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction trans = fm.beginTransaction();
                trans.add(dialog, "NotificationOffFavoriteDialog");
                trans.commitAllowingStateLoss();
            }
        }

        //set setting for notifications
        private void setChapterToServer() {
            // Sends 1 to the chapter-notification endpoint on an io thread and handles the
            // response on the main thread, where the dialog transaction must run; errors are only
            // printed.
            Disposable disposable = ApiService.instance.getClientService().setNotificationChapter(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResponse -> {
                                showOpenNotificationConfirmDialog();
                            }, Throwable::printStackTrace);
            // Kept in composite so that onStop disposes it and no dialog is shown after the
            // activity stops.
            composite.add(disposable);
        }

        @Override
        public void onFavouriteTitleFail() {

        }

        @Override
        public void onHideTitleSuccess(List<Long> titleIds) {
            // The flag is reset before reloading, so one refresh causes exactly one reload.
            if (isRefresh) {
                isRefresh = false;
                requestForYouData();
            }
        }

        @Override
        public void onHideTitleFail() {
            // A failed hide still reloads, so a swipe refresh always re-requests the list.
            if (isRefresh) {
                isRefresh = false;
                requestForYouData();
            }
        }
    };

    private TitleRecommendAdapter.ForYouTitleListener forYouTitleListener = new TitleRecommendAdapter.ForYouTitleListener() {
        @Override
        public void onFavoriteTitle(long titleId, int titleType) {
            if (presenter != null) {
                presenter.favouriteTitle(titleId, titleType);
            }

        }

        @Override
        public void onTitleClick(ForYouTitleVO titleVO) {
            gotoNewArticleList(titleVO);
        }
    };

    /**
     * Declared after forYouView but read only inside callbacks, when all field initialisers have
     * already run.
     */
    private CompositeDisposable composite = new CompositeDisposable();

    private static final int CONTENT_TYPE_ENOVEL = 2;

    /**
     * Maps a numeric type to a level id. 100 and any unlisted value give the WEBTOON id, 103 gives
     * VOLUME, 101 gives NOVEL, and 105 gives the local constant 2. For example,
     * getContentType(105) returns 2 and getContentType(999) returns the WEBTOON id.
     */
    public static int getContentType(int type) {
        int contentType = EnumLevelType.WEBTOON.getId();

        switch (type) {
            case 100:
                contentType = EnumLevelType.WEBTOON.getId();
                break;
            case 103:
                contentType = EnumLevelType.VOLUME.getId();
                break;
            case 105:
                contentType = CONTENT_TYPE_ENOVEL;
                break;
            case 101:
                contentType = EnumLevelType.NOVEL.getId();
                break;
            default:
                break;
        }

        return contentType;
    }

    private void gotoNewArticleList(ForYouTitleVO titleVO){
        Intent intent = new Intent(ForYouActivity.this, ChapterActivity.class);
        intent.putExtra("TYPE_ACTIONBAR", titleVO.getFragmentType());
        // Narrowing to int keeps only the low 32 bits, so ids above Integer.MAX_VALUE arrive
        // changed.
        intent.putExtra("TitleId", (int) titleVO.getTitleId());
        intent.putExtra("KEY_KOOST", EnumYesNo.FOR_YOU);
        startActivity(intent);
    }

    private void showAddingFavouriteSuccess(ForYouTitleVO vo) {
        if (vo != null) {
            CustomToastDialog customToastDialog = new CustomToastDialog();
            String typeFav = vo.getType();
            // The comic wording is used only when the type string equals the VOLUME tag; any other
            // value, including null, gets the novel wording.
            if(EnumLevelType.VOLUME.getTag().equals(typeFav)){
                customToastDialog.setNotificationText(getString(R.string.for_you_favourite_success_comic));
            }else{
                customToastDialog.setNotificationText(getString(R.string.for_you_favourite_success_novel));
            }
            customToastDialog.setTransparentBackground(true);
            customToastDialog.show(getSupportFragmentManager(),
                    "CustomToastDialog");
        }
    }

}
