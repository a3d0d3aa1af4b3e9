package com.dravetix.childrenenglish.wxapi

import com.ly.tool.net.eventbus.PayResultEventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.greenrobot.eventbus.EventBus

/**
 * Called back by the WeChat app with the answer to a pay request; posts it as PayResultEventBus.
 */
class WXPayEntryActivity : WXCallbackActivity() {

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val msg = when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> "支付成功"
                BaseResp.ErrCode.ERR_USER_CANCEL -> "支付已取消"
                else -> "支付失败"
            }
            EventBus.getDefault().post(PayResultEventBus(resp.errCode == BaseResp.ErrCode.ERR_OK, msg))
        }
        finish()
    }
}
