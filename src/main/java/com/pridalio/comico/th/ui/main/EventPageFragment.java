/*
 * Shows the event list and routes taps on its entries. When the view is created, the fragment
 * registers for "responseevent" broadcasts. It then renders the list cached in
 * BaseVO.mEventPageListVO, or asks RequestManager for one, and that reply comes back through
 * onListener. Rendering checks each entry's new-icon flag against ItemDAO records, sets
 * Constant.isShowNewEventIcon, dispatches "neweventshow" or "neweventhide", and hands the entries
 * to the inner adapter. The adapter fills cells and shares thumbnail bitmaps per URL, while a tap
 * marks the entry seen and opens a screen chosen by its display type.
 */
package com.pridalio.comico.th.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.EventPageListVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.database.dao.ItemDAO;
import com.pridalio.comico.th.enums.EnumDisplayType;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.manager.RequestManager;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.detailview.imageloader.ListImageLoader;
import com.pridalio.comico.th.ui.detailview.ui.DetailMainActivity;
import com.pridalio.comico.th.ui.detailview.ui.DetailPagerActivity;
import com.pridalio.comico.th.ui.setting.NoticeActivity;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EventPageFragment extends BaseFragment implements AdapterView.OnItemClickListener, EventManager.EventListener
{
	/**
	 * Creates the fragment with an empty argument Bundle, so callers pass no parameters.
	 */
	public static final EventPageFragment newInstance()
    {
		EventPageFragment fragment = new EventPageFragment();
		
		Bundle bundle = new Bundle();
		
		fragment.setArguments(bundle);
		
        return fragment;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Keeps this instance across configuration changes; the views are still recreated, which
		// is why the list and adapter are rebuilt in onViewCreated.
		setRetainInstance(true);
	}
	
	/*************************************************************
	 *
	 * Override.
	 *
	 **************************************************************/
	@Override
	protected int getLayout()
	{
		return R.layout.main_event_page_view;
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		mListView = (ListView)view.findViewById(R.id.ranking_list);
		
		// The empty_message view is shown while the adapter count is 0, for example before the
		// first reply arrives.
		mListView.setEmptyView(view.findViewById(R.id.empty_message));
		mEventListContentAdapter = new EventPageContentAdapter(getActivity());
	
		mListView.setAdapter( mEventListContentAdapter );
		// A zero cache colour hint stops ListView from painting a solid background behind rows
		// while scrolling.
		mListView.setCacheColorHint(0);
		mListView.setOnItemClickListener(this);
		if(Constant.sdkVersion < 11)
			mListView.setSelector(R.color.transparent);
	
		// Registered before initData so that a request started there has a listener for its
		// "responseevent" reply; onDestroyView removes this registration.
		EventManager.instance.addEventListener("responseevent", this);
		
		initData();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if(mEventListContentAdapter != null && mEventListContentAdapter.getCount() > 0)
		{
			// List positions include header views, so the header count is subtracted to get the
			// adapter index. With one header, position 3 maps to entry 2, and a tap on the header
			// gives -1 and is ignored.
			int itemCheck = mListView.getHeaderViewsCount();
			if(position-itemCheck > -1)
			{
				// N선 처리
				EventPageListVO.EventPageVO tempVO = (EventPageListVO.EventPageVO) mEventListContentAdapter.getItem(position-itemCheck);
				if(tempVO == null)
					return;
				// The click tag is 1-based, so entry index 2 sends "appHome.event3".
				Utils.nclick("appHome.event" + (position-itemCheck+1));
				
				tempVO.visibleNewIcon = false;
				// Records the thumbnail URL with key 0, the same key initData reads through
				// ItemDAO.checkItem, so the entry stays marked seen after the list is reloaded.
				ItemDAO.insertItem(getActivity(), tempVO.getThumbnailImageUrl(), 0);
				
				// The global icon is hidden only when no entry still shows its new icon; this path
				// never turns the icon back on.
				int tempTotalCount = mEventListContentAdapter.getCount();
				boolean isShowEventIcon = false;
				for(int i=0; i<tempTotalCount; i++)
				{
					EventPageListVO.EventPageVO vo = (EventPageListVO.EventPageVO) mEventListContentAdapter.getItem(i);
					if(vo != null && vo.visibleNewIcon)
					{
						isShowEventIcon = true;
					}
				}
				
				if(!isShowEventIcon)
				{
					Constant.isShowNewEventIcon = false;
					EventManager.instance.dispatcher("neweventhide");
				}
				
				// TITLE opens the title's chapter list, CHAPTER a chapter viewer, WEB the in-app
				// web screen, and any other type hands the URL to an external viewer.
				if(tempVO.getType() == EnumDisplayType.TITLE)
				{
					// 작품정보
					Intent intent = new Intent(getActivity(), ChapterActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// When BaseVO has no title for the id, no screen opens.
					TitleVO titleVO = BaseVO.findTitle(tempVO.getTitleId());
					if(titleVO != null)
					{
						intent.putExtra("TitleId", titleVO.titleID);
						intent.putExtra("isRead", Utils.checkReadAlreadyChapters(titleVO.titleID));
						getActivity().startActivity(intent);
					}
				}
				else if(tempVO.getType() == EnumDisplayType.CHAPTER)
				{
					// 회차정보	
					Utils.getArticleDetailInfo(tempVO.getTitleId(), tempVO.getChapterId(), new EventListener.EventGetJSONListener()
					{
						@Override
						public void onError(int err, String errMessage) {
						}
						@Override
						public void onComplete(JSONObject response) {
							// These defaults are used when a field is absent or parsing fails;
							// viewTypeInfo 0 later selects DetailMainActivity.
							int viewTypeInfo = 0;
							long goodCount = 0;
							int contentType = 0;
							String titleName = null;
							
							try
							{
								JSONObject json = response.getJSONObject("data");
								
								// getString throws on a missing "viewType", which jumps to the
								// catch and skips the optional fields. "R" maps to 1, "L" to 2,
								// and any other value keeps 0.
								String viewType = json.getString("viewType");
								
								if ( viewType.equals("R") ) {
									viewTypeInfo = 1;
								} else if ( viewType.equals("L") ) {
									viewTypeInfo = 2;
								}
		
								// The opt getters return "" or 0 for absent keys instead of
								// throwing.
								titleName = json.optString("titleName");
								contentType = json.optInt("contentType");
								goodCount = json.optLong("likeCount");
								String level = json.optString("level");
								
								if ( level.equals("TLEV01") || level.equals("TLEV04") || level.equals("TLEV05") ) {
								}
								
							}
							catch(JSONException e)
							{
								e.printStackTrace();
							}
							
							try
							{
								// A viewTypeInfo of 0 opens DetailMainActivity, while 1 or 2 opens
								// DetailPagerActivity with a viewType extra. Each viewer starts
								// only while its static instance is null, so a tap while it exists
								// opens nothing.
								if(viewTypeInfo == 0)
								{
									if( DetailMainActivity.instance == null )
									{
										Intent intent = new Intent(EventPageFragment.this.getActivity(), DetailMainActivity.class);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.putExtra("goodCount", goodCount);
										intent.putExtra("TitleId", tempVO.getTitleId());
										intent.putExtra("articleNo", tempVO.getChapterId());
										intent.putExtra("titleName", titleName);
										intent.putExtra("contentType", contentType);
										EventPageFragment.this.getActivity().startActivity(intent);
									}
								}
								else
								{
									if( DetailPagerActivity.instance == null )
									{
										Intent intent = new Intent(EventPageFragment.this.getActivity(), DetailPagerActivity.class);
										intent.putExtra("viewType", viewTypeInfo);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.putExtra("goodCount", goodCount);
										intent.putExtra("TitleId", tempVO.getTitleId());
										intent.putExtra("articleNo", tempVO.getChapterId());
										intent.putExtra("titleName", titleName);
										intent.putExtra("contentType", contentType);
										EventPageFragment.this.getActivity().startActivity(intent);
									}
								}
							}
							catch(Exception e) {}
						}
					});
				}
				else if(tempVO.getType() == EnumDisplayType.WEB)
				{
					// NoticeActivity 웹뷰
					String url = tempVO.getTargetUrl();
					// A WEB entry with a null or empty URL ignores the tap.
					if(url != null && url.length() != 0)
					{
						Intent intent = new Intent(getActivity(), NoticeActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("WEB_TYPE", NoticeActivity.ACTIVITY_BANNER);
						// The URL is wrapped by Utils.getURLtoRelayAppToWeb, and the network
						// certification travels as the page header extra.
						intent.putExtra("WEB_URL", Utils.getURLtoRelayAppToWeb(url));
						intent.putExtra("WEB_HEADER", NetworkManager.instance.getCertification());
						getActivity().startActivity(intent);
					}
				}
				else
				{
					// Web
					String url = tempVO.getTargetUrl();
					if(url != null && url.length() != 0)
					{
						// Any other display type hands the raw URL to whatever app handles
						// ACTION_VIEW.
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));						
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						getActivity().startActivity(intent);
					}
				}
			}
		}
	}
	
	@Override
	public void onDestroyView()
	{
		EventManager.instance.removeEventListener("responseevent", this);
		super.onDestroyView();
	}
	
	@Override
	public void onListener(String type, EventManager.EventObject vo)
	{
		if(type == "responseevent")
		{
			// Carries the list fetched by requestPackageList and renders it as the new content.
			initData( (EventPageListVO)vo.vo );
		}
	}

	/*************************************************************
	 *
	 * Private methods.
	 *
	 **************************************************************/
	private void initData()
	{
		// With no cached list a fetch is requested and rendering waits for onListener; otherwise
		// the cache is drawn at once.
		if(BaseVO.mEventPageListVO == null)
			RequestManager.instance.requestPackageList(true);
		else
			initData(BaseVO.mEventPageListVO);
	}
	
	private void initData(EventPageListVO vo)
	{
		boolean isTempEventIcon = false;
		int tempTotalCount = vo.getTotalCount();
		for(int i=0; i<tempTotalCount; i++)
		{
			EventPageListVO.EventPageVO eventPageVO = vo.getEventPageVO(i);
			if(eventPageVO != null)
			{
				if(eventPageVO.visibleNewIcon)
				{
					// A positive ItemDAO count for the thumbnail URL means the entry was tapped
					// before, so its new icon is dropped.
					if(ItemDAO.checkItem(getActivity(), eventPageVO.getThumbnailImageUrl(), 0) > 0)
						eventPageVO.visibleNewIcon = false;
				}
				
				if(eventPageVO.visibleNewIcon)
					isTempEventIcon = true;
			}
		}
		
		// Unlike onItemClick, this sets the global flag in both directions and always dispatches
		// show or hide.
		Constant.isShowNewEventIcon = isTempEventIcon;
		if(isTempEventIcon)
			EventManager.instance.dispatcher("neweventshow");
		else
			EventManager.instance.dispatcher("neweventhide");

		mEventListContentAdapter.clearList();
		mEventListContentAdapter.setContentList(vo.getListVO());
		mEventListContentAdapter.notifyDataSetChanged();
		
		// Caching the list after its flags are adjusted lets the next onViewCreated render it
		// without a new request.
		BaseVO.mEventPageListVO = vo;
	}

	/*************************************************************
	 *
	 * Inner classes.
	 *
	 **************************************************************/
	public class EventPageContentAdapter extends BaseAdapter
	{
		/**
		 * Per-URL load state: image stays null while the load runs, and pendingUpdate collects
		 * thumbnails bound to that URL in the meantime.
		 */
		private class BitmapCache
		{
			Bitmap image;
			ArrayList<ImageView> pendingUpdate = new ArrayList<ImageView>();
		}
		/**
		 * Filled by setContentList; while null, getCount returns 0.
		 */
		private EventPageListVO.EventPageVO[] mConetentList = null;
		
		/**
		 * Keyed by thumbnail URL, so rows sharing an image share one load and one bitmap.
		 */
		private HashMap<String, BitmapCache> mImages;
		
		@SuppressLint("UseSparseArrays")
		public EventPageContentAdapter(Context context) {
			mImages = new HashMap<String, BitmapCache>();
		}
		
		public void setContentList(EventPageListVO.EventPageVO[] list)
		{
			mConetentList = list;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			if(convertView == null)
			{
				// A new cell is inflated only when the ListView has no recycled view to reuse.
				convertView = View.inflate(parent.getContext(), R.layout.main_event_page_cell_layout, null);
			}
			if(mConetentList != null && position >= 0 && position < mConetentList.length){
				final EventPageListVO.EventPageVO contentItem = mConetentList[position];
				if(contentItem != null){
					((TextView)convertView.findViewById(R.id.title_text_view)).setText(contentItem.getName());
					((TextView)convertView.findViewById(R.id.synopsis_text_view)).setText(contentItem.getContent());
					((TextView)convertView.findViewById(R.id.auther_text_view)).setText(contentItem.getPeriod());

					final ImageView thumbnail	= ((ImageView)convertView.findViewById(R.id.thumbnail_image_view));
					// A recycled view is cleared and tagged with its new URL, so an old bitmap is
					// not left showing and callbacks can tell whether the view still wants this
					// image.
					thumbnail.setImageDrawable(null);
					thumbnail.setTag(R.id.thumbnail_image_view, contentItem.getThumbnailImageUrl());
					thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
					
					if(contentItem.getThumbnailImageUrl() != null && contentItem.getThumbnailImageUrl().length() > 0){
						BitmapCache item = mImages.get(contentItem.getThumbnailImageUrl());
						// There are three cases: with no entry a placeholder is stored and a load
						// starts, a loaded bitmap is shown at once, and a load still running
						// queues this view.
						if(item == null){
							mImages.put(contentItem.getThumbnailImageUrl(), new BitmapCache());
							ListImageLoader.getInstance().loadImage(contentItem.getThumbnailImageUrl(), new ImageLoadingListener() {
								
								@Override
								public void onLoadingStarted(String imageUri, View view) {
									
								}
								
								@Override
								public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
									// Removing the entry lets the next getView for this URL start
									// a new load.
									mImages.remove(imageUri);
								}
								
								@Override
								public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
									BitmapCache item = mImages.get(imageUri);
									// The requesting thumbnail and every queued view still showing
									// this path get the bitmap, and the queue is emptied so it
									// holds no views after loading.
									item.image = loadedImage;
									// The captured thumbnail may since have been rebound to
									// another row, so the tag check keeps the wrong image out of
									// it.
									if(imageUri.equals(thumbnail.getTag(R.id.thumbnail_image_view)))
										thumbnail.setImageBitmap(loadedImage);

									for(ImageView v : item.pendingUpdate){
										if(imageUri.equals(v.getTag(R.id.thumbnail_image_view)))
											v.setImageBitmap(loadedImage);
									}
									item.pendingUpdate.clear();
								}
								
								@Override
								public void onLoadingCancelled(String imageUri, View view) {
								}
							});
						}
						else{
							if(item.image != null){
								thumbnail.setImageBitmap(item.image);
							}
							else{
								item.pendingUpdate.add(thumbnail);
							}
						}
					}
					
					View border = convertView.findViewById(R.id.thumbnail_border);
					// The first row gets thumb_border_b and every other row thumb_border_h.
					if( position == 0 )border.setBackgroundResource(R.drawable.thumb_border_b);
					else border.setBackgroundResource(R.drawable.thumb_border_h);
				}
			}
			return convertView;
		}
		
		@Override
		public int getCount()
		{
			return mConetentList != null ? mConetentList.length : 0;
		}
		
		@Override
		public Object getItem(int position)
		{
			// Returns null for positions at or past the end, which onItemClick checks before use.
			return mConetentList != null && mConetentList.length > position ? mConetentList[position] : null;
		}
		
		@Override
		public long getItemId(int position)
		{
			// Every item reports id 0; onItemClick relies on position only.
			return 0;
		}
		
		public void clearList()
		{
			
		}
	}
	
	/*************************************************************
	 *
	 * Private members.
	 *
	 **************************************************************/
	private ListView						mListView;
	/**
	 * Recreated in each onViewCreated; initData(vo) writes to it, so it must run only after the
	 * view exists.
	 */
	private EventPageContentAdapter		mEventListContentAdapter;
}
