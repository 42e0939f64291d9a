/*
 * Holds a title's chapter list, read from JSON through the Gson field names, together with its
 * share text, favourite count and bulk-purchase info. The articles live in one array that most
 * methods read; when it is null, most readers, such as getArticleSize, treat it as empty.
 * appendList grows that array page by page. totalCount and titleId are filled lazily from the
 * array the first time they are asked for while still zero. Coin totals add up the rent or buy
 * price of each eligible article, taking a sale price when it is lower. getTitleVO(int) falls back
 * to the shared book and league lists held on BaseVO.
 */
package com.pridalio.comico.th.data;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticleListVO extends BaseVO implements Serializable
{
    @SerializedName("list")
    private ArticleVO[] listArticle;
    @SerializedName("totalItemCount")
    private int articleCount = 0;
    /**
     * Zero means not yet known: getTotalCount fills it from the array length, and appendList sets
     * it to the merged length.
     */
    private int totalCount = 0;
    /**
     * Zero means unset; getTitleId then copies the first article's title number into it.
     */
    private int titleId;
    private String shareUrl;
    private String shareWord;

    /**
     * incrFavorite and decrFavorite change favoriteCount by one each, with no bound checks.
     */
    public boolean isFavorite = false;
    private long favoriteCount = 0;

    private TitleVO titleVO;


    private PurchaseAllInfoVO purchaseAllInfo;

    /**
     * The package the title's chapters are sold in, when the list comes with one.
     */
    public PackageVO packageInfo;
    /**
     * Set only through the int constructor; otherwise it stays 0.
     */
    private int articleContentType;

    public ArticleListVO() {
    }

    public ArticleListVO(int articleContentType) {
        this.articleContentType = articleContentType;
    }

    public int getArticleContentType()
    {
        return articleContentType;
    }

    /**
     * The title's article count as the server gives it (totalItemCount), not only this page's.
     */
    public int getArticleTotalCount()
    {
        return articleCount;
    }

    /**
     * Appends the articles of a further page after this list's own.
     */
    public void appendList(ArticleListVO page)
    {
        if (page == null || page.listArticle == null)
            return;
        // Example: 20 articles held plus a 10-article page gives a new 30-slot array, with the
        // held ones at 0 to 19 and the page at 20 to 29.
        int size = getArticleSize();
        ArticleVO[] list = new ArticleVO[size + page.listArticle.length];
        // When size is 0, listArticle may be null, so the first copy is skipped.
        if (size > 0)
            System.arraycopy(listArticle, 0, list, 0, size);
        System.arraycopy(page.listArticle, 0, list, size, page.listArticle.length);
        listArticle = list;
        // Keeps getTotalCount in step with the merged array rather than an earlier cached value.
        totalCount = list.length;
    }

    public TitleVO getTitleVO()
    {
        return titleVO;
    }

    public ArticleListVO(String text)
    {
    }

    @Override
    protected void parse()
    {
        DebugLog.v("ArticleListVO parsing");
    }

    public int getTotalCount()
    {
        // A cached count of 0 is replaced by the array length. Any nonzero count is kept even if
        // the array later changes through setListArticle.
        if (totalCount == 0 && listArticle != null && listArticle.length > 0)
            totalCount = listArticle.length;

        return totalCount;
    }

    public ArticleVO getArticleVO(int pos)
    {
        if (listArticle == null || listArticle.length == 0)
            return null;
        // The position is clamped rather than rejected. With 5 articles, pos 7 returns index 4 and
        // pos -2 returns index 0. Null comes back only for a null or empty list.
        if (pos > listArticle.length - 1)
            pos = listArticle.length - 1;
        else if (pos < 0)
            pos = 0;

        return listArticle[pos];
    }

    /**
     * A titleVO already held is returned as it is. Otherwise the shared lists are searched by
     * getTitleId(), and if nothing matches, the null titleVO is returned.
     */
    public TitleVO getTitleVO(int titleType)
    {
        if (titleVO == null)
        {
            // 103: look the title up in the full book list, 102: in the league lists
            if (titleType == 103)
            {
                com.pridalio.comico.th.object.NewTitleRespone vo = BaseVO.getmAllBookListVO();
                ArrayList<TitleVO> list = vo.getData().getList();
                if (list != null)
                {
                    for (TitleVO item : list)
                    {
                        if (item.getTitleID() == getTitleId())
                            return item;
                    }
                }
            } else if (titleType == 102)
            {
                RecommendVO vo = BaseVO.getmLeagueListVO();
                if (vo != null)
                {
                    ArrayList<RecommendVO.GroupRecommendVO> listGroupRecommendVO = vo.getData().getList();
                    if (listGroupRecommendVO != null)
                    {
                        // All groups are flattened in order first, so a title found in several
                        // groups resolves to its first occurrence.
                        ArrayList<TitleVO> listTitleVO = new ArrayList<TitleVO>();
                        for (RecommendVO.GroupRecommendVO groupRecommendVO : listGroupRecommendVO)
                        {
                            listTitleVO.addAll(groupRecommendVO.getList());
                        }

                        for (TitleVO item : listTitleVO)
                        {
                            if (item.getTitleID() == getTitleId())
                                return item;
                        }
                    }
                }
            }
        }
        return titleVO;
    }

    public int getArticleSize()
    {
        return listArticle == null ? 0 : listArticle.length;
    }

    public String getShareUrl()
    {
        return shareUrl;
    }

    public String getShareWord()
    {
        return shareWord;
    }

    /**
     * An id that is not in the list also yields 0, the same result as a match at the first
     * position.
     */
    public int findArticleIdxById(int articleId)
    {
        if (listArticle != null)
        {
            for (int idx = 0; idx < listArticle.length; ++idx)
            {
                if (listArticle[idx].getNo() == articleId)
                    return idx;
            }
        }

        return 0;
    }

    public ArticleVO findArticle(int articleId)
    {
        if (listArticle == null)
            return null;
        for (ArticleVO vo : listArticle)
        {
            if (vo.getNo() == articleId)
                return vo;
        }
        return null;
    }

    public long getFavoriteCount()
    {
        return favoriteCount;
    }

    public void setFavoriteCount(long favoriteCount)
    {
        this.favoriteCount = favoriteCount;
    }

    public void incrFavorite()
    {
        favoriteCount++;
    }

    public void decrFavorite()
    {
        favoriteCount--;
    }

    public ArticleVO[] getListArticles()
    {
        return listArticle;
    }

    public void setListArticle(ArticleVO[] listArticle)
    {
        this.listArticle = listArticle;
    }

    /**
     * Replaces the first entry whose getNo equals vo's, skipping null slots. A null list, a null
     * vo or no match leaves the array unchanged.
     */
    public void updateChapterInfo(ArticleVO vo)
    {
        if(listArticle == null)
        {
            return;
        }
        if(vo == null)
        {
            return;
        }
        int index = 0;
        for(index = 0; index < listArticle.length; index ++)
        {
            if(listArticle[index] == null)
            {
                continue;
            }
            if(vo.getNo() == listArticle[index].getNo())
            {
                break;
            }
        }
        // no matching chapter in the list
        if(index >= listArticle.length)
        {
            return;
        }
        listArticle[index] = vo;
    }

    public int getTitleId()
    {
        // The id is taken from the first article only while titleId is still 0, so a value set
        // through setTitleId wins.
        if (listArticle != null && listArticle.length > 0)
            if (titleId == 0)
                titleId = listArticle[0].getTitleNo();
        return titleId;
    }

    public void setTitleId(int titleId)
    {
        this.titleId = titleId;
    }

    public PurchaseAllInfoVO getPurchaseAllInfo()
    {
        return purchaseAllInfo;
    }

    public void setPurchaseAllInfo(PurchaseAllInfoVO purchaseAllInfo)
    {
        this.purchaseAllInfo = purchaseAllInfo;
    }

    /**
     * All conditions must hold. For example, with chapterCount 10 and remainChapter 12 the result
     * is false, and with remainChapter 8 it is true, provided the info is enabled and offers
     * rent-all or purchase-all.
     */
    public boolean shouldShowPurchaseAllOption()
    {
        return  purchaseAllInfo != null
                && purchaseAllInfo.isEnable()
                && (purchaseAllInfo.isRentAll() || purchaseAllInfo.isPurchaseAll())
                && purchaseAllInfo.getChapterCount()>0
                && purchaseAllInfo.getChapterCount() >= purchaseAllInfo.getRemainChapter();
    }

    /**
     * Collects the articles whose canRent is true, in list order.
     */
    public ArrayList<ArticleVO> getArticlesCanRent()
    {
        ArrayList<ArticleVO> list = new ArrayList<>();
        for (ArticleVO articleVO : this.listArticle)
        {
            if(articleVO.canRent())
                list.add(articleVO);
        }
        return list;
    }

    public ArrayList<ArticleVO> getArticlesCanBuy()
    {
        ArrayList<ArticleVO> list = new ArrayList<>();
        for (ArticleVO articleVO : this.listArticle)
        {
            if(articleVO.canBuy())
                list.add(articleVO);
        }
        return list;
    }

    /**
     * Sums the rent price of each rentable article, using the sale price only when a discount
     * percent is set and that price is lower. For example, rent 5 with discountRent 3 and 40
     * percent off adds 3; with discountRent 6 it adds 5.
     */
    public int getRentCoin()
    {
        int total = 0;
        for (ArticleVO articleVO : this.listArticle)
        {
            if(articleVO.canRent())
            {
                int coinRent = articleVO.getArticleCoinRent();
                if(articleVO.getSalePolicy().getDiscountPercent() > 0 && articleVO.getSalePolicy().getDiscountRent() < coinRent)
                    coinRent = articleVO.getSalePolicy().getDiscountRent();
                total += coinRent;
            }
        }
        return total;
    }

    /**
     * Mirrors getRentCoin for purchases: canBuy articles, getArticleCoin, and discountBuy when it
     * is lower under an active discount.
     */
    public int getBuyCoin()
    {
        int total = 0;
        for (ArticleVO articleVO : this.listArticle)
        {
            if(articleVO.canBuy())
            {
                int coinBuy = articleVO.getArticleCoin();
                if(articleVO.getSalePolicy().getDiscountPercent() > 0 && articleVO.getSalePolicy().getDiscountBuy() < coinBuy)
                    coinBuy = articleVO.getSalePolicy().getDiscountBuy();

                total = total        + coinBuy;
            }
        }
        return total;
    }

    public boolean isLastChapter(long articleId)
    {
        if (listArticle != null)
        {
            int size = listArticle.length;
            for (int idx = 0; idx < size; ++idx)
            {
                ArticleVO vo = listArticle[idx];
                if (vo != null && vo.getNo() == articleId)
                {
                    // The answer depends on the sort setting: when Utils.isSortAsAscChapter() is
                    // true, the first position counts as last, otherwise the final position does.
                    return Utils.isSortAsAscChapter() ? idx == 0 : idx == (size - 1);
                }
            }
        }
        return false;
    }

    /**
     * True as soon as any article allows auto-buy; a null or empty list gives false.
     */
    public boolean canAutoBuy()
    {
        if (listArticle != null && listArticle.length != 0)
        {
            for (ArticleVO articleVO : listArticle)
            {
                if (articleVO.canAutoBuy())
                    return true;
            }
        }
        return false;
    }

    /**
     * Same scan as canAutoBuy, checking each article's canAutoRent.
     */
    public boolean canAutoRent()
    {
        if (listArticle != null && listArticle.length != 0)
        {
            for (ArticleVO articleVO : listArticle)
            {
                if (articleVO.canAutoRent())
                    return true;
            }
        }
        return false;
    }

    /**
     * Always returns 0, whatever the list holds.
     */
    public long getTimeDiff()
    {
        return 0;
    }

}
