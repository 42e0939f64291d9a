/*
 * Carries one purchase as a flat record: an id, a store product id, currency, amount, and product
 * SKU, name, category, quantity and unit price. The mappers in this package build it from a coin
 * product or a subscription item. Each of them sets quantity to 1 and uses the same price for both
 * amount and productPrice.
 */
package com.pridalio.comico.th.chapterData.serverModel;

public class TracePurchaseInfo {

  private String id;
  private String marketProductId;
  private String currency;
  private double amount;
  private String productSKU;
  private String productName;

  private String productCategory;
  private int productQuantity;
  private double productPrice;

  /**
   * Every field is set here. marketProductId, productCategory and productQuantity have no setters,
   * so those three stay fixed after construction, while the other six can be overwritten later.
   */
  public TracePurchaseInfo(String id, String marketProductId,
      String currency,
      double amount,
      String productSKU,
      String productName,
      String productCategory,
      int productQuantity,
      double productPrice) {
    super();
    this.id = id;
    this.marketProductId = marketProductId;
    this.currency = currency;
    this.amount = amount;
    this.productSKU = productSKU;
    this.productName = productName;
    this.productCategory = productCategory;
    this.productQuantity = productQuantity;
    this.productPrice = productPrice;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public void setProductPrice(double productPrice) {
    this.productPrice = productPrice;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setProductSKU(String productSKU) {
    this.productSKU = productSKU;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public String getId() {
    return id;
  }

  public String getMarketProductId() {
    return marketProductId;
  }

  public String getCurrency() {
    return currency;
  }

  public double getAmount() {
    return amount;
  }

  public String getProductSKU() {
    return productSKU;
  }

  public String getProductName() {
    return productName;
  }

  public String getProductCategory() {
    return productCategory;
  }

  public int getProductQuantity() {
    return productQuantity;
  }

  public double getProductPrice() {
    return productPrice;
  }

  /**
   * Wraps string fields in single quotes and prints numbers bare. A null string appears as 'null'
   * inside the quotes, for example currency='null'.
   */
  @Override
  public String toString() {
    return "TracePurchaseInfo{" +
        "id='" + id + '\'' +
        ", marketProductId='" + marketProductId + '\'' +
        ", currency='" + currency + '\'' +
        ", amount=" + amount +
        ", productSKU='" + productSKU + '\'' +
        ", productName='" + productName + '\'' +
        ", productCategory='" + productCategory + '\'' +
        ", productQuantity=" + productQuantity +
        ", productPrice=" + productPrice +
        '}';
  }
}
