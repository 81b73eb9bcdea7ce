/*
 * Shows one level of a region picker (provinces, cities or districts) as tappable tags, and
 * records the chosen regions in the shared selectMap. Its nesting is province id to province bean,
 * whose choiceChildMap holds cities by id, each of which holds districts by id. Tapping a tag
 * either toggles a selection, when the page level equals the selectable level, or hands the tag to
 * the host PlacementAreaActivity to open the next level. Pages stay in step through EventBus:
 * "action_area_choice" loads a parent's children into the next page, and "action_area_update"
 * makes every registered page re-derive its highlight flags from selectMap. The companion fields
 * provinceArea and cityArea carry the current province and city across all instances.
 */
package com.zennedor.mglife.fragment.area

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.advert.PlacementAreaActivity
import com.zennedor.mglife.activity.advert.ReleaseActivity.Companion.selectMap
import com.zennedor.mglife.bean.AreaBean
import com.zennedor.mglife.bean.EventBean
import com.zennedor.mglife.databinding.FragmentAreaBinding
import com.zennedor.mglife.databinding.ItemLayoutAreaTagBinding
import com.zennedor.mglife.fragment.BasicFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * One instance exists per level; it listens to its own adapter clicks through IClickListener and
 * to bus events.
 */
class AreaFragment : BasicFragment<FragmentAreaBinding>(), IClickListener {

    /**
     * "1" means provinces are selectable, "2" cities, and any other value districts; it decides
     * whether a tap toggles or drills down.
     */
    private var selectableLevel: String? = null
    /**
     * "1", "2" or "3", the level this page lists; most branches below switch on it.
     */
    private var pageLevel: String? = null
    private var regionListTagAdapter: RegionAdapter? = null

    companion object {
        /**
         * Static, so every page sees the province last tapped on the province page; the city and
         * district branches read and change it.
         */
        var provinceArea: AreaBean? = null
        /**
         * Static city last tapped on the city page; district taps add or remove entries in its
         * choiceChildMap.
         */
        var cityArea: AreaBean? = null


        /**
         * @param list 所有省份列表
         * @param selectableLevel 可选择的级别 1 省级 2 市级 其他 区级
         * @param pageLevel  1 省级 2市级 3 区级
         */
        @JvmStatic
        fun newInstance(list: ArrayList<AreaBean>, selectableLevel: String, pageLevel: String) =
            AreaFragment().apply {
                // The keys are the same literal strings that onCreate reads back.
                arguments = Bundle().apply {
                    putString("param1", selectableLevel)
                    putString("param2", pageLevel)
                }
                // The province list is kept in a field, not in the Bundle.
                this.provinceDatas = list
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no arguments were set, both levels stay null and no level branch matches.
        arguments?.let {
            selectableLevel = it.getString("param1")
            pageLevel = it.getString("param2")
        }

    }

    /**
     * Full province list from newInstance; the province page shows this very list object.
     */
    private var provinceDatas = ArrayList<AreaBean>()

    /**
     * List currently shown; it is replaced by a parent's children when a parent is chosen.
     */
    private var regionList = ArrayList<AreaBean>()


    /**
     * Registers for bus events (guarded against double registration), shows the province list,
     * then marks already selected entries.
     */
    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        regionList = provinceDatas
        regionListTagAdapter = RegionAdapter(requireContext(), regionList)
        viewBinding.rvList.adapter = regionListTagAdapter
        updateCurrentData(10,null)
    }

    /**
     * Only the province page shows the confirm button.
     */
    override fun initData() {
        //显示确认按钮
        if (pageLevel=="1"){
            viewBinding?.btnSubmit?.visibility= View.VISIBLE
        }else{
            viewBinding?.btnSubmit?.visibility= View.GONE
        }
    }


    override fun addListener() {
        viewBinding?.btnSubmit?.setOnClickListener(this)
    }


    /**
     * index =0 初始化
     * index =1 选择了省份
     * index =2 选择了市级
     * index =10 刷新数据
     */
    fun updateCurrentData(index:Int,areaBean:AreaBean?) {



        // Counts top-level entries only, so two provinces with any number of cities chosen read
        // "确定(2)".
        viewBinding?.btnSubmit?.text = String.format("确定(%s)", selectMap.size)

        when (index) {

            // Resets the page to the full province list with a fresh adapter.
            0->{
               regionList=provinceDatas
                regionListTagAdapter = RegionAdapter(requireContext(), regionList)
                viewBinding.rvList.adapter = regionListTagAdapter
            }

            //选择了省份

            1->{
                // A null parent or null children gives an empty page.
                regionList = areaBean?.children?:ArrayList()
                regionListTagAdapter = RegionAdapter(requireContext(), regionList)
                viewBinding.rvList.adapter = regionListTagAdapter
                // Counts selected cities under the shared provinceArea, not under areaBean; if any
                // exist, the flags are refreshed.
                val childSize= selectMap[provinceArea?.id]?.choiceChildMap?.size?:0
               if (childSize>0){
                   updateCurrentData(10,null)
               }
            }
            2->{

                regionList = areaBean?.children?:ArrayList()
                regionListTagAdapter = RegionAdapter(requireContext(), regionList)
                viewBinding.rvList.adapter = regionListTagAdapter
                //查询结果集
                val childSize= if (selectMap[provinceArea?.id]?.choiceChildMap!=null){
                    // Follows province id, then cityArea id, down to that city's selected
                    // districts; a missing step gives 0.
                    selectMap[provinceArea?.id]?.choiceChildMap!![cityArea?.id]?.choiceChildMap?.size?:0
                }else{
                    0
                }
                if (childSize>0){
                    updateCurrentData(10,null)
                }

            }
            // Recomputes isChoice for every shown item from selectMap, then redraws.
            10->{
                //查询结果集 刷新状态
                // 1.什么级别查询当前级别 然后刷新状态
                when(pageLevel){

                    //省级
                    "1"->{
                        // Flags are cleared first so deselected items lose their highlight; a
                        // province is marked when any selectMap value has its id.
                        regionList.forEach{ it.isChoice=false}
                        val iterator = selectMap.entries.iterator()
                        LogUtils.e("===省级数量==" + selectMap.size)
                        while (iterator.hasNext()){
                            val value = iterator.next().value
                            for (pb in regionList) {

                                if (value?.id==pb.id){
                                    pb.isChoice = true
                                    break
                                }

                            }
                        }

                    }
                    "2"->{
                        //可选择级别为省级时 不需要标记市级
                        if(selectableLevel=="1"){
                            // This return leaves the whole method, so the flags are not cleared
                            // and the list is not redrawn.
                            return
                        }

                        // Cities are matched against the selected cities of every province, not
                        // only provinceArea's.
                        regionList.forEach{ it.isChoice=false}
                        val iterator = selectMap.entries.iterator()

                        while (iterator.hasNext()){
                            val value = iterator.next().value

                            val choiceChildMap = value?.choiceChildMap

                            if (choiceChildMap == null || choiceChildMap.isEmpty()) {
                                continue
                            }

                            val iterator1 = choiceChildMap.entries.iterator()

                            while (iterator1.hasNext()){
                                val value1 = iterator1.next().value

                                for (pb in regionList) {

                                    if (value1?.id==pb.id){
                                        pb.isChoice = true
                                        break
                                    }

                                }


                            }


                        }

                    }
                    "3"->{
                        //可选择级别为省级或市级时 不需要标记区级
                        if(selectableLevel=="1"||selectableLevel=="2"){
                            // Exits before the redraw at the end, as on the city page.
                            return
                        }
                        // Marks a district if it appears under any selected city of any selected
                        // province.
                        regionList.forEach{ it.isChoice=false}
                        LogUtils.e("===区级数量==" + cityArea?.choiceChildMap?.size)
                        //只有市级需要处理
                        val iteratorProvince = selectMap.entries.iterator()

                        while (iteratorProvince.hasNext()){
                            val pr = iteratorProvince.next().value

                            var choiceChildMap = pr?.choiceChildMap

                            LogUtils.e("===市级数量==" + choiceChildMap?.size)

                            if (choiceChildMap == null || choiceChildMap.isEmpty()) {
                                continue
                            }

                            val cityIterator = choiceChildMap.entries.iterator()

                            while (cityIterator.hasNext()){

                                // Cities without a district map are skipped.
                                val cityCurrentList = cityIterator.next().value?.choiceChildMap ?: continue

                                for (value in cityCurrentList.values) {



                                        for (pb in regionList) {

                                            if (value?.id==pb.id){
                                                pb.isChoice = true
                                                break
                                            }


                                    }

                                }
                            }
                        }

                    }

                }

                regionListTagAdapter?.notifyDataSetChanged()
            }



            else ->{


            }

        }

    }








    /**
     * Inner class, so binding and click logic read the fragment's pageLevel and selectableLevel.
     */
    private inner class RegionAdapter(context: Context, datas: ArrayList<AreaBean>) : CommonRecyclerAdapter<AreaBean,ItemLayoutAreaTagBinding>(context, datas, R.layout.item_layout_area_tag) {

        private var dataList:ArrayList<AreaBean> = datas

        /**
         * Binds one tag: label with a selected-child count, red or white look from isChoice, and
         * the tap handler.
         */
        override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemLayoutAreaTagBinding?, t: AreaBean?) {

            //当前选择结果集
            var choiceResultList:HashMap<String, AreaBean>? = null
            //查询结果集
            if (pageLevel=="1"){
                // On the province page the count is the cities chosen under that province; for
                // example, three chosen cities give "name(3)".
                choiceResultList= selectMap[t?.id]?.choiceChildMap?:HashMap()
            }else if (pageLevel=="2"){
                // On the city page the count is the districts chosen under this city within
                // provinceArea; a missing map leaves the result null.
                choiceResultList= if (selectMap[provinceArea?.id]?.choiceChildMap!=null){
                    selectMap[provinceArea?.id]?.choiceChildMap!![t?.id]?.choiceChildMap?.run {
                        selectMap[provinceArea?.id]?.choiceChildMap!![t?.id]?.choiceChildMap ?:HashMap()
                    }
                }else{
                    HashMap()
                }
            }else if (pageLevel=="3"){

            }

            //很多时候 不需要数量
            if (choiceResultList!=null&&!choiceResultList.isEmpty()){
                // The count is shown only when it is non-zero; district tags never get one because
                // their branch leaves the map null.
                viewBinding?.tag?.text= String.format("%s(%s)", t?.name?:"", choiceResultList.size)
            }else{
                viewBinding?.tag?.text= String.format("%s", t?.name?:"")
            }

            // Colour follows isChoice, which updateCurrentData(10) or a tap sets.
            if (t?.isChoice==true){
                viewBinding?.tag?.setBackgroundResource(R.drawable.tag_bg_red)
                viewBinding?.tag?.setTextColor(Color.WHITE)
            }else{
                viewBinding?.tag?.setBackgroundResource(R.drawable.tag_bg_white)
                viewBinding?.tag?.setTextColor(Color.parseColor("#333333"))
            }

            viewBinding?.tag?.setOnClickListener {

                when(pageLevel){

                    "1"->{

                        //省份为空或者不是当前省份 则重新创建
                        if ((provinceArea==null||provinceArea?.id!=t?.id)){
                            provinceArea= AreaBean()
                            provinceArea?.id=t?.id
                            provinceArea?.name=t?.name
                            provinceArea?.fullname=t?.fullname
                            provinceArea?.choiceChildMap = if (selectMap[t?.id]!=null){
                                selectMap[t?.id]?.choiceChildMap?:HashMap()
                            }else{
                                HashMap()
                            }
                        }
                        //在省级选择
                        if (selectableLevel=="1"){

                            // Toggles the highlight flag.
                            t?.isChoice= t?.isChoice !=true

                            if (t?.isChoice==true){
                                // Stores provinceArea, with any cities it already carries, under
                                // the province id.
                                selectMap?.put(t.id?:"",provinceArea)
                            }else{
                                selectMap.remove(t?.id?:"")
                            }
                            //发送通知给其他
                            EventBus.getDefault().post(EventBean("action_area_update", null))
                            // A selectable province does not open its cities.
                            return@setOnClickListener
                        }
                        //存储数据到当前
                        (requireActivity() as PlacementAreaActivity)?.choiceLevel(1,t)
                    }

                    "2"->{


                        // As on the province page, the city's stored district map is reused when
                        // the same province already holds this city.
                        if ((cityArea==null||cityArea?.id!=t?.id)){
                            cityArea= AreaBean()
                            cityArea?.id=t?.id
                            cityArea?.parentId=t?.parentId
                            cityArea?.name=t?.name
                            cityArea?.fullname=t?.fullname
                            //这里需要获取上一级别的数据

                            if (provinceArea?.choiceChildMap!=null){
                                // Reuses this city's stored district map under provinceArea, if
                                // present.
                                val cityList = provinceArea?.choiceChildMap!![t?.id?:""]?.choiceChildMap
                                cityArea?.choiceChildMap = cityList ?:HashMap()
                            }else{
                                cityArea?.choiceChildMap = HashMap()
                            }
                        }
                        //在市级选择
                        if (selectableLevel=="2"){

                            t?.isChoice= t?.isChoice !=true

                            // Redraws at once; the bus update below re-derives the flags from
                            // selectMap.
                            this.notifyDataSetChanged()
                            if (t?.isChoice==true){
                               //添加到省级对象
                               if (provinceArea?.choiceChildMap!=null){
                                   // Skipped when provinceArea has no city map, which leaves the
                                   // city out of the selection.
                                   provinceArea?.choiceChildMap!![t.id?:""]= cityArea
                               }

                            }else{
                                //取消选择 则从省级中移除该市
                                if (provinceArea?.choiceChildMap!=null){
                                    // Deselecting drops this city from the current province.
                                    provinceArea?.choiceChildMap!!.remove(t?.id?:"")
                                }
                            }

                            // 如果省级下面没有市 则移除省级 否则添加省级
                            val isEmpty = provinceArea?.choiceChildMap?.isEmpty() ?: false

                            // A province whose last city was deselected leaves selectMap entirely.
                            if (isEmpty){
                                selectMap.remove(provinceArea?.id?:"")
                            }else{
                                selectMap[provinceArea?.id?:""] = provinceArea
                            }

                            //发送通知给其他
                            EventBus.getDefault().post(EventBean("action_area_update", null))
                            return@setOnClickListener
                        }

                        //存储数据到当前
                        (requireActivity() as PlacementAreaActivity)?.choiceLevel(2,t)

                    }

                    "3"->{

                        // District taps always toggle; they never drill further.
                        t?.isChoice= t?.isChoice !=true

                        this.notifyDataSetChanged()
                        //区级别只处理所属市级别 里面数据
                        if (cityArea!=null){
                            //如果数据为空则初始化数据
                            if (cityArea?.choiceChildMap==null){
                                cityArea?.choiceChildMap = HashMap()
                            }
                            if (t?.isChoice==true){
                                // The `!!` throws if provinceArea or its city map is null, so a
                                // province must have been chosen first.
                                provinceArea?.choiceChildMap!![cityArea?.id?:""] = cityArea

                                //初始化根据ID初始化数据
                                cityArea?.choiceChildMap!![t.id?:""] = t

                            }else{
                                // Removes the district by id.
                                cityArea?.choiceChildMap?.remove(t?.id?:"")
                            }

                            //处理省级  如果市级下面没有区 则移除该市，省级下面没有市则移除省级 否则添加省级
                            if (cityArea!=null&&cityArea?.choiceChildMap!!.isEmpty()){
                                // Clears the flag, as the tapped item is no longer selected.
                                t?.isChoice=false
                                provinceArea?.choiceChildMap?.remove(cityArea?.id?:"")
                            }
                            if (provinceArea?.choiceChildMap.isNullOrEmpty()){
                                selectMap.remove(provinceArea?.id?:"")
                            }else{
                                selectMap[provinceArea?.id?:""] = provinceArea
                            }
                            LogUtils.e("===当前区域列表===" + (cityArea==null) + "," + provinceArea?.choiceChildMap?.size + "," + selectMap.size)
                           //发送通知给其他
                            EventBus.getDefault().post(EventBean("action_area_update", null ))
                        }
                    }
                    else ->{}
                }

            }

        }
    }

    /**
     * Handlers run on the main thread because they rebuild adapters and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangedEvent(event: EventBean) {
        // Choice events carry the parent that was tapped on another page.
        if (event.action=="action_area_choice"){

            //数据类型不对直接返回

            var mData:AreaBean? = null
            // A payload of another type is ignored; a null payload passes here and stops below.
            if (event.data!=null&& event.data !is AreaBean){
                return
            }

            mData= event.data as AreaBean?

            LogUtils.e("===选择的对象===" + pageLevel)
            if (mData==null){
                return
            }

            //处理当前选择的级别
            when(mData?.currentLevel){
                //省级
                1->{

                    // A chosen province fills only the city page with its children.
                    if (pageLevel=="2"){
                        updateCurrentData(1,mData)
                    }

                }
                //市级
                2->{
                    //只有区县显示市的
                    if (pageLevel=="3"){
                        // A chosen city fills only the district page with its children.
                        updateCurrentData(2,mData)
                    }
                }
            }
        }
        else if (event.action=="action_area_update"){

            // Any selection change re-marks this page's items.
            updateCurrentData(10,null)
        }

    }

    /**
     * Balances the registration made in initView.
     */
    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    override fun onClickView(v: View?) {
        when(v?.id){

            // Confirm only closes the activity; the selection stays in the shared selectMap.
            R.id.btnSubmit ->{
                LogUtils.e("===当前选择===" + selectMap.size)
                LogUtils.e("===当前选择===" + GsonUtils.toJson(selectMap))
                activity?.finish()
            }
            else ->{


            }

        }
    }

}
