/*
 * Shows a ranked list of titles for one of three periods (real-time, weekly or monthly), chosen
 * with a spinner, and reads the ranking data from static caches on BaseVO. onViewCreated reads the
 * arguments and wires up the adapter and spinner. It then either renders at once or, on SDK 10 and
 * below, waits for a "mainpageselected" event for this page. initView subscribes type-200 pages to
 * "responseranking". Each spinner change or event reruns updateRankingContents, which switches
 * between the list, empty and loading views. Tapping a row opens ChapterActivity and logs the rank
 * that was tapped.
 */
package com.pridalio.comico.th.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.manager.RequestManager;
import com.pridalio.comico.th.object.RankingResponse;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.common.view.ThumbnailImageView;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;

/**
 * Registers with EventManager as a listener, so every listener added in onViewCreated or initView
 * must be removed in onDestroyView under the same conditions.
 */
public class RankingListFragment extends BaseFragment implements EventManager.EventListener {

    private static final String TAG = RankingListFragment.class.getSimpleName();

    @BindView(R.id.ranking_listview)
    ListView mListViewRanking;
    @BindView(R.id.progress_layout)
    RelativeLayout mLoadingLayout;

    /**
     * Page index compared with the value of each "mainpageselected" event to decide when the
     * deferred initView runs.
     */
    private int mIdOrdinal = 0;

    private RankingAdapter mAdapter;
    private LinearLayout mRankingContentContainer;
    private View mEmptyView;
    /**
     * Only the value 200 subscribes to "responseranking"; other values render only on spinner
     * changes and initView.
     */
    private int fragmentType = 0;
    /**
     * Last non-null response picked. If the cache for a newly chosen period is null, this keeps
     * the previous period's list, which is then shown again.
     */
    private RankingResponse mRankingListVO;
    private int valueIndex = 0;
    /**
     * 0 real-time, 1 weekly, 2 monthly, the same as the spinner positions.
     */
    private int mCurrentRankingType;
    /**
     * Replaced on every getView call; each row keeps the instance it was given.
     */
    private TitleItemClickListener mTitleItemClickListener;
    /**
     * Backing list for the adapter, refilled in place by updateRankingContents.
     */
    private ArrayList<TitleVO> titleList;

    /**
     * Set again on each spinner selection from valueIndex.
     */
    String tempEventCode; //BI Code

    /**
     * One lcs code for each period and audience pair, chosen in the spinner listener by
     * valueIndex.
     */
    private final String LCS_RANKING_REAL_ALL = "rana_ttl";
    private final String LCS_RANKING_REAL_FEMAIL = "rana_f";
    private final String LCS_RANKING_REAL_MALE = "rana_m";

    private final String LCS_RANKING_WEEK_ALL = "ranw_ttl";
    private final String LCS_RANKING_WEEK_FEMAIL = "ranw_f";
    private final String LCS_RANKING_WEEK_MALE = "ranw_m";

    private final String LCS_RANKING_MONTH_ALL = "ranm_ttl";
    private final String LCS_RANKING_MONTH_FEMAIL = "ranm_f";
    private final String LCS_RANKING_MONTH_MALE = "ranm_m";
    /**
     * Event name logged when a row is tapped.
     */
    private final String TRACE_PARAM_EVENT = "CLK_AOS_RANKING";


    @Override
    protected int getLayout() {
        return R.layout.main_ranking_page_view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing keys read as 0. valueIndex 0 means all readers, 1 male and any other value
        // female, the same mapping used for analytics and lcs codes (the server's rankings have
        // no audience slices: every value shows the same list).
        mIdOrdinal = getArguments().getInt("mIdOrdinal");
        fragmentType = getArguments().getInt("type");
        valueIndex = getArguments().getInt("value");

        // Must exist before the adapter is used, because the adapter's notifyDataSetChanged reads
        // its size.
        titleList = new ArrayList<>();
        mAdapter = new RankingAdapter();
        mListViewRanking.setAdapter(mAdapter);
        MaterialSpinner spinner = (MaterialSpinner) view.findViewById(R.id.spinner);
        // The order of these items fixes positions 0, 1 and 2 in the switch below.
        spinner.setItems(getString(R.string.ranking_real_time), getString(R.string.ranking_weekly), getString(R.string.ranking_monthly));
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // For example, valueIndex 2 gives "FEMALE" for the analytics call.
                if(valueIndex == 0){
                    tempEventCode  = "ALL";
                }else if(valueIndex == 1){
                    tempEventCode = "MALE";
                }else{
                    tempEventCode = "FEMALE";
                }
                // Each case sets mCurrentRankingType before updateRankingContents, so the cache of
                // the chosen period is read.
                switch (position) {
                    case 0://real
                        mCurrentRankingType = 0;
                        Utils.ToastAnalyticTrace("RANKING", tempEventCode, "Real", null);

                        if (valueIndex == 0) {
                            Utils.lcs(LCS_RANKING_REAL_ALL);
                        } else if (valueIndex == 1) {
                            Utils.lcs(LCS_RANKING_REAL_MALE);
                        } else {
                            Utils.lcs(LCS_RANKING_REAL_FEMAIL);
                        }
                        updateRankingContents();
                        break;
                    case 1://week
                        mCurrentRankingType = 1;
                        Utils.ToastAnalyticTrace("RANKING", tempEventCode, "Week", null);

                        if (valueIndex == 0) {
                            Utils.lcs(LCS_RANKING_WEEK_ALL);
                        } else if (valueIndex == 1) {
                            Utils.lcs(LCS_RANKING_WEEK_MALE);
                        } else {
                            Utils.lcs(LCS_RANKING_WEEK_FEMAIL);
                        }
                        updateRankingContents();
                        break;
                    case 2: //month
                        mCurrentRankingType = 2;
                        Utils.ToastAnalyticTrace("RANKING", tempEventCode, "Month", null);

                        if (valueIndex == 0) {
                            Utils.lcs(LCS_RANKING_MONTH_ALL);
                        } else if (valueIndex == 1) {
                            Utils.lcs(LCS_RANKING_MONTH_MALE);
                        } else {
                            Utils.lcs(LCS_RANKING_MONTH_FEMAIL);
                        }
                        updateRankingContents();
                        break;
                }
            }
        });

        mEmptyView = view.findViewById(R.id.empty_message_container);
        // Starts on real-time, the first spinner item.
        mCurrentRankingType = 0;
        // Unless the flag is set, SDK 10 and below defer rendering until this page is selected.
        // Otherwise the flag is cleared and rendering happens now, so with the flag set only the
        // next fragment renders at once.
        if (Constant.sdkVersion <= 10 && !Constant.gingerbreadInitViewCheck) {
            EventManager.instance.addEventListener("mainpageselected", RankingListFragment.this);
        } else {
            Constant.gingerbreadInitViewCheck = false;
            initView();
        }
    }

    @Override
    public void onDestroyView() {
        // Mirrors the branches of onViewCreated and initView. On the deferred path initView may
        // have run after the page event, so the ranking listener is removed as well.
        if (Constant.sdkVersion <= 10 && !Constant.gingerbreadInitViewCheck) {
            EventManager.instance.removeEventListener("mainpageselected", RankingListFragment.this);
            if (fragmentType == 200) {
                EventManager.instance.removeEventListener("responseranking", RankingListFragment.this);
            }
        } else {
            switch (fragmentType) {
                case 200:
                    EventManager.instance.removeEventListener("responseranking", RankingListFragment.this);
                    break;
            }
        }
        // The listeners are removed before the base class tears the view down.
        super.onDestroyView();
    }

    // ============== Event Listener ====================
    @Override
    public void onListener(String type, EventManager.EventObject obj) {
        // A ranking response rerenders the current period. A page event runs initView only when
        // its value equals mIdOrdinal; for example, page 2 ignores value 1.
        if (type == "responseranking") {
            updateRankingContents();

        } else if (type == "mainpageselected") {
            if (mIdOrdinal == obj.value) {
                initView();
            }
        }
    }

    private void initView() {
        // Subscription has to come before the first render so that a response arriving later still
        // updates this page.
        switch (fragmentType) {
            case 200:
                EventManager.instance.addEventListener("responseranking", RankingListFragment.this);
                break;
        }
        updateRankingContents();
    }

    /**
     * Has three outcomes: list shown, empty message plus a fresh request, or loading view while no
     * cache exists.
     */
    private void updateRankingContents() {


        try {
            // An unknown type selects no cache and leaves mRankingListVO unchanged.
            switch (mCurrentRankingType) {
                case 0://real
                    if (BaseVO.mTitleRankingDailyListVO != null) {
                        mRankingListVO = BaseVO.mTitleRankingDailyListVO;
                    }
                    break;
                case 1: //week
                    if (BaseVO.mTitleRankingWeeklyListVO != null) {
                        mRankingListVO = BaseVO.mTitleRankingWeeklyListVO;
                    }
                    break;
                case 2: //month
                    if (BaseVO.mTitleRankingMonthlyListVO != null) {
                        mRankingListVO = BaseVO.mTitleRankingMonthlyListVO;
                    }
                    break;
            }
            // With no cache yet, the loading view stays up until a "responseranking" event
            // triggers another pass.
            if (mRankingListVO != null) {

                titleList.clear();
                // A null data or list here throws, and the catch below handles it.
                titleList.addAll(mRankingListVO.getData().getList());


                // An empty list shows the empty message and asks for the ranking list
                // again.
                if (titleList.isEmpty()) {
                    mListViewRanking.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                    mLoadingLayout.setVisibility(View.GONE);
                    RequestManager.instance.requestRankingList(true);
                } else {
                    // Must follow the refill, because it recomputes the row cap from titleList.
                    mAdapter.notifyDataSetChanged();
                    mListViewRanking.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                    mLoadingLayout.setVisibility(View.GONE);
                }
            } else {
                mLoadingLayout.setVisibility(View.VISIBLE);
                mListViewRanking.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.GONE);
            }
        }catch (Exception e){
            // Any failure shows the empty message and requests the ranking list again. The loading
            // view's visibility is left unchanged.
            mListViewRanking.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            RequestManager.instance.requestRankingList(true);
        }
    }

    /**
     * Renders titleList. Row 0 uses the vertical layout and later rows use the horizontal one.
     */
    public class RankingAdapter extends BaseAdapter {


        // limit number of items to 50
        int mLimitSize;


        @Override
        public void notifyDataSetChanged() {
            // The cap is recomputed on each refresh; 73 titles give 50 rows and 12 give 12. Until
            // the first call getCount is 0.
            mLimitSize = Math.min(titleList.size(), 50);
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mLimitSize;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the TitleVO.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two types, so row 0 and the other rows use separate layouts.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return (position == 0) ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            View view = null;
            TitleVO title = titleList.get(position);

            // A new row is inflated on every call; convertView is not read.
            LayoutInflater inflater = (LayoutInflater) RankingListFragment.this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (type == 0) {
                view = inflater.inflate(R.layout.ranking_title_item_vertical, parent, false);

            } else {
                view = inflater.inflate(R.layout.ranking_title_item_horizontal, parent, false);

            }
            // Title
            TextView textview = (TextView) view.findViewById(R.id.title_name);
            textview.setText(title.title);

            //Genre
            String tempGenre = "";
            // For example, ["Action","Comedy"] gives "Action, Comedy", and no genres gives "".
            for (int j = 0; j < title.getGenreListName().size(); j++) {
                if (j == 0) {
                    tempGenre = title.getGenreListName().get(j).toString();
                } else {
                    tempGenre += ", " + title.getGenreListName().get(j).toString();
                }
            }
            textview = (TextView) view.findViewById(R.id.title_genre);
            textview.setText(tempGenre);


            // Author
            textview = (TextView) view.findViewById(R.id.title_author);
            textview.setText(title.artistName);

            // Thumbnail
            textview = (TextView) view.findViewById(R.id.thumbnail_goodcount);
            // Groups thousands with a minimum width of 3, so 1234 shows as "1,234" and 5 as "  5".
            textview.setText(String.format("%1$,3d", title.goodcount));


            ThumbnailImageView titleImageView = (ThumbnailImageView) view.findViewById(R.id.title_thumbnail);
            // The first row uses the medium thumbnail URL and the others the vertical one.
            if (type == 0) {
                titleImageView.setThumbnail(title.getThumbnail().getTitleMediumUrl());
            } else {
                titleImageView.setThumbnail(title.getThumbnail().getTitleVerticalUrl());
            }

            textview = ((TextView) view.findViewById(R.id.textview_rank_pos));
            // Rank shown starts at 1, so position 0 shows "1".
            textview.setText(String.valueOf(position + 1));

            TextView rankingTrend = ((TextView) view.findViewById(R.id.textview_rank_trend));

            // ランキングトレンド
            ImageView typeThumb = (ImageView) view.findViewById(R.id.thumbnail_image_rank_pos);
            // Runs only if the inflated layout has this view. A trend of 3 shows the up icon with
            // "+3", -2 shows the down icon with "-2", and 0 shows the unchanged icon with the text
            // hidden.
            if (typeThumb != null) {
                typeThumb.setVisibility(View.VISIBLE);
                int flagId = title.getTrend();
                if (flagId > 0) {
                    typeThumb.setImageResource(R.drawable.up_rank);
                    rankingTrend.setVisibility(View.VISIBLE);
                    rankingTrend.setText(String.valueOf("+" + flagId));
                } else if (flagId < 0) {
                    typeThumb.setImageResource(R.drawable.down_rank);
                    rankingTrend.setVisibility(View.VISIBLE);
                    rankingTrend.setText(String.valueOf(flagId));
                } else {
                    typeThumb.setImageResource(R.drawable.unchange_rank);
                    rankingTrend.setVisibility(View.GONE);
                }
            }
            // Country flag
            typeThumb = (ImageView) view.findViewById(R.id.thumbnail_image_country_type);
            // Set only when the layout has a country flag view.
            if (typeThumb != null) {
                typeThumb.setVisibility(View.VISIBLE);
                typeThumb.setImageResource(title.getFlagThumbResourceId());
            }

            ImageView iconView = (ImageView) view.findViewById(R.id.thumbnail_status);
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
                // Labels are checked in order: new, updated, finished, rested. A title with no
                // such status hides the icon.
                if (title.getStatus().isNew()) iconView.setImageResource(R.drawable.new_label);
                else if (title.getStatus().isUpdated()) iconView.setImageResource(R.drawable.updated_label);
                else if (title.getStatus().isFinished())
                    iconView.setImageResource(R.drawable.completed_label);
                else if (title.getStatus().isRested())
                    iconView.setImageResource(R.drawable.take_break_label);
                else iconView.setVisibility(View.GONE);
            }

            // The click listener reads the TitleVO back from this tag.
            view.setTag(title);
            // Gets the rank starting at 1, so otherNo is at least 1 for rows built here.
            mTitleItemClickListener = new TitleItemClickListener(position + 1);
            view.setOnClickListener(mTitleItemClickListener);

            return view;
        }

        public class ViewHolder {
            TextView name;

            ViewHolder(View base) {
            }
        }
    }

    /**
     * Opens ChapterActivity for the tapped row, using the view tag to find the title.
     */
    private class TitleItemClickListener implements View.OnClickListener {
        private int otherNo = 0;


        private TitleItemClickListener(int position) {
            otherNo = position;
        }

        @Override
        public void onClick(View v) {
            try {
                Object tag = v.getTag();
                if (tag != null) {
                    Activity activity = RankingListFragment.this.getActivity();
                    // Exact class match, so a subclass of TitleVO takes neither branch.
                    if (tag.getClass().equals(TitleVO.class)) {
                        TitleVO title = (TitleVO) tag;
                        Intent intent = new Intent(activity, ChapterActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("TitleId", title.titleID);
                        intent.putExtra("isRead", Utils.checkReadAlreadyChapters(title.titleID));
                        try {
                            // Logs the audience label, the rank and the title id. A failure here
                            // is swallowed, so the chapter screen still opens.
                            if (otherNo != 0) {
                                if (valueIndex == 0) {
                                    Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, "ALL", String.valueOf(otherNo), String.valueOf(title.titleID));
                                } else if (valueIndex == 1) {
                                    Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, "MALE", String.valueOf(otherNo), String.valueOf(title.titleID));
                                } else {
                                    Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, "FEMALE", String.valueOf(otherNo), String.valueOf(title.titleID));
                                }
                            }
                        } catch (Exception e) {
                        }
                        activity.startActivity(intent);
                    } else if (tag.getClass().equals(BlankTitleVO.class)) {
                        TitleVO found = null;
                        BlankTitleVO blank = (BlankTitleVO) tag;
                        switch (blank.type) {
                            case 0:
                                found = BaseVO.findTitle(blank.id);
                                break;
                            case 1:
                                found = BaseVO.findVolume(blank.id);
                                break;
                            case 2:
                                found = BaseVO.findNovel(blank.id);
                                break;
                            default:
                                break;
                        }
                        if (found != null) {
                            Intent intent = new Intent(activity, ChapterActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("TitleId", found.titleID);
                            intent.putExtra("isRead", Utils.checkReadAlreadyChapters(found.titleID));
                            activity.startActivity(intent);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Holds an id and a kind (0, 1 or 2) that the click listener resolves through BaseVO.
     */
    private class BlankTitleVO {
        int id;
        int type;

    }
}
