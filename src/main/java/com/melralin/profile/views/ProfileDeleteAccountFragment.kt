/*
 * Builds the account-deletion screen: it shows the deletion terms and requires a ticked checkbox
 * before the delete button acts. On a Huawei device the button goes straight to a confirmation
 * dialog. On other devices it first asks NhnCloudIap for active purchases, and any purchase found
 * blocks deletion with a notice. Confirming calls deleteUserState on the view model. Any emission
 * of showDialogLiveData then shows a toast, logs the user out and reopens login. The binding is
 * set in onCreateView and must exist before initView runs from onViewCreated.
 */
package com.melralin.profile.views

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.DialogNegativeCallback
import com.melralin.common.extension.DialogPositiveCallback
import com.melralin.common.extension.showNormalAlertDialog
import com.melralin.common.extension.showOKAlertDialog
import com.melralin.common.utils.DeviceUtil
import com.melralin.navigation.login.LoginNavigator
import com.melralin.navigation.UtilsNavigator
import com.melralin.profile.R
import com.melralin.profile.databinding.FragmentProfileDeleteAccountBinding
import com.melralin.profile.viewmodel.ProfileDrawerViewModel
import com.nhncloud.android.iap.NhnCloudIap
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileDeleteAccountFragment : BaseFragment() {
    /**
     * Fragment-scoped view model, handed to BaseFragment through getViewModel and used for both
     * the delete request and its result.
     */
    private val profileDrawerViewModel: ProfileDrawerViewModel by viewModel()
    /**
     * Koin resolves both navigators lazily, so they are only looked up when logout or login
     * navigation first runs.
     */
    private val loginNavigator: LoginNavigator by inject()
    private val utilsNavigator: UtilsNavigator by inject()

    override fun getViewModel(): BaseViewModel {
        return profileDrawerViewModel
    }

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException, which is why initView is only called from
     * onViewCreated.
     */
    private lateinit var profileDeleteAccountBinding: FragmentProfileDeleteAccountBinding

    companion object {
        /**
         * Takes no arguments, so the fragment carries no Bundle state.
         */
        fun newInstance() =
            ProfileDeleteAccountFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        profileDeleteAccountBinding =
            FragmentProfileDeleteAccountBinding.inflate(inflater, container, false)
        return profileDeleteAccountBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * This single check decides two things: which terms text is shown, and whether the purchase
     * query runs before confirmation.
     */
    fun isHuaweiDevice(): Boolean {
        return DeviceUtil.isHuaweiDevice()
    }

    /**
     * Wires the back button, terms text, checkbox styling, the deletion-result observer and the
     * delete button. It relies on the binding and viewLifecycleOwner already existing.
     */
    fun initView() {
        profileDeleteAccountBinding.btnProfileDetailInfoBack.setOnClickListener { navigateBack() }
        // The Huawei text links to Huawei store support and has no paragraph on monthly
        // subscriptions. The \n characters are only whitespace to the HTML parser; visible breaks
        // come from the p tags.
        if(isHuaweiDevice()){
            profileDeleteAccountBinding.content.text = Html.fromHtml(
                    "<b>เงื่อนไขและข้อควรระวังในการลบบัญชี</b>\n" +
                            "<p>หากลบบัญชีแล้ว ข้อมูลต่างๆ ที่เคยถูกบันทึกทั้งหมด เช่น ประวัติการเติม coin " +
                            "ประวัติการซื้อหรือเช่าเรื่อง รวมถึงประวัติการอ่าน ฯลฯ จะถูกลบอย่างถาวรและไม่สามารถกู้คืนได้ " +
                            "โปรดตรวจสอบอีกครั้งก่อนที่จะทำการลบบัญชี\n" +
                            "<p>ความคิดเห็นของคุณจะถูกแสดงเป็น 'ความคิดเห็นของบัญชีที่ถูกลบ' หากคุณไม่ต้องการให้ความคิดเห็นของคุณปรากฏในกล่องคอมเมนต์ โปรดลบความคิดเห็นของคุณก่อนที่จะทำการลบบัญชี\n" +
                            "<p>Coin และ Reward Coin ที่ยังคงเหลือ รวมถึงคูปองที่ยังไม่ได้ถูกใช้ จะหมดอายุทันทีเมื่อมีการลบบัญชี \n" +
                            "<p>นอกจากนี้ Coin และ Reward Coin ที่ยังคงเหลือ ที่ได้ทำการเรียกเก็บเงินผ่านการชำระเงินในแอปฯ ไปแล้วนั้น " +
                            "ไม่สามารถขอคืนเงินกับทาง Inkvale ได้  " +
                            "โปรดติดต่อสอบถามที่<font size=\"3\" color=\"#156fcc\"><a href=\"https://consumer.huawei.com/th/support/contact-us/\">ร้านค้า Huawei</a></font> ที่ได้ทำการเรียกเก็บเงินโดยตรง\n" +
                            "<p>คุณไม่สามารถลงทะเบียนใหม่ด้วยบัญชีเดิมได้ภายใน 30 วัน นับจากวันที่ทำการลบบัญชี\n"
            )
        }
        else {
            // The non-Huawei text links to Google Play refund help. It adds a paragraph and link
            // on cancelling monthly subscriptions, because deleting the account does not cancel
            // them.
            profileDeleteAccountBinding.content.text = Html.fromHtml(
                    "<b>เงื่อนไขและข้อควรระวังในการลบบัญชี</b>\n" +
                            "<p>หากลบบัญชีแล้ว ข้อมูลต่างๆ ที่เคยถูกบันทึกทั้งหมด เช่น ประวัติการเติม coin " +
                            "ประวัติการซื้อหรือเช่าเรื่อง รวมถึงประวัติการอ่าน ฯลฯ จะถูกลบอย่างถาวรและไม่สามารถกู้คืนได้ " +
                            "โปรดตรวจสอบอีกครั้งก่อนที่จะทำการลบบัญชี\n" +
                            "<p>แม้ว่าคุณจะทำการลบบัญชี แต่ค" +
                            "วามคิดเห็นของคุณจะยังคงแสดงเป็นชื่อบัญชีของคุณ " +
                            "หากคุณไม่ต้องการให้ความคิดเห็นของคุณปรากฏในกล่องคอมเมนต์ " + 
                            "โปรดลบความคิดเห็นของคุณก่อนที่จะทำการลบบัญชี\n" +
                            "<p>Coin และ Reward Coin ที่ยังคงเหลือ รวมถึงคูปองที่ยังไม่ได้ถูกใช้ " +
                            "จะหมดอายุทันทีเมื่อมีการลบบัญชี \n" +
                            "<p>นอกจากนี้ Coin และ Reward Coin ที่ยังคงเหลือ ที่ได้ทำการเรียกเก็บเงินผ่านการชำระเงินในแอปฯ ไปแล้วนั้น " +
                            "ไม่สามารถขอคืนเงินกับทาง Inkvale ได้  " +
                            "โปรดติดต่อสอบถามที่<font size=\"3\" color=\"#156fcc\"><a href=\"https://support.google.com/googleplay/answer/2479637\">ร้านค้า Google Play</a></font> ที่ได้ทำการเรียกเก็บเงินโดยตรง\n" +
                            "<p>สินค้าที่ได้ทำการสมัครสมาชิกรายเดือนไว้นั้น จะถูกดำเนินการเรียกเก็บเงินโดยอัตโนมัติตามรอบบิลต่อไป " +
                            "เนื่องจากเป็นข้อมูลบัญชีของทาง Google PlayStore จึงไม่มีส่วนเกี่ยวข้องกับการลบบัญชีของ Inkvale ดังนั้นแม้ว่าจะทำการลบบัญชีแล้ว " +
                            "ข้อมูลการสมัครสมาชิกรายเดือนจะยังไม่ถูกยกเลิกโดยอัตโนมัติ หากไม่ต้องการถูกเรียกเก็บเงิน โปรด<font color=\"#156fcc\"><a href=\"https://support.google.com/googleplay/answer/7018481?hl=th&co=GENIE.Platform=Android\">ยกเลิกการสมัครสมาชิกรายเดือน</a></font>ล่วงหน้าก่อนที่จะทำการลบบัญชี\n" +
                            "<p>คุณไม่สามารถลงทะเบียนใหม่ด้วยบัญชีเดิมได้ภายใน 30 วัน นับจากวันที่ทำการลบบัญชี\n"
            )
        }

        // Without LinkMovementMethod the anchor spans would render but would not open when tapped.
        profileDeleteAccountBinding.content.movementMethod = LinkMovementMethod.getInstance()
        // Only the button background changes here. The click handler re-reads checkbox.isChecked,
        // so the styling is not the gate. context?.run skips the change if the fragment is
        // detached.
        profileDeleteAccountBinding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            context?.run {
                if (isChecked) {
                    profileDeleteAccountBinding.txtProfileDeleteAccount.background =
                        ContextCompat.getDrawable(this, R.drawable.bg_delete_account)
                } else {
                    profileDeleteAccountBinding.txtProfileDeleteAccount.background =
                        ContextCompat.getDrawable(this, R.drawable.bg_change_account)
                }
            }
        }

        // Tied to viewLifecycleOwner so the observer is dropped with the view. The emitted value
        // is ignored, and any emission is treated as a completed deletion. If the activity is
        // gone, nothing happens at all.
        profileDrawerViewModel.showDialogLiveData.observe(viewLifecycleOwner) {
            activity?.let {
                Toast.makeText(
                    context,
                    getString(R.string.delete_already_message),
                    Toast.LENGTH_SHORT
                )
                    .show()
                // Logout comes before navigation so the login screen opens with the session
                // already cleared. openLoginClearTop receives the activity captured by let.
                utilsNavigator.logout()
                loginNavigator.openLoginClearTop(it)
            }
        }
        profileDeleteAccountBinding.txtProfileDeleteAccount.setOnClickListener {
            // An unticked checkbox makes the tap a no-op, whatever the background looks like.
            if (!profileDeleteAccountBinding.checkbox.isChecked()) return@setOnClickListener

            activity?.let {

                // Huawei devices skip the purchase query and go directly to confirmation.
                if(isHuaweiDevice())
                {
                    showDeleteAccountDialog()
                }
                else
                    NhnCloudIap.queryActivatedPurchases(it) { iapResult, purchaseList ->
                        if(iapResult.isSuccess()) {
                            // A null list and an empty list both count as having no active
                            // purchases.
                            if(purchaseList.isNullOrEmpty()) {
                                showDeleteAccountDialog()
                            } else if (isAdded) {
                                val message = getString(R.string.delete_unsubscript)
                                val positiveButton = getString(R.string.msg_profile_confirm)
                                showOKAlertDialog(
                                        message = message,
                                        pBtnTitle = positiveButton
                                )
                            }
                        } else {
                            // When the query itself fails, the flow continues to the confirmation
                            // dialog as if no purchases existed.
                            showDeleteAccountDialog()
                        }
                    }
            }

        }
    }

    /**
     * Shows the confirm/cancel dialog built from string resources.
     */
    private fun showDeleteAccountDialog() {
        // The guard matters because this can run from the IAP callback after the fragment has left
        // its activity.
        if (isAdded) {
            val alertDialogMessage =
                getString(R.string.delete_confirm_message)
            val alertDialogPositiveButton = getString(R.string.msg_profile_confirm)
            val alertDialogNegativeButton = getString(R.string.msg_profile_cancel)
            this.showNormalAlertDialog(
                alertDialogMessage,
                alertDialogPositiveButton,
                alertDialogNegativeButton,
                posButtonCallback = object : DialogPositiveCallback {
                    override fun onPositiveClicked() {
                        // Nothing else happens here. The screen only navigates away when
                        // showDialogLiveData emits.
                        profileDrawerViewModel.deleteUserState()
                    }
                },
                negButtonCallback = object : DialogNegativeCallback {
                    // Cancel runs no code, so the account and the screen are left as they are.
                    override fun onNegativeCallback() {
                    }
                })
        }
    }

}
