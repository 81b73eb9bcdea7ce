/*
 * Lets the user set up an ad placement before publishing it. The user picks a delivery level, the
 * regions, a time slot and an optional top flag, and the screen shows the price the server quotes
 * for that choice. On start it loads the levels and time slots from the server, labels four radio
 * buttons with the first four levels and keeps each level id in that button's tag. Chosen regions
 * live in the companion `selectMap`, which is read back when the area picker (request 101)
 * returns. `refreshArea` flattens that map into three parallel lists behind the tag list. Every
 * change of level, region or time calls `findPublishPayMoney`, and Next hands the ids on to
 * `ReleaseInformationActivity`.
 */
package com.zennedor.mglife.activity.advert

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.gson.GsonUtils
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.MyApplication
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.activity.personal.ServiceTopActivity
import com.zennedor.mglife.bean.AreaBean
import com.zennedor.mglife.bean.PutInformation
import com.zennedor.mglife.databinding.ActivityAdvReleaseBinding
import com.zennedor.mglife.databinding.ItemLayoutTagBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.FontUtils
import com.zennedor.mglife.utils.IMUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class ReleaseActivity : BasicActivity<ActivityAdvReleaseBinding>(),IClickListener{
    companion object{
        /**
         * Lives in the companion object, so it outlives any single activity instance. It is keyed
         * by top-level area id, and each value may hold a `choiceChildMap` with the next level
         * down, nested up to three levels.
         */
        var selectMap = HashMap<String, AreaBean?>()
    }
    /**
     * Renders `regions` as removable tags; tapping a tag removes that area from `selectMap` and
     * the lists.
     */
    private var regionListTagAdapter: RegionListTagAdapter? = null
    /**配置时段*/
    var timeListAdapter:TimeListAdapter?=null
    /**
     * `regions`, `regionDatas` and `ids` are kept parallel: index i in each describes the same
     * chosen area, so they are always cleared, filled and trimmed together.
     */
    private val regions = ArrayList<String?>()
    private val regionDatas = ArrayList<AreaBean>()
    /**
     * "" means national, and "1", "2", "3" mean province, city and county. It is sent to the area
     * picker as "level" and picks the removal path in the tag adapter.
     */
    private var choiceLevel = ""
    //已选择的level区域id
    private val ids = ArrayList<String?>()
    //等级id
    private var rankId = ""
    //时间id
    private var timeId:String? = ""
    //广告类型(0文字1图片2视频)
    private var type = "0"

    override fun onClick(view: View?) {
        super.onClick(view)
    }
    /**
     * The "*" in each label is painted in the theme color to mark a required field.
     */
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot,true)
        FontUtils.setPartColor(this,viewBinding.tvLevel, ContextCompat.getColor(this, R.color.theme),"投放级别 *","*")
        FontUtils.setPartColor(this,viewBinding.tvRegion, ContextCompat.getColor(this, R.color.theme),"具体投放 *","*")
        FontUtils.setPartColor(this,viewBinding.tvTime, ContextCompat.getColor(this, R.color.theme),"投放时间 *","*")
        viewBinding.titleBar.textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_fb_kf, 0, 0)
        viewBinding.titleBar.textView.textSize = 12f
        viewBinding.titleBar.textView.text = "联系客服"
        viewBinding.titleBar.textView.setTextColor(Color.parseColor("#7F7F7F"))
        viewBinding.titleBar.setRightLayoutVisibility2(View.VISIBLE)
        // Users without a `serviceExpireTime` see the VIP prompt and cannot toggle the top switch.
        // Those with one get an enabled switch and no prompt. `onActivityResult` repeats this
        // check.
        viewBinding.layoutVip.visibility = if (TextUtils.isEmpty(MyApplication.getUserData()?.serviceExpireTime)){
            viewBinding.switcher.isEnabled = false
            View.VISIBLE
        }else{
            viewBinding.switcher.isEnabled = true
            View.GONE
        }

    }

    override fun initData() {
        // The incoming title picks the ad type; a title matching none of the three keeps the
        // default "0".
        intent?.extras?.let {
            val title = it.getString("title","")
            viewBinding.titleBar.title = title
            when(title){
                "文字广告"->type = "0"
                "图文广告"->type = "1"
                "视频广告"->type = "2"
            }
        }
        regionListTagAdapter = RegionListTagAdapter()
        viewBinding.flowlayout.adapter = regionListTagAdapter
        timeListAdapter = TimeListAdapter()
        viewBinding.rcListTime.adapter = timeListAdapter
        // Called after both adapters exist, so the response can fill `timeListAdapter` straight
        // away.
        findSelectList()
    }

    override fun addListener() {
        // Every level change wipes the regions and the time choice. Example: switching from
        // province to city clears `timeId`, so the following `findPublishPayMoney` returns early
        // and the price stays at ￥0.00 until a time is picked again.
        viewBinding?.rbGroup?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbShenjgg -> { //省级广告
                    choiceLevel = "1"
                    viewBinding?.layoutRegion?.visibility = View.VISIBLE
                    rankId = viewBinding.rbShenjgg.tag?.toString() ?: ""
                }

                R.id.rbShijgg -> { //市级广告
                    choiceLevel = "2"
                    viewBinding?.layoutRegion?.visibility = View.VISIBLE
                    rankId = viewBinding.rbShijgg.tag?.toString() ?: ""
                }

                R.id.rbQggg -> { //全国广告
                    // National ads hide the region picker and need no region ids.
                    choiceLevel = ""
                    viewBinding?.layoutRegion?.visibility = View.GONE
                    rankId = viewBinding.rbQggg.tag?.toString() ?: ""
                }

                R.id.rbQxgg -> { //区县广告
                    choiceLevel = "3"
                    viewBinding?.layoutRegion?.visibility = View.VISIBLE
                    rankId = viewBinding.rbQxgg.tag?.toString() ?: ""
                }
            }
            clearChoiceData()
            findPublishPayMoney()
        }
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnAdd.setOnClickListener(this)
        viewBinding.btnClear.setOnClickListener(this)
        viewBinding.btnNext.setOnClickListener(this)
        viewBinding.layoutVip.setOnClickListener(this)
        viewBinding.titleBar.setRightLayoutClickListener2(object : IClickListener {
            override fun onClick(v: View?) {
                super.onClick(v)
            }

            override fun onClickView(v: View?) {
                IMUtils.gotoP2pActivity(this@ReleaseActivity)
            }
        })
    }
    /**
     * Rebuilds the three parallel lists from `selectMap`, emitting only the deepest chosen level
     * under each branch. Example: province P → city C → counties X and Y gives "P-C-X" and
     * "P-C-Y". P → C with no counties gives "P-C", and P alone gives "P". The order follows
     * HashMap iteration, not the order of picking.
     */
    fun refreshArea(){
        ids.clear()
        regions.clear()
        regionDatas.clear()
        if (selectMap.isNotEmpty()){

            for ((_,value0) in selectMap){
                if (value0 != null){
                    val iterator2 = value0.choiceChildMap?.entries?.iterator()
                    // A null or empty `choiceChildMap` makes the province itself the chosen leaf.
                    if (iterator2 != null && value0.choiceChildMap != null &&  value0.choiceChildMap!!.isNotEmpty()){//有二级
                        while (iterator2.hasNext()){
                            val value2 = iterator2.next().value
                            if (value2 != null){
                                val iterator3 = value2.choiceChildMap?.entries?.iterator()
                                if (iterator3 != null && value2.choiceChildMap != null && value2.choiceChildMap!!.isNotEmpty()){//二级有三级
                                    while (iterator3.hasNext()){
                                        val value3 = iterator3.next().value
                                        if (value3 != null){
                                            regionDatas.add(value3)
                                            ids.add(value3.id ?:"")
                                        }
                                        regions.add("%s-%s-%s".format(value0.name?:"",value2.name?:"",value3?.name?:""))
                                    }
                                }else{
                                    regionDatas.add(value2)
                                    ids.add(value2.id ?:"")
                                    regions.add("%s-%s".format(value0.name?:"",value2.name?:""))
                                }
                            }
                        }
                    }else{//没有二级就代表到这里
                        regionDatas.add(value0)
                        ids.add(value0.id ?:"")
                        regions.add("%s".format(value0.name?:""))
                    }
                }
            }
        }
        // The tags are redrawn and the price is queried again for the new id set.
        regionListTagAdapter?.notifyDataChanged()
        findPublishPayMoney()
    }
    /**清空已选择数据*/
    private fun clearChoiceData(){
        ids.clear()
        // `selectMap` is emptied as well, so the area picker starts with nothing selected.
        selectMap.clear()
        regions.clear()
        regionDatas.clear()
        regionListTagAdapter?.notifyDataChanged()
        timeId = ""
       // -1 matches no layout position, so after the redraw no time tag shows as checked.
       checkedTimePosition=-1
        timeListAdapter?.notifyDataSetChanged()
        viewBinding.tvTotalMoney.text = "需支付：￥0.00"
        LogUtils.e("selectMap.size=",selectMap.size)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Because `selectMap` is static, clearing it here keeps stale picks out of the next
        // opening of this screen.
        selectMap.clear()
    }

    /**
     * Wraps `regions` by reference, so changes to that list appear once `notifyDataChanged` is
     * called.
     */
    private inner class RegionListTagAdapter : TagAdapter<String>(regions) {
        override fun getView(parent: FlowLayout?, position: Int, bean: String?): View {
            val view = layoutInflater.inflate(R.layout.item_layout_search_history, null)
            val tvTitle = view.findViewById<TextView>(R.id.tvTags)
            val btnDel = view.findViewById<ImageView>(R.id.btnDel)
            tvTitle?.text = bean
            tvTitle?.textSize = 12f
            tvTitle?.setOnClickListener {
                // `position` is captured when the view is built. It stays valid because every
                // removal calls `notifyDataChanged`, which rebuilds the views.
                val areaBean = regionDatas[position]
                // Removes the area from selectMap by walking the same path that holds it. Level 1
                // is keyed by the area id. Level 2 goes parentId then id. Level 3 goes provinceId,
                // then parentId, then id. A parent left with no chosen area goes too.
                when(choiceLevel){
                    "1"->{
                        selectMap.remove(areaBean.id ?:"")
                    }
                    "3"->{
                        val cities = selectMap[areaBean?.provinceId]?.choiceChildMap
                        cities?.get(areaBean?.parentId ?:"")?.choiceChildMap?.remove(areaBean?.id ?:"")
                        if (cities?.get(areaBean?.parentId ?:"")?.choiceChildMap.isNullOrEmpty()) cities?.remove(areaBean?.parentId ?:"")
                        if (cities.isNullOrEmpty()) selectMap.remove(areaBean?.provinceId ?:"")
                    }
                    "2"->{
                        LogUtils.e("我执行了删除${GsonUtils.gsonToString(areaBean)}")
                        areaBean.parentId?.let {
                            LogUtils.e("删除前=",selectMap[it]?.choiceChildMap!![areaBean?.id ?:""]?.toString())
                            selectMap[it]?.choiceChildMap?.remove(areaBean?.id ?:"")
                            LogUtils.e("删除后=",selectMap[it]?.choiceChildMap!![areaBean?.id ?:""]?.toString())
                            if (selectMap[it]?.choiceChildMap.isNullOrEmpty()) selectMap.remove(it)
                        }
                    }
                }


                // All three lists drop the same index so they stay parallel.
                regions?.removeAt(position)
                regionDatas?.removeAt(position)
                ids?.removeAt(position)
                notifyDataChanged()
                // With no regions left, the price is reset locally: for a non-national level
                // `findPublishPayMoney` would return early and leave the old figure shown.
                if (regions == null || regions!!.size <= 0) { //为空时去算投放总价
                    viewBinding.tvTotalMoney.text = "需支付：￥0.00"
                }else{
                    findPublishPayMoney()
                }
            }
            return view
        }
    }

    override fun onClickView(v: View?) {

        // Dispatches the clicks of the four views registered in `addListener`.
        when(v?.id){
            R.id.btnAdd->{
                val bundle = Bundle()
                // The picker is told the chosen depth; its result is read from `selectMap` in
                // `onActivityResult`.
                bundle.putString("level",choiceLevel)
                mystartActivityForResult(PlacementAreaActivity::class.java,bundle,101)
            }
            R.id.btnClear->{
                CommonDialogUtils.showDialog(this, "确认清空区域？", object : OnCallback<String> {
                    override fun callback(t: String) {
                        // "-1" from the dialog means the user cancelled, so nothing is cleared.
                        if ("-1" == t) {
                            return
                        }
                        clearChoiceData()
                    }
                })
            }
            // Checks run in this order: level, then regions (skipped for national), then time.
            // Only the first missing item is reported.
            R.id.btnNext->{
                if (TextUtils.isEmpty(rankId)){
                    IToastUtils.showToast("请选择投放级别")
                    return
                }
                if (!TextUtils.isEmpty(choiceLevel)){ // "级别为空代表全国广告"
                    if (ids.isEmpty()){
                        IToastUtils.showToast("请选择具体投放区域")
                        return
                    }
                }
                if (TextUtils.isEmpty(timeId)){
                    IToastUtils.showToast("请选择投放时间")
                    return
                }
                // The keys are added to the extras this activity received, so the title goes on
                // alongside the new values.
                val bundle = intent?.extras
                bundle?.putString("objIds",ids.joinToString(","))
                bundle?.putString("rankId",rankId)
                bundle?.putString("timeId",timeId)
                // "1" is possible only when the switch was enabled, which `initView` and
                // `onActivityResult` allow only for users with a `serviceExpireTime`.
                bundle?.putString("isTop",if (viewBinding.switcher.isChecked)"1" else "0")
                mystartActivity(ReleaseInformationActivity::class.java,bundle)
            }
            R.id.layoutVip->{
                mystartActivityForResult(ServiceTopActivity::class.java,102)
            }
        }
    }

    /**查询信息投放设置*/
    private fun findSelectList(){
        // Server levels map by index: 0 to national, 1 to province, 2 to city and 3 to county, and
        // entries past index 3 are ignored. If fewer than four come back, the remaining buttons
        // keep a null tag, so checking one leaves `rankId` empty and Next refuses to go on.
        HttpRequest.send(this,RetrofitUtils.apiServer.findLevelTime(), object : MyObserver<PutInformation?>(this) {
            override fun onSuccess(responseBean: PutInformation?) {
                responseBean?.let {
                    it.levelList?.let { list->
                        list.forEachIndexed { index, bean ->
                            when(index){
                                0->{
                                    viewBinding.rbQggg.text = bean.name
                                    viewBinding.rbQggg.tag = bean.id
                                }
                                1->{
                                    viewBinding.rbShenjgg.text = bean.name
                                    viewBinding.rbShenjgg.tag = bean.id
                                }
                                2->{
                                    viewBinding.rbShijgg.text = bean.name
                                    viewBinding.rbShijgg.tag = bean.id
                                }
                                3->{
                                    viewBinding.rbQxgg.text = bean.name
                                    viewBinding.rbQxgg.tag = bean.id
                                }
                            }
                        }
                    }
                }
                responseBean?.let {
                    // The time slots fill the adapter; nothing is checked until the user taps one.
                    it.timeList?.let { list->
                        timeListAdapter?.setData(list)
                    }
                }
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }
    /**计算信息投放费用*/
    private fun findPublishPayMoney(){
        // The price is requested only once a level and a time are set and, for any non-national
        // level, at least one region is chosen.
        if (TextUtils.isEmpty(rankId) || TextUtils.isEmpty(timeId)){
            return
        }
        if (!TextUtils.isEmpty(choiceLevel) && ids.isEmpty()){ // "级别为空代表全国广告"
            return
        }
        val map = HashMap<String,String>()
        map["rankId"] = rankId
        map["timeId"] = timeId?:""
        // For national ads `ids` is empty, so this sends an empty string.
        map["objIds"] = ids.joinToString(",") //"区域id"数组
        map["type"] = type //广告类型(0文字1图片2视频)
        HttpRequest.send(this,RetrofitUtils.apiServer.findPublishPayMoney(map), object : MyObserver<String?>(this) {
            override fun onSuccess(responseBean: String?) {
                responseBean?.let {
                    // The server's string is shown as-is after the currency sign; a null response
                    // leaves the old text.
                    viewBinding.tvTotalMoney.text = "需支付：￥${it}"
                }
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }
    /**
     * Request 101 rebuilds the regions whatever the result code, so even backing out of the picker
     * reloads from `selectMap`.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (101 == requestCode){
            refreshArea()
        }else if (102 == requestCode && 101 == resultCode){
            viewBinding.layoutVip.visibility = if (TextUtils.isEmpty(MyApplication.getUserData()?.serviceExpireTime)){
                viewBinding.switcher.isEnabled = false
                View.VISIBLE
            }else{
                viewBinding.switcher.isEnabled = true
                View.GONE
            }
        }
    }
    /**
     * Layout position of the checked time tag; -1 means none.
     */
    var checkedTimePosition:Int = -1
    inner class TimeListAdapter: CommonRecyclerAdapter<PutInformation.ListBean, ItemLayoutTagBinding>(this@ReleaseActivity, R.layout.item_layout_tag) {
        override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemLayoutTagBinding?, bean: PutInformation.ListBean?) {
            viewBinding?.ctvTag?.apply {
                text = bean?.name
                // A null holder is treated as position 0.
                isChecked = checkedTimePosition == (holder?.layoutPosition ?: 0)
                setOnClickListener {
                    // Single choice: store the tapped position and redraw every row so only that
                    // one stays checked, then quote the price with the new `timeId`.
                    checkedTimePosition = holder?.layoutPosition ?: 0
                    notifyDataSetChanged()
                    timeId = bean?.id ?: ""
                    findPublishPayMoney()
                }
            }
        }
    }
}
