/*
 * Describes one coin top-up product for the purchase screen. Gson fills its fields by name, and
 * @SerializedName maps priceUnit, pgcode, promotionType and specificCoinEvent. The only
 * constructor builds a group header entry that carries just a description, payment code and
 * channel, with isGroup set to true. Getters expose the parsed values, and setters let callers
 * change price, currency unit, id, event data and the recommended and group-promote flags after
 * parsing.
 */
package com.pridalio.comico.th.data;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.enums.EnumChannelGroup;

import java.io.Serializable;

public class CoinProduct implements Serializable {

	/**
	 * -1 marks an entry without a product id until setId or deserialization supplies one; getId
	 * and getProductId both return it.
	 */
	private int id = -1;
	private int coin;
	private int point;
	private String marketProductId;
	private String description;
	private float originalPrice;
	private float price;
	/**
	 * Currency unit read from the priceUnit key; setCurrencyUnit writes it and getCurrenyUnit
	 * reads it.
	 */
	@SerializedName("priceUnit")
	private String unit;
	@SerializedName("pgcode")
	private String pgcode;
	private EnumChannelGroup chanelCode;
	private boolean isGroup;
	@SerializedName("promotionType")
	private String promotionType;
	private int topupEventId;
	private String topupEventTitle;
	private boolean recommended = false;
	private boolean isGroupPromote;
	@SerializedName("specificCoinEvent")
	SpecifiCoinEventVO specificCoinEvent;

	public CoinProduct(String desc, String pgcode, EnumChannelGroup chanelCode) {
		this.description = desc;
		this.pgcode = pgcode;
		this.chanelCode = chanelCode;
		isGroup = true;
	}

	@Override
	public String toString() {
		// Labels marketProductId as name and leaves out description, prices, promotion and event
		// fields.
		return "CoinProduct [id=" + id + ", name=" + marketProductId + ", coin=" + coin + ", point=" + point + ", price=" + price + ", unit=" + unit + ", pgcode=" + pgcode + ", chanelCode=" + chanelCode + ", isGroup=" + isGroup + "]";
	}

	public void setDescription(String desc) {
		this.description = desc;
	}

	public int getCoin() {
		return coin;
	}

	public int getPoint() {
		return point;
	}

	public int getProductId() {
		return id;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public float getPrice() {
		return price;
	}

	public void setCurrencyUnit(String currencyUnit) {
		unit = currencyUnit;
	}

	public String getCurrenyUnit() {
		return unit;
	}

	public String getMarketProductId() {
		return marketProductId;
	}

	public String getProductDescription() {
		return description;
	}

	public String getPgcode() {
		return pgcode;
	}

	public EnumChannelGroup getChanelCode() {
		// A missing channel is replaced with UNKNOWN and stored, so this call and later ones never
		// return null.
		if (chanelCode == null)
			chanelCode = EnumChannelGroup.UNKNOWN;
		return chanelCode;
	}

	public boolean isGroup() {
		return isGroup;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPromotionType() {
		return promotionType;
	}

	public int getTopupEventId() {
		return topupEventId;
	}

	public void setTopupEventId(int topupEventId) {
		this.topupEventId = topupEventId;
	}

	public String getTopupEventTitle() {
		return topupEventTitle;
	}

	public void setTopupEventTitle(String topupEventTitle) {
		this.topupEventTitle = topupEventTitle;
	}

	public SpecifiCoinEventVO getSpecificCoinEvent() {
		return specificCoinEvent;
	}

	public float getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(float originalPrice) {
		this.originalPrice = originalPrice;
	}

	public boolean isRecommended() {
		return recommended;
	}

	public void setRecommended(boolean recommended) {
		this.recommended = recommended;
	}

	public boolean isGroupPromote() {
		return isGroupPromote;
	}

	public void setGroupPromote(boolean groupPromote) {
		isGroupPromote = groupPromote;
	}
}
