/*
 * Lets the user cancel an advert whose id arrives as the "id" extra, by picking a reason, writing
 * a required description and optionally attaching images. Reasons load asynchronously into datas
 * through findConstantList, so the picker may be empty until that request succeeds. On submit,
 * local images are uploaded one after another and each returned string is collected in
 * imgsTempList. The adapter's remote images are then put in front, and advCancel posts everything.
 * A successful cancel sets result 101, closes the activities listed to ActivityCollector and posts
 * an "action_adver" event.
 */
package com.zennedor.mglife.activity.advert

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.selectimage.SelectedImgAdapter
import com.zennedor.library.utils.ActivityCollector
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.ConstantBean
import com.zennedor.mglife.bean.EventBean
import com.zennedor.mglife.databinding.ActivityAdvReleaseCancelBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.IMUtils
import com.zennedor.mglife.utils.OosUtils

import org.greenrobot.eventbus.EventBus

class ReleaseCancelActivity : BasicActivity<ActivityAdvReleaseCancelBinding>(), IClickListener {
    internal var datas = ArrayList<ConstantBean.ListBean>()
    private var id = ""
    /**
     * Index of the last picked reason, passed to setSelectOptions so the picker reopens on it;
     * starts at 0.
     */
    private var postion = 0
    /**
     * Stays empty until a reason is picked, and submission is refused while it is empty.
     */
    private var reasonId = ""
    private lateinit var selectedImgAdapter: SelectedImgAdapter
    /**
     * Strings returned by uploads plus the adapter's remote images, later joined with commas into
     * reasonImgs.
     */
    private val imgsTempList = ArrayList<String>()

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnReason -> selectReason()
            R.id.btnSubmit -> {
                if (TextUtils.isEmpty(id)) {
                    IToastUtils.showToast("id不能为空");
                    return;
                }
                val content = viewBinding.etInputContent.text.toString()
                if (TextUtils.isEmpty(reasonId)) {
                    IToastUtils.showToast("请选取消原因");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    IToastUtils.showToast("请填写详细描述");
                    return;
                }
                // Cleared on every submit so that results from an earlier, interrupted upload
                // chain are not sent again.
                imgsTempList.clear()
                if (selectedImgAdapter.localImageData.size > 0) {
                    // A copy is passed because uploadFile removes entries as it goes, which leaves
                    // the adapter's own list intact.
                    uploadFile(ArrayList(selectedImgAdapter.localImageData))
                } else {
                    advCancel()
                }
            }
        }
    }

    fun selectReason() {
        SelectPickeUtils.getInstance(this).showPickerView("请选择", datas,
            null, object : OnOptionsSelectListener {
                override fun onOptionsSelect(
                    options1: Int,
                    option2: Int,
                    options3: Int,
                    v: View?
                ) {
                    // A pick before the reasons have arrived changes nothing.
                    if (options1 >= datas.size) return
                    viewBinding.btnReason.text = datas[options1].name
                    // A null id becomes an empty string, which then blocks submission like an
                    // unpicked reason.
                    reasonId = (datas[options1].id) ?: ""
                    postion = options1
                }
            }).setSelectOptions(postion)
    }

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        viewBinding.titleBar.textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_fb_kf, 0, 0)
        viewBinding.titleBar.textView.textSize=12f
        viewBinding.titleBar.textView.text="联系客服"
        viewBinding.titleBar.textView.setTextColor(Color.parseColor("#7F7F7F"))
        viewBinding.titleBar.setRightLayoutVisibility2(View.VISIBLE);
    }

    override fun initData() {
        // The adapter is created here because it is lateinit and onClickView reads it on submit.
        selectedImgAdapter = SelectedImgAdapter(this, viewBinding.rcList)
        viewBinding.rcList.adapter = selectedImgAdapter
        selectedImgAdapter.setUploadImg(R.drawable.icon_sctp)
        findConstantList()

        intent?.let {
            it.extras?.let {
                // A missing extra leaves id empty, and submit stops with a toast.
                id = it.getString("id", "")
            }
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnReason.setOnClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)
        viewBinding.titleBar.setRightLayoutClickListener2(object : IClickListener {
            override fun onClickView(v: View?) {
                IMUtils.gotoP2pActivity(this@ReleaseCancelActivity);
            }

        })
    }

    private fun findConstantList() {
        val params = HashMap<String, String>()
        params["types"] = "2"
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().findConstantList(params),
            object : MyObserver<List<ConstantBean>?>(this) {
                override fun onSuccess(t: List<ConstantBean>?) {
                    // A null or empty response keeps whatever datas already held.
                    if (t.isNullOrEmpty()) return
                    datas.clear()
                    // Only the first ConstantBean's selectList feeds the picker.
                    val item = t[0]
                    if (item != null) {
                        item.selectList?.let { datas.addAll(it) }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }

            })
    }

    // Uploads the images one at a time, then submits the cancellation
    private fun uploadFile(imgs: ArrayList<String>?) {
        if (imgs.isNullOrEmpty()) {
            IToastUtils.showToast("上传内容不能为空")
            return
        }
        // Called again on each recursive step, while stopLoading runs only when the chain ends or
        // an upload returns empty.
        startLoading()
        // Each call uploads only imgs[0], so three images make three sequential uploads, and
        // advCancel runs after the third succeeds.
        OosUtils.get().uploadFile(this, imgs[0], object : OnCallback<String?> {
            override fun callback(t: String?) {
                if (!TextUtils.isEmpty(t)) {
                    imgsTempList.add(t ?: "")
                    imgs.removeAt(0)
                    if (imgs.isNotEmpty()) {
                        uploadFile(imgs)
                    } else {
                        stopLoading()
                        selectedImgAdapter.httpImageData?.let {
                            if (it.isNotEmpty()) {
                                // Inserted at index 0 so remote images come first; remote [r1]
                                // with uploads [u1, u2] gives "r1,u1,u2".
                                imgsTempList.addAll(0, it)
                            }
                        }
                        advCancel()
                    }
                } else {
                    // An empty upload result ends the chain without sending the cancellation.
                    stopLoading();
                }
            }
        })
    }

    private fun advCancel() {
        val content = viewBinding.etInputContent.text.toString()
        // Checked again because this method is also reached after asynchronous uploads finish.
        if (TextUtils.isEmpty(reasonId)) {
            IToastUtils.showToast("请选取消原因");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            IToastUtils.showToast("请填写详细描述");
            return;
        }
        val params = HashMap<String, String>()
        params["id"] = id
        params["reasonId"] = reasonId
        params["reasonContent"] = content
        if (imgsTempList.isNotEmpty()) {
            // The key is left out entirely when no images were collected.
            params["reasonImgs"] = imgsTempList.joinToString(",")
        }
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().advCancel(params),
            object : MyObserver<String?>(this) {
                override fun onSuccess(t: String?) {
                    IToastUtils.showToast("提交成功");
                    // Result code 101 tells the calling activity that the cancellation went
                    // through.
                    setResult(101)
                    ActivityCollector.finishAllByList(
                        ReleaseCancelActivity::class.java,
                        ReleaseExamineActivity::class.java
                    )
                    EventBus.getDefault().post(EventBean("action_adver", null))
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }

            })
    }
}
