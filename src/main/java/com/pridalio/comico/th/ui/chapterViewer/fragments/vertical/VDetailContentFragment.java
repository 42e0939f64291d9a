/*
 * Shows a chapter's images as a vertical list followed by footer rows, inside a fragment that the
 * chapter viewer activity drives. newInstance stores the content, footer and recommend models in
 * the ShareModelIPC holder under one key. Next, onViewCreated's initView builds the adapter, and
 * onActivityCreated's initData reads the models back and hands them to it. The update methods let
 * the activity rebind single footer rows by position. The listener passes row events back to the
 * activity, which has to implement DetailEventListener.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.vertical;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.melralin.common.toastSdk.logger.ToastLog;
import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.ContentModel;
import com.pridalio.comico.th.chapterData.viewModel.FooterModel;
import com.pridalio.comico.th.chapterData.viewModel.RecommendModel;
import com.pridalio.comico.th.common.ShareModelIPC;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.imageLoader.GlideApp;
import com.pridalio.comico.th.imageLoader.GlideRequest;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;
import com.pridalio.comico.th.ui.chapterViewer.fragments.ContentFragment;
import com.pridalio.comico.th.ui.chapterViewer.fragments.DetailEventListener;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.DetailImageViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.EmptyViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.FooterAuthorViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.FooterBannerViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.FooterMarginViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.FooterRecommendVerticalViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.FooterRecyclerPullViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.FooterTagViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.FooterVoteViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.OnDetailCellEventListener;
import com.pridalio.comico.th.ui.chapterViewer.imageCache.ImageCacheManager;
import com.pridalio.comico.th.utils.ScreenUtils;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class VDetailContentFragment extends Fragment implements ContentFragment {
    private static final String TAG = "VDetailContentFragment";
    private static final int DEFAULT_PRELOAD_IMAGE_COUNT = 25;

    /**
     * Assigned by ButterKnife.bind in initView through the generated binding class; it is null
     * before that call and after unbind.
     */
    @BindView(R.id.content_recyclerView)
    PinchZoomRecyclerView contentRecyclerView;
    /**
     * Created in initView; the update methods check it against null because the activity can call
     * them before the view exists.
     */
    private VDetailAdapter contentAdapter;

    /**
     * Copied from the shared holder in initData and then passed on to the adapter.
     */
    private ArrayList<ContentModel> contentList;
    private FooterModel footerModel;
    private RecommendModel recommendModel;
    /**
     * Display width from ScreenUtils, read in initView and again in updateScreen, and passed to
     * the adapter for image and banner rows.
     */
    private int screenWidth;

    /**
     * Forwards row events to the host activity cast to DetailEventListener; each call is skipped
     * while getActivity() is null, and a host that doesn't implement the interface throws
     * ClassCastException.
     */
    private OnDetailCellEventListener listener = new OnDetailCellEventListener() {

        @Override
        public void onTab() {
            if (getActivity() != null)
                ((DetailEventListener) VDetailContentFragment.this.getActivity()).onTab();
        }

        @Override
        public void onHideMenu() {
            if (getActivity() != null)
                ((DetailEventListener) VDetailContentFragment.this.getActivity()).onHideMenu();
        }

        @Override
        public void onOpenMenu() {
            if (getActivity() != null)
                ((DetailEventListener) VDetailContentFragment.this.getActivity()).onOpenMenu();
        }

        @Override
        public void onNextPage() {
            if (getActivity() != null)
                ((DetailEventListener) VDetailContentFragment.this.getActivity()).onNextPage();
        }

        @Override
        public void onLoadingComplete() {
            if (getActivity() != null)
                ((DetailEventListener) VDetailContentFragment.this.getActivity()).onLoadComplete();
        }

        @Override
        public void onLoadingFail() {
            if (getActivity() != null)
                ((DetailEventListener) VDetailContentFragment.this.getActivity()).onLoadFail();
        }

        @Override
        public void onCommentClick() {
            if (getActivity() != null)
                ((DetailEventListener) VDetailContentFragment.this.getActivity()).onCommentClick();
        }

        @Override
        public void onShareClick() {
            if (getActivity() != null)
                ((DetailEventListener) VDetailContentFragment.this.getActivity()).onShareClick();
        }

        @Override
        public void onRecommendClick(BottomRecommendationTitleViewObject viewObject, EnumYesNo koostValue) {
            if (getActivity() != null)
                ((DetailEventListener) VDetailContentFragment.this.getActivity()).onRecommendClick(viewObject, koostValue);
        }

        @Override
        public void onFavoriteClick(boolean isFavorite) {
            if (getActivity() != null)
                ((DetailEventListener) VDetailContentFragment.this.getActivity()).onFavoriteClick(isFavorite);
        }

        @Override
        public void onGoodClick(boolean isVote) {
            if (getActivity() != null)
                ((DetailEventListener) VDetailContentFragment.this.getActivity()).onGoodClick(isVote);
        }

        @Override
        public void onLinkClick(String linkUrl) {
            if (getActivity() != null)
                ((DetailEventListener) VDetailContentFragment.this.getActivity()).onLinkClick(linkUrl);
        }

        // Recommend-row scrolling is not forwarded to the activity.
        @Override
        public void onRecommendScroll(boolean auto) {

        }
    };

    /**
     * The models reach the fragment through the ShareModelIPC singleton under the
     * VDETAIL_CONTENT_FRAGMENT key rather than inside the arguments; an empty arguments Bundle is
     * still set because initData treats null arguments as a load failure.
     */
    public static VDetailContentFragment newInstance(ArrayList<ContentModel> contentList,
                                                     FooterModel footerModel, RecommendModel recommendModel) {
        //Keep data in the shared model holder instead of the arguments bundle
        BundleData dataBundle = new BundleData(footerModel, recommendModel, contentList);
        ShareModelIPC.getInstance().put(ShareModelIPC.ShareModelKey.VDETAIL_CONTENT_FRAGMENT, dataBundle);
        VDetailContentFragment fragment = new VDetailContentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    static BundleData getBundleData(@SuppressWarnings("unused") VDetailContentFragment fragment) {
        Object data = ShareModelIPC.getInstance().getOrNull(ShareModelIPC.ShareModelKey.VDETAIL_CONTENT_FRAGMENT);
        return (BundleData) data;
    }

    public VDetailContentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across activity recreation; onCreate is then skipped but the view
        // callbacks still run, so initView and initData rebuild the adapter and refill it.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vertical_detail_image, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initData in onActivityCreated, which uses the recycler view and adapter
        // created here.
        initView(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments are only checked for null; the models themselves come from the shared
        // holder.
        initData(getArguments());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void updateFooter(FooterModel footerModel) {
        if (contentAdapter != null) {
            contentAdapter.updateFooter(footerModel);
        }
    }

    @Override
    public void updateFontSize() {
    }

    @Override
    public void updateAdapter(FooterModel footerModel) {
        if (contentAdapter != null) {
            contentAdapter.updateAdapter(footerModel);
        }
    }

    @Override
    public void updateRecommend(RecommendModel recommendModel) {
        if (contentAdapter != null) {
            contentAdapter.updateRecommend(recommendModel);
        }
    }

    @Override
    public void updateVote(FooterModel footerModel) {
        if (contentAdapter != null) {
            contentAdapter.updateVote(footerModel);
        }
    }

    @Override
    public void updateScreen() {
        // Re-reads the width so a changed display is picked up; the adapter then rebinds every row
        // with it.
        screenWidth = ScreenUtils.getDisplayWidth(ComicoApplication.getInstance().getApplicationContext());
        if (contentAdapter != null) {
            contentAdapter.updateScreen(screenWidth);
        }
    }

    @Override
    public void updateRefresh() {
        if (contentAdapter != null) {
            // Clears the recycler view's pull-refresh state before the bottom refresh row is
            // rebound.
            contentRecyclerView.resetRefresh();
            contentAdapter.updateRefresh();
        }
    }

    /**
     * Init view
     *
     * @param view view instance
     */
    private void initView(View view) {
        //Bind view by butter knife instance
        ButterKnife.bind(this, view);

        screenWidth = ScreenUtils.getDisplayWidth(ComicoApplication.getInstance().getApplicationContext());
        // Rows inside the recycler view report through the same listener that setData later gives
        // to the view holders.
        contentRecyclerView.setListener(this.listener);
        contentAdapter = new VDetailAdapter(getContext(), contentRecyclerView);
        contentRecyclerView.setAdapter(contentAdapter);
    }

    /**
     * Init data from the shared model holder
     *
     * @param mBundle fragment arguments; null reports a load failure
     */
    private void initData(Bundle mBundle) {
        if (mBundle != null) {
            try {
                // A missing entry leaves the fields unchanged, so a retained instance keeps the
                // models it already had.
                BundleData dataBundle = getBundleData(this);
                if (dataBundle != null) {
                    this.footerModel = dataBundle.footerModel;
                    this.recommendModel = dataBundle.recommendModel;
                    this.contentList = dataBundle.contentList;
                }

                // Only a non-empty list enables zoom and fills the adapter; otherwise the adapter
                // keeps its initial item count of zero.
                if (this.contentList != null && contentList.size() > 0) {
                    contentRecyclerView.setZoomable(true);
                    //If data exists, pass it to the adapter
                    contentAdapter.setData(screenWidth, contentList, footerModel, recommendModel, listener);
                }
            } catch (Exception e) {
                // Any exception while reading or binding is logged through DebugLog and ToastLog
                // and swallowed, so no load-fail callback is sent in that case.
                DebugLog.e(TAG + " initData exception:" + e.getMessage());
                ToastLog.e(TAG, " initData exception : " + e.getMessage());
            }

        } else {
            // Without arguments the activity is told that loading failed.
            if (getActivity() != null)
                ((DetailEventListener) VDetailContentFragment.this.getActivity()).onLoadFail();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The adapter stores the new orientation and rebinds all rows; only the recommend rows
        // receive the orientation.
        if (contentAdapter != null) {
            contentAdapter.screenChanged(newConfig.orientation);
        }
    }

    /**
     * Immutable holder for the three models kept in ShareModelIPC; the outer fragment reads its
     * private fields directly.
     */
    static class BundleData {
        private final FooterModel footerModel;
        private final RecommendModel recommendModel;
        private final ArrayList<ContentModel> contentList;

        BundleData(FooterModel footerModel, RecommendModel recommendModel,
                   ArrayList<ContentModel> contentList) {
            this.footerModel = footerModel;
            this.recommendModel = recommendModel;
            this.contentList = contentList;
        }
    }

    /**
     * Lays out rows as position 0 top margin, positions 1 to n the images, then one row per
     * footerSequence entry. With 3 images there are 12 rows: 0 margin, 1 to 3 images, 4 to 11
     * footers, where position 6 maps to footerSequence[2], the vote row.
     */
    public class VDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_EMPTY = 0;
        public static final int TYPE_MARGIN_TOP = 1;
        public static final int TYPE_CONTENT = 2;
        public static final int TYPE_MARGIN_MID = 3;

        public static final int TYPE_TAG = 4;
        public static final int TYPE_VOTE = 5;
        public static final int TYPE_AUTHOR = 6;
        public static final int TYPE_BANNER_LIST = 7;
        public static final int TYPE_RELATED_LIST = 8;
        public static final int TYPE_RECOMMAND_LIST = 9;
        public static final int TYPE_REFRESH_BOTTOM = 10;

        /**
         * Order of footer rows after the images; a footer row's index is its position minus (image
         * count + 1), and the update methods locate rows through getFooterIndex on this array, so
         * reordering it moves every footer row.
         */
        private int[] footerSequence = {
                TYPE_MARGIN_MID,
                TYPE_TAG,
                TYPE_VOTE,
                TYPE_AUTHOR,
                TYPE_BANNER_LIST,
                TYPE_RELATED_LIST,
                TYPE_RECOMMAND_LIST,
                TYPE_REFRESH_BOTTOM
        };

        /**
         * Zero until screenChanged stores a Configuration orientation value.
         */
        private int orientation;
        private PullZoomRecyclerView recyclerView;
        private int totalCellCount = 0;
        private int screenWidth = 0;
        /**
         * Starts empty so the position arithmetic in the update methods works before setData,
         * which replaces it with the caller's list.
         */
        private ArrayList<ContentModel> urlArrayList = new ArrayList<>();
        private OnDetailCellEventListener listener;

        private GlideRequest<Bitmap> imageLoader;
        private FooterModel footerModel;
        private RecommendModel recommendModel;
        private LayoutInflater layoutInflater;

        VDetailAdapter(Context context, PullZoomRecyclerView recyclerView) {
            this.layoutInflater = LayoutInflater.from(context);
            this.recyclerView = recyclerView;

            // One request builder shared by every image holder, with disk and memory caching
            // turned off and a 50 ms cross-fade.
            imageLoader = GlideApp.with(context).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .transition(BitmapTransitionOptions.withCrossFade(50));
        }

        public void setData(int screenWidth,
                     ArrayList<ContentModel> imageList, FooterModel footerModel,
                     RecommendModel recommendModel, OnDetailCellEventListener listener) {
            this.screenWidth = screenWidth;
            this.urlArrayList = imageList;

            this.footerModel = footerModel;
            this.recommendModel = recommendModel;
            this.listener = listener;

            if (this.urlArrayList != null && this.urlArrayList.size() > 0) {
                // Images plus one top margin plus every footer row, e.g. 3 images give 3 + 1 + 8 =
                // 12; a null or empty list gives one row, typed TYPE_EMPTY.
                this.totalCellCount = this.urlArrayList.size() + 1 + footerSequence.length;
            } else {
                this.totalCellCount = 1;
            }

            // Rows are notified before downloads start, so the list appears without waiting for
            // images.
            notifyDataSetChanged();

            //Start download when full list exist
            List<String> imageArray = new ArrayList<>();
            // Collects the URLs in list order and hands the whole list to ImageCacheManager to
            // download.
            for (ContentModel model : this.urlArrayList) {
                imageArray.add(model.getUrl());
            }
            ImageCacheManager.Instance.startDownload(imageArray);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //Create the view holder for the view type
            if (TYPE_EMPTY == viewType) {
                // Related and recommend rows share one holder class, as do the top and middle
                // margins; any other type throws.
                return new EmptyViewHolder(layoutInflater.inflate(R.layout.viewholder_empty, parent, false));
            } else if (TYPE_CONTENT == viewType) {
                return new DetailImageViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_image_item,
                        parent, false), listener, imageLoader);
            } else if (TYPE_TAG == viewType) {
                return new FooterTagViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_footer_tag,
                        parent, false), listener);
            } else if (TYPE_VOTE == viewType) {
                return new FooterVoteViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_footer_vote,
                        parent, false), listener);
            } else if (TYPE_AUTHOR == viewType) {
                return new FooterAuthorViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_footer_author,
                        parent, false));
            } else if (TYPE_BANNER_LIST == viewType) {
                return new FooterBannerViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_footer_banner,
                        parent, false));
            } else if (TYPE_RELATED_LIST == viewType || TYPE_RECOMMAND_LIST == viewType) {
                return new FooterRecommendVerticalViewHolder(layoutInflater
                        .inflate(R.layout.viewholder_detail_footer_recommend_vertical, parent, false),
                        listener);
            } else if (TYPE_MARGIN_TOP == viewType || TYPE_MARGIN_MID == viewType) {
                return new FooterMarginViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_footer_margin, parent, false));
            } else if (TYPE_REFRESH_BOTTOM == viewType) {
                return new FooterRecyclerPullViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_footer_next, parent, false), listener);
            } else {
                throw new IllegalArgumentException(TAG + " not support type of drawer VDetailAdapter");
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof DetailImageViewHolder) {
                // Shifts by one for the top margin row; positions outside the image list leave the
                // holder unbound.
                int index = position - 1;
                if (index >= 0 && index < this.urlArrayList.size()) {
                    ContentModel item = this.urlArrayList.get(index);
                    ((DetailImageViewHolder) holder).onBind(screenWidth, item);
                }
            } else if (holder instanceof FooterTagViewHolder) {
                ((FooterTagViewHolder) holder).onBind(this.footerModel);
            } else if (holder instanceof FooterVoteViewHolder) {
                ((FooterVoteViewHolder) holder).onBind(this.footerModel);
            } else if (holder instanceof FooterAuthorViewHolder) {
                ((FooterAuthorViewHolder) holder).onBind(this.footerModel);
            } else if (holder instanceof FooterBannerViewHolder) {
                ((FooterBannerViewHolder) holder).onBind(screenWidth, this.footerModel, this.recommendModel);
            } else if (holder instanceof FooterRecommendVerticalViewHolder) {
                // Passes the view type so the shared holder can tell a related row from a
                // recommend row.
                int type = getItemViewType(position);
                ((FooterRecommendVerticalViewHolder) holder).onBind(
                        type, this.footerModel, recommendModel, orientation);
            } else if (holder instanceof FooterMarginViewHolder) {
                // Passes the view type so the shared margin holder can tell the top margin from
                // the middle one.
                int type = getItemViewType(position);
                ((FooterMarginViewHolder) holder).onBind(type, this.footerModel);
            } else if (holder instanceof FooterRecyclerPullViewHolder) {
                ((FooterRecyclerPullViewHolder) holder).onBind(recyclerView);
            }
        }

        @Override
        public int getItemCount() {
            return this.totalCellCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Check if urlList exist and check position is equal to 0 return top margin and else is image content
            if (this.urlArrayList != null && this.urlArrayList.size() > 0) {
                if (position == 0) {
                    return TYPE_MARGIN_TOP;
                } else if (1 <= position && position <= this.urlArrayList.size()) {
                    return TYPE_CONTENT;
                } else if (this.urlArrayList.size() < position) {
                    // Here position is greater than the list size, so the difference is never
                    // negative; with 3 images position 4 gives index 0, TYPE_MARGIN_MID.
                    int footerPosition = Math.abs(position - (this.urlArrayList.size() + 1));
                    return footerSequence[footerPosition];
                } else {
                    return TYPE_EMPTY;
                }
            } else {
                return TYPE_EMPTY;
            }
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        void updateFooter(FooterModel footerModel) {
            this.footerModel = footerModel;
            // Rebinds all footer rows starting right after the images; with 3 images that is
            // positions 4 to 11, a count of 8.
            int start = this.urlArrayList.size() + 1;
            int end = start + (footerSequence.length);
            notifyItemRangeChanged(start, end - start);
        }

        /**
         * Update adapter by footer model
         *
         * @param footerModel new footer model
         */
        void updateAdapter(FooterModel footerModel) {
            this.footerModel = footerModel;
            // Rebinds the same footer range as updateFooter after replacing the footer model.
            int start = this.urlArrayList.size() + 1;
            int end = start + (footerSequence.length);
            notifyItemRangeChanged(start, end - start);
        }

        void updateRecommend(RecommendModel recommendModel) {
            this.recommendModel = recommendModel;
            // Rebinds the banner, related and recommend rows; with 3 images the indices 4 and 6
            // give positions 8 to 10, a count of 3.
            int start = this.urlArrayList.size() + 1 + getFooterIndex(TYPE_BANNER_LIST);
            int end = this.urlArrayList.size() + 1 + getFooterIndex(TYPE_RECOMMAND_LIST);
            notifyItemRangeChanged(start, end - start + 1);
        }

        void updateVote(FooterModel footerModel) {
            this.footerModel = footerModel;
            // With 3 images the vote row sits at 4 + 2 = 6.
            int vote = this.urlArrayList.size() + 1 + getFooterIndex(TYPE_VOTE);
            notifyItemChanged(vote);
        }

        void updateScreen(int screenWidth) {
            this.screenWidth = screenWidth;
            // Rebinds every row because image and banner rows depend on the width.
            notifyDataSetChanged();
        }

        void updateRefresh() {
            // With 3 images the refresh row sits at 4 + 7 = 11, the last row.
            int refresh = this.urlArrayList.size() + 1 + getFooterIndex(TYPE_REFRESH_BOTTOM);
            notifyItemChanged(refresh);
        }

        /**
         * Finds the type's index in footerSequence by a linear scan.
         */
        private int getFooterIndex(int currentType) {
            for (int i = 0; i < footerSequence.length; i++) {
                if (currentType == footerSequence[i]) {
                    return i;
                }
            }
            return 1;
        }

        public void screenChanged(int orientation) {
            // Stored for the recommend rows, then every row is rebound.
            this.orientation = orientation;
            notifyDataSetChanged();
        }

    }

}
