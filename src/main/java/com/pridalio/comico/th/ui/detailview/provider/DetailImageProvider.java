package com.pridalio.comico.th.ui.detailview.provider;

import com.pridalio.android.logncrash.ToastLog;
import com.pridalio.comico.th.data.AnimationContentListVO;
import com.pridalio.comico.th.data.AnimationContentVO;
import com.pridalio.comico.th.data.BannershareVO;
import com.pridalio.comico.th.data.CommentVO;
import com.pridalio.comico.th.data.ContentListVO;
import com.pridalio.comico.th.data.ContentVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds one article's metadata plus its image list, built from either a ContentListVO or an
 * AnimationContentListVO.
 */
public class DetailImageProvider{
	public long		id;			// id
	public int		articleNo;	// 요청 article no
	public int		privNo;		
	public int		nextNo;
	public int		totalHeight;
	
	public int		titleNo;
	public String	titleName; // タイトル名
	public String	articleName; // チャ名
	public boolean	vote;
	public boolean	goodVote;
	public double		score;
	public long		goodCount;
	public int		commentCount;
	public String	autherName;
	public String	autherImageUrl;
	public String	autherComment;
	public String	shareUrl;
	public String	shareWord;
	public String	articleThm;


	// 画像リスト * List
	public ArrayList<DetailImage> mImages = null;
	
	// ComentList;
	public List<CommentVO>	mComments = null;
	// Bannershare;
	public BannershareVO	mBannershare = null;
	// Bannertieup;
	public BannershareVO	mBannertieup = null;

	public DetailImageProvider(){
		mImages = new ArrayList<DetailImage>();
	}
	
	/**
	 * mImagesのすべて削除。　* All delete of mImages.
	 */
	public void clearAll() {
		// Clears only the images. Metadata, comments and banners stay.
		mImages.clear();
	}
	
	/**
	 * 配列が無かったら配列を作る。 * Make an array if there was no array.
	 */
	public void checkArray(){
		// mImages is public, so it can only be null here if a caller assigned null.
		if(mImages == null) {
			mImages = new ArrayList<DetailImage>();
		}
	}

	public void addImageArray(ContentListVO mConentListVo){
		
		checkArray();
		
		DetailImage detailImage = null;
		// ContentListVOを基本情報を生成する。 * Basic information of the ContentListVO is generated.
		this.titleNo			= mConentListVo.titleNo;
		this.articleNo			= mConentListVo.articleNo;
		this.nextNo				= mConentListVo.nextNo;
		this.privNo				= mConentListVo.prevNo;
		this.vote				= mConentListVo.enableSetScore;
		this.goodVote			= mConentListVo.enableSetGood;
		this.titleName			= mConentListVo.title;
		this.articleName		= mConentListVo.article;
		this.score				= mConentListVo.score;
		this.goodCount			= mConentListVo.goodcount;
		this.commentCount		= mConentListVo.commentCount;
		this.autherName			= mConentListVo.authorName;
		this.autherImageUrl		= mConentListVo.authorImageURL;
		this.autherComment		= mConentListVo.authorComment;
		this.shareUrl			= mConentListVo.shareUrl;
		this.shareWord			= mConentListVo.shareWord;
		this.articleThm			= mConentListVo.articleThm;
		try{
			// setDetailImage moves this to each image's bottom edge, so it ends as the height
			// of the whole list.
			this.totalHeight	= mConentListVo.getContentVO(0).totalHeight;
		} catch(NullPointerException e) {
			ToastLog.warn("unidentified_list_nullexception", e);
			// A missing first content is logged under this key and then rethrown, so callers still
			// see the failure.
			throw new NullPointerException();
		}
		
		// 画像リストをロードする。 * To load a list of images.
		ContentVO[] listImages = mConentListVo.getContentVOAll();
		
		// Images are appended, not replaced, so repeated calls accumulate. Call clearAll first for
		// a fresh list. A null array throws here.
		int length = listImages.length;
		for (int i = 0 ; i < length ; i++)
		{
			// リストに画像１つの情報を生成する。 * The list of information on one of the images generated.
			detailImage = new DetailImage();
			setDetailImage(detailImage, mConentListVo.articleNo, listImages[i]);
			mImages.add(detailImage);
		}
		
		// コメント情報をロードする。For Loading comment information
		CommentVO[] listComents = mConentListVo.getCommentVOAll();
		if(listComents != null) {
			// Arrays.asList gives a fixed-size view backed by the array, so add or remove throws
			// UnsupportedOperationException. A null array keeps the previous mComments.
			mComments = Arrays.asList(listComents);
		}
		
		// 共有情報をロードする。 * To load the shared information.
		mBannershare = mConentListVo.getBannershareVO();

		// 宣伝情報をロードする。 * To load the information on the promotion.
		mBannertieup = mConentListVo.getBannerTieUPVO();
		
	}
	
	/**
	 * Unlike addImageArray, this does not touch mBannershare or mBannertieup, so earlier values
	 * remain.
	 */
	public void addAnimationArray(AnimationContentListVO mConentListVo){
		
		checkArray();
		
		// ContentListVOを基本情報を生成する。 * Basic information of the ContentListVO is generated.
		this.titleNo			= mConentListVo.titleNo;
		this.articleNo			= mConentListVo.articleNo;
		this.nextNo				= mConentListVo.nextNo;
		this.privNo				= mConentListVo.prevNo;
		this.vote				= mConentListVo.enableSetScore;
		this.goodVote			= mConentListVo.enableSetGood;
		this.titleName			= mConentListVo.title;
		this.articleName		= mConentListVo.article;
		this.score				= mConentListVo.score;
		this.goodCount			= mConentListVo.goodcount;
		this.commentCount		= mConentListVo.commentCount;
		this.autherName			= mConentListVo.authorName;
		this.autherImageUrl		= mConentListVo.authorImageURL;
		this.autherComment		= mConentListVo.authorComment;
		this.shareUrl			= mConentListVo.shareUrl;
		this.shareWord			= mConentListVo.shareWord;
		this.articleThm			= mConentListVo.articleThm;
		
		try{
			this.totalHeight	= mConentListVo.getContentVO(0).getTotalHeight();
		} catch(NullPointerException e) {
			ToastLog.warn("unidentified_list_nullexception", e);
			throw new NullPointerException();
		}
		
		// 画像リストをロードする。 * To load a list of images.
		AnimationContentVO[] listImages = mConentListVo.getContentVOAll();
		DetailImage detailImage = null;
		
		int length = listImages.length;
		for (int i = 0 ; i < length ; i++)
		{
			// リストに画像１つの情報を生成する。 * The list of information on one of the images generated.
			detailImage = new DetailImage();
			setAnimationDetailImage(detailImage, mConentListVo.articleNo, listImages[i]);
			mImages.add(detailImage);
		}
		
		// コメント情報をロードする。For Loading comment information
		CommentVO[] listComents = mConentListVo.getCommentVOAll();
		if(listComents != null) {
			mComments = Arrays.asList(listComents);
		}
	}
	
	private void setDetailImage(DetailImage detailImage, int articleNo, ContentVO contentVO){
		detailImage.setId(articleNo, contentVO.index);
		detailImage.index = contentVO.index;
		detailImage.height = contentVO.height;
		detailImage.width = contentVO.width;
		detailImage.fullHeight = contentVO.totalHeight;
		detailImage.url = contentVO.pathImage;
		detailImage.titleID = contentVO.getTitleId();
		detailImage.chapterID = contentVO.getChapterId();
		detailImage.fileSize = contentVO.fileSize;
		detailImage.setHashKey(contentVO.getImageHashKey());
		// The running height to this image's bottom edge.
		totalHeight = contentVO.totalHeight;
	}
	
	private void setAnimationDetailImage(DetailImage detailImage, int articleNo, AnimationContentVO contentVO){
		// Animation images get no hash key (hashId stays -1). titleID and chapterID stay -1, and
		// fileSize stays 0.
		detailImage.setId(articleNo, contentVO.getIndex());
		detailImage.index = contentVO.getIndex();
		detailImage.height = contentVO.getHeight();
		detailImage.width = contentVO.getWidth();
		detailImage.fullHeight = contentVO.getTotalHeight();
		detailImage.url = contentVO.getFullUrl();
		totalHeight = contentVO.getTotalHeight();
	}
	
	
	/**
	 * 次のタイトルが有るかを返す。
	 * If the following title is returned.
	 * @return 次が有れば、true
	 */
	public boolean hasNext() {
		// Any value of -1 or less means none. 0 counts as present.
		return (nextNo > -1);
	}
	
	/**
	 * 前のタイトルが有るかを返す。
	 * Whether a previous title exists.
	 * @return 前が有れば、true
	 */
	public boolean hasPrivious() {
		return (privNo > -1);
	}

	
	/**　
	 * next No.を返す。
	 * To return the next No..
	 * @return
	 */
	public int getNextNo() {
		return nextNo;
	}
	
	/**　
	 * previous No.を返す。
	 * To return previous No..
	 * @return
	 */
	public int getPriviousNo() {
		return privNo;
	}
	
	/**
	 * Imageリストを返す。
	 * To return a list of the images.
	 * @return
	 */
	public ArrayList<DetailImage> getImageList() {
		// Returns the live list, so changes by the caller affect this provider.
		return mImages;
	}

	public DetailImage getImageAt(int position){
		// An out-of-range position throws IndexOutOfBoundsException.
		return mImages.get(position);
	}
	
	public int getCount(){
		int count = 0;
		if(mImages != null){
			count = mImages.size();
		}
		return count;
	}
	
	public int getTotalHeight(){
		return totalHeight;
	}
	/**
	 * コメントlistを返す。 * Return Comment list
	 * @return
	 */
	public List<CommentVO> getComments() {
		return mComments;
	}
}
