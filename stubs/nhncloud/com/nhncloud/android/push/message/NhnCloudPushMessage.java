/*
 * Stand-in for NHN Cloud Push (com.nhncloud.android.push, not served here): a push message, its title, body and
 * extras (the data that the push carried).
 */
package com.nhncloud.android.push.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class NhnCloudPushMessage {
    private final String pushType;
    private String title;
    private CharSequence body;
    private final Map<String, String> extras;

    public NhnCloudPushMessage(Context context, String pushType, String title, String body, Map<String, String> extras) {
        this.pushType = pushType;
        this.title = title;
        this.body = body;
        this.extras = extras == null ? new HashMap<>() : extras;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CharSequence getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        return "NhnCloudPushMessage{pushType=" + pushType + ", title=" + title + ", body=" + body + ", extras=" + extras
                + "}";
    }
}
