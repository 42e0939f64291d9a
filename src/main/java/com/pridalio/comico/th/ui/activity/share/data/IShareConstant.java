/*
 * Shared string constants for building share links and messages, each filled in with String.format
 * placeholders, plus the share type keys.
 */
package com.pridalio.comico.th.ui.activity.share.data;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;

public interface IShareConstant {
    static String ENC_UTF8 = "utf-8";
    static String TWITTER_SHARE = "http://twitter.com/share?url=%s&text=%s";
    static String TWITTER_FACEBOOK_SHARE_FORMAT = "Lezhin - %s | %s %s #Lezhin";
    static String TWITTER_FACEBOOK_ALL_SHARE_FORMAT = "%s %s #Lezhin";
    /**
     * This field is built when the interface is first initialized and reads the app id from
     * resources, so the application instance must already exist by then.
     */
    static String FACEBOOK_SHARE = "https://www.facebook.com/dialog/feed?app_id="
            + ComicoApplication.getInstance().getString(R.string.facebook_app_id)
            + "&display=popup&link=%s&picture=%s&name=%s&description=%s&caption=%s";
    static String LINE_SHARE = "http://line.naver.jp/msg/text/";
    static String LINE_SHARE_FORMAT = "Lezhin - %s | %s %s";
    static String LINE_ALL_SHARE_FORMAT = "%s %s";
    static final String TYPE_TWITTER = "TWITTER";
    static final String TYPE_FACEBOOK = "FACEBOOK";
}
