// Stand-in for wuhenzhizao's android-sku SkuAttribute (com.wuhenzhizao.sku), written for this project:
// one attribute of a spec, e.g. key "颜色", value "红色".
package com.wuhenzhizao.sku.bean;

import java.util.Objects;

public class SkuAttribute {
    private String key;
    private String value;

    public SkuAttribute() {
    }

    public SkuAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SkuAttribute && Objects.equals(key, ((SkuAttribute) o).key)
                && Objects.equals(value, ((SkuAttribute) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        return key + ":" + value;
    }
}
