/*
 * Drives the specs popup, the cart and the order confirmation screen through Robolectric, logging
 * in a different account in each test so that cart contents start from what the test sets up.
 * Setup goes straight through the app's own Retrofit API (join, stock, addressAdd), while the
 * user's side runs on real activities: openCart and openDetails build a screen and wait for its
 * first load, rows lays the cart out and flattens its nested lists, and withText finds option
 * chips by label. A tap that starts a screen only records an Intent, which each test takes from
 * the shadow to build the next activity.
 */
package com.zennedor.mglife.activity.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.utils.FastDoubleClick
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.MainActivity
import com.zennedor.mglife.activity.personal.address.AddressListActivity
import com.zennedor.mglife.databinding.ItemAddressListBinding
import com.zennedor.mglife.databinding.ItemLayoutShopcarBinding
import com.zennedor.mglife.databinding.ItemLayoutShopcarGoodsBinding
import com.zennedor.mglife.fragment.HomeFragment
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.pop.PopupSpecs
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.zennedor.mglife.TestApp.tap

/** J18 specs popup, J19 the cart, J20 checkout and pay, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutTest {

    @Before
    fun setUp() = TestApp.start()

    private val api get() = RetrofitUtils.getApiServer()

    /**
     * Puts num units of one spec into the logged-in user's cart, with the same type "3" and empty
     * objId that openDetails passes for ordinary goods; blockingFirst makes the cart filled before
     * any screen opens.
     */
    private fun join(goodsId: String, specsId: String, num: Int) = api.joinShopCar(
        mapOf("goodsId" to goodsId, "type" to "3", "objId" to "", "specsId" to specsId, "num" to "$num")).blockingFirst()

    /**
     * first throws if specsId is not among the goods' specs, and remainStock may be null, hence
     * the callers' !!.
     */
    private fun stock(goodsId: String, specsId: String) =
        api.getSpecList(goodsId).blockingFirst().data.first { it.id == specsId }.remainStock

    /**
     * Robolectric does not lay views out by itself, so the whole window is measured and laid out
     * at 1080×1920; without this a RecyclerView has no attached children and childCount is 0.
     */
    private fun layout(a: Activity) = a.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Only rows laid out within that height are returned, in screen order; the cast to T is
     * unchecked, so a wrong T fails only when a row is used.
     */
    private fun <T> bindings(list: RecyclerView): List<T> = (0 until list.childCount).map {
        @Suppress("UNCHECKED_CAST")
        ((list.getChildViewHolder(list.getChildAt(it)) as CommonRecyclerHolder).binding as T)
    }

    /** The goods rows of the cart's valid groups, in order. */
    private fun rows(cart: ShopCarActivity): List<ItemLayoutShopcarGoodsBinding> {
        layout(cart)
        // Each outer group row holds its own RecyclerView of goods, and flattening gives one list
        // across groups, e.g. two groups of one goods each yield two rows.
        return bindings<ItemLayoutShopcarBinding>(cart.viewBinding.rcList).flatMap { bindings<ItemLayoutShopcarGoodsBinding>(it.rcList) }
    }

    /**
     * Depth-first search: runCatching swallows the exception a non-matching branch throws and
     * moves on to the next child, while the return inside it leaves withText with the first hit.
     */
    private fun View.withText(text: String): View {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) runCatching { return getChildAt(i).withText(text) }
        throw NoSuchElementException(text)
    }

    /** The home tab's cart button, as a logged-in user taps it. */
    private fun openCart(): ShopCarActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment).viewBinding!!.btnShopCar.performClick()
        // The Intent the cart button recorded is taken from the main activity's shadow; the wait
        // on shopcarBean means the cart's first load has arrived.
        val cart = Robolectric.buildActivity(ShopCarActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        TestApp.waitFor { cart.shopcarBean != null }
        return cart
    }

    private fun openDetails(goodsId: String): Pair<GoodsDetailsActivity, PopupSpecs> {
        val details = Robolectric.buildActivity(GoodsDetailsActivity::class.java,
            Intent().putExtra("id", goodsId).putExtra("objId", "").putExtra("type", "3")).setup().get()
        TestApp.waitFor { details.commodityBean != null }
        // popupSpecs is private, so it is read by reflection; tests read its bindingView only
        // after tapping a button that shows it.
        val field = GoodsDetailsActivity::class.java.getDeclaredField("popupSpecs").apply { isAccessible = true }
        return details to field.get(details) as PopupSpecs
    }

    @Test
    fun specsPopupChecksSpecAndStockThenAddsToCartAndTheCartReloads() {
        TestApp.login("13800007018")
        val cart = openCart()
        assertTrue(rows(cart).isEmpty())
        val (details, specs) = openDetails("101")
        tap(details.viewBinding.btnAddCar)
        val pop = specs.bindingView
        assertTrue(specs.isShowing)
        // Confirming before any spec chip is chosen is refused with a toast.
        pop.btnConfirm.performClick()
        assertEquals("请选择规格", TestApp.toast())

        // Choosing 5斤装 fills the stock and price lines from spec 10101; the expected stock comes
        // from the server, not a fixed number.
        pop.skuView.withText("5斤装").performClick()
        val stock = stock("101", "10101")!!
        assertEquals(listOf("库存数量：${stock}件", "¥39.90"), listOf(pop.tvStock, pop.tvPrice).map { it.text.toString() })
        // One over the stock, e.g. 11 when 10 remain, is refused.
        pop.etNum.setText("${stock + 1}")
        pop.btnConfirm.performClick()
        assertEquals("库存不足", TestApp.toast())
        // past what a number holds is over the stock too; plus on an emptied quantity counts from 0
        pop.etNum.setText("99999999999")
        pop.btnConfirm.performClick()
        assertEquals("库存不足", TestApp.toast())
        pop.etNum.setText("")
        pop.btnAdd.performClick()
        assertEquals("1", pop.etNum.text.toString())

        // From 1, plus gives 2, which is the quantity the cart row then shows.
        pop.btnAdd.performClick()
        pop.btnConfirm.performClick()
        TestApp.waitForToast("添加成功")
        // The popup's "action_update_shopcar" reloads the open cart
        TestApp.waitFor { rows(cart).size == 1 }
        // The title joins the goods name and the spec, while tvSku holds the spec alone.
        assertEquals(listOf("云南高山红富士苹果 5斤装", "5斤装", "2"), rows(cart)[0].run { listOf(tvTitle, tvSku, tvNum).map { it.text.toString() } })
    }

    @Test
    fun cartChangesQuantityKeepsItOnSpecChangeDeletesAndChecksOutTheTicked() {
        TestApp.login("13800007019")
        join("102", "10201", 2)
        join("103", "10301", 1)
        val cart = openCart()
        // Counts goods rows, not units: 2 + 1 units over two goods read 共2件商品.
        assertEquals("共2件商品", cart.viewBinding.tvTotal.text.toString())
        tap(cart.viewBinding.btnOrder)
        assertEquals("请选择商品", TestApp.toast())

        // A spec change keeps the quantity of a row never touched before
        val orange = { rows(cart).first { it.tvTitle.text.startsWith("赣南脐橙") } }
        tap(orange().tvSku)
        val pop = cart.popupSpecs.bindingView
        // The popup opens with the row's current spec preselected; runCatching turns a chip not
        // yet built into false so polling continues.
        TestApp.waitFor { runCatching { pop.skuView.withText("5斤装").isSelected }.getOrDefault(false) }
        pop.skuView.withText("9斤装").performClick()
        pop.btnConfirm.performClick()
        TestApp.waitFor { orange().tvSku.text == "9斤装" }
        assertEquals("2", orange().tvNum.text.toString())

        orange().btnAdd.performClick()
        TestApp.waitFor { orange().tvNum.text == "3" }
        orange().cbBox.performClick()
        // Only the ticked orange row counts: 3 units at 49.90 make 149.70.
        assertEquals("合计:￥149.70", cart.viewBinding.tvTotalMoney.text.toString())
        tap(cart.viewBinding.btnOrder)
        val checkout = shadowOf(cart).nextStartedActivity
        assertEquals(ConfirmOrderActivity::class.java.name, checkout.component?.className)
        // ids carries the cart entry's id of the goods-102 row, not its goodsId.
        assertEquals(cart.shopcarBean!!.normalGoodsList!!.flatMap { it.goodsList!! }.first { it.goodsId == "102" }.id, checkout.getStringExtra("ids"))
        assertEquals("1", checkout.getStringExtra("type"))

        // Manage mode deletes the ticked rows
        cart.viewBinding.btnManage.performClick()
        // In manage mode the order button deletes, after a confirm dialog whose OK button is
        // clicked directly.
        rows(cart).first { it.tvTitle.text.startsWith("东北五常") }.cbBox.performClick()
        tap(cart.viewBinding.btnOrder)
        ShadowDialog.getLatestDialog().findViewById<View>(com.zennedor.library.R.id.btnOk).performClick()
        TestApp.waitFor { rows(cart).size == 1 }
        assertEquals("共1件商品", cart.viewBinding.tvTotal.text.toString())
    }

    @Test
    fun buyNowShowsTheOrderAndCreatesItUnpaid() {
        // Added as default so the confirm screen shows it at once, which the wait on clAddress
        // checks.
        TestApp.login("13800007020")
        api.addressAdd(mapOf("consignee" to "张三", "mobilePhone" to "13800007020", "areaId" to "110101",
            "address" to "幸福路1号", "openDefault" to "1")).blockingFirst()
        val (details, specs) = openDetails("106")
        tap(details.viewBinding.btnBuy)
        specs.bindingView.skuView.withText("樱花粉").performClick()
        specs.bindingView.btnConfirm.performClick()
        val confirm = Robolectric.buildActivity(ConfirmOrderActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        TestApp.waitFor { confirm.viewBinding.clAddress.visibility == View.VISIBLE }
        val texts = TestApp.texts(confirm)
        // Each text is asserted alone so a failure names it; 59.00 plus 8.00 postage makes 67.00.
        for (t in listOf("张三", "不锈钢保温杯 500ml", "樱花粉", "x1", "￥59.00", "￥8.00", "共1件", "小计：￥67.00", "￥67.00", "合计：￥67.00"))
            assertTrue(t, texts.contains(t))

        // Read before buying to show that creating the order takes one unit even though payment
        // fails.
        val before = stock("106", "10602")!!
        tap(confirm.viewBinding.btnBuy)
        // WeChat is not installed here: the order stays unpaid and the screen open
        TestApp.waitForToast("支付错误code=1")
        assertEquals(before - 1, stock("106", "10602"))
        assertFalse(confirm.isFinishing)
    }

    @Test
    fun cartCheckoutNeedsAnAddressPicksOneAndEmptiesTheCart() {
        TestApp.login("13800007021")
        // Two units at 49.90 make the ¥99.80 the confirm screen waits for.
        join("102", "10202", 2)
        val cart = openCart()
        rows(cart)[0].cbBox.performClick()
        tap(cart.viewBinding.btnOrder)
        val confirm = Robolectric.buildActivity(ConfirmOrderActivity::class.java, shadowOf(cart).nextStartedActivity).setup().get()
        TestApp.waitFor { confirm.viewBinding.tvPayMoney.text == "￥99.80" }
        assertEquals("包邮", confirm.viewBinding.tvPostage.text.toString())
        assertEquals(View.VISIBLE, confirm.viewBinding.btnAdd.visibility)
        tap(confirm.viewBinding.btnBuy)
        TestApp.waitForToast("请选择收货地址")

        // Not default, so it has to be chosen through the picker opened with fromType "1".
        api.addressAdd(mapOf("consignee" to "李四", "mobilePhone" to "13800007021", "areaId" to "110101",
            "address" to "和平街2号", "openDefault" to "0")).blockingFirst()
        tap(confirm.viewBinding.btnAdd)
        val pick = shadowOf(confirm).nextStartedActivity
        assertEquals("1", pick.getStringExtra("fromType"))
        val picker = Robolectric.buildActivity(AddressListActivity::class.java, pick).setup().get()
        TestApp.waitFor { picker.addressAdapter!!.itemCount == 1 }
        layout(picker)
        // Clicking the row sets the picker's result, which is handed to the confirm screen with
        // receiveResult since the two activities were built separately.
        bindings<ItemAddressListBinding>(picker.viewBinding.included.list)[0].linRoot.performClick()
        shadowOf(confirm).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("李四", confirm.viewBinding.tvNickname.text.toString())

        tap(confirm.viewBinding.btnAlipay)
        tap(confirm.viewBinding.btnBuy)
        TestApp.waitForToast("请先下载支付宝客户端")
        // The ordered rows left the cart, which reloads
        TestApp.waitFor { cart.shopcarBean?.totalNum == "0" }
        // The adapter is checked too, so the list itself emptied, not only the total.
        assertTrue(cart.adapter.getData().isEmpty())
    }
}
