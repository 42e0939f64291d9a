/*
 * Builds and drives the tail section shown after a chapter's content: the author's image, name and
 * comment, the title, the like, favorite and comment buttons with their counts, the share buttons,
 * and the update-day badges. setTitleContentType must run first, because it stores the content
 * type and inflates the layout whose views every other method uses. For type 0 the layout goes
 * straight into this LinearLayout; for any other type it goes inside a new ScrollView. The setInfo
 * overloads and setAuthorInfo fill in text and counts, then call setShareBtn, which looks up the
 * title by number, builds the share link and text, and rebinds the share listeners. Like and
 * favorite clicks are dispatched on the content type to the host activity's vote methods, and
 * onMeasure keeps a spacer under the scrolled content so it fills at least this view's height.
 */
package com.pridalio.comico.th.ui.detailview.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.data.BannershareVO;
import com.pridalio.comico.th.data.ContentListVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.ui.activity.constants.RequestResultCode;
import com.pridalio.comico.th.ui.activity.share.ShareDialogFragment;
import com.pridalio.comico.th.ui.comment.CommentActivity;
import com.pridalio.comico.th.ui.detailview.imageloader.DetailImageLoader;
import com.pridalio.comico.th.ui.detailview.provider.DetailImageProvider;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.GaUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import io.fabric.sdk.android.Fabric;

import java.util.List;

public class DetailTailView extends LinearLayout {

	
	private ImageView mAuthorImage; // 작가 이미지
	private ImageView mShareFBBtn; // 공유 버튼 - facebook
	private ImageView mShareTWBtn; // 공유 버튼 - twitter
	private ImageView mShareLineBtn; // 공유 버튼 - line
	private ImageView mShareCopyLink; // 공유 버튼 – CopyLink 
	private ImageView mShareOtherBtn; // 공유 버튼 – Other
	private ImageView mImageStatus;
	private TextView mTitle; // 작품 title
	private TextView mTitleCompleteTv; // 완결 text view
	private LinearLayout mShare_Layout; // 공유하기 layout
	private FlowLayout dateUpdateLayout; // 업데이트 layout
	private TextView mAuthorName; // 작가이름
	private TextView mAuthorComment; // 작가 코멘트

	/**
	 * Last favorite count shown; incrFavoriteCount and decrFavoriteCount change it locally and
	 * redraw the label.
	 */
	private long mFavoriteCount = 0;
	private int mTitleNo; // 타이틀넘버

	private int mArticleNo;
	/**
	 * setVisibility only forwards to the superclass while this flag is true.
	 */
	private boolean isSetVisible = true;
	private boolean isFavorite = false;
	private TextView mGoodCountBtnCountText;
	private TextView mFavoriteCountBtnCountText;
	private long mGoodcount;
	private View mGoodCountBtn;
	private View mFavoriteCountBtn;
	/**
	 * Values 0 to 3 pick the host activity class in the click handlers. Any nonzero value also
	 * wraps the layout in a ScrollView. It stays 0 until setTitleContentType is called.
	 */
	private int mTitleContentType = 0;
	private Activity mActivity;
	private View mTailSpacer;
	
	/**
	 * Arguments passed to Utils.ToastAnalyticTrace: the event name, the action code, and, for
	 * shares, a first parameter naming the channel.
	 */
	private final String TRACE_PARAM_EVENT 					 = "CLK_AOS_CHAPTER"; 
	private final String TRACE_PARAM_CODE_TIDTAM_COMMENT     = "TIDTAM_COMMENT"; 
	private final String TRACE_PARAM_CODE_SHARE              = "SHARE"; 
	private final String TRACE_PARAM_1_SHARE_FB              = "FACEBOOK";
	private final String TRACE_PARAM_1_SHARE_TW              = "TWITTER";
	private final String TRACE_PARAM_1_SHARE_LINE            = "LINE";
	private final String TRACE_PARAM_1_SHARE_LINK            = "LINK";
	private final String TRACE_PARAM_1_SHARE_ETC             = "ETC";
	
	/**
	 * The context is cast to Activity, so a non-Activity context throws ClassCastException here.
	 * No layout exists yet; setTitleContentType must run before any setter.
	 */
	public DetailTailView(Context context) {
		super(context);
		mActivity = (Activity)context;
	}

	public DetailTailView(Context context, AttributeSet aAttr) {
		super(context, aAttr);
		mActivity = (Activity)context;
	}

	/**
	 * Each call inflates and attaches another copy of the tail layout and points the fields at the
	 * newest copy, so call it once, before any other method that touches the views.
	 */
	public void setTitleContentType(final int aType) {
		mTitleContentType = aType;
		initView();
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// For type 0, child 0 is the root of the inflated tail layout. For other types it is the
		// ScrollView, whose child 0 is that root. Either way, child 0 must be a ViewGroup.
		final ViewGroup scroll = (ViewGroup) this.getChildAt(0);
		final View scrollImage = scroll.getChildAt(0);

		// 남는 높이만큼 빈 뷰를 붙여 스크롤 내용을 채운다
		final int spacerHeight = mTailSpacer != null ? mTailSpacer.getLayoutParams().height : 0;
		// This is the gap between this view's height and the content height without the spacer.
		// Example: view 1200, content 900 including a 100 spacer gives 1200 - (900 - 100) = 400,
		// so the spacer grows to 400 and the content reaches 1200. Content of 1500 with a 0 spacer
		// gives -300.
		int setMarginBottom = this.getMeasuredHeight() - (scrollImage.getMeasuredHeight() - spacerHeight);
		if (mTailSpacer != null) {
			// A negative gap is clamped to 0, so content taller than the view gets no extra space.
			final int newHeight = Math.max(setMarginBottom, 0);
			// The height is set and requestLayout called only when the value changes; otherwise
			// every measure pass would schedule another layout.
			if (spacerHeight != newHeight) {
				mTailSpacer.getLayoutParams().height = newHeight;
				mTailSpacer.requestLayout();
			}
		} else if (mTitleContentType != 0 && setMarginBottom > 0) {
			final View lastLys = new View(mActivity);
			LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, setMarginBottom);
			lastLys.setLayoutParams(mLayoutParams);
			// For nonzero types, scrollImage is the inflated tail layout inside the ScrollView, so
			// the spacer is appended after its last child.
			final ViewGroup listView = (ViewGroup) scrollImage;
			listView.addView(lastLys);
			// The spacer is kept so later measure passes resize it instead of adding another view.
			mTailSpacer = lastLys;
		}
	}

	private void initView() {
		View view = null;
		final LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Nonzero types place the tail layout in a MATCH_PARENT ScrollView so it can scroll when
		// it is taller than this view. Type 0 attaches it to this view directly.
		if (mTitleContentType != 0) {
			ScrollView scrollView =  new ScrollView(mActivity);			
			LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			scrollView.setLayoutParams(mLayoutParams);
			this.addView(scrollView);
			view = inflater.inflate(R.layout.toon_images_tail_view, (ViewGroup) scrollView, true);
		} else {
			view = inflater.inflate(R.layout.toon_images_tail_view, this, true);
		}

		mAuthorImage = (ImageView) view.findViewById(R.id.ToonImageTailViewAuthorProfileImage);
		mTitle = (TextView) view.findViewById(R.id.ToonImageTailViewTitle);
		mAuthorName = (TextView) view.findViewById(R.id.ToonImageTailViewAuthorName);
		mAuthorComment = (TextView) view.findViewById(R.id.ToonImageTailViewAuthorComment);
		mShare_Layout = (LinearLayout) view.findViewById(R.id.share_layout);
		mImageStatus = (ImageView) view.findViewById(R.id.image_status);
		mTitleCompleteTv = (TextView) view.findViewById(R.id.title_complete);
		mShareFBBtn = (ImageView) view.findViewById(R.id.btnShareFB); // 공유 버튼 - facebook
		mShareTWBtn = (ImageView) view.findViewById(R.id.btnShareTW); // 공유 버튼 - twitter
		mShareLineBtn = (ImageView) view.findViewById(R.id.btnShareLine); // 공유 버튼 - line
		mShareCopyLink = (ImageView) view.findViewById(R.id.btnShareCopyLink); // 공유 버튼 - copy link
		mShareOtherBtn = (ImageView) view.findViewById(R.id.btnShareOther); // 공유 버튼 - other
		dateUpdateLayout = (FlowLayout) view.findViewById(R.id.date_update); // 업데이트 이미지

		mGoodCountBtn = view.findViewById(R.id.challenge_detail_good_button);
		// A logged-out user gets the login dialog. Otherwise the type selects the host activity.
		// Types 0 and 3 check connectivity first, while types 1 and 2 vote without that check. If
		// the host is not the matching class, the cast throws ClassCastException.
		mGoodCountBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!Constant.isLogin()) {
					startLoginActivity();
				} else {
					switch (mTitleContentType) {
					case 0:
						if (Utils.isOnline()) {
							((DetailMainActivity) mActivity).voteGood();
						} else {
							PopupUtil.showDialogNoConnectFunc(getContext());
						}
						break;
					case 1:
						((DetailPagerActivity) mActivity).voteGood();
						break;
					case 2:
						((DetailTextViewerActivity) mActivity).voteGood();
						break;
					case 3:
						if (Utils.isOnline()) {
							((DetailMainDownloadActivity) mActivity).voteGood();
						} else {
							PopupUtil.showDialogNoConnectFunc(getContext());
						}
						break;
					default:
						break;
					}
				}
			}
		});

		mFavoriteCountBtn = view.findViewById(R.id.challenge_detail_favorite_button);
		// Same login gate as the like button. Here types 0, 1 and 3 check connectivity, and type 2
		// calls voteFavorite directly.
		mFavoriteCountBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!Constant.isLogin()) {
					startLoginActivity();
				} else {
					switch (mTitleContentType) {
					case 0: {
						if (Utils.isOnline()) {
							((DetailMainActivity) mActivity).voteFavorite();
						} else {
							PopupUtil.showDialogNoConnectFunc(getContext());
						}
						break;
					}
					case 1: {
						if (Utils.isOnline()) {
							((DetailPagerActivity) mActivity).voteFavorite();
						} else {
							PopupUtil.showDialogNoConnectFunc(getContext());
						}
						break;
					}
					case 2: {
						((DetailTextViewerActivity) mActivity).voteFavorite();
						break;
					}
					case 3: {
						if (Utils.isOnline()) {
							((DetailMainDownloadActivity) mActivity).voteFavorite();
						} else {
							PopupUtil.showDialogNoConnectFunc(getContext());
						}
						break;
					}
					default:
						break;
					}
				}
			}
		});

		final View challenge_detail_comment_button = view.findViewById(R.id.challenge_detail_comment_button);
		// There is no login check, only a connectivity check. mTitleNo and mArticleNo come from
		// the last setInfo call and are 0 before one.
		challenge_detail_comment_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {

				if (Utils.isOnline()) {
					Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT,TRACE_PARAM_CODE_TIDTAM_COMMENT);
					final Intent commentList = new Intent(mActivity, CommentActivity.class);
					commentList.putExtra("titleNo", mTitleNo);
					commentList.putExtra("articleNo", mArticleNo); // 화수 구분
					Bundle animationBundle = ActivityOptionsCompat.makeCustomAnimation(mActivity, R.anim.hold, R.anim.slide_out_to_bottom).toBundle();
					// REQUEST_CODE_COMMENT_LIST comes back to the host activity's onActivityResult. The hold
					// animation keeps the detail screen in place while the comment screen slides.
					ActivityCompat.startActivityForResult(mActivity, commentList, RequestResultCode.REQUEST_CODE_COMMENT_LIST, animationBundle);
				} else {
					PopupUtil.showDialogNoConnectFunc(getContext());
				}
			}

		});
		mGoodCountBtnCountText = (TextView) view.findViewById(R.id.challenge_detail_good_button_count_text);
		// This label is found through this view's own findViewById, which searches the whole
		// attached hierarchy, including a layout nested in the ScrollView.
		mFavoriteCountBtnCountText = (TextView) findViewById(R.id.challenge_detail_favorite_count_text);

	}

	@Override
	public void setVisibility(final int aVisibility) {
		if (isSetVisible) {
			super.setVisibility(aVisibility);
		}
	}

	@Override
	public void setOnClickListener(final OnClickListener aOnClickListener) {
		super.setOnClickListener(aOnClickListener);

		// For nonzero types, the layout inside the ScrollView gets the same listener, so taps on
		// the scrolled content reach it too. This needs initView to have added the ScrollView
		// first.
		if (mTitleContentType != 0) {
			final ViewGroup scroll = (ViewGroup) this.getChildAt(0);
			final View scrollImage = scroll.getChildAt(0);
			if (scrollImage != null) {
				scrollImage.setOnClickListener(aOnClickListener);
			}
		}
	}

	/**
	 * 화수 타이틀넘버, 화수등
	 * 
	 * @param aTitleNo
	 * @param aArticleNo
	 *            보낼 화수
	 * @param aTitleContentType
	 *            컨텐츠 타입
	 */
	public void setShareBtn(final int aTitleNo, final int aArticleNo, final int aTitleContentType) {
		// Intents are started from the application context, which is why the send intents built
		// below carry FLAG_ACTIVITY_NEW_TASK.
		final Context context = mActivity.getApplicationContext();
		final String domain = "http://www.comic-share.example/";
		String shareUrl = "";
		String shareWord = "";
		String pathThumbnail = "";
		String titleName = "";
		String titleDescription = "";

		TitleVO title = null;

		// Types 0 and 3 read the title table, 1 reads the volume table and 2 reads the novel
		// table. Any other value leaves title null.
		switch (aTitleContentType) {
		case 0:
			title = BaseVO.findTitle(aTitleNo);
			break;
		case 1:
			title = BaseVO.findVolume(aTitleNo);
			break;
		case 2:
			title = BaseVO.findNovel(aTitleNo);
			break;
		case 3:
			title = BaseVO.findTitle(aTitleNo);
			break;
		}

		// With a title, the link is the domain plus a formatted path of title and article numbers,
		// and the share text names the artist and title. Without a title, both fall back to a
		// fixed link, and the thumbnail, name and description stay empty strings.
		if (title != null) {
			shareUrl = domain + context.getString(R.string.share_title_url_v2, aTitleNo, aArticleNo);
			shareWord = context.getString(R.string.share_title_introduce, title.artistName, title.title);
			pathThumbnail = title.getThumbnail().getTitleHorizontalUrl();
			titleName = title.title;
			titleDescription = title.subTitle;
		} else {
			shareUrl = "http://comic-share.example/";
			shareWord = "http://comic-share.example/";
		}

		// Final copies are captured by the listeners below. Each setShareBtn call replaces all
		// five share listeners with closures over the new values.
		final String fShareWord = shareWord;
		final String facebookImgPath = pathThumbnail;
		
		final String fTitleName = titleName;
		final String fTitleDescription = titleDescription;
		final String fShareUrl = shareUrl;

		mShareFBBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isOnline()) {
					Utils.nclick("appPdtilShrn.fb");
					Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT,TRACE_PARAM_CODE_SHARE,TRACE_PARAM_1_SHARE_FB,null);
					GaUtil.eventTrack(Constant.context, "share", "listSelect", "shareFb", 1L);
					final Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_TEXT, fShareUrl);
					// The installed apps that accept a text/plain send are searched for the
					// Facebook app's package. facebookInfo keeps the first match.
					final PackageManager pm = context.getPackageManager();
					List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
					boolean isFacebookAppFound = false;
					ResolveInfo facebookInfo = null;
					for (ResolveInfo app : activityList) {
						if (app.activityInfo.packageName.equals("com.facebook.katana")) {
							facebookInfo = app;
							isFacebookAppFound = true;
							break;
						}
					}

					// A host implementing ShareDialogFragment.FacebookHost gets the SDK
					// ShareDialog when the app is installed: a fixed content title, the share text
					// as description, the link, and the thumbnail as image. Without the app, it
					// gets ComicoUtil's Facebook intent.
					if (mActivity instanceof ShareDialogFragment.FacebookHost) {
						final ShareDialog fdb = new ShareDialog(mActivity);
						if (isFacebookAppFound) {
							ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentTitle("Comic Reader").setContentDescription(fShareWord).setContentUrl(Uri.parse(fShareUrl)).setImageUrl(Uri.parse(facebookImgPath)).build();
							fdb.show(linkContent);
						} else {
							context.startActivity(ComicoUtil.makeFacebookIntent(context, fShareUrl, facebookImgPath, fTitleName, fTitleDescription));
						}
					} else {
						// Other hosts send the plain link straight to the Facebook app's activity
						// when it is installed, otherwise they use the same ComicoUtil fallback
						// intent.
						if (isFacebookAppFound && facebookInfo != null) {
							final ActivityInfo facebookActivity = facebookInfo.activityInfo;
							final ComponentName name = new ComponentName(facebookActivity.applicationInfo.packageName, facebookActivity.name);
							shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
							shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							// The explicit component makes the send go directly to Facebook and
							// skips the app chooser.
							shareIntent.setComponent(name);
							context.startActivity(shareIntent);
						} else {
							context.startActivity(ComicoUtil.makeFacebookIntent(context, fShareUrl, facebookImgPath, fTitleName, fTitleDescription));
						}
					}
				} else {
					PopupUtil.showDialogNoConnectFunc(getContext());
				}
			}
		});

		mShareTWBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (Utils.isOnline()) {
					Utils.nclick("appPdtilShrn.twit");
					Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT,TRACE_PARAM_CODE_SHARE,TRACE_PARAM_1_SHARE_TW,null);
					GaUtil.eventTrack(Constant.context, "share", "listSelect", "shareTwitter", 1L);
					// Fabric is initialised with the Twitter kit and TweetComposer on each click,
					// before the composer is built. The tweet text is the share text, a space,
					// then the link. The image is the thumbnail URL, which is empty when no title
					// was found.
					final TwitterAuthConfig authConfig = Utils.getTwitterAuthConfig(context);
					Fabric.with(mActivity, new Twitter(authConfig));
					Fabric.with(mActivity, new TweetComposer());
					final TweetComposer.Builder builder = new TweetComposer.Builder(mActivity).text(fShareWord + " " + fShareUrl);
					builder.image(Uri.parse(facebookImgPath));
					builder.show();
				} else {
					PopupUtil.showDialogNoConnectFunc(getContext());
				}
			}
		});

		mShareLineBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (Utils.isOnline()) {
					Utils.nclick("appPdtilShrn.line");
					Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT,TRACE_PARAM_CODE_SHARE,TRACE_PARAM_1_SHARE_LINE,null);
					GaUtil.eventTrack(Constant.context, "share", "listSelect", "shareLine", 1L);
					// The share text and link go to the intent built by
					// ComicoUtil.makeLineShareIntent, tagged as an ARTICLE.
					context.startActivity(ComicoUtil.makeLineShareIntent(context, fShareWord, fShareUrl, EnumTitleType.ARTICLE));
				} else {
					PopupUtil.showDialogNoConnectFunc(getContext());
				}
			}
		});

		mShareCopyLink.setOnClickListener(new OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(final View v) {
				// Unlike the other share buttons, copying the link needs no connection and logs
				// only ToastAnalyticTrace. The android.text ClipboardManager used here is
				// deprecated, hence the suppression.
				Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT,TRACE_PARAM_CODE_SHARE,TRACE_PARAM_1_SHARE_LINK,null);
				ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(fShareUrl);
				ToastUtil.showShort(context.getApplicationContext(), context.getString(R.string.copy_url_success_v2,fShareUrl));
			}
		});

		mShareOtherBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (Utils.isOnline()) {
					Utils.nclick("appPdtilShrn.etc");
					Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT,TRACE_PARAM_CODE_SHARE,TRACE_PARAM_1_SHARE_ETC,null);
					GaUtil.eventTrack(Constant.context, "share", "listSelect", "shareEtc", 1L);
					final Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, fShareWord);
					intent.putExtra(Intent.EXTRA_TEXT, fShareUrl);
					// The chooser lets the user pick any app that accepts a text/plain send, with
					// the share text as subject and the link as body.
					final Intent shareIntent = Intent.createChooser(intent, context.getString(R.string.share));
					shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(shareIntent);
				} else {
					PopupUtil.showDialogNoConnectFunc(getContext());
				}
			}
		});
	}

	/**
	 * A null provider leaves everything unchanged.
	 */
	public void setInfo(final DetailImageProvider aInfo, final int aTitleContentType, final long aGoodCount, final boolean aIsFavorite) {
		if (aInfo != null) {
			final String toonImageTailViewTitle = aInfo.titleName;
			mAuthorName.setText(aInfo.autherName);
			mAuthorComment.setText(aInfo.autherComment);
			mTitle.setText(toonImageTailViewTitle);
			mTitleNo = aInfo.titleNo;
			mArticleNo = aInfo.articleNo;
			isFavorite = aIsFavorite;
			BannershareVO bannershare = aInfo.mBannershare;
			final BannershareVO mBannertieup = aInfo.mBannertieup;

			// A caller count of 0 falls back to the provider's count. Example: aGoodCount 0 and
			// goodCount 15 shows 15, while aGoodCount 20 shows 20.
			if (aGoodCount != 0) {
				setGoodCount(aGoodCount);
			} else {
				setGoodCount(aInfo.goodCount);
			}
			// goodVote is passed as the enable flag: true draws the sel icon and false draws the
			// nor icon.
			setGoodButton(aInfo.goodVote);
			setFavoriteButton(aIsFavorite);

			// The whole share row is hidden when a banner share exists and reports isBanner.
			// Otherwise it is shown.
			if (bannershare != null && bannershare.isBanner()) {
				mShare_Layout.setVisibility(View.GONE);
			} else {
				mShare_Layout.setVisibility(View.VISIBLE);
			}
			DetailImageLoader.getInstance().displayImage(aInfo.autherImageUrl, mAuthorImage);
			// The share lookup uses the type passed in here, not mTitleContentType.
			setShareBtn(aInfo.titleNo, aInfo.articleNo, aTitleContentType);
		}
	}

	/**
	 * Same flow as the provider overload, but with no null check, so aInfo must be non-null.
	 */
	public void setInfo(final ContentListVO aInfo, final int aTitleContentType, final long aGoodCount, final boolean aIsFavorite) {
		final String toonImageTailViewTitle = aInfo.title;
		mAuthorName.setText(aInfo.authorName);
		mAuthorComment.setText(aInfo.authorComment);
		mTitle.setText(toonImageTailViewTitle);
		mTitleNo = aInfo.titleNo;
		mArticleNo = aInfo.articleNo;
		isFavorite = aIsFavorite;
		final BannershareVO bannershare = aInfo.getBannershareVO();

		if (aGoodCount != 0) {
			setGoodCount(aGoodCount);
		} else {
			setGoodCount(aInfo.goodcount);
		}
		setGoodButton(aInfo.enableSetGood);
		setFavoriteButton(aIsFavorite);

		if (bannershare != null && bannershare.isBanner()) {
			mShare_Layout.setVisibility(View.GONE);
		} else {
			mShare_Layout.setVisibility(View.VISIBLE);
		}
		DetailImageLoader.getInstance().displayImage(aInfo.authorImageURL, mAuthorImage);
		setShareBtn(aInfo.titleNo, aInfo.articleNo, aTitleContentType);
	}

	public void setGoodCount(final long aGoodcount) {
		mGoodcount = aGoodcount;
		// %1$,d groups digits with the default locale's separator, for example 1234567 becomes
		// "1,234,567".
		mGoodCountBtnCountText.setText(String.format("%1$,d", aGoodcount));
	}

	/**
	 * Adds one locally after a vote, without a server read, and switches the icon to the nor
	 * drawable.
	 */
	public void incrGoodCount() {
		mGoodcount++;
		mGoodCountBtnCountText.setText(String.format("%1$,d", mGoodcount));
		setGoodButton(false);
	}

	/**
	 * Removes one locally and switches the icon to the sel drawable. No lower bound is applied, so
	 * 0 becomes -1.
	 */
	public void decrGoodCount() {
		mGoodcount--;
		mGoodCountBtnCountText.setText(String.format("%1$,d", mGoodcount));
		setGoodButton(true);
	}

	/**
	 * false maps to the view_like_bt_nor_2 drawable, and true maps to view_like_bt_sel_2.
	 */
	public void setGoodButton(final boolean aEnableGood) {
		if (!aEnableGood) {
			mGoodCountBtnCountText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.view_like_bt_nor_2, 0, 0);
		} else {
			mGoodCountBtnCountText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.view_like_bt_sel_2, 0, 0);
		}
	}

	public void setFavoriteCount(final long aFavoriteCount) {
		mFavoriteCount = aFavoriteCount;
		mFavoriteCountBtnCountText.setText(String.format("%1$,d", aFavoriteCount));
	}

	public void incrFavoriteCount() {
		mFavoriteCount++;
		mFavoriteCountBtnCountText.setText(String.format("%1$,d", mFavoriteCount));
		setFavoriteButton(true);
	}

	public void decrFavoriteCount() {
		mFavoriteCount--;
		mFavoriteCountBtnCountText.setText(String.format("%1$,d", mFavoriteCount));
		setFavoriteButton(false);
	}

	/**
	 * Records the flag in isFavorite. true maps to view_favorite_bt_nor_2 and false maps to
	 * view_favorite_bt_sel_2; incrFavoriteCount passes true and decrFavoriteCount passes false.
	 */
	public void setFavoriteButton(final boolean aEnableFav) {
		isFavorite = aEnableFav;
		if (aEnableFav) {
			mFavoriteCountBtnCountText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.view_favorite_bt_nor_2, 0, 0);
		} else {
			mFavoriteCountBtnCountText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.view_favorite_bt_sel_2, 0, 0);
		}
	}

	/**
	 * Always treats the title as ongoing: it shows the share row and status image, hides the
	 * completed label, then draws the badges.
	 */
	public void setDateUpdate(String dateUpdate) {
		mShare_Layout.setVisibility(View.VISIBLE);
		mImageStatus.setVisibility(View.VISIBLE);
		mTitleCompleteTv.setVisibility(View.GONE);
		filterDate(dateUpdate);

	}

	/**
	 * Show field updateDay
	 * 
	 * @param dateUpdate
	 *            comma separated update days
	 * @param checkStatus
	 *            isFinished then hide field UpdateDay
	 */
	public void setDateUpdate(String dateUpdate, String checkStatus) {
		// A null checkStatus throws inside the try and lands in the catch, which handles it
		// exactly like an ongoing title.
		try {
			// Only the exact string "isFinished" hides the share row and status image and shows
			// the completed label. No update-day badges are drawn in that case.
			if (checkStatus.equals("isFinished")) {
				mShare_Layout.setVisibility(View.GONE);
				mImageStatus.setVisibility(View.GONE);
				mTitleCompleteTv.setVisibility(View.VISIBLE);
			} else {
				mShare_Layout.setVisibility(View.VISIBLE);
				mImageStatus.setVisibility(View.VISIBLE);
				mTitleCompleteTv.setVisibility(View.GONE);
				filterDate(dateUpdate);

			}
		} catch (Exception e) {
			mShare_Layout.setVisibility(View.VISIBLE);
			mImageStatus.setVisibility(View.VISIBLE);
			mTitleCompleteTv.setVisibility(View.GONE);
			filterDate(dateUpdate);
		}

	}

	private void filterDate(String dateUpdate) {
		try {
			// String.split drops trailing empty strings. "Monday,Friday" gives two entries, ""
			// gives one empty entry, and "," gives none, which takes the else branch. A null
			// dateUpdate throws and goes to the catch, which hides the share row and status image.
			final String[] listDateUpdate = dateUpdate.split(",");
			if (listDateUpdate.length > 0) {
				dateUpdateLayout.setVisibility(View.VISIBLE);
				// Old badges are cleared first, so repeated calls do not stack badges.
				dateUpdateLayout.removeAllViews();
				for (int i = 0; i < listDateUpdate.length; i++) {
					final String date = listDateUpdate[i];
					final ImageView imageDate = new ImageView(getContext());
					// Padding is 7 raw pixels on each side, not dp.
					imageDate.setPadding(7, 0, 7, 0);
					// Each entry must equal a localized full day name exactly, with no trimming,
					// so " Tuesday" taken from "Monday, Tuesday" matches none of the names.
					if (date.equals(Constant.context.getResources().getString(R.string.monday_full))) {
						imageDate.setImageDrawable(Constant.context.getResources().getDrawable(R.drawable.btn_mon));
						dateUpdateLayout.addView(imageDate);
					} else if (date.equals(Constant.context.getResources().getString(R.string.tuesday_full))) {
						imageDate.setImageDrawable(Constant.context.getResources().getDrawable(R.drawable.btn_tue));
						dateUpdateLayout.addView(imageDate);
					} else if (date.equals(Constant.context.getResources().getString(R.string.wednesday_full))) {
						imageDate.setImageDrawable(Constant.context.getResources().getDrawable(R.drawable.btn_wed));
						dateUpdateLayout.addView(imageDate);
					} else if (date.equals(Constant.context.getResources().getString(R.string.thursday_full))) {
						imageDate.setImageDrawable(Constant.context.getResources().getDrawable(R.drawable.btn_thu));
						dateUpdateLayout.addView(imageDate);
					} else if (date.equals(Constant.context.getResources().getString(R.string.friday_full))) {
						imageDate.setImageDrawable(Constant.context.getResources().getDrawable(R.drawable.btn_fri));
						dateUpdateLayout.addView(imageDate);
					} else if (date.equals(Constant.context.getResources().getString(R.string.saturday_full))) {
						imageDate.setImageDrawable(Constant.context.getResources().getDrawable(R.drawable.btn_sat));
						dateUpdateLayout.addView(imageDate);
					} else {
						imageDate.setImageDrawable(Constant.context.getResources().getDrawable(R.drawable.btn_sun));
						dateUpdateLayout.addView(imageDate);
					}
				}
			} else {
				mImageStatus.setVisibility(View.GONE);
				dateUpdateLayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			mShare_Layout.setVisibility(View.GONE);
			mImageStatus.setVisibility(View.GONE);
		}

	}

	/**
	 * 로그인 액티비티 시작시키는 함수
	 */
	private void startLoginActivity() {
		ComicoUtil.startDialogSNSActivity(mActivity);
	}

	/**
	 * 코멘트 카운트를 설정하게 하는 함수
	 * 
	 * @param aCommentCount
	 */
	public void setCommentCount(final int aCommentCount) {
		// The label is looked up on every call. "%,d" groups thousands the same way as the other
		// counters.
		final TextView commentCountView = (TextView) findViewById(R.id.challenge_detail_comment_count_text);
		commentCountView.setText(String.format("%,d", aCommentCount));
	}

	public void changePadding(final int aT, final int aB) {
		// mShare_Layout is null until initView runs, so the call does nothing before that. Only
		// top and bottom padding change; left and right are kept.
		if (mShare_Layout != null) {
			mShare_Layout.setPadding(mShare_Layout.getPaddingLeft(), aT, mShare_Layout.getPaddingRight(), aB);
		}
	}

	/**
	 * Updates only the author fields and the share targets. Counts, title text and the stored
	 * title and article numbers stay as they were.
	 */
	public void setAuthorInfo(final String aAuthorName, final String aAuthorComment, final String aAuthorImageURL, final int aTitleNo, final int aArticleNo, final int aTitleContentType) {
		mAuthorName.setText(aAuthorName);
		mAuthorComment.setText(aAuthorComment);
		DetailImageLoader.getInstance().displayImage(aAuthorImageURL, mAuthorImage);
		setShareBtn(aTitleNo, aArticleNo, aTitleContentType);
	}

	public void setAuthorName(final String aAuthorName) {
		mAuthorName.setText(aAuthorName);
	}

	/**
	 * The author name is left untouched and the share listeners are not rebuilt.
	 */
	public void setAuthorCommentImage(final String aAuthorComment, final String aAuthorImageURL) {
		mAuthorComment.setText(aAuthorComment);
		DetailImageLoader.getInstance().displayImage(aAuthorImageURL, mAuthorImage);
	}

}
