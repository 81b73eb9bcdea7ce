// Stand-in for wuhenzhizao's android-sku Sku (com.wuhenzhizao.sku), written for this project, with the
// fields this app's server sends for a spec.
package com.wuhenzhizao.sku.bean;

import java.math.BigDecimal;
import java.util.List;

public class Sku {
    private String id;
    private String goodsId;
    private String specsName;
    private BigDecimal sellPrice;
    private BigDecimal originPrice;
    /**
     * Stock here is a nullable Integer named remainStock, whereas the library's Sku holds an int
     * stockQuantity.
     */
    private Integer remainStock;
    private List<SkuAttribute> attributes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecsName() {
        return specsName;
    }

    public void setSpecsName(String specsName) {
        this.specsName = specsName;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public BigDecimal getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(BigDecimal originPrice) {
        this.originPrice = originPrice;
    }

    public Integer getRemainStock() {
        return remainStock;
    }

    public void setRemainStock(Integer remainStock) {
        this.remainStock = remainStock;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }
}
