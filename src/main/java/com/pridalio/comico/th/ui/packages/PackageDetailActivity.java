/*
 * Shows one package: its name, a header, a bottom bar, and a scrolling list of the titles it
 * contains, where each title row expands to list that title's chapters. onCreate reads the package
 * id and type from the intent extras and calls getPackageInfo. That method fetches the package
 * record and fills the name, header and bottom view on the UI thread, then fetches the title list
 * and hands it to a ListTitleAdapter whose first row is the header view. Any failed or empty fetch
 * opens a popup that either reloads from the start or closes the screen.
 */
package com.pridalio.comico.th.ui.packages;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.github.chuross.library.ExpandableLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.PackageVO;
import com.pridalio.comico.th.data.ThumbnailUrl;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumPackageType;
import com.pridalio.comico.th.object.packages.ChapterIDObject;
import com.pridalio.comico.th.object.packages.ChaptersOfTitlePackage;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.views.StickyScrollView;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;

public class PackageDetailActivity extends FragmentActivity {

    /**
     * Bottom bar with package details; shown once the package record arrives, its height sets the
     * scroll view's bottom margin, and onResume refreshes it through updateCoin.
     */
    @BindView(R.id.package_bottom)
    PackageDetailBottomView bottomView;

    @BindView(R.id.listview)
    RecyclerView mRecyclerView;

    @BindView(R.id.sticky)
    StickyScrollView mStickyView;

    @BindView(R.id.package_name_tv)
    SilapakonTextViewBold mPackageNameTitle;

    @BindView(R.id.loading_layout)
    RelativeLayout mLoadingLayout;

    /**
     * Read from the intent extra packageID, or 0 when it is absent, and passed to both the package
     * request and the content request.
     */
    private int mPackageID;
    /**
     * Chooses between the comic and novel requests; the extra defaults to the COMIC value, so a
     * missing type loads a comic package, and any other type uses the novel requests.
     */
    private EnumPackageType mTypePackage;
    /**
     * Null until the first successful package fetch, then rebuilt on every one; it is also used as
     * the title list's first row.
     */
    private PackageDetailHeaderView mHeaderView;
    /**
     * Last fetched package record; a null result also lands here, and updatePackageName then does
     * nothing.
     */
    private PackageVO mPackageVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.package_detail_activity);
        ButterKnife.bind(this);

        // getExtras() must be non-null here, so the activity has to be started with extras.
        mPackageID = getIntent().getExtras().getInt("packageID", 0);
        mTypePackage = EnumPackageType.getEnumByValue(getIntent().getExtras().getInt("packageType", EnumPackageType.COMIC.isValue()));
        getPackageInfo();

        // Switches the header's sticky background as the page scrolls. For example, with a 300 px
        // header, y = 350 gives white and y = 200 gives transparent. Until the header exists and
        // is laid out, its height is 0 and nothing changes.
        mStickyView.addOnStickyScrollViewListener((x, y, oldX, oldY) -> {
            int headerViewHeight = 0;
            if (mHeaderView != null) {
                headerViewHeight = mHeaderView.getHeight();
            }
            if (headerViewHeight > 0) {
                if (y > headerViewHeight) {
                    mHeaderView.setBackgroundStickyView(Color.WHITE);
                } else {
                    mHeaderView.setBackgroundStickyView(Color.TRANSPARENT);
                }
            }
        });

    }

    /**
     * Refreshes the header with a package record and resizes the scroll view's bottom margin. A
     * package that is neither purchased nor rented gets a margin equal to the bottom view's
     * height; otherwise the margin is 0. The header must already exist.
     */
    public void setBottomInfoToHeaderInfo(PackageVO packageVO) {
        mHeaderView.setPackageInfo(packageVO);
        ViewGroup.MarginLayoutParams recyclerViewParams = (ViewGroup.MarginLayoutParams) mStickyView.getLayoutParams();

        if (!packageVO.isPurchased() && !packageVO.isRented()) {
            recyclerViewParams.setMargins(0, 0, 0, bottomView.getHeight());
        } else {
            recyclerViewParams.setMargins(0, 0, 0, 0);
        }
        mStickyView.setLayoutParams(recyclerViewParams);
    }

    /**
     * Starts or restarts loading: hides the list and bottom bar, shows the loader, then fetches
     * the package record by type. A null result or an error goes to the error popup, while success
     * continues to getListTitle with the same id. The popup's reload button calls this method
     * again.
     */
    public void getPackageInfo() {
        mRecyclerView.setVisibility(View.GONE);
        mLoadingLayout.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.GONE);
        if (mTypePackage == EnumPackageType.COMIC) {
            Utils.getPackageInfo(mPackageID, new EventListener.BaseListener<PackageVO>() {
                @Override
                public void onComplete(final PackageVO result) {
                    // Stored before the null check so updatePackageName reads the same value; with
                    // null it skips the UI update and the popup follows.
                    mPackageVO= result;
                    updatePackageName();
                    if (result == null) {
                        // Every failure on this screen passes the same code, -200, and ignores the
                        // code and message from the request.
                        showErrorPopup(Utils.getErrorMessageByCode(-200));
                        return;
                    }
                    getListTitle(mPackageID);
                }

                @Override
                public void onError(int code, String msg) {
                    showErrorPopup(Utils.getErrorMessageByCode(-200));
                }
            });
        } else {
            // Any type other than COMIC takes the novel requests, with the same success and
            // failure handling.
            Utils.getNovelPackageInfo(mPackageID, new EventListener.BaseListener<PackageVO>() {
                @Override
                public void onComplete(final PackageVO result) {
                    mPackageVO= result;
                    updatePackageName();
                    if (result == null) {
                        showErrorPopup(Utils.getErrorMessageByCode(-200));
                        return;
                    }
                    getListTitle(mPackageID);
                }

                @Override
                public void onError(int code, String msg) {
                    showErrorPopup(Utils.getErrorMessageByCode(-200));
                }
            });
        }
    }

    /**
     * Wraps its work in runOnUiThread because it is called from request callbacks. With a non-null
     * record it sets the title, builds a new header with the type and record, and then shows and
     * fills the bottom view.
     */
    private void updatePackageName() {
        runOnUiThread(()->{
            if (mPackageVO != null) {
                mPackageNameTitle.setText(mPackageVO.getName());
                // A new header replaces any earlier one, so after a reload the adapter built later
                // gets the fresh header.
                mHeaderView = new PackageDetailHeaderView(PackageDetailActivity.this);
                mHeaderView.setmTypePackage(mTypePackage);
                mHeaderView.setPackageInfo(mPackageVO);
                bottomView.setVisibility(View.VISIBLE);
                bottomView.setmTypePackage(mTypePackage);
                bottomView.setPackageInfo(mPackageVO);
            }
        });

    }

    /**
     * Fetches the package's titles with their chapter ids, again choosing comic or novel by type,
     * and passes the list to updateListTitle; errors open the same popup.
     */
    private void getListTitle(int packageID) {
        if (mTypePackage == EnumPackageType.COMIC) {
            Utils.getPackageContent(packageID, new EventListener.BaseListener<ChaptersOfTitlePackage>() {
                @Override
                public void onComplete(ChaptersOfTitlePackage result) {
                    updateListTitle(result.getData().getList());
                }

                @Override
                public void onError(int code, String msg) {
                    showErrorPopup(Utils.getErrorMessageByCode(-200));
                }
            });
        } else {
            Utils.getNovelPackageContent(packageID, new EventListener.BaseListener<ChaptersOfTitlePackage>() {
                @Override
                public void onComplete(ChaptersOfTitlePackage result) {
                    updateListTitle(result.getData().getList());
                }

                @Override
                public void onError(int code, String msg) {
                    showErrorPopup(Utils.getErrorMessageByCode(-200));
                }
            });
        }
    }

    /**
     * Swaps the loader for the list and installs a new vertical ListTitleAdapter over the titles.
     * Nested scrolling is turned off so the surrounding StickyScrollView handles scrolling. A
     * non-empty list is also given to the header and bottom view. The bottom margin is then set by
     * the same purchased-or-rented rule as setBottomInfoToHeaderInfo, using the record from the
     * earlier package fetch.
     */
    private void updateListTitle(final ArrayList<TitleVO> result) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mLoadingLayout.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(PackageDetailActivity.this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        ListTitleAdapter adapter = new ListTitleAdapter(result);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        if (!result.isEmpty()) {
            mHeaderView.setListTitle(result);
            bottomView.setListTitle(result);
        }

        ViewGroup.MarginLayoutParams recyclerViewParams = (ViewGroup.MarginLayoutParams) mStickyView.getLayoutParams();

        if (!mPackageVO.isPurchased() && !mPackageVO.isRented()) {
            recyclerViewParams.setMargins(0, 0, 0, bottomView.getHeight());
        } else {
            recyclerViewParams.setMargins(0, 0, 0, 0);
        }
        mStickyView.setLayoutParams(recyclerViewParams);

    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @OnClick(R.id.close_button_img)
    public void back() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Adapter whose position 0 is mHeaderView and whose later positions are titles shifted by one.
     * For example, with 3 titles getItemCount returns 4, and position 2 shows mTitleList.get(1).
     */
    public class ListTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;
        private ArrayList<TitleVO> mTitleList;

        ListTitleAdapter(ArrayList<TitleVO>pTitleList) {

            mTitleList = pTitleList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            switch (viewType) {
                case TYPE_HEADER: {
                    // The header was built outside any parent, so it gets RecyclerView layout
                    // params here: full width, with its height wrapping the content.
                    mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                    // The one header instance is wrapped rather than inflated, so every header
                    // holder shows that same view.
                    holder = new HeaderViewHolder(mHeaderView);
                    break;
                }
                case TYPE_ITEM:
                    View view = inflater.inflate(R.layout.package_item, parent, false);
                    holder = new ItemViewHolder(view);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Header rows need no binding, because the header is filled through setPackageInfo and
            // setListTitle.
            if (holder instanceof ItemViewHolder) {
                TitleVO titleVO = getItem(position);
                ((ItemViewHolder)holder).bindData(titleVO);
            } else if (holder instanceof HeaderViewHolder) {

            }
        }

        @Override
        public int getItemCount() {
            // The extra row is the header, so an empty title list still shows one row.
            return mTitleList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (isPositionHeader(position))
                return TYPE_HEADER;
            return TYPE_ITEM;
        }

        private TitleVO getItem(int position) {
            // Shifts by one to skip the header; it is only reached for item holders, which
            // getItemViewType assigns to positions 1 and above.
            return mTitleList.get(position - 1);
        }

        private boolean isPositionHeader(int position) {
            return position == 0;
        }

        class HeaderViewHolder extends RecyclerView.ViewHolder {

            HeaderViewHolder(View itemView) {
                super(itemView);

            }

        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.thumbnail_image_view)
            GlideImageView mTitleThumbnail;
            @BindView(R.id.title_name_tv)
            SilapakonTextView mTitleName;
            @BindView(R.id.title_author_tv)
            SilapakonTextView mTitleAuthorTv;
            @BindView(R.id.chapter_count_tv)
            SilapakonTextView mChapterCount;
            @BindView(R.id.expand_layout)
            ExpandableLayout mExpandLayout;
            @BindView(R.id.chapter_listview)
            RecyclerView mChapterListview;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);

                // Each row gets its own vertical layout manager for its chapter list; the adapter
                // is set later, in bindData.
                LinearLayoutManager layoutManager = new LinearLayoutManager(PackageDetailActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mChapterListview.setLayoutManager(layoutManager);
                mChapterListview.setHasFixedSize(true);

                // Tapping a row toggles its chapter list. Collapsing restores the chapter-count
                // badge's rounded background, and expanding removes it.
                itemView.setOnClickListener(v -> {
                    if (mExpandLayout.isExpanded()) {
                        mExpandLayout.collapse();
                        mChapterCount.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.bg_color_package_item_radius));
                    } else {
                        mExpandLayout.expand();
                        mChapterCount.setBackground(null);
                    }
                });

            }

            public void bindData(TitleVO titleVO) {
                // Uses the vertical title image when the thumbnail object is a ThumbnailUrl;
                // otherwise it uses the object's toString() text.
                mTitleThumbnail.loadImageUrl(((titleVO.getThumbnailUrl()) instanceof ThumbnailUrl)
                        ? ((ThumbnailUrl) titleVO.getThumbnailUrl()).getTitleVerticalUrl()
                        : titleVO.getThumbnailUrl().toString());

                mTitleName.setText(titleVO.getTitle());
                mTitleAuthorTv.setText(titleVO.getArtistName());
                // A title with no chapter ids hides the expandable area and the chapter list.
                // Otherwise a count such as 5 is formatted into package_chapter_count, a new
                // chapter adapter is set, and both views are made visible again, since recycled
                // rows may have hidden them.
                if (titleVO.getChapterIdList().size() > 0) {
                    mChapterCount.setText(getString(R.string.package_chapter_count, titleVO.getChapterIdList().size()));
                    ListChapterAdapter listChapterAdapter = new ListChapterAdapter(titleVO.getChapterIdList());
                    mChapterListview.setAdapter(listChapterAdapter);
                    mExpandLayout.setVisibility(View.VISIBLE);
                    mChapterListview.setVisibility(View.VISIBLE);
                } else {
                    mExpandLayout.setVisibility(View.GONE);
                    mChapterListview.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Lists the chapter names of one title, with one row per chapter id object.
     */
    public class ListChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<ChapterIDObject> mChapterList;

        ListChapterAdapter(ArrayList<ChapterIDObject>pChapterList) {
            mChapterList = pChapterList;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.item_chapter_packges, parent, false);
            return (new ItemViewHolder(view));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ChapterIDObject chapterIDObject = mChapterList.get(position);
            ((ItemViewHolder)holder).bindData(chapterIDObject, position);
        }

        @Override
        public int getItemCount() {
            return mChapterList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.chapter_name_tv)
            SilapakonTextView mChapterName;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }

            public void bindData(ChapterIDObject chapterIDObject, int position) {
                mChapterName.setText(chapterIDObject.getName());
            }
        }
    }

    /**
     * Refreshes the bottom bar's coin display every time the screen comes to the foreground,
     * including the first time, right after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (bottomView != null) {
            bottomView.updateCoin();
        }

    }

    /**
     * Shows the message in a popup that touching outside cannot dismiss. One listener serves both
     * buttons: the negative button reloads through getPackageInfo and the positive button closes
     * the screen. A null dialog shows nothing, and if building or showing the dialog throws, the
     * screen closes instead.
     */
    private void showErrorPopup(String pMessageCode) {
        try {
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_NEGATIVE:
                            getPackageInfo();
                            break;
                        case DialogInterface.BUTTON_POSITIVE:
                            finish();
                            break;
                    }
                }
            };

            Dialog dialog = PopupUtil.getDialog(PackageDetailActivity.this, pMessageCode, R.string.confirm, R.string.reload, onClickListener, onClickListener);

            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } catch (Exception e) {
            finish();
        }
    }
}
