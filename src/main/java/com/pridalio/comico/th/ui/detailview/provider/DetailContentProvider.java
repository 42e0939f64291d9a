/*
 * Holds an ordered list of DetailImageProvider objects, one for each appended ContentListVO or
 * AnimationContentListVO. Each add creates a provider, fills it from the value object, appends it
 * and returns its index. The stored height is the last added provider's total, not a sum.
 */
package com.pridalio.comico.th.ui.detailview.provider;

import com.pridalio.comico.th.data.AnimationContentListVO;
import com.pridalio.comico.th.data.ContentListVO;

import java.util.LinkedList;

public class DetailContentProvider {
	private LinkedList<DetailImageProvider> mContents	 		= null;
	private int 																mTotalHeight 		= 0;

	public DetailContentProvider() {
		mContents = new LinkedList<DetailImageProvider>();
	}

	/**
	 * Lets the add methods work on a null list by first creating an empty one.
	 */
	private void checkArray() {
		/**
		 * Content 체크
		 * mContents 없을 경우 재 생성
		 */
		if ( mContents == null ) {
			mContents = new LinkedList<DetailImageProvider>();
		}
	}

	/**
	 * Each provider's clearAll runs before the list is emptied, and the height goes back to 0.
	 */
	public void clearAll() {
		mTotalHeight = 0;
		for ( DetailImageProvider content : mContents ) {
			content.clearAll();
		}
		mContents.clear();
	}

	/***
	 * Image Array 추가
	 * <br> ContentListVO 기준
	 *
	 * @param provider
	 * @param contentListVO
	 */
	private void setDetailContentProvider(final DetailImageProvider provider, final ContentListVO contentListVO) {
		provider.addImageArray(contentListVO);

		// This overwrites rather than adds: after appending providers of height 3000 and then
		// 2000, getTotalHeight returns 2000.
		mTotalHeight = provider.getTotalHeight();
	}

	/***
	 * Animation Image Array 추가
	 * <br> AnimationContentListVO 기준
	 *
	 * @param provider
	 * @param animationContentListVO
	 */
	private void setAnimationDetailContentProvider(final DetailImageProvider provider, final AnimationContentListVO animationContentListVO) {
		provider.addAnimationArray(animationContentListVO);

		mTotalHeight = provider.getTotalHeight();
	}

	/***
	 * ContentList 추가
	 *
	 * @param content
	 * @return
	 */
	public int addContentToTail(final ContentListVO content) {
		checkArray();

		// The size before appending is the new provider's index, for example 0 for the first add.
		final int returnVal = mContents.size();
		final DetailImageProvider provider = new DetailImageProvider();

		setDetailContentProvider(provider, content);

		mContents.addLast(provider);
		mTotalHeight = provider.getTotalHeight();

		return returnVal;
	}

	/***
	 * AnimationContentList 추가
	 *
	 * @param animationContent
	 * @return
	 */
	public int addAnimationContentToTail(final AnimationContentListVO animationContent) {
		checkArray();

		final int returnVal = mContents.size();
		final DetailImageProvider provider = new DetailImageProvider();

		setAnimationDetailContentProvider(provider, animationContent);

		mContents.addLast(provider);
		mTotalHeight = provider.getTotalHeight();

		return returnVal;
	}

	public boolean hasNext() {
		// Only the last provider is asked; with no contents mContents.get(-1) throws
		// IndexOutOfBoundsException, so call this only after an add.
		return mContents.get(mContents.size() - 1).hasNext();
	}
	public DetailImageProvider getImageProvider(final int index) {
		// Indexes out of range give null instead of throwing.
		if ( mContents != null && index >= 0 && index < mContents.size()) {
			return mContents.get(index);
		}
		return null;
	}

	public int getCount() {
		return mContents != null ? mContents.size() : 0;
	}

	/***
	 * 전체 Content 높이
	 *
	 * @return
	 */
	public int getTotalHeight() {
		return mTotalHeight;
	}
}
