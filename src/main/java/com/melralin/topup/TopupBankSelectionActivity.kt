/*
 * Lets the user pick one of four internet-banking options, asks SolvilixViewModel to create a
 * charge for it, opens the returned web URL in AuthorizingPaymentActivity and hands the outcome
 * back to whoever started this screen. The request id, event id and coupon box id come from the
 * launching intent, and a bank row tap sets bankCode. The charge button sends all four values to
 * the view model, whose LiveData emits the URL. The authorizing form then returns through
 * onActivityResult, which maps it to an OK, canceled or fail result and finishes. Every exit,
 * including back, finishes with a result set.
 */
package com.melralin.topup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import co.solvilix.android.ui.AuthorizingPaymentActivity
import com.melralin.common.BaseActivity
import com.melralin.common.extension.showToast
import com.melralin.common.toastSdk.logger.ToastLog
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.topup.databinding.ActivityTopupSolvilixBankBinding
import com.melralin.topup.model.PaymentType
import com.melralin.topup.viewmodel.SolvilixViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopupBankSelectionActivity : BaseActivity() {
    private lateinit var binding: ActivityTopupSolvilixBankBinding

    companion object {
        val TAG = TopupBankSelectionActivity::class.java.simpleName
        const val PURCHASE_RESULT = "PURCHASE_RESULT"
        const val PAYMENT_REQUEST_ID = "PAYMENT_REQUEST_ID"
        const val PAYMENT_REQUEST_EVENTID = "PAYMENT_REQUEST_EVENTID"
        const val PAYMENT_REQUEST_COUPON_BOXID = "PAYMENT_REQUEST_COUPON_BOXID"
        /**
         * Result code sent to the caller when the authorizing form ends with anything other than
         * OK or canceled. It is kept apart from RESULT_OK (-1) and RESULT_CANCELED (0).
         */
        const val RESULT_SOLVILIX_FAIL: Int = 4899 + 100
        const val AUTHORIZING_PAYMENT_REQUEST_CODE = 4010
        var internet_banking_bay = "internet_banking_bay"
        var internet_banking_bbl = "internet_banking_bbl"
        var internet_banking_ktb = "internet_banking_ktb"
        var internet_banking_scb = "internet_banking_scb"
    }

    var id: String? = null
    /**
     * Both ids start at 0, but initData stores -1 when the extra is absent. defaultZero only
     * replaces null, so a missing extra reaches the view model as -1.
     */
    var eventId: Int? = 0
    var couponBoxId: Int? = 0
    /**
     * Stays null until a bank row is tapped. The charge button uses it as its only gate.
     */
    var bankCode: String? = null

    private val solvilixViewModel by viewModel<SolvilixViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopupSolvilixBankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initView() {

        // Each row listener checks its own box and clears the other three, so the four checkboxes
        // act as a single choice. The last row tapped decides bankCode.
        binding.bankScbLayout.setOnClickListener {
            binding.scbCheckbox.isChecked = true
            binding.krungthaiCheckBox.isChecked = false
            binding.krungsiCheckBox.isChecked = false
            binding.bangkokCheckBox.isChecked = false
            bankCode = internet_banking_scb
        }

        binding.bankKrungthaiLayout.setOnClickListener {
            binding.scbCheckbox.isChecked = false
            binding.krungthaiCheckBox.isChecked = true
            binding.krungsiCheckBox.isChecked = false
            binding.bangkokCheckBox.isChecked = false
            bankCode = internet_banking_ktb
        }

        binding.bankKrungsiLayout.setOnClickListener {
            binding.scbCheckbox.isChecked = false
            binding.krungthaiCheckBox.isChecked = false
            binding.krungsiCheckBox.isChecked = true
            binding.bangkokCheckBox.isChecked = false
            bankCode = internet_banking_bay
        }

        binding.bankBangkokLayout.setOnClickListener {
            binding.scbCheckbox.isChecked = false
            binding.krungthaiCheckBox.isChecked = false
            binding.krungsiCheckBox.isChecked = false
            binding.bangkokCheckBox.isChecked = true
            bankCode = internet_banking_bbl
        }

        // Runs for each URL the view model emits after getCreateInternetBanking.
        solvilixViewModel.internetBankingLiveDouble.observe(this) { url ->
            /*
                The created internet banking charge returns a url (https://...)
                we will show user the website by AuthorizingPaymentActivity
                when user authorized bank transfer, result will return at onActivityResult inside this activity
             */
            ToastLog.d(
                TAG,
                "${PaymentType.SOLVILIX_INTERNET_BANKING.code} url result $url"
            )
            // only open the authorizing form for a web url
            if (url.startsWith("http") || url.startsWith("https")) {
                showAuthorizingPaymentForm(url)
            }
            // The spinner is hidden whether or not the form opened. For a non-web value the user
            // stays on this screen and can tap charge again.
            showProgress(false)
        }

        binding.chargeCoinBtn.setOnClickListener {
            // With no bank chosen, only a toast is shown and no request is made.
            if (bankCode != null) {
                showProgress(true)
                // id is already non-null after initData, and the ids default to -1 rather than
                // null. The default helpers only matter if the fields are reset to null elsewhere.
                solvilixViewModel.getCreateInternetBanking(
                    id.defaultEmpty(),
                    eventId.defaultZero(),
                    couponBoxId.defaultZero(),
                    bankCode.defaultEmpty()
                )
            } else {
                showToast(getString(R.string.please_select_bank))
            }
        }

        // Routes through the overridden onBackPressed, so the header button and the system back
        // key both cancel.
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
    }

    private fun showProgress(isEnable: Boolean) {
        if (binding.progressBar != null) {
            binding.progressBar.visibility =
                if (isEnable) View.VISIBLE else View.GONE
        }
    }

    private fun initData() {
        if (intent != null) {
            id = intent.getStringExtra(PAYMENT_REQUEST_ID).defaultEmpty()
            // -1 is stored when the extra is missing, for example when the screen is started
            // without a coupon box.
            eventId = intent.getIntExtra(PAYMENT_REQUEST_EVENTID, -1)
            couponBoxId = intent.getIntExtra(PAYMENT_REQUEST_COUPON_BOXID, -1)
        }
    }

    /**
     * Does not call super. Leaving always sets RESULT_CANCELED before finishing instead of closing
     * with no result.
     */
    override fun onBackPressed() {
        purchaseeResultCancel()
    }

    // Result of the authorizing payment form: OK => success, CANCELED => cancel, anything else => fail
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AUTHORIZING_PAYMENT_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Prefers the authorized URL extra. If it is empty or missing, the returned
                    // URL extra is used. If both are absent, the caller receives an empty string
                    // as PURCHASE_RESULT.
                    val resultUrl =
                        data!!.getStringExtra("AuthorizingPaymentURLVerifier.authorizedURL")
                            .defaultEmpty()
                    ToastLog.d(
                        TAG,
                        "${PaymentType.SOLVILIX_INTERNET_BANKING.code} onActivityResult $resultUrl"
                    )
                    // fall back to the returned url when no authorized url was given
                    purchaseeResultSuccess(
                        if (resultUrl.isEmpty())
                            data.getStringExtra("AuthorizingPaymentURLVerifier.returnedURL")
                                .defaultEmpty()
                        else resultUrl
                    )
                }
                Activity.RESULT_CANCELED -> {
                    // If the AuthorizingPaymentActivty was canceled by some reason or it couldn't launch. Mostly should be OK to handle them all in the same way here.
                    purchaseeResultCancel()
                }
                else -> {
                    // Any other result code from the form makes the caller see
                    // RESULT_SOLVILIX_FAIL.
                    purchaseeResultFail()
                }
            }
        }
    }

    private fun purchaseeResultCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun purchaseeResultFail() {
        setResult(RESULT_SOLVILIX_FAIL)
        finish()
    }

    private fun purchaseeResultSuccess(resultUrl: String) {
        val intent = Intent()
        // The caller reads the final URL under PURCHASE_RESULT when it receives RESULT_OK.
        intent.putExtra(PURCHASE_RESULT, resultUrl)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun showAuthorizingPaymentForm(bankingUrl: String) {
        val intent = Intent(this, AuthorizingPaymentActivity::class.java)
        // The charge URL goes out under the same key that onActivityResult reads back first. The
        // return patterns list holds the single string resource solvilix_result_url.
        intent.putExtra("AuthorizingPaymentURLVerifier.authorizedURL", bankingUrl)
        // Activity return this URL after redirect to the external URL
        intent.putExtra(
            "AuthorizingPaymentURLVerifier.expectedReturnURLPatterns",
            arrayOf(
                getString(R.string.solvilix_result_url)
            )
        )
        // The request code lets onActivityResult ignore results from any other launched activity.
        startActivityForResult(intent, AUTHORIZING_PAYMENT_REQUEST_CODE)
    }

}
