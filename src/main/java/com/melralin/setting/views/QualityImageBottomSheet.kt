/*
 * Shows a bottom sheet where the user picks high or medium image quality or cancels. onCreateView
 * inflates the binding before onViewCreated attaches the click listeners, so initView depends on
 * that order. A pick is packed into an Intent by QualityImageDialogBundle and passed straight to
 * the target fragment's onActivityResult with RESULT_OK, and then the sheet is dismissed. Cancel
 * only dismisses, so no result is sent.
 */
package com.melralin.setting.views

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melralin.setting.R
import com.melralin.setting.databinding.BottomSheetQualityImageBinding
import com.melralin.setting.models.ImageQuality
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class QualityImageBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    private lateinit var qualityImageBinding: BottomSheetQualityImageBinding
    /**
     * Gives the sheet's parent container a transparent background, so only the inflated layout's
     * own drawing shows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as? View)?.setBackgroundResource(R.color.c_Transparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        qualityImageBinding = BottomSheetQualityImageBinding.inflate(inflater, container, false)
        // Ties data-binding updates to the view lifecycle rather than the fragment's.
        qualityImageBinding.lifecycleOwner = viewLifecycleOwner
        return qualityImageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        qualityImageBinding.txtQualityImageHigh.setOnClickListener(this)
        qualityImageBinding.txtQualityImageMedium.setOnClickListener(this)
        qualityImageBinding.txtQualityImageCancel.setOnClickListener(this)
    }

    private fun chooseQuality(quality: ImageQuality) {
        val intent = QualityImageDialogBundle().createIntent(quality)
        // With no target fragment set, the safe call skips delivery and the choice is lost.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
    }
    private fun closeDialog(){
        dismissAllowingStateLoss()
    }
    override fun onClick(v: View?) {
        // A null view or any other id matches no branch and does nothing.
        when(v?.id){
            R.id.txtQualityImageCancel -> closeDialog()
            R.id.txtQualityImageMedium -> {
                chooseQuality(ImageQuality.MEDIUM)
                closeDialog()
            }
            R.id.txtQualityImageHigh -> {
                chooseQuality(ImageQuality.HIGH)
                closeDialog()
            }
        }
    }
}
