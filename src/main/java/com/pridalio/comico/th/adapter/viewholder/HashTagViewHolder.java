/*
 * Renders the home screen's hashtag row: a bold title over a horizontal list of tags, with a
 * loading view shown until data arrives. The constructor sets up the list's layout manager, its
 * spacing decoration and the "more" link once. render switches between the loading view and the
 * content depending on whether the model carries a response. When it does, render installs a fresh
 * adapter over the response's tag list.
 */
package com.pridalio.comico.th.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.HomeHashTagAdapter;
import com.pridalio.comico.th.adapter.decorator.HomeHashTagDecorator;
import com.pridalio.comico.th.adapter.view.RecommendationLoadingView;
import com.pridalio.comico.th.adapter.vo.RecommendationViewHolderModel;
import com.pridalio.comico.th.hashtag.model.HashTagResponse;
import com.pridalio.comico.th.hashtag.model.HashTagVO;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.main.MainActivity;
import com.pridalio.comico.th.utils.TraceEventUtil;

import java.util.ArrayList;

public class HashTagViewHolder extends BaseRecommendationViewHolder<RecommendationViewHolderModel.Hashtag> {

    HomeHashTagAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Field initializers run after the superclass constructor returns, so itemView is already
     * inflated from the layout passed to super when these lookups run.
     */
    RecyclerView mHashTagListView = itemView.findViewById(R.id.hash_tag_listview);
    SilapakonTextViewBold mHashTagTitle = itemView.findViewById(R.id.title_hash_tag_tv);
    SilapakonTextView mHashTagRedirectView;
    LinearLayout mContainer;
    RecommendationLoadingView mRecommendationLoadingView;


    public HashTagViewHolder(ViewGroup parent) {
        super(R.layout.home_layout_hashtag_content, parent);
        // The row is horizontal and not reversed, so tags run left to right in a single line.
        layoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mHashTagListView.setLayoutManager(layoutManager);
        mHashTagListView.setHasFixedSize(true);

        // getDimension returns pixels as a float and the cast truncates, so 12.75px becomes 12.
        // The three values feed the decoration that pads both ends of the row and spaces the tags.
        int leftPadding = (int) itemView.getContext().getResources().getDimension(R.dimen.home_hash_tag_left_padding);
        int space = (int) itemView.getContext().getResources().getDimension(R.dimen.home_hash_tag_space);
        int rightPadding = (int) itemView.getContext().getResources().getDimension(R.dimen.home_hash_tag_right_padding);

        mHashTagListView.addItemDecoration(new HomeHashTagDecorator(leftPadding, space,
                rightPadding));

        mHashTagRedirectView = (SilapakonTextView) itemView.findViewById(R.id.has_tag_redirect_tv);

        mHashTagRedirectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored when no main activity instance is held. Otherwise it is
                // traced and the full hashtag list screen is opened.
                if (MainActivity.instance != null) {
                    TraceEventUtil.traceEventWithParams("AOS_CLK_HOME", "Hashtag", "More");
                    MainActivity.instance.attachHashTagList(false, null);
                }
            }
        });
        mContainer = itemView.findViewById(R.id.home_hashtag_content);
        mRecommendationLoadingView = itemView.findViewById(R.id.home_hashtag_loading_view);

        // The row starts in the loading state, and render reveals the content only once a response
        // is present.
        mContainer.setVisibility(View.GONE);
        mRecommendationLoadingView.setVisibility(View.VISIBLE);

    }

    @Override
    public void render(RecommendationViewHolderModel.Hashtag viewHolderModel) {
        HashTagResponse hashTagVOS = viewHolderModel.getHashTagVOS();
        if (hashTagVOS != null) {
            mContainer.setVisibility(View.VISIBLE);
            mRecommendationLoadingView.setVisibility(View.GONE);
            HashTagResponse.Data data = hashTagVOS.getData();
            ArrayList<HashTagVO> hashTagList = data.getList();
            String title = data.getTitle();
            // A null or empty title from the response falls back to the bundled recommendation
            // string.
            if (title == null || title.isEmpty()) {
                mHashTagTitle.setText(itemView.getContext().getString(R.string.hash_tag_recommend));
            } else {
                mHashTagTitle.setText(title);
            }
            // Every render that has a response builds a new adapter, replacing whatever list the
            // row showed before.
            adapter = new HomeHashTagAdapter(hashTagList);
            mHashTagListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // A null response puts the row back into its loading state, even after content has
            // been shown.
            mContainer.setVisibility(View.GONE);
            mRecommendationLoadingView.setVisibility(View.VISIBLE);

        }

    }
}
