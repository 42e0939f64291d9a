/*
 * Hosts the account deletion fragment in the frame of the link-account layout and passes activity
 * results on to whichever fragment currently sits in that frame.
 */
package com.melralin.profile.views

import android.content.Intent
import android.os.Bundle
import com.melralin.common.BaseActivity
import com.melralin.common.extension.replaceFragment
import com.melralin.profile.R

class ProfileDeleteAccountActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_link_account)
        replaceFragment(
            ProfileDeleteAccountFragment.newInstance(),
            R.id.frameProfileLinkAccount
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the fragment in frameProfileLinkAccount receives the result; if the frame is empty,
        // nothing is passed on.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.frameProfileLinkAccount)
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }
}
