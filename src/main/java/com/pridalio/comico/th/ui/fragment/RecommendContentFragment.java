/*
 * Shows a vertical list of titles for one recommendation group and opens a title's chapter screen
 * when a row is tapped. The group id comes from the fragment arguments. The ids -199 and -198 are
 * served by the hot-hit and reward-coin use cases, whose items are converted to TitleVO; every
 * other id is loaded through Utils.getHomeRecContentList. Each path builds a fresh
 * ContentListAdapter, installs it in the RecyclerView, sets the header text and hides the loading
 * layout. Rx subscriptions are collected in disposableManager and released in onDestroyView.
 */
package com.pridalio.comico.th.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melralin.common_jvm.extension.number.NumberExtensionKt;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.cache.ExpiredCacheManagerImpl;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.ThumbnailUrl;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.object.recommend.HotHitResponse;
import com.pridalio.comico.th.object.recommend.ReContentListResponse;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.main.usecase.GetHomeRecommendationsUseCase;
import com.pridalio.comico.th.ui.main.usecase.HotHitUseCase;
import com.pridalio.comico.th.ui.main.usecase.RewardCoinUseCase;
import com.pridalio.comico.th.ui.views.LabelImageView;
import com.pridalio.comico.th.utils.DisposableManager;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

public class RecommendContentFragment extends BaseFragment {
    /**
     * The use cases are created once per fragment instance. The recommendation one is given the
     * shared expiring-cache singleton.
     */
    private final GetHomeRecommendationsUseCase getHomeRecommendationsUseCase = new GetHomeRecommendationsUseCase(ExpiredCacheManagerImpl.getInstance());
    private final HotHitUseCase hotHitUseCase = new HotHitUseCase();
    private final RewardCoinUseCase rewardCoinUseCase = new RewardCoinUseCase();
    /**
     * Collects the subscriptions of the two use-case requests so onDestroyView can release them
     * together.
     */
    private final DisposableManager disposableManager = new DisposableManager();
    /**
     * A new adapter replaces this one on each successful response; the list is never updated in
     * place.
     */
    ContentListAdapter mContentListAdapter;
    /**
     * Group to show. It stays 0 when there are no arguments, and becomes 1 when the arguments lack
     * the key.
     */
    int contentListID;
    @BindView(R.id.re_content_list)
    RecyclerView mReContentListView;
    @BindView(R.id.loading_layout)
    RelativeLayout mLoadingLayout;
    @BindView(R.id.empty_message)
    RelativeLayout mEmptyView;
    @BindView(R.id.title_name_content_tv)
    TextView mTitleNameTv;

    @Override
    protected int getLayout() {
        return R.layout.recommend_content_list_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments contentListID keeps 0, which takes the generic request path below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            contentListID = bundle.getInt("contentListID", 1);
        }
        // The layout manager is set before any adapter arrives; a RecyclerView without one lays
        // out no rows.
        initView();

        // The two special ids return here and never reach the generic content-list request.
        if (contentListID == -199 || contentListID == -198) {
            requestHomeRecommendationData();
            return;
        }

        Utils.getHomeRecContentList(
                contentListID, new EventListener.BaseListener<ReContentListResponse>() {
                    @Override
                    public void onComplete(ReContentListResponse reContentListResponse) {
                        super.onComplete(reContentListResponse);
                        // This relies on getData() and its list being non-null. An empty list
                        // swaps the RecyclerView for the empty message and leaves the header text
                        // unchanged.
                        ArrayList<TitleVO> mReContentList = reContentListResponse.getData().getList();

                        if (mReContentList.isEmpty()) {
                            mEmptyView.setVisibility(View.VISIBLE);
                            mReContentListView.setVisibility(View.GONE);
                        } else {
                            mEmptyView.setVisibility(View.GONE);
                            mReContentListView.setVisibility(View.VISIBLE);
                            mContentListAdapter = new ContentListAdapter(mReContentList);
                            mReContentListView.setAdapter(mContentListAdapter);
                            mTitleNameTv.setText(reContentListResponse.getData().getTitle());
                        }
                        // The loading layout is hidden in both branches of a completed response.
                        mLoadingLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        super.onError(errorCode, message);
                        if(getActivity()!=null) {
                            ToastUtil.showShort(getActivity(), getActivity().getString(R.string.error_default));
                            getActivity().finish();
                        }
                    }
                });
    }

    /**
     * Sends the two special ids to their use cases and does nothing for any other id. Both
     * branches run the request on the io scheduler and deliver results on the main thread. Each
     * HotHitItem is mapped to a TitleVO, and a new adapter is installed with the flag for the
     * matching badge.
     */
    private void requestHomeRecommendationData() {
        if (contentListID == -199) {
            Disposable disposable = hotHitUseCase.execute(new HotHitUseCase.Request(false))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            result -> {
                                // A successful result without a group is treated like a failure:
                                // the error text is toasted if present, and the loading layout is
                                // hidden.
                                if (result.isSuccess() && result.getHomeRecGroupVO() != null) {
                                    ArrayList<TitleVO> mReContentList = new ArrayList<>();

                                    // Each item becomes a TitleVO of type TITLE. Its level string
                                    // is resolved through EnumLevelType, so VOLUME items later get
                                    // the tall thumbnail and the 103 header code on tap.
                                    for (HotHitResponse.HotHitItem item : result.getHomeRecGroupVO().getData()) {
                                        TitleVO titleVO = new TitleVO();
                                        titleVO.setLevel(EnumLevelType.getEnumByName(item.getLevel()));
                                        titleVO.set_type(EnumTitleType.TITLE);
                                        titleVO.setTitleID(item.getTitleno());
                                        titleVO.setSubTitle(item.getCopy());
                                        titleVO.setTitle(item.getSubject());
                                        // The regular thumbnail is preferred; the vertical one is
                                        // used only when the regular one is null.
                                        titleVO.setThumbnailUrl(item.getThumbnail() == null ? item.getThumbnailVertical() : item.getThumbnail());
                                        // The item's description is what the row shows on its
                                        // author line.
                                        titleVO.setArtistName(item.getDescription());
                                        titleVO.setGoodcount(item.getLikeCount());
                                        mReContentList.add(titleVO);
                                    }

                                    // The empty message follows the server list, while the
                                    // RecyclerView is made visible in both cases.
                                    if (result.getHomeRecGroupVO().getData().isEmpty()) {
                                        mEmptyView.setVisibility(View.VISIBLE);
                                    } else {
                                        mEmptyView.setVisibility(View.GONE);
                                    }

                                    mReContentListView.setVisibility(View.VISIBLE);
                                    // contentListID is -199 here, so the adapter gets hotHit true
                                    // and rewardCoin false.
                                    mContentListAdapter = new ContentListAdapter(mReContentList, contentListID == -199, contentListID == -198);
                                    mReContentListView.setAdapter(mContentListAdapter);

                                    // Set title based on recommendation type
                                    String title = "HOT HIT! การ์ตูนกระแสแรงที่สุด";
                                    mTitleNameTv.setText(title);
                                    mLoadingLayout.setVisibility(View.GONE);
                                } else {
                                    if (result.getError() != null) {
                                        Toast.makeText(getContext(), result.getError(), Toast.LENGTH_LONG).show();
                                    }
                                    mLoadingLayout.setVisibility(View.GONE);
                                }
                            },
                            error -> {
                                Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                                mLoadingLayout.setVisibility(View.GONE);
                            }
                    );
            disposableManager.addDisposable(disposable);
        } else if (contentListID == -198) {
            // Same mapping as the hot-hit branch. Only the use case, the header text and the badge
            // flag differ.
            Disposable disposable = rewardCoinUseCase.execute(new RewardCoinUseCase.Request(false))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            result -> {
                                if (result.isSuccess() && result.getHomeRecGroupVO() != null) {
                                    ArrayList<TitleVO> mReContentList = new ArrayList<>();

                                    for (HotHitResponse.HotHitItem item : result.getHomeRecGroupVO().getData()) {
                                        TitleVO titleVO = new TitleVO();
                                        titleVO.setLevel(EnumLevelType.getEnumByName(item.getLevel()));
                                        titleVO.set_type(EnumTitleType.TITLE);
                                        titleVO.setTitleID(item.getTitleno());
                                        titleVO.setSubTitle(item.getCopy());
                                        titleVO.setTitle(item.getSubject());
                                        titleVO.setThumbnailUrl(item.getThumbnail() == null ? item.getThumbnailVertical() : item.getThumbnail());
                                        titleVO.setArtistName(item.getDescription());
                                        titleVO.setGoodcount(item.getLikeCount());
                                        mReContentList.add(titleVO);
                                    }

                                    if (result.getHomeRecGroupVO().getData().isEmpty()) {
                                        mEmptyView.setVisibility(View.VISIBLE);
                                    } else {
                                        mEmptyView.setVisibility(View.GONE);
                                    }

                                    mReContentListView.setVisibility(View.VISIBLE);
                                    // contentListID is -198 here, giving hotHit false and
                                    // rewardCoin true.
                                    mContentListAdapter = new ContentListAdapter(mReContentList, contentListID == -199, contentListID == -198);
                                    mReContentListView.setAdapter(mContentListAdapter);

                                    // Set title based on recommendation type
                                    String title = "การ์ตูนใช้ Reward Coin";
                                    mTitleNameTv.setText(title);
                                    mLoadingLayout.setVisibility(View.GONE);
                                } else {
                                    if (result.getError() != null) {
                                        Toast.makeText(getContext(), result.getError(), Toast.LENGTH_LONG).show();
                                    }
                                    mLoadingLayout.setVisibility(View.GONE);
                                }
                            },
                            error -> {
                                Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                                mLoadingLayout.setVisibility(View.GONE);
                            }
                    );
            disposableManager.addDisposable(disposable);
        }
    }



    @Override
    public void onDestroyView() {
        // The subscriptions held by disposableManager are released before the base class tears the
        // view down, so the use-case callbacks are cut off before the views go away.
        disposableManager.destroy();
        super.onDestroyView();
    }


    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mReContentListView.setLayoutManager(linearLayoutManager);
    }

    @OnClick(R.id.info_layout)
    public void back() {
        getActivity().finish();
    }

    /**
     * Keeps a reference to the list it is given. The two flags choose which badge, if any, every
     * row shows.
     */
    public class ContentListAdapter extends RecyclerView.Adapter<ContentListAdapter.ViewHolder> {
        private ArrayList<TitleVO> mReContentList;
        private boolean hotHit = false;
        private boolean rewardCoin = false;

        /**
         * Used by the generic path. Both badge flags stay false, so rows hide hintView.
         */
        public ContentListAdapter(ArrayList<TitleVO> pReContentList) {
            this.mReContentList = pReContentList;
        }

        public ContentListAdapter(ArrayList<TitleVO> pReContentList, boolean hotHit, boolean rewardCoin) {
            this.mReContentList = pReContentList;
            this.hotHit = hotHit;
            this.rewardCoin = rewardCoin;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the item_title layout; viewType is not consulted.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_title, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return mReContentList.size();
        }

        @Override
        public long getItemId(int position) {
            // Item ids are positions, so an id belongs to a slot in the list, not to a title.
            return position;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tx_discount_expire)
            TextView tx_discount_expire;
            @BindView(R.id.title_thumbnail)
            LabelImageView thumbnail;
            @BindView(R.id.rela_title_thumbnail)
            RelativeLayout mParentOfThumbnail;
            @BindView(R.id.title_name)
            SilapakonTextViewBold titleTextView;
            @BindView(R.id.title_description)
            SilapakonTextView synopsisTextView;
            @BindView(R.id.thumbnail_goodcount)
            SilapakonTextView titleGoodCount;
            @BindView(R.id.title_author)
            SilapakonTextView authorTextView;
            @BindView(R.id.new_image_icon)
            ImageView new_image_icon;
            @BindView(R.id.short_image_icon)
            ImageView short_image_icon;
            @BindView(R.id.complete_image_icon)
            ImageView complete_image_icon;
            @BindView(R.id.up_image_icon)
            ImageView up_image_icon;
            @BindView(R.id.break_image_icon)
            ImageView break_image_icon;
            @BindView(R.id.view_discount)
            LinearLayout mDiscountView;
            @BindView(R.id.ivOverflow)
            ImageView hintView;
            /**
             * Layout sizes read from the freshly inflated row before any bind changes them.
             * bindData restores them for non-VOLUME items.
             */
            private final int defaultThumbWidth;
            private final int defaultThumbHeight;
            private final int defaultParentWidth;
            private final int defaultParentHeight;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // This must follow ButterKnife.bind, which fills thumbnail and mParentOfThumbnail.
                defaultThumbWidth = thumbnail.getLayoutParams().width;
                defaultThumbHeight = thumbnail.getLayoutParams().height;
                defaultParentWidth = mParentOfThumbnail.getLayoutParams().width;
                defaultParentHeight = mParentOfThumbnail.getLayoutParams().height;
            }

            public void bindData(final int position) {
                final TitleVO titleVO = mReContentList.get(position);
                titleTextView.setText(titleVO.getTitle());
                // A ThumbnailUrl gives its square variant by default; any other value is used
                // through toString().
                String url = titleVO.getThumbnailUrl() instanceof ThumbnailUrl ?
                        ((ThumbnailUrl) titleVO.getThumbnailUrl()).getTitleSquareUrl() :
                        titleVO.getThumbnailUrl().toString();
                // VOLUME rows switch to the vertical image and to the e-comic dimensions for both
                // the image and its parent. Other rows reset to the captured defaults. This
                // matters because holders are reused: a holder last bound to a VOLUME row would
                // otherwise keep the tall size.
                if (titleVO.getLevel() == EnumLevelType.VOLUME) {
                    url = titleVO.getThumbnailUrl() instanceof ThumbnailUrl ?
                            ((ThumbnailUrl) titleVO.getThumbnailUrl()).getTitleVerticalUrl() :
                            titleVO.getThumbnailUrl().toString();
                    thumbnail.getLayoutParams().width = (int) getResources().getDimension(R.dimen.with_e_comic);
                    mParentOfThumbnail.getLayoutParams().width = (int) getResources().getDimension(R.dimen.with_e_comic);

                    thumbnail.getLayoutParams().height = (int) getResources().getDimension(R.dimen.height_e_comic);
                    mParentOfThumbnail.getLayoutParams().height = (int) getResources().getDimension(R.dimen.height_e_comic);
                } else {
                    thumbnail.getLayoutParams().width = defaultThumbWidth;
                    mParentOfThumbnail.getLayoutParams().width = defaultParentWidth;

                    thumbnail.getLayoutParams().height = defaultThumbHeight;
                    mParentOfThumbnail.getLayoutParams().height = defaultParentHeight;
                }
                // A discount is shown only when one exists, the item is not an ad and the percent
                // is above zero. For example, 30 gives the label -30%, because %% yields a literal
                // percent sign.
                if (titleVO.getDisCount() != null && !titleVO.isAds() && titleVO.getDisCount().getPercentDiscount() > 0) {
                    mDiscountView.setVisibility(View.VISIBLE);
                    String odiscount = String.format(Locale.getDefault(), "-%d%%", titleVO.getDisCount().getPercentDiscount());
                    thumbnail.setLabelText(odiscount);
                    tx_discount_expire.setText(itemView.getContext().getString(R.string.discount_day_expire,
                            Utils.getFullDateDiscount(titleVO.getDisCount().getExpireDiscount()))
                    );
                } else {
                    // Hiding the strip and clearing the label undoes a discount left over from the
                    // holder's previous item.
                    mDiscountView.setVisibility(View.GONE);
                    thumbnail.setLabelText(null);
                }
                ImageLoader.getInstance().load(url, thumbnail);

                synopsisTextView.setText(titleVO.subTitle);
                titleGoodCount.setVisibility(View.VISIBLE);
                // goodcount is formatted through the shared number extension rather than printed
                // raw.
                titleGoodCount.setText(NumberExtensionKt.format(titleVO.goodcount));

                authorTextView.setText(titleVO.getArtistName());

                // Every status icon is hidden for every row of this list, whatever the title's
                // state.
                new_image_icon.setVisibility(View.GONE);
                short_image_icon.setVisibility(View.GONE);
                up_image_icon.setVisibility(View.GONE);
                complete_image_icon.setVisibility(View.GONE);
                break_image_icon.setVisibility(View.GONE);

                // hotHit wins if both flags are set. The one-argument constructor leaves both
                // false, which hides the badge.
                if (hotHit) {
                    hintView.setVisibility(View.VISIBLE);
                    hintView.setBackgroundResource(R.drawable.ic_home_hot_hit);
                } else if (rewardCoin) {
                    hintView.setVisibility(View.VISIBLE);
                    hintView.setBackgroundResource(R.drawable.ic_reward);
                } else {
                    hintView.setVisibility(View.GONE);
                }

                // A new listener is attached on each bind and captures this row's TitleVO, so a
                // reused holder opens the title it currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        moveToArticleListActivity(titleVO);

                    }
                });
            }

            /**
             * Starts ChapterActivity with the title id and a TYPE_ACTIONBAR code chosen from the
             * type and level. TITLE gives 100, or 103 for VOLUME; NOVEL gives 101 and CHALLENGE
             * 102; any other type adds no code. Any exception while building or starting the
             * intent is caught and dropped, so a failed tap changes nothing on screen.
             */
            private void moveToArticleListActivity(TitleVO titleVO) {
                try {
                    Intent intent = new Intent(getContext(), ChapterActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("TitleId", titleVO.getTitleID());

                    switch (titleVO.get_type()) {
                        case TITLE:
                            if (titleVO.getLevel() == EnumLevelType.VOLUME) {
                                intent.putExtra("TYPE_ACTIONBAR", 103);//E-COMIC
                            } else {
                                intent.putExtra("TYPE_ACTIONBAR", 100);
                            }
                            break;
                        case NOVEL:
                            intent.putExtra("TYPE_ACTIONBAR", 101);
                            break;
                        case CHALLENGE:
                            intent.putExtra("TYPE_ACTIONBAR", 102);
                            break;
                        default:
                            break;
                    }

                    getActivity().startActivity(intent);

                } catch (Exception e) {

                }
            }
        }
    }
}
