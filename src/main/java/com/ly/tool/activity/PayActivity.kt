/*
 * Runs the VIP subscription purchase screen. After a login check it shows the pay buttons the
 * stored login config allows, loads a product list into a single-selection adapter and, on a
 * button tap, asks the view model to confirm an order for the selected product. A confirmed order
 * starts either the Alipay SDK, whose result map comes back through a view-model LiveData, or the
 * WeChat SDK, whose outcome arrives as an EventBus event. Both paths end in queryOrderStatus,
 * which polls the server until the order settles and reports through the pay-status LiveData
 * observed in createObserver. confirmOrderVO is shared between these paths and must be set by an
 * order confirmation before either result path reads its orderNo.
 */
package com.ly.tool.activity

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.ly.tool.R
import com.ly.tool.event.LoginSucceedEvent
import com.ly.tool.adapter.ProductAdapter
import com.ly.tool.base.BaseActivity
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.PayStatusEnum
import com.ly.tool.constants.PayTypeEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.databinding.ActivityPayBinding
import com.ly.tool.dialog.AgreementDialog
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.BaseDto
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.bean.PayResult
import com.ly.tool.net.common.bean.WxPayAppOrderResult
import com.ly.tool.net.common.bean.WxPayExtraData
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.dto.OrderStatusDto
import com.ly.tool.net.common.vo.ConfirmOrderVO
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.net.common.vo.ProductVO
import com.ly.tool.net.eventbus.PayResultEventBus
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.NetworkUtil
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.ToastHelper
import com.ly.tool.util.ToastUtil
import com.ly.tool.util.UserDataUtil
import com.ly.tool.viewmodel.PayViewModel
import com.ly.tool.ext.checkLogin
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 支付
 */
class PayActivity : BaseActivity<ActivityPayBinding>(), ProductAdapter.ProductClickListener {

    /**
     * Lazy, so the provider is only asked once the activity exists, and init and createObserver
     * share the same instance.
     */
    private val viewModel: PayViewModel by lazy { ViewModelProvider(this)[PayViewModel::class.java] }
    private val productAdapter = ProductAdapter(this, this)//商品
    /**
     * Assigned only in onProductListLoaded, and only when the loaded list is non-empty.
     */
    private lateinit var productList: List<ProductVO>
    /**
     * Written by the two order-confirmation observers and read by onAlipayResult and
     * onWxPayResult. It has to be assigned before either result handler runs.
     */
    private lateinit var confirmOrderVO: ConfirmOrderVO
    /**
     * Set by the button handlers just before submitOrder, which reads it to choose the pay type,
     * for example true gives ALIPAY_APP.
     */
    private var payTypeAlipay: Boolean = false //是否是支付宝支
    //是否继续查询订单状态
    private val polling = AtomicBoolean(true)

    /**
     * Rebuilds the screen when a login succeeds, so the buttons and products reflect the newly
     * stored login data. It runs on the main thread because init touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(loginSucceedEvent: LoginSucceedEvent) {
        init()
    }

    override fun onResume() {
        super.onResume()
    }


    override fun init() {
        checkLogin(
            this,
            { //已登录
                initTitleAndButtons()
                refreshPayTypes()
                initRecycler()
                //加载商品列表
                viewModel.loadProducts(FeatureEnum.CHILDREN_ENGLISH)
            },
            { //未登录
                finish()
            })
    }

    private fun initRecycler() {
        binding.recycler.adapter = productAdapter
        binding.recycler.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Both flags come from the cached login data. Alipay stays hidden when the config
     * disableAlipay is true, and WeChat stays hidden when no WeChat app id is configured, since
     * onConfirmOrderWxPay needs that id. Both buttons are reset to GONE first so that a repeated
     * call can also hide them.
     */
    private fun refreshPayTypes() {
        val disableAlipay = UserDataUtil.getLoginData().getConfigBoolean("disableAlipay", false)
        val wxPayDisable = TextUtils.isEmpty(UserDataUtil.getLoginData().getConfig(SysConfigEnum.WX_APPID))
        binding.tvAliPay.visibility = View.GONE
        binding.tvWxPay.visibility = View.GONE
        if (!disableAlipay) binding.tvAliPay.visibility = View.VISIBLE
        if (!wxPayDisable) binding.tvWxPay.visibility = View.VISIBLE
    }

    private fun initTitleAndButtons() {
        setTitle("VIP会员订阅", true, true)
        binding.titleBinding.ivLogo.setImageResource(R.drawable.ic_vip)
        binding.tvAliPay.setOnClickListener { onAlipayClick(it) }
        binding.tvWxPay.setOnClickListener { onWxPayClick(it) }
        binding.tvProtocol.setOnClickListener { onProtocolClick(it) }
    }

    private fun onAlipayClick(v: View) {
        payTypeAlipay = true
        submitOrder()
    }

    private fun onWxPayClick(v: View) {
        payTypeAlipay = false
        submitOrder()
    }

    private fun onProtocolClick(v: View) {
        ProtocolActivity.open(this, 3)
    }

    /**
     * Checks run in order: network, then the agreement checkbox, then a selected product. Any
     * failing check stops before the server is contacted. An unchecked box opens the dialog, whose
     * confirm handler ticks the box and calls this method again, so the second pass gets past the
     * check.
     */
    private fun submitOrder() {
        //判断网络
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.show("请连接网络")
            return
        }
        if (!binding.checkbox.isChecked) {
            //弹出 携带再次点击按钮函数的 对话框
            val dialog = AgreementDialog(context)
            dialog.setOnConfirmListener { v -> confirmAgreementAndSubmit(v) }
            dialog.show()
            return
        }
        val payType = if (payTypeAlipay) PayTypeEnum.ALIPAY_APP else PayTypeEnum.WXPAY_APP
        //获取商品
        val product = productAdapter.getSelectedProduct()
        if (product != null) {
            // Sends the selected sku and price along with the installed-app summary from
            // getInstalledPayApps. The confirmed order comes back through the matching view-model
            // LiveData.
            val dto = ConfirmOrderDto(product.sku, payType, "", getInstalledPayApps(), product.price, "")
            //确认支付 , 返回订单
            if (payType === PayTypeEnum.WXPAY_APP) {
                //微信支付
                viewModel.confirmWxOrder(dto)
            } else {
                //阿里支付
                viewModel.confirmAlipayOrder(dto)
            }
        } else {
            ToastUtil.show("请选择商品")
        }
    }

    private fun confirmAgreementAndSubmit(v: View) {
        binding.checkbox.isChecked = true
        submitOrder()
    }

    /**
     * Each pay step is driven by one of these observers: confirmed orders start the SDKs, the
     * Alipay result map goes to onAlipayResult, and the settled server status goes to
     * onPayResponse.
     */
    override fun createObserver() {
        useRequest(viewModel)
        viewModel.getProductListData().observe(this) { list -> onProductListLoaded(list) }
        //确认支付
        viewModel.getWxOrderData().observe(this) { wxPay -> onConfirmOrderWxPay(wxPay) }
        viewModel.getAlipayOrderData().observe(this) { aliPay -> onConfirmOrderAlipay(aliPay) }

        viewModel.getAlipayResultData().observe(this) { result -> onAlipayResult(result) }
        //查询支付状态
        viewModel.getPayStatusData().observe(this) { resp -> onPayResponse(resp) }
    }

    //Alipay回调真实数据
    private fun onAlipayResult(result: Map<String, String>) {
        // Any status outside the five compared values goes on to the server check. The client-side
        // result alone is not treated as final.
        val payResult = PayResult(result)
        val resultStatus = payResult.resultStatus
        if (TextUtils.equals(resultStatus, "4000")) {
            ToastUtil.show("订单支付失败")
        } else if (TextUtils.equals(resultStatus, "5000")) {
            ToastUtil.show("重复请求")
        } else if (TextUtils.equals(resultStatus, "6001")) {
            ToastUtil.show("用户取消")
        } else if (TextUtils.equals(resultStatus, "6002")) {
            ToastUtil.show("网络错误")
        } else if (TextUtils.equals(resultStatus, "其它")) {
            ToastUtil.show("其它支付错误")
        } else {
            //判断是否真正支付成功
            queryOrderStatus(confirmOrderVO.orderNo)
        }
    }

    //查询是否真正支付成功
    private fun onPayResponse(resp: ApiResponse) {
        // Closes the progress dialog that queryOrderStatus opened. On success it sets RESULT_OK so
        // the caller can react, then closes the screen.
        hideProgress()
        if (resp.success()) {
            ToastUtil.show("支付成功")
            setResult(RESULT_OK)
            finish()
        } else {
            ToastUtil.show(resp.message)
        }
    }

    private fun onConfirmOrderAlipay(order: ConfirmOrderVO) {
        confirmOrderVO = order
        // The map returned by payV2 is posted to the view-model LiveData, so onAlipayResult
        // handles it through its observer. The second argument asks the SDK to show its loading
        // UI.
        lifecycleScope.launch(Dispatchers.Main) {
            val alipay = PayTask(this@PayActivity)
            val result = alipay.payV2(order.paymentData, true)
            viewModel.getAlipayResultData().postValue(result)
        }
    }

    /**
     * paymentData is JSON parsed into WxPayAppOrderResult, and its fields are copied one by one
     * into the WeChat PayReq. extData carries the order number, product name and price alongside
     * the request.
     */
    private fun onConfirmOrderWxPay(order: ConfirmOrderVO) {
        confirmOrderVO = order
        lifecycleScope.launch(Dispatchers.Main) {
            //微信第三方id
            val weChatAppId = UserDataUtil.getLoginData().getConfig(SysConfigEnum.WX_APPID)
            //微信sdk api
            val iwxapi = WXAPIFactory.createWXAPI(this@PayActivity, weChatAppId)
            //获取数据
            val result =
                Gson().fromJson(
                    order.paymentData,
                    WxPayAppOrderResult::class.java
                )
            //4、调用支付
            val product = productAdapter.getSelectedProduct()
            val req = PayReq()
            // Throws if Gson yields null for paymentData.
            req.appId = result!!.appId //应用ID
            req.partnerId = result.partnerId //商户号
            req.prepayId = result.prepayId //预支付交易会话ID
            req.packageValue = result.packageValue //扩展字段
            req.nonceStr = result.nonceStr //随机字符串
            req.timeStamp = result.timeStamp //时间戳
            req.sign = result.sign //签名
            req.extData = Gson().toJson(
                WxPayExtraData(
                    order.orderNo, product.name, product.price
                )
            )

            //在支付之前，如果应用没有注册到微信，应该先调用IWXAPI.registerApp将应用注册到微信
            iwxapi.registerApp(weChatAppId)
            //支付
            if (iwxapi.sendReq(req)) {
                // A true result only means the request reached WeChat. The actual payment outcome
                // arrives later as a PayResultEventBus event in onWxPayResult.
                ToastHelper.show("支付调起")
            } else {
                ToastHelper.show("支付没调起")
            }
        }
    }

    //商品列表加载完成
    private fun onProductListLoaded(list: MutableList<ProductVO>?) {
        // The `!!` throws on a null list. An empty list stops here with a toast and leaves
        // productList unassigned.
        if (list!!.isEmpty()) {
            ToastUtil.show("无商品列表")
            return
        }
        productList = list
        // Preselects the first product, both in its checked flag and in the adapter, so
        // submitOrder finds a product without any tap.
        productList[0].checked = true
        productAdapter.setSelectedProduct(productList[0])
        productAdapter.setData(productList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(event: PayResultEventBus) {
        // A reported WeChat success still goes to the server check before the screen treats the
        // payment as done.
        if (event.isSucceed) {
            //判断是否真正支付成功
            queryOrderStatus(confirmOrderVO.orderNo)
        } else {
            ToastUtil.show(event.msg)
        }
    }

    /**
     * Makes one request, then loops. PENDING waits 3000 ms and asks again. PAID, REFUNDED and
     * CLOSED clear polling and post a result to the pay-status data, which onPayResponse shows. A
     * failed response is asked again at once, without waiting. Nothing here sets polling back to
     * true, so a later call on the same activity returns at the first check without any request.
     */
    private fun queryOrderStatus(orderNo: String) {
        showProgress("温馨提示", "正在同步支付数据,请稍后...", true)
        val apiService = HttpUtils.getService(ServiceApiKotlin::class.java)
        lifecycleScope.launch(Dispatchers.Main) {
            if (!polling.get()) return@launch  //如果已经停止, 中断
            var resp = apiService.orderStatus(OrderStatusDto(orderNo))
            while (true) {
                if (resp.success()) {   //请求成功
                    val status = resp.data.payStatus   //获取数据
                    when (status) {
                        PayStatusEnum.PENDING -> {
                            //待支付
                            try {
                                Thread.sleep(3000)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }
                        // Refreshes the user's features, saves them into the local login data and
                        // posts PaySucceedEventBus for other listeners before reporting ok. If the
                        // features call fails, the payment stands but an error message is reported
                        // instead.
                        PayStatusEnum.PAID -> {
                            //支付成功(停止查询订单状态)
                            polling.set(false)
                            //查询用户拥有的权限
                            val features = apiService.userFeatures(BaseDto())
                            //请求用户拥有的特权
                            if (features.success()) {
                                //保存用户特权信息到本地
                                val userVO: LoginVO = UserDataUtil.getLoginData()
                                userVO.userFeatures = features.data  //用户特权信息
                                UserDataUtil.saveLoginVO(userVO)  //修改到本地
                                //通知消息
                                EventBus.getDefault().post(PaySucceedEventBus())
                                viewModel.getPayStatusData()
                                    .postValue(ApiResponse.ok())
                            } else {
                                viewModel.getPayStatusData()
                                    .postValue(ApiResponse.fail("支付成功,获取信息出错,请重试"))
                            }
                        }
                        PayStatusEnum.REFUNDED -> {
                            //退款
                            polling.set(false)
                            viewModel.getPayStatusData().postValue(ApiResponse.fail("已退款"))
                        }
                        PayStatusEnum.CLOSED -> {
                            //交易关闭
                            polling.set(false)
                            viewModel.getPayStatusData()
                                .postValue(ApiResponse.fail("交易已关闭"))
                        }
                    }
                }
                // Checked after every round, so only the three settled statuses end the loop.
                if (!polling.get()) return@launch //如果已经停止, 中断
                resp = apiService.orderStatus(OrderStatusDto(orderNo)) //下次请求
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    //返回已安装的支付APP
    private fun getInstalledPayApps(): String {
        // Builds a readable summary of whether the Alipay and WeChat packages are installed. For
        // example, with both installed it gives "有 支付宝；有 微信。", and with neither installed it gives
        // "无 支付宝；无 微信。".
        val buffer = StringBuffer()
        if (PublicUtil.checkApkExist("com.eg.android.AlipayGphone")) {
            buffer.append("有 支付宝；")
        } else {
            buffer.append("无 支付宝；")
        }
        if (PublicUtil.checkApkExist("com.tencent.mm")) {
            buffer.append("有 微信。")
        } else {
            buffer.append("无 微信。")
        }
        return buffer.toString()
    }
}
