/*
 * Robolectric tests of a brand's sale page and of goods details, driven through the shared Shop
 * helpers. Shop.home opens the home tab; a row is tapped; Shop.next takes the recorded intent and
 * Shop.open builds the next screen from it. goods reaches a goods row nested in a brand row's own
 * list. installWeChat registers a WeChat package so that sharing finds WeChat. tapShows taps a
 * button, checks that a popup is showing, closes it and returns its type.
 */
package com.zennedor.mglife.shop

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.youth.banner.adapter.BannerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.mglife.R
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.advert.VideoActivity
import com.zennedor.mglife.activity.home.BrandDetailsActivity
import com.zennedor.mglife.activity.home.GoodsDetailsActivity
import com.zennedor.mglife.adapter.GoodsListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoodsTest {

    @Before
    fun setUp() = TestApp.start()

    /**
     * Two levels: the brand row at index brand, then that row's rcListGoods list and the row at
     * index within it. For example, (0, 0) is the first goods of the first brand.
     */
    private fun goods(brands: RecyclerView, brand: Int, index: Int): CommonRecyclerHolder =
        Shop.row(Shop.row(brands, brand).getView(R.id.rcListGoods) as RecyclerView, index)

    /** WeChat as the served SDK checks for it: its package, signed as the SDK expects. */
    private fun installWeChat() {
        // The signature is read by reflection from the SDK's private constant, so the fake package
        // carries exactly the signature that the SDK compares against.
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(TestApp.context().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(signature))
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
    }

    /**
     * The popup is dismissed before returning, so each tap starts with none showing. The returned
     * type tells which button opened it.
     */
    private fun tapShows(details: GoodsDetailsActivity, button: View): String {
        Shop.tap(button)
        val shown = Shop.popup(details)
        assertTrue(shown.isShowing)
        shown.dismiss()
        return shown.type
    }

    /** J15: a brand opens its sale: the brand, then its goods a page at a time; pulling down starts again. */
    @Test
    fun brandSaleShowsTheBrandAndItsGoodsPaged() {
        // With a page size of 2 and five goods in the brand, the pages bring 2, 4, then 5 items.
        // The last page is short, so no-more is set.
        Shop.withPageSize(2) {
            val (main, home) = Shop.home()
            Shop.tap(Shop.row(home.viewBinding!!.rcList, 0).getView(R.id.layout))
            val brand = Shop.open(BrandDetailsActivity::class.java, Shop.next(main, BrandDetailsActivity::class.java))
            val v = brand.viewBinding
            val goods = v.rcList.adapter as GoodsListAdapter
            TestApp.waitFor { v.tvName.text.isNotEmpty() && goods.itemCount == 2 }
            assertEquals(listOf("果园鲜生", "产地直采\t\t新鲜到家", "活动倒计时"), listOf(v.tvName, v.tvInfo, v.tvTimeDown).map { it.text.toString() })
            Shop.loadMore(v.refreshLayout)
            TestApp.waitFor { goods.itemCount == 4 }
            Shop.loadMore(v.refreshLayout)
            TestApp.waitFor { goods.itemCount == 5 }
            // The ids stay in the order the pages arrived, so each page was appended after the
            // rows already shown.
            assertEquals(listOf("101", "102", "115", "116", "125"), goods.data.map { it.id })
            assertTrue(Shop.noMore(v.refreshLayout))
            // Refreshing drops back to the first page of 2 and clears the no-more state.
            Shop.refresh(v.refreshLayout)
            TestApp.waitFor { goods.itemCount == 2 }
            assertFalse(Shop.noMore(v.refreshLayout))
        }
    }

    /** J16, J17: goods on sale: images, price, specs, description, buy bar; its buttons open the specs popup and share to WeChat. */
    @Test
    fun goodsOnSaleShowTheirDetailsAndShare() {
        val (main, home) = Shop.home()
        Shop.tap(goods(home.viewBinding!!.rcList, 0, 0).getView(R.id.layout))
        val details = Shop.open(GoodsDetailsActivity::class.java, Shop.next(main, GoodsDetailsActivity::class.java))
        val v = details.viewBinding
        TestApp.waitFor { v.tvTitle.text.isNotEmpty() }
        assertEquals(listOf("云南高山红富士苹果 5斤装", "¥39.90", "¥99.00", "2种规格可选"),
            listOf(v.tvTitle, v.tvPrice, v.tvOldPrice, v.btnSku).map { it.text.toString() })
        // realCount counts the banner's own slides; page 1 is the first slide, after the page the
        // loop adds in front. This first slide is an image, so its play icon is hidden.
        assertEquals(3, (v.banner.adapter as BannerAdapter<*, *>).realCount)
        assertEquals(View.GONE, Shop.page(v.banner, 1).getView(R.id.ivPlay).visibility)
        // On sale, the buy bar shows and the waiting bar is hidden. The description is loaded into
        // the web view as data.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(v.layoutBuy, v.layoutWating).map { it.visibility })
        assertTrue(shadowOf(v.webView).lastLoadDataWithBaseURL.data.contains("产地直发"))

        // The three buttons open the same specs popup with different types: add to cart gives "1",
        // buy gives "2" and specs gives "10".
        assertEquals("1", tapShows(details, v.btnAddCar))
        assertEquals("2", tapShows(details, v.btnBuy))
        assertEquals("10", tapShows(details, v.btnSku))

        // WeChat is installed first, so the share starts WeChat's activity, whose intent extras
        // hold the request.
        installWeChat()
        Shop.tap(v.btnShare)
        val sent = shadowOf(TestApp.context() as Application).nextStartedActivity
        assertEquals("com.tencent.mm", sent.component?.packageName)
        val req = sent.extras!!
        // The request is read back from the extras under the SDK's bundle keys: the message
        // content, the mini program user name, and the path, which carries goods id 101, type 1
        // and objId 1.
        assertEquals(listOf("weixin://sendreq?appid=YOUR_WX_APP_ID", "YOUR_MINI_PROGRAM_ID", "/pages/detail/goods?id=101&type=1&objId=1"),
            listOf("_mmessage_content", "_wxminiprogram_username", "_wxminiprogram_path").map { req.getString(it) })
        // The share goes to the session scene and must carry a non-empty thumbnail.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.getInt("_wxapi_sendmessagetowx_req_scene"))
        assertTrue(req.getByteArray("_wxobject_thumbdata")!!.isNotEmpty())
    }

    /** J16: goods of a sale not yet started wait with a countdown, show specs only, and their first slide plays the video. */
    @Test
    fun goodsNotOnSaleYetWaitAndPlayTheirVideo() {
        val (main, home) = Shop.home()
        // Brand row 2, goods row 1 belongs to a sale not yet started. The buy bar is hidden, and
        // the waiting bar and the countdown are shown.
        Shop.tap(goods(home.viewBinding!!.rcList, 2, 1).getView(R.id.layout))
        val details = Shop.open(GoodsDetailsActivity::class.java, Shop.next(main, GoodsDetailsActivity::class.java))
        val v = details.viewBinding
        TestApp.waitFor { v.tvTitle.text.isNotEmpty() }
        assertEquals("轻薄透气跑步鞋", v.tvTitle.text.toString())
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(v.layoutBuy, v.layoutWating, v.countDown).map { it.visibility })
        // Only the specs button can be used here, and its popup type is "5" rather than "10".
        assertEquals("5", tapShows(details, v.btnSku))

        // Four slides. The first has a video, so its play icon shows; tapping its cover starts
        // VideoActivity with the video's url, and the player must already be playing once the
        // activity is built.
        assertEquals(4, (v.banner.adapter as BannerAdapter<*, *>).realCount)
        val first = Shop.page(v.banner, 1)
        assertEquals(View.VISIBLE, first.getView(R.id.ivPlay).visibility)
        Shop.tap(first.getView(R.id.ivCover) as ImageView)
        val play = Shop.next(details, VideoActivity::class.java)
        assertEquals("https://oos-cn.ctyunapi.cn/miaogao/seed/goods105.mp4", play.getStringExtra("url"))
        val video = Shop.open(VideoActivity::class.java, play)
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, video.viewBinding.video.currentState)
    }
}
