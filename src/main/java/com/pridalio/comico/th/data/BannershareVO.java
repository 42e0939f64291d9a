/*
 * Turns one banner JSON object into read-only values. The image URL is the top-level "td" prefix
 * joined to items.imgUrl, and the status and size come from items. For "adimg" banners, the nested
 * detail becomes a TitleVO, an ArticleVO or a link URL, chosen by status. A JSONException stops
 * parsing where it occurs and is only printed, so fields not yet reached keep their defaults
 * (null, 0, false).
 */
package com.pridalio.comico.th.data;

import org.json.JSONException;
import org.json.JSONObject;

public class BannershareVO {

	private boolean isBanner = false;
	private String bannerImgDomain = null; // td
	private String detailUrl = null;
	private String imgUrl = null;
	private int status = 0;
	private int height = 0;
	private int width = 0;
	private TitleVO titleVO = null;
	private ArticleVO articleVO = null;

	public BannershareVO(JSONObject jsonObject, String bannerType) {
		JSONObject jsonItems = null;
		JSONObject jsonDetail = null;

		try {
			if (jsonObject.has("items") && !jsonObject.isNull("items")) {

				jsonItems = jsonObject.getJSONObject("items");

				if (jsonItems.has("imgUrl")) {
					// The prefix comes from the outer object, not from items. For example, td
					// "img/" and imgUrl "a.png" give "img/a.png".
					bannerImgDomain = jsonObject.getString("td");
					imgUrl = bannerImgDomain + jsonItems.getString("imgUrl");
					// An empty imgUrl still leaves imgUrl set to the bare prefix, but isBanner
					// stays false.
					isBanner = (jsonItems.getString("imgUrl").equals("")) ? false : true;
				}

				// These keys are required. A missing one throws, so detailUrl and the detail
				// objects are never filled in.
				status = jsonItems.getInt("status");
				height = jsonItems.getInt("h");
				width = jsonItems.getInt("w");

				if (bannerType.equals("shareimg")) {
					detailUrl = null;
				} else if (bannerType.equals("adimg")) {
					if (jsonItems.has("detail") && !jsonItems.isNull("detail")) {
						jsonDetail = jsonItems.getJSONObject("detail");

						// status: 1 = title, 2 = article, 3 and others = url
						if (status == 1) {
							titleVO = TitleVO.newInstance(jsonDetail.toString());
						} else if (status == 2) {
							articleVO = ArticleVO.newInstance(jsonDetail.toString());
						} else if (status == 3) {
							detailUrl = jsonDetail.getString("url");
						} else {
							detailUrl = jsonDetail.getString("url");
						}
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public String getBannerImgDomain() {
		return bannerImgDomain;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public int getHeight() {
		return height;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public int getStatus() {
		return status;
	}

	public int getWidth() {
		return width;
	}

	public boolean isBanner() {
		return isBanner;
	}

	public TitleVO getTitleVO() {
		return titleVO;
	}

	public ArticleVO getArticleVO() {
		return articleVO;
	}

}
