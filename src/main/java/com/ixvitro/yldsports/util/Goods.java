/*
 * Holds one product record entirely as strings, with no validation on any setter. Getters exist
 * for the name, both images, category, brand, color, size, weight, unit, description, remark,
 * status, both times and all seven reserve fields. shopId, shopName, goodsId, price,
 * originalPrice, stock and sales can only be set through this class.
 */
package com.ixvitro.yldsports.util;

public class Goods {

	String shopId;
	String shopName;
	String goodsId;
	String goodsName;
	/**
	 * Prices are kept as text, so "19.90" stays exactly as given, with no rounding or currency
	 * handling.
	 */
	String price;
	String originalPrice;
	/**
	 * Stock and sales are strings too, so any arithmetic needs parsing by the caller.
	 */
	String stock;
	String sales;
	String coverImage;
	String detailImage;
	String category;
	String brand;
	String color;
	String size;
	String weight;
	String unit;
	String description;
	String remark;
	String status;
	/**
	 * The times are free-form strings; no format is enforced.
	 */
	String createTime;
	String updateTime;
	/**
	 * The seven reserve fields carry no meaning in this class; their accessors pass values through
	 * unchanged.
	 */
	String reserve1;
	String reserve2;
	String reserve3;
	String reserve4;
	String reserve5;
	String reserve6;
	String reserve7;

	public void setReserve6(String reserve6) {
		this.reserve6 = reserve6;
	}

	public void setReserve7(String reserve7) {
		this.reserve7 = reserve7;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getCoverImage() {
		return coverImage;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getDetailImage() {
		return detailImage;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getCategory() {
		return category;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getBrand() {
		return brand;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public String getColor() {
		return color;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public String getSize() {
		return size;
	}

	public void setSales(String sales) {
		this.sales = sales;
	}

	public String getWeight() {
		return weight;
	}

	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}

	public String getUnit() {
		return unit;
	}

	public void setDetailImage(String detailImage) {
		this.detailImage = detailImage;
	}

	public String getDescription() {
		return description;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getRemark() {
		return remark;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getStatus() {
		return status;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getReserve1() {
		return reserve1;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getReserve2() {
		return reserve2;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getReserve3() {
		return reserve3;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReserve4() {
		return reserve4;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReserve5() {
		return reserve5;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getReserve6() {
		return reserve6;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getReserve7() {
		return reserve7;
	}

	public void setReserve1(String reserve1) {
		this.reserve1 = reserve1;
	}

	public void setReserve2(String reserve2) {
		this.reserve2 = reserve2;
	}

	public void setReserve3(String reserve3) {
		this.reserve3 = reserve3;
	}

	public void setReserve4(String reserve4) {
		this.reserve4 = reserve4;
	}

	public void setReserve5(String reserve5) {
		this.reserve5 = reserve5;
	}
}
