/*
 * Shows the second related-titles section of the home screen as a titled horizontal list. render
 * starts by collapsing the row and hiding the bottom divider, then stops unless the model is
 * present, reports data and supplies a RelatedTitleModel. It then sets the title, shows the row at
 * full width, fills a single reused adapter tagged with the HOME_RELATED_2 tracking position, and
 * shows the divider when asked.
 */
package com.pridalio.comico.th.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.RelatedTitlesAdapter;
import com.pridalio.comico.th.adapter.vo.RecommendationViewHolderModel;
import com.pridalio.comico.th.adapter.vo.RelatedTitleModel;
import com.pridalio.comico.th.enums.EnumYesNo;

import java.util.List;

public class RelatedTitle2sViewHolder extends BaseRecommendationViewHolder<RecommendationViewHolderModel.RelatedTitlesSection2> {
    private RelatedTitlesAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView mTitleTextView;
    private View vDividerBottom;

    public RelatedTitle2sViewHolder(ViewGroup parent) {
        super(R.layout.home_layout_related_titles_content, parent);
        mRecyclerView = itemView.findViewById(R.id.rvRelatedTitles);
        mTitleTextView = itemView.findViewById(R.id.txt_home_related_title);
        vDividerBottom = itemView.findViewById(R.id.vDividerBottom);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(),
                RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void render(RecommendationViewHolderModel.RelatedTitlesSection2 model) {
        // The row is collapsed before any check, so a missing model or empty data leaves nothing
        // on screen.
        itemView.setVisibility(View.GONE);
        // Bottom Divider alway checked.
        vDividerBottom.setVisibility(View.GONE);
        if (model == null || !model.isHaveData()) {
            return;
        }
        RelatedTitleModel relatedTitleModel = model.getRelatedTitleModel();
        if (relatedTitleModel == null) {
            return;
        }

        String sectionName = relatedTitleModel.getSectionName();
        // When the section name is empty, the title view keeps its existing text.
        if (!sectionName.isEmpty()) {
            mTitleTextView.setText(sectionName);
        }

        itemView.setVisibility(View.VISIBLE);
        // The row's layout params are reset to full width and wrapped height each time it is
        // shown.
        itemView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        List<RelatedTitleModel.TitleModel> relatedTitles = relatedTitleModel.getRelatedTitleModels();
        // This tag tells the adapter which home section the item taps belong to, and it differs
        // from the first section's HOME_RELATED_1.
        EnumYesNo trackingEventPos = EnumYesNo.HOME_RELATED_2;

        // The first render builds the adapter. Later ones swap in the new list and rebind
        // everything.
        if (mAdapter == null) {
            mAdapter = new RelatedTitlesAdapter(relatedTitles, itemView.getContext(),trackingEventPos);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.setHistoryList(relatedTitles);
            mAdapter.notifyDataSetChanged();
        }

        // The divider appears only when the model asks for it, since it was hidden at the top of
        // render.
        if (relatedTitleModel.isDisplayBottomDivider()) {
            vDividerBottom.setVisibility(View.VISIBLE);
        }
    }
}
