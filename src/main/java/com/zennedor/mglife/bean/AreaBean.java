package com.zennedor.mglife.bean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 区域(省、市、区). Java, so choiceChildMap reads as a platform type: the area screens use it both
 * as HashMap&lt;String, AreaBean&gt; and as a map that takes AreaBean? values.
 */
public class AreaBean {
    private String id;
    private String name;
    private String fullname;
    private String parentId;
    private String provinceId;
    private ArrayList<AreaBean> children;

    /** 是否选中 (screen state, not sent by the server) */
    private Boolean isChoice;
    /** 当前选择的级别 1省 2市 */
    private int currentLevel;
    /** 已选择的下级区域, keyed by id */
    private HashMap<String, AreaBean> choiceChildMap;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public ArrayList<AreaBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<AreaBean> children) {
        this.children = children;
    }

    public Boolean getIsChoice() {
        return isChoice;
    }

    public void setIsChoice(Boolean isChoice) {
        this.isChoice = isChoice;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public HashMap<String, AreaBean> getChoiceChildMap() {
        return choiceChildMap;
    }

    public void setChoiceChildMap(HashMap<String, AreaBean> choiceChildMap) {
        this.choiceChildMap = choiceChildMap;
    }
}
