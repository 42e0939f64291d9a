/*
 * Fragment versions of the activity fragment helpers. They commit through inTransaction on
 * childFragmentManager, so the placed fragments become nested children of this fragment rather
 * than of the activity.
 */
package com.melralin.common.extension

import androidx.fragment.app.Fragment
import com.melralin.common.BaseFragment

fun Fragment.addFragment(fragment: BaseFragment, frameId: Int) {
    childFragmentManager.inTransaction {
        add(frameId, fragment as Fragment)
    }
}

fun Fragment.replaceFragment(fragment: BaseFragment, frameId: Int) {
    childFragmentManager.inTransaction {
        replace(frameId, fragment as Fragment)
    }
}

fun Fragment.replaceFragment(fragment: Fragment, frameId: Int) {
    childFragmentManager.inTransaction {
        replace(frameId, fragment)
    }
}
