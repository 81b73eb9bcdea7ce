/*
 * Checks the order screens of J26–J31: each test logs in its own account with a default address,
 * creates orders through the app's API and moves them between states with the server replacement
 * (paid, shipped, after-sales reviewed) before opening any screen. Screens are reached as a user
 * reaches them: myOrders goes from the 我的 tab's first grid item, tab picks a status tab and waits
 * for its list, and open builds whichever activity was started next, checking its class. holders
 * lays a list out tall enough that every row has a holder, so rows can be read and tapped by
 * position. Confirm dialogs are answered by okDialog after their title is checked.
 */
package com.zennedor.mglife.activity.order

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.MainActivity
import com.zennedor.mglife.adapter.MyFragmentPagerAdapter
import com.zennedor.mglife.databinding.ItemOrderAftersalesResultListBinding
import com.zennedor.mglife.databinding.ItemOrderListBinding
import com.zennedor.mglife.fragment.PersonalFragment
import com.zennedor.mglife.fragment.order.OrderListFragment
import com.zennedor.mglife.http.RetrofitUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import com.zennedor.mglife.TestApp.tap

/** J26–J31: my orders, details and logistics, receipt, after-sales, its progress and the return number. */
@RunWith(RobolectricTestRunner::class)
class OrderTest {
    private val api get() = RetrofitUtils.getApiServer()

    @Before
    fun setUp() = TestApp.start()

    /** Logs in with a default address, as checkout needs one. */
    private fun login(account: String) {
        TestApp.login(account)
        // The phone is the account itself, which j27 finds among the details texts.
        api.addressAdd(mapOf("consignee" to "王五", "mobilePhone" to account, "areaId" to "420106",
            "address" to "中南路8号", "openDefault" to "1")).blockingFirst()
    }

    /** An order of one 5斤 bag (39.90 + 8.00 postage) through the app's HttpService; paid and shipped as asked. */
    private fun order(paid: Boolean = true, shipped: Boolean = false): String {
        // Always one unit of spec 10101 of goods 101 as ordinary goods; the tracking number is
        // "SF" plus the order id, e.g. SF42 for order 42.
        val id = api.createOrder(mapOf("goodsId" to "101", "specsId" to "10101", "type" to "3", "objId" to "",
            "buyNum" to "1", "payWay" to "1")).blockingFirst().data!!.orderId
        if (paid) TestApp.server.markOrderPaid(id)
        if (shipped) TestApp.server.shipOrder(id, "顺丰速运", "SF$id")
        return id
    }

    /**
     * These tests use type "0" on an unshipped order, which ends as a refund, and type "1" on a
     * shipped one, which asks for a return number.
     */
    private fun afterSales(id: String, type: String) = api.applyAfterSales(mapOf("orderId" to id, "type" to type,
        "reasonId" to "1", "reasonContent" to "坏了")).blockingFirst()

    private fun <T : Activity> open(cls: Class<T>): T {
        // Reads the application's shadow, so the start is found whichever screen made it; the
        // class check fails at once if the tap opened something else.
        val intent = shadowOf(TestApp.context() as android.app.Application).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** My orders, reached from the "我的" tab's first grid item. */
    private fun myOrders(): MyOrderActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.viewBinding.btnNavMy)
        TestApp.settle()
        // The 我的 tab is fragment "tab3"; its grid's first item leads to my orders.
        val grid = (main.supportFragmentManager.findFragmentByTag("tab3") as PersonalFragment).viewBinding!!.rvList
        tap(holders(grid)[0].itemView)
        return open(MyOrderActivity::class.java)
    }

    private fun holders(list: RecyclerView): List<CommonRecyclerHolder> {
        // 20000 pixels lays out every row of these short lists; findViewHolderForAdapterPosition
        // gives null for a row not laid out, and casting that null would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as CommonRecyclerHolder }
    }

    private fun find(root: View, text: String): View? = when {
        // isShown skips views hidden themselves or by an ancestor; the first match depth-first
        // wins, and no match gives null.
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the tab title and gives the rows of its list once it holds count orders. */
    private fun tab(orders: MyOrderActivity, title: String, count: Int): List<ItemOrderListBinding> {
        tap(find(orders.viewBinding!!.magicIndicator, title)!!)
        val pager = orders.viewBinding!!.vPager
        // After the tap, the pager's current item is that tab's OrderListFragment.
        val list = ((pager.adapter as MyFragmentPagerAdapter).fragments[pager.currentItem] as OrderListFragment)
            .viewBinding!!.included.list
        // Waits for exactly count rows, so a count of 0 also waits for a list to empty.
        TestApp.waitFor { list.adapter!!.itemCount == count }
        return holders(list).map { it.binding as ItemOrderListBinding }
    }

    private fun okDialog(title: String) {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(title, dialog.findViewById<TextView>(com.zennedor.library.R.id.tvTitle).text.toString())
        tap(dialog.findViewById<View>(com.zennedor.library.R.id.btnOk))
    }

    @Test
    fun j26MyOrdersListEachTabWithTheButtonsItsStatesAllow() {
        login("13900080001")
        // Five orders, one per state, created oldest to newest.
        order(paid = false)
        order()
        order(shipped = true)
        order(shipped = true).also { api.confirmReceipt(it).blockingFirst() }
        order().also { afterSales(it, "0") }
        val orders = myOrders()

        // Four of five: the unpaid order is not listed, and the rest come newest first, the
        // after-sales order on top.
        val all = tab(orders, "全部", 4)
        assertEquals(listOf("售后处理中", "已完成", "待收货", "待发货"), all.map { it.tvStatus.text.toString() })
        // 39.90 plus 8.00 postage.
        assertEquals("实付款：¥47.90", all[0].tvPayMoney.text.toString())
        // After-sales rows offer progress, others after-sales; only the shipped row shows the
        // receipt button, and the done row has no bottom bar.
        assertEquals(listOf("处理进度", "申请售后", "申请售后"), listOf(all[0], all[2], all[3]).map { it.btnService.text.toString() })
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(all[0], all[2], all[3]).map { it.btnReceiver.visibility })
        assertEquals(View.GONE, all[1].linBottom.visibility)
        // Each status tab holds just its one order, the 售后 tab showing 售后处理中.
        for ((title, state) in listOf("待发货" to "待发货", "待收货" to "待收货", "已完成" to "已完成", "售后" to "售后处理中"))
            assertEquals(listOf(state), tab(orders, title, 1).map { it.tvStatus.text.toString() })
        assertTrue(TestApp.texts(all[0].root).containsAll(listOf("云南高山红富士苹果 5斤装", "5斤装", "x1")))
    }

    @Test
    fun j27OrderDetailsShowTheOrderAndItsLogistics() {
        login("13900080002")
        val id = order(shipped = true)
        tap(tab(myOrders(), "全部", 1)[0].btnRoot)
        val detail = open(OrderDetailActivity::class.java)
        // Two logistics entries mean the tracking has loaded as well as the order.
        TestApp.waitFor { detail.viewBinding!!.rvLogistics.adapter!!.itemCount == 2 }
        val texts = TestApp.texts(detail)
        val sent = api.getOrderDetail(id).blockingFirst().data!!
        // Formats the server's createTimeUtc the way the details screen is expected to show it.
        val created = "创建时间：" + java.text.SimpleDateFormat("yyyy年MM月dd日HH:mm").format(sent.createTimeUtc)
        // Subtotal 39.90, postage 8.00 and paid 47.90; the spacing inside the subtotal line is
        // matched exactly.
        assertTrue(texts.toString(), texts.containsAll(listOf("王五", "13900080002", "订单编号：" + sent.orderNo, created,
            "共1件       小计：￥39.90", "￥8.00", "¥47.90", "云南高山红富士苹果 5斤装", "确认收货", "申请售后")))
        assertTrue(texts.any { it.startsWith("湖北") && it.endsWith("中南路8号") })
        assertTrue(texts.any { it.contains("商家已发货，运单号：SF$id") })

        // btnMore opens the logistics popup with the tracking number and the same two entries.
        tap(detail.viewBinding!!.btnMore)
        TestApp.settle()
        val popup = shadowOf(TestApp.context() as android.app.Application).latestPopupWindow.contentView
        assertTrue(TestApp.texts(popup).toString(), find(popup, "快递单号：SF$id") != null)
        assertEquals(2, popup.findViewById<RecyclerView>(com.zennedor.mglife.R.id.rvLogistics).adapter!!.itemCount)
    }

    @Test
    fun j27AMissingOrderSaysSoAndCloses() {
        login("13900080003")
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java,
            android.content.Intent().putExtra("id", "nope")).setup().get()
        TestApp.settle()
        // Advances the main looper 500 ms so posts delayed up to then run before the toast and
        // finishing are checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("商品订单不存在", TestApp.toast())
        assertTrue(detail.isFinishing)
    }

    @Test
    fun j28ConfirmingReceiptMovesTheOrderToDone() {
        login("13900080004")
        order(shipped = true)
        val orders = myOrders()
        tap(tab(orders, "待收货", 1)[0].btnReceiver)
        okDialog("确认收货?")
        TestApp.waitForToast("已确定收货")
        // Waits for 待收货 to empty before reading 已完成.
        tab(orders, "待收货", 0)
        assertEquals(listOf("已完成"), tab(orders, "已完成", 1).map { it.tvStatus.text.toString() })
    }

    @Test
    fun j29ApplyingForAReturnPutsTheOrderUnderAfterSales() {
        login("13900080005")
        val id = order(shipped = true)
        val orders = myOrders()
        tap(tab(orders, "待收货", 1)[0].btnService)
        val service = open(ApplyServiceActivity::class.java)
        // A shipped order offers a return but no refund button.
        assertEquals(View.GONE, service.viewBinding!!.btnTK.visibility)
        tap(service.viewBinding!!.btnTH)
        val apply = open(ApplyRefundActivity::class.java)
        TestApp.settle()
        assertTrue(TestApp.texts(apply).containsAll(listOf("申请退货", "退货原因")))
        // After 300 ms the after-sales notice dialog is up; it is read through its window's decor
        // view.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val notice = TestApp.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(notice.contains("售后须知") && notice.any { it.startsWith("1. 待发货订单可申请退款；\n2. ") })

        // The space is deliberate: the saved progress content reads 屏幕碎了 without it.
        apply.viewBinding!!.editContent.setText("屏幕 碎了")
        tap(apply.viewBinding!!.btnSubmit)
        assertEquals("请选择退货原因", TestApp.toast())
        tap(apply.viewBinding!!.btnReason)
        tap(apply.window.decorView.findViewById<View>(com.zennedor.library.R.id.select))
        assertEquals("商品质量问题", apply.viewBinding!!.btnReason.text.toString())

        // Storage is granted before tapping the add-photo cell, which opens the picker.
        shadowOf(TestApp.context() as android.app.Application).grantPermissions(
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(holders(apply.viewBinding!!.rvList)[0].getView(com.zennedor.library.R.id.layout))
        val photo = File.createTempFile("crack", ".jpg").apply { writeBytes(ByteArray(16)) }
        // Hands a temp file to the picker's result listener as if it had been picked; both paths
        // point at the same 16-byte file.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { realPath = photo.path; androidQToPath = photo.path }))
        tap(apply.viewBinding!!.btnSubmit)
        TestApp.waitForToast("提交成功")
        assertTrue(apply.isFinishing)

        assertEquals(listOf("售后处理中"), tab(orders, "售后", 1).map { it.tvStatus.text.toString() })
        val step = api.getSalesProgress(id).blockingFirst().data!![0]
        // The first progress step joins the type, the chosen reason and the description.
        assertEquals("申请退货：商品质量问题，屏幕碎了", step.content)
    }

    @Test
    fun j29BeforeShippingOnlyARefundIsOfferedAndBothFieldsAreNeeded() {
        login("13900080006")
        order()
        tap(tab(myOrders(), "待发货", 1)[0].btnService)
        val service = open(ApplyServiceActivity::class.java)
        // Before shipping only the refund button, btnTK, is visible.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            service.viewBinding!!.run { listOf(btnTK, btnTH, btnHH) }.map { it.visibility })
        tap(service.viewBinding!!.btnTK)
        val apply = open(ApplyRefundActivity::class.java)
        TestApp.settle()
        tap(apply.viewBinding!!.btnSubmit)
        assertEquals("请选择退款原因", TestApp.toast())
        tap(apply.viewBinding!!.btnReason)
        tap(apply.window.decorView.findViewById<View>(com.zennedor.library.R.id.select))
        // Blank-only text counts as missing and is refused like empty text.
        apply.viewBinding!!.editContent.setText("   ")
        tap(apply.viewBinding!!.btnSubmit)
        assertEquals("请输入详情描述", TestApp.toast())
    }

    /** The progress screen of the one order under 售后. */
    private fun progress(orders: MyOrderActivity): Pair<OrderAftersalesResultActivity, List<ItemOrderAftersalesResultListBinding>> {
        tap(tab(orders, "售后", 1)[0].btnService)
        val progress = open(OrderAftersalesResultActivity::class.java)
        // More than one step means the review has loaded as well as the application.
        TestApp.waitFor { progress.viewBinding!!.rvList.adapter!!.itemCount > 1 }
        return progress to holders(progress.viewBinding!!.rvList).map { it.binding as ItemOrderAftersalesResultListBinding }
    }

    @Test
    fun j30ProgressShowsTheStepsNewestFirst() {
        login("13900080007")
        val id = order()
        afterSales(id, "0")
        // Approves; the steps then read 退款成功 over 提交申请, newest first.
        TestApp.server.reviewAfterSales(id, true, "")
        val (_, rows) = progress(myOrders())
        assertEquals(listOf("退款成功", "提交申请"), rows.map { it.tvStatus.text.toString() })
        // The whole 47.90 paid is refunded, and with nothing to fill in btnEdit is invisible.
        assertEquals("退款金额：47.90", rows[0].tvOrderNo.text.toString())
        assertEquals(View.INVISIBLE, rows[0].btnEdit.visibility)
    }

    @Test
    fun j31TheReturnNumberIsSavedForTheOrderAndShown() {
        login("13900080008")
        val id = order(shipped = true)
        afterSales(id, "1")
        TestApp.server.reviewAfterSales(id, true, "")
        val (progress, rows) = progress(myOrders())
        assertEquals("填写", rows[0].btnEdit.text.toString())
        tap(rows[0].btnEdit)
        // Started for a result, so it is read with nextStartedActivityForResult and answered
        // later.
        val request = shadowOf(progress).nextStartedActivityForResult
        val number = Robolectric.buildActivity(OrderNumberActivity::class.java, request.intent).setup().get()

        tap(number.viewBinding!!.btnSubmit)
        assertEquals("请输入寄回单号", TestApp.toast())
        // Entered with a space, the number comes back as YT2024.
        number.viewBinding!!.editContent.setText("YT 2024")
        tap(number.viewBinding!!.btnSubmit)
        okDialog("确定寄回？")
        TestApp.waitForToast("提交成功")
        assertEquals(Activity.RESULT_OK, shadowOf(number).resultCode)

        // Delivered by hand since the two screens were built separately; the progress list then
        // reloads.
        shadowOf(progress).receiveResult(request.intent, Activity.RESULT_OK, null)
        TestApp.waitFor { holders(progress.viewBinding!!.rvList).first().binding.root.let { TestApp.texts(it).contains("退货单号：YT2024") } }
        // With a number saved the button reads 修改 instead of 填写.
        assertEquals("修改", (holders(progress.viewBinding!!.rvList)[0].binding as ItemOrderAftersalesResultListBinding).btnEdit.text.toString())
        // Closes the after-sales at the server once the checks are done.
        TestApp.server.finishAfterSales(id, null)
    }
}
