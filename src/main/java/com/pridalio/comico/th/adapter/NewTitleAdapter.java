/*
 * Shows new titles with title, artist and thumbnail, choosing a row layout and thumbnail sizing
 * from a type string fixed at construction: "S" for square thumbnails and anything else for the
 * e-comic layout. Each row stores its TitleVO as the view tag and hands clicks to a
 * TitleItemClickListener along with a one-based rank.
 */
package com.pridalio.comico.th.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.util.ThumbnailUtil;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.data.ThumbnailUrl;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.ui.home.TitleItemClickListener;
import com.pridalio.comico.th.utils.DimsUtil;

import java.util.ArrayList;

public class NewTitleAdapter extends RecyclerView.Adapter<NewTitleAdapter.NewTitleViewHolder> {
	
	private ArrayList<TitleVO> mNewTitlesList = new ArrayList<>();
	private Context mContext;

	private String mThumbnailType;

	public NewTitleAdapter(ArrayList<TitleVO> pNewTitlesList, Context pContext, String thumnailType) {
		// The caller's list is kept by reference, not copied, so changes made to it elsewhere
		// change what the rows read.
		this.mNewTitlesList = pNewTitlesList;
		this.mContext = pContext;
		this.mThumbnailType = thumnailType;
	}
	
	@Override
	public NewTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater newTitleItemVieww = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The type string must be non-null here; only an exact "S" picks the square layout.
		if (mThumbnailType.equals("S"))
			return new NewTitleViewHolder(newTitleItemVieww.inflate(R.layout.main_new_titles_item, null));
		else
			return new NewTitleViewHolder(newTitleItemVieww.inflate(R.layout.adapter_new_content_ecomic_list, null));
	}
	
	@Override
	public void onBindViewHolder(NewTitleViewHolder holder, final int position) {
		holder.setData(position);
	}

	
	@Override
	public int getItemCount() {
		return mNewTitlesList.size();
	}
	
	class NewTitleViewHolder extends RecyclerView.ViewHolder {
		private View mContainer;
		private TextView mTitleText;
		private TextView mAuthorText;
		private ImageView mThumbnailImage;
		
		NewTitleViewHolder(View view) {
			super(view);
			mContainer = view;
			mTitleText = view.findViewById(R.id.new_title_grid_cell_title_tv);
			mAuthorText = view.findViewById(R.id.new_title_grid_cell_author_tv);
			
			mThumbnailImage = view.findViewById(R.id.new_title_grid_cell_image);

			if (mThumbnailType.equals("S")) {

				// Thumbnail sizing is applied once when the holder is created, since the type
				// string is only set in the constructor.
				ThumbnailUtil.displayThumbnail(mContext, ThumbnailUtil.ThumbnailSize.TITLE_LIST_SQUARE, mThumbnailImage);
			}
			else {
				ThumbnailUtil.displayThumbnailForNewContentEcomic(mContext, mThumbnailImage);
			}

		}
		
		public void setData(final int position) {
			final TitleVO mNewTitleVO = mNewTitlesList.get(position);
			
			if (mNewTitleVO != null) {
				mTitleText.setText(mNewTitleVO.getTitle());
				mAuthorText.setText(mNewTitleVO.getArtistName());
				// Picks the square URL from a ThumbnailUrl object, or the vertical one for
				// volume-level titles; any other thumbnail value is used through its string form.
				String thumbnailUrl = mNewTitleVO.getThumbnailUrl() instanceof ThumbnailUrl ?
						((ThumbnailUrl)mNewTitleVO.getThumbnailUrl()).getTitleSquareUrl() : mNewTitleVO.getThumbnailUrl().toString();
				if (mNewTitleVO.getLevel() == EnumLevelType.VOLUME) {
					thumbnailUrl = mNewTitleVO.getThumbnailUrl() instanceof ThumbnailUrl ?
							((ThumbnailUrl)mNewTitleVO.getThumbnailUrl()).getTitleVerticalUrl() : mNewTitleVO.getThumbnailUrl().toString();
				}

				ImageLoader.getInstance().load(DimsUtil.getUriLinkAsString(mContext, thumbnailUrl), mThumbnailImage);
				// The title is stored as the view tag, and a new listener is attached on each bind
				// with rank position + 1, so the third row reports 3.
				mContainer.setTag(mNewTitleVO);
				TitleItemClickListener l = new TitleItemClickListener(mContext, "NEWUPDATE", position +1);
				mContainer.setOnClickListener(l);
				
			}
		}
	}
	
}
