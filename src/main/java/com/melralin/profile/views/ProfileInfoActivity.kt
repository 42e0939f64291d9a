/*
 * Shows the profile detail fragment in frameProfileInfo and asks the activity's popup view model
 * to show the profile group's banners. Neither step checks savedInstanceState, so both run again
 * whenever the activity is recreated.
 */
package com.melralin.profile.views

import android.os.Bundle
import com.melralin.common.BaseActivity
import com.melralin.common.extension.replaceFragment
import com.melralin.navigation.main.popup.PopupBannerGroup
import com.melralin.navigation.main.popup.PopupRequest
import com.melralin.popups.viewmodel.ShowPopupsSharedViewModel
import com.melralin.profile.R
import com.melralin.profile.databinding.ActivityProfileInfoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the profile detail screen. framePopups holds the popups of the profile group.
 */
class ProfileInfoActivity : BaseActivity() {
    /**
     * Koin's viewModel ties this instance to the activity's ViewModelStore, so it outlives
     * configuration changes.
     */
    private val showPopupsSharedViewModel by viewModel<ShowPopupsSharedViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityProfileInfoBinding.inflate(layoutInflater).root)
        replaceFragment(ProfileDetailInfoFragment.newInstance(), R.id.frameProfileInfo)
        showPopupsSharedViewModel.requestShowPopups(
            listOf(PopupRequest.PopupBanner(PopupBannerGroup.GROUP_PROFILE))
        )
    }
}
