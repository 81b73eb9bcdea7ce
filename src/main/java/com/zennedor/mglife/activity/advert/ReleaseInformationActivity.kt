/*
 * Collects an advert's classification, title and content, plus images or a video with a cover
 * depending on the advert type, then creates the advert with saveAd or edits an existing one with
 * changeAd. initView reads the intent extras: the title extra picks type "0", "1" or "2", and the
 * form is filled either from a serialized AdInfoBean (edit mode, which sets id) or from a draft
 * kept in SharedPreferences. Picked media goes through uploadFile, which uploads paths one at a
 * time and collects the returned strings in imgsTempList. For images, the last upload triggers
 * save or change; for video, the result is stored as the cover or the video. findConstantList, run
 * from initData, fills the rows that selectClassif shows.
 */
package com.zennedor.mglife.activity.advert

import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.selectimage.SelectPicUtils
import com.zennedor.library.selectimage.SelectedImgAdapter
import com.zennedor.library.utils.ActivityCollector
import com.zennedor.library.utils.DisplayUtil
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.AdInfoBean
import com.zennedor.mglife.bean.ConstantBean
import com.zennedor.mglife.bean.EventBean
import com.zennedor.mglife.databinding.ActivityAdvInformationBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.FontUtils
import com.zennedor.mglife.utils.IMUtils
import com.zennedor.mglife.utils.OosUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import org.greenrobot.eventbus.EventBus
import java.io.File

class ReleaseInformationActivity : BasicActivity<ActivityAdvInformationBinding>(), IClickListener {

    /**
     * Only created when the title extra selects the image advert, so it stays null for the other
     * types and every use goes through a safe call.
     */
    private var imgAdapter: SelectedImgAdapter? = null;
    /**
     * Index of the last classification row picked, passed back to the picker so it reopens on that
     * row.
     */
    var postion = 0
    /**
     * Holds an upload result or a value restored from the bean or draft; a type "2" submit needs
     * both this and videoContent to be non-empty.
     */
    private var videoCoverImg = ""
    private var videoContent = ""
    /**
     * Classification rows for the picker; empty until findConstantList gets a non-empty response.
     */
    val datas = ArrayList<ConstantBean.ListBean>()
    private var classifyId = ""
    /**
     * These four values are copied from the extras in initView and are sent unchanged by saveAd;
     * changeAd does not send them.
     */
    private var openTopService = ""
    private var objIds = ""
    private var rankId = ""
    private var timeId = ""
    /**
     * Set from the title extra and never from the bean. It decides which layouts show, how submit
     * validates, which params are sent and what uploadFile does after its last upload.
     */
    private var type = ""
    /**
     * "1" means the cover is being uploaded and "2" means the video; uploadFile reads it for type
     * "2" to pick the field that receives the result.
     */
    private var uploadType = ""
    /**
     * Empty means a submit creates a new advert, and non-empty means it changes that advert; it is
     * set from the bean in initView or from the id that saveAd returns.
     */
    var id = ""

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        FontUtils.setPartColor(
            this,
            viewBinding.tvClassif,
            ContextCompat.getColor(this, R.color.theme),
            "广告分类 *",
            "*"
        )
        FontUtils.setPartColor(
            this,
            viewBinding.tvTitle,
            ContextCompat.getColor(this, R.color.theme),
            "广告标题 *",
            "*"
        )
        FontUtils.setPartColor(
            this,
            viewBinding.tvImage,
            ContextCompat.getColor(this, R.color.theme),
            "上传图片（1-9）*",
            "*"
        )
        FontUtils.setPartColor(
            this,
            viewBinding.tvVideoCover,
            ContextCompat.getColor(this, R.color.theme),
            "视频封面 *",
            "*"
        )
        FontUtils.setPartColor(
            this,
            viewBinding.tvVideoContent,
            ContextCompat.getColor(this, R.color.theme),
            "视频内容 *",
            "*"
        )
        // Both step indicators of the included header are drawn as completed.
        viewBinding.included.ivsetup1.setImageResource(R.drawable.icon_setup_complted)
        viewBinding.included.ivsetup2.setImageResource(R.drawable.icon_setup_complted)
        // Turns the title bar's right text into a contact button; its click is wired in
        // addListener.
        viewBinding.titleBar.getTextView()
            .setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_fb_kf, 0, 0)
        viewBinding.titleBar.getTextView().setTextSize(12f)
        viewBinding.titleBar.getTextView().setText("联系客服")
        viewBinding.titleBar.getTextView().setTextColor(Color.parseColor("#7F7F7F"))
        viewBinding.titleBar.setRightLayoutVisibility2(View.VISIBLE)
        // With no extras, nothing below runs: type stays empty and no draft or bean is loaded.
        intent?.extras?.let {
            val title = it.getString("title", "")
            objIds = it.getString("objIds", "")
            rankId = it.getString("rankId", "")
            timeId = it.getString("timeId", "")
            openTopService = it.getString("isTop", "")
            viewBinding.titleBar.setTitle(title)
            // A title other than these three leaves type empty, and a submit then goes to the
            // video checks in onClickView.
            when (title) {
                "文字广告" -> {
                    viewBinding.layoutImage.visibility = View.GONE
                    viewBinding.layoutVideo.visibility = View.GONE
                    type = "0"
                }
                "图文广告" -> {
                    viewBinding.layoutImage.visibility = View.VISIBLE
                    viewBinding.layoutVideo.visibility = View.GONE
                    // The image adapter exists only after this branch runs, so the later setData
                    // calls only take effect for this title.
                    imgAdapter = SelectedImgAdapter(this, viewBinding.rcList)
                    viewBinding.rcList.adapter = imgAdapter
                    imgAdapter?.setUploadImg(R.drawable.icon_sctp)
                    type = "1"
                }
                "视频广告" -> {
                    viewBinding.layoutImage.visibility = View.GONE
                    viewBinding.layoutVideo.visibility = View.VISIBLE
                    type = "2"
                }
            }
            val from = it.getString("from", "")
            // The value "shsb" means edit mode with an AdInfoBean under "data"; any other value
            // restores the saved draft instead.
            if (from == "shsb") {
                // The bean is cast as nullable, so a missing "data" entry leaves the form empty
                // and id empty.
                val data = it.getSerializable("data") as AdInfoBean?
                data?.let { bean ->
                    id = bean.id ?: ""
                    // Edit mode hides the draft button and widens the submit button to the window
                    // width minus 30dp.
                    viewBinding.btnLast.visibility = View.GONE
                    viewBinding.btnSubmit.setText("确定")
                    viewBinding.btnSubmit.layoutParams.width =
                        DisplayUtil.getWindowWidth(this) - DisplayUtil.dip2px(this, 30f)
                    classifyId = bean.classifyId ?: ""
                    viewBinding.btnClassify.setText(bean.classifyName ?: "")
                    viewBinding.etInputName.setText(bean.title ?: "")
                    viewBinding.etInputContent.setText(bean.content ?: "")
                    // The bean's type only switches layout visibility here; the type field keeps
                    // the value taken from the title.
                    when (bean.type) {
                        "0" -> {
                            viewBinding.layoutImage.visibility = View.GONE
                            viewBinding.layoutVideo.visibility = View.GONE
                        }
                        "1" -> {
                            viewBinding.layoutImage.visibility = View.VISIBLE
                            viewBinding.layoutVideo.visibility = View.GONE
                            val imgsStr = bean.imgs ?: ""
                            // The images are stored comma-joined, so "a,b" gives ["a","b"], while
                            // an empty string gives a list holding one empty string.
                            val split = imgsStr.split(',')
                            imgAdapter?.setData(ArrayList(split))
                        }
                        "2" -> {
                            ImageLoadUtils.showImageView(
                                this,
                                bean.videoCover ?: "",
                                viewBinding.rivVideoCover
                            )
                            ImageLoadUtils.showVideoCover(
                                this,
                                bean.videoUrl ?: "",
                                viewBinding.rivVideo
                            )
                            viewBinding.layoutImage.visibility = View.GONE
                            viewBinding.layoutVideo.visibility = View.VISIBLE
                            videoCoverImg = bean.videoCover ?: ""
                            videoContent = bean.videoUrl ?: ""
                        }
                    }
                }
            } else {
                // Reads the draft keys that the btnLast branch of onClickView writes, each with an
                // empty-string default.
                val cls = SharedPreferencesUtils.getParam("cls", "").toString()
                classifyId = SharedPreferencesUtils.getParam("clsId", "").toString()
                val title = SharedPreferencesUtils.getParam("title", "").toString()
                val content = SharedPreferencesUtils.getParam("content", "").toString()
                val imgs = SharedPreferencesUtils.getParam("imgs", "").toString()
                videoCoverImg = SharedPreferencesUtils.getParam("videoCoverImg", "").toString()
                videoContent = SharedPreferencesUtils.getParam("videoContent", "").toString()
                viewBinding.btnClassify.setText(cls)
                viewBinding.etInputName.setText(title)
                viewBinding.etInputContent.setText(content)
                // A stored joined string such as "p1,p2" is split back into two paths for the
                // adapter.
                if (!TextUtils.isEmpty(imgs)) {
                    val imgData = ArrayList<String>()
                    imgData.addAll(imgs.split(','))
                    imgAdapter?.setData(imgData)
                }
                if (!TextUtils.isEmpty(videoCoverImg)) {
                    ImageLoadUtils.showImageView(this, videoCoverImg, viewBinding.rivVideoCover)
                }
                if (!TextUtils.isEmpty(videoContent)) {
                    // The restored video value goes through showImageView here, while the edit
                    // branch uses showVideoCover for the same view.
                    ImageLoadUtils.showImageView(this, videoContent, viewBinding.rivVideo)
                }
            }
        }

    }

    override fun initData() {
        // The classification picker stays empty until this request returns.
        findConstantList();

    }

    override fun addListener() {
        with(viewBinding.titleBar) {
            setLeftLayoutClickListener(this@ReleaseInformationActivity)
        }
        viewBinding.btnClassify.setOnClickListener(this)
        viewBinding.rivVideoCover.setOnClickListener(this)
        viewBinding.rivVideo.setOnClickListener(this)
        viewBinding.btnLast.setOnClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this);
        // The contact button gets its own listener instead of going through onClickView.
        viewBinding.titleBar.setRightLayoutClickListener2(object : IClickListener{
            override fun onClickView(v: View?) {
                IMUtils.gotoP2pActivity(this@ReleaseInformationActivity)
            }
        })
    }

    /**
     * Dispatches on the clicked view's id; an id that no branch matches does nothing.
     */
    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnClassify -> {
                selectClassif();
            }
            R.id.rivVideoCover -> {
                // uploadType is set before the picker opens, because uploadFile reads it only
                // after the upload finishes.
                uploadType = "1"
                showImage()
            }
            R.id.rivVideo -> {
                uploadType = "2"
                selectedVideo()
            }
            // Saves the form as a draft in SharedPreferences and closes the screen, without
            // uploading. imgs is null when there is no image adapter.
            R.id.btnNext, R.id.btnLast -> {
                val cls = viewBinding.btnClassify.text.toString()
                val title = viewBinding.etInputName.text.toString()
                val content = viewBinding.etInputContent.text.toString()
                val imageData = imgAdapter?.localImageData
                val imgs = imageData?.joinToString(",")
                SharedPreferencesUtils.setParam("cls", cls)
                SharedPreferencesUtils.setParam("clsId", classifyId)
                SharedPreferencesUtils.setParam("title", title)
                SharedPreferencesUtils.setParam("content", content)
                // The draft is stored whatever the type is, and initView reads it back whenever
                // "from" is not "shsb".
                SharedPreferencesUtils.setParam("imgs", imgs)
                SharedPreferencesUtils.setParam("videoCoverImg", videoCoverImg)
                SharedPreferencesUtils.setParam("videoContent", videoContent)
                finish();
            }
            R.id.btnSubmit -> {
                // A text advert has no media, so a submit goes straight to the change or save
                // request.
                if (type == "0") {
                    if (!TextUtils.isEmpty(id)) { //修改
                        changeAd()
                    } else {
                        saveAd()
                    }
                } else if (type == "1") {
                    // If imgAdapter is null, both lists are null and the empty-image check is
                    // skipped.
                    val localImageData = imgAdapter?.localImageData
                    val imageData = imgAdapter?.allImageData //全部图片
                    if (imageData != null && imageData.isEmpty()) {
                        IToastUtils.showToast("请选择图片")
                        return
                    }
                    if (!TextUtils.isEmpty(id)) { //修改
                        // Editing with no new local images sends changeAd without uploading, with
                        // the images still kept as imgs, so removed ones are dropped on the server.
                        if (localImageData == null || localImageData.isEmpty()) { //没有数据换，直接提交
                            imgsTempList.clear()
                            imgsTempList.addAll(imageData ?: emptyList())
                            changeAd()
                            return
                        }
                    }
                    // The local paths are copied because uploadFile removes each path as it
                    // finishes. For example, local [a,b] and adapter remote [u] upload a and then
                    // b, giving imgsTempList [ra,rb], and uploadFile then makes it [u,ra,rb]
                    // before saving.
                    imgsTempList.clear()
                    uploadFile(ArrayList(localImageData ?: emptyList<String>()))
                } else {
                    // The cover and the video must each have been uploaded or restored before a
                    // video advert can be submitted.
                    if (TextUtils.isEmpty(videoCoverImg)) {
                        IToastUtils.showToast("请上传视频封面")
                        return
                    }
                    if (TextUtils.isEmpty(videoContent)) {
                        IToastUtils.showToast("请上传视频")
                        return
                    }
                    if (!TextUtils.isEmpty(id)) { //修改
                        changeAd()
                        return
                    }
                    saveAd()
                }
            }
        }
    }

    fun selectClassif() {

        // datas is empty until findConstantList succeeds. The listener indexes datas with the
        // picked row, and a row that datas does not hold changes nothing.
        SelectPickeUtils.getInstance(this).showPickerView("请选择", this.datas, null, object :
            OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                if (options1 >= datas.size) return
                // Stored so the next call to setSelectOptions preselects the same row.
                postion = options1
                viewBinding.btnClassify.setText(datas[options1].name)
                classifyId = datas[options1].id ?: ""
            }
        }).setSelectOptions(postion)
    }


    /**
     * 上传视频封面
     */
    private fun showImage() {
        // Allows one picture; the preview shows the local path at once, before the upload
        // finishes.
        SelectPicUtils.getInstance(this)
            .openMultiplePictureSelector(1, null, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        val media = result[0]
                        // Uses the compressed path when there is one; otherwise it uses
                        // androidQToPath on Android Q and later, or realPath below that.
                        val path = if (media!!.isCompressed) {
                            media.compressPath
                        } else {
                            //原图地址
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                media.androidQToPath
                            } else {
                                media.realPath
                            }
                        }
                        ImageLoadUtils.showImageView(this@ReleaseInformationActivity, path, viewBinding.rivVideoCover)
                        val imageList = arrayListOf(path)
                        // The list is cleared so the single result lands at index 0, which is
                        // where uploadFile reads the cover.
                        imgsTempList.clear()
                        uploadFile(imageList)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 发布视频，一个视频
     */
    private fun selectedVideo() {
        SelectPicUtils.getInstance(this).openSingleVideoSelector(object :
            OnResultCallbackListener<LocalMedia> {
            public override fun onResult(result: List<LocalMedia>) {
                val imageList: ArrayList<String> = ArrayList<String>()
                for (media in result) {
                    val path = if (media.isCompressed) {
                        media.compressPath
                    } else {
                        //原图地址
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && media.mimeType == "image/jpeg") {
                            media.androidQToPath
                        } else {
                            media.realPath
                        }
                    }
                    imageList.add(path)
                    val file = File(path)
                    if (file.exists() && file.isFile) {
                        val size = file.length()
                        // The limit is 30 * 1024 * 1024 = 31,457,280 bytes. A larger file shows a
                        // toast and stops before the preview and the upload, while a path that is
                        // not an existing file skips the check.
                        if (size > 30 * 1024 * 1024) {
                            IToastUtils.showToast("上传的视频超过30M，请重新选择")
                            return
                        }
                    }
                    ImageLoadUtils.showVideoCover(this@ReleaseInformationActivity, path, viewBinding.rivVideo)
                    // The list is cleared so that, with one video, the result sits at index 0 for
                    // videoContent.
                    imgsTempList.clear()
                    uploadFile(imageList)
                }
            }

            override fun onCancel() {}
        })
    }

    /**
     * 获取广告分类列表
     * */
    private fun findConstantList() {
        // Asks for classification constants with types "1"; only the selectList of the first
        // returned bean is used.
        val hashMap = HashMap<String, Any>()
        hashMap.put("types","1")
        HttpRequest.send(this,RetrofitUtils.getApiServer().findConstantList(hashMap),object :
            MyObserver<List<ConstantBean>>(this){
            override fun onSuccess(data: List<ConstantBean>?) {
                data?.let {
                    if(it.isEmpty()){
                        return
                    }
                    // Cleared only once the response is non-empty, so a null or empty response
                    // keeps the rows that were already there.
                    datas.clear();
                    val constantBean = it[0]
                    if(constantBean !=null){
                        if (constantBean.selectList!=null){
                            datas.addAll(constantBean.selectList!!)
                        }
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * Checks the classification, title and content in that order, and the first one that is empty
     * shows a toast and stops the request.
     */
    private fun saveAd() {
        val title = viewBinding.etInputName.text.toString()
        val content = viewBinding.etInputContent.text.toString()

        if (TextUtils.isEmpty(classifyId)) {
            IToastUtils.showToast("请选择广告分类")
            return
        }
        if (TextUtils.isEmpty(title)) {
            IToastUtils.showToast("请输入广告标题")
            return
        }
        if (TextUtils.isEmpty(content)) {
            IToastUtils.showToast("请输入广告内容")
            return
        }
        val param = HashMap<String, Any>()
        param["classifyId"] = classifyId
        // Falls back to "1" when the extras have no publishType.
        val publishType = intent?.extras?.getString("publishType")?:"1"
        param["publishType"] = publishType
        param["rankId"] = rankId
        param["timeId"] = timeId
        param["title"] = title
        param["type"] = type
        param["content"] = content
        param["objIds"] = objIds
        param["openTopService"] = openTopService
        // The images go out only when uploads produced entries, while a video advert always sends
        // both of its fields.
        if (type == "1") {
            if (imgsTempList.isNotEmpty()) {
                param["imgs"] = imgsTempList.joinToString(",")
            }
        } else if (type == "2") {
            param["videoCover"] = videoCoverImg
            param["videoUrl"] = videoContent
        }
        // Set once an earlier saveAd call has returned an id, so a repeated save includes it.
        if (!TextUtils.isEmpty(id)) {
            param["id"] = id
        }
        HttpRequest.send(this, RetrofitUtils.getApiServer().saveAd(param), object :
            MyObserver<String>(this@ReleaseInformationActivity) {
            // The returned string becomes id and is added to the intent's extras before they are
            // passed on; if the intent has no extras, a null bundle is passed. A null result does
            // nothing.
            override fun onSuccess(data: String?) {
                data?.let {
                    id = it
                    val bundle = intent?.extras
                    bundle?.putString("id",it)
                    mystartActivity(ReleaseConfirmationActivity::class.java,bundle);
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }


    /**
     * 修改广告
     */
    private fun changeAd() {
        val title = viewBinding.etInputName.text.toString()
        val content = viewBinding.etInputContent.text.toString()

        if (TextUtils.isEmpty(classifyId)) {
            IToastUtils.showToast("请选择广告分类")
            return
        }
        if (TextUtils.isEmpty(title)) {
            IToastUtils.showToast("请输入广告标题")
            return
        }
        if (TextUtils.isEmpty(content)) {
            IToastUtils.showToast("请输入广告内容")
            return
        }
        // The change request carries only id, classification, title, content and media, not the
        // rank, time, object or top-service values.
        val param = HashMap<String, Any>()
        param["id"] = id
        param["classifyId"] = classifyId
        param["title"] = title
        param["content"] = content
        if (type == "1") {
            if (imgsTempList.isNotEmpty()) {
                param["imgs"] = imgsTempList.joinToString(",")
            }
        } else if (type == "2") {
            param["videoCover"] = videoCoverImg
            param["videoUrl"] = videoContent
        }
        HttpRequest.send(this, RetrofitUtils.getApiServer().advChange(param), object :
            MyObserver<String>(this@ReleaseInformationActivity) {
            override fun onSuccess(data: String?) {
                IToastUtils.showToast("修改成功")
                // The review screen is started before the finish call on the two listed classes,
                // and then an "action_adver" event is posted on EventBus.
                mystartActivity(ReleaseExamineActivity::class.java)
                ActivityCollector.finishAllByList(
                    ReleaseInformationActivity::class.java,
                    ReleaseExamineActivity::class.java
                )
                EventBus.getDefault().post(EventBean("action_adver", null))
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })

    }

    /**
     * Upload results kept in upload order. Callers clear it before each run, and saveAd and
     * changeAd join it as the image list.
     */
    private val imgsTempList = ArrayList<String>()

    /**
     * Uploads the head of imgs, appends the non-empty result, removes the head and calls itself
     * until the list is empty, so the caller's list is used up. An empty result stops the loading
     * indicator and drops the remaining paths without a toast, keeping the results gathered so
     * far.
     */
    private fun uploadFile(imgs: ArrayList<String>) {
        if (imgs.isEmpty()) {
            IToastUtils.showToast("上传内容不能为空")
            return
        }
        startLoading()
        OosUtils.get().uploadFile(this, imgs[0], object : OnCallback<String> {
            override fun callback(t: String?) {
                if (!TextUtils.isEmpty(t)) {
                    imgsTempList.add(t ?: "")
                    imgs.removeAt(0)
                    if (imgs.isNotEmpty()) {
                        uploadFile(imgs)
                    } else {
                        stopLoading()
                        // The adapter's existing remote images are put in front of the new
                        // results, so they keep their order at the start of the list.
                        if (type == "1") {
                            val httpImageData = imgAdapter?.httpImageData
                            if (!httpImageData.isNullOrEmpty()) {
                                imgsTempList.addAll(0, httpImageData)
                            }
                            if (!TextUtils.isEmpty(id)) { //修改
                                changeAd()
                                return
                            }
                            saveAd()
                        }
                        // The caller passed one path after clearing the list, so index 0 is this
                        // upload's result.
                        if (type == "2") {
                            if (uploadType == "1") {
                                videoCoverImg = imgsTempList[0]
                            } else {
                                videoContent = imgsTempList[0]
                            }
                        }
                    }
                } else {
                    stopLoading()
                }
            }
        })
    }
}
