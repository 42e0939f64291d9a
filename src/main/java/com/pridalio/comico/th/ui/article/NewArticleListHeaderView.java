/*
 * Header view for a ChapterActivity's chapter list. It inflates new_article_header_layout, shows
 * the author, genres and large thumbnail from a TitleVO, and forwards the order, read and download
 * clicks to the activity; download needs a login. Favorites use an add, or confirm-then-remove,
 * flow whose success callbacks call setFavority, which keeps the icon, the local flag, the
 * ContentRepository title detail and, for titles RealmController holds, the favorite cache in
 * step. A popup image is shown by showPopupFav and chained through the animation callbacks:
 * fade-in ends, fade-out starts 12 seconds later, then the popup is hidden.
 */
package com.pridalio.comico.th.ui.article;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.repository.ContentRepository;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.manager.RequestManager;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.ThumbnailImageView;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

@SuppressLint("NewApi")
public class NewArticleListHeaderView extends LinearLayout implements View.OnClickListener, View.OnTouchListener, Animation.AnimationListener {

    private static final String WEBTOON = "webtoon";
    private ChapterActivity mParent;
    private ThumbnailImageView mThumbnailImage;

    private ImageView mFavImg;
    private LinearLayout mDownloadLayout;
    private SilapakonTextView mReadTv, mAuthorTv, mGenreTv;

    private LinearLayout mFavLayout;
    private ImageView mPopupFav;

    private LinearLayout mOrderLayout;
    private LinearLayout mReadLayout;


    private int titleID = 0;
    public int contentType = -1;
    private boolean isPortrait = true;
    private boolean isFavority = false;

    private final String TRACE_PARAM_EVENT = "CLK_AOS_TITLE";
    private final String TRACE_PARAM_CODE_FAVORITE = "FAVORITE";

    /**
     * onAnimationEnd compares by identity against these two instances, so the popup must be
     * animated with them and not with fresh copies.
     */
    private Animation mFaceInAim, mFaceOutAim;
    private AnimationSet animationSet;
    private static final String TITLE_NAME = ".title";

    public NewArticleListHeaderView(Context context) {
        super(context);
        // The context must be a ChapterActivity. mParent has to be set before initView,
        // because initView loads the animations with it as context.
        mParent = (ChapterActivity) context;
        initView();
    }

    public NewArticleListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Casts without checking as well, so either constructor throws for any context that is not
        // a ChapterActivity.
        mParent = (ChapterActivity) context;
        initView();
    }

    private void initView() {

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.new_article_header_layout, this);

        isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        mPopupFav = (ImageView) view.findViewById(R.id.popup_image_view);
        // Raises the popup above its siblings in the same parent so the fade is drawn over the
        // header content.
        mPopupFav.bringToFront();
        mThumbnailImage = (ThumbnailImageView) view.findViewById(R.id.thumbnail_image_view);


        mAuthorTv = (SilapakonTextView) view.findViewById(R.id.text_author);
        mGenreTv = (SilapakonTextView) view.findViewById(R.id.text_genre);


        mFavImg = (ImageView) view.findViewById(R.id.favorite_image);
        mReadTv = (SilapakonTextView) view.findViewById(R.id.text_read);

        mFavLayout = (LinearLayout) view.findViewById(R.id.favorite_layout);
        mFavLayout.setOnClickListener(this);

        mOrderLayout = (LinearLayout) view.findViewById(R.id.order_layout);
        mOrderLayout.setOnClickListener(this);

        mReadLayout = (LinearLayout) view.findViewById(R.id.read_layout);
        mReadLayout.setOnClickListener(this);

        mDownloadLayout = (LinearLayout) view.findViewById(R.id.download_layout);
        mDownloadLayout.setOnClickListener(this);

        // Both animations report to this view, so a single onAnimationEnd drives the fade-in to
        // fade-out sequence.
        mFaceInAim = AnimationUtils.loadAnimation(mParent, R.anim.anim_fade_in);
        mFaceInAim.setAnimationListener(this);

        mFaceOutAim = AnimationUtils.loadAnimation(mParent, R.anim.anim_fade_out);
        mFaceOutAim.setAnimationListener(this);
    }

    /**
     * True hides the popup, while false resets alpha to 1, which a finished fade-out leaves at 0,
     * then shows it and starts the fade-in. The work is posted with zero delay on a Handler bound
     * to the calling thread's Looper, so it runs after the current message, such as a click
     * callback, has finished.
     */
    public void showPopupFav(final boolean bttRead) {
        Handler mHandler = new Handler();
        final Runnable codeToRun = new Runnable() {
            @Override
            public void run() {
                if (bttRead) {
                    mPopupFav.setVisibility(View.GONE);
                } else {
                    mPopupFav.setAlpha(1.0f);
                    mPopupFav.setVisibility(View.VISIBLE);
                    mPopupFav.startAnimation(mFaceInAim);
                }
            }
        };
        mHandler.postDelayed(codeToRun, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public int setTitleObject(TitleVO title) {

        mAuthorTv.setText(title.artistName);

        titleID = title.titleID;
        contentType = title.getContentType();

        // Uses the large thumbnail URL for this header.
        mThumbnailImage.setThumbnail(title.getThumbnail().getTitleLargeUrl());

        String tempGenre = "";
        // ["Action","Drama"] gives "Action, Drama", and no genres gives "".
        for (int j = 0; j < title.getGenreListName().size(); j++) {
            if (j == 0) {
                tempGenre = title.getGenreListName().get(j).toString();
            } else {
                tempGenre = tempGenre + ", " + title.getGenreListName().get(j).toString();
            }
        }
        mGenreTv.setText(tempGenre);

        return titleID;
    }

    /**
     * Besides the icon and local flag, this writes the
     * title detail in ContentRepository. It also updates the favorite cache only when
     * RealmController already holds Constant.indexTitle.
     */
    public void setFavority(boolean isFav) {
        if (isFav) {
            mFavImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_fav_img));
        } else {
            mFavImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_un_fav_img));
        }
        isFavority = isFav;
        ContentRepository.instance.getTitleDetail().setFavorite(isFav);

        // contentType comes from setTitleObject and is -1 until that runs. The cache is touched
        // only when RealmController reports the title.
        if (RealmController.getInstance().isTitleID(Constant.indexTitle, contentType)) {
            Utils.updateFavoriteCache(Constant.indexTitle, isFav, false, contentType);
        }
    }

    /**
     * True selects the read-first label and false the read-continue label.
     */
    public void setTextRead(boolean bIsFirstRead) {
        if (bIsFirstRead) {
            mReadTv.setText(getResources().getString(R.string.article_read_first));
        } else {
            mReadTv.setText(getResources().getString(R.string.article_read_continue));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The activity changes the order first, and only then is the CHANGEORDER event traced.
            case R.id.order_layout:
                mParent.orderChapter();
                Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, "CHANGEORDER");
                break;
            case R.id.read_layout:
                mParent.readChapter();
                break;
            case R.id.download_layout:
                // Download needs a login; otherwise the login activity is started instead.
                if (!Constant.isLogin()) {
                    mParent.startLoginActivity();
                } else {
                    mParent.startDownloadActivity();
                }

                break;
            case R.id.favorite_layout:
                if (Constant.isLogin()) {
                    if (!isFavority) {
                        Utils.nclick("appPlst.fav");
                        Utils.addFavorite(Constant.indexTitle, new EventListener.EventCommonListener() {
                            @Override
                            public void onComplete() {
                                setFavority(true);
                                // Passing true hides the popup, so a successful add also removes
                                // any prompt still on screen.
                                showPopupFav(true);
                                ToastUtil.showShort(getContext(), R.string.toast_add_favorite);
                                Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_FAVORITE, "ON", null);
                                RequestManager.instance.requestFavorite(false);
                            }

                            @Override
                            public void onError(int code, String message) {
                                DebugLog.v("Fovorite ADD Error ", code, ", ", message);
                            }
                        });
                    } else {
                        Utils.nclick("appPlst.fav_lift");
                        // Removal asks for confirmation first, and declining cancels the dialog
                        // with no state change.
                        Dialog dialog = PopupUtil.getDialog(Constant.topActivity, R.string.popup_remove_favorite, R.string.ok, R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Utils.removeFavorite(new int[]{Constant.indexTitle}, new EventListener.EventCommonListener() {
                                    @Override
                                    public void onComplete() {
                                        setFavority(false);

                                        // Drops titleID from the title list for type 0 or the
                                        // volume list for type 1; any other type touches neither.
                                        if (contentType == 0) {
                                            BaseVO.removeFavorite(BaseVO.mTitleListVO, titleID);
                                        } else if (contentType == 1) {
                                            BaseVO.removeFavorite(BaseVO.mTitleVolumeListVO, titleID);
                                        }
                                        Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_FAVORITE, "OFF", null);
                                        RequestManager.instance.requestFavorite(false);
                                        ToastUtil.showShort(Constant.topActivity, R.string.toast_remove_favorite);
                                    }

                                    @Override
                                    public void onError(int code, String message) {
                                        DebugLog.v("Favorite Remove Error ", code, ", ", message);
                                    }
                                });
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                            }
                        });
                        dialog.show();
                    }
                } else {
                    mParent.startLoginActivity();
                }
                break;

            default:
                break;
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // On the thumbnail every touch action is consumed. Any other view is passed to this
        // header's own onTouchEvent, whose result is returned.
        final int id = view.getId();
        switch (id) {
            case R.id.thumbnail_image_view:
                switch (event.getAction()) {
                    default:
                        return true;
                }

            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A new Handler delays the fade-out by 12000 ms: if the fade-in lasts d ms, the fade-out
        // starts at d + 12000 ms after showPopupFav(false).
        if (animation == mFaceInAim) {
            Handler mHandler = new Handler();
            final Runnable codeToRun = new Runnable() {
                @Override
                public void run() {
                    mPopupFav.startAnimation(mFaceOutAim);
                }
            };
            mHandler.postDelayed(codeToRun, 12000);
        } else if (animation == mFaceOutAim) {
            // Zero alpha and GONE keep the popup hidden once the animation stops applying;
            // showPopupFav(false) restores alpha before the next show.
            mPopupFav.setAlpha(0.0f);
            mPopupFav.setVisibility(View.GONE);
            mPopupFav.invalidate();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
