/*
 * Holds the views of one download-list row, looked up once from the row layout, and switches them
 * between a section header and an item row with one of four left-side markers. setViewType sets
 * anew the visibility of the header and the row, and for item types the thumbnail margin and
 * markers, so one wrapper can be bound to different rows in turn. The nested DownloadListItem
 * carries the data a row is bound from.
 */
package com.pridalio.comico.th.ui.download.wrapper;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.ArticleVO;
import com.pridalio.comico.th.ui.common.view.ThumbnailImageView;
import com.pridalio.comico.th.ui.download.list.ComicoListView;
import com.pridalio.comico.th.ui.download.realm.RealmDownloadVO;

public class AtricleListDownLoadItemWrapper {
    /**
     * Row types passed to setViewType; they are instance constants, so callers reach them through
     * a wrapper object.
     */
    public final int TYPE_SECTION = 0;

    public final int TYPE_ITEM = 1;

    public final int TYPE_ITEM_CHECK = 2;

    public final int TYPE_ITEM_CANNOT = 3;

    public final int TYPE_ITEM_END = 4;

    private TextView mSessionTitleText;
    public LinearLayout mItemLayout;
    public CheckBox mLeftCheckBox;
    private ImageView mLeftCannot;
    private ImageView mLeftEnd;
    private RelativeLayout mThumbMargin;
    private ThumbnailImageView mThumbnail;
    private TextView mTitleTextView;
    private TextView mDeleteTimeTextView;
    public int index = 0;
    /**
     * Holds the last value passed to setViewType and reads TYPE_ITEM until the first call.
     */
    public int type = TYPE_ITEM;

    /**
     * The setters below use these fields directly, so the base view must contain all nine ids.
     */
    public AtricleListDownLoadItemWrapper(View base) {
        mSessionTitleText = (TextView) base.findViewById(R.id.session_title_text_view);
        mItemLayout = (LinearLayout) base.findViewById(R.id.list_cell_layout);
        mLeftCheckBox = (CheckBox) base.findViewById(R.id.check_box);
        mLeftCannot = (ImageView) base.findViewById(R.id.article_download_mark_cannot);
        mLeftEnd = (ImageView) base.findViewById(R.id.article_download_mark_end);
        mThumbMargin = (RelativeLayout)base.findViewById(R.id.article_download_cell_thumbnail_margin);
        mThumbnail = (ThumbnailImageView) base.findViewById(R.id.thumbnail_image_view);
        mTitleTextView = (TextView) base.findViewById(R.id.title_text_view);
        mDeleteTimeTextView = (TextView) base.findViewById(R.id.delete_until_time_text);

    }

    /**
     * A section shows only its title text; any other type shows the row, gives the thumbnail
     * margin space only for TYPE_ITEM, and shows at most one left marker. A type outside 1 to 4
     * shows the row without the margin and leaves the markers as an earlier call set them.
     */
    public void setViewType(int type) {
        this.type = type;
        if (type == TYPE_SECTION) {
            mSessionTitleText.setVisibility(View.VISIBLE);
            mItemLayout.setVisibility(View.GONE);
        } else {
            mSessionTitleText.setVisibility(View.GONE);
            mItemLayout.setVisibility(View.VISIBLE);

            if (type == TYPE_ITEM) {
                mThumbMargin.setVisibility(View.VISIBLE);
            } else {
                mThumbMargin.setVisibility(View.GONE);
            }
            // Example: TYPE_ITEM_CANNOT hides the margin and the check box and shows only the
            // cannot mark, while TYPE_ITEM shows none of the three markers.
            switch (type) {
                case TYPE_ITEM:
                    mLeftCheckBox.setVisibility(View.GONE);
                    mLeftCannot.setVisibility(View.GONE);
                    mLeftEnd.setVisibility(View.GONE);
                    break;
                case TYPE_ITEM_CHECK:
                    mLeftCheckBox.setVisibility(View.VISIBLE);
                    mLeftCannot.setVisibility(View.GONE);
                    mLeftEnd.setVisibility(View.GONE);
                    break;
                case TYPE_ITEM_CANNOT:
                    mLeftCheckBox.setVisibility(View.GONE);
                    mLeftCannot.setVisibility(View.VISIBLE);
                    mLeftEnd.setVisibility(View.GONE);
                    break;
                case TYPE_ITEM_END:
                    mLeftCheckBox.setVisibility(View.GONE);
                    mLeftCannot.setVisibility(View.GONE);
                    mLeftEnd.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public void setSection(String section) {
        mSessionTitleText.setText(section);
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public void setThumbnail(String url) {
        mThumbnail.setThumbnail(url);
    }

    public void setDeleteTime(String time) {
        mDeleteTimeTextView.setText(time);
    }

    /**
     * Only changes the box's state; the box is seen only after setViewType has chosen
     * TYPE_ITEM_CHECK.
     */
    public void setChecked(boolean isChecked) {
        mLeftCheckBox.setChecked(isChecked);
    }

    /**
     * Sets the row background either way, so a reused row does not keep the tint from an earlier
     * binding.
     */
    public void setDim(boolean isDim) {
        mItemLayout.setBackgroundResource(isDim ? R.color.article_cell_readed : R.color.transparent);
    }

    /**
     * Data for one row: type and section go to ComicoListItem, and the constructors attach either
     * an ArticleVO or a RealmDownloadVO, leaving the other null. Text fields start empty,
     * enableDownload starts true and the other flags false.
     */
    public static class DownloadListItem extends ComicoListView.ComicoListItem {
        public String title = "";
        public String article = "";
        public boolean isCheck = false;
        public boolean enableDownload = true;
        public boolean isDownloadComplete = false;
        public String deleteTime = "";
        public ArticleVO vo;
        public RealmDownloadVO da;

        public DownloadListItem(int type, String section) {
            super(type, section);
        }

        public DownloadListItem(int type, String section, ArticleVO vo) {
            super(type, section);
            this.vo = vo;
        }

        public DownloadListItem(int type, String section, RealmDownloadVO item) {
            super(type, section);
            da = item;
        }

    }
}
