/*
 * Header view for one title's article list. It inflates article_header_layout into itself, fills
 * it from a TitleVO, and routes clicks on its controls through a single onClick. setTitleObject
 * fills the text, dates and thumbnail, and onSizeChanged then decides whether the synopsis is
 * clipped behind a see-more toggle, which extendAllVisible and isExtended flip. The favorite
 * control adds Constant.indexTitle, or removes it after a confirmation dialog, through Utils;
 * setFavority runs only on success and updates the icon, the local flag and the static
 * ArticleListActivity.mArticleListVO. setPackageInfo builds one tappable row per package id, and a
 * tap on a row opens PackageDetailActivity for that id.
 */
package com.pridalio.comico.th.ui.article;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.PackageVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.manager.RequestManager;
import com.pridalio.comico.th.ui.activity.PackageDetailActivity;
import com.pridalio.comico.th.ui.common.view.ThumbnailImageView;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class ArticleListHeaderView extends LinearLayout implements View.OnClickListener {

    /**
     * Stays null when the two-argument constructor gets a context that is not an
     * ArticleListActivity, yet the first-comic and login branches of onClick call it.
     */
    private ArticleListActivity mParent;
    private ThumbnailImageView mThumbnailImage;
    private TextView text_sub_title;
    private TextView text_author;
    private LinearLayout mInfoLayout;
    private TextView text_up_down;
    private TextView text_publish_day;
    private TextView mNumberButton;

    private LinearLayout mFavLayout;
    private ImageView mFavImage;

    private int mPackageId[];

    private int titleID = 0;
    public int contentType = -1;
    private boolean isExtended = false;
    private boolean isPortrait = true;
    private boolean isFavority = false;

    private final String TRACE_PARAM_EVENT = "CLK_AOS_TITLE";
    private final String TRACE_PARAM_CODE_FAVORITE = "FAVORITE";

    public ArticleListHeaderView(Context context) {
        super(context);
        // Unlike the two-argument constructor, this casts without checking, so any other context
        // throws ClassCastException.
        mParent = (ArticleListActivity) context;
        initView();
    }

    public ArticleListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof ArticleListActivity) {
            mParent = (ArticleListActivity) context;
        }
        initView();
    }

    private void initView() {

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.article_header_layout, this);

        // Read once at inflation and not refreshed afterwards, so onSizeChanged keeps using the
        // orientation the view was created in.
        isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        mThumbnailImage = (ThumbnailImageView) view.findViewById(R.id.thumbnail_image_view);
        mInfoLayout = (LinearLayout) view.findViewById(R.id.article_header_info_layout);
        text_sub_title = (TextView) view.findViewById(R.id.text_sub_title);
        text_author = (TextView) view.findViewById(R.id.text_author);
        text_up_down = (TextView) view.findViewById(R.id.text_up_down);
        text_up_down.setOnClickListener(this);

        text_publish_day = (TextView) view.findViewById(R.id.text_publish_day);

        mNumberButton = (TextView) view.findViewById(R.id.number_button);
        mNumberButton.setOnClickListener(this);

        mFavLayout = (LinearLayout) view.findViewById(R.id.favority_layout);
        mFavLayout.setOnClickListener(this);
        mFavImage = (ImageView) view.findViewById(R.id.favority_image);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // In portrait while folded, a synopsis of more than 4 lines shows the toggle and clips to
        // 3 lines: for example, 6 lines become 3 plus "see more". One of up to 4 lines is capped
        // at 4, and the toggle's visibility is left as it was. In landscape, or once extended, the
        // full text is shown.
        if (isPortrait && !isExtended) {
            if (text_sub_title.getLineCount() > 4) {
                text_up_down.setVisibility(View.VISIBLE);
                text_sub_title.setMaxLines(3);
            } else {
                text_sub_title.setMaxLines(4);
            }
        } else {
            extendAllVisible(true);
        }

    }

    /**
     * Also stores titleID and contentType, which the favorite-removal callback reads. Call this
     * before the user can remove a favorite, or those fields keep their defaults of 0 and -1.
     */
    public int setTitleObject(TitleVO title) {
        text_sub_title.setText(title.synopsis);

        text_author.setText(title.artistName);

        titleID = title.titleID;
        contentType = title.getContentType();

        // On SDK versions below 11 the synopsis gets no ellipsis.
        if (Constant.sdkVersion < 11) {
            text_sub_title.setEllipsize(null);
        }

        // Only content type 0 shows publish days, and every other type hides the row.
        if (title.getContentType() == 0) {
            try {
                // A comma-separated list is rebuilt so the last part is preceded by the date_and
                // string: "Mon,Thu" gives "Mon", then date_and, then "Thu". A single value is used
                // as it is.
                String date[] = title.publishDayText.split(",");
                if (title.publishDayText != null && title.publishDayText.length() > 0) {
                    if (date.length == 1) {
                        text_publish_day.setText(getResources().getString(R.string.article_publish_day, title.publishDayText));
                    } else if (date.length > 1) {
                        String dates = "";
                        for (int i = 0; i < date.length; i++) {
                            if (i == date.length - 1) {
                                dates += getContext().getString(R.string.date_and) + date[i];
                            } else {
                                dates += (date[i]);
                            }
                        }
                        text_publish_day.setText(getResources().getString(R.string.article_publish_day, dates));
                    }
                }
            } catch (Exception e) {
                // Any exception while building the text hides the row instead of propagating,
                // including a null publishDayText reaching split.
                text_publish_day.setVisibility(View.GONE);
            }
        } else {
            text_publish_day.setVisibility(View.GONE);
        }

        // A modifyDate of zero or less leaves the last-update text as inflated.
        if (0 < title.modifyDate) {
            TextView text_last_update = (TextView) findViewById(R.id.text_last_update);
            text_last_update.setText(DateFormat.format(getResources().getString(R.string.fmt_update_time), title.modifyDate));
        }

        mThumbnailImage.setThumbnail(title.getThumbnail().getTitleMediumUrl());
        ImageView typeThumb = (ImageView) findViewById(R.id.thumbnail_image_country_type);
        // The flag image is optional in the layout, so it is only shown and set when it exists.
        if (typeThumb != null) {
            typeThumb.setVisibility(View.VISIBLE);
            typeThumb.setImageResource(title.getFlagResourceId());
        }

        return titleID;
    }

    /**
     * True shows the whole synopsis with the fold-back label and icon, and resets the info layout
     * to match_parent by wrap_content so it can grow. False restores the see-more label and the
     * same 3-or-4-line clip that onSizeChanged uses.
     */
    public void extendAllVisible(boolean bInfoExtend) {
        if (bInfoExtend) {
            text_up_down.setText(getContext().getString(R.string.article_fold_back));
            text_up_down.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.fold_back_view_que, 0);
            text_sub_title.setMaxLines(Integer.MAX_VALUE);
            mInfoLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        } else {
            text_up_down.setText(getContext().getString(R.string.article_see_more));
            text_up_down.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.more_view_que, 0);
            if (text_sub_title.getLineCount() > 4) {
                text_sub_title.setMaxLines(3);
            } else {
                text_sub_title.setMaxLines(4);
            }
        }
    }

    /**
     * Writes the shared ArticleListActivity.mArticleListVO as well as the icon and flag, so that
     * static object must already exist.
     */
    public void setFavority(boolean isFav) {
        if (isFav) {
            mFavImage.setImageDrawable(getResources().getDrawable(R.drawable.fav_list_icon_sel));
        } else {
            mFavImage.setImageDrawable(getResources().getDrawable(R.drawable.fav_list_icon_nor));
        }
        isFavority = isFav;
        ArticleListActivity.mArticleListVO.isFavorite = isFav;
    }

    /**
     * Null or empty ids hide the bar. Otherwise each id gets one inflated row, named from
     * BaseVO.mPackageListVO, and the last row hides its separator: ids {3, 7} give two rows, and
     * only the first has a separator.
     */
    private void setupPackageButtonImpl(int[] packageId) {
        mPackageId = packageId;
        ViewGroup packageBar = (ViewGroup) findViewById(R.id.title_package_info);
        if (mPackageId != null && mPackageId.length > 0) {
            packageBar.setVisibility(View.VISIBLE);
            // Clearing first means calling this again replaces the rows instead of appending a
            // second set.
            packageBar.removeAllViews();

            LayoutInflater li = LayoutInflater.from(getContext());
            if (li != null) {
                TextView title = null;

                ArrayList<PackageVO> list = null;

                if (BaseVO.mPackageListVO != null)
                    list = BaseVO.mPackageListVO.getPackageList();

                for (int i = 0; i < mPackageId.length; ++i) {
                    View child = li.inflate(R.layout.list_header_package, packageBar, false);

                    title = (TextView) child.findViewById(R.id.title_package_name);
                    // With no cached package list or no matching id, the row keeps the name it was
                    // inflated with. The loop does not break, so if ids repeat in the list the
                    // last match wins.
                    if (title != null && list != null) {
                        for (PackageVO packageItem : list) {
                            if (packageItem.getId() == mPackageId[i]) {
                                title.setText(packageItem.getName());
                            }
                        }
                    }

                    // The boxed id is what onClick's default branch reads back to open the
                    // package.
                    child.setTag(new Integer(mPackageId[i]));
                    child.setOnClickListener(this);

                    if (i == mPackageId.length - 1) {
                        child.findViewById(R.id.title_package_info_seperator).setVisibility(View.GONE);
                    }

                    packageBar.addView(child);
                }
            }

        } else {
            packageBar.setVisibility(View.GONE);
            packageBar.setOnClickListener(null);
        }
    }

    public void setPackageInfo(int[] packageId) {
        setupPackageButtonImpl(packageId);
    }

    @Override
    public void onClick(View view) {
        // Package rows have no id case of their own, so their clicks fall through to the default
        // branch and are handled by tag.
        int tag = view.getId();
        switch (tag) {
            case R.id.text_up_down:// See More or Folding 버튼
                // Flipping isExtended here also matters to onSizeChanged, which keeps the text
                // fully shown while it is true.
                isExtended = !isExtended;
                extendAllVisible(isExtended);
                break;
            case R.id.number_button: // 첫화 보러가기 버튼
                Utils.nclick("appPlst.1st");
                mParent.onClickStartFirstComic();
                break;
            case R.id.favority_layout:// 찜하기 버튼
                // Both adding and removing need a login; otherwise the activity's login screen is
                // started.
                if (Constant.isLogin()) {
                    if (!isFavority) {
                        Utils.nclick("appPlst.fav");
                        // Uses Constant.indexTitle, not titleID. The icon and flag change only in
                        // onComplete, and onError just logs, so a failed add leaves the header
                        // unchanged.
                        Utils.addFavorite(Constant.indexTitle, new EventListener.EventCommonListener() {
                            @Override
                            public void onComplete() {
                                setFavority(true);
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
                        // Removal first asks for confirmation on Constant.topActivity. The cancel
                        // button cancels the dialog, and the cancel listener does nothing, so
                        // declining changes no state.
                        Dialog dialog = PopupUtil.getDialog(Constant.topActivity, R.string.popup_remove_favorite, R.string.ok, R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Utils.removeFavorite(new int[]{Constant.indexTitle}, new EventListener.EventCommonListener() {
                                    @Override
                                    public void onComplete() {
                                        setFavority(false);

                                        // contentType picks the cached list that titleID is
                                        // dropped from: 0 is the title list, 1 is the volume list,
                                        // and any other value touches neither.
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
                // Only an Integer tag above zero opens the package. REORDER_TO_FRONT brings an
                // existing PackageDetailActivity forward instead of stacking a new one, and the id
                // travels as the "Package.id" extra.
                Object tagObj = view.getTag();
                if (tagObj != null && tagObj instanceof Integer) {
                    int id = (Integer) tagObj;
                    if (id > 0) {
                        Intent intent = new Intent(this.getContext(), PackageDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("Package.id", id);
                        getContext().startActivity(intent);
                    }
                }
                break;
        }

    }
}
