package com.zennedor.library.picker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A region of the server's city tree (province → city → area, through children). address is
 * filled by the picker with the chosen names joined by "-".
 */
public class CityBean {
    private String id;
    private String name;
    private List<CityBean> children = new ArrayList<>();
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Never null: a region sent without children (or with null) has an empty list.
     */
    public List<CityBean> getChildren() {
        if (children == null) children = new ArrayList<>();
        return children;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
