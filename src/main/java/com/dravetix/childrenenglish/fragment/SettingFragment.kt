/*
 * Builds the settings page, showing login, membership and account controls from the stored user
 * state and a system config switch. initView wires the click listeners and then calls updateViews,
 * which reads UserDataUtil and sets what each row shows. updateViews runs again after an EventBus
 * login or payment event, after a confirmed logout, and after a successful response from the view
 * model's deleteResult. Account deletion goes through the view model: with Weixin login enabled it
 * first gets an openId and code, otherwise it asks for a password.
 */
package com.dravetix.childrenenglish.fragment

import android.app.Service
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import com.ly.tool.event.LoginSucceedEvent
import com.ly.tool.activity.PayActivity
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.base.BaseFragment
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.dialog.CommonDialog
import com.ly.tool.dialog.PasswordDialog
import com.ly.tool.ext.applyIf
import com.ly.tool.ext.ToastUtils
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.UserDataUtil
import com.ly.tool.util.WeixinLoginHelper
import com.ly.tool.viewmodel.LoginViewModel
import com.dravetix.childrenenglish.activity.AboutActivity
import com.dravetix.childrenenglish.activity.FeedbackActivity
import com.dravetix.childrenenglish.activity.ShareActivity
import com.dravetix.childrenenglish.databinding.FragmentSettingBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingFragment : BaseFragment<FragmentSettingBinding?>() {

    /**
     * Shared by initData, which observes deleteResult, and by the delete-account dialogs, which
     * call the deletion methods; viewModels scopes it to this fragment.
     */
    private val loginViewModel by viewModels<LoginViewModel>()

    override fun isHeaderVisible(): Boolean {
        return true
    }

    // Registers the @Subscribe methods below, so a login or a purchase elsewhere refreshes the page.
    override fun useEventBus(): Boolean = true

    override fun initData() {
        bindViewModel(loginViewModel)
        // The fragment is the lifecycle owner of this observer, and every result is passed to
        // onLoginResponse.
        loginViewModel.deleteResult.observe(
            this
        ) { response: ApiResponse -> onLoginResponse(response) }
    }

    override fun initView() {
        // The listeners check login state at click time, so they need no refresh; updateViews then
        // sets the starting visibility from the stored state.
        setClickListeners()
        updateViews()
    }

    /**
     * Runs on the main thread because updateViews touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(loginSucceedEvent: LoginSucceedEvent) {
        updateViews()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySucceed(paySucceedEventBus: PaySucceedEventBus) {
        updateViews()
    }

    /**
     * Worked case: with USE_WEIXIN_LOGIN on and the user logged out, userName is hidden and login
     * is shown, and userInfo, vipStatus, deleteAccount and logout are all hidden.
     */
    private fun updateViews() {
        val isLogin = UserDataUtil.isLoggedIn()
        val isBuyChildrenTips = UserDataUtil.isFeatureEnabled(FeatureEnum.CHILDREN_ENGLISH)
        // When the switch is off, the login button is left as it is, and userName shows the login
        // name or is cleared.
        if (UserDataUtil.isConfigEnabled(SysConfigEnum.USE_WEIXIN_LOGIN)) {
            binding!!.userName.visibility = if (isLogin) View.VISIBLE else View.GONE
            binding!!.login.visibility = if (isLogin) View.GONE else View.VISIBLE
        } else {
            binding!!.userName.text = if (isLogin) UserDataUtil.getLoginName() else ""
        }
        binding!!.userInfo.visibility = if (isLogin) View.VISIBLE else View.GONE
        binding!!.vipStatus.visibility = if (isLogin) View.VISIBLE else View.GONE
        binding!!.deleteAccount.visibility = if (isLogin) View.VISIBLE else View.GONE
        binding!!.logout.visibility = if (isLogin) View.VISIBLE else View.GONE
        binding!!.vipStatus.text = if (isBuyChildrenTips) "" else ""
        // The buy button is shown only to a user who is neither on trial nor has the feature; for
        // example, a trial user with no purchase sees no button.
        binding!!.buyVip.visibility =
            if (UserDataUtil.isTrial() || isBuyChildrenTips) View.GONE else View.VISIBLE
    }

    private fun setClickListeners() {
        setTitleBar("", false, true)

        binding!!.feedback.setOnClickListener {
            val context = requireContext()
            val intent = Intent(context, FeedbackActivity::class.java)
            // a Service context needs a new task to start an activity
            intent.applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            context.startActivity(intent)
        }
        // Each policy row passes its own numeric code to ProtocolActivity.open.
        binding!!.userAgreement.setOnClickListener { ProtocolActivity.open(requireContext(), 1) }
        binding!!.privacyPolicy.setOnClickListener { ProtocolActivity.open(requireContext(), 2) }
        binding!!.childrenPrivacy.setOnClickListener { ProtocolActivity.open(requireContext(), 4) }
        binding!!.thirdPartyList.setOnClickListener { ProtocolActivity.open(requireContext(), 5) }
        binding!!.share.setOnClickListener {
            val context = requireContext()
            val intent = Intent(context, ShareActivity::class.java)
            intent.applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            context.startActivity(intent)
        }
        binding!!.about.setOnClickListener {
            val context = requireContext()
            val intent = Intent(context, AboutActivity::class.java)
            intent.applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            context.startActivity(intent)
        }
        binding!!.buyVip.setOnClickListener {
            val context = requireContext()
            val intent = Intent(context, PayActivity::class.java)
            intent.applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            context.startActivity(intent)
        }
        // A tap while logged in does nothing; getContext() is passed here, where the other
        // listeners use requireContext().
        binding!!.userName.setOnClickListener {
            if (!UserDataUtil.isLoggedIn()) {
                WeixinLoginHelper.getInstance().wxLogin(getContext(), null)
            }
        }
        binding!!.login.setOnClickListener {
            if (!UserDataUtil.isLoggedIn()) {
                WeixinLoginHelper.getInstance().wxLogin(getContext(), null)
            }
        }
        // The confirm path picks credentials by the same USE_WEIXIN_LOGIN switch as updateViews.
        // With it on, the Weixin login callback supplies openId and code; with it off,
        // PasswordDialog supplies the password and its second argument is ignored. Either way, the
        // result comes back through deleteResult to onLoginResponse.
        binding!!.deleteAccount.setOnClickListener {
            val builder = CommonDialog.Builder(
                requireContext(), "", "注销账号后，该账号的所有信息将被永久删除，所有数据不再保存且不能恢复，请您谨慎操作！", ""
            )
            builder.setTitle("")
            builder.setConfirmListener(object : CommonDialog.ButtonListener() {
                override fun oneClick() {
                    super.oneClick()
                    if (UserDataUtil.isConfigEnabled(SysConfigEnum.USE_WEIXIN_LOGIN)) {
                        WeixinLoginHelper.getInstance().login(
                            getContext()
                        ) { openId, code ->
                            loginViewModel.deleteWxUserBySelf(
                                openId,
                                code
                            )
                        }
                    } else {
                        val dialog = PasswordDialog(requireContext())
                        dialog.setOnConfirmListener { password, _ ->
                            loginViewModel.deleteUserBySelf(
                                password
                            )
                        }
                        dialog.show()
                    }
                }
            })
            builder.setCancelable(false)
        }
        binding!!.logout.setOnClickListener {
            val builder = CommonDialog.Builder(requireContext(), "", "是否退出账号登录？", "")
            builder.setTitle("")
            builder.setConfirmListener(object : CommonDialog.ButtonListener() {
                override fun oneClick() {
                    super.oneClick()
                    // Logout only clears local user state here; updateViews runs right after it so
                    // the account rows hide at once.
                    UserDataUtil.logout()
                    updateViews()
                    ToastUtils.showToast(requireContext(), "")
                }
            })
            builder.setCancelable(false)
        }
    }

    /**
     * A successful response refreshes the views from UserDataUtil and shows a toast, while a
     * failed response changes nothing on this page.
     */
    private fun onLoginResponse(response: ApiResponse) {
        if (response.success()) {
            updateViews()
            ToastUtils.showToast(requireContext(), "")
        }
    }
}
