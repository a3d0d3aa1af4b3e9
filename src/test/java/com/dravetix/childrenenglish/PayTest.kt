/*
 * Tests the pay flow of the tool library's PayActivity against TestSupport's local server: the
 * screen logs in and loads products, a WeChat order is created but not paid, the provider's
 * notification is posted to the server, and the WeChat app's reply is replayed through
 * WXPayEntryActivity. The helpers run in that order, orderByWeChat then notify then weChatAnswers,
 * since the order number from the first feeds the second and the outcome depends on both the
 * notified status and the reply. Other tests cover MainActivity's paywall, the configured pay
 * types and Alipay's agreement check.
 */
package com.dravetix.childrenenglish

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dravetix.childrenenglish.activity.MainActivity
import com.dravetix.childrenenglish.wxapi.WXPayEntryActivity
import com.ly.tool.R
import com.ly.tool.activity.PayActivity
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.adapter.ProductAdapter
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.dialog.AgreementDialog
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.SpUtils
import com.ly.tool.util.UserDataUtil
import com.ly.tool.viewmodel.PayViewModel
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PayTest {
    @Before
    fun setUp() = TestSupport.setUp()

    /**
     * This is 25 hours in milliseconds, 90,000,000, and moving USE_TIME back by it is enough, as
     * the tests show, to push MainActivity past the free period.
     */
    private val dayAgo = 25 * 60 * 60 * 1000L


    /** Products shown: the pay screen has logged in and loaded them. */
    private fun products(pay: PayActivity): RecyclerView {
        val list = pay.binding.recycler
        TestSupport.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView binds view holders only after measure and layout, so forcing a 1080 by
        // 1920 layout lets findViewHolderForAdapterPosition return rows.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** Ticks the agreement and taps WeChat pay: no WeChat app, so the order is made but not paid. */
    private fun orderByWeChat(pay: PayActivity): String {
        products(pay)
        pay.binding.checkbox.performClick()
        pay.binding.tvWxPay.performClick()
        TestSupport.waitToast("支付没调起")
        // Reads the order number from the activity-scoped PayViewModel's WeChat order data, and !!
        // fails the helper when none is there.
        return ViewModelProvider(pay)[PayViewModel::class.java].getWxOrderData().value!!.orderNo
    }

    /** The payment provider's notification to the server. */
    private fun notify(orderNo: String, status: String) {
        val c = URL("http://127.0.0.1:${TestSupport.PORT}/pay/notify").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("{\"orderNo\":\"$orderNo\",\"tradeStatus\":\"$status\"}".toByteArray()) }
        // The server answers with code 200 in its JSON body, and anything else fails here rather
        // than in a later step.
        assertTrue(c.inputStream.bufferedReader().readText().contains("\"code\":200"))
    }

    /** The WeChat app answering the pay request. */
    private fun weChatAnswers(errCode: Int) {
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // The reply is handed to onResp with only errCode set, and the entry activity finishes
        // after handling it.
        entry.onResp(PayResp().apply { this.errCode = errCode })
        assertTrue(entry.isFinishing)
    }

    @Test
    fun paidOrderUnlocksTheAppAndSettingsHidesBuyVip() {
        UserDataUtil.saveAccount("u" + System.nanoTime(), "", true)
        SpUtils.put("USE_TIME", System.currentTimeMillis() - dayAgo)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Past the free period and without the feature, MainActivity starts PayActivity for a
        // result.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(PayActivity::class.java.name, started.intent.component!!.className)
        val settings = settingsOf(main)
        assertEquals(View.VISIBLE, settings.binding!!.buyVip.visibility)

        val pay = Robolectric.buildActivity(PayActivity::class.java, started.intent).setup().get()
        val orderNo = orderByWeChat(pay)
        // The order exists but is unpaid, so the feature stays off until the PAID notification and
        // WeChat's OK arrive.
        assertFalse(UserDataUtil.isFeatureEnabled(FeatureEnum.CHILDREN_ENGLISH))
        notify(orderNo, "PAID")
        weChatAnswers(BaseResp.ErrCode.ERR_OK)
        TestSupport.waitFor { pay.isFinishing }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
        assertTrue(UserDataUtil.isFeatureEnabled(FeatureEnum.CHILDREN_ENGLISH))
        // The settings page follows the feature change while MainActivity is still alive.
        assertEquals(View.GONE, settings.binding!!.buyVip.visibility)

        // Delivering RESULT_OK back to MainActivity does not start the pay screen again.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }

    @Test
    fun theAppOpensWithinTheFreePeriodOrWithTheFeature() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(shadowOf(first).nextStartedActivityForResult)
        val useTime = SpUtils.get("USE_TIME", 0L) as Long
        assertTrue(System.currentTimeMillis() - useTime < 60_000)

        // Past the period, a saved login that owns the feature still lets the user in.
        SpUtils.put("USE_TIME", useTime - dayAgo)
        // Only the token and feature list are replaced on the saved login data.
        UserDataUtil.saveLoginVO(UserDataUtil.getLoginData().apply {
            token = "t"
            userFeatures = listOf(FeatureEnum.CHILDREN_ENGLISH.name)
        })
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(shadowOf(second).nextStartedActivityForResult)
    }

    @Test
    fun payScreenLogsTheDeviceInListsProductsAndShowsConfiguredPayTypes() {
        val pay = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        val list = products(pay)
        // The pay screen logs in with the device's unique id as user name.
        assertEquals(PublicUtil.getUniqueId(), UserDataUtil.getUserPassword().userName)
        assertTrue(UserDataUtil.isLoggedIn())
        val adapter = list.adapter as ProductAdapter
        assertEquals(2, adapter.itemCount)
        // Two products load with the first, vip_month, selected, and tapping the second row
        // selects vip_forever.
        assertEquals("vip_month", adapter.selectedProduct.sku)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("永久会员", second.findViewById<android.widget.TextView>(R.id.tvProductName).text.toString())
        second.performClick()
        assertEquals("vip_forever", adapter.selectedProduct.sku)
        // Calling products again re-lays the list so the rebound row shows its selected state.
        assertTrue(products(pay).findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
        assertEquals(View.VISIBLE, pay.binding.tvAliPay.visibility)
        assertEquals(View.VISIBLE, pay.binding.tvWxPay.visibility)

        UserDataUtil.saveLoginVO(UserDataUtil.getLoginData().apply {
            // With these configs on the saved login data, a new pay screen hides both pay buttons.
            configs = mapOf("disableAlipay" to "true", "WX_APPID" to "")
        })
        val other = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        products(other)
        assertEquals(View.GONE, other.binding.tvAliPay.visibility)
        assertEquals(View.GONE, other.binding.tvWxPay.visibility)
    }

    @Test
    fun alipayAsksForTheAgreementFirstAndShowsTheSdkAnswer() {
        val pay = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        products(pay)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        // With no active network the Alipay tap stops at a connection toast, and the saved network
        // info is put back so the next tap goes on.
        connectivity.setActiveNetworkInfo(null)
        pay.binding.tvAliPay.performClick()
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast())
        connectivity.setActiveNetworkInfo(network)

        pay.binding.tvAliPay.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AgreementDialog
        dialog.findViewById<View>(R.id.tvProtocol).performClick()
        val protocol = shadowOf(pay).nextStartedActivity
        assertEquals(ProtocolActivity::class.java.name, protocol.component!!.className)
        assertEquals(3, protocol.getIntExtra("EXTRA_TYPE", 0))
        // Confirming ticks the checkbox, closes the dialog and goes on with the payment.
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(pay.binding.checkbox.isChecked)
        assertFalse(dialog.isShowing)
        // This wait gets 30,000 as its limit for the SDK's answer, and after it the pay screen is
        // still open.
        TestSupport.waitFor(30_000) { ShadowToast.getTextOfLatestToast() == "重复请求" }
        assertFalse(pay.isFinishing)
    }

    @Test
    fun weChatCancelRefundAndCloseShowTheirMessages() {
        val first = Robolectric.buildActivity(PayActivity::class.java).setup()
        orderByWeChat(first.get())
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL)
        TestSupport.waitToast("支付已取消")
        first.destroy()

        // After a REFUNDED or CLOSED notification, a WeChat OK still ends in that status's message
        // and the pay screen stays open.
        for ((status, message) in listOf("REFUNDED" to "已退款", "CLOSED" to "交易已关闭")) {
            val controller = Robolectric.buildActivity(PayActivity::class.java).setup()
            notify(orderByWeChat(controller.get()), status)
            weChatAnswers(BaseResp.ErrCode.ERR_OK)
            TestSupport.waitToast(message)
            assertFalse(controller.get().isFinishing)
            controller.destroy()
        }
    }
}
