/*
 * Shows one popup banner picked from a list passed in through the fragment arguments. It loads the
 * banner's image and wires its buttons to either open the banner's target or close the popup.
 * newInstance stores the list and a start index in a Bundle, and initView reads them back through
 * getPopupBanners and getPopupIndex. Closing writes the next index and a close signal to a view
 * model scoped to the activity, which lets the host decide what to show next. A tap on a fully
 * transparent pixel of the image acts like the close button.
 */
package com.melralin.popups.popupbanner

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStoreOwner
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.loadImage
import com.melralin.common.log.AnalyticsLog
import com.melralin.common.log.AnalyticsLogBody
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.navigation.PopupsLinkNavigator
import com.melralin.popups.databinding.FragmentPopupBannerBinding
import com.melralin.popups.popupbanner.model.PopupBanner
import com.melralin.popups.viewmodel.PopupSharedViewModel
import com.melralin.repository.home.PopupBannerStore
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Suppress("DEPRECATION")
class PopupBannerFragment : BaseFragment() {
    override fun getViewModel(): BaseViewModel? = null

    private var fragmentPopupBannerBinding: FragmentPopupBannerBinding? = null
    /**
     * Index of the banner on screen after clamping in initView; the close paths use it to work out
     * which banner comes next.
     */
    private var indexPopUp = 0
    /**
     * Scoped to the activity rather than this fragment, so the host and later popups read the same
     * index and close signal.
     */
    private val popupSharedViewModel by sharedViewModel<PopupSharedViewModel>(from = { this.activity as ViewModelStoreOwner })
    private val popupsLinkNavigator by inject<PopupsLinkNavigator>()
    private val popupBannerStore by inject<PopupBannerStore>()
    private val analyticsLog by inject<AnalyticsLog>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentPopupBannerBinding = FragmentPopupBannerBinding.inflate(inflater, container, false)
        fragmentPopupBannerBinding?.lifecycleOwner = viewLifecycleOwner
        return fragmentPopupBannerBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // If the arguments hold no list, or the list is empty, no image is loaded and no listener
        // is set.
        getPopupBanners(this)?.let { popupBanner ->
            val index = getPopupIndex(this)
            // An index past the end falls back to the first banner: with 3 banners, index 5
            // becomes 0 and index 1 stays 1.
            indexPopUp = if (popupBanner.size <= index) 0 else index
            if (popupBanner.isNotEmpty()) {
                val bannerItem = popupBanner[
                    if (popupBanner.size <= index) {
                        0
                    } else {
                        index
                    }
                ]
                fragmentPopupBannerBinding?.imageBanner?.let { imageView ->
                    imageView.loadImage(bannerItem.url)
                }
                fragmentPopupBannerBinding?.imageBanner?.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent): Boolean {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // All handling runs on ACTION_DOWN; later events of the gesture
                                // reach no branch here.
                                val view = v ?: return false
                                if (isTransparent(view as ImageView, event.x, event.y)) {
                                    // The next index wraps around: with 3 banners, index 1 gives 2
                                    // and index 2 gives 0.
                                    val nextIndex = if (popupBanner.size - 1 > indexPopUp) {
                                        indexPopUp + 1
                                    } else {
                                        0
                                    }
                                    popupSharedViewModel.indexPopupBannerLiveData.value = nextIndex
                                    closePopup()
                                } else {
                                    goToTarget(bannerItem.target)
                                }
                            }
                        }
                        // Returning true consumes every event, so no other touch or click handling
                        // on the image ever runs.
                        return true
                    }
                })
                fragmentPopupBannerBinding?.linkBtn?.setOnClickListener {
                    goToTarget(bannerItem.target)
                }
                fragmentPopupBannerBinding?.closeButton?.setOnClickListener {
                    val nextIndex = if (popupBanner.size - 1 > indexPopUp) {
                        indexPopUp + 1
                    } else {
                        0
                    }
                    popupSharedViewModel.indexPopupBannerLiveData.value = nextIndex
                    closePopup()
                }
                // Blacklists the banners and closes the popup without writing a next index to the
                // shared view model.
                fragmentPopupBannerBinding?.notShowLayout?.setOnClickListener {
                    markDontShowAgain()
                    closePopup()
                }
                // An empty label keeps the button text from the layout.
                if (bannerItem.textButton.isNotEmpty()) {
                    fragmentPopupBannerBinding?.linkBtn?.text = bannerItem.textButton
                }
                // The color is a hex string without the leading '#'. Color.parseColor throws
                // IllegalArgumentException for an unparsable value, and that is swallowed, so the
                // button keeps its default background.
                if (bannerItem.color.isNotEmpty()) {
                    try {
                        (fragmentPopupBannerBinding?.linkBtn?.background as GradientDrawable).setColor(Color.parseColor("#" + bannerItem.color))
                    } catch (ex: IllegalArgumentException) {
                    }
                }
                // The hideButton flag only hides linkBtn; the image and clickArea still open the
                // target.
                fragmentPopupBannerBinding?.linkBtn?.isVisible = !bannerItem.hideButton
                // A tap on the backdrop closes the popup without advancing the index, unlike
                // closeButton.
                fragmentPopupBannerBinding?.popupRoot?.setOnClickListener {
                    closePopup()
                }
                // Clicking between the buttons and the image will not close the popup
                fragmentPopupBannerBinding?.buttonArea?.setOnClickListener {
                    // Do nothing
                }
                fragmentPopupBannerBinding?.clickArea?.setOnClickListener {
                    goToTarget(bannerItem.target)
                }
            }
        }
    }

    /**
     * Maps a view coordinate to a bitmap pixel by scaling each axis by bitmap size over view size,
     * which assumes the image fills the view. For example, a bitmap 1000 wide in a view 500 wide
     * maps x = 100 to pixel 200. The result is false when the drawable is not a BitmapDrawable.
     */
    private fun isTransparent(imageView: ImageView, x: Float, y: Float): Boolean {
        return (imageView.drawable as? BitmapDrawable)?.let { drawable ->
            val bitmap = drawable.bitmap
            var color: Int? = null

            // Only an alpha byte of zero counts as transparent. Because shr is an arithmetic
            // shift, alpha values of 0x80 and up give negative results, and those never equal zero
            // either.
            if (bitmap != null) {
                //findout scale ratio
                val scaleWidth = bitmap.width.toFloat() / imageView.width.toFloat()
                val scaleHeight = bitmap.height.toFloat() / imageView.height.toFloat()

                //scale event coordinates
                val scaledX = x * scaleWidth
                val scaledY = y * scaleHeight

                //get pixel at x,y
                color = bitmap.getPixel(scaledX.toInt(), scaledY.toInt())
            }

            //check alpha value and return
            color?.let { pixel ->
                pixel shr 24 == 0x00
            } ?: false
        } ?: false
    }

    /**
     * Every banner in the argument list is added to both blacklists, not only the one on screen.
     */
    private fun markDontShowAgain() {
        getPopupBanners(this)?.forEach {
            popupBannerStore.addBlackListId(it.bannerId.toString())
            popupBannerStore.addBlackListMId(it.bannerId.toString())
        }
    }

    /**
     * Posts the fragment's name as the signal to the host that this popup is done.
     */
    private fun closePopup() {
        popupSharedViewModel.showNextPopupIfExistsLiveData.value = "PopupBannerFragment"
    }

    /**
     * Logs a click event before navigating. For TITLE or CHAPTER targets, param1 "123" gives
     * ctl_title "comico/123" and works_event_label "123_comic". For other targets, param1 is
     * logged as ctl_title unchanged.
     */
    private fun goToTarget(target: PopupBanner.Target) {
        //log
        val logBody = AnalyticsLogBody("CTL")
        logBody.addParameter("ctl_area", "popupbanner")
        if (target.target == "TITLE" || target.target == "CHAPTER") {
            logBody.addParameter("title_identity", target.param1)
            logBody.addParameter("ctl_title", "comico/" + target.param1)
            logBody.addParameter("works_event_label", "${target.param1}_comic")
            analyticsLog.logEvent(logBody)
        } else {
            logBody.addParameter("ctl_title", target.param1)
            analyticsLog.logEvent(logBody)
        }

        // The event is logged even when the fragment is detached, but navigation and the close
        // signal need an activity.
        activity?.let {
            popupsLinkNavigator.open(it, target.target, target.param1, target.param2)
            popupSharedViewModel.showNextPopupIfExistsLiveData.value = "PopupBannerFragment"
        }

    }

    companion object {
        private const val popupBannerKey = "popupBannerKey"
        private const val indexPopUpKey = "indexPopUp"
        /**
         * The list must be Serializable to go into the Bundle, which is why the parameter is typed
         * as ArrayList.
         */
        fun newInstance(popupBanner: ArrayList<PopupBanner>, indexPopUp: Int): PopupBannerFragment {
            val bundle = Bundle()
            bundle.putSerializable(popupBannerKey, popupBanner)
            bundle.putInt(indexPopUpKey, indexPopUp)
            val popupBannerFragment =
                PopupBannerFragment()
            popupBannerFragment.arguments = bundle
            return popupBannerFragment
        }

        /**
         * Returns null when the argument is absent or is not an ArrayList. The elements are cast
         * to PopupBanner without any check.
         */
        fun getPopupBanners(popupBannerFragment: PopupBannerFragment): ArrayList<PopupBanner>? {
            return if (popupBannerFragment.arguments?.getSerializable(popupBannerKey) != null && popupBannerFragment.arguments?.getSerializable(
                    popupBannerKey
                ) is ArrayList<*>
            ) {
                popupBannerFragment.arguments?.getSerializable(popupBannerKey) as ArrayList<PopupBanner>
            } else {
                null
            }
        }

        /**
         * Falls back to 0 when the arguments are missing or hold no index.
         */
        fun getPopupIndex(popupBannerFragment: PopupBannerFragment): Int {
            return popupBannerFragment.arguments?.getInt(indexPopUpKey, 0).defaultZero()
        }
    }
}
