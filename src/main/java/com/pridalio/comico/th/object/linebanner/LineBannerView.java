/*
 * Keeps just the four strings a banner needs to show its image and open its link, taken from one
 * LineBannerDataItemResponse.
 */
package com.pridalio.comico.th.object.linebanner;

public class LineBannerView
{
    /**
     * Each field starts as an empty string, so the no-argument constructor or a null banner gives
     * empty values rather than null.
     */
    private String imageUrl = "";
    private String urlTarget = "";
    private String urlParameter1 = "";
    private String urlParameter2 = "";
    
    public LineBannerView()
    {
    }
    
    public LineBannerView(LineBannerDataItemResponse _banner)
    {
        if(_banner != null)
        {
            // Values are copied directly, so a null in the item replaces the empty default with
            // null.
            imageUrl = _banner.getImageUrl();
            urlTarget = _banner.getUrlTarget();
            urlParameter1 = _banner.getUrlParameter1();
            urlParameter2 = _banner.getUrlParameter2();
        }
    }
    
    public String getImageUrl()
    {
        return imageUrl;
    }
    
    public String getUrlTarget()
    {
        return urlTarget;
    }
    
    public String getUrlParameter1()
    {
        return urlParameter1;
    }
    
    public String getUrlParameter2()
    {
        return urlParameter2;
    }
}
