/*
 * Drives the address list and address editor through Robolectric against the test app's server
 * replacement, and holds Issue9, the helper object FormsTest also imports. Issue9.layout gives the
 * window a fixed 1080×1920 size so RecyclerViews attach row holders, and openFromMyTab uses it to
 * reach the "我的" tab grid and return the Intent a grid tap starts. Rows are read through rows(),
 * which sees only the holders currently attached. Editor flows go through editor(), which consumes
 * the list's next started Intent, runs the steps on the built editor and feeds its result back to
 * the list.
 */
package com.zennedor.mglife.activity.personal

import android.app.Activity
import android.content.Intent
import android.view.View
import com.contrarywind.view.WheelView
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.utils.FastDoubleClick
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.MainActivity
import com.zennedor.mglife.activity.personal.Issue9.layout
import com.zennedor.mglife.activity.personal.Issue9.openFromMyTab
import com.zennedor.mglife.activity.personal.address.AddressAddActivity
import com.zennedor.mglife.activity.personal.address.AddressListActivity
import com.zennedor.mglife.databinding.ItemAddressListBinding
import com.zennedor.mglife.databinding.ItemPersonalFuncListBinding
import com.zennedor.mglife.fragment.PersonalFragment
import com.zennedor.mglife.http.RetrofitUtils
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
import com.zennedor.library.R as LR
import com.zennedor.mglife.TestApp.tap

/** What the tests of issue 9 share: taps, layout, and the "我的" tab's grid. */
internal object Issue9 {

    /**
     * Measures the decor view at exactly 1080×1920 and lays it out at that size; callers rely on
     * this so that RecyclerViews have attached holders before rows are read by child index or
     * adapter position.
     */
    fun layout(a: Activity) = a.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** The screen the "我的" tab's grid entry at this position starts, for the logged-in user. */
    fun openFromMyTab(position: Int): Intent {
        // setup() takes MainActivity to resumed. The order that follows matters: switch tabs,
        // settle pending work, then lay out, so the PersonalFragment exists and its grid has bound
        // rows before the tap.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.viewBinding.btnNavMy.performClick()
        TestApp.settle()
        layout(main)
        // The fragment is found by the tag "tab3"; the !! makes the call throw if the fragment has
        // no binding.
        val grid = (main.supportFragmentManager.findFragmentByTag("tab3") as PersonalFragment).viewBinding!!.rvList
        // The position is an adapter position, so it counts grid entries rather than visible
        // children. For example, LoginTest's list puts the address list at 3.
        tap(((grid.findViewHolderForAdapterPosition(position) as CommonRecyclerHolder).binding as ItemPersonalFuncListBinding).btnRoot)
        // nextStartedActivity takes the Intent off the shadow's queue, so a later call will not
        // return it again.
        return shadowOf(main).nextStartedActivity
    }
}

/** J32 the address list and J33 the address editor, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {

    @Before
    fun setUp() = TestApp.start()

    /**
     * Lays the list out first. It then maps only the attached children, so the size is the number
     * of rows on screen, not the adapter's item count.
     */
    private fun rows(list: AddressListActivity): List<ItemAddressListBinding> {
        layout(list)
        val rv = list.viewBinding.included.list
        return (0 until rv.childCount).map { (rv.getChildViewHolder(rv.getChildAt(it)) as CommonRecyclerHolder).binding as ItemAddressListBinding }
    }

    private fun texts(row: ItemAddressListBinding) = listOf(row.tvNickname, row.tvTel, row.tvAddress).map { it.text.toString() }

    /** Opens the editor the list started, runs the steps, and hands its result back to the list. */
    private fun editor(list: AddressListActivity, steps: (AddressAddActivity) -> Unit) {
        // Reading the Intent consumes it. The same object is passed to receiveResult so the list
        // takes the result as the answer to that start.
        val intent = shadowOf(list).nextStartedActivity
        val add = Robolectric.buildActivity(AddressAddActivity::class.java, intent).setup().get()
        // The steps run only after the editor has loaded its city list.
        TestApp.waitFor { add.cityList.isNotEmpty() }
        steps(add)
        // Every steps block must end with a save that finishes the editor; otherwise this fails
        // before any result reaches the list.
        assertTrue(add.isFinishing)
        shadowOf(list).receiveResult(intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
    }

    @Test
    fun addFromTheMyTabWithThePickedAreaThenEditKeepsTheArea() {
        TestApp.login("13800009101")
        // Grid position 3 opens the address list. A new account has no addresses, so the
        // empty-state text shows.
        val list = Robolectric.buildActivity(AddressListActivity::class.java, openFromMyTab(3)).setup().get()
        TestApp.settle()
        assertTrue(TestApp.texts(list).contains("暂无数据"))

        tap(list.viewBinding.btnAdd)
        editor(list) { add ->
            val b = add.viewBinding
            // An empty save reports the consignee first. Then the ten-digit number is refused
            // before the eleven-digit one is accepted.
            tap(b.btnSave)
            assertEquals("请输入收货人", TestApp.toast())
            b.editName.setText("王 五")
            b.editTel.setText("1380000910")
            tap(b.btnSave)
            assertEquals("请输入正确的手机号码", TestApp.toast())
            b.editTel.setText("13800009101")

            tap(b.btnArea)
            // Looks up a picker column by id inside the editor's root, where the picker is
            // attached after tapping btnArea.
            val wheel = { id: Int -> b.rlRoot.findViewById<WheelView>(id) }
            // Index 1 on each of the three columns, then select, yields the area text asserted on
            // btnArea.
            wheel(LR.id.options1).currentItem = 1
            wheel(LR.id.options2).currentItem = 1
            wheel(LR.id.options3).currentItem = 1
            b.rlRoot.findViewById<View>(LR.id.select).performClick()
            assertEquals("广东省深圳市南山区", b.btnArea.text.toString())
            b.editAddress.setText("科技园1号")
            tap(b.btnSave)
            TestApp.waitForToast("保存成功")
        }
        // The name is stored without its space ("王 五" becomes "王五"), and the address line is the
        // area followed by the street text.
        TestApp.waitFor { rows(list).size == 1 }
        assertEquals(listOf("王五", "13800009101", "广东省深圳市南山区科技园1号"), texts(rows(list)[0]))

        // A row opens the editor, prefilled; saving without a new pick keeps the area
        rows(list)[0].linRoot.performClick()
        // Tapping the row starts the editor in edit mode with the saved fields filled in; editor()
        // handles it the same way as the add flow.
        editor(list) { edit ->
            assertTrue(TestApp.texts(edit).contains("编辑地址"))
            assertEquals("广东省深圳市南山区", edit.viewBinding.btnArea.text.toString())
            edit.viewBinding.editName.setText("王小五")
            tap(edit.viewBinding.btnSave)
            TestApp.waitForToast("修改成功")
        }
        // After the result, the single row changes its name while phone and address stay as they
        // were.
        TestApp.waitFor { rows(list)[0].tvNickname.text == "王小五" }
        assertEquals(listOf("王小五", "13800009101", "广东省深圳市南山区科技园1号"), texts(rows(list)[0]))
    }

    @Test
    fun tickingMakesTheDefaultAndDeleteWaitsForTheConfirm() {
        TestApp.login("13800009102")
        // Seeds two addresses through the API, blocking on each call. Only the first is sent with
        // openDefault "1".
        val api = RetrofitUtils.getApiServer()
        for ((name, def) in listOf("甲" to "1", "乙" to "0"))
            api.addressAdd(mapOf("consignee" to name, "mobilePhone" to "13800009102", "areaId" to "420106",
                "address" to "中山路$name", "openDefault" to def)).blockingFirst()
        val list = Robolectric.buildActivity(AddressListActivity::class.java).setup().get()
        TestApp.waitFor { rows(list).size == 2 }
        assertEquals(listOf(true, false), rows(list).map { it.cbDef.isChecked })

        // Ticking the second row makes 乙 the default. After the reload the default row is listed
        // first, so the flags read true, false again with the rows swapped.
        tap(rows(list)[1].btnCheck)
        TestApp.waitFor { rows(list)[0].tvNickname.text == "乙" }
        assertEquals(listOf(true, false), rows(list).map { it.cbDef.isChecked })

        // Cancel keeps the row; OK deletes it on the server and from the list
        rows(list)[1].btnDel.performClick()
        // The delete button shows a confirm dialog rather than deleting at once; getLatestDialog
        // returns that dialog.
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(TestApp.texts(confirm.window!!.decorView).contains("确认删除?"))
        confirm.findViewById<View>(LR.id.btnCancel).performClick()
        TestApp.settle()
        // Cancel leaves both rows in place.
        assertEquals(2, rows(list).size)
        rows(list)[1].btnDel.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(LR.id.btnOk).performClick()
        TestApp.waitFor { rows(list).size == 1 }
        assertEquals("乙", rows(list)[0].tvNickname.text.toString())
        // Reads the server's list again, so the deletion is shown on the server and not only on
        // screen.
        assertEquals(listOf("乙"), api.getAddressList("0", "0").blockingFirst().data.list!!.map { it.consignee })
        // Deleting a row keeps the list screen open.
        assertFalse(list.isFinishing)
    }
}
