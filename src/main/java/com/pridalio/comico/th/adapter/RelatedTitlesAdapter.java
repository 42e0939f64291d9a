/*
 * Lists related titles, each with a circular thumbnail, a name and an author, and opens
 * ChapterActivity for the row that is tapped. The constructor copies the given list into
 * titleModels. setHistoryList replaces its contents, treating null as empty, without notifying.
 * Binding reads the model at the bound position, while a click reads the model at the holder's
 * current adapter position and sends it in the intent's extras.
 */
package com.pridalio.comico.th.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.vo.RelatedTitleModel;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.utils.DimsUtil;
import com.pridalio.comico.th.utils.Utils;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RelatedTitlesAdapter extends RecyclerView.Adapter<RelatedTitlesAdapter.HistoryViewHolder> {
	private Context mContext;
	private List<RelatedTitleModel.TitleModel> titleModels;
	/**
	 * Passed through unchanged as the "KEY_KOOST" extra of every intent this adapter starts.
	 */
	private EnumYesNo koost;

	public RelatedTitlesAdapter(List<RelatedTitleModel.TitleModel> pArticleList, Context pContext, EnumYesNo koost) {
		// Copying means later changes to the caller's list don't affect the adapter. A null list
		// throws NullPointerException here, unlike in setHistoryList.
		titleModels = new ArrayList<>(pArticleList);
		mContext = pContext;
		this.koost = koost;
	}

	@Override
	public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null root means the layout_* attributes on the item layout's root view
		// are not applied.
		View convertView = layoutInflater.inflate(R.layout.home_related_title_item, null);
		return new HistoryViewHolder(convertView);
	}

	@Override
	public void onBindViewHolder(RelatedTitlesAdapter.HistoryViewHolder viewHolder, int position) {
		viewHolder.setData(position);
	}

	@Override
	public int getItemCount() {
		return titleModels.size();
	}

	public void setHistoryList(List<RelatedTitleModel.TitleModel> relatedTitleModels){
		titleModels.clear();
		if(relatedTitleModels != null)
			titleModels.addAll(relatedTitleModels);
	}

	class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


		private TextView mTitleNameTv;

		private TextView tvAuthor;

		private CircleImageView mThumbnailImage;

		HistoryViewHolder(View itemView) {
			super(itemView);
			mThumbnailImage = (CircleImageView) itemView.findViewById(R.id.title_thumbnail);
			mTitleNameTv = (TextView) itemView.findViewById(R.id.title_name_tv);
			tvAuthor = (TextView) itemView.findViewById(R.id.author_tv);
			itemView.setOnClickListener(this);
		}

		public void setData(final int position){
			final RelatedTitleModel.TitleModel model = titleModels.get(position);
			// A null entry is skipped, so the row keeps the thumbnail and text from its previous
			// binding.
			if (model != null) {
				// Both branches load the thumbnail URL at quality IQ_75, so volume-level and other
				// items look the same.
				if(model.getLevel() == EnumLevelType.VOLUME){
					String thumbnail = model.getThumbnailUrl();
					ImageLoader.getInstance()
							.load(DimsUtil.getUriAsStringWithQuality(mContext, thumbnail, DimsUtil.ImageQuality.IQ_75), mThumbnailImage);
				}else {
					ImageLoader.getInstance()
							.load(DimsUtil.getUriAsStringWithQuality(mContext, model.getThumbnailUrl(), DimsUtil.ImageQuality.IQ_75), mThumbnailImage);
				}

				mTitleNameTv.setText(model.getName());
				tvAuthor.setText(model.getAuthor());
			}
		}

		@Override
		public void onClick(View v) {
			String tag = "";
			// The position is read at click time, so it follows the item's current adapter position
			// rather than the one originally bound.
			int position = getAdapterPosition();
			// getAdapterPosition returns NO_POSITION while the item is being removed or laid out.
			// The size check covers a list that shrank through setHistoryList before a notify
			// call.
			if (position == RecyclerView.NO_POSITION || position >= titleModels.size()) {
				return;
			}
			final RelatedTitleModel.TitleModel model = titleModels.get(position);
			Intent intent = new Intent(mContext, ChapterActivity.class);
			// NEW_TASK lets startActivity work when mContext is not an Activity context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("TitleId", model.getId());
			intent.putExtra("KEY_KOOST", koost);
			intent.putExtra("SCROLL_TO_LAST_READ_CHAPTER", true);
			// The default label is written first, but the switch still matches CHALLENGE and NOVEL
			// exactly. Any other type takes the default path. For example, a NOVEL at VOLUME level
			// sends TYPE_ACTIONBAR 105 with tag "(N)", while a default-type non-volume item sends
			// 100 with "(C)". A null type throws NullPointerException.
			switch (model.getType()) {
				default:
					tag = "(C)";
					if (model.getLevel() == EnumLevelType.VOLUME) {
						intent.putExtra("TYPE_ACTIONBAR", 103);
					} else {
						intent.putExtra("TYPE_ACTIONBAR", 100);
					}
					break;
				case CHALLENGE:
					tag = "(C)";
					intent.putExtra("TYPE_ACTIONBAR", 102);
					break;
				case NOVEL:
					tag = "(N)";
					if (model.getLevel() == EnumLevelType.VOLUME) {
						intent.putExtra("TYPE_ACTIONBAR", 105);
					} else {
						intent.putExtra("TYPE_ACTIONBAR", 101);
					}
					break;
			}
			mContext.startActivity(intent);
			// The trace label is the id followed by the tag, so a novel with id 42 is logged as
			// "42(N)".
			Utils.ToastAnalyticTrace("AOS_CLK_HOME", "HISTORY",  model.getId() + tag);
		}
	}
}
