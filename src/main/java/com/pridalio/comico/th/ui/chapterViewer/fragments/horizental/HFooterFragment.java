/*
 * Shows the end-of-chapter footer of a horizontal reader as a vertical list with one vote row and
 * one recommendation row. newInstance puts the footer and recommendation models into the
 * ShareModelIPC singleton under the HFOOTER_FRAGMENT key and gives the fragment an empty arguments
 * Bundle. onActivityCreated later reads that entry back and hands it to HFooterAdapter. Each cell
 * event goes through one listener that forwards it to the parent HDetailContentFragment, and the
 * parent can push new models down through updateFooter, updateVote and updateRecommend.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.horizental;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.FooterModel;
import com.pridalio.comico.th.chapterData.viewModel.RecommendModel;
import com.pridalio.comico.th.common.ShareModelIPC;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.FooterRecommendHorizentalViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.FooterVoteViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.OnDetailCellEventListener;

import javax.annotation.Nullable;

public class HFooterFragment extends Fragment {

    private static final String TAG = "HFooterFragment";

    /**
     * The pair of models, carried through ShareModelIPC instead of through the arguments.
     */
    static class BundleData {
        private final FooterModel footerModel;
        private final RecommendModel recommendModel;

        BundleData(FooterModel footerModel, RecommendModel recommendModel) {
            this.footerModel = footerModel;
            this.recommendModel = recommendModel;
        }
    }

    @Nullable
    static BundleData getBundleData(HFooterFragment fragment) {
        // Ignores its fragment argument and returns the entry stored under HFOOTER_FRAGMENT at
        // call time, cast to BundleData; the result may be null, which initData checks.
        return (HFooterFragment.BundleData) ShareModelIPC.getInstance().getOrNull(ShareModelIPC.ShareModelKey.HFOOTER_FRAGMENT);
    }

    public static HFooterFragment newInstance(FooterModel model, RecommendModel recommendModel) {
        BundleData bundleData = new BundleData(model, recommendModel);

        // The data sits under one fixed key shared by every instance and is read only later, in
        // onActivityCreated, not at construction.
        ShareModelIPC.getInstance().put(ShareModelIPC.ShareModelKey.HFOOTER_FRAGMENT, bundleData);
        HFooterFragment fragment = new HFooterFragment();
        Bundle bundle = new Bundle(); // don't pass the data to bundle

        // An empty Bundle is still set, so that initData's bundle != null check passes.
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The ordinal serves as both adapter position and view type, so the declaration order fixes
     * the rows: vote at 0, recommendation at 1.
     */
    public enum HFOOTER_TYPE {
        TYPE_VOTE,
        TYPE_RECOMMAND
    }

    @BindView(R.id.footer_recycler_view)
    RecyclerView recyclerView;

    private HFooterAdapter footerAdapter;

    private FooterModel footerModel;
    private RecommendModel recommendModel;

    /**
     * One listener serves both footer cells. Each callback does nothing when there is no parent,
     * and otherwise requires the parent to be an HDetailContentFragment.
     */
    private OnDetailCellEventListener listener = new OnDetailCellEventListener() {
        @Override
        public void onTab() {
            if (getParentFragment() != null) {
                HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                detailContentFragment.onTab();
            }
        }

        @Override
        public void onHideMenu() {
            if (getParentFragment() != null) {
                HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                detailContentFragment.onHideMenu();
            }
        }

        @Override
        public void onOpenMenu() {
            if (getParentFragment() != null) {
                HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                detailContentFragment.onOpenMenu();
            }
        }

        @Override
        public void onNextPage() {
            if (getParentFragment() != null) {
                HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                detailContentFragment.onNextPage();
            }
        }

        @Override
        public void onLoadingComplete() {
            // A finished cell load is reported to the parent as onLoadingSuccess.
            if (getParentFragment() != null) {
                HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                detailContentFragment.onLoadingSuccess();
            }
        }

        @Override
        public void onLoadingFail() {
            if (getParentFragment() != null) {
                HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                detailContentFragment.onLoadingFail();
            }
        }

        @Override
        public void onRecommendClick(BottomRecommendationTitleViewObject addItem, EnumYesNo kToss) {
            if (getParentFragment() != null) {
                HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                detailContentFragment.onRecommendClick(addItem, kToss);
            }
        }

        @Override
        public void onRecommendScroll(boolean status) {
            if (getParentFragment() != null) {
                HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                // Disables the parent's pager touch while the recommendation row scrolls (status
                // true) and enables it again when status is false, so horizontal swipes in that
                // row do not turn the page.
                detailContentFragment.setViewPagerTouchEnable(status == false);
            }
        }

        @Override
        public void onCommentClick() {
            if (getParentFragment() != null) {
                HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                detailContentFragment.onCommentClick();
            }
        }

        @Override
        public void onShareClick() {
            if (getParentFragment() != null) {
                HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                detailContentFragment.onShareClick();
            }
        }

        @Override
        public void onFavoriteClick(boolean isFavority) {
            if (getParentFragment() != null) {
                HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                detailContentFragment.onFavoriteClick(isFavority);
            }
        }

        @Override
        public void onGoodClick(boolean isGood) {
            if (getParentFragment() != null) {
                HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                detailContentFragment.onGoodClick(isGood);
            }
        }

        @Override
        public void onLinkClick(String url) {
            if (getParentFragment() != null) {
                HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                detailContentFragment.onLinkClick(url);
            }
        }
    };

    public HFooterFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance across configuration changes, so its fields survive while the view
        // is rebuilt.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_horizental_footer_layout, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        // Data is loaded here, after onViewCreated has created footerAdapter, which initData uses
        // without a null check.
        initData(arguments);
    }


    private void initView(View view) {
        ButterKnife.bind(this, view);
        // Vertical, non-reversed list; the new adapter's models stay null until setData supplies
        // them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        footerAdapter = new HFooterAdapter(getContext(), listener);
        recyclerView.setAdapter(footerAdapter);
    }

    private void initData(Bundle bundle) {
        // Copies the shared models into fields and into the adapter; when no entry exists, the
        // adapter keeps null models.
        if (bundle != null) {
            BundleData bundleData = HFooterFragment.getBundleData(this);
            if (bundleData != null) {
                footerModel = bundleData.footerModel;
                recommendModel = bundleData.recommendModel;
                footerAdapter.setData(footerModel, recommendModel);
            }
        }
    }

    void updateFooter(FooterModel footerModel) {
        // These forwards do nothing until initView has created the adapter.
        if (footerAdapter != null) {
            footerAdapter.updateFooter(footerModel);
        }
    }

    void updateVote(FooterModel footerModel) {
        if (footerAdapter != null) {
            footerAdapter.updateVote(footerModel);
        }
    }

    void updateRecommend(RecommendModel recommendModel) {
        if (footerAdapter != null) {
            footerAdapter.updateRecommend(recommendModel);
        }
    }

    /**
     * Fixed two-row adapter; the rows carry no data of their own, and each reads the adapter's
     * current models at bind time.
     */
    public class HFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private FooterModel footerModel;
        private RecommendModel recommendModel;
        private LayoutInflater layoutInflater;
        private OnDetailCellEventListener listener;

        HFooterAdapter(Context context, OnDetailCellEventListener listener) {
            layoutInflater = LayoutInflater.from(context);
            this.listener = listener;
        }

        public void setData(FooterModel footerModel, RecommendModel recommendModel) {
            this.footerModel = footerModel;
            this.recommendModel = recommendModel;

            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Maps the view type back to a layout and a holder, each holder getting the shared
            // listener; any other type reaches the IllegalArgumentException.
            RecyclerView.ViewHolder holder = null;
            if (HFOOTER_TYPE.TYPE_VOTE.ordinal() == viewType) {
                int nextPageLayout = R.layout.viewholder_detail_footer_vote;

                holder = new FooterVoteViewHolder(layoutInflater.inflate(nextPageLayout, parent, false), listener);
            } else if (HFOOTER_TYPE.TYPE_RECOMMAND.ordinal() == viewType) {
                int nextPageLayout = R.layout.viewholder_detail_footer_recommend_horizental;

                holder = new FooterRecommendHorizentalViewHolder(layoutInflater.inflate(nextPageLayout, parent, false), listener);
            }

            if(holder != null){
                return holder;
            }

            throw new IllegalArgumentException("not support type of HFooterAdapter viewholder");
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The vote row binds only footerModel; the recommendation row gets both models.
            if (holder instanceof FooterVoteViewHolder) {
                FooterVoteViewHolder voteViewHolder = (FooterVoteViewHolder) holder;

                voteViewHolder.onBind(this.footerModel);
            } else if (holder instanceof FooterRecommendHorizentalViewHolder) {
                FooterRecommendHorizentalViewHolder recommendViewHolder = (FooterRecommendHorizentalViewHolder) holder;

                recommendViewHolder.onBind(this.footerModel, this.recommendModel);
            }
        }

        @Override
        public int getItemCount() {
            // The row count is the number of HFOOTER_TYPE constants, two as declared, whether or
            // not models are set.
            return HFOOTER_TYPE.values().length;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 1 gives TYPE_RECOMMAND, whose ordinal 1 becomes the view type; a position
            // past the constants would throw ArrayIndexOutOfBoundsException.
            return HFOOTER_TYPE.values()[position].ordinal();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        void updateFooter(FooterModel footerModel) {
            // Rebinds both rows, since the recommendation row also reads footerModel.
            this.footerModel = footerModel;

            notifyDataSetChanged();
        }

        void updateVote(FooterModel footerModel) {
            // Refreshes only row 0; the recommendation row, which also binds footerModel, sees the
            // new model only on its next bind or through updateFooter.
            this.footerModel = footerModel;

            int itemPosition = HFOOTER_TYPE.TYPE_VOTE.ordinal();
            notifyItemChanged(itemPosition);
        }
        void updateRecommend(RecommendModel recommendModel){
            // Refreshes only row 1, the ordinal of TYPE_RECOMMAND.
            this.recommendModel = recommendModel;

            int itemPosition = HFOOTER_TYPE.TYPE_RECOMMAND.ordinal();
            notifyItemChanged(itemPosition);
        }
    }
}
