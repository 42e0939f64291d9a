package com.melralin.common.navigation

import android.app.Activity
import com.melralin.common.widget.WebViewActivity
import com.melralin.navigation.InternalWebNavigator
import java.util.HashMap

class InternalWebNavigatorImpl : InternalWebNavigator {

    /**
     * Opens the page in the app's own WebViewActivity, for a result, so the caller can read the
     * error it reports with WebViewActivity.getWebViewError.
     */
    override fun openWeb(
        activity: Activity,
        url: String,
        title: String,
        headers: HashMap<String, String>
    ) {
        activity.startActivityForResult(
            WebViewActivity.newIntent(activity, title, url, headers),
            WebViewActivity.WEBVIEW_REQUEST_CODE
        )
    }
}
