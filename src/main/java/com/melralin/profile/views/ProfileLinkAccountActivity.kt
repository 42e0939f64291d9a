/*
 * Shows the account-linking fragment in frameProfileLinkAccount and passes each activity result on
 * to whatever fragment occupies that frame.
 */
package com.melralin.profile.views

import android.content.Intent
import android.os.Bundle
import com.melralin.common.BaseActivity
import com.melralin.common.extension.replaceFragment
import com.melralin.profile.R
import com.melralin.profile.databinding.ActivityProfileLinkAccountBinding

class ProfileLinkAccountActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before replaceFragment, because the frame id only exists
        // after the layout is inflated.
        setContentView(ActivityProfileLinkAccountBinding.inflate(layoutInflater).root)
        replaceFragment(
            ProfileLinkAccountFragment.newInstance(),
            R.id.frameProfileLinkAccount
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Sign-in SDKs that start from the activity (Facebook's login button) answer here; the
        // fragment in the frame handles them.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.frameProfileLinkAccount)
        // When the frame is empty, the result goes no further than super.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }
}
