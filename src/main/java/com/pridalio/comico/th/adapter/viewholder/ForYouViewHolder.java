/*
 * Shows the home screen's recommended-title grid and its see-more link. The constructor binds
 * views through ButterKnife and sets up a three-column grid. That grid's adapter starts empty and
 * calls gotoNewArticleActivity when a title is tapped. render either hides the section for an
 * empty list or pushes the titles into that adapter. Both navigation methods build intents with
 * MainActivity.instance and start them from the item view's context.
 */
package com.pridalio.comico.th.adapter.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.foryou.HomeForYouListAdapter;
import com.pridalio.comico.th.adapter.vo.RecommendationViewHolderModel;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.object.foryou.ForYouTitleVO;
import com.pridalio.comico.th.ui.activity.ForYouActivity;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.main.MainActivity;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class ForYouViewHolder extends BaseRecommendationViewHolder<RecommendationViewHolderModel.ForYou> {

    /*
     * UI Widget
     * */
    @BindView(R.id.adapter_home_recommendation_for_you_bound)
    View viewBound;
    @BindView(R.id.adapter_home_recommendation_for_you_list)
    RecyclerView viewForYouList;

    /*
     *   Adapter
     * */
    private HomeForYouListAdapter adapter;

    public ForYouViewHolder(ViewGroup parent) {
        super(R.layout.adapter_home_recommendation_for_you, parent);

        // Binding must run before the grid setup below, which uses the bound RecyclerView.
        ButterKnife.bind(this, itemView);

        // Lays the titles out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
        viewForYouList.setLayoutManager(gridLayoutManager);
        // Starts empty; bindTitleList fills it during render, and a title tap comes back to
        // gotoNewArticleActivity.
        adapter = new HomeForYouListAdapter(itemView.getContext(), new ArrayList<>(), this::gotoNewArticleActivity);
        viewForYouList.setAdapter(adapter);
    }

    @OnClick(R.id.adapter_home_recommendation_for_you_see_more)
    public void onSeeMoreClick() {
        gotoForYouActivity();
    }

    private void bindTitleList(List<ForYouTitleVO> viewForYouTitles) {
        DebugLog.d("ForYou", "[bindTitleList] size: "+viewForYouTitles.size());
        adapter.setTitleList(viewForYouTitles);
        // The whole grid is redrawn on each bind, because the adapter receives a complete
        // replacement list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the chapter screen with the title's fragment type, its id cast to int and FOR_YOU as
     * the KEY_KOOST extra.
     */
    private void gotoNewArticleActivity(ForYouTitleVO forYouTitleVO) {
        Intent intent = new Intent(MainActivity.instance, ChapterActivity.class);
        intent.putExtra("TYPE_ACTIONBAR", forYouTitleVO.getFragmentType());
        intent.putExtra("TitleId", (int) forYouTitleVO.getTitleId());
        intent.putExtra("KEY_KOOST", EnumYesNo.FOR_YOU);
        itemView.getContext().startActivity(intent);
    }

    private void gotoForYouActivity() {
        Intent intent = new Intent(MainActivity.instance, ForYouActivity.class);
        itemView.getContext().startActivity(intent);
    }

    @Override
    public void render(RecommendationViewHolderModel.ForYou mModel) {
        List<ForYouTitleVO> forYouTitleVOS = mModel.getForYouTitleVOS();
        // An empty list hides only the bounding view. The previous titles stay in the adapter
        // until a non-empty render replaces them.
        if (forYouTitleVOS.isEmpty()) {
            viewBound.setVisibility(View.GONE);
        } else {
            viewBound.setVisibility(View.VISIBLE);
            bindTitleList(forYouTitleVOS);
        }
    }
}
