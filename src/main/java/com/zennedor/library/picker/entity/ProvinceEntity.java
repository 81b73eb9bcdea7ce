/*
 * Three nested entity levels, province, city and area, mirror the province data file. Each level
 * implements IPickerViewData by returning its short name, so the picker lists show name rather
 * than fullname. fullname has no getter at any level, and of the three codes only the area's can
 * be read back, through getCode.
 */
package com.zennedor.library.picker.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of province_data.json (keys name, fullname, code, citylist → arealist); the pickers
 * show name.
 */
public class ProvinceEntity implements IPickerViewData {
    private String name;
    private String fullname;
    private String code;
    /**
     * Has no initial value, so it stays null unless filled, and getCitylist returns that null as
     * is.
     */
    private List<Citys> citylist;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Citys> getCitylist() {
        return citylist;
    }

    /**
     * The text the picker shows for this row; a null name shows as whatever the picker does with
     * null.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class Citys implements IPickerViewData {
        private String name;
        private String fullname;
        private String code;
        /**
         * Like citylist, this starts null, so callers of getArealist must allow for a null list.
         */
        private List<Areas> arealist;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<Areas> getArealist() {
            return arealist;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class Areas implements IPickerViewData {
            private String name;
            private String fullname;
            private String code;

            public void setName(String name) {
                this.name = name;
            }

            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            /**
             * The only code readable at any level, so a chosen region is identified by its area's
             * code.
             */
            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
