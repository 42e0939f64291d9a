/*
 * Caches the views of one row in the download list and switches which of them are visible for the
 * row's kind. A caller builds it on an inflated row and calls setViewType first, to choose between
 * a section header and an item with one of four left-side states. It then fills in text,
 * thumbnail, check and dim state through the setters. The nested DownloadListItem carries the data
 * behind a row, including its download record.
 */
package com.pridalio.comico.th.ui.download.wrapper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.ArticleVO;
import com.pridalio.comico.th.ui.common.view.ThumbnailImageView;
import com.pridalio.comico.th.ui.download.list.ComicoListView;
import com.pridalio.comico.th.ui.download.realm.RealmDownloadVO;

public class ArticleListDownLoadItemWrapper {

    /**
     * List entry for the download screen. It passes type and index to the base item and keeps the
     * download record in da; vo, title, article and the two flags are public and start empty or
     * false.
     */
    public static class DownloadListItem extends ComicoListView.ComicoListItem {
        public ArticleVO vo;
        public String title = "";
        public String article = "";
        public boolean isCheck = false;
        public boolean isDownloadComplete = false;
        public RealmDownloadVO da;

        public DownloadListItem(int type, String index, RealmDownloadVO da) {
            super(type, index);
            this.da = da;
        }
    }

    /**
     * These are final instance fields, not static, so code reads them through a wrapper instance;
     * they are the values setViewType understands.
     */
    public final int TYPE_SECTION = 0;
    public final int TYPE_ITEM = 1;
    public final int TYPE_ITEM_CHECK = 2;
    public final int TYPE_ITEM_CANNOT = 3;
    public final int TYPE_ITEM_END = 4;

    public int type = TYPE_ITEM;
    public int index = 0;
    /**
     * String tag attached to the row through setNo_ and getNo_; nothing in this class reads it.
     */
    private String no_ = "";

    private TextView mSessionTitleText;
    public LinearLayout mItemLayout;
    public ImageView mLeftCheckBox;

    private ImageView mLeftCannot;
    private ImageView mLeftEnd;

    private RelativeLayout mThumbMargin;

    private ThumbnailImageView mThumbnail;

    private TextView mTitleTextView;
    private TextView mDeleteTimeTextView;

    /**
     * Every id must exist in the inflated row; a missing one leaves its field null, and the setter
     * that uses it then throws NullPointerException.
     */
    public ArticleListDownLoadItemWrapper(View view)
    {
        mSessionTitleText = view.findViewById(R.id.session_title_text_view);
        mItemLayout = view.findViewById(R.id.list_cell_layout);

        mLeftCheckBox = view.findViewById(R.id.check_box);

        mLeftCannot = view.findViewById(R.id.article_download_mark_cannot);
        mLeftEnd = view.findViewById(R.id.article_download_mark_end);

        mThumbMargin = view.findViewById(R.id.article_download_cell_thumbnail_margin);
        mThumbnail = view.findViewById(R.id.thumbnail_image_view);
        mTitleTextView = view.findViewById(R.id.title_text_view);
        mDeleteTimeTextView = view.findViewById(R.id.delete_until_time_text);
    }
    public void setNo_(String _no)
    {
        this.no_ = _no;
    }
    public String getNo_()
    {
        return no_;
    }

    public void setViewType(int _type)
    {
        type = _type;
        if (_type == TYPE_SECTION)
        {
            mSessionTitleText.setVisibility(View.VISIBLE);
            mItemLayout.setVisibility(View.GONE);
        }
        else
        {
            mSessionTitleText.setVisibility(View.GONE);
            mItemLayout.setVisibility(View.VISIBLE);
            // Only the plain item shows the thumbnail margin; check, cannot and end rows hide it
            // and show a left marker instead.
            if (type == TYPE_ITEM)
                mThumbMargin.setVisibility(View.VISIBLE);
            else
                mThumbMargin.setVisibility(View.GONE);

            // Exactly one left marker ends up visible, or none for TYPE_ITEM. A type outside 0 to
            // 4 hides the margin and leaves the markers as a previously bound row left them.
            switch (type)
            {
                case TYPE_ITEM:     // 일반다운로드
                    mLeftCheckBox.setVisibility(View.GONE);
                    mLeftCannot.setVisibility(View.GONE);
                    mLeftEnd.setVisibility(View.GONE);
                    break;

                case TYPE_ITEM_CHECK:   // 편집모드일때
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

    public void setSection(String text)
    {
        mSessionTitleText.setText(text);
    }

    public void setTitle(String title)
    {
        mTitleTextView.setText(title);
    }

    public void setThumbnail(String thumbnailUrl)
    {
        mThumbnail.setThumbnail(thumbnailUrl);
    }

    public void setDeleteTime(String delete_until)
    {
        mDeleteTimeTextView.setText(delete_until);
    }

    /**
     * Drives the check box through its selected state, not a checked state, so its look has to
     * follow selection.
     */
    public void setChecked(boolean isChecked)
    {
        mLeftCheckBox.setSelected(isChecked);
    }

    /**
     * True paints the row in the read colour and false clears it to transparent; setting a
     * background resource replaces any earlier background.
     */
    public void setDim(boolean isDim)
    {
        mItemLayout.setBackgroundResource(isDim ? R.color.article_cell_readed : R.color.transparent);
    }
}
