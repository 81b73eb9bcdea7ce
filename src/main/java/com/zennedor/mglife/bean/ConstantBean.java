/*
 * Holds one dictionary group as a list of id and name entries, and lets each entry serve directly
 * as a picker row through IPickerViewData.
 */
package com.zennedor.mglife.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 常量字典: one group per requested type, its entries in selectList.
 */
public class ConstantBean {
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<ListBean> selectList;

    public List<ListBean> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<ListBean> selectList) {
        this.selectList = selectList;
    }

    /**
     * One entry; the option pickers show its name.
     */
    public static class ListBean implements IPickerViewData {
        private String id;
        private String name;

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

        /**
         * The picker text is the bare name, so a null name gives a null label and the id is never
         * shown by this method.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
