/*
 * Dialog that lists the devices tied to a token and lets the user kick one out. The token comes
 * from the arguments set by newInstance; whenever it is null, loginManager.accessToken() is used
 * instead. The view model is shared with the host activity. Loading starts in initEvent, and the
 * list reaches the RecyclerView through the "items" binding adapter in Binding. A successful
 * kick-out emits a token that triggers a fresh load, and failures open an alert.
 */
package com.melralin.login.views.kickout

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.extension.applyVerticalDecoratorExceptFirstLast
import com.melralin.common.extension.showOKAlertDialog
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.login.R
import com.melralin.login.databinding.DialogKickoutDeviceBinding
import com.melralin.login.models.KickOutDeviceHeader
import com.melralin.login.models.KickOutDeviceItem
import com.melralin.login.models.KickOutNoDevice
import com.melralin.navigation.login.LoginManager
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class KickOutDeviceFragment : DialogFragment() {

    private lateinit var mDialogBinding: DialogKickoutDeviceBinding

    /**
     * Scoped to the activity through the owner lambda, so the fragment must be attached when this
     * is first read.
     */
    private val mKickOutDeviceViewModel: KickOutDeviceViewModel by lazy {
        getSharedViewModel(
            KickOutDeviceViewModel::class,
            null,
            { activity as ViewModelStoreOwner },
            null
        )
    }
    /**
     * Null when no arguments or no TOKEN entry were given. Each call site then falls back to
     * loginManager.accessToken().
     */
    private var mToken: String? = null

    private val loginManager: LoginManager by lazy {
        getKoin().get<LoginManager>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            mToken = bundle.getString(TOKEN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDialogBinding = DialogKickoutDeviceBinding.inflate(inflater, container, false).apply {
            viewModel = mKickOutDeviceViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return mDialogBinding.root
    }

    override fun onStart() {
        super.onStart()

        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels

        // Sizes the window after super.onStart. For example, a 1080x2340 px screen gives a
        // 972x1053 px dialog.
        dialog?.window?.setLayout((width * 0.9).toInt(), (height * 0.45).toInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initView()
        // initView must run first, because list data can arrive once loading starts.
        // Binding.setItems casts recyclerView.adapter to MultiTypeAdapter.
        this.initEvent()
    }

    //====================================================================================================================
    //BASE METHOD
    //====================================================================================================================
    private val mAdapter by lazy {
        MultiTypeAdapter()
    }

    private fun initEvent() {
        mKickOutDeviceViewModel.getListDevice(mToken ?: loginManager.accessToken())
        // Reloads only when the emitted token passes the non-empty check. The emitted token, not
        // mToken, is used for that reload.
        mKickOutDeviceViewModel.kickOutDeviceSuccess.observe(viewLifecycleOwner, Observer { token ->
            if (token.defaultEmpty().isNotEmpty()) {
                mKickOutDeviceViewModel.getListDevice(token ?: loginManager.accessToken())
            }
        })
        // A ServerError shows its own errorMsg, and any other failure shows a fixed text.
        mKickOutDeviceViewModel.kickOutDeviceError.observe(viewLifecycleOwner, Observer { errorFailure ->
            when (errorFailure) {
                is Failure.ServerError -> {
                    this.showOKAlertDialog(
                        message = errorFailure.errorMsg.toString(),
                        pBtnTitle = getString(R.string.OK)
                    )
                }
                else -> this.showOKAlertDialog(
                    message = "Kick Out Device Error",
                    pBtnTitle = getString(R.string.OK)
                )
            }
        })
    }

    private fun initView() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        mDialogBinding.rvKickOutDevice.apply {
            layoutManager = LinearLayoutManager(this@KickOutDeviceFragment.context)
            setHasFixedSize(true)
            applyVerticalDecoratorExceptFirstLast()
        }
        // Each model class is mapped to its own binder, so rows of mixed types can share one list.
        mAdapter.register(KickOutDeviceHeader::class.java, KickOutDeviceHeaderViewBinder())
        mAdapter.register(KickOutNoDevice::class.java, KickOutNoDeviceViewBinder())
        mAdapter.register(KickOutDeviceItem::class.java, KickOutDeviceViewBinder(object : KickOutDeviceListener {
            override fun kickOut(device: KickOutDeviceItem) {
                // Uses the same token choice as the initial load.
                mKickOutDeviceViewModel.deleteDevice(mToken ?: loginManager.accessToken(), device)
            }
        }))
        mDialogBinding.rvKickOutDevice.adapter = mAdapter
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Removes the title bar. This is done inside onCreateDialog, before the fragment sets
            // the dialog's content view, because window features have to be requested before that.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }


    companion object {
        private const val TOKEN = "token"

        /**
         * The token is stored under TOKEN and read back in onCreate, so it survives fragment
         * recreation.
         */
        fun newInstance(token: String) = KickOutDeviceFragment().apply {
            arguments = bundleOf(
                TOKEN to token
            )
        }
    }

    /**
     * Static data-binding adapters, referenced by attribute name from the dialog and item layouts.
     */
    object Binding {
        //====================================================================================================================
        //LIST DEVICE
        //====================================================================================================================
        @BindingAdapter("items")
        @JvmStatic
        fun setItems(recyclerView: RecyclerView, deviceItems: List<KickOutDeviceItem>?) {
            (recyclerView.adapter as MultiTypeAdapter).apply {
                // The header always comes first. Two devices give a three-entry list, and null
                // deviceItems give just the header.
                val items = mutableListOf<Any>()
                items.add(KickOutDeviceHeader())
                deviceItems?.let { items.addAll(it) }
                notifyWithDiffUtil(items)
            }
        }

        @BindingAdapter("deviceName")
        @JvmStatic
        fun setDeviceName(textView: TextView, deviceName: String?) {
            // A null name leaves the current text unchanged. Otherwise the name is formatted into
            // the device-name string resource.
            deviceName?.let { name ->
                textView.text = textView.context.getString(R.string.device_man_device_name, name)
            }
        }

        @BindingAdapter("deviceTypeName")
        @JvmStatic
        fun setDeviceTypeName(textView: TextView, deviceTypeName: String?) {
            // Same rule as setDeviceName, but with the device-type string resource.
            deviceTypeName?.let { name ->
                textView.text = textView.context.getString(R.string.device_man_device_type, name)
            }
        }
    }
}
