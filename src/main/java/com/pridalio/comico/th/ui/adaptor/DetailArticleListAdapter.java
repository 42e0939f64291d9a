/*
 * Builds the rows of an article list from an ArticleListVO, marking the row whose article number
 * was given to setContentList and locking rows that ArticlePurchaseActivity.readable rejects.
 * Until setContentList supplies a list, getCount reports 0, so no rows are requested. getView
 * picks a layout by the content type fixed in the constructor and tags the cell with its
 * ArticleVO. fillContent reads that tag back to fill the title, border and lock, plus either the
 * title colour or the thumbnail.
 */
package com.pridalio.comico.th.ui.adaptor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.ArticleListVO;
import com.pridalio.comico.th.data.ArticleVO;
import com.pridalio.comico.th.ui.activity.ArticlePurchaseActivity;
import com.pridalio.comico.th.ui.detailview.imageloader.ListImageLoader;

public class DetailArticleListAdapter extends BaseAdapter {

    private Activity mActivity;
    private ArticleListVO mConetentList;
    private int mCurrentPos = 0;
    private int mArticleNo;

    /**
     * Fixed at construction: 2 selects the novel row layout with colour-coded titles, and any
     * other value selects the thumbnail layout.
     */
    private int mArticleContentType = 0;

    public DetailArticleListAdapter(Activity context, int ct) {
        mActivity = context;
        mArticleContentType = ct;
    }

    /**
     * Scans for the entry whose no equals the given number and stores its index; for example,
     * numbers 10, 11, 12 with no 12 give 2. With no match the previous index stays (0 at first),
     * and entries that throw NullPointerException are skipped.
     */
    public void setContentList(ArticleListVO conetentList, int no) {
        mConetentList = conetentList;
        mArticleNo = no;

        for (int i = 0; i < conetentList.getTotalCount(); i++) {
            try {
                if (conetentList.getArticleVO(i).no == no) {
                    mCurrentPos = i;
                    break;
                }
            } catch (NullPointerException e) {
            }
        }
    }

    @Override
    public int getCount() {
        return (mConetentList != null) ? mConetentList.getTotalCount() : 0;
    }

    @Override
    public Object getItem(int pos) {
        return mConetentList.getArticleVO(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    private void fillContent(View cellLayout, int currentNo) {
        Object objectTag = cellLayout.getTag();
        // Cells without an ArticleVO tag are left unchanged.
        if (objectTag == null || objectTag instanceof ArticleVO == false) {
            return;
        }

        ArticleVO contentItem = (ArticleVO) objectTag;
        TextView titleTextView = (TextView) cellLayout.findViewById(R.id.DetailArticleListCellTitleTextView);
        titleTextView.setText(contentItem.title);

        View titleBorderView = cellLayout.findViewById(R.id.DetailArticleListCellTitleBorder);
        titleBorderView.setVisibility((contentItem.no == currentNo) ? View.VISIBLE : View.GONE);

        boolean isReadable = ArticlePurchaseActivity.readable(contentItem);
        View lockViewImageview = cellLayout.findViewById(R.id.DetailArticleListCellLockView);
        lockViewImageview.setVisibility(isReadable ? View.GONE : View.VISIBLE);

        // content type 2: novel
        if (mArticleContentType == 2) {
            if (isReadable) {
                titleTextView.setTextColor(cellLayout.getContext().getResources().getColor(R.color.color_white));
            } else {
                titleTextView.setTextColor(cellLayout.getContext().getResources().getColor(R.color.article_cell_locked));
            }
        } else {
            ImageView thumbnailImageView = (ImageView) cellLayout.findViewById(R.id.DetailArticleListCellThumbnailImageview);
            ListImageLoader.getInstance().displayImage(contentItem.pathThumbnail, thumbnailImageView);
        }

    }

    @Override
    public View getView(int pos, View cellLayout, ViewGroup parent) {
        // A recycled cell is reused as is; since the content type never changes, its layout always
        // matches.
        if (cellLayout == null) {
            if (mArticleContentType == 2) {
                cellLayout = View.inflate(mActivity.getApplicationContext(), R.layout.detail_articlelist_novel_layout, null);
            } else {
                cellLayout = View.inflate(mActivity.getApplicationContext(), R.layout.detail_articlelist_cell_layout, null);
            }
        }

        ArticleVO articleVO = (ArticleVO) getItem(pos);
        // The tag must be set first, because fillContent takes the item from it.
        cellLayout.setTag(articleVO);
        fillContent(cellLayout, mArticleNo);

        return cellLayout;
    }

    /**
     * Index found by the last setContentList call.
     */
    public int getmCurrentPos() {
        return mCurrentPos;
    }

}
