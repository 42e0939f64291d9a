/*
 * Parses an episode response into an ordered array of enabled image and animation items, plus
 * display settings such as the background color, share texts and an app-update flag. parse walks
 * the "data" object and picks its "content" or its "notice" object depending on the effect flag.
 * It then builds one AnimationContentVO per "ims" entry, passing each the running height so the
 * items stack vertically. If no item array could be built, parse throws NullPointerException from
 * its finally block. Comment previews are filled separately through updateComments from a
 * CommentListVO.
 */
package com.pridalio.comico.th.data;

import android.graphics.Bitmap;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("serial")
public class AnimationContentListVO extends BaseVO
{
	/**
	 * VO Values
	 */
	private AnimationContentVO[] listContent; // 컨텐츠(애니메이션 or 화보) 리스트
	private CommentVO[] commentList; // 최신글 정보

	private int totalCount = 0, totalCommentCount = 0;
	private int mViewType = 0;
	private String mBgColor;
	private ArrayList<String> mShareTextList;
	
	public String title = ""; // 타이틀
	public String article = ""; // 컨텐츠
	public boolean enableSetScore = false; // 별점을 줄 수 있는 상태인지?
	public boolean enableSetGood = false; // 굿을 줄 수 있는 상태인지?
	public boolean isSmart = false; // 스마트폰용인지?
	public String smartUrl = "";
	public double score = 0.0; // 별점(POINT)
	public long goodcount = 0; // 굿
	public int articleNo = 0; // 아티클 번호
	public int titleNo = 0; // 타이틀 번호
	public int nextNo = -1; // 다음 아티클 번호
	public int prevNo = -1; // 이전 아티클 번호
	public int commentCount = 0; // 덧글 갯수
	public String authorImageURL = ""; // 작가 이미지 URL
	public String authorComment = ""; // 작가 코멘트(작가의 한마디)
	public String authorName = ""; // 작가명
	public String shareUrl = ""; // 공유 URL
	public String shareWord = ""; // 공유 문구
	public String articleThm = ""; // 아티클 타이틀 이미지 URL

	private long mTotalContentSize = 0;
	private boolean mNeedUpdate;
	private boolean mHasEffect = true;
	
	public AnimationContentListVO(String json)
	{
		super();
		this.setJSON(0, json);
	}

	@Override
	protected void parse()
	{
		DebugLog.v("AnimationContentListVO parsing");
		
		// Without a "data" key nothing is parsed, and every field keeps its default.
		if(jsonobject.has("data"))
		{
			try
			{
				jsonobject = loopJSONObject(jsonobject, "data");
				enableSetScore = false;
				String str = jsonobject.optString("effectcheck", "");
				// A missing "effectcheck" counts as having effects; only the exact value "N" turns
				// them off.
				mHasEffect = !str.equals("N");
				if(jsonobject.has("info"))
				{
					JSONObject objInfo = jsonobject.getJSONObject("info");
						
					mBgColor = objInfo.optString("backcolor", "#000000");
					
					if(objInfo.has("sharetext"))
					{
						// mShareTextList is created only for a non-empty array, so it stays null
						// when "sharetext" is missing or empty.
						jsonarray = objInfo.getJSONArray("sharetext");
						if(jsonarray.length() > 0)
						{
							mShareTextList = new ArrayList<String>();
							for(int i=0; i<jsonarray.length(); i++)
								mShareTextList.add(jsonarray.getString(i));
						}
					}
			
					int versionCode = objInfo.optInt("appcode", 0);
					// A server appcode newer than the running app marks an update as needed and
					// forces the notice branch below; for example, appcode 120 against app version
					// 110 sets both flags.
					if(Constant.appVersionCode < versionCode)
					{
						mNeedUpdate = true;
						mHasEffect = false;
					}
				}
				
				// When the chosen key is absent, jsonobject stays on the "data" object and "ims"
				// is read from there.
				if(mHasEffect)
				{
					// 이펙트가 있을 경우
					if(jsonobject.has("content"))
						jsonobject = jsonobject.getJSONObject("content");
				}
				else
				{
					if(jsonobject.has("notice"))
						jsonobject = jsonobject.getJSONObject("notice");
				}
				
				// 도메인
				String domain = jsonobject.optString("thm", null);
				
				// 이미지 파일들이 담긴 리스트
				jsonarray = jsonobject.getJSONArray("ims");
				// If reading "ims" just above fails, the JSONException skips everything down to
				// the catch, and listContent stays null.
				ArrayList<AnimationContentVO> arr = new ArrayList<AnimationContentVO>();
				// totalHeight only advances past enabled items: heights 100, 200 (disabled) and
				// 300 give running totals of 100 and 400.
				int totalHeight = 0;
				for(int i=0; i<jsonarray.length(); i++)
				{
					JSONObject itemObj = jsonarray.getJSONObject(i);
					
					AnimationContentVO itemVO = new AnimationContentVO(itemObj, i, totalHeight, domain);
					if(itemVO.isEnable()) // 사용 가능한 이미지에 한해
					{
						arr.add(itemVO);
						// Each size is cast to long before it is added, so fractions drop per
						// item: 1.5 and 2.5 add up to 3.
						mTotalContentSize += (long) itemVO.getFileSize();
						totalHeight = itemVO.getTotalHeight();
					}
				}
				totalCount = arr.size();

				listContent = new AnimationContentVO[totalCount];
				for(int i=0; i<totalCount; i++)
					listContent[i] = arr.get(i);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			finally
			{
				boolean needThrow = false;
				// listContent is assigned only after the whole array has been read, so any earlier
				// JSONException arrives here as null and reaches the caller as a
				// NullPointerException.
				if(listContent == null)
				{
					DebugLog.e("content list parse error");
					totalCount = 0;
					needThrow = true;
				}
				else if(totalCount != listContent.length)
				{
					DebugLog.e("content list count parse error");
					totalCount = listContent.length;
					needThrow = true;
				}
				
				if(needThrow)
					throw new NullPointerException();
			}
		}
	}

	public int getTotalCount()
	{
		return totalCount;
	}
	
	/**
	 * 애니메이션/화보가 있는 미디어 콘텐츠 하나를 얻어온다.
	 */
	public AnimationContentVO getContentVO(int position)
	{
		// position must lie in 0..getTotalCount()-1; null is returned only when no list was built.
		return listContent != null ? listContent[position] : null;
	}

	public AnimationContentVO[] getContentVOAll()
	{
		return listContent;
	}
	
	/**
	 * 댓글 하나를 얻어온다.
	 */
	public CommentVO getCommentVO(int position)
	{
		// Holds at most the five previews set by updateComments, and is null until it is first
		// called.
		return commentList != null ? commentList[position] : null;
	}

	/**
	 * 댓글 전체를 얻어온다.
	 */
	public CommentVO[] getCommentVOAll()
	{
		return commentList;
	}
	
	public int getArticleViewType()
	{
		return mViewType;
	}

	public void updateComments(CommentListVO commentObj)
	{
		commentCount = commentObj.getTotalCount();
		// Stores the full count but keeps only the first comments as a preview: 12 comments give
		// commentCount 12 and a five-element array.
		totalCommentCount = Math.min(5, commentObj.getTotalCount()); // 덧글의 미리보기 수
		commentList = new CommentVO[totalCommentCount];
		for (int i = 0; i < totalCommentCount; i++)
			commentList[i] = commentObj.getCommentVO(i);
	}
	
	public long getTotalContentSize()
	{
		return mTotalContentSize;
	}
	
	public boolean hasEffect()
	{
		return mHasEffect;
	}
	
	public boolean isAppNeedUpdate()
	{
		return mNeedUpdate;
	}
	
	/**
	 * Inside this class, the name EventListener refers to this nested class, not
	 * com.pridalio.comico.th.core.EventListener. By default onListener reports false.
	 */
	public static class EventListener
	{
		public boolean onListener(Bitmap bitmap)
		{
			return false;
		}
	}


}
