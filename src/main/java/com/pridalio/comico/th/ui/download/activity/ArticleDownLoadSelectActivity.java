/*
 * Lets the user pick chapters of one title to download, then opens the downloading screen for the
 * picked ids. A caller stores the title, its chapter list and a favorite flag in the ShareModelIPC
 * singleton through createActivityIntent, and onCreate reads them back, sorts the chapters and
 * hands them to the inner ArticleListAdapter. Per-row check flags live in the adapter and drive
 * the selected-count label, the download button and the select-all box. Adult chapters go through
 * an age-verification step that runs on VerifyAgeViewModel LiveData. Results from the downloading,
 * profile and link-account screens come back through onActivityResult.
 */
package com.pridalio.comico.th.ui.download.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melralin.common.extension.ToastDuration;
import com.melralin.common.extension.ToastExtensionKt;
import com.melralin.domain.entities.verify_age.VerifyAgeTypeEntity;
import com.melralin.local.entities.DownloadDBO;
import com.melralin.navigation.login.LoginManager;
import com.melralin.navigation.profile.ProfileInfoNavigator;
import com.melralin.navigation.profile.ProfileNavigator;
import com.melralin.navigation.verify_age.VerifyAgeListener;
import com.melralin.navigation.verify_age.VerifyAgePopUpNavigator;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.common.ShareModelIPC;
import com.pridalio.comico.th.core.BaseActivity;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.ui.chapter.fragment.VerifyAgeViewModel;
import com.pridalio.comico.th.ui.common.view.SilapakonButtonBold;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.ThumbnailImageView;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.utils.DetailTypeUtil;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.NetworkStater;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Triple;

import org.koin.java.KoinJavaComponent;

public class ArticleDownLoadSelectActivity extends BaseActivity implements View.OnClickListener, VerifyAgeDownloadListener {
    /**
     * Request codes let onActivityResult tell apart results from the profile screen, the
     * link-account screen and, with REQUEST_CODE_DOWNLOADING, the downloading screen.
     */
    private static final int REQUEST_OPEN_PROFILE = 999;
    private static final int REQUEST_LINK_ACCOUNT = 1012;

    /**
     * Space budgeted per chapter before a download is allowed: 5 * 1024 * 1024 = 5,242,880 bytes,
     * so three chapters need 15,728,640.
     */
    public static final int CHAPTER_DOWNLOAD_SIZE = 5 * 1024 * 1024; // 5 mb
    @BindView(R.id.list_item_download)
    ListView listArticle;
    @BindView(R.id.btn_cancel)
    RelativeLayout mButtonCancel;
    @BindView(R.id.empty_message)
    SilapakonTextView mEmptyView;
    @BindView(R.id.select_all_download)
    CheckBox checkboxAllChapter;
    @BindView(R.id.buttonDownload)
    SilapakonButtonBold mButtonDownload;
    @BindView(R.id.captaSelect)
    SilapakonTextView captaSelect;
    @BindView(R.id.captaDownloaded)
    SilapakonTextView captaDownloaded;
    @BindView(R.id.textcapta)
    SilapakonTextView textcapta;
    @BindView(R.id.txt_select_all)
    SilapakonTextView textAll;
    @BindView(R.id.textcapta1)
    SilapakonTextView textcapta1;
    /**
     * Replaced in getDataFromIntent by the list from the shared bundle and sorted in place there;
     * the adapter keeps this same list, and positions in it are the positions used by the check
     * flags.
     */
    private List<ChapterDetail> chapterList = new ArrayList<>();
    private TitleDetail titleDetail;
    /**
     * Set once a downloading screen reports at least one finished chapter, so that closing this
     * screen reports RESULT_OK.
     */
    private boolean hasChapterDownloaded;
    private IDownloadAdapter iDownloadAdapter;
    private ArticleListAdapter adapter;
    private VerifyAgeViewModel verifyAgeViewModel;
    private boolean isFavorite;
    private ProfileNavigator profileNavigator = KoinJavaComponent.get(ProfileNavigator.class);
    private VerifyAgePopUpNavigator verifyAgePopUpNavigator = KoinJavaComponent.get(VerifyAgePopUpNavigator.class);
    /**
     * Stays null until the first user-info result arrives; every check compares against PASS, so
     * null is handled like an unverified user and adult chapters stay gated.
     */
    private VerifyAgeTypeEntity mUserVerifyAgeStatus = null;
    private LoginManager loginManager = KoinJavaComponent.get(LoginManager.class);
    private ProfileInfoNavigator profileInfoNavigator = KoinJavaComponent.get(ProfileInfoNavigator.class);
    private String mCurrentBirthday = null;

    public static final int REQUEST_CODE_DOWNLOADING = 0;

    /**
     * Passes the data through the ShareModelIPC singleton rather than as intent extras, so the
     * returned intent carries no extras; the entry must still be present when onCreate runs.
     */
    public static Intent createActivityIntent(Context context, TitleDetail titleDetail, ArrayList<ChapterDetail> chapterList, boolean isFavorite) {
        BundleData bundleData = new BundleData(titleDetail, chapterList, isFavorite);
        ShareModelIPC.getInstance().put(ShareModelIPC.ShareModelKey.ARTICLE_DOWN_LOAD_SELECT_ACTIVITY, bundleData);
        return new Intent(context, ArticleDownLoadSelectActivity.class);
    }

    /**
     * Reads the entry stored by createActivityIntent; getOrNull gives null if none is stored, and
     * getDataFromIntent turns that into an error toast.
     */
    public static BundleData getDataFromActivity(ArticleDownLoadSelectActivity activity) {
        BundleData bundleData = (BundleData) ShareModelIPC.getInstance().getOrNull(ShareModelIPC.ShareModelKey.ARTICLE_DOWN_LOAD_SELECT_ACTIVITY);
        return bundleData;
    }

    /**
     * Handles the cancel button, the download button and the select-all checkbox, all registered
     * at the end of onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.buttonDownload:

                // The count skips chapters already downloaded, so a list where every checked row
                // is already on the device gives zero and shows the cancel dialog.
                final int cnt = iDownloadAdapter.getCheckedCount();
                DebugLog.d("available space cache dir", Utils.getAvailableCacheDir());
                if (cnt > 0) {
                    // Without any connection nothing is started; the same dialog is shown as for
                    // an empty selection.
                    if (!NetworkStater.getInstance(ArticleDownLoadSelectActivity.this).isNetworkConnected()) {
                            PopupUtil.showDialog(ArticleDownLoadSelectActivity.this, "download_canceled", null);
                    } else {
                        // On a mobile connection the user confirms data use first. Download then
                        // starts from the dialog once free space has been checked.
                        if (NetworkStater.getInstance(ArticleDownLoadSelectActivity.this).isMobileConnected()) {
                            PopupUtil.showDialog(this, "download_white_datacomunication", view -> {
                                PopupUtil.dismissDialog();
                                // The cast to long comes before the multiplication; in int
                                // arithmetic 500 chapters would give 2,621,440,000, which is past
                                // Integer.MAX_VALUE.
                                if (Utils.getAvailableCacheDir() < ((long) cnt) * CHAPTER_DOWNLOAD_SIZE) {
                                    PopupUtil.showDialog(this, "download_not_enough_space", null);
                                } else {
                                    showDownloadActivity(cnt);
                                }
                            });
                        } else {
                            // Same space check as on the mobile path, run at once because no
                            // data-use confirmation is needed.
                            if (Utils.getAvailableCacheDir() < ((long) cnt) * CHAPTER_DOWNLOAD_SIZE) {
                                PopupUtil.showDialog(this, "download_not_enough_space", null);
                            } else {
                                showDownloadActivity(cnt);
                            }
                        }
                    }
                } else {
                    PopupUtil.showDialog(ArticleDownLoadSelectActivity.this, "download_canceled", null);
                }
                break;
            case R.id.select_all_download:
                CheckBox cb = (CheckBox) v;
                // When the user is not verified, select-all leaves adult chapters as they are, so
                // ticking it can still leave the header unchecked by the adapter's own rules.
                final boolean needCheckAge = mUserVerifyAgeStatus != VerifyAgeTypeEntity.PASS;
                iDownloadAdapter.setAllChecked(cb.isChecked(), needCheckAge);
                captaSelect.setText(iDownloadAdapter.getCheckedCount() + "");

                if (cb.isChecked()) {
                    Utils.ToastAnalyticTrace("AOS_CLK_DLLIST","CHECKALL");
                } else {
                    Utils.ToastAnalyticTrace("AOS_CLK_DLLIST","UNCHECKALL");
                }
                // Same rule as in the adapter's row handler: the button is enabled and fully
                // opaque only when at least one chapter is selected, otherwise dimmed to half
                // opacity.
                mButtonDownload.setEnabled(!(iDownloadAdapter.getCheckedCount() <= 0));
                mButtonDownload.setAlpha(iDownloadAdapter.getCheckedCount() > 0 ? 1f : 0.5f);
                break;
            default:
                break;
        }
    }

    /**
     * Builds an array sized to the checked count, fills it with chapter ids and starts the
     * downloading screen; its result returns under REQUEST_CODE_DOWNLOADING.
     */
    private void showDownloadActivity(int cnt) {
        int[] contentId = new int[cnt];
        iDownloadAdapter.getCheckedList(contentId);
        startActivityForResult(ArticleListDownloadingActivity.createActivityIntent(getApplicationContext() ,titleDetail,contentId, isFavorite), REQUEST_CODE_DOWNLOADING);
        Utils.ToastAnalyticTrace("AOS_CLK_DLLIST", "DOWNLOAD");
    }

    /**
     * Called by the adapter when an unverified user taps an adult row; chapterId and the wanted
     * check state are carried through the popup so the row can be updated once verification ends.
     */
    @Override
    public void verifyAgeBeforeSelect(final int chapterId, boolean userNextCheckAction) {

        // Guests cannot verify an age here; they are sent to account linking, and onActivityResult
        // reloads the user info when they come back.
        if (loginManager.isGuest()) {
            profileInfoNavigator.openProfileLinkAccount(this, REQUEST_LINK_ACCOUNT);
        } else {
            // A user already marked DENIED gets the popup in its strict under-18 mode; the current
            // birthday is passed so the popup can start from it.
            boolean strictUnder18 = (mUserVerifyAgeStatus == VerifyAgeTypeEntity.DENIED);
            verifyAgePopUpNavigator.showVerifyAgePopUp(this, new VerifyAgeListener() {
                @Override
                public void verifyAgeCanceled() {
                    //do nothing
                }

                @Override
                public void verifyAgeIsUnder18(String verifiedBirthDay) {
                    // Sends the entered birthday to the view model together with the chapter id
                    // and wanted state; the outcome arrives in the getUpdateBirthDayVerifySuccess
                    // observer set up in onCreate.
                    verifyAgeViewModel.updateVerifyAgeBirthday(verifiedBirthDay, chapterId, userNextCheckAction);
                }

                @Override
                public void goToProfile() {
                    profileNavigator.openProfileInfoScreen(ArticleDownLoadSelectActivity.this, REQUEST_OPEN_PROFILE, chapterId);
                }
            }, mCurrentBirthday, strictUnder18);
        }
    }

    /**
     * Order matters here: views are bound first, the shared bundle fills titleDetail and
     * chapterList, observers are set, and only then is the adapter built on the sorted list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_download_activity);
        DisplayUtil.applyStatusBarTheme(this);
        ButterKnife.bind(this);
        // On failure this shows an error toast and calls finish, but the rest of onCreate still
        // runs on the field values.
        getDataFromIntent();
        verifyAgeViewModel = new ViewModelProvider(this).get(VerifyAgeViewModel.class);
        // First user-info request; its observer fills the verification status and birthday that
        // the age checks and the popup rely on.
        verifyAgeViewModel.getUserInfo(0, false);
        verifyAgeViewModel.getUserInfoLiveData().observe(this, userInfoEntity -> {
            if (userInfoEntity != null) {
                mUserVerifyAgeStatus = userInfoEntity.getVerifyAgeTypeEntity();
                mCurrentBirthday = userInfoEntity.getBirthday();
            }
        });

        // The pair holds success and a Triple whose second item is the chapter id and third the
        // wanted check state; user info is refetched in both cases so the stored status follows
        // the new birthday.
        verifyAgeViewModel.getUpdateBirthDayVerifySuccess().observe(this, pair -> {
            if (pair != null) {
                boolean isVerifyAgeSuccess = pair.getFirst();
                Triple<String, Integer, Boolean> restoreData = pair.getSecond();
                if (restoreData != null) {
                    verifyAgeViewModel.getUserInfo(0, false);
                    if (isVerifyAgeSuccess) {
                        int chapterId = restoreData.getSecond();
                        boolean isChecked = restoreData.getThird();
                        ChapterDetail chapterModel = findChapterById(chapterId);
                        if (chapterModel != null) {
                            // The position comes from indexOf on the same list the adapter holds,
                            // so it matches the adapter's flag index.
                            adapter.setCheckByPosition(chapterList.indexOf(chapterModel), isChecked);
                        }
                    } else {
                        ToastExtensionKt.showToast(this, getString(R.string.verify_age_under_18_msg), ToastDuration.SHORT);
                    }
                }
            }
        });

        // captaDownloaded shows the total number of chapters in the list, not only those already
        // on the device.
        checkboxAllChapter.setEnabled(chapterList.size() > 0);
        if(chapterList.size() > 0){
            captaSelect.setText(0 + "");
            captaDownloaded.setText(chapterList.size() + "");
        }
        adapter = new ArticleListAdapter(chapterList, getApplicationContext(), this);
        adapter.setSelectAllView(checkboxAllChapter);
        iDownloadAdapter = adapter;
        // Falls back to the WEBTOON tag when titleDetail is missing, so levelType is set on every
        // path.
        final String _levelType = titleDetail != null ? titleDetail.getLevel() : EnumLevelType.WEBTOON.getTag();
        EnumLevelType levelType = DetailTypeUtil.getLevelType(_levelType);
        // Must run before the list is attached: getCount, getItem and the check-flag array all
        // depend on the list given here.
        iDownloadAdapter.setContentListAll(chapterList, levelType);
        listArticle.setEmptyView(mEmptyView);
        listArticle.setAdapter((ArrayAdapter) iDownloadAdapter);
        iDownloadAdapter.notifyDataSetChanged();
        // Listeners are set last, after the adapter and the select-all view are wired, so a click
        // never finds them unset.
        checkboxAllChapter.setOnClickListener(this);
        mButtonCancel.setOnClickListener(this);
        mButtonDownload.setOnClickListener(this);
    }

    /**
     * Keeps one boolean per chapter position and renders each row as either selectable or already
     * downloaded; whether a chapter is downloaded is asked again on each count, render and
     * select-all pass rather than cached.
     */
    private class ArticleListAdapter extends ArrayAdapter<ChapterDetail> implements IDownloadAdapter {

        Context mContext;
        private List<ChapterDetail> mContentAllList = null;
        /**
         * Indexed by list position and sized in setContentListAll; flags for downloaded chapters
         * may stay set but are ignored by getCheckedCount.
         */
        private boolean[] isCheckedConfirm;
        private EnumLevelType levelType;
        private CheckBox mSelectAllView;
        private VerifyAgeDownloadListener verifyAgeDownloadListener;

        public ArticleListAdapter(List<ChapterDetail> objects, Context context,VerifyAgeDownloadListener verifyAgeDownloadListener) {
            super(context, R.layout.chapter_cell_download_layout, objects);
            mContext = context;
            this.verifyAgeDownloadListener = verifyAgeDownloadListener;
        }

        /**
         * Called after the downloading screen reports finished chapters: flags of chapters now on
         * the device are cleared, so they no longer reach getCheckedList.
         */
        void refreshData() {
            for (int i = 0; i < getCount(); i++) {
                ChapterDetail tempModel = getItem(i);
                if (tempModel != null) {
                    if (DetailTypeUtil.isArticleDownloaded(titleDetail.getId(), tempModel.getId(), getContentType())) {
                        isCheckedConfirm[i] = false;
                    }
                }
            }
            super.notifyDataSetChanged();
        }

        /**
         * Used after a successful age check to apply the wanted state to the row; the list redraws
         * from the flag array.
         */
        void setCheckByPosition(int pos, boolean isChecked) {
            isCheckedConfirm[pos] = isChecked;
            super.notifyDataSetChanged();
        }

        /**
         * Resets every flag to false, so calling it again discards the current selection.
         */
        @Override
        public void setContentListAll(List<ChapterDetail> mListAll, EnumLevelType levelType) {
            this.levelType = levelType;
            this.mContentAllList = mListAll;
            isCheckedConfirm = new boolean[mContentAllList.size()];
            for (int i = 0; i < mContentAllList.size(); i++) {
                isCheckedConfirm[i] = false;
            }
        }

        /**
         * Rows are recycled through a ViewHolder stored in the view tag, so every branch below
         * resets visibility, tags and listeners it may have changed for an earlier chapter.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ChapterDetail chapterDetail = getItem(position);
            ViewHolder viewHolder;
            View rowView = convertView;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                rowView = LayoutInflater.from(getContext()).inflate(R.layout.chapter_cell_download_layout, parent, false);
                viewHolder.ln_container = rowView.findViewById(R.id.ln_container);
                viewHolder.title = (TextView) rowView.findViewById(R.id.title_text_view);
                viewHolder.thumb = (ThumbnailImageView) rowView.findViewById(R.id.thumbnail_image_view);
                viewHolder.checkBox = (CheckBox) rowView.findViewById(R.id.check_box);
                viewHolder.tvDownloaded = (ImageView) rowView.findViewById(R.id.tv_downloaded);
                viewHolder.timeLimit = (TextView) rowView.findViewById(R.id.delete_until_time_text);
                viewHolder.mLayoutThumbnailDownload = rowView.findViewById(R.id.mLayoutThumbnailDownload);
                viewHolder.labelAdultContent = rowView.findViewById(R.id.download_item_adult_label);
                viewHolder.blockViewAdult = rowView.findViewById(R.id.download_block_view_adult);
                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) rowView.getTag();
            }


            // VOLUME titles use the size from the e-comic dimension resources; levelType is fixed
            // for the adapter, so every row in one list gets the same size.
            if (levelType == EnumLevelType.VOLUME) {
                // e-comic
                viewHolder.mLayoutThumbnailDownload.getLayoutParams().width = (int) getResources().getDimension(R.dimen.with_e_comic_list);
                viewHolder.mLayoutThumbnailDownload.getLayoutParams().height = (int) getResources().getDimension(R.dimen.height_e_comic_list);

                viewHolder.thumb.getLayoutParams().width = (int) getResources().getDimension(R.dimen.with_e_comic_list);
                viewHolder.thumb.getLayoutParams().height = (int) getResources().getDimension(R.dimen.height_e_comic_list);
            }

            if (chapterDetail != null) {
                // The overlay catches taps before the checkbox: an adult chapter with an
                // unverified user goes to the age check, and any other tap is forwarded as a
                // checkbox click.
                viewHolder.blockViewAdult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isAdultContent = chapterDetail.isAdultContent();
                        //Set check
                        boolean isCheck = !viewHolder.checkBox.isChecked();

                        // isCheck is the inverse of the box's current state, i.e. the state the
                        // user wants after verification.
                        if (isAdultContent && mUserVerifyAgeStatus != VerifyAgeTypeEntity.PASS) {
                            if (verifyAgeDownloadListener != null) {
                                verifyAgeDownloadListener.verifyAgeBeforeSelect(chapterDetail.getId(), isCheck);
                            }
                        } else {
                            // performClick reaches onSelectChapter only on rows not yet
                            // downloaded, since downloaded rows never get that listener.
                            viewHolder.checkBox.performClick();
                        }
                    }
                });

                // Not-downloaded rows get a live checkbox; the position tag is set again on each
                // bind because onSelectChapter reads the index from the clicked view.
                if (!DetailTypeUtil.isArticleDownloaded(titleDetail.getId(), chapterDetail.getId(), getContentType())) {
                    // not downloaded yet
                    viewHolder.ln_container.setEnabled(true);
                    viewHolder.checkBox.setVisibility(View.VISIBLE);
                    viewHolder.tvDownloaded.setVisibility(View.GONE);
                    // The checkbox always shows the stored flag, so recycled rows never keep an
                    // earlier chapter's state.
                    viewHolder.checkBox.setChecked(isCheckedConfirm[position]);
                    viewHolder.checkBox.setTag(position);
                    viewHolder.ln_container.setTag(position);
                    viewHolder.checkBox.setOnClickListener(onSelectChapter);
                    viewHolder.ln_container.setOnClickListener(onSelectChapter);
                    viewHolder.timeLimit.setVisibility(View.GONE);
                } else {
                    viewHolder.ln_container.setEnabled(false);
                    viewHolder.checkBox.setVisibility(View.GONE);
                    viewHolder.tvDownloaded.setVisibility(View.VISIBLE);
                    viewHolder.tvDownloaded.setImageResource(R.drawable.downloaded);
                    viewHolder.timeLimit.setVisibility(View.VISIBLE);
                    // Downloaded rows show the time left, computed from the first stored record's
                    // download time and expire time; with no record for the title, chapter and
                    // content type, the text is left as it was.
                    final int contentType = DetailTypeUtil.getContentType(titleDetail.getLevel(), titleDetail.get_type());
                    //get time expire &download time for item
                    List<DownloadDBO> list = RealmController.getInstance().queryDownloadItemWithoutUser(titleDetail.getId(), chapterDetail.getId(), contentType);
                    ArrayList<java.util.Date> lstDownloadTime = new ArrayList<Date>();
                    ArrayList<Integer> lstExpireTime = new ArrayList<Integer>();
                    for (int i = 0; i < list.size(); i++) {
                        lstDownloadTime.add(list.get(i).getDownloadTime());
                        lstExpireTime.add(list.get(i).getExpireTime());
                    }
                    if (lstDownloadTime.size() > 0) {
                        viewHolder.timeLimit.setText(Utils.toDiffTime(rowView.getContext(), lstDownloadTime.get(0), lstExpireTime.get(0)));
                    }
                }

                viewHolder.title.setText(chapterDetail.getName());
                String thumbnailUrl = chapterDetail.getThumbnailImageUrl();
                // VOLUME titles use the vertical thumbnail to match the taller cell set above.
                if (levelType == EnumLevelType.VOLUME) {
                    thumbnailUrl = chapterDetail.getThumbnailImageVerticalUrl();
                }
                viewHolder.thumb.setThumbnail(thumbnailUrl);
                viewHolder.labelAdultContent.setVisibility(chapterDetail.isAdultContent() ? View.VISIBLE: View.GONE);
            }
            return rowView;
        }

        /**
         * Shared by the checkbox and the row container: flips the flag for the tagged position,
         * syncs the checkbox, then updates the count label, label colours, download button and
         * select-all box.
         */
        private View.OnClickListener onSelectChapter = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                isCheckedConfirm[position] = !isCheckedConfirm[position];
                // When the container was tapped the click view is not the checkbox, so the
                // checkbox is looked up inside it.
                if (v instanceof CheckBox) {
                    ((CheckBox) v).setChecked(isCheckedConfirm[position]);
                } else {
                    CheckBox cb = (CheckBox) v.findViewById(R.id.check_box);
                    cb.setChecked(isCheckedConfirm[position]);
                }
                captaSelect.setText(getCheckedCount() + "");
                captaSelect.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.download_select_2));
                captaDownloaded.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.download_select_2));
                textcapta.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.download_select_2));
                textAll.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.download_select_2));
                textcapta1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.download_select_2));

                mButtonDownload.setEnabled(!(getCheckedCount() <= 0));
                mButtonDownload.setAlpha(getCheckedCount() > 0 ? 1f : 0.5f);
                // Keeps the header box in step: it ends up checked only when every chapter not yet
                // downloaded is checked.
                setupSelectAllView();

                if (isCheckedConfirm[position]) {
                    Utils.ToastAnalyticTrace("AOS_CLK_DLLIST", "CHECK");
                } else {
                    Utils.ToastAnalyticTrace("AOS_CLK_DLLIST", "UNCHECK");
                }
            }
        };

        private void setupSelectAllView() {
            final boolean isAllChecked = isAllSelected();
            mSelectAllView.setChecked(isAllChecked);
        }

        void setSelectAllView(CheckBox selectAllView) {
            mSelectAllView = selectAllView;
        }

        /**
         * True when every chapter not on the device is checked, so a list whose chapters are all
         * downloaded also counts as all selected; an empty or unset flag array gives false.
         * Example: three chapters with the second downloaded and the first and third checked gives
         * true.
         */
        private boolean isAllSelected() {
            if (isCheckedConfirm != null && isCheckedConfirm.length != 0) {
                for (int i = 0; i < isCheckedConfirm.length; i++) {
                    boolean checked = isCheckedConfirm[i];
                    final ChapterDetail chapter = getItem(i);
                    if (chapter != null) {
                        if (!checked) {
                            if (!DetailTypeUtil.isArticleDownloaded(titleDetail.getId(), chapter.getId(), getContentType())) {
                                return false;
                            }
                        }
                    }
                }
            } else {
                return false;
            }

            return true;
        }

        /**
         * Counts from the list given to setContentListAll, so the list shows no rows until that
         * call.
         */
        @Override
        public int getCount() {
            if(null != mContentAllList){
                return mContentAllList.size();
            }
            return 0;
        }

        @Override
        public ChapterDetail getItem(int position) {
            if(mContentAllList != null && mContentAllList.size() >= position){
                return mContentAllList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Only flags that differ and belong to chapters not yet downloaded are changed, and adult
         * chapters are skipped when isFilterAdultContent is set; the list redraws only if a flag
         * changed.
         */
        @Override
        public void setAllChecked(boolean ischeked, boolean isFilterAdultContent) {
            boolean isChanged = false;
            if (isCheckedConfirm != null) {
                for (int i = 0; i < isCheckedConfirm.length; i++) {
                    ChapterDetail item = getItem(i);
                    if (item != null) {
                        if (isFilterAdultContent) {
                            if (item.isAdultContent()) {
                                continue;
                            }
                        }
                        if (isCheckedConfirm[i] != ischeked && !DetailTypeUtil.isArticleDownloaded(titleDetail.getId(), item.getId(), getContentType())) {
                            isCheckedConfirm[i] = ischeked;
                            isChanged = true;
                        }
                    }
                }
            }

            if (isChanged) {
                notifyDataSetChanged();
            }
        }

        /**
         * A chapter counts only when its flag is set and it is not already downloaded; this number
         * sizes the id array in showDownloadActivity.
         */
        @Override
        public int getCheckedCount() {
            int cnt = 0;
            if (isCheckedConfirm != null) {
                for (int i = 0; i < isCheckedConfirm.length; i++) {
                    final ChapterDetail chapter = getItem(i);
                    if (isCheckedConfirm[i] && chapter != null && !DetailTypeUtil.isArticleDownloaded(titleDetail.getId(), chapter.getId(), getContentType())) {
                        cnt++;
                    }
                }
            }
            return cnt;
        }

        /**
         * Writes the id of every flagged chapter in list order; the caller's array must have room
         * for all set flags, which refreshData keeps in line with getCheckedCount by clearing
         * flags of downloaded chapters.
         */
        @Override
        public void getCheckedList(int[] checkedId) {
            if (mContentAllList.size() == 0) {
                return;
            }
            int cnt = 0;
            for (int i = 0; i < mContentAllList.size(); i++) {
                if (isCheckedConfirm[i]) {
                    checkedId[cnt] = mContentAllList.get(i).getId();
                    cnt++;
                }
            }
        }

        private class ViewHolder {
            View ln_container;
            TextView title;
            ThumbnailImageView thumb;
            CheckBox checkBox;
            ImageView tvDownloaded;
            TextView timeLimit;
            View mLayoutThumbnailDownload;
            View labelAdultContent;
            View blockViewAdult;
        }
    }

    /**
     * Value object put into ShareModelIPC by createActivityIntent and read back in
     * getDataFromIntent.
     */
    static class BundleData {

        private final ArrayList<ChapterDetail> chapterList;
        private final TitleDetail titleDetail;
        private final boolean favorite;

        BundleData(TitleDetail titleDetail, ArrayList<ChapterDetail> chapterList, boolean favorite) {
           this.titleDetail = titleDetail;
           this.chapterList = chapterList;
           this.favorite = favorite;
        }
    }

    /**
     * Returns true when the shared bundle was read; any exception, such as a missing entry, is
     * caught and answered with an error toast and finish.
     */
    private boolean getDataFromIntent() {
        try {
            final BundleData bundleData = getDataFromActivity(this);
            isFavorite = bundleData.favorite;
            titleDetail = bundleData.titleDetail;
            chapterList = bundleData.chapterList;
            // Sorts in place, so the list in the shared bundle is reordered as well.
            collectionSort(Utils.isSortAsAscChapter(), chapterList);
            return true;
        } catch (Exception e) {
            ToastUtil.showShort(this, getString(R.string.error_default));
            finish();
        }
        return false;
    }

    /**
     * Orders chapters by display order; when isSortAscChapter is true the factor is -1, so for
     * orders 1 and 2 the comparator returns 1 and the chapter with order 2 comes first. Null
     * entries compare as equal.
     */
    private void collectionSort(boolean isSortAscChapter, List<ChapterDetail> chapterModelArrayList) {

        final  int factorAsc = isSortAscChapter ? -1 : 1;

        Collections.sort(chapterModelArrayList, (o1, o2) -> {
            if (o1 == null || o2 == null) {
                return 0;
            }
            if (o1.getDisplayOrder() == o2.getDisplayOrder()) {
                return 0;
            }
            if (o1.getDisplayOrder() < o2.getDisplayOrder()) {
                return -factorAsc;
            }
            return factorAsc;
        });
    }

    /**
     * Content type used in every downloaded-state lookup; -1 when no title data is present.
     */
    private int getContentType() {
        if(titleDetail != null){
            return DetailTypeUtil.getContentType(titleDetail.getLevel(), titleDetail.get_type());
        }
        return -1;
    }

    /**
     * Handles results from the downloading, profile and link-account screens; each request code is
     * checked on its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_DOWNLOADING) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            } else if ((resultCode == RESULT_CANCELED || resultCode == 1) && null != data) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    int count = bundle.getInt("CHAPTER_COUNT");
                    if (count > 0) {
                        hasChapterDownloaded = true;
                        adapter.refreshData();
                    }

                    // Code 0 is RESULT_CANCELED; this screen then closes and passes the count and
                    // chapter name on to its own caller with result code 111.
                    if (resultCode == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("CHAPTER_COUNT", count);
                        intent.putExtra("CHAPTER_NAME", bundle.getString("CHAPTER_NAME"));
                        setResult(111, intent);
                        finish();
                    }
                }
            }
        }
        // The profile screen may return the chapter id under RETURN_ID, which is passed on with
        // the user-info reload; without data the reload uses 0.
        if (requestCode == REQUEST_OPEN_PROFILE) {
            if (null != data) {
                int chapterID = data.getIntExtra("RETURN_ID", 0);
                verifyAgeViewModel.getUserInfo(chapterID, false);
            } else {
                verifyAgeViewModel.getUserInfo(0, false);
            }
        }

        // Reloads user info after account linking so a newly logged-in user's verification status
        // and birthday are used.
        if (requestCode == REQUEST_LINK_ACCOUNT) {
            if (verifyAgeViewModel != null) {
                verifyAgeViewModel.getUserInfo(0, false);
            }
        }
    }

    /**
     * RESULT_OK is set only after a chapter was downloaded here; otherwise the result stays at
     * Android's default RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        if (hasChapterDownloaded) {
            setResult(RESULT_OK);
        }
        Utils.ToastAnalyticTrace("AOS_CLK_DLLIST","CLOSE");
        finish();
    }

    /**
     * Refreshes the selected count on return, since flags may have been cleared by refreshData
     * while another screen was shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        captaSelect.setText(iDownloadAdapter.getCheckedCount() + "");
    }

    /**
     * Linear search by id over the sorted list; gives null for an empty list or an unknown id, and
     * the caller then leaves the flags unchanged.
     */
    private ChapterDetail findChapterById(int id){
        if(chapterList != null && !chapterList.isEmpty()){
            for (ChapterDetail chapterDetail : chapterList){
                if(chapterDetail.getId() == id){
                    return chapterDetail;
                }
            }
        }
        return null;
    }

}
