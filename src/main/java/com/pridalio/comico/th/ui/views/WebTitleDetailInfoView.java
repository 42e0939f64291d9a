/*
 * A title-detail header that shows a thumbnail, author and comma-joined genre list. It also drives
 * the reward-coin icon and out-of-contract marker kept by BaseTitleDetailInfoView. init inflates
 * the layout into this view and looks up every child, including the two inherited fields.
 * bind(TitleVO) then fills the local views and passes the title to the base-class setters for the
 * other two.
 */
package com.pridalio.comico.th.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.ThumbnailUrl;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.ThumbnailImageView;
import com.pridalio.comico.th.utils.DebugLog;

public class WebTitleDetailInfoView extends BaseTitleDetailInfoView {
    private ThumbnailImageView viewThumbnail;
    private SilapakonTextView viewAuthor;
    private SilapakonTextView viewGenre;

    public WebTitleDetailInfoView(Context context) {
        super(context);
        init(context);
    }

    public WebTitleDetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebTitleDetailInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void init(Context context) {
        // With attachToRoot true, inflate returns this view, so the lookups below search this
        // view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.new_article_header_layout_webtitle_info, this, true);
        viewThumbnail = (ThumbnailImageView) view.findViewById(R.id.new_article_header_layout_webtitle_info_thumbnail);
        viewAuthor = (SilapakonTextView) view.findViewById(R.id.new_article_header_layout_webtitle_info_author);
        viewGenre = (SilapakonTextView) view.findViewById(R.id.new_article_header_layout_webtitle_info_genre);
        // viewRewardCoin and viewOutOfContract are inherited fields; they are assigned here so the
        // base-class setters called from bind can use them.
        viewRewardCoin = (ImageView) view.findViewById(R.id.new_article_header_layout_webtitle_info_reward_coin_icon);
        viewOutOfContract = view.findViewById(R.id.new_article_header_layout_webtitle_info_out_of_contract);
    }

    /**
     * The thumbnail value is an Object: a ThumbnailUrl yields its large title URL, and any other
     * value is turned into a string with toString().
     */
    private String getImageUrl(TitleVO title) {
        Object object = title.getThumbnailUrl();
        if (object instanceof ThumbnailUrl) {
            object = (ThumbnailUrl) object;
            return ((ThumbnailUrl) object).getTitleLargeUrl();
        }
        return object.toString();
    }

    /**
     * Joins genre names with ", ", e.g. [Action, Drama] gives "Action, Drama"; an empty list gives
     * "". Any exception inside the loop is logged and the text built so far is returned.
     */
    private String getGenre(TitleVO titleVO) {
        String genre = "";
        try {
            for (int i = 0; i < titleVO.getGenreList().size(); i++) {
                if (i == 0) {
                    genre = titleVO.getGenreList().get(i).getName();
                } else
                    genre += ", " + titleVO.getGenreList().get(i).getName();
            }
        } catch (Exception e) {
            DebugLog.v("genre list error", e);
        }
        return genre;
    }

    public void bind(TitleVO titleVO) {
        viewThumbnail.setThumbnail(getImageUrl(titleVO));
        viewAuthor.setText(titleVO.getArtistName());
        viewGenre.setText(getGenre(titleVO));
        setRewardCoinView(titleVO);
        setOutOfContractView(titleVO);
    }
}
