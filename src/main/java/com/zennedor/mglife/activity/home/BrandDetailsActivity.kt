/*
 * Shows one brand's header (logo, name, labels and countdown state) and a paged list of its goods.
 * The brand id from the intent goes into paramMap, which every list request reuses. Refresh and
 * load-more both go through getBrandCommodityList, which either replaces the adapter's data or
 * appends to it. The list is marked complete once the adapter holds the server's total. When the
 * countdown ends, the brand detail is fetched again and the countdown restarts from the new
 * response.
 */
package com.zennedor.mglife.activity.home

import android.view.View
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.adapter.GoodsListAdapter
import com.zennedor.mglife.bean.BrandBean
import com.zennedor.mglife.bean.CommodityBean
import com.zennedor.mglife.bean.PageBean
import com.zennedor.mglife.databinding.ActivityBranddetailsBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils

class BrandDetailsActivity : BasicActivity<ActivityBranddetailsBinding>() {
    /**
     * brandId is set once in initData. offset and limit are overwritten on every page request.
     */
    private val paramMap = hashMapOf<String, String>()
    private lateinit var adapter: GoodsListAdapter

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        // A missing id becomes an empty string and is still sent to both requests.
        val id = intent.extras?.getString("id") ?: ""
        paramMap["brandId"] = id

        adapter = GoodsListAdapter(this)
        viewBinding.rcList.adapter = adapter
        // Starts a one-hour countdown (60 × 60 × 1000 = 3,600,000 ms). getBrandDetail starts it
        // again with the server's value.
        viewBinding.countDown.start(60 * 60 * 1000L)

        // adapter must already be assigned here, because load-more reads its size.
        viewBinding.refreshLayout?.setOnRefreshListener { getBrandCommodityList(false) }
        viewBinding.refreshLayout?.setOnLoadMoreListener { getBrandCommodityList(true) }

        getBrandDetail(id)
        getBrandCommodityList(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener {
            finish()
        }
    }

    // 获取品牌馆详详情
    private fun getBrandDetail(id: String) {
        val apiObservable = RetrofitUtils.getApiServer().getBrandDetail(id)
        HttpRequest.send(this, apiObservable, object : MyObserver<BrandBean>() {
            override fun onSuccess(data: BrandBean?) {
                data?.let { brand ->
                    ImageLoadUtils.showImageViewNomer(
                        this@BrandDetailsActivity,
                        brand.logo,
                        viewBinding.rivHead
                    )
                    viewBinding.tvName?.text = brand.name ?: ""
                    // Example: label "a,b" is shown as "a\t\tb", and a null label shows as empty.
                    viewBinding.tvInfo?.text = (brand.label ?: "").replace(",", "\t\t")
                    // States "0" and "1" show the countdown row with different captions. Any other
                    // value hides the row but keeps its space, because it uses INVISIBLE.
                    when {
                        brand.brandState.equals("0") -> {
                            viewBinding.linTimeDown?.visibility = View.VISIBLE
                            viewBinding.tvTimeDown?.text = "敬请期待"
                        }
                        brand.brandState.equals("1") -> {
                            viewBinding.linTimeDown?.visibility = View.VISIBLE
                            viewBinding.tvTimeDown?.text = "活动倒计时"
                        }
                        else -> {
                            viewBinding.linTimeDown?.visibility = View.INVISIBLE
                            viewBinding.tvTimeDown?.text = ""
                        }
                    }
                    // A null countdown value starts the countdown at 0.
                    viewBinding.countDown?.start(brand.countdownMilliseconds ?: 0L)
                    // On expiry the detail is reloaded by the brand's own id, and each reload
                    // registers this listener again.
                    viewBinding.countDown?.setOnCountdownEndListener {
                        getBrandDetail(brand.id ?: "")
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    // 品牌馆商品列表
    private fun getBrandCommodityList(isLoad: Boolean) {
        // The offset is the number of items already loaded, not a page number. For example, after
        // 20 items are shown, load-more sends offset 20, while a refresh always sends 0.
        val page = if (isLoad) adapter.data.size else 0
        paramMap["offset"] = "$page"
        paramMap["limit"] = PageBean.PAGE_SIZE.toString()
        val apiObservable = RetrofitUtils.getApiServer().getBrandCommodityList(paramMap)
        HttpRequest.send(
            this,
            apiObservable,
            object : MyObserver<PageBean<CommodityBean>>() {
                override fun onSuccess(data: PageBean<CommodityBean>?) {
                    // The indicator is closed before the data is updated. A null list leaves the
                    // adapter unchanged.
                    closeRefresh(viewBinding.refreshLayout)
                    data?.list?.let {
                        when {
                            !isLoad -> {
                                adapter.setData(it)
                            }
                            else -> {
                                adapter.addData(it)
                            }
                        }
                    }
                    // Passes true only when the total equals the adapter's size. A null response
                    // passes false.
                    viewBinding.refreshLayout?.setNoMoreData(
                        null != data && data.total == adapter.data.size
                    )
                }

                override fun onFailure(e: Throwable?, errorMsg: String) {
                    IToastUtils.showToast(errorMsg)
                    // On failure the adapter keeps its data, and only the indicator is closed.
                    closeRefresh(viewBinding.refreshLayout)
                }
            })
    }
}
