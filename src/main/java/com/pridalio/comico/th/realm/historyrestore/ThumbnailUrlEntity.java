/*
 * Carries the same six thumbnail URLs as ThumbnailUrl but without Gson annotations.
 * ThumbnailUrlEntityMapper builds it in one step through its constructor, and its setters still
 * allow changes afterwards. It has no no-argument constructor, so it can only be built with all
 * six values given at once.
 */
package com.pridalio.comico.th.realm.historyrestore;

public class ThumbnailUrlEntity {

	private String url;
	private String titleLargeUrl;
	private String titleMediumUrl;
	private String titleVerticalUrl;
	private String titleHorizontalUrl;
	private String titleSquareUrl;

	/**
	 * All six parameters are Strings in the order url, large, medium, vertical, horizontal,
	 * square, so the compiler cannot catch two swapped arguments. Callers must keep this order, as
	 * the mapper does, and null values are stored as given.
	 */
	public ThumbnailUrlEntity(String url,
							  String titleLargeUrl,
							  String titleMediumUrl,
							  String titleVerticalUrl,
							  String titleHorizontalUrl,
							  String titleSquareUrl) {

		this.url = url;
		this.titleLargeUrl = titleLargeUrl;
		this.titleMediumUrl = titleMediumUrl;
		this.titleVerticalUrl = titleVerticalUrl;
		this.titleHorizontalUrl = titleHorizontalUrl;
		this.titleSquareUrl = titleSquareUrl;
	}


	public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitleLargeUrl() {
        return titleLargeUrl;
    }

    public void setTitleLargeUrl(String titleLargeUrl) {
        this.titleLargeUrl = titleLargeUrl;
    }

    public String getTitleMediumUrl() {
        return titleMediumUrl;
    }

    public void setTitleMediumUrl(String titleMediumUrl) {
        this.titleMediumUrl = titleMediumUrl;
    }

    public String getTitleVerticalUrl() {
        return titleVerticalUrl;
    }

    public void setTitleVerticalUrl(String titleVerticalUrl) {
        this.titleVerticalUrl = titleVerticalUrl;
    }

    public String getTitleHorizontalUrl() {
        return titleHorizontalUrl;
    }

    public void setTitleHorizontalUrl(String titleHorizontalUrl) {
        this.titleHorizontalUrl = titleHorizontalUrl;
    }

    public String getTitleSquareUrl() {
        return titleSquareUrl;
    }

    public void setTitleSquareUrl(String titleSquareUrl) {
        this.titleSquareUrl = titleSquareUrl;
    }
}
