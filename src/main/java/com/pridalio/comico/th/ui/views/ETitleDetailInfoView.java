/*
 * Header view that shows a title's detail info. It inflates its layout during construction, and
 * bind then fills the thumbnail, title, artist, genre text and the base-class coin and
 * out-of-contract indicators. init must run before bind, because it looks up every child view that
 * bind uses, including the two protected fields that the base setters require.
 */
package com.pridalio.comico.th.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.data.Genre;
import com.pridalio.comico.th.data.ThumbnailUrl;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;

public class ETitleDetailInfoView extends BaseTitleDetailInfoView {

    private GlideImageView viewThumbnail;
    private View viewDiscountBorder;
    private TextView viewDiscountText;
    private SilapakonTextViewBold viewTitleName;
    private SilapakonTextView viewAuthorName;
    private SilapakonTextView viewGenre;

    /**
     * Both constructors call init, so the child views are ready as soon as the object exists.
     */
    public ETitleDetailInfoView(Context context) {
        super(context);
        init(context);
    }

    public ETitleDetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout's children to this view, which is
        // why findViewById on the returned root finds them.
        View viewRoot = inflater.inflate(R.layout.new_article_header_layout_etitle_info, this);
        viewThumbnail = viewRoot.findViewById(R.id.new_article_header_layout_etitle_info_thumbnail);
        viewDiscountBorder = viewRoot.findViewById(R.id.new_article_header_layout_etitle_info_layout_discount);
        viewDiscountText = viewRoot.findViewById(R.id.new_article_header_layout_etitle_info_layout_discount_text);
        viewTitleName = viewRoot.findViewById(R.id.new_article_header_layout_etitle_info_title_name);
        viewAuthorName = viewRoot.findViewById(R.id.new_article_header_layout_etitle_info_author_name);
        viewGenre = viewRoot.findViewById(R.id.new_article_header_layout_etitle_info_genre);
        viewRewardCoin = viewRoot.findViewById(R.id.new_article_header_layout_etitle_info_reward_coin_icon);
        viewOutOfContract = viewRoot.findViewById(R.id.new_article_header_layout_etitle_info_out_of_contract);
    }

    /**
     * A null title returns early and leaves whatever was bound before on screen.
     */
    public void bind(TitleVO titleVO) {
        if (titleVO == null) {
            return;
        }
        viewThumbnail.loadImageUrl(getImageUrl(titleVO));
        viewTitleName.setText(titleVO.getTitle());
        viewAuthorName.setText(titleVO.getArtistName());
        viewGenre.setText(getGenre(titleVO));
        setRewardCoinView(titleVO);
        setOutOfContractView(titleVO);
    }

    /**
     * The thumbnail value is either a ThumbnailUrl, whose vertical URL is used, or some other
     * object that is turned into text with toString.
     */
    private String getImageUrl(TitleVO titleVO) {
        String imageUrl;
        Object obj = titleVO.getThumbnailUrl();
        if (obj instanceof ThumbnailUrl) {
            imageUrl = ((ThumbnailUrl) obj).getTitleVerticalUrl();
        } else {
            imageUrl = obj.toString();
        }
        return imageUrl;
    }

    /**
     * Joins genre names with ", ", so genres named Action and Drama give "Action, Drama". A null
     * genre list gives an empty string.
     */
    private String getGenre(TitleVO titleVO) {
        StringBuilder genre = new StringBuilder();
        if (titleVO.getGenreList() != null) {
            for (int i = 0;i < titleVO.getGenreList().size();i++) {
                if (i > 0) {
                    genre.append(", ");
                }
                genre.append(titleVO.getGenreList().get(i).getName());
            }
        }
        return genre.toString();
    }
}
