/*
 * Builds one displayable item of an episode from a JSON object: its scaled size, image URL,
 * stacking position, timing, sound and BGM. By content type it also reads the vibration, shake and
 * frame lists of an animation or the settings of a movie. Relative paths get the domain passed by
 * the caller as a prefix, while "fullpath" values are kept as they are. All parsing happens in the
 * constructor, and the getters only return what it stored. The lists they return are the object's
 * own, and each is null when its key was absent.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.core.BaseVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("serial")
public class AnimationContentVO extends BaseVO
{
	public static final int TYPE_CONTENT = 0; // 일반 화보
	public static final int TYPE_ANIMATION = 1; // 일반 애니메이션
	public static final int TYPE_MOVIE = 2; // 무비 애니메이션
	public static final int TYPE_MEDIA = 3; // 미디어 콘텐츠 (실질적 내용물 X)
	
	/**
	 * VO Values
	 */
	private int mWidth, mHeight, mAlign, mContentType = TYPE_CONTENT, mIndex, mDuration;
	/**
	 * A value of -1 in mScrollDelayTime means no scroll delay was set.
	 */
	private int mSleepStartTime, mSleepEndTime, mBGMControl, mMoviePlayCount, mScrollDelayTime = -1;
	private int mTotalHeight, mVibrationStartFrame, mVibrationEndFrame;
	
	private boolean mIsEnable, mNeedDownload, mHasBGM, mHasSound, mHasShake, mHasVibration, mHasFrame, mHasMovie;
	/**
	 * mIsVisible stays true except for the media type.
	 */
	private boolean mNeedBGMLooping, mIsVisible = true, mMovieUseStreaming;

	private String mUrl, mBGMPath, mMoviePath, mMovieStopImagePath;
	private double mFileSize;
	
	private ArrayList<String> mSoundList, mFrameImageList;
	private ArrayList<Integer> mSoundFrameList;
	private ArrayList<Integer[]> mShakeFrameList;
	
	/**
	 * 애니메이션 컨텐츠
	 */
	public AnimationContentVO(JSONObject jsonobject, int index, int height, String domain)
	{
		super();
		
		// Width and height are divided by the application's bitmap sample size, so all later size
		// values are already scaled.
		int sampleSize = ComicoApplication.getInstance().getBitmapSampleSize();
		mIndex = index;
		try
		{
			String str = jsonobject.optString("enable", "");
			// Only an exact "N" disables the item; a missing "enable" leaves it enabled.
			mIsEnable = !str.equals("N");
			mWidth = jsonobject.optInt("w") / sampleSize;
			// Odd widths are rounded down to even: w 1083 with sample size 1 gives 1082, and with
			// sample size 2 gives 541, then 540.
			if(mWidth % 2 == 1) --mWidth; // 홀수인 경우 -1
			mHeight = jsonobject.optInt("h") / sampleSize;
			mUrl = domain + jsonobject.optString("url", null);
			mFileSize = jsonobject.optDouble("fs", 0.0);
			// height is the running total of the enabled items before this one, so mTotalHeight
			// marks this item's bottom edge; for example, 300 plus its own 200 gives 500.
			mTotalHeight = mHeight + height;
			
			mContentType = jsonobject.optInt("type");
			mAlign = jsonobject.optInt("align");
			mDuration = jsonobject.optInt("duration");
			
			// 시작 sleep 시간
			mSleepStartTime = jsonobject.optInt("sleeptime");
			// 종료 sleep 시간
			mSleepEndTime = jsonobject.optInt("sleeptimeStop");
	
			// sleeptime 500 with neither a stop time nor a delay gives [500, 500]; with
			// "delayscrolltime" 30 and no stop time it gives [500, 0] and a scroll delay of 30; a
			// nonzero stop time keeps the scroll delay at -1 even when the key exists.
			boolean hasScrollDelayTime = jsonobject.has("delayscrolltime");
			
			// 종료 시간도 스크롤 딜레이타임도 없는 경우 시작 시간을 사용
			if(mSleepEndTime == 0 && !hasScrollDelayTime)
				mSleepEndTime = mSleepStartTime;
			
			// 화보연출일때, 스크롤 애니메이션이 필요할 경우 딜레이 speed 저장 
			if(hasScrollDelayTime && mSleepEndTime == 0)
				mScrollDelayTime = jsonobject.optInt("delayscrolltime");
			
			// 다운로드/스트리밍
			str = jsonobject.optString("requireddown", "");
			// Only "Y" requires a download, and a streaming movie clears the flag again below.
			mNeedDownload = str.equals("Y");
			
			JSONObject objTemp;
			JSONArray arrayTemp;
			
			// BGM
			if(jsonobject.has("bgm"))
			{
				mHasBGM = true;
				objTemp = jsonobject.getJSONObject("bgm");
				mBGMPath = objTemp.optString("fullpath", null);
				// For the BGM source, "fullpath" wins; otherwise "path" gets the domain prefix;
				// with neither, mHasBGM is still true but the path is null.
				if(mBGMPath == null)
				{
					mBGMPath = objTemp.optString("path", null);
					if(mBGMPath != null)
						mBGMPath = domain + mBGMPath;
				}
				
				str = objTemp.optString("loop", "");
				mNeedBGMLooping = str.equals("Y");
				
				mBGMControl = objTemp.optInt("control");
			}
			
			// sound 정보
			if(jsonobject.has("sound"))
			{
				// Each "sound" entry is a [path, frame] pair, so mSoundList and mSoundFrameList
				// stay aligned by index; a malformed entry ends parsing with mHasSound already
				// true and the lists only partly filled.
				mHasSound = true;
				arrayTemp = jsonobject.getJSONArray("sound");
				
				mSoundList = new ArrayList<String>();
				mSoundFrameList = new ArrayList<Integer>();
				
				int size = arrayTemp.length();
				for(int j=0; j<size; j++)
				{
					JSONArray itemArray = arrayTemp.getJSONArray(j);
					
					mSoundList.add(domain + itemArray.getString(0));
					mSoundFrameList.add(itemArray.getInt(1));
				}
			}

			// 애니메이션 전용 요소 (화보타입 X)
			switch(mContentType)
			{
				// Type values other than 0 to 3 match no case, so only the common fields above are
				// set.
				case TYPE_CONTENT: // Do nothing
					break;
				case TYPE_ANIMATION:
					// Vibration 정보
					if(jsonobject.has("vibration"))
					{
						mHasVibration = true;
						arrayTemp = jsonobject.getJSONArray("vibration");
						
						// "vibration" is read as [start frame, end frame]; getVibrationFrame
						// returns 0 and 0 when the key is absent.
						mVibrationStartFrame = arrayTemp.getInt(0);
						mVibrationEndFrame = arrayTemp.getInt(1);
					}
		
					// Shake 정보
					if(jsonobject.has("shake"))
					{
						mHasShake = true;
						arrayTemp = jsonobject.getJSONArray("shake");
						
						mShakeFrameList = new ArrayList<Integer[]>();
						
						int size = arrayTemp.length();
						for(int j=0; j<size; j++)
						{
							JSONArray itemArray = arrayTemp.getJSONArray(j);
							
							// Each shake entry keeps its first two values as one pair.
							Integer[] objArray = {itemArray.getInt(0), itemArray.getInt(1)};
							mShakeFrameList.add(objArray);
						}
					}
					
					// 이미지 리스트 (Frame Animation)
					if(jsonobject.has("frame"))
					{
						mHasFrame = true;
						arrayTemp = jsonobject.getJSONArray("frame");
						
						mFrameImageList = new ArrayList<String>();
						
						int size = arrayTemp.length();
						for(int j=0; j<size; j++)
							mFrameImageList.add(domain + arrayTemp.getString(j));
					}
					break;
				case TYPE_MOVIE:
					// Movie info
					if(jsonobject.has("movie"))
					{
						mHasMovie = true;
						objTemp = jsonobject.getJSONObject("movie");
						mMoviePath = objTemp.optString("fullpath", null);
						if(mMoviePath == null)
						{
							mMoviePath = objTemp.optString("path", null);
							if(mMoviePath != null)
								mMoviePath = domain + mMoviePath;
						}
						
						// The stop image has no "fullpath" form, so it always gets the domain
						// prefix when present.
						mMovieStopImagePath = objTemp.optString("lastimage", null);
						if(mMovieStopImagePath != null)
							mMovieStopImagePath = domain + mMovieStopImagePath;
						// A loop value of 0 or a missing one plays the movie once; a loop value of
						// 3 plays it three times.
						mMoviePlayCount = Math.max( objTemp.optInt("loop"), 1 );
						
						str = objTemp.optString("streaming", "");
						mMovieUseStreaming = str.equals("Y");
						if(mMovieUseStreaming) // 스트리밍일 경우 다운로드 무조건 N
							mNeedDownload = false;
					}
					break;
				case TYPE_MEDIA:
					mIsVisible = false; // 미디어 전용 컨텐츠
					break;
			}
		}
		catch (JSONException e)
		{
			// On a JSONException the constructor still returns and keeps whatever was set before
			// the failure; AnimationContentListVO accepts such an item if mIsEnable was already
			// true.
			e.printStackTrace();
		}
	}
	
	public int getWidth()
	{
		return mWidth;
	}
	
	public int getHeight()
	{
		return mHeight;
	}
	
	public int getTotalHeight()
	{
		return mTotalHeight;
	}
	
	public boolean isVisible()
	{
		return mIsVisible;
	}
	
	public boolean isEnable()
	{
		return mIsEnable;
	}
	
	public int getContentType()
	{
		return mContentType;
	}
	
	public int getIndex()
	{
		return mIndex;
	}
	
	public int getAlign()
	{
		return mAlign;
	}
	
	public int getDuration()
	{
		return mDuration;
	}
	
	/**
	 * 첫번째 값은 시작 sleep 시간이고 두번째 값은 종료 sleep 시간입니다.
	 */
	public int[] getSleepTime()
	{
		// Returns a new array on each call, so changing it does not alter the item.
		return new int[]{mSleepStartTime, mSleepEndTime};
	}
	
	public int getScrollDelayTime()
	{
		// This is -1 unless the sleep-time rules in the constructor stored "delayscrolltime".
		return mScrollDelayTime;
	}
	
	public boolean isRequiredDownload()
	{
		return mNeedDownload;
	}
	
	public boolean hasBGM()
	{
		return mHasBGM;
	}
	
	public boolean hasSound()
	{
		return mHasSound;
	}
	
	public boolean hasShake()
	{
		return mHasShake;
	}
	
	public boolean hasVibration()
	{
		return mHasVibration;
	}
	
	public boolean hasFrame()
	{
		return mHasFrame;
	}
	
	public boolean hasMovie()
	{
		return mHasMovie;
	}
	
	public boolean isBGMLooping()
	{
		return mNeedBGMLooping;
	}
	
	public String getBGMPath()
	{
		return mBGMPath;
	}
	
	public int getBGMControlState()
	{
		return mBGMControl;
	}
	
	public ArrayList<String> getSoundList()
	{
		return mSoundList;
	}
	
	public ArrayList<Integer> getSoundFrameList()
	{
		return mSoundFrameList;
	}
	
	public boolean isStreamingMovie()
	{
		return mMovieUseStreaming;
	}
	
	public int getMoviePlayCount()
	{
		return mMoviePlayCount;
	}
	
	public String getMoviePath()
	{
		return mMoviePath;
	}
	
	public String getMovieStopImagePath()
	{
		return mMovieStopImagePath;
	}
	
	public String getFullUrl()
	{
		return mUrl;
	}
	
	public double getFileSize()
	{
		return mFileSize;
	}
	
	public ArrayList<String> getFrameImageList()
	{
		return mFrameImageList;
	}
	
	public int[] getVibrationFrame()
	{
		return new int[]{mVibrationStartFrame, mVibrationEndFrame};
	}
	
	public ArrayList<Integer[]> getShakeFrameList()
	{
		return mShakeFrameList;
	}
}
