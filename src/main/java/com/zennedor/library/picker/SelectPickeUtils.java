/*
 * Shows wheel pickers from the Bigkoo pickerview library: a plain list, a two-level list, a date
 * or date-time, and a province-city-area address. One shared instance holds the Context from the
 * latest getInstance call and the picker it built most recently. Every show method builds its
 * picker with a custom layout. Its cancel button only dismisses the picker, and its select button
 * dismisses it and then calls returnData, so the library reports the wheel positions to the
 * caller's listener. The address pickers first fill three parallel lists, one entry per province,
 * through initJsonData or initNetworkData, and their select callbacks index those same lists to
 * build text joined with "-".
 */
package com.zennedor.library.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zennedor.library.R;
import com.zennedor.library.callback.OnCallback;
import com.zennedor.library.gson.GsonUtils;
import com.zennedor.library.picker.entity.CityBean;
import com.zennedor.library.picker.entity.ProvinceEntity;
import com.zennedor.library.utils.FileUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Obtained only through getInstance, since the constructor is private; there is one shared
 * instance per loaded class.
 */
public class SelectPickeUtils {
    /**
     * Overwritten by every getInstance call, so each picker built afterwards uses the Context
     * passed most recently.
     */
    private static Context context;
    /**
     * Created lazily on the first getInstance call and reused for every later call.
     */
    private static SelectPickeUtils picker;

    private SelectPickeUtils() {
    }

    /**
     * Stores mContext before returning the shared instance. Call this with the current screen's
     * Context before each show call, because the builders read the static field at build time.
     */
    public static SelectPickeUtils getInstance(Context mContext) {
        context = mContext;
        if (picker == null) {
            picker = new SelectPickeUtils();
        }
        return picker;
    }

    /**
     * Shows a single-level list picker inside viewGroup as a non-dialog view by passing isDialog
     * false to the overload below. It returns the built picker, which is also kept in pvOptions.
     */
    public <T> OptionsPickerView showPickerView(String title, List<T> list, ViewGroup viewGroup, OnOptionsSelectListener onOptionsSelectListener) {
        pvOptions = showPickerView(title, list, false, viewGroup, onOptionsSelectListener);
        return pvOptions;
    }

    /**
     * Builds a one-wheel options picker over list. The selected index reaches
     * onOptionsSelectListener only through the returnData call on the custom select button.
     */
    public <T> OptionsPickerView showPickerView(final String title, List<T> list, boolean isDialog, ViewGroup viewGroup, OnOptionsSelectListener onOptionsSelectListener) {
        pvOptions = new OptionsPickerBuilder(context, onOptionsSelectListener)
                .setTitleText(title)
                .setDividerColor(0xFF888888)
                .setTextColorCenter(Color.parseColor("#222222"))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#222222"))
                .setContentTextSize(20)
                .setTitleSize(22)
                .setTitleBgColor(0xFFFFFFFF)
                .setDecorView(viewGroup)
                .isDialog(isDialog)
                .setLayoutRes(R.layout.selcet_opition_layout, new CustomListener() {
                    // The click handlers below read the pvOptions field when clicked, not when the
                    // layout is set up, so they act on whichever options picker this instance
                    // assigned most recently.
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.cancel);
                        TextView tvSelect = v.findViewById(R.id.select);
                        TextView select_show = v.findViewById(R.id.select_show);
                        select_show.setText(title);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                        tvSelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismiss runs first. Then returnData makes the library pass the
                                // current wheel positions to onOptionsSelectListener; without that
                                // call this button would not report the choice.
                                pvOptions.dismiss();
                                pvOptions.returnData();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.2f)
                .build();
        // setPicker must come after build: it loads the wheel data into the built view before show
        // displays it.
        pvOptions.setPicker(list);
        pvOptions.show();
        return pvOptions;
    }

    /**
     * Two-level variant: lists.get(i) holds the second-wheel entries shown while list.get(i) is
     * selected, so lists needs one entry per item of list. isDialog is not set here, so the
     * library default applies.
     */
    public <K, V> OptionsPickerView showPickerView(final String title, List<K> list, List<List<V>> lists, ViewGroup viewGroup, OnOptionsSelectListener onOptionsSelectListener) {
        pvOptions = new OptionsPickerBuilder(context, onOptionsSelectListener)
                .setTitleText(title)
                .setDividerColor(0xFF888888)
                .setTextColorCenter(Color.parseColor("#222222"))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#222222"))
                .setContentTextSize(20)
                .setTitleSize(22)
                .setTitleBgColor(0xFFFFFFFF)
                .setDecorView(viewGroup)
                .setLayoutRes(R.layout.selcet_opition_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.cancel);
                        TextView tvSelect = v.findViewById(R.id.select);
                        TextView select_show = v.findViewById(R.id.select_show);
                        select_show.setText(title);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                        tvSelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                                pvOptions.returnData();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.2f)
                .build();
        // Linked setPicker: the listener receives the first-wheel index and the index within
        // lists.get(first).
        pvOptions.setPicker(list, lists);
        pvOptions.show();
        return pvOptions;
    }

    // 时间选择器
    private TimePickerView pvTime = null;

    /**
     * Shows the date picker as a non-dialog view by passing isDialog false to the overload below.
     */
    public void showDatePickerView(OnTimeSelectListener onTimeSelectListener, Calendar startDate, Calendar endDate, Calendar selectTime, ViewGroup viewGroup) {
        showDatePickerView(onTimeSelectListener, startDate, endDate, selectTime, viewGroup, false);
    }

    /**
     * Shows year, month and day wheels, limited to the range startDate to endDate and starting at
     * selectTime. The chosen date reaches onTimeSelectListener only through returnData on the
     * custom select button.
     */
    public void showDatePickerView(OnTimeSelectListener onTimeSelectListener, Calendar startDate, Calendar endDate, Calendar selectTime, ViewGroup viewGroup, final boolean isDialog) {
        // The setType array enables wheels in the order year, month, day, hour, minute, second,
        // matching the six labels; here only the first three are true.
        pvTime = new TimePickerBuilder(context, onTimeSelectListener)
                .setTitleText("日期")
                .setDividerColor(0xFF888888)
                .setTextColorCenter(Color.parseColor("#222222"))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2279FE"))
                .setContentTextSize(20)
                .setTitleSize(22)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setDecorView(viewGroup)
                .isDialog(isDialog)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLayoutRes(R.layout.selcet_opition_layout_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // linDialog is touched only in dialog mode, where its background is set to
                        // opaque white.
                        LinearLayout linDialog = v.findViewById(R.id.linDialog);
                        TextView tvCancel = v.findViewById(R.id.cancel);
                        TextView tvSelect = v.findViewById(R.id.select);
                        TextView select_show = v.findViewById(R.id.select_show);
                        select_show.setText("日期");
                        if (isDialog) {
                            linDialog.setBackgroundColor(0xFFFFFFFF);
                        }
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                        tvSelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The order matches the options pickers: close the picker first,
                                // then returnData passes the selected Date to
                                // onTimeSelectListener.
                                pvTime.dismiss();
                                pvTime.returnData();
                            }
                        });
                    }
                })
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(2.2f)
                .setDate(selectTime)
                .build();
        // No setPicker step is needed here; the range and initial date given to the builder
        // configure the wheels.
        pvTime.show();
    }

    /**
     * The same date picker, with the visible wheels chosen by type. isDialog is not set here, so
     * the library default applies.
     */
    public void showDatePickerView(OnTimeSelectListener onTimeSelectListener, Calendar startDate, Calendar endDate, Calendar selectTime, ViewGroup viewGroup, String type) {
        // Default for any type not matched below, including null: year, month, day, hour and
        // minute, with no seconds.
        boolean[] types = {true, true, true, true, true, false};
        // Calling equals on the literal lets a null type fall through to the default without an
        // exception. "1" shows only the year, "2" the year and month, and "3" the year, month and
        // day.
        if ("1".equals(type)) {
            types = new boolean[]{true, false, false, false, false, false};
        } else if ("2".equals(type)) {
            types = new boolean[]{true, true, false, false, false, false};
        } else if ("3".equals(type)) {
            types = new boolean[]{true, true, true, false, false, false};
        }
        pvTime = new TimePickerBuilder(context, onTimeSelectListener)
                .setTitleText("日期")
                .setDividerColor(0xFF888888)
                .setTextColorCenter(Color.parseColor("#222222"))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2279FE"))
                .setContentTextSize(20)
                .setTitleSize(22)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setDecorView(viewGroup)
                .setType(types)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLayoutRes(R.layout.selcet_opition_layout_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.cancel);
                        TextView tvSelect = v.findViewById(R.id.select);
                        TextView select_show = v.findViewById(R.id.select_show);
                        select_show.setText("日期");
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                        tvSelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                                pvTime.returnData();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.2f)
                .setRangDate(startDate, endDate)
                .setDate(selectTime)
                .build();
        pvTime.show();
    }


    //
    // 城市选择器
    private List<ProvinceEntity> options1Items = new ArrayList<>();
    /**
     * Second level: entry i holds the cities of province i in options1Items, so both lists must
     * keep the same length and order.
     */
    private List<List<ProvinceEntity.Citys>> options2Items = new ArrayList<>();
    /**
     * Third level: options3Items.get(i).get(j) holds the areas of city j in province i.
     */
    private List<List<List<ProvinceEntity.Citys.Areas>>> options3Items = new ArrayList<>();
    /**
     * The options picker built most recently. It is shared by every options method and read by
     * their click handlers.
     */
    private OptionsPickerView pvOptions = null;

    /**
     * Address picker limited to one province named in address, given as "province" or
     * "province,city". The listener receives the selection as province-city-area joined with "-".
     */
    public void showCityPickerViewByName(ViewGroup viewGroup, String address, final OnSelectListener listener) {
        // 选项选择器
        initJsonData();
        // Temporary holders for the matched province and its area lists; they are swapped into the
        // shared fields after the search.
        List<List<ProvinceEntity.Citys.Areas>> options3Items_z = new ArrayList<>();
        List<ProvinceEntity> options1Items_z = new ArrayList<>();
        // Drops the full city table that initJsonData just built. Only the matched province's
        // cities are added back below, which keeps index 0 aligned with the single province.
        options2Items.clear();
        String city = "";
        // Example: "A,B" gives address "A" and city "B", and "A" gives address "A" with an empty
        // city. Three or more parts leave address as the whole string and city empty.
        String[] citys = address.split(",");
        if (citys.length == 1) {
            address = citys[0];
        }
        if (citys.length == 2) {
            address = citys[0];
            city = citys[1];
        }
        // Linear search for a province whose name equals address exactly. If none matches,
        // options1Items and options2Items end up empty and options3Items holds one empty list.
        for (int index = 0; index < options1Items.size(); index++) {
            if (address.equals(options1Items.get(index).getName())) {
                options1Items_z.add(options1Items.get(index));
                options2Items.add(options1Items.get(index).getCitylist());
                // Collects area lists city by city and stops after the city named in the second
                // part. With "A,B", where B is the third city of A, options3Items gets area lists
                // for the first three cities while options2Items keeps all of A's cities. When no
                // city name matches, every city's areas are added.
                for(int index1 = 0;index1 < options1Items.get(index).getCitylist().size();index1++){
                    options3Items_z.add(options1Items.get(index).getCitylist().get(index1).getArealist());
                    if(city.equals(options1Items.get(index).getCitylist().get(index1).getName())){
                        break;
                    }
                }
                // Stops at the first matching province, so any later province with the same name
                // is ignored.
                break;
            }
        }
        //选项1
        options1Items.clear();
        // options1Items is the list returned by the JSON parse in initJsonData, so this replaces
        // its contents in place with zero or one province.
        options1Items.addAll(options1Items_z);

        // Wraps the collected area lists as the single province entry, matching index 0 in
        // options1Items and options2Items.
        options3Items.clear();
        options3Items.add(options3Items_z);
        // 选项选择器
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            // options1 can only be 0 here, because at most one province is loaded. The three
            // indices arrive through returnData on the custom select button.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-"
                        + options2Items.get(options1).get(option2).getPickerViewText()
                        + "-"
                        + options3Items.get(options1).get(option2).get(options3).getPickerViewText();

                // With a null listener the joined text is built and then dropped.
                if (listener != null) {
                    listener.onSelect(tx);
                }

            }
        })
                .setTitleText("选择城市")
                .setDividerColor(0xFF888888)
                .setTextColorCenter(Color.parseColor("#222222"))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#222222"))
                .setContentTextSize(20)
                .setTitleSize(22)
                .setTitleBgColor(0xFFFFFFFF)
                .setDecorView(viewGroup)
                .setLayoutRes(R.layout.selcet_opition_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.cancel);
                        TextView tvSelect = v.findViewById(R.id.select);
                        TextView select_show = v.findViewById(R.id.select_show);
                        select_show.setText("选择城市");
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                        tvSelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                                pvOptions.returnData();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.2f)
                .build();
        //三级选择器
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Address picker built from a caller-supplied CityBean tree of provinces, their cities and
     * those cities' areas. The callback receives a new CityBean whose address is the joined names
     * and whose id is the selected area's code.
     */
    public void showCusCityPickerView(ViewGroup viewGroup, List<CityBean> cityBeanList, final OnCallback<CityBean> listener) {
        // 选项选择器
        initNetworkData(cityBeanList);
        // 选项选择器
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-"
                        + options2Items.get(options1).get(option2).getPickerViewText()
                        + "-"
                        + options3Items.get(options1).get(option2).get(options3).getPickerViewText();

                if (listener != null) {
                    CityBean cityBean = new CityBean();
                    cityBean.setAddress(tx);
                    // The id comes from the area level. For example, province P, city C and area X
                    // give the address "P-C-X" and the id of X.
                    ProvinceEntity.Citys.Areas areas = options3Items.get(options1).get(option2).get(options3);
                    cityBean.setId(areas.getCode());
                    listener.callback(cityBean);
                }

            }
        })
                .setTitleText("选择城市")
                .setDividerColor(0xFF888888)
                .setTextColorCenter(Color.parseColor("#222222"))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#222222"))
                .setContentTextSize(20)
                .setTitleSize(22)
                .setTitleBgColor(0xFFFFFFFF)
                .setDecorView(viewGroup)
                .setLayoutRes(R.layout.selcet_opition_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.cancel);
                        TextView tvSelect = v.findViewById(R.id.select);
                        TextView select_show = v.findViewById(R.id.select_show);
                        select_show.setText("选择城市");
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                        tvSelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                                pvOptions.returnData();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.2f)
                .build();
        //三级选择器
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * @param type 1:三级 2：二级
     */
    public void showCityPickerView(ViewGroup viewGroup, final String type, final OnSelectListener listener) {
        // 选项选择器
        initJsonData();
        // 选项选择器
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            // For type "1" the text has three parts. For any other type, including null, it has
            // only province and city, matching the two wheels set below.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "1".equals(type) ? options1Items.get(options1).getPickerViewText()
                        + "-"
                        + options2Items.get(options1).get(option2).getPickerViewText()
                        + "-"
                        + options3Items.get(options1).get(option2).get(options3).getPickerViewText() :
                        options1Items.get(options1).getPickerViewText()
                                + "-"
                                + options2Items.get(options1).get(option2).getPickerViewText();

                if (listener != null) {
                    listener.onSelect(tx);
                }

            }
        })
                .setTitleText("选择城市")
                .setDividerColor(0xFF888888)
                .setTextColorCenter(Color.parseColor("#222222"))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#222222"))
                .setContentTextSize(20)
                .setTitleSize(22)
                .setTitleBgColor(0xFFFFFFFF)
                .setDecorView(viewGroup)
                .setLayoutRes(R.layout.selcet_opition_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.cancel);
                        TextView tvSelect = v.findViewById(R.id.select);
                        TextView select_show = v.findViewById(R.id.select_show);
                        select_show.setText("选择城市");
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                        tvSelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                                pvOptions.returnData();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.2f)
                .build();
        //三级选择器
        if ("1".equals(type)) {
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        } else {
            // Passing null for the third level leaves two wheels. options3Items is still filled by
            // initJsonData but is not shown.
            pvOptions.setPicker(options1Items, options2Items, null);
        }
        pvOptions.show();
    }

    /**
     * Reloads the full province table from province_data.json on every call, through FileUtils and
     * GsonUtils. It then rebuilds the two lower levels so that their index i matches province i.
     */
    private void initJsonData() {
        List<ProvinceEntity> provinceEntityList = GsonUtils.gsonToList(FileUtils.getContent(context, "province_data.json"), ProvinceEntity.class);
        // Replaces the list reference rather than refilling the existing list, so the filtered
        // list left by showCityPickerViewByName is discarded here.
        options1Items = provinceEntityList;
        // 清除上次留下的数据，保证各级列表下标与省份一致
        options2Items.clear();
        options3Items.clear();
        /**
         * 添加城市数据
         */
        for (int i = 0; i < provinceEntityList.size(); i++) {//遍历省份

            // A new list for each province, filled with the same Citys objects that the parsed
            // entity holds.
            ArrayList<ProvinceEntity.Citys> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<List<ProvinceEntity.Citys.Areas>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            List<ProvinceEntity.Citys> citylist = provinceEntityList.get(i).getCitylist();

            // Adds one area list per city, in city order, so options3Items.get(i).get(c) pairs
            // with options2Items.get(i).get(c).
            for (int c = 0; c < citylist.size(); c++) {//遍历该省份的所有城市
                //添加城市
                cityList.add(citylist.get(c));
                //添加地区
                province_AreaList.add(citylist.get(c).getArealist());
            }
            options2Items.add(cityList);//添加城市数据
            options3Items.add(province_AreaList);//添加地区数据
        }
    }

    /**
     * Converts a CityBean tree into the same three parallel lists that initJsonData builds. Each
     * top-level bean becomes a province, its children become cities, and their children become
     * areas; each bean's name fills both name and fullname, and its id becomes the code.
     */
    private void initNetworkData(List<CityBean> cityBeanList) {
        // A null list returns before anything is cleared, so the picker then shows whatever the
        // lists held from the previous call.
        if (cityBeanList == null) return;
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();

        for (CityBean cityBeanProvince : cityBeanList) {
            ProvinceEntity provinceEntity = new ProvinceEntity();
            provinceEntity.setName(cityBeanProvince.getName());
            provinceEntity.setFullname(cityBeanProvince.getName());
            provinceEntity.setCode(cityBeanProvince.getId());
            ArrayList<ProvinceEntity.Citys> citysList = new ArrayList<>();
            ArrayList<List<ProvinceEntity.Citys.Areas>> areasList = new ArrayList<>();

            // Province and city children are read without null checks, so each must be a non-null
            // list, though it may be empty.
            List<CityBean> cityBeans = cityBeanProvince.getChildren();
            for (int c = 0; c < cityBeans.size(); c++) {
                ProvinceEntity.Citys citys = new ProvinceEntity.Citys();
                citys.setFullname(cityBeans.get(c).getName());
                citys.setName(cityBeans.get(c).getName());
                citys.setCode(cityBeans.get(c).getId());
                citysList.add(citys);
                List<CityBean> areaBeans = cityBeans.get(c).getChildren();
                List<ProvinceEntity.Citys.Areas> areasList_ = new ArrayList<>();
                for (CityBean areaBean : areaBeans) {
                    ProvinceEntity.Citys.Areas areas = new ProvinceEntity.Citys.Areas();
                    areas.setFullname(areaBean.getName());
                    areas.setName(areaBean.getName());
                    areas.setCode(areaBean.getId());
                    areasList_.add(areas);
                }
                areasList.add(areasList_);
            }
            // The three adds happen together at the end of each province, so the list indices stay
            // aligned even when a province has no cities.
            options1Items.add(provinceEntity);
            options2Items.add(citysList);
            options3Items.add(areasList);

        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 城市选择器
    ///////////////////////////////////////////////////////////////////////////
    public OnSelectListener listener;

    /**
     * Receives the address text joined with "-": three names for a three-level pick, or two names
     * for a two-level pick.
     */
    public interface OnSelectListener {
        void onSelect(String address);
    }

    /**
     * Stores a listener in the public field; the city picker methods in this class take their
     * listener as an argument instead of reading this field.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
