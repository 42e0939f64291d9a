/*
 * Shows up to ten recently read titles, each with a thumbnail, name and relative read time, and
 * opens the chapter screen for a tapped title. The adapter keeps its own copy of the history list,
 * which setHistoryList refills in place, and the view holders read that same list both when
 * binding and when handling taps. Each tap also sends an analytics trace tagged with the title id
 * and a type suffix.
 */
package com.pridalio.comico.th.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.data.HomeHistoryListVO;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.utils.DimsUtil;
import com.pridalio.comico.th.utils.Utils;
import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HistoryRecommendAdapter extends RecyclerView.Adapter<HistoryRecommendAdapter.HistoryViewHolder> {
	private final List<HomeHistoryListVO.HistoryVO> mHistoryList;
	private Context mContext;
	
	public HistoryRecommendAdapter(final List<HomeHistoryListVO.HistoryVO> pArticleList, final Context pContext) {
		// Copied, so later changes to the caller's list do not alter the rows; only setHistoryList
		// replaces the contents.
		mHistoryList = new ArrayList<>(pArticleList);
		this.mContext = pContext;
	}
	
	@Override
	public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return new HistoryViewHolder(mLayoutInflater.inflate(R.layout.home_history_title_item, null));
	}
	
	@Override
	public void onBindViewHolder(HistoryViewHolder holder, final int position) {
		holder.setData(position);
	}
	
	@Override
	public int getItemCount() {
		// Caps the row count at ten: with 15 history entries only the first 10 are shown, with 4
		// all 4 are.
		return mHistoryList.size() <= 10 ? mHistoryList.size() : 10;
	}
	
	public void setHistoryList(List<HomeHistoryListVO.HistoryVO> mHistoryList) {
		this.mHistoryList.clear();
		this.mHistoryList.addAll(mHistoryList);
	}
	
	class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private CircleImageView mThumbnailImage;
		private SimpleDraweeView mSimpleDraweeView;
		private SilapakonTextView mTitleNameTv;
		private SilapakonTextView mDateReadTv;
		
		HistoryViewHolder(View view) {
			super(view);
			mThumbnailImage = view.findViewById(R.id.title_thumbnail);
			mTitleNameTv = view.findViewById(R.id.title_name_tv);
			mDateReadTv = view.findViewById(R.id.date_read_tv);
			
			
			view.setOnClickListener(this);
		}
		
		public void setData(final int position) {
			HomeHistoryListVO.HistoryVO historyVO = mHistoryList.get(position);
			if (historyVO != null) {
				String thumbnailUrl = "";
				if (historyVO.getLevel() == EnumLevelType.VOLUME) {
					thumbnailUrl = historyVO.getThumbnailUrl();
					ImageLoader.getInstance().load(DimsUtil.getUriAsStringWithQuality(mContext, thumbnailUrl, DimsUtil.ImageQuality.IQ_75), mThumbnailImage);
				}
				else {
					thumbnailUrl = historyVO.getThumbnailUrl();
					ImageLoader.getInstance().load(DimsUtil.getUriAsStringWithQuality(mContext, historyVO.getThumbnailUrl() , DimsUtil.ImageQuality.IQ_75), mThumbnailImage);
				}
				
				mTitleNameTv.setText(historyVO.getName());
				// Sets an absolute date first; the branches below always overwrite it with a
				// relative or reformatted text.
				mDateReadTv.setText(Utils.getDateString(historyVO.getReadAt(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd/MM/yyyy"));
				long dd = durationCompare(historyVO.getReadAt());
				// Hours are truncated, so a read 1 h 50 min ago gives 1 and shows the just-now
				// text, 5 h 30 min gives 5 and shows the hours text with 5, and 24 hours or more
				// shows the dd.MM.yyyy date. A parse failure or a future time yields 0 or less and
				// also lands on just now.
				if (dd <= 1) {
					mDateReadTv.setText(mContext.getString(R.string.home_history_display_just_now));
				}
				else if (dd > 1 && dd < 24) {
					mDateReadTv.setText(mContext.getString(R.string.home_history_display_hours, dd));
				}
				else {
					String timeStr = Utils.getDateString(historyVO.getReadAt(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd.MM.yyyy");
					mDateReadTv.setText(mContext.getString(R.string.home_history_display_day, timeStr));
				}
			}
		}
		
		/**
		 * Returns whole hours elapsed since the given timestamp, parsed with the same pattern as
		 * the displayed date, or 0 when parsing fails.
		 */
		private long durationCompare(String dateStop) {
			long diffHours = 0;
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
				Date d1 = format.parse(dateStop);
				Date d2 = new Date();
				
				//in milliseconds
				long diff = d2.getTime() - d1.getTime();
				diffHours = TimeUnit.MILLISECONDS.toHours(diff);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return diffHours;
		}
		
		@Override
		public void onClick(View view) {
			int mPosition = getAdapterPosition();
			// Ignores taps on a holder no longer bound to a row or whose position falls outside
			// the current list.
			if (mPosition == RecyclerView.NO_POSITION || mPosition >= mHistoryList.size()) {
				return;
			}
			HomeHistoryListVO.HistoryVO historyTitleVO = mHistoryList.get(mPosition);
			Intent startIntent = new Intent(mContext, ChapterActivity.class);
			// The new-task flag lets startActivity work when the stored context is not an
			// activity.
			startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startIntent.putExtra("TitleId", historyTitleVO.getId());
			startIntent.putExtra("SCROLL_TO_LAST_READ_CHAPTER", true);
			// The suffix defaults to (C), so titles of neither CHALLENGE nor NOVEL type are also
			// traced with (C); id 42 of a novel is traced as 42(N).
			String type = "(C)";
			// TYPE_ACTIONBAR is 102 for CHALLENGE, 105 or 101 for NOVEL at volume or other level,
			// and 103 or 100 for any other type at volume or other level.
			switch (historyTitleVO.getType()) {
				case CHALLENGE:
					type = "(C)";
					startIntent.putExtra("TYPE_ACTIONBAR", 102);
					break;
				case NOVEL:
					type = "(N)";
					if (historyTitleVO.getLevel() == EnumLevelType.VOLUME) {
						startIntent.putExtra("TYPE_ACTIONBAR", 105);
					}
					else {
						startIntent.putExtra("TYPE_ACTIONBAR", 101);
					}
					break;
				default:
					if (historyTitleVO.getLevel() == EnumLevelType.VOLUME) {
						startIntent.putExtra("TYPE_ACTIONBAR", 103);
					}
					else {
						startIntent.putExtra("TYPE_ACTIONBAR", 100);
					}
					break;
			}
			mContext.startActivity(startIntent);
			Utils.ToastAnalyticTrace("AOS_CLK_HOME", "HISTORY", historyTitleVO.getId() + type);
		}
	}
}
