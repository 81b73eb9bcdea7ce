package com.zennedor.mglife.activity.advert

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.mglife.MyApplication
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.MainActivity
import com.zennedor.mglife.activity.personal.MyPublishActivity
import com.zennedor.mglife.adapter.MyFragmentPagerAdapter
import com.zennedor.mglife.databinding.ItemAdListBinding
import com.zennedor.mglife.fragment.PersonalFragment
import com.zennedor.mglife.fragment.personal.MyPublishFragment
import com.zennedor.mglife.http.RetrofitUtils
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import com.zennedor.mglife.TestApp.tap

/** Steps the ad and company tests share: taps, screens, lists, picked files and ads made through the app's HttpService. */
object AdSteps {
    const val IMGS = "https://oos-cn.ctyunapi.cn/miaogao/t/a.jpg,https://oos-cn.ctyunapi.cn/miaogao/t/b.jpg"
    val api get() = RetrofitUtils.getApiServer()
    val app get() = shadowOf(TestApp.context() as Application)

    fun start() {
        TestApp.start()
        app.grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun <T : Activity> open(cls: Class<T>): T {
        val intent = app.nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun holders(list: RecyclerView): List<CommonRecyclerHolder> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as CommonRecyclerHolder }
    }

    fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Takes the picker screen the last tap opened and hands a small real file (a picture unless said) to its listener, as PictureSelector does after a pick. */
    fun pick(name: String, suffix: String = ".jpg") {
        assertEquals(PictureSelectorActivity::class.java.name, app.nextStartedActivity?.component?.className)
        val photo = File.createTempFile(name, suffix).apply { writeBytes(ByteArray(32) { it.toByte() }) }
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { realPath = photo.path; androidQToPath = photo.path }))
    }

    /** The upload tile (last cell) of a SelectedImgAdapter list, then a picked picture. */
    fun addPicture(list: RecyclerView, name: String) {
        tap(holders(list).last().getView(com.zennedor.library.R.id.layout))
        pick(name)
    }

    fun dialogOk(title: String) {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(title, dialog.findViewById<TextView>(com.zennedor.library.R.id.tvTitle).text.toString())
        tap(dialog.findViewById(com.zennedor.library.R.id.btnOk))
    }

    /** Logs the account in with the real name the operator approved. */
    fun verified(account: String) {
        TestApp.login(account)
        api.authReal(mapOf("fullname" to "张三", "idcardNo" to "420106199001011234", "idcardNef" to "nef.jpg",
            "idcardPf" to "pf.jpg")).blockingFirst()
        TestApp.server.reviewRealName(account, true, null)
        MyApplication.setUserData(api.getMyInfo().blockingFirst().data)
    }

    /** An unpaid ad placed in 武汉市 for 7 days, saved through the app's HttpService; its id. */
    fun ad(title: String, type: String = "0", publishType: String = "1"): String {
        val p = hashMapOf<String, Any>("classifyId" to "1", "publishType" to publishType, "rankId" to "3", "timeId" to "1",
            "title" to title, "type" to type, "content" to "$title，欢迎咨询", "objIds" to "420100", "openTopService" to "0")
        if (type == "1") p["imgs"] = IMGS
        return api.saveAd(p).blockingFirst().data!!
    }

    fun live(id: String) = id.also { TestApp.server.markAdPaid(it); TestApp.server.reviewAd(it, true, null) }

    fun detail(id: String) = api.getAdDetails(mapOf("id" to id)).blockingFirst().data

    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The "我的" tab's grid item at the position. */
    fun grid(position: Int) {
        val main = main()
        tap(main.viewBinding.btnNavMy)
        TestApp.settle()
        tap(holders((main.supportFragmentManager.findFragmentByTag("tab3") as PersonalFragment).viewBinding!!.rvList)[position].itemView)
    }

    fun myPublish(): MyPublishActivity {
        grid(1)
        return open(MyPublishActivity::class.java)
    }

    /** Clicks the tab title (MyPublishActivity or MyCompanyActivity) and gives its rows once it holds count ads. */
    fun tab(screen: Activity, title: String, count: Int): List<ItemAdListBinding> {
        tap(find(screen.window.decorView, title)!!)
        val pager = screen.findViewById<androidx.viewpager.widget.ViewPager>(com.zennedor.mglife.R.id.vPager)
        val list = ((pager.adapter as MyFragmentPagerAdapter).fragments[pager.currentItem] as MyPublishFragment)
            .viewBinding!!.included.list
        TestApp.waitFor { list.adapter!!.itemCount == count }
        return holders(list).map { it.binding as ItemAdListBinding }
    }
}
